/*
 * Shows up to four theme cards in a grid, each with an icon, a title and a subtitle, as one page
 * of the theme pager. The constructor stores the list, attaches ThemeAdapter and then installs a
 * click listener. The listener opens CardTypeWebView with the tapped card's resUrl and title.
 */
package com.taldatix.qingsongjq.module.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.common.Response.ThemeCardResponse;
import com.taldatix.qingsongjq.module.navigation.BaseNavigationPage;

import java.util.List;

public class RealThemeOneFragment extends BaseNavigationPage {

	private GridView themeGridView;
	private ThemeAdapter themeAdapter;
	private List<ThemeCardResponse> themList;

	public RealThemeOneFragment(Context context,List<ThemeCardResponse> themList) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.theme_gridview, this, true);
		// The list must be stored before the adapter is attached, since getCount and getView read
		// it.
		this.themList = themList;
		themeGridView = getViewById(R.id.theme_gridview);
		themeAdapter = new ThemeAdapter();
		themeGridView.setAdapter(themeAdapter);
		setListener();
	}

	protected void setListener() {
		themeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getContext(),CardTypeWebView.class);
				// Positions run below getCount, which is at most 4, so this indexes only the first
				// entries of the list.
				intent.putExtra("uri",themList.get(position).resUrl);
				intent.putExtra("title",themList.get(position).title);
				getContext().startActivity(intent);
			}
		});


	}

	/**
	 * 主题内容gridView
	 */
	private class ThemeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list gives 0 cells, and the count is capped at four. For example, 6 themes
			// give 4 cells and 3 themes give 3.
			return themList==null?0:Math.min(themList.size(), 4);
		}

		@Override
		public Object getItem(int position) {
			return themList.get(position);
		}

		@Override
		public long getItemId(int position) {
			System.out.println(position+"LLLLLLLL");
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder =null;

			// The row view is inflated once and its holder kept in the tag, then reused when the
			// grid recycles the view.
			if(convertView==null){
				convertView = View.inflate(getContext(),R.layout.grid_view_item,null);
				holder = new ViewHolder();
				holder.tvSubTitle = (TextView) convertView.findViewById(R.id.tv_subTitle);
				holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
				holder.getViewLinear = (ImageView) convertView.findViewById(R.id.getViewLinear);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			// Glide loads each card's icon asynchronously into the recycled ImageView.
			Glide.with(getContext()).load(themList.get(position).iconUrl.toString()).into(holder.getViewLinear);
			holder.tvTitle.setText(themList.get(position).title.toString());
			holder.tvSubTitle.setText(themList.get(position).subTitle.toString());

			return convertView;
		}
	}

	class ViewHolder {
		public ImageView getViewLinear;
		public TextView tvTitle;
		public TextView tvSubTitle;
	}
}
