// A stand-in for the TSnackbar library (com.androidadvance:topsnackbar), not served here.
package com.androidadvance.topsnackbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.R
import java.lang.ref.WeakReference

/** A bar with a message (R.id.snackbar_text) shown on top of the nearest frame or content view; one bar at a time: showing one dismisses the bar shown. */
class TSnackbar private constructor(private val parent: ViewGroup, text: CharSequence, private val duration: Int) {
    val view: LinearLayout = LinearLayout(parent.context)
    private val textView = TextView(parent.context)
    private val hide = Runnable { dismiss() }
    var isShownOrQueued = false
        private set
    val isShown: Boolean
        get() = isShownOrQueued && view.parent != null

    init {
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        view.gravity = Gravity.CENTER_VERTICAL
        view.setPadding(pad, pad, pad, pad)
        textView.id = R.id.snackbar_text
        textView.text = text
        textView.gravity = Gravity.CENTER_VERTICAL
        view.addView(textView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setIconLeft(@DrawableRes drawableRes: Int, sizeDp: Float): TSnackbar {
        val icon = ContextCompat.getDrawable(parent.context, drawableRes)
        if (icon != null) {
            val size = (sizeDp * parent.resources.displayMetrics.density).toInt()
            icon.setBounds(0, 0, size, size)
        }
        textView.setCompoundDrawablesRelative(icon, null, null, null)
        return this
    }

    fun setIconPadding(padding: Int): TSnackbar {
        textView.compoundDrawablePadding = padding
        return this
    }

    /**
     * Each call adds another button, even for a null listener; TSnackbar reuses one action view
     * and hides it when the text is empty or the listener is null.
     */
    fun setAction(text: CharSequence, listener: View.OnClickListener?): TSnackbar {
        val button = Button(parent.context)
        button.text = text
        button.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        view.addView(button)
        return this
    }

    /**
     * The bar is added at once, without TSnackbar's slide-in animation.
     */
    fun show() {
        current?.get()?.takeIf { it !== this }?.dismiss()
        current = WeakReference(this)
        if (view.parent == null) {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.TOP
            parent.addView(view, params)
        }
        isShownOrQueued = true
        view.removeCallbacks(hide)
        when (duration) {
            LENGTH_SHORT -> view.postDelayed(hide, 1500)
            LENGTH_LONG -> view.postDelayed(hide, 2750)
        }
    }

    fun dismiss() {
        if (current?.get() === this) current = null
        isShownOrQueued = false
        view.removeCallbacks(hide)
        (view.parent as? ViewGroup)?.removeView(view)
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0
        private var current: WeakReference<TSnackbar>? = null

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): TSnackbar {
            var v: View? = view
            var fallback: ViewGroup? = null
            while (v != null) {
                if (v is FrameLayout) {
                    if (v.id == android.R.id.content) return TSnackbar(v, text, duration)
                    fallback = v
                }
                v = v.parent as? View
            }
            return TSnackbar(fallback ?: view.rootView as ViewGroup, text, duration)
        }
    }
}
