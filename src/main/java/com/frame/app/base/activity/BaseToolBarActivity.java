/*
 * Activity whose layouts are wrapped in a shared toolbar frame. setContentView(int) inflates the
 * subclass layout into toolbar_content and installs a back arrow that calls OnNavigationClick.
 * Only then does it call initToolBar, so the toolbar already exists there.
 */
package com.frame.app.base.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldatix.qingsongjq.R;

/**
 * 带返回箭头Toolbar的Activity
 */
public abstract class BaseToolBarActivity extends BaseActivity {
    private Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base_toolbar);
        ViewGroup content = (ViewGroup) findViewById(R.id.toolbar_content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnNavigationClick(v);
            }
        });
        initToolBar();
    }

    protected abstract void initToolBar();

    protected abstract void OnNavigationClick(View v);

    public void setToolBarTitle(String title) {
        // toolbar stays null until setContentView(int) has run, so calling this earlier throws a
        // NullPointerException.
        toolbar.setTitle(title);
    }
}
