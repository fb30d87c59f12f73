package com.taldatix.qingsongjq.module.tool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.tool.Tools;

import java.util.ArrayList;

/**
 * 工具列表：计算器的图标和名称
 */
public class ToolsListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Tools> tools = Tools.getData();

    public ToolsListAdapter(Context context) {
        this.context = context;
    }

    public Tools getTool(int position) {
        return tools.get(position);
    }

    @Override
    public int getCount() {
        return tools.size();
    }

    @Override
    public Object getItem(int position) {
        return tools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.logo_title_item, null);
        }
        ((ImageView) convertView.findViewById(R.id.logo)).setImageResource(getTool(position).logoId);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getTool(position).title);
        return convertView;
    }
}
