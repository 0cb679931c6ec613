/*
 * Smooth scroller whose SNAP_TO_START ends vertical scrolls with the target item aligned to the
 * list's top.
 */
package com.syribex.flyakeed.Activities

import androidx.recyclerview.widget.LinearSmoothScroller

class InboundFlightsScroller(activity: InboundFlightsActivity) : LinearSmoothScroller(activity) {

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START

    }
}
