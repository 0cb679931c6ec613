// A stand-in for the UltimateRecyclerView library (com.marshalchen.ultimaterecyclerview), on androidx RecyclerView; the served one needs the old support library.
package com.marshalchen.ultimaterecyclerview.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The list divider of the theme between rows; androidx's divider decoration does the drawing. */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
