package com.syribex.flyakeed.CalendarPickerView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** One day of a month grid; the day adapter puts the text view that shows the day number into it. */
class CalendarCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var dayOfMonthTextView: TextView? = null
    var rangeState: RangeState = RangeState.NONE
}
