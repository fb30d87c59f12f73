/*
 * Base RecyclerView adapter that owns the item list and leaves row binding to subclasses through
 * bindView. The list is never null, because the constructor and setDatas replace null with an
 * empty list, so getItemCount returns 0 instead of failing. The click listener is only stored
 * here; BaseViewHolder reads it through getOnItemClickListener when a row is tapped.
 */
package com.frame.app.base.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final RecyclerView recyclerView;
    protected final int mItemLayoutId;
    private List<T> datas;
    private OnRecyclerViewItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId, List<T> datas) {
        this.recyclerView = recyclerView;
        this.mItemLayoutId = itemLayoutId;
        // The adapter keeps the caller's list object itself, so later edits to that list appear
        // only after a notify call.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        // Redraws every row, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // 超出数据的位置（如底部FootView）没有数据
        bindView(holder, position, position < datas.size() ? datas.get(position) : null);
    }

    protected abstract void bindView(VH holder, int position, T model);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnRecyclerViewItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
