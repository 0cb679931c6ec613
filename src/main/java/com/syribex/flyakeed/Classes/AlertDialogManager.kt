/*
 * Shows a dialog with one OK button that only dismisses it; cancelable decides whether back can
 * also close it.
 */
package com.syribex.flyakeed.Classes

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.syribex.flyakeed.R

object AlertDialogManager {
    /** Shows message in a dialog with an OK button. */
    @JvmStatic
    fun showAlertDialog(context: Context, message: String?, cancelable: Boolean) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.okay) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
