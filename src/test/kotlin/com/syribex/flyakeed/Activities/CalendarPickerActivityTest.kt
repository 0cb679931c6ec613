/*
 * Tests CalendarPickerActivity's date rules on its own, with no server involved. open builds the
 * activity from the extras the search screens send: the departure and return as Gson-serialized
 * Calendar objects, the trip type (R or O) and the field that was tapped. cell scrolls the
 * CalendarPickerView to a day's month, idles the main looper so that month's views are bound,
 * finds the MonthView by its title and returns the visible cell with the day's number. set presses
 * the set-dates button, requires the activity to be finishing and returns its result intent. Every
 * date is counted from today, so the tests keep working as the calendar moves on.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.syribex.flyakeed.CalendarPickerView.CalendarCellView
import com.syribex.flyakeed.CalendarPickerView.CalendarPickerView
import com.syribex.flyakeed.CalendarPickerView.MonthView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The date picker's own rules: the departure and return tabs, a one-way trip's added return, the days it refuses. */
@RunWith(RobolectricTestRunner::class)
class CalendarPickerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val today: LocalDate = LocalDate.now()

    /**
     * Midnight of the day in the device's time zone, the form in which the picker hands back
     * DEPARTURE_DATE and RETURN_DATE.
     */
    private fun millis(day: LocalDate) = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    /**
     * The JSON is Gson's serialization of a Calendar with the English locale, set to that
     * midnight.
     */
    private fun calendar(day: LocalDate) = Gson().toJson(Calendar.getInstance(Locale.ENGLISH).apply { timeInMillis = millis(day) })

    /** The picker as the search screens open it: the trip's dates as JSON calendars, its type, the field tapped. */
    private fun open(departure: LocalDate, back: LocalDate, trip: String, origin: String = "DEPARTURE", extras: Intent.() -> Unit = {}): CalendarPickerActivity =
        Robolectric.buildActivity(CalendarPickerActivity::class.java, Intent(app, CalendarPickerActivity::class.java)
            .putExtra("DEPARTURE", calendar(departure)).putExtra("RETURN", calendar(back)).putExtra("FROM", "RUH").putExtra("TO", "JED")
            .putExtra("TRIP_TYPE", trip).putExtra("ORIGIN_TYPE", origin).apply(extras)).setup().get()

    /**
     * Collects the day cells depth first and does not look inside a cell once it has been found.
     */
    private fun cells(view: View): List<CalendarCellView> = when (view) {
        is CalendarCellView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun months(view: View): List<MonthView> = when (view) {
        is MonthView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { months(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The cell of [day] once its month is shown. */
    private fun cell(picker: CalendarPickerActivity, day: LocalDate): CalendarCellView {
        val view = picker.findViewById<CalendarPickerView>(R.id.calendar_view)!!
        // Scroll position is the number of months from today's month; with today in month 11 of
        // one year and the day in month 2 of the next, it is 1*12 + 2 - 11 = 3.
        view.scrollToPosition((day.year - today.year) * 12 + day.monthValue - today.monthValue)
        // Idling lets the list lay out the scrolled position, so the month's views exist before
        // they are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Several month views can be attached at once, so the wanted one is matched by its English
        // "MMMM yyyy" title.
        val month = months(view).first { it.title.text.toString() == day.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)) }
        // Only visible cells count, so a hidden cell that carries the same number is passed over.
        return cells(month).first { it.visibility == View.VISIBLE && it.dayOfMonthTextView?.text?.toString() == day.dayOfMonth.toString() }
    }

    private fun tap(picker: CalendarPickerActivity, day: LocalDate) = cell(picker, day).performClick()

    private fun text(picker: CalendarPickerActivity, id: Int) = picker.findViewById<TextView>(id)!!.text.toString()

    /** Sets the dates: what the picker hands back to the search screen. */
    private fun set(picker: CalendarPickerActivity): Intent {
        picker.findViewById<View>(R.id.btnSetDates)!!.performClick()
        // Setting the dates closes the picker; the result is read only after that.
        assertTrue(picker.isFinishing)
        return shadowOf(picker).resultIntent
    }

    @Test
    fun roundTripDepartureAfterTheReturnMovesTheReturnAndTheNextTapSetsIt() {
        // Twenty days ahead keeps every day the test taps after today and inside the picker's
        // year.
        val start = today.plusDays(20)
        val picker = open(start, start.plusDays(3), "R")
        // With the departure tab active, tapping a day after the return (start+6 against start+3)
        // moves both dates to that day.
        tap(picker, start.plusDays(6))
        assertEquals(listOf("${start.plusDays(6).dayOfMonth}", "${start.plusDays(6).dayOfMonth}"), listOf(text(picker, R.id.tvwDayDeparture), text(picker, R.id.tvwDayReturn)))

        // The next tap sets the return; the toast counts the days from 6 to 9 inclusive, which is
        // 4.
        tap(picker, start.plusDays(9))
        assertEquals("${start.plusDays(9).dayOfMonth}", text(picker, R.id.tvwDayReturn))
        assertEquals("You have selected 4 days", ShadowToast.getTextOfLatestToast())
        val result = set(picker)
        assertEquals(listOf(millis(start.plusDays(6)), millis(start.plusDays(9))), listOf(result.getLongExtra("DEPARTURE_DATE", 0), result.getLongExtra("RETURN_DATE", 0)))
        assertTrue(result.getBooleanExtra("IS_ROUNDTRIP", false))
    }

    @Test
    fun returnTabBeforeTheDepartureMovesTheDepartureBackToIt() {
        val start = today.plusDays(20)
        val picker = open(start, start.plusDays(5), "R", origin = "RETURN")
        // On the return tab, a day before the departure moves the departure back to it, so both
        // dates come out as start-2.
        tap(picker, start.minusDays(2))

        val result = set(picker)
        assertEquals(listOf(millis(start.minusDays(2)), millis(start.minusDays(2))), listOf(result.getLongExtra("DEPARTURE_DATE", 0), result.getLongExtra("RETURN_DATE", 0)))
    }

    @Test
    fun daysBeforeTodayAndBeyondAYearAreRefused() {
        val picker = open(today.plusDays(2), today.plusDays(2), "O")
        // The months shown run from today's to the one before a year from today ends; the day before today and the day a year
        // from today are in them except on the first of a month.
        for (day in listOf(today.minusDays(1), today.plusYears(1)).filter { today.dayOfMonth > 1 }) {
            assertFalse("$day", cell(picker, day).isEnabled)
            tap(picker, day)
            // Tapping a refused day leaves the departure where it was.
            assertEquals("${today.plusDays(2).dayOfMonth}", text(picker, R.id.tvwDayDeparture))
        }
        // A multi-city leg after the first cannot leave before the leg it follows.
        val leg = open(today.plusDays(10), today, "O") { putExtra("IS_MULTI_CITY", true).putExtra("POSITION", 1) }
        assertFalse(cell(leg, today.plusDays(9)).isEnabled)
        assertTrue(cell(leg, today.plusDays(11)).isEnabled)
    }

    @Test
    fun oneWayAddsAReturnAWeekLaterAndLeavingWithoutSettingKeepsItOneWay() {
        // Starts from a one-way preference, so the later true reading can only come from adding
        // the return.
        PreferencesUtil.getInstance(app).setRoundTrip(false)
        val start = today.plusDays(20)
        val picker = open(start, start, "O")
        assertFalse(picker.findViewById<View>(R.id.relReturn)!!.isShown)
        tap(picker, start.plusDays(1))
        picker.findViewById<View>(R.id.relAddReturn)!!.performClick()
        assertTrue(picker.findViewById<View>(R.id.relReturn)!!.isShown)
        // The return is placed a week after the departure as tapped: start+1 plus 7 days gives
        // start+8.
        assertEquals("${start.plusDays(8).dayOfMonth}", text(picker, R.id.tvwDayReturn))
        assertTrue(PreferencesUtil.getInstance(app).isRoundTrip())

        // Leaving with back instead of set puts the round-trip preference back to false.
        picker.onBackPressed()
        assertFalse(PreferencesUtil.getInstance(app).isRoundTrip())
    }
}
