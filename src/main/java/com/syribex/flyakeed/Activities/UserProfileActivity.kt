/*
 * Shows the signed-in user's profile screen (name, contact, booking points, wallet amount, round
 * photo and cards that open other screens), or a logged-out panel when nobody is logged in.
 * setUserDetails draws everything from the user and settings kept in PreferencesUtil. It runs on
 * every onStart, and again after getUserProfile fetches, stores and re-reads a fresh profile; that
 * fetch is started from onCreate and by the profile-updated broadcast. A photo change runs from
 * the chooser dialog to the gallery (after the media permission) or the camera, then through
 * onActivityResult to the cropper, uploadProfilePicture and a Picasso load into targetChange,
 * which hides the spinner. mFileItemImage and mUriImage carry the image between launching an
 * activity and reading its result, and isChangeProfilePic ties the upload to its success message.
 */
package com.syribex.flyakeed.Activities

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.ApiModels.ChangeProfilePicResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.AlertDialogItem
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.checkMediaPermissionRequest
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import kotlinx.android.synthetic.main.activity_user_profile.*
import kotlinx.android.synthetic.main.activity_user_profile.card_account as cardAccount
import kotlinx.android.synthetic.main.activity_user_profile.card_akeed_wallet as cardAkeedWallet
import kotlinx.android.synthetic.main.activity_user_profile.card_coupons as cardCoupons
import kotlinx.android.synthetic.main.activity_user_profile.card_credit_cards as cardCreditCards
import kotlinx.android.synthetic.main.activity_user_profile.card_hawks_vip as cardHawksVip
import kotlinx.android.synthetic.main.activity_user_profile.card_loyalty_points as cardLoyaltyPoints
import kotlinx.android.synthetic.main.activity_user_profile.card_sync_accounts as cardSyncAccounts
import kotlinx.android.synthetic.main.activity_user_profile.card_transactions as cardTransactions
import kotlinx.android.synthetic.main.activity_user_profile.card_user as cardUser
import kotlinx.android.synthetic.main.activity_user_profile.rel_logged_out as relLoggedOut
import kotlinx.android.synthetic.main.activity_user_profile.svw_user as svwUser
import kotlinx.android.synthetic.main.activity_user_profile.view_background_color as viewBackgroundColor

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserProfileActivity : MyMainCompatActivity() {
    /**
     * Used as the log tag and passed to the SystemLib error-message helpers so their output can be
     * traced to this screen.
     */
    val TAG = "UserProfileActivity"
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Reloaded from PreferencesUtil on each logged-in setUserDetails call. getUserProfile's
     * success callback writes the new profile into it and reads it with !!, so it must already be
     * set by then.
     */
    var loggedUser: LoginOtpResponse.User? = null
    /**
     * Request codes passed to startActivityForResult. onActivityResult tells results apart only by
     * these values, so they must stay distinct from each other and from
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private val RESULT_LOAD_IMG = 33
    private val CAMERA_REQUEST = 444
    /**
     * The image being worked on. It is first the camera's output file, then the picked gallery
     * file, then the cropped file. uploadProfilePicture reads it with !!.
     */
    private var mFileItemImage: File? = null
    /**
     * Content URI for the camera file. It is given to the camera as EXTRA_OUTPUT and to the
     * cropper once the photo exists.
     */
    private var mUriImage: Uri? = null
    private val PIC_CROP = 555
    /**
     * Request code for the media permission. onRequestPermissionsResult acts only on this code.
     */
    private val MY_PERMISSIONS_REQUEST =
        222
    /**
     * Chooser rows. The dialog's `which` index maps straight to these slots (0 browse, 1 camera),
     * so their order must match the when branches in performUpdateProfilePic.
     */
    val items = arrayOfNulls<AlertDialogItem>(2)
    /**
     * Set just before an upload starts. targetChange shows the success message and hides the
     * spinner only while this is true, then clears it, so ordinary photo loads stay silent.
     */
    var isChangeProfilePic = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)

        // This must run before setAppTheme, which reads supportActionBar with !!.
        setSupportActionBar(toolbarUserProfile)

        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The receiver is not exported, so only this app can trigger a refresh. onDestroy
        // unregisters the same instance.
        ContextCompat.registerReceiver(this,
            broadcastReceiver,
            IntentFilter(getString(R.string.RECEIVER_PROFILE_UPDATED)),
            ContextCompat.RECEIVER_NOT_EXPORTED)

        // The slots are filled here, before any dialog adapter reads them with items[position]!!.
        items[0] = AlertDialogItem(getString(R.string.browse_image), R.drawable.ic_image_accent)
        items[1] = AlertDialogItem(getString(R.string.take_photo), R.drawable.ic_camera_accent)

        // The slide direction is mirrored for non-English layouts. finish() plays the reverse pair
        // so the exit mirrors the entrance.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // Shared-element names come from the caller's extras. A missing key yields "". The contact
        // name is set only when non-empty, but the full-name one is always set.
        intent.extras?.let {
            val transitionUserName = it.getString("TRANSITION_USER_NAME", "")
            val transitionUserContact = it.getString("TRANSITION_USER_CONTACT", "")
            if (!TextUtils.isEmpty(transitionUserContact)){
                tvwUserContact.transitionName = transitionUserContact
            }
            tvwUserFullName.transitionName = transitionUserName
        }
        btnBack.setOnClickListener { onBackPressed() }
        cardLoyaltyPoints.setOnClickListener {
            startActivity(Intent(this, AkeedMilesActivity::class.java))
        }
        // The card is made visible only for members, in setUserDetails, so the Hawks screen is
        // always opened with IS_MEMBER true.
        cardHawksVip.setOnClickListener {
            val intent = Intent(this, AkeedHawksActivity::class.java)
            intent.putExtra("IS_MEMBER", true)
            startActivity(intent)
        }
        cardCoupons.setOnClickListener {
            startActivity(Intent(this, CouponsActivity::class.java))
        }
        cardAkeedWallet.setOnClickListener {
            startActivity(Intent(this, AkeedWalletActivity::class.java))
        }

        fabUpdateUserImage.setOnClickListener {
            performUpdateProfilePic()
        }

        // Only logged-in users trigger a network refresh. Others see the logged-out panel drawn by
        // onStart.
        if (PreferencesUtil.getInstance(this).isUserLogged) {
            this.checkInternet()
        }

    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning from a child screen redraws from whatever is currently
        // saved in preferences.
        setUserDetails()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name to analytics on each resume, not only on creation.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_profile.name, null)
    }

    override fun onDestroy() {
        // Cancels any photo load still aimed at target before the activity goes away. The receiver
        // is nullable, so let skips unregistering when it is null.
        Picasso.get().cancelRequest(target)
        super.onDestroy()
        broadcastReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Refreshes the profile only when an active network reports available or connecting. With no
     * network nothing is requested and the screen keeps the saved data.
     */
    private fun checkInternet() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = connectivityManager.activeNetworkInfo
        if (net != null && (net.isAvailable || net.isConnectedOrConnecting)) {
            if (PreferencesUtil.getInstance(this).isUserLogged) {
                getUserProfile()
            }
        }
    }

    /**
     * Re-sets the click listeners on every call, which replaces the old ones. It then draws either
     * the profile or the logged-out panel from PreferencesUtil.
     */
    private fun setUserDetails() {
        cardSyncAccounts.setOnClickListener{
                startActivity(Intent(this, LinkAccountActivity::class.java))
        }

        cardCreditCards.setOnClickListener {
            var intent = Intent(this, CreditCardActivity::class.java)
            intent.putExtra("IS_IN_PROFILE", true)
            startActivity(intent)
        }
        cardAccount.setOnClickListener {
            startActivity(Intent(this, UserAccountActivity::class.java))
        }
        cardTransactions.setOnClickListener {
            startActivity(Intent(this, TransactionsActivity::class.java))
        }
        val settingsResponse = PreferencesUtil.getInstance(this).settings
        if (PreferencesUtil.getInstance(this).isUserLogged) {
            svwUser.visibility = View.VISIBLE
            relLoggedOut.visibility = View.GONE
            loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()

            // With no stored settings, the Hawks, points and wallet cards keep their layout
            // visibility.
            if (settingsResponse != null) {
                // The Hawks card and badge are shown only when the feature is on, membership is
                // non-null and is_membership equals 1. Nothing here hides them again, so once
                // shown they stay visible for later calls in this activity.
                if (settingsResponse.data.isEnableHawk)
                {
                    if (loggedUser?.userProfile?.data?.membership != null)
                    {
                        if (loggedUser?.userProfile?.data?.is_membership == 1)
                        {
                            cardHawksVip.visibility = View.VISIBLE
                            imgHawksMember.visibility = View.VISIBLE
                        }

                    }

                }

                // Points and wallet cards are only ever hidden here, never re-shown.
                if (!settingsResponse.data.isEnablePoints) {
                    cardLoyaltyPoints.visibility = View.GONE
                }

                if (!settingsResponse.data.isEnableWallet) {
                    cardAkeedWallet.visibility = View.GONE
                }
            }
            // The trim drops spaces and control characters at both ends, so "  Name  " becomes
            // "Name" and "   " becomes "".
            val fullName = loggedUser?.userProfile?.data?.fullName?.trim { it <= ' ' }
            // A null or empty email shows the prompt. Otherwise the prompt is hidden.
            if (loggedUser?.userProfile?.data?.primary_email == null) {
                tvwPleaseAddEmail.visibility = View.VISIBLE
            } else {
                if (loggedUser?.userProfile?.data?.primary_email == "") {
                    tvwPleaseAddEmail.visibility = View.VISIBLE
                } else {
                    tvwPleaseAddEmail.visibility = View.GONE
                }
            }
            // Only an exact "" shows the add-name prompt. A null name, for example when the
            // profile has no data, is set as the text directly.
            tvwUserFullName.text =
                if (fullName == "") getString(R.string.please_add_full_name) else fullName
            tvwUserContact.text = loggedUser?.userProfile?.data?.contact

            // point stays "" unless wallet_point and total are both non-null and wallet_point is
            // above zero. For example, wallet_point 0 leaves the label empty. total is checked for
            // null but its value is not used.
            var point = ""
            if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null) {
                if (loggedUser?.userProfile?.data?.subscription?.total != null) {
                    val punkt = loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toDouble()
                    if(punkt > 0) {
                        point = getString(R.string.booking_points_value2, punkt.toPriceFormat())
                    }
                }
            }
            tvwBookingPoints.text = (point)

            // Shows the wallet total followed by the localized currency label.
            tvwWalletAmount.text =
                "${loggedUser?.userProfile?.data?.wallets?.walletTotal} ${getString(R.string.sar)}"
            // Loads the photo only when a URL is present: 150x150, centre-cropped, into target,
            // which turns it into a circle.
            if (!TextUtils.isEmpty(loggedUser?.userProfile?.data?.image_url)) {
                Picasso.get().load(loggedUser?.userProfile?.data?.image_url)
                    .placeholder(R.drawable.ic_profile_empty)
                    .noFade()
                    .resize(150, 150)
                    .centerCrop()
                    .into(target)
            }
        } else {
            svwUser.visibility = View.GONE
            relLoggedOut.visibility = View.VISIBLE
        }
    }

    /**
     * Opens a titleless, cancelable chooser whose rows show an icon beside their text. Picking a
     * row starts the gallery or camera flow.
     */
    private fun performUpdateProfilePic() {
        val adapter = object : ArrayAdapter<AlertDialogItem>(
            this,
            android.R.layout.select_dialog_item,
            android.R.id.text1,
            items) {
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Use super class to create the View
                val v = super.getView(position, convertView, parent)
                // The view comes from android.R.layout.select_dialog_item, whose text1 view is a
                // TextView, so the cast relies on that layout.
                val tv = v.findViewById<View>(android.R.id.text1) as TextView

                //Put the text and the image on the TextView
                tv.text = items[position]?.itemName
                tv.setCompoundDrawablesWithIntrinsicBounds(items[position]!!.drawableId,
                    0,
                    0,
                    0)

                //Add margin between image and text (support various screen densities)
                val dp5: Int = (5 * resources.displayMetrics.density + 0.5f).toInt()
                tv.compoundDrawablePadding = dp5
                return v
            }
        }
        AlertDialog.Builder(this)
            .setCancelable(true)
            .setTitle("")
            .setAdapter(adapter) { dialog, which ->
                dialog.dismiss()
                when (which) {
                    0 -> {
                        // The gallery opens at once only when the check returns true. Otherwise
                        // onRequestPermissionsResult opens it later, if a grant comes back under
                        // MY_PERMISSIONS_REQUEST.
                        if (checkMediaPermissionRequest(this,
                                MY_PERMISSIONS_REQUEST
                            )
                        ) goToGallery()
                    }
                    1 -> {
                        // The file name is the app image folder plus today's date and time strings
                        // joined without separators, plus ".png".
                        val pathImageName = FlyAkeedApp.getInstance()!!.getImageFolder().path +
                                File.separator +
                                SystemLib.getDateToday("") +
                                SystemLib.getTimeToday("") + ".png"
                        mFileItemImage = File(pathImageName)
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // FileProvider needs this authority to match a provider declared in the
                        // app manifest. Otherwise getUriForFile throws.
                        mUriImage = FileProvider.getUriForFile(this,
                            "com.syribex.flyakeed.provider",
                            mFileItemImage!!)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriImage)
                        // The camera writes the full image to mUriImage. onActivityResult checks
                        // that the file exists instead of reading the returned data.
                        startActivityForResult(intent, CAMERA_REQUEST)
                    }
                }
            }.create().show()
    }

    private fun goToGallery() {
        // ACTION_PICK on external images returns a content URI, which onActivityResult turns into
        // a file path.
        startActivityForResult(Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            RESULT_LOAD_IMG)
    }

    /**
     * Dispatches on request code. Camera and gallery results need RESULT_OK. Crop and PIC_CROP
     * results are handled whatever their result code. Anything else goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST) {
            // The cropper starts only if the camera actually wrote the file. Otherwise the file
            // path is shown in an error snackbar.
            if (mFileItemImage?.exists() == true) {
                CropImage.activity(mUriImage)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this)
            } else {
                SystemLib.showSnackBarError(activity_user_profile,
                    mFileItemImage?.path + " not exists.",
                    BaseTransientBottomBar.LENGTH_LONG)
            }
        } else if (resultCode == RESULT_OK && requestCode == RESULT_LOAD_IMG && data != null) {
            val selectedImage = data.data
            // Reads the DATA column to get a real file path. A null cursor or a missing value
            // leaves picturePath null, which leads to the try-again message below.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(selectedImage!!, filePathColumn, null, null, null)
            cursor?.moveToFirst()
            val columnIndex = cursor?.getColumnIndex(filePathColumn[0])
            val picturePath = cursor?.getString(columnIndex!!)
            cursor?.close()

            if (!TextUtils.isEmpty(picturePath)) {
                mFileItemImage = File(picturePath)
                if (mFileItemImage!!.exists()) {
                    // A picked image is handed to the cropper as a file URI, not as the original
                    // content URI.
                    CropImage.activity(Uri.fromFile(mFileItemImage))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this)
                } else {
                    SystemLib.showSnackBarError(activity_user_profile,
                        getString(R.string.img_not_exist),
                        BaseTransientBottomBar.LENGTH_SHORT)
                }
            } else {
                SystemLib.showSnackBarError(activity_user_profile,
                    getString(R.string.please_try_again),
                    BaseTransientBottomBar.LENGTH_SHORT)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // After a successful crop, mFileItemImage points to the cropped output before
            // uploading. An error shows the library's message. Any other result, such as a cancel,
            // does nothing.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                mFileItemImage = File(result.uri.path)
                uploadProfilePicture()
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                SystemLib.showSnackBarError(activity_user_profile,
                    error.localizedMessage,
                    BaseTransientBottomBar.LENGTH_SHORT)
            }
        } else if (requestCode == PIC_CROP) {
            // Takes the "data" bitmap from the extras and saves it into mFileItemImage before
            // uploading. uploadProfilePicture also runs in the catch path, with whatever
            // mFileItemImage holds, and then the crop message is shown.
            if (data != null) {
                var thePic: Bitmap? = null
                val extras = data.extras
                try {
                    if (extras != null) {
                        thePic = extras.getParcelable("data")
                    }
                    SystemLib.saveBitmap(thePic, this, mFileItemImage)
                    uploadProfilePicture()
                } catch (e: Exception) {
                    uploadProfilePicture()
                    SystemLib.showSnackBarError(activity_user_profile,
                        getString(R.string.cant_crop_photo),
                        BaseTransientBottomBar.LENGTH_LONG)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Precondition: mFileItemImage is non-null. If the file is missing it shows a message and
     * returns before any network call.
     */
    private fun uploadProfilePicture() {
        if (!mFileItemImage!!.exists()) {
            SystemLib.showSnackBarError(activity_user_profile,
                getString(R.string.img_not_exist),
                BaseTransientBottomBar.LENGTH_SHORT)
            return
        }
        val propertyImage = mFileItemImage!!
        // The file is sent as image/png in a part named "ImageFile", with a separate form field
        // whose value is "image".
        val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(), propertyImage)
        val typePhoto = RequestBody.create(MultipartBody.FORM, "image")
        val imageBody = MultipartBody.Part.createFormData("ImageFile", mFileItemImage?.name,
            requestFile)

        // The spinner and the flag are set before enqueueing, because the callbacks clear them.
        showLoadingProfilePic(true)

        isChangeProfilePic = true
        FlyAkeedApp.getInstance()!!.api.uploadProfilePic(imageBody, typePhoto).enqueue(object :
            Callback<ChangeProfilePicResponse> {
            override fun onResponse(call: Call<ChangeProfilePicResponse>, response: Response<ChangeProfilePicResponse>) {
                try {
                    val profilePicResponse = response.body()
                    if (response.isSuccessful && profilePicResponse != null) {
                        // Both caches are skipped so the new photo is fetched fresh even if the
                        // returned URL is the same as before. targetChange hides the spinner once
                        // the bitmap arrives.
                        Picasso.get().load(profilePicResponse.url)
                            .placeholder(R.drawable.ic_profile_empty)
                            .noFade()
                            .resize(150, 150)
                            .centerCrop()
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(targetChange)
                    } else {
                        try {
                            // Builds a message from the error body, with fallback texts. An
                            // IOException while reading the body shows the unstable-connection
                            // message instead. Either way the spinner is then hidden.
                            val errorback = response.errorBody()
                            val error =
                                SystemLib.generateErrorMessage(errorback?.string(),
                                    getString(R.string.cant_upload_photo),
                                    getString(R.string.unable_to_process_request),
                                    TAG)
                            SystemLib.showSnackBarError(activity_user_profile,
                                error,
                                BaseTransientBottomBar.LENGTH_LONG)

                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(activity_user_profile,
                                getString(R.string.unstable_conn),
                                BaseTransientBottomBar.LENGTH_LONG)
                        }

                        showLoadingProfilePic(false)
                    }
                } catch (e: Exception) {
                    // Any other exception in handling the response is logged and reported as a
                    // failed upload.
                    Logging.e(TAG, "onResponse: ", e)
                    SystemLib.showSnackBarError(activity_user_profile,
                        getString(R.string.cant_upload_photo),
                        BaseTransientBottomBar.LENGTH_SHORT)

                    showLoadingProfilePic(false)
                }
            }

            override fun onFailure(call: Call<ChangeProfilePicResponse>, t: Throwable) {
                // On transport failure, hides the spinner and turns the throwable into a
                // connection-related message.
                showLoadingProfilePic(false)
                val error =
                    SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG)
                SystemLib.showSnackBarError(activity_user_profile,
                    error,
                    BaseTransientBottomBar.LENGTH_LONG)
            }
        })
    }

    private fun showLoadingProfilePic(isShow: Boolean) {
        if (isShow) {
            lotProgress.visibility = View.VISIBLE
        } else {
            lotProgress.visibility = View.GONE
        }
    }

    private fun getUserProfile() {
        // Fetches the profile in the app's default language.
        FlyAkeedApp.getInstance()!!.api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang)
            .enqueue(object : Callback<UserProfile> {
                override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                    val userProfile = response.body()
                    if (response.isSuccessful && userProfile != null) {
                        // Picks as default the first card in cc_list whose credit_cardid equals
                        // default_cc. If none matches or default_cc is null, defaultCreditCard is
                        // left untouched.
                        for (cc: CreditCards in userProfile.data.cc_list) {
                            if (userProfile.data.default_cc != null &&
                                userProfile.data.default_cc == cc.credit_cardid
                            ) {
                                userProfile.data.defaultCreditCard = cc
                                break
                            }
                        }

                        loggedUser?.userProfile = userProfile //fetch the data to logged user
                        // Saves the updated user. setUserDetails then reloads loggedUser from
                        // PreferencesUtil, so what appears on screen depends on what this save
                        // stores.
                        FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)
                    }
                    // Redraws after both success and an unsuccessful response, using whatever is
                    // saved.
                    setUserDetails()
                }

                override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                    val error = SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG)
                    // A failure is only logged, not shown to the user. The screen is redrawn from
                    // the saved data.
                    Logging.e(TAG, "onFailure: $error", t)
                    setUserDetails()
                }
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST -> {
                // Acts only when the first permission is one of the two image-read permissions.
                // Other request codes fall through to super.
                if (permissions.isNotEmpty() && grantResults.isNotEmpty() &&
                    (permissions[0] == READ_EXTERNAL_STORAGE || permissions[0] == READ_MEDIA_IMAGES)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        goToGallery()
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // After a denial, a false result means the system will not ask again, so
                        // the user is shown the way to settings instead.
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            displayPermissionDeniedMessageDialog()
                        }
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Inflates the shared alert layout. The negative button opens app settings and the positive
     * one only closes.
     */
    fun displayPermissionDeniedMessageDialog() {
        val factory = LayoutInflater.from(this)
        val dialogView: View = factory.inflate(R.layout.dialog_alert_layout, null)
        dialogView.let {
            val tvTitle = it.findViewById<View>(R.id.tvwTitle) as TextView
            val tvMessage = it.findViewById<View>(R.id.tvwDialogMessage) as TextView
            val btnNegative = it.findViewById<View>(R.id.btnNegative) as Button
            val btnPositive = it.findViewById<View>(R.id.btnPositive) as Button
            tvTitle.text = getString(R.string.permission_denied)
            tvMessage.text = getString(R.string.deny_storage2_permission_msg)

            btnPositive.text = getString(R.string.close)
            btnNegative.text = getString(R.string.go_to_settings)

            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setView(it)
            dialogBuilder.setCancelable(true)
            val dialog = dialogBuilder.show()

            btnNegative.setOnClickListener {
                // The dialog is dismissed before leaving for the settings screen.
                dialog.dismiss()
                FlyAkeedApp.getInstance()!!.goToAppSettings()
            }

            btnPositive.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Picasso keeps weak references to targets, so holding this one in a field keeps it alive
     * during a load. It draws the bitmap as a circle.
     */
    val target: Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            bitmap?.let {
                val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, it)
                roundedDrawable.isCircular = true
                imgUser.setImageDrawable(roundedDrawable)
            }

            // Every callback, including onPrepareLoad, resumes the postponed enter transition, so
            // the shared-element animation runs whether the load succeeds, fails or is still
            // pending.
            supportStartPostponedEnterTransition()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            supportStartPostponedEnterTransition()
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            supportStartPostponedEnterTransition()
        }

    }
    /**
     * Same rounding as target, and also ends the upload flow when a new bitmap arrives while
     * isChangeProfilePic is set.
     */
    val targetChange: Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            bitmap?.let {
                val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, it)
                roundedDrawable.isCircular = true
                imgUser.setImageDrawable(roundedDrawable)

                if (isChangeProfilePic) {
                    showLoadingProfilePic(false)
                    SystemLib.showSnackBarSuccess(activity_user_profile,
                        getString(R.string.photo_uploaded),
                        BaseTransientBottomBar.LENGTH_SHORT)
                    isChangeProfilePic = false
                }
            }

            supportStartPostponedEnterTransition()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            supportStartPostponedEnterTransition()
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            supportStartPostponedEnterTransition()
        }

    }

    /**
     * Recolours the toolbar, status bar, background and each card (background, icon tint, label
     * and arrow) from the app's colour resources. This happens only for themes other than
     * FLYAKEED, which keeps the layout's own colours.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            // Needs the support action bar set earlier in onCreate, since it is read with !!.
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            viewBackgroundColor.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )
            activity_user_profile.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            cardUser.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgUser.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwUserFullName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwUserContact.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            cardAccount.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgIconAccount.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwAccountLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imageViewRightArrow.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardHawksVip.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgIconHawksVip.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwHawksVipLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imageViewRightArrow3.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardCreditCards.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgIconCc.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwCreditCardsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imageViewRightArrow4.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardCoupons.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgCouponIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwCouponsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imageViewRightArrow5.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardTransactions.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgIconTransact.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwTransactionsLabelLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imageViewRightArrow6.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardSyncAccounts.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgSyncLogo.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwSyncFa.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwSyncSentence.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgArrowEndLinked.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }

    /**
     * Matches the same action string used for its IntentFilter. On a match it refetches the
     * profile without checking the network first.
     */
    var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == getString(R.string.RECEIVER_PROFILE_UPDATED)) {
                getUserProfile()
            }
        }
    }
}
