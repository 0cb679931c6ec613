/*
 * Stores chat messages through RealmLib. A message broadcast on the chats event is saved only once
 * for its user, and an update replaces the stored row instead of adding one. The first test goes
 * through the app's broadcast receiver, so the user is saved first; the other two call
 * saveChatMessage and updateChatMessage directly. Each test opens its own RealmLib and closes it
 * at the end.
 */
package com.syribex.flyakeed.Realm

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealmLibTest {
    private val app = RuntimeEnvironment.getApplication() as FlyAkeedApp

    /**
     * Clears the logged flag after each test, so the user saved in one test does not stay signed
     * in for the next.
     */
    @After
    fun signOut() = PreferencesUtil.getInstance(app).setUserLogged(false)

    @Test
    fun aChatMessageDeliveredTwiceIsStoredOnceForItsUser() {
        // The saved user's id, 7007, matches the message's userid and the lookup further down.
        app.saveLoggedUser(Gson().fromJson("""{"userid":"7007","token":"t"}""", LoginOtpResponse.User::class.java))
        val message = """{"_id":"m-77","userid":"7007","type":"option","message":"Pay now?","date_created":"2026-12-01 10:00:00",
            "sender":{"sender_type":"user","first_name":"Sara"},"extra_data":[{"bookingid":"B-5","total":"300"}],"events":[{"type":"button","action":"pay"}]}"""
        // The same message, with the same _id, is broadcast twice; both deliveries must end in one
        // stored chat.
        repeat(2) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(AppSockets.CHATS_EVENT_LISTENER).putExtra("data", message))
        }
        // LocalBroadcastManager delivers on the main looper, so idling it runs the receiver for
        // both broadcasts before the read.
        shadowOf(Looper.getMainLooper()).idle()

        val realmLib = RealmLib(app)
        val chats = realmLib.getAllMessageChatsByUserId("7007")
        // One row: extra_data's booking is copied to bookingid, while sender and events are kept
        // as lists.
        assertEquals(1, chats.size)
        assertEquals("B-5", chats[0].bookingid)
        assertEquals("Sara", chats[0].sender[0].first_name)
        assertEquals("pay", chats[0].events[0].action)

        // Deleting by the date_created value removes the message, leaving the user with no chats.
        realmLib.deleteChatByTimeStamp("2026-12-01 10:00:00")
        assertEquals(0, realmLib.getAllMessageChatsByUserId("7007").size)
        realmLib.close()
    }

    @Test
    fun aMessageThatFailsToSendIsUpdatedInPlace() {
        // The status starts as sending.
        val message = Gson().fromJson("""{"_id":"m-78","userid":"7008","type":"text","message":"Hi","status":"sending","sender":{"sender_type":"user"}}""", MessageChat::class.java)
        val realmLib = RealmLib(app)
        realmLib.saveChatMessage(message)

        message.status = "failed"
        // The same object, with the same _id, is updated to failed; the store keeps one row with
        // the new status and does not add a second.
        realmLib.updateChatMessage(message)

        val stored = realmLib.getAllMessageChatsByUserId("7008")
        // Comparing the whole list of statuses catches a duplicate row as well as a wrong status.
        assertEquals(listOf("failed"), stored.map { it.status })
        realmLib.close()
    }

    @Test
    fun anUpdateWithoutASenderKeepsTheStoredOne() {
        val message = Gson().fromJson("""{"_id":"m-79","userid":"7009","type":"text","message":"Hi","status":"sending","sender":{"sender_type":"user","first_name":"Sara"}}""", MessageChat::class.java)
        val realmLib = RealmLib(app)
        realmLib.saveChatMessage(message)

        message.status = "sent"
        message.sender = null
        // The update has a null sender; the status must still change.
        realmLib.updateChatMessage(message)

        val stored = realmLib.getAllMessageChatsByUserId("7009")
        assertEquals(listOf("sent"), stored.map { it.status })
        // The stored sender, with its first name, survives the update.
        assertEquals("Sara", stored[0].sender[0].first_name)
        realmLib.close()
    }
}
