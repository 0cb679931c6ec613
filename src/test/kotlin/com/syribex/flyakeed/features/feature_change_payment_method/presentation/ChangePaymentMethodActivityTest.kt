/*
 * Drives ChangePaymentMethodActivity end to end against FlyAkeedServer, which is restarted for
 * every test. Each test reaches the screen one of two ways. The first is from
 * BookingDetailsActivity for the pending booking 90003. The second is from the AkeedCareActivity
 * chat after a support agent asks for the fees of change request CR501. From the screen the
 * helpers pick a saved card in CreditCardActivity and pay past the 3-D Secure page, or choose bank
 * transfer and open BankTransferDetailsActivity. Robolectric does not return results between these
 * activities, so each result is fed back by hand with receiveResult. The outcome is checked on the
 * screens, in the dialogs, and in the server's own booking and change-request data.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.BankTransferDetailsActivity
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import io.socket.client.IO
import com.syribex.flyakeed.host.awaitClock
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.passSecureScreen
import com.syribex.flyakeed.host.server
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.booking_details.REQUEST_CHANGE_PAYMENT_METHOD
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Paying another way: a pending booking from its details, and a change request's fees from the support chat. */
@RunWith(RobolectricTestRunner::class)
class ChangePaymentMethodActivityTest {
    /** Each test pays for the data set's own pending booking or change request, so each gets a fresh server. */
    @Before
    fun startServer() = FlyAkeedServer.start()

    @After
    fun stopServer() {
        // Drops every listener on the app's support socket and disconnects it, so it does not
        // outlive the server it was connected to.
        FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.run { off(); disconnect() }
        FlyAkeedServer.stop()
    }

    /**
     * A getter, so each access reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws when the view is missing, so a wrong id fails at once instead of comparing against an
     * empty string.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The next screen the activity starts for a result, of that class. */
    private fun started(activity: Activity, screen: Class<*>) = awaitMain(screen.simpleName) {
        // Each poll takes the next started-for-result entry off the shadow's queue. An entry for
        // another class is consumed and skipped, and polling goes on until the requested class
        // appears.
        shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == screen.name }
    }

    /** Every text the dialog shown last holds. */
    private fun dialogTexts(): List<String> {
        // Walks the view tree depth-first. Buttons and EditTexts are TextViews too, so their texts
        // are collected.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // With no dialog shown yet this returns an empty list, so the callers keep waiting.
        return ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()
    }

    /**
     * Reads the booking straight from the server rather than through the app, to see what payment
     * actually changed.
     */
    private fun booking(id: String) = server("GET", "booking/$id").getAsJsonObject("data").getAsJsonObject("bookingDetail")

    private fun holder(list: RecyclerView, i: Int): RecyclerView.ViewHolder? {
        // Scrolling makes the RecyclerView bind a holder for position i. The short idle lets
        // layout happen, and the holder can still be null if it is not on screen.
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list.findViewHolderForAdapterPosition(i)
    }

    /** The screen as the details of the pending booking 90003 open it, once the server's methods are in. */
    private fun changeFromDetails(): Triple<BookingDetailsActivity, Intent, ChangePaymentMethodActivity> {
        // The booking must show "Payment pending" before the change button is clicked, because the
        // details screen loads it from the server.
        signInSara()
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java,
            Intent(app, BookingDetailsActivity::class.java).putExtra("BOOKING_ID", "90003")).setup().get()
        awaitMain("the pending booking") { details.text(R.id.tvwBookingStatus).takeIf { it == "Payment pending" } }
        details.findViewById<View>(R.id.btnChangePaymentMethod)!!.performClick()
        val asked = started(details, ChangePaymentMethodActivity::class.java)
        // The details screen must ask for a result with this code, since it reloads the booking
        // when the result comes back.
        assertEquals(REQUEST_CHANGE_PAYMENT_METHOD, asked.requestCode)
        return Triple(details, asked.intent, opened(asked.intent))
    }

    private fun opened(intent: Intent): ChangePaymentMethodActivity {
        val change = Robolectric.buildActivity(ChangePaymentMethodActivity::class.java, intent).setup().get()
        // The bank transfer row turns visible once the server's allowed payment methods have
        // loaded, so this wait marks the screen as ready.
        awaitMain("the methods the server allows") { change.findViewById<View>(R.id.relBankTransferPayment)!!.takeIf { it.visibility == View.VISIBLE } }
        return change
    }

    /** With no card chosen yet the card row offers to add one and paying opens the saved cards; the user taps the one with that number. */
    private fun chooseSavedCard(change: ChangePaymentMethodActivity, number: String) {
        // Before a card is chosen, the card row reads add_new_card, and proceeding opens the card
        // list instead of paying.
        assertEquals(change.getString(R.string.add_new_card), change.text(R.id.tvwCreditCardNumber))
        change.findViewById<View>(R.id.btnProceedChangePayment)!!.performClick()
        val asked = started(change, CreditCardActivity::class.java)
        val cards = Robolectric.buildActivity(CreditCardActivity::class.java, asked.intent).setup().get()
        val list = cards.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        awaitMain("the saved cards") { list.adapter!!.itemCount.takeIf { it > 0 } }
        // Binds each row by scrolling to it, then picks the one whose masked number matches.
        val row = (0 until list.adapter!!.itemCount).map { holder(list, it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvwCardNumber)!!.text.toString() == number }
        row.findViewById<View>(R.id.cardCc)!!.performClick()
        // Hands the card screen's result back to the payment screen by hand. The idle lets the
        // screen show the chosen card.
        shadowOf(change).receiveResult(asked.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        idle()
    }

    /** Pays with the chosen card and that CVV, doing the WebView's part on the 3-D Secure page. */
    private fun payBehind3dSecure(change: ChangePaymentMethodActivity, cvc: String) {
        change.findViewById<EditText>(R.id.txtCvc)!!.setText(cvc)
        change.findViewById<View>(R.id.btnProceedChangePayment)!!.performClick()
        val asked = started(change, CreditCardSecureOrSadadPaymentActivity::class.java)
        passSecureScreen(change, asked)
        idle()
    }

    @Test
    fun pendingBookingPaidByCardBehind3dSecureIsTicketedAndShowsBooked() {
        val (details, intent, change) = changeFromDetails()
        // For the pending booking the button reads book with the formatted total, here "4,350.00
        // SAR".
        assertEquals(change.getString(R.string.book, "4,350.00 SAR"), change.text(R.id.btnProceedChangePayment))
        chooseSavedCard(change, "411111******1111")

        payBehind3dSecure(change, "123")
        awaitMain("the success dialog") { dialogTexts().takeIf { change.getString(R.string.happy_flying) in it } }
        // On the server the booking is now paid through the cc gateway.
        assertEquals(listOf("paid", "cc"), listOf("status", "payment_gateway").map { booking("90003")[it].asString })

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        // Returning the payment screen's result makes the details screen reload. It then shows
        // Booked and hides the change button.
        shadowOf(details).receiveResult(intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        awaitMain("the booking shown booked") { details.text(R.id.tvwBookingStatus).takeIf { it == "Booked" } }
        assertEquals(View.GONE, details.findViewById<View>(R.id.btnChangePaymentMethod)!!.visibility)
    }

    @Test
    fun shortCvvIsRefusedOnTheScreenAndAWrongOneFails3dSecureLeavingTheBookingPending() {
        val (_, _, change) = changeFromDetails()
        chooseSavedCard(change, "411111******1111")

        // A two-digit CVV is refused locally: the field shows an error and no screen is started.
        change.findViewById<EditText>(R.id.txtCvc)!!.setText("12")
        change.findViewById<View>(R.id.btnProceedChangePayment)!!.performClick()
        idle()
        assertEquals(true, change.findViewById<TextInputLayout>(R.id.tlCvc)!!.isErrorEnabled)
        assertNull(shadowOf(change).nextStartedActivityForResult)

        // "999" passes the local length check but fails the 3-D Secure step on the server. The
        // booking stays pending with the bank gateway.
        payBehind3dSecure(change, "999")
        awaitMain("the failed card dialog") { dialogTexts().takeIf { change.getString(R.string.please_update_card_or_change_payment2) in it } }
        assertEquals(listOf("pending", "bank"), listOf("status", "payment_gateway").map { booking("90003")[it].asString })
    }

    @Test
    fun bankTransferChosenLeavesTheBookingWaitingForTheTransferToTheShownBank() {
        val (details, _, change) = changeFromDetails()
        // it is due within a day, counted down on its details
        val due = awaitMain("the countdown") { Regex("Due in (\\d+):").find(details.text(R.id.tvwPaymentDueDate)) }
        // Group 1 is the hours before the first colon, so "Due in 23:10…" gives 23. The full text
        // is the failure message.
        assertTrue(details.text(R.id.tvwPaymentDueDate), due.groupValues[1].toInt() < 24)
        change.findViewById<View>(R.id.relBankTransferPayment)!!.performClick()
        idle()
        // Choosing bank transfer preselects Al Rajhi Bank and switches the button label to
        // change_payment_method.
        assertEquals("Al Rajhi Bank", change.text(R.id.tvwSelectedBankName))
        assertEquals(change.getString(R.string.change_payment_method), change.text(R.id.btnProceedChangePayment))

        change.findViewById<View>(R.id.btnProceedChangePayment)!!.performClick()
        val transfer = started(change, BankTransferDetailsActivity::class.java)
        // BANK_INFO is passed as a JSON string, and its iban must match the one the server holds
        // for that bank.
        assertEquals("SA0380000000608010167519", Gson().fromJson(transfer.intent.getStringExtra("BANK_INFO"), JsonObject::class.java)["iban"].asString)
        // The result is already OK once the transfer screen is started.
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        val held = booking("90003")
        // The server now holds the booking as waiting, by bank transfer, with bank_id 1.
        assertEquals(listOf("waiting", "bank", "1"), listOf(held["status"], held["payment_gateway"], held["bank_id"]).map { it.asString })
        val shown = Robolectric.buildActivity(BankTransferDetailsActivity::class.java, transfer.intent).setup().get()
        // The due date shown is the server's ticketing_deadline, parsed with the API format and
        // printed with the bank-transfer expiry format.
        assertEquals(SystemLib.dateFormatterBankTransferExpiry.format(SystemLib.apiDateTimeFormatter_nosec.parse(held["ticketing_deadline"].asString)!!), shown.text(R.id.tvwDuedate))
        // The logo is loaded asynchronously, so the test waits until the image view has a
        // drawable.
        awaitClock("the bank's logo", 10) { shown.findViewById<ImageView>(R.id.imgBankDetailsLogo)!!.drawable }
    }

    /** The chat as the signed-in user opens it from the dashboard's tab, its socket signed in as hers. */
    private fun openChat(): AkeedCareActivity {
        // socket.io keeps one connection per URL for the whole JVM: this app's socket would share the one of earlier
        // tests' apps, whose listeners log it in as their own user; the app's socket is made again on a connection of its own
        (IO::class.java.getDeclaredField("managers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The new socket starts outside the support screen and first signs in as a guest. After
        // Sara signs in it is disconnected, so the chat screen makes the connection that signs in
        // as her, which the last wait checks.
        FlyAkeedApp.getInstance()!!.akeedCareSocket = AkeedCareSocket(app).apply { setInAkeedCare(false); attempStartSocket() }
        awaitMain("the guest's socket") { PreferencesUtil.getInstance(app).isGuestLoggedInCsr.takeIf { it } }
        signInSara()
        FlyAkeedApp.getInstance()!!.akeedCareSocket.disconnectSocket()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        // Tapping the support tab starts the chat activity, which is then built from the intent
        // the dashboard recorded.
        dashboard.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_akeedcare)!!.performClick()
        val chat = Robolectric.buildActivity(AkeedCareActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        awaitMain("the signed-in socket") { PreferencesUtil.getInstance(chat).isUserLoggedInCsr.takeIf { it } }
        return chat
    }

    /** The support desk asks for the fees of the data set's change request CR501 (its token rides in the pay event). */
    private fun agentAsksForTheFees() = FlyAkeedServer.agentSays("choose_payment", "Please pay the change fees of booking 90002.", mapOf(
        "currency" to "SAR",
        "extra_data" to listOf(mapOf("change_request_id" to "CR501", "total" to "350.00", "bookingid" to "90002")),
        "events" to listOf(
            mapOf("action" to "action::change_request::pay", "message" to "Pay now", "token_data" to "crt-501-7f3a"),
            mapOf("action" to "action::change_request::cancel", "message" to "Cancel the change", "token_data" to "crt-501-7f3a"))))

    private fun paymentRow(chat: AkeedCareActivity): ChatMessageListAdapter.TextMessageListAdapterViewHolder {
        val list = chat.findViewById<RecyclerView>(R.id.rvwChats)!!
        // A holder that is not bound comes back null and is dropped. The row wanted is the first
        // one whose choose-payment box is visible.
        return awaitMain("the fees in the chat") {
            (0 until list.adapter!!.itemCount).mapNotNull { holder(list, it) as ChatMessageListAdapter.TextMessageListAdapterViewHolder? }
                .firstOrNull { it.relChoosePayment?.visibility == View.VISIBLE }
        }
    }

    @Test
    fun changeFeesAskedInTheChatArePaidByCardAndTheChatShowsTheCard() {
        val chat = openChat()
        awaitMain("the history") { chat.findViewById<RecyclerView>(R.id.rvwChats)!!.adapter!!.itemCount.takeIf { it > 0 } }
        // The returned id is what FlyAkeedServer.chosen later uses to read the action the app sent
        // back for this message.
        val id = agentAsksForTheFees()
        val row = paymentRow(chat)
        row.relPositiveChoosePayment!!.performClick()
        val asked = started(chat, ChangePaymentMethodActivity::class.java)
        val change = opened(asked.intent)
        // The total shown is the 350.00 from the agent's extra_data, followed by the currency.
        assertEquals("350.00", change.text(R.id.tvwTotalPrice).substringBefore(" "))
        chooseSavedCard(change, "411111******1111")
        // When paying change fees, the button reads pay_change_fees instead of book.
        assertEquals(change.getString(R.string.pay_change_fees), change.text(R.id.btnProceedChangePayment))

        payBehind3dSecure(change, "123")
        awaitMain("the paid dialog") { dialogTexts().takeIf { change.getString(R.string.payment_successful) in it } }
        // After payment the app reports the pay action for the agent's message back to the desk.
        assertEquals("action::change_request::pay", awaitMain("the desk told") { FlyAkeedServer.chosen(id) })
        // Asking the server for this change request's payment methods now fails as already paid,
        // which shows the payment was recorded there.
        assertEquals("This change request is already paid", server("POST", "change/request/payment_methods", "change_request_id=CR501")["error_message"].asString)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCloseDialog)!!.performClick()
        shadowOf(chat).receiveResult(asked.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        awaitMain("the chat showing the card") {
            // Once the result returns, the chat option reads ends_in followed by the card's last
            // four digits, 1111.
            paymentRow(chat).tvwPositiveChoosePaymentLabel!!.text.toString().takeIf { it == chat.getString(R.string.ends_in) + " 1111" }
        }
    }

    @Test
    fun changeFeesPaidByBankTransferShowTheBankAndTheFeesToTransfer() {
        val chat = openChat()
        awaitMain("the history") { chat.findViewById<RecyclerView>(R.id.rvwChats)!!.adapter!!.itemCount.takeIf { it > 0 } }
        val id = agentAsksForTheFees()
        paymentRow(chat).relPositiveChoosePayment!!.performClick()
        val asked = started(chat, ChangePaymentMethodActivity::class.java)
        val change = opened(asked.intent)
        change.findViewById<View>(R.id.relBankTransferPayment)!!.performClick()
        idle()
        change.findViewById<View>(R.id.btnProceedChangePayment)!!.performClick()

        // The transfer screen is built from the intent the payment screen started, so its texts
        // come from what the change request passed on.
        val transfer = Robolectric.buildActivity(BankTransferDetailsActivity::class.java, started(change, BankTransferDetailsActivity::class.java).intent).setup().get()
        // It shows the bank, its IBAN, and the fee amount 350.00 SAR.
        assertEquals(listOf("Al Rajhi Bank", "SA0380000000608010167519", "350.00 SAR"),
            listOf(R.id.tvwBankNameTitle, R.id.tvwIban, R.id.tvwAmount).map { transfer.text(it) })
        // the chat no longer offers "Pay now": the desk is told and the option reads the transfer chosen
        assertEquals("action::change_request::pay", awaitMain("the desk told") { FlyAkeedServer.chosen(id) })
        shadowOf(chat).receiveResult(asked.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        // After the result returns, the chat option reads bank_transfer instead of offering to
        // pay.
        assertEquals(chat.getString(R.string.bank_transfer), paymentRow(chat).tvwPositiveChoosePaymentLabel!!.text.toString())
    }
}
