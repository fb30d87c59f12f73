/*
 * Hosts a loan web page as a navigation page and hands every link the user follows to a separate
 * screen instead of loading it in place. The constructor inflates the layout, shows either the
 * content panel or a network-error panel depending on connectivity, sets up the WebView, asks the
 * page to run creditInquiry and installs the listeners. setData loads the page URL. From then on
 * the page client intercepts each navigation and passes it to mResponseListener, which starts
 * LoanWebViewActivity with that URL and the latest title recorded by the chrome client.
 */
package com.taldatix.qingsongjq.module.loan.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.frame.app.base.fragment.BaseFragment;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.module.card.LoanWebViewActivity;
import com.taldatix.qingsongjq.module.exposure.fragment.ExposurePlatformFragment;
import com.taldatix.qingsongjq.module.navigation.BaseNavigationPage;

import java.util.ArrayList;

public class RealTabLoanFragment extends BaseNavigationPage {

    private WebView mWebView;
    private LinearLayout llNetError,llNet;
    private ImageView ivNet;
    private ArrayList<String> mUrlList;
    private String pageTitle;
    ExposurePlatformFragment.ResponseListener mResponseListener;


    public RealTabLoanFragment(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_dk_details, this, true);
        llNetError = getViewById(R.id.internet_error_rl);
        llNet = getViewById(R.id.bgt_ll);
        ivNet = getViewById(R.id.connect_net_tv);
        mWebView = getViewById(R.id.wb_webView);
        // Connectivity is checked only once here; after that, only the retry tap in setListener
        // switches the panels back.
        if (BaseFragment.netUtils.isNetworkAvailable(getContext())) {
            llNetError.setVisibility(GONE);
            llNet.setVisibility(VISIBLE);
        } else {
            llNetError.setVisibility(VISIBLE);
            llNet.setVisibility(GONE);
        }
        mUrlList = new ArrayList<>();
        initWebView();
        creditInquiry();
        setListener();

    }
    @Override
    public void setData(Object object) {

        // The object is converted with String.valueOf, so a null argument becomes the text "null"
        // and is loaded as a URL.
        mWebView.loadUrl(String.valueOf(object));
    }
    @JavascriptInterface
    public void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);/*启用或禁用DOM缓存*/

        // An 8 MB app cache kept under the app's cache directory.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(false);/*启用或禁用WebView访问文件数据 */

        mWebView.getSettings().setAppCacheEnabled(true);
        /** 启用数据库。  */
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);/*缩放至屏幕的大小 */
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);/*支持缩放*/
        webSettings.setGeolocationEnabled(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        //设置WebChromeClient
        mWebView.setWebChromeClient(new TitleChromeClient());

    }
    public void creditInquiry() {
        mWebView.loadUrl("javascript:creditInquiry()");
    }
    protected void setListener() {
        // Retry acts only once the network is back: it restores the content panel, reapplies the
        // settings and reloads. While still offline the tap does nothing.
        ivNet.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (BaseFragment.netUtils.isNetworkAvailable(getContext())) {
                    llNetError.setVisibility(GONE);
                    llNet.setVisibility(VISIBLE);
                    initWebView();
                    mWebView.reload();
                }

            }

        });
        // Opens each intercepted link in LoanWebViewActivity. The title passed along is pageTitle,
        // the title of the page the link was clicked on, not the title argument, which this class
        // always sends empty. pageTitle is null if no title has arrived yet.
        setResponseListener(new ExposurePlatformFragment.ResponseListener() {
            @Override
            public void onResponseListener(String url, String title) {
                Intent intent = new Intent(getContext(),LoanWebViewActivity.class);
                intent.putExtra("url",url);
                System.out.println(url);
                intent.putExtra("title",pageTitle);
                getContext().startActivity(intent);
            }
        });
    }
    public void setResponseListener(ExposurePlatformFragment.ResponseListener responseListener) {
        this.mResponseListener = responseListener;
    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println(url);
            mResponseListener.onResponseListener(url,"");
            // Returning true stops the WebView from loading the link, so the page here never
            // changes on clicks. mResponseListener must already be set, which the constructor does
            // through setListener.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            System.out.println("\u5b8c\u6210"+url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

    }

    /**
     * Keeps pageTitle in step with each title the loaded page reports.
     */
    private class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            pageTitle = title;
            System.out.println("title"+title);
        }
    }
}
