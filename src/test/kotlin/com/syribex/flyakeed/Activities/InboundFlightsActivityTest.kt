/*
 * Tests the return-flight list shown after a departure is chosen, using the FlightResults helpers
 * to search, pick the departure and open InboundFlightsActivity against the fake server. Each test
 * first calls device() to set up the user, signed in or guest, then gets the activity and its list
 * from returns() or returnsAfter. choose() and details() act on a row by its flight number.
 * Outcomes are read from the next started activity, from the text on screen, and from the selected
 * flights that PreferencesUtil stores.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ui.outbound_flights.FlightResults.returnsAfter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.choose
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.details
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.device
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.fareFamily
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.forgetStarts
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.opened
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.rows
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.search
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.texts
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import java.time.Duration
import java.util.Calendar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Choosing the return: the returns that fit the chosen departure (gds/anchored_search), the choice handed on to the passengers or to the login. */
@RunWith(RobolectricTestRunner::class)
class InboundFlightsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * This is a getter, so each read fetches the PreferencesUtil instance afresh instead of
     * keeping one created before the test set up its user.
     */
    private val prefs get() = PreferencesUtil.getInstance(RuntimeEnvironment.getApplication())

    /** The first-class departure SV1034 chosen (one fare family: no fare screen), its returns listed. */
    private fun returns(): Pair<InboundFlightsActivity, RecyclerView> {
        // Searches first class, then picks SV1034 before the returns screen opens.
        return returnsAfter(search(Enums.CABINS.FIRST_CLASS), "SV1034", plans = false)
    }

    @Test
    fun returnChosenInItsDetailsGoesOnToThePassengers() {
        // device() has to run before returns(), because the user it sets up decides where choosing
        // a return leads.
        device()
        val (inbound, list) = returns()
        assertEquals("Return to Riyadh", inbound.findViewById<TextView>(R.id.tvwInboundTitle)!!.text.toString())
        val shown = rows(list)
        // Each row's text starts with its flight number, so the part before the first space names
        // the flight. distinct() folds several rows of one flight into one entry.
        assertEquals(listOf("SV1035"), shown.map { it.substringBefore(' ') }.distinct())
        // The first row's own text is the assertion message, so a failure shows what the row held.
        assertTrue(shown[0], shown[0].endsWith("22:00"))

        choose(list, "SV1035")
        opened(inbound, PassengerSelectionActivity::class.java)
        assertEquals("SV1035", prefs.selectedInbound!!.completeFlightNumber)
        // The stored return carries the chosen departure, whose flight ID must be filled.
        assertTrue(prefs.selectedInbound!!.outBound!!.flightID!!.isNotEmpty())
    }

    @Test
    fun guestChoosingAReturnIsAskedToLogIn() {
        device(guest = true)
        val (inbound, list) = returns()
        choose(list, "SV1035")
        // A guest goes to the login screen instead of the passengers.
        assertEquals(LoginOtpActivity::class.java.name, shadowOf(inbound).nextStartedActivity.component!!.className)
    }

    @Test
    fun returnCannotBeChosenWhileAFullOneWaitsOnTheWaitingList() {
        device()
        val (inbound, list) = returnsAfter(search(), "SV1020", plans = true, atLeast = 3)
        // SV1020 has three distinct returns, listed in this order.
        assertEquals(listOf("SV1021", "XY32", "SV1035"), rows(list).map { it.substringBefore(' ') }.distinct())

        // Joining the waiting list from SV1035's details puts that return on hold before a
        // different one is chosen.
        details(list, "SV1035").findViewById<View>(R.id.btnJoinWaitList)!!.performClick()
        // Called so that the null check below concerns only what choosing XY32 does.
        forgetStarts()
        choose(list, "XY32")
        // The warning is searched for among all texts under the window's decor view, not only the
        // activity's layout.
        assertTrue(texts(inbound.window.decorView).contains(inbound.getString(R.string.unselect_return_first)))
        assertNull(shadowOf(inbound).nextStartedActivity)
        // Nothing was stored either, so the earlier choice stays blocked.
        assertNull(prefs.selectedInbound)
    }

    @Test
    fun anotherDayOnTheReturnsDateStripListsThatDaysReturns() {
        device()
        val (inbound, list) = returns()
        // The session ID before the date change; a different ID later shows that a new search ran.
        val first = prefs.sessionId
        // single() fails if the date strip fragment is missing or present twice. The third card's
        // tag holds its day as a Calendar.
        val later = inbound.supportFragmentManager.fragments.filterIsInstance<FlexibleDatesFragment>().single().requireView().findViewById<View>(R.id.cardFlexibleDate3)!!
        later.performClick()
        Thread.sleep(1000) // the answer comes back while the list slides out

        val again = awaitMain("the search of that day") { prefs.sessionId.takeIf { it != first } }
        // The day tapped must be the ret_date of the new search, formatted with the app's API date
        // formatter.
        assertEquals(SystemLib.apiDateFormatter.format((later.tag as Calendar).time), FlyAkeedServer.flightSearch(again)!!["ret_date"])
        // the list slid out for the search is back once the slide-out's time is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the day's returns are shown", list.isShown)
        // the chosen departure is found again among the day's flights, with that day's returns
        val day = java.text.SimpleDateFormat("ddMMyy", java.util.Locale.ENGLISH).format((later.tag as Calendar).time)
        awaitMain("the day's returns") { prefs.selectedRender?.inBounds?.firstOrNull()?.depDate?.takeIf { it == day } }
        // The departure stays SV1034 after the new day's search.
        assertEquals("SV1034", prefs.selectedRender!!.completeFlightNumber)
        // The error view stays hidden when the day has returns.
        assertEquals(View.GONE, inbound.findViewById<View>(R.id.relErrorViewReturn)!!.visibility)
    }
}
