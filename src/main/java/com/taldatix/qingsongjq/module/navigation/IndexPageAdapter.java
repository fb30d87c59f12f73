/*
 * PagerAdapter over three page views that are created once in the constructor and kept in
 * navigationPages. The pager adds and removes these same instances instead of recreating them, so
 * each page keeps its state. onStart and onStop forward the lifecycle to every page.
 */
package com.taldatix.qingsongjq.module.navigation;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taldatix.qingsongjq.module.card.TabBindCardFragment;
import com.taldatix.qingsongjq.module.loan.fragment.TabLoanFragment;
import com.taldatix.qingsongjq.module.tool.TabToolsFragment;

import java.util.ArrayList;

public class IndexPageAdapter extends PagerAdapter {
	/**
	 * The list order sets the pager positions: 0 loan, 1 card and 2 tools, as IndexActivity
	 * expects.
	 */
	public ArrayList<BaseNavigationPage> navigationPages = new ArrayList<BaseNavigationPage>();

	public IndexPageAdapter(Context context) {
		initPage(context);
	}

	public void initPage(Context context) {
		this.navigationPages.add(new TabLoanFragment(context));
		this.navigationPages.add(new TabBindCardFragment(context));
		this.navigationPages.add(new TabToolsFragment(context));
	}

	public void onStart() {
		for(int i=0;i<navigationPages.size();i++) {
			navigationPages.get(i).onStart();
		}
	}

	public void onStop() {
		for(int i=0;i<navigationPages.size();i++) {
			navigationPages.get(i).onStop();
		}
	}

	@Override
	public int getCount() {		
		return navigationPages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {				
		// instantiateItem returns the page view itself, so matching is an identity check.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(navigationPages.get(position));
		return navigationPages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is only detached; it stays in the list and is attached again by
		// instantiateItem.
		container.removeView((View)object);
	}
}
