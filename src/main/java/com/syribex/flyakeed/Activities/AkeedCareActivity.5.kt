package com.syribex.flyakeed.Activities

import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.ApiModels.CsrStatusResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.ApiModels.Sender
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Ack
import io.socket.client.Socket
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class AkeedCareActivity : Hilt_AkeedCareActivity() {
    companion object {
        private const val density = 1f

        fun dp(value: Float): Int {
            // Density is fixed at 1, so this only rounds up: dp(2.3f) gives 3.
            return Math.ceil((density * value).toDouble()).toInt()
        }
    }
    private var lhmMessageFailed: LinkedHashMap<String, MessageChat> = LinkedHashMap()
    private var isCsrOnline = false
    private lateinit var gson: Gson
    private val TAG = AkeedCareActivity::class.java.simpleName
    private var loggedUser: LoginOtpResponse.User? = null
    private var messageChatArrayList: ArrayList<MessageChat> = ArrayList()
    private var adapter: ChatMessageListAdapter? = null
    /*********************************** SOCKET ********************************************************/

    private fun sendMessage(strMessage: String) {
        val msgChat = MessageChat()
        // The id is the current time in milliseconds, and it keys lhmMessageFailed. Two messages
        // created in the same millisecond share an id, and the later one replaces the earlier in
        // that map.
        msgChat._id = System.currentTimeMillis().toString()
        msgChat.message = strMessage
        msgChat.message_ar = strMessage
        msgChat.type = "text"
        msgChat.status = "sending"
        msgChat.isSending = true
        msgChat.date_created = getTimeStamp()
        msgChat.date_updated = getTimeStamp()
        // A logged-in user sends their own userid. A guest signed into the CSR chat sends the
        // guest token instead. Otherwise userid is left unset.
        if (PreferencesUtil.getInstance(this).isUserLogged()) {
            msgChat.userid = loggedUser?.userid
        } else {
            if (PreferencesUtil.getInstance(this).isUserLoggedInCsr()) {
                msgChat.userid = PreferencesUtil.getInstance(this).guestToken
            }
        }
        msgChat.date_created_converted =
            SystemLib.generateTimeStamp(msgChat.date_created)
        msgChat.date_updated_converted =
            SystemLib.generateTimeStamp(msgChat.date_updated)
        // sender
        msgChat.setNewMessage(true)
        val sender = Sender()
        sender.ip = ""
        sender.sender_type = "user"
        sender.device_interface = "android"
        if (PreferencesUtil.getInstance(this).isUserLogged()) {
            sender.email = loggedUser?.email
            sender.first_name = loggedUser?.userProfile?.data?.first_name
            sender.last_name = loggedUser?.userProfile?.data?.last_name
            sender.userid = loggedUser?.userid
            sender.image_url = loggedUser?.userProfile?.data?.image_url
            if (loggedUser?.userProfile?.data?.membership != null) {
                sender.membership_id =
                    loggedUser?.userProfile?.data?.membership?.membership_id?.toInt()!!
            }
            sender.phone_country = loggedUser?.userProfile?.data?.phone_country
            sender.phone_number = loggedUser?.userProfile?.data?.phone_number
        }
        msgChat.sender = sender
        // The message is shown before any network check, so it appears at once. Later steps only
        // flip it to failed.
        displayMessageReceived(msgChat)
        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        // The message counts as failed when there is no active network, or when that network is
        // neither available nor connected or connecting.
        if (networkInfo == null || !(networkInfo.isAvailable || networkInfo.isConnectedOrConnecting)) {
            setMessageSendingFailed(msgChat)
        } else {
            try {
                val data = JSONObject()
                data.put("message", strMessage)
                data.put("device", SystemLib.getDeviceDetails(this))
                data.put("date_created", msgChat.date_created)
                val mSocket: Socket? = FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket
                if (mSocket != null) {
                    // The message is emitted only on a connected socket. A disconnected socket
                    // marks it failed instead of waiting to send.
                    if (FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.connected() == true) {
                        Logging.wtf(
                            TAG,
                            "try sending message: " + strMessage + " (" + msgChat.date_created + ")"
                        )
                        // The ack reply is only logged, so the message's status is not changed
                        // from the server's answer here.
                        FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.emit(
                            AppSockets.CHAT_SEND_EMIT_KEY,
                            data,
                            Ack { args ->
                                val response = args[0].toString()
                                Logging.wtf(
                                    TAG,
                                    "sent message: " + response
                                )
                            })
                    } else {
                        setMessageSendingFailed(msgChat)
                    }
                } else {
                    setMessageSendingFailed(msgChat)
                }
            } catch (e: JSONException) {
                // A JSON build error is logged under the emit key and marks the message failed,
                // like a network failure.
                Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
                setMessageSendingFailed(msgChat)
            }
        }
    }

    private fun setMessageSendingFailed(msgChat: MessageChat) {
        msgChat.status = "failed"
        msgChat.isSending = false
        // The row is found by looking up this same object in messageChatArrayList.
        adapter?.notifyItemChanged(messageChatArrayList.indexOf(msgChat))
        // The map is keyed by _id, so a message that fails again replaces its own entry rather
        // than adding a second one.
        lhmMessageFailed[msgChat._id] = msgChat
        // A Realm instance is opened for this one update and closed right after it.
        val realmLib = RealmLib(this)
        realmLib.updateChatMessage(msgChat)
        realmLib.close()
    }

    private fun checkCsrStatus() {
        val mSocket = FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket
        if (mSocket != null) {
            mSocket.emit(AppSockets.CSR_STATUS_EMIT_KEY, "", Ack { args ->
                val response = args[0].toString()
                // args[0] holds the JSON reply, parsed as a CsrStatusResponse. Its data decides
                // the online flag.
                isCsrOnline =
                    gson.fromJson<CsrStatusResponse>(
                        response,
                        CsrStatusResponse::class.java
                    ).data.isActiveOrOnline()
                // Ack callbacks run on the socket's thread, so the view update is posted to the UI
                // thread.
                runOnUiThread {
                    showCsrIsOnlineOrOffline(isCsrOnline)
                }
                Logging.wtf(TAG, "checkCsrStatus: " + response)
            })
        }
    }

    private fun showCsrIsOnlineOrOffline(isOnline: Boolean) {
        if (isOnline) {
            findViewById<TextView>(R.id.tvwChatSupportStatus)
                .setText(resources.getString(R.string.online))
            findViewById<View>(R.id.vwChatSupportStatus).background =
                ContextCompat.getDrawable(this, R.drawable.layout_online_rounded)
        } else {
            findViewById<TextView>(R.id.tvwChatSupportStatus)
                .setText(resources.getString(R.string.offline))
            findViewById<View>(R.id.vwChatSupportStatus).background =
                ContextCompat.getDrawable(this, R.drawable.layout_offline_rounded)
        }
    }

    /**
     * type "user" marks the receipt as coming from the user side.
     */
    private fun sendMessageIsSeenOrDelivered(status: String, msgID: String) {
        try {
            val data = JSONObject()
            data.put("status", status)
            data.put("id", msgID)
            data.put("type", "user")
            FlyAkeedApp.getInstance()!!.akeedCareSocket?.mSocket?.emit(
                AppSockets.CHAT_RECEIVED_EMIT_KEY,
                data
            )
        } catch (e: JSONException) {
            Logging.e(AppSockets.CHAT_RECEIVED_EMIT_KEY, "", e)
        }
    }

    private fun sendUserIsTyping(isTyping: Boolean) {
        try {
            val data = JSONObject()
            data.put("typing", isTyping)
            FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket?.emit(
                AppSockets.USER_TYPING_EMIT_KEY,
                data
            )
        } catch (e: JSONException) {
            Logging.e(AppSockets.USER_TYPING_EMIT_KEY, "", e)
        }
    }

    /*********************************** UTILITIES *****************************************************/
    private fun setRecyclerViewError(strErrMessage: String) {
        hideLoadingView()
        // With messages on screen, a snackbar shows the error and keeps the list visible. With an
        // empty list, the full empty-chat view is shown.
        if (messageChatArrayList.size > 0) {
            SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), strErrMessage, -1)
        } else {
            showEmptyError(strErrMessage)
        }
    }

    private fun showEmptyError(strMessage: String) {
        findViewById<RelativeLayout>(R.id.relEmptyChat).visibility = View.VISIBLE
        // An empty message keeps the text already in the view.
        if (!TextUtils.isEmpty(strMessage)) {
            findViewById<TextView>(R.id.tvwSupportMessage).text = strMessage
        }
    }
}
