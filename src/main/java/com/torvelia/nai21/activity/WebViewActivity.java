/*
 * start passes a url and a title. onCreate puts a WebView under that title, enables JavaScript and
 * loads the url. Back steps through the page history before closing the screen, and the WebView is
 * destroyed along with the activity.
 */
package com.torvelia.nai21.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends BaseActivity {
    WebView webView;

    public static void start(Context context, String url, String title) {
        launch(context, new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setPlainContent(getIntent().getStringExtra("title")).addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources. The field is set in onCreate, so it is non-null here.
        webView.destroy();
        super.onDestroy();
    }
}
