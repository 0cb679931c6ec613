package com.syribex.flyakeed.ui.outbound_flights

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.entities.RoundTripSearchEntity
import com.syribex.flyakeed.di.DatabaseModule
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.daysTo
import com.syribex.flyakeed.host.friday
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.ui.plan.FareFamilySelectionActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripFragment
import com.syribex.flyakeed.host.signInSara
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar

/** The user's part of the flight results screens: a round trip searched on the search screen, rows read and flights chosen as a user taps them. */
object FlightResults {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device keeps its time automatically (the results screens ask for it), and the stand-in's user is signed in unless [guest]. */
    fun device(guest: Boolean = false) {
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        com.airbnb.lottie.LottieCompositionFactory.clearCache(app) // a new process: no animation loaded yet
        if (guest) return PreferencesUtil.getInstance(app).setUserLogged(false)
        signInSara()
    }

    private fun route(code: String, city: String) = Gson().toJson(CountryRoute().apply { this.code = code; address = city; name = city; is_sub = "1" })

    private fun inDays(days: Int) = Calendar.getInstance().apply { add(Calendar.DATE, days) }.timeInMillis

    /**
     * A round trip [from] [to] (Riyadh to Jeddah unless told), [out] (unless told a Friday at least 10 days ahead; F3105 flies
     * Monday to Friday) and [back] (the Tuesday after), in [cabin], for an adult and [children]: the last search the search screen keeps, opened from the dashboard's button
     * and searched again with its own; the results screen the search screen opens.
     */
    fun search(cabin: Enums.CABINS = Enums.CABINS.ECONOMY, from: Pair<String, String> = "RUH" to "Riyadh", to: Pair<String, String> = "JED" to "Jeddah",
               children: Int = 0, out: LocalDate = friday, back: LocalDate = friday.plusDays(4)): OutboundFlightsActivity {
        val db = DatabaseModule.provideAppDatabase(app)
        runBlocking {
            db.roundTripSearchDao.saveRoundTripSearchData(RoundTripSearchEntity(countryFrom = route(from.first, from.second), countryTo = route(to.first, to.second),
                departureDate = inDays(daysTo(out)), returnDate = inDays(daysTo(back)), children = children, cabinSelected = cabin.name, corpSelected = null))
        }
        db.close()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        dashboard.binding.dashboardContent.fabSearchFlights.performClick()
        val search = opened(dashboard, SearchFlightMultiCityActivity::class.java)
        // its window shown to the user, as the system marks it (Robolectric leaves that out; the search's animation plays only then)
        search.window.decorView.parent.let { it.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(it, true) }
        val tab = awaitMain("the round trip tab") { search.supportFragmentManager.fragments.filterIsInstance<RoundTripFragment>().firstOrNull()?.takeIf { it.isResumed } }
        tab.binding.btnSearch.performClick()
        awaitMain("the search's answer") { search.isFound.takeIf { it } }
        // The screen opens at a repeat of the endless searching animation after the answer; the host stops an endless
        // animation after its second loop, which may come before the answer, where a device would still be looping.
        if (!search.binding.lottieLoading.isAnimating) search.binding.lottieLoading.playAnimation()
        val results = awaitMain("the results screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == OutboundFlightsActivity::class.java.name }
        }
        return Robolectric.buildActivity(OutboundFlightsActivity::class.java, results).setup().get()
    }

    /** The list laid out in full, so that each row has its view. */
    fun layout(list: RecyclerView): RecyclerView {
        repeat(2) {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 8000)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return list
    }

    /** Each row's flight number, price and departure time, as the list shows them. */
    fun rows(list: RecyclerView): List<String> = (0 until layout(list).adapter!!.itemCount).mapNotNull { i ->
        list.findViewHolderForAdapterPosition(i)?.itemView?.let { row ->
            listOf(R.id.tvwOutBoundId, R.id.tvwAmount, R.id.tvwTimeFrom).joinToString(" ") { row.findViewById<TextView>(it)!!.text.toString() }.trim()
        }
    }

    /** Taps the row of [flight]; the details sheet it opens, if any. */
    fun tap(list: RecyclerView, flight: String): ViewGroup? {
        val row = (0 until layout(list).adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { it.findViewById<TextView>(R.id.tvwOutBoundId)!!.text.toString() == flight }
        ShadowDialog.reset()
        row.findViewById<View>(R.id.cardFlightItem)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()?.window?.decorView as ViewGroup?
    }

    /** Taps the row of [flight] and returns the details sheet it opens. */
    fun details(list: RecyclerView, flight: String): ViewGroup = tap(list, flight)!!

    /** Forgets the screens started so far (the host keeps one list for the whole app). */
    fun forgetStarts() {
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /** Chooses [flight] in its details sheet. */
    fun choose(list: RecyclerView, flight: String) {
        details(list, flight).findViewById<View>(R.id.btnSelectFlight)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The activity [from] started next, opened, of the [screen] expected. */
    fun <T : Activity> opened(from: Activity, screen: Class<T>, forResult: Boolean = false): T {
        val intent = if (forResult) shadowOf(from).nextStartedActivityForResult.intent else shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** On the fare family screen [from] opened for a result: the plans listed (name and amount), plan [plan] chosen and booked, the result handed back to [from]. */
    fun fareFamily(from: Activity, plan: Int): List<String> {
        val asked = shadowOf(from).nextStartedActivityForResult
        assertEquals(FareFamilySelectionActivity::class.java.name, asked.intent.component!!.className)
        val fare = Robolectric.buildActivity(FareFamilySelectionActivity::class.java, asked.intent).setup().get()
        val plans = fare.findViewById<RecyclerView>(R.id.rvPlanList)!!
        awaitMain("the fare families") { plans.adapter?.itemCount?.takeIf { it > 0 } }
        layout(plans)
        val shown = (0 until plans.adapter!!.itemCount).map { i ->
            val row = plans.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(R.id.rbPlanHeader)!!.text.toString() + " " + row.findViewById<TextView>(R.id.tvAmount)!!.text
        }
        plans.findViewHolderForAdapterPosition(plan)!!.itemView.findViewById<CompoundButton>(R.id.rbPlanHeader)!!.performClick()
        fare.findViewById<View>(R.id.btnBook)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(from).receiveResult(asked.intent, shadowOf(fare).resultCode, shadowOf(fare).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return shown
    }

    /**
     * The departure [flight] chosen in the results (on its first fare family where it has [plans]), the returns that fit it
     * listed (at least [atLeast]): the return screen and its list.
     */
    fun returnsAfter(outbound: OutboundFlightsActivity, flight: String, plans: Boolean, atLeast: Int = 1): Pair<InboundFlightsActivity, RecyclerView> {
        val departures = outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitMain("the departures") { departures.adapter?.itemCount?.takeIf { it > 0 } }
        choose(departures, flight)
        if (plans) fareFamily(outbound, 0)
        val inbound = opened(outbound, InboundFlightsActivity::class.java)
        val returns = inbound.findViewById<RecyclerView>(R.id.rvwInbounds)!!
        awaitMain("the returns") { returns.adapter?.itemCount?.takeIf { it >= atLeast } }
        return inbound to returns
    }

    /** Picks the signed-in user on the passenger screen and goes on. */
    fun pickSara(selection: PassengerSelectionActivity): PassengerSelectionActivity {
        val list = selection.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        awaitMain("the passengers") { list.adapter?.itemCount?.takeIf { it >= 3 } }
        (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.findViewById<TextView>(R.id.tvwName)!!.text.contains("sara", true) }?.performClick() == true
        }
        selection.findViewById<View>(R.id.btnBookConfirmNext)!!.performClick()
        return selection
    }
}
