/*
 * Drives the hotel booking summary screen under Robolectric against a local FlyAkeedServer that
 * runs once for the whole class. The companion's summary builds the summary screen from the intent
 * the guest selection screen really sends. Each test then pays one way: by wallet, by a saved card
 * through a 3-D Secure page, or by the user's company after an emailed code. Results are checked
 * on screen, through the success dialog and the details screen it leads to, and on the server,
 * through the app's hotelsApi or the raw dashboard endpoint. Because all tests share one server,
 * bookings are found by id, by the newest entry, or by comparing before and after.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import android.content.Intent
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
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPVerificationActivity
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.passSecureScreen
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
    /**
     * Static start and stop run once around all tests of the class, so every test in it talks to
     * the same running server.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        /** The summary of the cheapest room of the city's cheapest hotel for the user and a second adult. */
        fun summary(cityId: String, name: String): HotelBookingSummaryActivity {
            val guests: GuestSelectionActivity = GuestSelectionActivityTest.guestSelection(cityId, name, 0, 0)
            // Waits until the guest list has at least one row, because the user's guests load
            // after setup and choosing earlier would find no rows.
            awaitMain("the user's guests") { guests.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvwGuests)!!.adapter!!.itemCount.takeIf { it > 0 } }
            // The booked guests are sara and omar; the wallet test later reads this exact order
            // back from the server's booking.
            GuestSelectionActivityTest.choose(guests, "sara", "omar")
            // Next only records the start of the summary in Robolectric's queue, so the summary is
            // built by hand from that recorded intent.
            guests.findViewById<View>(R.id.btnGuestsSelectedNext)!!.performClick()
            // Building from the recorded intent gives the summary the same extras the app would
            // pass it.
            return Robolectric.buildActivity(HotelBookingSummaryActivity::class.java, shadowOf(guests).nextStartedActivity).setup().get()
        }
    }

    @Test
    fun walletPaysTheStayAndTheBookingOpens() {
        val summary = summary("JED", "Jeddah")
        val book = summary.findViewById<Button>(R.id.btnBookHotel)!!
        val wallet = summary.findViewById<Switch>(R.id.switchUseWalletFirst)!!
        // Waits until the wallet switch is visible and the balance text contains 250, so the
        // user's wallet has loaded before the switch is touched.
        awaitMain("the wallet and the policy") { wallet.takeIf { it.visibility == View.VISIBLE && summary.findViewById<TextView>(R.id.tvwWalletCurrentAmount)!!.text.contains("250") } }
        // Setting isChecked fires the switch's change listener just as a tap would.
        wallet.isChecked = true
        // terms not read yet: the button says so
        awaitMain("the terms warning") { book.text.takeIf { it == summary.getString(R.string.please_read_tc) } }
        // Opens the terms, which the book button asks for while it shows the please-read text.
        summary.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        book.performClick()

        // Takes the latest dialog only once it is showing and has a see-details button, which
        // tells the result dialog apart from any earlier dialog.
        val dialog = awaitMain("the booking's answer") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnSeeDetails) != null } }
        assertEquals(summary.getString(R.string.booking_successful), dialog.findViewById<TextView>(R.id.tvwSuccessBookingMessage)!!.text.toString())
        dialog.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        // the dashboard, and the booking over it
        val started = generateSequence { shadowOf(summary).nextStartedActivity }.toList()
        assertEquals(setOf(DashboardActivity::class.java.name, HotelBookingDetailsActivity::class.java.name), started.map { it.component!!.className }.toSet())
        val intent = started.single { it.component!!.className == HotelBookingDetailsActivity::class.java.name }
        // The booking id travels in the BOOKING_ID extra; fetching it through the app's own
        // hotelsApi checks what the server stored, not only what the screen shows.
        val details = FlyAkeedApp.getInstance()!!.hotelsApi.getBookingDetails(intent.getStringExtra("BOOKING_ID")!!).execute().body()!!.data!!.information!!
        assertEquals("booked", details.status)
        assertEquals(listOf("sara", "omar"), details.guest.map { it.first_name })
        val profile = FlyAkeedApp.getInstance()!!.hotelsApi.getUserProfile("en").execute().body()!!
        // After the stay the wallet holds 60.0 points, compared with a 0.001 tolerance because the
        // value is a double.
        assertEquals(60.0, profile.data.wallets.walletPoints, 0.001)
    }

    /** Books the stay by the saved card with the CVV typed and passes its 3-D Secure page as the WebView would. */
    private fun payByCard(summary: HotelBookingSummaryActivity, cvc: String) {
        val book = summary.findViewById<Button>(R.id.btnBookHotel)!!
        // the wallet does not hold the stay, so the saved card is chosen
        awaitMain("the card and the policy") { book.text.takeIf { it == summary.getString(R.string.please_read_tc) } }
        summary.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        // The CVV is the only input the two card tests vary: "123" ends in a booked stay and "999"
        // ends in a refusal on the secure page.
        summary.findViewById<EditText>(R.id.txtCvc)!!.setText(cvc)
        book.performClick()

        // taken by its class: the guests screen's own ask for this summary may still stand in Robolectric's queue
        val asked = awaitMain("the 3-D Secure page") {
            // Each call removes the head of the for-result queue; when that is another screen's
            // request, takeIf drops it and awaitMain's next try reads the following one.
            shadowOf(summary).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CreditCardSecureOrSadadPaymentActivity::class.java.name }
        }
        // The secure page's outcome decides which dialog the calling test must wait for next.
        passSecureScreen(summary, asked)
    }

    @Test
    fun cardPaysBehindThreeDSecure() {
        val summary = summary("RUH", "Riyadh")
        payByCard(summary, "123")
        val dialog = awaitMain("the booking's answer") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnSeeDetails) != null } }
        assertEquals(summary.getString(R.string.booking_successful), dialog.findViewById<TextView>(R.id.tvwSuccessBookingMessage)!!.text.toString())
        dialog.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        // Only the details intent is needed here; single picks it out of the drained queue and
        // fails if it is missing or appears twice.
        val intent = generateSequence { shadowOf(summary).nextStartedActivity }.single { it.component!!.className == HotelBookingDetailsActivity::class.java.name }
        val details = FlyAkeedApp.getInstance()!!.hotelsApi.getBookingDetails(intent.getStringExtra("BOOKING_ID")!!).execute().body()!!.data!!.information!!
        assertEquals("booked", details.status)
        // The server records a card payment with the gateway cc.
        assertEquals("cc", details.payment_details!!.payment_gateway)
        // The details screen is built from that same intent to check that it shows the paid card's
        // last four digits, 1111, after the localized ending-in text.
        val screen = Robolectric.buildActivity(HotelBookingDetailsActivity::class.java, intent).setup().get()
        val card = screen.findViewById<TextView>(R.id.tvwCardNumber)!!
        assertEquals(screen.getString(R.string.ending_in) + " 1111", awaitMain("the card paid with") { card.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun cardRefusedOnItsSecurePageLeavesTheBookingUnpaid() {
        val summary = summary("RUH", "Riyadh")
        payByCard(summary, "999")
        // A refused card shows a different dialog, recognised by its update-card button instead of
        // see-details.
        val dialog = awaitMain("the failed payment") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnUpdateCc) != null } }
        assertEquals(summary.getString(R.string.please_update_card_or_change_payment), dialog.findViewById<TextView>(R.id.tvwFlightBooked)!!.text.toString())
        // The card number is shown masked, with only its first six and last four digits visible.
        assertEquals("411111******1111", dialog.findViewById<TextView>(R.id.tvwCardNumber)!!.text.toString())
        // the user's newest hotel booking, as the dashboard lists it
        val dashboard = (URL("http://127.0.0.1:${FlyAkeedServer.apiPort}/dashboard").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorize", "fa-token-1001") }.inputStream.reader().readText()
        // The dashboard is read over plain HTTP with the user's token in the Authorize header,
        // bypassing the app; a pending status shows the refused card left an unpaid booking
        // behind.
        val newest = JsonParser.parseString(dashboard).asJsonObject.getAsJsonArray("hotel_bookings")[0].asJsonObject
        assertEquals("pending", newest["status"].asString)
        assertEquals("diplomatic quarter suites", newest["hotelName"].asString)
    }

    /** Books the stay on the user's company: the approval screen the summary opens for the mailed code, opened. */
    private fun bookOnTheCompany(summary: HotelBookingSummaryActivity): Pair<Intent, CorporateOTPVerificationActivity> {
        val book = summary.findViewById<Button>(R.id.btnBookHotel)!!
        // Waits for the policy text before any tap, the same ready sign the card path uses.
        awaitMain("the policy") { book.text.takeIf { it == summary.getString(R.string.please_read_tc) } }
        // Choosing corporate payment fills the selected-company text with Najd Trading, the same
        // company the details screen shows later.
        summary.findViewById<View>(R.id.relCorporatePayment)!!.performClick()
        assertEquals("Najd Trading", summary.findViewById<TextView>(R.id.tvwCorporateSelected)!!.text.toString())
        summary.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        book.performClick()
        // Uses the same queue popping as the card path, so any earlier request for another screen
        // is skipped.
        val asked = awaitMain("the approval screen") {
            shadowOf(summary).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CorporateOTPVerificationActivity::class.java.name }
        }
        // The request's intent is returned as well, because the caller must pass it to
        // receiveResult to deliver the approval screen's answer to the summary.
        return asked.intent to Robolectric.buildActivity(CorporateOTPVerificationActivity::class.java, asked.intent).setup().get()
    }

    /** The user's hotel bookings, as the dashboard lists them. */
    private fun hotelBookings() = JsonParser.parseString((URL("http://127.0.0.1:${FlyAkeedServer.apiPort}/dashboard").openConnection() as HttpURLConnection)
        .apply { setRequestProperty("Authorize", "fa-token-1001") }.inputStream.reader().readText()).asJsonObject.getAsJsonArray("hotel_bookings").map { it.asJsonObject["bookingid"].asString }

    @Test
    fun theCompanyPaysOnceTheEmployeeEntersTheMailedCode() {
        val summary = summary("JED", "Jeddah")
        val (asked, approval) = bookOnTheCompany(summary)
        // The approval message names the user's email address that the code was sent to.
        assertEquals(approval.getString(R.string.in_accordance_with_your_corporate_security, "sara@example.com"),
            approval.findViewById<TextView>(R.id.tvwMessage)!!.text.toString())
        // companyCode reads the code the server sent; no submit button is tapped, so the screen
        // checks the code as soon as it is entered.
        approval.findViewById<TextView>(R.id.txtOtpCode)!!.text = FlyAkeedServer.companyCode()
        // A right code finishes the approval screen; waiting on isFinishing gives it time to set
        // its result first.
        awaitMain("the approval") { approval.isFinishing.takeIf { it } }
        // Robolectric does not route results between activities, so the approval's code and data
        // are handed to the summary by hand against the original request.
        shadowOf(summary).receiveResult(asked, shadowOf(approval).resultCode, shadowOf(approval).resultIntent)

        val dialog = awaitMain("the booking's answer") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnSeeDetails) != null } }
        // A company booking reports the request as sent, not as a successful booking.
        assertEquals(summary.getString(R.string.booking_request_sent), dialog.findViewById<TextView>(R.id.tvwSuccessBookingMessage)!!.text.toString())
        dialog.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        val intent = generateSequence { shadowOf(summary).nextStartedActivity }.single { it.component!!.className == HotelBookingDetailsActivity::class.java.name }
        // the request waits for the company
        val details = Robolectric.buildActivity(HotelBookingDetailsActivity::class.java, intent).setup().get()
        val company = details.findViewById<TextView>(R.id.tvwCorporateName)!!
        // Waits until the company name is shown and filled, since the booking details load after
        // setup.
        awaitMain("the company's payment") { company.takeIf { it.isShown && it.text.isNotEmpty() } }
        assertEquals(listOf("Najd Trading", "Pending", details.getString(R.string.processing)),
            listOf(R.id.tvwCorporateName, R.id.tvwCorporateStatus, R.id.tvwBookingStatusHotel).map { details.findViewById<TextView>(it)!!.text.toString() })
        assertEquals(details.getString(R.string.no_violations_present), details.findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel)!!.text.toString())
        val booked = FlyAkeedApp.getInstance()!!.hotelsApi.getBookingDetails(intent.getStringExtra("BOOKING_ID")!!).execute().body()!!.data!!.information!!
        // The server agrees with the screen: the booking is pending and its gateway is corp.
        assertEquals(listOf("pending", "corp"), listOf(booked.status, booked.payment_details!!.payment_gateway))
    }

    @Test
    fun aWrongCompanyCodeIsRefusedWithTheTriesLeftAndNothingIsBooked() {
        val summary = summary("JED", "Jeddah")
        // Records the booking ids before the attempt; the list is compared by value at the end.
        val before = hotelBookings()
        val (_, approval) = bookOnTheCompany(summary)
        val code = FlyAkeedServer.companyCode()
        val field = approval.findViewById<TextView>(R.id.txtOtpCode)!!
        // Picks a code sure to be wrong: if the sent code is 0000 it types 1111, otherwise 0000.
        field.text = if (code == "0000") "1111" else "0000"
        // The refusal appears as a Snackbar in the approval's window; matching on "attempts" skips
        // any other snackbar text, and one wrong code leaves 4 tries.
        assertEquals("4 attempts left", awaitMain("the refusal") {
            approval.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()?.takeIf { it.contains("attempts") } })
        // After a refusal the field is cleared, the screen stays open, and the dashboard's booking
        // ids are unchanged, so nothing was booked.
        assertEquals("", field.text.toString())
        assertEquals(false, approval.isFinishing)
        assertEquals(before, hotelBookings())
    }
}
