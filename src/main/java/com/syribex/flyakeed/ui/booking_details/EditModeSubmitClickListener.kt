/*
 * Implements a view click listener whose onClick body performs no work.
 */
package com.syribex.flyakeed.ui.booking_details

import android.view.View

class EditModeSubmitClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
