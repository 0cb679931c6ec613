/*
 * Tests the saved-cards screens with Robolectric against FlyAkeedServer, and provides card helpers
 * at module scope. PostingWebView replaces WebView.postUrl so that the hidden gateway WebView only
 * records the form it would post. passCardForm then sends that form over HTTP itself and hands the
 * returned page to the app through pageFinished, which has to happen after fillCard has pressed
 * Save. Each test compares the rows the list shows with the server's cards as read back through
 * heldCards. The CVC test verifies card ..0007 on the shared server, so it restarts the server
 * afterwards.
 */
package com.syribex.flyakeed.ui.credit_card

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.pageFinished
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import android.webkit.WebView
import android.widget.NumberPicker
import com.syribex.flyakeed.Activities.NewCreditCardActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Robolectric's WebView posts nothing: this one keeps the form the app posts, for the test to send as the WebView would. */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    /**
     * Stays null until postUrl runs, and each later call overwrites it; a null value is read as
     * "nothing posted".
     */
    var posted: Pair<String, ByteArray>? = null

    /**
     * Robolectric calls this in place of WebView.postUrl, so no page is loaded.
     */
    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        posted = url to postData
    }
}

/** The card form up to Save: holder, number, and an expiry three years on picked in the month-year dialog. */
internal fun fillCard(form: NewCreditCardActivity, number: String) {
    form.findViewById<EditText>(R.id.txtCardHolderName)!!.setText("Sara Alharbi")
    form.findViewById<EditText>(R.id.txtCardNumber)!!.setText(number)
    form.findViewById<View>(R.id.txtExpiryDate)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // The latest alert dialog is the month-year picker that tapping the expiry field opened.
    val picker = ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
    // Moves the year three on and leaves the month as the picker opened it; the new-card test
    // expects today's month three years on.
    picker.findViewById<NumberPicker>(R.id.picker_year)!!.let { it.value = it.value + 3 }
    picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // Save is pressed last, after the expiry has been set.
    form.findViewById<View>(R.id.btnSaveCreditCard)!!.performClick()
}

/** The hidden WebView's part: posts the form the app posted to the gateway, then hands the page to the app's client and HtmlViewer. */
internal fun passCardForm(form: NewCreditCardActivity): String {
    val web = form.findViewById<WebView>(R.id.webPayFortHidden)!!
    // Returns the PostingWebView only because the test class registers that shadow in its Config.
    val shadow = org.robolectric.shadow.api.Shadow.extract<PostingWebView>(web)
    // Waits until Save has led the app to post the form.
    val (url, body) = awaitMain("the card form posted") { shadow.posted }
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.doOutput = true
    // The body is sent exactly as the app posted it, as a form-encoded POST.
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    connection.outputStream.use { it.write(body) }
    // HttpURLConnection throws here when the reply has an error status.
    val page = connection.inputStream.reader().readText()
    // Hands the reply to the app as if the WebView had finished loading that page.
    pageFinished(web, url, page)
    return page
}

/** Profile › cards lists the saved cards, verifies one behind 3-D Secure, makes it the default, deletes one, adds one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostingWebView::class])
class CreditCardActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** Each card row as shown: number, expiry, whether it is the default and whether it shows verified. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView
        // The fields are joined with spaces and empty flags are dropped, e.g. "520000******0007
        // <expires_in>: 09/29" for a card that is neither the default nor verified.
        listOf(row.findViewById<TextView>(R.id.tvwCardNumber)!!.text, row.findViewById<TextView>(R.id.tvwExpiry)!!.text,
            if (row.findViewById<View>(R.id.tvwDefaultLabel)!!.visibility == View.VISIBLE) "default" else "",
            if (row.findViewById<View>(R.id.imgVerifiedIcon)!!.visibility == View.VISIBLE) "verified" else "").filter { it.isNotEmpty() }.joinToString(" ")
    }

    /** The rows, or null while a row is being moved (an animation leaves it without a holder). */
    private fun shown(list: RecyclerView) = try { rows(list) } catch (e: NullPointerException) { null }

    private fun row(list: RecyclerView, number: String): View {
        // Matches by the start of the card number; if no row matches, the index is -1 and the
        // following line throws.
        val i = rows(list).indexOfFirst { it.startsWith(number) }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Maps each card id to is_primary followed by verified, e.g. "01" for a card that is verified
     * but not the default.
     */
    private fun heldCards() = server("creditcard").getAsJsonArray("data").map { it.asJsonObject }
        .associate { it["credit_cardid"].asString to it["is_primary"].asString + it["verified"].asString }

    private fun startCards(): CreditCardActivity {
        signInSara()
        // IS_IN_PROFILE opens the list as the profile shows it.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardActivity::class.java).putExtra("IS_IN_PROFILE", true)
        return Robolectric.buildActivity(CreditCardActivity::class.java, intent).setup().get()
    }

    @Test
    fun aCardVerifiedBehind3DSecureBecomesTheDefaultAndTheOldOneIsDeleted() {
        val activity = startCards()
        val list = activity.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        // At least two cards are needed, because both 411111 and 520000 are used.
        awaitMain("the saved cards") { list.adapter!!.itemCount.takeIf { it >= 2 } }
        val expires = activity.getString(R.string.expires_in)
        assertEquals(listOf("411111******1111 $expires: 12/30 default verified", "520000******0007 $expires: 09/29"), rows(list).take(2))

        // an unverified card asks for its CVV, then the issuer's 3-D Secure page
        row(list, "520000").findViewById<View>(R.id.cardCc)!!.performClick()
        val cvv = ShadowDialog.getLatestDialog()
        cvv.findViewById<EditText>(R.id.txtCvc)!!.setText("456")
        cvv.findViewById<View>(R.id.btnPositive)!!.performClick()
        // The 3-D Secure screen is started for a result, which passSecureScreen then feeds back.
        val asked = awaitMain("the 3-D Secure screen") { shadowOf(activity).nextStartedActivityForResult }
        passSecureScreen(activity, asked)
        // Assumes that 520000 stays the second row.
        awaitMain("the card verified") { shown(list)?.takeIf { it[1].endsWith("verified") } }

        // a verified card is made the default after the question
        row(list, "520000").findViewById<View>(R.id.cardCc)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        awaitMain("the new default") { shown(list)?.takeIf { it[1].contains("default") } }
        // Only 7001 and 7002 are compared, so other cards stored on the server do not affect the
        // check; 7002 is now the default ("1") and verified ("1").
        assertEquals(mapOf("7001" to "01", "7002" to "11"), heldCards().filterKeys { it in setOf("7001", "7002") })

        row(list, "411111").findViewById<View>(R.id.imgCardDelete)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // Deleting asks for confirmation before anything is removed.
        assertEquals(activity.getString(R.string.do_you_want_delete_credit_card), confirm.findViewById<TextView>(R.id.tvwDialogMessage)!!.text.toString())
        confirm.findViewById<View>(R.id.btnPositive)!!.performClick()
        awaitMain("the card gone") { shown(list)?.takeIf { r -> r.none { it.startsWith("411111") } } }
        assertEquals("520000******0007 $expires: 09/29 default verified", rows(list)[0])
        // 7001 has disappeared from the server as well as from the list.
        assertEquals(mapOf("7002" to "11"), heldCards().filterKeys { it in setOf("7001", "7002") })
    }

    /** The words a dialog shows, top to bottom then left to right: each drawn label and button, and each field's hint. */
    private fun words(dialog: android.app.Dialog): List<String> {
        // Views that are hidden or have zero size are skipped; a TextInputLayout is treated as a
        // single leaf so that only its hint is counted, not the field inside it.
        fun drawn(v: View): List<View> = if (!v.isShown || v.width == 0 || v.height == 0) emptyList()
            else if (v is ViewGroup && v !is TextInputLayout) (0 until v.childCount).flatMap { drawn(v.getChildAt(it)) } else listOf(v)
        // Coordinates are taken in the window, so words from different groups can be compared.
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        // Sorted top to bottom, then left to right within the same height.
        return drawn(dialog.window!!.decorView).filter { it is TextView || it is TextInputLayout }.sortedWith(compareBy({ at(it)[1] }, { at(it)[0] }))
            .map { if (it is TextInputLayout) "${it.hint}" else (it as TextView).text.toString() }
    }

    @Test
    fun aCardChosenForABookingIsCheckedWithTheCvcTypedInTheDialogsField() {
        try {
            signInSara()
            // the saved cards as a booking's card row opens them
            val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardActivity::class.java).putExtra("IS_UPDATE_CARD", true).putExtra("IS_UNAVAILABLE", true)
            val cards = Robolectric.buildActivity(CreditCardActivity::class.java, intent).setup().get()
            val list = cards.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
            awaitMain("the saved cards") { list.adapter!!.itemCount.takeIf { it >= 2 } }
            row(list, "520000").findViewById<View>(R.id.cardCc)!!.performClick()
            val check = ShadowDialog.getLatestDialog()
            // Idles so the dialog is laid out; otherwise the zero-size views would be dropped by
            // words.
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog must show exactly these five texts, in this reading order.
            assertEquals(listOf(R.string.verify_card_with_cvc, R.string.cvv_info, R.string.cvc, R.string.cancel, R.string.verify).map(cards::getString), words(check))
            check.findViewById<EditText>(R.id.txtCvc)!!.setText("456")
            check.findViewById<View>(R.id.btnPositive)!!.performClick()
            passSecureScreen(cards, awaitMain("the 3-D Secure screen") { shadowOf(cards).nextStartedActivityForResult })
            // the issuer passes the card only with its own CVC (456)
            awaitMain("the card verified") { shown(list)?.takeIf { r -> r.any { it.startsWith("520000") && it.endsWith("verified") } } }
        } finally {
            // a fresh server for the other tests, which find ..0007 not verified
            FlyAkeedServer.stop()
            // The restart runs inside finally, so it happens even when the test fails.
            FlyAkeedServer.start()
        }
    }

    @Test
    fun aNewCardIsTokenizedVerifiedBehind3DSecureAndListed() {
        val cards = startCards()
        val list = cards.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        awaitMain("the saved cards") { list.adapter!!.itemCount.takeIf { it > 0 } }
        cards.findViewById<View>(R.id.btnAddNewCard)!!.performClick()
        // Takes the form's intent from the request that the add button started for a result.
        val asked = shadowOf(cards).nextStartedActivityForResult
        val form = Robolectric.buildActivity(NewCreditCardActivity::class.java, asked.intent).setup().get()
        fillCard(form, "4000000000000002")
        // Sends the captured form to the gateway and loads its reply, which leads the app on to
        // the CVV question.
        passCardForm(form)

        // the card the gateway stored is verified with its CVV behind 3-D Secure
        val cvv = awaitMain("the CVV question") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.txtCvc) != null } }
        cvv.findViewById<EditText>(R.id.txtCvc)!!.setText("321")
        cvv.findViewById<View>(R.id.btnPositive)!!.performClick()
        val secureAsked = awaitMain("the 3-D Secure screen") { shadowOf(form).nextStartedActivityForResult }
        passSecureScreen(form, secureAsked)
        // Once verified, the form finishes itself.
        assertEquals(true, form.isFinishing)
        // Hands the form's result back to the list using the request's own intent.
        shadowOf(cards).receiveResult(asked.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)

        val expires = cards.getString(R.string.expires_in)
        awaitMain("the new card listed") { shown(list)?.takeIf { r -> r.any { it.startsWith("400000******0002") } } }
        // The expected expiry is today's month three years on in MM/yy, the same date fillCard
        // picked.
        assertEquals("400000******0002 $expires: " + java.time.YearMonth.now().plusYears(3).format(java.time.format.DateTimeFormatter.ofPattern("MM/yy")) + " verified",
            rows(list).single { it.startsWith("400000") })
        // The server's latest card is verified but not the default ("01").
        assertEquals("01", heldCards().getValue(server("creditcard/latest").getAsJsonArray("data")[0].asJsonObject["credit_cardid"].asString))
    }

    @Test
    fun aShortCardNumberIsRefusedBeforeAnythingIsSent() {
        signInSara()
        val form = Robolectric.buildActivity(NewCreditCardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewCreditCardActivity::class.java).putExtra("IS_IN_PROFILE", true)).setup().get()
        // Twelve digits, too short to be accepted as a card number.
        fillCard(form, "400000000000")
        shadowOf(Looper.getMainLooper()).idle()
        val error = form.findViewById<TextView>(R.id.tvwErrorCardNumber)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(form.getString(R.string.invalid_card_no), error.text.toString())
        // Nothing reached the WebView, so nothing was sent to the gateway.
        assertEquals(null, org.robolectric.shadow.api.Shadow.extract<PostingWebView>(form.findViewById<WebView>(R.id.webPayFortHidden)!!).posted)
    }
}

