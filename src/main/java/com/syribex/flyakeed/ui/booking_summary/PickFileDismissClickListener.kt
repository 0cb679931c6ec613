/*
 * On a click, dismisses the given AlertDialog only when shouldDismissOnAction is true; otherwise
 * it does nothing. The clicked view is ignored.
 */
package com.syribex.flyakeed.ui.booking_summary

import android.view.View

import androidx.appcompat.app.AlertDialog

class PickFileDismissClickListener(
    private val shouldDismissOnAction: Boolean,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (shouldDismissOnAction) {
            dialog.dismiss()
        }
    }
}
