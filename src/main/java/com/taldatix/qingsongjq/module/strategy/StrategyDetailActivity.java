/*
 * Shows one strategy's title and body, chosen by the "title" and "strategyId" extras of the
 * launching intent. The id's prefix picks the static table that holds it: "300" uses
 * Strategy.getStrategyDetails(), "200" uses Menu.getStrategyData() and "100" uses
 * StrategyDetail.getStrategyData(). The matching StrategyDetail then fills the two text views.
 */
package com.taldatix.qingsongjq.module.strategy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.card.Strategy;
import com.taldatix.qingsongjq.model.loan.Menu;
import com.taldatix.qingsongjq.model.loan.StrategyDetail;
import com.taldatix.qingsongjq.module.comm.BaseActivity;

public class StrategyDetailActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_detail_activity);
		initView();
	}
	
	private void initView() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getIntent().getStringExtra("title"));
		
		String strategyId = getIntent().getStringExtra("strategyId");
		// Prefixes are tested in this order. An id with none of the three prefixes leaves the
		// strategy views as the layout set them.
		if (strategyId.startsWith("300")) {
			showStrategy(Strategy.getStrategyDetails().get(strategyId));
		} else if (strategyId.startsWith("200")) {
			showStrategy(Menu.getStrategyData().get(strategyId));
		} else if (strategyId.startsWith("100")) {
			showStrategy(StrategyDetail.getStrategyData().get(strategyId));
		}
	}
	
	/**
	 * The detail must be non-null, so the id has to be a key of the chosen table.
	 */
	private void showStrategy(StrategyDetail strategyDetail) {
		TextView titleView = (TextView) findViewById(R.id.strategyTitle);
		titleView.setText(strategyDetail.title);
		TextView contentView = (TextView) findViewById(R.id.content);
		contentView.setText(strategyDetail.content);
	}
	
	public void onBack(View v){
		finish();
	}
}
