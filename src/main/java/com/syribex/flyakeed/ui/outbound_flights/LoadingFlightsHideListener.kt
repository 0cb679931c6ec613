/*
 * Animator listener that sets relLoadingFlights in the given OutboundFlightsActivity to GONE when
 * an animation ends, so the loading overlay is hidden and takes no layout space; its other three
 * callbacks do nothing.
 */
package com.syribex.flyakeed.ui.outbound_flights

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import com.syribex.flyakeed.R

class LoadingFlightsHideListener(private val activity: OutboundFlightsActivity): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
