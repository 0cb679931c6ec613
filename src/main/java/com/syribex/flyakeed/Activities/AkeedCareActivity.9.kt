package com.syribex.flyakeed.Activities

import android.Manifest
import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.provider.DocumentsContract
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import com.appolica.flubber.Flubber
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import me.leolin.shortcutbadger.ShortcutBadger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class AkeedCareActivity : BaseActivity() {
    /**
     * The crop result is matched against this request code.
     */
    private val PIC_CROP = 2

    private lateinit var TAG: String

    private var mFileItemImage: File? = null

    private var mFileItemPdf: File? = null

    private var loggedUser: LoginOtpResponse.User? = null

    private var recorder: MediaRecorder? = null
    private lateinit var onTouchListenerSendVoiceNotes: View.OnTouchListener

    private var recordAudio: RecordAudio? = null

    /**
     * This returns false for a null uri instead of passing it to DocumentsContract.
     */
    private fun isDocumentUri(uri: Uri?): Boolean {
        return uri != null && DocumentsContract.isDocumentUri(this, uri)
    }
    private fun isContentUri(uri: Uri?): Boolean {
        return uri != null && "content".equals(uri!!.scheme, ignoreCase = true)
    }
    private fun isFileUri(uri: Uri?): Boolean {
        return uri != null && "file".equals(uri!!.scheme, ignoreCase = true)
    }
    /**
     * The authority match ignores case. A null or empty authority gives false.
     */
    private fun isExternalStoreDoc(uriAuthority: String?): Boolean {
        return (!TextUtils.isEmpty(uriAuthority)
                && "com.android.externalstorage.documents".equals(uriAuthority, ignoreCase = true))
    }
    private fun isDownloadDoc(uriAuthority: String?): Boolean {
        return (!TextUtils.isEmpty(uriAuthority)
                && "com.android.providers.downloads.documents".equals(uriAuthority, ignoreCase = true))
    }
    private fun isMediaDoc(uriAuthority: String?): Boolean {
        return (!TextUtils.isEmpty(uriAuthority)
                && "com.android.providers.media.documents".equals(uriAuthority, ignoreCase = true))
    }

    override fun onStop() {
        super.onStop()
        // This clears the in-care flag on the shared socket whenever the screen stops being
        // visible.
        if (FlyAkeedApp.getInstance()!!.akeedCareSocket != null) {
            FlyAkeedApp.getInstance()!!.akeedCareSocket.setInAkeedCare(false)
        }
        // A non-null recorder means a recording is still open. Leaving the screen closes it with
        // isSendVoiceNotes(false) rather than leaving the recorder running.
        if (recorder != null) {
            val closeRecording = CloseRecording()
            closeRecording.isSendVoiceNotes(false)
            closeRecording.execute()
        }
    }

    private fun sendImage() {
        // This expects mFileItemImage to be set already. It returns before showLoadingView, so a
        // missing file never leaves the loading view shown.
        if (!mFileItemImage!!.exists()) {
            SystemLib.showSnackBarError(
                findViewById(R.id.lnrMessages),
                getString(R.string.img_not_exist),
                -1
            )
            return
        }

        val progressMessage = getString(R.string.sending_image)
        showLoadingView(progressMessage)

        // The part is always declared as image/png, whatever the file's real format.
        val body = RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        val part = MultipartBody.Part.createFormData("attachment", mFileItemImage!!.name, body)
        // Every upload sends the same fixed description text alongside the attachment.
        val description = RequestBody.create(MultipartBody.FORM, "See file attached.")

        var baseUrl = ApiLibrary.baseUrlSockets + "api/"
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            baseUrl = ApiLibrary.baseUrlSockets + "api/"
        }

        // When the user is logged in, loggedUser must be non-null. Otherwise the guest token from
        // preferences is sent.
        val authToken =
            if (PreferencesUtil.getInstance(this).isUserLogged) loggedUser!!.token else PreferencesUtil.getInstance(
                this
            ).guestToken
        val call =
            FlyAkeedApp.getInstance()?.requestNewApiBaseUrl(baseUrl)?.uploadImageAttachment(authToken, description, part)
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
                            SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), message, 0)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById(R.id.lnrMessages),
                                getString(R.string.unstable_conn),
                                0
                            )
                        }
                    }
                    // This runs for both successful and failed responses. Only failures show a
                    // snackbar.
                    hideLoadingView()
                }

                override fun onFailure(call: Call<MessageChat>, t: Throwable) {
                    t.printStackTrace()
                    val message = SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG
                    )
                    SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), message, 0)
                    hideLoadingView()
                }
            })
        }
    }

    private fun sendFile() {
        if (!mFileItemPdf!!.exists()) {
            SystemLib.showSnackBarError(
                findViewById(R.id.lnrMessages),
                getString(R.string.pdf_not_exist),
                -1
            )
            return
        }

        val progressMessage = getString(R.string.sending_file)
        showLoadingView(progressMessage)

        val name = mFileItemPdf!!.name
        // Falls back to PDF when the content type can't be resolved
        var mime: String = ""
        try {
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws and the PDF fallback is used.
            val uri = FileProvider.getUriForFile(this, "com.syribex.flyakeed.provider", mFileItemPdf!!)
            val resolver: ContentResolver = contentResolver
            // ContentResolver.getType can return null, and then the !! throws. The outer catch
            // turns that, or a file outside the provider's configured paths, into
            // "application/pdf".
            mime = resolver.getType(uri)!!
            // Logging has its own try, so a logging failure cannot reach the outer catch and
            // overwrite a mime type that was already resolved.
            try {
                Logging.wtf(TAG, mime)
            } catch (x: Exception) {
                x.printStackTrace()
            }
        } catch (ex: Exception) {
            mime = "application/pdf"
            ex.printStackTrace()
        }
        // If mime can't be parsed, toMediaTypeOrNull gives null and the body is sent without a
        // content type.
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
                        SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), message, 0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            findViewById(R.id.lnrMessages),
                            getString(R.string.unstable_conn),
                            0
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
                SystemLib.showSnackBarError(findViewById(R.id.lnrMessages), message, 0)
                hideLoadingView()
            }
        })
    }

    /**
     * Helper method to carry out crop operation
     */
    @Throws(ActivityNotFoundException::class)
    private fun performImageCrop(picUri: Uri?) {
        // This asks for a square 1:1 crop scaled to 128x128. With return-data the bitmap comes
        // back in the result intent under request code PIC_CROP. If no app handles the action,
        // startActivityForResult throws ActivityNotFoundException.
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
        SystemLib.clearAkeedCareMenuBadge()
        // A count of 0 removes the launcher icon badge.
        ShortcutBadger.applyCount(this, 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A cancelled request can arrive with empty arrays, and then only super is called. Only
        // the first permission and its first result are checked for each request code.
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
                    // This shows the dialog only when the request was denied and the system will
                    // no longer show a rationale, so a plain denial can still be asked again
                    // later.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                            permissions[0]
                        )
                    ) {
                        displayPermissionDeniedMessageDialog(name)
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The voice-note touch listener is attached only once RECORD_AUDIO is
                        // granted, so the button cannot start recording before that.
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
        // Recording starts only in onAnimationEnd, so nothing is captured during the 300 ms
        // slide-in.
        YoYo.with(Techniques.SlideInLeft).duration(300).withListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The voice-notes frame is made visible at animation start so it is on screen
                // while it slides in. The send button is made INVISIBLE, not GONE, so it keeps its
                // layout space.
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
        // The input row is set to GONE only after its 300 ms slide-out finishes, so the slide-out
        // stays visible.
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
        // X and Y are scaled by two separate animations, both to 2.0 over 300 ms, matching the
        // slide durations.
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

    companion object {
        /**
         * These codes tell the three permission flows apart in onRequestPermissionsResult.
         */
        private val IMAGE_FILE_PERMISSION_REQUEST = 6
        private val AUDIO_REC_PERMISSION_REQUEST = 4
        private val DOC_FILE_PERMISSION_REQUEST = 7
        /**
         * This rounds up with no density factor. For example, dp(2.3f) = 3 and dp(4f) = 4.
         */
        fun dp(value: Float): Int {
            return Math.ceil(1 * value.toDouble()).toInt()
        }
    }
}
