/*
 * Tests the hotel search screen against the fake server. The city is either cached in preferences
 * before the screen is built, or picked through HotelCountrySearchActivity, whose result is
 * delivered back by hand. Clicking done runs the search, saves the returned hotels in
 * PreferencesUtil and starts HotelsActivity. The tests check the started intent's extras and the
 * saved hotel list.
 */
package com.syribex.flyakeed.Activities

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.flyakeed.R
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job: search hotels by city, dates, rooms and guests, and open the result list. */
@RunWith(RobolectricTestRunner::class)
class SearchHotelsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    @Test
    fun searchStoresTheFirstPageAndOpensTheHotelList() {
        val city = Gson().fromJson("""{"cityId":"RUH","en":{"name":"Riyadh","country":"Saudi Arabia"}}""", HotelsCityResponse.Data::class.java)
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveCacheSelectedCityForHotel(city)
        // The city cache must be saved before this activity is set up, since it reads the city
        // then.
        val activity = Robolectric.buildActivity(SearchHotelsActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btnDoneHotel)!!.performClick()

        val intent = awaitMain("an activity to start") { shadowOf(activity).nextStartedActivity }
        assertEquals(HotelsActivity::class.java.name, intent.component!!.className)
        // One PAX entry per room; the default single room is "2|".
        assertEquals(arrayListOf("2|"), intent.getStringArrayListExtra("PAX"))
        assertEquals(1, intent.getIntExtra("NUM_OF_NIGHTS", 0))
        // MIN_PRICE is the cheapest night found for one room, 320.
        assertEquals(320.0, intent.getDoubleExtra("MIN_PRICE", 0.0), 0.0)
        // The saved hotels keep the order the server returned them in.
        assertEquals(listOf("RUH-3", "RUH-2", "RUH-1"), PreferencesUtil.getInstance(activity).hotelsListResponse!!.data!!.hotels.map { it.code })
    }

    @Test
    fun cityFoundOnTheCitySearchAndTwoRoomsAreSearched() {
        val activity = Robolectric.buildActivity(SearchHotelsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.relCardLocation)!!.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        val cities = Robolectric.buildActivity(HotelCountrySearchActivity::class.java, asked.intent).setup().get()
        cities.findViewById<EditText>(R.id.txtSearchCity)!!.setText("jed")
        // Running the looper for 600 ms lets any delayed search for the typed text run before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val list = cities.findViewById<RecyclerView>(R.id.rvwCities)!!
        // Requires exactly one result, so the click below can only pick Jeddah.
        awaitMain("the cities found") { list.findViewHolderForAdapterPosition(0)?.takeIf { list.adapter!!.itemCount == 1 } }
            .itemView.findViewById<View>(R.id.relCity)!!.performClick()
        // The city screen's result code and intent are delivered to the search screen by hand.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
        assertEquals("Jeddah, Saudi Arabia", activity.findViewById<TextView>(R.id.tvwCityLabel)!!.text.toString())

        activity.findViewById<View>(R.id.relRoomsPicker)!!.performClick()
        val rooms = ShadowDialog.getLatestDialog() as AlertDialog
        rooms.findViewById<NumberPicker>(R.id.npRooms)!!.value = 2
        rooms.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Two rooms give four adult guests, two per room.
        assertEquals("4", activity.findViewById<TextView>(R.id.tvwAdultGuests)!!.text.toString())
        activity.findViewById<View>(R.id.btnDoneHotel)!!.performClick()

        // generateSequence drains the queued starts until HotelsActivity's intent appears,
        // skipping any other activity started earlier.
        val intent = awaitMain("the results") { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component!!.className == HotelsActivity::class.java.name } }
        // Two rooms give two "2|" entries.
        assertEquals(arrayListOf("2|", "2|"), intent.getStringArrayListExtra("PAX"))
        // two rooms a night each at the cheapest hotel
        assertEquals(380.0, intent.getDoubleExtra("MIN_PRICE", 0.0), 0.0)
        // The saved list now holds Jeddah's hotels, so the new city replaced the earlier one.
        assertEquals(listOf("JED-3", "JED-2", "JED-1"), PreferencesUtil.getInstance(activity).hotelsListResponse!!.data!!.hotels.map { it.code })
    }
}
