/*
 * Handles an inline reply typed into a notification: it reads the reply text, builds an outgoing
 * MessageChat from the text, current UTC timestamps and the signed-in user's stored profile, then
 * posts it through Retrofit to the chat message endpoint on the sockets server. Data moves one way
 * from onReceive to sendMessageViaAPI, which sends only the message text, its creation time and,
 * outside English, the Arabic text. A successful reply sets the care socket's quick-reply flag and
 * passes the returned data to its sendNotification. Failures are only logged.
 */
package com.syribex.flyakeed.Receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.core.app.RemoteInput

import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.ApiModels.SendMessageResponse
import com.syribex.flyakeed.ApiModels.Sender
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.SimpleTimeZone

class DirectReplyReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Null when the intent did not come from a RemoteInput reply action, and then nothing
        // happens.
        val returnInput = RemoteInput.getResultsFromIntent(intent)
        if (returnInput != null) {
            // The key must match the one the reply action was built with, or no text is found
            // under it.
            val input: String = returnInput.getCharSequence(AkeedCareSocket.KEY_QUICK_REPLY).toString()
            if (!TextUtils.isEmpty(input)) {
                val messageChat = MessageChat()
                // The local id is the current epoch milliseconds, so two replies sent within the
                // same millisecond get the same id.
                messageChat._id = System.currentTimeMillis().toString()
                messageChat.message = input
                messageChat.message_ar = input
                messageChat.type = "text"
                // The message starts in the sending state.
                messageChat.status = "sending"
                messageChat.isSending = true
                // getTimeStamp runs twice, so the created and updated values can differ by a
                // millisecond.
                messageChat.date_created = getTimeStamp()
                messageChat.date_updated = getTimeStamp()

                // A logged-in user wins over a CSR guest session; with neither, userid is left
                // unset.
                if (PreferencesUtil.getInstance(context).isUserLogged) {
                    val loggedUser = PreferencesUtil.getInstance(context).loggedUser
                    messageChat.userid = loggedUser?.userid
                } else if (PreferencesUtil.getInstance(context).isUserLoggedInCsr) {
                    messageChat.userid = PreferencesUtil.getInstance(context).guestToken
                }

                messageChat.date_created_converted = SystemLib.generateTimeStamp(messageChat.date_created)
                messageChat.date_updated_converted = SystemLib.generateTimeStamp(messageChat.date_updated)
                messageChat.isNewMessage = true
                messageChat.sender = Sender()
                messageChat.sender.ip = ""
                messageChat.sender.sender_type = "user"
                messageChat.sender.device_interface = "android"

                // Only a logged-in user gets profile details; a guest sender carries just the type
                // and device interface.
                if (PreferencesUtil.getInstance(context).isUserLogged) {
                    messageChat.sender.email = PreferencesUtil.getInstance(context).loggedUser?.email
                    messageChat.sender.first_name = PreferencesUtil.getInstance(context).loggedUser?.userProfile?.data?.first_name
                    messageChat.sender.last_name = PreferencesUtil.getInstance(context).loggedUser?.userProfile?.data?.last_name
                    messageChat.sender.userid = PreferencesUtil.getInstance(context).loggedUser?.userid
                    messageChat.sender.image_url = PreferencesUtil.getInstance(context).loggedUser?.userProfile?.data?.image_url
                    if (PreferencesUtil.getInstance(context).loggedUser?.userProfile?.data?.membership != null) {
                        messageChat.sender.membership_id = PreferencesUtil.getInstance(context).loggedUser?.userProfile?.data?.membership?.membership_id?.toInt()!!
                    }
                    messageChat.sender.phone_country = PreferencesUtil.getInstance(context).loggedUser?.userProfile?.data?.phone_country
                    messageChat.sender.phone_number = PreferencesUtil.getInstance(context).loggedUser?.userProfile?.data?.phone_number
                }
                sendMessageViaAPI(messageChat, context)
            }
        }
    }
}

/**
 * Formats the current instant as an ISO-8601 style UTC string with milliseconds and a literal Z
 * suffix.
 */
private fun getTimeStamp(): String {
    val date = Date()
    date.time = System.currentTimeMillis()
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // Without a UTC calendar the formatter would use the device time zone, and the literal Z would
    // then be wrong.
    sdf.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
    return sdf.format(date)
}

/**
 * Sends the message asynchronously and reports the result through the care socket rather than
 * returning it.
 */
fun sendMessageViaAPI(
    messageChat: MessageChat,
    context: Context,
) {
    // The token comes from the logged-in user when there is one, otherwise from the stored guest
    // token.
    val token: String =
        if (PreferencesUtil.getInstance(context).isUserLogged) {
            val loggedUser = PreferencesUtil.getInstance(context).loggedUser!!
            loggedUser.token
        } else {
            PreferencesUtil.getInstance(context).guestToken
        }

    val hashMap = HashMap<String, String>()
    hashMap["message"] = messageChat.message
    hashMap["date_created"] = messageChat.date_created
    // message_ar is sent only when the app is not in English.
    if (!FlyAkeedApp.getInstance()!!.isEnglish) hashMap["message_ar"] = messageChat.message_ar
    val socketUrl = ApiLibrary.baseUrlSockets + "api/message/csr"
    // If socketApi is null, call is null and nothing is sent or logged.
    val call =
        FlyAkeedApp.getInstance()!!.socketApi?.sendMessage(token, hashMap, socketUrl)

    call?.enqueue(
        object : Callback<SendMessageResponse> {
            override fun onResponse(
                call: Call<SendMessageResponse>,
                response: Response<SendMessageResponse>,
            ) {
                val sendMessageResponse = response.body()

                // Success needs both a 2xx status and a parsed body.
                if (response.isSuccessful && sendMessageResponse != null) {
                    //Response success
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                        Logging.wtf("SendMessageApi", Gson().toJson(sendMessageResponse))
                    }
                    // The flag is set before sendNotification so that it can see this notification
                    // comes from a quick reply.
                    FlyAkeedApp.getInstance()?.akeedCareSocket?.isQuickReply = true
                    FlyAkeedApp.getInstance()?.akeedCareSocket?.sendNotification(
                        context,
                        sendMessageResponse.data,
                    )
                } else {
                    //Failed response
                    try {
                        // Reading the error body can throw IOException, which is caught below.
                        val errorReport = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(errorReport)) {
                            Logging.e("DirectReply", errorReport ?: "")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(
                call: Call<SendMessageResponse>,
                t: Throwable,
            ) {
                t.printStackTrace()
                // Network or conversion failures end up here, and the message is not retried.
                Logging.e("DirectReply", t.message, t)
            }
        },
    )
}
