/*
 * Bottom-sheet callback that counters dragging: whenever the user starts to drag the sheet, its
 * state is immediately set back to expanded. The slide callback does nothing.
 */
package com.syribex.flyakeed.Adapters

import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class FlightDetailsBottomSheetCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
