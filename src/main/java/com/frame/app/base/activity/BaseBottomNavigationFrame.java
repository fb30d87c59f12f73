/*
 * Bottom tab screen built on FragmentTabHost. Subclasses supply parallel arrays of labels, icons
 * and fragment classes, and initView turns index i of each array into one tab that shows fragment
 * i in realtabcontent.
 */
package com.frame.app.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;

/**
 * 底部导航框架：每个标签一个图标、一个文字和一个Fragment
 */
public abstract class BaseBottomNavigationFrame extends BaseActivity {
    private FragmentTabHost mTabHost;

    protected abstract String[] getTextviewArray();

    protected abstract int[] getImageViewArray();

    protected abstract Class[] getFragmentArray();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bottom_navigation);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        String[] texts = getTextviewArray();
        // The label array sets the number of tabs. The icon and fragment arrays must be at least
        // as long, or an ArrayIndexOutOfBoundsException follows; for example, 4 labels with 3
        // fragments fail on the fourth tab.
        for (int i = 0; i < texts.length; i++) {
            // The label also serves as the tab tag, so labels should be unique.
            TabHost.TabSpec spec = mTabHost.newTabSpec(texts[i]).setIndicator(getTabItemView(i));
            mTabHost.addTab(spec, getFragmentArray()[i], null);
        }
    }

    private View getTabItemView(int index) {
        View view = getLayoutInflater().inflate(R.layout.item_bottom_tab, null);
        ((ImageView) view.findViewById(R.id.tab_icon)).setImageResource(getImageViewArray()[index]);
        ((TextView) view.findViewById(R.id.tab_text)).setText(getTextviewArray()[index]);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    public FragmentTabHost getTabHost() {
        return mTabHost;
    }
}
