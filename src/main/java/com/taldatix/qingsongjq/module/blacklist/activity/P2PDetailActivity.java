/*
 * Shows one P2P loan bad-debt record. initData requests it by the "id" extra, and initHandler
 * copies seven fields of the reply into the text views that initView bound. It extends
 * CourtDetailActivity and reuses its inherited setData to fill each view. The tests show setData
 * writing "-" in the title colour for a missing phone and also for a zero overdue-day count.
 * initView must run before a reply arrives, because setData writes into the fields bound there.
 */
package com.taldatix.qingsongjq.module.blacklist.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Business.BlacklistBusiness;
import com.taldatix.qingsongjq.common.Model.P2PDetailModel;
import com.taldatix.qingsongjq.common.Response.P2PDetailResponse;

/**
 * 一条P2P网贷不良记录，按"id"加载，缺失的值显示"-"
 */
public class P2PDetailActivity extends CourtDetailActivity {

    private TextView name;
    private TextView certificateNumber;
    private TextView phone;
    private TextView platName;
    private TextView overdueAmount;
    private TextView overdueDays;
    private TextView time;

    @Override
    protected void initHandler(Message msg) {
        // Only the success code with a non-null payload is handled. Failure codes and any other
        // messages are ignored here, so the views keep whatever initView left in them.
        if (msg.what == BlacklistBusiness.GET_P2P_DETAIL_SUCCESS && msg.obj != null) {
            P2PDetailResponse.BlacklistData data = ((P2PDetailResponse) msg.obj).retData;
            setData(data.name, name);
            setData(data.cardNum, certificateNumber);
            setData(data.phone, phone);
            setData(data.platName, platName);
            setData(data.overdueAmount, overdueAmount);
            setData(data.overdueDays, overdueDays);
            // The record's publish date string is what fills the time view.
            setData(data.publishDateStr, time);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_blacklist_p2p_detail);

        name = getViewById(R.id.name);
        certificateNumber = getViewById(R.id.certificate_number);
        phone = getViewById(R.id.phone);
        platName = getViewById(R.id.plat_name);
        overdueAmount = getViewById(R.id.overdue_amount);
        overdueDays = getViewById(R.id.overdue_days);
        time = getViewById(R.id.time);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no "id" extra no request is sent, and the screen stays unfilled.
        if (getIntent().hasExtra("id")) {
            BlacklistBusiness.getInstance().getP2PDetail(getThis(), new P2PDetailModel(getIntent().getStringExtra("id")));
        }
    }

    @Override
    protected void initToolBar() {
        // Uses the same title resource as the P2P list screen, so both screens show one heading.
        setToolBarTitle(getString(R.string.title_blacklist_viewpager_1));
    }
}
