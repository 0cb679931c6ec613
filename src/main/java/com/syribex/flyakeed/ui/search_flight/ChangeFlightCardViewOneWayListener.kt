/*
 * Animator listener that, when an animation ends, sets all four margins of the given return card
 * to zero, but only if the app instance exists and reports English. The round-trip listener sets a
 * 29-pixel left margin under the same condition, and this listener removes it. Cancellation is
 * only logged.
 */
package com.syribex.flyakeed.ui.search_flight

import android.animation.Animator
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.Logging

internal class ChangeFlightCardViewOneWayListener(val cardReturn: CardView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        if (FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isEnglish) {
            // Cards whose layout params carry no margins are left as they are.
            if (cardReturn.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = cardReturn.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        Logging.e("ONE_WAY", "CANCELLED")
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
