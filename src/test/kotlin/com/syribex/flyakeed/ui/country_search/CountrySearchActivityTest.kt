package com.syribex.flyakeed.ui.country_search

import com.syribex.flyakeed.host.awaitClock
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Adapters.CountryListAdapter
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripFragment
import com.syribex.flyakeed.utils.LoadRoutesUtil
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
import java.time.Duration

/** Picking an airport beside the typed search: the user's recent destinations, the airports near the device. */
@RunWith(RobolectricTestRunner::class)
class CountrySearchActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** As the splash leaves the app: the routes and the excluded airports (GET airport/exclude) loaded, the user signed in. */
    private fun signIn() {
        LoadRoutesUtil.getInstance(app).apply { loadRoutes(); loadSectionIndexingMap(); getExcludedAirports(); loadAirlineJsonList() }
        awaitClock("the excluded airports", 10) { LoadRoutesUtil.getInstance(app).excludedAirportCodeList.takeIf { it.isNotEmpty() } }
        signInSara()
    }

    private fun <T : Activity> next(screen: Class<T>): T = Robolectric.buildActivity(screen, awaitClock(screen.simpleName, 10) {
        generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == screen.name }
    }).setup().get()

    /** The airport screen as the round trip's origin field opens it, from the dashboard's search button. */
    private fun picker(): CountrySearchActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        val bookings = dashboard.findViewById<RecyclerView>(R.id.rvwBookings)!!
        awaitClock("the bookings", 10) { bookings.adapter?.itemCount?.takeIf { it > 0 } }
        dashboard.binding.dashboardContent.fabSearchFlights.performClick()
        val search = next(SearchFlightMultiCityActivity::class.java)
        awaitClock("the round trip", 10) { search.supportFragmentManager.fragments.filterIsInstance<RoundTripFragment>().firstOrNull()?.takeIf { it.isResumed } }
            .binding.relFrom.performClick()
        return next(CountrySearchActivity::class.java)
    }

    @Test
    fun aFirstVisitNamesBothUnchosenSidesAndHintsTheSearch() {
        signIn()
        val activity = picker()
        // Nothing chosen yet: each side reads as the code writes an unchosen one, FROM / TO over "City or airline".
        fun shown(id: Int) = activity.findViewById<TextView>(id)!!.let { (it.transformationMethod?.getTransformation(it.text, it) ?: it.text).toString() }
        assertEquals(listOf("FROM", "City or airline", "TO", "City or airline"), listOf(R.id.tvwFrom, R.id.tvwAirlineFrom, R.id.tvwTo, R.id.tvwAirlineTo).map(::shown))
        assertEquals("City or airline", activity.findViewById<TextView>(R.id.txtSearchRoutes)!!.hint?.toString())
    }

    /** The codes of the rows listed, the current-location row as "-". */
    private fun codes(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvwRouteCode)?.text?.toString() ?: "-"
    }

    @Test
    fun recentDestinationsAreTheDestinationsOfTheUsersBookings() {
        signIn()
        val list = picker().findViewById<RecyclerView>(R.id.rvwRoutes)!!
        val rows = awaitClock("the recent destinations", 10) { codes(list).takeIf { it.size > 1 } }
        // Her upcoming bookings fly to Cairo, Dubai, Madinah and Riyadh (listed by code), under the current-location row.
        assertEquals(listOf("-", "CAI", "DXB", "MED", "RUH"), rows.take(5))
    }

    /** The device at [lat], [lon]: the user taps the current-location row and allows the location; the rows then listed. */
    private fun locate(activity: CountrySearchActivity, lat: Double, lon: Double, until: String): List<String> {
        val location = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        location.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply { latitude = lat; longitude = lon })
        val list = activity.findViewById<RecyclerView>(R.id.rvwRoutes)!!
        // Her recent destinations are all listed (two readings alike) before the tap, so the nearest airports stand above them.
        assertEquals("-", awaitClock("the recent destinations", 10) { codes(list).takeIf { it.size > 1 && it == codes(list) } }.first())

        // Reading the codes left the list at its last row; the current-location row is back at its top.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.relCurrentLocation)!!.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        return awaitClock("the nearest airports", 10) { codes(list).takeIf { until in it && it == codes(list) } }
    }

    @Test
    fun currentLocationListsTheAirportsNearTheDeviceLessTheExcludedOnes() {
        signIn()
        // The device is in AlUla: its own airport is excluded from the app's routes; Madinah and Jeddah are the next ones near.
        // Madinah and Jeddah, nearest first, stand above her recent destinations; AlUla, nearer, is not offered.
        assertEquals(listOf("-", "MED", "JED", "CAI", "DXB", "MED", "RUH"), locate(picker(), 26.61, 37.92, "JED"))
    }

    @Test
    fun nearestAirportsStandFirstUnderTheirHeadingAndTheRecentDestinationsKeepTheirs() {
        signIn()
        val activity = picker()
        // Near Dammam: Dammam, Riyadh and Dubai are near; Dubai and Riyadh are also among her recent destinations.
        val rows = locate(activity, 26.47, 49.80, "DMM")
        assertEquals(listOf("-", "DMM", "RUH", "DXB", "CAI", "DXB", "MED", "RUH"), rows)
        // The list's headings (the section decoration's callback): each once, above its first row.
        val sections = activity.getSectionCallback(activity.countryArrayList)
        assertEquals(mapOf(0 to activity.getString(R.string.nearest_airports), 4 to activity.getString(R.string.recent_dest)),
            rows.indices.filter { sections.isSection(it) }.associateWith { sections.getSectionHeader(it).toString() })
    }

    @Test
    fun dubaiIsFoundByItsCodeAndByItsNameAsItsCityOfTwoAirports() {
        signIn()
        val activity = picker()
        val list = activity.findViewById<RecyclerView>(R.id.rvwRoutes)!!
        val search = activity.findViewById<TextView>(R.id.txtSearchRoutes)!!
        for (typed in listOf("DXB", "Dubai")) {
            search.text = ""
            awaitClock("the recent destinations", 10) { codes(list).takeIf { "-" in it } }
            search.text = typed
            val city = awaitClock("the routes found by $typed", 10) {
                list.takeIf { "-" !in codes(list) }?.findViewHolderForAdapterPosition(0) as? CountryListAdapter.CountryList2ViewHolder }
            assertEquals(typed, 1, list.adapter!!.itemCount)
            assertEquals(typed, listOf("DXB", activity.getString(R.string.all_airports)), listOf(city.tvwRouteCode!!.text.toString(), city.tvwCountryName!!.text.toString()))
            assertEquals(typed, 2, city.rvwAirportsOfCity!!.adapter!!.itemCount)
        }
    }
}
