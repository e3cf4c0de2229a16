/*
 * Shows a feedback web page in a full-screen WebView with JavaScript enabled and reports load
 * errors as short toasts. onCreate inflates a layout and binds mWebview from it. doWebViewSettings
 * then replaces that field with a new WebView, loads the address and makes the new view the whole
 * content.
 */
package io.sellavo.flight_deck;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.my_web_view)
    WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view2);
        // bind must follow setContentView because the bound view is looked up in the inflated
        // layout and a missing one throws.
        ButterKnife.bind(this);
        doWebViewSettings();
    }

    private void doWebViewSettings() {
        mWebview  = new WebView(this);

        mWebview.getSettings().setJavaScriptEnabled(true); // enable javascript

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Toast.makeText(WebViewActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // The newer callback is reduced to the older one's arguments and forwarded, so
                // both paths show the same toast; on API 23 and later it can also fire for failed
                // subresources, which toast too.
                final String description = error.getDescription().toString();
                final int errorCode = error.getErrorCode();
                final String failingUrl = request.getUrl().toString();
                onReceivedError(webView, errorCode, description, failingUrl);
            }
        });

        // The address comes from the sellavo.feedback.url system property, with a fixed fallback
        // when it is unset.
        mWebview.loadUrl(System.getProperty("sellavo.feedback.url", "https://survey.example/to/feedback"));

        setContentView(mWebview);
    }
}
