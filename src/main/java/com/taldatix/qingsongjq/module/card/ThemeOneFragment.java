/*
 * Fragment that shows up to the first four themes of a list in a grid, each cell with an icon,
 * title and subtitle, and opens CardTypeWebView with that theme's resUrl and title on tap. The
 * list arrives through the constructor and is held in themList. The adapter and the click listener
 * index it the same way, without any offset. setListener uses the grid that initView assigns, so
 * it only works after initView has run.
 */
package com.taldatix.qingsongjq.module.card;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.frame.app.base.fragment.BaseFragment;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Response.ThemeCardResponse;

import java.util.List;

/**
 * Lint's ValidFragment check is suppressed because the theme list comes in through a constructor
 * argument, not an arguments Bundle. This page shows the first four entries.
 */
@SuppressLint({"ValidFragment"})
public class ThemeOneFragment extends BaseFragment {
    private ThemeAdapter themeAdapter;
    private GridView themeGridView;
    // Held by reference from the constructor and never reassigned. The adapter and the click
    // listener both read it.
    private List<ThemeCardResponse> themList;

    class ViewHolder {
        public ImageView getViewLinear;
        public TextView tvSubTitle;
        public TextView tvTitle;
    }

    private class ThemeAdapter extends BaseAdapter {
        public int getCount() {
            // The first four entries get a cell, so 10 themes give 4 cells. There is no null check
            // here, so the list must be non-null.
            return Math.min(themList.size(), 4);
        }

        public Object getItem(int position) {
            // No offset here, which matches getView and the click handler. Position 3 returns list
            // index 3.
            return themList.get(position);
        }

        public long getItemId(int position) {
            // Returns the cell position as the id. On this page it equals the list index.
            System.out.println(position + "LLLLLLLL");
            return position;
        }

        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                // A new cell caches its three child views in a ViewHolder stored as the tag. A
                // recycled cell reads them back from the tag.
                view = View.inflate(mContext, R.layout.grid_view_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvSubTitle = (TextView) view.findViewById(R.id.tv_subTitle);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
                viewHolder.getViewLinear = (ImageView) view.findViewById(R.id.getViewLinear);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // iconUrl, title and subTitle must be non-null, since toString is called on each.
            Glide.with(getThis()).load(themList.get(position).iconUrl.toString()).into(viewHolder.getViewLinear);
            viewHolder.tvTitle.setText(themList.get(position).title.toString());
            viewHolder.tvSubTitle.setText(themList.get(position).subTitle.toString());
            return view;
        }
    }

    public ThemeOneFragment(List<ThemeCardResponse> themeCardResponses) {
        this.themList = themeCardResponses;
    }

    protected void initView(Bundle bundle) {
        // The layout must contain theme_gridview, or getViewById gives no grid and setAdapter
        // fails.
        setContentView(R.layout.theme_gridview);
        this.themeGridView = getViewById(R.id.theme_gridview);
        this.themeAdapter = new ThemeAdapter();
        this.themeGridView.setAdapter(this.themeAdapter);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    protected void setListener() {
        this.themeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getThis(), CardTypeWebView.class);
                // The cell position is the list index, so tapping cell 2 opens
                // themList.get(2).resUrl with its title.
                intent.putExtra("uri", themList.get(position).resUrl);
                intent.putExtra("title", themList.get(position).title);
                startActivity(intent);
            }
        });
    }

    // Left empty, since the list comes from the constructor. onUserVisible and initHandler do
    // nothing either.
    protected void initData(Bundle bundle) {
    }

    protected void onUserVisible() {
    }

    protected void initHandler(Message message) {
    }
}
