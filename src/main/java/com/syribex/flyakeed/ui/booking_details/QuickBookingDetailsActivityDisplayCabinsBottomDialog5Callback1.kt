/*
 * Bottom-sheet callback that sets its sheet back to expanded whenever a drag begins, so the user
 * cannot pull the sheet down.
 */
package com.syribex.flyakeed.ui.booking_details

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

public class `QuickBookingDetailsActivity$displayCabinsBottomDialog$5$1`
internal constructor(internal val behavior:
    BottomSheetBehavior<FrameLayout?>) : BottomSheetBehavior.BottomSheetCallback() {
    // Only STATE_DRAGGING is intercepted, so states set from code, such as hidden or collapsed,
    // still take effect.
    public override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Keeps the sheet expanded instead of letting it be dragged
        if(newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED) }
    }

    // Slide progress is ignored.
    public override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
