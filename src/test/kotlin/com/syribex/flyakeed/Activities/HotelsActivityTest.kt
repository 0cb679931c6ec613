/*
 * Drives the hotel results screen under Robolectric against a local fake server that is started
 * once for the class. results() caches a city in preferences, clicks done on the search screen,
 * and builds HotelsActivity from the intent that screen starts. The tests then check three things:
 * that scrolling to the end pages in more rows, that prices show in the chosen currency, and that
 * the filter screen works as a round trip. In that round trip, the filter screen's result intent
 * is handed back to the results activity by hand.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.flyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job: the hotel results of a search, filtered and sorted on the filter screen, paged as the list scrolls. */
@RunWith(RobolectricTestRunner::class)
class HotelsActivityTest {
    companion object {
        /**
         * Runs once before any test in the class, because every test reaches the server through
         * the search and results screens.
         */
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        /** Searches the city from the search screen and opens the results with the intent it sends. */
        fun results(cityId: String, name: String): HotelsActivity {
            // Gson builds the city from inline JSON so the cached selection has the shape the city
            // picker stores. cityId and name are spliced in as they are, so they must not contain
            // quotes.
            val city = Gson().fromJson("""{"cityId":"$cityId","en":{"name":"$name","country":"Saudi Arabia"}}""", HotelsCityResponse.Data::class.java)
            // The search screen reads the cached city during setup, so this save has to happen
            // before that activity is built.
            PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveCacheSelectedCityForHotel(city)
            val search = Robolectric.buildActivity(SearchHotelsActivity::class.java).setup().get()
            search.findViewById<View>(R.id.btnDoneHotel)!!.performClick()
            // The block yields null until the search has answered and started the next screen, so
            // the results are built only from a real intent.
            val intent = awaitMain("the results screen") { shadowOf(search).nextStartedActivity }
            return Robolectric.buildActivity(HotelsActivity::class.java, intent).setup().get()
        }

        /**
         * Reads every row's hotel name in adapter order. Each position is scrolled into view
         * first, because a row far off screen has no view holder and the !! would throw.
         */
        fun names(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            // Running the main looper for 50 ms lets the layout after scrollToPosition finish
            // before the holder is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvwHotelName)!!.text.toString()
        }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val activity = results("DXB", "Dubai")
        val list = activity.findViewById<RecyclerView>(R.id.rvwHotels)!!
        // The first page holds six hotels, and the second page is expected to add one more.
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals("(1 night), 2 guests", activity.findViewById<TextView>(R.id.tvwPassengers)!!.text.toString())

        // a user's drag to the last row
        list.scrollToPosition(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The listeners are reached through RecyclerView's private mScrollListeners field by
        // reflection. This lets them be sent a drag state and a positive dy, which
        // scrollToPosition alone does not give them.
        @Suppress("UNCHECKED_CAST")
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(list) as List<RecyclerView.OnScrollListener>
        listeners.forEach { it.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING) }
        // A dy of 10 is a downward scroll made while the last row is already visible.
        listeners.forEach { it.onScrolled(list, 0, 10) }

        // Seven rows means the first page's six plus one row from the next page.
        awaitMain("the second page") { list.adapter!!.itemCount.takeIf { it == 7 } }
        // Only the first name and the last two are compared. The first shows the first page kept
        // its place, and the last two show the appended rows in order; names are lowercased so
        // display casing does not matter.
        assertEquals(listOf("al wasl lodge", "marina tower hotel", "downtown boulevard hotel"), names(list).map { it.lowercase() }.let { listOf(it[0]) + it.takeLast(2) })
    }

    @Test
    fun pricesAreInTheCurrencyChosenInTheSettings() {
        // The currency is saved before results() runs, so the list binds its prices in USD from
        // the first layout.
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveDefaultCurrency(com.syribex.flyakeed.Models.Currency().apply { setCode("USD") })
        val list = results("RUH", "Riyadh").findViewById<RecyclerView>(R.id.rvwHotels)!!
        // the cheapest night in Riyadh, SAR 320, at the rate flight prices take
        val row = awaitMain("the first hotel") { list.findViewHolderForAdapterPosition(0)?.itemView }
        // 320 SAR shown as 85.34 means a rate of about 3.75 SAR to the dollar (320 / 85.34 ≈
        // 3.7497).
        assertEquals("85.34", row.findViewById<TextView>(R.id.tvwHotelPrice)!!.text.toString())
    }

    @Test
    fun filterScreenNarrowsAndSortsTheList() {
        val activity = results("RUH", "Riyadh")
        val list = activity.findViewById<RecyclerView>(R.id.rvwHotels)!!
        activity.findViewById<View>(R.id.btnFilterHotels)!!.performClick()
        // The request is kept because receiveResult needs its intent to route the answer back to
        // this request.
        val asked = shadowOf(activity).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(FilterHotelsActivity::class.java, asked.intent).setup().get()
        filter.findViewById<View>(R.id.relThreeStars)!!.performClick()
        filter.findViewById<View>(R.id.btnFilterHotel)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        // The filter's result code and intent are delivered to the results activity by hand, as
        // its activity result.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)

        // three stars unticked: the list the filter answers holds none
        awaitMain("the filtered list") { activity.hotelsList.takeIf { it.isNotEmpty() && it.none { h -> h.star == "3" } } }
        // Two Riyadh hotels remain after the filter, in this sorted order.
        assertEquals(listOf("king fahd road inn", "olaya tower hotel"), names(list).map { it.lowercase() })
    }
}
