/*
 * Base activity that fixes the start-up order and sends every handler message to one subclass
 * method. onCreate calls initView, setListener and initData in that order, so views must be set up
 * in initView before listeners refer to them. A single progress dialog is created on first use,
 * reused by later calls and dismissed when the activity is destroyed.
 */
package com.frame.app.base.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

/**
 * Activity基类：onCreate依次调用initView、setListener、initData，消息交给initHandler
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The handler is bound to the main looper, so messages sent from any thread, as BaseBusiness
     * sends them, reach initHandler on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            initHandler(msg);
        }
    };
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        setListener();
        initData(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initHandler(Message msg);

    public Handler getHandler() {
        return mHandler;
    }

    public BaseActivity getThis() {
        return this;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showLoadingDiaglog() {
        // A finishing activity gets no dialog, because its window is about to go away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(@IdRes int id) {
        return (T) findViewById(id);
    }

    public int getResourcesColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left attached to a
        // destroyed activity's window.
        closeLoadingDialog();
        super.onDestroy();
    }
}
