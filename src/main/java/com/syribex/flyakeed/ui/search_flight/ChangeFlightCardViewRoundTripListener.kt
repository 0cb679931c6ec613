/*
 * Animator listener that, when an animation starts, gives the return card a 29-pixel margin on one
 * side. The margin goes on the left if the app instance exists and reports English, and on the
 * right otherwise. Ending or repeating the animation does nothing, and cancelling it is only
 * logged.
 */
package com.syribex.flyakeed.ui.search_flight

import android.animation.Animator
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.Logging

internal class ChangeFlightCardViewRoundTripListener(val cardReturn: CardView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if (cardReturn.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = cardReturn.layoutParams as ViewGroup.MarginLayoutParams
            if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isEnglish) {
                params.setMargins(29, 0, 0, 0)
            } else {
                // This branch also runs when FlyAkeedApp.instance is null, so a missing app
                // instance gets the right-side margin.
                params.setMargins(0, 0, 29, 0)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {
        Logging.e("ROUND_TRIP", "CANCELLED")
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
