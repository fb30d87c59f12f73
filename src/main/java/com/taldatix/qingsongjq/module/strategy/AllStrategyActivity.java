/*
 * Shows every strategy from Strategy.getAllDatas() in a list and opens StrategyDetailActivity for
 * the tapped row. The detail screen gets a fixed title and an id built from the row position, so
 * the list order must line up with the ids the detail screen looks up.
 */
package com.taldatix.qingsongjq.module.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.card.Strategy;
import com.taldatix.qingsongjq.module.card.StrategyListAdapter;
import com.taldatix.qingsongjq.module.comm.BaseActivity;

public class AllStrategyActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_strategy_activity);
		initView();
	}
	
	private void initView() {
		ListView strategyLisView = (ListView) findViewById(R.id.strategyLisView);
		strategyLisView.setAdapter(new StrategyListAdapter(this, Strategy.getAllDatas()));
		strategyLisView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(AllStrategyActivity.this, StrategyDetailActivity.class);
				intent.putExtra("title", "贷款攻略");
				// The first row gives "1000" and the sixth gives "1005"; StrategyDetailActivity
				// reads ids that start with "100" from StrategyDetail.getStrategyData().
				intent.putExtra("strategyId", String.valueOf(position + 1000));
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Has the single View parameter that a layout click handler needs, and only closes this
	 * screen.
	 */
	public void onBack(View v){
		finish();
	}
}
