/*
 * Shows a WebView page whose address comes from the starting Intent's GlobalConst.WEB_LOAD_URL
 * extra; the back button finishes the page.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 网页：加载 GlobalConst.WEB_LOAD_URL，页内链接留在本页 */
public class webviewActivity extends MyBaseActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        findViewById(R.id.btnBack).setOnClickListener(this);

        webView = findViewById(R.id.webView);
        // Without a WebViewClient, the WebView hands clicked links to another app, so a plain
        // client is set.
        webView.setWebViewClient(new WebViewClient());
        // The address is read once, in onCreate.
        webView.loadUrl(getIntent().getStringExtra(GlobalConst.WEB_LOAD_URL));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
