/*
 * Drives the waitlist screen the way a user reaches it, from the dashboard, and checks both the
 * screen and the mock server's record of request 90006 after each action. openWaitlist signs in,
 * taps the fourth dashboard row and builds the activity from the intent the dashboard started.
 * editing adds the Edit tap and waits for the route's airlines. The tests run in name order
 * against one server, so later tests see earlier edits: the card-payment test expects the wallet
 * choice the wallet test left, and the cancel test runs last. The 3-D Secure card test deletes a
 * card, so it restarts the server when done, whatever its outcome.
 */
package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.host.askedFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.host.passSecureScreen
import com.syribex.flyakeed.host.server
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.Activities.TransferToWalletActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A waitlist request (a version 2 booking not priced yet) opens QuickBookingDetailsActivity: its preferences, their edit with the booking fee paid, its cancel. */
// the tests share one server: by name, the request is edited before it is cancelled
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class QuickBookingDetailsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** Taps the dashboard's JED-RUH waitlist row and opens the screen it starts. */
    private fun openWaitlist(): QuickBookingDetailsActivity {
        BookingDetailsActivityTest.signIn()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        val list = dashboard.findViewById<RecyclerView>(R.id.rvwBookings)!!
        // The mock server holds five upcoming bookings, so any other count means the list is still
        // loading.
        awaitMain("the bookings") { list.adapter!!.itemCount.takeIf { it == 5 } }
        // Position 3 is the fourth booking, the JED-RUH waitlist row. Scrolling and idling make
        // the RecyclerView bind it, so its view holder is not null when read.
        list.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView
        // Checks that the rows' order has not shifted before the row is tapped.
        assertEquals("JED", row.findViewById<TextView>(R.id.tvwCityFrom)!!.text.toString())
        row.findViewById<View>(R.id.cardFlight)!!.performClick()
        // Robolectric records the start instead of launching it, so the test builds the started
        // screen itself from the recorded intent.
        val started = awaitMain("the waitlist screen") { shadowOf(dashboard).nextStartedActivity }
        assertEquals(QuickBookingDetailsActivity::class.java.name, started.component!!.className)
        val quick = Robolectric.buildActivity(QuickBookingDetailsActivity::class.java, started).setup().get()
        // The block yields null until the request's origin is shown on screen.
        awaitMain("the request") { quick.findViewById<TextView>(R.id.tvwCityFrom)!!.text.toString().takeIf { it == "JED" } }
        return quick
    }

    /** The request in edit mode (Edit tapped) once the route's airlines are listed: the screen, its save button and the airlines. */
    private fun editing(): Triple<QuickBookingDetailsActivity, Button, android.widget.LinearLayout> {
        val quick = openWaitlist()
        // One button serves both steps: tapped here it turns edit mode on, and tapped again later
        // in the tests it asks to save.
        val edit = quick.findViewById<Button>(R.id.btnSaveChangesBooking)!!
        edit.performClick()
        val airlines = quick.findViewById<android.widget.LinearLayout>(R.id.tblAirlinesQuickBook)!!
        // getChildAt returns null until the first airline row is added, so the wait ends once the
        // route's airlines are listed.
        awaitMain("the route's airlines") { airlines.getChildAt(0) }
        return Triple(quick, edit, airlines)
    }

    @Test
    fun aRequestOpenedAgainShowsWhatTheFirstOpeningKept() {
        openWaitlist().finish()
        // the second opening shows the kept request at once (its route), then the server's answer, which shows the cancel
        val quick = openWaitlist()
        val cancel = quick.findViewById<Button>(R.id.btnCancelQuickBooking)!!
        // Cancel stays hidden until the server's answer has been shown, so its visibility marks
        // that the fresh data has arrived.
        awaitMain("the server's answer") { cancel.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(quick.getString(R.string.economy), quick.findViewById<TextView>(R.id.tvwCabinSelected)!!.text.toString())
    }

    @Test
    fun waitlistRequestIsCancelledAfterConfirming() {
        val quick = openWaitlist()
        val cancel = quick.findViewById<Button>(R.id.btnCancelQuickBooking)!!
        // openWaitlist has already waited for the request to be shown, so the cancel button is
        // expected to be visible at once.
        assertEquals(View.VISIBLE, cancel.visibility)

        cancel.performClick()
        val dialog = awaitMain("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // btnPositive is the confirm button of the app's own dialog layout, and the cancel goes
        // ahead only after it is tapped.
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()

        // isFinishing false becomes null, so the wait lasts until the screen closes itself. Only
        // then is the server's status read.
        awaitMain("the screen closed") { quick.isFinishing.takeIf { it } }
        assertEquals("cancel", BookingDetailsActivityTest.serverBooking("90006").get("status").asString)
    }

    @Test
    fun editedPreferencesAreSubmittedWithTheBookingFeePaidFromTheWallet() {
        val (quick, edit, airlines) = editing()
        // Tapping an airline's row toggles whether it is chosen. The first listed airline is
        // picked so that the request names one.
        airlines.getChildAt(0).findViewById<View>(R.id.relAirlineDetails)!!.performClick()
        quick.findViewById<android.widget.EditText>(R.id.txtMaxBudget)!!.setText("750")
        // The wallet switch is waited for until it is shown, then turned on so the booking fee is
        // paid from the wallet.
        awaitMain("the wallet option") { quick.findViewById<android.widget.Switch>(R.id.switchUseWalletFirst)!!.takeIf { it.isShown } }.isChecked = true

        edit.performClick()
        val dialog = awaitMain("the save question") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()

        // The submitted dialog is told apart from the save question by identity. The block yields
        // null while the latest dialog is still that question or is no longer showing.
        val submitted = awaitMain("the submitted request") { (ShadowDialog.getLatestDialog()?.takeIf { it !== dialog && it.isShowing }) }
        val request = BookingDetailsActivityTest.serverBooking("90006")
        assertEquals("750", request.get("max_price").asString)
        assertEquals("wallet", request.get("payment_gateway").asString)
        assertTrue(request.get("preferred_airline").asString.isNotEmpty())
        // the settings turn booking fees off: the fee paid from the wallet is nothing
        assertEquals("0.00", request.get("booking_fees").asString)

        // the wallet (250.00) is short of the budget: the wallet is topped up first, and back on the request
        val topUp = submitted.findViewById<Button>(R.id.btnSeeDetails)!!
        // Here the success dialog's button reads as a wallet top-up rather than a details link, in
        // line with the wallet being short of the budget.
        assertEquals(quick.getString(R.string.topup_wallet), topUp.text.toString())
        topUp.performClick()
        val asked = startedFor(quick, TransferToWalletActivity::class.java)
        assertTrue(asked.intent.getBooleanExtra("IS_TOP_UP_FIRST", false))
        // The top-up screen is opened and left with back. Its result is handed back by hand with
        // receiveResult, since Robolectric does not pass results between activities on its own.
        val wallet = Robolectric.buildActivity(TransferToWalletActivity::class.java, asked.intent).setup().get()
        wallet.onBackPressedDispatcher.onBackPressed()
        shadowOf(quick).receiveResult(asked.intent, shadowOf(wallet).resultCode, shadowOf(wallet).resultIntent)
        // The reloaded request shows its budget as the total, so the 750 entered becomes "750.00 "
        // followed by the currency string.
        awaitMain("the request reloaded with its budget") { quick.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString().takeIf { it == "750.00 " + quick.getString(R.string.sar) } }
    }

    @Test
    fun savingEditsWithNoAirlineChosenIsRefusedAndSendsNothing() {
        val (quick, edit, airlines) = editing()
        // the airlines the request already names start chosen: the user unticks them all
        for (i in 0 until airlines.childCount) airlines.getChildAt(i).takeIf { it.findViewById<View>(R.id.imgCheckedAirline)!!.visibility == View.VISIBLE }
            ?.let { it.findViewById<View>(R.id.relAirlineDetails)!!.performClick() }
        quick.findViewById<android.widget.EditText>(R.id.txtMaxBudget)!!.setText("600")
        awaitMain("the wallet option") { quick.findViewById<android.widget.Switch>(R.id.switchUseWalletFirst)!!.takeIf { it.isShown } }.isChecked = true

        edit.performClick()
        val dialog = awaitMain("the save question") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()
        // One second of main-looper time gives any request or dialog the chance to appear before
        // the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The save question is still the latest dialog, so no confirmation or error dialog
        // replaced it.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        // The budget is checked as not 600 rather than against one value, so the check holds
        // whatever an earlier test left there.
        assertTrue(BookingDetailsActivityTest.serverBooking("90006").get("max_price").asString != "600")
    }

    /** The screen of that class the activity started for a result next (the host keeps one list of starts for the whole app). */
    private fun startedFor(activity: android.app.Activity, screen: Class<*>) = awaitMain(screen.simpleName) {
        askedFor(activity, screen)
    }

    @Test
    fun aCardNotVerifiedYetIsVerifiedOnTheScreenBy3dSecureAndTheEditIsSubmitted() {
        // the user's one saved card is not verified yet: the first opening keeps the profile, the next one offers that card
        server("DELETE", "creditcard/7001")
        try {
            val first = openWaitlist()
            // The profile's card list holding one card shows that the deletion above has reached
            // the app and been kept in preferences.
            awaitMain("the profile kept") { PreferencesUtil.getInstance(first).loggedUser?.userProfile?.data?.cc_list?.takeIf { it.size == 1 } }
            first.finish()
            // The second opening reuses the first screen's intent, so it opens the same request
            // without going through the dashboard again.
            val quick = Robolectric.buildActivity(QuickBookingDetailsActivity::class.java, first.intent).setup().get()
            val edit = quick.findViewById<Button>(R.id.btnSaveChangesBooking)!!
            edit.performClick()
            val airlines = quick.findViewById<android.widget.LinearLayout>(R.id.tblAirlinesQuickBook)!!
            awaitMain("the route's airlines") { airlines.getChildAt(0) }.findViewById<View>(R.id.relAirlineDetails)!!.performClick()
            // The one remaining card, ending 0007, is the one offered for payment.
            assertTrue(quick.findViewById<TextView>(R.id.tvwCreditCardNumber)!!.text.endsWith("0007"))
            quick.findViewById<View>(R.id.cbCreditCard)!!.performClick()
            quick.findViewById<android.widget.EditText>(R.id.txtCvc)!!.setText("456")

            edit.performClick()
            val save = awaitMain("the save question") { ShadowDialog.getLatestDialog() as? AlertDialog }
            save.findViewById<Button>(R.id.btnPositive)!!.performClick()
            // asked to verify the card, which the issuer's 3-D Secure page passes: the edit goes on without asking again
            val verify = awaitMain("the verify question") { ShadowDialog.getLatestDialog()?.takeIf { it !== save && it.isShowing } }
            verify.findViewById<Button>(R.id.btnPositive)!!.performClick()
            passSecureScreen(quick, startedFor(quick, CreditCardSecureOrSadadPaymentActivity::class.java))
            // The block matches a showing dialog that contains btnSeeDetails, which skips both
            // questions while they linger.
            val done = awaitMain("the submitted request") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnSeeDetails) != null } }
            assertEquals(quick.getString(R.string.booking_submitted), done.findViewById<TextView>(R.id.tvwPaymentSuccess)!!.text.toString())
            // The server records the card ending 0007 under id 7002, the same id the summary tests
            // assert for it.
            assertEquals("7002", BookingDetailsActivityTest.serverBooking("90006").get("purchase_card").asJsonObject.get("credit_cardid").asString)
        } finally {
            // a fresh server for the other tests, which find ..0007 not verified and the request not edited
            FlyAkeedServer.stop()
            // The server is started again only after it has been stopped, so the later tests get
            // its starting data.
            FlyAkeedServer.start()
        }
    }

    @Test
    fun theRequestIsPaidByACardOnceItsCvvPasses3dSecure() {
        val (quick, edit, airlines) = editing()
        airlines.getChildAt(0).findViewById<View>(R.id.relAirlineDetails)!!.performClick()
        quick.findViewById<android.widget.EditText>(R.id.txtMaxBudget)!!.setText("800")
        // the card not verified yet, picked from the saved cards: its CVV asked, then the issuer's 3-D Secure page
        quick.findViewById<View>(R.id.relCardInfo)!!.performClick()
        // The card picker is started for a result, and the test builds it from the recorded
        // intent.
        val pick = startedFor(quick, CreditCardActivity::class.java)
        val cards = Robolectric.buildActivity(CreditCardActivity::class.java, pick.intent).setup().get()
        val list = cards.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        // the second saved card's row, once listed
        val card = {
            list.scrollToPosition(1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.findViewHolderForAdapterPosition(1)?.itemView
        }
        // The card lambda scrolls and idles each time it runs, so every poll binds row 1 afresh.
        // It yields null until the cards are listed.
        awaitMain("the saved cards") { card() }.findViewById<View>(R.id.cardCc)!!.performClick()
        val cvv = ShadowDialog.getLatestDialog()
        cvv.findViewById<android.widget.EditText>(R.id.txtCvc)!!.setText("456")
        // Submitting the CVV starts the 3-D Secure page from the card screen, not from the request
        // screen, which is why startedFor is given cards.
        cvv.findViewById<View>(R.id.btnPositive)!!.performClick()
        val secure = startedFor(cards, CreditCardSecureOrSadadPaymentActivity::class.java)
        passSecureScreen(cards, secure)
        // Once the card shows as verified, the same row is tapped again to pick it. That sets the
        // picker's result, which is handed back below.
        awaitMain("the card verified") { card()?.takeIf { it.findViewById<View>(R.id.imgVerifiedIcon)!!.visibility == View.VISIBLE } }.findViewById<View>(R.id.cardCc)!!.performClick()
        shadowOf(quick).receiveResult(pick.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        assertTrue(quick.findViewById<TextView>(R.id.tvwCreditCardNumber)!!.text.endsWith("0007"))
        // With the card set, the card payment option is ticked and its CVV entered, as in the 3-D
        // Secure test before.
        quick.findViewById<View>(R.id.cbCreditCard)!!.performClick()
        quick.findViewById<android.widget.EditText>(R.id.txtCvc)!!.setText("456")

        edit.performClick()
        val save = awaitMain("the save question") { ShadowDialog.getLatestDialog() as? AlertDialog }
        save.findViewById<Button>(R.id.btnPositive)!!.performClick()
        // The block needs a showing dialog that is not the save question and that contains
        // btnSeeDetails, so it skips the question while it lingers.
        val done = awaitMain("the submitted request") { ShadowDialog.getLatestDialog()?.takeIf { it !== save && it.isShowing && it.findViewById<View>(R.id.btnSeeDetails) != null } }
        assertEquals(quick.getString(R.string.booking_submitted), done.findViewById<TextView>(R.id.tvwPaymentSuccess)!!.text.toString())
        val request = BookingDetailsActivityTest.serverBooking("90006")
        // the wallet first (kept from the edit before), the card for the rest
        assertEquals(listOf("cc,wallet", "800"), listOf("payment_gateway", "max_price").map { request.get(it).asString })
        // The purchase card is stored with id 7002 and verified as "1", the state 3-D Secure left
        // it in.
        assertEquals(listOf("7002", "1"), listOf("credit_cardid", "verified").map { request.get("purchase_card").asJsonObject.get(it).asString })
    }
}
