/*
 * Tests the passenger picker that follows the choice of a one-way flight. The test signs in with
 * signInSara() and builds the intent with searchAndChooseOneWay() for one adult and one child. It
 * then starts PassengerSelectionActivity with that intent and picks rows by name through pick().
 * It checks the adult and child counters and ticks, the step on to BookingSummaryActivity, and
 * which passenger ids land in SystemLib.lstPassengers.
 */
package com.syribex.flyakeed.ui.passenger

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.searchAndChooseOneWay
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity
import com.syribex.flyakeed.utils.SystemLib
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picking the travellers of a chosen flight: as many of each type as the search asked for; a further adult stays unpicked. */
@RunWith(RobolectricTestRunner::class)
class PassengerSelectionActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** Clicks the row of the passenger with that first name, as the list shows it. */
    private fun pick(list: RecyclerView, name: String) {
        // Walks every adapter position in order and stops at the first row whose shown name
        // matches; with an empty adapter the loop never runs and the error below is thrown.
        for (i in 0 until list.adapter!!.itemCount) {
            // Scrolling to the position and idling the main looper lets the RecyclerView lay out
            // and bind that row before its holder is looked up.
            list.scrollToPosition(i)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // A position that still has no bound holder is skipped rather than failing.
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            // the add-passenger row hides the name a recycled row left in it
            val names = row.findViewById<TextView>(R.id.tvwName)?.takeIf { it.isShown }?.text?.toString() ?: continue
            // The match is case-insensitive and on part of the text, so "sara" finds a row showing
            // "Sara Alharbi".
            if (names.contains(name, ignoreCase = true)) {
                row.performClick()
                return
            }
        }
        // Reached only when no shown row matched, which fails the test with the name that was
        // looked for.
        throw AssertionError("no row for $name")
    }

    @Test
    fun anAdultAndAChildPickedForAnAdultAndChildSearchGoOnToTheSummary() {
        signInSara()
        val intent = searchAndChooseOneWay("RUH", "JED", 10, adults = 1, children = 1)
        val activity = Robolectric.buildActivity(PassengerSelectionActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        // Waits for at least three rows, enough for the three names picked below.
        awaitMain("the passengers") { list.adapter?.itemCount?.takeIf { it >= 3 } }
        assertEquals("1", activity.findViewById<TextView>(R.id.tvwAdultCount)!!.text.toString())
        pick(list, "sara")
        assertEquals("1", activity.findViewById<TextView>(R.id.tvwChildCount)!!.text.toString())
        // omar is a further adult after sara has filled the one adult place, so his pick is
        // expected not to reach the chosen list.
        pick(list, "omar")
        pick(list, "lina")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgAdultSelected)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgChildSelected)!!.visibility)
        activity.findViewById<View>(R.id.btnBookConfirmNext)!!.performClick()
        assertEquals(BookingSummaryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Only the picked adult and child reach SystemLib.lstPassengers, in the order they were
        // picked; omar's id is absent.
        assertEquals(listOf("501", "503"), SystemLib.lstPassengers.map { it.passengerid })
    }
}
