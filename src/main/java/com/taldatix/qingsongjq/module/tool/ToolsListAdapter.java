/*
 * Lists the calculator tools from Tools.getData on logo_title_item, each showing a logo and a
 * title. getTool gives callers the typed item for a tapped position.
 */
package com.taldatix.qingsongjq.module.tool;

import android.content.Context;
import android.view.View;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.tool.Tools;
import com.taldatix.qingsongjq.module.comm.SimpleListAdapter;

/**
 * 工具列表：计算器的图标和名称
 */
public class ToolsListAdapter extends SimpleListAdapter<Tools> {

    public ToolsListAdapter(Context context) {
        super(context, Tools.getData(), R.layout.logo_title_item);
    }

    /**
     * Returns the same item as getItem. A position outside the list throws, as List.get does.
     */
    public Tools getTool(int position) {
        return getItem(position);
    }

    @Override
    protected void bind(View view, Tools tool) {
        setImage(view, R.id.logo, tool.logoId);
        setText(view, R.id.tv_title, tool.title);
    }
}
