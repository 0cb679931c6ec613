/*
 * Handles clicks by doing nothing; onClick has an empty body.
 */
package com.syribex.flyakeed.Activities

import android.view.View

class EmptyClickListenerB: View.OnClickListener {
    override fun onClick(p0: View?) {

    }
}
