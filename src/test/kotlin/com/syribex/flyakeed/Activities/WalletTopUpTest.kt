/*
 * Drives the wallet top-up screens under Robolectric against a local FlyAkeedServer, and checks
 * both what each screen shows and what the server then records. The server is started once for the
 * class, so every test sees the state earlier tests left, such as held transactions or deleted
 * cards; the card-removing test restarts it to get back a fresh server. Each test begins with
 * topUpBy, which signs in, opens the wallet, picks 100 and a payment row, and returns the top-up
 * activity with the next payment screen's intent. Robolectric only records started activities, so
 * each test builds those screens itself from their intents. Balances and transaction states are
 * read back with server GET calls and compared as strings.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.host.keepSettings
import com.syribex.flyakeed.host.askedFor
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.server
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import com.syribex.flyakeed.host.passSecurePage
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.ui.credit_card.PostingWebView
import com.syribex.flyakeed.ui.credit_card.fillCard
import com.syribex.flyakeed.ui.credit_card.passCardForm

/** A wallet top-up by mada, SADAD (Esal) and bank transfer: a mada card added on the way pays at once; by SADAD or bank the top-up waits for its payment out of the app, the transfer's receipt is sent or the transfer cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostingWebView::class])
class WalletTopUpTest {
    /**
     * One server lifetime for the whole class, so tests run against accumulated state and not
     * against a fresh fixture each time.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * Returns the wallet total as the server's raw string, so comparisons are exact text such as
     * "100.00" and not numbers; a missing key makes asString throw rather than return null.
     */
    private fun balance() = server("GET", "user_information").getAsJsonObject("data").getAsJsonObject("wallets")["total"].asString

    /**
     * Returns the data object of one wallet transaction, so tests can read its wallet_status and
     * receipts after a screen has acted on it.
     */
    private fun transaction(id: String): JsonObject = server("GET", "wallet/transactions/$id").getAsJsonObject("data")

    /** More › Wallet › Top up, signed in with the settings the dashboard keeps: 100 SAR chosen, paid by the method [method] (its row's id). */
    private fun topUpBy(method: Int): Pair<TransferToWalletActivity, Intent> {
        // Both steps run before the wallet activity is built, so it is created with a signed-in
        // session.
        signInSara()
        keepSettings()
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, which starts the wallet's
        // own loading.
        val wallet = Robolectric.buildActivity(AkeedWalletActivity::class.java, Intent(app, AkeedWalletActivity::class.java)).setup().get()
        // takeIf yields null while the list is empty, so the block only produces a value once at
        // least one transaction row is there.
        awaitMain("the transactions") { wallet.findViewById<RecyclerView>(R.id.rvwWalletTransactions)!!.adapter!!.itemCount.takeIf { it > 0 } }
        wallet.findViewById<View>(R.id.btnTransferToWallet)!!.performClick()
        // The wallet's recorded request for a result becomes the top-up activity's intent, with
        // whatever extras the wallet put on it.
        val topUp = Robolectric.buildActivity(TransferToWalletActivity::class.java, shadowOf(wallet).nextStartedActivityForResult.intent).setup().get()
        // The 100 card is selected for every caller: the SADAD test expects a 100.00 transaction
        // and the mada test expects the balance to rise by 100.
        topUp.findViewById<View>(R.id.cardOneHundredTopUp)!!.performClick()
        // For the card row, no payment row is clicked and proceed is not pressed; callers drive
        // the card flow themselves and ignore the empty Intent returned.
        if (method == R.id.relCardInfo) return topUp to Intent()
        if (method == R.id.relBankTransferPayment)
            // For a bank transfer, proceed is pressed only once the selected-bank label has text,
            // that is, once the banks have loaded.
            awaitMain("the banks") { topUp.findViewById<TextView>(R.id.tvwBankSelected)!!.text.toString().takeIf { it.isNotEmpty() } }
        topUp.findViewById<View>(method)!!.performClick()
        topUp.findViewById<View>(R.id.btnWalletTransferProceed)!!.performClick()
        // the screens asked before it (the top-up screen itself) are passed over
        val payment = setOf(EsalPaymentDetailsActivity::class.java.name, BankDetailsWalletActivity::class.java.name)
        // Each nextStartedActivity call removes one recorded intent, so generateSequence drains
        // the queue until an intent names the Esal or bank screen; all other intents are dropped,
        // and an empty queue ends the sequence with null for this try.
        return topUp to awaitMain("the payment's screen") { generateSequence { shadowOf(topUp).nextStartedActivity }.firstOrNull { it.component?.className in payment } }
    }

    @Test
    fun aTopUpBySadadShowsTheEsalBillToPayAndWaitsForIt() {
        // Kept as the raw string so the last check shows that the held SADAD top-up left the
        // balance unchanged.
        val before = balance()
        val (_, asked) = topUpBy(R.id.relSadadPayment)
        assertEquals(EsalPaymentDetailsActivity::class.java.name, asked.component!!.className)
        // getBooleanExtra defaults to false, so the check fails both when IS_AKEEDWALLET is
        // missing and when it is false.
        assertEquals(true, asked.getBooleanExtra("IS_AKEEDWALLET", false))
        val bill = Robolectric.buildActivity(EsalPaymentDetailsActivity::class.java, asked).setup().get()
        // Takes the first transaction whose gateway is esal; if the server holds several, the
        // order of the list decides which one is taken.
        val held = server("GET", "wallet/transactions").getAsJsonArray("data").map { it.asJsonObject }.first { it["gateway"].asString == "esal" }
        // The invoice number on the bill screen must equal the bill_id under that transaction's
        // esal_payments.
        assertEquals(held.getAsJsonObject("esal_payments")["bill_id"].asString, bill.findViewById<TextView>(R.id.tvwInvoiceNumber)!!.text.toString())
        // The held top-up is 100.00 and still waiting, so it has been created but not paid.
        assertEquals(listOf("100.00", "waiting"), listOf(held["amount"].asString, held["wallet_status"].asString))
        assertEquals(before, balance())
    }

    @Test
    fun aSadadPaymentItsSecurePageDidNotSecureShowsTheFailedPaymentToAUserWithNoCard() {
        // the saved cards removed: the top-up screen opens with no card
        server("GET", "creditcard").getAsJsonArray("data").forEach { server("DELETE", "creditcard/" + it.asJsonObject["credit_cardid"].asString) }
        // The try makes the restart in finally run even when an assertion fails, so the deleted
        // cards never leak into the other tests.
        try {
            // With the card row as the method, topUpBy returns before any payment row is clicked,
            // and the test selects SADAD itself.
            val (topUp, _) = topUpBy(R.id.relCardInfo)
            topUp.findViewById<View>(R.id.relSadadPayment)!!.performClick()
            // the secure screen, opened for the Sadad payment, answers that it was not secured
            shadowOf(topUp).callOnActivityResult(ReflectionHelpers.getField(topUp, "REQUEST_3D_SECURE"), android.app.Activity.RESULT_OK,
                Intent().putExtra("IS_SADAD", true).putExtra("IS_SECURED", false))
            // The failure dialog is the latest one shown; its message sits in the view with id
            // tvwFlightBooked.
            val failed = ShadowDialog.getLatestDialog()
            // The message must be the please_update_card_or_change_payment2 string, read through
            // the activity so it matches the current locale.
            assertEquals(topUp.getString(R.string.please_update_card_or_change_payment2), failed.findViewById<TextView>(R.id.tvwFlightBooked)!!.text.toString())
        } finally {
            // a fresh server for the other tests, which find the saved cards
            FlyAkeedServer.stop()
            FlyAkeedServer.start()
        }
    }

    @Test
    fun aTopUpByBankTransferShowsTheBankAndItsPhotographedReceiptIsSent() {
        val (_, asked) = topUpBy(R.id.relBankTransferPayment)
        // A bank transfer leads to the bank details screen, not to the Esal screen.
        assertEquals(BankDetailsWalletActivity::class.java.name, asked.component!!.className)
        // The details screen is built from the recorded intent, so it receives the transfer the
        // top-up screen passed on.
        val details = Robolectric.buildActivity(BankDetailsWalletActivity::class.java, asked).setup().get()
        // The IBAN label must show exactly this string.
        assertEquals("SA0380000000608010167519", details.findViewById<TextView>(R.id.tvwIban)!!.text.toString())
        // A new transfer shows as pending before any receipt is sent.
        assertEquals(details.getString(R.string.pending), details.findViewById<TextView>(R.id.tvwStatus)!!.text.toString())
        // Picks a waiting bank transaction other than payment w3; if several match, the first in
        // the server's order is used.
        val id = server("GET", "wallet/transactions").getAsJsonArray("data").map { it.asJsonObject }.first { it["wallet_status"].asString == "waiting" && it["gateway"].asString == "bank" && it["payment_id"].asString != "w3" }["payment_id"].asString

        // The photographed receipt's content is a 64-byte array holding the values 0 to 63.
        takeReceiptPhoto(details, ByteArray(64) { it.toByte() })
        // Waits until the latest dialog contains btnDoneReceipt, then presses it.
        awaitMain("the receipt sent") { ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.btnDoneReceipt) }.performClick()
        assertEquals("processing", transaction(id)["wallet_status"].asString)
        // The server holds exactly one receipt for the transfer, so the upload happened once.
        assertEquals(1, transaction(id).getAsJsonArray("receipts").size())
        // The screen reloads the transfer and its status label follows the server to processing;
        // the wait returns that text, so assertEquals reports it.
        assertEquals(details.getString(R.string.processing), awaitMain("the transfer reloaded") { details.findViewById<TextView>(R.id.tvwStatus)!!.text.toString().takeIf { it == details.getString(R.string.processing) } })
    }

    @Test
    fun aPendingTransferIsCancelled() {
        val (_, asked) = topUpBy(R.id.relBankTransferPayment)
        val details = Robolectric.buildActivity(BankDetailsWalletActivity::class.java, asked).setup().get()
        // Cancelling asks for confirmation first; btnPositive in the latest dialog confirms it.
        details.findViewById<View>(R.id.btnCancelWalletTransaction)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        // Waits for the details screen to finish before reading its result intent.
        awaitMain("the transfer cancelled") { details.isFinishing.takeIf { it } }
        // The result carries the cancelled transfer as JSON under NEW_BANK_INFO; the !! fails the
        // test if the extra is absent.
        val cancelled = shadowOf(details).resultIntent.getStringExtra("NEW_BANK_INFO")!!
        val id = com.google.gson.JsonParser.parseString(cancelled).asJsonObject["payment_id"].asString
        // The server must report that transfer as cancelled.
        assertEquals("cancelled", transaction(id)["wallet_status"].asString)
    }

    @Test
    fun theServersBanksReplaceTheCachedOnesSoNoBankIsListedTwice() {
        // The server's full bank list is the reference for what the screen should show.
        val banks = Gson().fromJson(server("GET", "wallet/banks"), Banks::class.java)
        // the cache holds only the second bank; the server's answer selects the first
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setBanksLocal(Gson().fromJson(server("GET", "wallet/banks"), Banks::class.java).apply { data.removeAt(0) })
        val (topUp, _) = topUpBy(R.id.relCardInfo)
        // The label must change from the cached bank to the server's first one; with banks A and B
        // the cache shows B, and the label has to become A.
        awaitMain("the server's banks") { topUp.findViewById<TextView>(R.id.tvwBankSelected)!!.text.toString().takeIf { it == banks.data[0].bankName } }
        topUp.findViewById<View>(R.id.relBankTransferSelection)!!.performClick()
        // The choice dialog lists exactly as many banks as the server returned; appending the
        // cache to the server's list would give 2 + 1 = 3 rows for two banks.
        assertEquals(banks.data.size, (ShadowDialog.getLatestDialog() as AlertDialog).listView!!.adapter.count)
    }

    @Test
    fun aMadaCardAddedOnTheWayPaysBehindItsDebitCardPageAndTheWalletShowsTheNewBalance() {
        // Parsed as a number so that 100 can be added to get the expected balance.
        val before = balance().toDouble()
        val (topUp, _) = topUpBy(R.id.relCardInfo)
        // the card row opens the saved cards, where a mada card is added through the gateway's form and chosen
        topUp.findViewById<View>(R.id.relCardInfo)!!.performClick()
        // pick is kept because its intent is handed back to receiveResult once a card is chosen.
        val pick = askedFor(topUp, CreditCardActivity::class.java)!!
        val cards = Robolectric.buildActivity(CreditCardActivity::class.java, pick.intent).setup().get()
        val list = cards.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        awaitMain("the saved cards") { list.adapter!!.itemCount.takeIf { it > 0 } }
        cards.findViewById<View>(R.id.btnAddNewCard)!!.performClick()
        val add = shadowOf(cards).nextStartedActivityForResult
        // The add-card form is built from the request the card list recorded.
        val form = Robolectric.buildActivity(NewCreditCardActivity::class.java, add.intent).setup().get()
        fillCard(form, "5888450000000003")
        passCardForm(form)
        // A finishing form marks the card as saved; its result code and intent are then delivered
        // to the list by hand, since Robolectric does not pass results between activities.
        awaitMain("the card saved") { form.isFinishing.takeIf { it } }
        shadowOf(cards).receiveResult(add.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // Each position is scrolled to and the main looper idled so that the RecyclerView binds
        // that row; unbound rows give null and are skipped, and the added card is found by the
        // first six digits of its number.
        val mada = awaitMain("the mada card listed") {
            (0 until list.adapter!!.itemCount).mapNotNull { i -> list.scrollToPosition(i); shadowOf(android.os.Looper.getMainLooper()).idle(); list.findViewHolderForAdapterPosition(i)?.itemView }
                .firstOrNull { it.findViewById<TextView>(R.id.tvwCardNumber)!!.text.startsWith("588845") }
        }
        // Tapping the row chooses the card and sets the list's result, which is delivered to the
        // top-up screen on the next line.
        mada.findViewById<View>(R.id.cardCc)!!.performClick()
        shadowOf(topUp).receiveResult(pick.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        // Only the last four digits, 0003, are compared, so the format of the rest of the label
        // does not matter.
        assertEquals("0003", topUp.findViewById<TextView>(R.id.tvwCreditCardNumber)!!.text.toString().takeLast(4))

        // A CVC is entered before proceeding with the chosen saved card.
        topUp.findViewById<android.widget.EditText>(R.id.txtCvc)!!.setText("123")
        topUp.findViewById<View>(R.id.btnWalletTransferProceed)!!.performClick()
        val asked = awaitMain("the 3-D Secure screen") { askedFor(topUp, CreditCardSecureOrSadadPaymentActivity::class.java) }
        // The secure screen must be asked for with IS_MADA set to true for this card.
        assertEquals(true, asked.intent.getBooleanExtra("IS_MADA", false))
        val secure = Robolectric.buildActivity(CreditCardSecureOrSadadPaymentActivity::class.java, asked.intent).setup().get()
        // For a mada card the secure screen takes the debit_card_secure string as its title.
        assertEquals(secure.getString(R.string.debit_card_secure), secure.findViewById<TextView>(R.id.tvwCardsTitle)!!.text.toString())
        passSecurePage(secure)
        shadowOf(topUp).receiveResult(asked.intent, shadowOf(secure).resultCode, shadowOf(secure).resultIntent)
        // Once the secure page's result reaches the top-up screen, that screen shows a dialog.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)

        // Formatted with English digits and two decimals to match the server's string; for
        // example, a balance of 250.5 before the top-up gives "350.50".
        val now = String.format(java.util.Locale.ENGLISH, "%.2f", before + 100)
        assertEquals(now, balance())
        val wallet = Robolectric.buildActivity(AkeedWalletActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AkeedWalletActivity::class.java)).setup().get()
        // A newly built wallet screen must show the same total once its data has loaded.
        assertEquals(now, awaitMain("the new balance") { wallet.findViewById<TextView>(R.id.tvwWalletPoints)!!.text.toString().takeIf { it == now } })
    }
}
