/*
 * A bottom-sheet callback that reacts only to the start of a drag. At that point it sets the
 * behavior it was built with back to STATE_EXPANDED.
 */
package com.syribex.flyakeed.ui.booking_summary

import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class UnavailableDepartureSheetCallback internal constructor(private val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Other states, such as settling or collapsed, pass through untouched, and onSlide is a
        // no-op.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no-op
    }

}
