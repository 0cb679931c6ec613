/*
 * Tests the notifications inbox opened from the signed-in dashboard's bell, against the fake
 * server. openInbox waits for the guest socket, signs in, and disconnects it, then builds a new
 * dashboard whose socket connects as the user. titles() reads every row of the list, and inbox()
 * fetches the server's copy over HTTP. The test checks the listed titles, the badge count, a
 * notification the server pushes live, and that tapping a row marks it seen on the server.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.utils.PreferencesUtil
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The notifications inbox: the list, the live notification, a notification seen. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** The bell of the signed-in dashboard, as the user taps it (the app restarted after sign-in, so its socket is the user's). */
    private fun openInbox(): NotificationActivity {
        // the user signs in on a started app, whose socket is up as a guest's
        awaitMain("the guest's socket") { PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).isGuestLoggedInCsr.takeIf { it } }
        // Sign-in happens only once the guest socket is up, as on an app that is already running.
        signInSara()
        // Dropping the guest connection lets the new dashboard connect again as the signed-in
        // user, which the isUserLoggedInCsr wait checks later.
        FlyAkeedApp.getInstance()!!.akeedCareSocket.disconnectSocket()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        dashboard.binding.btnNotifications.performClick()
        // The bell's click must start NotificationActivity; that intent then builds the inbox.
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(NotificationActivity::class.java, started).setup().get()
    }

    /** Each row's title, top first, scrolled into sight one by one. */
    private fun titles(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvwNotificationTitle)!!.text.toString()
    }

    /** The user's inbox as the server holds it. */
    private fun inbox(): String {
        // FLYAKEED_BASE_URL overrides the local default, and the notifications path is resolved
        // relative to that base.
        val http = URL(System.getenv("FLYAKEED_BASE_URL") ?: "http://127.0.0.1:18080/").let { URL(it, "user/notifications") }
            .openConnection() as HttpURLConnection
        // The token sent in the Authorize header selects whose inbox the server returns.
        http.setRequestProperty("Authorize", "fa-token-1001")
        return http.inputStream.bufferedReader().readText()
    }

    @Test
    fun bellListsTheInboxTakesALiveNotificationAndMarksATappedOneSeen() {
        val inbox = openInbox()
        val list = inbox.findViewById<RecyclerView>(R.id.rvwNotifications)!!
        // Waits until all three rows can be read.
        awaitMain("the inbox") { titles(list).takeIf { it.size == 3 } }
        assertEquals(listOf("Booking Confirmed", "Miles Added", "Booking Confirmed"), titles(list))
        // The badge shows 2 while three notifications are listed.
        assertEquals(2, PreferencesUtil.getInstance(inbox).userNotifBadgeCount)
        // The live push is sent only after the socket is up as the user, because notifyUser needs
        // that connection to reach the app.
        awaitMain("the user's socket") { PreferencesUtil.getInstance(inbox).isUserLoggedInCsr.takeIf { it } }

        FlyAkeedServer.notifyUser("Fare drop", "Riyadh to Jeddah is now 250 SAR.", "SEARCH_PAGE")
        // Sent as "Fare drop", it must appear at the top titled "Fare Drop".
        awaitMain("the live notification") { titles(list).takeIf { it.firstOrNull() == "Fare Drop" } }

        // With the live row inserted above the first three, position 2 is now the "Miles Added"
        // row.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Polls the server until that notification's record shows seen as "1". [^}]* allows other
        // fields between the id and seen, but only within the same object.
        awaitMain("the notification seen") { inbox().takeIf { Regex("\"user_notification_id\":\"8002\"[^}]*\"seen\":\"1\"").containsMatchIn(it) } }
    }
}
