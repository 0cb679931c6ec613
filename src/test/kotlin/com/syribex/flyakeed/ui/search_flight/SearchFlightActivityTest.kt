/*
 * Reaches the search screen with a search already decided: a dynamic link handed to the dashboard,
 * a tapped OneSignal push, or a last search stored by the app. Each case follows on to the results
 * screen, its date strip or the waitlist preferences, against a local FlyAkeedServer. open builds
 * an activity and marks its window visible and its enter animation ended. next drains
 * Robolectric's queue of started activities for the last start of one screen and opens it, so
 * screens chain on the intents the app itself fires. The server's record of a search, found by the
 * session id in preferences, is compared with what the screens show.
 */
package com.syribex.flyakeed.ui.search_flight

import android.app.Activity
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.syribex.flyakeed.Activities.QuickPreferenceActivity
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.host.leaveSplash
import com.syribex.flyakeed.host.monday
import com.syribex.flyakeed.host.searchAndChooseOneWay
import com.syribex.flyakeed.host.awaitClock
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.common.view_holder.FlightSelectionOutboundViewHolder
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import com.syribex.flyakeed.utils.OneSignalUtil
import com.syribex.flyakeed.utils.PreferencesUtil
import org.json.JSONObject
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

/** The search screen reached with a search already in hand: a dynamic link, a push, the waitlist preferences. */
@RunWith(RobolectricTestRunner::class)
class SearchFlightActivityTest {
    /**
     * The server lives for the whole class; tests tell its records apart only by session id.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    /** As the splash leaves the app for the signed-in dashboard. */
    private fun signIn() {
        // The splash is left first, then the user is signed in, so the dashboard opens signed in.
        leaveSplash()
        signInSara()
    }


    /** Opens the activity as the system does: shown to the user, its enter animation ended. */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get().also {
            // The view root's dispatchAppVisibility and Activity's dispatchEnterAnimationComplete
            // are not reachable from the test, so both are called through reflection on the built
            // activity.
            val root = it.window.decorView.parent
            root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(root, true)
            Activity::class.java.getMethod("dispatchEnterAnimationComplete").invoke(it)
        }

    /**
     * awaitClock retries until a matching start is queued; the queue is drained to its end and the
     * last matching start kept, so earlier starts of the same screen are dropped, and the cast
     * fails if the component names another class.
     */
    private fun <T : Activity> next(screen: Class<T>): T = screen.cast(open(awaitClock(screen.simpleName) {
        generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == screen.name }
    }))

    /**
     * Texts of shown TextViews only, depth first; a hidden branch is skipped whole.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The !! makes a missing id fail at once instead of comparing against null.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** The push as OneSignal hands it to the handler the app set at its start, when the user taps it. */
    private fun tapPush(additionalData: JSONObject) {
        // Initialising through the app's own utility sets the opened handler that the push is then
        // delivered to.
        OneSignalUtil.getInstance(app).initializeOneSignal()
        // The notification JSON carries the push's fields under payload.additionalData, where the
        // handler reads them.
        val notification = JSONObject().put("payload", JSONObject().put("body", "Flights to search").put("additionalData", additionalData))
        OneSignal.openedHandler.notificationOpened(OneSignal.OSNotificationOpenedResult(OSNotification(notification)))
    }

    /**
     * The !! fails the test when the server holds no record for the stored session id.
     */
    private fun session() = FlyAkeedServer.flightSearch(PreferencesUtil.getInstance(app).sessionId)!!

    @Test
    fun dynamicLinkOfCodeSixSearchesTheLinkedTripAndListsItsFlights() {
        signIn()
        // her last search on the search screen was a multi-city one
        PreferencesUtil.getInstance(app).setFlightTicketType(Enums.FLIGHT_TYPE.MULTI_CITY)
        // A code 6 link: a round trip Riyadh–Jeddah leaving on monday and back two days later, for
        // two adults in economy.
        val link = Uri.parse("https://flyakeed.page.link/search?code=6&from=RUH&to=JED&type=R&dep_date=$monday&ret_date=${monday.plusDays(2)}" +
            "&cabin=E&currency=SAR&adult=2&child=0&infant=0")
        // The link goes to the dashboard as the intent's data; the search screen and the results
        // screen are then started by the app itself.
        open(Intent(app, DashboardActivity::class.java).setData(link))
        val search = next(SearchFlightActivity::class.java)
        assertEquals(listOf("RUH", "JED"), listOf(text(search, R.id.tvwFrom), text(search, R.id.tvwTo)))
        assertEquals("2", text(search, R.id.tvwAdultQty))

        // The results screen follows without any tap on search, so a code 6 link searches straight
        // away.
        val results = next(OutboundFlightsActivity::class.java)
        val list = results.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitClock("the flights") { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Scrolling to row 0 makes it laid out and bound, so its view holder can be found.
        list.scrollToPosition(0)
        val first = awaitClock("the first row") { list.findViewHolderForAdapterPosition(0)?.itemView?.let { texts(it) } }
        // Two adults, the cheapest round trip first: SV1020 out, XY32 back (2 x (420 + 300)).
        assertTrue(first.toString(), first.containsAll(listOf("SV1020", "1,440.00")))
        assertTrue("a round trip's row, not a multi-city bundle", list.findViewHolderForAdapterPosition(0) is FlightSelectionOutboundViewHolder)
        // The server's record matches the link field for field, with the link's type R sent as
        // trip_type and cabin E as cabin[].
        assertEquals(mapOf("from" to "RUH", "to" to "JED", "trip_type" to "R", "date" to "$monday", "ret_date" to "${monday.plusDays(2)}", "adult" to "2", "cabin[]" to "E"),
            session().filterKeys { it in setOf("from", "to", "trip_type", "date", "ret_date", "adult", "cabin[]") })
    }

    @Test
    fun dynamicLinkOfCodeOnePrefillsTheTripWithoutSearching() {
        signIn()
        open(Intent(app, DashboardActivity::class.java).setData(Uri.parse("https://flyakeed.page.link/search?code=1&from=JED&to=CAI&type=R&dep_date=$monday" +
            "&ret_date=${monday.plusDays(4)}&cabin=B&currency=SAR&adult=1&child=1&infant=0")))
        val search = next(SearchFlightActivity::class.java)

        // A code 1 link with one adult and one child, back four days later: the fields show its
        // codes, the days of month and the counts.
        assertEquals(listOf("JED", "CAI", "${monday.dayOfMonth}", "${monday.plusDays(4).dayOfMonth}", "1", "1"), listOf(R.id.tvwFrom, R.id.tvwTo,
            R.id.tvwDayDeparture, R.id.tvwDayReturn, R.id.tvwAdultQty, R.id.tvwChildQty).map { text(search, it) })
        // Ten steps of 200 ms advance the clock two seconds, time enough for a delayed search to
        // have started.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        assertEquals(View.GONE, search.findViewById<View>(R.id.relSearching)!!.visibility)
        // No session id is stored, so no search reached the server.
        assertEquals("", PreferencesUtil.getInstance(app).sessionId)
    }

    @Test
    fun dynamicLinkWithoutDatesPrefillsTheTripOnToday() {
        signIn()
        // The link has no dep_date or ret_date.
        open(Intent(app, DashboardActivity::class.java).setData(Uri.parse("https://flyakeed.page.link/search?code=1&from=JED&to=CAI&type=R&cabin=E&currency=SAR&adult=1&child=0&infant=0")))
        val search = next(SearchFlightActivity::class.java)
        // With no date given, the departure shows today's day of month.
        assertEquals("${LocalDate.now().dayOfMonth}", text(search, R.id.tvwDayDeparture))
    }

    @Test
    fun waitlistPushPrefillsTheSearchAndNoFlightsOpenTheWaitlistPreferences() {
        signIn()
        // A fa_feeling_lucky push: Dubai to Dammam one way on monday, first class sent as a JSON
        // array as the cabin field.
        tapPush(JSONObject().put("type", "fa_feeling_lucky").put("from", "DXB").put("to", "DMM").put("trip_type", "O").put("date", "$monday")
            .put("cabin", org.json.JSONArray().put("F")).put("adult", "1").put("child", "0").put("infant", "0"))
        val search = next(SearchFlightActivity::class.java)
        assertEquals(listOf("DXB", "DMM"), listOf(text(search, R.id.tvwFrom), text(search, R.id.tvwTo)))
        assertEquals(monday.dayOfMonth.toString(), text(search, R.id.tvwDayDeparture))
        // Prefilled only: no search is running until the user taps search.
        assertEquals(View.GONE, search.findViewById<View>(R.id.relSearching)!!.visibility)

        // First class from Dubai to Dammam: the only flight flies economy.
        search.findViewById<Button>(R.id.btnSearch)!!.performClick()
        // Waits until the screen shows its no-flights message, after which the waitlist button is
        // tapped.
        awaitClock("no flights") { texts(search.window.decorView).firstOrNull { it == "No available flight options were found" } }
        search.findViewById<Button>(R.id.btnWaitlist)!!.performClick()

        val preferences = next(QuickPreferenceActivity::class.java)
        // The preferences screen opened from the waitlist shows its no-result warning and names
        // its button for joining the waitlist.
        assertTrue(preferences.findViewById<View>(R.id.relNoResultWarning)!!.isShown)
        assertEquals(app.getString(R.string.join_wait_list), text(preferences, R.id.btnNextPreferences))
        val airlines = preferences.findViewById<ViewGroup>(R.id.tblAirlinesQuickBook)!!
        // The airlines table fills asynchronously, so it is awaited until non-empty; only Saudia
        // serves the route.
        assertEquals(listOf("Saudia"), awaitClock("the route's airlines") {
            (0 until airlines.childCount).map { airlines.getChildAt(it).findViewById<TextView>(R.id.tvwAirlineName)!!.text.toString() }.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun searchPagePushOpensTheSearchScreenOnTheLastSearch() {
        signIn()
        // Her last search, as the search screen stored it: Riyadh to Cairo one way in ten days, for two adults.
        searchAndChooseOneWay("RUH", "CAI", inDays = 10, adults = 2)
        // A search_page push carries no route, so the screen falls back on the stored last search.
        tapPush(JSONObject().put("type", "search_page"))

        val search = next(SearchFlightActivity::class.java)
        assertEquals("Search flights", text(search, R.id.tvwTitleMain))
        assertEquals(listOf("RUH", "CAI"), listOf(text(search, R.id.tvwFrom), text(search, R.id.tvwTo)))
        assertEquals(LocalDate.now().plusDays(10).dayOfMonth.toString(), text(search, R.id.tvwDayDeparture))
        assertEquals("2", text(search, R.id.tvwAdultQty))
        // Searched again as it stands: one way, as last time.
        val last = PreferencesUtil.getInstance(app).sessionId
        search.findViewById<Button>(R.id.btnSearch)!!.performClick()
        // The search is done once the stored session id differs from the one before the tap.
        awaitClock("the new search") { PreferencesUtil.getInstance(app).sessionId.takeIf { it != last } }
        // ret_date is among the filtered keys but not in the expected map, so this also checks the
        // server got no return date.
        assertEquals(mapOf("from" to "RUH", "to" to "CAI", "trip_type" to "O", "date" to "${LocalDate.now().plusDays(10)}", "adult" to "2"),
            session().filterKeys { it in setOf("from", "to", "trip_type", "date", "ret_date", "adult") })
    }

    /** The results that a search link for RUH-JED leaving today (trip [type], back on [ret]) opens, signed in. */
    private fun resultsOfTodaysLink(type: String, ret: LocalDate): OutboundFlightsActivity {
        signIn()
        // A code 6 link leaving today, so the results screen follows straight after the search
        // screen.
        open(Intent(app, DashboardActivity::class.java).setData(Uri.parse("https://flyakeed.page.link/search?code=6&from=RUH&to=JED&type=$type" +
            "&dep_date=${LocalDate.now()}&ret_date=$ret&cabin=E&currency=SAR&adult=1&child=0&infant=0")))
        // The search screen has to be opened before the results start is looked for, since next
        // drains the queue and drops what it does not return.
        next(SearchFlightActivity::class.java)
        return next(OutboundFlightsActivity::class.java)
    }

    @Test
    fun dateStripOfASearchForTodayOffersNoEarlierDay() {
        val today = LocalDate.now()
        // A one-way search; the return date passed is not used for type O.
        val results = resultsOfTodaysLink("O", today)
        val strip = awaitClock("the date strip") { results.supportFragmentManager.fragments.filterIsInstance<FlexibleDatesFragment>().firstOrNull()?.view }
        // The strip's five cards and prices are indexed 0 to 4, with the searched day at index 2.
        fun card(i: Int) = strip.findViewById<View>(listOf(R.id.cardFlexibleDate, R.id.cardFlexibleDate1, R.id.cardFlexibleDate2, R.id.cardFlexibleDate3, R.id.cardFlexibleDate4)[i])!!
        fun price(i: Int) = strip.findViewById<TextView>(listOf(R.id.tvwFlexiblePrice, R.id.tvwFlexiblePrice1, R.id.tvwFlexiblePrice2, R.id.tvwFlexiblePrice3, R.id.tvwFlexiblePrice4)[i])!!.text.toString()
        // Dates on the strip are formatted as day and short month in English, for example 05 Mar.
        val day = java.time.format.DateTimeFormatter.ofPattern("dd MMM", java.util.Locale.ENGLISH)

        // The two days before today are shown without a price and cannot be tapped; today is in the middle, the next days priced.
        assertEquals(listOf("", ""), listOf(price(0), price(1)))
        assertTrue(listOf(0, 1).none { card(it).hasOnClickListeners() })
        assertEquals(today.format(day), strip.findViewById<TextView>(R.id.tvwFlexibleDate2)!!.text.toString())
        assertTrue(listOf(2, 3, 4).all { price(it).contains("SAR") })
        // Tapping an earlier day starts no search: the session id stays the same.
        val search = PreferencesUtil.getInstance(app).sessionId
        card(0).performClick()
        assertEquals(search, PreferencesUtil.getInstance(app).sessionId)
    }

    @Test
    fun dateStripOfARoundTripLeavingTodayHoldsFiveDaysWithTheSearchedDayInTheMiddle() {
        val today = LocalDate.now()
        // Round trip leaving today and back in six days, so a departure two days later still
        // leaves before the return.
        val results = resultsOfTodaysLink("R", today.plusDays(6))
        val day = java.time.format.DateTimeFormatter.ofPattern("dd MMM", java.util.Locale.ENGLISH)
        val dates = listOf(R.id.tvwFlexibleDate, R.id.tvwFlexibleDate1, R.id.tvwFlexibleDate2, R.id.tvwFlexibleDate3, R.id.tvwFlexibleDate4)
        // lastOrNull keeps the newest strip whose middle card reads centre, since after a tap more
        // than one FlexibleDatesFragment can be present.
        fun strip(centre: LocalDate) = awaitClock("the date strip of $centre") { results.supportFragmentManager.fragments.filterIsInstance<FlexibleDatesFragment>()
            .mapNotNull { it.view }.lastOrNull { it.findViewById<TextView>(R.id.tvwFlexibleDate2)!!.text.toString() == centre.format(day) } }

        // Today in the middle, the next two days after it; the day after tomorrow, tapped, is searched and stands in the middle in turn.
        val first = strip(today)
        // Cards 2 to 4 read today, tomorrow and the day after; the two before today are not
        // checked here.
        assertEquals((0L..2L).map { today.plusDays(it).format(day) }, dates.drop(2).map { first.findViewById<TextView>(it)!!.text.toString() })
        // Card 4 is the day after tomorrow.
        first.findViewById<View>(R.id.cardFlexibleDate4)!!.performClick()
        val again = strip(today.plusDays(2))
        // With that day in the middle, all five cards read today to today plus four.
        assertEquals((0L..4L).map { today.plusDays(it).format(day) }, dates.map { again.findViewById<TextView>(it)!!.text.toString() })
        // The server's last search for the session moves to the tapped day.
        awaitClock("the search of that day") { session()["date"].takeIf { it == "${today.plusDays(2)}" } }
    }

    @Test
    fun dateStripDaysWithNoFlightsReadTheirOwnDates() {
        val today = LocalDate.now()
        // Back on the day it leaves, so no later departure fits inside the trip.
        val results = resultsOfTodaysLink("R", today)
        val day = java.time.format.DateTimeFormatter.ofPattern("dd MMM", java.util.Locale.ENGLISH)
        val strip = awaitClock("the date strip") { results.supportFragmentManager.fragments.filterIsInstance<FlexibleDatesFragment>().firstOrNull()?.view }
        // back today: no round trip leaves after its return, so the two days after today have no flights, and still read as those days
        assertEquals((0L..2L).map { today.plusDays(it).format(day) },
            listOf(R.id.tvwFlexibleDate2, R.id.tvwFlexibleDate3, R.id.tvwFlexibleDate4).map { strip.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun searchScreenWithoutALastSearchOffersTheNearestAirportAsOrigin() {
        signIn()
        // No last search is stored, so the screen asks whether to use the nearest airport.
        tapPush(JSONObject().put("type", "search_page"))
        val search = next(SearchFlightActivity::class.java)
        val question = ShadowDialog.getLatestDialog()!!
        assertEquals(app.getString(R.string.would_you_like_get_near_airport), question.findViewById<TextView>(R.id.tvwDialogMessage)!!.text.toString())
        // The device is in Riyadh.
        val location = shadowOf(search.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // Coordinates in Riyadh on the network provider, enabled first so the app can read its
        // last known location.
        location.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 24.71; longitude = 46.68 })

        question.findViewById<View>(R.id.btnPositive)!!.performClick()
        // The positive answer asks for the coarse location permission rather than reading the
        // location at once.
        val asked = shadowOf(search).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
        // The permission is granted and the result delivered by hand, since Robolectric does not
        // answer the request itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertEquals("RUH", awaitClock("the nearest airport") { text(search, R.id.tvwFrom).takeIf { it == "RUH" } })
        // The nearest routes are kept in order of distance, Riyadh first and Dammam next.
        assertEquals(listOf("RUH", "DMM"), PreferencesUtil.getInstance(app).savedNearestRoutesList.map { it.code })
    }
}
