/*
 * Click listener whose onClick ignores the view and takes no action.
 */
package com.syribex.flyakeed.Activities

import android.view.View

class EmptyClickListenerC: View.OnClickListener {
    override fun onClick(p0: View?) {

    }
}
