/*
 * A RecyclerView whose adapter shows one MonthView per entry in months, and whose bindMonth
 * rebuilds each grid from the shared selected, highlighted, minCal and maxCal state. init must be
 * called first: it sets the zone and locale, resets the mode and the picks, and builds the month
 * list. The FluentInitializer it returns then sets the mode and the preset dates. A tap on a cell
 * calls select, which changes selected as the mode says, refreshes every month and tells the
 * listener. Every day value is a midnight calendar from dayOf, so days are compared by their
 * millisecond times.
 */
package com.syribex.flyakeed.CalendarPickerView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A scrolling list of months from which the user picks one day (SINGLE), several (MULTIPLE) or a
 * range (RANGE). Days from the minimum date up to, not including, the maximum date can be picked.
 */
class CalendarPickerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    enum class SelectionMode { SINGLE, MULTIPLE, RANGE }

    /**
     * Only user taps reach the listener; dates preset through the initializer trigger neither
     * method.
     */
    interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
        fun onDateUnselected(date: Date)
    }

    /** Set up by init: the selection mode, then the dates shown as picked. */
    inner class FluentInitializer {
        /**
         * Switching mode leaves selected as it is, so call this before withSelectedDate, whose
         * pick follows the mode in force.
         */
        fun inMode(mode: SelectionMode): FluentInitializer {
            selectionMode = mode
            refresh()
            return this
        }

        /**
         * A date outside the pickable range is ignored and nothing scrolls. In RANGE mode a second
         * call with a later date fills in the days between the two.
         */
        fun withSelectedDate(date: Date?): FluentInitializer {
            if (date != null && select(date, false)) scrollToDate(date)
            return this
        }

        /**
         * A highlighted day gets a faint accent only while it is not picked; the date is not
         * checked against the range.
         */
        fun withHighlightedDate(date: Date): FluentInitializer {
            highlighted.add(dayOf(date))
            refresh()
            return this
        }
    }

    private var locale: Locale = Locale.getDefault()
    private var timeZone: TimeZone = TimeZone.getDefault()
    /**
     * minCal is midnight of the first pickable day and maxCal is midnight of the first day past
     * the range; init sets both.
     */
    private var minCal: Calendar = Calendar.getInstance()
    private var maxCal: Calendar = Calendar.getInstance()
    /**
     * Holds the first day of each shown month, one adapter item each.
     */
    private val months = ArrayList<Calendar>()
    /**
     * SINGLE keeps one day, MULTIPLE keeps the days sorted earliest first, and RANGE keeps
     * consecutive days from the start to the end.
     */
    private val selected = ArrayList<Calendar>()
    private val highlighted = ArrayList<Calendar>()
    private var selectionMode = SelectionMode.SINGLE
    private var listener: OnDateSelectedListener? = null
    private var typeface: Typeface? = null
    private var headerTextColor = Color.GRAY
    /**
     * Gives each new cell its day text view; a cell left without one is shown empty.
     */
    private val dayViewAdapter: DayViewAdapter = DefaultDayViewAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = MonthAdapter()
    }

    /** The picked days, earliest first; in RANGE mode every day of the range. */
    val selectedDates: MutableList<Date>
        get() = selected.mapTo(ArrayList()) { it.time }

    /**
     * These overloads fill a missing time zone or locale with the device default.
     */
    fun init(minDate: Date, maxDate: Date): FluentInitializer = init(minDate, maxDate, TimeZone.getDefault(), Locale.getDefault())

    fun init(minDate: Date, maxDate: Date, locale: Locale): FluentInitializer = init(minDate, maxDate, TimeZone.getDefault(), locale)

    fun init(minDate: Date, maxDate: Date, timeZone: TimeZone): FluentInitializer = init(minDate, maxDate, timeZone, Locale.getDefault())

    fun init(minDate: Date, maxDate: Date, timeZone: TimeZone, locale: Locale): FluentInitializer {
        // Throws IllegalArgumentException unless minDate is strictly earlier. maxDate is
        // exclusive: with minDate on the 10th and maxDate on the 15th, days 10 to 14 can be
        // picked.
        require(minDate.before(maxDate)) { "minDate must be before maxDate" }
        // Must be set before the dayOf calls below, which build calendars in this zone and locale.
        this.timeZone = timeZone
        this.locale = locale
        // Each init returns the picker to SINGLE mode with no picks and no highlights.
        selectionMode = SelectionMode.SINGLE
        selected.clear()
        highlighted.clear()
        minCal = dayOf(minDate)
        maxCal = dayOf(maxDate)
        months.clear()
        // Walks month by month from the 1st of minDate's month up to the last pickable day.
        // Example: min 20 Jan and max 1 Mar give a last day at the end of February, so January and
        // February are shown; max 2 Mar would add March.
        val month = (minCal.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val lastDay = (maxCal.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
        while (!month.after(lastDay)) {
            months.add(month.clone() as Calendar)
            month.add(Calendar.MONTH, 1)
        }
        refresh()
        return FluentInitializer()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    /**
     * Applies to titles, weekday names and day numbers at the next bind; null keeps the default
     * font.
     */
    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
        refresh()
    }

    /** Colour of the weekday names above each month. */
    fun setHeaderTextColor(color: Int) {
        headerTextColor = color
        refresh()
    }

    /**
     * Truncating to midnight in the picker's zone makes any two instants of the same day give
     * equal timeInMillis.
     */
    private fun dayOf(date: Date): Calendar = Calendar.getInstance(timeZone, locale).apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * The range is half-open: minCal is included and maxCal is not.
     */
    private fun isSelectable(day: Calendar) = !day.before(minCal) && day.before(maxCal)

    /**
     * Works only for midnight values from dayOf built in the same zone.
     */
    private fun sameDay(a: Calendar, b: Calendar) = a.timeInMillis == b.timeInMillis

    /** Applies a pick as the mode says; only a user's tap is reported to the listener. */
    private fun select(date: Date, fromUser: Boolean): Boolean {
        // Returns true when the day ends up picked, and false when it is out of range or was just
        // unpicked in MULTIPLE mode.
        val day = dayOf(date)
        if (!isSelectable(day)) return false
        when (selectionMode) {
            SelectionMode.SINGLE -> {
                selected.clear()
                selected.add(day)
            }
            SelectionMode.MULTIPLE -> {
                // Tapping a day that is already picked removes it and reports an unselect;
                // returning false keeps withSelectedDate from scrolling.
                val index = selected.indexOfFirst { sameDay(it, day) }
                if (index >= 0) {
                    selected.removeAt(index)
                    refresh()
                    if (fromUser) listener?.onDateUnselected(day.time)
                    return false
                }
                selected.add(day)
                // Keeps selected earliest first, as selectedDates promises.
                selected.sortBy { it.timeInMillis }
            }
            SelectionMode.RANGE -> {
                // A tap once a range exists, or a tap before the start day, begins a new range at
                // that day. Example: start on the 10th, a tap on the 14th adds the 11th to the
                // 14th, and a later tap on the 12th leaves only the 12th.
                if (selected.size > 1 || (selected.size == 1 && day.before(selected[0]))) selected.clear()
                if (selected.size == 1) {
                    // When the tapped day is the start day itself, the loop adds nothing and the
                    // range stays a single day.
                    val next = (selected[0].clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
                    while (!next.after(day)) {
                        selected.add(next.clone() as Calendar)
                        next.add(Calendar.DAY_OF_MONTH, 1)
                    }
                } else {
                    selected.add(day)
                }
            }
        }
        refresh()
        // The listener is called after the refresh, so it already sees the new state.
        if (fromUser) listener?.onDateSelected(day.time)
        return true
    }

    private fun scrollToDate(date: Date) {
        val day = dayOf(date)
        // Matches on year and month; a date outside every shown month leaves the scroll where it
        // is.
        val index = months.indexOfFirst {
            it.get(Calendar.YEAR) == day.get(Calendar.YEAR) && it.get(Calendar.MONTH) == day.get(Calendar.MONTH)
        }
        if (index >= 0) scrollToPosition(index)
    }

    private fun refresh() {
        // Rebinds every month, so any change repaints whole grids.
        adapter?.notifyDataSetChanged()
    }

    private fun bindMonth(view: MonthView, month: Calendar) {
        view.title.text = SimpleDateFormat("MMMM yyyy", locale).apply { timeZone = this@CalendarPickerView.timeZone }.format(month.time)
        typeface?.let { view.title.typeface = it }
        val grid = view.grid
        // A recycled MonthView still holds the cells of its previous month, so they are cleared
        // first.
        grid.removeAllViews()
        val dayNames = SimpleDateFormat("EEE", locale).apply { timeZone = this@CalendarPickerView.timeZone }
        val day = (month.clone() as Calendar).apply {
            // Steps back to the first day of the week that holds the 1st. Example: weeks starting
            // Sunday (1) and the 1st on a Wednesday (4) give (4 - 1 + 7) % 7 = 3, so the grid
            // starts three days earlier, on Sunday.
            val offset = (get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
            add(Calendar.DAY_OF_MONTH, -offset)
        }
        val header = CalendarRowView(context)
        // The header names come from the first row's seven days, so they follow the locale's first
        // weekday.
        val headerDay = day.clone() as Calendar
        repeat(7) {
            header.addView(TextView(context).apply {
                text = dayNames.format(headerDay.time)
                gravity = Gravity.CENTER
                setTextColor(headerTextColor)
                this@CalendarPickerView.typeface?.let { typeface = it }
            }, cellParams())
            headerDay.add(Calendar.DAY_OF_MONTH, 1)
        }
        grid.addView(header)
        val accent = ContextCompat.getColor(context, R.color.colorAccent)
        // Adds whole weeks while the row start lies before or inside the month, and stops at the
        // first week that starts in the next month; this also holds across a year end.
        while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH) || day.before(month)) {
            val row = CalendarRowView(context)
            repeat(7) {
                row.addView(makeCell(day.clone() as Calendar, month, accent), cellParams())
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            grid.addView(row)
        }
    }

    private fun makeCell(day: Calendar, month: Calendar, accent: Int): View {
        val cell = CalendarCellView(context)
        dayViewAdapter.makeCellView(cell)
        val text = cell.dayOfMonthTextView ?: return cell
        // Days of neighbouring months take up their column but stay invisible, and they get no
        // click listener.
        if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            cell.visibility = View.INVISIBLE
            return cell
        }
        text.text = String.format(locale, "%d", day.get(Calendar.DAY_OF_MONTH))
        text.gravity = Gravity.CENTER
        typeface?.let { text.typeface = it }
        val index = selected.indexOfFirst { sameDay(it, day) }
        cell.rangeState = when {
            // Range markers show only in RANGE mode once two or more days are picked; a lone start
            // day stays NONE.
            index < 0 || selectionMode != SelectionMode.RANGE || selected.size < 2 -> RangeState.NONE
            index == 0 -> RangeState.FIRST
            index == selected.lastIndex -> RangeState.LAST
            else -> RangeState.MIDDLE
        }
        cell.isSelected = index >= 0
        val selectable = isSelectable(day)
        cell.isEnabled = selectable
        // Middle days get a translucent accent, range ends and other picked days the full accent,
        // and highlighted unpicked days a fainter one.
        when {
            cell.rangeState == RangeState.MIDDLE -> cell.setBackgroundColor(ColorUtils.setAlphaComponent(accent, 0x55))
            index >= 0 -> cell.setBackgroundColor(accent)
            highlighted.any { sameDay(it, day) } -> cell.setBackgroundColor(ColorUtils.setAlphaComponent(accent, 0x22))
        }
        text.setTextColor(
            when {
                index >= 0 && cell.rangeState != RangeState.MIDDLE -> ContextCompat.getColor(context, R.color.white)
                selectable -> ContextCompat.getColor(context, R.color.black)
                else -> ContextCompat.getColor(context, R.color.flyakeed_gray)
            }
        )
        // The cell's own calendar was cloned in bindMonth, so moving the loop's day afterwards
        // does not change what a tap picks.
        if (selectable) cell.setOnClickListener { select(day.time, true) }
        return cell
    }

    /**
     * Zero width with weight 1 splits each row equally among its seven cells.
     */
    private fun cellParams() = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

    private inner class MonthAdapter : RecyclerView.Adapter<MonthAdapter.Holder>() {
        inner class Holder(val monthView: MonthView) : RecyclerView.ViewHolder(monthView)

        // MonthView is built in code without attributes, so it creates its own title and grid.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            MonthView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

        override fun getItemCount() = months.size

        override fun onBindViewHolder(holder: Holder, position: Int) = bindMonth(holder.monthView, months[position])
    }
}
