package com.taldatix.qingsongjq.module.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.card.Strategy;

import java.util.ArrayList;

/**
 * 攻略列表：图标和标题
 */
public class StrategyListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Strategy> strategies;

    public StrategyListAdapter(Context context, ArrayList<Strategy> strategies) {
        this.context = context;
        this.strategies = strategies;
    }

    @Override
    public int getCount() {
        return strategies.size();
    }

    @Override
    public Strategy getItem(int position) {
        return strategies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.logo_title_item, null);
        }
        ((ImageView) convertView.findViewById(R.id.logo)).setImageResource(getItem(position).logoId);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getItem(position).title);
        return convertView;
    }
}
