// A stand-in for the BottomBar library (com.roughike:bottom-bar), not served here.
package com.roughike.bottombar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A tab of a BottomBar: an icon (24dp square) over a title, with a count badge when the count is above 0. */
class BottomBarTab internal constructor(context: Context) : LinearLayout(context) {
    internal val icon = ImageView(context)
    internal val title = TextView(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var badgeColor = Color.RED
    private var badgeCount = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        title.gravity = Gravity.CENTER
        val side = (24 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(side, side))
        addView(title)
        setWillNotDraw(false)
    }

    fun setBadgeBackgroundColor(color: Int) {
        badgeColor = color
        invalidate()
    }

    fun setBadgeCount(count: Int) {
        badgeCount = count
        invalidate()
    }

    fun removeBadge() = setBadgeCount(0)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        alpha = if (selected) 1f else 0.6f
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (badgeCount <= 0) return
        val radius = 8 * resources.displayMetrics.density
        val cx = icon.right.toFloat()
        val cy = icon.top + radius
        paint.color = badgeColor
        canvas.drawCircle(cx, cy, radius, paint)
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = radius
        canvas.drawText(badgeCount.toString(), cx, cy - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
