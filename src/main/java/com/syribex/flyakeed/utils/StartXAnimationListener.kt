/*
 * Animation listener that ignores start and repeat events. On end, it clears the view's animation
 * before calling onEnd, so the callback sees a view with no animation attached.
 */
package com.syribex.flyakeed.utils

import android.view.View
import android.view.animation.Animation

class StartXAnimationListener(private val view: View, private val onEnd: () -> Unit) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        view.clearAnimation()
        onEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
