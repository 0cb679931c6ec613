/*
 * Runs the support chat end to end against a local FlyAkeedServer. The app's socket connects, an
 * agent message arrives as a notification, and replies typed into its RemoteInput reach both the
 * server and the notification. The notification's delete intent then clears the messages the
 * socket keeps. The user's socket comes from disconnecting the guest socket and building the
 * dashboard, as after a restart. The server's message history is read over plain HTTP to check
 * what was sent.
 */
package com.syribex.flyakeed.Receivers

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.utils.PreferencesUtil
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
import java.net.HttpURLConnection
import java.net.URL

/** A support message while the chat is closed: the notification, the reply typed in it, dismissing it. */
@RunWith(RobolectricTestRunner::class)
class DirectReplyReceiverTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The chat's notification, as the system shows it. */
    private fun shown(): Notification? = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.firstOrNull()

    /**
     * Reads the lines back through MessagingStyle; the !! fails the test if the notification does
     * not use that style.
     */
    private fun lines(notification: Notification) = NotificationCompat.MessagingStyle
        .extractMessagingStyleFromNotification(notification)!!.messages.map { it.text.toString() }

    /** The user's chat as the server holds it. */
    private fun history(): String {
        // FLYAKEED_SOCKET_URL, when set, replaces the socket server's base, and the path is
        // resolved against whichever base is used; the query asks for the five newest messages,
        // newest first.
        val http = URL(URL(System.getenv("FLYAKEED_SOCKET_URL") ?: "http://127.0.0.1:18082/"), "api/messages?offset=0&limit=5&sort=desc")
            .openConnection() as HttpURLConnection
        // The server reads the user's token from the Authorize header.
        http.setRequestProperty("Authorize", "fa-token-1001")
        return http.inputStream.bufferedReader().readText()
    }

    @Test
    fun userRepliesFromTheNotificationAndDismissingItClearsTheConversation() {
        // Granted so the app is allowed to post the chat notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the user signs in on a started app, whose socket is up as a guest's
        awaitMain("the guest's socket") { PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).isGuestLoggedInCsr.takeIf { it } }
        signInSara()
        // the app restarts after a sign-in: its socket connects again as the user's
        FlyAkeedApp.getInstance()!!.akeedCareSocket.disconnectSocket()
        Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup()
        awaitMain("the user's socket") { PreferencesUtil.getInstance(app).isUserLoggedInCsr.takeIf { it } }

        // The agent's text message is pushed over the socket with no extra fields.
        FlyAkeedServer.agentSays("text", "Your refund left today.", mapOf<String, Any>())
        val notification = awaitMain("the notification") { shown() }
        assertEquals(listOf("Your refund left today."), lines(notification))

        // single() fails unless the notification has exactly one action, the reply.
        val reply = notification.actions.single()
        // typed builds the reply Intent the way the system does, putting the text under
        // KEY_QUICK_REPLY for the action's remote inputs.
        fun typed(text: String) = Intent().also {
            RemoteInput.addResultsToIntent(NotificationCompat.getAction(notification, 0)!!.remoteInputs!!, it,
                Bundle().apply { putCharSequence(AkeedCareSocket.KEY_QUICK_REPLY, text) })
        }
        // an empty reply is not sent
        val before = history()
        reply.actionIntent.send(app, 0, typed(""))
        // Nothing can be awaited here, so the main looper is idled ten times, 100 ms apart (about
        // one second), giving a send time to happen if one were made.
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100) }
        // Both the server's history and the notification's lines must stay unchanged.
        assertEquals(before, history())
        assertEquals(listOf("Your refund left today."), lines(shown()!!))

        reply.actionIntent.send(app, 0, typed("Thanks, got it"))
        // Once sent, the reply is added to the notification as its last line.
        awaitMain("the reply shown") { shown()?.takeIf { lines(it).last() == "Thanks, got it" } }
        // The server's history must hold the reply as a message field.
        assertTrue(history().contains("\"message\":\"Thanks, got it\""))

        // deleteIntent is the intent the system sends when the user dismisses the notification.
        shown()!!.deleteIntent.send()
        // Dismissing empties the socket's list of notification messages.
        awaitMain("the conversation cleared") { FlyAkeedApp.getInstance()!!.akeedCareSocket.getArrNotificationMessages().isEmpty().takeIf { it } }
    }
}
