/*
 * Animator listener that makes the message input row of AkeedCareActivity visible as soon as its
 * animation starts, so the row is already shown while the animation plays; the end, cancel and
 * repeat callbacks do nothing.
 */
package com.syribex.flyakeed.Activities

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import com.syribex.flyakeed.R

internal class CloseRecordingShowAnimatorListener(private val activity: AkeedCareActivity):
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        val messageInputView = activity.findViewById<RelativeLayout>(R.id.relMessageInputView)
        messageInputView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // nothing to do here
    }

    override fun onAnimationCancel(animation: Animator) {
        // nothing to do here
    }

    override fun onAnimationRepeat(animation: Animator) {
        // nothing to do here
    }
}
