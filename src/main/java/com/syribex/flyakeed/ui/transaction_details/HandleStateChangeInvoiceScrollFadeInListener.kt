/*
 * Animation listener for invoice state changes that handles only the end event, clearing the
 * view's animation and then calling show on the details scroll view.
 */
package com.syribex.flyakeed.ui.transaction_details

import android.view.View
import android.view.animation.Animation

import com.syribex.flyakeed.databinding.ActivityTransactionDetailsContentRevampedBinding
import com.syribex.flyakeed.utils.show

class HandleStateChangeInvoiceScrollFadeInListener(
    val view : View,
    private val binding: ActivityTransactionDetailsContentRevampedBinding
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // The view's animation is detached before scrollViewTransactionDetails is shown, keeping
        // the switch in that fixed order.
        view.clearAnimation()
        binding.scrollViewTransactionDetails.show()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
