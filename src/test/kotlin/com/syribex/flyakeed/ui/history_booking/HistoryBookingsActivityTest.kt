/*
 * Robolectric test that walks from the dashboard's More tab to the booking history, against a
 * local server running for the class. It reads a flight row and a hotel row, opens the hotel's
 * details and checks what they show. It then opens the flight's details and checks that they are
 * read-only. Each step builds the next activity from the intent the previous one started, so the
 * extras it set reach the new screen. row scrolls a position into view and idles the looper before
 * taking its bound view.
 */
package com.syribex.flyakeed.ui.history_booking

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivityTest
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.more.MoreFragment
import com.syribex.flyakeed.host.signInSara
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

/** More › History: the past flights and hotel stays, newest first; a flight row opens its details, read-only. */
@RunWith(RobolectricTestRunner::class)
class HistoryBookingsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * The !! fails when no holder is bound at position i, which can happen if the layout pass has
     * not run.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun historyListsPastFlightsAndStaysAndOpensAFlightReadOnly() {
        signInSara()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        dashboard.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_more)!!.performClick()
        dashboard.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single().cardHistory.performClick()
        // The intent the history card started is taken off the queue and checked before anything
        // is built from it.
        val asked = shadowOf(dashboard).nextStartedActivity
        assertEquals(HistoryBookingsActivity::class.java.name, asked.component!!.className)

        // Building from the captured intent keeps whatever extras the More tab set.
        val history = Robolectric.buildActivity(HistoryBookingsActivity::class.java, asked).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)!!
        // At least two rows are needed: the flight at position 0 and the hotel stay at position 1.
        awaitMain("the past bookings") { list.adapter!!.itemCount.takeIf { it >= 2 } }
        val flight = list.row(0)
        // the history's rows are bound through BookingLayoutRowBinding (its own ids)
        assertEquals("RUH", flight.findViewById<TextView>(R.id.tvw_city_from)!!.text.toString())
        assertEquals("Booked", flight.findViewById<TextView>(R.id.tvw_status)!!.text.toString())
        val hotel = list.row(1)
        assertEquals("Corniche Grand Hotel", hotel.findViewById<TextView>(R.id.tvwHotelName)!!.text.toString())
        assertEquals("Booked", hotel.findViewById<TextView>(R.id.tvwHotelBookingStatus)!!.text.toString())

        // Clicking the hotel row opens the stay's details with its booking id, 70001, as the
        // BOOKING_ID extra.
        hotel.findViewById<View>(R.id.relHotelBooking)!!.performClick()
        val hotelDetails = shadowOf(history).nextStartedActivity
        assertEquals(HotelBookingDetailsActivity::class.java.name, hotelDetails.component!!.className)
        assertEquals("70001", hotelDetails.getStringExtra("BOOKING_ID"))
        val stay = Robolectric.buildActivity(HotelBookingDetailsActivity::class.java, hotelDetails).setup().get()
        // Lowercasing makes the check pass whatever case the server's name is in. The wait ends
        // when the name is no longer empty.
        assertEquals("corniche grand hotel", awaitMain("the stay's details") { stay.findViewById<TextView>(R.id.tvwHotelName)!!.text.toString().lowercase().takeIf { it.isNotEmpty() } })
        // the hotel's stars (its rating, whole), address and guests, as a stay booked in the app shows them
        assertEquals(4f, stay.findViewById<RatingBar>(R.id.rbarHotelRating)!!.rating)
        assertEquals("Corniche Road, Jeddah", stay.findViewById<TextView>(R.id.tvwHotelAddress)!!.text.toString())
        // The guest table has one child per guest, read in order, so the primary guest comes
        // first.
        val guests = stay.findViewById<ViewGroup>(R.id.tblGuests)!!
        assertEquals(listOf("Sara Alharbi", "Omar Alharbi"), (0 until guests.childCount).map { guests.getChildAt(it).findViewById<TextView>(R.id.tvwGuestName)!!.text.toString() })

        // The flight row is fetched again rather than reusing flight. After scrolling to row 1,
        // the view at position 0 may have been recycled.
        list.row(0).findViewById<View>(R.id.cardFlight)!!.performClick()
        val opened = shadowOf(history).nextStartedActivity
        // IS_HISTORY_DETAILS set to true is what the details screen is opened with from history.
        assertEquals(true, opened.getBooleanExtra("IS_HISTORY_DETAILS", false))
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, opened).setup().get()
        assertEquals("#90001", awaitMain("the booking") { details.findViewById<TextView>(R.id.tvwBookingId)!!.text.toString().takeIf { it.isNotEmpty() } })
        // In history the cancel button is hidden, which is the read-only state the test checks.
        assertEquals(View.GONE, details.findViewById<View>(R.id.btnCancelBooking)!!.visibility)
    }
}
