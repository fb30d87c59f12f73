/*
 * Fixed calculator tool entries, each with a logo drawable, a title and a page address. getData
 * returns them in display order.
 */
package com.taldatix.qingsongjq.model.tool;

import com.taldatix.qingsongjq.R;

import java.util.ArrayList;

public class Tools {
    public int logoId;
    public String title;
    public String url;
    public Tools(int logoId,String title,String url){
        this.logoId = logoId;
        this.title = title;
        this.url = url;
    }
    /**
     * Builds a new four-entry list on each call. The addresses match, in the same order, those
     * that CalculatorMenuModel.getStrategyData maps to ids 4000 to 4003.
     */
    public static ArrayList<Tools> getData(){
        ArrayList<Tools> toolses = new ArrayList<Tools>();
        toolses.add(new Tools(R.drawable.tool_person,"个人贷款计算器","http://www.jiedianqian.com/calc/index.html"));
        toolses.add(new Tools(R.drawable.tool_gjj,"公积金贷款计算器","http://www.jiedianqian.com/calc/findex.html"));
        toolses.add(new Tools(R.drawable.tool_house,"房贷计算器","http://www.jiedianqian.com/calc/findex.html"));
        toolses.add(new Tools(R.drawable.tool_car,"车贷计算器","http://www.jiedianqian.com/calc/cindex.html"));
        return toolses;
    }
}
