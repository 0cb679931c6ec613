package com.syribex.flyakeed.Activities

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
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.passSecurePage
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

/** Job 59, the Hawks membership: joined by card behind 3-D Secure from More, auto-renew; a refused page or a missing CVV leaves the user out. The tests run in name order: a member can't join again. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class HawksMembershipTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    @After
    fun closeSocket() {
        FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.run { off(); disconnect() }
    }

    private fun profile(): JsonObject = server("GET", "user_information").getAsJsonObject("data")

    /** More › Join membership on the signed-in dashboard; the Hawks screen it opens. */
    private fun openFromMore(): AkeedHawksActivity {
        signInSara()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        dashboard.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_more)!!.performClick()
        dashboard.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single().btnJoinMembership.performClick()
        val asked = shadowOf(dashboard).nextStartedActivity
        assertEquals(AkeedHawksActivity::class.java.name, asked.component!!.className)
        return Robolectric.buildActivity(AkeedHawksActivity::class.java, asked).setup().get()
    }

    /** The card row opens the saved cards; the first one, tapped, comes back. */
    private fun chooseCard(hawks: AkeedHawksActivity) {
        hawks.findViewById<View>(R.id.relCardInfo)!!.performClick()
        val asked = shadowOf(hawks).nextStartedActivityForResult
        assertEquals(true, asked.intent.getBooleanExtra("IS_UPDATE_CARD", false))
        val cards = Robolectric.buildActivity(CreditCardActivity::class.java, asked.intent).setup().get()
        val list = cards.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        awaitMain("the saved cards") { list.adapter!!.itemCount.takeIf { it > 0 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardCc)!!.performClick()
        assertEquals(true, cards.isFinishing)
        shadowOf(hawks).receiveResult(asked.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        assertEquals("1111", hawks.findViewById<TextView>(R.id.tvwCreditCardNumber)!!.text.toString().takeLast(4))
    }

    /** Joins with the CVV typed; the 3-D Secure screen asked and its page passed on, as the WebView would. */
    private fun joinThroughSecurePage(hawks: AkeedHawksActivity, cvc: String): String {
        hawks.findViewById<EditText>(R.id.txtCvc)!!.setText(cvc)
        hawks.findViewById<View>(R.id.btnJoinMembership)!!.performClick()
        val asked = awaitMain("the 3-D Secure screen") { secureAsked(hawks) }
        val secure = Robolectric.buildActivity(CreditCardSecureOrSadadPaymentActivity::class.java, asked.intent).setup().get()
        val page = passSecurePage(secure)
        shadowOf(hawks).receiveResult(asked.intent, shadowOf(secure).resultCode, shadowOf(secure).resultIntent)
        return page
    }

    /** The 3-D Secure screen among the screens asked (the app's queue also holds those the dashboard asked). */
    private fun secureAsked(from: Activity) =
        generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == CreditCardSecureOrSadadPaymentActivity::class.java.name }

    /** The texts of the snackbars shown on the screen. */
    private fun snackbars(activity: Activity): List<String> =
        generateSequence(listOf(activity.window.decorView)) { level -> level.filterIsInstance<android.view.ViewGroup>().flatMap { v -> (0 until v.childCount).map(v::getChildAt) }.ifEmpty { null } }
            .flatten().filter { it.id == R.id.snackbar_text }.map { (it as TextView).text.toString() }.toList()

    @Test
    fun a_aMissingCvvIsAskedForAndARefusedSecurePageLeavesTheUserOut() {
        val hawks = openFromMore()
        chooseCard(hawks)
        hawks.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        hawks.findViewById<View>(R.id.btnJoinMembership)!!.performClick()
        assertEquals(hawks.getString(R.string.invalid_cvc), hawks.findViewById<TextInputLayout>(R.id.tlCvc)!!.error.toString())
        assertEquals(null, secureAsked(hawks))

        joinThroughSecurePage(hawks, "999")
        awaitMain("the refusal") { snackbars(hawks).takeIf { hawks.getString(R.string.payment_failed) in it } }
        assertEquals(0, profile()["is_membership"].asInt)
        assertEquals(false, profile().has("membership"))
    }

    @Test
    fun b_joiningByCardBehind3DSecureMakesAMemberWhoSetsAutoRenew() {
        val hawks = openFromMore()
        chooseCard(hawks)
        hawks.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        joinThroughSecurePage(hawks, "123")
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)

        // the profile reloaded: the member's view with the year's end
        val end = LocalDate.now().plusYears(1)
        val date = "%02d/%02d/%d".format(end.monthValue, end.dayOfMonth, end.year)
        val expiry = hawks.findViewById<TextView>(R.id.tvwMemberExpiration)!!
        assertEquals(hawks.getString(R.string.expires_in) + " " + date, awaitMain("the member's view") { expiry.text.toString().takeIf { it.endsWith(date) } })
        assertEquals(View.GONE, hawks.findViewById<View>(R.id.btnJoinMembership)!!.visibility)
        assertEquals(1, profile()["is_membership"].asInt)

        hawks.findViewById<View>(R.id.cardAutoRenew)!!.performClick()
        assertEquals(true, hawks.findViewById<Switch>(R.id.switchAutoRenew)!!.isChecked)
        assertEquals(hawks.getString(R.string.renews_in) + " " + date, awaitMain("the renewal") { expiry.text.toString().takeIf { it.startsWith(hawks.getString(R.string.renews_in)) } })
        assertEquals("1", profile().getAsJsonObject("membership")["is_auto_renew"].asString)
    }
}
