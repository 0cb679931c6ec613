/*
 * Feeds OneSignal pushes to the app's handlers after OneSignalUtil has set them up, with the local
 * FlyAkeedServer running for the class. Foreground pushes go through foregroundHandler, which must
 * post them to the shade with their channels kept, without starting any activity. Opened pushes go
 * through openedHandler, which must start the same pages that the shade notifications' content
 * intents hold.
 */
package com.syribex.flyakeed.utils

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.syribex.flyakeed.Activities.WebViewActivity
import com.syribex.flyakeed.server.FlyAkeedServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A push that comes while the app is open is shown in the notification shade. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    @Test
    fun flightPushesShownWhileTheAppIsOpenStayInTheShadeTogether() {
        val app = RuntimeEnvironment.getApplication()
        // the splash sets OneSignal up at the app's start
        OneSignalUtil.getInstance(app).initializeOneSignal()
        // flights found for two saved searches, a minute apart; such a push may hold an empty cabin list
        for (to in listOf("JED", "DMM")) {
            // The push JSON is wrapped in a received event, as OneSignal would hand it to the
            // foreground handler.
            OneSignal.foregroundHandler.notificationWillShowInForeground(OneSignal.OSNotificationReceivedEvent(OSNotification(JSONObject(
                """{"payload":{"body":"Flights to $to are available","additionalData":{"type":"fa_flights_available","from":"RUH","to":"$to","cabin":[],""" +
                    """"trip_type":"O","date":"2027-01-04","adult":"1","child":"0","infant":"0"}}}"""))))
            // Idling the main looper runs the posted work and moves the clock a minute, so the two
            // pushes arrive a minute apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        }

        val manager = app.getSystemService(NotificationManager::class.java)!!
        val shown = manager.activeNotifications
        // The texts are compared as a set, so the order of notifications in the shade does not
        // matter.
        assertEquals(setOf("Flights to JED are available", "Flights to DMM are available"),
            shown.map { it.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }.toSet())
        // deleting a channel takes its notifications out of the shade, so each one's channel stays
        assertTrue(shown.all { manager.getNotificationChannel(it.notification.channelId) != null })
    }

    @Test
    fun storeAndOffersPushesOpenTheirPageOnlyWhenTapped() {
        val app = RuntimeEnvironment.getApplication()
        OneSignalUtil.getInstance(app).initializeOneSignal()
        // The body equals the type, so each shade notification's text identifies which push it
        // came from.
        fun push(type: String) = OSNotification(JSONObject("""{"payload":{"body":"$type","additionalData":{"type":"$type"}}}"""))
        for (type in listOf("app_store", "promos")) {
            OneSignal.foregroundHandler.notificationWillShowInForeground(OneSignal.OSNotificationReceivedEvent(push(type)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        }
        // A foreground push only posts a notification and does not start anything.
        assertNull(shadowOf(app).nextStartedActivity)

        val taps = app.getSystemService(NotificationManager::class.java)!!.activeNotifications.associate {
            // Each notification's text is mapped to the intent its content PendingIntent would
            // fire when tapped.
            it.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() to shadowOf(it.notification.contentIntent).savedIntent }
        // The app_store push opens the store listing through the intent's data URI.
        assertEquals("https://play.google.com/store/apps/details?id=com.syribex.flyakeed", taps["app_store"]!!.dataString)
        // The promos push opens WebViewActivity, with the promo page passed in the URL_WEB extra.
        assertEquals(WebViewActivity::class.java.name, taps["promos"]!!.component!!.className)
        assertEquals("https://travel-portal.example/mobile_web/external/index.html#/promo/en", taps["promos"]!!.getStringExtra("URL_WEB"))
        // the same pushes shown by OneSignal while the app is away open the same pages when tapped
        OneSignal.openedHandler.notificationOpened(OneSignal.OSNotificationOpenedResult(push("app_store")))
        // nextStartedActivity yields the intent the opened handler started, which must match the
        // shade's app_store intent.
        assertEquals(taps["app_store"]!!.dataString, shadowOf(app).nextStartedActivity.dataString)
        OneSignal.openedHandler.notificationOpened(OneSignal.OSNotificationOpenedResult(push("promos")))
        assertEquals(taps["promos"]!!.getStringExtra("URL_WEB"), shadowOf(app).nextStartedActivity.getStringExtra("URL_WEB"))
    }
}
