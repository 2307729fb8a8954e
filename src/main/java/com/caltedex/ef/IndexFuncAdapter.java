/*
 * Binds each IndexBean to a row inflated from item_index_func, setting its background, icon and
 * title; row clicks come from BaseRvAdapter's listener.
 */
package com.caltedex.ef;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltedex.lib.baseui.refresh.BaseRvAdapter;

public class IndexFuncAdapter extends BaseRvAdapter<IndexBean> {
    public IndexFuncAdapter() {
        super(R.layout.item_index_func);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getData() is the list last given to setData, so the position indexes it directly.
        IndexBean item = getData().get(position);
        holder.itemView.setBackgroundResource(item.bgResId);
        ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageResource(item.resId);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
    }
}
