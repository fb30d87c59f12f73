/*
 * Base class for ListView and GridView adapters whose items all use one layout. getView reuses a
 * recycled row or inflates layoutId, then calls the subclass's bind to fill it. Subclasses supply
 * only the list, the layout id and bind. In bind they use setText and setImage to reach child
 * views by id.
 */
package com.taldatix.qingsongjq.module.comm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 列表和格子的适配器基类：每项用同一布局，由bind填充
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * Held by reference, so getCount and getItem always reflect the list's current contents.
     */
    private final List<T> items;
    private final int layoutId;

    protected SimpleListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow position and change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated only when no recycled view is offered. bind runs every time, so
        // it must set every field to overwrite the old row's content.
        if (convertView == null) {
            // Inflating with a null root means the layout_ attributes on the XML root are not
            // applied.
            convertView = View.inflate(context, layoutId, null);
        }
        bind(convertView, getItem(position));
        return convertView;
    }

    protected abstract void bind(View view, T item);

    /**
     * Looks the view up on each call. An id that is missing, or that is not a TextView, fails at
     * run time.
     */
    protected static void setText(View view, int id, CharSequence text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    protected static void setImage(View view, int id, int resId) {
        ((ImageView) view.findViewById(id)).setImageResource(resId);
    }
}
