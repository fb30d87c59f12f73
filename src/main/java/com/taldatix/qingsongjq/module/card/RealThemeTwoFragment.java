/*
 * Shows every theme after the first four from a supplied list in a grid, each cell with an icon,
 * title and subtitle, and opens CardTypeWebView with that theme's resUrl and title on tap.
 * Everything is built in the constructor: the layout is inflated, the adapter is attached and the
 * click listener is set. The adapter and the listener both read themList at position + 4, so a
 * cell and its click always refer to the same theme.
 */
package com.taldatix.qingsongjq.module.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Response.ThemeCardResponse;
import com.taldatix.qingsongjq.module.navigation.BaseNavigationPage;

import java.util.List;

public class RealThemeTwoFragment extends BaseNavigationPage {
    private ThemeAdapter themeAdapter;
    private GridView themeGridView;
    /**
     * Held by reference from the constructor and read by both the adapter and the click listener;
     * it is never reassigned.
     */
    private List<ThemeCardResponse> themList;

    public RealThemeTwoFragment(Context context, List<ThemeCardResponse> list) {
        super(context);
        // Attaching to this must come before getViewById, or the grid lookup finds nothing.
        LayoutInflater.from(context).inflate(R.layout.theme_gridview, this, true);
        this.themList = list;
        this.themeGridView = getViewById(R.id.theme_gridview);
        this.themeAdapter = new ThemeAdapter();
        this.themeGridView.setAdapter(this.themeAdapter);
        // Runs last, once themeGridView has been assigned, since the listener is set on it.
        setListener();
    }

    protected void setListener() {
        this.themeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The first four themes are shown elsewhere, so grid positions are offset by 4
                Intent intent = new Intent(getContext(), CardTypeWebView.class);
                intent.putExtra("uri", themList.get(position + 4).resUrl);
                intent.putExtra("title", themList.get(position + 4).title);
                getContext().startActivity(intent);
            }
        });
    }

    class ViewHolder {
        public ImageView getViewLinear;
        public TextView tvSubTitle;
        public TextView tvTitle;
    }

    private class ThemeAdapter extends BaseAdapter {
        public int getCount() {
            // A null list gives an empty grid. Otherwise the count leaves out the first four
            // entries, so 10 themes give 6 cells, and four or fewer give none.
            return themList == null ? 0 : Math.max(themList.size() - 4, 0);
        }

        public Object getItem(int position) {
            // Uses the same offset as getView and the click handler, so position 0 returns list
            // index 4.
            return themList.get(position + 4);
        }

        public long getItemId(int position) {
            // The id is the cell position, not the list index, so cell 0 has id 0 while it shows
            // index 4.
            System.out.println(position + "LLLLLLLL");
            return position;
        }

        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new cell caches its three child views in a ViewHolder stored as the tag, and a
            // recycled cell reads them back instead of searching again.
            if (view == null) {
                view = View.inflate(getContext(), R.layout.grid_view_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvSubTitle = (TextView) view.findViewById(R.id.tv_subTitle);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
                viewHolder.getViewLinear = (ImageView) view.findViewById(R.id.getViewLinear);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // toString is called on iconUrl, title and subTitle, so each must be non-null.
            Glide.with(getContext()).load(themList.get(position + 4).iconUrl.toString()).into(viewHolder.getViewLinear);
            viewHolder.tvTitle.setText(themList.get(position + 4).title.toString());
            viewHolder.tvSubTitle.setText(themList.get(position + 4).subTitle.toString());
            return view;
        }
    }
}
