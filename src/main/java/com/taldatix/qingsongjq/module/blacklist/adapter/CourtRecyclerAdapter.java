/*
 * Shows court list items in BlacklistViewHolder rows. The person's name goes in the name slot, the
 * court name in the source slot and the publish date in the extra slot. The ID number appears only
 * when showCardNum was set at construction.
 */
package com.taldatix.qingsongjq.module.blacklist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.frame.app.base.Adapter.BaseRecyclerViewAdapter;
import com.taldatix.qingsongjq.common.Response.CourtListResponse;

import java.util.List;

/**
 * 法院失信人列表，一行一条
 */
public class CourtRecyclerAdapter extends BaseRecyclerViewAdapter<CourtListResponse.BlacklistItem, BlacklistViewHolder> {
    /**
     * Fixed for the adapter's lifetime and applied to every row it binds.
     */
    private final boolean showCardNum;

    /**
     * @param showCardNum 是否显示身份证号（搜索结果中显示）
     */
    public CourtRecyclerAdapter(RecyclerView recyclerView, int itemLayoutId, List<CourtListResponse.BlacklistItem> datas,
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
    protected void bindView(BlacklistViewHolder holder, int position, CourtListResponse.BlacklistItem item) {
        // When showCardNum is false, null is passed and the ID view is hidden, even if the item
        // has a number.
        holder.bind(item.iname, item.courtname, item.publishDateStr, showCardNum ? item.cardnum : null);
    }
}
