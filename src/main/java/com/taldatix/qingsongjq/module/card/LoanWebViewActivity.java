/*
 * Same screen as CardTypeWebView, but the address is read from the "url" extra instead of "uri".
 */
package com.taldatix.qingsongjq.module.card;

/**
 * 贷款网页界面：地址在"url"中
 */
public class LoanWebViewActivity extends CardTypeWebView {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
