package com.syribex.flyakeed.Activities

import android.view.View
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
        val activity = Robolectric.buildActivity(SearchHotelsActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btnDoneHotel)!!.performClick()

        val intent = awaitMain("an activity to start") { shadowOf(activity).nextStartedActivity }
        assertEquals(HotelsActivity::class.java.name, intent.component!!.className)
        assertEquals(arrayListOf("2|"), intent.getStringArrayListExtra("PAX"))
        assertEquals(1, intent.getIntExtra("NUM_OF_NIGHTS", 0))
        assertEquals(320.0, intent.getDoubleExtra("MIN_PRICE", 0.0), 0.0)
        assertEquals(listOf("RUH-3", "RUH-2"), PreferencesUtil.getInstance(activity).hotelsListResponse!!.data!!.hotels.map { it.code })
    }
}
