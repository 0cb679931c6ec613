/*
 * Animation listener for state changes that ignores start and repeat, and at the end clears the
 * view's animation and calls show on relEmptyDetails.
 */
package com.syribex.flyakeed.ui.transaction_details

import android.view.View
import android.view.animation.Animation

import com.syribex.flyakeed.databinding.ActivityTransactionDetailsContentRevampedBinding
import com.syribex.flyakeed.utils.show

class HandleStateChangeEmptyDetailsFadeInListener(
    val view : View,
    private val binding: ActivityTransactionDetailsContentRevampedBinding
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // The completed animation is cleared from this view first, and only then is the
        // empty-details layout shown.
        view.clearAnimation()
        binding.relEmptyDetails.show()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
