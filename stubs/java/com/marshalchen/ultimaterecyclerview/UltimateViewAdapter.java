// A stand-in for the UltimateRecyclerView library (com.marshalchen.ultimaterecyclerview), on androidx RecyclerView; the served one needs the old support library.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** An adapter whose subclasses give the item count and the item holders; rows are the items in order. */
public abstract class UltimateViewAdapter<VH extends UltimateRecyclerviewViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    protected View customHeaderView = null;
    protected OnStartDragListener mDragStartListener = null;

    public abstract VH newFooterHolder(View view);

    public abstract VH newHeaderHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract int getAdapterItemCount();

    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }

    /** Called when a row is swiped away; the subclass owns the data. */
    public void onItemDismiss(int position) {
    }

    protected <T> void insertInternal(List<T> list, T item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    protected <T> void clearInternal(List<T> list) {
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }
}
