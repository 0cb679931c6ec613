/*
 * Drives the one-way tab of the search screen under Robolectric against a local FlyAkeedServer,
 * checking how the business-trip switch, a purpose and a tag gate and shape a search. Each test
 * builds its start through oneWay, which writes a last one-way search into the Room database and
 * then opens the screen so the tab restores it. pick walks a list screen started for a result and
 * hands its result back by hand. The main test follows the search to the results screen and
 * compares what the server recorded for the session with what preferences cached, while the other
 * two check that a restored switch or a stored business flag does not carry into a personal
 * search.
 */
package com.syribex.flyakeed.ui.search_flight

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.outbound_flights.FlightResults
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import com.syribex.flyakeed.ui.search_flight.fragments.one_way.OneWayFragment
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripFragment
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity
import android.provider.Settings
import com.google.gson.Gson
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.data.entities.OneWaySearchEntity
import com.syribex.flyakeed.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** A business trip's search: the employee's company, a purpose from its cost centres and one of its tags go with the search. */
@RunWith(RobolectricTestRunner::class)
class BusinessTripSearchTest {
    /**
     * The server starts once before the class's tests and stops after them all, so its records are
     * shared between tests; each check finds its own search by the current session id.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by one second and runs whatever falls due in that time, so
     * posted UI work and short delays finish; work on other threads is not waited for.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Collects, depth first, the text of every shown TextView under v; a branch that is not shown
     * is cut off whole, so hidden labels never satisfy a contains check.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The saved search entity keeps its origin and destination as JSON strings, so a CountryRoute
     * is filled and serialised to that form.
     */
    private fun route(code: String, city: String) = Gson().toJson(CountryRoute().apply { this.code = code; address = city; name = city; is_sub = "1" })

    /** The one-way tab of the search screen, as the signed-in employee opens it, Riyadh to Jeddah in two days the last one-way search it keeps. */
    private fun oneWay(business: Boolean = false): Pair<SearchFlightMultiCityActivity, OneWayFragment> {
        // Written into the global settings before the activity is built, so the screen reads it
        // from its first start.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        signInSara()
        // The row is written through the DAO and the database closed before the screen opens;
        // runBlocking returns only once the write is done, so the tab cannot read ahead of it.
        val db = DatabaseModule.provideAppDatabase(app)
        runBlocking {
            db.oneWaySearchDao.saveOneWaySearchData(OneWaySearchEntity(countryFrom = route("RUH", "Riyadh"), countryTo = route("JED", "Jeddah"),
                departureDate = Calendar.getInstance().apply { add(Calendar.DATE, 2) }.timeInMillis, isCorporateTravel = business))
        }
        db.close()
        val search = Robolectric.buildActivity(SearchFlightMultiCityActivity::class.java, Intent(app, SearchFlightMultiCityActivity::class.java)).setup().get()
        // its window shown to the user, as the system marks it (the search's animation plays only then)
        search.window.decorView.parent.let { it.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(it, true) }
        // Switching tabs is asynchronous: the wait polls until a OneWayFragment is resumed, and
        // idle then lets its restored values reach the views before the caller reads its binding.
        search.binding.btnOneWay.performClick()
        val tab = awaitMain("the one-way tab") { search.supportFragmentManager.fragments.filterIsInstance<OneWayFragment>().firstOrNull()?.takeIf { it.isResumed } }
        idle()
        return search to tab
    }

    /** Taps [row], opens the list screen it asked for and picks the entry named [name]. */
    private fun pick(search: Activity, row: View, screen: Class<out Activity>, name: String) {
        row.performClick()
        // Only a start for a result whose component is the wanted screen is accepted, so other
        // starts in between are skipped; awaitMain retries until it appears.
        val asked = awaitMain(screen.simpleName) { shadowOf(search).nextStartedActivityForResult?.takeIf { it.intent.component?.className == screen.name } }
        // Built from the same intent, the list screen gets the extras the search screen put in its
        // request.
        val list = Robolectric.buildActivity(screen, asked.intent).setup().get()
        // The tag list and the cost-centre list keep their rows in RecyclerViews with different
        // ids.
        val rows = list.findViewById<RecyclerView>(if (screen == TagSelectionActivity::class.java) R.id.recyclerView else R.id.rvwCostCenters)!!
        // Only rows already attached are searched, matched on their tvwMemName text; the click
        // goes to relativeLayoutMain where the row has one, else to the row itself.
        awaitMain("$name in the list") {
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvwMemName)?.text?.toString() == name }
        }.let { (it.findViewById<View>(R.id.relativeLayoutMain) ?: it).performClick() }
        // Robolectric does not deliver results by itself: the list's result code and data are
        // handed back together with the original intent, so the request code matches what the
        // screen asked with.
        shadowOf(search).receiveResult(asked.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle()
    }

    @Test
    fun theSearchGoesWithTheCompanyThePurposeAndTheTagChosen() {
        val (search, tab) = oneWay()
        val b = tab.binding
        // The company is already filled in before any choice is made on the tab.
        assertEquals("Najd Trading", b.tvwCompanySelected.text.toString())
        // Setting isChecked fires the switch's change listener as a tap would; idle lets what it
        // posts run.
        b.switchBusinessTrip.isChecked = true
        idle()

        // a business search needs a purpose, and a tag where the company has tags: the app says so and searches nothing
        b.btnSearch.performClick()
        // The refusal shows as a dialog, read through its window's texts; it is dismissed before
        // the next tap so getLatestDialog then returns the next one.
        assertTrue(texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains(search.getString(R.string.please_select_purpose_of_travel)))
        ShadowDialog.getLatestDialog()!!.dismiss()
        pick(search, b.relPurposeOfTravel, CostCenterListActivity::class.java, "Training")
        assertEquals("Training", b.tvwPurposeSelected.text.toString())
        b.btnSearch.performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains(search.getString(R.string.please_select_tag)))
        ShadowDialog.getLatestDialog()!!.dismiss()
        pick(search, b.relTagSelection, TagSelectionActivity::class.java, "Sales West")
        assertEquals("Sales West", b.tvwTagSelected.text.toString())

        b.btnSearch.performClick()
        // awaitMain keeps retrying until the screen's isFound flag turns true.
        awaitMain("the search's answer") { search.isFound.takeIf { it } }
        // The following wait advances the clock in 200 ms steps; the loading animation is set
        // playing first so it runs across those steps.
        if (!search.binding.lottieLoading.isAnimating) search.binding.lottieLoading.playAnimation()
        val opened = awaitMain("the results screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Drains the whole queue of started activities and keeps the last start of the results
            // screen, skipping any others.
            generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == OutboundFlightsActivity::class.java.name }
        }
        // two days ahead is sooner than the company's policy allows: a flight's details say it needs approval
        val results = Robolectric.buildActivity(OutboundFlightsActivity::class.java, opened).setup().get()
        val list = results.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitMain("the flights") { list.adapter?.itemCount?.takeIf { it > 0 } }
        // The first row's text up to its first space is passed to FlightResults.details to open
        // that flight's details.
        val flight = FlightResults.rows(list).first().substringBefore(" ")
        assertTrue(FlightResults.texts(FlightResults.details(list, flight)).contains("Book at least 3 days before the flight"))
        val prefs = PreferencesUtil.getInstance(app)
        // Only these two fields of the server's record are compared; whatever else it holds is
        // left out of the check.
        assertEquals(mapOf("corp_id" to "77", "business_purpose_type" to "training"),
            FlyAkeedServer.flightSearch(prefs.sessionId)!!.filterKeys { it == "corp_id" || it == "business_purpose_type" })
        // the company, purpose and tag are kept for the booking that follows
        assertEquals(listOf("77", "4", "12"), listOf(prefs.cacheCompanySelected?.corp_id, prefs.cachePurposeOfFlightSelected?._id, prefs.getCacheCorpTag()?.id))
        assertTrue(prefs.isBusinessTripFlight)
    }

    @Test
    fun aRoundTripSearchedWithItsSwitchOffAfterTheOneWaysCameBackOnIsPersonal() {
        // the last one-way search was a business trip: its switch comes back on
        val (search, oneWay) = oneWay(business = true)
        assertTrue(oneWay.binding.switchBusinessTrip.isChecked)
        // Switching to the round trip tab; its switch starts off although the one-way tab's came
        // back on.
        search.binding.btnRoundTrip.performClick()
        val roundTrip = awaitMain("the round trip tab") { search.supportFragmentManager.fragments.filterIsInstance<RoundTripFragment>().firstOrNull()?.takeIf { it.isResumed } }
        idle()
        assertFalse(roundTrip.binding.switchBusinessTrip.isChecked)
        roundTrip.binding.btnSearch.performClick()
        // A search made with that switch off leaves the business flag false.
        assertFalse(PreferencesUtil.getInstance(app).isBusinessTripFlight)
    }

    @Test
    fun aSearchOpenedAfterABusinessTripIsPersonalUntilTheSwitchIsOn() {
        // as the last business search left it
        PreferencesUtil.getInstance(app).setBusinessTripFlight(true)
        // The saved one-way search is not a business one here, so nothing restores the switch.
        val (_, tab) = oneWay()
        assertFalse(tab.binding.switchBusinessTrip.isChecked)
        // Opening the tab with its switch off clears the flag that was set before.
        assertFalse(PreferencesUtil.getInstance(app).isBusinessTripFlight)
    }
}
