// A stand-in for the Flubber animation library (com.appolica:flubber), not served here.
package com.appolica.flubber

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator

/** Builds an animator that scales a view on one axis to a target scale. */
class Flubber private constructor() {
    enum class AnimationPreset(val property: String) { SCALE_X("scaleX"), SCALE_Y("scaleY") }

    enum class Curve(val interpolator: Interpolator) { BZR_SPRING(OvershootInterpolator()) }

    private var preset = AnimationPreset.SCALE_X
    private var scaleX = 1f
    private var scaleY = 1f
    private var curve = Curve.BZR_SPRING
    private var duration = 300L

    fun animation(preset: AnimationPreset) = apply { this.preset = preset }
    fun scaleX(scale: Float) = apply { scaleX = scale }
    fun scaleY(scale: Float) = apply { scaleY = scale }
    fun interpolator(curve: Curve) = apply { this.curve = curve }
    fun duration(millis: Long) = apply { duration = millis }

    fun createFor(view: View): Animator {
        val target = if (preset == AnimationPreset.SCALE_X) scaleX else scaleY
        val animator = ObjectAnimator.ofFloat(view, preset.property, target)
        animator.interpolator = curve.interpolator
        animator.duration = duration
        return animator
    }

    companion object {
        @JvmStatic
        fun with() = Flubber()
    }
}
