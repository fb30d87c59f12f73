/*
 * Callback for a tapped row, given the list, the item view and the row's position.
 */
package com.frame.app.base.Adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(ViewGroup parent, View view, int position);
}
