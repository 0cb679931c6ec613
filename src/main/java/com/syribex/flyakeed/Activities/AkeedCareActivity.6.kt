package com.syribex.flyakeed.Activities

import android.text.TextUtils
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.ApiModels.MessageChatResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.SimpleTimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class AkeedCareActivity : Hilt_AkeedCareActivity() {

    companion object {
        // Id of the "today" divider item placed in the message list
        private lateinit var TODAY_LABEL_ID: String
        /**
         * Multiplies by 1 and rounds up, so no density scaling happens: 2.3f gives 3 and 4.0f
         * gives 4.
         */
        fun dp(value: Float): Int {
            return Math.ceil((1 * value).toDouble()).toInt()
        }
    }

    private lateinit var TAG : String
    private  var loggedUser: LoginOtpResponse.User? = null
    private lateinit var messageChatArrayList: ArrayList<MessageChat>
    private  lateinit var lhmMessageFailed: LinkedHashMap<String, MessageChat>
    private var isLoadingMore = false
    private var adapter: ChatMessageListAdapter? = null
    private var nOffset = 0
    private var hasTodayMessages = false

    /**
     * Loads the chat messages from the server, either as an older page or as a fresh list.
     */
    private fun loadMessages(isLoadMore: Boolean){

        val strLoadingMessage = getString(R.string.loading_messages_pls_wait)
        showLoadingView(strLoadingMessage)
        isLoadingMore = isLoadMore

        if(isLoadMore){
            // Each older page moves the offset on by 15, so successive load-more calls request
            // offsets 15, 30, 45.
            nOffset += 15
            // Reset per page so each older page can get its own "today" divider.
            hasTodayMessages = false
            val strLoadingMessage = getString(R.string.loading_messages_pls_wait)
            showLoadingView(strLoadingMessage)
        }


        val offsetStr = nOffset.toString()
        val requestUrl = ApiLibrary.getBaseUrlSockets() + "api/messages?offset=" + offsetStr + "&filter=all&sort=desc"
        val defaultRequestUrl = ApiLibrary.getBaseUrlSockets() + "api/messages?offset=0&limit=45&filter=all&sort=desc"
        // The logged-in branch needs loggedUser to be set already; if it is null while the
        // preference says logged in, the !! throws before any request is sent.
        val strAuth = if (PreferencesUtil.getInstance(this).isUserLogged()) loggedUser!!.token else PreferencesUtil.getInstance(this).getGuestToken()

        FlyAkeedApp.instance!!.api
            .getMessageChat(strAuth, requestUrl)
            .enqueue(object:Callback<MessageChatResponse>{
                override fun onResponse(
                    call: Call<MessageChatResponse>,
                    response: Response<MessageChatResponse>
                ) {

                    val messageChatResponse = response.body()
                    var strError = ""
                    val realmLib = RealmLib(this@AkeedCareActivity)

                    if (response.isSuccessful && messageChatResponse != null) {

                        // An empty reply only shows the empty state on a first load with nothing
                        // listed; an empty older page appends nothing.
                        if (messageChatResponse.data.messages.size == 0 && !isLoadMore && messageChatArrayList.size == 0) {

                            hideLoadingView()

                            val strMessage = ""
                            showEmptyError(strMessage)
                            return

                        } else if (isLoadMore) {

                            val msgtodayList = ArrayList<MessageChat>()

                            for (i in 0 until messageChatResponse.data.messages.size) {

                                val messageChat = messageChatResponse.data.messages[i]

                                try {
                                    val strCreated = SystemLib.generateTimeStamp(messageChat.date_created)
                                    val strUpdated = SystemLib.generateTimeStamp(messageChat.date_updated)

                                    // The literal 'Z' is not read as a zone, so the calendar is
                                    // pinned to UTC; otherwise the timestamp would be read in the
                                    // device zone.
                                    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                    df.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
                                    val mDateCreated = df.parse(messageChat.date_created)
                                    val date = Date()

                                    // Days are compared as formatted strings of the message date
                                    // and the current date; the divider goes before the first of
                                    // this page's messages dated today.
                                    if (SystemLib.simpleDateFormatter
                                            .format(mDateCreated) == SystemLib.simpleDateFormatter
                                            .format(date) && !hasTodayMessages) {

                                        val dummyMessage = MessageChat()
                                        dummyMessage.isTodayChat = true
                                        dummyMessage._id = TODAY_LABEL_ID
                                        msgtodayList.add(dummyMessage)
                                        hasTodayMessages = true
                                    }
                                    messageChat.date_created_converted = strCreated
                                    messageChat.date_updated_converted = strUpdated

                                } catch (e: ParseException) {
                                    Logging.e(TAG, "onReceive: ", e)
                                }

                                // Messages not sent by "user" are reported as delivered, then
                                // seen.
                                if (messageChat.sender.senderType != "user") {
                                    sendMessageIsSeenOrDelivered("delivered", messageChat._id)
                                    sendMessageIsSeenOrDelivered("seen", messageChat._id)
                                }

                                msgtodayList.add(messageChat)

                            }

                            // Captured before addAll so the adapter gets the old end: 20 listed
                            // items plus 15 messages and a divider insert 16 items at position 20.
                            val insertStart = messageChatArrayList.size
                            messageChatArrayList.addAll(messageChatArrayList.size, msgtodayList)


                            if (null != adapter) {
                                adapter!!.notifyItemRangeInserted(
                                    insertStart,
                                    msgtodayList.size
                                )
                            }

                        } else {

                            if (messageChatResponse.data.messages.size == 0 && messageChatArrayList.size == 0) {

                                val strMessage = ""
                                showEmptyError(strMessage)
                                return
                            }

                            hasTodayMessages = false

                            messageChatArrayList.clear()

                            for (i in 0 until messageChatResponse.data.messages.size) {

                                var messageChat = messageChatResponse.data.messages[i]

                                try {

                                    val strCreated = SystemLib.generateTimeStamp(messageChat.date_created)
                                    val strUpdated = SystemLib.generateTimeStamp(messageChat.date_updated)

                                    // Needs a following message, so the last message never gets a
                                    // divider, even when every message is from today.
                                    if (messageChatResponse.data.messages.size - 1 > i) {

                                        val messageChatNext = messageChatResponse.data.messages[i + 1]

                                        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                        df.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
                                        val mDateCreated = df.parse(messageChat.date_created)
                                        val mDateNextCreated = df.parse(messageChatNext.date_created)
                                        val date = Date()

                                        val strDateMsg = SystemLib.simpleDateFormatter.format(mDateCreated)
                                        val strDateNext = SystemLib.simpleDateFormatter.format(mDateNextCreated)
                                        val strToDay = SystemLib.simpleDateFormatter.format(date)

                                        // The divider marks where today's messages meet older ones
                                        // in the reply.
                                        if(strDateMsg == strToDay && strDateNext != strToDay && !hasTodayMessages){

                                            val dummyMessage = MessageChat()
                                            dummyMessage._id = TODAY_LABEL_ID
                                            dummyMessage.isTodayChat = true
                                            // The divider takes the dates of the first older
                                            // message, so the later sort places it by that
                                            // message's dates, not by where it was added.
                                            dummyMessage.date_created = messageChatNext.date_created
                                            dummyMessage.date_updated = messageChatNext.date_updated

                                            hasTodayMessages = true
                                            messageChatArrayList.add(dummyMessage)
                                        }
                                    }

                                    messageChat.date_created_converted = strCreated
                                    messageChat.date_updated_converted = strUpdated

                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }

                                // Only messages from a full reload are stored locally; older pages
                                // are not.
                                saveMessageToLocal(messageChat)

                                messageChatArrayList.add(messageChat)
                            }

                            // Failed messages are added back after the clear so a reload keeps
                            // showing them.
                            if(!lhmMessageFailed.isEmpty()){
                                for ((key, value) in lhmMessageFailed) {

                                    messageChatArrayList.add(value)
                                }
                            }

                            // Sorted after merging server, divider and failed items, so insertion
                            // order does not decide the final order.
                            Collections.sort(messageChatArrayList)

                            if (null != adapter) {
                                // The list was cleared and re-sorted, so only a full refresh
                                // matches it.
                                adapter!!.notifyDataSetChanged()
                            }
                        }

                    } else {

                        try {
                            val bodyStr = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(bodyStr)) {
                                Logging.e(TAG, bodyStr ?: "")
                            }
                            // Falls back to the generic strings when the error body gives no
                            // usable message.
                            strError = SystemLib.generateErrorMessage(bodyStr, getString(R.string.cant_load_messages), getString(R.string.unable_to_process_request), TAG)

                        } catch (e: IOException) {

                            e.printStackTrace()

                        }

                        // The error view replaces the list only when it is empty; items already
                        // shown stay on a failed reload or older page.
                        if(messageChatArrayList.size == 0)
                            setRecyclerViewError(strError)
                    }

                    realmLib.close()

                    hideLoadingView()

                    // Cleared last, after the loading view is hidden, so a new load can start.
                    isLoadingMore = false
                }

                override fun onFailure(call: Call<MessageChatResponse>, t: Throwable) {

                    // A network failure shows no error view and keeps whatever is already listed.
                    isLoadingMore = false
                    hideLoadingView()

                    t.printStackTrace()
                    Logging.e(TAG, "onFailure: ", t)
                }
            })
    }

}
