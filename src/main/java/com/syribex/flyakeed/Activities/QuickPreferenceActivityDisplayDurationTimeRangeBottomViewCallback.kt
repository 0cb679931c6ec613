/*
 * Keeps the duration time-range bottom sheet open. As soon as the sheet enters STATE_DRAGGING, the
 * held behavior is forced back to STATE_EXPANDED, so the user's drag is overridden. Slide offsets
 * are not used.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class QuickPreferenceActivityDisplayDurationTimeRangeBottomViewCallback internal constructor(
    internal val behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Do nothing
    }
}
