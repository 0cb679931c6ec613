/*
 * A vertical block holding a month's title over its CalendarGridView. When built in code without
 * attributes it creates both views itself; when inflated from XML, onFinishInflate looks them up
 * by id instead.
 */
package com.syribex.flyakeed.CalendarPickerView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.syribex.flyakeed.R

/** One month of the picker: its title over its grid (from the month layout, or built here). */
class MonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Reading title or grid before it is set throws, which happens with an inflated view whose
     * layout lacks either id.
     */
    lateinit var title: TextView
    lateinit var grid: CalendarGridView

    init {
        orientation = VERTICAL
        if (attrs == null) {
            // The padding is given in pixels, not density-independent units.
            title = TextView(context).apply { gravity = Gravity.CENTER; setPadding(0, 24, 0, 24) }
            grid = CalendarGridView(context)
            addView(title)
            addView(grid)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.title)?.let { title = it }
        findViewById<CalendarGridView>(R.id.calendar_grid)?.let { grid = it }
    }
}
