/*
 * Static menu data for the home screen: getData lists eight menu items, and getStrategyData holds
 * the article for five of them. The two are linked by id, because the strategy map is keyed by the
 * menu id written as a string. Both methods build new collections on each call, so callers may
 * change them freely.
 */
package com.taldatix.qingsongjq.model.loan;

import com.taldatix.qingsongjq.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页导航菜单项
 */
public class Menu {
    public int id;
    public int logoId;
    public String title;

    public Menu(int id, int logoId, String title) {
        this.id = id;
        this.logoId = logoId;
        this.title = title;
    }

    /**
     * 导航菜单：位置0为贷款攻略，1到5为攻略详情（id 2001到2005），6为我能贷多少，7为贷款计算器
     */
    public static ArrayList<Menu> getData() {
        // Ids run from 2000 to 2007 in list order, so a position equals its id minus 2000; for
        // example, 2006 is at position 6.
        ArrayList<Menu> menus = new ArrayList<>();
        menus.add(new Menu(2000, R.drawable.menu_strategy, "贷款攻略"));
        menus.add(new Menu(2001, R.drawable.menu_guide_new, "新手必读"));
        menus.add(new Menu(2002, R.drawable.menu_guide_credit, "征信知识"));
        menus.add(new Menu(2003, R.drawable.menu_guide_limit, "提额技巧"));
        menus.add(new Menu(2004, R.drawable.menu_guide_fraud, "防骗指南"));
        menus.add(new Menu(2005, R.drawable.menu_guide_repay, "还款须知"));
        menus.add(new Menu(2006, R.drawable.menu_credit_test, "我能贷多少"));
        menus.add(new Menu(2007, R.drawable.menu_calculator, "贷款计算器"));
        return menus;
    }

    /**
     * 导航菜单攻略，键为"2001"到"2005"
     */
    public static HashMap<String, StrategyDetail> getStrategyData() {
        // Only keys 2001 to 2005 exist, matching String.valueOf(id) for list positions 1 to 5;
        // looking up 2000, 2006 or 2007 returns null.
        HashMap<String, StrategyDetail> result = new HashMap<>();
        // Each article body is one string with newline characters, and a blank line made of two
        // newlines separates its sections.
        result.put("2001", new StrategyDetail("新手必读", "第一次申请贷款前先看看这些\n\n" +
                "一、弄清自己的需求\n" +
                "1、需要多少钱、用多久；\n" +
                "2、每月能拿出多少钱还款。\n\n" +
                "二、准备材料\n" +
                "身份证、银行卡、手机号，部分产品还需要工作或收入证明。\n\n" +
                "三、比较产品\n" +
                "看清利率、期限和各项费用，不要只看每日利息。"));
        result.put("2002", new StrategyDetail("征信知识", "征信报告是贷款审批的重要依据\n\n" +
                "一、征信记录什么\n" +
                "个人身份信息、信贷记录、查询记录等。\n\n" +
                "二、如何保持良好征信\n" +
                "1、按时还款，不要逾期；\n" +
                "2、不要频繁申请贷款和信用卡；\n" +
                "3、不给他人做担保前先想清楚。"));
        result.put("2003", new StrategyDetail("提额技巧", "想要更高的额度可以这样做\n\n" +
                "一、多用卡、按时还\n" +
                "保持正常的消费和还款记录。\n\n" +
                "二、完善个人资料\n" +
                "补充工作单位、收入、房产等信息。\n\n" +
                "三、耐心等待\n" +
                "一般使用半年以上再申请提额。"));
        result.put("2004", new StrategyDetail("防骗指南", "贷款时请提高警惕\n\n" +
                "一、放款前收费的都是骗子\n" +
                "正规平台不会在放款前收取保证金、解冻费。\n\n" +
                "二、不要泄露验证码\n" +
                "任何人索要短信验证码都要拒绝。\n\n" +
                "三、认准正规渠道\n" +
                "通过官方应用或网站申请。"));
        result.put("2005", new StrategyDetail("还款须知", "按时还款才能保持良好信用\n\n" +
                "一、记住还款日\n" +
                "可以设置提醒或绑定自动还款。\n\n" +
                "二、确保卡内余额充足\n" +
                "还款日前一天存入足够的钱。\n\n" +
                "三、无法按时还款怎么办\n" +
                "及时联系平台说明情况，协商还款方案。"));
        return result;
    }
}
