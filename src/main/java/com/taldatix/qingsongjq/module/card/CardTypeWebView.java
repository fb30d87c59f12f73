/*
 * Shows a web page with a title bar. The title view gets the "title" extra, and the WebView loads
 * the address returned by getUrl. Subclasses override getUrl to read the address from a different
 * extra.
 */
package com.taldatix.qingsongjq.module.card;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.module.comm.BaseActivity;

/**
 * 网页界面：标题栏显示"title"，WebView加载"uri"
 */
public class CardTypeWebView extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webView);
        // JavaScript and DOM storage are turned on for pages that need scripts and local storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    protected String getUrl() {
        return getIntent().getStringExtra("uri");
    }

    /**
     * The public method with a single View parameter has the signature an android:onClick layout
     * attribute needs.
     */
    public void onBack(View v) {
        finish();
    }
}
