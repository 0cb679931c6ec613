/*
 * Click listener that only dismisses its given dialog and ignores the clicked view.
 */
package com.syribex.flyakeed.utils

import android.app.Dialog
import android.view.View

class ShowCorporateCancellationDialogClickListener(private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
