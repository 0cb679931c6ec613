package com.syribex.flyakeed.Activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus

// Part of AkeedCareActivity: the fields, the companion helper and the onCreate setup,
// which wires up the views, adapter, scroll and text listeners and the receiver.
@SuppressLint("CheckResult")
@AndroidEntryPoint
class AkeedCareActivity : AppCompatActivity() {
    companion object {
        fun dp(value: Float): Int {
            // This rounds up to a whole number with a factor of 1. For example, dp(2.3f) returns 3
            // and dp(4f) returns 4.
            return (1 * value).let { Math.ceil(it.toDouble()) }.toInt()
        }
    }

    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var nCurrentItems = 0
    private var nTotalItems = 0
    private var nScrollOutItems = 0
    private var isScrolling = false
    private var adapter: ChatMessageListAdapter? = null
    private var isCsrOnline = false
    private var fDefaultButtonX = 0f
    private var fDefaultButtonY = 0f
    private var loggedUser: LoginOtpResponse.User? = null
    private var positionOptionSelected = 0
    private lateinit var messageChatForChangeRequest: MessageChat
    private val REQUEST_CHANGE_PAYMENT_METHOD: Int
    private var messageActionChangeRequest: String
    private lateinit var messageTokenDataChangeRequest: String
    private var messageChatArrayList: ArrayList<MessageChat>
    private var isTicketingFailed = false
    private var hasTodayMessages = false
    private var lhmMessageFailed: LinkedHashMap<String, MessageChat>
    private var broadcastReceiver: BroadcastReceiver? = null
    private val onClickSendMessage: View.OnClickListener
    private val onLongClickRecordVoiceNotes: View.OnLongClickListener
    private val onClickSendVoiceNotes: View.OnClickListener
    private val onTouchListenerSendVoiceNotes: View.OnTouchListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_akeedcare_content)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarCustomerSupport))
        setAppTheme()
        // The screen slides in from the bottom while the previous screen stays in place.
        this.overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        val context = this@AkeedCareActivity
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        this.firebaseAnalytics = firebaseAnalytics
        loggedUser = PreferencesUtil.getInstance(context).loggedUser
        loadLocalMessages()
        val extras = intent.extras
        if (extras != null) {
            isTicketingFailed = extras.getBoolean("IS_TICKETING_FAILED", false)
            isCsrOnline = extras.getBoolean("IS_CSR_ACTIVE", false)
            // The extra's key is read from a string resource, so the sender must use the same
            // resource value.
            val autoMessage = extras.getString(getString(R.string.AUTO_GENERATED_MESSAGE))
            if (autoMessage != null) {
                sendMessage(autoMessage)
            }
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        SystemLib.clearAkeedCareMenuBadge()
        findViewById<RelativeLayout>(R.id.btnSendMessage).setOnClickListener(onClickSendMessage)
        findViewById<ImageButton>(R.id.btnCallSupport).setOnClickListener { sendMessageIntent() }
        // Non-English mode uses the mirrored send icon and right-to-left input.
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            findViewById<ImageView>(R.id.imgSendMessageIcon).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.ic_send_ar
                )
            )
            findViewById<EditText>(R.id.txtMessage).textDirection = View.TEXT_DIRECTION_RTL
        } else {
            findViewById<ImageView>(R.id.imgSendMessageIcon).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.ic_send
                )
            )
            findViewById<EditText>(R.id.txtMessage).textDirection = View.TEXT_DIRECTION_LTR
        }
        findViewById<RelativeLayout>(R.id.btnSendVoiceNotes).setOnClickListener(
            onClickSendVoiceNotes
        )
        findViewById<RelativeLayout>(R.id.btnSendVoiceNotes).setOnLongClickListener(
            onLongClickRecordVoiceNotes
        )
        // The press-and-hold touch handling is attached only if RECORD_AUDIO is already granted
        // when the screen is created. A permission granted later does not attach it here.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            findViewById<RelativeLayout>(R.id.btnSendVoiceNotes).setOnTouchListener(
                onTouchListenerSendVoiceNotes
            )
        }
        findViewById<ImageButton>(R.id.btnSendImage).setOnClickListener {
            if(viewModel.canTheUserSendMessage()) {
                displayOptionsImageDialog()
            }
        }
        findViewById<ImageButton>(R.id.btnSendFile).setOnClickListener {
            if(viewModel.canTheUserSendMessage()) {
                goToFindFile()
            }
        }
        // With reverseLayout set to true, position 0 sits at the bottom. Scrolling up therefore
        // moves toward the end of the list, where older messages are.
        mLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, true)
        findViewById<RecyclerView>(R.id.rvwChats).layoutManager = mLayoutManager
        // The socket is told that the chat screen is open.
        FlyAkeedApp.getInstance()!!.akeedCareSocket.setInAkeedCare(true)
        adapter = ChatMessageListAdapter(messageChatArrayList,
            context,
            object : ChatMessageListAdapter.OnItemClickListener {
                override fun onClickItem(item: MessageChat, pos: Int) {
                    // A pos of -1 means the row no longer has an adapter position, so nothing is
                    // removed. A failed message is dropped from the list, the failure map and
                    // local storage before its text is sent again.
                    if (item.isSendingFailed == true && pos != -1) {
                        messageChatArrayList.removeAt(pos)
                        adapter?.notifyItemRemoved(pos)
                        if (lhmMessageFailed.containsKey(item._id)) {
                            lhmMessageFailed.remove(item._id)
                        }
                        RealmLib(this@AkeedCareActivity).run {
                            deleteChatByTimeStamp(item.date_created)
                            close()
                        }
                        sendMessage(item.message)
                    }
                }
            },
            object : ChatMessageListAdapter.OnClickFileDownloadListener {
                override fun onClickFileDownload(
                    messageChat: MessageChat,
                    holder: ChatMessageListAdapter.TextMessageListAdapterViewHolder
                ) {
                    val strFileUrl: String
                    val strFileName = File(messageChat.original_filename).name
                    // File(...).name keeps only the last path segment, so a name like "a/b.pdf"
                    // becomes "b.pdf" and the target stays inside chatFilesFolder. Empty, "." and
                    // ".." are rejected because they would resolve to a folder, not a file.
                    if (strFileName.isEmpty() || strFileName == "." || strFileName == "..") {
                        return
                    }
                    val fFileChat = File(FlyAkeedApp.getInstance()!!.chatFilesFolder, strFileName)
                    // A file already in chatFilesFolder is opened directly instead of being
                    // downloaded again.
                    if (fFileChat.exists()) {
                        openFileDialog(fFileChat)
                    } else {
                        // While the URL is built and the download starts, only the fetch spinner
                        // is shown.
                        holder.pbarDownloadFile?.visibility = View.GONE
                        holder.btnDownloadFile?.visibility = View.GONE
                        holder.btnCancelDownloadFile?.visibility = View.GONE
                        holder.progressFetchFile?.visibility = View.VISIBLE
                        // The token comes from the logged-in user when there is one, otherwise
                        // from the guest token. The logged-in branch assumes loggedUser is set
                        // whenever isUserLogged is true.
                        strFileUrl = if (PreferencesUtil.getInstance(this@AkeedCareActivity).isUserLogged) {
                            ApiLibrary.getBaseUrlSockets() + "api" + messageChat.message + "?token=" + PreferencesUtil.getInstance(
                                this@AkeedCareActivity
                            ).loggedUser!!.token
                        } else {
                            ApiLibrary.getBaseUrlSockets() + "api" + messageChat.message + "?token=" + PreferencesUtil.getInstance(
                                this@AkeedCareActivity
                            ).guestToken
                        }
                        downloadFile(
                            strFileUrl, strFileName,
                            holder.relDownloadFile!!,
                            holder.pbarDownloadFile!!,
                            holder.btnDownloadFile!!,
                            holder.btnCancelDownloadFile!!,
                            holder.progressFetchFile!!
                        )
                    }
                }
            },
            object : ChatMessageListAdapter.OnClickChangePaymentMethodListener {
                override fun onClickPaymentMethod(
                    item: MessageChat,
                    strData: String,
                    posOptionSelected: Int,
                    holder: ChatMessageListAdapter.TextMessageListAdapterViewHolder
                ) {
                    // A change-request message without extraData does nothing. The selected
                    // option, message, action and token are kept in fields so they are still
                    // available when the REQUEST_CHANGE_PAYMENT_METHOD result comes back.
                    if (item.extraData != null) {
                        positionOptionSelected = posOptionSelected
                        messageChatForChangeRequest = item
                        // posOptionSelected must be a valid index into item.events, or this line
                        // throws.
                        messageActionChangeRequest = item.events[posOptionSelected].action
                        messageTokenDataChangeRequest = strData
                        val intent = Intent(
                            this@AkeedCareActivity,
                            ChangePaymentMethodActivity::class.java
                        )
                        intent.putExtra("CHANGE_REQUEST_ID", item.extraData.change_request_id)
                        intent.putExtra("TOTAL_FEES", item.extraData.total)
                        intent.putExtra("TOKEN_DATA", strData)
                        intent.putExtra("MESSAGE_ID", item._id)
                        intent.putExtra("EVENT_TO_EMIT", messageActionChangeRequest)
                        intent.putExtra("CURRENCY", item.currency)
                        intent.putExtra("IS_CHANGE_REQUEST", true)
                        startActivityForResult(intent, REQUEST_CHANGE_PAYMENT_METHOD)
                    }
                }
            },
            object : ChatMessageListAdapter.OnClickResendChangeRequestToSearchPageListener {
                override fun onClickResendChangeRequest(item: MessageChat) {
                    if (item.isResendChangeRequest && item.extraData != null) {
                        goToSearchFlightAgain(item.extraData)
                    }
                }
            })
        findViewById<RecyclerView>(R.id.rvwChats).itemAnimator = DefaultItemAnimator()
        // Each item change does not resize the RecyclerView itself, so layout passes can skip
        // measuring the view.
        findViewById<RecyclerView>(R.id.rvwChats).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvwChats).adapter = adapter
        findViewById<RecyclerView>(R.id.rvwChats).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                nCurrentItems = mLayoutManager!!.childCount
                nTotalItems = mLayoutManager!!.itemCount
                nScrollOutItems = mLayoutManager!!.findFirstVisibleItemPosition()
                val cm =
                    this@AkeedCareActivity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                val isConnected = if (netInfo != null) {
                    if (netInfo.isFailover) {
                        getString(R.string.internet_fail_over)
                    }
                    netInfo.isAvailable || netInfo.isConnectedOrConnecting
                } else {
                    getString(R.string.no_internet_connection)
                    false
                }
                if (isConnected) {
                    // This fires when the last item is visible. For example, 5 visible rows
                    // starting at position 15 out of 20 items gives 15 + 5 == 20. isScrolling is
                    // cleared so only one load runs per user drag.
                    if (isScrolling && nScrollOutItems + nCurrentItems == nTotalItems) {
                        isScrolling = false
                        loadMoreMessages()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SCROLL_STATE_TOUCH_SCROLL is 1, the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING. Only a finger drag arms loading; scrolls
                // caused by code do not.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        })
        findViewById<EditText>(R.id.txtMessage).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val strMsg = findViewById<EditText>(R.id.txtMessage).text.toString()
                // Text made only of whitespace or control characters counts as empty. The send
                // button goes INVISIBLE rather than GONE, so it keeps its space in the layout. The
                // voice-note button is hidden in both cases.
                if (strMsg.trim { it <= ' ' } == "") {
                    findViewById<RelativeLayout>(R.id.btnSendVoiceNotes).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.btnSendMessage).visibility = View.INVISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.btnSendVoiceNotes).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.btnSendMessage).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        findViewById<RecyclerView>(R.id.rvwChats).setOnClickListener { findViewById<EditText>(R.id.txtMessage).clearFocus() }
        showCsrIsOnlineOrOffline(isCsrOnline)
        // Registering here means a matching unregister is needed when the activity is torn down.
        EventBus.getDefault().register(this)
        // The voice-note button's starting scale is saved before any press animation changes it,
        // so it can be restored later.
        fDefaultButtonX = findViewById<RelativeLayout>(R.id.btnSendVoiceNotes).scaleX
        fDefaultButtonY = findViewById<RelativeLayout>(R.id.btnSendVoiceNotes).scaleY
        hasTodayMessages = false
        val filter = IntentFilter()
        filter.addAction("EMIT_OPTION_TYPE_SELECTED")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        initObservers()
    }
}
