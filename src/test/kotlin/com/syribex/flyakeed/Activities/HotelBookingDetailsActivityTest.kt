/*
 * Books a hotel stay straight through the hotels API, then finds it on a freshly built dashboard
 * and follows it into the booking details screen. GuestSelectionActivityTest.signIn runs before
 * the booking, so the request is made as that user. The bookings list is scrolled row by row until
 * the hotel row appears, and the booking id must reach details through the intent. On the details
 * screen the test checks the map intent and the cancel request, which hands a generated message to
 * the care chat.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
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

/** Job: a hotel booking opened from the dashboard, its map, and the request to cancel it. */
@RunWith(RobolectricTestRunner::class)
class HotelBookingDetailsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** A night at the lodge in ten days for the user and her husband in one room, paid from the wallet, as the summary books it. */
    private fun book(): String {
        // Check-in is ten days ahead and check-out the day after, which makes the one night the
        // dashboard row reports.
        val checkIn = LocalDate.now().plusDays(10)
        // The room goes as one pipe-separated string of hotel code, room type and both dates. The
        // guests go as a single comma-joined entry of two ids, which is where the two guests in
        // the cancel message come from.
        return FlyAkeedApp.getInstance()!!.hotelsApi.bookHotelWalletNotFieldMap("mobile_android", "sara", "alharbi",
            "JED-3|Standard|$checkIn|${checkIn.plusDays(1)}|1", listOf("501,502"), "wallet", "", "Jeddah", "JED", "Saudi Arabia", "+966500000001")
            .execute().body()!!.data.bookingid
    }

    @Test
    fun bookingFromTheDashboardShowsItsHotelMapAndCancelRequest() {
        GuestSelectionActivityTest.signIn()
        val id = book()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        val list = dashboard.findViewById<RecyclerView>(R.id.rvwBookings)!!
        // Each position is scrolled to and the looper idled 50 ms so its holder is bound. The
        // first row that has relHotelBooking wins, and a null result from firstNotNullOfOrNull
        // makes the wait try again.
        val row = awaitMain("the hotel booking on the dashboard") {
            (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.findViewById<View>(R.id.relHotelBooking) != null }
            }
        }
        assertEquals("Palestine Street Lodge", row.findViewById<TextView>(R.id.tvwHotelName)!!.text.toString())
        // One room and one night, as booked above.
        assertEquals("1 room, 1 night", row.findViewById<TextView>(R.id.tvwHotelNumOfRoomAndNight)!!.text.toString())
        row.findViewById<View>(R.id.relHotelBooking)!!.performClick()
        val intent = awaitMain("the booking details") { shadowOf(dashboard).nextStartedActivity }
        // The id returned by the booking call must reach the details screen as BOOKING_ID.
        assertEquals(id, intent.getStringExtra("BOOKING_ID"))

        val details = Robolectric.buildActivity(HotelBookingDetailsActivity::class.java, intent).setup().get()
        val name = details.findViewById<TextView>(R.id.tvwHotelName)!!
        awaitMain("the booking") { name.text.takeIf { it.isNotEmpty() } }
        // Compared in lower case, so the casing the details screen uses does not matter.
        assertEquals("palestine street lodge", name.text.toString().lowercase())
        assertEquals(details.getString(R.string.booked), details.findViewById<TextView>(R.id.tvwBookingStatusHotel)!!.text.toString())

        // the map opens at the hotel
        details.findViewById<View>(R.id.imgHotelMapScreenshot)!!.performClick()
        val map = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The map opens as a VIEW intent carrying the hotel's coordinates in loc: form.
        assertTrue(map.data.toString().contains("loc:21.5169,39.2192"))

        // the cancel request goes to Akeed Care with the booking and its two guests
        details.findViewById<View>(R.id.btnCancelHotelBooking)!!.performClick()
        // Confirms the cancel through the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        val care = awaitMain("the care chat") { shadowOf(details).nextStartedActivity }
        assertEquals(AkeedCareActivity::class.java.name, care.component!!.className)
        // The message is read from an extra whose key is itself a string resource; one of its
        // lines must be exactly 2 guests, matching the two ids booked.
        assertTrue(care.getStringExtra(details.getString(R.string.AUTO_GENERATED_MESSAGE))!!.lines().contains("2 guests"))
    }
}
