package com.syribex.flyakeed.Activities

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.ui.search_flight.SearchFlightActivity
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone

/**
 * Support screen for the support chat: dials the call centre, collects a one-to-three rating,
 * opens and downloads chat files, and restarts a flight search for a change request.
 */
@AndroidEntryPoint
class AkeedCareActivity : BaseActivity() {
    private var snackBarLoading: TSnackbar? = null
    private val REQUEST_TO_CHANGE_FLIGHT: Int

    //rating emojis
    private var isPoorRating: Boolean = false
    private var isAverageRating: Boolean = false
    private var isGreatRating: Boolean = false
    private var relRateSelected: RelativeLayout? = null
    private val TAG = javaClass.simpleName

    private fun sendMessageIntent() {
        // ACTION_DIAL only fills in the dialer and lets the user press call, so no call permission
        // is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        val ctx: Context = this
        var SMS_NUMBER = ""
        if (PreferencesUtil.getInstance(ctx).settings != null) {
            // The settings number is only the base choice; a logged-in user's own call-centre
            // number below overrides it.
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

        // When neither source gives a number, the built-in string resource is used, so the dialer
        // never opens with a bare "tel:".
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
            // With no window the dialog keeps its default background instead of crashing.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // At most one of the three rating flags is true, and relRateSelected points at the emoji
        // last chosen. Each handler greys the previous emoji and clears its flag before turning
        // its own on.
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
                // Only one flag can be set, so the order of checks does not change the result: 1
                // poor, 2 average, 3 great.
                val _intRating: Int = if (isAverageRating) {
                    2 //average
                } else if (isPoorRating) {
                    1 //poor
                } else {
                    3 //great
                }
                // The rating travels to the caller as an Int in the button's tag.
                view.tag = _intRating
                alertDialog.dismiss()
                onClickSubmit.onClick(view)
            }
        }

        // Great is preselected so Submit works without any tap. The flags are activity fields, so
        // they keep their values between showings.
        _relGreat.callOnClick()
        alertDialog.show()
    }

    fun displayPermissionDeniedMessageDialog(strPermission: String) {
        val ctx: Context = this
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.dialog_alert_layout, null)

        val txtTitleAlert = view.findViewById(R.id.txtTitleAlert) as TextView
        val txtMessageAlert = view.findViewById(R.id.txtMessageAlert) as TextView
        val btnNegative = view.findViewById(R.id.btnNegative) as Button
        val btnPositive = view.findViewById(R.id.btnPositive) as Button

        txtTitleAlert.text = getString(R.string.permission_denied)
        // A permission not listed here leaves the message text from the layout.
        when (strPermission) {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> txtMessageAlert.text = getString(R.string.deny_storage_permission_msg)
            Manifest.permission.CAMERA -> txtMessageAlert.text = getString(R.string.deny_camera_permission_msg)
            Manifest.permission.RECORD_AUDIO -> txtMessageAlert.text = getString(R.string.deny_audio_permission_msg)
        }

        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(ctx)
        builder.setView(view)
        builder.setCancelable(true)
        // The dialog has to exist before the listeners below, because they dismiss it.
        val dialog = builder.show()
        btnNegative.setOnClickListener {
            dialog.dismiss()
            FlyAkeedApp.Companion.getInstance()!!.goToAppSettings()
        }

        btnPositive.setOnClickListener { dialog.dismiss() }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The snackbar is kept so hideLoadingView can dismiss this same one.
        snackBarLoading = FlyAkeedApp.Companion.getInstance()!!.showLoadingView(
                strLoadingMessage,
                this@AkeedCareActivity.findViewById(R.id.lnrMessages) as View,
                this@AkeedCareActivity, this@AkeedCareActivity.findViewById(R.id.lnrMessages) as ViewGroup)
    }

    fun hideLoadingView() {
        FlyAkeedApp.Companion.getInstance()!!.hideLoadingView(snackBarLoading, this@AkeedCareActivity.findViewById(R.id.lnrMessages) as ViewGroup)
    }

    private val timeStamp: String
        get() {
            val date = Date()
            date.time = System.currentTimeMillis()
            // Locale.ENGLISH keeps ASCII digits on any device locale. The zone offset is 0, so the
            // literal 'Z' is correct. For example, epoch 0 gives "1970-01-01T00:00:00.000Z".
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            sdf.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
            return sdf.format(date)
        }

    private fun downloadFile(strFileUrl: String, strFileName: String, relDownloadFile: RelativeLayout, progressDownloadFile: ProgressBar, btnDownloadFile: ImageButton, btnCancelDownload: ImageButton, progressFetchFile: ProgressBar) {
        // The download runs asynchronously. The callback gets the row's views so it can update
        // progress and buttons when the response arrives.
        FlyAkeedApp.Companion.getInstance()!!.api.downloadImage(strFileUrl).enqueue(DownloadFileCallback(progressFetchFile, btnCancelDownload, progressDownloadFile, this@AkeedCareActivity, strFileName, btnDownloadFile, relDownloadFile))
    }

    internal fun openFileDialog(fFileChat: File) {
        if (fFileChat.exists()) {
            if (isAboveKitKat) {
                // This authority string has to match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                        this, "com.syribex.flyakeed.provider", fFileChat)
                // the mime type lets Android pick an app that can open the file
                val mime = contentResolver.getType(uri)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(uri, mime)
                // The grant flags let the receiving app use the content URI without any storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            }
        } else {
            SystemLib.showSnackBarError(this@AkeedCareActivity.findViewById<View>(R.id.lnrMessages) as LinearLayout, getString(R.string.file_not_exist), TSnackbar.LENGTH_SHORT)
        }
    }

    private fun goToSearchFlightAgain(extraData: MessageChat.ExtraData) {
        val ctx: Context = this

        var fromTitle: String? = ""
        // Airport codes are matched against the loaded routes to get city names. A code that is
        // not found, or a route with no address, gives an empty title.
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
        intent.putExtra("CHANGE_REQ_FLIGHTTYPE", extraData.isRoundTrip)
        intent.putExtra("CHANGE_REQ_FROM", extraData.from)
        intent.putExtra("CHANGE_REQ_TO", extraData.to)
        intent.putExtra("CHANGE_REQ_FROM_CITY", fromTitle)
        intent.putExtra("CHANGE_REQ_TO_CITY", toTitle)
        intent.putExtra("CHANGE_REQ_ADULT", extraData.adults)
        intent.putExtra("CHANGE_REQ_CHILD", extraData.children)
        intent.putExtra("CHANGE_REQ_INFANTS", extraData.infants)
        intent.putExtra("CHANGE_REQ_DEPDATE", extraData.date)
        // The return date extra is only added when there is one, so for a one-way trip the
        // receiver finds no extra at all.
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

        // The result comes back to this activity with REQUEST_TO_CHANGE_FLIGHT as the request
        // code.
        startActivityForResult(intent, REQUEST_TO_CHANGE_FLIGHT)
    }
}
