/*
 * Lists strategies on logo_title_item, showing each one's logo resource and title. Counting, row
 * reuse and lookup come from SimpleListAdapter.
 */
package com.taldatix.qingsongjq.module.card;

import android.content.Context;
import android.view.View;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.card.Strategy;
import com.taldatix.qingsongjq.module.comm.SimpleListAdapter;

import java.util.ArrayList;

/**
 * 攻略列表：图标和标题
 */
public class StrategyListAdapter extends SimpleListAdapter<Strategy> {

    /**
     * The list is kept by reference, so the adapter shows whatever that list holds when the view
     * next asks.
     */
    public StrategyListAdapter(Context context, ArrayList<Strategy> strategies) {
        super(context, strategies, R.layout.logo_title_item);
    }

    @Override
    protected void bind(View view, Strategy strategy) {
        // Both fields are set on every bind, because recycled rows still hold the previous
        // strategy.
        setImage(view, R.id.logo, strategy.logoId);
        setText(view, R.id.tv_title, strategy.title);
    }
}
