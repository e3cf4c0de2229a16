/*
 * onCreate reads the url and name, checks that the name stays inside the download folder, and then
 * either asks about an existing file or starts a download at once. The download runs in the system
 * DownloadManager with a Basic authorization header built from the signed-in user, and mEnqueue
 * records its id. The receiver registered in onCreate and removed in onDestroy waits for the
 * completion broadcast with that id. It then passes the local file URI to displayPdf, which loads
 * the PDF into the view and hides the progress bar when loading ends or fails.
 */
package io.sellavo.dashboard.content.assets.view.document;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.SecUtils;
import io.sellavo.vo.user.User;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Credentials;

/**
 * Shows a PDF stored under the "Sellavo" folder of the shared Download directory. It downloads the
 * file first when it is not there yet. Needs KEY_URL and KEY_NAME in the intent.
 */
public class PdfViewerActivity extends BaseActivity {

    /**
     * Intent extra keys read by handleIntent.
     */
    public static final String KEY_URL  = "key-url";
    public static final String KEY_NAME = "key-name";

    @BindView(R.id.pdfView)
    PDFView mPdfView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Id returned by enqueue; the receiver ignores completion broadcasts for any other download.
     */
    private long            mEnqueue;
    /**
     * Stays null until the first download starts, so the receiver returns early when only an
     * existing file is viewed.
     */
    private DownloadManager mDownloadManager;
    private String          mUrl;
    private String          mName;

    @Inject
    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        ButterKnife.bind(this);

        // Must run before the path below is built, since the path uses mName.
        handleIntent(getIntent());

        // Registered before any download is enqueued so that a fast completion broadcast is not
        // missed.
        registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // check if in storage the file already exist

        File Sellavo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Sellavo");
        // DownloadManager writes into this folder, so it is created when absent.
        if (!Sellavo.exists()) {
            Sellavo.mkdirs();
        }

        // The name is joined by string concatenation and may contain separators, which is why the
        // check below is needed.
        final File pdfFile = new File(Sellavo.getAbsolutePath() + "/" + mName);

        // Rejects names that resolve outside the folder. For example "../x.pdf" resolves to a path
        // above "Sellavo".
        if (!isInsideFolder(Sellavo, pdfFile)) {
            showToast("Error loading PDF");
            finish();
            return;
        }

        if (pdfFile.exists()) {
            // file exist check if user want to download again or view
            AlertDialog.Builder ad = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("Warning")
                    .setMessage("This filename already exist, do you want to udpate it?")
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Deleting first frees the name that the new download is written to.
                            pdfFile.delete();
                            dowloadPdf(mUrl);
                        }
                    })

                    .setNegativeButton("View", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the local copy without any network request.
                            displayPdf(pdfFile.toURI().toString());
                        }
                    });

            ad.create().show();
        } else {
            dowloadPdf(mUrl);
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(mReceiver);
    }

    private long downloadId;

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // A broadcast without the extra gives 0.
                downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                if (downloadId != mEnqueue || mDownloadManager == null) {
                    return;
                }
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(mEnqueue);
                Cursor c = mDownloadManager.query(query);
                // Statuses other than success and failure, such as running or paused, leave the
                // screen unchanged; the cursor is closed in every case.
                if (c.moveToFirst()) {

                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        // COLUMN_LOCAL_URI holds a URI string, which displayPdf parses back into a
                        // Uri.
                        String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        displayPdf(uriString);
                        showToast("Download completed");
                    } else if (DownloadManager.STATUS_FAILED == status) {
                        showToast("Download not completed");
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
                c.close();
            } else {
                showToast("Download not completed");
                mProgressBar.setVisibility(View.GONE);
            }
        }
    };


    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The separator is appended so that a sibling such as "SellavoOld" does not pass the prefix
     * test. If the path cannot be resolved, the file counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            // For example, a folder at /x/Download/Sellavo gives the base "/x/Download/Sellavo/".
            // The name "a.pdf" resolves to "/x/Download/Sellavo/a.pdf" and passes.
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void dowloadPdf(String url) {
        // download from remote

        User       currentUser = userRepository.getCurrentSession().getUser();
        // Credentials.basic returns "Basic " followed by the Base64 of email:password.
        String credentials = Credentials.basic(currentUser.getEmail(), SecUtils.decryptedPass(currentUser.getPassword()));
        mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.addRequestHeader("Authorization", credentials);
        // Same relative path as pdfFile in onCreate, so the existence check and a later view find
        // this file.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Sellavo/" + mName);
        // Stored so the receiver can match the completion broadcast to this request.
        mEnqueue = mDownloadManager.enqueue(request);

    }

    private void displayPdf(String uriString) {
        // The progress bar stays visible until one of the listeners below hides it.
        mPdfView
                .fromUri(Uri.parse(uriString))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // The PDF view is shown only once the document has loaded.
                        mProgressBar.setVisibility(View.GONE);
                        mPdfView.setVisibility(View.VISIBLE);
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(PdfViewerActivity.this, "Error loading PDF", Toast.LENGTH_SHORT).show();
                    }
                })
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .load();
    }

    /**
     * Reads the PDF url and file name from the intent
     */
    private void handleIntent(Intent intent) {
        mUrl = intent.getStringExtra(KEY_URL);
        // Either value is null when its extra is absent.
        mName = intent.getStringExtra(KEY_NAME);
    }
}
