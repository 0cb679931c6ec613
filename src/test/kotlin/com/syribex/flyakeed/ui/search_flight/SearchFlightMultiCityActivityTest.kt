package com.syribex.flyakeed.ui.search_flight

import com.syribex.flyakeed.host.awaitClock
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.CalendarPickerActivity
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.CalendarPickerView.CalendarCellView
import com.syribex.flyakeed.CalendarPickerView.CalendarPickerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.leaveSplash
import com.syribex.flyakeed.host.monday
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.country_search.CountrySearchActivity
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import com.syribex.flyakeed.ui.search_flight.fragments.multi_city.MultiCityFragment
import com.syribex.flyakeed.ui.search_flight.fragments.one_way.OneWayFragment
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripFragment
import com.syribex.flyakeed.utils.PreferencesUtil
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
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** Flight search from the dashboard's button: round trip, one way and multi-city, each ending on the flights the server found. */
@RunWith(RobolectricTestRunner::class)
class SearchFlightMultiCityActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** As the splash leaves the app for the dashboard, the user signed in. */
    private fun signIn() {
        leaveSplash()
        val user = Gson().fromJson("""{"userid":"1001","first_name":"sara","last_name":"alharbi","token":"fa-token-1001",
            "userProfile":{"data":{"first_name":"sara","last_name":"alharbi","currency":"SAR","phone_country":"+966","phone_number":"500000001","wallets":{"total":"0.00"}}}}""",
            LoginOtpResponse.User::class.java)
        FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
    }


    /** The user's pause between two taps. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Opens the activity as the system does, its window shown to the user (Robolectric leaves the window manager's app-visible mark out). */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get().also {
            val root = it.window.decorView.parent
            root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(root, true)
        }

    /** The [screen] the app starts next, opened. */
    private fun <T : Activity> next(screen: Class<T>): T = screen.cast(open(awaitClock(screen.simpleName) {
        generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == screen.name }
    }))

    /** The start for a result that [activity] asked of the [screen]. */
    private fun asked(activity: Activity, screen: Class<*>) = generateSequence { shadowOf(activity).nextStartedActivityForResult }
        .last { it.intent.component?.className == screen.name }

    /** From the dashboard's search button, as a signed-in user opens it. */
    private fun searchScreen(): SearchFlightMultiCityActivity {
        signIn()
        val dashboard = open(Intent(app, DashboardActivity::class.java)) as DashboardActivity
        dashboard.binding.dashboardContent.fabSearchFlights.performClick()
        return next(SearchFlightMultiCityActivity::class.java)
    }

    /** Types into the airport search and taps the row whose code is [code]. */
    private fun pick(picker: CountrySearchActivity, typed: String, code: String) {
        picker.findViewById<TextView>(R.id.txtSearchRoutes)!!.text = typed
        val list = picker.findViewById<RecyclerView>(R.id.rvwRoutes)!!
        awaitClock("$code in the list") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvwRouteCode)?.text?.toString() == code }
        }.findViewById<View>(R.id.relAirport)!!.performClick()
    }

    /**
     * [view] as it stands once the list holding it (if any) has laid out its latest rows, as it has by the time a user taps: from
     * an update of the list until its next layout a row's position is unknown (NO_POSITION), and a changed row may be drawn anew.
     */
    private fun settled(view: View): View {
        val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } ?: return view
        val list = row.parent as RecyclerView
        val position = list.getChildViewHolder(row).layoutPosition
        return awaitClock("the list to settle") {
            list.takeIf { !it.hasPendingAdapterUpdates() && it.itemAnimator?.isRunning != true }?.findViewHolderForAdapterPosition(position)
                ?.takeIf { it.bindingAdapterPosition == position }?.itemView?.findViewById<View>(view.id)
        }
    }

    /** Picks the route on the airport screen that a tap on [from] opened; [from] is looked up once the app is paused, as the user sees it then. */
    private fun route(from: () -> View, origin: Pair<String, String>, destination: Pair<String, String>) {
        pause()
        settled(from()).performClick()
        val picker = next(CountrySearchActivity::class.java)
        pick(picker, origin.first, origin.second)
        pick(picker, destination.first, destination.second)
        awaitClock("the airport screen to close") { picker.takeIf { it.isFinishing } }
        pause()
    }

    /** Taps the days on the calendar that a tap on [field] (looked up once the app is paused) opened and sets them. */
    private fun dates(search: SearchFlightMultiCityActivity, field: () -> View, vararg days: LocalDate) {
        pause()
        settled(field()).performClick()
        val asked = asked(search, CalendarPickerActivity::class.java)
        val calendar = open(asked.intent) as CalendarPickerActivity
        val picker = calendar.findViewById<CalendarPickerView>(R.id.calendar_view)!!
        for (day in days) {
            val date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant())
            picker.scrollToPosition(((day.year - LocalDate.now().year) * 12 + day.monthValue - LocalDate.now().monthValue))
            awaitClock("day $day") { cells(picker).firstOrNull { it.isEnabled && it.visibility == View.VISIBLE && it.dayOfMonthTextView?.text?.toString() == day.dayOfMonth.toString() } }
                .performClick()
            assertTrue(picker.selectedDates.contains(date))
        }
        calendar.findViewById<View>(R.id.btnSetDates)!!.performClick()
        shadowOf(search).receiveResult(asked.intent, shadowOf(calendar).resultCode, shadowOf(calendar).resultIntent)
        pause()
    }

    private fun cells(view: View): List<CalendarCellView> = when (view) {
        is CalendarCellView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Sets the travellers in the picker dialog the tap on [field] opened. */
    private fun travellers(field: View, adults: Int, children: Int = 0) {
        field.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<NumberPicker>(R.id.npAdult)!!.value = adults
        dialog.findViewById<NumberPicker>(R.id.npChild)!!.value = children
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        pause()
    }

    /** The texts shown in a view and its children. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private lateinit var shown: OutboundFlightsActivity

    /** Searches, then waits for the results screen to list the flights: each row's texts. */
    private fun results(search: Button): List<List<String>> {
        search.performClick()
        val results = next(OutboundFlightsActivity::class.java).also { shown = it }
        val list = results.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitClock("the flights") { list.adapter?.itemCount?.takeIf { it > 0 } }
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            awaitClock("row $i") { list.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) } }
        }
    }

    /** The trip type's tab once the pager shows it. */
    private inline fun <reified T : Fragment> tab(search: SearchFlightMultiCityActivity): T =
        awaitClock(T::class.java.simpleName) { search.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed } }

    private fun session() = FlyAkeedServer.flightSearch(PreferencesUtil.getInstance(app).sessionId)!!

    /** Waits until [view] reads [text]: the app writes what was picked through its database, on Room's own thread, and shows it once it comes back. */
    private fun awaitText(what: String, view: () -> TextView?, text: (String) -> Boolean) = awaitClock(what) { view()?.text?.toString()?.takeIf(text) }

    @Test
    fun roundTripListsTheFlightsFoundForTheRouteDatesAndTravellers() {
        val search = searchScreen()
        val fragment = tab<RoundTripFragment>(search)
        route({ fragment.binding.relFrom }, "riy" to "RUH", "jed" to "JED")
        awaitText("RUH", { fragment.binding.tvwFrom }) { it == "RUH" }
        awaitText("JED", { fragment.binding.tvwTo }) { it == "JED" }
        dates(search, { fragment.binding.relDepart }, monday, monday.plusDays(2))
        awaitText("the return day", { fragment.binding.tvwDayReturn }) { it == monday.plusDays(2).dayOfMonth.toString() }
        travellers(fragment.binding.relAdult, 2)
        awaitClock("two adults") { fragment.viewModel.adultSelected.takeIf { it == 2 } }
        fragment.binding.relBusiness.performClick()
        awaitClock("business class") { fragment.viewModel.cabinSelected.takeIf { it == "B" } }

        val rows = results(fragment.binding.btnSearch)

        assertEquals(mapOf("from" to "RUH", "to" to "JED", "trip_type" to "R", "date" to "$monday", "ret_date" to "${monday.plusDays(2)}", "adult" to "2", "cabin[]" to "B"),
            session().filterKeys { it in setOf("from", "to", "trip_type", "date", "ret_date", "adult", "cabin[]") })
        // Business class for two: SV1020 or SV1034 out, the cheapest return (SV1021, 2 x 1,320) included.
        assertEquals(listOf("SV1020", "SV1034"), rows.map { row -> row.first { it.matches(Regex("[A-Z0-9]{2}\\d+")) } })
        assertTrue(rows[0].contains("5,340.00"))
        // The date strip prices the days around the departure from gds/flexible_dates: the searched Monday at the same fare.
        assertTrue(texts(shown.window.decorView).contains("SAR 5,340.00"))
    }

    @Test
    fun oneWayListsTheFlightsOfTheDayWithTheirStops() {
        val search = searchScreen()
        search.binding.btnOneWay.performClick()
        val fragment = tab<OneWayFragment>(search)
        route({ fragment.binding.relFrom }, "riy" to "RUH", "cai" to "CAI")
        awaitText("CAI", { fragment.binding.tvwTo }) { it == "CAI" }
        dates(search, { fragment.binding.relDepart }, monday)
        awaitText("the day", { fragment.binding.tvwDayDeparture }) { it == monday.dayOfMonth.toString() }
        travellers(fragment.binding.relAdult, 1, children = 1)
        awaitClock("the child") { fragment.viewModel.childSelected.takeIf { it == 1 } }

        val rows = results(fragment.binding.btnSearch)

        // Economy for an adult and a child (three quarters of the fare): the direct flight; the one by Jeddah under its stops' row.
        assertTrue(rows[0].containsAll(listOf("MS680", "1,732.50", "2h and 40m Nonstop")))
        assertEquals(listOf("Show 1 flights with stops"), rows[1])
        assertEquals(mapOf("from" to "RUH", "to" to "CAI", "trip_type" to "O", "date" to "$monday", "adult" to "1", "child" to "1", "cabin[]" to "E"),
            session().filterKeys { it in setOf("from", "to", "trip_type", "date", "ret_date", "adult", "child", "cabin[]") })
    }

    @Test
    fun multiCitySearchesEveryLegAndListsTheItineraries() {
        val search = searchScreen()
        search.binding.btnMultiCity.performClick()
        val fragment = tab<MultiCityFragment>(search)
        val legs = fragment.binding.recyclerView
        fun leg(i: Int) = awaitClock("leg $i") { legs.scrollToPosition(i); legs.findViewHolderForAdapterPosition(i)?.itemView }
        fragment.binding.cardAddFlight.performClick()
        awaitClock("a third leg") { legs.adapter!!.itemCount.takeIf { it == 3 } }
        pause()
        leg(2).findViewById<View>(R.id.btnRemove)!!.performClick()
        awaitClock("two legs again") { legs.adapter!!.itemCount.takeIf { it == 2 } }

        // each pick rewrites the legs as last read back, so the next waits until the one before shows
        route({ leg(0).findViewById(R.id.relFrom)!! }, "riy" to "RUH", "jed" to "JED")
        awaitText("JED", { leg(0).findViewById(R.id.tvwTo) }) { it == "JED" }
        dates(search, { leg(0).findViewById(R.id.relDate)!! }, monday)
        awaitText("the first day", { leg(0).findViewById(R.id.tvwDate) }) { it.startsWith("${monday.dayOfMonth} ") }
        route({ leg(1).findViewById(R.id.relFrom)!! }, "jed" to "JED", "cai" to "CAI")
        awaitText("CAI", { leg(1).findViewById(R.id.tvwTo) }) { it == "CAI" }
        dates(search, { leg(1).findViewById(R.id.relDate)!! }, monday.plusDays(2))
        awaitText("the second day", { leg(1).findViewById(R.id.tvwDate) }) { it.startsWith("${monday.plusDays(2).dayOfMonth} ") }

        val rows = results(fragment.binding.btnSearch)

        // Each itinerary flies both legs, listed by departure: Riyadh-Jeddah by SV1020, XY31 or SV1034, then SV305 to Cairo (the only flight on a Wednesday).
        assertEquals(listOf("SV1020", "XY31", "SV1034"), rows.map { row -> row.first { it.matches(Regex("[A-Z0-9]{2}\\d+")) } })
        assertEquals(mapOf("trip_type" to "M", "from[0]" to "RUH", "to[0]" to "JED", "date[0]" to "$monday", "from[1]" to "JED", "to[1]" to "CAI", "date[1]" to "${monday.plusDays(2)}"),
            session().filterKeys { it.startsWith("from") || it.startsWith("to") || it.startsWith("date") || it == "trip_type" })
    }

    @Test
    fun searchWithoutAnOriginIsRefusedAndARouteWithoutFlightsEndsOnNoFlights() {
        val search = searchScreen()
        val fragment = tab<RoundTripFragment>(search)
        fragment.binding.btnSearch.performClick()
        awaitClock("the missing origin") { texts(search.window.decorView).firstOrNull { it == "Invalid country from" } }
        assertEquals(View.GONE, search.binding.relSearching.visibility)

        route({ fragment.binding.relFrom }, "dam" to "DMM", "cai" to "CAI")
        awaitText("CAI", { fragment.binding.tvwTo }) { it == "CAI" }
        dates(search, { fragment.binding.relDepart }, monday, monday.plusDays(2))
        awaitText("the return day", { fragment.binding.tvwDayReturn }) { it == monday.plusDays(2).dayOfMonth.toString() }
        fragment.binding.btnSearch.performClick()

        awaitClock("no flights") { texts(search.window.decorView).firstOrNull { it == "No available flight options were found" } }
        assertEquals("No flights found", search.binding.tvwSearchingFlightsLabel.text.toString())
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == OutboundFlightsActivity::class.java.name })
    }
}
