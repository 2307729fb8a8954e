package com.caltedex.ef;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltedex.lib.baseui.refresh.BaseRvAdapter;

public class IndexFuncAdapter extends BaseRvAdapter<IndexBean> {
    public IndexFuncAdapter() {
        super(R.layout.item_index_func);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        IndexBean item = getData().get(position);
        itemView.setBackgroundResource(item.bgResId);
        ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(item.resId);
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
    }
}
