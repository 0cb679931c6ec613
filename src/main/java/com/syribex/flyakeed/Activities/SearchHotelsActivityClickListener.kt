/*
 * Delegates a tap on a range option to the static SearchHotelsActivity.handleRangeClick. It passes
 * the value and label views, the option's layout, its start and end bounds, and the tapped view.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

class SearchHotelsActivityClickListener(
    val activity: SearchHotelsActivity,
    val tvwValue: TextView,
    val tvwLabel: TextView,
    val layout: RelativeLayout,
    val startValue: Int,
    val endValue: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        SearchHotelsActivity.handleRangeClick(
            activity,
            tvwValue,
            tvwLabel,
            layout,
            startValue,
            endValue,
            v
        )  // Handle click logic
    }
}
