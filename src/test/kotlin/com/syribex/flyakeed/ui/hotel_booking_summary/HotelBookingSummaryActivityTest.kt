package com.syribex.flyakeed.ui.hotel_booking_summary

import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.syribex.flyakeed.Activities.GuestSelectionActivity
import com.syribex.flyakeed.Activities.GuestSelectionActivityTest
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job: book the chosen room for the chosen guests and pay by wallet, card (3-D Secure) or company. */
@RunWith(RobolectricTestRunner::class)
class HotelBookingSummaryActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        /** The summary of the cheapest room of the city's cheapest hotel for the user and a second adult. */
        fun summary(cityId: String, name: String): HotelBookingSummaryActivity {
            val guests: GuestSelectionActivity = GuestSelectionActivityTest.guestSelection(cityId, name, 0, 0)
            awaitMain("the user's guests") { guests.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvwGuests)!!.adapter!!.itemCount.takeIf { it > 0 } }
            GuestSelectionActivityTest.choose(guests, "sara", "omar")
            guests.findViewById<View>(R.id.btnGuestsSelectedNext)!!.performClick()
            return Robolectric.buildActivity(HotelBookingSummaryActivity::class.java, shadowOf(guests).nextStartedActivity).setup().get()
        }
    }

    @Test
    fun walletPaysTheStayAndTheBookingOpens() {
        val summary = summary("JED", "Jeddah")
        val book = summary.findViewById<Button>(R.id.btnBookHotel)!!
        val wallet = summary.findViewById<Switch>(R.id.switchUseWalletFirst)!!
        awaitMain("the wallet and the policy") { wallet.takeIf { it.visibility == View.VISIBLE && summary.findViewById<TextView>(R.id.tvwWalletCurrentAmount)!!.text.contains("250") } }
        wallet.isChecked = true
        // terms not read yet: the button says so
        awaitMain("the terms warning") { book.text.takeIf { it == summary.getString(R.string.please_read_tc) } }
        summary.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        book.performClick()

        val dialog = awaitMain("the booking's answer") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnSeeDetails) != null } }
        assertEquals(summary.getString(R.string.booking_successful), dialog.findViewById<TextView>(R.id.tvwSuccessBookingMessage)!!.text.toString())
        dialog.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        // the dashboard, and the booking over it
        val started = generateSequence { shadowOf(summary).nextStartedActivity }.toList()
        assertEquals(setOf(DashboardActivity::class.java.name, HotelBookingDetailsActivity::class.java.name), started.map { it.component!!.className }.toSet())
        val intent = started.single { it.component!!.className == HotelBookingDetailsActivity::class.java.name }
        val details = FlyAkeedApp.getInstance()!!.hotelsApi.getBookingDetails(intent.getStringExtra("BOOKING_ID")!!).execute().body()!!.data!!.information!!
        assertEquals("booked", details.status)
        assertEquals(listOf("sara", "omar"), details.guest.map { it.first_name })
        val profile = FlyAkeedApp.getInstance()!!.hotelsApi.getUserProfile("en").execute().body()!!
        assertEquals(60.0, profile.data.wallets.walletPoints, 0.001)
    }
}
