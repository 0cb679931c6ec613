/*
 * Smooth scroller that ends with the target item aligned to the list's top.
 */
package com.syribex.flyakeed.ui.outbound_flights

import androidx.recyclerview.widget.LinearSmoothScroller

class SnapToStartScroller(pActivity: OutboundFlightsActivity) : LinearSmoothScroller(pActivity) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
