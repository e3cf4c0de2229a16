package io.sellavo.dashboard.content.assets.view.document;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.SecUtils;
import io.sellavo.vo.user.User;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Credentials;

/**
 * Shows one document (an image) in a web view. Needs KEY_URL in the intent. The request carries
 * the signed-in user's basic-auth header, as the PDF viewer's and the list's downloads do.
 */
public class WebViewActivity extends BaseActivity {

    public static final String KEY_URL = "key-url";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Inject
    UserRepository mUserRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = mWebView.getSettings();
        // Images are scaled to the screen width and can be zoomed.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra(KEY_URL);
        if (url == null) {
            finish();
            return;
        }
        mWebView.loadUrl(url, getAuthHeaders());
    }

    /**
     * "Authorization: Basic base64(email:password)" for the current user; empty when no user is
     * signed in.
     */
    private Map<String, String> getAuthHeaders() {
        Map<String, String> headers = new HashMap<>();
        Session session = mUserRepository.getCurrentSession();
        if (session != null && session.getUser() != null) {
            User user = session.getUser();
            headers.put("Authorization",
                    Credentials.basic(user.getEmail(), SecUtils.decryptedPass(user.getPassword())));
        }
        return headers;
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages the web view has followed before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
