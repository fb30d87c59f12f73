/*
 * Shows the partner logos in a vertical RecyclerView. Four drawable ids go to
 * CooperativePartnerAdapter with the item_cooperativepartner layout, and the title view is set to
 * the fixed heading.
 */
package com.taldatix.qingsongjq.module.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.module.comm.BaseActivity;
import com.taldatix.qingsongjq.module.more.adapter.CooperativePartnerAdapter;

import java.util.Arrays;

/**
 * 合作伙伴
 */
public class CooperativePartnerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperative_partner);
        ((TextView) findViewById(R.id.title)).setText("合作伙伴");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.partnerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The order of the four drawable ids is the display order. Arrays.asList gives a
        // fixed-size list, so items cannot be added to or removed from it.
        recyclerView.setAdapter(new CooperativePartnerAdapter(recyclerView, R.layout.item_cooperativepartner,
                Arrays.asList(R.drawable.partner_1, R.drawable.partner_2, R.drawable.partner_3, R.drawable.partner_4)));
    }

    /**
     * Has the single View parameter that an android:onClick layout attribute needs, and closes the
     * screen.
     */
    public void onBack(View v) {
        finish();
    }
}
