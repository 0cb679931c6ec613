/*
 * Drives the waitlist screens under Robolectric against a FlyAkeedServer that all tests in the
 * class share, then checks both what the screens show and what the server stored. Most tests start
 * from waitlistSummary, which searches, joins the full return SV1035 on the waitlist, picks sara
 * and opens the booking summary. bookedWalletFirst builds on that summary and stops at the success
 * dialog, so the two top-up tests differ only in which of its buttons they press. lastBooking
 * reads a booking back by taking the largest id on the dashboard, so whichever test booked most
 * recently decides what it returns. The preferences tests skip the search and seed PreferencesUtil
 * directly before opening the preferences screen.
 */
package com.syribex.flyakeed.ui.booking_summary

import com.syribex.flyakeed.ui.outbound_flights.FlightResults.pickSara
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.returnsAfter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitClock
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.server
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.choose
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.details
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.device
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.fareFamily
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.opened
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.rows
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.search
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.texts
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import org.junit.AfterClass
import org.junit.Assert.assertNull
import java.util.Calendar
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.PreferencesUtil
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Joining a waitlist: a full flight of the results booked to wait (gds/book wait=1) within a max price; or, when a
 * day has no flights, the preferences and travellers posted as a waitlist request (POST booking).
 */
@RunWith(RobolectricTestRunner::class)
class WaitlistBookingTest {
    /**
     * The server starts once before the first test and stops after the last, so bookings made by
     * one test are still on the server for the tests that follow.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * Ten rounds, each moving the main looper's clock 100 ms and then sleeping 50 ms of real time,
     * so that both scheduled main-thread work and background replies get a chance to land.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /** A round trip out on SV1020 with its full return SV1035 joined on the waitlist; sara picked; the summary it opens. */
    private fun waitlistSummary(): BookingSummaryActivity {
        device()
        signInSara()
        // Destructures into the inbound screen and its list of returns, found after the outbound
        // SV1020 was chosen.
        val (inbound, returns) = returnsAfter(search(), "SV1020", plans = true, atLeast = 3)
        details(returns, "SV1035").findViewById<View>(R.id.btnJoinWaitList)!!.performClick()
        // Lets the join click take effect before Next is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        inbound.findViewById<View>(R.id.btnUnavailableNext)!!.performClick()
        // The passenger selection is opened from the inbound screen, sara is picked on it, and the
        // summary is the screen that selection opens.
        return opened(pickSara(opened(inbound, PassengerSelectionActivity::class.java)), BookingSummaryActivity::class.java)
    }

    @Test
    fun fullDepartureJoinedOnTheWaitlistGoesOnToEveryReturn() {
        device()
        val outbound = search()
        val departures = outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitMain("the departures") { departures.adapter?.itemCount?.takeIf { it > 0 } }
        // F3105 is the full departure, so its details offer the waitlist.
        details(departures, "F3105").findViewById<View>(R.id.btnJoinWaitList)!!.performClick()
        // Only rows that have a bound view holder are searched; first throws if F3105's row is not
        // bound.
        val row = (0 until departures.adapter!!.itemCount).mapNotNull { departures.findViewHolderForAdapterPosition(it)?.itemView }
            .first { it.findViewById<TextView>(R.id.tvwOutBoundId)!!.text.toString() == "F3105" }
        assertEquals(outbound.getString(R.string.added_to_waitlist), row.findViewById<TextView>(R.id.tvwWaitingLabel)!!.text.toString())

        // Next is only pressed once the waitlist's Next button is actually shown.
        awaitClock("the waitlist's next") { outbound.findViewById<View>(R.id.btnUnavailableNext)!!.takeIf { it.isShown } }.performClick()
        val inbound = opened(outbound, InboundFlightsActivity::class.java)
        // Choosing an unavailable departure is recorded as a flag in the app's preferences, which
        // the inbound screen goes on from.
        assertTrue(PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).isOutboundUnavailable)
        // with no departure to fit, every return is listed: SV1021, XY32 and the full SV1035
        val returns = inbound.findViewById<RecyclerView>(R.id.rvwInbounds)!!
        // Each row's first word is taken as its flight number; the check ignores order and any
        // additional flights.
        awaitMain("the returns") { rows(returns).map { it.substringBefore(' ') }.distinct().takeIf { it.containsAll(listOf("SV1021", "XY32", "SV1035")) } }
    }

    @Test
    fun fullReturnOnTheSummaryReadsItsFlightNumber() {
        val summary = waitlistSummary()
        // The first row of the table of unavailable returns; awaited because the table fills after
        // the summary opens.
        val row = awaitMain("the return's row") { summary.findViewById<android.widget.TableLayout>(R.id.tblReturnUnavailable)!!.getChildAt(0) }
        assertEquals("SV1035", row.findViewById<TextView>(R.id.tvwFlightNo)!!.text.toString())
    }

    /** The booking the server holds last. */
    private fun lastBooking() = server("GET", "booking/" + server("GET", "dashboard").getAsJsonArray("upcoming").map { it.asJsonObject["bookingid"].asString }.maxOf { it })
        .getAsJsonObject("data").getAsJsonObject("bookingDetail")

    @Test
    fun fullReturnJoinedOnTheWaitlistIsBookedToWaitWithinItsMaxPrice() {
        val summary = waitlistSummary()
        // Gives the summary time to load its fees before they are checked.
        idle()
        // once the booking fee is in, "Finishing up" is gone: the terms, the payment types and the max price can be used
        awaitMain("the booking fee") { summary.findViewById<View>(R.id.tvwConfirmationFeesLabel)!!.takeIf { it.isShown } }
        // All three controls must be both enabled and shown.
        assertTrue(listOf(R.id.btnTermsAndCondition, R.id.cbCreditCard, R.id.txtMaxBudget).all { summary.findViewById<View>(it)!!.run { isEnabled && isShown } })
        // a blank max price waits at any price; the total is the max price a ticket times the travellers
        assertEquals(summary.getString(R.string.any_price), summary.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString())
        summary.findViewById<EditText>(R.id.txtMaxBudget)!!.setText("900")
        // With one traveller (sara), a max price of 900 is shown as 900 × 1 = "900.00".
        assertEquals("900.00", summary.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString())
        summary.findViewById<EditText>(R.id.txtCvc)!!.setText("123")
        summary.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        idle()
        // For a waitlist booking the Book button reads wait_and_book rather than an ordinary
        // booking label.
        assertEquals(summary.getString(R.string.wait_and_book), summary.findViewById<TextView>(R.id.btnBook)!!.text.toString())
        summary.findViewById<View>(R.id.btnBook)!!.performClick()
        // Waits until the most recent dialog's texts include booking_submitted.
        awaitMain("the submitted request") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }?.takeIf { summary.getString(R.string.booking_submitted) in it } }
        val booking = lastBooking()
        // The server stores the typed 900 as "900.00", the card as gateway "cc", and the round
        // trip RUH–JED as "return".
        assertEquals(listOf("waiting", "900.00", "cc", "RUH", "JED", "return"),
            listOf("status", "max_price", "payment_gateway", "from", "to", "one_or_ret").map { booking[it].asString })
        // The card charged is the server's card 7001.
        assertEquals("7001", booking["purchase_card"].asJsonObject["credit_cardid"].asString)

        // the dashboard lists the request
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(summary, DashboardActivity::class.java)).setup().get()
        val rows = dashboard.findViewById<RecyclerView>(R.id.rvwBookings)!!
        // The expected row count comes from the server, so bookings left by earlier tests are
        // counted as well.
        val upcoming = server("GET", "dashboard").getAsJsonArray("upcoming").size()
        awaitMain("the upcoming bookings") { rows.adapter?.itemCount?.takeIf { it == upcoming } }
        // Each position is scrolled to and idled so that its holder is bound before its four
        // fields are read.
        val shown = (0 until upcoming).map { i ->
            rows.scrollToPosition(i)
            idle()
            listOf(R.id.tvwCityFrom, R.id.tvwCityTo, R.id.tvwStatus, R.id.tvwFlightPrice).joinToString(" ") { rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(it)!!.text.toString() }
        }
        // Any single row may match; the list of rows is used as the failure message.
        assertTrue(shown.toString(), "RUH JED Waiting 900.00 SAR" in shown)
    }

    @Test
    fun fullReturnJoinedOnTheWaitlistIsTheReturnItsDetailsList() {
        val summary = waitlistSummary()
        idle()
        summary.findViewById<EditText>(R.id.txtCvc)!!.setText("123")
        summary.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        idle()
        summary.findViewById<View>(R.id.btnBook)!!.performClick()
        // The dialog is kept because its See-details button is pressed next.
        val dialog = awaitMain("the submitted request") { ShadowDialog.getLatestDialog()?.takeIf { summary.getString(R.string.booking_submitted) in texts(it.window!!.decorView) } }
        dialog.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        // Pops started activities until one is BookingDetailsActivity; first throws if the queue
        // runs out without one.
        val started = generateSequence { shadowOf(summary).nextStartedActivity }.first { it.component!!.className.endsWith(".BookingDetailsActivity") }
        val details = Robolectric.buildActivity(com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity::class.java, started).setup().get()
        val flights = awaitMain("the flights") { details.findViewById<TextView>(R.id.tvwFlights)!!.text.toString().takeIf { it.isNotEmpty() } }
        // The route and the flight number are separated by two spaces.
        assertTrue(flights, "RUH - JED  SV1020" in flights && "JED - RUH  SV1035" in flights)
    }

    /** The waitlist booked wallet-first with a max price (900) above the wallet (250): the success dialog's top-up offer. */
    private fun bookedWalletFirst(): Pair<BookingSummaryActivity, android.app.Dialog> {
        val summary = waitlistSummary()
        idle()
        summary.findViewById<EditText>(R.id.txtMaxBudget)!!.setText("900")
        // Waits for the wallet switch to be shown before ticking it.
        awaitMain("the wallet option") { summary.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchUseWalletFirst)!!.takeIf { it.isShown } }.isChecked = true
        idle()
        // the wallet alone, short of the budget, books nothing: the card the switch unticked is ticked again
        summary.findViewById<View>(R.id.cbCreditCard)!!.performClick()
        idle()
        summary.findViewById<EditText>(R.id.txtCvc)!!.setText("123")
        summary.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        idle()
        summary.findViewById<View>(R.id.btnBook)!!.performClick()
        // Because the 900 budget is above the wallet, the success dialog offers a top-up.
        val dialog = awaitMain("the top-up offer") { ShadowDialog.getLatestDialog()?.takeIf { summary.getString(R.string.budget_is_higer_topup_msg) in texts(it.window!!.decorView) } }
        // The dialog reuses its See-details button as the top-up button.
        assertEquals(summary.getString(R.string.topup_wallet), dialog.findViewById<TextView>(R.id.btnSeeDetails)!!.text.toString())
        // Paying with both the card and the wallet is stored as gateway "cc,wallet".
        assertEquals(listOf("waiting", "900.00", "cc,wallet"), listOf("status", "max_price", "payment_gateway").map { lastBooking()[it].asString })
        return summary to dialog
    }

    @Test
    fun walletShortOfTheMaxPriceIsToppedUpFirst() {
        val (summary, dialog) = bookedWalletFirst()
        dialog.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        // Top-up opens TransferToWalletActivity and finishes the summary.
        assertEquals(com.syribex.flyakeed.Activities.TransferToWalletActivity::class.java.name, shadowOf(summary).nextStartedActivity.component!!.className)
        assertTrue(summary.isFinishing)
    }

    @Test
    fun topUpLaterOpensTheBookingDetails() {
        val (summary, dialog) = bookedWalletFirst()
        dialog.findViewById<View>(R.id.relTopupLater)!!.performClick()
        // Pops started activities until one whose class name ends with BookingDetailsActivity.
        val details = generateSequence { shadowOf(summary).nextStartedActivity }.first { it.component!!.className.endsWith("BookingDetailsActivity") }
        // The details open on the booking just made.
        assertEquals(lastBooking()["bookingid"].asString, details.getStringExtra("BOOKING_ID"))
    }

    /** The preferences screen as the search opens it when a day has no flights (RUH to JED, one adult, one way). */
    private fun preferences(): com.syribex.flyakeed.Activities.QuickPreferenceActivity {
        signInSara()
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesUtil.getInstance(app)
        // Each field of the route is set to the airport code itself.
        fun route(code: String) = CountryRoute().apply { this.code = code; address = code; name = code; is_sub = "1"; country = "Saudi Arabia" }
        prefs.setCountryRouteFrom(route("RUH"))
        prefs.setCountryRouteTo(route("JED"))
        // Departure is ten days from now.
        prefs.saveDepartureDateInMillis(Calendar.getInstance().apply { add(Calendar.DATE, 10) }.timeInMillis)
        prefs.saveNumOfAdults(1)
        prefs.setRoundTrip(false)
        // The NO_FLIGHTS_FOUND extra is what opens the screen in its waitlist form.
        return Robolectric.buildActivity(com.syribex.flyakeed.Activities.QuickPreferenceActivity::class.java,
            Intent(app, com.syribex.flyakeed.Activities.QuickPreferenceActivity::class.java).putExtra("NO_FLIGHTS_FOUND", true)).setup().get()
    }

    @Test
    fun preferencesWithAnAirlineOfTheRouteAndTheTravellersAreAWaitlistRequest() {
        val quick = preferences()
        // In this form Next reads join_wait_list.
        assertEquals(quick.getString(R.string.join_wait_list), quick.findViewById<TextView>(R.id.btnNextPreferences)!!.text.toString())
        val airlines = quick.findViewById<android.widget.LinearLayout>(R.id.tblAirlinesQuickBook)!!
        awaitMain("the route's airlines (airport/airline_list)") { airlines.takeIf { it.childCount > 0 } }
        assertEquals("the three airlines flying RUH to JED", 3, airlines.childCount)
        // the route's airlines start chosen; all unticked: refused, nothing opened
        val chosen = { (0 until airlines.childCount).map { airlines.getChildAt(it) }.filter { it.findViewById<View>(R.id.imgCheckedAirline)!!.visibility == View.VISIBLE } }
        // Clicks each airline that starts ticked, leaving none chosen.
        chosen().forEach { it.findViewById<View>(R.id.relAirlineDetails)!!.performClick() }
        quick.findViewById<EditText>(R.id.txtMaxBudget)!!.setText("700")
        quick.findViewById<View>(R.id.btnNextPreferences)!!.performClick()
        assertTrue(texts(quick.window.decorView).contains(quick.getString(R.string.no_airlines_selected)))
        // peek leaves the queue unchanged, so a null result means nothing was started.
        assertNull(shadowOf(quick).peekNextStartedActivity())

        // Ticks only the first of the route's airlines.
        airlines.getChildAt(0).findViewById<View>(R.id.relAirlineDetails)!!.performClick()
        quick.findViewById<View>(R.id.btnNextPreferences)!!.performClick()
        // nextStartedActivity removes the intent from the queue.
        val next = shadowOf(quick).nextStartedActivity
        assertEquals(PassengerSelectionActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("IS_WAITLIST", false))
        val sent = com.google.gson.JsonParser.parseString(next.getStringExtra("WAITLIST_PREFS")).asJsonObject
        // The preferences are sent as JSON keyed by the intent_ string values; the chosen airline
        // arrives as "SV,".
        assertEquals(listOf("700", "SV,"), listOf(R.string.intent_maxbudget, R.string.intent_airlineSelected).map { sent[quick.getString(it)].asString })

        // sara picked: the request is posted with the preferences (POST booking) and opens in its details
        val selection = pickSara(Robolectric.buildActivity(PassengerSelectionActivity::class.java, next).setup().get())
        // Waits until the posted request leads the selection to start a screen.
        awaitMain("the posted request") { shadowOf(selection).peekNextStartedActivity() }
        val details = opened(selection, com.syribex.flyakeed.ui.booking_details.QuickBookingDetailsActivity::class.java)
        // Both the preferences screen and the passenger selection finish.
        assertTrue(quick.isFinishing && selection.isFinishing)
        val booking = lastBooking()
        // The budget 700 is stored as "700.00" and the total as "0", because no flight has been
        // priced yet.
        assertEquals(listOf("waiting", "700.00", "RUH", "JED", "oneway", "0"),
            listOf("status", "max_price", "from", "to", "one_or_ret", "total").map { booking[it].asString })
        // The server keys the preferred airlines by code; only SV was chosen.
        assertEquals(setOf("SV"), booking["preferred_airline"].asJsonObject.keySet())
        assertEquals(booking["bookingid"].asString, details.intent.getStringExtra("BOOKING_ID"))
        // The budget field fills asynchronously, so the test waits until it reads 700.
        awaitMain("the request's budget") { details.findViewById<EditText>(R.id.txtMaxBudget)!!.text.toString().takeIf { it == "700" } }
        // of the route's three airlines, the one chosen (the first) is ticked
        val rows = details.findViewById<android.widget.LinearLayout>(R.id.tblAirlinesQuickBook)!!.let { t -> (0 until t.childCount).map { t.getChildAt(it) } }
        // Only the first row is ticked, matching the single airline chosen.
        assertEquals(listOf(true, false, false), rows.map { it.findViewById<View>(R.id.imgCheckedAirline)!!.visibility == View.VISIBLE })
    }
}
