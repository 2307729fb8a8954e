/*
 * A RecyclerView adapter over a list, inflating every row from one layout; subclasses bind rows in
 * onBindViewHolder. A row click reports that row's current position to the listener set by
 * setOnItemClickListener.
 */
package com.caltedex.lib.baseui.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int mItemLayoutId;
    /**
     * Starts empty, so getItemCount is 0 before setData.
     */
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected BaseRvAdapter(int itemLayoutId) {
        mItemLayoutId = itemLayoutId;
    }

    public void setData(List<T> data) {
        // The list passed in is kept as the data, so later changes to it show only after another
        // notify call.
        mData = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The listener and the position are read at click time, so a listener set after rows exist
        // still works, and rows moved since binding report their current index.
        view.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
