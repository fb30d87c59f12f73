/*
 * Screen with four rows: one opens the partner list, two load JSON text from assets into a
 * KnowDetailsModel and open KnowDetailsActivity with it and a title, and one starts a version
 * check. CommonBusiness.checkVersion is handed this fragment, and the reply is handled in
 * initHandler as CHECK_VERSION_SUCCESS. updateEvent then compares the server version with the
 * installed one through isUpToDate. It either shows a toast or opens an update dialog, whose
 * update button calls downloadApk to start UpdateService.
 */
package com.taldatix.qingsongjq.module.more.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.app.base.fragment.BaseFragment;
import com.frame.app.utils.FileUtil;
import com.frame.app.utils.GsonTools;
import com.frame.app.utils.LogUtils;
import com.frame.app.utils.PhoneUtils;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Business.CommonBusiness;
import com.taldatix.qingsongjq.common.Model.BaseModel;
import com.taldatix.qingsongjq.common.Response.CheckVersionResponse;
import com.taldatix.qingsongjq.common.params.InterfaceParams;
import com.taldatix.qingsongjq.model.KnowDetailsModel;
import com.taldatix.qingsongjq.module.credit.activity.KnowDetailsActivity;
import com.taldatix.qingsongjq.module.main.service.UpdateService;
import com.taldatix.qingsongjq.module.more.activity.CooperativePartnerActivity;

import java.util.Arrays;

public class MoreFragment extends BaseFragment {

    /**
     * Bound in initView; setListener and initData dereference them, so they must be bound before
     * those run.
     */
    private RelativeLayout rl_hzhb, rl_ljxy, rl_gymfsj,update;
    private TextView version;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_more);
        rl_hzhb = getViewById(R.id.layout_more_hzhb);
        rl_ljxy = getViewById(R.id.layout_more_ljxy);
        rl_gymfsj = getViewById(R.id.layout_more_gymfsj);
        version = getViewById(R.id.layout_more_version);
        update = getViewById(R.id.layout_update);
    }

    @Override
    protected void setListener() {
        rl_hzhb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i_hzhb = new Intent(getThis(),
                        CooperativePartnerActivity.class);
                startActivity(i_hzhb);
            }
        });

        rl_ljxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The asset text is parsed by Gson and sent under the "list" key, so
                // KnowDetailsModel must be Serializable or Parcelable to pass through putExtra.
                String data = FileUtil.getFromAssets(getThis(),"data1.txt");

                KnowDetailsModel model = GsonTools.changeGsonToBean(data, KnowDetailsModel.class);

                Intent i_ljxy = new Intent(getThis(), KnowDetailsActivity.class);
                i_ljxy.putExtra("list",model);
                i_ljxy.putExtra("title","了解详情");
                startActivity(i_ljxy);

            }
        });


        rl_gymfsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the row above, but it reads data2.txt and uses its own title.
                String data = FileUtil.getFromAssets(getThis(),"data2.txt");

                KnowDetailsModel model = GsonTools.changeGsonToBean(data, KnowDetailsModel.class);

                Intent i_gymfsj = new Intent(getThis(), KnowDetailsActivity.class);
                i_gymfsj.putExtra("list",model);
                i_gymfsj.putExtra("title","关于蜜蜂数据");
                startActivity(i_gymfsj);
            }
        });

        //检查更新
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the installed version name, which is the same value isUpToDate splits and
        // compares.
        version.setText(PhoneUtils.getVersionName(getThis()));
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initHandler(Message msg) {
        // Only CHECK_VERSION_SUCCESS is handled; any other what value ends in the generic error
        // toast.
        switch (msg.what){
            case CommonBusiness.CHECK_VERSION_SUCCESS:
                if(msg.obj == null){
                    showToast(getString(R.string.toast_unhandled_error));
                }else{
                    CheckVersionResponse obj = (CheckVersionResponse)msg.obj;
                    // With no retData there is nothing to compare, so the server's retMsg is shown
                    // instead.
                    if(obj.retData==null){
                        showToast(obj.retMsg);
                    }else{
                        updateEvent(obj.retData);
                    }
                }
                break;
            default:
                showToast(R.string.toast_unhandled_error);
                break;
        }
    }

    //检查版本信息
    private void checkUpdate(){
        // The request carries only the service id; the result arrives later through initHandler,
        // not as a return value.
        BaseModel model = new BaseModel();
        model.setSid(InterfaceParams.CHECK_VERSION_SID);
        CommonBusiness.getInstance().checkVersion(this,model);
    }

    //下载apk
    private void downloadApk(CheckVersionResponse.VersionData data) {
        // The URL goes through a static field of UpdateService rather than the intent, so it must
        // be set before startService; only the app name travels as an extra.
        UpdateService.down_url = data.downloadPath;
        Intent updateIntent = new Intent(getThis(), UpdateService.class);
        updateIntent.putExtra("app_name", getResources().getString(R.string.app_name));
        getThis().startService(updateIntent);
        showToast(getString(R.string.toast_download_now));
    }

    //是否更新
    private void updateEvent(final CheckVersionResponse.VersionData data) {
        // The update is forced only for the exact lowercase string "yes"; any other value, null
        // included, makes it optional.
        final boolean force = "yes".equals(data.enforceUpdate);
        if (isUpToDate(data.version)) {
            //当安装版本 大于或等于 需要更新版本时
            showToast(R.string.toast_version_lastest);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getThis());
            builder.setTitle(R.string.text_system_notification);
            builder.setMessage("更新V" + data.version + "版本");
            builder.setPositiveButton(R.string.text_update, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    downloadApk(data);
                }
            });
            // A forced update gets no cancel button, and setCancelable(false) also stops back or
            // outside taps from closing the dialog.
            if (!force) {
                builder.setNegativeButton(R.string.text_cancel, null);
            }
            builder.setCancelable(!force);
            builder.show();
        }
    }

    /**
     * Compares dot-separated numeric parts from left to right, padding the shorter version with
     * zeros. Installed "1.2" against server "1.2.0" is equal and returns true. Installed "1.2.3"
     * against server "1.10" differs at index 1 (10 against 2) and returns false. A part that is
     * not a number makes parseInt throw NumberFormatException.
     */
    private boolean isUpToDate(String newestVersion) {
        int i, j;
        String[] versionName = PhoneUtils.getVersionName(getThis()).split("\\.");

        LogUtils.e("versionName" + Arrays.toString(versionName));
        String[] serviceVersion = newestVersion.split("\\.");
        LogUtils.e("serviceVersion" + Arrays.toString(serviceVersion));

        // Loops to the longer length so that trailing parts of either version still count.
        for (int k = 0; k < Math.max(serviceVersion.length, versionName.length); k++) {
            i = k < serviceVersion.length ? Integer.parseInt(serviceVersion[k]) : 0;
            j = k < versionName.length ? Integer.parseInt(versionName[k]) : 0;
            if (i != j) {
                // The first differing part decides: true only if the installed part (j) is greater
                // than the server part (i).
                return i < j;
            }
        }
        return true; //当安装版本 大于或等于 需要更新版本时
    }
}
