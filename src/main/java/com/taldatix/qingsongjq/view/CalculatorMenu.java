/*
 * A grid of calculator menu entries filled by CalculatorMenuAdapter. Tapping an entry looks up its
 * StrategyDetail in CalculatorMenuModel.getStrategyData(), keyed by the menu id as a string. It
 * then opens CardTypeWebView with the detail's content as the page address and its title as the
 * screen title.
 */
package com.taldatix.qingsongjq.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.loan.CalculatorMenuModel;
import com.taldatix.qingsongjq.model.loan.Menu;
import com.taldatix.qingsongjq.model.loan.StrategyDetail;
import com.taldatix.qingsongjq.module.card.CardTypeWebView;
import com.taldatix.qingsongjq.module.loan.fragment.CalculatorMenuAdapter;

public class CalculatorMenu extends RelativeLayout {
	private GridView menuGrid;

	public CalculatorMenu(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.calculator_menu, this, true);

		initView();
	}

	private void initView() {
		menuGrid = (GridView) findViewById(R.id.menuGrid);
		menuGrid.setAdapter(new CalculatorMenuAdapter(getContext()));
		menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter is read back from the parent rather than stored, so this cast must
				// match the adapter set above.
				CalculatorMenuAdapter adapter = (CalculatorMenuAdapter) parent.getAdapter();
				Menu menu = adapter.getItem(position);
				// A menu id of 7 is looked up under the key "7". Each menu id must be a key of
				// this table. Here the detail's content serves as a URI, while
				// StrategyDetailActivity shows content as text.
				StrategyDetail detail = CalculatorMenuModel.getStrategyData().get(String.valueOf(menu.id));
				Intent intent = new Intent(getContext(), CardTypeWebView.class);
				intent.putExtra("uri", detail.content);
				intent.putExtra("title", detail.title);
				getContext().startActivity(intent);
			}
		});
	}
}
