/*
 * Click listener that runs the action first and then dismisses the dialog only when
 * shouldDismissOnAction is true. With false, the dialog stays open after the action.
 */
package com.syribex.flyakeed.utils

import android.view.View
import androidx.appcompat.app.AlertDialog

class ShowGenericDialogClickListener(
    private val action: () -> Unit,
    private val shouldDismissOnAction: Boolean,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        action.invoke()
        if (shouldDismissOnAction) {
            dialog.dismiss()
        }
    }
}
