/*
 * Exercises CalendarPickerView's range and single selection on fixed days, where day(n) counts n
 * days from one set midnight, so the results never depend on today's date.
 */
package com.syribex.flyakeed.CalendarPickerView

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalendarPickerViewTest {

    /**
     * Fixing the time to midnight with milliseconds cleared makes equal offsets compare equal as
     * Date; add rolls over month ends, so day(60) falls two months later.
     */
    private fun day(offset: Int): Date = Calendar.getInstance().apply {
        set(2030, Calendar.JANUARY, 10, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
        add(Calendar.DAY_OF_MONTH, offset)
    }.time

    @Test
    fun rangeModeSpansTheDaysAndOutOfBoundsDatesAreRefused() {
        val picker = CalendarPickerView(RuntimeEnvironment.getApplication(), null)
        val init = picker.init(day(0), day(60)).inMode(CalendarPickerView.SelectionMode.RANGE)

        init.withSelectedDate(day(2)).withSelectedDate(day(5))
        // Two picks in range mode select every day between them, both ends included; picking day 2
        // and then day 5 gives four dates.
        assertEquals((2..5).map { day(it) }, picker.selectedDates)

        // A third pick starts a new range; a day before the start does too.
        init.withSelectedDate(day(7)).withSelectedDate(day(6))
        // The third pick starts a new range at day 7, and day 6, being earlier, restarts it again.
        assertEquals(listOf(day(6)), picker.selectedDates)

        init.withSelectedDate(day(60)).withSelectedDate(day(-1))
        // Both picks are refused and day 6 stays selected: day(-1) falls before the start, and the
        // refusal of day(60) shows the init's end bound is excluded.
        assertEquals(listOf(day(6)), picker.selectedDates)

        // In single mode a pick replaces the whole selection with that one day.
        init.inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(day(9))
        assertEquals(listOf(day(9)), picker.selectedDates)
    }
}
