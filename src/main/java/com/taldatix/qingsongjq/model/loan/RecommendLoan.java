/*
 * Holds one recommended-article card: a logo drawable, a title, two description lines and an
 * address. getData builds the fixed three-card list.
 */
package com.taldatix.qingsongjq.model.loan;

import com.taldatix.qingsongjq.R;

import java.util.ArrayList;

public class RecommendLoan {
    public int logoId;
    public String title;
    public String desFirst;
    public String desSecond;
    public String url;
    public RecommendLoan(int logoId,String title,String desFirst,String desSecond,String url){
        this.logoId = logoId;
        this.title = title;
        this.desFirst = desFirst;
        this.desSecond = desSecond;
        this.url = url;
    }
    /**
     * Returns a new list on each call with one card per drawable, pic_1 to pic_3, in that order.
     */
    public static ArrayList<RecommendLoan> getData(){
        ArrayList<RecommendLoan> recommendLoans = new ArrayList<RecommendLoan>();
        recommendLoans.add(new RecommendLoan(R.drawable.pic_1,"小编推荐：社保卡","有社保卡的小伙伴赶紧看看","对，你有我有大家有！接下来你要仔细听喽...","http://203.0.113.10:8082/czx/queryNews.html?id=1"));
        recommendLoans.add(new RecommendLoan(R.drawable.pic_2,"小编推荐：支付宝借呗","在支付宝借呗里面任性借，却不好好还…","对还款规则不闻不问…","http://203.0.113.10:8082/czx/queryNews.html?id=3"));
        recommendLoans.add(new RecommendLoan(R.drawable.pic_3,"小编推荐：信用卡逾期","信用卡逾期产生巨额利息，有什么法","看着额外的利息，本来缺钱的钱包更颤抖了","http://203.0.113.10:8082/czx/queryNews.html?id=4"));
        return recommendLoans;
    }
}
