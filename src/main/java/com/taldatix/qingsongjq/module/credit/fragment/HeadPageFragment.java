/*
 * Fragment whose only content is a new RealTabBindCardFragment given this fragment's context.
 * Every other BaseFragment hook is left empty: it loads no data, sets no listeners and handles no
 * messages.
 */
package com.taldatix.qingsongjq.module.credit.fragment;

import android.os.Bundle;
import android.os.Message;

import com.frame.app.base.fragment.BaseFragment;
import com.taldatix.qingsongjq.module.card.RealTabBindCardFragment;

/**
 * 办卡页：显示RealTabBindCardFragment的信用卡页面
 */
public class HeadPageFragment extends BaseFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A new instance is built each time initView runs.
        setContentView(new RealTabBindCardFragment(getThis()));
    }

    @Override
    protected void setListener() {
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
}
