package com.norrafen.app.ui.info;

import android.webkit.WebView;
import android.widget.TextView;

import com.norrafen.app.R;
import com.norrafen.app.ui.base.BaseActivity;

/**
 * Shows an agreement: the HTML in the "url" extra under the "title" extra. With a "uid" extra the
 * agreement is the personal information authorisation of the name in "url" and the ID number in
 * "title".
 */
public class XieYiActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        WebView webView = findViewById(R.id.webview);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String uid = getIntent().getStringExtra("uid");
        if (uid != null) {
            tvTitle.setText("个人信息授权书");
            url = "<p>授权人：" + url + "</p><p>身份证号：" + title + "</p><p>授权编号：" + uid + "</p>";
        } else {
            tvTitle.setText(title);
        }
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }
}
