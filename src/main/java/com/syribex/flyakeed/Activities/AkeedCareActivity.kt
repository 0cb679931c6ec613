/*
 * Runs the support chat screen. The message list `messageChatArrayList` keeps the newest entry at
 * index 0 and is drawn by a reversed RecyclerView. It is filled first from the local Realm store
 * by `loadLocalMessages`, then from the server by `loadMessages`, and extended by socket events
 * that arrive through EventBus in `onAkeedCareEvents`. Outgoing text goes through `sendMessage`,
 * which shows the message at once and then either emits it on the shared socket or marks it failed
 * in `lhmMessageFailed` so it can be retried by tapping. Images, PDFs and voice notes are uploaded
 * as multipart attachments; voice recording is started by `RecordAudio` and stopped by
 * `CloseRecording`, driven by the slide-to-cancel touch listener. The screen also turns
 * change-request payment results, the rating dialog and file downloads into updates of single list
 * rows.
 */
package com.syribex.flyakeed.Activities

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.ApiModels.ApiErrorResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.AlertDialogManager
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.ViewProxy
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.features.feature_akeed_care.AkeedCareViewModel
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_akeed_care.*
import java.io.File
import javax.inject.Inject
import android.os.Build
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.AkeedCareRatingResponse
import com.syribex.flyakeed.ApiModels.LoginCsrData
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.utils.PreferencesUtil
import io.socket.client.Socket
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.annotation.SuppressLint
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodActivity
import java.util.ArrayList
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import android.provider.MediaStore
import android.provider.Settings
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.app.RemoteInput
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Classes.AlertDialogItem
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.checkMediaPermissionRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.syribex.flyakeed.ApiModels.CsrStatusResponse
import com.syribex.flyakeed.ApiModels.Sender
import io.socket.client.Ack
import com.syribex.flyakeed.ApiModels.MessageChatResponse
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.SimpleTimeZone
import com.syribex.flyakeed.RealmModels.ChangeRequestEvents
import com.syribex.flyakeed.RealmModels.Event
import com.syribex.flyakeed.RealmModels.MessageChat as Chat
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Environment
import android.provider.DocumentsContract
import com.syribex.flyakeed.Classes.FileUtils
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import java.util.Locale
import android.animation.Animator
import android.content.ActivityNotFoundException
import com.appolica.flubber.Flubber
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import me.leolin.shortcutbadger.ShortcutBadger
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.ui.search_flight.SearchFlightActivity
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.show
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.activity_customer_support.btnBack
import kotlinx.android.synthetic.main.activity_customer_support.btnCallSupport
import kotlinx.android.synthetic.main.activity_customer_support.btnSendFile
import kotlinx.android.synthetic.main.activity_customer_support.btnSendImage
import kotlinx.android.synthetic.main.activity_customer_support.cardMessageInput
import kotlinx.android.synthetic.main.activity_customer_support.imgLogoPIF
import kotlinx.android.synthetic.main.activity_customer_support.relButtonFa
import kotlinx.android.synthetic.main.activity_customer_support.tvwCustomerSupportTitle

/**
 * Hilt injects `firebaseAnalytics` before `onCreate` runs its body. `onCreate` must finish
 * building views, the adapter and the EventBus registration before socket events arrive, because
 * those events read and change the same list and views.
 */
@SuppressLint("CheckResult")
@AndroidEntryPoint
class AkeedCareActivity : Hilt_AkeedCareActivity() {
    /**
     * Supplies `canTheUserSendMessage`, which gates the send button, voice, image and file entry
     * points. It also publishes `canSendMessage`, which `initObservers` watches.
     */
    private val viewModel by viewModels<AkeedCareViewModel>()
    /**
     * Injected by Hilt, then replaced in `onCreate` with `FirebaseAnalytics.getInstance`, before
     * `onResume` uses it to report the screen name.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * A single Toast reused by `showToast`, so repeated messages update its text instead of
     * stacking. It is cancelled when a voice recording starts.
     */
    private var toast: Toast? = null
    private var gson: Gson = Gson()
    /**
     * Read from preferences in `onCreate` and `initView`. Many paths dereference it with `!!`
     * whenever `isUserLogged` is true, so it must be non-null while a user is logged in.
     */
    private var loggedUser: LoginOtpResponse.User? = null

    /**
     * Built with `reverseLayout = true`, so list index 0 (the newest message) is drawn at the
     * bottom and higher indices stack upward.
     */
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var adapter: ChatMessageListAdapter? = null
    /**
     * Set true when the user starts a touch scroll. It is cleared just before `loadMoreMessages`
     * fires, so one drag triggers at most one page request.
     */
    private var isScrolling: Boolean = false

    /**
     * Scroll metrics refreshed on every `onScrolled` call and compared to detect that the oldest
     * loaded row is on screen.
     */
    private var nScrollOutItems: Int = 0
    private var nTotalItems: Int = 0
    private var nCurrentItems: Int = 0
    /**
     * Server paging offset. It grows by 15 for each load-more request and drops back by 15 when
     * that request fails, so after two successful pages it is 30.
     */
    private var nOffset: Int = 0
    /**
     * True while a page request started by load-more is in flight. `loadMoreMessages` skips new
     * requests until the response or failure resets it.
     */
    private var isLoadingMore: Boolean = false

    /**
     * Set when a payment option row is tapped, and read back in `onActivityResult` for
     * `REQUEST_CHANGE_PAYMENT_METHOD` to update that same message's selected event.
     */
    private var messageChatForChangeRequest: MessageChat? = null
    /**
     * Rating flags flipped by the emoji click handlers in `displayRateAkeedCareDialog`. They are
     * fields, so their values carry over to the next time the dialog opens.
     */
    private var isGreatRating: Boolean = false
    private var isAverageRating: Boolean = false
    private var isPoorRating: Boolean = false
    /**
     * Index into `messageChatForChangeRequest.events` of the tapped payment option; used to mark
     * that event selected and relabel it after payment.
     */
    private var positionOptionSelected: Int = 0
    /**
     * The emoji container last clicked in the rating dialog. Its child 0 is the ImageView that is
     * turned gray again when another emoji is chosen.
     */
    private var relRateSelected: RelativeLayout? = null

    /**
     * Holds the loading snackbar so `hideLoadingView` can dismiss it. Each `showLoadingView` call
     * replaces the reference.
     */
    var snackBarLoading: TSnackbar? = null
    /**
     * Starts from the `IS_CSR_ACTIVE` extra, then is refreshed from login data, from a received
     * message's `csr_status` and from the `checkCsrStatus` ack. `showCsrIsOnlineOrOffline` renders
     * it.
     */
    private var isCsrOnline:Boolean = false
    private var isTicketingFailed:Boolean = false

    /**
     * Computed once at construction. `openFileDialog` reads this field rather than the same-named
     * function near the end of the class.
     */
    private var isAboveKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    /**
     * Activity-result request codes. They are matched only in `onActivityResult`, separately from
     * the permission codes in the companion, so `CAMERA_REQUEST` sharing the value 444 with
     * `AUDIO_REC_PERMISSION_REQUEST` does not collide.
     */
    private val RESULT_LOAD_IMG = 33
    private val CAMERA_REQUEST = 444
    private val PIC_CROP = 555

    /**
     * Image to upload. It is either the camera output file created in `displayOptionsImageDialog`
     * or the path resolved from a gallery pick, and `sendImage` reads it.
     */
    private var mFileItemImage: File? = null
    /**
     * PDF to upload, set while resolving the picked document in `onActivityResult` and read by
     * `sendFile`.
     */
    private var mFileItemPdf: File? = null

    /**
     * FileProvider content URI handed to the camera as `EXTRA_OUTPUT`, so the camera app writes
     * the photo into `mFileItemImage`.
     */
    private var mUriFile: Uri? = null

    private val REQUEST_FILE_SEND = 66
    private val REQUEST_CHANGE_PAYMENT_METHOD = 777
    private val REQUEST_TO_CHANGE_FLIGHT = 888

    private var strTicketingFailedMessage: String = ""
    private var strBookingID: String = ""

    /**
     * Set after `MediaRecorder.start` succeeds and cleared by `CloseRecording`. `CloseRecording`
     * calls `stop()` only when this is true.
     */
    private var isRecording = false
    /**
     * Handler on the main looper; it runs `updateTimerThread` so the duration label is updated on
     * the UI thread.
     */
    private val timerHandler = Handler()
    /**
     * `SystemClock.uptimeMillis` value taken when recording starts; the timer subtracts it to get
     * elapsed time.
     */
    private var startTime: Long = 0L

    /**
     * Created with `fileVoice` in `RecordAudio`'s constructor or in `startRecording`, then
     * released and set to null by `CloseRecording`. `onStop` checks it to stop an active
     * recording.
     */
    private var recorder: MediaRecorder? = null

    /**
     * Target file for the current voice note, named with the current millis. `sendVoiceNotes`
     * uploads it.
     */
    private var fileVoice: File? = null
    private var recordAudio: RecordAudio? = null
    private var mUriVoiceNotesFile: Uri? = null

    /**
     * X position where the slide-to-cancel drag began; -1 means no drag has started.
     */
    private var startedDraggingX = -1f
    /**
     * Scale of the voice button captured in `onCreate` before any animation, so `CloseRecording`
     * can spring it back after the 2x recording scale.
     */
    private var fDefaultButtonX: Float = 0f
    private var fDefaultButtonY: Float = 0f

    /**
     * Left-slide distance (English layout) beyond which releasing cancels the recording. The first
     * drag recomputes it and clamps it to at most dp(200).
     */
    private var fDisCanMove: Float = dp(400f).toFloat()
    /**
     * Right-slide distance for the Arabic layout, mirrored from `fDisCanMove` and clamped the same
     * way on the first drag.
     */
    private var fDisCanMove_ar: Float = dp(600f).toFloat()

    /**
     * Tracks whether the close icon is in its rotated cancel pose, so crossing the threshold back
     * and forth runs each rotation only once per crossing.
     */
    private var isCancelRecordAnimated = false

    private val TAG = "AkeedCareActivity"
    /**
     * The FileProvider authority. The `FileProvider.getUriForFile` calls below repeat the same
     * string literal.
     */
    private val AUTHORITY = "com.syribex.flyakeed.provider"

    /**
     * Event action of the tapped payment option. `onActivityResult` updates the message only when
     * this is non-empty.
     */
    private var messageActionChangeRequest: String = ""
    private var messageTokenDataChangeRequest: String = ""
    /**
     * Elapsed recording time shown as mm:ss, written by `updateTimerThread`.
     */
    private var strTimeDuration: String = ""

    /**
     * The list that the adapter shows; the same object is handed to `ChatMessageListAdapter`.
     * Index 0 is the newest message: new messages are inserted at 0 and older pages are appended
     * at the end, and mutations are followed by a matching notify call.
     */
    private var messageChatArrayList = ArrayList<MessageChat>()
    /**
     * Messages that failed to send, keyed by `_id` in insertion order. A fresh server load re-adds
     * them after clearing the list, and tapping a failed row removes its entry before resending.
     */
    private var lhmMessageFailed = LinkedHashMap<String, MessageChat>()

    /**
     * Whether a "today" label row has been placed by `displayMessageReceived` or the load paths.
     * `showTodayChatLabel` uses the separate `isTodayChat` flag instead.
     */
    private var hasTodayMessages: Boolean = false

    companion object {
        /**
         * Permission request codes, matched in `onRequestPermissionsResult`.
         */
        private const val IMAGE_FILE_PERMISSION_REQUEST = 222
        private const val DOC_FILE_PERMISSION_REQUEST = 333
        private const val AUDIO_REC_PERMISSION_REQUEST = 444
        private const val density = 1f

        /**
         * `_id` given to synthetic "today" label rows so they can be told apart from real messages
         * and placed in the list.
         */
        private const val TODAY_LABEL_ID = "9999"

        /**
         * Rounds the value up with a factor of 1, so dp(10f) is 10 and dp(10.2f) is 11. No screen
         * density is applied, so results are raw pixels.
         */
        fun dp(value: Float): Int {
            return Math.ceil((1 * value).toDouble()).toInt()
        }
    }

    // Marks the chosen option of a chat message as selected once its response arrives
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Listens for "EMIT_OPTION_TYPE_SELECTED", registered as not exported in `onCreate` and
        // unregistered in `onDestroy`. The extras carry the option's JSON response, the message id
        // and the index of the selected event; the index defaults to 0 when absent.
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (TextUtils.equals("EMIT_OPTION_TYPE_SELECTED", action)) {
                if (intent.extras != null) {
                    val extras = intent.extras
                    var optionResponse: String? = null
                    if (extras != null) {
                        optionResponse = extras.getString("OPTION_RESPONSE", "")
                    }
                    var messageId: String? = null
                    if (extras != null) {
                        messageId = extras.getString("MESSAGE_ID", "")
                    }

                    var index: Int? = null
                    if (extras != null) {
                        index = extras.getInt("EVENT_INDEX_SELECTED", 0)
                    }

                    // Empty strings for either the response or the id skip the update entirely.
                    // The index is always non-null at this point because `getInt` returns a
                    // primitive.
                    if (!TextUtils.isEmpty(optionResponse) && !TextUtils.isEmpty(messageId) && index != null) {
                        // A malformed JSON response makes `fromJson` throw inside `onReceive`;
                        // nothing here catches it.
                        val apiErrorResponse: ApiErrorResponse = gson.fromJson(optionResponse, ApiErrorResponse::class.java)

                        // Matches by server `_id`. If no loaded message matches, the broadcast is
                        // ignored.
                        val messageChat: MessageChat? = messageChatArrayList.firstOrNull { it._id.equals(messageId) }

                        if(messageChat != null){
                            // A success marks the event selected with "1". An error resets it to
                            // "0" and shows a retry snackbar, so the option appears unselected
                            // again.
                            if(!apiErrorResponse.error) {
                                // `index` must be a valid position in this message's events list,
                                // otherwise the list access throws.
                                messageChat.events[index].selected = "1"
                            }else{
                                messageChat.events[index].selected = "0"

                                SystemLib.showSnackBarError(
                                    findViewById<RelativeLayout>(R.id.activity_customer_support),
                                    getString(R.string.action_not_sent_try_again),
                                    TSnackbar.LENGTH_SHORT
                                )
                            }
                            val adapter = adapter
                            if(adapter != null){
                                // Looks up the row position again so only that row is redrawn. It
                                // is found because `messageChat` came from this same list.
                                val indexOfChat = messageChatArrayList.indexOfFirst { it._id.equals(messageChat._id) }
                                adapter.notifyItemChanged(indexOfChat)
                            }
                        }
                    }
                }
            }
        }
    }

    private val updateTimerThread = object : Runnable {
        // Recomputes the mm:ss label from the elapsed uptime. For example, 83,500 ms gives 83 s,
        // which is 1 min 23 s and shows "01:23". It reposts itself until `CloseRecording` removes
        // the callback.
        override fun run() {
            val timeInMilliseconds: Long = SystemClock.uptimeMillis() - startTime + 0L
            val sec: Int = (timeInMilliseconds / 1000).toInt()
            val mins = sec / 60
            val secs = sec % 60

            // Pads single digits with a leading zero. Minutes above 99 print three digits because
            // only values below 10 are padded.
            val minDisplayed = if (mins < 10) ("0$mins") else mins.toString()
            val secDisplayed = if (secs < 10) ("0$secs") else secs.toString()
            strTimeDuration = "$minDisplayed:$secDisplayed"
            tvwVoiceDuration.text = strTimeDuration

            timerHandler.postDelayed(this, 0)

        }
    }

    private val onClickSendMessage: View.OnClickListener = View.OnClickListener {
        // When the view model refuses, the typed text stays in the box and nothing is sent.
        if(!viewModel.canTheUserSendMessage()){
            return@OnClickListener
        }


        // Trims every character at or below a space (spaces and control characters), then clears
        // the field before sending so the box is empty while the message appears in the list.
        val text = txtMessage.text.toString().trim { it <= ' ' }
        txtMessage.setText("")

        sendMessage(text)

    }

    private val onLongClickRecordVoiceNotes = View.OnLongClickListener {
        // Recording starts only on a long press and only when the microphone permission is already
        // granted; otherwise the press does nothing here.
        if(!viewModel.canTheUserSendMessage()){
            return@OnLongClickListener false
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

            if (toast != null) {
                toast!!.cancel()
            }

            // Any visible toast is cancelled first so it does not cover the recording panel.
            presentAudioRecording()
        }
        // Returning false leaves the press unconsumed, so the view's own click handling can still
        // call `onClickSendVoiceNotes`, which does nothing when permission is granted.
        false
    }

    private val onClickSendVoiceNotes = View.OnClickListener {
        // A short tap only asks for the microphone permission. `onRequestPermissionsResult`
        // attaches the slide touch listener when it is granted.
        if(!viewModel.canTheUserSendMessage()){
            return@OnClickListener
        }


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO),
                AkeedCareActivity.AUDIO_REC_PERMISSION_REQUEST
            )
        }

    }

    // Slide-to-cancel handling while a voice note is being recorded
    private val onTouchListenerSendVoiceNotes = View.OnTouchListener { view, motionEvent ->

        if (motionEvent.action == MotionEvent.ACTION_DOWN) {

        } else if (motionEvent.action == MotionEvent.ACTION_UP) {
            // Release decides send or cancel from the final X, which is relative to the button: in
            // English, X below `-fDisCanMove` (for example -250 with a threshold of 200) cancels,
            // while -100 sends. The Arabic layout uses a positive threshold instead.
            startedDraggingX = -1f
            val x = motionEvent.x
            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                if (x < -fDisCanMove) {

                    val closeRecording = CloseRecording()
                    closeRecording.isSendVoiceNotes(false)
                    closeRecording.execute()

                } else {

                    val closeRecording = CloseRecording()
                    closeRecording.isSendVoiceNotes(true)
                    closeRecording.execute()
                }
            } else {

                if (x > fDisCanMove_ar) {
                    val closeRecording = CloseRecording()
                    closeRecording.isSendVoiceNotes(false)
                    closeRecording.execute()
                } else {
                    val closeRecording = CloseRecording()
                    closeRecording.isSendVoiceNotes(true)
                    closeRecording.execute()
                }
            }
        } else if (motionEvent.action == MotionEvent.ACTION_MOVE) {
            // While moving, the same threshold turns the swipe label red and rotates the close
            // icon. Moving back below the threshold restores the color and rotation.
            val x = motionEvent.x
            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                if (x < -fDisCanMove) {

                    if (!isCancelRecordAnimated) {
                        animateCloseRecording(true)
                        isCancelRecordAnimated = true
                    }

                    tvwSwipeToCancelLabel.setTextColor(ContextCompat.getColor(this, R.color.dark_red))


                } else {

                    if (isCancelRecordAnimated) {
                        animateCloseRecording(false)
                        isCancelRecordAnimated = false
                    }

                    tvwSwipeToCancelLabel.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
                }
            } else {

                if (x > fDisCanMove_ar) {

                    if (!isCancelRecordAnimated) {
                        animateCloseRecording(true)
                        isCancelRecordAnimated = true
                    }

                    tvwSwipeToCancelLabel.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
                } else {

                    if (isCancelRecordAnimated) {
                        animateCloseRecording(false)
                        isCancelRecordAnimated = false
                    }

                    tvwSwipeToCancelLabel.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
                }
            }

            // The sliding "swipe to cancel" label follows the finger by changing its margin. Its X
            // is read before the margin changes so the drag-start check below uses its current
            // position.
            val layoutParams: RelativeLayout.LayoutParams = relSlideText.layoutParams as RelativeLayout.LayoutParams

            val slideTextX = ViewProxy.getX(relSlideText)

            // Once a drag has started, the margin follows the distance from the start point. For
            // example, a start at 30 and X at -70 gives dist -100, so the English left margin
            // becomes 10 - 100 = -90.
            if (startedDraggingX != -1f) {

                val dist = x - startedDraggingX
                if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    layoutParams.leftMargin = dp(10f) + dist.toInt()
                } else {
                    layoutParams.rightMargin = dp(10f) - dist.toInt()
                }
                relSlideText.layoutParams = layoutParams


                // Fades the label as it slides. With dist -100 and a threshold of 200, alpha is
                // -100/200 + 1.5 = 1.0; at dist -300 it is 0, after the clamp below.
                val alpha: Float = if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    dist / fDisCanMove + 1.5f
                } else {
                    1.5f - dist / fDisCanMove_ar
                }


                var alphaAdjusted = alpha
                // Clamps alpha into the range 0 to 1.
                if (alpha > 1) {
                    alphaAdjusted = 1.0f
                } else if (alpha < 0) {
                    alphaAdjusted = 0.0f
                }

                Logging.e(TAG, "onTouch: alpha: $alphaAdjusted")

                ViewProxy.setAlpha(relSlideText, alphaAdjusted)
            }
            // A drag starts when the finger is within 70 px right of the label's right edge and
            // none is active. The threshold becomes half the free width: a frame of 1000, a label
            // of 300 and 48 reserved give (1000 - 300 - 48) / 2 = 326, clamped down to 200.
            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                if (x <= slideTextX + relSlideText.width + dp(70f) && startedDraggingX == -1f) {
                    startedDraggingX = x
                    fDisCanMove = (frmVoiceNotes.measuredWidth - relSlideText.measuredWidth - dp(48f)) / 2f
                    if (fDisCanMove <= 0f) {
                        fDisCanMove = dp(200f).toFloat()
                    } else if (fDisCanMove > dp(200f)) {
                        fDisCanMove = dp(200f).toFloat()
                    }
                }
            } else {
                if (x <= slideTextX + relSlideText.width + dp(70f) && startedDraggingX == -1f) {
                    startedDraggingX = x
                    fDisCanMove_ar = (frmVoiceNotes.measuredWidth - relSlideText.measuredWidth - dp(48f)) / 2f

                    if (fDisCanMove_ar <= 0f) {
                        fDisCanMove_ar = dp(200f).toFloat()
                    } else if (fDisCanMove_ar > dp(200f)) {
                        fDisCanMove_ar = dp(200f).toFloat()
                    }
                }
            }

            // If the label is pushed back past its 10 px rest margin, it snaps to rest, is made
            // visible again and the drag resets, so the next move can start a new drag.
            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                if (layoutParams.leftMargin > dp(10f)) {
                    layoutParams.leftMargin = dp(10f)
                    relSlideText.layoutParams = layoutParams
                    ViewProxy.setAlpha(relSlideText, 5.0f)
                    startedDraggingX = -1f

                }
            } else {
                if (layoutParams.rightMargin > dp(10f)) {
                    layoutParams.rightMargin = dp(10f)
                    relSlideText.layoutParams = layoutParams
                    ViewProxy.setAlpha(relSlideText, 5.0f)
                    startedDraggingX = -1f
                }
            }
        }
        // Forwards the event to the view's own touch handling so long press and click still work,
        // then consumes it.
        view.onTouchEvent(motionEvent)
        true
    }

    private var msgLocalArrayList: ArrayList<String>? = null
    /**
     * Guards `showTodayChatLabel` so it adds its label row only once per activity instance.
     */
    private var isTodayChat = false

    fun initView() {
        // Inflates `activity_akeed_care`, whose views (`edtMessage`, `imgSendMessage`,
        // `imgFilter`, `imgMute`) the synthetic accessors in `clickEvents` need. Those accessors
        // would find nothing before this call.
        setContentView(R.layout.activity_akeed_care)
        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        // With "isnewchat" = "1", the list is emptied before the local reload, so the session
        // shows only the freshly loaded messages.
        if (intent.getStringExtra("isnewchat") == "1") {
            cleanPreviousChatSession()
        }
        clickEvents()
        SystemLib.clearAkeedCareMenuBadge()
        initRecyclerView()
        loadLocalMessages()
        // show TODAY TEXT label
        showTodayChatLabel()
        // The mute preference is re-applied on each `initView` because it is persisted in
        // preferences.
        if (PreferencesUtil.getInstance(this).isMuteAkeedCare) {
            MuteUnmuteAkeedCare()
        }

    }

    private fun cleanPreviousChatSession() {
        // Clears only the on-screen list. The Realm records, `lhmMessageFailed` and the label
        // flags are left as they were.
        messageChatArrayList.clear()
        adapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        // Reversed vertical layout so the newest row sits at the bottom. It attaches whatever
        // adapter the field holds at call time.
        mLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, true)
        findViewById<RecyclerView>(R.id.rvwChats).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rvwChats).adapter = adapter
    }

    private fun MuteUnmuteAkeedCare() {
        // Shows the mute icon. The local reload, the server load and the CSR login run only when
        // the shared socket exists and is connected.
        imgMute.visibility = View.VISIBLE
        if (FlyAkeedApp.instance?.akeedCareSocket?.mSocket != null) {
            if (FlyAkeedApp.instance?.akeedCareSocket?.mSocket!!.connected()) {
                loadLocalMessages()
                if (PreferencesUtil.getInstance(this).isUserLogged()) {
                    runOnUiThread { adapter?.notifyDataSetChanged() }
                }
                loadMessages(false)
            }
        }

        if (FlyAkeedApp.instance?.akeedCareSocket?.mSocket != null) {
            if (FlyAkeedApp.instance?.akeedCareSocket?.mSocket!!.connected()) {
                FlyAkeedApp.instance?.akeedCareSocket?.loginToAkeedCare()
            }
        }

    }

    private fun showTodayChatLabel() {
        // Appends a label row at the end of the list, which the reversed layout draws at the top,
        // and marks it with `TODAY_LABEL_ID`.
        if (!isTodayChat) {
            isTodayChat = true
            val chat = MessageChat()
            chat.isTodayChat = true
            chat._id = TODAY_LABEL_ID
            messageChatArrayList.add(chat)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun clickEvents() {
        // Binds the controls of the `activity_akeed_care` layout. The `txtMessage` and
        // `btnSendMessage` controls are bound in `onCreate` instead.
        edtMessage.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                // IME "Done" sends the raw, untrimmed text and does not clear the field. The
                // listener returns true for every editor action.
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
                // Takes focus and returns false so the default touch handling (cursor placement,
                // keyboard) still runs.
                edtMessage.requestFocus()
                return false
            }
        })

        imgSendMessage.setOnClickListener {
            sendMessage(edtMessage.text.toString())
        }

        // Toggles mute. Unmuting clears the preference, reloads local messages and starts the
        // socket. Muting disconnects the socket and clears the on-screen list; the stored messages
        // are kept.
        imgFilter?.setOnClickListener {
            if (PreferencesUtil.getInstance(this).isMuteAkeedCare) {
                PreferencesUtil.getInstance(this).isMuteAkeedCare = false

                imgMute.visibility = View.GONE
                loadLocalMessages()
                FlyAkeedApp.instance!!.akeedCareSocket.attempStartSocket()

            } else {
                PreferencesUtil.getInstance(this).isMuteAkeedCare = true
                FlyAkeedApp.instance!!.akeedCareSocket.disconnectSocket()
                imgMute.visibility = View.VISIBLE
                cleanPreviousChatSession()


            }
        }

    }

    /**
     * Builds a local "sending" message stamped with the current time, shows it at index 0, stores
     * it in Realm, then emits it. When `isFirstMessage` is true the message goes to
     * `sendMessageToServer`, otherwise to `sendFirstMessageToServer`. `loggedUser` must be
     * non-null for a logged-in user; guests get only `guest_id` and the sender type.
     */
    @Throws(JsonSyntaxException::class)
    private fun addMessageToChatList(sMessage: String?) {
        val messageChat = MessageChat()
        val currentTimeStamp = SystemLib.getCurrentTimeStamp()
        messageChat.isSending = true
        messageChat.date_created_converted = SystemLib.generateTimeStamp(currentTimeStamp)
        messageChat.date_updated_converted = SystemLib.generateTimeStamp(currentTimeStamp)
        messageChat.date_created = currentTimeStamp
        messageChat.message = sMessage
        val sender = Sender()
        if (PreferencesUtil.getInstance(this).isUserLogged()) {
            messageChat.userid = loggedUser!!.userid
            sender.first_name = loggedUser!!.first_name
            sender.last_name = loggedUser!!.last_name
            sender.userid = loggedUser!!.userid
            sender.image_url = loggedUser!!.avatar
        } else {
            messageChat.guest_id = PreferencesUtil.getInstance(this).guestToken
        }
        sender.setSenderType("user")
        messageChat.sender = sender
        messageChatArrayList?.add(0, messageChat)
        adapter?.notifyItemInserted(0)
        mLayoutManager?.scrollToPosition(0)
        // Hides the empty-chat placeholder once the list holds at least one row.
        if (messageChatArrayList!!.size > 0) {
            findViewById<RelativeLayout>(R.id.relEmptyChat).visibility = View.GONE
        }
        val realmLib = RealmLib(this)
        realmLib.saveChatMessage(messageChat)
        realmLib.close()
        if (messageChat.isFirstMessage) {
            sendMessageToServer(messageChat)
        } else {
            sendFirstMessageToServer(messageChat)
        }

    }

    private fun sendMessageToServer(messageChat: MessageChat?) {
        // Builds the socket payload from the message's sender and content. `category`, `message`
        // and `date_created` are dereferenced with `!!`, so a message missing any of them throws
        // here.
        val logedUser = PreferencesUtil.getInstance(this).isUserLogged()
        val sUserId: String?
        var sFirstname: String? = ""
        var sLastname: String? = ""
        // `isFirstMessage` is sent as its `toString()` text, or "0" when the message is null.
        val sIsFirstMessage = messageChat?.isFirstMessage?.toString() ?: "0"
        val sCategory = messageChat?.category
        var sAvatar = ""
        if (logedUser) {
            sUserId = messageChat?.sender?.userid
            sFirstname = messageChat?.sender?.first_name
            sLastname = messageChat?.sender?.last_name
            sAvatar = messageChat?.sender?.image_url.toString()
        } else {
            sUserId = ""
        }
        val sMessage = messageChat?.message
        val sMessageDate = messageChat?.date_created
        // Marks the sender as a user or a guest, following the same login check as the name
        // fields.
        val sBy =
            if (PreferencesUtil.getInstance(this).isUserLogged()) AppSockets.BY_USER else AppSockets.BY_GUEST

        val map = HashMap<String, Any>()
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

        // The message is emitted only when the socket exists, is connected and the user or guest
        // is logged in to the CSR side. A connected but unauthenticated socket starts a login
        // instead, and this message is not emitted; a missing or disconnected socket does nothing.
        if (loginUser != null) {
            if (loginUser.connected()) {
                if (PreferencesUtil.getInstance(this@AkeedCareActivity)
                        .isUserLoggedInCsr || PreferencesUtil.getInstance(
                        this@AkeedCareActivity
                    ).isGuestLoggedInCsr
                ) {
                    loginUser.emit(AppSockets.CHAT_SEND_EMIT_KEY, JSONObject(map))
                } else {
                    FlyAkeedApp.instance!!.akeedCareSocket.loginToAkeedCare()
                }
            }
        }

    }

    private fun sendFirstMessageToServer(messageChat: MessageChat?) {
        // Builds and emits the same payload as `sendMessageToServer`, with the same socket and
        // login conditions.
        val logedUser = PreferencesUtil.getInstance(this).isUserLogged()
        val sUserId: String?
        var sFirstname: String? = ""
        var sLastname: String? = ""
        var sIsFirstMessage = messageChat?.isFirstMessage?.toString() ?: "0"
        val sCategory = messageChat?.category
        var sAvatar = ""
        if (logedUser) {
            sUserId = messageChat?.sender?.userid
            sFirstname = messageChat?.sender?.first_name
            sLastname = messageChat?.sender?.last_name
            sAvatar = messageChat?.sender?.image_url.toString()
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
                    loginUser.emit(AppSockets.CHAT_SEND_EMIT_KEY, JSONObject(map))
                    sIsFirstMessage = "0"
                } else {
                    FlyAkeedApp.instance!!.akeedCareSocket.loginToAkeedCare()
                }
            }

        }

    }

    private fun decrementPointsBy() {

    }

    /////////////////////////////////////////////////********** SOCKET LISTENER **********/////////////////////////////////////////////////

    @Subscribe
    fun onAkeedCareEvents(akeedCareEvent: AkeedCareEvent) {
        // With EventBus's default thread mode this runs on the posting thread, and it touches
        // views directly, so events must be posted from the main thread. It dispatches on the
        // event's mode string.
        val EVENT_MODE = akeedCareEvent.eventMode
        if (EVENT_MODE == AppSockets.CONNECT_EVENT_LISTENER) {
            findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility = View.GONE
            val intent = intent
            // Quick-reply text from the launching intent is sent on the first connect event, and
            // the reply results are then cleared from the intent.
            val msgText = getMessageTextFromQuickReply(intent)
            if (!TextUtils.isEmpty(msgText)) {
                sendMessage(msgText!!.toString())
                // `RemoteInput` stores its results in the intent's clip data, so clearing it stops
                // the same quick reply from being sent again on a later connect event.
                intent.clipData = null
            }
        } else if (EVENT_MODE == AppSockets.EVENT_USER_IS_LOGGED_IN || EVENT_MODE == AppSockets.EVENT_GUEST_IS_LOGIN) {
            findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility = View.GONE
            // A successful login reloads local messages and reads the CSR online state from the
            // login payload. Any parse or null failure is swallowed and leaves `isCsrOnline`
            // unchanged.
            loadLocalMessages()
            val returnedData = akeedCareEvent.returnedData
            val loginCsrData: LoginCsrData
            try {
                loginCsrData = gson.fromJson(returnedData, LoginCsrData::class.java)
                isCsrOnline = loginCsrData!!.data!!.csr!!.isActiveOrOnline()
                showCsrIsOnlineOrOffline(isCsrOnline)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (EVENT_MODE == AppSockets.CHATS_EVENT_LISTENER) {
            // An incoming or echoed message. Its `date_created` is the key that pairs it with the
            // optimistic local copy made by `sendMessage`, so the Realm placeholder with that
            // timestamp is deleted first.
            val messageChat = akeedCareEvent.getMessageChat()
            messageChat!!.isSending = false
            val realmLib = RealmLib(this)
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
            // Acknowledges both "delivered" and "seen" for the message before it is placed in the
            // list.
            messageIsSeenOrDelivered(messageChat)
            val filteredChats: MutableList<MessageChat> = ArrayList()
            for (chat in messageChatArrayList) {
                if (TextUtils.equals(messageChat.date_created, chat.date_created)) {
                    filteredChats.add(chat)
                }
            }
            // A list entry with the same `date_created` is replaced in place, keeping its position
            // and refreshing one row. Otherwise the message is inserted as new at index 0.
            if (!filteredChats.isEmpty()) {
                if (filteredChats[0] != null) {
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
            // A message carrying `messageIdToCompleteEsal` marks the referenced SADAD-instructions
            // message as completed: its extra data is replaced by one object with `completed` set
            // to "1".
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
                                tempChat.extra_data.clear()
                                tempChat.extra_data.add(extraObj)
                                val oldMsgIndex = messageChatArrayList.indexOf(tempChat)
                                if (adapter != null) adapter!!.notifyItemChanged(oldMsgIndex)
                            }
                        }
                    }
                }
            }
            // A change-request message that references an earlier one through
            // `change_request_message_id` resets that message's `change_request_status` to "0" and
            // redraws its row.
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
            // Shows or hides the typing indicator from the boolean "typing" field. Malformed JSON
            // leaves the indicator as it was.
            try {
                val jsonObject = JSONObject(akeedCareEvent.returnedData)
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
            // A missing or malformed status leaves `sMsgStatus` as "".
            var sMsgStatus: String? = ""
            try {
                val jsonObject = JSONObject(akeedCareEvent.returnedData)
                sMsgStatus = jsonObject.getString("status")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (messageChatArrayList.size > 0) {
                // The status is applied only to the newest element of the list, and only when its
                // sender type is "user". The adapter is refreshed whether or not anything changed.
                val messageChat = messageChatArrayList[0]
                if (messageChat.sender?.senderType == "user") {
                    messageChat.status = sMsgStatus
                }
            }
            if (adapter != null) adapter!!.notifyDataSetChanged()
        } else if (EVENT_MODE == AppSockets.CSR_DISCONNECTED_LISTENER) {
            // The CSR side dropped, so both login flags are cleared. The next send while connected
            // then triggers `loginToAkeedCare` instead of emitting.
            showConnectingView()
            PreferencesUtil.getInstance(this).isUserLoggedInCsr = false
            PreferencesUtil.getInstance(this).isGuestLoggedInCsr = false
        } else if (EVENT_MODE == Socket.EVENT_CONNECT_ERROR) {
            // The event's connectivity flag picks which banner is shown; both login flags are then
            // cleared.
            if (akeedCareEvent.hasInternetConnection) {
                showConnectingView()
            } else {
                showNoInternetView()
            }
            PreferencesUtil.getInstance(this).isUserLoggedInCsr = false
            PreferencesUtil.getInstance(this).isGuestLoggedInCsr = false
        } else if (EVENT_MODE == "RECEIVER_CONNECTED_INTERNET") {
            // When connectivity returns and the socket is already connected, the banners are
            // hidden and a fresh login is started.
            if (!akeedCareEvent.hasInternetConnection) {
                showNoInternetView()
            } else {
                if (FlyAkeedApp.instance!!.akeedCareSocket.mSocket != null && FlyAkeedApp.instance!!.akeedCareSocket.mSocket!!.connected()) {
                    findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility =
                        View.GONE
                    FlyAkeedApp.instance!!.akeedCareSocket.loginToAkeedCare()
                }
            }
        } else if (EVENT_MODE == AppSockets.CSR_AKEEDCARE_RATING_lISTENER) {
            // Opens the rating dialog. On submit, the clicked button's tag holds 1, 2 or 3, and
            // the CSR's user id from the rating event is sent as the admin id; that chain is
            // dereferenced with `!!`.
            displayRateAkeedCareDialog(
                View.OnClickListener { v ->
                    val tag = v.tag as Int
                    submitAkeedCareRating(tag, akeedCareEvent.getRateResponse()!!.csr_info!!.userid.toString())
                })
        }
    }

    private fun showConnectingView() {
        // The connecting and no-internet banners are shown one at a time by these two helpers.
        findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility = View.GONE
    }

    private fun showNoInternetView() {
        findViewById<RelativeLayout>(R.id.relConnecting).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relNoInternetConnection).visibility = View.VISIBLE
    }

    private fun displayMessageReceived(messageChat: MessageChat?) {
        // Inserts at index 0 (the bottom of the reversed list) and stores the message in Realm.
        // The first time `hasTodayMessages` is false, it also appends a label row at the end. For
        // example, with 5 rows the message goes to 0, the label to 6, and both inserts are
        // notified. `sendMessage` also uses this for outgoing messages.
        if (messageChat != null) {
            messageChat.date_created_converted =
                SystemLib.generateTimeStamp(messageChat.date_created)
            messageChat.date_updated_converted =
                SystemLib.generateTimeStamp(messageChat.date_updated)
            messageChat.setNewMessage(true)
            messageChatArrayList.add(0, messageChat)
            saveMessageToLocal(messageChat)
            val isLabelAdded = !hasTodayMessages
            if (!hasTodayMessages) {
                val chat = MessageChat()
                chat.isTodayChat = true
                chat._id = TODAY_LABEL_ID
                hasTodayMessages = true
                messageChatArrayList.add(chat)
            }
            adapter?.notifyItemInserted(0)
            if (isLabelAdded) adapter?.notifyItemInserted(messageChatArrayList.size - 1)
            mLayoutManager?.scrollToPosition(0)
            if (messageChatArrayList!!.size > 0) {
                findViewById<RelativeLayout>(R.id.relEmptyChat).visibility = View.GONE
            }
        }
    }

    private fun messageIsSeenOrDelivered(messageChat: MessageChat) {
        // A logged-in user does not acknowledge messages carrying their own user id. A guest
        // acknowledges every message.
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

    private fun saveMessageToLocal(messageChat: MessageChat) {
        // Upserts by `_id`: the message is inserted when absent and updated otherwise. A Realm
        // instance is opened and closed on each call.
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

        val userToken = if (PreferencesUtil.getInstance(this).isUserLogged()) {
            loggedUser!!.token
        } else {
            PreferencesUtil.getInstance(this).guestToken
        }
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
        var call: Call<ResponseBody>? = null
        if (flyAkeedApp != null && api != null) {
            call = api.submitAkeedCareRating(userToken, rate, "mobile_android", adminID  )
        }
        if (call != null) {
            // The thank-you snackbar appears only on a successful response. The loading view is
            // hidden on success, error and network failure alike.
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        SystemLib.showSnackBarSuccess(
                            findViewById<View>(R.id.lnrMessages) as LinearLayout,
                            getString(R.string.thankyou_rate_akeedcare),
                            Snackbar.LENGTH_SHORT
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the toolbar is set before `setAppTheme`, which dereferences
        // `supportActionBar`. Local messages load before the adapter exists, so they only fill the
        // list, and the adapter created later picks them up.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_akeedcare_content)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarCustomerSupport))
        setAppTheme()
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
            val autoMessage = extras.getString(getString(R.string.AUTO_GENERATED_MESSAGE))
            if (autoMessage != null) {
                sendMessage(autoMessage)
            }
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        SystemLib.clearAkeedCareMenuBadge()
        findViewById<RelativeLayout>(R.id.btnSendMessage).setOnClickListener(onClickSendMessage)
        findViewById<ImageButton>(R.id.btnCallSupport).setOnClickListener { sendMessageIntent() }
        // Picks the send icon and text direction from the app language: right-to-left with the
        // Arabic icon when the language is not English.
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
        // The slide-to-cancel listener is attached only if the microphone permission is already
        // granted; otherwise `onRequestPermissionsResult` attaches it later.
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
        mLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, true)
        findViewById<RecyclerView>(R.id.rvwChats).layoutManager = mLayoutManager
        // Tells the shared socket object that the chat screen is active. `onResume`, `onPause` and
        // `onStop` update the same flag.
        FlyAkeedApp.getInstance()!!.akeedCareSocket.setInAkeedCare(true)
        adapter = ChatMessageListAdapter(messageChatArrayList,
            context,
            object : ChatMessageListAdapter.OnItemClickListener {
                override fun onClickItem(item: MessageChat, pos: Int) {
                    // Tapping a failed message removes its row, its `lhmMessageFailed` entry and
                    // its Realm copy, then re-sends the text as a new message with a new id and
                    // timestamp.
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
                    // Keeps only the last path segment of the original name and rejects empty, "."
                    // and "..", so the file always lands directly inside `chatFilesFolder`.
                    val strFileName = File(messageChat.original_filename).name
                    if (strFileName.isEmpty() || strFileName == "." || strFileName == "..") {
                        return
                    }
                    val fFileChat = File(FlyAkeedApp.getInstance()!!.chatFilesFolder, strFileName)
                    // An already downloaded file opens straight away. Otherwise the row switches
                    // to its fetching spinner and the download starts.
                    if (fFileChat.exists()) {
                        openFileDialog(fFileChat)
                    } else {
                        holder.pbarDownloadFile?.visibility = View.GONE
                        holder.btnDownloadFile?.visibility = View.GONE
                        holder.btnCancelDownloadFile?.visibility = View.GONE
                        holder.progressFetchFile?.visibility = View.VISIBLE
                        // The message text holds the file's server path, appended after "api" with
                        // the user or guest token as a query parameter.
                        strFileUrl = if (PreferencesUtil.getInstance(this@AkeedCareActivity).isUserLogged) {
                            ApiLibrary.baseUrlSockets + "api" + messageChat.message + "?token=" + PreferencesUtil.getInstance(
                                this@AkeedCareActivity
                            ).loggedUser!!.token
                        } else {
                            ApiLibrary.baseUrlSockets + "api" + messageChat.message + "?token=" + PreferencesUtil.getInstance(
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
                    // Stores the tapped option's message, index, action and token data for
                    // `onActivityResult`, then opens the payment screen with the change request's
                    // id, total, currency and the event to emit.
                    if (item.extraData != null) {
                        positionOptionSelected = posOptionSelected
                        messageChatForChangeRequest = item
                        messageActionChangeRequest = item.events[posOptionSelected].action
                        messageTokenDataChangeRequest = strData
                        val intent = Intent(
                            this@AkeedCareActivity,
                            ChangePaymentMethodActivity::class.java
                        )
                        intent.putExtra("CHANGE_REQUEST_ID", item.extraData.change_request_id)
                        intent.putExtra("TOTAL_FEES", item.extraData.getTotal())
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
                    // Only messages flagged for resending that carry extra data reopen the flight
                    // search with that booking's parameters.
                    if (item.isResendChangeRequest && item.extraData != null) {
                        goToSearchFlightAgain(item.extraData)
                    }
                }
            })
        findViewById<RecyclerView>(R.id.rvwChats).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rvwChats).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvwChats).adapter = adapter
        findViewById<RecyclerView>(R.id.rvwChats).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pagination trigger: the first visible position plus the visible child count
                // equals the item count when the oldest row is reached. For example, 20 + 10 = 30
                // of 30 starts the next page.
                nCurrentItems = mLayoutManager!!.childCount
                nTotalItems = mLayoutManager!!.itemCount
                nScrollOutItems = mLayoutManager!!.findFirstVisibleItemPosition()
                val cm =
                    this@AkeedCareActivity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                // Connectivity counts as available when the active network is available or
                // connecting. The strings looked up here do not affect the result.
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
                    if (isScrolling && nScrollOutItems + nCurrentItems == nTotalItems) {
                        isScrolling = false
                        loadMoreMessages()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // `SCROLL_STATE_TOUCH_SCROLL` and RecyclerView's dragging state share the value 1,
                // so only finger drags arm the pagination trigger.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        })
        findViewById<EditText>(R.id.txtMessage).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val strMsg = findViewById<EditText>(R.id.txtMessage).text.toString()
                // The voice button is hidden whatever the text. The send button is INVISIBLE
                // (keeping its layout space) while the trimmed text is empty and visible
                // otherwise.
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
        // Shows the initial CSR state from the launch extras until a socket event refreshes it.
        showCsrIsOnlineOrOffline(isCsrOnline)
        // Registers for socket events only after the views and adapter exist, because every event
        // handler touches them.
        EventBus.getDefault().register(this)
        // Captures the voice button's resting scale before any animation changes it.
        fDefaultButtonX = findViewById<RelativeLayout>(R.id.btnSendVoiceNotes).scaleX
        fDefaultButtonY = findViewById<RelativeLayout>(R.id.btnSendVoiceNotes).scaleY
        // Resets the label flag after the local load, before socket and server results arrive.
        hasTodayMessages = false
        val filter = IntentFilter()
        filter.addAction("EMIT_OPTION_TYPE_SELECTED")
        // Not exported, so only broadcasts from within the app reach the option-selected receiver.
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        initObservers()
    }

    private fun initObservers() {
        // When sending becomes disallowed, the socket is told that chat is disabled and the CSR is
        // shown as offline. Nothing happens when it becomes allowed again.
        viewModel.canSendMessage.observe(this) {
            if (!it) run {
                FlyAkeedApp.getInstance()?.run {
                    akeedCareSocket?.mSocket?.emit(AppSockets.SEND_MESSAGE_CHAT_DISABLE)
                }
                showCsrIsOnlineOrOffline(false)
                Logging.d(TAG, "Emitted: SEND_MESSAGE_CHAT_DISABLE")
            }
        }
    }

    private fun goToFindFile() {
        // Returns without opening the picker when the media permission check fails. On grant,
        // `onRequestPermissionsResult` calls this method again.
        if (!checkMediaPermissionRequest(this, DOC_FILE_PERMISSION_REQUEST))
            return

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Restricts the picker to PDFs openable as streams, shown through a chooser titled "Send
        // to AkeedCare".
        intent.type = "application/pdf"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val chooserIntent = Intent.createChooser(intent, "Send to AkeedCare")
        startActivityForResult(chooserIntent, REQUEST_FILE_SEND)
    }

    private fun loadMoreMessages() {
        // Ignored while a load-more request is in flight, so fast scrolling cannot stack page
        // requests.
        if (!isLoadingMore) {
            SystemLib.showSnackBarSuccess(findViewById<RelativeLayout>(R.id.relMessages), resources.getString(R.string.loading_messages_pls_wait), Snackbar.LENGTH_SHORT)
            loadMessages(true)
        }
    }

    private fun animateCloseRecording(isCancellingRecord: Boolean) {
        // Rotates the close icon from 0 to -180 degrees when entering the cancel zone and back
        // when leaving it. `fillAfter` keeps the end pose between crossings.
        val finalRotation = 0.0f
        val animationSet = AnimationSet(true).apply {
            interpolator = DecelerateInterpolator()
            fillAfter = true
            isFillEnabled = true
        }
        var rotate = RotateAnimation(finalRotation, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        if (!isCancellingRecord)
            rotate = RotateAnimation(-180.0f, finalRotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        rotate.apply {
            duration = 400
            fillAfter = true
        }
        animationSet.addAnimation(rotate)
        findViewById<ImageView>(R.id.btnCloseRecording).startAnimation(animationSet)
    }

    private fun showToast(strValue: String) {
        // Creates the toast once with a custom background, then only updates its text on later
        // calls.
        if (toast == null) {
            toast = Toast.makeText(this, strValue, Toast.LENGTH_LONG).apply {
                view?.setBackgroundResource(R.drawable.button_primary_toast)
            }
        } else {
            toast!!.setText(strValue)
        }
        toast?.show()
    }

    override fun finish() {
        // Plays the slide-down exit animation, mirroring the slide-up entry set in `onCreate`.
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    private fun getMessageTextFromQuickReply(intent: Intent): CharSequence? {
        // Returns the inline reply typed in the notification, or null when the intent carries no
        // `RemoteInput` results.
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        return remoteInput?.getCharSequence(AkeedCareSocket.KEY_QUICK_REPLY)
    }

    private fun sendVoiceNotes() {
        // `fileVoice` must already point to a finished recording; a missing file shows an error
        // and stops here.
        if (!fileVoice!!.exists()) {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), getString(R.string.voice_notes_file_doesnt_exist), Snackbar.LENGTH_SHORT)
            return
        }
        if (mUriVoiceNotesFile == null) {
            mUriVoiceNotesFile = FileProvider.getUriForFile(this, "com.syribex.flyakeed.provider", fileVoice!!)
        }
        // Uploads the voice note as the "attachment" part with type audio/m4a and the fixed text
        // "See file attached.", through the same upload call used for images and PDFs. A success
        // only hides the loading view; the list is not changed here.
        val mediaType = "audio/m4a".toMediaTypeOrNull()
        val requestFile: RequestBody = fileVoice!!.asRequestBody(mediaType)
        val fileUpload: MultipartBody.Part = MultipartBody.Part.createFormData("attachment", fileVoice?.name, requestFile)
        val bodyMessage = RequestBody.create(MultipartBody.FORM, "See file attached.")
        var baseUrl = ApiLibrary.baseUrlSockets + "api/"
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            baseUrl = ApiLibrary.baseUrlSockets + "api/"
        }
        val userToken: String = if (PreferencesUtil.getInstance(this).isUserLogged)
            loggedUser!!.token
        else
            PreferencesUtil.getInstance(this).guestToken
        val call: Call<MessageChat>? = FlyAkeedApp.getInstance()?.requestNewApiBaseUrl(baseUrl)?.uploadImageAttachment(userToken, bodyMessage, fileUpload)
        call?.enqueue(object : Callback<MessageChat?> {
            override fun onResponse(call: Call<MessageChat?>, response: Response<MessageChat?>) {
                if (!response.isSuccessful) {
                    try {
                        val errorBody = response.errorBody()
                        val errorGeneratedMessage = SystemLib.generateErrorMessage(errorBody?.string(), resources.getString(R.string.cant_upload_photo), resources.getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), errorGeneratedMessage, Snackbar.LENGTH_LONG)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }
                hideLoadingView()
            }

            override fun onFailure(call: Call<MessageChat?>, t: Throwable) {
                hideLoadingView()
                val errorMessageFailure = SystemLib.generateFailureErrorMessage(t, resources.getString(R.string.unstable_conn), resources.getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), errorMessageFailure, Snackbar.LENGTH_LONG)
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        // Only clears the badge. `getIntent()` is not replaced, so the quick-reply check on
        // connect still reads the launch intent.
        super.onNewIntent(intent)
        resetBadge()
    }

    override fun onStart() {
        super.onStart()
        // Starts the socket on every start. It then warns when automatic date and time is off,
        // since `sendMessage` stamps messages with the device clock.
        FlyAkeedApp.getInstance()!!.akeedCareSocket.attempStartSocket()
        if (!SystemLib.isTimeAutomatic(this)) {
            SystemLib.displayMessage(this, "", getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
            }, false)
        }

        SystemLib.clearAkeedCareMenuBadge()
        resetBadge()
    }

    override fun onResume() {
        super.onResume()
        // Marks the chat screen as in the foreground for the socket and reports the screen name to
        // analytics.
        FlyAkeedApp.getInstance()!!.akeedCareSocket.inAkeedCare = true
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.chat_support.name, null)

        resetBadge()
    }

    override fun onPause() {
        super.onPause()
        FlyAkeedApp.getInstance()!!.akeedCareSocket.inAkeedCare = false
    }

    override fun onDestroy() {
        // Unregisters both the broadcast receiver and the EventBus subscriber registered in
        // `onCreate`.
        super.onDestroy()
        Logging.e(TAG, "onDestroy")
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun displayOptionsImageDialog() {
        val items = arrayOf(
                AlertDialogItem(getString(R.string.browse_image), R.drawable.ic_image_accent),
                AlertDialogItem(getString(R.string.take_photo), R.drawable.ic_camera_accent)
        )
        // Shows each option's text with its icon beside it
        val adapter: ListAdapter = object : ArrayAdapter<AlertDialogItem>(this, android.R.layout.select_dialog_item, android.R.id.text1, items) {
            // Reuses the platform dialog row and puts each option's icon at the start of its text.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView = super.getView(position, convertView, parent)
                val textView = itemView.findViewById<TextView>(android.R.id.text1)
                textView.setCompoundDrawablesWithIntrinsicBounds(items[position].drawableId, 0, 0, 0)
                return itemView
            }
        }
        AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("")
                .setAdapter(adapter) { dialog, which ->
                    dialog.dismiss()
                    // Option 0 picks from the gallery once media permission is held. Option 1
                    // creates a date-and-time-named PNG in `imageFolder`, then hands its
                    // FileProvider URI to the camera so `CAMERA_REQUEST` can upload that file.
                    when (which) {
                        0 -> if (checkMediaPermissionRequest(this, IMAGE_FILE_PERMISSION_REQUEST))
                            goToImageSelection()
                        1 -> {
                            mFileItemImage = File(FlyAkeedApp.getInstance()!!.imageFolder.path + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png")
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            mUriFile = FileProvider.getUriForFile(this, "com.syribex.flyakeed.provider", mFileItemImage!!)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriFile)
                            startActivityForResult(intent, CAMERA_REQUEST)
                        }
                    }
                }.create().show()
    }

    private fun goToImageSelection() {
        try {
            // A missing gallery app or another launch error shows an image-selection snackbar
            // instead of crashing.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMG)
        } catch (e: Exception) {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), getString(R.string.image_selection_error_message), Snackbar.LENGTH_SHORT)
        }

    }

    /*********************************** SOCKET ********************************************************/

    private fun sendMessage(strMessage: String) {
        // The temporary `_id` is the current millis, and both dates come from the `timeStamp`
        // getter. The server's echo is matched back to this copy through `date_created` in
        // `onAkeedCareEvents`.
        val msgChat = MessageChat()
        msgChat._id = System.currentTimeMillis().toString()
        msgChat.message = strMessage
        msgChat.message_ar = strMessage
        msgChat.type = "text"
        msgChat.status = "sending"
        msgChat.isSending = true
        msgChat.date_created = timeStamp
        msgChat.date_updated = timeStamp
        // A guest's id is filled in only when the guest is logged in to the CSR side.
        if (PreferencesUtil.getInstance(this).isUserLogged()) {
            msgChat.userid = loggedUser?.userid
        } else {
            if (PreferencesUtil.getInstance(this).isGuestLoggedInCsr) {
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
            // The membership id is parsed as an Int, so a non-numeric value throws here.
            if (loggedUser?.userProfile?.data?.membership != null) {
                sender.membership_id =
                    loggedUser?.userProfile?.data?.membership?.membership_id?.toInt()!!
            }
            sender.phone_country = loggedUser?.userProfile?.data?.phone_country
            sender.phone_number = loggedUser?.userProfile?.data?.phone_number
        }
        msgChat.sender = sender
        // Shown and stored in Realm before any network check, so the message appears immediately
        // whatever happens next.
        displayMessageReceived(msgChat)
        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        // No usable network marks the message failed without attempting the socket.
        if (networkInfo == null || !(networkInfo.isAvailable || networkInfo.isConnectedOrConnecting)) {
            setMessageSendingFailed(msgChat)
        } else {
            try {
                // The socket payload holds only the text, the device details and `date_created`.
                // The ack only logs; the list is updated when the echo arrives as a chat event.
                val data = JSONObject()
                data.put("message", strMessage)
                data.put("device", SystemLib.getDeviceDetails(this))
                data.put("date_created", msgChat.date_created)
                val mSocket: Socket? = FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket
                if (mSocket != null) {
                    if (FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.connected() == true) {
                        Logging.wtf(
                            TAG,
                            "try sending message: " + strMessage + " (" + msgChat.date_created + ")"
                        )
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
                Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
                setMessageSendingFailed(msgChat)
            }
        }
    }

    private fun setMessageSendingFailed(msgChat: MessageChat) {
        // Marks the row as failed and redraws it. Adds it to `lhmMessageFailed` so a later full
        // reload keeps it, and stores the failed state in Realm.
        msgChat.status = "failed"
        msgChat.isSending = false
        adapter?.notifyItemChanged(messageChatArrayList.indexOf(msgChat))
        lhmMessageFailed[msgChat._id] = msgChat
        val realmLib = RealmLib(this)
        realmLib.updateChatMessage(msgChat)
        realmLib.close()
    }

    private fun checkCsrStatus() {
        // The ack runs on the socket's thread, so `isCsrOnline` is written there and only the view
        // update is posted to the UI thread.
        val mSocket = FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket
        if (mSocket != null) {
            mSocket.emit(AppSockets.CSR_STATUS_EMIT_KEY, "", Ack { args ->
                val response = args[0].toString()
                isCsrOnline =
                    gson.fromJson<CsrStatusResponse>(
                        response,
                        CsrStatusResponse::class.java
                    ).data.isActiveOrOnline()
                runOnUiThread {
                    showCsrIsOnlineOrOffline(isCsrOnline)
                }
                Logging.wtf(TAG, "checkCsrStatus: " + response)
            })
        }
    }

    private fun showCsrIsOnlineOrOffline(isOnline: Boolean) {
        // Switches both the status text and the colored dot between online and offline.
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

    private fun sendMessageIsSeenOrDelivered(status: String, msgID: String) {
        // Acknowledges one message with status "delivered" or "seen", typed as "user". A missing
        // socket silently skips the emit.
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
        // Emits the user's typing state.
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
        // Hides the loading view, then shows a snackbar if rows already exist, otherwise the full
        // empty-chat error.
        hideLoadingView()
        if (messageChatArrayList.size > 0) {
            SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), strErrMessage, Snackbar.LENGTH_SHORT)
        } else {
            showEmptyError(strErrMessage)
        }
    }

    private fun showEmptyError(strMessage: String) {
        findViewById<RelativeLayout>(R.id.relEmptyChat).visibility = View.VISIBLE
        // An empty message keeps the placeholder's existing text.
        if (!TextUtils.isEmpty(strMessage)) {
            findViewById<TextView>(R.id.tvwSupportMessage).text = strMessage
        }
    }

    /**
     * Loads the chat messages from the server, either as an older page or as a fresh list.
     */
    private fun loadMessages(isLoadMore: Boolean){

        // A load-more request moves the offset forward by 15 and clears `hasTodayMessages` before
        // requesting. A fresh load requests the current offset unchanged.
        val strLoadingMessage = getString(R.string.loading_messages_pls_wait)
        showLoadingView(strLoadingMessage)
        isLoadingMore = isLoadMore

        if(isLoadMore){
            nOffset += 15
            hasTodayMessages = false
            val strLoadingMessage = getString(R.string.loading_messages_pls_wait)
            showLoadingView(strLoadingMessage)
        }


        val offsetStr = nOffset.toString()
        // Requests all message types sorted newest first, starting at the offset.
        val requestUrl = ApiLibrary.baseUrlSockets + "api/messages?offset=" + offsetStr + "&filter=all&sort=desc"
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

                        // A fresh load with no messages on the server and nothing on screen shows
                        // the empty placeholder and stops.
                        if (messageChatResponse.data.messages.size == 0 && !isLoadMore && messageChatArrayList.size == 0) {

                            hideLoadingView()

                            val strMessage = ""
                            showEmptyError(strMessage)
                            realmLib.close()
                            return

                        } else if (isLoadMore) {

                            // Builds the older page: a label row is inserted before the first
                            // message dated today, then each message is added in response order.
                            val msgtodayList = ArrayList<MessageChat>()

                            for (i in 0 until messageChatResponse.data.messages.size) {

                                val messageChat = messageChatResponse.data.messages[i]

                                try {
                                    val strCreated = SystemLib.generateTimeStamp(messageChat.date_created)
                                    val strUpdated = SystemLib.generateTimeStamp(messageChat.date_updated)

                                    // Parses server dates as UTC with a literal Z. A parse failure
                                    // skips the label check and the converted dates, but the
                                    // message is still added.
                                    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                    df.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
                                    val mDateCreated = df.parse(messageChat.date_created)
                                    val date = Date()

                                    // Compares calendar days by formatting both dates with
                                    // `SystemLib.simpleDateFormatter`.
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

                                // Messages from anyone other than the user are acknowledged as
                                // delivered and seen while the page is processed.
                                if (messageChat.sender.senderType != "user") {
                                    sendMessageIsSeenOrDelivered("delivered", messageChat._id)
                                    sendMessageIsSeenOrDelivered("seen", messageChat._id)
                                }

                                msgtodayList.add(messageChat)

                            }

                            // Appends the page after the existing rows, which are older in this
                            // newest-first list, and notifies just that range. This branch does
                            // not store the page in Realm.
                            val insertStart = messageChatArrayList.size
                            messageChatArrayList.addAll(messageChatArrayList.size, msgtodayList)


                            if (null != adapter) {
                                adapter!!.notifyItemRangeInserted(
                                    insertStart,
                                    msgtodayList.size
                                )
                            }

                        } else {

                            // A fresh load that returns nothing while the list is empty shows the
                            // placeholder and returns early.
                            if (messageChatResponse.data.messages.size == 0 && messageChatArrayList.size == 0) {

                                val strMessage = ""
                                showEmptyError(strMessage)
                                return
                            }

                            hasTodayMessages = false

                            // A fresh load replaces the list completely and rebuilds the label
                            // from this response.
                            messageChatArrayList.clear()

                            for (i in 0 until messageChatResponse.data.messages.size) {

                                var messageChat = messageChatResponse.data.messages[i]

                                try {

                                    val strCreated = SystemLib.generateTimeStamp(messageChat.date_created)
                                    val strUpdated = SystemLib.generateTimeStamp(messageChat.date_updated)

                                    // Adds a label when this message is from today but the next,
                                    // older one is not. For [today 10:05, today 09:00, yesterday],
                                    // the label is added at i = 1, before the 09:00 entry.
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

                                        if(strDateMsg == strToDay && strDateNext != strToDay && !hasTodayMessages){

                                            val dummyMessage = MessageChat()
                                            dummyMessage._id = TODAY_LABEL_ID
                                            dummyMessage.isTodayChat = true
                                            // The label takes the older neighbour's dates for the
                                            // sort that follows.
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

                                // Every message from a fresh load is upserted into Realm.
                                saveMessageToLocal(messageChat)

                                messageChatArrayList.add(messageChat)
                            }

                            // Re-adds failed local messages, so clearing the list does not lose
                            // rows waiting for a retry.
                            if(!lhmMessageFailed.isEmpty()){
                                for ((key, value) in lhmMessageFailed) {

                                    messageChatArrayList.add(value)
                                }
                            }

                            // Orders the combined list with `MessageChat`'s natural ordering.
                            Collections.sort(messageChatArrayList)

                            if (null != adapter) {
                                adapter!!.notifyDataSetChanged()
                            }
                        }

                    } else {

                        // Reads the error body once to log it and build a message. An IO failure
                        // leaves `strError` empty.
                        try {
                            val bodyStr = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(bodyStr)) {
                                Logging.e(TAG, bodyStr ?: "")
                            }
                            strError = SystemLib.generateErrorMessage(bodyStr, getString(R.string.cant_load_messages), getString(R.string.unable_to_process_request), TAG)

                        } catch (e: IOException) {

                            e.printStackTrace()

                        }

                        // The error view appears only when nothing is on screen; existing rows are
                        // left untouched.
                        if(messageChatArrayList.size == 0)
                            setRecyclerViewError(strError)
                    }

                    realmLib.close()

                    hideLoadingView()

                    isLoadingMore = false
                }

                override fun onFailure(call: Call<MessageChatResponse>, t: Throwable) {

                    // A failed load-more rolls the offset back by 15, so the same page is
                    // requested again next time.
                    isLoadingMore = false
                    if (isLoadMore) nOffset -= 15
                    hideLoadingView()

                    t.printStackTrace()
                    Logging.e(TAG, "onFailure: ", t)
                }
            })
    }

    private fun loadLocalMessages() {

        // Only logged-in users have locally stored messages; guests go straight to
        // `loadMessages(false)`.
        if (PreferencesUtil.getInstance(this).isUserLogged) {

            val realmLib = RealmLib(this)
            val chatArrayList = realmLib.getAllMessageChatsByUserId(loggedUser?.userid)
            // Sorts newest first by the raw date_created strings. ISO-8601 strings in one fixed
            // format order chronologically, and null dates go last.
            chatArrayList.sortWith(Comparator<Chat> { o1, o2 -> compareValues(o2.date_created, o1.date_created) })
            val arrayList = ArrayList<MessageChat>()
            if (chatArrayList.isNotEmpty()) {
                for (i in chatArrayList.indices) {

                    // Copies each stored Realm record field by field into an API `MessageChat`
                    // that the adapter can show.
                    val chat: Chat = chatArrayList[i]
                    val messageChat = MessageChat()
                    messageChat.index = chat.index
                    messageChat.__v = chat.__v
                    messageChat.ticket_id = chat.ticket_id
                    messageChat.date_updated = chat.date_updated
                    messageChat.date_created = chat.date_created
                    messageChat.message = chat.message
                    messageChat.message_ar = chat.message_ar
                    messageChat.userid = chat.userid
                    messageChat._id = chat._id
                    messageChat.status = chat.status
                    messageChat.type = chat.type
                    messageChat.original_filename = chat.original_filename
                    messageChat.mime = chat.mime
                    messageChat.guest_id = chat.guest_id
                    messageChat.has_thumbnail = chat.has_thumbnail
                    messageChat.thumbnail = chat.thumbnail

                    // Size and page count are stored as strings; a non-numeric value throws during
                    // `toInt`.
                    if (!TextUtils.isEmpty(chat.attachment_size)) {
                        messageChat.attachment_size = chat.attachment_size?.toInt() ?: 0
                    }

                    if (!TextUtils.isEmpty(chat.number_of_pages)) {
                        messageChat.document_info = MessageChat().DocumentInfo()
                        messageChat.document_info.number_of_pages =
                            chat.number_of_pages?.toInt() ?: 0
                    }

                    if (chat.isSending != null) {
                        messageChat.isSending = chat.isSending ?: false
                    } else {
                        messageChat.isSending = false
                    }

                    // The flags tested here come from the fields copied above. Option,
                    // change-payment and SADAD messages get a single `ExtraData` rebuilt from
                    // flattened columns, plus their event list.
                    if (messageChat.isOptions || messageChat.isChangePayment || messageChat.isSadadInstructions) {

                        messageChat.extra_data = ArrayList()
                        val extraData = MessageChat().ExtraData()
                        extraData.bookingid = chat.bookingid
                        extraData.fees = chat.fees
                        extraData.currency = chat.currency
                        extraData.userid = chat.userid
                        extraData.action = chat.action
                        extraData.total = chat.total
                        extraData.change_request_id = chat.change_request_id

                        extraData.payment_id = chat.payment_id
                        extraData.booking_sadad_id = chat.booking_sadad_id
                        extraData.bill_id = chat.esal_bill_id
                        extraData.bill_expiration = chat.esal_bill_expiration
                        extraData.status = chat.esal_status
                        extraData.created_at = chat.esal_created_at
                        extraData.updated_at = chat.esal_updated_at
                        extraData.status_message = chat.esal_status_message
                        extraData.type = chat.esal_type
                        extraData.esal_biller_name = chat.esal_biller_name
                        extraData.completed = chat.is_esal_completed
                        extraData.messageIdToCompleteEsal = chat.messageIdToCompleteEsal
                        extraData.change_request_message_id = chat.change_request_message_id

                        messageChat.extra_data.add(extraData)

                        messageChat.events = ArrayList()
                        if ((chat.events?.size ?: 0) > 0) {
                            for (event: Event in chat.events!!) {
                                val newEvent = MessageChat().Event()
                                newEvent.action = event.action
                                newEvent.message = event.message
                                newEvent.message_ar = event.message_ar
                                newEvent.selected = event.selected
                                newEvent.type = event.type
                                newEvent.token_data = event.token_data
                                newEvent.data = MessageChat().EventData()
                                newEvent.data.token = event.token
                                messageChat.events.add(newEvent)
                            }
                        }

                    } else if (messageChat.isChangeRequest) {

                        // Only the first stored change-request record is used. Its itinerary is
                        // left as an empty object.
                        if (chat.change_request_data != null) {

                            val change_request_data = chat.change_request_data!![0]

                            if (change_request_data != null) {

                                messageChat.change_request_data = MessageChat().ChangeRequestData()
                                messageChat.change_request_data.expiry_date =
                                    change_request_data.expiry_date
                                messageChat.change_request_data.ask_user =
                                    change_request_data.ask_user
                                messageChat.change_request_data.service_fee =
                                    change_request_data.service_fee
                                messageChat.change_request_data.airline_fee =
                                    change_request_data.airline_fee
                                messageChat.change_request_data.ticket_price_diff =
                                    change_request_data.ticket_price_diff
                                messageChat.change_request_data.bookingid =
                                    change_request_data.bookingid
                                messageChat.change_request_data.booking_ref =
                                    change_request_data.booking_ref
                                messageChat.change_request_data.payment_id =
                                    change_request_data.payment_id
                                messageChat.change_request_data.payment_method =
                                    change_request_data.payment_method
                                messageChat.change_request_data.payment_status =
                                    change_request_data.payment_status
                                messageChat.change_request_data.user_admin_id =
                                    change_request_data.user_admin_id
                                messageChat.change_request_data.change_request_id =
                                    change_request_data.change_request_id
                                messageChat.change_request_data.date_created =
                                    change_request_data.date_created
                                messageChat.change_request_data.date_updated =
                                    change_request_data.date_updated
                                messageChat.change_request_data.valid_type =
                                    change_request_data.valid_type
                                messageChat.change_request_data.change_request_status =
                                    change_request_data.change_request_status

                                messageChat.change_request_data.valid_time =
                                    MessageChat().ValidTime()
                                messageChat.change_request_data.valid_time.duration =
                                    change_request_data.duration
                                messageChat.change_request_data.valid_time.value =
                                    change_request_data.value

                                messageChat.change_request_data.total = MessageChat().Total()
                                messageChat.change_request_data.total.amount =
                                    change_request_data.total
                                messageChat.change_request_data.total.currency =
                                    change_request_data.currency
                                messageChat.change_request_data.itenirary =
                                    BookingDetailsResponse().Itinerary()

                                if (chat.change_request_events != null) {

                                    messageChat.change_request_events = ArrayList()

                                    for (request_event: ChangeRequestEvents in chat.change_request_events!!) {

                                        val changeRequestEvent = MessageChat().ChangeRequestDataEvent()
                                        changeRequestEvent.token_data = request_event.token_data
                                        changeRequestEvent.selected = request_event.selected
                                        changeRequestEvent.action = request_event.action
                                        changeRequestEvent.type = request_event.type
                                        changeRequestEvent.message_ar = request_event.message_ar
                                        changeRequestEvent.message = request_event.message
                                        messageChat.change_request_events.add(changeRequestEvent)
                                    }
                                }

                            }
                        }
                    }

                    // The sender is looked up by message id first, then by the stored index. If
                    // neither is found, the message keeps no sender.
                    val sender = realmLib.getSenderByMessageId(chat._id)

                    if (sender != null) {
                        messageChat.sender = Sender()
                        if (!TextUtils.isEmpty(sender.ip)) {
                            messageChat.sender.ip = sender.ip
                        } else {
                            messageChat.sender.ip = ""
                        }
                        messageChat.sender.setSenderType(sender.type)
                        messageChat.sender.image_url = sender.image_url
                        messageChat.sender.email = sender.email
                        messageChat.sender.last_name = sender.last_name
                        messageChat.sender.first_name = sender.first_name
                        messageChat.sender.userid = sender.userid
                    } else {
                        val senderByIndex = realmLib.getSenderByIndex(chat.index)
                        if (senderByIndex != null) {
                            messageChat.sender = Sender()
                            messageChat.sender.ip = senderByIndex.ip
                            messageChat.sender.setSenderType(senderByIndex.type)
                            messageChat.sender.image_url = senderByIndex.image_url
                            messageChat.sender.email = senderByIndex.email
                            messageChat.sender.last_name = senderByIndex.last_name
                            messageChat.sender.first_name = senderByIndex.first_name
                            messageChat.sender.userid = senderByIndex.userid
                        }
                    }

                    try {

                        val converted_date_create =
                            SystemLib.generateTimeStamp(messageChat.date_created)

                        val converted_date_updated =
                            SystemLib.generateTimeStamp(messageChat.date_updated)

                        if (chatArrayList.size > i) {

                            // The index is clamped so the newest message compares with itself
                            // instead of reading before the start.
                            val nextChat =
                                chatArrayList[if (i == 0) i else i - 1]
                            // The format of your date
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            sdf.calendar = GregorianCalendar(
                                SimpleTimeZone(
                                    0,
                                    "UTC"
                                )
                            )

                            // Parsing the date
                            val currentMessageDate =
                                sdf.parse(messageChat.date_created)
                            val messageDate = sdf.parse(nextChat.date_created)

                            // Dates to compare
                            val todayDate = Date()

                            // Date to string
                            val messageDateFormatter =
                                SystemLib.simpleDateFormatter.format(currentMessageDate)
                            val messageTomorrowDateFormatter = SystemLib.simpleDateFormatter.format(messageDate)
                            val todayDateFormatter = SystemLib.simpleDateFormatter.format(todayDate)

                            // Insert a single "today" label between today's messages and the
                            // newest older one
                            if (messageDateFormatter != todayDateFormatter && messageTomorrowDateFormatter == todayDateFormatter && !hasTodayMessages) {

                                val messageChatToday = MessageChat()
                                messageChatToday._id = TODAY_LABEL_ID
                                messageChatToday.isTodayChat = true

                                hasTodayMessages = true
                                arrayList.add(messageChatToday)
                            }
                        }

                        messageChat.date_created_converted = converted_date_create
                        messageChat.date_updated_converted = converted_date_updated
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    // Messages left in the sending state were interrupted, so they are shown as failed
                    if (messageChat.isSending) {
                        messageChat.status = "failed"
                        messageChat.isSending = false
                        lhmMessageFailed[messageChat._id] = messageChat
                    } else if (messageChat.isSendingFailed) {
                        messageChat.isSending = false
                        lhmMessageFailed[messageChat._id] = messageChat
                    }

                    arrayList.add(messageChat)
                }
            }
            realmLib.close()

            // Appends the converted messages after any rows already present and notifies only that
            // range.
            val insertStart = messageChatArrayList.size
            messageChatArrayList.addAll(insertStart, arrayList)
            if (adapter != null) {
                adapter!!.notifyItemRangeInserted(
                    insertStart,
                    arrayList.size
                )
            }
        }

        // Always follows with a fresh server load, which replaces this list once it succeeds.
        loadMessages(false)
    }

    private fun startRecording() {
        // Sets up and starts a recorder synchronously on the calling thread, with the same
        // settings as `RecordAudio`.
        fileVoice = File(
            FlyAkeedApp.instance!!.voiceNotesFolder.path,
            "FA_voice_" + System.currentTimeMillis()
        )
        recorder = MediaRecorder()
        recorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setAudioSamplingRate(44100)
            setAudioEncodingBitRate(48000 * 2)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setOutputFile(fileVoice!!.absoluteFile)
            } else {
                setOutputFile(fileVoice!!.path)
            }
        }
        // This call replaces the 44,100 Hz rate set above, so the recorder is prepared at 16,000
        // Hz.
        recorder?.setAudioSamplingRate(16000)
        recorder?.setOnErrorListener { _, what, extra ->
            Logging.e(
                "RecordAudio",
                "Error: $what, $extra"
            )
        }
        recorder?.setOnInfoListener { _, what, extra ->
            Logging.e(
                "RecordAudio",
                "Warning: $what, $extra"
            )
        }

        // On an exception `isRecording` stays false, so `CloseRecording` releases the recorder
        // without stopping it.
        try {
            recorder!!.prepare()
            recorder!!.start()
            isRecording = true;
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var pdfFilePath: String? = ""
        // The camera app has written the photo to `mFileItemImage`, so that file is uploaded if it
        // exists.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST) {
            try {
                if (mFileItemImage!!.exists()) {
                    sendImage()
                } else {
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                        mFileItemImage!!.path + " not exists.", Snackbar.LENGTH_LONG)
                }
            } catch (e: Exception) {
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                    "File path does not exists.", Snackbar.LENGTH_LONG)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RESULT_LOAD_IMG && data != null) {
            // Resolves the picked image's file path through the media DATA column, then uploads
            // that file.
            val selectedImage = data.data
            val filePathColumn = arrayOf<String>(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(selectedImage!!, filePathColumn, null, null, null)!!
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            try {
                val picturePath = cursor.getString(columnIndex)
                cursor.close()
                if (!TextUtils.isEmpty(picturePath)) {
                    mFileItemImage = File(picturePath)
                    if (mFileItemImage!!.exists()) {
                        sendImage()
                    } else {
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                            getString(R.string.img_not_exist), Snackbar.LENGTH_SHORT)
                    }
                } else {
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                        getString(R.string.img_not_exist), Snackbar.LENGTH_SHORT)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                    getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT)
            } finally {
                cursor.close()
            }
        } else if (requestCode == PIC_CROP) {
            // get the returned data
            if (data != null) {
                val extras = data.extras
                // get the cropped bitmap
                try {
                    val thePic = extras!!.getParcelable<Bitmap>("data")
                    SystemLib.saveBitmap(thePic, this, mFileItemImage)
                    sendImage()
                } catch (e: Exception) {
                    sendImage()
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                        getString(R.string.cant_crop_photo), Snackbar.LENGTH_LONG)
                }
            }
        } else if (requestCode == REQUEST_FILE_SEND) {
            // Runs for any result code; a cancelled pick has no data and does nothing. A file URI
            // gives its path directly, while document URIs are resolved below.
            val selectedFileUri = data?.data
            Logging.wtf(TAG, "selectedFileUri: $selectedFileUri")
            if (selectedFileUri != null) {
                if (isFileUri(selectedFileUri)) {
                    pdfFilePath = selectedFileUri.path
                } else if (isDocumentUri(selectedFileUri)) {
                    val docId = DocumentsContract.getDocumentId(selectedFileUri)
                    val uriAuthority = selectedFileUri.authority
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                        Logging.wtf(TAG, "docId: $docId")
                        Logging.wtf(TAG, "uriAuthority: $uriAuthority")
                    }
                    if (isDownloadDoc(uriAuthority!!)) {
                        // A "raw:" document id already holds the full path, for example
                        // "raw:/storage/emulated/0/Download/a.pdf".
                        if (docId.startsWith("raw:", true)) {
                            val path = docId.replaceFirst("raw:", "")
                            pdfFilePath = File(path).path
                        } else {
                            try {
                                // Numeric download ids are looked up in the public downloads
                                // table. A missing or empty row leaves the path empty for the copy
                                // fallback below.
                                val downloadsContentUrl = "content://downloads/public_downloads"
                                val contentUriDownload =
                                    ContentUris.withAppendedId(Uri.parse(downloadsContentUrl),
                                        docId.toLong())
                                val cursor: Cursor? = contentResolver.query(contentUriDownload, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                                pdfFilePath = if (cursor == null) {
                                    selectedFileUri.path
                                } else {
                                    if (cursor.moveToFirst()) {
                                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                        val resultPath = cursor.getString(columnIndex)
                                        cursor.close()
                                        resultPath
                                    } else {
                                        cursor.close()
                                        ""
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Fallback: each downloads table is tried until one yields a path. The
                            // picked URI's content is copied into the document cache directory and
                            // that copy is used.
                            if (TextUtils.isEmpty(pdfFilePath)) {
                                val downloadsContentUrls = arrayOf("content://downloads/public_downloads", "content://downloads/my_downloads", "content://downloads/all_downloads")
                                for (downloadsContentUrl in downloadsContentUrls) {
                                    try {
                                        // Default name when none can be resolved, built from the
                                        // document id.
                                        var displayName = "PDF_file_$docId.pdf"
                                        val contentUriDownload =
                                            ContentUris.withAppendedId(Uri.parse(downloadsContentUrl), docId.toLong())
                                        val scheme = selectedFileUri.scheme

                                        // Resolve a display name, then copy the contents into the document cache directory and use that copy.
                                        if (!TextUtils.isEmpty(scheme)) {
                                            // The name query uses the downloads URI; the copy
                                            // below reads from the picked URI itself.
                                            if (ContentResolver.SCHEME_FILE == scheme) {
                                                displayName = selectedFileUri.lastPathSegment!!
                                            } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                                                val cursor: Cursor? =
                                                    contentResolver.query(contentUriDownload,
                                                        null,
                                                        null,
                                                        null,
                                                        null)
                                                if (cursor != null) {
                                                    if (cursor.moveToFirst()) {
                                                        val index = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                                                        displayName = cursor.getString(index)
                                                    }
                                                    cursor.close()
                                                }
                                            }
                                        }

                                        val documentCacheDir = FileUtils.getDocumentCacheDir(this)
                                        // Keeps only the last segment of the display name, so
                                        // "../x.pdf" becomes "x.pdf". The `require` throws, and
                                        // the catch below handles it, if the resolved parent is
                                        // not the cache directory.
                                        val copiedFile =
                                            File(documentCacheDir, File(displayName).name)
                                        require(copiedFile.canonicalFile.parentFile == documentCacheDir.canonicalFile) {
                                            "Invalid display name: $displayName"
                                        }

                                        FileUtils.saveFileFromUri(this,
                                            selectedFileUri,
                                            copiedFile.absolutePath)
                                        pdfFilePath = copiedFile.path
                                        mFileItemPdf = copiedFile
                                        Logging.wtf(TAG, "contentUriDownload: $contentUriDownload")
                                    } catch (e: Exception) {
                                        Logging.e(TAG, e.message, e)
                                    }

                                    // Stops at the first table that produced a path.
                                    if (!TextUtils.isEmpty(pdfFilePath)) {
                                        Logging.wtf(TAG, "PATH: $pdfFilePath")
                                        break
                                    }
                                }
                            }
                        }
                    } else if (isExternalStoreDoc(uriAuthority)) {
                        // A "primary:" id maps under external storage; for example,
                        // "primary:Download/a.pdf" gives "<external storage>/Download/a.pdf".
                        // Other volumes leave the path empty.
                        val split = docId.split(":")
                        val type = split[0]

                        if ("primary".equals(type, ignoreCase = true)) {
                            pdfFilePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }
                }
                Logging.wtf(TAG, "pdfFilePath: $pdfFilePath")
                // Nothing is sent when no path could be resolved.
                if (!TextUtils.isEmpty(pdfFilePath)) {
                    //pdfFilePath is the full path to the PDF file
                    mFileItemPdf = File(pdfFilePath!!)
                    sendFile()
                }
            }
        } else if (requestCode == REQUEST_CHANGE_PAYMENT_METHOD && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val extras = data.extras!!
                val esalDetails = extras.getString("ESAL_DETAILS", "")
                val paymentMethod = extras.getString("PAYMENT_METHOD", "")
                val ccDetails = extras.getString("CC_DETAILS", "")
                val isPaymentError = extras.getBoolean("IS_PAYMENT_ERROR", false)
                // A failed payment disables the payment option on the stored message ("1") and
                // redraws only its row.
                if (isPaymentError) {
                    if (messageChatForChangeRequest != null && messageChatForChangeRequest!!.isChangePayment && messageChatForChangeRequest!!.extraData != null) {
                        messageChatForChangeRequest!!.extraData.isDisabledPayment = "1"//disabled
                        var position = -1
                        var index = 0
                        for (messageChat in messageChatArrayList) {
                            if (messageChat._id == messageChatForChangeRequest!!._id) {
                                position = index
                                break
                            }
                            index++
                        }
                        if (position >= 0 && adapter != null) {
                            adapter!!.notifyItemChanged(position)
                        }
                    }
                } else {
                    var selectedRadioButton = ""
                    val creditCards = if (!TextUtils.isEmpty(ccDetails)) {
                        gson.fromJson(ccDetails, CreditCards::class.java)
                    } else {
                        null
                    }
                    // Splits the returned methods, lowercased. For example, "wallet,cc" gives
                    // ["wallet", "cc"], and the loop below picks "cc".
                    val msgPaymentMethod: Array<String> =
                        if (TextUtils.isEmpty(paymentMethod)) arrayOf("") else paymentMethod!!.lowercase(Locale.ENGLISH)
                        .split(",").toTypedArray()
                    val multipleOptionPayMet = msgPaymentMethod.size > 1
                    var paymMeth = paymentMethod

                    // With several methods, use the one that is not the wallet.
                    if (multipleOptionPayMet) {
                        // When several methods are returned, the last one that is not "wallet" is
                        // used.
                        for (msgPaymMeth in msgPaymentMethod) {
                            if (!TextUtils.equals(msgPaymMeth.lowercase(Locale.ENGLISH), "wallet")) {
                                paymMeth = msgPaymMeth
                            }
                        }
                    }

                    // Combined payments read as "<card brand> - <ends in> 1234, <wallet>" or
                    // "<sadad>, <wallet>". A single method maps to card, SADAD, wallet or bank
                    // transfer text.
                    if (multipleOptionPayMet) {
                        if (paymMeth.equals("cc", ignoreCase = true)) {
                            val creditCard = creditCards!!.cc_brand
                            val prefix = getString(R.string.ends_in)
                            val cardNo = creditCards.cc_number!!

                            selectedRadioButton =
                                creditCard + " - " + prefix + " " + cardNo.substring(cardNo.length - 4)
                            selectedRadioButton =
                                "$selectedRadioButton, ${getString(R.string.wallet)}"
                        } else if (paymMeth.equals("esal", ignoreCase = true) || paymMeth.equals(
                                "sadad", ignoreCase = true)) {
                            selectedRadioButton = getString(R.string.sadad)
                            selectedRadioButton =
                                "$selectedRadioButton, ${getString(R.string.wallet)}"
                        }
                    } else {
                        if (paymMeth.equals("cc", ignoreCase = true)) {
                            val creditCard = creditCards!!.cc_brand
                            val prefix = getString(R.string.ends_in)
                            val cardNo = creditCards.cc_number!!

                            selectedRadioButton =
                                creditCard + " - " + prefix + " " + cardNo.substring(cardNo.length - 4)
                        } else if (paymMeth.equals("esal", ignoreCase = true) || paymMeth.equals(
                                "sadad", ignoreCase = true)) {
                            selectedRadioButton = getString(R.string.sadad)
                        } else if (paymMeth.equals("wallet", ignoreCase = true)) {
                            selectedRadioButton = getString(R.string.wallet)
                        } else if (paymMeth.equals("bank", ignoreCase = true)) {
                            selectedRadioButton = getString(R.string.bank_transfer)
                        }
                    }

                    // Marks the tapped option selected and relabels it with the chosen method.
                    // When a card was used it records the card brand, last four digits and method,
                    // and it cancels the message's payment countdown.
                    if (messageChatForChangeRequest != null && !TextUtils.isEmpty(
                            messageActionChangeRequest) && messageChatForChangeRequest!!.events != null
                    ) {
                        messageChatForChangeRequest!!.events[positionOptionSelected].selected =
                            "1"
                        messageChatForChangeRequest!!.events[positionOptionSelected].message =
                            selectedRadioButton

                        if (creditCards != null) {
                            messageChatForChangeRequest?.payment_data =
                                MessageChat().PaymentData()
                            messageChatForChangeRequest?.payment_data?.cc_brand =
                                creditCards.cc_brand
                            messageChatForChangeRequest?.payment_data?.cc_number =
                                creditCards.cc_number!!.substring(creditCards.cc_number!!.length - 4)
                            messageChatForChangeRequest?.payment_data?.payment_method =
                                paymentMethod
                        }

                        if (messageChatForChangeRequest!!.timerChangePayment != null) {
                            messageChatForChangeRequest!!.timerChangePayment.cancel()
                        }

                        // The Arabic label is overwritten only when the app is not in English.
                        if (!FlyAkeedApp.getInstance()!!.isEnglish()) {
                            messageChatForChangeRequest!!.events[positionOptionSelected].message_ar =
                                selectedRadioButton
                        }

                        if (!TextUtils.isEmpty(esalDetails)) {
                            messageChatForChangeRequest?.esalPaymentDetails =
                                gson.fromJson(esalDetails, EsalPaymentDetails::class.java)
                        }

                        // The message row is found again by `_id` and redrawn.
                        var position = -1
                        var index = 0
                        for (messageChat in messageChatArrayList) {
                            if (messageChat._id == messageChatForChangeRequest!!._id) {
                                position = index
                                break
                            }
                            index++
                        }

                        if (position >= 0 && adapter != null) {
                            adapter!!.notifyItemChanged(position)
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_TO_CHANGE_FLIGHT && resultCode == Activity.RESULT_OK) {
            // A successful flight change result needs no handling here.
        } else {
            // Other requests, and cancelled change-payment or flight-change results, go to the
            // superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun isDocumentUri(uri: Uri?): Boolean {
        // True only for non-null URIs served by a documents provider.
        return uri != null && DocumentsContract.isDocumentUri(this, uri)
    }
    private fun isContentUri(uri: Uri?): Boolean {
        return uri != null && "content".equals(uri!!.scheme, ignoreCase = true)
    }
    private fun isFileUri(uri: Uri?): Boolean {
        return uri != null && "file".equals(uri!!.scheme, ignoreCase = true)
    }
    /**
     * Matches document URIs from the external storage provider, whose ids look like
     * "primary:<path>".
     */
    private fun isExternalStoreDoc(uriAuthority: String?): Boolean {
        return (!TextUtils.isEmpty(uriAuthority)
                && "com.android.externalstorage.documents".equals(uriAuthority, ignoreCase = true))
    }
    /**
     * Matches document URIs from the downloads provider, whose ids are either "raw:<path>" or
     * numeric.
     */
    private fun isDownloadDoc(uriAuthority: String?): Boolean {
        return (!TextUtils.isEmpty(uriAuthority)
                && "com.android.providers.downloads.documents".equals(uriAuthority, ignoreCase = true))
    }
    private fun isMediaDoc(uriAuthority: String?): Boolean {
        return (!TextUtils.isEmpty(uriAuthority)
                && "com.android.providers.media.documents".equals(uriAuthority, ignoreCase = true))
    }

    override fun onStop() {
        // Marks the chat screen inactive for the socket. An existing recorder is stopped and
        // discarded without sending.
        super.onStop()
        if (FlyAkeedApp.getInstance()!!.akeedCareSocket != null) {
            FlyAkeedApp.getInstance()!!.akeedCareSocket.setInAkeedCare(false)
        }
        if (recorder != null) {
            val closeRecording = CloseRecording()
            closeRecording.isSendVoiceNotes(false)
            closeRecording.execute()
        }
    }

    private fun sendImage() {
        // `mFileItemImage` must be set; a missing file shows an error before any loading view
        // appears.
        if (!mFileItemImage!!.exists()) {
            SystemLib.showSnackBarError(
                findViewById(R.id.lnrMessages),
                getString(R.string.img_not_exist),
                Snackbar.LENGTH_SHORT
            )
            return
        }

        val progressMessage = getString(R.string.sending_image)
        showLoadingView(progressMessage)

        // Uploads as image/png under the "attachment" part, whatever the picked file's format,
        // with the fixed text "See file attached.".
        val body = RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        val part = MultipartBody.Part.createFormData("attachment", mFileItemImage!!.name, body)
        val description = RequestBody.create(MultipartBody.FORM, "See file attached.")

        var baseUrl = ApiLibrary.baseUrlSockets + "api/"
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            baseUrl = ApiLibrary.baseUrlSockets + "api/"
        }

        val authToken =
            if (PreferencesUtil.getInstance(this).isUserLogged) loggedUser!!.token else PreferencesUtil.getInstance(
                this
            ).guestToken
        val call =
            FlyAkeedApp.getInstance()?.requestNewApiBaseUrl(baseUrl)?.uploadImageAttachment(authToken, description, part)
        // When the app instance or the API is unavailable, no call is made and the loading view
        // stays shown.
        if (null!= call) {
            call!!.enqueue(object : Callback<MessageChat> {
                override fun onResponse(call: Call<MessageChat>, response: Response<MessageChat>) {
                    if (!response.isSuccessful) {
                        try {
                            val jsonResponse = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(jsonResponse)) {
                                Logging.e(TAG, jsonResponse ?: "")
                            }
                            val message = SystemLib.generateErrorMessage(
                                jsonResponse, getString(R.string.cant_upload_photo),
                                getString(R.string.unable_to_process_request), TAG
                            )
                            SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), message, Snackbar.LENGTH_LONG)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById(R.id.lnrMessages),
                                getString(R.string.unstable_conn),
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                    hideLoadingView()
                }

                override fun onFailure(call: Call<MessageChat>, t: Throwable) {
                    t.printStackTrace()
                    val message = SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG
                    )
                    SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), message, Snackbar.LENGTH_LONG)
                    hideLoadingView()
                }
            })
        }
    }

    private fun sendFile() {
        // `mFileItemPdf` must be set; a missing file shows an error and stops here.
        if (!mFileItemPdf!!.exists()) {
            SystemLib.showSnackBarError(
                findViewById(R.id.lnrMessages),
                getString(R.string.pdf_not_exist),
                Snackbar.LENGTH_SHORT
            )
            return
        }

        val progressMessage = getString(R.string.sending_file)
        showLoadingView(progressMessage)

        val name = mFileItemPdf!!.name
        // Falls back to PDF when the content type can't be resolved
        var mime: String = ""
        // The content type comes from the FileProvider URI. A file outside the provider's paths,
        // or a null type, falls back to application/pdf through the catch.
        try {
            val uri = FileProvider.getUriForFile(this, "com.syribex.flyakeed.provider", mFileItemPdf!!)
            val resolver: ContentResolver = contentResolver
            mime = resolver.getType(uri)!!
            try {
                Logging.wtf(TAG, mime)
            } catch (x: Exception) {
                x.printStackTrace()
            }
        } catch (ex: Exception) {
            mime = "application/pdf"
            ex.printStackTrace()
        }
        val body = RequestBody.create(mime.toMediaTypeOrNull(), mFileItemPdf!!)
        val part = MultipartBody.Part.createFormData("attachment", name, body)
        val description = RequestBody.create(MultipartBody.FORM, "See file attached.")

        var baseUrl = ApiLibrary.baseUrlSockets + "api/"
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            baseUrl = ApiLibrary.baseUrlSockets + "api/"
        }

        val authToken =
            if (PreferencesUtil.getInstance(this).isUserLogged) loggedUser!!.token else PreferencesUtil.getInstance(
                this
            ).guestToken
        val call =
            FlyAkeedApp.getInstance()!!.requestNewApiBaseUrl(baseUrl).uploadImageAttachment(authToken, description, part)
        call.enqueue(object : Callback<MessageChat> {
            override fun onResponse(call: Call<MessageChat>, response: Response<MessageChat>) {
                if (!response.isSuccessful) {
                    try {
                        val jsonResponse = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(jsonResponse)) {
                            Logging.e(TAG, jsonResponse ?: "")
                        }
                        val message = SystemLib.generateErrorMessage(
                            jsonResponse, getString(R.string.cant_upload_photo),
                            getString(R.string.unable_to_process_request), TAG
                        )
                        SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), message, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            findViewById(R.id.lnrMessages),
                            getString(R.string.unstable_conn),
                            Snackbar.LENGTH_LONG
                        )
                    }
                }

                hideLoadingView()
            }

            override fun onFailure(call: Call<MessageChat>, t: Throwable) {
                t.printStackTrace()
                val message = SystemLib.generateFailureErrorMessage(
                    t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), TAG
                )
                SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), message, Snackbar.LENGTH_LONG)
                hideLoadingView()
            }
        })
    }

    /**
     * Helper method to carry out crop operation
     */
    @Throws(ActivityNotFoundException::class)
    private fun performImageCrop(picUri: Uri?) {
        // Asks an external crop activity for a 1:1 crop scaled to 128 by 128, returned inline as
        // "data". The result comes back as `PIC_CROP`. A missing crop activity throws
        // `ActivityNotFoundException` to the caller.
        val cropIntent = Intent("com.android.camera.action.CROP")
        cropIntent.setDataAndType(picUri, "image/*")
        cropIntent.putExtra("crop", true)
        cropIntent.putExtra("aspectX", 1)
        cropIntent.putExtra("aspectY", 1)
        cropIntent.putExtra("outputX", 128)
        cropIntent.putExtra("outputY", 128)
        cropIntent.putExtra("return-data", true)
        startActivityForResult(cropIntent, PIC_CROP)
    }

    private fun resetBadge() {
        // Clears both the in-app menu badge and the launcher icon count.
        SystemLib.clearAkeedCareMenuBadge()
        ShortcutBadger.applyCount(this, 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first permission and first result are checked. A denial with no rationale to
        // show is treated as permanent and opens the settings dialog.
        if (permissions.size >= 1) {
            val name = permissions[0]
            if (requestCode == IMAGE_FILE_PERMISSION_REQUEST) {
                if (name == Manifest.permission.READ_EXTERNAL_STORAGE || name == Manifest.permission.READ_MEDIA_IMAGES) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // We now need to go to the image selection screen
                        goToImageSelection()
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                            permissions[0]
                        )
                    ) {
                        // The user denied us the permission
                        displayPermissionDeniedMessageDialog(name)
                    }
                }
            } else if (requestCode == AUDIO_REC_PERMISSION_REQUEST) {
                if (name == Manifest.permission.RECORD_AUDIO) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                            permissions[0]
                        )
                    ) {
                        displayPermissionDeniedMessageDialog(name)
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        findViewById<View>(R.id.btnSendVoiceNotes)
                            .setOnTouchListener(onTouchListenerSendVoiceNotes)
                    }
                }
            } else if (requestCode == DOC_FILE_PERMISSION_REQUEST) {
                if (name == Manifest.permission.READ_EXTERNAL_STORAGE
                    || name == Manifest.permission.READ_MEDIA_IMAGES
                    || name == Manifest.permission.READ_MEDIA_AUDIO
                    || name == Manifest.permission.READ_MEDIA_VIDEO
                ) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        goToFindFile()
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                            permissions[0]
                        )
                    ) {
                        // The user denied us the permission
                        displayPermissionDeniedMessageDialog(name)
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun presentAudioRecording() {
        // Recording starts when the panel's 300 ms slide-in ends, not on the press itself. The
        // text input slides out, and the voice button springs to twice its size.
        YoYo.with(Techniques.SlideInLeft).duration(300).withListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                findViewById<RelativeLayout>(R.id.frmVoiceNotes).visibility =
                    View.VISIBLE
                findViewById<RelativeLayout>(R.id.btnSendMessage).visibility =
                    View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                recordAudio = RecordAudio()
                recordAudio?.execute()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }).playOn(findViewById<View>(R.id.frmVoiceNotes))
        YoYo.with(Techniques.SlideOutRight).duration(300)
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    val relMessageInputView: RelativeLayout = findViewById(R.id.relMessageInputView)
                    relMessageInputView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).playOn(findViewById(R.id.relMessageInputView))
        Flubber.with()
            .animation(Flubber.AnimationPreset.SCALE_X)
            .scaleX(2.0f)
            .interpolator(Flubber.Curve.BZR_SPRING)
            .duration(300)
            .createFor(findViewById(R.id.btnSendVoiceNotes))
            .start()
        Flubber.with()
            .animation(Flubber.AnimationPreset.SCALE_Y)
            .scaleY(2.0f)
            .interpolator(Flubber.Curve.BZR_SPRING)
            .duration(300)
            .createFor(findViewById(R.id.btnSendVoiceNotes))
            .start()
    }

    private fun sendMessageIntent() {
        // Opens the dialer with the number filled in; it does not place the call. A number in the
        // user's profile wins over the settings value, and the string resource is used when both
        // are empty.
        val intent = Intent(Intent.ACTION_DIAL)
        val ctx: Context = this
        var SMS_NUMBER = ""
        if (PreferencesUtil.getInstance(ctx).settings != null) {
            SMS_NUMBER = if (!TextUtils.isEmpty(PreferencesUtil.getInstance(ctx).settings!!.data.FA_CALL_CENTER_NUMBER)) {
                PreferencesUtil.getInstance(ctx).settings!!.data.FA_CALL_CENTER_NUMBER
            } else {
                ""
            }
        }
        if (PreferencesUtil.getInstance(ctx).isUserLogged && PreferencesUtil.getInstance(ctx).loggedUser != null) {
            if (!TextUtils.isEmpty(PreferencesUtil.getInstance(ctx).loggedUser!!.userProfile.data.FA_CALL_CENTER_NUMBER)) {
                SMS_NUMBER = PreferencesUtil.getInstance(ctx).loggedUser!!.userProfile.data.FA_CALL_CENTER_NUMBER
            }
        }

        if (TextUtils.isEmpty(SMS_NUMBER)) {
            SMS_NUMBER = getString(R.string.contact_fa_number)
        }

        intent.data = Uri.parse("tel:" + SMS_NUMBER)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Logging.e(TAG, "sendMessageIntent: ", ex);
        }
    }

    fun displayRateAkeedCareDialog(onClickSubmit: View.OnClickListener) {
        // Builds a non-cancelable rating dialog with three emoji choices drawn gray at first.
        // `onClickSubmit` receives a view whose tag holds 1, 2 or 3.
        val ctx: Context = this
        val _inflater = LayoutInflater.from(ctx)
        val _view = _inflater.inflate(R.layout.dialog_rate_akeedcare_layout, null)

        val _btnSubmit = _view.findViewById(R.id.btnRateAkeedCare) as Button
        val _relPoor = _view.findViewById(R.id.relPoor) as RelativeLayout
        val _relAverage = _view.findViewById(R.id.relAverage) as RelativeLayout
        val _relGreat = _view.findViewById(R.id.relGreat) as RelativeLayout

        val _imgPoor = _view.findViewById(R.id.imgPoor) as ImageView
        val _imgAverage = _view.findViewById(R.id.imgAverage) as ImageView
        val _imgGreat = _view.findViewById(R.id.imgGreat) as ImageView

        Glide.with(this)
                .load(R.drawable.ic_emoji_poor_gray)
                .into(_imgPoor)

        Glide.with(this)
                .load(R.drawable.ic_emoji_average_gray)
                .into(_imgAverage)

        Glide.with(this)
                .load(R.drawable.ic_emoji_great_gray)
                .into(_imgGreat)


        val alertDialog = Dialog(ctx)
        alertDialog.setContentView(_view)

        //set cancelation of dialog
        alertDialog.setCancelable(false)

        //set transparent background to dialog border
        try {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // Clicking poor when poor alone is selected does nothing, so it cannot be toggled off this
        // way. Otherwise the previously lit emoji is grayed and poor is toggled.
        _relPoor.setOnClickListener setOnClickListener@{ view ->
            if (isPoorRating && !isGreatRating && !isAverageRating) {
                return@setOnClickListener
            }

            if (relRateSelected != null) {
                //deactivate the previous selected emoji
                val _imgPrevious = relRateSelected!!.getChildAt(0) as ImageView


                if (isGreatRating) {
                    Glide.with(this@AkeedCareActivity)
                            .load(R.drawable.ic_emoji_great_gray)
                            .into(_imgPrevious)

                    isGreatRating = false
                } else if (isAverageRating) {
                    Glide.with(this@AkeedCareActivity)
                            .load(R.drawable.ic_emoji_average_gray)
                            .into(_imgPrevious)

                    isAverageRating = false
                }
            }

            isPoorRating = !isPoorRating
            relRateSelected = _relPoor
            val imgPoorEmoji = relRateSelected!!.getChildAt(0) as ImageView

            if (isPoorRating) {
                Glide.with(this@AkeedCareActivity)
                        .load(R.drawable.ic_emoji_poor)
                        .into(imgPoorEmoji)
            } else {
                Glide.with(this@AkeedCareActivity)
                        .load(R.drawable.ic_emoji_poor_gray)
                        .into(imgPoorEmoji)
            }

        }

        // Runs unless average alone is already selected: it grays the previously lit emoji, then
        // toggles average.
        _relAverage.setOnClickListener setOnClickListener@{ view ->
            if (isPoorRating || isGreatRating || !isAverageRating) {

                if (relRateSelected != null) {
                    //deactivate the previous selected emoji
                    val _imgPrevious = relRateSelected!!.getChildAt(0) as ImageView


                    if (isPoorRating) {
                        Glide.with(this@AkeedCareActivity)
                                .load(R.drawable.ic_emoji_poor_gray)
                                .into(_imgPrevious)

                        isPoorRating = false
                    } else if (isGreatRating) {
                        Glide.with(this@AkeedCareActivity)
                                .load(R.drawable.ic_emoji_great_gray)
                                .into(_imgPrevious)

                        isGreatRating = false
                    }
                }

                isAverageRating = !isAverageRating
                relRateSelected = _relAverage
                val imgAverageEmoji = relRateSelected!!.getChildAt(0) as ImageView

                if (isAverageRating) {
                    Glide.with(this@AkeedCareActivity)
                            .load(R.drawable.ic_emoji_average)
                            .into(imgAverageEmoji)
                } else {
                    Glide.with(this@AkeedCareActivity)
                            .load(R.drawable.ic_emoji_average_gray)
                            .into(imgAverageEmoji)
                }
            }
        }

        // Runs unless great alone is already selected, with the same graying and toggling as the
        // other two.
        _relGreat.setOnClickListener setOnClickListener@{ view ->
            if (isPoorRating || !isGreatRating || isAverageRating) {

                if (relRateSelected != null) {
                    //deactivate the previous selected emoji
                    val _imgPrevious = relRateSelected!!.getChildAt(0) as ImageView


                    if (isAverageRating) {
                        Glide.with(this@AkeedCareActivity)
                                .load(R.drawable.ic_emoji_average_gray)
                                .into(_imgPrevious)

                        isAverageRating = false
                    } else if (isPoorRating) {
                        Glide.with(this@AkeedCareActivity)
                                .load(R.drawable.ic_emoji_poor_gray)
                                .into(_imgPrevious)

                        isPoorRating = false
                    }
                }

                isGreatRating = !isGreatRating
                relRateSelected = _relGreat
                val imgGreatEmoji = relRateSelected!!.getChildAt(0) as ImageView

                if (isGreatRating) {
                    Glide.with(this@AkeedCareActivity)
                            .load(R.drawable.ic_emoji_great)
                            .into(imgGreatEmoji)
                } else {
                    Glide.with(this@AkeedCareActivity)
                            .load(R.drawable.ic_emoji_great_gray)
                            .into(imgGreatEmoji)
                }
            }
        }

        _btnSubmit.setOnClickListener { view ->
            if (isGreatRating || isAverageRating || isPoorRating) {
                // When several flags are set, average wins over poor, and poor over great.
                val _intRating: Int = if (isAverageRating) {
                    2 //average
                } else if (isPoorRating) {
                    1 //poor
                } else {
                    3 //great
                }
                view.tag = _intRating
                alertDialog.dismiss()
                onClickSubmit.onClick(view)
            }
        }

        // Pre-selects great through its own click handler before the dialog is shown.
        _relGreat.callOnClick()
        alertDialog.show()
    }

    fun displayPermissionDeniedMessageDialog(strPermission: String) {
        // Picks the explanation text from the denied permission; the "go to settings" button opens
        // the app's settings screen.
        val ctx: Context = this
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.dialog_alert_layout, null)

        val txtTitleAlert = view.findViewById(R.id.txtTitleAlert) as TextView
        val txtMessageAlert = view.findViewById(R.id.txtMessageAlert) as TextView
        val btnNegative = view.findViewById(R.id.btnNegative) as Button
        val btnPositive = view.findViewById(R.id.btnPositive) as Button

        txtTitleAlert.text = getString(R.string.permission_denied)
        when (strPermission) {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO -> txtMessageAlert.text = getString(R.string.deny_storage_permission_msg)
            Manifest.permission.CAMERA -> txtMessageAlert.text = getString(R.string.deny_camera_permission_msg)
            Manifest.permission.RECORD_AUDIO -> txtMessageAlert.text = getString(R.string.deny_audio_permission_msg)
        }

        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(ctx)
        builder.setView(view)
        builder.setCancelable(true)
        val dialog = builder.show()
        btnNegative.setOnClickListener {
            dialog.dismiss()
            FlyAkeedApp.Companion.getInstance()!!.goToAppSettings()
        }

        btnPositive.setOnClickListener { dialog.dismiss() }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // Shows a loading snackbar inside `lnrMessages` and keeps its reference for
        // `hideLoadingView`.
        snackBarLoading = FlyAkeedApp.Companion.getInstance()!!.showLoadingView(
                strLoadingMessage,
                this@AkeedCareActivity.findViewById(R.id.lnrMessages) as View,
                this@AkeedCareActivity, this@AkeedCareActivity.findViewById(R.id.lnrMessages) as ViewGroup)
    }

    fun hideLoadingView() {
        // Dismisses the snackbar most recently stored by `showLoadingView`.
        FlyAkeedApp.Companion.getInstance()!!.hideLoadingView(snackBarLoading, this@AkeedCareActivity.findViewById(R.id.lnrMessages) as ViewGroup)
    }

    private val timeStamp: String
        get() {
            val date = Date()
            date.time = System.currentTimeMillis()
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            sdf.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
            return sdf.format(date)
        }

    private fun downloadFile(strFileUrl: String, strFileName: String, relDownloadFile: RelativeLayout, progressDownloadFile: ProgressBar, btnDownloadFile: ImageButton, btnCancelDownload: ImageButton, progressFetchFile: ProgressBar) {
        // Starts the download and hands every view the row needs to `DownloadFileCallback`.
        FlyAkeedApp.Companion.getInstance()!!.api.downloadImage(strFileUrl).enqueue(DownloadFileCallback(progressFetchFile, btnCancelDownload, progressDownloadFile, this@AkeedCareActivity, strFileName, btnDownloadFile, relDownloadFile))
    }

    internal fun openFileDialog(fFileChat: File) {
        // Opens the file in an external viewer through a FileProvider URI, granting read and write
        // access. With no matching viewer, `startActivity` throws `ActivityNotFoundException`,
        // which is not caught here.
        if (fFileChat.exists()) {
            if (isAboveKitKat) {
                val uri = FileProvider.getUriForFile(
                        this, "com.syribex.flyakeed.provider", fFileChat)
                // the mime type lets Android pick an app that can open the file
                val mime = contentResolver.getType(uri)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(uri, mime)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            }
        } else {
            SystemLib.showSnackBarError(this@AkeedCareActivity.findViewById<View>(R.id.lnrMessages) as LinearLayout, getString(R.string.file_not_exist), TSnackbar.LENGTH_SHORT)
        }
    }

    private fun goToSearchFlightAgain(extraData: MessageChat.ExtraData) {
        // Resolves the departure and arrival city names from the route list by code, using "" when
        // no route matches. It then opens flight search in change-request mode with the original
        // booking's search parameters.
        val ctx: Context = this

        var fromTitle: String? = ""
        val cfrom: CountryRoute? = LoadRoutesUtil.getInstance(ctx).allRoutesList.firstOrNull{ elCtx -> extraData.from == elCtx.code }

        if (cfrom != null) {
            fromTitle = cfrom.address
        }
        if (fromTitle == null) {
            fromTitle = ""
        }
        var toTitle: String? = ""
        val cto: CountryRoute? = LoadRoutesUtil.getInstance(ctx).allRoutesList.firstOrNull{ elCtx -> extraData.to == elCtx.code }

        if (cto != null) {
            toTitle = cto.address
        }
        if (toTitle == null) {
            toTitle = ""
        }
        val intent = Intent(ctx, SearchFlightActivity::class.java)
        intent.putExtra("IS_CHANGE_REQUEST", true)
        intent.putExtra("CHANGE_REQ_FLIGHTTYPE", extraData.isRoundTrip())
        intent.putExtra("CHANGE_REQ_FROM", extraData.from)
        intent.putExtra("CHANGE_REQ_TO", extraData.to)
        intent.putExtra("CHANGE_REQ_FROM_CITY", fromTitle)
        intent.putExtra("CHANGE_REQ_TO_CITY", toTitle)
        intent.putExtra("CHANGE_REQ_ADULT", extraData.adults)
        intent.putExtra("CHANGE_REQ_CHILD", extraData.getChildren())
        intent.putExtra("CHANGE_REQ_INFANTS", extraData.infants)
        intent.putExtra("CHANGE_REQ_DEPDATE", extraData.date)
        if (!TextUtils.isEmpty(extraData.ret_date)) {
            intent.putExtra("CHANGE_REQ_RETDATE", extraData.ret_date)
        }
        intent.putExtra("CHANGE_REQ_CLASS", extraData.cabin)

        //save passengers data
        SystemLib.lstPassengers.clear()
        if (extraData.passengers != null && !extraData.passengers.isEmpty()) {
            SystemLib.lstPassengers.addAll(extraData.passengers)
        }

        //booking data for the change request
        PreferencesUtil.getInstance(ctx).setBookingIdForChangeRequest(extraData.bookingid)
        PreferencesUtil.getInstance(ctx).setBookingTotalForChangeRequest(extraData.total)

        startActivityForResult(intent, REQUEST_TO_CHANGE_FLIGHT)
    }

    private fun setAppTheme() {
        // The default theme keeps the layout colors. Other themes recolor the bar, status bar,
        // input and buttons, and PIF also swaps the title and logo.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.PIF) {
                tvwCustomerSupportTitle.text = getString(R.string.pifly_care)
                relButtonFa.hide()
                imgLogoPIF.show()
            }

            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes)
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            cardMessageInput.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            txtMessage.setHintTextColor(
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.thirtheenthColor)
            )
            txtMessage.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
            tvwCustomerSupportTitle.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
            tvwChatSupportStatus.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
            btnCallSupport.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            btnBack.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            btnSendFile.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            btnSendImage.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            btnSendVoiceNotes.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
            btnSendMessage.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }

    }

    private fun getLogAction(action: Int): String {
        // Maps a touch action to its name for logging, or "" for any other action.
        return when (action) {
            MotionEvent.ACTION_DOWN -> "ACTION_DOWN"
            MotionEvent.ACTION_UP -> "ACTION_UP"
            MotionEvent.ACTION_MOVE -> "ACTION_MOVE"
            MotionEvent.ACTION_CANCEL -> "ACTION_CANCEL"
            MotionEvent.ACTION_OUTSIDE -> "ACTION_OUTSIDE"
            else -> ""
        }
    }

    fun isAboveKitKat(): Boolean{
        return android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.KITKAT
    }


    private inner class RecordAudio : AsyncTask<Void, Void, Boolean>() {

        init {
            fileVoice = File(FlyAkeedApp.getInstance()!!.voiceNotesFolder.path, "FA_voice_${System.currentTimeMillis()}")
            recorder = MediaRecorder()
            recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder?.setAudioSamplingRate(44100)
            recorder?.setAudioEncodingBitRate(96000)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // setOutputFile(File) only exists from Android O on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) recorder?.setOutputFile(fileVoice!!.absoluteFile)
            else recorder?.setOutputFile(fileVoice!!.path)

        }

        override fun onPreExecute() {

            // Replaces the 44,100 Hz rate from the constructor, so recording uses 16,000 Hz.
            recorder?.setAudioSamplingRate(16000)
            recorder?.setOnErrorListener { mr, what, extra -> Logging.e("RecordAudio", "Error: $what, $extra") }
            recorder?.setOnInfoListener { mr, what, extra -> Logging.e("RecordAudio", "Warning: $what, $extra") }

        }

        override fun doInBackground(vararg voids: Void): Boolean {
            return try {
                recorder?.prepare()
                recorder?.start()
                Logging.wtf(TAG, "record starting")
                isRecording = true
                true

            } catch (e: IllegalStateException) {
                e.printStackTrace()
                false
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }

        }

        override fun onPostExecute(aBoolean: Boolean) {
            // A failed start closes the recording without sending; a successful one starts the
            // duration timer.
            if (!aBoolean) {
                val closeRecording = CloseRecording()
                closeRecording.isSendVoiceNotes(false)
                closeRecording.execute()
            } else {
                startTime = SystemClock.uptimeMillis()
                timerHandler.postDelayed(updateTimerThread, 0)
            }
        }
    }

    inner class CloseRecording : AsyncTask<Void, Void, Boolean>() {
        /**
         * Set through `isSendVoiceNotes` before `execute`. True uploads the note after stopping;
         * false discards it.
         */
        private var isSend: Boolean = false

        fun isSendVoiceNotes(isSendVoice: Boolean) {
            this.isSend = isSendVoice
        }

        override fun onPreExecute() {
            // Stops the timer, shows the sending message when sending, slides the voice panel out
            // and the input back in, and springs the button back to its saved scale.
            timerHandler.removeCallbacks(updateTimerThread)
            if (isSend) showLoadingView(getString(R.string.sending_voice_notes))
            findViewById<RelativeLayout>(R.id.activity_customer_support).invalidate()
            val animationOut = YoYo.with(Techniques.SlideOutRight).duration(300)
            animationOut.withListener(CloseRecordingHideAnimatorListener(this@AkeedCareActivity))
                    .playOn(findViewById<RelativeLayout>(R.id.frmVoiceNotes))
            YoYo.with(Techniques.SlideInLeft).duration(300)
                    .withListener(CloseRecordingShowAnimatorListener(this@AkeedCareActivity))
                    .playOn(relMessageInputView)

            Flubber.with().animation(Flubber.AnimationPreset.SCALE_X)
                    .scaleX(fDefaultButtonX)
                    .interpolator(Flubber.Curve.BZR_SPRING)
                    .duration(300).createFor(btnSendVoiceNotes)
                    .start()
            Flubber.with().animation(Flubber.AnimationPreset.SCALE_Y)
                    .scaleY(fDefaultButtonY)
                    .interpolator(Flubber.Curve.BZR_SPRING)
                    .duration(300).createFor(btnSendVoiceNotes)
                    .start()
        }

        override fun doInBackground(vararg voids: Void): Boolean? {
            return try {
                // Stopping needs both a recorder and a started recording; otherwise any recorder
                // is released without stopping and the result is false.
                if (recorder != null && isRecording) {
                    recorder!!.stop()
                    recorder!!.release()
                    startTime = 0L
                    recorder = null
                    isRecording = false
                    Logging.wtf(TAG, "record stopped")
                    true
                } else {
                    recorder?.release()
                    recorder = null
                    false
                }
            } catch (e: Exception) {
                Logging.e(TAG, "closeRecording: ", e)
                false
            }
        }

        /**
         * A failed stop shows the voice-note error toast, whether the note was being sent or
         * cancelled. A good stop uploads or just hides the loading view.
         */
        override fun onPostExecute(res: Boolean) {
            if (!res) {
                hideLoadingView()
                showToast(getString(R.string.cant_upload_voice_notes))
            } else {
                if (isSend) sendVoiceNotes() else hideLoadingView()
            }
        }
    }






    inner class SaveFile(private val responseBody: ResponseBody, internal val strFileName: String, private val btnDownload: ImageButton,
                         private val btnCancelDownload: ImageButton, private val progressBar: ProgressBar,
                         internal val relDownloadFile: RelativeLayout) : AsyncTask<Void, String, Boolean>() {

        override fun onProgressUpdate(vararg values: String) {
            super.onProgressUpdate(*values)
            // Progress arrives as a string percentage from `publishProgress` and is applied with
            // animation.
            progressBar.setProgress(Integer.parseInt(values[0]), true)
        }

        override fun doInBackground(vararg voids: Void): Boolean {
            if (!FlyAkeedApp.getInstance()!!.chatFilesFolder.exists())
                FlyAkeedApp.getInstance()!!.chatFilesFolder.mkdir()
            val file = File(FlyAkeedApp.getInstance()!!.chatFilesFolder, strFileName)
            // A stale file with the same name is removed first, so a failed download never leaves
            // the old file looking current.
            if (file.exists()) file.delete()
            var outputStream: FileOutputStream? = null
            try {
                val fileReader = ByteArray(8192)

                val fileSize = responseBody.contentLength()
                var fileSizeDownloaded: Long = 0

                val inputStream = responseBody.byteStream()
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream.read(fileReader, 0, fileReader.size)
                    if (read == -1) break

                    fileSizeDownloaded += read.toLong()

                    // Percent is bytes read times 100 divided by the content length. For example,
                    // 4,096 of 16,384 bytes gives 25.
                    publishProgress("${(fileSizeDownloaded * 100 / fileSize).toInt()}")

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
                inputStream.close()
                outputStream.close()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            } finally {
                // The response body and output stream are closed here whether the copy succeeded
                // or failed.
                responseBody.close()
                outputStream?.close()
            }
        }

        override fun onPostExecute(aBoolean: Boolean?) {
            // Success fades the download controls out through `SaveFileAnimatorListener`; failure
            // restores the download button and shows an error. The list is redrawn either way.
            if (aBoolean!!) YoYo.with(Techniques.FadeOut).duration(400).withListener(SaveFileAnimatorListener(this, this@AkeedCareActivity))
                    .playOn(relDownloadFile)
            else {
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), getString(R.string.cant_download_file), Snackbar.LENGTH_SHORT)
                relDownloadFile.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                btnCancelDownload.visibility = View.GONE
                btnDownload.visibility = View.VISIBLE
            }
            adapter?.notifyDataSetChanged()
        }

    }
}
