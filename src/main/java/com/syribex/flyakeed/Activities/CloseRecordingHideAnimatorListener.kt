/*
 * Animator listener for AkeedCareActivity that waits until its animation ends, then hides both the
 * voice-notes recording frame and the send-voice-notes button; start, cancel and repeat do
 * nothing.
 */
package com.syribex.flyakeed.Activities

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import com.syribex.flyakeed.R

internal class CloseRecordingHideAnimatorListener(private val activity: AkeedCareActivity):
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // nothing to do here
    }

    /**
     * Both views are looked up on each call rather than cached, so this acts on the activity's
     * views as they are when the animation ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        val recordingView = activity.findViewById<RelativeLayout>(R.id.frmVoiceNotes)
        recordingView.visibility = View.GONE
        val btnSendVoiceNotes = activity.findViewById<RelativeLayout>(R.id.btnSendVoiceNotes)
        btnSendVoiceNotes.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        // nothing to do here
    }

    override fun onAnimationRepeat(animation: Animator) {
        // nothing to do here
    }
}
