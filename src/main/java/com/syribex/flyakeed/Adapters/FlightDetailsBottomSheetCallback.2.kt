package com.syribex.flyakeed.Adapters

import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Holds the behavior it is registered on so it can push the state back.
 */
class FlightDetailsBottomSheetCallback(
        private val behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {

    // Keeps the sheet expanded instead of letting the user drag it down
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Slide progress is not needed; only state changes matter.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

}
