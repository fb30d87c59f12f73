/*
 * Holds the four text views of one blacklist row and fills them in bind. Both the P2P and the
 * court adapters create this holder. That means the item_blacklist layout and bind's order of
 * name, source, extra and ID number are shared by both lists.
 */
package com.taldatix.qingsongjq.module.blacklist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frame.app.base.Adapter.BaseRecyclerViewAdapter;
import com.frame.app.base.Adapter.BaseViewHolder;
import com.taldatix.qingsongjq.R;

/**
 * 黑名单列表的一行：姓名、来源、补充信息，可选身份证号
 */
class BlacklistViewHolder extends BaseViewHolder {
    private final TextView name;
    private final TextView source;
    private final TextView extra;
    private final TextView cardNum;

    BlacklistViewHolder(RecyclerView recyclerView, ViewGroup parent, BaseRecyclerViewAdapter adapter) {
        // Inflates item_blacklist from the parent's context without attaching it, since
        // RecyclerView attaches rows itself.
        this(recyclerView, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blacklist, parent, false), adapter);
    }

    /**
     * The views are looked up once here, so binding a recycled row does not search the view tree
     * again.
     */
    private BlacklistViewHolder(RecyclerView recyclerView, View itemView, BaseRecyclerViewAdapter adapter) {
        super(recyclerView, itemView, adapter);
        name = (TextView) itemView.findViewById(R.id.name);
        source = (TextView) itemView.findViewById(R.id.source);
        extra = (TextView) itemView.findViewById(R.id.extra);
        cardNum = (TextView) itemView.findViewById(R.id.certificate_number);
    }

    void bind(String nameText, String sourceText, String extraText, String cardNumText) {
        name.setText(nameText);
        source.setText(sourceText);
        extra.setText(extraText);
        // A null ID number hides the view with GONE, so it takes no space. Visibility is set on
        // every bind because rows are recycled. A row first bound with a number and then reused
        // with null becomes hidden again.
        cardNum.setVisibility(cardNumText == null ? View.GONE : View.VISIBLE);
        cardNum.setText(cardNumText);
    }
}
