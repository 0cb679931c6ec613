/*
 * Click handler for a dialog button that dismisses the AlertDialog only when shouldDismissOnAction
 * is true. Otherwise the tap does nothing here.
 */
package com.syribex.flyakeed.Activities

import android.view.View

import androidx.appcompat.app.AlertDialog

class SearchHotelsActivityGenericDialogClickListener(
    internal val shouldDismissOnAction: Boolean,
    internal val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (shouldDismissOnAction) {
            dialog.dismiss()  // Dismiss the dialog if required
        }
    }
}
