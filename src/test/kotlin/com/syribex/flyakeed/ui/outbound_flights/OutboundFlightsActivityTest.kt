/*
 * Tests the departure list of the outbound flights screen under Robolectric, against a
 * FlyAkeedServer that runs once for the whole class. Each test first calls device() and search()
 * from FlightResults to reach an OutboundFlightsActivity. It then waits through departures() for
 * the list to fill and reads its rows with rows(), as strings whose first word is the flight
 * number. The tests check three things: the chosen flight's details sheet carrying the choice on
 * to InboundFlightsActivity, the order of the rows and which flight cannot be chosen, and a second
 * search started from the date strip.
 */
package com.syribex.flyakeed.ui.outbound_flights

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.details
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.device
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.opened
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.rows
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.search
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.texts
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import java.util.Calendar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Choosing the departure: the list the search found, a flight's details and its airports, the choice handed on to the returns. */
@RunWith(RobolectricTestRunner::class)
class OutboundFlightsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * Returns the departures list once its adapter holds at least one row; takeIf yields null
     * while the adapter is missing or empty, and the `!!` fails the test if the layout has no
     * rvwDepartures.
     */
    private fun departures(outbound: OutboundFlightsActivity): RecyclerView {
        val list = outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitMain("the departures") { list.adapter?.itemCount?.takeIf { it > 0 } }
        return list
    }

    @Test
    fun departureChosenInItsDetailsGoesOnToTheReturns() {
        device()
        val outbound = search(Enums.CABINS.FIRST_CLASS)
        val list = departures(outbound)
        // A first-class search lists a single departure, so exactly one row is expected, and its
        // text is cut at the first space to get the flight number.
        assertEquals(listOf("SV1034"), rows(list).map { it.substringBefore(' ') })
        assertEquals("Departure to Jeddah", outbound.findViewById<TextView>(R.id.tvwOutboundTitle)!!.text.toString())

        val sheet = details(list, "SV1034")
        // Waits until the sheet's texts hold both airport names before Select is pressed, so the
        // choice is made on a fully loaded sheet.
        awaitMain("the airports' names (airport/details)") { texts(sheet).takeIf { "King Khalid International" in it && "King Abdulaziz International" in it } }
        sheet.findViewById<View>(R.id.btnSelectFlight)!!.performClick()

        val inbound = opened(outbound, InboundFlightsActivity::class.java)
        // The choice is checked twice: in the stored selectedRender preference and on the returns
        // screen's departure label.
        assertEquals("SV1034", PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).selectedRender!!.completeFlightNumber)
        assertEquals("SV1034", inbound.findViewById<TextView>(R.id.tvwDepartureFlightNumber)!!.text.toString())
    }

    @Test
    fun departuresAreListedByTimeAndAFullFlightCannotBeChosen() {
        device()
        val list = departures(search())
        val shown = rows(list)
        // The rows are expected in this exact order, and the full flight F3105 sits among the
        // others rather than at the end.
        assertEquals(listOf("SV1020", "XY31", "F3105", "SV1034"), shown.map { it.substringBefore(' ') })
        // Only rows whose text after the flight number contains a dot carry a fare, and their last
        // word is the time, so three times come back for four rows; F3105 is left out.
        assertEquals(listOf("07:00", "10:30", "20:45"), shown.filter { it.substringAfter(' ').contains('.') }.map { it.substringAfterLast(' ') })
        // The second word of a row is its price; for example, a row "SV1020 1,250.00 … 07:00"
        // gives 1250.0 once the comma is removed.
        val price = { flight: String -> shown.first { it.startsWith(flight) }.split(' ')[1].replace(",", "").toDouble() }
        assertTrue("the dearer fare costs more", price("SV1020") > price("XY31"))
        // The full flight's row is just its flight number, with no fare or time after it.
        assertEquals("F3105", shown[2])
        assertEquals("a full flight's details offer no choosing it", View.GONE, details(list, "F3105").findViewById<View>(R.id.btnSelectFlight)!!.visibility)
    }

    @Test
    fun anotherDayOnTheDateStripSearchesThatDayAgain() {
        device()
        val outbound = search()
        val list = departures(outbound)
        val prefs = PreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
        val first = prefs.sessionId
        // The screen is expected to hold exactly one FlexibleDatesFragment; single() fails if it
        // holds none or more.
        val strip = outbound.supportFragmentManager.fragments.filterIsInstance<FlexibleDatesFragment>().single()
        val later = strip.requireView().findViewById<View>(R.id.cardFlexibleDate3)!!
        // The third date card carries its day as a Calendar tag, and that tag is what the new
        // search's date is checked against.
        val day = (later.tag as Calendar).time
        later.performClick()
        Thread.sleep(1000) // the answer comes back while the list slides out

        // A new search shows up as a changed sessionId; takeIf yields null while the old one is
        // still stored.
        val again = awaitMain("the search of that day") { prefs.sessionId.takeIf { it != first } }
        // The server has recorded the search under the new session, and its date must be that
        // card's day in the API format.
        assertEquals(SystemLib.apiDateFormatter.format(day), FlyAkeedServer.flightSearch(again)!!["date"])
        assertEquals(SystemLib.dateFormatter5_en.format(day), outbound.findViewById<TextView>(R.id.tvwFlexiDateLabel)!!.text.toString())
        awaitMain("the day's departures") { rows(list).map { it.substringBefore(' ') }.takeIf { it.containsAll(listOf("SV1020", "XY31", "SV1034")) } }
        // the list slid out for the search is back once the slide-out's time is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the day's departures are shown", list.isShown)
    }
}
