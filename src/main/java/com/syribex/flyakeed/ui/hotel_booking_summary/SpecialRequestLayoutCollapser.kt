/*
 * Saves a RelativeLayout's laid-out height into a shared IntRef, then collapses the layout to zero
 * height.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import kotlin.jvm.internal.Ref

class SpecialRequestLayoutCollapser(private val heightRef: Ref.IntRef, private val layout: RelativeLayout) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        heightRef.element = layout.height
        layout.layoutParams.height = 0
        layout.requestLayout()
        // Unregistering stops the next layout pass from storing 0 over the saved height.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this);
    }
}
