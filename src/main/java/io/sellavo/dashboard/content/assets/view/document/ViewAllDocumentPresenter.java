/*
 * Drives the document screen through ViewAllDocumentContract.View. init asks the view to prepare
 * the download folder, loadDocuments passes repository results to the list, and
 * setSelectedDocument chooses how a tapped document is opened. It keeps no state beyond the
 * repository and view it was built with.
 */
package io.sellavo.dashboard.content.assets.view.document;

import android.content.Context;

import io.sellavo.data.legacy.document.DocumentRepository;
import io.sellavo.entity.DocumentEntity;

import java.util.List;

public class ViewAllDocumentPresenter implements ViewAllDocumentContract.UserActionListener {

    private DocumentRepository mDocumentRepository;

    private ViewAllDocumentContract.View mView;

    public ViewAllDocumentPresenter(ViewAllDocumentContract.View mView,
                                    DocumentRepository documentRepository) {
        this.mDocumentRepository = documentRepository;
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.handleDirectoryCreation();
    }

    @Override
    public void loadDocuments(boolean async) {
        // On success the list is shown and then filled; on empty it is hidden.
        mDocumentRepository.getDocuments(async, new DocumentRepository.DocumentsCallback() {
            @Override
            public void onSuccess(List<DocumentEntity> documentEntities) {
                mView.showList(true);
                mView.populateList(documentEntities);
            }

            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onEmpty() {
                mView.showList(false);
            }
        });
    }

    @Override
    public void back() {
        mView.back();
    }

    /**
     * Chooses by the mime field, compared in lower case, so mime must not be null. For example,
     * "PDF" becomes "pdf" and opens the viewer, "JPG" opens the browser view, and "docx" falls to
     * the default branch, which downloads it. If that name already exists in the download folder,
     * the user is asked first.
     */
    public void setSelectedDocument(final Context context, final DocumentEntity selectedDocument) {
        String mime = selectedDocument.getMime();
        switch (mime.toLowerCase()) {
            case "png":
            case "jpg":
            case "jpeg": {
                mView.launchBrowser(selectedDocument.getUrlView(), false);
                break;
            }
            case "pdf": {
                mView.navigateToPdfViewer(selectedDocument.getUrlView(), selectedDocument.getName());
                break;
            }
            default: {
                if (mView.isFileNameExist(selectedDocument.getName())) {
                    mView.showUpdateDialog(new ViewAllDocumentContract.RedownloadDialogCallback() {
                        @Override
                        public void update() {
                            // The old file is deleted before downloading again so its name is free
                            // for the new copy.
                            mView.deleteDownloadedFile(selectedDocument.getName());
                            mView.downloadFile(context, selectedDocument.getUrlView(),
                                    selectedDocument.getName());
                        }
                    });
                } else {
                    mView.downloadFile(context, selectedDocument.getUrlView(),
                            selectedDocument.getName());
                }
                break;
            }
        }
    }

}
