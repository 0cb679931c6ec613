/*
 * A click listener that does nothing when a view is clicked.
 */
package com.syribex.flyakeed.Activities

import android.view.View

class EmptyClickListener: View.OnClickListener {
    override fun onClick(p0: View?) {

    }
}
