/*
 * Forwards a bottom-sheet row click to the static QuickPreferenceActivity.onSheetItemClick. It
 * passes the views, flags and dialog captured at construction, plus the clicked view, so all the
 * selection logic stays in that method.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog

class QuickPreferenceActivityClickListener(
    val labelView: TextView?,
    val activity: QuickPreferenceActivity,
    val valueView: TextView,
    val isChecked: Boolean,
    val hintView: TextView,
    val titleView: TextView,
    val isSelected: Boolean,
    val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        QuickPreferenceActivity.onSheetItemClick(
            labelView,
            activity,
            valueView,
            isChecked,
            hintView,
            titleView,
            isSelected,
            dialog,
            v
        )  // Handle click logic
    }
}
