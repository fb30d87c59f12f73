package com.taldatix.qingsongjq.module.loan.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.loan.Menu;

import java.util.ArrayList;

/**
 * 导航菜单的格子：图标和标题
 */
public class MenuAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Menu> menus;

    public MenuAdapter(Context context) {
        this(context, Menu.getData());
    }

    protected MenuAdapter(Context context, ArrayList<Menu> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.menu_item, null);
        }
        ((ImageView) convertView.findViewById(R.id.logo)).setImageResource(menus.get(position).logoId);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(menus.get(position).title);
        return convertView;
    }
}
