/*
 * Animator listener that makes relLoadingFlights in the given OutboundFlightsActivity visible when
 * an animation starts, so the overlay shows while the animation runs; its other three callbacks do
 * nothing.
 */
package com.syribex.flyakeed.ui.outbound_flights

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import com.syribex.flyakeed.R

class LoadingFlightsShowListener(private val activity: OutboundFlightsActivity): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
