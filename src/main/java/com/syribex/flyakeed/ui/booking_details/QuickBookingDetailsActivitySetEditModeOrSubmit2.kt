package com.syribex.flyakeed.ui.booking_details

import android.view.View

// Click listener that intentionally does nothing
public class `QuickBookingDetailsActivity$setEditModeOrSubmit$2` internal constructor() : View.OnClickListener {
    /**
     * Setting it makes a view clickable, yet clicks have no effect.
     */
    public override fun onClick(v: View?) {
    }
}
