package com.syribex.flyakeed.CalendarPickerView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A month's rows: the weekday header, then the weeks. */
class CalendarGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
