package com.syribex.flyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.media.MediaRecorder
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.appolica.flubber.Flubber
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.android.synthetic.main.activity_customer_support.*
import okhttp3.ResponseBody

@AndroidEntryPoint
class AkeedCareActivity : AppCompatActivity() {
    private val TAG = AkeedCareActivity::class.java.simpleName

    private var adapter: ChatMessageListAdapter? = null


    private var recorder: MediaRecorder? = null
    private var fileVoice: File? = null
    private var isRecording: Boolean = false
    private var startTime: Long = 0
    private val timerHandler = Handler()
    private val updateTimerThread = UpdateTimerThread()



    private var isAboveKitKat: Boolean = false

    private var fDefaultButtonX: Float = 0.toFloat()
    private var fDefaultButtonY: Float = 0.toFloat()




    /**
     * Only themes other than FLYAKEED are recoloured; PIF also swaps the title and logo.
     */
    private fun setAppTheme() {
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

    /**
     * Any action not listed maps to an empty string.
     */
    private fun getLogAction(action: Int): String {
        return when (action) {
            MotionEvent.ACTION_DOWN -> "ACTION_DOWN"
            MotionEvent.ACTION_UP -> "ACTION_UP"
            MotionEvent.ACTION_MOVE -> "ACTION_MOVE"
            MotionEvent.ACTION_CANCEL -> "ACTION_CANCEL"
            MotionEvent.ACTION_OUTSIDE -> "ACTION_OUTSIDE"
            else -> ""
        }
    }

    /**
     * True on API 19 (KitKat) and above.
     */
    fun isAboveKitKat(): Boolean{
        return android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.KITKAT
    }


    private inner class RecordAudio : AsyncTask<Void, Void, Boolean>() {

        /**
         * MediaRecorder needs the audio source first, then the output format, then the encoder and
         * output file, all before prepare(); do not reorder these calls.
         */
        init {
            // The name carries the current time in milliseconds and no extension, so each
            // recording gets its own file.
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

            // onPreExecute runs after the constructor and before prepare(), so this 16000 Hz rate
            // replaces the 44100 Hz set in init.
            recorder?.setAudioSamplingRate(16000)
            recorder?.setOnErrorListener { mr, what, extra -> Logging.e("RecordAudio", "Error: $what, $extra") }
            recorder?.setOnInfoListener { mr, what, extra -> Logging.e("RecordAudio", "Warning: $what, $extra") }

        }

        override fun doInBackground(vararg voids: Void): Boolean {
            return try {
                recorder?.prepare()
                recorder?.start()
                Logging.wtf(TAG, "record starting")
                // The flag is set only after start() returns, so CloseRecording never calls stop()
                // on a recorder that failed to start.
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
            if (!aBoolean) {
                // With isRecording still false, CloseRecording returns false, which hides the
                // loading view and shows the voice-note error toast.
                val closeRecording = CloseRecording()
                closeRecording.isSendVoiceNotes(false)
                closeRecording.execute()
            } else {
                // The timer measures from when recording actually began, using uptime so clock
                // changes do not affect it.
                startTime = SystemClock.uptimeMillis()
                // A zero delay posts the first timer tick to the next pass of the main looper.
                timerHandler.postDelayed(updateTimerThread, 0)
            }
        }
    }

    inner class CloseRecording : AsyncTask<Void, Void, Boolean>() {
        private var isSend: Boolean = false

        /**
         * Call before execute(), because onPreExecute reads this flag to decide whether to show
         * the loading view.
         */
        fun isSendVoiceNotes(isSendVoice: Boolean) {
            this.isSend = isSendVoice
        }

        override fun onPreExecute() {
            if (isSend) showLoadingView(getString(R.string.sending_voice_notes))
            findViewById<RelativeLayout>(R.id.activity_customer_support).invalidate()
            val animationOut = YoYo.with(Techniques.SlideOutRight).duration(300)
            animationOut.withListener(SlideOutRightListener(this@AkeedCareActivity))
                    .playOn(findViewById<RelativeLayout>(R.id.frmVoiceNotes))
            YoYo.with(Techniques.SlideInLeft).duration(300)
                    .withListener(SlideInLeftListener(this@AkeedCareActivity))
                    .playOn(relMessageInputView)

            // Returns the voice button to the scale stored in fDefaultButtonX and fDefaultButtonY.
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
                // Stopping needs both a recorder and a started recording; otherwise nothing is
                // released and the result is false.
                if (recorder != null && isRecording) {
                    recorder!!.stop()
                    recorder!!.release()
                    // Resetting these lets the next RecordAudio start from a clean state.
                    startTime = 0L
                    recorder = null
                    isRecording = false
                    Logging.wtf(TAG, "record stopped")
                    true
                } else false
            } catch (e: Exception) {
                Logging.e(TAG, "closeRecording: ", e)
                false
            }
        }

        override fun onPostExecute(res: Boolean) {
            if (!res) {
                hideLoadingView()
                showToast(getString(R.string.cant_upload_voice_notes))
            } else {
                // The voice note is sent only when stopping succeeded and the task was created for
                // sending.
                if (isSend) sendVoiceNotes() else hideLoadingView()
            }
        }
    }






    inner class SaveFile(private val responseBody: ResponseBody, internal val strFileName: String, private val btnDownload: ImageButton,
                         private val btnCancelDownload: ImageButton, private val progressBar: ProgressBar,
                         internal val relDownloadFile: RelativeLayout) : AsyncTask<Void, String, Boolean>() {

        override fun onProgressUpdate(vararg values: String) {
            super.onProgressUpdate(*values)
            progressBar.setProgress(Integer.parseInt(values[0]), true)
        }

        override fun doInBackground(vararg voids: Void): Boolean {
            if (!FlyAkeedApp.getInstance()!!.chatFilesFolder.exists())
                FlyAkeedApp.getInstance()!!.chatFilesFolder.mkdir()
            val str = File(FlyAkeedApp.getInstance()!!.chatFilesFolder, strFileName)
            // Any earlier file with the same name is removed, so the download replaces it rather
            // than appending.
            if (str.exists()) str.delete()
            try {
                // The body is copied in 8192-byte chunks, with one progress update per chunk.
                val fileReader = ByteArray(8192)

                val fileSize = responseBody.contentLength()
                var fileSizeDownloaded: Long = 0

                val inputStream = responseBody.byteStream()
                val outputStream = FileOutputStream(str)

                while (true) {
                    val read = inputStream.read(fileReader, 0, fileReader.size)
                    if (read == -1) break

                    fileSizeDownloaded += read.toLong()

                    // Integer percent of bytes so far, e.g. 8192 of 16384 bytes gives 50. A
                    // contentLength of 0 throws ArithmeticException, which the catch turns into a
                    // false result.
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
            }
        }

        override fun onPostExecute(aBoolean: Boolean?) {
            // On success the download row fades out, and the listener gets this task to finish the
            // update.
            if (aBoolean!!) YoYo.with(Techniques.FadeOut).duration(400).withListener(SaveFileOnPostExecuteListener(this, this@AkeedCareActivity))
                    .playOn(relDownloadFile)
            else {
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), getString(R.string.cant_download_file), Snackbar.LENGTH_SHORT)
                relDownloadFile.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                btnCancelDownload.visibility = View.GONE
                btnDownload.visibility = View.VISIBLE
            }
            // The list is refreshed on both success and failure so the row shows its new state.
            adapter?.notifyDataSetChanged()
        }

    }

    companion object {
        fun dp(value: Float): Int {
            // Rounds up with a factor of 1, so 2.3 gives 3 and 4.0 gives 4.
            return Math.ceil((1 * value).toDouble()).toInt()
        }
    }
}
