/*
 * Shows a loan web page inside a fragment and tracks how far the user has navigated within it.
 * initView binds the views, sets up the WebView through initWebView and loads the loan address.
 * After that the client classes drive the rest: the page client counts link navigations in sum to
 * show or hide the in-page back bar, unblocks images once a page finishes, and writes a page state
 * into the static MainActivity.step. The back-key listener reads that same shared state to decide
 * whether a hardware back press steps back in the WebView. The chrome client updates the progress
 * bar and answers alert, geolocation and storage-quota requests.
 */
package com.taldatix.qingsongjq.module.loan.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.frame.app.base.fragment.BaseFragment;
import com.frame.app.utils.LogUtils;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.params.InterfaceParams;
import com.taldatix.qingsongjq.module.main.activity.MainActivity;

/**
 * 我的贷款界面
 */
public class LoanFragment extends BaseFragment{

    private LinearLayout back_ll;
    private WebView mWebView;

    public static int tabIndex = 1;
    private ProgressBar progressBar;
    private TextView bgt_toolBar;
    private ImageView text_btg_back;
    /**
     * Number of link navigations not yet undone by the back bar: shouldOverrideUrlLoading adds
     * one, a back click that really steps back removes one, and the bar is visible only while the
     * count is nonzero.
     */
    private int sum = 0;
    /**
     * Local page state, moved from "init" to "start" by the first finished page; it is separate
     * from the static MainActivity.step that the key listener reads.
     */
    public String step = "init";

    /**
     * Lets other code trigger a WebView back step on the main thread by sending a message whose
     * what is 1; other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    webViewGoBack();
                    break;
            }

        }
    };
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_loan_details);

        mWebView = getViewById(R.id.layout_loan_wv);
        progressBar = getViewById(R.id.layout_loan_progressBar);
        bgt_toolBar = getViewById(R.id.bgt_loan_toolBar);
        text_btg_back = getViewById(R.id.text_loan_back);
        back_ll = getViewById(R.id.loan_back_ll);
        initWebView();
        mWebView.loadUrl(InterfaceParams.WEB_LOAN);
        // The back bar starts hidden because sum is still 0; it appears once the page client
        // counts a link click.
        back_ll.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setListener() {

        // Steps back only when the WebView history allows it, so sum drops only on a real back
        // step. Example: two link clicks give sum 2; the first back click leaves 1 and the bar
        // stays visible, the second brings it to 0 and hides it.
        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                    sum--;
                }
                if(sum != 0){
                    back_ll.setVisibility(View.VISIBLE);
                }else if(sum == 0){
                    back_ll.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initHandler(Message msg) {

    }

    /**
     * Must run before the first loadUrl, because the clients and settings set here decide how that
     * load is handled. Network images stay blocked until onPageFinished unblocks them, so the text
     * of a page renders first.
     */
    protected void initWebView() {
        mWebView.setWebChromeClient(mChromeClient);
        mWebView.setWebViewClient(new MyWebViewClient());
        // 把webview初始大小设置为缩放为全屏
        mWebView.setInitialScale(0);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置图片不加载
        settings.setBlockNetworkImage(true);

        settings.setUseWideViewPort(true);
        // 设置支持缩放
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        //设置内置的缩放控件
        settings.setBuiltInZoomControls(true);
        //是否显示缩放控件
        settings.setDisplayZoomControls(false); // 移除缩放按钮
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //设置应用缓存功能
        settings.setAppCacheEnabled(true);
        //默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //最大缓存量
        settings.setAppCacheMaxSize(10*1024*1024);
        // 应用可以有数据库
        settings.setDatabaseEnabled(true);
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        //提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Hardware back applies only while the WebView has history. With state "204" it steps back
        // and moves the state to "203"; with any other state it only resets the state to "0" and
        // the page stays where it is. The press is consumed in both branches, so it never reaches
        // the host while history exists; without history the listener returns false and the host
        // handles the key.
        mWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && mWebView.canGoBack()) { //表示按返回键
                    if("204".equals(MainActivity.step)){
                        mWebView.goBack();   //后退
                        MainActivity.step = "203";
                        LogUtils.e("===================>>ExposurePlatformFragment>>20444444444 ..............>>>>1111111111111:");
                    }else{
                        MainActivity.step = "0";
                        LogUtils.e("===================>>2033333333333de ..............>>>>1111111111111:");
                    }

                    return true;    //已处理
                }
                return false;
            }
        });

    }

    @Override
    public void onResume(){
        super.onResume();
        // Re-installs the same back-key listener on every resume, replacing the one set in
        // initWebView, so the behaviour described there still holds after the fragment comes back
        // to the foreground.
        if(mWebView == null){
            LogUtils.e("===================>>ExposurePlatformFragment>>mWebView == null ..............>>>>1111111111111:");
        }

        mWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && mWebView.canGoBack()) { //表示按返回键
                    if("204".equals(MainActivity.step)){
                        mWebView.goBack();   //后退
                        MainActivity.step = "203";
                        LogUtils.e("===================>>ExposurePlatformFragment>>20444444444 ..............>>>>1111111111111:");
                    }else{
                        MainActivity.step = "0";
                        LogUtils.e("===================>>2033333333333de ..............>>>>1111111111111:");
                    }
                    return true;    //已处理
                }
                return false;
            }
        });
    }

    /**
     * Steps back with no history check; reached through the handler's message 1.
     */
    private void webViewGoBack() {
        LogUtils.e("===================>>>>webViewGoBack ..............>>>>1111111111111:");
        mWebView.goBack();   //后退
    }

    private WebChromeClient mChromeClient = new WebChromeClient(){

        private View myView = null;
        private CustomViewCallback myCallback = null;

        // Shows the alert text in a dialog that swallows every key and cannot be cancelled, so
        // only its positive button closes it. The JS result is confirmed at once and true is
        // returned, so the page's script carries on while the dialog is still on screen.
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("\u5bf9\u8bdd\u6846")
                    .setMessage(message)
                    .setPositiveButton("\u786e\u5b9a",null);

            // 屏蔽所有按键
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog,int keyCode,KeyEvent event) {
                    return true;
                }
            });
            builder.setCancelable(false);

            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();// 直接confirm，不等待用户操作
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setWebViewProgress(newProgress);
            if (newProgress == 100) {
                setProgressVisibility(View.GONE);
            }
        }
        // Asks the user for each requesting origin: allow grants access, while deny or cancel
        // refuses it. The third argument is false, so the choice is not retained and the page's
        // next request prompts again.
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(mWebView.getContext())
                    .setTitle("\u5b9a\u4f4d\u6743\u9650")
                    .setMessage(origin + " \u8bf7\u6c42\u83b7\u53d6\u60a8\u7684\u4f4d\u7f6e\u4fe1\u606f")
                    .setPositiveButton("\u5141\u8bb8", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("\u62d2\u7edd", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page estimates it needs; for example, an estimated 3 MB
            // database gets a 6 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Same doubling for the app cache: a requirement of 4 MB yields an 8 MB quota.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

    };

    /**
     * Page client that counts navigations for the back bar and maps each finished URL to a value
     * of MainActivity.step.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            sum++;
            back_ll.setVisibility(View.VISIBLE);
            // Returning false lets the WebView load the link itself; the callback is used only to
            // count the click and reveal the back bar.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page, once the page's script context exists, to push its
            // title, description and image URL to imagelistner.
            addImageClickListener();
            view.getSettings().setJavaScriptEnabled(true);
            // Lifts the image block set in initWebView now that the document has loaded.
            view.getSettings().setBlockNetworkImage(false);
            super.onPageFinished(view, url);
            if("init".equals(step)){
                step= "start";
            }

            LogUtils.e("===================>>>>>onPageFinished>>>333333333333333333333333:"+url);

            view.getSettings().setJavaScriptEnabled(true);
            // Stores this WebView in the static MainActivity.loanWebView, refreshed after every
            // finished page.
            MainActivity.loanWebView = view;
            // The state is chosen by URL. The first prefix sets "203". The second prefix yields
            // "0" only when the state is already "203". Every other page, including the second
            // prefix reached from another state, sets "204". Example: the first page (203)
            // followed by the second gives 0, while opening the second directly gives 204.
            if(url.startsWith("http://www.credit-portal.example/wap/czx/toLiarDetail.html")){
                MainActivity.step = "203";
            }else if(url.startsWith("http://www.credit-portal.example/wap/czx/expoPlat.html") && "203".equals(MainActivity.step)){
                MainActivity.step = "0";
            }else {
                MainActivity.step = "204";
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
        setWebViewProgress(newProgress);
        if (newProgress == 100) {
            setProgressVisibility(View.GONE);
        }
    }

    protected void setWebViewProgress(int newProgress) {
        progressBar.setProgress(newProgress);
    }

    protected void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /**
     * Built as a javascript: URL, so it runs inside the currently loaded page. The page must
     * define getTitle, getDescription, getImgUrl and the imagelistner object, or the script fails
     * within the page.
     */
    public void addImageClickListener() {
        mWebView.loadUrl("javascript:(function(){        "
                + "imagelistner.setTitle(getTitle()); "
                + "imagelistner.setDescription(getDescription()); "
                + "imagelistner.setImgUrl(getImgUrl());"
                + "    }  )()");
    }

    public class JavascriptInterface {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
