/*
 * Loads the page named by the "url" extra in a WebView with JavaScript on, under a title taken
 * from the "title" extra.
 */
package com.norrafen.app.ui;

import android.webkit.WebView;
import android.widget.TextView;

import com.norrafen.app.R;
import com.norrafen.app.ui.base.BaseActivity;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        // Without this, scripts on the loaded page do not run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
