/*
 * Shows a page of detail sections. The "title" extra goes to the title view. Each entry in the
 * KnowDetailsModel from the "list" extra becomes one title-and-text block, appended in list order.
 */
package com.taldatix.qingsongjq.module.credit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.KnowDetailsModel;
import com.taldatix.qingsongjq.module.comm.BaseActivity;

/**
 * 了解详情：每条一个标题和一段文字
 */
public class KnowDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_details);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        // The "list" extra is required: without it model is null and the loop below throws.
        KnowDetailsModel model = (KnowDetailsModel) getIntent().getSerializableExtra("list");
        LinearLayout container = (LinearLayout) findViewById(R.id.details_container);
        for (KnowDetailsModel.KnowDetails details : model.data) {
            // Each block is inflated without a parent, so the container gives it default layout
            // params when it is added.
            View item = View.inflate(this, R.layout.item_know_details, null);
            ((TextView) item.findViewById(R.id.tv_title)).setText(details.title);
            ((TextView) item.findViewById(R.id.content)).setText(details.details);
            container.addView(item);
        }
    }

    public void onBack(View v) {
        finish();
    }
}
