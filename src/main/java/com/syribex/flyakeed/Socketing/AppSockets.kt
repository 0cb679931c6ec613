/*
 * Defines the event-name strings used for socket messaging and a broadcast receiver that logs the
 * payloads of some incoming events. Each "incoming:" name is an inbound key with a prefix, used as
 * an Intent action. registerReceiver subscribes the shared receiver to eight actions through
 * LocalBroadcastManager, and unregisterReceiver removes that same instance. Register and
 * unregister calls should be paired so the receiver is not left attached.
 */
package com.syribex.flyakeed.Socketing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.syribex.flyakeed.utils.Logging

class AppSockets(var mContext: Context) : ContextWrapper(mContext) {

    companion object {
        val CHAT_SEND_EMIT_KEY = "message_support"
        val BY_USER = "user"
        val BY_GUEST = "guest"
        val CHAT_RECEIVED_EMIT_KEY = "message_received"
        val USER_TYPING_EMIT_KEY = "typing"
        val CSR_STATUS_EMIT_KEY = "csr_status"
        val CSR_SEND_CANCELPAIDBOOKING = "action::paid_cancel::initiate"
        val SEND_MESSAGE_CHAT_DISABLE = "send_message_chat_disable"
        val EMIT_USER_NOTIF_SEEN = "seen_notification"
        val CONNECT_EVENT_KEY = "connect"
        val CHATS_EVENT_KEY = "chat_message"
        val CSR_DISCONNECTED_KEY = "disconnect"
        val CSR_TYPING_KEY = "csr_typing"
        val CSR_MESSAGE_STATUS_KEY = "message_status"
        val DASHBOARD_REFRESH_BOOKINGS_KEY = "refreshDashboard"
        val CSR_AKEEDCARE_RATING_KEY = "rate_csr"
        /**
         * Each listener name is its key with the "incoming:" prefix, so this one evaluates to
         * "incoming:connect".
         */
        val CONNECT_EVENT_LISTENER = "incoming:" + CONNECT_EVENT_KEY
        val CHATS_EVENT_LISTENER = "incoming:" + CHATS_EVENT_KEY
        val CSR_DISCONNECTED_LISTENER = "incoming:" + CSR_DISCONNECTED_KEY
        val CSR_TYPING_LISTENER = "incoming:" + CSR_TYPING_KEY
        val CSR_MESSAGE_STATUS_LISTENER = "incoming:" + CSR_MESSAGE_STATUS_KEY
        val DASHBOARD_REFRESH_BOOKINGS_LISTENER = "incoming:" + DASHBOARD_REFRESH_BOOKINGS_KEY
        val CSR_AKEEDCARE_RATING_lISTENER = "incoming:" + CSR_AKEEDCARE_RATING_KEY
        val EVENT_USER_IS_LOGGED_IN = "user_csr_logged_in"
        val EVENT_GUEST_IS_LOGIN = "guest_csr_logged_in"

        /**
         * Unlike the listener names above, these carry no "incoming:" prefix, so they are matched
         * as actions exactly as written.
         */
        val LISTEN_USER_NOTIFICATIONS = "user_notification"
        val LISTEN_PURPOSE_OF_FLIGHT_ACTION = "action::user::purpose_of_travel::available"
        val DEVICE_LOGIN_SESSIONS = "device_login_sessions"
        val EMIT_WAITLIST_PUSH_NOTIF = "event::notification::send"

    }

    /**
     * A single instance is held in this field because LocalBroadcastManager unregisters by object
     * identity, so unregisterReceiver must pass this exact object.
     */
    var receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // getStringExtra returns null when the Intent has no "data" extra, so a null payload
            // may be logged.
            val data = intent.getStringExtra("data")

            // Only five actions have a branch; the other registered actions, such as the rating
            // listener, are received and ignored.
            if (action == CHATS_EVENT_LISTENER) {
                Logging.wtf(CHATS_EVENT_LISTENER, data)
            } else if (action == CSR_TYPING_LISTENER) {
                Logging.wtf(CSR_TYPING_LISTENER, data)
            } else if (action == CSR_MESSAGE_STATUS_LISTENER) {
                Logging.wtf(CSR_MESSAGE_STATUS_LISTENER, data)
            } else if (action == CSR_DISCONNECTED_LISTENER) {
                Logging.wtf(CSR_DISCONNECTED_LISTENER, data)
            } else if (action == DASHBOARD_REFRESH_BOOKINGS_LISTENER) {
                Logging.wtf(DASHBOARD_REFRESH_BOOKINGS_LISTENER, data)
            }
        }
    }

    fun registerReceiver(base: Context) {
        Logging.d("TRACE BROADCAST", "register receiver")
        val intentFilter = IntentFilter()
        intentFilter.addAction(CHATS_EVENT_LISTENER)
        intentFilter.addAction(CSR_DISCONNECTED_LISTENER)
        intentFilter.addAction(CSR_TYPING_LISTENER)
        intentFilter.addAction(CSR_MESSAGE_STATUS_LISTENER)
        intentFilter.addAction(CSR_AKEEDCARE_RATING_lISTENER)
        intentFilter.addAction(DASHBOARD_REFRESH_BOOKINGS_LISTENER)
        intentFilter.addAction(LISTEN_USER_NOTIFICATIONS)
        intentFilter.addAction(LISTEN_PURPOSE_OF_FLIGHT_ACTION)

        // LocalBroadcastManager delivers only broadcasts sent within this app process, and
        // getInstance returns one shared manager per application.
        LocalBroadcastManager.getInstance(base).registerReceiver(receiver, intentFilter)
    }

    /**
     * This must be given the same receiver registered earlier; it detaches that receiver from
     * every action in its filter.
     */
    fun unregisterReceiver(base: Context) {
        Logging.d("TRACE BROADCAST", "unregister receiver")
        LocalBroadcastManager.getInstance(base).unregisterReceiver(receiver)
    }

}
