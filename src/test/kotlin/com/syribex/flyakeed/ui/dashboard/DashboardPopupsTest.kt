/*
 * Robolectric tests for two dialogs the dashboard raises, against a local server that runs for the
 * whole class. dialogWith recognizes a dialog by a view it contains rather than by its class. The
 * first test stores a user whose profile comes from the server, sets up OneSignal, and feeds a
 * booking notification into the foreground handler. It then rates through the dialog that follows
 * and reaches the store. The second test checks that closing the marketing banner marks it shown
 * in the app's database, and that a later dashboard start shows no banner.
 */
package com.syribex.flyakeed.ui.dashboard

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.di.DatabaseModule
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.utils.OneSignalUtil
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import java.net.HttpURLConnection
import java.net.URL

/** The dashboard's pop-ups: rating the app after a confirmed booking, the marketing banner shown once. */
@RunWith(RobolectricTestRunner::class)
class DashboardPopupsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private fun start(): DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()

    /**
     * Picks the most recently shown dialog that is still showing and holds the view id. It gives
     * null when there is none, which keeps an awaitMain block waiting.
     */
    private fun dialogWith(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    @Test
    fun confirmedBookingPushAsksForARatingAndAHighOneLeadsToTheStore() {
        // as the login saves the user: the sign-in answer with the profile the server gives (GET user_information)
        val http = URL(URL(System.getenv("FLYAKEED_BASE_URL") ?: "http://127.0.0.1:18080/"), "user_information").openConnection() as HttpURLConnection
        http.setRequestProperty("Authorize", "fa-token-1001")
        val profile = JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject
        // The server's whole JSON answer becomes userProfile, so the stored profile matches what
        // the server holds for this user.
        val user = Gson().fromJson("""{"userid":"1001","token":"fa-token-1001","userProfile":$profile}""", LoginOtpResponse.User::class.java)
        FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
        // the splash sets OneSignal up at the app's start
        OneSignalUtil.getInstance(RuntimeEnvironment.getApplication()).initializeOneSignal()
        // The dashboard starts only after the user is stored and OneSignal is set up, so it opens
        // signed in with the handler in place.
        val dashboard = start()

        // The handler is called directly with an event built from a JSON payload. The type
        // "booking" and the bookingid 90002 in additionalData are what the dashboard reacts to, as
        // the rating kept below shows.
        OneSignal.foregroundHandler.notificationWillShowInForeground(OneSignal.OSNotificationReceivedEvent(OSNotification(JSONObject(
            """{"payload":{"title":"Booking confirmed","body":"Your booking 90002 is confirmed.","additionalData":{"type":"booking","bookingid":"90002"}}}"""))))
        val rating = awaitMain("the rating dialog") { dialogWith(R.id.btnSubmitRecommend) }
        rating.findViewById<View>(R.id.relRate9)!!.performClick()
        // Picking the score 9 and submitting sends the rating to the server. The server keeps it
        // as the booking id and the score joined by a colon, "90002:9".
        rating.findViewById<View>(R.id.btnSubmitRecommend)!!.performClick()

        assertEquals(listOf("90002:9"), awaitMain("the rating kept") { FlyAkeedServer.appRatings().takeIf { it.isNotEmpty() } })
        // A high score leads to a second dialog that offers the store.
        val store = awaitMain("the rate-the-app dialog") { dialogWith(R.id.btnRateApp) }
        store.findViewById<View>(R.id.btnRateApp)!!.performClick()
        // The store link carries the app's package name as its id parameter.
        assertEquals("https://play.google.com/store/apps/details?id=com.syribex.flyakeed", shadowOf(dashboard).nextStartedActivity.dataString)
    }

    @Test
    fun marketingBannerShowsOnceAcrossDashboardStarts() {
        start()
        val banner = awaitMain("the banner") { dialogWith(R.id.bannerImage) }
        banner.findViewById<View>(R.id.closeButton)!!.performClick()
        assertTrue(!banner.isShowing)
        // getBanners is a suspend function, so runBlocking waits for it. single() also asserts
        // that exactly one banner is stored.
        val stored = runBlocking { DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication()).bannerDao.getBanners() }
        assertTrue(stored.single().hasBeenShownToUser)

        start()
        // The check is for a dialog that never appears, so there is no condition to await. The
        // main looper is idled twenty times with 100 ms sleeps, about two seconds in all, so
        // background loading can post its work before the check.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertEquals(null, dialogWith(R.id.bannerImage))
    }
}
