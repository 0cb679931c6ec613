package com.syribex.flyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.ApiModels.AkeedCareRatingResponse
import com.syribex.flyakeed.ApiModels.LoginCsrData
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Socket
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class AkeedCareActivity : BaseActivity() {
    private var msgLocalArrayList: ArrayList<String>? = null
    private val TAG = AkeedCareActivity::class.java.simpleName
    private var isCsrOnline = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var adapter: ChatMessageListAdapter? = null
    private var messageChatArrayList: ArrayList<MessageChat> = ArrayList()
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var isTodayChat = false
    private var hasTodayMessages = false
    lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * This is true on API 19 and above.
     */
    var isAboveKitKat = Build.VERSION.SDK_INT >= 19
    var snackBarLoading: TSnackbar? = null


    private var gson = Gson()

    internal var isPoorRating = false
    internal var isAverageRating = false
    internal var isGreatRating = false

    override fun initView() {
        setContentView(R.layout.activity_akeed_care)
        checkIfUserIsLogged(this)

        // An "isnewchat" extra of "1" clears the previous session before the list is built and
        // loaded, so old history is not shown.
        if (intent.getStringExtra("isnewchat") == "1") {
            cleanPreviousChatSession()
        }
        clickEvents()
        refreshProductsCart()
        initRecyclerView()
        loadLocalMessages()
        // show TODAY TEXT label
        showTodayChatLabel()
        // The saved mute state is applied at startup.
        if (PreferencesUtil.getInstance(this).isMuteAkeedCare) {
            MuteUnmuteAkeedCare()
        }

    }

    private fun MuteUnmuteAkeedCare() {
        imgMute.visibility = View.VISIBLE
        // This runs only while the care socket exists and is connected.
        if (FlyAkeedApp.instance?.akeedCareSocket?.mSocket != null) {
            if (FlyAkeedApp.instance?.akeedCareSocket?.mSocket!!.connected()) {
                displayLocalMessges()
                if (PreferencesUtil.getInstance(this).isUserLogged()) {
                    runOnUiThread { showAllLocalMsg() }
                }
                showLoadingMessages()
            }
        }

        if (FlyAkeedApp.instance?.akeedCareSocket?.mSocket != null) {
            if (FlyAkeedApp.instance?.akeedCareSocket?.mSocket!!.connected()) {
                FlyAkeedApp.instance?.akeedCareSocket?.loginToAkeedCare()
            }
        }

    }

    /**
     * The label row is added once per activity instance. It is marked by TODAY_LABEL_ID.
     */
    private fun showTodayChatLabel() {
        if (!isTodayChat) {
            isTodayChat = true
            val chat = MessageChat()
            chat.setIsTodayChat(true)
            chat._id = TODAY_LABEL_ID
            messageChatArrayList.add(chat)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun clickEvents() {
        // Only IME_ACTION_DONE sends a message, but the listener returns true for every action, so
        // the keyboard's default handling is consumed.
        edtMessage.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                if (p1 == EditorInfo.IME_ACTION_DONE) {
                    val sMessage = edtMessage.text.toString()
                    sendMessage(sMessage)
                    true
                } else {
                    false
                }
                return true
            }
        })

        edtMessage.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                edtMessage.requestFocus()
                // Returning false lets the EditText still handle the touch after focus is
                // requested.
                return false
            }
        })

        imgSendMessage.setOnClickListener {
            sendMessage(edtMessage.text.toString())
        }

        // Tapping toggles mute. Unmuting reconnects to the socket. Muting disconnects and clears
        // the current chat session.
        imgFilter?.setOnClickListener {
            if (PreferencesUtil.getInstance(this).isMuteAkeedCare) {
                PreferencesUtil.getInstance(this).isMuteAkeedCare = false

                imgMute.visibility = View.GONE
                displayLocalMessges()
                connectToAkeedCareSocket()

            } else {
                PreferencesUtil.getInstance(this).isMuteAkeedCare = true
                FlyAkeedApp.instance!!.akeedCareSocket.disconnectFromSocket()
                imgMute.visibility = View.VISIBLE
                cleanPreviousChatSession()


            }
        }

    }

    @Throws(JsonSyntaxException::class)
    private fun addMessageToChatList(sMessage: String?) {
        val messageChat = MessageChat()
        val c = SystemLib.getCurrentTimeStamp()
        messageChat.setIsSending(true)
        messageChat.setDate_created_converted(SystemLib.generateTimeStamp(c))
        messageChat.setDate_updated_converted(SystemLib.generateTimeStamp(c))
        messageChat.setDate_created(c)
        messageChat.setMessage(sMessage)
        val sender = MessageChat.Sender()
        if (PreferencesUtil.getInstance(this).isUserLogged()) {
            messageChat.setUserid(java.lang.Double.valueOf(loggedUser!!.userid))
            sender.setFirstName(loggedUser!!.first_name)
            sender.setLastName(loggedUser!!.last_name)
            sender.setUserId(loggedUser!!.userid)
            sender.setAvatar(loggedUser!!.avatar)
        } else {
            messageChat.setUserid(java.lang.Double.valueOf(PreferencesUtil.getInstance(this).guestId))
        }
        sender.setSenderType("user")
        messageChat.setSender(sender)
        messageChatArrayList?.add(0, messageChat)
        adapter?.notifyItemInserted(0)
        mLayoutManager?.scrollToPosition(0)
        // The list holds at least the item just inserted, so the empty-chat view is always hidden
        // here.
        if (messageChatArrayList!!.size > 0) {
            findViewById<RelativeLayout>(R.id.relEmptyChat).visibility = View.GONE
        }
        // The message is stored in the current Realm session before it goes to the server, so it
        // survives a failed send.
        val realmLib = RealmLib(this)
        val currentSession = realmLib.getCurrentSessionChat()
        realmLib.saveMessageToSession(currentSession, messageChat)
        realmLib.close()
        if (messageChat.isFirstMessage) {
            sendMessageToServer(messageChat)
        } else {
            sendFirstMessageToServer(messageChat)
        }

    }

    private fun sendMessageToServer(messageChat: MessageChat?) {
        val logedUser = PreferencesUtil.getInstance(this).isUserLogged()
        val sUserId: String?
        var sFirstname: String? = ""
        var sLastname: String? = ""
        // This is sent as a string, "0" when the message or its flag is null.
        val sIsFirstMessage = messageChat?.isFirstMessage?.toString() ?: "0"
        val sCategory = messageChat?.category
        var sAvatar = ""
        if (logedUser) {
            sUserId = messageChat?.sender?.userId
            sFirstname = messageChat?.sender?.firstName
            sLastname = messageChat?.sender?.lastName
            sAvatar = messageChat?.sender?.avatar.toString()
        } else {
            sUserId = ""
        }
        val sMessage = messageChat?.message
        val sMessageDate = messageChat?.date_created
        // The "by" value follows the login state at the moment of sending.
        val sBy =
            if (PreferencesUtil.getInstance(this).isUserLogged()) AppSockets.BY_USER else AppSockets.BY_GUEST

        val map = HashMap<String, Any>()
        // Each !! below throws NullPointerException before anything is emitted if that field is
        // null.
        map["firstname"] = sFirstname!!
        map["lastname"] = sLastname!!
        map["isFirstMessage"] = sIsFirstMessage
        map["category"] = sCategory!!
        map["message"] = sMessage!!
        map["extra_data"] = ""
        map["sender_type"] = "user"
        map["avatar"] = sAvatar
        map["message_date"] = sMessageDate!!
        map["waiting_time"] = "0"
        map["by"] = sBy

        val loginUser: Socket? = FlyAkeedApp.instance?.akeedCareSocket?.mSocket

        // With no socket, or one not connected, nothing is emitted and no error is raised. The
        // message then exists only in the list and in Realm.
        if (loginUser != null) {
            if (loginUser.connected()) {
                // Messages are emitted only after a user or guest CSR login. Otherwise only a
                // login is started, and this call does not send the message again.
                if (PreferencesUtil.getInstance(this@AkeedCareActivity)
                        .isUserLoggedInCsr || PreferencesUtil.getInstance(
                        this@AkeedCareActivity
                    ).isGuestLoggedInCsr
                ) {
                    loginUser.emit(AppSockets.MESSAGE_EVENT_LISTENER, JSONObject(map))
                } else {
                    FlyAkeedApp.instance!!.akeedCareSocket.loginToAkeedCare()
                }
            }
        }

    }

    private fun sendFirstMessageToServer(messageChat: MessageChat?) {
        val logedUser = PreferencesUtil.getInstance(this).isUserLogged()
        val sUserId: String?
        var sFirstname: String? = ""
        var sLastname: String? = ""
        var sIsFirstMessage = messageChat?.isFirstMessage?.toString() ?: "0"
        val sCategory = messageChat?.category
        var sAvatar = ""
        if (logedUser) {
            sUserId = messageChat?.sender?.userId
            sFirstname = messageChat?.sender?.firstName
            sLastname = messageChat?.sender?.lastName
            sAvatar = messageChat?.sender?.avatar.toString()
        } else {
            sUserId = ""

        }
        val sMessage = messageChat?.message
        val sMessageDate = messageChat?.date_created
        val sBy =
            if (PreferencesUtil.getInstance(this).isUserLogged()) AppSockets.BY_USER else AppSockets.BY_GUEST

        val map = HashMap<String, Any>()
        map["firstname"] = sFirstname!!
        map["lastname"] = sLastname!!
        map["isFirstMessage"] = sIsFirstMessage
        map["category"] = sCategory!!
        map["extra_data"] = ""
        map["message"] = sMessage!!
        map["sender_type"] = "user"
        map["avatar"] = sAvatar
        map["message_date"] = sMessageDate!!
        map["waiting_time"] = "0"
        map["by"] = sBy

        val loginUser: Socket? = FlyAkeedApp.instance?.akeedCareSocket?.mSocket
        if (loginUser != null) {
            if (loginUser.connected()) {
                if (PreferencesUtil.getInstance(this).isUserLoggedInCsr || PreferencesUtil.getInstance(
                        this
                    ).isGuestLoggedInCsr
                ) {
                    loginUser.emit(AppSockets.MESSAGE_EVENT_LISTENER, JSONObject(map))
                    sIsFirstMessage = "0"
                } else {
                    FlyAkeedApp.instance!!.akeedCareSocket.loginToAkeedCare()
                }
            }

        }

    }

    @Throws(JsonSyntaxException::class)
    private fun sendMessage(sMessage: String?) {
        // Only an exact empty string or a single space is rejected. Any other text, including
        // several spaces, is sent.
        if (sMessage == "" || sMessage == " ") {
            return
        }
        val messageChat = MessageChat()
        val c = SystemLib.getCurrentTimeStamp()
        messageChat.setIsSending(true)
        messageChat.setDate_created_converted(SystemLib.generateTimeStamp(c))
        messageChat.setDate_updated_converted(SystemLib.generateTimeStamp(c))
        messageChat.setDate_created(c)
        messageChat.setMessage(sMessage)
        val sender = MessageChat.Sender()
        if (PreferencesUtil.getInstance(this).isUserLogged()) {
            // loggedUser must be set whenever isUserLogged() is true. Double.valueOf throws
            // NumberFormatException for a non-numeric user id.
            messageChat.setUserid(java.lang.Double.valueOf(loggedUser!!.userid))
            sender.setFirstName(loggedUser!!.first_name)
            sender.setLastName(loggedUser!!.last_name)
            sender.setUserId(loggedUser!!.userid)
            sender.setAvatar(loggedUser!!.avatar)
        } else {
            // Guests are identified by the stored guestId, which must be numeric for the same
            // reason.
            messageChat.setUserid(java.lang.Double.valueOf(PreferencesUtil.getInstance(this).guestId))
        }
        sender.setSenderType("user")
        messageChat.setSender(sender)
        adapter?.notifyItemInserted(0)

        if (messageChatArrayList.size > 0) mLayoutManager?.scrollToPosition(
            messageChatArrayList.size - 1
        )
        messageChatArrayList.add(messageChat)
        // The message is persisted locally before it is sent to the server.
        val realmLib = RealmLib(this)
        realmLib.saveMessageReceivedOnProductChat(messageChat)
        realmLib.close()
        sendMessageToServer(messageChat)
        edtMessage.setText("")

    }

    private fun decrementPointsBy() {

    }

    /////////////////////////////////////////////////********** SOCKET LISTENER **********/////////////////////////////////////////////////

    @Subscribe
    fun onAkeedCareEvents(akeedCareEvent: AkeedCareEvent) {
        val EVENT_MODE = akeedCareEvent.eventMode
        if (EVENT_MODE == AppSockets.CONNECT_EVENT_LISTENER) {
            findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility = View.GONE
            val intent = intent
            // Quick-reply text from the launching intent is sent on every connect event, because
            // the intent is not cleared here.
            val msgText = getMessageTextFromQuickReply(intent)
            if (!TextUtils.isEmpty(msgText)) {
                sendMessage(msgText!!.toString())
            }
        } else if (EVENT_MODE == AppSockets.EVENT_USER_IS_LOGGED_IN || EVENT_MODE == AppSockets.EVENT_GUEST_IS_LOGIN) {
            findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility = View.GONE
            loadLocalMessages()
            val returnedData = akeedCareEvent.returnedData
            val loginCsrData: LoginCsrData
            try {
                // A null anywhere in data.csr throws and is caught below, leaving the online
                // indicator unchanged.
                loginCsrData = gson.fromJson(returnedData, LoginCsrData::class.java)
                isCsrOnline = loginCsrData!!.data!!.csr!!.isActiveOrOnline()
                showCsrIsOnlineOrOffline(isCsrOnline)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (EVENT_MODE == AppSockets.CHATS_EVENT_LISTENER) {
            val messageChat = akeedCareEvent.messageChat
            messageChat!!.isSending = false
            val realmLib = RealmLib(this)
            // A server echo of a message sent from this screen carries the same date_created as
            // the pending copy saved locally, so that copy is deleted by timestamp before the
            // server version is stored under its _id.
            val tempMsg = realmLib.getMessageChatByTimeStamp(messageChat.date_created)
            if (tempMsg != null) {
                realmLib.deleteChatByTimeStamp(messageChat.date_created)
            }
            realmLib.close()
            if (messageChat.csr_status != null) {
                isCsrOnline = messageChat.csr_status!!.isActiveOrOnline()
                showCsrIsOnlineOrOffline(isCsrOnline)
            }
            Logging.wtf(
                TAG,
                "received message: " + messageChat.message + " (" + messageChat.date_created + ")"
            )
            messageIsSeenOrDelivered(messageChat)
            // In-memory entries are matched by date_created as well. A match is replaced in place,
            // so the pending bubble turns into the server copy instead of the message showing
            // twice.
            val filteredChats: MutableList<MessageChat> = ArrayList()
            for (chat in messageChatArrayList) {
                if (TextUtils.equals(messageChat.date_created, chat.date_created)) {
                    filteredChats.add(chat)
                }
            }
            if (!filteredChats.isEmpty()) {
                if (filteredChats[0] != null) {
                    // This saves the message by _id, inserting or updating, before the list entry
                    // is swapped.
                    saveMessageToLocal(messageChat)
                    val oldMsgIndex = messageChatArrayList.indexOf(filteredChats[0])
                    messageChatArrayList[oldMsgIndex] = messageChat
                    adapter?.notifyItemChanged(oldMsgIndex)
                } else {
                    displayMessageReceived(messageChat)
                }
            } else {
                displayMessageReceived(messageChat)
            }
            // An extra_data entry with messageIdToCompleteEsal marks the referenced SADAD
            // instructions message as completed. Only the first list entry with that _id is
            // touched, and nothing happens if it is not in the list.
            if (messageChat.extra_data != null && !messageChat.extra_data.isEmpty()) {
                val extraData = messageChat.getExtraData()
                if (!TextUtils.isEmpty(extraData.messageIdToCompleteEsal)) {
                    val tempChat: MessageChat?
                    val sadadMessages: MutableList<MessageChat> = ArrayList()
                    for (chat in messageChatArrayList) {
                        if (TextUtils.equals(chat._id, extraData.messageIdToCompleteEsal)) {
                            sadadMessages.add(chat)
                        }
                    }
                    tempChat = sadadMessages.firstOrNull()
                    if (tempChat != null) {
                        if (tempChat.isSadadInstructions()) {
                            val extraObj = tempChat.getExtraData()
                            if (extraObj != null) {
                                extraObj.completed = "1"
                                // After this, the target's extra_data holds exactly one entry, the
                                // updated object.
                                tempChat.extra_data.clear()
                                tempChat.extra_data.add(extraObj)
                                val oldMsgIndex = messageChatArrayList.indexOf(tempChat)
                                if (adapter != null) adapter!!.notifyItemChanged(oldMsgIndex)
                            }
                        }
                    }
                }
            }
            // Change-request replies reset the status of the referenced message to "0". They are
            // ignored when the reply has no extra_data or the referenced message is not loaded.
            if (messageChat.isChangeRequest && messageChat.extra_data != null && !messageChat.extra_data.isEmpty()) {
                val extraData = messageChat.getExtraData()
                if (!TextUtils.isEmpty(extraData.change_request_message_id)) {
                    val tempChat: MessageChat?
                    val changeReqMgsList: MutableList<MessageChat> = ArrayList()
                    for (chat in messageChatArrayList) {
                        if (TextUtils.equals(chat._id, extraData.change_request_message_id)) {
                            changeReqMgsList.add(chat)
                        }
                    }
                    tempChat = changeReqMgsList.firstOrNull()
                    if (tempChat != null) {
                        if (tempChat.change_request_data != null) {
                            tempChat.change_request_data.change_request_status = "0"
                            val indexOfChat = messageChatArrayList.indexOf(tempChat)
                            if (adapter != null) adapter!!.notifyItemChanged(indexOfChat)
                        }
                    }
                }
            }
        } else if (EVENT_MODE == AppSockets.CSR_TYPING_LISTENER) {
            try {
                val jsonObject = JSONObject(akeedCareEvent.returnedData)
                // getBoolean throws JSONException when "typing" is missing. The exception is
                // caught and the indicator keeps its current visibility.
                val isTyping = jsonObject.getBoolean("typing")
                if (isTyping) {
                    findViewById<RelativeLayout>(R.id.relCsrIsTyping).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.relCsrIsTyping).visibility = View.GONE
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (EVENT_MODE == AppSockets.CSR_MESSAGE_STATUS_LISTENER) {
            // If parsing fails, the status stays "" and is still written to the message.
            var sMsgStatus: String? = ""
            try {
                val jsonObject = JSONObject(akeedCareEvent.returnedData)
                sMsgStatus = jsonObject.getString("status")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (messageChatArrayList.size > 0) {
                // The status is applied only to the last element of the list, and only when its
                // sender type is "user". The adapter is refreshed whether or not anything changed.
                val messageChat = messageChatArrayList[messageChatArrayList.size - 1]
                if (messageChat.sender!!.senderType == "user") {
                    messageChat.status = sMsgStatus
                }
            }
            if (adapter != null) adapter!!.notifyDataSetChanged()
        } else if (EVENT_MODE == AppSockets.CSR_DISCONNECTED_LISTENER) {
            showConnectingView()
            // Clearing both CSR login flags makes the next send call loginToAkeedCare instead of
            // emitting.
            PreferencesUtil.getInstance(this).isUserLoggedInCsr = false
            PreferencesUtil.getInstance(this).isGuestLoggedInCsr = false
        } else if (EVENT_MODE == Socket.EVENT_CONNECT_ERROR) {
            if (akeedCareEvent.hasInternetConnection) {
                showConnectingView()
            } else {
                showNoInternetView()
            }
            // After a connect error both login flags are cleared, the same as on a CSR disconnect.
            PreferencesUtil.getInstance(this).isUserLoggedInCsr = false
            PreferencesUtil.getInstance(this).isGuestLoggedInCsr = false
        } else if (EVENT_MODE == "RECEIVER_CONNECTED_INTERNET") {
            if (!akeedCareEvent.hasInternetConnection) {
                showNoInternetView()
            } else {
                // On regaining internet with a connected socket, the CSR login is repeated.
                if (FlyAkeedApp.instance!!.akeedCareSocket.mSocket != null && FlyAkeedApp.instance!!.akeedCareSocket.mSocket!!.connected()) {
                    findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility =
                        View.VISIBLE
                    FlyAkeedApp.instance!!.akeedCareSocket.loginToAkeedCare()
                }
            }
        } else if (EVENT_MODE == AppSockets.CSR_AKEEDCARE_RATING_lISTENER) {
            displayRateAkeedCareDialog(
                View.OnClickListener { v ->
                    val tag = v.tag as Int
                    submitAkeedCareRating(tag, akeedCareEvent.rateResponse!!.csr_info!!.userid.toString())
                })
        }
    }

    private fun showConnectingView() {
        findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility = View.GONE
    }

    private fun showNoInternetView() {
        findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility = View.VISIBLE
    }

    private fun displayMessageReceived(messageChat: MessageChat?) {
        if (messageChat != null) {
            messageChat.date_created_converted =
                SystemLib.generateTimeStamp(messageChat.date_created)
            messageChat.date_updated_converted =
                SystemLib.generateTimeStamp(messageChat.date_updated)
            messageChat.setNewMessage(true)
            // Received messages go in at index 0, and the view scrolls back to that position.
            messageChatArrayList.add(0, messageChat)
            saveMessageToLocal(messageChat)
            // This flag is separate from isTodayChat. The label row it adds goes to the end of the
            // list.
            if (!hasTodayMessages) {
                val chat = MessageChat()
                chat.isTodayChat = true
                chat._id = TODAY_LABEL_ID
                hasTodayMessages = true
                messageChatArrayList.add(chat)
            }
            adapter?.notifyItemInserted(0)
            mLayoutManager?.scrollToPosition(0)
            if (messageChatArrayList!!.size > 0) {
                findViewById<RelativeLayout>(R.id.relEmptyChat).visibility = View.GONE
            }
        }
    }

    private fun messageIsSeenOrDelivered(messageChat: MessageChat) {
        // Logged users send receipts only for messages whose userid differs from their own. Guests
        // send them for every message. Delivered is always sent before seen.
        if (PreferencesUtil.getInstance(this).isUserLogged()) {
            if (!TextUtils.equals(messageChat.userid.toString(), loggedUser!!.userid)) {
                sendMessageIsSeenOrDelivered("delivered", messageChat._id)
                sendMessageIsSeenOrDelivered("seen", messageChat._id)
            }
        } else {
            sendMessageIsSeenOrDelivered("delivered", messageChat._id)
            sendMessageIsSeenOrDelivered("seen", messageChat._id)
        }
    }

    /**
     * This is an upsert keyed on _id: insert when no stored message has that id, update otherwise.
     */
    private fun saveMessageToLocal(messageChat: MessageChat) {
        val realmLib = RealmLib(this)
        val tempMessage = realmLib.getMessageChatById(messageChat._id)
        if (tempMessage == null) {
            realmLib.saveChatMessage(messageChat)
        } else {
            realmLib.updateChatMessage(messageChat)
        }
        realmLib.close()
    }

    private fun submitAkeedCareRating(nRate: Int, adminID: String) {

        // The request is authorised with the logged user's token, or with the guest token.
        val userToken = if (PreferencesUtil.getInstance(this).isUserLogged()) {
            loggedUser!!.token
        } else {
            PreferencesUtil.getInstance(this).guestToken
        }
        // Any tag other than 1 to 3 sends an empty rating.
        val rate = when (nRate) {
            1 -> "poor"
            2 -> "average"
            3 -> "great"
            else -> ""
        }

        val sLoadingMessage = getString(R.string.please_wait)
        showLoadingView(sLoadingMessage)
        val flyAkeedApp = FlyAkeedApp.instance
        val api = flyAkeedApp?.api
        var call: Call<ResponseBody?>? = null
        if (flyAkeedApp != null && api != null) {
            call = api.submitAkeedCareRating(userToken, rate, "mobile_android", adminID  )
        }
        if (call != null) {
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // Non-success responses show no message, but the loading view is still hidden.
                    if (response.isSuccessful) {
                        SystemLib.showSnackBarSuccess(
                            findViewById<View>(R.id.lnrMessages) as LinearLayout,
                            getString(R.string.thankyou_rate_akeedcare),
                            -1
                        )
                    }
                    hideLoadingView()
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoadingView()
                    t.printStackTrace()
                }
            })
        }

    }

    companion object {
        /**
         * This id marks the synthetic "today" label rows in the list.
         */
        private val TODAY_LABEL_ID = "TODAY_CHAT"
        fun dp(value: Float): Int {
            // The value is rounded up, for example dp(2.3f) returns 3 and dp(4f) returns 4.
            return Math.ceil((1 * value).toDouble()).toInt()
        }
    }
}
