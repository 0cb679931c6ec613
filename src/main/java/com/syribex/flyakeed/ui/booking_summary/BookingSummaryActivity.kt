package com.syribex.flyakeed.ui.booking_summary

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.getFileName
import com.syribex.flyakeed.utils.getFileSize
import com.syribex.flyakeed.utils.isActivityFinishingOrDestroyed
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.showToastShort
import com.syribex.flyakeed.utils.toFileSize
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.Job

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {
    private val viewModel: BookingSummaryViewModel by viewModels()

    val TAG = "BookingSummaryActivity"
    val _3D_SECURE = "3D_SECURE_URL"
    val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"
    /**
     * Each request code must stay distinct so results from different screens can be told apart.
     */
    val REQUEST_3D_SECURE = 1
    val REQEUST_CREDIT_CARD = 2
    val REQUEST_CHANGE_DEPARTURE = 3
    val REQUEST_CHANGE_ARRIVAL = 4
    val REQUEST_SEATS = 5
    val REQUEST_3D_SECURE_1_SAR = 6
    val REQUEST_BANK_TRANSFER_PAYMENT = 7
    val REQUEST_SADAD_PAYMENT = 8
    val REQUEST_ESAL_PAYMENT = 9
    val REQUEST_COST_CENTER_LIST = 10
    var firebaseAnalytics : FirebaseAnalytics? = null
    private var facebookAnalytics: AppEventsLogger? = null

    var gson = Gson()
    var realmLib: RealmLib? = null

    var recommendationResponse: RecommendationResponse? = null
    var settingsResponse: SettingsResponse? = null
    var purposeFlightResponse: PurposeFlightResponse? = null
    var bookingFeeResponse: BookingFeeResponse? = null
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    var checkVoucherResponse: CheckVoucherResponse? = null
    val banksList = ArrayList<Banks.Data>()

    var strBook: String = ""
    var strPassengers: String = ""
    var strGrandTotalPrice: String = ""
    var strCurrency : String = ""
    var strTaxAmount: String = ""
    var strServiceFee: String = ""
    var strBaseFare: String = ""
    var strFailCardId: String = ""
    var bookingid: String = ""
    var cvc: String = ""
    var strEmail:String = ""
    var dateFlights: String = ""
    var strPaymentGateway: String = ""
    var strRecommendationResponse: String = ""
    var nBookingFee : Double = 0.0

    // HashMap
    var hmAirlines: HashMap<String, String> = HashMap()

    var isSeatsAvailable: Boolean = true
    var isBankTransferPayment: Boolean =
        false // this will be true if bank transfer payment is selected
    var isCheckedCreditCardPayment: Boolean = false
    var isEsalPayment: Boolean = false
    private var isCorporatePayment = false
    private var isPolicyLoaded = false
    private var isLoadingPolicies = false
    private var isDomesticFlight: Boolean= false
    var loggedUser: LoginOtpResponse.User? = null
    private var dWalletPoints: Double = 0.0
    private var nMilesPoints = 0
    var isRoundTrip: Boolean = true
    var isShowShimmerLoadingPayment: Boolean = true

    //region fields
    var snackBarLoading: TSnackbar? = null
    var isMatchedCorp: Boolean = false
    var booking_request_policy_passed: Boolean = true
    var policy_set_restriction = false
    var policy_request_limit_message = ""
    var policy_request_limit_message_ar = ""
    var isSeatMapSelected = false
    var isWalletAmountEnoughForTicketPrice = false
    var isWaitingFlight = false
    var isNotOperational = false
    var isNotBookable = false
    var isUnavailableBooking = false
    var isVoucherValid = false
    private var isPriceChanged = false
    private var isTermsAndConditionChecked = false
    private var isWaitingPurposeOfTravelStatus = false
    private var hasErrorRecommendation = false
    var dGrandPrice: Double = 0.0
    private var dMainPriceWithoutDisc = 0.0
    private var dMaxPricePerTicket = 0.0
    private var isWalletRestrictedToFlightType = false
    private var isUseWalletFirst = false
    private var corporateSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var bankSelected: Banks.Data? = null
    private var creditCardSelected: CreditCards? = null
    private var currencySelected: Currency? = null
    private var esalPaymentDetails: EsalPaymentDetails? = null
    private var tagSelected: Tag? = null
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var nAdults = 0
    private var nChildren = 0
    private var nInfants = 0
    private var nCorpListTotal = 0
    private var nPurposeTotal = 0
    private var nCountRetryPayment = 0
    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes.
     */
    var FILE_SIZE_LIMIT: Long = 4 * 1024 * 1024 // 4MB file size limit
    var FILE_COUNT_LIMIT = 1  // The maximum number of files to be selected.
    var FILE_TYPES_ALLOWED = arrayOf("image/jpeg", "image/png")  // Limit the types of files that can be selected
    var voucherCheckJob: Job? = null
    //endregion


    //region broadcast
    internal var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val yourData = intent.getStringExtra("data")
            // Any broadcast carrying this action closes the screen, whatever its data extra holds.
            if (action == getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM)) {
                finish()
            }
        }
    }
    //endregion broadcast

    /**
     * Recomputes the total budget whenever the max price per ticket changes.
     */
    private val maxBudgetTextChangedListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Both values are reset before parsing so a failed parse never leaves the previous
            // budget in place.
            dMaxPricePerTicket = 0.0
            dTotalMaxBudget = 0.0
            try {
                // Only whole numbers parse. "1500" gives 1500.0, while "12.5", an empty field or a
                // value beyond Int range throws and falls back to 0.0, which shows "any price".
                dMaxPricePerTicket = s.toString().toInt().toDouble()
            } catch (e: Exception) {
                dMaxPricePerTicket = 0.0
            }
            if (dMaxPricePerTicket > 0.0) {
                computeAndSetTotalMaxBudget()
            } else {
                findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
                findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
            }
            setWalletColorStatus()
            // The wallet check reruns on every keystroke using the switch's current state, because
            // the trip total it compares against has just changed.
            checkIfWalletIsEnoughForTripPrice(findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked)
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
    }

    //region onClickListener

    var nLoadingUIHeight = 0
    lateinit var progressBooking: Dialog
    lateinit var progressIssuingTicket: Dialog
    var reasonCount: Int = 0
    var hasSeatMap = false
    var hasUseWalletFirst = false
    private var dTotalMaxBudget = 0.0
    var isTopUp = false
    var isSelectOtherCard = false

    var selectedInBound: InBound? = null
    private var selectedOutbound: Outbound? = null
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    /**
     * On Confirm booking click listener.
     */
    private val bookOnClickListener = View.OnClickListener {
        // The OTP result callback also calls bookFlight, so this method runs both on the first tap
        // and after verification.
        bookFlight()
    }
    //endregion onClickListener

    /**
     * Callback for selecting file upload
     */
    val pickFile = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        if (uris == null) return@registerForActivityResult

        // Work on a copy so oversized entries can be removed while the original list is iterated.
        // Removing from uris itself inside the for loop would throw
        // ConcurrentModificationException.
        val validUris = uris.toMutableList()

        // Collect all files exceeding size limit in one go
        val overSizedFiles = mutableListOf<String>()

        // Iterate over the list selected URIs.
        for (uri in uris) {
            val fileSize = getFileSize(uri)
            // The comparison is strict, so a file of exactly FILE_SIZE_LIMIT bytes is accepted.
            if (fileSize > FILE_SIZE_LIMIT) {
                val fileName = getFileName(uri)
                overSizedFiles.add(fileName)
                validUris.remove(uri)  // remove invalid URI
            }
        }

        if (overSizedFiles.isNotEmpty()) {
            // joinToString separates names with ", ", so all skipped files appear in a single
            // message.
            val fileNames = overSizedFiles.joinToString()
            val message =
                "File called: $fileNames exceeds the file size limit of ${FILE_SIZE_LIMIT.toFileSize()}"
            // Tell the user which files were skipped.
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_generic, null)
            val relativeLayoutMain = dialogView.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
            val tvwTitle = dialogView.findViewById<TextView>(2131365278)
            val tvwMessage = dialogView.findViewById<TextView>(2131364976)
            val button = dialogView.findViewById<Button>(R.id.button)
            tvwTitle.text = ""
            tvwMessage.text = message
            button.text = "Okay"
            // The default theme keeps the layout's own colors. Other themes override background,
            // text and button tint from the app's palette.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                tvwTitle.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
                tvwMessage.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                button.backgroundTintList =
                    ContextCompat.getColorStateList(this, FlyAkeedApp.instance!!.ninthColor)
            }
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogView)
            // Not cancelable, so the only way to close it is the button.
            builder.setCancelable(false)
            // The dialog is shown only while the activity is alive, and the button listener is
            // attached only after show() returns the dialog it must dismiss. If the activity is
            // finishing, the oversize message is dropped.
            if (!isActivityFinishingOrDestroyed()) {
                val dialog = builder.show()
                button.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

        // This represents the currently attached files to the UI.
        val attachedFileUriList = viewModel.attachmentDataLiveData.value!!.attachedFileUriList

        // New files are accepted only while fewer than FILE_COUNT_LIMIT are attached. With the
        // limit at 1, a second pick after one attachment only shows the toast.
        if (attachedFileUriList.size < FILE_COUNT_LIMIT) {
            // Check if the selected files exceed the limit.
            if (validUris.size > FILE_COUNT_LIMIT) {
                // Restrict the file count.
                showToastShort(getString(R.string.only_attachments_allowed, "$FILE_COUNT_LIMIT"))
                // Trimming from the end keeps the earliest picks. With FILE_COUNT_LIMIT 1, picking
                // three valid files attaches only the first.
                while(validUris.size > FILE_COUNT_LIMIT){
                    validUris.removeLast()
                }
            }
            viewModel.onEvent(BookingSummaryEvents.AttachFile(this, validUris))
        } else {
            showToastShort(getString(R.string.only_attachments_allowed, "$FILE_COUNT_LIMIT"))
        }
    }

    val otpResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            bookFlight()
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            dismissBookingProgressDialog()
        }
    }

    val tagsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data

            data?.let { intent ->
                val serializedExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("selected_tag", Tag::class.java)
                } else {
                    data.getSerializableExtra("selected_tag")
                }

                // The type check leaves tagSelected and its label unchanged when the extra is
                // missing or not a Tag.
                if (serializedExtra is Tag) {
                    tagSelected = serializedExtra

                    findViewById<TextView>(R.id.tvwTagSelected).text = tagSelected?.name
                }
            }
        }
    }

}
