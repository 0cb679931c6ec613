/*
 * Tests fare-family choice for each leg of a round trip, and then PlanSelectionAdapter on its own.
 * The flow tests search through FlightResults, choose a departure and a return, and read the
 * offered plans with fareFamily(). They check which plan names are offered, their price gaps, and
 * the choices kept in PreferencesUtil. They then follow the summary's total, or the fare screen's
 * own answer when a waitlisted departure leaves no family to pair with. The adapter tests bind a
 * two-plan list into one holder through planList() and the themed context.
 */
package com.syribex.flyakeed.ui.plan

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitClock
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.choose
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.details
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.device
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.fareFamily
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.opened
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.pickSara
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.rows
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.search
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import android.app.Activity
import com.syribex.flyakeed.ui.outbound_flights.FlightResults.texts
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Choosing a fare family (gds/farefamily) for each leg of a round trip; the chosen fares kept for the booking. */
@RunWith(RobolectricTestRunner::class)
class FareFamilySelectionActivityTest {
    /**
     * Start and stop are static so the server runs once for the whole class, as JUnit 4 requires.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * A plan string ends with its amount, so "Economy Saver 1,570.00" gives 1570.0; the plan's
     * name is whatever comes before the last space.
     */
    private fun amount(plan: String) = plan.substringAfterLast(' ').replace(",", "").toDouble()

    @Test
    fun fareChosenForEachLegGoesOnToTheBookingAtItsPrice() {
        device()
        val prefs = PreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
        val outbound = search()
        val departures = outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitMain("the departures") { departures.adapter?.itemCount?.takeIf { it > 0 } }
        choose(departures, "SV1020")

        // fareFamily is called with 1 for the departure leg; below it is called with 2 for the
        // return leg.
        val plans = fareFamily(outbound, 1)
        assertEquals(listOf("Economy Light", "Economy Saver", "Economy Flex"), plans.map { it.substringBeforeLast(' ') })
        // The plans are compared by their gaps from the lightest plan, not by their absolute
        // prices.
        assertEquals(120.0, amount(plans[1]) - amount(plans[0]), 0.001)
        assertEquals(380.0, amount(plans[2]) - amount(plans[0]), 0.001)
        // The departure's kept choice is the middle plan, Economy Saver.
        assertEquals("Economy Saver", prefs.selectedDepartureFareOption!!.name)

        val inbound = opened(outbound, InboundFlightsActivity::class.java)
        val returns = inbound.findViewById<RecyclerView>(R.id.rvwInbounds)!!
        awaitMain("the returns") { returns.adapter?.itemCount?.takeIf { it > 0 } }
        // a return other than the first listed (XY32): its own fares are offered
        choose(returns, "SV1021")
        val back = fareFamily(inbound, 2)
        assertEquals(listOf("Economy Light", "Economy Saver", "Economy Flex"), back.map { it.substringBeforeLast(' ') })
        // For the return leg the last plan, Economy Flex, is kept.
        assertEquals("Economy Flex", prefs.selectedReturnFareOption!!.name)

        // the summary prices the chosen families: the two plans' amounts and the service fee (SAR 15 a traveller)
        val summary = opened(pickSara(opened(inbound, PassengerSelectionActivity::class.java)), BookingSummaryActivity::class.java)
        // The total is awaited until its text contains a dot, that is, until it shows an amount.
        val total = awaitMain("the price") { summary.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString().takeIf { it.contains(".") } }
        // For example, a Saver departure at 1,570.00 and a Flex return at 1,830.00 give 1570 +
        // 1830 + 15 = 3415.0 for the one traveller picked.
        assertEquals(amount(plans[1]) + amount(back[2]) + 15, amount(total), 0.001)
    }

    @Test
    fun aReturnAfterAFullDepartureOnTheWaitlistIsAskedForItsFaresAndGoesOn() {
        device()
        // Jeddah to Riyadh: the departure SV1035 is full every day
        val outbound = search(from = "JED" to "Jeddah", to = "RUH" to "Riyadh")
        val departures = outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitMain("the departures") { departures.adapter?.itemCount?.takeIf { it > 0 } }
        // The full departure SV1035 is joined from its details sheet through the waitlist button,
        // since it cannot be chosen.
        details(departures, "SV1035").findViewById<View>(R.id.btnJoinWaitList)!!.performClick()
        // The waitlist's Next button is awaited with awaitClock until it is shown, then pressed.
        awaitClock("the waitlist's next") { outbound.findViewById<View>(R.id.btnUnavailableNext)!!.takeIf { it.isShown } }.performClick()
        val inbound = opened(outbound, InboundFlightsActivity::class.java)
        val returns = inbound.findViewById<RecyclerView>(R.id.rvwInbounds)!!
        // Waits until a return row starting with SV1020 is listed.
        awaitMain("the returns") { rows(returns).takeIf { r -> r.any { it.startsWith("SV1020") } } }
        choose(returns, "SV1020")
        // the chosen return's families are asked for; none pairs with a departure family (the departure waits), so the screen says so and goes on
        val asked = shadowOf(inbound).nextStartedActivityForResult
        // The fare screen is built with the intent the returns screen asked with, so it gets the
        // chosen return's details.
        val fare = Robolectric.buildActivity(FareFamilySelectionActivity::class.java, asked.intent).setup().get()
        awaitMain("the fare screen's answer") { fare.isFinishing.takeIf { it } }
        // Even with no options, the screen finishes with RESULT_OK, so the booking can go on.
        assertEquals(Activity.RESULT_OK, shadowOf(fare).resultCode)
        assertTrue(texts(fare.window.decorView).contains("No options available in Fare Family"))
    }

    /**
     * This is a getter, so every use builds a new wrapper of the application with AppTheme, which
     * both inflation and the colour lookup need.
     */
    private val themed get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** Two plans, the second chosen and with no seat selection, in a plan list; the rows the user picks are kept. */
    private fun planList(picked: MutableList<Int>): Pair<ArrayList<SampleModel>, PlanSelectionAdapter> {
        // Each plan differs only in its chosen flag and its name; the price and the other details
        // are the same for both.
        val plan = { chosen: Boolean, type: String -> SampleModel(chosen, type, "450.00", null, null, "7 kg", null, "23 kg", null, "Refundable", null, "Changeable", null) }
        val plans = arrayListOf(plan(false, "Economy Light"), plan(true, "Economy Saver"))
        // The listener records every position it is told about, so an empty list means no
        // selection was reported.
        return plans to PlanSelectionAdapter(themed, plans, object : PlanSelectionListner {
            override fun onPlanSelection(selection: Boolean, position: Int) { picked.add(position) }
        })
    }

    @Test
    fun aPlanRowScrolledOntoTheChosenPlanLeavesTheChoiceAsItIs() {
        val picked = ArrayList<Int>()
        val (plans, adapter) = planList(picked)
        // A FrameLayout parent built on the themed context is enough for the holder to inflate.
        val holder = adapter.onCreateViewHolder(FrameLayout(themed), 0)
        adapter.onBindViewHolder(holder, 0)
        // Binding the chosen plan into the holder just used for position 0 is the case of a row
        // scrolled onto the chosen plan.
        adapter.onBindViewHolder(holder, 1)
        // Both selection flags stay as they were built, and the listener was never called.
        assertEquals(listOf(false, true, emptyList<Int>()), listOf(plans[0].selection, plans[1].selection, picked))
    }

    @Test
    fun aPlanWithNoSeatSelectionIsWrittenInTheFaresGrey() {
        val (_, adapter) = planList(ArrayList())
        val holder = adapter.onCreateViewHolder(FrameLayout(themed), 0)
        adapter.onBindViewHolder(holder, 1)
        // Only the holder bound at position 1 is checked; its seat text must use the
        // fare_family_icon_grey colour.
        assertEquals(themed.getColor(R.color.fare_family_icon_grey), holder.tvSeat.currentTextColor)
    }
}
