/*
 * Covers joining the Hawks membership. Top-level helpers open the Hawks screen from More, join by
 * bank transfer, feed a camera result and read the user's profile from the server; the bank
 * receipt test reuses them. The class's tests run in name order because they share one signed-in
 * user's server state. The bank transfer test cancels its transfer, the b_ test is refused, and
 * the c_ test makes the user a member. chooseCard, joinThroughSecurePage and secureAsked together
 * carry a card payment through the saved cards screen and the 3-D Secure screen.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.host.askedFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.passSecureScreen
import com.syribex.flyakeed.host.server
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.more.MoreFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

/** More › Join membership on the signed-in dashboard; the Hawks screen it opens. */
internal fun openHawksFromMore(): AkeedHawksActivity {
    // The user is signed in before the dashboard is built. The More fragment exists only after its
    // tab is clicked, which is why the join button is reached afterwards.
    signInSara()
    val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
    dashboard.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_more)!!.performClick()
    // single() fails if the fragment manager holds no MoreFragment, or more than one.
    dashboard.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single().btnJoinMembership.performClick()
    val asked = shadowOf(dashboard).nextStartedActivity
    assertEquals(AkeedHawksActivity::class.java.name, asked.component!!.className)
    // Built from the captured intent, so the Hawks screen gets the extras the More tab set.
    return Robolectric.buildActivity(AkeedHawksActivity::class.java, asked).setup().get()
}

/** Joins by bank transfer (the first bank, the terms read); the transfer's details screen it opens, and its intent. */
internal fun joinHawksByBank(hawks: AkeedHawksActivity): BankTransferDetailsActivity {
    // The selected bank's text stays empty until the banks have loaded; the taps below rely on
    // that load.
    awaitMain("the banks") { hawks.findViewById<TextView>(R.id.tvwBankTransferSelected)!!.text.toString().takeIf { it.isNotEmpty() } }
    hawks.findViewById<View>(R.id.relBankTransferPayment)!!.performClick()
    hawks.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
    hawks.findViewById<View>(R.id.btnJoinMembership)!!.performClick()
    // Waits until the join has asked for the transfer details screen; its intent must carry
    // IS_AKEEDHAWKS set to true.
    val asked = awaitMain("the transfer's details") { askedFor(hawks, BankTransferDetailsActivity::class.java) }
    assertEquals(true, asked.intent.getBooleanExtra("IS_AKEEDHAWKS", false))
    val details = Robolectric.buildActivity(BankTransferDetailsActivity::class.java, asked.intent).setup().get()
    assertEquals("SA0380000000608010167519", details.findViewById<TextView>(R.id.tvwIban)!!.text.toString())
    // The amount shows two decimals, a space, then the currency string.
    assertEquals("990.00 " + details.getString(R.string.sar), details.findViewById<TextView>(R.id.tvwAmount)!!.text.toString())
    // A new transfer reads pending on screen, while the server holds it as waiting, which the
    // first test checks.
    assertEquals(details.getString(R.string.pending), details.findViewById<TextView>(R.id.tvwStatus)!!.text.toString())
    return details
}

/** Upload receipt › Take photo: the camera asked, its result handed back after [photo] was written to the file it was given. */
internal fun takeReceiptPhoto(details: Activity, photo: ByteArray?) {
    details.findViewById<View>(R.id.btnUploadReceipt)!!.performClick()
    (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
    val camera = shadowOf(details).nextStartedActivityForResult
    assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
    // The app hands the camera an output Uri; the test writes there itself because no camera runs.
    val output = camera.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
    // the file the app's FileProvider names app_files (its external files folder), written as the camera would
    assertEquals("app_files", output.pathSegments[0])
    // The first path segment, the provider's root name, is dropped and the rest is placed under
    // the external files folder, so app_files/a/b.jpg maps to a/b.jpg there. With null nothing is
    // written and the app gets a result pointing at no file.
    if (photo != null) java.io.File(details.getExternalFilesDir(null), output.pathSegments.drop(1).joinToString("/")).writeBytes(photo)
    // RESULT_OK with no data intent, as a camera that wrote to EXTRA_OUTPUT returns.
    shadowOf(details).receiveResult(camera.intent, Activity.RESULT_OK, null)
}

/**
 * Requests user_information from the server and returns its data object; the tests read
 * membership, is_membership and membership_benefits from it.
 */
internal fun hawksProfile(): JsonObject = server("GET", "user_information").getAsJsonObject("data")

/** The Hawks membership: joined by card behind 3-D Secure from More, auto-renew; a refused page or a missing CVV leaves the user out; a bank transfer waits and is cancelled. The tests run in name order: a member can't join again. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class HawksMembershipTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** The card row opens the saved cards; the first one, tapped, comes back. */
    private fun chooseCard(hawks: AkeedHawksActivity) {
        hawks.findViewById<View>(R.id.relCardInfo)!!.performClick()
        val asked = shadowOf(hawks).nextStartedActivityForResult
        // The saved cards screen must be opened in update mode.
        assertEquals(true, asked.intent.getBooleanExtra("IS_UPDATE_CARD", false))
        val cards = Robolectric.buildActivity(CreditCardActivity::class.java, asked.intent).setup().get()
        val list = cards.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        awaitMain("the saved cards") { list.adapter!!.itemCount.takeIf { it > 0 } }
        // One more 50 ms idle so row 0 is bound before its view holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardCc)!!.performClick()
        // Tapping a card must finish the cards screen; its result code and intent are then
        // delivered to the Hawks screen by hand.
        assertEquals(true, cards.isFinishing)
        shadowOf(hawks).receiveResult(asked.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        // Only the last four digits are compared, so however the rest of the number is masked does
        // not matter.
        assertEquals("1111", hawks.findViewById<TextView>(R.id.tvwCreditCardNumber)!!.text.toString().takeLast(4))
    }

    /** Joins with the CVV typed; the 3-D Secure screen asked and its page passed on, as the WebView would. */
    private fun joinThroughSecurePage(hawks: AkeedHawksActivity, cvc: String): String {
        hawks.findViewById<EditText>(R.id.txtCvc)!!.setText(cvc)
        hawks.findViewById<View>(R.id.btnJoinMembership)!!.performClick()
        val asked = awaitMain("the 3-D Secure screen") { secureAsked(hawks) }
        // Returns whatever passSecureScreen gives back; both callers here ignore it.
        return passSecureScreen(hawks, asked)
    }

    /** The 3-D Secure screen among the screens asked (the app's queue also holds those the dashboard asked). */
    private fun secureAsked(from: Activity) =
        askedFor(from, CreditCardSecureOrSadadPaymentActivity::class.java)

    /** The texts of the snackbars shown on the screen. */
    private fun snackbars(activity: Activity): List<String> =
        generateSequence(listOf(activity.window.decorView)) { level -> level.filterIsInstance<android.view.ViewGroup>().flatMap { v -> (0 until v.childCount).map(v::getChildAt) }.ifEmpty { null } }
            .flatten().filter { it.id == R.id.snackbar_text }.map { (it as TextView).text.toString() }.toList()

    @Test
    fun a_aBankTransferWaitsForItsReceiptAPhotoNotTakenIsCaughtAndTheTransferIsCancelled() {
        val details = joinHawksByBank(openHawksFromMore())
        // Joining by bank already records the membership on the server as waiting, before any
        // receipt.
        assertEquals("waiting", hawksProfile().getAsJsonObject("membership")["status"].asString)

        // With null no photo file is written, so the app must report the file as missing.
        takeReceiptPhoto(details, null)
        // The snackbar is matched only on its ending.
        awaitMain("the missing photo") { snackbars(details).firstOrNull { it.endsWith("not exists.") } }

        details.findViewById<View>(R.id.btnCancelBankTransferHawks)!!.performClick()
        // Confirms the cancel through the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        awaitMain("the transfer cancelled") { details.isFinishing.takeIf { it } }
        // After the cancel the profile has no membership key at all, leaving the user free to join
        // in the later tests.
        assertEquals(false, hawksProfile().has("membership"))
    }

    @Test
    fun a_bTheBenefitsTableListsTheMembershipsBenefits() {
        val table = openHawksFromMore().findViewById<android.view.ViewGroup>(R.id.tblHawksBenefits)!!
        // One title per child row of the table, in order.
        val titles = (0 until table.childCount).map { table.getChildAt(it).findViewById<TextView>(R.id.tvwBenefitTitle)!!.text.toString() }
        // Compared in order with the server's benefit titles; the next line stops an empty table
        // and an empty list from passing together.
        assertEquals(hawksProfile().getAsJsonArray("membership_benefits").map { it.asJsonObject["title"].asString }, titles)
        assertEquals(true, titles.isNotEmpty())
    }

    @Test
    fun b_aMissingCvvIsAskedForAndARefusedSecurePageLeavesTheUserOut() {
        val hawks = openHawksFromMore()
        chooseCard(hawks)
        // the terms open in the web view, in the app's language
        hawks.findViewById<View>(R.id.tvwTermsAndCon)!!.performClick()
        // generateSequence pulls started intents until the web view's. Earlier ones are consumed,
        // and first() throws if the queue runs out, which happens when nextStartedActivity returns
        // null and ends the sequence.
        val terms = generateSequence { shadowOf(hawks).nextStartedActivity }.first { it.component?.className == WebViewActivity::class.java.name }
        assertEquals(true, terms.getBooleanExtra("IS_TERMS_AND_CON", false))
        // The page's URL must end with the terms route for en.
        assertEquals(true, terms.getStringExtra("URL_WEB")!!.endsWith("#/terms/en"))
        hawks.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        hawks.findViewById<View>(R.id.btnJoinMembership)!!.performClick()
        // With no CVV typed, the join shows invalid_cvc on the CVC field and asks for no secure
        // screen.
        assertEquals(hawks.getString(R.string.invalid_cvc), hawks.findViewById<TextInputLayout>(R.id.tlCvc)!!.error.toString())
        assertEquals(null, secureAsked(hawks))

        // With 999 the secure page ends in the refusal asserted below: payment_failed shown and no
        // membership stored.
        joinThroughSecurePage(hawks, "999")
        awaitMain("the refusal") { snackbars(hawks).takeIf { hawks.getString(R.string.payment_failed) in it } }
        // is_membership stays 0 after the refusal.
        assertEquals(0, hawksProfile()["is_membership"].asInt)
        assertEquals(false, hawksProfile().has("membership"))
    }

    @Test
    fun c_joiningByCardBehind3DSecureMakesAMemberWhoSetsAutoRenew() {
        val hawks = openHawksFromMore()
        chooseCard(hawks)
        hawks.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        // With 123 the secure page passes and the user becomes a member.
        joinThroughSecurePage(hawks, "123")
        // A dialog is showing once the payment has passed.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)

        // the profile reloaded: the member's view with the year's end
        val end = LocalDate.now().plusYears(1)
        // Month/day/year with two-digit month and day, so month 3 and day 5 give 03/05 followed by
        // the four-digit year.
        val date = "%02d/%02d/%d".format(end.monthValue, end.dayOfMonth, end.year)
        val expiry = hawks.findViewById<TextView>(R.id.tvwMemberExpiration)!!
        // Before auto-renew the expiry line reads expires_in, a space, then that date.
        assertEquals(hawks.getString(R.string.expires_in) + " " + date, awaitMain("the member's view") { expiry.text.toString().takeIf { it.endsWith(date) } })
        // A member no longer sees the join button.
        assertEquals(View.GONE, hawks.findViewById<View>(R.id.btnJoinMembership)!!.visibility)
        assertEquals(1, hawksProfile()["is_membership"].asInt)

        // Tapping the card flips the switch; the line then reads renews_in with the same date.
        hawks.findViewById<View>(R.id.cardAutoRenew)!!.performClick()
        assertEquals(true, hawks.findViewById<Switch>(R.id.switchAutoRenew)!!.isChecked)
        assertEquals(hawks.getString(R.string.renews_in) + " " + date, awaitMain("the renewal") { expiry.text.toString().takeIf { it.startsWith(hawks.getString(R.string.renews_in)) } })
        // The server stores the auto-renew flag as the string "1".
        assertEquals("1", hawksProfile().getAsJsonObject("membership")["is_auto_renew"].asString)
    }
}
