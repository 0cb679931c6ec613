package com.syribex.flyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.RemoteInput
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.AlertDialogItem
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.checkMediaPermissionRequest
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class AkeedCareActivity : Hilt_AkeedCareActivity() {
    private var fileVoice: File? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    private var mFileItemImage: File? = null
    private val TAG = AkeedCareActivity::class.java.simpleName
    private val RESULT_LOAD_IMG = 1
    private val CAMERA_REQUEST = 2
    private val REQUEST_FILE_SEND = 3
    private var isLoadingMore = false
    private var mUriFile: Uri? = null
    private var mUriVoiceNotesFile: Uri? = null
    private var toast: Toast? = null
    private var loggedUser: LoginOtpResponse.User? = null

    private fun initObservers() {
        viewModel.canSendMessage.observe(this) {
            // Only a false value acts here: the socket is told chat is disabled and the agent
            // shows as offline. A true value changes nothing.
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
        if (!checkMediaPermissionRequest(this, DOC_FILE_PERMISSION_REQUEST))
            return

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val chooserIntent = Intent.createChooser(intent, "Send to AkeedCare")
        startActivityForResult(chooserIntent, REQUEST_FILE_SEND)
    }

    private fun loadMoreMessages() {
        // Skipped while isLoadingMore is set, so repeated calls don't start overlapping loads.
        if (!isLoadingMore) {
            SystemLib.showSnackBarSuccess(findViewById<RelativeLayout>(R.id.relMessages), resources.getString(R.string.loading_messages_pls_wait), Snackbar.LENGTH_SHORT)
            loadMessages(true)
        }
    }

    private fun animateCloseRecording(isCancellingRecord: Boolean) {
        val finalRotation = 0.0f
        val animationSet = AnimationSet(true).apply {
            interpolator = DecelerateInterpolator()
            fillAfter = true
            isFillEnabled = true
        }
        // When cancelling, the button turns from 0° to -180°; otherwise it turns from -180° back
        // to 0°. With fillAfter set on both the set and the rotation, the view keeps the end angle
        // after the 400 ms animation.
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
        // A single Toast is reused so that quick calls replace the text instead of queueing
        // several toasts.
        if (toast == null) {
            toast = Toast.makeText(this, strValue, Toast.LENGTH_LONG).apply {
                // view can be null, in which case the custom background is simply not applied.
                view?.setBackgroundResource(R.drawable.button_primary_toast)
            }
        } else {
            toast!!.setText(strValue)
        }
        toast?.show()
    }

    override fun finish() {
        super.finish()
        // The exit transition is set right after super.finish() so the screen slides down as it
        // closes.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    private fun getMessageTextFromQuickReply(intent: Intent): CharSequence? {
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        // Returns null when the intent carries no RemoteInput results or no quick-reply text.
        return remoteInput?.getCharSequence(AkeedCareSocket.KEY_QUICK_REPLY)
    }

    private fun sendVoiceNotes() {
        // Uploads only when the recorded file is on disk. Otherwise it shows an error and sends
        // nothing.
        if (!fileVoice!!.exists()) {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), getString(R.string.voice_notes_file_doesnt_exist), Snackbar.LENGTH_SHORT)
            return
        }
        if (mUriVoiceNotesFile == null) {
            // The content URI is built once and then reused. The authority string must match the
            // FileProvider declared for the app, or getUriForFile throws.
            mUriVoiceNotesFile = FileProvider.getUriForFile(this, "com.syribex.flyakeed.provider", fileVoice!!)
        }
        val mediaType = "audio/m4a".toMediaTypeOrNull()
        val requestFile: RequestBody = fileVoice!!.asRequestBody(mediaType)
        val fileUpload: MultipartBody.Part = MultipartBody.Part.createFormData("attachment", fileVoice?.name, requestFile)
        val bodyMessage = RequestBody.create(MultipartBody.FORM, "See file attached.")
        var baseUrl = ApiLibrary.baseUrlSockets + "api/"
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            baseUrl = ApiLibrary.baseUrlSockets + "api/"
        }
        // Logged-in users upload with their own token; otherwise the stored guest token is used.
        val userToken: String = if (PreferencesUtil.getInstance(this).isUserLogged)
            loggedUser!!.token
        else
            PreferencesUtil.getInstance(this).guestToken
        val call: Call<MessageChat>? = FlyAkeedApp.getInstance()?.requestNewApiBaseUrl(baseUrl)?.uploadImageAttachment(userToken, bodyMessage, fileUpload)
        call?.enqueue(object : Callback<MessageChat?> {
            override fun onResponse(call: Call<MessageChat?>, response: Response<MessageChat?>) {
                if (!response.isSuccessful) {
                    // Reading or parsing the error body can throw. In that case the generic
                    // unstable-connection message is shown instead.
                    try {
                        val errorBody = response.errorBody()
                        val errorGeneratedMessage = SystemLib.generateErrorMessage(errorBody?.string(), resources.getString(R.string.cant_upload_photo), resources.getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), errorGeneratedMessage, Snackbar.LENGTH_LONG)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }
                // The loading view is hidden after every response, successful or not. onFailure
                // hides it too.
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
        super.onNewIntent(intent)
        resetBadge()
    }

    override fun onStart() {
        super.onStart()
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
        // inAkeedCare is true only between onResume and onPause.
        FlyAkeedApp.getInstance()!!.akeedCareSocket.inAkeedCare = true
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.chat_support.name, null)

        resetBadge()
    }

    override fun onPause() {
        super.onPause()
        FlyAkeedApp.getInstance()!!.akeedCareSocket.inAkeedCare = false
    }

    override fun onDestroy() {
        super.onDestroy()
        Logging.e(TAG, "onDestroy")
        // The receiver is unregistered only if one was assigned.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
        // Unregistering runs only when this activity is registered with EventBus.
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
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView = super.getView(position, convertView, parent)
                val textView = itemView.findViewById<TextView>(android.R.id.text1)
                // The option's icon is drawn at its intrinsic size to the left of the text.
                textView.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0)
                return itemView
            }
        }
        AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("")
                .setAdapter(adapter) { dialog, which ->
                    dialog.dismiss()
                    // The index follows the order of items: 0 is browse image, 1 is take photo.
                    when (which) {
                        // Browsing opens the picker only when the permission check passes.
                        // Otherwise nothing is launched on this tap.
                        0 -> if (checkMediaPermissionRequest(this, IMAGE_FILE_PERMISSION_REQUEST))
                            goToImageSelection()
                        1 -> {
                            // The file name is today's date and time strings joined with no
                            // separator, plus ".png". Two captures that produce the same strings
                            // would map to the same file.
                            mFileItemImage = File(FlyAkeedApp.getInstance()!!.imageFolder.path + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png")
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // The camera writes the photo to this URI instead of returning it, so
                            // the URI and file are kept in fields for the CAMERA_REQUEST result.
                            mUriFile = FileProvider.getUriForFile(this, "com.syribex.flyakeed.provider", mFileItemImage!!)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriFile)
                            startActivityForResult(intent, CAMERA_REQUEST)
                        }
                    }
                }.create().show()
    }

    private fun goToImageSelection() {
        try {
            // If no app handles ACTION_PICK, the exception is caught and an error snackbar is
            // shown.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMG)
        } catch (e: Exception) {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages), getString(R.string.image_selection_error_message), Snackbar.LENGTH_SHORT)
        }

    }

    companion object {
        /**
         * These request codes differ from 1–3 above, so permission results and activity results
         * can't be confused.
         */
        private val DOC_FILE_PERMISSION_REQUEST = 10
        private val IMAGE_FILE_PERMISSION_REQUEST = 11

        fun dp(value: Float): Int {
            // Rounds up to a whole Int with no density scaling. For example, dp(2.3f) is 3 and
            // dp(-1.5f) is -1.
            return Math.ceil((1 * value).toDouble()).toInt()
        }
    }
}
