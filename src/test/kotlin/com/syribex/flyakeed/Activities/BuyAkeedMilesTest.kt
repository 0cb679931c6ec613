/*
 * Drives the Akeed Miles purchase through Robolectric against a FlyAkeedServer that is started
 * once for the class and stopped after it, and checks both the screens and the server's records.
 * openBuy signs in, opens the Akeed Miles screen, follows its buy button into
 * BuyAkeedMilesActivity, waits for the bundle table to fill and taps the bundle whose miles text
 * starts with the amount asked for. The card tests then pass the 3-D Secure screen, the Esal test
 * reads the held bill back from points/history, and buyByBank sets up the purchase that the three
 * bank-transfer tests share. Because the server lives across tests, each test compares against the
 * balance read before it, and the Sadad test restarts the server after deleting the saved cards.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.host.keepSettings
import com.syribex.flyakeed.host.askedFor
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TextView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.passSecureScreen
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** A Miles subscription bought from Akeed Miles: by card behind 3-D Secure (a refused page adds nothing), by an Esal bill, or by bank transfer (its receipt sent, or cancelled). */
@RunWith(RobolectricTestRunner::class)
class BuyAkeedMilesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * Reads wallet_point from the subscription in user_information as an int; tests read it before
     * buying, so their checks hold whatever earlier tests in the class already added.
     */
    private fun miles() = server("GET", "user_information").getAsJsonObject("data").getAsJsonObject("subscription")["wallet_point"].asInt

    /**
     * Picks the one points/history entry whose user_subscriptionid equals id; single throws when
     * none or more than one match, so the test fails here in either case.
     */
    private fun history(id: String) = server("GET", "points/history").getAsJsonArray("data").map { it.asJsonObject }.single { it["user_subscriptionid"].asString == id }

    /** Akeed Miles › Buy AkeedMiles, signed in with the settings the dashboard keeps; the buy screen with its bundles loaded and the one of [miles] chosen. */
    private fun openBuy(miles: String): Pair<AkeedMilesActivity, BuyAkeedMilesActivity> {
        signInSara()
        keepSettings()
        val app = RuntimeEnvironment.getApplication()
        // setup() runs the activity through create, start and resume, so its views exist before
        // the buy button is clicked.
        val home = Robolectric.buildActivity(AkeedMilesActivity::class.java, Intent(app, AkeedMilesActivity::class.java)).setup().get()
        home.findViewById<View>(R.id.btnBuyAkeedMiles)!!.performClick()
        // The !! turns a null answer, meaning the click asked for no BuyAkeedMilesActivity, into a
        // failure at this line.
        val asked = askedFor(home, BuyAkeedMilesActivity::class.java)!!
        val buy = Robolectric.buildActivity(BuyAkeedMilesActivity::class.java, asked.intent).setup().get()
        val bundles = buy.findViewById<TableLayout>(R.id.tblSubscriptionList)!!
        // The lambda gives null while the table has no rows, so the wait ends only once at least
        // one bundle row has been added.
        awaitMain("the bundles") { bundles.childCount.takeIf { it > 0 } }
        (0 until bundles.childCount).map { bundles.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvwMilesAmount)!!.text.startsWith(miles) }.findViewById<View>(R.id.relSubscription)!!.performClick()
        return home to buy
    }

    @Test
    fun aBundleBoughtByCardBehind3DSecureRaisesTheMilesTheProfileShows() {
        val before = miles()
        val (_, buy) = openBuy("500")
        // The asserted prices are nine tenths of the miles: 500 miles show 450.00 here, and the
        // 250-mile bundle shows 225.00 in the other tests.
        assertEquals("450.00 " + buy.getString(R.string.sar), buy.findViewById<TextView>(R.id.tvwAkeedMilesTotalPrice)!!.text.toString())
        // The CVC typed here is the one the secure page is passed with; the refused test types 999
        // instead and expects the payment to fail.
        buy.findViewById<EditText>(R.id.txtCvc)!!.setText("123")
        buy.findViewById<View>(R.id.btnBuyAkeedMiles)!!.performClick()
        // The wait repeats until the buy screen has asked for the secure screen, which happens
        // after the buy request answers.
        val asked = awaitMain("the 3-D Secure screen") { askedFor(buy, CreditCardSecureOrSadadPaymentActivity::class.java) }
        passSecureScreen(buy, asked)
        // The latest dialog is the one shown after passSecureScreen handed the secure screen's
        // result back to the buy screen.
        val done = ShadowDialog.getLatestDialog()
        assertEquals(true, done.isShowing)
        // Walks the dialog's view tree level by level: each step replaces a level with all
        // children of its ViewGroups, ifEmpty(null) ends the sequence at the first level with no
        // children, and flatten yields every view met; for example, decor, then its children, then
        // theirs.
        val texts = (done.window!!.decorView as android.view.ViewGroup).let { root -> generateSequence(listOf<View>(root)) { level -> level.filterIsInstance<android.view.ViewGroup>().flatMap { v -> (0 until v.childCount).map(v::getChildAt) }.ifEmpty { null } }.flatten() }
            .filterIsInstance<TextView>().map { it.text.toString() }.toList()
        // The success text carries the new balance; with 1000 miles before, it must contain
        // 1500.00.
        assertEquals(true, texts.any { it.contains("${before + 500}.00") })

        // the profile's miles, and the Akeed Miles screen opened again, show the subscription bought
        assertEquals(before + 500, miles())
        // A newly built AkeedMilesActivity, so the balance it shows comes from a fresh load and
        // not from the screen opened before the purchase.
        val again = Robolectric.buildActivity(AkeedMilesActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AkeedMilesActivity::class.java)).setup().get()
        // The wait ends once the text starts with the new number; the full text, with .00 and the
        // miles label, is then compared exactly.
        assertEquals("${before + 500}.00 " + again.getString(R.string.miles), awaitMain("the new balance") { again.findViewById<TextView>(R.id.tvwPoints)!!.text.toString().takeIf { it.startsWith("${before + 500}") } })
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java)).setup().get()
        // The expected text is the booking_points_value2 string formatted with the new balance,
        // the same way the profile screen is expected to show it.
        assertEquals(profile.getString(R.string.booking_points_value2, "${before + 500}.00"), awaitMain("the profile's miles") { profile.findViewById<TextView>(R.id.tvwBookingPoints)!!.text.toString().takeIf { it.startsWith("${before + 500}") } })
    }

    @Test
    fun aRefusedSecurePageAsksToChangeTheCardAndAddsNoMiles() {
        val before = miles()
        val (_, buy) = openBuy("250")
        buy.findViewById<EditText>(R.id.txtCvc)!!.setText("999")
        buy.findViewById<View>(R.id.btnBuyAkeedMiles)!!.performClick()
        val asked = awaitMain("the 3-D Secure screen") { askedFor(buy, CreditCardSecureOrSadadPaymentActivity::class.java) }
        passSecureScreen(buy, asked)
        // The refusal dialog holds the amount of the 250-mile bundle and the card number masked
        // except for its first six and last four digits.
        val failed = ShadowDialog.getLatestDialog()
        assertEquals("225.00 " + buy.getString(R.string.sar), failed.findViewById<TextView>(R.id.tvwPayAmount)!!.text.toString())
        assertEquals("411111******1111", failed.findViewById<TextView>(R.id.tvwCardNumber)!!.text.toString())
        // A refused page leaves the balance exactly as read before the purchase.
        assertEquals(before, miles())
        // The buy screen stays open, so the user can change the card and try again.
        assertEquals(false, buy.isFinishing)
    }

    @Test
    fun aSadadPaymentItsSecurePageDidNotSecureShowsTheFailedPaymentToAUserWithNoCard() {
        // the saved cards removed: the buy screen opens with no card
        server("GET", "creditcard").getAsJsonArray("data").forEach { server("DELETE", "creditcard/" + it.asJsonObject["credit_cardid"].asString) }
        try {
            val (_, buy) = openBuy("250")
            // Only the Sadad row is chosen; no buy click follows, because the result below is
            // delivered straight to the activity.
            buy.findViewById<View>(R.id.relSadadPayment)!!.performClick()
            // the secure screen, opened for the Sadad payment, answers that it was not secured
            shadowOf(buy).callOnActivityResult(ReflectionHelpers.getField(buy, "REQUEST_3D_SECURE"), android.app.Activity.RESULT_OK,
                Intent().putExtra("IS_SADAD", true).putExtra("IS_SECURED", false))
            val failed = ShadowDialog.getLatestDialog()
            assertEquals(buy.getString(R.string.please_update_card_or_change_payment2), failed.findViewById<TextView>(R.id.tvwFlightBooked)!!.text.toString())
        } finally {
            // a fresh server for the other tests, which find the saved cards
            FlyAkeedServer.stop()
            FlyAkeedServer.start()
        }
    }

    @Test
    fun anEsalBillIsShownToPayAndTheMilesWaitForIt() {
        val before = miles()
        val (_, buy) = openBuy("250")
        // Choosing the relSadadPayment row and buying leads to the Esal bill screen.
        buy.findViewById<View>(R.id.relSadadPayment)!!.performClick()
        buy.findViewById<View>(R.id.btnBuyAkeedMiles)!!.performClick()
        // the screens asked before it (the buy screen itself) are passed over
        val asked = awaitMain("the bill") { generateSequence { shadowOf(buy).nextStartedActivity }.firstOrNull { it.component?.className == EsalPaymentDetailsActivity::class.java.name } }
        assertEquals(true, asked.getBooleanExtra("IS_AKEEDMILES", false))
        val bill = Robolectric.buildActivity(EsalPaymentDetailsActivity::class.java, asked).setup().get()
        // The first history entry that holds esal_payments is taken as this purchase's record; its
        // bill_id must be the invoice number the bill screen shows.
        val held = server("GET", "points/history").getAsJsonArray("data").map { it.asJsonObject }.first { it.has("esal_payments") }
        assertEquals(held.getAsJsonObject("esal_payments")["bill_id"].asString, bill.findViewById<TextView>(R.id.tvwInvoiceNumber)!!.text.toString())
        // The record stays waiting and the balance stays unchanged until the bill is paid.
        assertEquals("waiting", held["payment_status"].asString)
        assertEquals(before, miles())
    }

    /** The 250 miles bought by bank transfer (the first bank): the transfer's details screen and the purchase's id. */
    private fun buyByBank(): Pair<BankTransferDetailsActivity, String> {
        val (_, buy) = openBuy("250")
        buy.findViewById<View>(R.id.relBankTransferPayment)!!.performClick()
        // Buying waits until a bank's name fills the selected-bank text, which shows that the
        // banks have loaded and one is chosen.
        awaitMain("the banks") { buy.findViewById<TextView>(R.id.tvwBankTransferSelected)!!.text.toString().takeIf { it.isNotEmpty() } }
        buy.findViewById<View>(R.id.btnBuyAkeedMiles)!!.performClick()
        val asked = awaitMain("the transfer's details") { askedFor(buy, BankTransferDetailsActivity::class.java) }
        // USER_SUBSC_ID is the purchase's id, which history() uses to find its record on the
        // server.
        val id = asked.intent.getStringExtra("USER_SUBSC_ID")!!
        assertEquals("waiting", history(id)["payment_status"].asString)
        val details = Robolectric.buildActivity(BankTransferDetailsActivity::class.java, asked.intent).setup().get()
        // The details screen shows the chosen bank's IBAN exactly as this literal.
        assertEquals("SA0380000000608010167519", details.findViewById<TextView>(R.id.tvwIban)!!.text.toString())
        assertEquals(details.getString(R.string.pending), details.findViewById<TextView>(R.id.tvwStatus)!!.text.toString())
        // The 250-mile bundle costs 225.00, the same amount the buy screen priced it at.
        assertEquals("225.00 " + details.getString(R.string.sar), details.findViewById<TextView>(R.id.tvwAmount)!!.text.toString())
        return details to id
    }

    @Test
    fun aBankTransferWaitsWithTheBanksDetailsAndCanBeCancelled() {
        val (details, id) = buyByBank()
        details.findViewById<View>(R.id.btnCancelBankTransferHawks)!!.performClick()
        // The positive button of the confirmation dialog confirms the cancel.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        // takeIf gives null while the activity is not finishing, so the wait lasts until the
        // cancel call has answered and the screen has closed itself.
        awaitMain("the transfer cancelled") { details.isFinishing.takeIf { it } }
        // The result intent tells the calling screen the new status, and the server's record must
        // agree with it.
        assertEquals("cancel", shadowOf(details).resultIntent.getStringExtra("NEW_STATUS"))
        assertEquals("cancel", history(id)["payment_status"].asString)
    }

    @Test
    fun aReceiptPickedFromPhotosKeptOnlyInTheCloudIsRefusedWithAMessage() {
        val (details, _) = buyByBank()
        // Both read permissions are granted, so the picker goes ahead whichever one the running
        // SDK level checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        details.findViewById<View>(R.id.btnUploadReceipt)!!.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        val gallery = shadowOf(details).nextStartedActivityForResult
        // the gallery app's photo kept in the cloud: no file on the device stands for it
        shadowOf(details).receiveResult(gallery.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/photo.jpg")))
        // The snackbar is searched from the window's decor view; the safe calls give null until it
        // appears.
        assertEquals(details.getString(R.string.img_not_exist), awaitMain("the message") { details.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() })
    }

    @Test
    fun aBankTransfersPhotographedReceiptIsSentAndTheScreenShowsItProcessing() {
        val (details, id) = buyByBank()
        // The photo handed to the screen is 64 bytes holding 0 to 63.
        takeReceiptPhoto(details, ByteArray(64) { it.toByte() })
        // The wait returns the done button once the sent-receipt dialog has it, and the button is
        // clicked.
        awaitMain("the receipt sent") { ShadowDialog.getLatestDialog()?.findViewById<android.widget.Button>(R.id.btnDoneReceipt) }.performClick()
        // the purchase read again (points/history/{id}): processing, the upload and cancel gone
        assertEquals(details.getString(R.string.processing), awaitMain("the purchase reloaded") { details.findViewById<TextView>(R.id.tvwStatus)!!.text.toString().takeIf { it == details.getString(R.string.processing) } })
        assertEquals(View.GONE, details.findViewById<View>(R.id.btnCancelBankTransferHawks)!!.visibility)
        assertEquals("processing", history(id)["payment_status"].asString)
        // Exactly one receipt is stored on the purchase's bank_info after one upload.
        assertEquals(1, history(id).getAsJsonObject("bank_info").getAsJsonArray("bank_transfer_receipts").size())
    }
}
