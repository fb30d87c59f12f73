/*
 * List of recommended loans from RecommendLoan.getData on recommend_item. Each row shows a logo, a
 * title and two description lines.
 */
package com.taldatix.qingsongjq.module.loan.fragment;

import android.content.Context;
import android.view.View;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.loan.RecommendLoan;
import com.taldatix.qingsongjq.module.comm.SimpleListAdapter;

/**
 * 小编推荐列表
 */
public class RecommendAdapter extends SimpleListAdapter<RecommendLoan> {

    public RecommendAdapter(Context context) {
        super(context, RecommendLoan.getData(), R.layout.recommend_item);
    }

    @Override
    protected void bind(View view, RecommendLoan loan) {
        // All four fields are written on every bind, so a recycled row keeps nothing from its
        // previous loan.
        setImage(view, R.id.logo, loan.logoId);
        setText(view, R.id.tv_title, loan.title);
        setText(view, R.id.tv_desFirst, loan.desFirst);
        setText(view, R.id.tv_desSecond, loan.desSecond);
    }
}
