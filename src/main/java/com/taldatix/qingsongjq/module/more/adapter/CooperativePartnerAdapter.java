/*
 * Shows a list of image resource ids in a RecyclerView, followed by one extra footer row that
 * holds a fixed text. getItemCount reserves one slot more than the data size, and getItemViewType
 * marks that last slot as the footer. onCreateViewHolder inflates the layout for each type, and
 * onBindViewHolder fills either the image or the footer text.
 */
package com.taldatix.qingsongjq.module.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.app.base.Adapter.BaseRecyclerViewAdapter;
import com.frame.app.base.Adapter.BaseViewHolder;
import com.taldatix.qingsongjq.R;

import java.util.List;

public class CooperativePartnerAdapter extends
		BaseRecyclerViewAdapter<Integer, BaseViewHolder> {

	/**
	 * View type codes returned by getItemViewType and switched on when holders are created and
	 * bound.
	 */
	final int TYPE_ITEM = 1;// 普通Item View
	final int TYPE_FOOT = 2;// 底部FootView

	public CooperativePartnerAdapter(RecyclerView recyclerView,
			int mItemLayoutId, List<Integer> datas) {
		super(recyclerView, mItemLayoutId, datas);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder bh = null;
		switch (viewType) {
		case TYPE_ITEM:
			View view = LayoutInflater.from(getContext()).inflate(
					R.layout.item_cooperativepartner, null, false);
			bh = new MyViewHolder(getRecyclerView(), view, this);
			break;
		case TYPE_FOOT:
			View footView = LayoutInflater.from(getContext()).inflate(
					R.layout.layout_cooperativepartner_more, null, false);
			bh = new MyTextViewHolder(getRecyclerView(), footView, this);
			break;

		default:
			break;
		}
		return bh;
	}

	/**
	 * Left empty because the binding is done in the onBindViewHolder override below.
	 */
	@Override
	protected void bindView(BaseViewHolder holder, int position, Integer model) {
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		// The base binding runs first, then the row is filled according to its view type.
		super.onBindViewHolder(holder, position);
		int type = getItemViewType(position);
		switch (type) {

		// Each data entry is a drawable resource id that is passed straight to setImageResource.
		case TYPE_ITEM:

			((MyViewHolder) holder).iv.setImageResource(getDatas().get(position));
			break;

		case TYPE_FOOT:

			((MyTextViewHolder) holder).tv.setText("等超300家合作机构");

			break;

		default:
			break;
		}

	}

	@Override
	public int getItemCount() {
		// One extra slot holds the footer: 3 ids give a count of 4 (rows 0 to 2 are images and row
		// 3 is the footer), and an empty list still shows the footer alone.
		return getDatas().size() + 1;
	}

	class MyViewHolder extends BaseViewHolder {

		public ImageView iv;
		public RelativeLayout rl;

		public MyViewHolder(RecyclerView recyclerView, View rootView,
				BaseRecyclerViewAdapter mBaseRecyclerViewAdapter) {
			super(recyclerView, rootView, mBaseRecyclerViewAdapter);

			iv = (ImageView) rootView.findViewById(R.id.item_cooperativepartner_iv);
		}

	}

	class MyTextViewHolder extends BaseViewHolder {

		public TextView tv;

		public MyTextViewHolder(RecyclerView recyclerView, View rootView,
				BaseRecyclerViewAdapter mBaseRecyclerViewAdapter) {
			super(recyclerView, rootView, mBaseRecyclerViewAdapter);
			tv = (TextView) rootView
					.findViewById(R.id.layout_cooperativepartner_more);

		}

	}

	@Override
	public int getItemViewType(int position) {
		// Only position == size, the last slot, falls through to the footer, because getItemCount
		// is size + 1.
		return position < getDatas().size() ? TYPE_ITEM : TYPE_FOOT;
	}

}
