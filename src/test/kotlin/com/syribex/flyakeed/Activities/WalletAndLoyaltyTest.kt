/*
 * Opens the wallet, miles, coupon and refer-a-friend screens under Robolectric against a local
 * FlyAkeedServer and compares what they show with the server's own answers, read through the
 * server helper. open signs in and calls keepSettings before each screen is built, and rows reads
 * a list one row at a time because a RecyclerView only binds rows it has laid out. The two
 * purchase tests pay with a card: they enter a CVC, wait for the 3-D Secure screen the purchase
 * asks for, pass it with passSecureScreen, then check the new balance on the server and on a
 * freshly opened screen. Expected values are taken from the server where they may vary, and
 * written out where the test data is fixed.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.host.keepSettings
import com.syribex.flyakeed.host.askedFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.passSecureScreen
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.passenger.PassengersActivityTest.Companion.server
import com.syribex.flyakeed.host.signInSara
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wallet and its transactions, Akeed Miles, refer a friend and coupons, each opened as More or Profile opens it. */
@RunWith(RobolectricTestRunner::class)
class WalletAndLoyaltyTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private fun <T : Activity> open(type: Class<T>): T {
        signInSara()
        keepSettings()
        // Each call builds a new activity with setup(), so calling open twice gives two separate
        // screens; the purchase tests use this to see the balance a fresh screen shows.
        return Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()
    }

    /** The text of one view in each row, scrolled into sight one by one. */
    private fun rows(list: RecyclerView, id: Int): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Throws if a row's holder or view is still missing after that wait.
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)!!.text.toString()
    }

    /** The 3-D Secure screen the activity asked for (screens asked before it, as the miles guide, are passed over). */
    private fun secureAsked(from: Activity) = awaitMain("the 3-D Secure screen") {
        askedFor(from, CreditCardSecureOrSadadPaymentActivity::class.java)
    }

    @Test
    fun theWalletShowsItsBalanceAndTransactionsAndAPendingTransfersBankDetails() {
        // The payment ids in server order; their count is the expected row count, and an id's
        // index is its row position.
        val held = server("wallet/transactions").getAsJsonArray("data").map { it.asJsonObject["payment_id"].asString }
        // Kept as the server's string so that it can be compared with the screen's text exactly.
        val balance = server("user_information").getAsJsonObject("data").getAsJsonObject("wallets")["total"].asString
        val wallet = open(AkeedWalletActivity::class.java)
        val list = wallet.findViewById<RecyclerView>(R.id.rvwWalletTransactions)!!
        // The block yields a value only once the adapter holds as many rows as the server sent.
        awaitMain("the transactions") { list.adapter!!.itemCount.takeIf { it == held.size } }
        assertEquals(balance, awaitMain("the balance") { wallet.findViewById<TextView>(R.id.tvwWalletPoints)!!.text.toString().takeIf { it.isNotEmpty() } })
        // each row dated as its transaction, the balance broken down into the parts that make it up
        val day = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)
        assertEquals(server("wallet/transactions").getAsJsonArray("data").map { java.time.LocalDate.parse(it.asJsonObject["date_created"].asString.take(10)).format(day) },
            rows(list, R.id.tvwTransactionDate))
        val parts = listOf(R.id.tvwWalletInternationalValue, R.id.tvwWalletDomesticValue, R.id.tvwWalletAnyFlightValue)
            .map { wallet.findViewById<TextView>(it)!!.text.toString().substringBefore(" ").replace(",", "").toDouble() }
        // The three parts must add up to the balance, give or take 0.001.
        assertEquals(balance.toDouble(), parts.sum(), 0.001)

        // the pending bank transfer (w3), scrolled into sight, opens its bank details
        list.scrollToPosition(held.indexOf("w3"))
        // Runs queued main-thread work so the scroll lays out the row.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(held.indexOf("w3"))!!.itemView.findViewById<View>(R.id.relWalletTransaction)!!.performClick()
        // The details screen is asked for with a result expected, so the activity's own shadow
        // records it.
        val asked = awaitMain("the transfer's details") { shadowOf(wallet).nextStartedActivityForResult }
        assertEquals(BankDetailsWalletActivity::class.java.name, asked.intent.component!!.className)
        val details = Robolectric.buildActivity(BankDetailsWalletActivity::class.java, asked.intent).setup().get()
        // The bank account and status shown are those the server holds for this transfer.
        assertEquals("SA0380000000608010167519", details.findViewById<TextView>(R.id.tvwIban)!!.text.toString())
        assertEquals(details.getString(R.string.pending), details.findViewById<TextView>(R.id.tvwStatus)!!.text.toString())
    }

    @Test
    fun milesShowTheBalanceAndPromosTheUseMilesFirstSwitchIsKeptAndHistoryAndRedeemOpen() {
        val miles = open(AkeedMilesActivity::class.java)
        val points = miles.findViewById<TextView>(R.id.tvwPoints)!!
        val held = server("user_information").getAsJsonObject("data").getAsJsonObject("subscription")["wallet_point"].asString
        // The balance is shown with two decimals and the plural unit, so a held value of 250 is
        // expected as "250.00 " followed by the miles string.
        assertEquals("$held.00 " + miles.getString(R.string.miles), awaitMain("the balance") { points.text.toString().takeIf { it.startsWith(held) } })
        // the first visit's history shows under the balance, with no scroll
        awaitMain("the miles history shown") { miles.findViewById<RecyclerView>(R.id.rvwAkeedMilesHistory)!!.findViewHolderForAdapterPosition(0) }
        assertEquals("Buy AkeedMiles", miles.findViewById<TextView>(R.id.tvwPurchaseTitle)!!.text.toString())
        assertEquals("+100 " + miles.getString(R.string.miles), miles.findViewById<TextView>(R.id.tvwReferPlusPoint)!!.text.toString())
        assertEquals("+1 " + miles.getString(R.string.mile), miles.findViewById<TextView>(R.id.tvwBookPlusPoints)!!.text.toString())
        assertEquals(View.GONE, miles.findViewById<View>(R.id.tvwReferSubTitle)!!.visibility)

        miles.findViewById<View>(R.id.cardUseLoyalty)!!.performClick()
        // Tapping the card sends the switch to the server; the test waits until user_information
        // reports deduct_point as "1".
        assertEquals("1", awaitMain("the switch kept") { server("user_information").getAsJsonObject("data")["deduct_point"].asString.takeIf { it == "1" } })

        miles.findViewById<View>(R.id.cardRedeemPoints)!!.performClick()
        val redeem = shadowOf(miles).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, redeem.component!!.className)
        assertEquals(true, redeem.getBooleanExtra("IS_REDEEM_POINTS", false))
        // The redeem page is given the user's token.
        assertEquals("fa-token-1001", redeem.getStringExtra("USER_TOKEN"))

        miles.findViewById<View>(R.id.cardPointsHistory)!!.performClick()
        val history = Robolectric.buildActivity(AkeedMilesHistoryActivity::class.java, shadowOf(miles).nextStartedActivity).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rvwPointsHistory)!!
        val rows = server("points/history").getAsJsonArray("data").size()
        // At least two rows, so that the count check below does not pass on a list of one.
        assertEquals(true, rows >= 2)
        // The history screen ends up with as many rows as the server's points history.
        assertEquals(rows, awaitMain("the points history") { list.adapter!!.itemCount.takeIf { it == rows } })
    }

    @Test
    fun couponsListOnlyTheUnexpiredOnes() {
        val coupons = open(CouponsActivity::class.java)
        val list = coupons.findViewById<RecyclerView>(R.id.rvwCoupons)!!
        // Waits for the first rows, then expects exactly one: the test data holds a single
        // unexpired coupon.
        assertEquals(1, awaitMain("the coupons") { list.adapter!!.itemCount.takeIf { it > 0 } })
        val row = awaitMain("the coupon row") { list.findViewHolderForAdapterPosition(0) }.itemView
        // Walks the row level by level: each step collects the children of every ViewGroup in the
        // level before, ifEmpty turns an empty level into null to end the sequence, and flatten
        // gives every view in the row.
        val texts = (row as android.view.ViewGroup).let { g -> generateSequence(listOf<View>(g)) { level -> level.filterIsInstance<android.view.ViewGroup>().flatMap { v -> (0 until v.childCount).map(v::getChildAt) }.ifEmpty { null } }.flatten() }
            .filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertEquals(true, "SUMMER25" in texts)
    }

    @Test
    fun referAFriendShowsTheLinkAndCountsAndListsTheSuccessfulAndThePendingInvitesApart() {
        val refer = open(ReferAFriendActivity::class.java)
        val link = refer.findViewById<TextView>(R.id.txtReferralLink)!!
        // the user's own link: the refer URL and the username
        assertEquals(true, awaitMain("the share link") { link.text.toString().takeIf { it.isNotEmpty() } }.endsWith("sara.alharbi"))
        assertEquals("1", refer.findViewById<TextView>(R.id.tvwSuccessfulInvites)!!.text.toString())
        assertEquals("1", refer.findViewById<TextView>(R.id.tvwPendingInvites)!!.text.toString())
        assertEquals("100", refer.findViewById<TextView>(R.id.tvwPointsEarned)!!.text.toString())

        refer.findViewById<View>(R.id.btnReferNative)!!.performClick()
        // the chooser hands on the text and the link shown
        val share = shadowOf(refer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the refer message, a newline, then the link exactly as it is shown.
        assertEquals(refer.getString(R.string.twitter_refer_a_friend_text) + "\n" + link.text, share.getStringExtra(Intent.EXTRA_TEXT))

        refer.findViewById<View>(R.id.relSuccessfulInvites)!!.performClick()
        val asked = awaitMain("the invites list") { shadowOf(refer).nextStartedActivity }
        assertEquals(1, asked.getIntExtra("INVITE_MODE", 0))
        val invites = Robolectric.buildActivity(InvitesListActivity::class.java, asked).setup().get()
        val list = invites.findViewById<RecyclerView>(R.id.rvwInvites)!!
        assertEquals(invites.getString(R.string.successful_invites), invites.findViewById<TextView>(R.id.tvwInvitesTitle)!!.text.toString())
        // each list holds only the invites GET refer gave in its state: the successful one here, the pending one under Pending
        awaitMain("the invites") { list.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals(listOf("Omar Saleh"), rows(list, R.id.tvwInviteName))
        // A copy of the same intent with only the mode changed, so the two lists differ by mode
        // alone.
        val pending = Robolectric.buildActivity(InvitesListActivity::class.java, Intent(asked).putExtra("INVITE_MODE", 2)).setup().get()
        assertEquals(listOf("Lina Nasser"), rows(pending.findViewById(R.id.rvwInvites)!!, R.id.tvwInviteName))
    }

    @Test
    fun milesBoughtWithASavedCardBehind3DSecureRaiseTheBalance() {
        // Taken as an Int so that the expected balance can be computed as before plus 100.
        val before = server("user_information").getAsJsonObject("data").getAsJsonObject("subscription")["wallet_point"].asInt
        val miles = open(AkeedMilesActivity::class.java)
        miles.findViewById<View>(R.id.cardBuyPoints)!!.performClick()
        val buy = Robolectric.buildActivity(PurchasePointsActivity::class.java, shadowOf(miles).nextStartedActivity).setup().get()
        val cards = buy.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        awaitMain("the saved cards") { cards.adapter!!.itemCount.takeIf { it > 0 } }
        // Lets the card list lay out its first holder before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardCc)!!.performClick()
        // Choosing a saved card opens a dialog that asks for its CVC.
        val cvv = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        cvv.findViewById<android.widget.EditText>(R.id.edtCVC)!!.setText("123")
        cvv.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val asked = secureAsked(buy)
        passSecureScreen(buy, asked)
        val done = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // A dialog shown after the 3-D Secure step marks the purchase as done.
        assertEquals(true, done.isShowing)

        // The purchase adds 100 points on the server.
        assertEquals(before + 100, server("user_information").getAsJsonObject("data").getAsJsonObject("subscription")["wallet_point"].asInt)
        val again = open(AkeedMilesActivity::class.java)
        // A newly opened miles screen shows the new total with two decimals.
        assertEquals("${before + 100}.00 " + again.getString(R.string.miles), awaitMain("the new balance") { again.findViewById<TextView>(R.id.tvwPoints)!!.text.toString().takeIf { it.startsWith("${before + 100}") } })
    }

    @Test
    fun aTopUpByCardBehind3DSecureRaisesTheWalletBalance() {
        // Taken as a Double, since the wallet total may have a fractional part.
        val before = server("user_information").getAsJsonObject("data").getAsJsonObject("wallets")["total"].asDouble
        val wallet = open(AkeedWalletActivity::class.java)
        // Waits for the transactions before opening the top-up screen, so that the wallet has
        // finished loading.
        awaitMain("the transactions") { wallet.findViewById<RecyclerView>(R.id.rvwWalletTransactions)!!.adapter!!.itemCount.takeIf { it > 0 } }
        wallet.findViewById<View>(R.id.btnTransferToWallet)!!.performClick()
        val topUp = Robolectric.buildActivity(TransferToWalletActivity::class.java, shadowOf(wallet).nextStartedActivityForResult.intent).setup().get()
        topUp.findViewById<View>(R.id.cardOneHundredTopUp)!!.performClick()
        // When the CVC field is hidden, the card option is tapped first.
        if (topUp.findViewById<android.widget.EditText>(R.id.txtCvc)!!.visibility != View.VISIBLE) topUp.findViewById<View>(R.id.cbCreditCard)!!.performClick()
        topUp.findViewById<android.widget.EditText>(R.id.txtCvc)!!.setText("123")
        topUp.findViewById<View>(R.id.btnWalletTransferProceed)!!.performClick()
        val asked = secureAsked(topUp)
        passSecureScreen(topUp, asked)
        assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)

        // The expected total is written with two decimals in an English locale, so a balance of
        // 150.5 becomes "250.50"; the server's string and the screen's text must both match it
        // exactly.
        val now = String.format(java.util.Locale.ENGLISH, "%.2f", before + 100)
        assertEquals(now, server("user_information").getAsJsonObject("data").getAsJsonObject("wallets")["total"].asString)
        val again = open(AkeedWalletActivity::class.java)
        assertEquals(now, awaitMain("the new balance") { again.findViewById<TextView>(R.id.tvwWalletPoints)!!.text.toString().takeIf { it == now } })
    }
}
