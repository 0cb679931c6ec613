package com.syribex.flyakeed.start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the start. From the launcher entry the app reaches the dashboard with the bookings the server stand-in computed. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    @Test
    fun theLauncherEntryEndsOnTheDashboardListingTheUpcomingBookings() {
        val start = Start()
        val dashboard = start.startToDashboard()

        assertEquals(DashboardActivity::class.java, dashboard.javaClass)
        val list = dashboard.findViewById<RecyclerView>(R.id.rvwBookings)!!
        // each row as the user scrolls to it: the bookings after today, by date; the past RUH-JED one is not upcoming
        val shown = (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            start.await("row $i") { list.findViewHolderForAdapterPosition(i) != null }
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(R.id.tvwCityFrom)!!.text.toString() + "-" + row.findViewById<TextView>(R.id.tvwCityTo)!!.text
        }
        assertEquals(listOf("RUH-DXB", "JED-CAI", "RUH-MED", "JED-RUH", "DMM-RUH"), shown)
    }
}
