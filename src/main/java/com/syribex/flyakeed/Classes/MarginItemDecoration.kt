package com.syribex.flyakeed.Classes

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the items of a list: margin on every side, and above the first item only. */
class MarginItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = spaceSize
        outRect.left = spaceSize
        outRect.right = spaceSize
        outRect.bottom = spaceSize
    }
}
