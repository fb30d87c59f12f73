/*
 * An auto-advancing banner: a ViewPager filled by BannerViewAdapter whose page moves forward on
 * each BannerTime tick and wraps to the first page after the last. The owner drives the cycle
 * through startBanner and stopBanner. Each tick calls TimeListener.onAlarmClock, which reads the
 * pager's current item and sets the next one.
 */
package com.taldatix.qingsongjq.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taldatix.qingsongjq.BaseTools.BannerTime;
import com.taldatix.qingsongjq.R;

/**
 * 广告轮播
 *
 */
public class BannerView extends RelativeLayout {
	private ViewPager adViewPager;
	private ImageView imageView;
	// 每3秒轮播一页
	private BannerTime bannerTime = new BannerTime(new TimeListener(), 3000);

	public BannerView(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.banner_view, this, true);

		initView();
	}

	private void initView() {
		adViewPager = (ViewPager) findViewById(R.id.adViewPager);
		adViewPager.setAdapter(new BannerViewAdapter(getContext()));
		adViewPager.addOnPageChangeListener(new MyPageChangeListener());
	}

	/**
	 * Hands the timing to BannerTime.run(); pair it with stopBanner so ticks end when the banner
	 * is no longer wanted.
	 */
	public void startBanner() {
		bannerTime.run();
	}

	/**
	 * Ends the BannerTime ticks, after which the pager stays on its current page.
	 */
	public void stopBanner() {
		bannerTime.stopTime();
	}

	class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

	private ImageView newDot() {
		ImageView dot = new ImageView(getContext());
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		dot.setLayoutParams(params);
		dot.setPadding(0, 0, 15, 0);
		dot.setImageResource(R.drawable.banner_point_n);
		return dot;
	}

	class TimeListener implements BannerTime.OnListener {
		@Override
		public void onAlarmClock() {
			// With 4 pages, current item 3 becomes 4, which equals getCount, so it wraps to 0;
			// item 1 simply moves to 2.
			int index = adViewPager.getCurrentItem();
			index++;
			// Reads the count on every tick, so the wrap follows the adapter's current size.
			if (index >= adViewPager.getAdapter().getCount()) {
				index = 0;
			}
			adViewPager.setCurrentItem(index);
		}
	}

}
