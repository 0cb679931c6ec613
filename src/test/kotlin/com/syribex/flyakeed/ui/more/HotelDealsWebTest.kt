/*
 * Each choice is opened through the app's own path: open signs in, builds a fresh dashboard, taps
 * the More tab and the hotel deals card, picks an item of the list dialog and builds the web
 * screen from the intent it sends. Robolectric's WebView does not fetch pages, so load does that
 * part itself and then notifies the app's client.
 */
package com.syribex.flyakeed.ui.more

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.syribex.flyakeed.Activities.GuestSelectionActivityTest
import com.syribex.flyakeed.Activities.WebViewActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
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
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Job: More › Hotel deals opens the hotel site, its landing page or the user's bookings there, signed in by the token. */
@RunWith(RobolectricTestRunner::class)
class HotelDealsWebTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** Picks the choice of More › Hotel deals and opens the web screen with the intent it sends. */
    private fun open(choice: Int): WebViewActivity {
        // Each call signs in again and builds a new dashboard, so the two opens in one test do not
        // share screens.
        GuestSelectionActivityTest.signIn()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        dashboard.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_more)!!.performClick()
        val more = dashboard.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        more.requireView().findViewById<View>(R.id.cardHotelDeals)!!.performClick()
        // The choices are the items of the latest AlertDialog's list, and choice is the zero-based
        // item position.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(choice)
        val intent = shadowOf(dashboard).nextStartedActivity
        // The web screen must get IS_HOTELS set to true.
        assertTrue(intent.getBooleanExtra("IS_HOTELS", false))
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    /** The WebView's part: fetches the page the app loaded and reports it finished to the app's client. */
    private fun load(web: WebViewActivity): String {
        val view = web.findViewById<WebView>(R.id.wvMain)!!
        // lastLoadedUrl is the URL the app asked the WebView to load; Robolectric records it
        // without fetching anything.
        val url = shadowOf(view).lastLoadedUrl
        val page = URL(url).openStream().use { String(it.readAllBytes()) }
        // onPageFinished is called on the app's own client, as a real WebView would once the page
        // arrives, and the screen's reaction is then checked.
        shadowOf(view).webViewClient.onPageFinished(view, url)
        assertEquals(View.VISIBLE, view.visibility)
        return page
    }

    @Test
    fun manageBookingsOpensTheUsersHotelBookingsAndDealsTheLandingPage() {
        val bookings = open(1)
        // The bookings URL carries the user's token as the auth query parameter together with
        // app=1.
        assertTrue(shadowOf(bookings.findViewById<WebView>(R.id.wvMain)!!).lastLoadedUrl.endsWith("en/dashboard?auth=fa-token-1001&app=1"))
        assertTrue(load(bookings).contains("My hotel bookings"))
        assertEquals(View.VISIBLE, bookings.findViewById<View>(R.id.btnCloseWebView)!!.visibility)

        // Choice 0 is the landing page, whose text lists the deals.
        val deals = open(0)
        assertTrue(load(deals).contains("Jeddah: from 190 SAR a night"))
    }
}
