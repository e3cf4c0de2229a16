/*
 * Declares the contract between the document screen and its presenter. View lists what the
 * presenter may ask the activity to do, and UserActionListener lists what the activity calls on
 * the presenter. The two callback interfaces carry dialog button choices back. All are
 * package-private, so both sides must live in this package.
 */
package io.sellavo.dashboard.content.assets.view.document;

import android.content.Context;

import io.sellavo.entity.DocumentEntity;

import java.util.List;

public class ViewAllDocumentContract {

    interface View {
        void showList(boolean show);

        void populateList(List<DocumentEntity> documentEntities);

        void showDocumentOptions(ViewAllDocumentContract.DocumentOptionsDialogCallback callback);

        void launchBrowser(String url, boolean loginRequired);

        void navigateToPdfViewer(String url, String name);

        void showToast(String message);

        void downloadFile(Context context, String url, String name);

        boolean isFileNameExist(String mName);

        void showUpdateDialog(RedownloadDialogCallback callback);

        void handleDirectoryCreation();

        void deleteDownloadedFile(String mName);

        void back();
    }


    interface UserActionListener {
        void init();
        /**
         * async is passed straight to the repository's getDocuments.
         */
        void loadDocuments(boolean async);
        void back();
    }

    interface DocumentOptionsDialogCallback {
        void view();

        void download();
    }

    interface RedownloadDialogCallback {
        void update();
    }

}
