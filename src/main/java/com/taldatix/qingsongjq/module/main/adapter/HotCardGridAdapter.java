package com.taldatix.qingsongjq.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Response.ThemeCardResponse;

import java.util.ArrayList;

/**
 * 热门信用卡格子：图标、标题、副标题
 */
public class HotCardGridAdapter extends BaseAdapter {
    // 与布局中hotCardGrid的numColumns一致
    private static final int NUM_COLUMNS = 2;
    private final Context context;
    private final ArrayList<ThemeCardResponse> hotList;

    public HotCardGridAdapter(Context context, ArrayList<ThemeCardResponse> hotList) {
        this.context = context;
        this.hotList = hotList == null ? new ArrayList<ThemeCardResponse>() : hotList;
    }

    /**
     * 显示全部行所需的高度(像素)
     */
    public int getViewH() {
        int rows = (hotList.size() + NUM_COLUMNS - 1) / NUM_COLUMNS;
        return rows * context.getResources().getDimensionPixelSize(R.dimen.card_item_height);
    }

    @Override
    public int getCount() {
        return hotList.size();
    }

    @Override
    public ThemeCardResponse getItem(int position) {
        return hotList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_view_item, null);
        }
        ThemeCardResponse card = getItem(position);
        Glide.with(context).load(card.iconUrl).into((ImageView) convertView.findViewById(R.id.getViewLinear));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(card.title);
        ((TextView) convertView.findViewById(R.id.tv_subTitle)).setText(card.subTitle);
        return convertView;
    }
}
