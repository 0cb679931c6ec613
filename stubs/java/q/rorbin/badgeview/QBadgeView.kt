// A stand-in for the BadgeView library (q.rorbin:badgeview), not served here.
package q.rorbin.badgeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import java.util.WeakHashMap

/**
 * A count badge drawn on the target view's overlay, at the badge gravity; a new badge bound to a
 * target replaces the one before it. A count of 0 or less draws nothing.
 */
class QBadgeView(private val context: Context) : Drawable(), Badge {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var target: View? = null
    private var number = 0
    private var gravity = Gravity.END or Gravity.TOP

    init {
        paint.textAlign = Paint.Align.CENTER
        setBadgeTextSize(11f, true)
    }

    /**
     * The badge joins the target's overlay; the library's QBadgeView is itself a View that instead
     * wraps the target in a container inside its parent.
     */
    override fun bindTarget(targetView: View): Badge {
        bound.put(targetView, this)?.let { targetView.overlay.remove(it) }
        target = targetView
        targetView.overlay.add(this)
        targetView.invalidate()
        return this
    }

    override fun setBadgeNumber(badgeNumber: Int): Badge {
        number = badgeNumber
        target?.invalidate()
        return this
    }

    override fun setBadgeGravity(gravity: Int): Badge {
        this.gravity = gravity
        target?.invalidate()
        return this
    }

    override fun setBadgeTextSize(size: Float, isSpValue: Boolean): Badge {
        paint.textSize = if (isSpValue) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.resources.displayMetrics) else size
        target?.invalidate()
        return this
    }

    override fun draw(canvas: Canvas) {
        val view = target ?: return
        // A negative count draws nothing here, unlike the library, which shows a plain dot for it.
        if (number <= 0) return
        val text = if (number > 99) "99+" else number.toString()
        val height = (paint.descent() - paint.ascent()) * 1.4f
        val width = maxOf(height, paint.measureText(text) + height / 2)
        val badge = Rect()
        Gravity.apply(gravity, width.toInt(), height.toInt(), Rect(0, 0, view.width, view.height), badge, view.layoutDirection)
        paint.color = Color.RED
        canvas.drawRoundRect(badge.left.toFloat(), badge.top.toFloat(), badge.right.toFloat(), badge.bottom.toFloat(), height / 2, height / 2, paint)
        paint.color = Color.WHITE
        canvas.drawText(text, badge.exactCenterX(), badge.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    private companion object {
        val bound = WeakHashMap<View, QBadgeView>()
    }
}
