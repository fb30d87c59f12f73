/*
 * Gson target for the card page: a bank list and a hot credit card list, each entry holding an
 * icon URL, a title and a resource URL; missing keys leave fields null.
 */
package com.taldatix.qingsongjq.common.Response;

import java.util.List;

public class AllCardResponse {
    public RetDataBean retData;

    public static class RetDataBean {
        public List<BankListBean> bankList;
        public List<HotCreditCardListBean> hotCreditCardList;

        public static class BankListBean {
            public String iconUrl;
            public String title;
            public String resUrl;
        }

        public static class HotCreditCardListBean {
            public String iconUrl;
            public String title;
            public String subTitle;
            public String resUrl;
        }
    }
}
