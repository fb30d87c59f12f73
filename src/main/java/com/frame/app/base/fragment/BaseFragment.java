/*
 * Base fragment that builds its view once and keeps it when the view is recreated. onCreateView
 * runs initView, setListener and initData only while no view is cached. initView must call
 * setContentView; otherwise null is returned and getViewById fails. Every onResume calls
 * onUserVisible, and loading dialogs are shown through the host activity when it is a
 * BaseActivity.
 */
package com.frame.app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.frame.app.base.activity.BaseActivity;
import com.frame.app.utils.NetUtils;

/**
 * Fragment基类：视图由initView通过setContentView建立，然后setListener、initData
 */
public abstract class BaseFragment extends Fragment {

    /**
     * One static instance is shared by every fragment.
     */
    public static NetUtils netUtils = new NetUtils();

    protected Context mContext;
    private View rootView;
    private LayoutInflater inflater;
    private ViewGroup container;
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            initHandler(msg);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // inflater and container are stored only so that setContentView(int) can use them
            // during this first initView.
            this.inflater = inflater;
            this.container = container;
            initView(savedInstanceState);
            setListener();
            initData(savedInstanceState);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onUserVisible();
    }

    protected void setContentView(int layoutId) {
        // With attachToRoot false, the layout is returned on its own, sized with the container's
        // layout params, and the fragment manager attaches it.
        rootView = inflater.inflate(layoutId, container, false);
    }

    protected void setContentView(View view) {
        rootView = view;
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void onUserVisible();

    protected abstract void initHandler(Message msg);

    public Handler getHandler() {
        return mHandler;
    }

    public Activity getThis() {
        return getActivity();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    public void showToast(String text) {
        // mContext is set in onAttach, so a toast before attach throws a NullPointerException.
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(mContext.getString(resId));
    }

    public void showLoadingDiaglog() {
        // When the host is not a BaseActivity, nothing is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDiaglog();
        }
    }

    public void closeLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeLoadingDialog();
        }
    }
}
