/*
 * Grid of hot credit cards, each showing an icon loaded from its URL plus a title and subtitle.
 * getViewH gives the height needed to show every row, derived from the item count, the two columns
 * and the card_item_height dimension.
 */
package com.taldatix.qingsongjq.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Response.ThemeCardResponse;
import com.taldatix.qingsongjq.module.comm.SimpleListAdapter;

import java.util.ArrayList;

/**
 * 热门信用卡格子：图标、标题、副标题
 */
public class HotCardGridAdapter extends SimpleListAdapter<ThemeCardResponse> {
    // 与布局中hotCardGrid的numColumns一致
    private static final int NUM_COLUMNS = 2;

    public HotCardGridAdapter(Context context, ArrayList<ThemeCardResponse> hotList) {
        // A null list is replaced by an empty one, so getCount and getViewH return 0 instead of
        // failing.
        super(context, hotList == null ? new ArrayList<ThemeCardResponse>() : hotList, R.layout.grid_view_item);
    }

    /**
     * 显示全部行所需的高度(像素)
     */
    public int getViewH() {
        // Rounds up so a half-filled last row still counts. For example, 5 cards give (5+1)/2 = 3
        // rows, and 0 cards give 0 rows.
        int rows = (getCount() + NUM_COLUMNS - 1) / NUM_COLUMNS;
        // For example, 3 rows at a card_item_height of 200 px gives 600 px.
        return rows * context.getResources().getDimensionPixelSize(R.dimen.card_item_height);
    }

    @Override
    protected void bind(View view, ThemeCardResponse card) {
        // Glide loads the icon off the main thread into the ImageView with id getViewLinear. A
        // recycled cell gets a new load request for its new card.
        Glide.with(context).load(card.iconUrl).into((ImageView) view.findViewById(R.id.getViewLinear));
        setText(view, R.id.tv_title, card.title);
        setText(view, R.id.tv_subTitle, card.subTitle);
    }
}
