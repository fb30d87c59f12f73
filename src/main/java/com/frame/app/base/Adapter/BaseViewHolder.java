/*
 * Base view holder that forwards a tap on its whole item view to the adapter's item click
 * listener, passing the holder's current adapter position.
 */
package com.frame.app.base.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(final RecyclerView recyclerView, View itemView,
                          final BaseRecyclerViewAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after the holder was built
                // still applies.
                if (adapter.getOnItemClickListener() != null) {
                    adapter.getOnItemClickListener().onItemClick(recyclerView, v, getAdapterPosition());
                }
            }
        });
    }
}
