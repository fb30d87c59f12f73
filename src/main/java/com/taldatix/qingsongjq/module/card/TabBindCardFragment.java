/*
 * Shows a list of credit-card strategies from Strategy.getDatas() and opens StrategyDetailActivity
 * for the tapped row. The view is inflated and wired once, from the constructor, and each click
 * passes a fixed title plus an id worked out from the row position.
 */
package com.taldatix.qingsongjq.module.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.card.Strategy;
import com.taldatix.qingsongjq.module.navigation.BaseNavigationPage;
import com.taldatix.qingsongjq.module.strategy.StrategyDetailActivity;

public class TabBindCardFragment extends BaseNavigationPage {
    public TabBindCardFragment(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout is attached to this first, so the findViewById below can find
        // strategyLisView.
        LayoutInflater.from(getContext()).inflate(R.layout.tab_bind_card_fragment, this, true);
        ListView listView = (ListView) findViewById(R.id.strategyLisView);
        listView.setAdapter(new StrategyListAdapter(getContext(), Strategy.getDatas()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Row 2 opens the detail screen with strategyId "3002", which is passed as a
                // String and not an int.
                Intent intent = new Intent(getContext(), StrategyDetailActivity.class);
                intent.putExtra("title", "信用卡");
                // Strategy ids for this tab start at 3000
                intent.putExtra("strategyId", String.valueOf(position + 3000));
                getContext().startActivity(intent);
            }
        });
    }
}
