/*
 * Animator listener whose four callbacks are all empty, so attaching it reacts to no start, end,
 * cancel or repeat event.
 */
package com.syribex.flyakeed.ui.passenger

import android.animation.Animator

internal class ValidatePassengersAnimatorListener2 : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        /* no-op */
    }

    override fun onAnimationEnd(animation: Animator) {
        /* no-op */
    }

    override fun onAnimationCancel(animation: Animator) {
        /* no-op */
    }

    override fun onAnimationStart(animation: Animator) {
        /* no-op */
    }
}
