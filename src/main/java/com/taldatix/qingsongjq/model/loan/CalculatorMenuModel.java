/*
 * Fixed data for the loan calculator screen. getData builds the four menu entries in display
 * order, and getStrategyData maps each menu id, written as a string, to a title and a page
 * address.
 */
package com.taldatix.qingsongjq.model.loan;

import com.taldatix.qingsongjq.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CalculatorMenuModel {
    /**
     * A new list is built on each call, so a caller that changes it does not affect later calls.
     */
    public static ArrayList<Menu> getData(){
        ArrayList<Menu> menuModels = new ArrayList<>();
        menuModels.add(new Menu(4000,R.drawable.calculator_person,"个人贷款"));
        menuModels.add(new Menu(4001,R.drawable.calculator_gjj,"公积金贷款"));
        menuModels.add(new Menu(4002,R.drawable.calculator_house,"房贷计算"));
        menuModels.add(new Menu(4003,R.drawable.calculator_card,"车贷计算"));
        return menuModels;
    }

    /**
     * Keys are the getData ids in text form, so menu id 4002 is looked up as "4002". A fresh map
     * is built on each call.
     */
    public static HashMap<String, StrategyDetail> getStrategyData() {
        HashMap<String, StrategyDetail> strategyDetailHashMap = new HashMap<>();
        strategyDetailHashMap.put("4000", new StrategyDetail("个人贷款", "http://www.jiedianqian.com/calc/index.html"));
        strategyDetailHashMap.put("4001", new StrategyDetail("公积金贷款", "http://www.jiedianqian.com/calc/findex.html"));
        strategyDetailHashMap.put("4002", new StrategyDetail("房贷计算", "http://www.jiedianqian.com/calc/findex.html"));
        strategyDetailHashMap.put("4003", new StrategyDetail("车贷计算", "http://www.jiedianqian.com/calc/cindex.html"));
        return strategyDetailHashMap;
    }
}
