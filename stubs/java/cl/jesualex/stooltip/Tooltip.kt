// A stand-in for the sTooltip library (cl.jesualex.stooltip), not served here.
package cl.jesualex.stooltip

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** A popup with a text under its anchor view, closed after a delay or on a click. */
class Tooltip private constructor(private val popup: PopupWindow) {

    fun closeNow() {
        popup.dismiss()
    }

    class Builder internal constructor(private val anchor: View) {
        private val textView = TextView(anchor.context)
        private val background = GradientDrawable()
        private var clickToHide = false

        fun text(text: String) = apply { textView.text = text }
        fun color(color: Int) = apply { background.setColor(color) }
        fun textColor(color: Int) = apply { textView.setTextColor(color) }
        fun textTypeFace(typeface: Typeface) = apply { textView.typeface = typeface }
        fun textSize(sizeSp: Float) = apply { textView.textSize = sizeSp }
        fun clickToHide(clickToHide: Boolean) = apply { this.clickToHide = clickToHide }
        fun corner(radiusDp: Int) = apply { background.cornerRadius = radiusDp * anchor.resources.displayMetrics.density }

        /** Each side is a dimension resource. */
        fun padding(top: Int, bottom: Int, start: Int, end: Int) = apply {
            val res = anchor.resources
            textView.setPaddingRelative(res.getDimensionPixelSize(start), res.getDimensionPixelSize(top),
                res.getDimensionPixelSize(end), res.getDimensionPixelSize(bottom))
        }

        /** BOTTOM, the only position: show() drops the popup under the anchor. */
        fun position(position: Position) = apply { }

        fun show(durationMillis: Long): Tooltip {
            textView.background = background
            val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (clickToHide) textView.setOnClickListener { popup.dismiss() }
            popup.showAsDropDown(anchor)
            textView.postDelayed({ popup.dismiss() }, durationMillis)
            return Tooltip(popup)
        }
    }

    companion object {
        @JvmStatic
        fun on(anchor: View) = Builder(anchor)
    }
}
