package com.taldatix.qingsongjq.module.loan.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.loan.RecommendLoan;

import java.util.ArrayList;

/**
 * 小编推荐列表
 */
public class RecommendAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<RecommendLoan> recommendLoans = RecommendLoan.getData();

    public RecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return recommendLoans.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendLoans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.recommend_item, null);
        }
        RecommendLoan loan = recommendLoans.get(position);
        ((ImageView) convertView.findViewById(R.id.logo)).setImageResource(loan.logoId);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(loan.title);
        ((TextView) convertView.findViewById(R.id.tv_desFirst)).setText(loan.desFirst);
        ((TextView) convertView.findViewById(R.id.tv_desSecond)).setText(loan.desSecond);
        return convertView;
    }
}
