/*
 * Reuses LoanFragment unchanged and declares ResponseListener, a callback that receives a link's
 * url and title.
 */
package com.taldatix.qingsongjq.module.exposure.fragment;

import com.taldatix.qingsongjq.module.loan.fragment.LoanFragment;

/**
 * 贷款网页（LoanFragment的页面）
 */
public class ExposurePlatformFragment extends LoanFragment {

    /**
     * 网页中打开链接时回调
     */
    public interface ResponseListener {
        void onResponseListener(String url, String title);
    }
}
