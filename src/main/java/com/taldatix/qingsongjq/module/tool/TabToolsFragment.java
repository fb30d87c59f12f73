/*
 * Builds the tools tab. It inflates its layout into itself and fills a list from ToolsListAdapter.
 * On a tap it opens CardTypeWebView, passing the tapped tool's url and title as the "uri" and
 * "title" extras.
 */
package com.taldatix.qingsongjq.module.tool;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.module.card.CardTypeWebView;
import com.taldatix.qingsongjq.module.navigation.BaseNavigationPage;

/**
 * 工具箱fragemt
 *
 */
public class TabToolsFragment extends BaseNavigationPage {
	
	private ListView toolsList;
	private ToolsListAdapter adapter;

	public TabToolsFragment(Context context) {
		super(context);
		
		// With attachToRoot set to true, the layout's views become children of this page, so
		// findViewById in initView can find toolsList; initView must therefore run after this
		// call.
		LayoutInflater.from(context).inflate(R.layout.tab_tools_fragment, this, true);
		initView();
	}
	
	private void initView() {
		toolsList = (ListView) findViewById(R.id.toolsList);
		adapter = new ToolsListAdapter(getContext());
		toolsList.setAdapter(adapter);
		toolsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getContext(), CardTypeWebView.class);
				// The adapter is kept in a field so the listener can map a row position back to
				// its tool.
				intent.putExtra("uri", adapter.getTool(position).url);
				intent.putExtra("title", adapter.getTool(position).title);
				getContext().startActivity(intent);
			}
		});
	}
}
