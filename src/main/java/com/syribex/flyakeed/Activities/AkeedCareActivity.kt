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

@AndroidEntryPoint
class AkeedCareActivity : BaseActivity() {
    private val viewModel by viewModels<AkeedCareViewModel>()
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var toast: Toast? = null
    private var gson: Gson = Gson()
    private var loggedUser: LoginOtpResponse.User? = null

    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var adapter: ChatMessageListAdapter? = null
    private var isScrolling: Boolean = false

    private var nScrollOutItems: Int = 0
    private var nTotalItems: Int = 0
    private var nCurrentItems: Int = 0
    private var nOffset: Int = 0
    private var isLoadingMore: Boolean = false

    private var messageChatForChangeRequest: MessageChat? = null
    private var isGreatRating: Boolean = false
    private var isAverageRating: Boolean = false
    private var isPoorRating: Boolean = false
    private var positionOptionSelected: Int = 0
    private var relRateSelected: RelativeLayout? = null

    var snackBarLoading: TSnackbar? = null
    private var isCsrOnline:Boolean = false
    private var isTicketingFailed:Boolean = false

    private var isAboveKitKat = false

    private val RESULT_LOAD_IMG = 33
    private val CAMERA_REQUEST = 444
    private val PIC_CROP = 555

    private var mFileItemImage: File? = null
    private var mFileItemPdf: File? = null

    private var mUriFile: Uri? = null

    private val REQUEST_FILE_SEND = 66
    private val REQUEST_CHANGE_PAYMENT_METHOD = 777
    private val REQUEST_TO_CHANGE_FLIGHT = 888

    private var strTicketingFailedMessage: String = ""
    private var strBookingID: String = ""

    private var isRecording = false
    private val timerHandler = Handler()
    private var startTime: Long = 0L

    private var recorder: MediaRecorder? = null

    private var fileVoice: File? = null
    private var recordAudio: RecordAudio? = null
    private var mUriVoiceNotesFile: Uri? = null

    private var startedDraggingX = -1f
    private var fDefaultButtonX: Float = 0f
    private var fDefaultButtonY: Float = 0f

    /**
     * Placeholder distance. It is replaced by a measured value when the first drag starts.
     */
    private var fDisCanMove: Float = dp(400f).toFloat()
    private var fDisCanMove_ar: Float = dp(600f).toFloat()

    private var isCancelRecordAnimated = false

    private val TAG = "AkeedCareActivity"
    private val AUTHORITY = "com.syribex.flyakeed.provider"

    private var messageActionChangeRequest: String = ""
    private var messageTokenDataChangeRequest: String = ""
    private var strTimeDuration: String = ""

    private var messageChatArrayList = ArrayList<MessageChat>()
    private var lhmMessageFailed = LinkedHashMap<String, MessageChat>()

    private var hasTodayMessages: Boolean = false

    companion object {
        private const val IMAGE_FILE_PERMISSION_REQUEST = 222
        private const val DOC_FILE_PERMISSION_REQUEST = 333
        private const val AUDIO_REC_PERMISSION_REQUEST = 444

        private const val TODAY_LABEL_ID = "9999"

        /**
         * Rounds up without scaling by screen density, so dp(10f) is 10 and dp(0.2f) is 1.
         */
        fun dp(value: Float): Int {
            return Math.ceil((1 * value).toDouble()).toInt()
        }
    }

    // Marks the chosen option of a chat message as selected once its response arrives
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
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
                        // getInt returns 0 when the key is absent, so a missing index selects the
                        // first event.
                        index = extras.getInt("EVENT_INDEX_SELECTED", 0)
                    }

                    if (!TextUtils.isEmpty(optionResponse) && !TextUtils.isEmpty(messageId) && index != null) {
                        val apiErrorResponse: ApiErrorResponse = gson.fromJson(optionResponse, ApiErrorResponse::class.java)

                        // Takes the first message whose _id matches. Unknown ids are ignored.
                        val messageChat: MessageChat? = messageChatArrayList.firstOrNull { it._id.equals(messageId) }

                        if(messageChat != null){
                            // "1" marks the option as selected. If the server reports an error, it
                            // goes back to "0" and a retry message is shown.
                            if(!apiErrorResponse.error) {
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
                                // Only the row holding this message is redrawn.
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
        override fun run() {
            // Worked example: 75500 ms elapsed gives 75 s, shown as "01:15". Minutes are only
            // zero-padded below 10, so 100 minutes or more shows three digits.
            val timeInMilliseconds: Long = SystemClock.uptimeMillis() - startTime + 0L
            val sec: Int = (timeInMilliseconds / 1000).toInt()
            val mins = sec / 60
            val secs = sec % 60

            val minDisplayed = if (mins < 10) ("0$mins") else mins.toString()
            val secDisplayed = if (secs < 10) ("0$secs") else secs.toString()
            strTimeDuration = "$minDisplayed:$secDisplayed"
            tvwVoiceDuration.text = strTimeDuration

            // Reposts itself with no delay, so the label keeps refreshing until CloseRecording
            // removes this callback.
            timerHandler.postDelayed(this, 0)

        }
    }

    private val onClickSendMessage: View.OnClickListener = View.OnClickListener {
        if(!viewModel.canTheUserSendMessage()){
            return@OnClickListener
        }


        // Trims every character at or below a space, which covers control characters as well as
        // whitespace. The field is cleared before sending.
        val text = txtMessage.text.toString().trim { it <= ' ' }
        txtMessage.setText("")

        sendMessage(text)

    }

    private val onLongClickRecordVoiceNotes = View.OnLongClickListener {
        if(!viewModel.canTheUserSendMessage()){
            return@OnLongClickListener false
        }

        // Recording starts only when the permission is already granted. Otherwise the long press
        // does nothing, and the click handler asks for the permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

            if (toast != null) {
                toast!!.cancel()
            }

            presentAudioRecording()
        }
        // Returns false, so the long press is not reported as consumed.
        false
    }

    private val onClickSendVoiceNotes = View.OnClickListener {
        if(!viewModel.canTheUserSendMessage()){
            return@OnClickListener
        }


        // This only requests the permission. Recording itself is started by a long press.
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
            // -1 means no drag in progress. It is reset on release so the next recording measures
            // its drag afresh.
            startedDraggingX = -1f
            val x = motionEvent.x
            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                // English layouts cancel when the finger is released left of -fDisCanMove. Any
                // other release sends the recording.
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

                // Right-to-left layouts cancel when the finger is released to the right of
                // fDisCanMove_ar.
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
            val x = motionEvent.x
            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                if (x < -fDisCanMove) {

                    // The flag keeps the cancel animation from replaying on every move event while
                    // the finger stays past the threshold.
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

            val layoutParams: RelativeLayout.LayoutParams = relSlideText.layoutParams as RelativeLayout.LayoutParams

            val x1 = ViewProxy.getX(relSlideText)

            if (startedDraggingX != -1f) {

                val dist = x - startedDraggingX
                if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    layoutParams.leftMargin = dp(10f) + dist.toInt()
                } else {
                    layoutParams.rightMargin = dp(10f) - dist.toInt()
                }
                relSlideText.layoutParams = layoutParams


                val alpha: Float = if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    // Worked example with a cancel distance of 126: a drag of -63 gives 1.0, a
                    // drag of -126 gives 0.5, and a drag of -189 gives 0.0. The clamp below keeps
                    // the result within 0..1.
                    dist / fDisCanMove + 1.5f
                } else {
                    // Mirror of the English formula, so dragging right fades the label.
                    1.5f - dist / fDisCanMove_ar
                }


                var alphaAdjusted = alpha
                if (alpha > 1) {
                    alphaAdjusted = 1.0f
                } else if (alpha < 0) {
                    alphaAdjusted = 0.0f
                }

                Logging.e(TAG, "onTouch: alpha: $alphaAdjusted")

                ViewProxy.setAlpha(relSlideText, alphaAdjusted)
            }
            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                // A drag starts only once the finger is within 70 of the label's right edge, and
                // only if no drag is already in progress.
                if (x <= x1 + relSlideText.width + dp(70f) && startedDraggingX == -1f) {
                    startedDraggingX = x
                    // The cancel distance is half the free width beside the label, capped at 200.
                    // Example: container 500, label 200 gives (500 - 200 - 48) / 2 = 126. A
                    // non-positive result also falls back to 200.
                    fDisCanMove = (frmVoiceNotes.measuredWidth - relSlideText.measuredWidth - dp(48f)) / 2f
                    if (fDisCanMove <= 0f) {
                        fDisCanMove = dp(200f).toFloat()
                    } else if (fDisCanMove > dp(200f)) {
                        fDisCanMove = dp(200f).toFloat()
                    }
                }
            } else {
                if (x <= x1 + relSlideText.width + dp(70f) && startedDraggingX == -1f) {
                    startedDraggingX = x
                    fDisCanMove_ar = (frmVoiceNotes.measuredWidth - relSlideText.measuredWidth - dp(48f)) / 2f

                    if (fDisCanMove_ar <= 0f) {
                        fDisCanMove_ar = dp(200f).toFloat()
                    } else if (fDisCanMove_ar > dp(200f)) {
                        fDisCanMove_ar = dp(200f).toFloat()
                    }
                }
            }

            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                // A margin above 10 means the finger moved back past the starting point. The label
                // snaps back to its start, and clearing startedDraggingX lets the next move start
                // a new drag.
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
        // The event is handed to the view's own handling, but true is always returned, so the
        // listener consumes it.
        view.onTouchEvent(motionEvent)
        true
    }

    private inner class RecordAudio : AsyncTask<String, String, String>() {

        private lateinit var permissionToRederror:String
        override fun onPreExecute() {
            super.onPreExecute()
            // Set on the main thread before doInBackground starts.
            isRecording = true
            permissionToRederror = ""
        }

        override fun doInBackground(vararg params: String?): String? {


            try {

                mUriVoiceNotesFile = null

                recorder = MediaRecorder()
                recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                val file = File(this@AkeedCareActivity.filesDir, "Pictures")

                if (!file.exists()) {
                    file.mkdirs()
                }

                // Each note gets its own AUD_<millis>.mp4 under filesDir/Pictures.
                fileVoice = File(file.path + "/AUD_" + System.currentTimeMillis() + ".mp4")

                recorder!!.setOutputFile(fileVoice?.absolutePath)
                // The authority must match the FileProvider declared for the app, or getUriForFile
                // throws. That exception lands in the catch below.
                mUriVoiceNotesFile = FileProvider.getUriForFile(this@AkeedCareActivity, AUTHORITY, fileVoice!!)

                recorder!!.prepare()
                recorder!!.start()

                // Publishes nine amplitude samples straight after start. Each one drives the bar
                // heights in onProgressUpdate.
                for (i in 0..8) {
                    publishProgress(recorder!!.maxAmplitude.toString() + "")
                }


            } catch (e: IllegalStateException) {
                e.printStackTrace()

                permissionToRederror = getString(R.string.unknownError)

            } catch (e: Exception) {
                e.printStackTrace()

                permissionToRederror = getString(R.string.unknownError)

            }
            return null
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)

            var uis: String? = null
            try {
                uis = values[0]
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e(TAG, e.toString())
                Logging.e(TAG, e.toString())
            }

            // Ranges share their end values and `when` takes the first match, so 600 draws 4-high
            // bars and 1000 draws 12-high bars. A null sample gives null here and falls to the
            // else branch, as does anything above 9999.
            when (uis?.toInt()) {
                in -999..600 -> {
                    v1.layoutParams.height = dp(4f)

                    v2.layoutParams.height = dp(4f)

                    v3.layoutParams.height = dp(4f)

                }
                in 600..1000 -> {
                    v1.layoutParams.height = dp(12f)

                    v2.layoutParams.height = dp(12f)

                    v3.layoutParams.height = dp(12f)
                }
                in 1000..9999 -> {
                    v1.layoutParams.height = dp(24f)

                    v2.layoutParams.height = dp(24f)

                    v3.layoutParams.height = dp(24f)
                }
                else -> {
                    v1.layoutParams.height = dp(12f)

                    v2.layoutParams.height = dp(24f)

                    v3.layoutParams.height = dp(12f)
                }

            }
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            if(!TextUtils.isEmpty(permissionToRederror)){
                // On a recording error the recording is closed without sending, since
                // isSendVoiceNotes is never set here, and then the error is shown.
                CloseRecording().execute()
                AlertDialogManager.showAlertDialog(this@AkeedCareActivity, permissionToRederror, false)
            }
        }

    }

    inner class CloseRecording : AsyncTask<Void, String, String>() {

        private lateinit var permissionToRederror: String
        /**
         * Defaults to false, so a CloseRecording executed without calling isSendVoiceNotes
         * discards the recording.
         */
        private var isSendVoiceNotes = false

        fun isSendVoiceNotes(sendVoiceNotes: Boolean) {
            isSendVoiceNotes = sendVoiceNotes
        }

        override fun onPreExecute() {
            super.onPreExecute()
            permissionToRederror = ""
        }

        override fun doInBackground(vararg params: Void?): String? {

            mLayoutManager?.setScrollEnabled(true)

            isRecording = false
            timerHandler.removeCallbacks(updateTimerThread)
            tvwTicketingLabel.setText(R.string.tap_to_send)
            relRecording.visibility = View.GONE
            llMessageTicketing.visibility = View.VISIBLE

            if (recorder != null) {
                // stop() comes before release(). Nulling the recorder makes a second close skip
                // this block.
                recorder!!.stop()
                recorder!!.release()
                recorder = null
            }

            // Clears the waveform one second after closing.
            Handler()
                .postDelayed({
                    audioGraph.clear()
                },1000)

            if (isSendVoiceNotes) {

                // Sending is posted after the recorder has been stopped and released, so the file
                // is complete when it is sent.
                Handler()
                    .postDelayed({
                        sendMessageVoiceNotes()
                                     },100)

            }

            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

            if(!TextUtils.isEmpty(permissionToRederror)){
                AlertDialogManager.showAlertDialog(this@AkeedCareActivity, permissionToRederror, false)
            }

        }
    }
}
