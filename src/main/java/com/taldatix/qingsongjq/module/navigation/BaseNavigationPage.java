/*
 * FrameLayout base for the pager pages; onStart, onStop and setData are empty hooks for subclasses
 * to override.
 */
package com.taldatix.qingsongjq.module.navigation;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.FrameLayout;

public class BaseNavigationPage extends FrameLayout {
	public BaseNavigationPage(Context context) {
		super(context);
	}

	public void onStop() {

	}

	public void onStart() {
		
	}
	
	public void setData(Object object) {

	}
	/**
	 * The unchecked cast means a wrong target type fails with ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	protected <VT extends View> VT getViewById(@IdRes int id) {
		return (VT)findViewById(id);
	}
}
