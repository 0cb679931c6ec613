/*
 * Tests the change-request flow under Robolectric against a local FlyAkeedServer, where a booking
 * already made is moved to another flight. Each test stores the booking being changed (id, paid
 * total, change flag) in PreferencesUtil. It then has the server post a desk message, reads that
 * message back from the chat endpoint and copies its passengers into the static
 * SystemLib.lstPassengers list. Search intents from searchAndChooseOneWay are pointed at
 * BookingSummaryActivity with IS_CHANGE_REQUEST set, and awaitMain polls until pricing shows
 * before fees, labels and the server's record are checked.
 */
package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.syribex.flyakeed.R
import com.google.gson.JsonParser
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.ui.outbound_flights.FlightResults
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.daysTo
import com.syribex.flyakeed.host.friday
import com.syribex.flyakeed.host.leaveSplash
import com.syribex.flyakeed.host.searchAndChooseOneWay
import com.syribex.flyakeed.host.server
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.search_flight.SearchFlightActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A change request the support desk opened: the new flight reviewed and submitted (gds/change_flight). */
@RunWith(RobolectricTestRunner::class)
class ChangeFlightRequestTest {
    /**
     * The server is started once before all tests in the class and stopped once after them, so
     * messages and change requests from one test stay on the server for the next.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * A getter rather than a stored value, so each access asks RuntimeEnvironment for the
     * application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks already queued on the main looper, so work posted by a click has happened
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! throws when the id is not in the activity's layout, so the test fails at the lookup
     * rather than at a later comparison.
     */
    private fun BookingSummaryActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Every text the dialog shown last holds. */
    private fun dialogTexts(): List<String> {
        // Walks the tree depth-first: a TextView gives its own text, a group joins its children's
        // texts in child order, and any other view gives nothing; hidden views are included.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Returns an empty list when no dialog has been shown or it has no window, so callers
        // polling with takeIf just try again.
        return ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()
    }

    @Test
    fun newFlightChosenForTheDesksChangeRequestIsSubmittedAndTheChangeRequestKept() {
        signInSara()
        // what the chat's change-request action keeps (AkeedCareActivity.goToSearchFlightAgain) and the search screen sets
        val prefs = PreferencesUtil.getInstance(app)
        // The stored total is what the server later reports as flight_price for the change
        // request, which the last assertion checks.
        prefs.setBookingIdForChangeRequest("90002")
        prefs.setBookingTotalForChangeRequest("2140.00")
        // the travellers the desk's change-request message carries (the chat's socket host lists it)
        val id = FlyAkeedServer.agentSays("reset_change_request", "Booking 90002 can move to another flight.", mapOf("extra_data" to listOf(mapOf("from" to "JED", "to" to "CAI", "bookingid" to "90002"))))
        // Reads the chat list straight from the socket host's HTTP endpoint, with an Authorize
        // header, rather than through the app's chat screen.
        val chat = (URL("http://127.0.0.1:${FlyAkeedServer.socketPort}/api/messages").openConnection().apply { setRequestProperty("Authorize", "fa-token-1001") }).getInputStream().reader().readText()
        // Picks the message whose _id matches the id agentSays returned; first throws
        // NoSuchElementException if the server did not keep it.
        val message = JsonParser.parseString(chat).asJsonObject["data"].asJsonObject["messages"].asJsonArray.first { it.asJsonObject["_id"].asString == id }
        // Cleared first because the list is static and outlives each test; orEmpty keeps a message
        // without passengers from adding nothing but failing.
        SystemLib.lstPassengers.clear()
        SystemLib.lstPassengers.addAll(Gson().fromJson(message, MessageChat::class.java).extraData.passengers.orEmpty())
        // Set before the activity is built, so the summary is created with the change flag already
        // stored.
        prefs.setChangeRequest(true)
        // Reuses the search result intent (one way, 30 days out, two adults) but points it at the
        // summary and marks it as a change request.
        val intent = searchAndChooseOneWay("JED", "CAI", 30, adults = 2).setClass(app, BookingSummaryActivity::class.java).putExtra("IS_CHANGE_REQUEST", true)
        val summary = Robolectric.buildActivity(BookingSummaryActivity::class.java, intent).setup().get()
        // Waits until the submit bar is visible and the total holds a decimal point, the sign that
        // the price has come back and been formatted.
        awaitMain("the new flight priced") { summary.findViewById<View>(R.id.relSubmitChangeRequest)!!.takeIf { it.visibility == View.VISIBLE && summary.text(R.id.tvwTotalPrice).contains(".") } }
        summary.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        idle()
        assertEquals(summary.getString(R.string.submit_change_request), summary.text(R.id.btnSubmitChangeRequest))
        // Reads every text in the window; each expected traveller line joins type, document number
        // and document kind, one line per passenger from the desk message.
        val travellers = FlightResults.texts(summary.window.decorView)
        assertTrue(travellers.toString(), travellers.containsAll(listOf("Adult - 1000000001 (National ID)", "Adult - P1000002 (Passport)")))

        summary.findViewById<View>(R.id.btnSubmitChangeRequest)!!.performClick()
        awaitMain("the submitted dialog") { dialogTexts().takeIf { summary.getString(R.string.change_request_submitted) in it } }
        assertEquals(summary.getString(R.string.go_to_akeedcare), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnSeeDetails)!!.text.toString())
        // Asks the server directly for change request CR502 to see which price the submission
        // kept.
        val kept = server("POST", "change/request/payment_methods", "change_request_id=CR502").getAsJsonObject("data")
        assertEquals("2140.00", kept["flight_price"].asString)
    }

    /** The desk's change request for 90005 (paid 640.00) in the chat, as the app keeps it; then a one-way RUH-DXB search for Friday. */
    private fun changeOf90005ToDubaiOnFriday(): Intent {
        val prefs = PreferencesUtil.getInstance(app)
        prefs.setBookingIdForChangeRequest("90005")
        prefs.setBookingTotalForChangeRequest("640.00")
        prefs.setChangeRequest(true)
        val id = FlyAkeedServer.agentSays("reset_change_request", "Booking 90005 can move to another flight.", mapOf("extra_data" to listOf(mapOf("from" to "RUH", "to" to "DXB", "bookingid" to "90005"))))
        val chat = (URL("http://127.0.0.1:${FlyAkeedServer.socketPort}/api/messages").openConnection().apply { setRequestProperty("Authorize", "fa-token-1001") }).getInputStream().reader().readText()
        val message = JsonParser.parseString(chat).asJsonObject["data"].asJsonObject["messages"].asJsonArray.first { it.asJsonObject["_id"].asString == id }
        // The same setup as the first test, except that the preferences are stored before the desk
        // message and signing in is left to the caller.
        SystemLib.lstPassengers.clear()
        SystemLib.lstPassengers.addAll(Gson().fromJson(message, MessageChat::class.java).extraData.passengers.orEmpty())
        // daysTo(friday) puts the flight on a Friday, the day whose fares the callers' expected
        // numbers are worked from; only one adult travels.
        return searchAndChooseOneWay("RUH", "DXB", daysTo(friday), adults = 1)
    }

    @Test
    fun aChangeThatCostsMoreShowsItsFeeAboveSubmit() {
        signInSara()
        // Friday's cheapest Riyadh-Dubai fare, 828.00, is 188.00 above the 640.00 the booking cost
        val intent = changeOf90005ToDubaiOnFriday().setClass(app, BookingSummaryActivity::class.java).putExtra("IS_CHANGE_REQUEST", true)
        val summary = Robolectric.buildActivity(BookingSummaryActivity::class.java, intent).setup().get()
        awaitMain("the new flight priced") { summary.text(R.id.tvwTotalPrice).takeIf { it.contains(".") } }
        assertEquals("188.00 " + summary.getString(R.string.sar), summary.text(R.id.tvwTotalFees))
    }

    @Test
    fun aChangeInAPlanWithAnAddOnCountsThePlanInItsFee() {
        FlightResults.device()
        changeOf90005ToDubaiOnFriday()
        // The intent the helper returns is ignored; only its stored change request and passengers
        // carry over, and the results screen is opened with just the change flag, so the
        // fare-family step is exercised.
        val outbound = Robolectric.buildActivity(OutboundFlightsActivity::class.java, Intent(app, OutboundFlightsActivity::class.java).putExtra("IS_CHANGE_REQUEST", true)).setup().get()
        val departures = outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitMain("the departures") { departures.adapter?.itemCount?.takeIf { it > 0 } }
        FlightResults.choose(departures, "SV552")
        // Friday's SV552 in Economy Saver, its 936.00 fare with the plan's 120.00, is 416.00 above the 640.00 the booking cost
        assertEquals("Economy Saver 1056.00", FlightResults.fareFamily(outbound, 1)[1])
        val summary = FlightResults.opened(outbound, BookingSummaryActivity::class.java)
        awaitMain("the new flight priced") { summary.text(R.id.tvwTotalPrice).takeIf { it.contains(".") } }
        // The fee is worked from fare plus plan, 1056.00 minus 640.00 giving 416.00; from the fare
        // alone it would have been 296.00.
        assertEquals("416.00 " + summary.getString(R.string.sar), summary.text(R.id.tvwTotalFees))
    }

    @Test
    fun desksChangeRequestOnBooking90005SearchesFlightsToMadinah() {
        leaveSplash()
        signInSara()
        // what the chat's Search Flights action sends for booking 90005, Riyadh to Madinah (AkeedCareActivity.goToSearchFlightAgain)
        val intent = Intent(app, SearchFlightActivity::class.java).putExtra("IS_CHANGE_REQUEST", true).putExtra("CHANGE_REQ_FROM", "RUH")
            .putExtra("CHANGE_REQ_TO", "MED").putExtra("CHANGE_REQ_DEPDATE", "2031-05-14").putExtra("CHANGE_REQ_ADULT", 1).putExtra("CHANGE_REQ_CLASS", "E")
        // The CHANGE_REQ extras fill the search fields during setup, so the destination's full
        // city name shows without any typing.
        val search = Robolectric.buildActivity(SearchFlightActivity::class.java, intent).setup().get()
        assertEquals("Madinah", search.findViewById<TextView>(R.id.tvwCityFullTo)!!.text.toString())

        search.findViewById<View>(R.id.btnSearchFlightsChangeReq)!!.performClick()
        // the search for Madinah starts (no "Invalid country to")
        assertTrue(search.findViewById<View>(R.id.relSearching)!!.isShown)
        assertEquals("MED", search.findViewById<TextView>(R.id.tvwCityTo)!!.text.toString())
    }
}
