/*
 * Hosts the document list screen and carries out what the presenter asks for. It builds a
 * ViewAllDocumentPresenter around the injected DocumentRepository, fills the RecyclerView through
 * DocumentAdapter, and shows dialogs, viewers and downloads on the presenter's request. onCreate
 * calls init before any selection can happen, so handleDirectoryCreation has set mDirectory before
 * any file-name check, delete or download. Downloads go through the system DownloadManager with a
 * basic Authorization header built from the session user's email and decrypted password. A
 * receiver registered in onCreate and removed in onDestroy reports the outcome. When a storage
 * permission is missing, the pending url and name stay in mUrlView and mName so
 * onRequestPermissionsResult can repeat the same action.
 */
package io.sellavo.dashboard.content.assets.view.document;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.dashboard.content.assets.view.document.component.DocumentAdapter;
import io.sellavo.data.legacy.document.DocumentRepository;
import io.sellavo.entity.DocumentEntity;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.SecUtils;
import io.sellavo.vo.user.User;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Credentials;

/**
 * Screen listing the user's documents. Images open in a web view, PDFs in the PDF viewer, and
 * anything else is downloaded into the "Sellavo" folder of the shared Download directory.
 */
public class ViewAllDocumentActivity extends BaseActivity
        implements ViewAllDocumentContract.View {

    /**
     * ViewAllDocumentActivity_MembersInjector fills this field, and onCreate hands it to the
     * presenter, so it has to be in place by then.
     */
    @Inject
    DocumentRepository mDocumentRepository;

    /**
     * Supplies the current session, whose user's email and password become the download
     * Authorization header.
     */
    @Inject
    UserRepository mUserRepository;

    /**
     * Created in onCreate; it receives user actions and calls back into this activity through
     * ViewAllDocumentContract.View.
     */
    private ViewAllDocumentPresenter mPresenter;

    @BindView(R.id.recycler_view_all_document)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Starts with an empty list; populateList replaces its items when the repository answers.
     */
    private DocumentAdapter mAdapter;

    /**
     * Holds the Sellavo folder under the public Download directory and is set by
     * handleDirectoryCreation. resolveInDirectory canonicalizes against it, so it must be set
     * before any name check, delete or download.
     */
    private File mDirectory;

    /**
     * These request codes let onRequestPermissionsResult tell which action to resume: 1 reopens
     * the PDF viewer and 2 restarts the download.
     */
    private int REQUEST_PDF_DOWNLOAD_PERMISSION_CODE = 1;
    private int REQUEST_FILE_DOWNLOAD_PERMISSION_CODE = 2;

    /**
     * Set on each downloadFile call that passes the name check; the receiver ignores completions
     * while it is still null.
     */
    private DownloadManager mDownloadManager;

    /**
     * Listens for ACTION_DOWNLOAD_COMPLETE and reacts only to the download whose id matches
     * mEnqueue. It queries DownloadManager for that id and reports success only when the row's
     * status is STATUS_SUCCESSFUL.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completions of other downloads, including ones started outside this screen, are
                // dropped by this id comparison.
                if (id != mEnqueue || mDownloadManager == null) {
                    return;
                }
                boolean successful = false;
                // Filtering by id yields at most one row; if moveToFirst finds none, the download
                // counts as not successful.
                Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(id));
                if (cursor != null) {
                    try {
                        successful = cursor.moveToFirst()
                                && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                                == DownloadManager.STATUS_SUCCESSFUL;
                    } finally {
                        // Closing in finally releases the cursor even if the column lookup throws.
                        cursor.close();
                    }
                }
                showToast(successful ? "Download completed" : "Download not completed");
            } else {
                showToast("Download not completed");
            }
        }
    };
    /**
     * Holds the id from the last enqueue. A newer download overwrites it, so only the latest
     * download's completion is reported.
     */
    private long mEnqueue;

    /**
     * Holds the url and name of the last view or download request, so a permission grant can
     * replay it.
     */
    private String mUrlView;
    private String mName;

    private long mDownloadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assets_view_documents);

        ButterKnife.bind(this);

        // Built after binding so the presenter's callbacks can reach mRecyclerView and mAdapter.
        mPresenter = new ViewAllDocumentPresenter(this, mDocumentRepository);

        mAdapter = new DocumentAdapter(mPresenter, new ArrayList<>());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Registered before any download can be enqueued, so no completion broadcast for this
        // screen is missed.
        registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // init must come first because it creates the folder and sets mDirectory, which later name
        // checks and downloads resolve against.
        mPresenter.init();
        // This load passes async as true; onPostCreate loads a second time with false.
        mPresenter.loadDocuments(true);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The toolbar's up arrow closes the screen directly, without going through the presenter.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        mPresenter.loadDocuments(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the two codes this activity uses are handled; any other code is left to the
        // superclass call above.
        if (requestCode == REQUEST_PDF_DOWNLOAD_PERMISSION_CODE ||
                requestCode == REQUEST_FILE_DOWNLOAD_PERMISSION_CODE) {
            boolean permissionGranted = false;
            for (int grantResult : grantResults) {
                permissionGranted = grantResult == PackageManager.PERMISSION_GRANTED;
            }

            // On a grant, the stored mUrlView and mName replay the call that asked for permission;
            // navigateToPdfViewer checks the permissions again before starting the viewer.
            if (permissionGranted) {
                if (requestCode == REQUEST_PDF_DOWNLOAD_PERMISSION_CODE) {
                    navigateToPdfViewer(mUrlView, mName);
                } else if (requestCode == REQUEST_FILE_DOWNLOAD_PERMISSION_CODE) {
                    downloadFile(this, mUrlView, mName);
                }
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the presenter, which calls back() on this activity to finish it.
        mPresenter.back();
    }

    @Override
    public void showList(boolean show) {
        // INVISIBLE hides the list when the repository reports no documents but keeps its layout
        // space.
        mRecyclerView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void populateList(final List<DocumentEntity> documentEntities) {
        // Replaces the adapter's items and redraws the whole list.
        mAdapter.setItems(documentEntities);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDocumentOptions(final ViewAllDocumentContract.DocumentOptionsDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Document Options");
        builder.setMessage("Choose an options. Viewing requires user to enter credentials while " +
                "Downloading does not.");
        builder.setPositiveButton("View", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.view();
            }
        });
        builder.setNegativeButton("Download", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.download();
            }
        });
        builder.create().show();
    }

    @Override
    public void launchBrowser(String url, boolean loginRequired) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("key-url", url);
        startActivity(intent);
    }

    @Override
    public void navigateToPdfViewer(String urlView, String name) {
        mUrlView = urlView;
        mName = name;
        Intent intent = new Intent(this, PdfViewerActivity.class);
        intent.putExtra("key-name", name);
        intent.putExtra("key-url", urlView);
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PDF_DOWNLOAD_PERMISSION_CODE);
            }
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadFile(Context context, String urlView, String name) {
        User currentUser = mUserRepository.getCurrentSession().getUser();
        String base64EncodedCredentials = Credentials.basic(currentUser.getEmail(),
                SecUtils.decryptedPass(currentUser.getPassword()));

        mUrlView = urlView;
        mName = name;

        // Rejecting names that resolve outside mDirectory keeps the destination below the Sellavo
        // folder used in setDestinationInExternalPublicDir.
        if (resolveInDirectory(mName) == null) {
            showToast("Download not completed");
            return;
        }

        mDownloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrlView));
        request.addRequestHeader("Authorization", base64EncodedCredentials);
        // The destination mirrors mDirectory: the Sellavo subfolder of the public Download
        // directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Sellavo/" + mName);

        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The enqueue id is kept in mEnqueue. The completion receiver compares against
                // it.
                mEnqueue = mDownloadManager.enqueue(request);
            } else {
                // Without both permissions nothing is enqueued; code 2 makes
                // onRequestPermissionsResult call downloadFile again with the stored url and name.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_FILE_DOWNLOAD_PERMISSION_CODE);
            }
        } else {
            mEnqueue = mDownloadManager.enqueue(request);
        }

    }

    @Override
    public boolean isFileNameExist(String fileName) {
        File file = resolveInDirectory(fileName);
        return file != null && file.exists();
    }

    @Override
    public void showUpdateDialog(final ViewAllDocumentContract.RedownloadDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Warning");
        builder.setMessage("This filename already exist, do you want to updateStyle it?");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.update();
            }
        });

        builder.setNegativeButton("Cancel", null).create().show();
    }

    @Override
    public void handleDirectoryCreation() {
        mDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Sellavo");
        if (!mDirectory.exists()) {
            mDirectory.mkdirs();
        }
    }

    @Override
    public void deleteDownloadedFile(String filename) {
        // Deletes only names that resolve inside mDirectory; a name that escapes the folder leaves
        // every file untouched.
        File file = resolveInDirectory(filename);
        if (file != null) {
            file.delete();
        }
    }

    /**
     * Returns the canonical file for fileName only if it lies strictly below mDirectory; otherwise
     * returns null, also on null input or an IOException. With base /sdcard/Sellavo, "a.pdf"
     * gives /sdcard/Sellavo/a.pdf. "../a.pdf" becomes /sdcard/a.pdf and is rejected. "" resolves
     * to the base itself and is rejected.
     */
    private File resolveInDirectory(String fileName) {
        if (fileName == null) {
            return null;
        }
        try {
            // Both paths are made canonical so that ".." segments and symbolic links are resolved
            // before the prefix comparison.
            File base = mDirectory.getCanonicalFile();
            File file = new File(base, fileName).getCanonicalFile();
            // The trailing separator stops a sibling such as /sdcard/Sellavo2/x from passing the
            // prefix test.
            if (file.getPath().startsWith(base.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    @Override
    public void back() {
        finish();
    }

    /**
     * Returns true when the package manager finds the package name, and false when the lookup
     * throws NameNotFoundException.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
