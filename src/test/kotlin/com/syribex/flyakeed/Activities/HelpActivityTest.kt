/*
 * Checks the help and promos entries of the More tab by building a dashboard, switching to More,
 * and following each started intent into a Robolectric-built screen. next asserts the target class
 * of the next started intent and builds that screen from it. page waits for HTML handed to the
 * WebView as data. The help test goes through privacy policy, terms, about, contact and rate us,
 * all started from one help screen. The promos test signs in first so the token cookie can be
 * checked.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.more.MoreFragment
import com.syribex.flyakeed.host.signInSara
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** More's info screens: help with its policies, about, contact and rate us; the flight promos page. */
@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** The More tab of the dashboard, as the user opens it. */
    private fun more(): MoreFragment {
        // No sign-in happens here; the promos test signs in before calling this.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        dashboard.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_more)!!.performClick()
        // single() requires exactly one MoreFragment once the tab has been clicked.
        return dashboard.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
    }

    /** The screen an activity started, built from the very intent it sent. */
    private fun <T : AppCompatActivity> next(from: android.app.Activity, type: Class<T>): T {
        // nextStartedActivity consumes the intent it returns, so successive calls read successive
        // screens in the order they were started.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Waits until the WebView has been given data through loadDataWithBaseURL and returns that
     * HTML; a page loaded by URL never ends this wait.
     */
    private fun page(web: WebViewActivity) = awaitMain("the page") { shadowOf(web.findViewById<WebView>(R.id.wvMain)).lastLoadDataWithBaseURL?.data }

    @Test
    fun helpShowsThePoliciesAboutContactAndRateUs() {
        val more = more()
        more.cardHelp.performClick()
        val help = next(more.requireActivity(), HelpActivity::class.java)

        help.findViewById<android.view.View>(R.id.cardPrivacyPolicy)!!.performClick()
        val privacy = next(help, WebViewActivity::class.java)
        assertEquals(help.getString(R.string.privacy_policy), privacy.findViewById<TextView>(R.id.tvwWebViewTitle)!!.text.toString())
        // Only the page's opening heading is compared.
        assertTrue(page(privacy).startsWith("<h1>Privacy policy</h1>"))

        help.findViewById<android.view.View>(R.id.cardTermsAndCond)!!.performClick()
        assertTrue(page(next(help, WebViewActivity::class.java)).startsWith("<h1>Terms and conditions</h1>"))

        help.findViewById<android.view.View>(R.id.cardAbout)!!.performClick()
        val about = next(help, AboutActivity::class.java)
        // The about screen must show the app's version number.
        assertEquals("5.6.5", about.findViewById<TextView>(R.id.tvwVersionNumber)!!.text.toString())

        help.findViewById<android.view.View>(R.id.cardContactUs)!!.performClick()
        val contact = next(help, ContactUsActivity::class.java)
        // The number arrives asynchronously, so the wait ends only on the exact text.
        assertEquals("+966 11 000 0000", awaitMain("the call centre's number") {
            contact.findViewById<TextView>(R.id.tvwMobileFa)!!.text.toString().takeIf { it == "+966 11 000 0000" } })
        contact.findViewById<android.view.View>(R.id.cardAkeedCare)!!.performClick()
        // The care card on the contact screen opens the care chat.
        assertEquals(AkeedCareActivity::class.java.name, shadowOf(contact).nextStartedActivity.component!!.className)

        help.findViewById<android.view.View>(R.id.cardRateUs)!!.performClick()
        val store = shadowOf(help).nextStartedActivity
        // Rate us opens a VIEW intent on the store page for the app's own package.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.syribex.flyakeed", store.dataString)
    }

    @Test
    fun flightPromosOpenThePromoPageWithTheUsersToken() {
        signInSara()
        val more = more()
        more.cardFlightPromos.performClick()
        val promos = next(more.requireActivity(), WebViewActivity::class.java)

        // The promos page is loaded by URL rather than as data, so lastLoadedUrl is read instead
        // of page().
        val url = shadowOf(promos.findViewById<WebView>(R.id.wvMain)).lastLoadedUrl
        assertTrue(url, url.endsWith("mobile_web/external/index.html#/promo/en"))
        assertEquals(promos.getString(R.string.special_offers), promos.findViewById<TextView>(R.id.tvwWebViewTitle)!!.text.toString())
        // The signed-in user's token must be set as a cookie for that URL, matching the token
        // saved at sign-in.
        assertEquals("token=fa-token-1001", CookieManager.getInstance().getCookie(url))
    }
}
