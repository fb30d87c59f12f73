/*
 * Grid of menu entries on menu_item, each showing a logo and a title. The public constructor uses
 * Menu.getData. The protected one lets subclasses such as CalculatorMenuAdapter supply a different
 * list.
 */
package com.taldatix.qingsongjq.module.loan.fragment;

import android.content.Context;
import android.view.View;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.loan.Menu;
import com.taldatix.qingsongjq.module.comm.SimpleListAdapter;

import java.util.ArrayList;

/**
 * 导航菜单的格子：图标和标题
 */
public class MenuAdapter extends SimpleListAdapter<Menu> {

    public MenuAdapter(Context context) {
        this(context, Menu.getData());
    }

    protected MenuAdapter(Context context, ArrayList<Menu> menus) {
        super(context, menus, R.layout.menu_item);
    }

    @Override
    protected void bind(View view, Menu menu) {
        // Both fields are set on every bind, because grid cells are recycled.
        setImage(view, R.id.logo, menu.logoId);
        setText(view, R.id.tv_title, menu.title);
    }
}
