/*
 * Click listener that captures four text views, the activity, two flags and a bottom-sheet dialog
 * when it is created. On each click it hands all of them, plus the clicked view, to
 * QuickBookingDetailsActivity.onExternalClick.
 */
package com.syribex.flyakeed.ui.booking_details

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The flags are copied as values at construction, so later changes elsewhere are not seen.
 */
public final class `QuickBookingDetailsActivity$$ExternalSyntheticLambda36`(
    val firstView: TextView,
    val activity: QuickBookingDetailsActivity,
    val secondView: TextView,
    val firstFlag: Boolean,
    val thirdView: TextView,
    val fourthView: TextView,
    val secondFlag: Boolean,
    val dialog: BottomSheetDialog
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        // The argument order must match onExternalClick's parameters; the clicked view goes last
        // and may be null.
        QuickBookingDetailsActivity.onExternalClick(this.firstView,this.activity,this.secondView,this.firstFlag,this.thirdView,this.fourthView,this.secondFlag,this.dialog,view) }
}
