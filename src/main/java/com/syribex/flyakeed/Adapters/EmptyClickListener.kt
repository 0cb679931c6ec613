/*
 * A View.OnClickListener whose onClick ignores every click.
 */
package com.syribex.flyakeed.Adapters

import android.view.View

class EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
