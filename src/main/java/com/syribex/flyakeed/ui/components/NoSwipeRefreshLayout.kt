package com.syribex.flyakeed.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Keeps the SwipeRefreshLayout type but blocks its pull-to-refresh gesture.
 */
class NoSwipeRefreshLayout : SwipeRefreshLayout {

    /**
     * A null context throws a NullPointerException here because of the !! operator.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Always reports that the child can scroll up, so the swipe-to-refresh gesture never starts.
     */
    override fun canChildScrollUp(): Boolean {
        return true
    }

    // Never intercept touches; they always go to the child views.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
