/*
 * A grid of navigation entries from MenuAdapter whose taps are routed by grid position. The first
 * tile opens the full strategy list, positions 6 and 7 open fixed web pages in CardTypeWebView,
 * and every other position opens StrategyDetailActivity for its entry. The fixed branches depend
 * on the adapter's order, so reordering its items changes what each tile does.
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
import com.taldatix.qingsongjq.model.loan.Menu;
import com.taldatix.qingsongjq.module.card.CardTypeWebView;
import com.taldatix.qingsongjq.module.loan.fragment.MenuAdapter;
import com.taldatix.qingsongjq.module.strategy.AllStrategyActivity;
import com.taldatix.qingsongjq.module.strategy.StrategyDetailActivity;

public class NavigationMenu extends RelativeLayout {
	private GridView menuGrid;

	public NavigationMenu(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.navigation_menu, this, true);

		initView();
	}

	private void initView() {
		menuGrid = (GridView) findViewById(R.id.menuGrid);
		menuGrid.setAdapter(new MenuAdapter(getContext()));
		menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MenuAdapter adapter = (MenuAdapter) parent.getAdapter();
				Menu menu = adapter.getItem(position);
				// Branches test the position, not the menu item, so only the final branch uses
				// menu.
				if (position == 0) {
					Intent intent = new Intent(getContext(), AllStrategyActivity.class);
					getContext().startActivity(intent);
				} else if (position == 6) {
					// Positions 6 and 7 bypass the menu data and pass a hard-coded address and
					// title.
					Intent intent = new Intent(getContext(), CardTypeWebView.class);
					intent.putExtra("uri", "http://203.0.113.10:8082/czx/creditTestIndex.html?srcType=1");
					intent.putExtra("title", "我能贷多少");
					getContext().startActivity(intent);
				} else if (position == 7) {
					Intent intent = new Intent(getContext(), CardTypeWebView.class);
					intent.putExtra("uri", "http://www.jiedianqian.com/calc/findex.html");
					intent.putExtra("title", "贷款计算器");
					getContext().startActivity(intent);
				} else {
					// The menu id, as a string, picks the detail table by its prefix in
					// StrategyDetailActivity; for example, an id starting with "200" is read from
					// Menu.getStrategyData().
					Intent intent = new Intent(getContext(), StrategyDetailActivity.class);
					intent.putExtra("title", menu.title);
					intent.putExtra("strategyId", String.valueOf(menu.id));
					getContext().startActivity(intent);
				}
			}
		});
	}
}
