/*
 * MenuAdapter grid filled with CalculatorMenuModel's entries instead of the default Menu data.
 */
package com.taldatix.qingsongjq.module.loan.fragment;

import android.content.Context;

import com.taldatix.qingsongjq.model.loan.CalculatorMenuModel;

/**
 * 计算器菜单的格子
 */
public class CalculatorMenuAdapter extends MenuAdapter {

    public CalculatorMenuAdapter(Context context) {
        super(context, CalculatorMenuModel.getData());
    }
}
