/*
 * Animator listener that sets the loading-flights overlay to GONE once an animation ends, so the
 * overlay stays visible for the whole fade-out; the other callbacks do nothing.
 */
package com.syribex.flyakeed.Activities

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import com.syribex.flyakeed.R

class LoadingFlightsHideListener(private val activity: InboundFlightsActivity): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility = View.GONE
    }

    /**
     * Animator.cancel() calls onAnimationEnd after this, so a cancelled animation still hides the
     * overlay.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
