// A stand-in for the UltimateRecyclerView library (com.marshalchen.ultimaterecyclerview), on androidx RecyclerView; the served one needs the old support library.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerviewViewHolder<T> extends RecyclerView.ViewHolder {
    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
