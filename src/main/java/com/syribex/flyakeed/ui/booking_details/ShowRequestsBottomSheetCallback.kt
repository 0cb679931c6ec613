/*
 * Bottom sheet callback that holds a sheet open. It must be registered on the same behavior given
 * to its constructor, since that is the one it resets.
 */
package com.syribex.flyakeed.ui.booking_details

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShowRequestsBottomSheetCallback(
  private val behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {
  /**
   * Slide progress is ignored; only the dragging state triggers a reset.
   */
  override fun onSlide(bottomSheet: View, slideOffset: Float) {
  }

  // Dragging is cancelled by snapping the sheet back to expanded.
  override fun onStateChanged(bottomSheet: View, newState: Int) {
    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }
}
