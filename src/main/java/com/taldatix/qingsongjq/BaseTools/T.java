/*
 * Shows short toasts centred on the screen and keeps the last one shown in a static field.
 * showRightToast also inserts an icon ImageView as the first child of the toast's default view,
 * which it treats as a LinearLayout.
 */
package com.taldatix.qingsongjq.BaseTools;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taldatix.qingsongjq.R;

public class T {
	private static Toast toast;

	public static void showCommonToast(Context mContext, String content) {
		toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);// 此处改变显示效果位置
		toast.show();
	}
	public static void showRightToast(Context mContext,String mText){
		toast = Toast.makeText(mContext, mText, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);// 此处改变显示效果位置

		LinearLayout toastView = (LinearLayout) toast.getView();
		ImageView rightIcon = new ImageView(mContext);
		rightIcon.setImageResource(R.drawable.icon_right_setting);
		toastView.addView(rightIcon, 0);
		toast.show();
	}
}
