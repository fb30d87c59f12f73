/*
 * Shows P2P list items in BlacklistViewHolder rows. The borrower's name goes in the name slot, the
 * lending platform in the source slot and the overdue amount in the extra slot. The ID number
 * appears only when showCardNum was set at construction.
 */
package com.taldatix.qingsongjq.module.blacklist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.frame.app.base.Adapter.BaseRecyclerViewAdapter;
import com.taldatix.qingsongjq.common.Response.P2PListResponse;

import java.util.List;

/**
 * P2P网贷不良记录列表，一行一条
 */
public class P2PRecyclerAdapter extends BaseRecyclerViewAdapter<P2PListResponse.BlacklistItem, BlacklistViewHolder> {
    /**
     * Fixed for the adapter's lifetime and applied to every row it binds.
     */
    private final boolean showCardNum;

    /**
     * @param showCardNum 是否显示身份证号（搜索结果中显示）
     */
    public P2PRecyclerAdapter(RecyclerView recyclerView, int itemLayoutId, List<P2PListResponse.BlacklistItem> datas,
                              boolean showCardNum) {
        super(recyclerView, itemLayoutId, datas);
        this.showCardNum = showCardNum;
    }

    @Override
    public BlacklistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout comes from BlacklistViewHolder, which inflates item_blacklist itself.
        return new BlacklistViewHolder(getRecyclerView(), parent, this);
    }

    @Override
    protected void bindView(BlacklistViewHolder holder, int position, P2PListResponse.BlacklistItem item) {
        // When showCardNum is false, null is passed and the ID view is hidden, whatever cardNum
        // holds.
        holder.bind(item.name, item.platName, item.overdueAmount, showCardNum ? item.cardNum : null);
    }
}
