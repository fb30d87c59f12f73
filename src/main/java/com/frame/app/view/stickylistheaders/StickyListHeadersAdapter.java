/*
 * A ListAdapter that also supplies a header view and a header id for each item position.
 */
package com.frame.app.view.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * @return 返回头视图的ID
     */
    long getHeaderId(int position);

}
