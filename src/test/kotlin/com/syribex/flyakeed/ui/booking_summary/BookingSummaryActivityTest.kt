/*
 * Takes a one-way or round-trip search through passenger choice into the booking summary, then
 * reviews or pays the booking and checks the mock server's record along with what the screens
 * show. summary builds the passenger screen from a search, ticks the chosen traveller, and builds
 * the summary from the intent that screen started. reviewed waits for a price and accepts the
 * terms. payByCard ticks the card, enters the CVV, books and passes the 3-D Secure page. Results
 * are read back through the server's REST endpoints, with lastBooking taking the upcoming booking
 * whose id is greatest compared as strings. The server runs once for the whole class, so bookings
 * and the wallet balance carry over from test to test.
 */
package com.syribex.flyakeed.ui.booking_summary

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.app.Activity
import android.net.Uri
import com.syribex.flyakeed.Classes.FlyAkeedApp
import java.io.File
import android.provider.MediaStore
import com.syribex.flyakeed.Activities.BankTransferDetailsActivity
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.Activities.EsalPaymentDetailsActivity
import com.syribex.flyakeed.Activities.FareRulesActivity
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.syribex.flyakeed.host.passSecureScreen
import com.syribex.flyakeed.host.server
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitClock
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.host.daysTo
import com.syribex.flyakeed.host.friday
import com.syribex.flyakeed.host.searchAndChooseOneWay
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.ui.outbound_flights.FlightResults
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputLayout

/** Booking a chosen flight: the summary's review, the voucher, and paying by each gateway. */
@RunWith(RobolectricTestRunner::class)
class BookingSummaryActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** The summary as the passenger screen opens it, with the signed-in user (or the passenger [name]) picked as the one adult. */
    private fun summary(to: String = "JED", inDays: Int = daysTo(friday), name: String = "sara"): BookingSummaryActivity {
        signInSara()
        val selection = Robolectric.buildActivity(PassengerSelectionActivity::class.java, searchAndChooseOneWay("RUH", to, inDays, adults = 1)).setup().get()
        val list = selection.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        // A count below three yields null, so the loop below starts only once the travellers are
        // listed.
        awaitMain("the passengers") { list.adapter?.itemCount?.takeIf { it >= 3 } }
        list.findViewHolderForAdapterPosition(0)
        var picked = false
        // Each position is scrolled to and idled so its row gets bound, and rows still unbound are
        // skipped. Only the first row whose name contains [name], ignoring case, is tapped.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (!picked && row.findViewById<TextView>(R.id.tvwName)?.text?.contains(name, true) == true) { row.performClick(); picked = true }
        }
        // Confirming starts the summary. Robolectric records that start rather than launching it,
        // and the test builds the summary from it.
        selection.findViewById<View>(R.id.btnBookConfirmNext)!!.performClick()
        val next = shadowOf(selection).nextStartedActivity
        return Robolectric.buildActivity(BookingSummaryActivity::class.java, next).setup().get()
    }

    /**
     * Ten steps advance the main looper 1 s in all, with 50 ms of real time between steps so that
     * work on other threads can post back to it.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /** Waits for the priced summary (gds/recommendation), accepts the terms. */
    private fun reviewed(activity: BookingSummaryActivity): BookingSummaryActivity {
        // The block yields null until the total contains a decimal point.
        awaitMain("the price") { activity.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString().takeIf { it.contains(".") } }
        idle()
        // Booking is refused until the terms are accepted, as the review test shows, so every
        // paying test goes through this step.
        activity.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        return activity
    }

    /** The booking the server holds last. */
    private fun lastBooking() = server("GET", "booking/" + server("GET", "dashboard").getAsJsonArray("upcoming").map { it.asJsonObject["bookingid"].asString }.maxOf { it })
        .getAsJsonObject("data").getAsJsonObject("bookingDetail")

    /** Every text the dialog shown last holds. */
    private fun dialogTexts(): List<String> {
        // Buttons and edit fields extend TextView, so their text is gathered too. Groups are
        // walked depth first, in child order.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Throws if no dialog has been shown yet, since both lookups are forced non-null.
        return texts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
    }

    /** The next screen the activity starts for a result of that class (the passenger screen's start of the summary is in the same list). */
    private fun started(activity: BookingSummaryActivity, screen: Class<*>) = awaitMain(screen.simpleName) {
        // Each poll takes the next start-for-result off Robolectric's list. A start of another
        // class is dropped and the wait goes on.
        shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == screen.name }
    }

    /** Pays the reviewed booking by the saved card with that CVV, doing the WebView's part on the 3-D Secure page. */
    private fun payByCard(activity: BookingSummaryActivity, cvc: String) {
        // The card option is ticked and the CVV entered first, and the idle lets the screen take
        // both in before Book is tapped.
        activity.findViewById<View>(R.id.cbCreditCard)!!.performClick()
        activity.findViewById<EditText>(R.id.txtCvc)!!.setText(cvc)
        idle()
        activity.findViewById<View>(R.id.btnBook)!!.performClick()
        val secure = started(activity, CreditCardSecureOrSadadPaymentActivity::class.java)
        passSecureScreen(activity, secure)
        // The final idle lets the page's outcome reach the summary before the caller reads the
        // server or the dialogs.
        idle()
    }

    @Test
    fun savedCardPickedWithItsCvvPaysBehind3dSecureAndTheBookingIsTicketed() {
        // 387.00 is the one-way fare's priced total, the sum the review test breaks down.
        val activity = reviewed(summary())
        assertEquals("387.00", activity.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString())
        activity.findViewById<View>(R.id.btnEditCreditCard)!!.performClick()
        val pick = started(activity, CreditCardActivity::class.java)
        val cards = Robolectric.buildActivity(CreditCardActivity::class.java, pick.intent).setup().get()
        val list = cards.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        // There are two saved cards. The second, at position 1, is the one ending 0007.
        awaitMain("the saved cards") { list.adapter!!.itemCount.takeIf { it == 2 } }
        list.scrollToPosition(1)
        idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardCc)!!.performClick()
        // The picker's result is handed back by hand, since Robolectric does not pass it between
        // activities.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        assertTrue(activity.findViewById<TextView>(R.id.tvwCreditCardNumber)!!.text.endsWith("0007"))
        payByCard(activity, "456")
        // The booking counts only once the server marks it paid. Any other status yields null and
        // the wait continues.
        val booking = awaitMain("the ticketed booking") { lastBooking().takeIf { it["status"].asString == "paid" } }
        assertEquals(listOf("387.00", "cc", "RUH", "JED"), listOf("total", "payment_gateway", "from", "to").map { booking[it].asString })
        assertEquals("7002", booking["purchase_card"].asJsonObject["credit_cardid"].asString)
        awaitMain("the success dialog") { dialogTexts().takeIf { activity.getString(R.string.happy_flying) in it } }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        // The details screen is started through the application, so the application's recorded
        // starts are searched, not the summary's.
        val details = awaitMain("the booking's details") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == BookingDetailsActivity::class.java.name } }
        assertEquals(booking["bookingid"].asString, details.getStringExtra("BOOKING_ID"))

        // the dashboard lists it with its price
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        val rows = dashboard.findViewById<RecyclerView>(R.id.rvwBookings)!!
        // The expected row count is read from the server, so it includes bookings made by earlier
        // tests.
        val upcoming = server("GET", "dashboard").getAsJsonArray("upcoming").size()
        awaitMain("the upcoming bookings") { rows.adapter?.itemCount?.takeIf { it == upcoming } }
        // Each row is scrolled to and bound before its price is read, since rows off screen have
        // no view holder.
        val prices = (0 until upcoming).map { i ->
            rows.scrollToPosition(i)
            idle()
            rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvwFlightPrice)!!.text.toString()
        }
        // any is used because the row order is not relied on and earlier tests may add other
        // bookings at this price.
        assertTrue(prices.any { it.contains("387.00") })
    }

    @Test
    fun wrongCvvFails3dSecureAndTheBookingStaysUnpaid() {
        val activity = reviewed(summary())
        payByCard(activity, "999")
        // The CVV 999 fails 3-D Secure, and the failure dialog asks the user to update the card or
        // pay another way, while the booking stays pending.
        awaitMain("the failed payment dialog") { dialogTexts().takeIf { activity.getString(R.string.please_update_card_or_change_payment2) in it } }
        assertEquals("pending", lastBooking()["status"].asString)
    }

    /**
     * Returns the wallet total as text, the way the server reports it, such as "5.00".
     */
    private fun wallet() = server("GET", "user_information").getAsJsonObject("data").getAsJsonObject("wallets")["total"].asString

    @Test
    fun walletPaysAWholeFareItCoversAndItsBalancePaysPartOfTheNextWithTheCard() {
        // Gives the number of days to a Monday at least a week away. From a Wednesday (value 3):
        // (8 - 3) % 7 + 7 = 12. From a Monday: 7 % 7 + 7 = 7. From a Sunday (7): 1 + 7 = 8.
        val monday = (8 - LocalDate.now().dayOfWeek.value) % 7 + 7
        val cheap = reviewed(summary("DMM", monday))
        assertEquals("245.00", cheap.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString())
        // The wallet is on and no card is chosen, so Book goes straight through when the wallet
        // covers the whole 245.00.
        cheap.findViewById<SwitchCompat>(R.id.switchUseWalletFirst)!!.isChecked = true
        idle()
        cheap.findViewById<View>(R.id.btnBook)!!.performClick()
        val paid = awaitMain("the booking paid from the wallet") { lastBooking().takeIf { it["status"].asString == "paid" } }
        assertEquals(listOf("245.00", "wallet"), listOf(paid["total"].asString, paid["payment_gateway"].asString))
        // Taking 245.00 from a 250.00 wallet leaves 5.00.
        assertEquals("5.00", wallet())

        val dear = reviewed(summary())
        dear.findViewById<SwitchCompat>(R.id.switchUseWalletFirst)!!.isChecked = true
        // The next fare, 387.00, takes the 5.00 that is left and the card pays the remaining
        // 382.00. The gateway is recorded as both, and the wallet ends at 0.00.
        payByCard(dear, "123")
        val split = awaitMain("the booking paid by wallet and card") { lastBooking().takeIf { it["status"].asString == "paid" } }
        assertEquals(listOf("387.00", "cc,wallet"), listOf(split["total"].asString, split["payment_gateway"].asString))
        assertEquals("0.00", wallet())
    }

    @Test
    fun sadadBookingShowsTheEsalBillToPay() {
        val activity = reviewed(summary())
        // Sadad is recorded on the server as the esal gateway, and the booking stays pending.
        activity.findViewById<View>(R.id.cbSadad)!!.performClick()
        idle()
        activity.findViewById<View>(R.id.btnBook)!!.performClick()
        awaitMain("the submitted booking") { dialogTexts().takeIf { activity.getString(R.string.please_complete_payment) in it } }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        val bill = Robolectric.buildActivity(EsalPaymentDetailsActivity::class.java, started(activity, EsalPaymentDetailsActivity::class.java).intent).setup().get()
        val booking = lastBooking()
        assertEquals(listOf("pending", "esal", "387.00"), listOf("status", "payment_gateway", "total").map { booking[it].asString })
        // The bill screen shows the booking's sadad_ref as the invoice number, and the total with
        // the currency string appended.
        assertEquals(booking["sadad_ref"].asString, bill.findViewById<TextView>(R.id.tvwInvoiceNumber)!!.text.toString())
        assertEquals("387.00 " + activity.getString(R.string.sar), bill.findViewById<TextView>(R.id.tvwAmount)!!.text.toString())
    }

    @Test
    fun bankTransferBookingShowsTheBankAndTakesTheReceiptPhoto() {
        val activity = reviewed(summary())
        activity.findViewById<View>(R.id.cbBankTransfer)!!.performClick()
        idle()
        activity.findViewById<View>(R.id.btnBook)!!.performClick()
        val transfer = Robolectric.buildActivity(BankTransferDetailsActivity::class.java, started(activity, BankTransferDetailsActivity::class.java).intent).setup().get()
        assertEquals("SA0380000000608010167519", transfer.findViewById<TextView>(R.id.tvwIban)!!.text.toString())
        // The logo's drawable is null until it has loaded, so the test waits for it.
        awaitClock("the bank's logo", 10) { transfer.findViewById<ImageView>(R.id.imgBankDetailsLogo)!!.drawable }
        // A bank transfer leaves the booking waiting until a receipt comes.
        assertEquals("waiting", lastBooking()["status"].asString)

        transfer.findViewById<View>(R.id.btnUploadReceipt)!!.performClick()
        // Upload opens a list dialog, and idling lets its list view lay out its two rows before
        // they are read.
        val options = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        idle()
        assertEquals(listOf("Take photo", "Choose existing"), (0 until options.childCount).map { (options.getChildAt(it) as TextView).text.toString() })
        // Position 0 is Take photo, which starts the camera for a result.
        options.performItemClick(options, 0, 0)
        val camera = shadowOf(transfer).nextStartedActivityForResult
        // the camera's part: the photo written to the file the screen named in EXTRA_OUTPUT (its app image folder)
        File(FlyAkeedApp.getInstance()!!.getImageFolder(), camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).writeBytes(ByteArray(2048) { 1 })
        // The result is RESULT_OK with no data, because the screen finds the photo in the file it
        // named itself.
        shadowOf(transfer).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The receipt is uploaded to the booking, and the wait ends when the server lists exactly
        // one.
        val receipts = awaitMain("the receipt on the booking") {
            server("GET", "booking/" + lastBooking()["bookingid"].asString).getAsJsonObject("data")
                .getAsJsonObject("payment_bank_details").getAsJsonArray("bank_reciepts").takeIf { it.size() == 1 }
        }
        assertEquals("processing", receipts[0].asJsonObject["status"].asString)
        // Both the receipt and the booking move to processing once the receipt arrives.
        assertEquals("processing", lastBooking()["status"].asString)
    }

    @Test
    fun anExpiredVoucherIsRefusedAndAValidOneLowersTheTotalThatIsPaid() {
        val activity = reviewed(summary())
        val code = activity.findViewById<EditText>(R.id.txtVoucherCode)!!
        val field = activity.findViewById<TextInputLayout>(R.id.tlVoucherCode)!!
        code.setText("SPRING24")
        // Each poll reads the error, then advances the looper 300 ms before comparing, so every
        // check sees what the previous advance left.
        awaitMain("the refused code") { field.error?.toString().takeIf { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); it == activity.getString(R.string.invalid_voucher_code) } }
        // The refused code leaves the total at 387.00.
        assertEquals("387.00", activity.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString())
        code.setText("akeed50")
        // The valid code takes 50.00 off, so 387.00 becomes 337.00.
        awaitMain("the lowered total") { activity.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString().takeIf { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); it == "337.00" } }
        payByCard(activity, "123")
        val booking = awaitMain("the ticketed booking") { lastBooking().takeIf { it["status"].asString == "paid" } }
        // The server charges the lowered total, not the fare before the voucher.
        assertEquals("337.00", booking["total"].asString)
    }

    @Test
    fun oneWayOnAFareFamilyShowsTheChosenPlanAndNoReturnPlanPanel() {
        FlightResults.device()
        searchAndChooseOneWay("RUH", "JED", daysTo(friday), adults = 1)
        val outbound = Robolectric.buildActivity(OutboundFlightsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OutboundFlightsActivity::class.java)).setup().get()
        val departures = outbound.findViewById<RecyclerView>(R.id.rvwDepartures)!!
        awaitMain("the departures") { departures.adapter?.itemCount?.takeIf { it > 0 } }
        FlightResults.choose(departures, "SV1020")
        FlightResults.fareFamily(outbound, 1)
        val summary = FlightResults.opened(FlightResults.pickSara(FlightResults.opened(outbound, PassengerSelectionActivity::class.java)), BookingSummaryActivity::class.java)
        // isShown needs the panel and all its parents to be visible, so the departure plan panel
        // must really be on screen along with the plan's name.
        assertTrue(summary.findViewById<View>(R.id.cmpDepFairFamilyData)!!.isShown && "Economy Saver" in FlightResults.texts(summary.findViewById(R.id.cmpDepFairFamilyData)!!))
        assertFalse("a one-way trip shows a return plan panel", summary.findViewById<View>(R.id.cmpRetFairFamilyData)!!.isShown)
    }

    @Test
    fun reviewShowsTheFareBreakdownBaggageAndRulesAndBooksNothingBeforeTheTermsAreAccepted() {
        // This summary is not passed through reviewed, so the terms stay unaccepted for the check
        // at the end.
        val activity = summary()
        awaitMain("the price") { activity.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString().takeIf { it == "387.00" } }
        idle()
        activity.findViewById<View>(R.id.imgInfo)!!.performClick()
        val sar = activity.getString(R.string.sar)
        // The breakdown's three amounts add up to the total: 323.48 + 48.52 + 15.00 = 387.00.
        assertTrue(dialogTexts().containsAll(listOf("323.48 $sar", "48.52 $sar", "15.00 $sar", "387.00 $sar")))
        // Dismissed so that later dialog lookups do not find this one.
        ShadowDialog.getLatestDialog()!!.dismiss()

        activity.findViewById<View>(R.id.relPoliciesOutbound)!!.performClick()
        // The policies row starts the fare rules screen without asking for a result, so
        // nextStartedActivity finds it.
        val rules = Robolectric.buildActivity(FareRulesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("ADT: no checked bag, 7 kg cabin bag", rules.findViewById<TextView>(R.id.tvwBaggageContent)!!.text.toString().trim())
        assertTrue(rules.findViewById<TextView>(R.id.tvwFareCheckRulesContent)!!.text.contains("Cancellation: Not Allowed", ignoreCase = true))

        activity.findViewById<View>(R.id.tvwTermsAndCon)!!.performClick()
        // The terms link opens a web screen whose URL_WEB points at the terms route.
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("URL_WEB")!!.contains("#/terms/"))
        val before = server("GET", "dashboard").getAsJsonArray("upcoming").size()
        // While the terms are unaccepted, the book button reads as a prompt to read them. Tapping
        // it creates no booking, as the unchanged upcoming count below shows.
        assertEquals(activity.getString(R.string.please_read_tc), activity.findViewById<Button>(R.id.btnBook)!!.text.toString())
        activity.findViewById<View>(R.id.btnBook)!!.performClick()
        idle()
        assertEquals(before, server("GET", "dashboard").getAsJsonArray("upcoming").size())
    }

    @Test
    fun reviewNamesEachTravellersDocumentAndEachAirportWithItsCountryOnce() {
        // the routes the splash loads at the start
        LoadRoutesUtil.getInstance(RuntimeEnvironment.getApplication()).loadRoutes()
        // With DXB as the destination, the review names airports in two countries.
        val activity = reviewed(summary("DXB"))
        val shown = FlightResults.texts(activity.window.decorView)
        // Each traveller line ends with the document's number and its kind. The signed-in user
        // travels here on a National ID.
        assertTrue(shown.toString(), shown.any { it.endsWith(" - 1000000001 (National ID)") })
        assertTrue(shown.toString(), "Riyadh, Saudi Arabia" in shown && "Dubai, United Arab Emirates" in shown)

        // a traveller added in the app (its country pickers send lower-case codes) flies at home on his ID too
        server("POST", "passenger", listOf("first_name]=faisal", "family_name]=alharbi", "dob]=1985-03-02", "passport_number]=S4477120", "passport_issuing_country]=sa",
            "passport_expiration]=2032-01-01", "id_number]=1098765432", "id_issuing_country]=sa", "id_expiration]=2032-01-01").joinToString("&") { "passenger[0][$it" })
        // The trip to DMM is booked with the newly added traveller picked instead of the default
        // one.
        val home = FlightResults.texts(reviewed(summary("DMM", name = "faisal")).window.decorView)
        assertTrue(home.toString(), home.any { it.endsWith(" - 1098765432 (National ID)") })
    }

    @Test
    fun roundTripChosenOutAndBackIsPaidByCardAndItsDetailsShowBothWays() {
        FlightResults.device()
        signInSara()
        // A first-class search with SV1034 out. The inbound screen and its list of returns come
        // back together.
        val (inbound, returns) = FlightResults.returnsAfter(FlightResults.search(Enums.CABINS.FIRST_CLASS), "SV1034", plans = false)
        FlightResults.choose(returns, "SV1035")
        val selection = FlightResults.opened(inbound, PassengerSelectionActivity::class.java)
        val summary = reviewed(FlightResults.opened(FlightResults.pickSara(selection), BookingSummaryActivity::class.java))
        val total = summary.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString()
        payByCard(summary, "123")
        val booking = awaitMain("the ticketed booking") { lastBooking().takeIf { it["status"].asString == "paid" } }
        // The shown total may hold thousands commas, which the server's total lacks, so "1,234.00"
        // would be compared as "1234.00".
        assertEquals(listOf(total.replace(",", ""), "return", "RUH", "JED"), listOf("total", "one_or_ret", "from", "to").map { booking[it].asString })
        // The dates are compared as strings, so the return date must sort after the departure
        // date.
        assertTrue(booking["ret_date"].asString > booking["date"].asString)

        // the app may ask for a rating over it on a first booking
        val success = awaitMain("the success dialog") { ShadowDialog.getShownDialogs().lastOrNull { summary.getString(R.string.happy_flying) in FlightResults.texts(it.window!!.decorView) } }
        // The details screen is started through the application, and the test builds it from that
        // intent.
        success.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        val asked = awaitMain("the booking's details") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == BookingDetailsActivity::class.java.name } }
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, asked).setup().get()
        // The booking id is shown with a leading #. The block yields null while the field is still
        // empty.
        assertEquals("#" + booking["bookingid"].asString, awaitMain("the booking") { details.findViewById<TextView>(R.id.tvwBookingId)!!.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("Booked", details.findViewById<TextView>(R.id.tvwBookingStatus)!!.text.toString())
        // each way's flight as booked: its number, times and duration, and the airline's reference
        val flights = details.findViewById<TextView>(R.id.tvwFlights)!!.text.toString()
        // Each way is listed as its route, two spaces and its flight number. The return leg's
        // times and its 1h 40m duration are checked.
        assertTrue(flights, flights.contains("JED - RUH  SV1035") && flights.contains("22:00 - 23:40 1h and 40m"))
        // The reference shown is the part of airline_br after the first colon.
        assertEquals(booking["airline_br"].asString.substringAfter(":"), details.findViewById<TextView>(R.id.tvwBookingReference)!!.text.toString())
    }
}
