// A stand-in for the DrawableBadge library (com.minibugdev:drawablebadge), not served here.
package com.minibugdev.drawablebadge

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Draws a counter in a circle at the top right corner of a drawable. */
class DrawableBadge private constructor(private val builder: Builder) {

    /** The drawable with [counter] on it, or the plain drawable when [counter] is 0 or less. */
    fun get(counter: Int): Drawable {
        val base = builder.drawable!!.mutate()
        if (counter <= 0) return base
        val text = if (counter > builder.maximumCounter) "${builder.maximumCounter}+" else counter.toString()
        return BadgeDrawable(base, text, builder)
    }

    private class BadgeDrawable(private val base: Drawable, private val text: String, private val builder: Builder) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun getIntrinsicWidth() = base.intrinsicWidth
        override fun getIntrinsicHeight() = base.intrinsicHeight

        override fun draw(canvas: Canvas) {
            base.bounds = bounds
            base.draw(canvas)
            val radius = builder.badgeSize / 2f
            val cx = bounds.right - radius
            val cy = bounds.top + radius
            if (builder.showBorder) {
                paint.color = builder.badgeBorderColor
                canvas.drawCircle(cx, cy, radius, paint)
            }
            paint.color = builder.badgeColor
            canvas.drawCircle(cx, cy, radius - if (builder.showBorder) builder.badgeBorderSize else 0f, paint)
            paint.color = builder.textColor
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = radius
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint)
        }

        override fun setAlpha(alpha: Int) {
            base.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            base.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    class Builder(private val context: Context) {
        internal var drawable: Drawable? = null
        internal var badgeColor = 0
        internal var badgeSize = 0f
        internal var textColor = 0
        internal var showBorder = false
        internal var badgeBorderColor = 0
        internal var badgeBorderSize = 0f
        internal var maximumCounter = 99

        fun drawableResId(@DrawableRes resId: Int) = apply { drawable = ContextCompat.getDrawable(context, resId) }
        fun drawable(drawable: Drawable) = apply { this.drawable = drawable }
        fun badgeColor(@ColorRes colorRes: Int) = apply { badgeColor = ContextCompat.getColor(context, colorRes) }
        fun badgeSize(@DimenRes sizeRes: Int) = apply { badgeSize = context.resources.getDimension(sizeRes) }
        /** TOP_RIGHT, the only position drawn. */
        fun badgePosition(position: BadgePosition) = apply { }
        fun textColor(@ColorRes colorRes: Int) = apply { textColor = ContextCompat.getColor(context, colorRes) }
        fun showBorder(show: Boolean) = apply { showBorder = show }
        fun badgeBorderColor(@ColorRes colorRes: Int) = apply { badgeBorderColor = ContextCompat.getColor(context, colorRes) }
        fun badgeBorderSize(@DimenRes sizeRes: Int) = apply { badgeBorderSize = context.resources.getDimension(sizeRes) }
        fun maximumCounter(max: Int) = apply { maximumCounter = max }
        fun build() = DrawableBadge(this)
    }
}
