/*
 * Shows one Esal bill payment, passed in as JSON through the intent, and lets the user copy its
 * biller name and invoice number. For wallet top-ups and miles purchases, the user can also cancel
 * the payment. onCreate reads the flags and details from the extras, then initializeUI wires the
 * listeners and calls loadPaymentDetailsEsal to fill the views. A successful cancel marks the
 * local details as cancelled and then triggers the back button. onBackPressed returns the payment
 * id, status and re-serialized details to the caller, or, when opened from the booking summary,
 * sends finish broadcasts to the booking flow screens.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.Date

/**
 * Intent extra key used both to receive the JSON details in onCreate and to return the updated
 * JSON in onBackPressed's result intent.
 */
const val KEY_ESAL_DETAILS = "ESAL_DETAILS"

class EsalPaymentDetailsActivity : MyMainCompatActivity() {

    val TAG = "EsalPaymentActivity"
    val gson = Gson()
    /**
     * When true, back sends no details in the result and instead broadcasts finish signals to the
     * booking screens.
     */
    private var isFromBookingSummary = false
    private var isViewOnlyFromChangeRequest = false
    private var isCancelledPayment = false
    private var dAmount = 0.0
    private var isAkeedHawksMembership = false
    private var isAkeedMilesPurchase = false
    private var isAkeedWalletTopUp = false
    private var isTopUpFirst = false
    private var isChangeRequestPayment = false
    private var bookingResponse: BookingResponse? = null
    private var snackBarLoading: TSnackbar? = null
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Stays null when the extra is missing or empty, and then no view is filled, cancel does
     * nothing and no result extras are added. Its status is changed in place after a cancel so
     * that onBackPressed reports the new value.
     */
    private var esalPaymentDetails: EsalPaymentDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_esal_payment_details)
        // Enter animations are mirrored for non-English layouts, and finish() plays the opposite
        // pair when the screen closes.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        val args = intent.extras
        // Without extras every flag stays false and the details stay null, so only the static
        // texts show.
        if (args != null) {
            isFromBookingSummary = args.getBoolean("IS_FROM_BOOKING_SUMMARY", false)
            isAkeedHawksMembership = args.getBoolean("IS_AKEEDHAWKS", false)
            isAkeedMilesPurchase = args.getBoolean("IS_AKEEDMILES", false)
            isAkeedWalletTopUp = args.getBoolean("IS_AKEEDWALLET", false)
            isChangeRequestPayment = args.getBoolean("IS_CHANGE_REQUEST", false)
            isViewOnlyFromChangeRequest = args.getBoolean("IS_VIEW_ONLY", false)
            // The empty default plus the isEmpty check keeps an empty string from reaching Gson.
            val strEsalDetails = args.getString(KEY_ESAL_DETAILS, "")
            if (!TextUtils.isEmpty(strEsalDetails))
                esalPaymentDetails = gson.fromJson(strEsalDetails, EsalPaymentDetails::class.java)
        }
        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()

        initializeUI()
    }

    private fun initializeUI() {
        // These three fields use fixed LTR direction in English and first-strong RTL detection
        // otherwise.
        if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isEnglish){
            findViewById<TextView>(R.id.tvwBillerName).textDirection = View.TEXT_DIRECTION_LTR
            findViewById<TextView>(R.id.tvwInvoiceNumber).textDirection = View.TEXT_DIRECTION_LTR
            findViewById<TextView>(R.id.tvwPaymentDeadlineEsal).textDirection = View.TEXT_DIRECTION_LTR
        }
        else{
            findViewById<TextView>(R.id.tvwBillerName).textDirection = View.TEXT_DIRECTION_ANY_RTL
            findViewById<TextView>(R.id.tvwInvoiceNumber).textDirection = View.TEXT_DIRECTION_ANY_RTL
            findViewById<TextView>(R.id.tvwPaymentDeadlineEsal).textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        // FROM_HTML_MODE_LEGACY is 0, so OR-ing it with FROM_HTML_MODE_COMPACT still gives compact
        // mode.
        findViewById<TextView>(R.id.tvwInstruction1).text = Html.fromHtml(getString(R.string.esal_instruction_1),Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY)
        // Both the back and done buttons go through onBackPressed, so the result intent is set the
        // same way on either exit.
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btnDoneEsal).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btnCancelEsalPayment).setOnClickListener {
            SystemLib.displayQuestionMessage(this, getString(R.string.cancel_payment), getString(R.string.are_you_sure_cancel_payment), getString(R.string.yes), getString(R.string.no),
                {
                    // Confirming only cancels for wallet top-ups or miles purchases, the same
                    // cases in which loadPaymentDetailsEsal makes the button visible. Answering no
                    // does nothing.
                    if (isAkeedWalletTopUp || isAkeedMilesPurchase) {
                        if (esalPaymentDetails != null) cancelEsalPayment(esalPaymentDetails?.payment_id ?: "")
                    }
                }, {

                }
            )
        }
        findViewById<TextView>(R.id.tvwBillerName).setOnClickListener {
            val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The trim predicate strips spaces and control characters at both ends before copying.
            val clip = ClipData.newPlainText("label", findViewById<TextView>(R.id.tvwBillerName).text.toString().trim { it <= ' ' })
            clipboard.setPrimaryClip(clip)
            SystemLib.showSnackBarSuccess(
                findViewById(R.id.activity_esal_payment_details),
                getString(R.string.biller_name_copied),
                Snackbar.LENGTH_SHORT
            )
        }
        findViewById<TextView>(R.id.tvwInvoiceNumber).setOnClickListener {
            val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", findViewById<TextView>(R.id.tvwInvoiceNumber).text.toString().trim { it <= ' ' })
            clipboard.setPrimaryClip(clip)
            SystemLib.showSnackBarSuccess(
                findViewById(R.id.activity_esal_payment_details),
                getString(R.string.invoice_number_copied),
                Snackbar.LENGTH_SHORT
            )
        }
        loadPaymentDetailsEsal()
    }

    /**
     * Sends payment_id to the cancel endpoint and shows a loading snackbar while waiting. If the
     * app has no api instance, no request is made.
     */
    private fun cancelEsalPayment(paymentId: String){
        showLoadingView(getString(R.string.please_wait))
        val params = HashMap<String, String>()
        params["payment_id"] = paymentId
        val api: FlyAkeedApi? = FlyAkeedApp.getInstance()?.api
        val call = api?.cancelEsalPayment(params.toMutableMap())
        if (call != null) {
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    val bodyCancelPayment = response.body()
                    // Success needs a 2xx code and a non-null body. The status becomes "cancelled"
                    // and the back button is clicked, so the caller receives the new status
                    // through onBackPressed before the loader is hidden below.
                    if (response.isSuccessful && bodyCancelPayment != null) {
                        isCancelledPayment = true
                        esalPaymentDetails?.status = "cancelled"
                        findViewById<ImageButton>(R.id.btnBack).callOnClick()
                    }
                    else {
                        // The error body can be read only once, so it is read here just for
                        // logging. The user sees the same generic message whatever it holds.
                        try {
                            val error = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(error)) Logging.wtf(TAG, error)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        SystemLib.showSnackBarError(
                            findViewById(R.id.activity_esal_payment_details),
                            getString(R.string.cant_cancel_this_purchase),
                            Snackbar.LENGTH_SHORT)
                    }
                    hideLoadingView()
                }

                // Runs on network-level failures, where SystemLib picks between the
                // unstable-connection and cannot-process texts based on the throwable.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoadingView()
                    val strErrMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "WalletTransaction"
                    )
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_esal_payment_details),
                        strErrMessage,
                        BaseTransientBottomBar.LENGTH_LONG
                    )
                }
            })
        }
    }

    /**
     * Fills the views from esalPaymentDetails and does nothing when it is null. The deadline is
     * parsed differently depending on whether the screen was opened view-only from a change
     * request.
     */
    private fun loadPaymentDetailsEsal(){
        if (esalPaymentDetails != null) {
            findViewById<TextView>(R.id.tvwAmount).text = (esalPaymentDetails?.getTotalAmount()?.toPriceFormat() + " " + esalPaymentDetails?.getCurrency(this))
            findViewById<TextView>(R.id.tvwBillerName).text = esalPaymentDetails?.getBillerName()
            findViewById<TextView>(R.id.tvwInvoiceNumber).text = esalPaymentDetails?.bill_id
            findViewById<TextView>(R.id.tvwStatusEsal).text = esalPaymentDetails?.getStatusLabel(this)
            // Gray is used only when the safe call yields null.
            findViewById<TextView>(R.id.tvwStatusEsal).setTextColor(
                esalPaymentDetails?.getStatusColor(this)
                    ?: ContextCompat.getColor(this, R.color.flyakeed_text_gray)
            )
            if (isViewOnlyFromChangeRequest){
                // This pattern needs exactly three fractional-second digits and a literal trailing
                // Z. The GregorianCalendar fixed at zero offset makes the parsed instant UTC.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                sdf.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
                var parsedDate: Date?
                if (!TextUtils.isEmpty(esalPaymentDetails?.bill_expiration)) {
                    try {
                        parsedDate = sdf.parse(esalPaymentDetails?.bill_expiration ?: "")
                        if (parsedDate != null) {
                            // The English format is always set first and is then overwritten with
                            // the Arabic formatter's text when the app language is not English.
                            findViewById<TextView>(R.id.tvwPaymentDeadlineEsal).text = SystemLib.dateFormatterBankTransferExpiry.format(parsedDate)
                            if (!FlyAkeedApp.getInstance()!!.isEnglish)
                                findViewById<TextView>(R.id.tvwPaymentDeadlineEsal).text = SystemLib.dateFormatterBankTransferExpiryAr(parsedDate)
                        }
                    } catch (ex: ParseException) {
                        ex.printStackTrace()
                    }
                }
                // View-only mode relabels the done button as a return to the change-request screen
                // and grays it out.
                findViewById<Button>(R.id.btnDoneEsal).text = getString(R.string.back_to_akeedcare)
                findViewById<Button>(R.id.btnDoneEsal).background = ContextCompat.getDrawable(this, R.drawable.button_gray)
            }
            else{
                var parsedDate: Date?
                if (!TextUtils.isEmpty(esalPaymentDetails?.bill_expiration)) {
                    try {
                        // This sets UTC on the shared SystemLib formatter before every parse,
                        // which also changes the zone for any other code using that formatter.
                        SystemLib.apiDateTimeFormatter_nosec.timeZone = TimeZone.getTimeZone("UTC")
                        parsedDate = SystemLib.apiDateTimeFormatter_nosec.parse(esalPaymentDetails?.bill_expiration ?: "")
                        if (parsedDate != null) {
                            findViewById<TextView>(R.id.tvwPaymentDeadlineEsal).text = SystemLib.dateFormatterBankTransferExpiry.format(parsedDate)
                            if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isEnglish)
                                findViewById<TextView>(R.id.tvwPaymentDeadlineEsal).text = SystemLib.dateFormatterBankTransferExpiryAr(parsedDate)
                        }
                    } catch (ex: ParseException) {
                        ex.printStackTrace()
                    }
                }
            }

            // The cancel button's visibility otherwise comes from the layout, and this is the only
            // place that shows it.
            if (isAkeedWalletTopUp || isAkeedMilesPurchase)
                findViewById<Button>(R.id.btnCancelEsalPayment).visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The payment id, status and JSON are sent back only when details exist and the screen was
        // not opened from the booking summary.
        if (esalPaymentDetails != null && !isFromBookingSummary) {
            intent.putExtra("PAYMENT_ID", esalPaymentDetails?.payment_id)
            intent.putExtra("NEW_STATUS", esalPaymentDetails?.status)
            intent.putExtra(KEY_ESAL_DETAILS, gson.toJson(esalPaymentDetails))
        }
        setResult(Activity.RESULT_OK, intent)
        // setResult(RESULT_OK) without data replaces the earlier intent, so the booking summary
        // caller receives no extras. The four broadcasts are sent before finishing.
        if (isFromBookingSummary) {
            sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM)))
            finishInboundActivity()
            finishOutboundActivity()
            finishSearchRoutes()
            setResult(Activity.RESULT_OK)
            finish()
        } else if (isAkeedHawksMembership) {
            sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_HAWKS)))
            finish()
        } else super.onBackPressed()
    }

    /**
     * Each of these three helpers only sends a broadcast whose action comes from a string
     * resource. They are called only from the booking summary path.
     */
    private fun finishSearchRoutes() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES)))
    }

    private fun finishOutboundActivity() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND)))
    }

    private fun finishInboundActivity() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_INBOUND)))
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The returned snackbar is kept so that hideLoadingView dismisses the same instance.
        // Hiding before any show passes null.
        snackBarLoading =
            FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, findViewById(R.id.activity_esal_payment_details), this, findViewById<LinearLayout>(R.id.activity_esal_payment_details))
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById(R.id.activity_esal_payment_details))
    }

    /**
     * Maps a status case-insensitively to a localized label, so "Active" becomes the success
     * string. Unknown values are returned lowercased rather than in their original casing.
     */
    fun getStatus(mContext: Context, status: String): String{
        var Status: String = status.lowercase(Locale.ENGLISH)
        when(Status){
            "active" -> Status = mContext.getString(R.string.success)
            "processing" -> Status = mContext.getString(R.string.processing)
            "cancelled" -> Status = mContext.getString(R.string.cancelled)
            "declined" -> Status = mContext.getString(R.string.declined)
            "waiting" -> Status = mContext.getString(R.string.pending)
        }
        return Status
    }

    /**
     * Tertiary is the default, so unknown statuses look like processing and waiting. Active gets
     * the accent colour, while cancelled and declined both get dark red.
     */
    fun getStatusColor(mContext: Context, status: String): Int{
        var color = ContextCompat.getColor(mContext, R.color.colorTertiary)
        when(status.lowercase(Locale.ENGLISH)){
            "active" -> color = ContextCompat.getColor(mContext, R.color.colorAccent)
            "processing" -> color = ContextCompat.getColor(mContext, R.color.colorTertiary)
            "cancelled" -> color =  ContextCompat.getColor(mContext, R.color.dark_red)
            "declined" -> color =  ContextCompat.getColor(mContext, R.color.dark_red)
            "waiting" -> color =  ContextCompat.getColor(mContext, R.color.colorTertiary)
        }
        return color
    }

    override fun finish() {
        super.finish()
        // The slide is the reverse of the one used in onCreate, so the screen leaves the way it
        // entered.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}
