/*
 * Theme pager adapter whose page list is replaced by two pages, RealThemeOneFragment then
 * RealThemeTwoFragment, both built from the same theme list.
 */
package com.taldatix.qingsongjq.module.card;

import android.content.Context;

import com.taldatix.qingsongjq.common.Response.ThemeCardResponse;
import com.taldatix.qingsongjq.module.navigation.IndexPageAdapter;

import java.util.List;

public class RealThemePageAdapter extends IndexPageAdapter {

	public RealThemePageAdapter(Context context,List<ThemeCardResponse> themList) {
		super(context);
		// Clearing first ensures the list holds only these two pages, in this order.
		navigationPages.clear();
		navigationPages.add(new RealThemeOneFragment(context,themList));
		navigationPages.add(new RealThemeTwoFragment(context,themList));
	}
}
