package com.syribex.flyakeed.CalendarPickerView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One week of a month grid: seven cells of equal width. */
class CalendarRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }
}
