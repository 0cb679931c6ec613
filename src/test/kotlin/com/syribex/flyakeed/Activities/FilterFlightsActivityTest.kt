/*
 * Tests FilterFlightsActivity on results from FlightResults' search helpers, backed by a
 * FlyAkeedServer that runs for the whole class. filter clicks the list's filter button, builds the
 * filter screen from the intent that was started for a result, taps the chosen cards, reads one
 * text, applies, and hands resultCode and resultIntent back to the list through receiveResult, the
 * step that the system takes in a running app. The returns tests repeat these steps by hand on the
 * inbound screen. Later visits check that a filter applied as shown keeps its price and duration
 * ranges and its cheapest count.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ui.outbound_flights.FlightResults.returnsAfter
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.friday
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.choose
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.device
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.fareFamily
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.opened
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.rows
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.search
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Filtering the results: the filter screen opened from the departures or the returns, what it leaves on the list, and the no-results state. */
@RunWith(RobolectricTestRunner::class)
class FilterFlightsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** Opens the filter from the list's button, taps [choices] there, applies it and hands the result back as the system does; the text [read] showed. */
    private fun filter(outbound: OutboundFlightsActivity, vararg choices: Int, read: Int = R.id.btnFilter): String {
        outbound.findViewById<View>(R.id.btnFilterOutbound)!!.performClick()
        // The list must have started exactly the filter screen, and its intent is reused to build
        // that screen.
        val asked = shadowOf(outbound).nextStartedActivityForResult
        assertEquals(FilterFlightsActivity::class.java.name, asked.intent.component!!.className)
        val screen = Robolectric.buildActivity(FilterFlightsActivity::class.java, asked.intent).setup().get()
        choices.forEach { screen.findViewById<View>(it)!!.performClick() }
        // The text is read before applying, so it is what the screen showed when the user pressed
        // the button.
        val button = screen.findViewById<TextView>(read)!!.text.toString()
        screen.findViewById<View>(R.id.btnFilter)!!.performClick()
        // The filter screen's result is handed back as the system would, which makes the list
        // refilter.
        shadowOf(outbound).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return button
    }

    @Test
    fun filterLeavesTheMatchingFlightsOrSaysNoneMatch() {
        device()
        val outbound = search()
        val list = outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        // The checks below expect exactly four departures before any filter.
        awaitMain("the departures") { list.adapter?.itemCount?.takeIf { it == 4 } }

        // Morning alone leaves two flights; the button counts them, and the list keeps them in
        // this order.
        assertEquals("See 2 flights", filter(outbound, R.id.cardMorning))
        assertEquals(listOf("F3105", "SV1034"), rows(list).map { it.substringBefore(' ') })

        // A fresh filter screen with afternoon and evening leaves no flight, so the error view
        // appears with the no-results text.
        filter(outbound, R.id.cardAfternoon, R.id.cardEvening)
        assertEquals(View.VISIBLE, outbound.findViewById<View>(R.id.relErrorViewDeparture)!!.visibility)
        assertEquals(outbound.getString(R.string.no_results_found), outbound.findViewById<TextView>(R.id.tvwLargeMessage)!!.text.toString())
    }

    @Test
    fun theDurationBarLeavesThePriceRangeWhole() {
        device()
        val outbound = search()
        awaitMain("the departures") { outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!.adapter?.itemCount?.takeIf { it == 4 } }
        outbound.findViewById<View>(R.id.btnFilterOutbound)!!.performClick()
        val screen = Robolectric.buildActivity(FilterFlightsActivity::class.java, shadowOf(outbound).nextStartedActivityForResult.intent).setup().get()
        // The lambda reads both price texts each time it runs, so the before and after readings
        // are separate.
        val prices = { listOf(R.id.tvwMinPrice, R.id.tvwMaxPrice).map { screen.findViewById<TextView>(it)!!.text.toString() } }
        val shown = prices()
        // the user lets go of the duration bar as it stands
        screen.findViewById<View>(R.id.crsMaxDuration)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(shown, prices())
    }

    @Test
    fun returnsAreFilteredOnTheirOwnList() {
        device()
        val (inbound, list) = returnsAfter(search(), "SV1020", plans = true, atLeast = 3)

        inbound.findViewById<View>(R.id.btnFilterInbound)!!.performClick()
        val asked = shadowOf(inbound).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(FilterFlightsActivity::class.java, asked.intent).setup().get()
        screen.findViewById<View>(R.id.cardMorning)!!.performClick()
        screen.findViewById<View>(R.id.btnFilter)!!.performClick()
        shadowOf(inbound).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // distinct folds the repeated flight numbers among the rows into one each.
        assertEquals(listOf("XY32", "SV1035"), rows(list).map { it.substringBefore(' ') }.distinct())
    }

    @Test
    fun aSecondVisitShowsTheRangesAndFlightsOfTheFirst() {
        device()
        val (inbound, _) = returnsAfter(search(), "SV1020", plans = true, atLeast = 3)
        // applied once as shown (the price and duration bars untouched), then opened again
        val visits = (1..2).map {
            inbound.findViewById<View>(R.id.btnFilterInbound)!!.performClick()
            val asked = shadowOf(inbound).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(FilterFlightsActivity::class.java, asked.intent).setup().get()
            val button = screen.findViewById<TextView>(R.id.btnFilter)!!
            val shown = listOf(R.id.tvwMinPrice, R.id.tvwMaxPrice, R.id.tvwMinDuration, R.id.tvwMaxDuration)
                .map { screen.findViewById<TextView>(it)!!.text.toString() } + button.text.replace(Regex("[1-9]\\d*"), "N") + button.isEnabled
            screen.findViewById<View>(R.id.btnFilter)!!.performClick()
            shadowOf(inbound).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            shown
        }
        // Both visits show the same ranges and an enabled button, so the first visit, applied as
        // shown, did not narrow them.
        assertEquals(List(2) { listOf("804.00 SAR", "914.00 SAR", "1h and 40m", "1h and 45m", "See N flights", true) }, visits)
    }

    @Test
    fun aFareWithHalalasStaysInsideTheRangeTakenFromIt() {
        device()
        // Thursday out, Sunday back, an adult and a child (three quarters): the cheapest, XY121 and XY122, at 896.01
        val outbound = search(to = "DMM" to "Dammam", children = 1, out = friday.minusDays(1), back = friday.plusDays(2))
        val list = outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        // Any departure count ends the wait here, unlike the fixed four of the other searches.
        awaitMain("the departures") { list.adapter?.itemCount?.takeIf { it > 0 } }
        // applied as shown, then opened again: the cheapest still counted
        assertEquals(listOf("1", "1"), (1..2).map { filter(outbound, read = R.id.tvwCheapestCount) })
    }
}
