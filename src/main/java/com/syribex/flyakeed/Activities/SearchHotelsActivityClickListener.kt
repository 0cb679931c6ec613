package com.syribex.flyakeed.Activities

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Each click passes the fixed startValue and endValue captured at construction, with the views, to
 * SearchHotelsActivity.handleRangeClick.
 */
class SearchHotelsActivityClickListener(
    val activity: SearchHotelsActivity,
    val textView: TextView,
    val textView1: TextView,
    val layout: RelativeLayout,
    val startValue: Int,
    val endValue: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        SearchHotelsActivity.handleRangeClick(
            activity,
            textView,
            textView1,
            layout,
            startValue,
            endValue,
            v
        )  // Handle click logic
    }
}
