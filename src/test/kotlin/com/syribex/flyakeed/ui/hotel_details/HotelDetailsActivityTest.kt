/*
 * Checks the hotel details screen under Robolectric against the local FlyAkeedServer. details
 * opens it from a tapped row of the hotel results, using the intent that row sends. options
 * flattens every room category's table into one list of option rows. The test reads names, prices
 * and refund policies from those rows, opens the photo viewer and one room's details, and ends on
 * the login screen a guest is sent to.
 */
package com.syribex.flyakeed.ui.hotel_details

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.syribex.flyakeed.Activities.HotelImageViewerActivity
import com.syribex.flyakeed.Activities.HotelsActivityTest
import com.syribex.flyakeed.Activities.RoomDetailsActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: a hotel's details from the results, its photos, its rooms with their cancellation policy, one room's details. */
@RunWith(RobolectricTestRunner::class)
class HotelDetailsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        /** Opens the results' row at position as a tap does, and the details screen with the intent it sends. */
        fun details(cityId: String, name: String, position: Int): HotelDetailsActivity {
            // The hotel results for the city come from the results test's own helper.
            val results = HotelsActivityTest.results(cityId, name)
            val list = results.findViewById<RecyclerView>(R.id.rvwHotels)!!
            // Scrolling first lets the row at position get a view holder; awaitMain then waits
            // until it exists, since a row off screen has none.
            list.scrollToPosition(position)
            awaitMain("the row") { list.findViewHolderForAdapterPosition(position) }.itemView.findViewById<View>(R.id.cardHotelRow)!!.performClick()
            val intent = shadowOf(results).nextStartedActivity
            // Checks that the tap really asked for the details screen before building it.
            assertEquals(HotelDetailsActivity::class.java.name, intent.component!!.className)
            return Robolectric.buildActivity(HotelDetailsActivity::class.java, intent).setup().get()
        }

        /** The room option rows of the details screen: each category's table of priced options. */
        fun options(details: HotelDetailsActivity): List<View> {
            val categories = details.findViewById<TableLayout>(R.id.tblRoomSelections)!!
            // Each child of the outer table is one category with its own inner table of priced
            // options; two categories of one option each give two rows, in category order.
            return (0 until categories.childCount).flatMap { i ->
                val table = categories.getChildAt(i).findViewById<TableLayout>(R.id.tblRoomsAvailable)!!
                (0 until table.childCount).map { table.getChildAt(it) }
            }
        }
    }

    /**
     * Reads a TextView's text by id anywhere under the given view; a missing id fails on the
     * non-null assertion.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun roomsShowTheirPriceAndPolicyAndOneRoomOpensWithIt() {
        // Position 1 is the second row of the results.
        val details = details("RUH", "Riyadh", 1)
        assertEquals("King Fahd Road Inn", text(details.window.decorView, R.id.tvwHotelName))
        val refundable = details.getString(R.string.refundable)
        // Waits for exactly two options whose policy labels all end in "efundable", which matches
        // both refundable and non-refundable, so the wait ends once every policy has loaded,
        // whatever it says.
        awaitMain("the policies") { options(details).takeIf { o -> o.size == 2 && o.all { text(it, R.id.tvwRoomRefundableLabel1).endsWith("efundable") } } }
        val rows = options(details)
        assertEquals(listOf("Standard", "Deluxe"), rows.map { text(it, R.id.tvwRoomTypeLabel1) })
        // Prices are cut at the first dot, so a shown 540.00 compares as 540.
        assertEquals(listOf("540", "702"), rows.map { text(it, R.id.tvwRoomPrice1).substringBefore('.') })
        assertEquals(listOf(details.getString(R.string.non_refundable), refundable), rows.map { text(it, R.id.tvwRoomRefundableLabel1) })

        // the photos, and the viewer at the one tapped
        val pager = details.findViewById<ViewPager>(R.id.viewPager)!!
        assertEquals(3, pager.adapter!!.count)
        // onImageClick takes a zero-based index, so 1 is the second of three photos and the viewer
        // shows 2/3.
        details.onImageClick(1)
        val viewer = Robolectric.buildActivity(HotelImageViewerActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        assertEquals("2/3", text(viewer.window.decorView, R.id.tvwPosition))

        // rows[1] is the Deluxe option, so its room screen must show Deluxe, 702 and refundable.
        rows[1].findViewById<View>(R.id.relRoom1)!!.performClick()
        val intent = shadowOf(details).nextStartedActivity
        val room = Robolectric.buildActivity(RoomDetailsActivity::class.java, intent).setup().get()
        assertEquals("Deluxe", text(room.window.decorView, R.id.tvwRoomName))
        assertTrue(text(room.window.decorView, R.id.tvwRoomPrice).contains("702"))
        assertEquals(refundable, text(room.window.decorView, R.id.tvwNotRefundableText))

        // a guest signs in before choosing the guests
        room.findViewById<View>(R.id.btnSelectRoom)!!.performClick()
        // No one is signed in during this test, so selecting the room leads to LoginOtpActivity
        // flagged IS_GUEST.
        val next = shadowOf(room).nextStartedActivity
        assertEquals(LoginOtpActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("IS_GUEST", false))
    }
}
