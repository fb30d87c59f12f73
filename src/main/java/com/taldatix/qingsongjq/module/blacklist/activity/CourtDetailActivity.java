/*
 * Shows one list entry in detail. initData(Bundle) takes the String id extra from the starting
 * intent and asks BlacklistBusiness for that record. The reply reaches initHandler, which passes
 * retData to initData(BlacklistData), and that method writes each field into its TextView through
 * the two setData overloads. Missing text or a zero number is shown as a dash in the title colour.
 * If there is no id extra, no request is made and the views keep their layout text.
 */
package com.taldatix.qingsongjq.module.blacklist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.frame.app.base.activity.BaseToolBarActivity;
import com.frame.app.utils.LogUtils;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Business.BlacklistBusiness;
import com.taldatix.qingsongjq.common.Model.CourtDetailModel;
import com.taldatix.qingsongjq.common.Response.CourtDetailResponse;

public class CourtDetailActivity extends BaseToolBarActivity {

    // views
    private TextView name;
    private TextView certificateNumber;
    private TextView executeCourt;
    private TextView caseCode;
    private TextView status;
    private TextView statusDetail;
    private TextView duty;
    private TextView area;
    private TextView time;

    @Override
    protected void initHandler(Message msg) {
        switch (msg.what) {
            case BlacklistBusiness.GET_COURT_DETAIL_SUCCESS:
                // A success code with no response object is ignored, with no toast, and the fields
                // stay as laid out.
                if (msg.obj != null) {
                    CourtDetailResponse response = (CourtDetailResponse) msg.obj;
                    initData(response.retData);
                }
                break;
            // Failure codes are ignored as well, so a failed request leaves the fields unfilled
            // and shows no message.
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_blacklist_court_detail);

        name = getViewById(R.id.name);
        certificateNumber = getViewById(R.id.certificate_number);
        executeCourt = getViewById(R.id.execue_court);
        caseCode = getViewById(R.id.case_code);
        status = getViewById(R.id.status);
        statusDetail = getViewById(R.id.status_detail);
        duty = getViewById(R.id.duty);
        area = getViewById(R.id.area);
        time = getViewById(R.id.time);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The request is sent only when the starting intent carries an id extra.
        if (intent!=null && intent.hasExtra("id")){
            String id = intent.getStringExtra("id");
            LogUtils.e("id : "+id);
            CourtDetailModel model = new CourtDetailModel(id);
            BlacklistBusiness.getInstance().getCourtDetail(getThis(), model);
        }
    }

    protected void setData(String data, TextView view){
        // Null, empty or whitespace-only text shows "-", so "  " becomes "-". Only the dash branch
        // changes the colour, and the else branch leaves it as it is.
        if (data == null || data.trim().isEmpty()){
            view.setText("-");
            view.setTextColor(getResourcesColor(R.color.text_blacklist_detail_title));
        }else {
            view.setText(String.valueOf(data));
        }
    }

    protected void setData(int data, TextView view){
        // Zero counts as missing, as empty text does above, so 0 shows "-" and 7 shows "7".
        if (data == 0){
            view.setText("-");
            view.setTextColor(getResourcesColor(R.color.text_blacklist_detail_title));
        }else {
            view.setText(String.valueOf(data));
        }
    }

    /**
     * Each field goes to the String or the int overload according to its declared type in
     * BlacklistData.
     */
    private void initData(CourtDetailResponse.BlacklistData data){
        setData(data.iname,name);
        setData(data.cardnum,certificateNumber);
        setData(data.courtname,executeCourt);
        setData(data.casecode,caseCode);
        setData(data.performance,status);
        setData(data.disrupttypename,statusDetail);
        setData(data.duty,duty);
        setData(data.areaname,area);
        setData(data.publishDateStr,time);
    }

    @Override
    protected void initToolBar() {
        setToolBarTitle(getString(R.string.title_blacklist_court_detail));
    }

    @Override
    protected void OnNavigationClick(View v) {
        finish();
    }
}
