package com.syribex.flyakeed.ui.hotel_booking_summary

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.Activities.GuestSelectionActivity
import com.syribex.flyakeed.Activities.GuestSelectionActivityTest
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.passSecurePage
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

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

    /** Books the stay by the saved card with the CVV typed and passes its 3-D Secure page as the WebView would. */
    private fun payByCard(summary: HotelBookingSummaryActivity, cvc: String) {
        val book = summary.findViewById<Button>(R.id.btnBookHotel)!!
        // the wallet does not hold the stay, so the saved card is chosen
        awaitMain("the card and the policy") { book.text.takeIf { it == summary.getString(R.string.please_read_tc) } }
        summary.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        summary.findViewById<EditText>(R.id.txtCvc)!!.setText(cvc)
        book.performClick()

        // every start is listed for result, the guests screen's start of this summary too: wait for the page's own
        val asked = awaitMain("the 3-D Secure page") {
            shadowOf(summary).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CreditCardSecureOrSadadPaymentActivity::class.java.name } }
        val secure = Robolectric.buildActivity(CreditCardSecureOrSadadPaymentActivity::class.java, asked.intent).setup().get()
        passSecurePage(secure)
        shadowOf(summary).receiveResult(asked.intent, shadowOf(secure).resultCode, shadowOf(secure).resultIntent)
    }

    @Test
    fun cardPaysBehindThreeDSecure() {
        val summary = summary("RUH", "Riyadh")
        payByCard(summary, "123")
        val dialog = awaitMain("the booking's answer") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnSeeDetails) != null } }
        assertEquals(summary.getString(R.string.booking_successful), dialog.findViewById<TextView>(R.id.tvwSuccessBookingMessage)!!.text.toString())
        dialog.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        val intent = generateSequence { shadowOf(summary).nextStartedActivity }.single { it.component!!.className == HotelBookingDetailsActivity::class.java.name }
        val details = FlyAkeedApp.getInstance()!!.hotelsApi.getBookingDetails(intent.getStringExtra("BOOKING_ID")!!).execute().body()!!.data!!.information!!
        assertEquals("booked", details.status)
        assertEquals("cc", details.payment_details!!.payment_gateway)
    }

    @Test
    fun cardRefusedOnItsSecurePageLeavesTheBookingUnpaid() {
        val summary = summary("RUH", "Riyadh")
        payByCard(summary, "999")
        val dialog = awaitMain("the failed payment") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnUpdateCc) != null } }
        assertEquals(summary.getString(R.string.please_update_card_or_change_payment), dialog.findViewById<TextView>(R.id.tvwFlightBooked)!!.text.toString())
        assertEquals("411111******1111", dialog.findViewById<TextView>(R.id.tvwCardNumber)!!.text.toString())
        // the user's newest hotel booking, as the dashboard lists it
        val dashboard = (URL("http://127.0.0.1:${FlyAkeedServer.apiPort}/dashboard").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorize", "fa-token-1001") }.inputStream.reader().readText()
        val newest = JsonParser.parseString(dashboard).asJsonObject.getAsJsonArray("hotel_bookings")[0].asJsonObject
        assertEquals("pending", newest["status"].asString)
        assertEquals("diplomatic quarter suites", newest["hotelName"].asString)
    }
}
