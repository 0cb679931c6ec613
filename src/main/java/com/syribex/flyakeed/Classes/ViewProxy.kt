package com.syribex.flyakeed.Classes

import android.view.View

/** Static access to a view's alpha and x, for Java-style callers. */
object ViewProxy {
    @JvmStatic
    fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    @JvmStatic
    fun getX(view: View): Float = view.x
}
