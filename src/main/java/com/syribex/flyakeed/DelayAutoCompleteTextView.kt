/*
 * Overrides performFiltering to post each request on a main-thread handler and to cancel the one
 * still waiting. Only the last text typed within 750 ms is filtered.
 */
package com.syribex.flyakeed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/** An auto-complete field that filters only once typing pauses, so each keystroke does not query. */
class DelayAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        // Cancelling the waiting run is what folds a burst into one request: typing a, b, c 200 ms
        // apart filters once for abc, 750 ms after the c.
        pending?.let { handler.removeCallbacks(it) }
        pending = Runnable { super.performFiltering(text, keyCode) }.also { handler.postDelayed(it, DELAY_MS) }
    }

    private companion object {
        /**
         * The delay is in milliseconds.
         */
        const val DELAY_MS = 750L
    }
}
