/*
 * Pager adapter for three fixed banner images. The pager asks instantiateItem for a page, which
 * creates an ImageView and adds it to the container. destroyItem removes that view again, so only
 * the pages the pager keeps stay in memory.
 */
package com.taldatix.qingsongjq.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taldatix.qingsongjq.R;

/**
 * 广告轮播的页面
 */
public class BannerViewAdapter extends PagerAdapter {
    private static final int[] BANNERS = {R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3};
    private final Context context;

    public BannerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return BANNERS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so matching is a plain
        // identity check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Positions range from 0 to 2, matching the three entries in BANNERS.
        imageView.setImageResource(BANNERS[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view created for this page, which is the object returned by instantiateItem.
        container.removeView((View) object);
    }
}
