// A stand-in for the UltimateRecyclerView library (com.marshalchen.ultimaterecyclerview), on androidx RecyclerView; the served one needs the old support library.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list view of the layouts; the screens use it as a RecyclerView. */
public class UltimateRecyclerView extends RecyclerView {
    public UltimateRecyclerView(Context context) {
        super(context);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
