package com.syribex.flyakeed.ui.booking_summary

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.BankTransferDetailsActivity
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.Activities.EsalPaymentDetailsActivity
import com.syribex.flyakeed.Activities.FareRulesActivity
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.Activities.TransferToWalletActivity
import com.syribex.flyakeed.Activities.WebViewActivity
import com.syribex.flyakeed.ApiModels.AirlineListResponse
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.ApiModels.Segment
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.ApiModels.multi_pricer_models.policies_result_response.Reason
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.features.common.use_case.ValidateCreditCardCVVUseCase
import com.syribex.flyakeed.features.feature_booking_summary.domain.UploadAttachmentData
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.ValidateRequestBalance
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ActionToPerform
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.PostBookingErrorTypes
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ValidateBookAndPayButtonActions
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPVerificationActivity
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity
import com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions.UploadParameterType
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.convertToMimeTypes
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.enums.FlightType
import com.syribex.flyakeed.utils.getFileName
import com.syribex.flyakeed.utils.getFileSize
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.isActivityFinishingOrDestroyed
import com.syribex.flyakeed.utils.isDocumentPickerAvailable
import com.syribex.flyakeed.utils.setBackgroundColorRes
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.showToastLong
import com.syribex.flyakeed.utils.showToastShort
import com.syribex.flyakeed.utils.toFile
import com.syribex.flyakeed.utils.toFileSize
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.toTitleCase
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Ack
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_booking_summary.*
import kotlinx.android.synthetic.main.item_added_attachment_layout.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The booking summary screen. It shows the fare breakdown and payment options, starts booking and
 * payment flows, and reacts to every outcome the view model posts.
 */
/**
 * Booking summary screen. [initializeUI] sets up the views and listeners of the screen:
 * default card and miles points, payment type toggles, fare family details, voucher and
 * CVV handling, covid alert and the attach file button.
 */
/**
 * Hilt entry point; the bottom sheet below depends on currencySelected and on the app-wide
 * FlyAkeedApp instance.
 */
/**
 * Shows the booking summary, including the ticketing-failed dialog and the company travel-policy
 * results for the selected outbound and, on a round trip, inbound flight.
 */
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

    internal var progressBooking: Dialog? = null

    internal var progressIssuingTicket: Dialog? = null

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
            val tvwTitle = dialogView.findViewById<TextView>(R.id.tvwTitle)
            val tvwMessage = dialogView.findViewById<TextView>(R.id.tvwMessage)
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

    private val KEY_FROM_COUNTRY = "STATE_FROM_COUNTRY"

    private val KEY_TO_COUNTRY   = "STATE_TO_COUNTRY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_summary)
        setSupportActionBar(toolbarBookingConfirmation)
        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        facebookAnalytics = AppEventsLogger.newLogger(this)

        handler = Handler()

        FlyAkeedApp.getInstance()!!.akeedCareSocket.isInAkeedCare = false

        currencySelected = PreferencesUtil.getInstance(this).defaultCurrency
        // Falls back to the SAR string when no default currency is stored or its translated code
        // is null.
        strCurrency = ((if (currencySelected != null) currencySelected!!.getCodeTranslated(this) else null) ?: getString(R.string.sar))

        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()
        countryFrom = PreferencesUtil.getInstance(this).getCountryRouteFrom()
        countryTo = PreferencesUtil.getInstance(this).getCountryRouteTo()

        // The booking counts as unavailable if either leg is flagged. A round trip with one
        // unavailable leg is treated as unavailable.
        isUnavailableBooking = PreferencesUtil.getInstance(this).isOutboundUnavailable || PreferencesUtil.getInstance(this).isInboundUnavailable

        val relLoadingSegments = relLoadingPolicies.viewTreeObserver

        // nLoadingUIHeight starts at 0, so a fresh instance always measures once on its first
        // layout pass.
        if (nLoadingUIHeight == 0) {
            relLoadingSegments.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // gets called after layout has been done but before display
                    // so we can get the height then hide the view
                    nLoadingUIHeight = relLoadingPolicies.height
                    // Collapsing to zero height hides the loading panel but keeps its measured
                    // natural height in nLoadingUIHeight for later use.
                    relLoadingPolicies.layoutParams.height = 0
                    relLoadingPolicies.requestLayout()

                    // Removing the listener stops later layout passes from measuring the collapsed
                    // view again, which would overwrite the saved height with 0.
                    relLoadingPolicies.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        isCorporatePayment = PreferencesUtil.getInstance(this).isBusinessTripFlight

        initObservers()

        initializeUI()

        val intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM))

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logging.d("TRACE_STATE", "onSaveInstanceState")

        if (countryFrom != null) {
            val fromCountry: CountryRoute = countryFrom as CountryRoute
            // A new CountryRoute is filled field by field, so only these fourteen fields reach the
            // bundle as JSON. Any other field is not saved.
            val savedFromCountry: CountryRoute = CountryRoute().also {
                it.airport_id = fromCountry.airport_id
                it.state = fromCountry.state
                it.is_arabic = fromCountry.is_arabic
                it.lat = fromCountry.lat
                it.lon = fromCountry.lon
                it.code = fromCountry.code
                it.name = fromCountry.name
                it.name_ar = fromCountry.name_ar
                it.country = fromCountry.country
                it.country_ar = fromCountry.country_ar
                it.address = fromCountry.address
                it.address_ar = fromCountry.address_ar
                it.sectionLetter = fromCountry.sectionLetter
                it.sectionIndex = fromCountry.sectionIndex
            }
            // Nothing is written when countryFrom is null, so a missing KEY_FROM_COUNTRY means no
            // origin route was set.
            outState.putString(KEY_FROM_COUNTRY, gson.toJson(savedFromCountry))
        }

        if (countryTo != null) {
            val toCountry: CountryRoute = countryTo as CountryRoute
            val savedToCountry: CountryRoute = CountryRoute().also {
                it.airport_id = toCountry.airport_id
                it.state = toCountry.state
                it.is_arabic = toCountry.is_arabic
                it.lat = toCountry.lat
                it.lon = toCountry.lon
                it.code = toCountry.code
                it.name = toCountry.name
                it.name_ar = toCountry.name_ar
                it.country = toCountry.country
                it.country_ar = toCountry.country_ar
                it.address = toCountry.address
                it.address_ar = toCountry.address_ar
                it.sectionLetter = toCountry.sectionLetter
                it.sectionIndex = toCountry.sectionIndex
            }
            // Same rule as the origin: the key exists only when countryTo was set.
            outState.putString(KEY_TO_COUNTRY, gson.toJson(savedToCountry))
        }

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState)
        Logging.d("TRACE_STATE", "onRestoreInstanceState")
    }

    override fun onStart() {
        super.onStart()
        FlyAkeedApp.getInstance()!!.akeedCareSocket.attempStartSocket()

        // Cached banks fill the list right away and the first cached bank becomes the selection.
        // getBanks() runs whether or not a cache exists.
        val localBankList = PreferencesUtil.getInstance(this).getBanksLocal()
        if (localBankList != null) {
            // Clearing first keeps repeated onStart calls from duplicating entries.
            banksList.clear()
            banksList.addAll(localBankList.data)
            bankSelected = localBankList.data.firstOrNull()
            if (bankSelected != null) {
                setBankSelected(bankSelected!!)
            }
        }
        getBanks()
    }

    override fun onStop() {
        super.onStop()
        // isInBookingProcessPages is true only between onResume and onStop of this screen.
        FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver)
    }

    private fun setBankSelected(bankSelected: Banks.Data) {
        tvBankSelectedTitle.text = bankSelected.bankName
        // TextUtils.isEmpty also covers null. With no logo, the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(bankSelected.logo)) {
            Picasso.get().load(bankSelected.logo).into(imgBankSelectedLogo)
        }
    }

    override fun onResume() {
        super.onResume()
        FlyAkeedApp.getInstance()?.isInBookingProcessPages = true
        // Any one of the three flags reports the unavailable checkout screen. All three must be
        // false to report the available one.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            firebaseAnalytics?.setCurrentScreen(this, FirebaseScreenNames.unavailable_checkout.name, null)
        } else {
            firebaseAnalytics?.setCurrentScreen(this, FirebaseScreenNames.available_checkout.name, null)
        }
    }

    override fun finish() {
        super.finish()
        // The transition is set right after super.finish(). Its direction mirrors by language:
        // English slides out to the right, other languages to the left.
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right) else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    // Binds the view model's live data and UI events to the screen.
    @SuppressLint("SetTextI18n")
    private fun initObservers() {
        viewModel.corpUploadConditionsLiveData.observe(this) { corpUploadConditions ->
            corpUploadConditions?.let { uploadConditionsEntries ->
                if (uploadConditionsEntries.isUploadAllowed == true) {
                    // The file size limit must be read before the FileType block below, because
                    // the allowed-attachments label embeds FILE_SIZE_LIMIT.toFileSize(). A limit
                    // set later would leave the label showing the old size.
                    uploadConditionsEntries.uploadParameters
                        ?.find { it.parameterName is UploadParameterType.FileSize }
                        ?.also { uploadParameter ->
                            FILE_SIZE_LIMIT = when {
                                // The value is truncated to an Int and then multiplied by 1024, so
                                // 5120.0 becomes 5,242,880 and 2.9 becomes 2,048. A value that is
                                // not a Double keeps the previous limit.
                                uploadParameter.isDouble -> {
                                    (uploadParameter.value as Double).toInt().times(1024L)
                                }
                                else -> FILE_SIZE_LIMIT
                            }
                        }

                    uploadConditionsEntries.uploadParameters
                        ?.find { it.parameterName is UploadParameterType.FileCount }
                        ?.also { uploadParameter ->
                            FILE_COUNT_LIMIT = when {
                                uploadParameter.isDouble -> (uploadParameter.value as Double).toInt()
                                else -> FILE_COUNT_LIMIT
                            }
                        }
                    // The counter restarts at zero whenever upload conditions arrive. The file
                    // list observer updates it later.
                    tvwAttachmentCounter.text = "0/$FILE_COUNT_LIMIT"

                    uploadConditionsEntries.uploadParameters
                        ?.find { it.parameterName is UploadParameterType.FileType }
                        ?.also { uploadParameter ->
                            FILE_TYPES_ALLOWED = when {
                                uploadParameter.isStringList -> {
                                    val valuesList = uploadParameter.value as List<String>
                                    // The last type is prefixed with "or" and carries the size
                                    // note, and joinToString separates entries with ", ". For
                                    // example, ["pdf", "jpg", "png"] becomes "PDF, JPG, or PNG
                                    // (File size: Up to … per file)". A single type yields "or PDF
                                    // (…)".
                                    tvwAllowedAttachments.text =
                                        valuesList.mapIndexed { index, type ->
                                            if (valuesList.lastIndex == index) {
                                                "or ${type.uppercase()} (File size: Up to ${FILE_SIZE_LIMIT.toFileSize()} per file)"
                                            } else {
                                                type.uppercase()
                                            }
                                        }.joinToString()
                                    // The MIME array becomes the new allowed list. A null
                                    // conversion keeps the previous FILE_TYPES_ALLOWED.
                                    valuesList.convertToMimeTypes()
                                }
                                else -> FILE_TYPES_ALLOWED
                            } ?: FILE_TYPES_ALLOWED
                        }
                    // Attachments are only offered with corporate payment. When the card is
                    // hidden, any files already chosen are cleared from the view model.
                    if (isCorporatePayment) {
                        cardAttachments.visibility = View.VISIBLE
                    } else {
                        viewModel.resetAttachmentSelection()
                        cardAttachments.visibility = View.GONE
                    }
                } else {
                    // Covers both a false and a null isUploadAllowed(). A null conditions value
                    // changes nothing at all.
                    cardAttachments.visibility = View.GONE
                }
            }
        }

        // The list is rebuilt from scratch on every emission, so old rows are removed first to
        // avoid duplicates.
        viewModel.attachmentDataLiveData.observe(this) { attachmentData ->
            tblAddedAttachments.removeAllViews()
            attachmentData.attachedFileListNames.forEachIndexed { index, fileName ->
                (LayoutInflater.from(this)
                    .inflate(
                        R.layout.item_added_attachment_layout,
                        null
                    ) as ConstraintLayout).apply {
                    findViewById<ImageView>(R.id.imgAttachment).also {
                        // The icon is chosen by a case-sensitive substring match. Any other name,
                        // such as ".jpeg" or ".JPG", gets the PDF icon.
                        if (fileName.contains(".jpg") || fileName.contains(
                                ".png"
                            )
                        ) {
                            it.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@BookingSummaryActivity,
                                    R.drawable.ic_image_attachment
                                )
                            )
                        } else {
                            it.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@BookingSummaryActivity,
                                    R.drawable.ic_pdf_attachment
                                )
                            )
                        }
                    }
                    findViewById<TextView>(R.id.tvwFileName).apply {
                        text = fileName
                    }
                    findViewById<ImageView>(R.id.btnRemove).apply {
                        setOnClickListener {
                            // The index is the row's position at build time. Rows are added in
                            // name-list order, so the view index and the index sent with
                            // RemoveAttachment refer to the same file.
                            tblAddedAttachments.removeViewAt(index)
                            viewModel.onEvent(BookingSummaryEvents.RemoveAttachment(index))
                        }
                    }
                    // The names are compared by value, so a row whose name equals the last name
                    // also hides its divider.
                    if (fileName == attachmentData.attachedFileListNames
                            .last()
                    ) {
                        line.hide()
                    } else {
                        line.show()
                    }
                    tblAddedAttachments.addView(this)
                }
            }
            // The counter is only refreshed when the name and URI lists have the same size.
            // Otherwise it keeps its previous text.
            if (attachmentData.attachedFileListNames.size == attachmentData.attachedFileUriList.size) {
                tvwAttachmentCounter.text =
                    "${attachmentData.attachedFileUriList.size}/$FILE_COUNT_LIMIT"
            }
        }

        viewModel.state.observe(this) { state ->
            run {
                // Dates are refreshed only when the state has legs and the stored ticket type is
                // multi-city.
                val isMultiCity = state.multiCitySearch?.flightLegList?.isNotEmpty() == true
                val isMultiCityFlight = PreferencesUtil.getInstance(this)
                    .flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY
                if (isMultiCity && isMultiCityFlight) {
                    setDateDepartureAndReturn()
                }
            }
        }

        viewModel.requestChangeBookingLiveData.observe(this) { requestChange ->
            run {
                requestChange?.let {
                    if (it.data != null
                        && it.data!!.change_flight_info != null
                        && it.data!!.change_flight_info!!.bookingid != null
                    ) {
                        // bookingid is only replaced when the whole change-info chain is present.
                        // Since it is lateinit, reading it before any assignment throws.
                        bookingid = it.data!!.change_flight_info!!.bookingid!!
                    }
                }
            }
        }

        viewModel.verifyCreditCardLiveData.observe(this) { verifyCreditCard ->
            run {
                verifyCreditCard?.let {
                    // A card that needs 3-D Secure and is still waiting opens the secure page
                    // under REQUEST_3D_SECURE_1_SAR. The return skips the success and error
                    // branches, so booking does not start until that result comes back.
                    if (it.data?.is_3d == 1 && it.data?.isWaiting == true) {
                        val intent = Intent(this, CreditCardSecureOrSadadPaymentActivity::class.java)
                        intent.putExtra(_3D_SECURE, it.data?._3ds_url)
                        intent.putExtra(_3D_SECURE_PAYMENT_ID, it.data?.payment_id)
                        startActivityForResult(intent, REQUEST_3D_SECURE_1_SAR)

                        return@observe
                    }
                    if (it.data?.isSuccess == true) {
                        // Once the card is verified, booking starts with the stored cvc and an
                        // empty second argument.
                        startBookingFlight(cvc, "")
                    } else if (it.data?.isPaymentError == true) {
                        SystemLib.showSnackBarError(
                            activity_booking_summary,
                            getString(R.string.cant_verify_credit_card),
                            Snackbar.LENGTH_LONG
                        )
                    }
                }
            }
        }

        viewModel.getVoucherDiscountLiveData.observe(this) { voucherDiscount ->
            run {
                voucherDiscount?.let {
                    checkVoucherResponse = it
                    txtVoucherCode.error = null
                    tvwVoucherDiscount.visibility = View.VISIBLE
                    // The !! holds because checkVoucherResponse was just assigned. A missing
                    // default currency throws here.
                    val price = checkVoucherResponse!!.data.data.discount.toPriceFormat()
                    tvwVoucherDiscount.text =
                        "- $price " + PreferencesUtil.getInstance(this).defaultCurrency!!
                            .getCodeTranslated(this)
                    isVoucherValid = true
                    progressVoucher.visibility = View.GONE
                    // Unavailable, non-bookable and non-operational modes show "any price" as the
                    // total, so the discounted total is not written in those modes.
                    if (!isUnavailableBooking && !isNotBookable && !isNotOperational) {
                        val nVoucherDiscount = checkVoucherResponse!!.data.data.discount
                        // The discount is subtracted from dGrandPrice into the display string
                        // only, and dGrandPrice itself is left unchanged. A repeated voucher
                        // emission therefore never subtracts twice. For example, 1,250.00 minus
                        // 100.00 shows 1,150.00.
                        strGrandTotalPrice = (dGrandPrice - nVoucherDiscount).toPriceFormat()
                        tvwTotalPrice.text = strGrandTotalPrice

                        strBook =
                            getString(
                                R.string.book,
                                "$strGrandTotalPrice $strCurrency"
                            )

                        validateBookAndPayButton()
                    }
                }
            }
        }

        // One response serves two flows. A voucher check only updates the discount, while a fee
        // request refreshes fees and payment methods.
        viewModel.getBookingFeeLiveData.observe(this) { bookingFee ->
            run {
                val response = bookingFee.response
                if (response != null) {
                    bookingFeeResponse = response
                    if (bookingFee.isCheckVoucher) {
                        txtVoucherCode.error = null
                        if (bookingFeeResponse?.data?.validVoucher() == true) {
                            tvwVoucherDiscount.visibility = View.VISIBLE
                            isVoucherValid = true
                            voucherInfo = bookingFeeResponse?.data?.voucher_info
                            var strDiscount =
                                "${voucherInfo?.discount} " + PreferencesUtil.getInstance(this)
                                    .defaultCurrency?.getCodeTranslated(this)
                            // A FIXED discount is shown as a negative amount in the voucher's own
                            // currency, and the max budget is recomputed. Other types show the
                            // discount in the default currency.
                            if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                                strDiscount =
                                    "- ${voucherInfo?.discount_info?.getDiscountAmount()
                                        ?.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this)}"

                                computeAndSetTotalMaxBudget()
                            }
                            // The wallet's sufficiency is re-checked because a valid voucher
                            // changes the amount still to pay.
                            checkIfWalletIsEnoughForTripPrice(switchUseWalletFirst.isChecked)

                            tvwVoucherDiscount.text = strDiscount
                        } else {
                            isVoucherValid = false
                            tlVoucherCode.isErrorEnabled = true
                            tlVoucherCode.error = getString(R.string.invalid_voucher_code)
                        }
                    } else {
                        // As on a failure, the payment shimmer and the loading view are cleared.
                        hideShimmerLoadingPaymentTypes()
                        hideLoadingView()
                        // With miles first the fee is point_deduction, otherwise it is
                        // booking_fees. A missing or unparsable string counts as 0.0, so "abc"
                        // adds a zero fee.
                        val nConfirmationFees =
                            if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                                bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull()
                                    ?: 0.0
                            } else {
                                bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull() ?: 0.0
                            }
                        nBookingFee = nConfirmationFees
                        val strConfirmationFees = nConfirmationFees.toPriceFormat()

                        tvwConfirmationFeesLabel.visibility = View.VISIBLE
                        tvwConfirmationFeesLabel.text = ""
                        tvwConfirmationFeesLabel.text = if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                                "+" + strConfirmationFees + " " + getString(R.string.miles) + " (${getString(R.string.confirmation_fee)})"
                            } else {
                                "+" + strConfirmationFees + " " + currencySelected?.getCodeTranslated(this) + " (${getString(R.string.confirmation_fee)})"
                            }


                        //CHECK WALLET FIRST
                        if (bookingFeeResponse?.data?.payment_methods != null) {
                            hasUseWalletFirst =
                                bookingFeeResponse?.data?.payment_methods?.isShowWallet() == true
                            isTopUp = bookingFeeResponse?.data?.payment_methods?.user_wallet?.isTopUp() == true
                            if (hasUseWalletFirst) {
                                setWalletPoints(
                                    bookingFeeResponse?.data?.payment_methods?.user_wallet?.getWalletPoints()
                                        ?: 0.0
                                )
                                relUseWalletFirst.visibility = View.VISIBLE
                                switchUseWalletFirst.visibility = View.VISIBLE
                                if (isWalletRestrictedToFlightType) {
                                    tvwWalletBreakdownRestricted.visibility = View.VISIBLE
                                } else {
                                    tvwWalletBreakdownRestricted.visibility = View.GONE
                                }
                            } else {
                                relUseWalletFirst.visibility = View.GONE
                                switchUseWalletFirst.visibility = View.GONE
                                // The flag is forced off whenever the wallet row is hidden, so a
                                // switch state from an earlier response is not used for payment.
                                isUseWalletFirst = false
                            }

                            setWalletColorStatus()

                            if (bookingFeeResponse?.data?.payment_methods != null &&
                                bookingFeeResponse?.data?.payment_methods?.isShowEsal() == true
                            ) {
                                lineCreditCard.visibility = View.VISIBLE
                            } else {
                                lineCreditCard.visibility = View.GONE
                                relSadadPayment.visibility = View.GONE
                            }
                        } else {
                            lineCreditCard.visibility = View.GONE
                            relUseWalletFirst.visibility = View.GONE
                            switchUseWalletFirst.visibility = View.GONE
                            isUseWalletFirst = false
                        }

                        //CORPORATE PAYMENT
                        if (bookingFeeResponse?.data?.payment_methods != null &&
                            bookingFeeResponse?.data?.payment_methods?.isShowCorporate() == true
                        ) {
                            relCorporatePayment.visibility = View.VISIBLE
                            lineCorporate.visibility = View.VISIBLE

                            // A corporate account is kept if it carries the currently-selected
                            // flag or has the same corp_id as the previous selection. The loop
                            // does not break, so the last match in the list wins. With no match at
                            // all, the first account in the list becomes the default.
                            if (bookingFeeResponse?.data?.payment_methods?.corp_list?.isNotEmpty() == true) {
                                nCorpListTotal =
                                    bookingFeeResponse?.data?.payment_methods?.corp_list?.size ?: 0

                                val corporateMap =
                                    LinkedHashMap<String, UserProfile.CorpAccount>()


                                val corporateList =
                                    bookingFeeResponse?.data?.payment_methods?.corp_list
                                        ?: mutableListOf()

                                // This is cleared before the loop so that a match from an earlier
                                // fee response does not suppress the default selection below.
                                isMatchedCorp = false
                                for (corp in corporateList) {
                                    corporateMap[corp.corp_id] = corp

                                    if (corp.isCurrentlySelected() || TextUtils.equals(
                                            corporateSelected?.corp_id,
                                            corp.corp_id
                                        )
                                    ) {
                                        corporateSelected = corp
                                        isMatchedCorp = true
                                    }
                                }

                                // Check if there is no match and set the default corporate selection
                                if (!isMatchedCorp) {
                                    corporateSelected =
                                        bookingFeeResponse?.data?.payment_methods?.corp_list?.first()
                                }

                                tvwCorporateSelected.text = corporateSelected?.commercial_name
                                // When the new account has purpose types, the previous purpose is
                                // replaced by the list's own instance with the same _id.
                                if (corporateSelected?.business_purpose_type != null) {
                                    nPurposeTotal =
                                        corporateSelected?.business_purpose_type?.size ?: 0
                                    for (type in corporateSelected?.business_purpose_type ?: mutableListOf()) {
                                        if (TextUtils.equals(
                                                type._id,
                                                purposeSelected?._id
                                            )
                                        ) {
                                            purposeSelected = type
                                            break
                                        }
                                    }
                                } else {
                                    purposeSelected =
                                        corporateSelected?.business_purpose_type?.first()
                                }
                                tvwPurposeSelected.text = purposeSelected?.name
                                tvwTagSelected.text = tagSelected?.name

                                //SET CORPORATE JOURNEY PURPOSE
                                if ((corporateSelected?.business_purpose_type?.size
                                        ?: 0) > 1
                                ) {
                                    relCorpPurposeSelection.visibility =
                                        View.VISIBLE
                                } else {
                                    relCorpPurposeSelection.visibility =
                                        View.GONE
                                }


                                if (!corporateSelected?.logo.isNullOrEmpty())
                                    Picasso
                                        .get()
                                        .load(corporateSelected?.logo)
                                        .into(imgCorporateLogo)

                                // The picker and its arrow appear only with more than one account.
                                // Otherwise the click listener is removed.
                                if (nCorpListTotal > 1) {
                                    imgCorporateArrowLogo.visibility = View.VISIBLE
                                    relCorporateSelection.setOnClickListener {
                                        displayCorporateCompaniesDialog()
                                    }
                                } else {
                                    imgCorporateArrowLogo.visibility = View.INVISIBLE
                                    relCorporateSelection.setOnClickListener(null)
                                }

                                // The cost center list is opened with the current account id, and
                                // with the current purpose id when one is chosen.
                                if (nPurposeTotal > 1) {
                                    imgPurposeArrowLogo.visibility = View.VISIBLE
                                    relPurposeSelect.setOnClickListener {

                                        val intent = Intent(
                                            this,
                                            CostCenterListActivity::class.java
                                        )
                                        intent.putExtra(
                                            "CORP_SELECTED_ID",
                                            corporateSelected?.corp_id
                                        )
                                        if (purposeSelected != null) {
                                            intent.putExtra(
                                                "PURPOSE_SELECTED_ID",
                                                purposeSelected?._id
                                            )
                                        }
                                        startActivityForResult(
                                            intent,
                                            REQUEST_COST_CENTER_LIST
                                        )
                                    }
                                } else {
                                    imgPurposeArrowLogo.visibility = View.INVISIBLE
                                    relPurposeSelect.setOnClickListener(null)

                                    // With at most one purpose type and none selected, the purpose
                                    // row is hidden entirely.
                                    if (purposeSelected == null) {
                                        relCorpPurposeSelection.visibility = View.GONE
                                    }
                                }

                                // SET CORPORATE TAGS
                                if (!corporateSelected?.tags.isNullOrEmpty()) {
                                    relCorpTagSelection.show()
                                    if ((corporateSelected?.tags?.size ?: 0) > 1) {
                                        imgTagArrowLogo.show()
                                        relCorpTagSelection.setOnClickListener {
                                            goToTagSelection()
                                        }
                                    } else {
                                        imgTagArrowLogo.hide()
                                    }
                                } else {
                                    relCorpTagSelection.hide()
                                }

                                //IF A BUSINESS TRIP IS SELECTED, MARK CORPORATE AS PAYMENT AUTOMATICALLY
                                if (PreferencesUtil.getInstance(this).isBusinessTripFlight) {
                                    isCorporatePayment = true
                                    enableCorporatePayment()
                                }
                            }
                        } else {
                            relCorporatePayment.visibility = View.GONE
                            lineCorporate.visibility = View.GONE
                            // The corporate flag is cleared when the method is not offered, so a
                            // booking cannot go out as corporate.
                            isCorporatePayment = false
                        }

                    }
                }
            }
        }

        viewModel.getUserProfileLiveData.observe(this) { userProfile ->
            run {
                userProfile?.let {
                    // The default card is the first card whose id equals default_cc. It is left
                    // unset when default_cc is null or matches nothing.
                    for (cards in it.data.cc_list) {
                        if (it.data.default_cc != null && it.data.default_cc == cards.credit_cardid) {
                            it.data.defaultCreditCard = cards
                            break
                        }
                    }
                    // The refreshed profile is stored on the logged user and saved only when such
                    // a user exists.
                    loggedUser?.userProfile = it
                    if (loggedUser != null) {
                        FlyAkeedApp.getInstance()?.saveLoggedUser(loggedUser)
                    }

                    strEmail = getString(R.string.add_email)
                    strEmail = ""
                    // The email stays empty unless the profile has a non-blank primary email.
                    if (loggedUser?.userProfile?.data?.primary_email.isNullOrBlank().not()) {
                        strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
                    }
                }
            }
        }

        viewModel.getBanksLiveData.observe(this) { banks ->
            run {
                banks?.let {
                    banksList.clear()
                    banksList.addAll(it.data)

                    // The first bank is selected automatically. An empty list keeps the previous
                    // selection.
                    if (it.data.size > 0) {
                        bankSelected = banksList[0]
                        if (bankSelected != null) {
                            setBankSelected(bankSelected!!)
                        }
                    }
                    pbarBankTransfer?.visibility = View.GONE
                }
            }
        }

        viewModel.getRecommendationLiveData.observe(this) { recommendationData ->
            run {
                recommendationData.response?.let {
                    recommendationResponse = it
                    val nFlightInfoPricing =
                        recommendationResponse?.data?.flightInfoPricing
                    val outBound =
                        recommendationResponse?.data?.flightInfo?.outBound
                    // Legs are loaded only when there is an outbound leg and the ticket type is
                    // multi-city.
                    if (outBound != null && PreferencesUtil.getInstance(this)
                            .flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY
                    ) {
                        loadMultiCityFlightLeg(outBound)
                    }
                    handlePolicies(recommendationResponse?.data?.payment_methods?.corp_list ?: emptyList())
                    // Without pricing, the flight cannot be summarised, so the error dialog is
                    // shown (unless the screen is finishing) and the rest of the setup is skipped.
                    if (nFlightInfoPricing == null) {
                        if (!isFinishing) {
                            SystemLib.displayErrorInBookingSummary(this,
                                getString(R.string.something_went_wrong),
                                getString(R.string.an_error_occured_for_this_flight),
                                getString(R.string.choose_other_flight),
                                {
                                    restartDepartureFlightSelection()
                                },
                                false)
                        }
                    }else {
                        hasUseWalletFirst = recommendationResponse?.data?.payment_methods?.isShowWallet() == true
                        if (hasUseWalletFirst) {
                            setWalletPoints(
                                recommendationResponse?.data?.payment_methods?.getWallets()?.getWalletPoints()
                                    ?: 0.0
                            )
                        }

                        // The price is set in three passes, and each later pass overrides the
                        // earlier one: fare details first, then the changed price when
                        // isPriceChanged() is true, then the promo net price when a promo exists.
                        // For example, a fare sum of 1,200.00 with a changed price of "1250" gives
                        // a total of 1,250.00, unless a promo is present, in which case
                        // getNetPrice() wins.
                        strGrandTotalPrice =
                            nFlightInfoPricing.fareDetails?.getFormattedTotalPrice()
                                ?: "0"
                        dGrandPrice =
                            nFlightInfoPricing.fareDetails?.fareSum ?: 0.0
                        dMainPriceWithoutDisc =
                            nFlightInfoPricing.fareDetails?.fareSum ?: 0.0
                        // strCurrency is only assigned here when a promo exists. Because it is
                        // lateinit, it must already hold a value from earlier setup when promo is
                        // null, or the reads below throw.
                        if (recommendationResponse?.data?.promo != null) {
                            strCurrency = recommendationResponse?.data?.promo?.getCurrency(this)
                                ?: getString(R.string.sar)
                        }
                        strTaxAmount = "${nFlightInfoPricing.fareDetails?.getFormattedTotalTax()} $strCurrency"
                        strBaseFare =
                            "${nFlightInfoPricing.fareDetails?.getFormattedBaseFare()} $strCurrency"
                        strServiceFee =
                            "${nFlightInfoPricing.fareDetails?.getFormattedServiceFee()} $strCurrency"

                        if (recommendationResponse?.data?.isPriceChanged() == true) {
                            cardWarning.visibility = View.VISIBLE
                            imgWarning.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.mipmap.ic_finishing_up
                                )
                            )
                            strGrandTotalPrice = recommendationResponse?.data?.price_change?.toDoubleOrNull()?.toPriceFormat() ?: "0.00"
                            dGrandPrice = recommendationResponse?.data?.price_change?.toDoubleOrNull() ?: 0.0
                            dMainPriceWithoutDisc = recommendationResponse?.data?.price_change?.toDoubleOrNull() ?: 0.0

                            tvwWarningLabel.text = getString(R.string.price_has_changed)
                            tvwWarningSubLabel.text = getString(
                                R.string.price_has_changed_to,
                                "$strGrandTotalPrice $strCurrency"
                            )

                            isPriceChanged = true
                        }

                        // Any casing of "SAR" is replaced by the localized string. This runs after
                        // the price-changed message above, so that message uses the currency text
                        // as it was before this swap.
                        if (!strCurrency.isNullOrEmpty() && strCurrency.uppercase(Locale.ENGLISH) == "SAR") {
                            strCurrency = getString(R.string.sar)
                        }

                        if (recommendationResponse?.data?.promo != null) {
                            dGrandPrice = recommendationResponse?.data?.promo?.getNetPrice() ?: 0.0
                            dMainPriceWithoutDisc = recommendationResponse?.data?.promo?.getNetPrice() ?: 0.0
                            strGrandTotalPrice = recommendationResponse?.data?.promo?.getFormattedNetPrice() ?: ""
                            // Promo breakdown lines replace the fare-detail lines only when their
                            // amount is above zero.
                            if ((recommendationResponse?.data?.promo?.tax ?: 0.0) > 0.0)
                                strTaxAmount = "${recommendationResponse?.data?.promo?.getFormattedTaxWithVat()} $strCurrency"
                            if ((recommendationResponse?.data?.promo?.baseFare ?: 0.0) > 0.0)
                                strBaseFare = "${recommendationResponse?.data?.promo?.getFormattedBaseFare()} $strCurrency"
                            if ((recommendationResponse?.data?.promo?.getServiceFee() ?: 0.0) > 0.0)
                                strServiceFee = "${recommendationResponse?.data?.promo?.getFormattedServiceFee()} $strCurrency"

                            if (recommendationResponse?.data?.promo?.hasAvailablePromo() == true &&
                                recommendationResponse?.data?.promo?.available_promo != null
                            ) {
                                setDiscountFromPaymentTypes()
                            }
                        }
                        // The price is known now: the change request's fee line reads it.
                        setSummaryDetails()

                        strBook =
                            getString(
                                R.string.book,
                                "$strGrandTotalPrice $strCurrency"
                            )

                        tvwCurrencyTotalTrip.visibility = View.VISIBLE

                        displayAvailablePaymentTypes()

                        // No seats switches the screen to wait-and-book mode, where the user sets
                        // a max budget and the total reads "any price".
                        if (recommendationResponse?.data?.seats_availability == 0) {
                            cardWarning.visibility = View.VISIBLE
                            cardMaxBudget.visibility = View.VISIBLE

                            strBook =
                                getString(R.string.wait_and_book)
                            btnBook.background = ContextCompat.getDrawable(
                                this,
                                R.drawable.button_tertiary
                            )

                            tvwTripTotalLabel.text = getString(R.string.your_max_budget)
                            strGrandTotalPrice = getString(R.string.any_price)

                            txtMaxBudget.addTextChangedListener(maxBudgetTextChangedListener)

                            imgInfo.setOnClickListener {
                                displayUnavailableTotalSummary()
                            }

                            tvwCurrencyTotalTrip.visibility = View.GONE

                        }

                        btnBook.text = strBook
                        tvwCurrencyTotalTrip.text = strCurrency
                        tvwTotalPrice.text = strGrandTotalPrice

                        validateBookAndPayButton()

                        imgInfo.setOnClickListener {
                            displayTotalSummary(
                                strBaseFare,
                                strTaxAmount,
                                strServiceFee,
                                "$strGrandTotalPrice $strCurrency"
                            )
                        }

                    }
                } ?: run {
                    // With no response, only the non-operational case changes the screen. The
                    // screen then shows the unavailable mode with "any price".
                    isNotOperational = recommendationData.isNotOperational
                    if (isNotOperational) {
                        strBook = getString(R.string.wait_and_book)
                        cardWarning.visibility = View.VISIBLE
                        cardMaxBudget.visibility = View.VISIBLE

                        tvwCurrencyTotalTrip.text = ""
                        imgInfo.setOnClickListener {
                            displayUnavailableTotalSummary()
                        }
                        tvwWarningLabel.text =
                            getString(R.string.we_apologize_but_this_flight_is_currently_unavailable)
                        isSeatsAvailable = false

                        tvwWaitForPriceDrop.text = getString(R.string.choose_other_flight)
                        tvwTripTotalLabel.text = getString(R.string.your_max_budget)
                        tvwTotalPrice.text = getString(R.string.any_price)
                        btnBook.text = strBook
                        setUnavailableModeViews()
                        validateBookAndPayButton()
                    }


                }
            }
        }

        viewModel.postBookingLiveData.observe(this) { postBookingData ->
            run {
                postBookingData.postBookingErrorTypes?.let { postBookingErrorTypes ->
                    Logging.d("postBookingLiveData", "Booking failed")

                    // Both dialog and snackbar variants run the same restart action and then send
                    // "booking_failed". The snackbar is used when the activity is finishing, where
                    // a dialog cannot be shown.
                    when (postBookingErrorTypes) {
                        is PostBookingErrorTypes.ERROR_TYPE_A -> {
                            if (!isFinishing) {
                                SystemLib.displayFailedBooking(
                                    this,
                                    postBookingErrorTypes.errorMessage.asString(this),
                                    postBookingErrorTypes.buttonTitle.asString(this),
                                    {
                                        when (postBookingErrorTypes.actionToPerform) {
                                            ActionToPerform.RestartDepartureFlightSelection ->
                                                restartDepartureFlightSelection()
                                            ActionToPerform.RestartFlightSearch -> restartFlightSearch()
                                            else -> {}
                                        }
                                        sendFailedMessageToCsr(
                                            postBookingErrorTypes.bookingID,
                                            "booking_failed"
                                        )
                                    },
                                    isRoundTrip,
                                    false
                                )
                            } else {
                                SystemLib.showSnackBarErrorWithAction(
                                    activity_booking_summary,
                                    postBookingErrorTypes.errorMessage.asString(this),
                                    Snackbar.LENGTH_INDEFINITE,
                                    getString(R.string.change),
                                    {
                                        when (postBookingErrorTypes.actionToPerform) {
                                            ActionToPerform.RestartDepartureFlightSelection ->
                                                restartDepartureFlightSelection()
                                            ActionToPerform.RestartFlightSearch -> restartFlightSearch()
                                            else -> {}
                                        }
                                        sendFailedMessageToCsr(
                                            postBookingErrorTypes.bookingID,
                                            "booking_failed"
                                        )
                                    }
                                )
                            }
                        }
                        is PostBookingErrorTypes.ERROR_TYPE_B -> {
                            displayFailedBooking(postBookingErrorTypes.errorMessage.asString(this))
                        }
                        is PostBookingErrorTypes.ERROR_TYPE_C -> {
                            // Payment failures are reported as "payment_failed" before any UI is
                            // shown. The dialog needs a selected card because of the !!.
                            sendFailedMessageToCsr(
                                postBookingErrorTypes.bookingID,
                                "payment_failed"
                            )
                            if (!isFinishing) {
                                SystemLib.displayFailedCardPaymentDialog(
                                    this,
                                    postBookingErrorTypes.errorMessage.asString(this),
                                    "$strCurrency $strGrandTotalPrice",
                                    creditCardSelected!!,
                                    { focusOnView(cardPaymentMethod) },
                                    false
                                )
                            } else {
                                SystemLib.showSnackBarErrorWithAction(
                                    activity_booking_summary,
                                    postBookingErrorTypes.errorMessage.asString(this),
                                    Snackbar.LENGTH_INDEFINITE,
                                    getString(R.string.change),
                                    { focusOnView(cardPaymentMethod) }
                                )
                            }
                        }
                        is PostBookingErrorTypes.ERROR_TYPE_D -> {
                            sendFailedMessageToCsr(
                                postBookingErrorTypes.bookingID,
                                "payment_failed"
                            )
                            // This branches by the chosen method in order: card first, then Esal,
                            // and any other method gets the generic failure message.
                            when {
                                isCheckedCreditCardPayment -> {
                                    if (!isFinishing) {
                                        SystemLib.displayFailedCardPaymentDialog(this,
                                            getString(R.string.please_update_card_or_change_payment2),
                                            "$strCurrency $strGrandTotalPrice",
                                            creditCardSelected!!,
                                            { updateCreditCard() },
                                            false)
                                    } else {
                                        SystemLib.showSnackBarErrorWithAction(
                                            activity_booking_summary,
                                            getString(R.string.please_update_card_or_change_payment2),
                                            Snackbar.LENGTH_INDEFINITE,
                                            getString(R.string.change),
                                            { updateCreditCard() }
                                        )
                                    }
                                }

                                isEsalPayment -> {
                                    if (!isFinishing) {
                                        SystemLib.displayFailedPaymentDialog(
                                            this,
                                            "$strCurrency $strGrandTotalPrice",
                                            { focusOnView(cardPaymentMethod) },
                                            false,
                                            getString(R.string.change)
                                        )
                                    } else {
                                        SystemLib.showSnackBarErrorWithAction(
                                            activity_booking_summary,
                                            getString(R.string.payment_failed),
                                            Snackbar.LENGTH_INDEFINITE,
                                            getString(R.string.change),
                                            { focusOnView(cardPaymentMethod) }
                                        )
                                    }
                                }
                                else -> {
                                    displayFailedBooking(getString(R.string.payment_failed))
                                }
                            }
                        }
                        is PostBookingErrorTypes.ERROR_TYPE_E -> {
                            // Unlike type A, the failure is shown first and reported afterwards.
                            displayFailedBooking(postBookingErrorTypes.errorMessage.asString(this))
                            sendFailedMessageToCsr(
                                postBookingErrorTypes.bookingID,
                                "booking_failed"
                            )
                        }
                        else -> {}
                    }
                }


                // Code "1108" routes to corporate OTP verification instead of treating the
                // response as a booking. bookingParams must be non-null here, since it is forced
                // with !! and passed as Serializable for the retry.
                postBookingData.response?.let {
                    Logging.d("postBookingLiveData", "Booking succeded")
                    if (!it.code.isNullOrEmpty() && it.code == "1108") {
                        val intent = Intent(this, CorporateOTPVerificationActivity::class.java)
                        intent.putExtra("type", "flight")
                        intent.putExtra("email", it.email)

                        val bundle = Bundle()
                        bundle.putSerializable(
                            "params",
                            postBookingData.bookingParams!! as Serializable
                        )
                        intent.putExtras(bundle)
                        otpResult.launch(intent)
                    } else {
                        bookingid = it.data.bookingid
                        // The full response is logged as JSON only in the Dev environment.
                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                            val json = gson.toJson(it)
                            if (!TextUtils.isEmpty(json)) {
                                Logging.wtf(TAG, json)
                            }
                        }
                        // For 3-D payments the progress dialog is closed before the secure page
                        // opens. Esal payments use REQUEST_SADAD_PAYMENT and card payments use
                        // REQUEST_3D_SECURE. IS_MADA is only sent when a card is selected.
                        if (it.data.is_3d == 1) {
                            dismissBookingProgressDialog()
                            val intent =
                                Intent(this, CreditCardSecureOrSadadPaymentActivity::class.java)
                            intent.putExtra(_3D_SECURE, it.data._3ds_url)
                            intent.putExtra(_3D_SECURE_PAYMENT_ID, it.data.getPayment_id())
                            if (creditCardSelected != null)
                                intent.putExtra("IS_MADA", creditCardSelected!!.isMadaCard)
                            intent.putExtra("IS_SADAD", isEsalPayment)
                            if (isEsalPayment) {
                                startActivityForResult(intent, REQUEST_SADAD_PAYMENT)
                            } else {
                                startActivityForResult(intent, REQUEST_3D_SECURE)
                            }

                        } else {
                            // A success is routed by payment type. Bank transfer opens the
                            // transfer details, while Esal and corporate show a submitted message.
                            if (it.data.isSuccess()) {
                                if (it.data.isBankTransfer()) {
                                    val strBankInfo = gson.toJson(it.data.bankInfo)
                                    val intent =
                                        Intent(this, BankTransferDetailsActivity::class.java)
                                    intent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
                                    intent.putExtra("TOTAL_PRICE", it.data.total)
                                    intent.putExtra("BANK_INFO", strBankInfo)
                                    intent.putExtra(
                                        "TICKETING_DEADLINE",
                                        it.data.ticketing_deadline ?: ""
                                    )
                                    intent.putExtra("BOOKING_ID", it.data.bookingid)
                                    intent.putExtra("CURRENCY", strCurrency)
                                    startActivityForResult(intent, REQUEST_BANK_TRANSFER_PAYMENT)

                                } else if (it.data.isEsal()) {
                                    esalPaymentDetails = it.data.esal_payments
                                    val title = getString(R.string.booking_submitted)
                                    val message = getString(R.string.please_complete_payment)
                                    displaySuccessBooking(title, message)

                                } else if (it.data.isCorporate()) {
                                    showAppRate(bookingid)
                                    val title = getString(R.string.booking_request_sent)
                                    val message = getString(R.string.booking_added)
                                    displaySuccessBooking(title, message)
                                } else {
                                    // Ticket details are only fetched for a direct payment that is
                                    // neither bank transfer nor corporate and is bookable.
                                    if (!isBankTransferPayment && !isCorporatePayment && !isNotBookable) {
                                        // Call get ticket details
                                        getTicketDetails()
                                    }
                                }
                            } else if (it.data.isWaiting() || (it.data.isPending() && it.data.isEsal())) {
                                esalPaymentDetails = it.data.esal_payments
                                val title = getString(R.string.booking_submitted)
                                val message = getString(R.string.please_complete_payment)
                                displaySuccessBooking(title, message)
                            } else {
                                // Other statuses show nothing unless the response is a payment
                                // error.
                                if (it.data.isPaymentError()) {
                                    SystemLib.showSnackBarError(
                                        activity_booking_summary,
                                        getString(R.string.please_select_another_cc),
                                        Snackbar.LENGTH_LONG
                                    )
                                }

                            }
                        }
                    }
                }
            }
        }

        // The view model decides the button state, and each action rewires its label and click
        // handler.
        viewModel.validateBookAndPaymentButtonLiveData.observe(this) { validateBookAndPayAction ->
            when (validateBookAndPayAction.state) {
                ValidateBookAndPayButtonActions.TermsAndCondition -> {
                    setTermsAndConditionButtonBook()
                }
                ValidateBookAndPayButtonActions.SetSubmitChangeRequest -> {
                    setSubmitChangeRequestInButtonBook()
                }
                ValidateBookAndPayButtonActions.SetAddCreditCard -> {
                    setAddCcinButtonBook()
                }
                ValidateBookAndPayButtonActions.SetSelectPaymentMethod -> {
                    setButtonToSelectPaymentMethod()
                }
                ValidateBookAndPayButtonActions.ValidationPassed -> {

                    // Corporate bookings are submitted as a request, so the button label ignores
                    // the price text.
                    if (isCorporatePayment) {
                        btnBook.text = getString(R.string.submit_booking_request)
                    } else {
                        btnBook.text = strBook
                    }
                    btnBook.setOnClickListener(bookOnClickListener)
                    // Unavailable, non-operational and non-bookable modes keep the tertiary style
                    // even when validation passes.
                    if (isUnavailableBooking || isNotOperational || isNotBookable) {
                        btnBook.background = ContextCompat.getDrawable(
                            this,
                            R.drawable.button_tertiary
                        )
                    } else {
                        btnBook.background = ContextCompat.getDrawable(
                            this,
                            R.drawable.button_accent
                        )
                        // The accent background is only tinted for themes other than the default
                        // one.
                        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                            btnBook.setBackgroundTint(
                                FlyAkeedApp.getInstance()!!.ninthColor
                            )
                        }
                    }
                }
            }
        }

        // UI events are collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.uiEventFlow.collect(BookingSummaryUiEventCollector(this@BookingSummaryActivity))
        }
    }

    private fun initializeUI() {

        // Non-English layouts slide in the opposite direction.
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        settingsResponse = PreferencesUtil.getInstance(this).settings
        isRoundTrip = PreferencesUtil.getInstance(this).isRoundTrip()
        // Default card first, then the first verified card, then the first card at all
        creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
            ?: if (loggedUser?.userProfile?.data?.cc_list.isNullOrEmpty()) {
                // With an empty or missing card list, the current selection is kept.
                creditCardSelected
            } else {
                loggedUser?.userProfile?.data?.cc_list?.firstOrNull {
                    it.isVerified()
                } ?: loggedUser?.userProfile?.data?.cc_list?.first()
            }

        realmLib = RealmLib(this)

        // wallet_point and total must both be present. A non-numeric wallet_point gives 0;
        // otherwise nMilesPoints keeps its value.
        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null &&
            loggedUser?.userProfile?.data?.subscription?.total != null
        ) {
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toIntOrNull() ?: 0
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }

        // Throws if currencySelected is still null at this point.
        tvwCurrencyMaxBudget.text = currencySelected!!.getCodeTranslated(this)
        isDomesticFlight = PreferencesUtil.getInstance(this).isSelectedFlightIsDomestic

        // International and GCC flights show the taxes-and-fees label; every other flight type
        // shows the VAT label.
        if (PreferencesUtil.getInstance(this).flightTypeSelected == FlightType.INTERNATIONAL || PreferencesUtil.getInstance(
                this
            ).flightTypeSelected == FlightType.GCC
        ) {
            tvwTripTaxesLabel.text = getString(R.string.includes_taxes_fees)
        } else {
            tvwTripTaxesLabel.text = getString(R.string.includes_vat_and_fees)
        }

        if (isRoundTrip) {
            tvwTripTotalLabel.text = getString(R.string.roundtrip_total)
        }

        btnChangeDepartureListMultiCity.setOnClickListener {
            goToOutboundFlights()
        }

        btnChangeDepartureList.setOnClickListener {
            goToOutboundFlights()
        }

        btnChangeReturnFlight.setOnClickListener {
            goToInboundFlights()
        }

        tvwTermsAndConAgree.setOnClickListener {
            btnTermsAndCondition.performClick()
        }

        // Fare family panels are filled only when the outbound fare is an airline fare family and
        // the fare family flag is set. The return panel is filled only on round trips.
        if (PreferencesUtil.getInstance(this).selectedRender?.recommendation?.outBoundFare?.isAirlineFareFamily == true) {

            if (PreferencesUtil.getInstance(this).isFairFamily) {

                PreferencesUtil.getInstance(this).getSelectedDepartureFareOption()?.let {
                    cmpDepFairFamilyData.setValue(it)
                }

                if (isRoundTrip) {
                    PreferencesUtil.getInstance(this).getSelectedReturnFareOption()?.let {
                        cmpRetFairFamilyData.setValue(it)
                    }
                }

            } else {
                cmpRetFairFamilyData.visibility = View.GONE
                cmpDepFairFamilyData.visibility = View.GONE
            }


        } else {
            cmpRetFairFamilyData.visibility = View.GONE
            cmpDepFairFamilyData.visibility = View.GONE
        }

        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit of the CVC clears its error.
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        relCardInfo.setOnClickListener {
            updateCreditCard()
        }

        cbCreditCard.setOnClickListener {
            cardCompanyPolicies?.hide()

            // Returns early when the tap would uncheck the card while it is the only selected
            // method. When the booking is unavailable, not operational or not bookable, there are
            // two extra cases. With no wallet points, unchecking is also allowed if the wallet
            // covers the ticket price. With wallet points, it is also allowed if use-wallet-first
            // is on.
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                if (dWalletPoints == 0.0) {
                    if (!isCorporatePayment && !isEsalPayment && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
                        return@setOnClickListener
                    }
                } else {
                    if (!switchUseWalletFirst.isChecked && isCheckedCreditCardPayment && !isCorporatePayment && !isEsalPayment) {
                        return@setOnClickListener
                    }
                }
            } else {
                // Otherwise the card can be unchecked only while SADAD, bank transfer or corporate
                // is selected.
                if (!isEsalPayment && !isBankTransferPayment && !isCorporatePayment && isCheckedCreditCardPayment) {
                    return@setOnClickListener
                }
            }

            // The flag flips before the other boxes are clicked below. Their guards then see the
            // card as selected, so they uncheck themselves instead of returning early.
            isCheckedCreditCardPayment = !isCheckedCreditCardPayment

            if (isCheckedCreditCardPayment) {
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    cbCreditCard.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
                relCreditCardPaymentType.visibility = View.VISIBLE
                // Selecting the card clears each other checked method by clicking its box, which
                // toggles that method off. Only one of card, SADAD, bank transfer or corporate
                // stays selected.
                if (isEsalPayment) {
                    cbSadad.callOnClick()

                }
                if (isBankTransferPayment) {
                    cbBankTransfer.callOnClick()
                }
                if (isCorporatePayment) {
                    cbCorporatePayment.callOnClick()
                }
                setDiscountFromPaymentTypes()
                validateBookAndPayButton()
                relPaymentHeader.isClickable = true
                switchUseWalletFirst.isClickable = true

                // Use-wallet-first is turned off when the wallet alone covers the ticket. Setting
                // isChecked fires the switch listener below.
                if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                    switchUseWalletFirst.isChecked = false
                }
            } else {
                relCreditCardPaymentType.visibility = View.GONE
                cbCreditCard.imageTintList = null
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }

        cbSadad.setOnClickListener {
            cardCompanyPolicies?.hide()

            // Same guard as the card box, with SADAD as the method being unchecked.
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                if (dWalletPoints == 0.0) {
                    if (!isCorporatePayment && isEsalPayment && !isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
                        return@setOnClickListener
                    }
                } else {
                    if (!switchUseWalletFirst.isChecked && !isCheckedCreditCardPayment && !isCorporatePayment && isEsalPayment) {
                        return@setOnClickListener
                    }
                }
            } else {
                if (!isCheckedCreditCardPayment && !isBankTransferPayment && !isCorporatePayment && isEsalPayment) {
                    return@setOnClickListener
                }
            }

            isEsalPayment = !isEsalPayment

            if (isEsalPayment) {
                cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    cbSadad.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
                // The card flag is still true here, so clicking the card box unchecks it and
                // passes its guard, because isEsalPayment is already true.
                if (isCheckedCreditCardPayment) {
                    cbCreditCard.callOnClick()

                }
                if (isBankTransferPayment) {
                    cbBankTransfer.callOnClick()
                }
                if (isCorporatePayment) {
                    cbCorporatePayment.callOnClick()
                }
                setDiscountFromPaymentTypes()
                validateBookAndPayButton()
                relPaymentHeader.isClickable = true
                switchUseWalletFirst.isClickable = true

                if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                    switchUseWalletFirst.isChecked = false
                }
            } else {
                cbSadad.imageTintList = null
                cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }

        cbBankTransfer.setOnClickListener {
            cardCompanyPolicies?.hide()

            // Bank transfer can always be checked, but it is unchecked only while another method
            // is selected. The booking availability flags play no part here.
            if (isCheckedCreditCardPayment || isEsalPayment || isCorporatePayment || !isBankTransferPayment) {
                isBankTransferPayment = !isBankTransferPayment

                if (isBankTransferPayment) {
                    cbBankTransfer.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        cbBankTransfer.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    }
                    relBankTransferSelection.visibility = View.VISIBLE
                    if (isCheckedCreditCardPayment) cbCreditCard.callOnClick()
                    if (isEsalPayment) cbSadad.callOnClick()
                    if (isCorporatePayment) {
                        cbCorporatePayment.callOnClick()
                    }
                    setDiscountFromPaymentTypes()
                    validateBookAndPayButton()
                    switchUseWalletFirst.isClickable = true
                    relPaymentHeader.isClickable = true
                    if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    cbBankTransfer?.imageTintList = null
                    cbBankTransfer.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                    relBankTransferSelection.visibility = View.GONE
                }
            }
        }

        // The switch still moves when hasUseWalletFirst is false, but isUseWalletFirst and the
        // wallet check are left untouched.
        switchUseWalletFirst.setOnCheckedChangeListener { _, isChecked ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForTripPrice(isUseWalletFirst)
            }
        }

        cbCorporatePayment.setOnClickListener {
            // Unlike the other boxes, corporate may also be unchecked while use-wallet-first is
            // on.
            if (isCheckedCreditCardPayment || isEsalPayment || isBankTransferPayment || isUseWalletFirst || !isCorporatePayment) {
                isCorporatePayment = !isCorporatePayment

                if (isCorporatePayment) {
                    enableCorporatePayment()
                } else {
                    cbCorporatePayment.imageTintList = null
                    cbCorporatePayment.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                    relcorpSelection.visibility = View.GONE
                    cardEmployeeNotes.visibility = View.GONE
                    cardCompanionPolicy.visibility = View.GONE
                    cardVoucher.visibility = View.VISIBLE
                }

                // Runs for both checking and unchecking, including when another box clears
                // corporate through callOnClick.
                if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
                    isShowShimmerLoadingPayment = false
                    getRecommendations()
                }

                validateBookAndPayButton()
            }
        }

        // Row taps go through the box, so they obey the same guards.
        relCreditCardPayment.setOnClickListener {
            cbCreditCard.callOnClick()
        }

        relSadadPayment.setOnClickListener {
            cbSadad.callOnClick()
        }

        relCorporatePayment.setOnClickListener {
            cbCorporatePayment.callOnClick()
        }

        relBankTransferPayment.setOnClickListener {
            cbBankTransfer.callOnClick()
        }

        // Toggling isChecked fires the switch listener, so a header tap acts like a tap on the
        // switch.
        relPaymentHeader.setOnClickListener {
            switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
        }

        tvwAkeedCareContact.text = Html.fromHtml(
            getString(R.string.should_you_have_any_questions),
            Html.FROM_HTML_MODE_LEGACY
        )

        // For themes other than the default, the support text is rebuilt with theme colors.
        // Otherwise the string resource set above stays.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // getColor returns ARGB, so an opaque color such as 0xFF1A73E8 gives FF1A73E8, which
            // parseColor reads as #AARRGGBB.
            val colorAccent = Color.parseColor(
                "#${Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.secondaryColorRes
                    )
                ).uppercase()}"
            )
            val primaryTextColor = Color.parseColor(
                "#${Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.eighthColor
                    )
                ).uppercase()}"
            )
            // Masking drops the alpha and %06X pads to six digits, e.g. 0xFF0A0B0C gives #0A0B0C.
            val primaryTextColorHex = String.format("#%06X", 0xFFFFFF and primaryTextColor)

            val contactHtml =
                "<string><font color=$primaryTextColorHex>Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u><font color=$colorAccent>AkeedCare Customer Support.</font></u></b></string>"
            tvwAkeedCareContact.text = Html.fromHtml(contactHtml, Html.FROM_HTML_MODE_LEGACY)
        }

        tvwAkeedCareContact.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        relPoliciesOutbound.setOnClickListener {
            goToFareRulesPage(false)
        }

        relPoliciesOutboundMultiCity.setOnClickListener {
            goToFareRulesPage(false)
        }

        relPoliciesInbound.setOnClickListener {
            goToFareRulesPage(true)
        }

        btnTermsAndCondition.setOnClickListener {
            isTermsAndConditionChecked = !isTermsAndConditionChecked
            if (isTermsAndConditionChecked) {
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    btnTermsAndCondition.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
            } else {
                btnTermsAndCondition.imageTintList = null
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            validateBookAndPayButton()
        }

        relBankTransferSelection.setOnClickListener {
            displayBanksSelectionDialog()
        }

        btnEditCreditCard.setOnClickListener {
            updateCreditCard()
        }

        tvwTermsAndCon.setOnClickListener {
            val url: String =
                PreferencesUtil.getInstance(this).settings?.data?.prodUrlExternalMobileWeb + "#/terms/" + FlyAkeedApp.instance?.defaultLang
            val i = Intent(this, WebViewActivity::class.java)
            i.putExtra("IS_TERMS_AND_CON", true)
            i.putExtra("URL_WEB", url)
            i.putExtra("TITLE", getString(R.string.terms_and_condition2))
            // The screen name is logged before the web view starts.
            firebaseAnalytics?.setCurrentScreen(this, FirebaseScreenNames.view_terms.name, null)
            startActivity(i)
        }

        btnBook.setOnClickListener(bookOnClickListener)


        txtVoucherCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                tlVoucherCode.isErrorEnabled = false
                tlVoucherCode.error = null
                // Any edit discards the last voucher result before totals are recomputed.
                isVoucherValid = false
                voucherInfo = null

                if (isUnavailableBooking || isNotOperational || isNotBookable) {
                    // The max budget is recomputed here only when the booking is unavailable, not
                    // operational or not bookable.
                    computeAndSetTotalMaxBudget()
                }

                checkIfWalletIsEnoughForTripPrice(switchUseWalletFirst.isChecked)

                removeVoucherDiscountAndResetTotalPrice()

                // Cancelling the previous job means only the latest text is checked.
                // lifecycleScope also cancels the job when the activity is destroyed.
                voucherCheckJob?.cancel()

                voucherCheckJob = lifecycleScope.launch {
                    checkVoucherAfterDelay(charSequence)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        })

        imgCvvInfo.setOnClickListener {
            FlyAkeedApp.instance!!.showToolTip(
                imgCvvInfo,
                getString(R.string.cvv_info),
                this
            )
        }

        // With corporate payment, the cached company, purpose and tag are restored.
        if (isCorporatePayment) {
            corporateSelected = PreferencesUtil.getInstance(this)
                .cacheCompanySelected
            purposeSelected = PreferencesUtil.getInstance(this)
                .cachePurposeOfFlightSelected
            tagSelected = PreferencesUtil.getInstance(this)
                .getCacheCorpTag()
        } else {
            // Otherwise the first account and its first purpose are the defaults. Empty lists
            // leave the selections unchanged.
            loggedUser?.userProfile?.data?.corp_accounts?.let {
                if (it.size > 0) {
                    corporateSelected = it[0]
                    it[0].business_purpose_type?.let { purposes ->
                        if (purposes.size > 0)
                            purposeSelected = purposes[0]
                    }
                }
            }
        }

        if (PreferencesUtil.getInstance(this).enableCovidAlerts) {
            relCovidAlert.visibility = View.VISIBLE
            tvwAlertTitle.text = getString(R.string.covid19_advisory)
            tvwAlertDesc.text = getString(R.string.due_to_covid19)
            btnLearnMore.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.covid19_url_learn_more))
                    )
                )
            }
        } else {
            relCovidAlert.visibility = View.GONE
        }

        btnAttachFile.setOnClickListener {
            // At the limit a toast is shown instead of the file picker.
            if (viewModel.getAttachmentCount() == FILE_COUNT_LIMIT) {
                Toast.makeText(
                    this,
                    getString(R.string.only_attachments_allowed, FILE_COUNT_LIMIT.toString()),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                openFilePicker()
            }
        }

        // Runs after every listener is attached.
        setBookingSummary()
    }

    // Selects corporate payment: unchecks the other payment methods and sets up the
    // corporate, purpose and tag selectors and the wallet toggle.
    private fun enableCorporatePayment() {

        // Runs each checked method's own click handler instead of clearing its flag here, so only
        // the methods currently checked are clicked.
        if (isCheckedCreditCardPayment) {
            cbCreditCard.callOnClick()
        }
        if (isBankTransferPayment) {
            cbBankTransfer.callOnClick()
        }
        if (isEsalPayment) {
            cbSadad.callOnClick()
        }


        cardVoucher.visibility = GONE
        cardEmployeeNotes.visibility = VISIBLE

        relcorpSelection.visibility = VISIBLE
        cbCorporatePayment.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_checkbox_circle_filled
            )
        )

        // Only non-default themes tint the checkbox; the default theme keeps the drawable's own
        // colour.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            cbCorporatePayment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }

        // The chooser arrow and tap handler appear only when there is more than one account to
        // pick from. INVISIBLE keeps the arrow's space in the layout.
        if (nCorpListTotal > 1) {
            imgCorporateArrowLogo.visibility = VISIBLE
            relCorporateSelection.setOnClickListener {
                displayCorporateCompaniesDialog()
            }
        } else {
            imgCorporateArrowLogo.visibility = INVISIBLE
            relCorporateSelection.setOnClickListener(null)
        }

        if (nPurposeTotal > 1) {
            imgPurposeArrowLogo.visibility = VISIBLE
            relPurposeSelect.setOnClickListener {
                val costCenterList = Intent(this, CostCenterListActivity::class.java)
                // Tapping requires a selected corporate account, because corporateSelected is
                // dereferenced with !!.
                costCenterList.putExtra("CORP_SELECTED_ID", corporateSelected!!.corp_id)
                if (purposeSelected != null)
                    costCenterList.putExtra("PURPOSE_SELECTED_ID", purposeSelected!!._id)
                startActivityForResult(costCenterList, REQUEST_COST_CENTER_LIST)
            }
        } else {
            imgPurposeArrowLogo.visibility = INVISIBLE
            relPurposeSelect.setOnClickListener(null)
            // The purpose row is hidden only when there is nothing to choose and nothing already
            // chosen.
            if (purposeSelected == null) {
                relCorpPurposeSelection.visibility = GONE
            }
        }

        val tags = corporateSelected?.tags
        if (!tags.isNullOrEmpty()) {
            relCorpTagSelection.show()
            if ((corporateSelected?.tags ?: emptyList()).size > 1) {
                imgTagArrowLogo.show()
                relCorpTagSelection.setOnClickListener {
                    goToTagSelection()
                }
            } else {
                imgTagArrowLogo.hide()
            }
        } else {
            relCorpTagSelection.hide()

        }

        setDiscountFromPaymentTypes()

        // For a booking flagged unavailable, not operational or not bookable, the wallet stays
        // usable only if a non-zero max budget fits in it. A budget of 500 with a wallet of 600
        // keeps it usable; a budget of 0 never does.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            if (hasUseWalletFirst && dTotalMaxBudget <= dWalletPoints && dTotalMaxBudget != 0.0) {
                switchUseWalletFirst.isClickable = true
                relPaymentHeader.isClickable = true
            } else {
                FlyAkeedApp.getInstance()!!
                    .showToolTip(
                        switchUseWalletFirst,
                        getString(R.string.wallet_is_not_available_corp),
                        this
                    )
                relPaymentHeader.isClickable = false
                switchUseWalletFirst.isClickable = false
                isUseWalletFirst = false
            }
        } else if (!isCorporatePayment) {

            switchUseWalletFirst.isClickable = true
            relPaymentHeader.isClickable = true
        } else {
            relPaymentHeader.isClickable = false
            switchUseWalletFirst.isClickable = false
            isUseWalletFirst = false
        }


        displayOrHideCompanyPolicyCompanion()

        // After corporate payment is enabled, the wallet switch always ends unchecked.
        if (switchUseWalletFirst.isChecked) {
            switchUseWalletFirst.isChecked = false
        }
    }

    private fun goToFareRulesPage(isInbound: Boolean) {
        val fareRulesIntent = Intent(this, FareRulesActivity::class.java)
        fareRulesIntent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
        // IS_OUTBOUND is always the opposite of IS_INBOUND.
        fareRulesIntent.putExtra("IS_OUTBOUND", !isInbound)
        fareRulesIntent.putExtra("IS_INBOUND", isInbound)
        // Gson writes a missing section as the JSON text "null", so each extra is always present.
        fareRulesIntent.putExtra(
            "FLIGHT_INFO_PRICING",
            gson.toJson(recommendationResponse?.data?.flightInfoPricing)
        )
        fareRulesIntent.putExtra(
            "FARE_CHECK_RULES",
            gson.toJson(recommendationResponse?.data?.fareCheckRules)
        )
        fareRulesIntent.putExtra(
            "AIR_FLIGHT_INFO",
            gson.toJson(recommendationResponse?.data?.airFlightInfo)
        )
        startActivity(fareRulesIntent)
    }

    // This function will check if the wallet amount is enough for trip price and then will disable/enable the payment options
    private fun checkIfWalletIsEnoughForTripPrice(isUserWallet: Boolean) {
        // Reset first, so a wallet that no longer covers the price cannot leave a stale true.
        isWalletAmountEnoughForTicketPrice = false
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            // Flagged bookings compare against the max budget, not the grand price.
            isWalletAmountEnoughForTicketPrice =
                isUserWallet && dTotalMaxBudget <= dWalletPoints && dTotalMaxBudget != 0.0
        } else {
            // A grand price of 1200 with a wallet of 1000 gives false, and the other payment
            // methods stay selectable.
            isWalletAmountEnoughForTicketPrice = isUserWallet && dGrandPrice <= dWalletPoints
        }
        // Payment methods are updated before the discount and button checks, which read the
        // resulting selection.
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)

        setDiscountFromPaymentTypes()
        validateBookAndPayButton()
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            if (isCorporatePayment) {
                if (hasUseWalletFirst && dTotalMaxBudget <= dWalletPoints && dTotalMaxBudget != 0.0) {
                    switchUseWalletFirst.isClickable = true
                    relPaymentHeader.isClickable = true
                    if (switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    switchUseWalletFirst.isChecked = false
                    relPaymentHeader.isClickable = false
                    switchUseWalletFirst.isClickable = false
                    isUseWalletFirst = false
                }
            }
        } else if (isCorporatePayment) {
            relPaymentHeader.isClickable = false
            switchUseWalletFirst.isClickable = false
        } else {
            switchUseWalletFirst.isClickable = true
            relPaymentHeader.isClickable = true
        }


    }

    // When the wallet covers the price, every other method is unchecked and the voucher card is
    // shown. Otherwise one method is re-selected through its click handler.
    private fun displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice: Boolean) {
        if (isWalletAmountEnoughForTicketPrice) {
            //Un-select any other payment method here because we should use the wallet only

            isCheckedCreditCardPayment = false
            relCreditCardPaymentType.visibility = GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.ic_unchecked
                )
            )
            cardCompanyPolicies?.hide()

            isEsalPayment = false
            cbSadad.imageTintList = null
            cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            cbBankTransfer.imageTintList = null
            cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relBankTransferSelection.visibility = View.GONE


            // Leaving corporate payment fetches recommendations again. The flags are cleared
            // before the call, so the fetch sees a non-corporate state.
            if (isCorporatePayment) {
                isCorporatePayment = false
                isShowShimmerLoadingPayment = false

                getRecommendations()


            }
            cbCorporatePayment.imageTintList = null
            cbCorporatePayment.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.ic_unchecked
                )
            )
            relcorpSelection.visibility = View.GONE
            cardEmployeeNotes.visibility = GONE
            cardCompanionPolicy.visibility = GONE


            cardVoucher.visibility = VISIBLE
        } else {
            // Corporate payment is re-selected if it was active; otherwise credit card becomes the
            // selected method.
            if (isCorporatePayment) cbCorporatePayment.callOnClick()
            else {
                cbCreditCard.callOnClick()
            }
        }
    }

    private fun setDiscountFromPaymentTypes() {
        // Pricing is recalculated only when the booking is available, bookable and operational.
        if (!isUnavailableBooking && !isNotBookable && !isNotOperational) {
            var dMain = dMainPriceWithoutDisc
            // dGrandPrice is reset to the undiscounted price first. Without a promo it stays
            // there, and the total label and book text are left as they were.
            dGrandPrice = dMain

            if (!TextUtils.isEmpty(strCurrency)) {
                // Uppercasing with Locale.ENGLISH keeps the "SAR" match independent of the device
                // locale. The code is then replaced by its localized string.
                if (strCurrency?.uppercase(Locale.ENGLISH) == "SAR") {
                    strCurrency = getString(R.string.sar)
                }
            }

            if (recommendationResponse?.data?.promo != null) {

                var dBasePrice = recommendationResponse?.data?.promo?.gross_price ?: 0.0
                var dVatPrice = recommendationResponse?.data?.promo?.discount ?: 0.0
                var dServiceFee = recommendationResponse?.data?.promo?.getServiceFee() ?: 0.0

                // dVatPrice holds the promo discount despite its name. For example, gross_price
                // 1000 minus discount 100 plus serviceFee 50 gives 950.
                var dFinalTotal = dBasePrice - dVatPrice + dServiceFee
                dGrandPrice = dFinalTotal

                if (isVoucherValid && checkVoucherResponse != null) {

                    // A valid voucher must carry a discount. If the response or its discount is
                    // null, the !! calls throw here.
                    val discount = checkVoucherResponse!!.data.data.discount

                    val discountInFormat = discount!!.toPriceFormat()
                    val voucherText =
                        "- " + discountInFormat + " " + PreferencesUtil.getInstance(this).defaultCurrency!!.getCodeTranslated(
                            this
                        )
                    findViewById<TextView>(R.id.tvwVoucherDiscount).text = voucherText

                    // Final price
                    strGrandTotalPrice = (dFinalTotal - discount).toPriceFormat()

                } else {
                    strGrandTotalPrice = dFinalTotal.toPriceFormat()
                }

                findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice

                // The book button label combines the displayed total and the currency, e.g. "900 "
                // plus the localized SAR text.
                strBook = getString(R.string.book, "$strGrandTotalPrice $strCurrency")
                validateBookAndPayButton()
            }
        }
    }

    private fun displayCorporateCompaniesDialog() {

        // Stays 0 when nothing is selected yet or the current corp_id is not in the list, so the
        // first entry appears checked.
        var nIndexSelected = 0

        // Bookable flow uses the recommendation corp list with the current choice checked.
        // Otherwise the booking-fee list is shown with no check mark, and recommendations, tags
        // and the policy companion are not refreshed.
        if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
            val corpList = recommendationResponse?.data?.payment_methods?.corp_list
            if (!corpList.isNullOrEmpty()) {
                val listCorporateNames = ArrayList<String?>()
                corpList.forEachIndexed { index, item ->
                    listCorporateNames.add(item.commercial_name)
                    if (corporateSelected?.corp_id == item.corp_id) {
                        nIndexSelected = index
                    }
                }

                val adapter =
                    ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
                adapter.addAll(listCorporateNames)

                // Cancelling leaves every previous selection untouched.
                val dialog = AlertDialog.Builder(this).setCancelable(true)
                    .setSingleChoiceItems(adapter, nIndexSelected) { di, which ->
                        di.dismiss()
                        // The list is read again at click time. `which` only matches if corp_list
                        // has not changed since the dialog was built.
                        corporateSelected =
                            recommendationResponse?.data?.payment_methods?.corp_list?.get(which)
                        findViewById<TextView>(R.id.tvwCorporateSelected).text = corporateSelected?.commercial_name
                        if (!TextUtils.isEmpty(corporateSelected?.logo)) {
                            Picasso.get().load(corporateSelected?.logo)
                                .into(findViewById<ImageView>(R.id.imgCorporateLogo))
                        }
                        // Set default purpose
                        if (corporateSelected!!.business_purpose_type != null && corporateSelected!!.business_purpose_type.size > 0) {
                            val purpose = corporateSelected!!.business_purpose_type[0]
                            nPurposeTotal = corporateSelected!!.business_purpose_type.size
                            purposeSelected = purpose
                            findViewById<TextView>(R.id.tvwPurposeSelected).text = purpose.name
                            if (corporateSelected!!.business_purpose_type.size > 1) {
                                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                            } else {
                                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                            }
                            // The old click listener is cleared first, so a corporate with a
                            // single purpose cannot open the previous corporate's cost center
                            // list.
                            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
                            isShowShimmerLoadingPayment = false
                            getRecommendations()
                            if (nPurposeTotal == 1) {
                                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.GONE
                            } else {
                                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
                                // The listener reads corporateSelected and purposeSelected when
                                // tapped, not when set. PURPOSE_SELECTED_ID is sent only if a
                                // purpose exists.
                                findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener {
                                    val intent =
                                        Intent(this, CostCenterListActivity::class.java)
                                    intent.putExtra(
                                        "CORP_SELECTED_ID",
                                        corporateSelected!!.corp_id
                                    )
                                    if (purposeSelected != null) {
                                        intent.putExtra(
                                            "PURPOSE_SELECTED_ID",
                                            purposeSelected!!._id
                                        )
                                    }
                                    // The result comes back under REQUEST_COST_CENTER_LIST.
                                    startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                                }
                            }
                        }
                        // Defaults to the first tag when the corporate has any tags.
                        if (corporateSelected!!.tags != null && corporateSelected!!.tags.isNotEmpty()) {
                            tagSelected = corporateSelected!!.tags.first()
                            findViewById<TextView>(R.id.tvwTagSelected).text = tagSelected?.name
                        }
                        displayOrHideCompanyPolicyCompanion()
                    }
                    .create()
                dialog.show()
            }
        } else {
            val listCorp = bookingFeeResponse?.data?.payment_methods?.corp_list
            if (!listCorp.isNullOrEmpty()) {
                val list = ArrayList<String?>()
                listCorp.forEach { item ->
                    list.add(item.commercial_name)
                }
                val adapter = ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
                adapter.addAll(list)

                // setAdapter gives a plain list, so no current choice is marked here.
                val dialog = AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setAdapter(adapter) { dialog, which ->
                        dialog.dismiss()
                        corporateSelected =
                            bookingFeeResponse?.data?.payment_methods?.corp_list?.get(which)
                        findViewById<TextView>(R.id.tvwCorporateSelected).text = corporateSelected?.commercial_name
                        if (!TextUtils.isEmpty(corporateSelected?.logo)) {
                            Picasso.get().load(corporateSelected?.logo)
                                .into(findViewById<ImageView>(R.id.imgCorporateLogo))
                        }
                        // Set default purpose
                        if (corporateSelected?.business_purpose_type != null && corporateSelected?.business_purpose_type!!.isNotEmpty()) {
                            val purpose = corporateSelected?.business_purpose_type?.first()
                            nPurposeTotal = corporateSelected?.business_purpose_type?.size ?: 0
                            purposeSelected = purpose
                            findViewById<TextView>(R.id.tvwPurposeSelected).text = purpose?.name
                            if (corporateSelected!!.business_purpose_type.size > 1) {
                                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                            } else {
                                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                            }
                            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
                            // The arrow and the cost center list are offered only when there is
                            // more than one purpose to pick from.
                            if (nPurposeTotal == 1) {
                                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.GONE
                            } else {
                                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener {
                                    val intent =
                                        Intent(this, CostCenterListActivity::class.java)
                                    intent.putExtra(
                                        "CORP_SELECTED_ID",
                                        corporateSelected!!.corp_id
                                    )
                                    if (purposeSelected != null) {
                                        intent.putExtra(
                                            "PURPOSE_SELECTED_ID",
                                            purposeSelected!!._id
                                        )
                                    }
                                    startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                                }
                            }
                        }
                    }
                    .create()
                dialog.show()
            }
        }
    }

    // ── Dialog methods ────────────────────────────────────────

    private fun displayBanksSelectionDialog()
    {
        val bankNames = arrayListOf<String>()
        for (bank in banksList)
            bankNames.add(bank.bankName!!)

        val banksAdapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_single_choice
        )
        banksAdapter.addAll(bankNames)

        // Without a selected bank the first item is checked; -1 when the selected bank is not in the list
        var selectedIndex = 0
        if(bankSelected != null)
        {
            selectedIndex = -1
            for((index, bank) in banksList.withIndex())
            {
                // Bank ids are compared case-sensitively.
                if(bank.bank_id.equals(bankSelected?.bank_id, false))
                {
                    selectedIndex = index
                    break
                }
            }
        }
        AlertDialog.Builder(this)
            .setCancelable(true)
            .setSingleChoiceItems(banksAdapter, selectedIndex
            ) { di, i ->
                di.dismiss()
                // The adapter was filled in banksList order, so the clicked position indexes
                // banksList directly.
                bankSelected = banksList[i]
                setBankSelected(bankSelected!!)
            }
            .create().show()
    }

    // ── Flight summary methods ────────────────────────────────────────

    private fun updateCreditCard()
    {
        // Only an empty email blocks opening the card screen.
        if(strEmail == "")
        {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary),getString(R.string.add_email_first),Snackbar.LENGTH_SHORT)
            return
        }

        val creditCardIntent = Intent(this@BookingSummaryActivity, CreditCardActivity::class.java)
        creditCardIntent.putExtra("IS_UPDATE_CARD", true)
        // The card screen is told the booking is unavailable when any of the three flags is set.
        creditCardIntent.putExtra("IS_UNAVAILABLE", isNotBookable || isNotOperational || isUnavailableBooking)
        startActivityForResult(creditCardIntent, REQEUST_CREDIT_CARD)
    }

    override fun onBackPressed() {
        // The back press is handled first; outside a change request the passenger screen is then
        // reopened, flagged as coming from the booking confirmation.
        super.onBackPressed()

        val preferencesUtil = PreferencesUtil.getInstance(this)
        if(!preferencesUtil.isChangeRequest)
        {
            val passengerIntent = Intent(this@BookingSummaryActivity, PassengerSelectionActivity::class.java)
            passengerIntent.putExtra("IS_FROM_BOOKING_CONFIRMATION", true)
            startActivity(passengerIntent)
            finish()
        }
    }

    private fun setBookingSummary()
    {
        getUserProfile()

        val preferencesUtil = PreferencesUtil.getInstance(this@BookingSummaryActivity)

        selectedOutbound = preferencesUtil.selectedRender
        selectedInBound = preferencesUtil.selectedInbound

        // Calendar
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        // The stored time is copied into a fresh Calendar, so later changes to these fields leave
        // the stored dates alone; a missing date falls back to now.
        calendarDeparture!!.timeInMillis = (preferencesUtil.departureDate ?: Calendar.getInstance(Locale.ENGLISH)).timeInMillis

        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn!!.timeInMillis = (preferencesUtil.returnDate ?: Calendar.getInstance(Locale.ENGLISH)).timeInMillis

        findViewById<View>(R.id.cardWarning).visibility = View.GONE
        findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
        // Put the details
        loadSelectedFlights()
        loadPassengers()
        // Only a bookable, operational flight gets payment choices and recommendations; otherwise
        // the fee is fetched without a voucher in unavailable mode.
        if(!isUnavailableBooking && !isNotOperational && !isNotBookable)
        {
            if (isCorporatePayment)
                enableCorporatePayment()
            else
            {
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }
            findViewById<TextView>(R.id.tvwWaitListOutbound).visibility = View.GONE
            findViewById<TextView>(R.id.tvwWaitListInbound).visibility = View.GONE
            isShowShimmerLoadingPayment = true
            getRecommendations()
        }
        else
        {
            if(creditCardSelected != null)
            {
                // A mada card is swapped for a non-mada card in unavailable mode.
                if(creditCardSelected!!.isMadaCard)
                    setNonMadaCardAsSelectedCard()

                // Business trip flights keep the credit card option unticked here.
                if(!preferencesUtil.isBusinessTripFlight)
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }
            setUnavailableModeViews()
            getBookingFeeAndGetVoucherDisc(false)
        }
        setSummaryDetails()
        displayCardDetails()
    }

    private fun setUnavailableModeViews() {
        isCorporatePayment = false
        isBankTransferPayment = false
        findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.GONE
        findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
        findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.GONE

        findViewById<View>(R.id.lineSadadAccount).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.GONE

        findViewById<ImageView>(R.id.imgMadaLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvwCreditCardPaymentLabel).text = getString(R.string.credit_card)
    }

    internal fun getBookingFeeAndGetVoucherDisc(isCheckVoucher:Boolean)
    {
        val requestBody = hashMapOf<String, Any>()
        // "R" marks a round trip and "O" a one-way trip; a return date is sent only for "R".
        val flightType = if(isRoundTrip) "R" else "O"
        // All three passenger groups count toward the fee, e.g. 2 adults, 1 child and 1 infant
        // give "4".
        val nPassengerCount = (nAdults + nChildren + nInfants).toString()
        val strDepartureDate = SystemLib.apiDateFormatter.format(calendarDeparture!!.time)
        var strPreferredAirlines = ""
        // Airline codes are joined with commas and the trailing comma is cut, e.g. keys SV and MS
        // give "SV,MS" (order follows HashMap iteration). The size check keeps substring off an
        // empty string, so no preferred airlines sends "".
        if(hmAirlines.size > 0)
        {
            for(airlineCode in hmAirlines.entries)
                strPreferredAirlines += airlineCode.key + ","

            strPreferredAirlines = strPreferredAirlines.substring(0, strPreferredAirlines.length - 1)
        }

        requestBody["flight_type"] = flightType
        requestBody["from"] = countryFrom!!.code
        requestBody["to"] = countryTo!!.code
        requestBody["cabin"] = PreferencesUtil.getInstance(this@BookingSummaryActivity).selectedCabins
        requestBody["pref_airlines"] = strPreferredAirlines
        requestBody["pass_count"] = nPassengerCount
        requestBody["dep_date"] = strDepartureDate
        requestBody["currency"] = currencySelected!!.code.uppercase(Locale.getDefault())

        if(isRoundTrip)
            requestBody["ret_date"] = SystemLib.apiDateFormatter.format(calendarReturn!!.time)

        if(isCheckVoucher)
            // The trim drops spaces and control characters at both ends, so the sent code matches
            // the one checked for emptiness below.
            requestBody["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim({it <= ' '})

        // Each passenger id goes under its own indexed key, passengers[0], passengers[1] and so
        // on, in list order.
        for(i in SystemLib.lstPassengers.indices)
            requestBody["passengers[$i]"] = SystemLib.lstPassengers[i].passengerid

        requestBody["booking_interface"] = "mobile_android"

        // Do not show page overlay loading if it is a voucher check.. only the voucher checking progressbar
        if(isCheckVoucher)
        {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            // The voucher is marked invalid and the old error cleared before the check, so a
            // failed or skipped check never leaves a stale valid state.
            isVoucherValid = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

            val strVoucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim({it <= ' '})

            // An empty code sends no request and only resets the voucher views.
            if(TextUtils.isEmpty(strVoucherCode))
            {
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }
        }
        else
        {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo

            var bInternetConnected = false
            var strInternetMessage = ""

            if (networkInfo != null) {
                if (networkInfo.isFailover) {
                    strInternetMessage = getString(R.string.internet_fail_over)
                }
                // A null network, or one neither available nor connecting, stops the request; a
                // failover network that is still available goes ahead.
                bInternetConnected = networkInfo.isAvailable || networkInfo.isConnectedOrConnecting
            } else {
                strInternetMessage = getString(R.string.no_internet_connection)
            }

            if (!bInternetConnected) {
                SystemLib.displayErrorInBookingSummary(
                    this@BookingSummaryActivity, getString(R.string.something_went_wrong),
                    strInternetMessage, getString(R.string.please_try_again), {
                        // Retry calls this method again with the same flag.
                        getBookingFeeAndGetVoucherDisc(isCheckVoucher)
                    }, false)
                return
            }

            showShimmerLoadingPaymentTypes()
            showLoadingView(getString(R.string.finishing_up))
        }

        viewModel.onEvent(BookingSummaryEvents.GetBookingFee(requestBody.mapValues { it.value.toString() }, isCheckVoucher))
    }

    private fun computeAndSetTotalMaxBudget()
    {
        val nTotalPassengers= (nAdults + nChildren + nInfants)
        var nCalculatedTotalBookingFee = nBookingFee

        // When miles are used first, the booking fee is left out of the budget.
        val bUseMilesFirst = bookingFeeResponse != null &&
                bookingFeeResponse!!.data != null && bookingFeeResponse!!.data!!.isUseMilesFirst()

        if(bUseMilesFirst)
            nCalculatedTotalBookingFee = 0.0

        if(dMaxPricePerTicket > 0)
        {
            // Example: 3 passengers at 500 per ticket with a fee of 50 give 1550; a FIXED voucher
            // of 100 brings it to 1450. Other discount types leave the budget unchanged.
            val nCalculatedTotalMaxBudget = nTotalPassengers * dMaxPricePerTicket

            dTotalMaxBudget = nCalculatedTotalMaxBudget + nCalculatedTotalBookingFee
            if(isVoucherValid && voucherInfo != null &&  voucherInfo!!.voucher_info !=null && voucherInfo!!.voucher_info!!.discount_type == "FIXED")
                dTotalMaxBudget = nCalculatedTotalMaxBudget + nCalculatedTotalBookingFee - (voucherInfo!!.discount_info?.getDiscountAmount()?:0.0)
            // A zero or negative budget, like a missing price cap, shows "any price" with no
            // currency.
            if(dTotalMaxBudget > 0)
            {
                findViewById<TextView>(R.id.tvwTotalPrice).text = dTotalMaxBudget.toPriceFormat()
                // With no currency the label is cleared.
                findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = if(currencySelected != null) currencySelected!!.getCodeTranslated(this) else null
            }
            else
            {
                findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
                findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
            }
        }
        else
        {
            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
            findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
        }
    }

    // The wallet amount turns red when it is empty, or on GCC/MENA flights when it is
    // below the international top-up minimum.
    private fun setWalletColorStatus() {
        // Reset to the default colour first, because the view may still be red from an earlier
        // call and each call re-evaluates from scratch.
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(
            ContextCompat.getColor(this, R.color.colorAccentDark)
        )
        if (dWalletPoints == 0.0) {
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(
                ContextCompat.getColor(
                    this, R.color.dark_red
                )
            )
        } else if (bookingFeeResponse?.data?.isGccFlight()
                ?: false || bookingFeeResponse?.data?.isMenaFlight() ?: false
        ) {
            // A missing or non-numeric international minimum becomes 0.0. The wallet is already
            // known to be non-zero here, so it then stays in the default colour unless negative.
            val dOubleMinWallet = bookingFeeResponse?.data?.payment_methods?.wallet_topup?.international?.toDoubleOrNull() ?: 0.0

            if (dWalletPoints < dOubleMinWallet) {
                findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(
                    ContextCompat.getColor(
                        this, R.color.dark_red
                    )
                )
            }
        }
    }

    private fun getUserProfile() {
        val strLang = FlyAkeedApp.getInstance()?.defaultLang ?: ""

        viewModel.onEvent(BookingSummaryEvents.GetUserProfile(strLang))
    }

    private fun setSummaryDetails() {
        // calendarDeparture, countryFrom and countryTo must be set before this runs, or the !!
        // calls throw. calendarReturn is also required when isRoundTrip is true.
        var strDepart: String = SystemLib.dateFormatter4_en.format(calendarDeparture!!.time)
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            strDepart = SystemLib.dateFormatter4Ar(calendarDeparture!!.time)
        }
        findViewById<TextView>(R.id.tvwDepartureDate)!!.text = strDepart

        if (!isRoundTrip) {
            findViewById<CardView>(R.id.cardReturnSummary).visibility = View.GONE
        } else {
            var strReturn: String = SystemLib.dateFormatter4_en.format(calendarReturn!!.time)
            if (FlyAkeedApp.getInstance()?.defaultLang == "ar") {
                strReturn = SystemLib.dateFormatter4Ar(calendarReturn!!.time)
            }
            findViewById<TextView>(R.id.tvwReturnDate)!!.text =
                strReturn
        }

        getString(R.string.add_email)
        strEmail = ""
        // A blank primary email leaves strEmail empty rather than whitespace.
        if (!loggedUser?.userProfile?.data?.primary_email.isNullOrBlank()) {
            strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
        }

        val drRoundTrip: Drawable?
        if (!isRoundTrip) {
            // One-way trips get a single arrow. Multi-city reuses the round-trip icon.
            if (PreferencesUtil.getInstance(this).flightTicketType != Enums.FLIGHT_TYPE.MULTI_CITY)
                drRoundTrip =
                    ContextCompat.getDrawable(this, R.drawable.ic_right_arrow)
            else
                drRoundTrip =
                    ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray)
        } else {
            drRoundTrip =
                ContextCompat.getDrawable(
                    this, R.drawable.ic_roundtrip_gray
                )
        }

        findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom!!.code
        findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(countryFrom!!.address)

        findViewById<TextView>(R.id.tvwCityTo).text =
            if (PreferencesUtil.getInstance(this).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY) {
                // Multi-city shows the destination code plus the remaining leg count, for example
                // "+2" for three legs.
                countryTo!!.code + "  " + getString(
                    R.string.plus_leg_count, (viewModel.getFlightLegList().size - 1).toString()
                )
            } else countryTo!!.code
        findViewById<TextView>(R.id.tvwCityFullTo).text = SystemLib.toTitleCase(countryTo!!.address)

        findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(drRoundTrip)

        // Hidden by default and shown again only in the wait-and-book branch below.
        findViewById<CardView>(R.id.cardMaxBudget).visibility = View.GONE
        if (isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }

        // Any one of the three flags switches to wait-and-book. The total becomes a max-price
        // label reading "any price" instead of an amount.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            strBook = getString(R.string.wait_and_book)

            findViewById<Button>(R.id.btnBook).background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.button_tertiary
                )
            findViewById<Button>(R.id.btnBook).text = strBook

            findViewById<CardView>(R.id.cardMaxBudget).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwTripTotalLabel).text =
                getString(R.string.total_max_price)
            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)

            findViewById<EditText>(R.id.txtMaxBudget).addTextChangedListener(maxBudgetTextChangedListener)

            findViewById<ImageView>(R.id.imgInfo).setOnClickListener {
                displayUnavailableTotalSummary()
            }

            validateBookAndPayButton()
        }
        // This runs independently of the unavailable-booking block above, so both can apply at
        // once. Change-request mode then hides payment and voucher and shows the submit button
        // instead.
        if (PreferencesUtil.getInstance(this).isChangeRequest) {
            findViewById<RelativeLayout>(R.id.relSubmitChangeRequest).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
            findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
            findViewById<CardView>(R.id.cardVoucher).visibility = View.GONE

            // A grand price of zero or less leaves the fee text blank rather than showing 0.
            if (dGrandPrice > 0) {
                val dTotalPaid: Double = PreferencesUtil.getInstance(this)
                    .bookingTotalForChangeRequest?.toDoubleOrNull() ?: 0.00
                // Positive when the new itinerary costs more than what was already paid. For
                // example, 1200 − 1000 gives 200, and a negative difference is shown as 0. If the
                // stored paid total is missing or not numeric, it counts as 0.00, so the whole
                // grand price is shown.
                val dDiff = dGrandPrice - dTotalPaid

                // When a recommendation response exists, the server's priceDifference is shown and
                // the local dDiff is ignored. If that response has no change_request_info, the fee
                // reads 0.
                if (recommendationResponse != null) {
                    if (recommendationResponse?.data?.change_request_info != null) {
                        findViewById<TextView>(R.id.tvwTotalFees).text =
                            "${recommendationResponse?.data?.change_request_info?.getPriceDifference()?.toPriceFormat()} $strCurrency"
                    } else {
                        findViewById<TextView>(R.id.tvwTotalFees).text = "0 $strCurrency"
                    }
                } else {
                    if (dDiff > 0) {
                        findViewById<TextView>(R.id.tvwTotalFees).text =
                            "${dDiff.toPriceFormat()} $strCurrency"
                    } else {
                        findViewById<TextView>(R.id.tvwTotalFees).text = "0 $strCurrency"
                    }
                }
            } else findViewById<TextView>(R.id.tvwTotalFees).text = ""

            findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener {
                submitChangeRequest()
            }
            validateBookAndPayButton()
        }
    }

    private fun submitChangeRequest() {
        var statusMessage = ""
        var isConnected = false
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        if (ni != null) {
            if (ni.isFailover) {
                statusMessage = getString(R.string.internet_fail_over)
            }
            // Being available or connecting is enough. A failover network that passes this check
            // proceeds without showing its failover message.
            if (ni.isAvailable || ni.isConnectedOrConnecting) {
                isConnected = true
            }
        } else {
            statusMessage = getString(R.string.no_internet_connection)
        }
        if (!isConnected) {
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(R.id.activity_booking_summary),
                statusMessage,
                Snackbar.LENGTH_SHORT
            )
            return
        } else {
            // Every value is a string, and a missing ID or session is sent as an empty string
            // rather than omitted.
            val params: MutableMap<String, String> = HashMap()
            params["bookingid"] =
                PreferencesUtil.getInstance(this)
                    .bookingIdForChangeRequest ?: ""
            params["session_id"] = PreferencesUtil.getInstance(this).sessionId ?: ""
            if (isRoundTrip) {
                // On round trips the outbound ID is read from selectedInBound rather than
                // selectedOutbound.
                params["outbound_flightID"] = selectedInBound?.outBound?.flightID ?: ""
            } else {
                params["outbound_flightID"] = selectedOutbound?.flightID ?: ""
            }
            params["outbound_type"] = "1"

            if (isRoundTrip) {
                // Inbound keys are added only when an inbound flight is selected, so a round trip
                // without one sends outbound fields alone.
                selectedInBound?.let {
                    params["inbound_flightID"] = it.outBound?.flightID ?: ""
                    params["inbound_type"] = "1"
                }
            }
            viewModel.onEvent(
                BookingSummaryEvents.SubmitChangeRequest(
                    params
                )
            )
        }
    }

    private fun goToInboundFlights() {
        val intent = Intent(this@BookingSummaryActivity, InboundFlightsActivity::class.java)
        // Tells the inbound screen it is changing an existing selection, and passes whether the
        // outbound was marked unavailable.
        intent.putExtra("IS_CHANGE_ARR", true)
        intent.putExtra(
            "IS_UNAVAILABLE",
            PreferencesUtil.getInstance(this).isOutboundUnavailable
        )
        startActivityForResult(intent, REQUEST_CHANGE_ARRIVAL)
    }

    private fun goToOutboundFlights() {
        val intent =
            Intent(this@BookingSummaryActivity, OutboundFlightsActivity::class.java)
        intent.putExtra("IS_CHANGE_DEP", true)
        startActivityForResult(intent, REQUEST_CHANGE_DEPARTURE)
    }

    private fun getRecommendations() {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        var isConnected = false
        var wifiInfo = ""
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isFailover) {
                wifiInfo = getString(R.string.internet_fail_over)
            }
            // Either available or connecting counts as online. A null network info always counts
            // as offline.
            if (activeNetworkInfo.isAvailable || activeNetworkInfo.isConnectedOrConnecting) {
                isConnected = true
            }
        } else {
            wifiInfo = getString(R.string.no_internet_connection)
        }
        if (!isConnected) {
            SystemLib.displayErrorInBookingSummary(
                this@BookingSummaryActivity,
                getString(R.string.something_went_wrong),
                wifiInfo,
                getString(R.string.please_try_again),
                {
                    // The retry turns on the payment-type shimmer so the reload is visible.
                    isShowShimmerLoadingPayment = true
                    getRecommendations()
                },
                false
            )
        } else {
            // Clears the flags and totals from any earlier response so they don't carry into this
            // request.
            isNotBookable = false
            isNotOperational = false
            hasErrorRecommendation = false
            dGrandPrice = 0.0
            dMainPriceWithoutDisc = 0.0
            if (isShowShimmerLoadingPayment) {
                showShimmerLoadingPaymentTypes()
            }
            showLoadingView(getString(R.string.finishing_up))
            // LinkedHashMap keeps the keys in insertion order for the request and the log.
            val params: MutableMap<String, String?> = LinkedHashMap()
            params["session_id"] =
                PreferencesUtil.getInstance(this@BookingSummaryActivity).sessionId ?: ""
            if (isRoundTrip) {
                // For a round trip, the flight id comes from the inbound's outBound.
                params["flight_id"] = selectedInBound?.outBound?.flightID ?: ""
            } else {
                // A one-way trip with no selected outbound sends no flight_id.
                selectedOutbound?.let { params["flight_id"] = it.flightID ?: "" }
            }
            params["booking_interface"] = "mobile_android"
            // Sends indexed keys such as passengers[0] and passengers[1]. An empty list sends
            // none.
            for (i in 0 until SystemLib.lstPassengers.size) {
                params["passengers[$i]"] = SystemLib.lstPassengers[i].passengerid ?: ""
            }
            if (isCorporatePayment) {
                params["corp_id"] = corporateSelected?.corp_id ?: ""
                params["business_purpose_type"] = purposeSelected?.purposeType ?: ""
            }
            // bookingid is sent only for a change request that has a non-empty booking id.
            if (PreferencesUtil.getInstance(this@BookingSummaryActivity).isChangeRequest && !TextUtils.isEmpty(
                    PreferencesUtil.getInstance(
                        this@BookingSummaryActivity
                    ).bookingIdForChangeRequest
                )
            ) {
                params["bookingid"] = PreferencesUtil.getInstance(
                    this@BookingSummaryActivity
                ).bookingIdForChangeRequest ?: ""
            }
            // The first true flag wins, in the order esal, bank, corporate, wallet, then the "cc"
            // default. Inside the wallet branch, esal, bank and corporate are already false.
            val paymentGateway: String = when {
                isEsalPayment -> {
                    "esal"
                }
                isBankTransferPayment -> {
                    "bank"
                }
                isCorporatePayment -> {
                    "corporate"
                }
                isUseWalletFirst -> {
                    // Stays "wallet" alone when the wallet covers the price or no other method is
                    // checked. Otherwise it joins the gateway stored by the previous call with
                    // wallet, so "cc" becomes "cc,wallet".
                    if (isWalletAmountEnoughForTicketPrice || (!isCheckedCreditCardPayment && !isCorporatePayment && !isEsalPayment && !isBankTransferPayment)) "wallet" else "$strPaymentGateway,wallet"
                }
                else -> {
                    "cc"
                }
            }
            // Kept so that the next call's wallet branch can reuse this value.
            strPaymentGateway = paymentGateway
            params["payment_gateway"] = paymentGateway
            if (PreferencesUtil.getInstance(this@BookingSummaryActivity).isFairFamily) {
                // A round trip sends "departure,return" option ids. A missing option appears as
                // the text "null".
                if (isRoundTrip) params["fare_family"] = PreferencesUtil
                    .getInstance(this@BookingSummaryActivity).getSelectedDepartureFareOption()?.optionId
                    .toString() + "," + PreferencesUtil
                    .getInstance(this@BookingSummaryActivity).getSelectedReturnFareOption()?.optionId
                else
                    params["fare_family"] =
                        PreferencesUtil.getInstance(this@BookingSummaryActivity).getSelectedDepartureFareOption()?.optionId
            }
            Logging.d(TAG, "params: " + params)

            // Added after the log line, so the log does not show it.
            params["isAFFRec"] = "1"
            viewModel.onEvent(BookingSummaryEvents.GetRecommendations(params as Map<String, String>))
            //fetch upload condition for corporate to check if needed or not
            viewModel.onEvent(
                BookingSummaryEvents.GetCorpUploadConditions(
                    loggedUser?.token ?: "",
                    corporateSelected?.corp_id ?: ""
                )
            )
        }
    }

    private fun displayAvailablePaymentTypes() {
            // The Sadad flag drives the credit card divider. When it is off, the Sadad row is
            // hidden too.
            if (recommendationResponse?.data?.payment_methods?.isShowSadad() == true) {
                lineCreditCard.visibility = View.VISIBLE
            } else {
                lineCreditCard.visibility = View.GONE
                relSadadPayment.visibility = View.GONE
            }

            if (recommendationResponse?.data?.payment_methods?.isShowWallet() == true) {
                relUseWalletFirst.visibility = View.VISIBLE
                switchUseWalletFirst.visibility = View.VISIBLE
            } else {
                relUseWalletFirst.visibility = View.GONE
                switchUseWalletFirst.visibility = View.GONE
            }

            if (recommendationResponse?.data?.payment_methods?.isShowBankTransfer() == true) {
                relBankTransferPayment.visibility = View.VISIBLE
            } else {
                // Turning bank transfer off also hides the Sadad account divider.
                lineSadadAccount.visibility = View.GONE
                relBankTransferPayment.visibility = View.GONE
            }

            if (recommendationResponse?.data?.payment_methods?.isShowCorporate() == true) {

                relCorporatePayment.visibility = View.VISIBLE
                lineCorporate.visibility = View.VISIBLE

                if (recommendationResponse?.data?.payment_methods?.corp_list?.isNotEmpty() == true) {

                    //populate corporate list

                    lineCorporate.visibility = View.VISIBLE
                    relCorporatePayment.visibility = View.VISIBLE
                    nCorpListTotal = recommendationResponse?.data?.payment_methods?.corp_list?.size ?: 0

                    // The picker arrow and click handler are only wired when there is more than
                    // one company to choose from.
                    if (nCorpListTotal > 1) {
                        imgCorporateArrowLogo.visibility = View.VISIBLE
                        relCorporateSelection.setOnClickListener {
                            displayCorporateCompaniesDialog()
                        }
                    }

                    val uniqueCompanies: MutableMap<String, UserProfile.CorpAccount> = LinkedHashMap()
                    isMatchedCorp = false

                    recommendationResponse?.data?.payment_methods?.corp_list?.forEach {
                        uniqueCompanies[it.corp_id] = it

                        // Loop does not break, so when several entries match, the last one wins. A
                        // previous pick is kept by matching its corp_id against the fresh list.
                        if (it.isCurrentlySelected() || TextUtils.equals(corporateSelected?.corp_id,it.corp_id)) {
                            corporateSelected = it
                            isMatchedCorp = true
                        }
                    }

                    // No entry matched, so it falls back to the first company. The list is known
                    // to be non-empty from the check above.
                    if (!isMatchedCorp) corporateSelected = recommendationResponse?.data?.payment_methods?.corp_list?.first()

                    tvwCorporateSelected.text = corporateSelected?.commercial_name

                    if (corporateSelected?.business_purpose_type != null) {
                        nPurposeTotal = corporateSelected?.business_purpose_type?.size ?: 0
                        // With two or more purposes, tapping opens the cost center list. It passes
                        // the company id and, if set, the current purpose id. The result returns
                        // under REQUEST_COST_CENTER_LIST.
                        if (nPurposeTotal > 1) {
                            imgPurposeArrowLogo.visibility = View.VISIBLE

                            relPurposeSelect.setOnClickListener {
                                val intent = Intent(this, CostCenterListActivity::class.java)
                                intent.putExtra("CORP_SELECTED_ID",corporateSelected!!.corp_id)

                                if (purposeSelected != null)
                                    intent.putExtra("PURPOSE_SELECTED_ID",purposeSelected?._id)

                                startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                            }
                        }

                        // Swaps the remembered purpose for the same-id object from this company's
                        // list. If no id matches, the earlier value stays unchanged.
                        for (purpose in corporateSelected?.business_purpose_type ?: arrayListOf()) {
                            if (TextUtils.equals(purpose._id, purposeSelected?._id)) {
                                purposeSelected = purpose
                                break
                            }
                        }
                    } else {
                        purposeSelected = corporateSelected?.business_purpose_type?.first()
                    }

                    tvwPurposeSelected.text = purposeSelected?.name

                    if (corporateSelected?.tags != null && corporateSelected?.tags!!.isNotEmpty()) {
                        relCorpTagSelection.show()

                        // The tag picker is only clickable when there is more than one tag. A
                        // single tag is shown without a chooser.
                        if ((corporateSelected?.tags ?: arrayListOf()).size > 1) {
                            imgTagArrowLogo.show()

                            relCorpTagSelection.setOnClickListener {
                             goToTagSelection()
                            }
                        }
                    }else {
                        relCorpTagSelection.hide()
                    }

                    // Defaults to the first tag only when none is chosen yet, so a user's earlier
                    // tag survives a re-display.
                    if (tagSelected == null && corporateSelected?.tags != null && corporateSelected?.tags!!.isNotEmpty())
                    tagSelected = corporateSelected?.tags!!.first()

                    tvwTagSelected.setText(tagSelected?.name)



                    if (corporateSelected?.business_purpose_type!!.size > 1) {
                        relCorpPurposeSelection.visibility = View.VISIBLE
                    } else {
                        relCorpPurposeSelection.visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(corporateSelected?.logo)) {
                        Picasso.get().load(corporateSelected?.logo).into(imgCorporateLogo)
                    }

                    displayOrHideCompanyPolicyCompanion()
                }
            } else {
                relCorporatePayment.visibility = View.GONE
                lineCorporate.visibility = View.GONE
            }

    }

    private fun displayOrHideCompanyPolicyCompanion() {
        // Hidden first so each call starts from a known state. The card only reappears when the
        // conditions below hold.
        cardCompanionPolicy.visibility = View.GONE

        if (corporateSelected != null && isCorporatePayment) {
            // Warns when the company does not allow dependents yet more than one passenger is
            // booked, for example 2 passengers.
            if (!corporateSelected!!.hasDependentAllowed() &&
                SystemLib.lstPassengers.size > 1
            ) {
                tvwCompanionPolicyText.text = getString(
                    R.string.this_option_needs_company_approval,
                    corporateSelected!!.commercial_name
                )
                cardCompanionPolicy.visibility = View.VISIBLE
            }
        }
    }

    private fun validateBookAndPayButton() {
        // Enabling the book button is decided by the view model from all current payment flags. It
        // runs in change-request mode when the preference says so.
        viewModel.onEvent(
            BookingSummaryEvents.ValidateBookAndPaymentButton(
                isChangeRequest = PreferencesUtil.getInstance(this).isChangeRequest,
                isTermsAndConditionChecked = isTermsAndConditionChecked,
                creditCardSelected = creditCardSelected,
                isCheckedCreditCardPayment = isCheckedCreditCardPayment,
                isEsalPayment = isEsalPayment,
                isBankTransferPayment = isBankTransferPayment,
                isCorporatePayment = isCorporatePayment,
                isWalletAmountEnoughForTicketPrice = isWalletAmountEnoughForTicketPrice,
                isUseWalletFirst = isUseWalletFirst
            )
        )
    }

    private fun setButtonToSelectPaymentMethod() {
        btnBook.text = getString(R.string.please_select_mode_of_payment)
        btnBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)

        val appColorTheme = FlyAkeedApp.getInstance()!!.appColorTheme
        // Themes other than the default get a tint, so the gray button matches their palette.
        if (appColorTheme !== AppTheme.FLYAKEED)
            btnBook.setBackgroundTint(R.color.secondary_text)


        btnBook.setOnClickListener {
            // While no payment mode is chosen, tapping book scrolls to the payment section instead
            // of booking.
            focusOnView(cardPaymentMethod)
        }
    }

    private fun setAddCcinButtonBook() {

        // A separate prompt text is used when the booking is unavailable, not operational or not
        // bookable.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            btnBook.text = getString(R.string.please_add_cc2)
        } else {
            btnBook.text = getString(R.string.please_add_cc)
        }
        btnBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)

        val appColorTheme = FlyAkeedApp.getInstance()!!.appColorTheme
        if (appColorTheme !== AppTheme.FLYAKEED)
            btnBook.setBackgroundTint(R.color.secondary_text)

        // Tapping book here acts as a tap on the edit credit card button.
        btnBook.setOnClickListener { btnEditCreditCard.callOnClick() }
    }

    /**
     * Restores the accent background and replaces the click listener, so the button submits the
     * change request instead of only moving focus to the terms card.
     */
    private fun setSubmitChangeRequestInButtonBook() {
        findViewById<Button>(R.id.btnSubmitChangeRequest).text = getString(R.string.submit_change_request)
        findViewById<Button>(R.id.btnSubmitChangeRequest).background =
            ContextCompat.getDrawable(this@BookingSummaryActivity, R.drawable.button_accent)
        findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener { submitChangeRequest() }
    }

    // Until the terms are accepted, the action button is grayed out and only moves focus to the terms card.
    private fun setTermsAndConditionButtonBook() {
        // The change-request preference picks which button is gated: btnSubmitChangeRequest in
        // that flow, btnBook otherwise.
        if (PreferencesUtil.getInstance(this).isChangeRequest) {
            findViewById<Button>(R.id.btnSubmitChangeRequest).text = getString(R.string.please_read_tc)
            findViewById<Button>(R.id.btnSubmitChangeRequest).background =
                ContextCompat.getDrawable(this@BookingSummaryActivity, R.drawable.button_gray)
            // Only themes other than FLYAKEED tint the gray background with secondary_text. A null
            // app instance throws here.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                findViewById<Button>(R.id.btnSubmitChangeRequest).setBackgroundTint(R.color.secondary_text)
            }
            findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener {
                // Throws if the layout has no cardTermsAndCond.
                findViewById<CardView>(R.id.cardTermsAndCond)!!.requestFocus()
            }
        } else {
            findViewById<Button>(R.id.btnBook).text = getString(R.string.please_read_tc)
            findViewById<Button>(R.id.btnBook).background =
                ContextCompat.getDrawable(this@BookingSummaryActivity, R.drawable.button_gray)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                findViewById<Button>(R.id.btnBook).setBackgroundTint(R.color.secondary_text)
            }
            findViewById<Button>(R.id.btnBook).setOnClickListener {
                findViewById<CardView>(R.id.cardTermsAndCond)!!.requestFocus()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun displayTotalSummary(
        strBaseFare: String,
        strTaxs: String,
        strServicesFee: String,
        strGrandPrice: String
    ) {
        val dialog = BottomSheetDialog(this)
        // Inflating with a null root drops the layout's root params, which is why the lint check
        // is suppressed. The dialog supplies the container.
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        dialog.setContentView(view)
        val tblFees = view.findViewById<TableLayout>(R.id.tblFees)
        val tvwTripTotal = view.findViewById<TextView>(R.id.tvwTripTotal)
        val tvwRoundtripTotal = view.findViewById<TextView>(R.id.tvwRoundtripTotal)
        val btnOkTotalSummary = view.findViewById<Button>(R.id.btnDoneSummary)
        tvwTripTotal.text = strGrandPrice
        btnOkTotalSummary.setOnClickListener { dialog.dismiss() }
        // The label switches to the round-trip wording only for round trips. Otherwise the
        // layout's own text stays.
        if (isRoundTrip) {
            tvwRoundtripTotal.text = getString(R.string.roundtrip_total)
        }
        // Clears the table so only the rows added below are shown.
        tblFees.removeAllViews()

        val inflater = LayoutInflater.from(this)
        var tempTextView: TextView
        var tempTextViewFee: TextView


        // Booking Summary
        val nPassenger = nAdults + nChildren + nInfants
        val tempRelLayoutTicket = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutTicket.findViewById(R.id.tvwFeeLabel)
        tempTextViewFee = tempRelLayoutTicket.findViewById(R.id.tvwFeeAmount)
        // Singular label for zero or one passenger, plural label when the total of adults,
        // children and infants exceeds one.
        tempTextView.text = getString(R.string.ticket_price) + " (" + strPassengers + ")"
        if (nPassenger > 1) {
            tempTextView.text = getString(R.string.tickets_price) + "(" + strPassengers + ")"
        }
        tempTextViewFee.text = strBaseFare
        var tempTextViewFeePromo: TextView
        var tempTextViewPromoLabel: TextView
        var tempTextViewFeeVoucher: TextView

        // Taxes and fees
        val tempRelLayoutTaxes = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutTaxes.findViewById(R.id.tvwFeeLabel)
        tempTextViewFee = tempRelLayoutTaxes.findViewById(R.id.tvwFeeAmount)
        tempTextView.text = getString(R.string.taxes_and_government_fees)
        tempTextViewFee.text = strTaxs

        // Services fees
        val tempRelLayoutServiceFee = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutServiceFee.findViewById(R.id.tvwFeeLabel)
        tempTextViewFee = tempRelLayoutServiceFee.findViewById(R.id.tvwFeeAmount)
        tempTextView.text = getString(R.string.service_fee)
        tempTextViewFee.text = strServicesFee

        // Voucher discount
        val tempRelLayoutVoucher = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutVoucher.findViewById(R.id.tvwFeeLabel)
        tempTextViewFeeVoucher = tempRelLayoutVoucher.findViewById(R.id.tvwFeeAmount)
        tempTextView.text = getString(R.string.voucher_discount)

        // Promo code
        val tempRelLayoutPromo = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextViewPromoLabel = tempRelLayoutPromo.findViewById(R.id.tvwFeeLabel)
        tempTextViewFeePromo = tempRelLayoutPromo.findViewById(R.id.tvwFeeAmount)
        tempTextViewPromoLabel.text = getString(R.string.promotion_discount)
        // Until a payment-specific promo overrides it, the row shows the general promo discount,
        // or "0.00" when any link in the chain is null.
        tempTextViewFeePromo.text = (recommendationResponse?.data?.promo?.discount?.toPriceFormat() ?: "0.00") + " " + strCurrency

        // booking fees
        val tempRelLayoutBookingFees = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutBookingFees.findViewById(R.id.tvwFeeLabel)
        tempTextViewFee = tempRelLayoutBookingFees.findViewById(R.id.tvwFeeAmount)
        tempTextView.text = getString(R.string.booking_fees)
        tempTextViewFee.text = "0 $strCurrency"

        // Rows appear in the order added. The voucher row, when present, lands after the promo
        // row.
        tblFees.addView(tempRelLayoutTicket)
        tblFees.addView(tempRelLayoutTaxes)
        tblFees.addView(tempRelLayoutServiceFee)
        tblFees.addView(tempRelLayoutPromo)

        // voucher discount
        if (isVoucherValid && checkVoucherResponse != null) {
            // The null check sits in the same condition, but a mutable property can't be
            // smart-cast, so `!!` restates it. A concurrent reassignment between the check and
            // this read would still throw.
            val voucherDiscount = checkVoucherResponse!!.data.data.discount
            tempTextViewFeeVoucher.text = "- ${voucherDiscount.toPriceFormat()} $strCurrency"
            tblFees.addView(tempRelLayoutVoucher)
            // Only the trip total drops by the voucher. For example, a dGrandPrice of 1000.0 and a
            // discount of 150.0 give 850.0 before formatting.
            val grandPriceLessVoucher = dGrandPrice - voucherDiscount
            tvwTripTotal.text =
                "${grandPriceLessVoucher.toPriceFormat()} $strCurrency"
        }

        // promo
        if (recommendationResponse?.data?.promo?.hasAvailablePromo() == true) {
            // Holds the wallet discount when the wallet is used, otherwise 0.0. Each
            // payment-method branch below compares only against this value, so a method discount
            // replaces the row text only when it is strictly larger.
            var tempDiscountValue = 0.0
            var discountText: String
            var isUpdated = false
            recommendationResponse?.data?.promo?.available_promo?.let { availablePromo ->
                availablePromo.WALLET?.let { wallets ->
                    if (isUseWalletFirst && wallets.isNotEmpty()) {
                        // Only the first wallet entry counts. A null entry or null amount yields
                        // 0.0, which no later branch can beat unless it is positive.
                        tempDiscountValue = wallets.first()?.discountAmount ?: 0.0
                        discountText = "- ${tempDiscountValue.toPriceFormat()} $strCurrency"
                        // Suffixes append to the label's current text rather than replacing it.
                        tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (wallet)"
                        tempTextViewFeePromo.text = discountText
                        isUpdated = true
                    }
                }

                // when payment is credit card payment
                if (isCheckedCreditCardPayment && creditCardSelected != null) {
                    when (creditCardSelected?.cardType) {
                        Enums.CreditCardBrand.VISA -> {
                            availablePromo.VISA?.let { avList ->
                                if (avList.isNotEmpty()) {
                                    val cardDiscount = avList.first()?.discountAmount ?: 0.0
                                    discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                                    if (cardDiscount > tempDiscountValue) {
                                        // update view
                                        tempTextViewFeePromo.text = discountText
                                        tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (visa)"
                                        isUpdated = true
                                    }
                                }
                            }
                        }
                        Enums.CreditCardBrand.MASTERCARD -> {
                            availablePromo.MASTERCARD?.let { avList ->
                                if (avList.isNotEmpty()) {
                                    val cardDiscount = avList.first()?.discountAmount ?: 0.0
                                    discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                                    if (cardDiscount > tempDiscountValue) {
                                        // update view
                                        tempTextViewFeePromo.text = discountText
                                        tempTextViewPromoLabel.text =
                                            tempTextViewPromoLabel.text.toString() + " (mastercard)"
                                        isUpdated = true
                                    }
                                }
                            }
                        }
                        Enums.CreditCardBrand.MADA -> {
                            availablePromo.MADA?.let { avList ->
                                if (avList.isNotEmpty()) {
                                    val cardDiscount = avList.first()?.discountAmount ?: 0.0
                                    discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                                    if (cardDiscount > tempDiscountValue) {
                                        // update view
                                        tempTextViewFeePromo.text = discountText
                                        tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (mada)"
                                        isUpdated = true
                                    }
                                }
                            }
                        }
                        Enums.CreditCardBrand.AMEX -> {
                            availablePromo.AMEX?.let { avList ->
                                if (avList.isNotEmpty()) {
                                    val cardDiscount = avList.first()?.discountAmount ?: 0.0
                                    discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                                    if (cardDiscount > tempDiscountValue) {
                                        // update view
                                        tempTextViewFeePromo.text = discountText
                                        tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (amex)"
                                        isUpdated = true
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }

                // esal payment
                availablePromo.SADAD?.let { avList ->
                    if (avList.isNotEmpty() && isEsalPayment) {
                        val cardDiscount = avList.first()?.discountAmount ?: 0.0
                        discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                        if (cardDiscount > tempDiscountValue) {
                            // update view
                            tempTextViewFeePromo.text = discountText
                            tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (sadad)"
                            isUpdated = true
                        }
                    }
                }

                // bank transfer payment
                availablePromo.BANK?.let { avList ->
                    if (avList.isNotEmpty() && isBankTransferPayment) {
                        val cardDiscount = avList.first()?.discountAmount ?: 0.0
                        discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                        if (cardDiscount > tempDiscountValue) {
                            // update view
                            tempTextViewFeePromo.text = discountText
                            tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (bank)"
                            isUpdated = true
                        }
                    }
                }
            }
            // the promo row may already be in the table
            if (isUpdated && tempRelLayoutPromo.parent == null) {
                tblFees.addView(tempRelLayoutPromo)
            }
        }

        // The sheet opens at its default state, which may cut off the fee table. Forcing
        // STATE_EXPANDED once the dialog is shown displays every row without dragging.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material library's sheet container inside a
            // BottomSheetDialog. The `!!` throws if that id is absent.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
    }

    private fun displayUnavailableTotalSummary() {
        val dialog = BottomSheetDialog(this@BookingSummaryActivity)

        val sheetView = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        dialog.setContentView(sheetView)

        // Declare & initialize UI component
        val tblFees = sheetView.findViewById<TableLayout>(R.id.tblFees)

        val tvwTripTotal = sheetView.findViewById<TextView>(R.id.tvwTripTotal)
        val tvwCurrencyTotalTrip = sheetView.findViewById<TextView>(R.id.tvwCurrencyTotalTrip)
        val vwLine1 = sheetView.findViewById<View>(R.id.vwLine1)

        // This summary has no trip total, so the total line and its separator are hidden.
        tvwTripTotal.visibility = View.GONE
        tvwCurrencyTotalTrip.visibility = View.GONE
        vwLine1.visibility = View.GONE

        val btnDoneSummary = sheetView.findViewById<Button>(R.id.btnDoneSummary)

        // React to on button click
        btnDoneSummary.setOnClickListener {
            dialog.dismiss()
        }

        // Remove the views in it and re-add new views again
        tblFees.removeAllViews()

        // Create ticket price
        val inflaterTicket =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel = inflaterTicket.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwFeeAmount = inflaterTicket.findViewById<TextView>(R.id.tvwFeeAmount)

        // Infants count at full price, like adults and children. For example, 2 adults, 1 child
        // and 1 infant at 500.0 each give 4 × 500.0 = 2000.0.
        val totalTicketPrice = dMaxPricePerTicket * (nAdults + nChildren + nInfants)
        tvwFeeLabel.text =
            "${getString(R.string.ticket)} (${findViewById<TextView>(R.id.tvwPassengerQty).text})"

        // A max price of zero or less shows the "any price" text instead of a total.
        // currencySelected must already be set, because the fee row below dereferences it in every
        // case.
        val currencyTicketSelected = if (dMaxPricePerTicket > 0)
            "${totalTicketPrice.toPriceFormat()} ${currencySelected!!.getCodeTranslated(this@BookingSummaryActivity)}"
        else
            getString(R.string.any_price)

        tvwFeeAmount.text = currencyTicketSelected

        // Create booking_fee
        val inflaterBookingFee =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout

        val layoutBookingFeeRow = inflaterBookingFee.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwFeeBookingFeeAmount = inflaterBookingFee.findViewById<TextView>(R.id.tvwFeeAmount)

        layoutBookingFeeRow.text = getString(R.string.confirmation_fee)

        val strBookingFee =
            "${nBookingFee.toPriceFormat()} ${currencySelected!!.getCodeTranslated(this@BookingSummaryActivity)}"
        val isUseMilesFirst =
            bookingFeeResponse?.data?.isUseMilesFirst() == true
        // With miles-first, the same nBookingFee number is shown in miles instead of the selected
        // currency. No conversion is applied.
        tvwFeeBookingFeeAmount.text = if (isUseMilesFirst)
            "${nBookingFee.toPriceFormat()} ${getString(R.string.miles)}"
        else
            strBookingFee

        // Create voucher discount row
        val inflaterVoucher =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout

        val layoutVoucherRow = inflaterVoucher.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwFeeVoucherAmount = inflaterVoucher.findViewById<TextView>(R.id.tvwFeeAmount)

        layoutVoucherRow.text = getString(R.string.voucher_discount)

        val inflaterPromotion =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout

        val layoutPromotionRow = inflaterPromotion.findViewById<TextView>(R.id.tvwFeeLabel)

        layoutPromotionRow.text = getString(R.string.promotion_discount)

        val inflaterBookingTicketFees =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout

        val layoutBookingTicketRow = inflaterBookingTicketFees.findViewById<TextView>(
            R.id.tvwFeeLabel
        )
        val tvwFeeTicketAmount = inflaterBookingTicketFees.findViewById<TextView>(
            R.id.tvwFeeAmount
        )

        layoutBookingTicketRow.text = getString(R.string.booking_fees)

        tvwFeeTicketAmount.text = StringBuilder("0 ").append(PreferencesUtil
            .getInstance(this@BookingSummaryActivity).defaultCurrency
            ?.getCodeTranslated(this@BookingSummaryActivity)).toString()

        // Rows appear in insertion order: ticket first, then confirmation fee, then any voucher.
        tblFees.addView(inflaterTicket)
        tblFees.addView(inflaterBookingFee)

        // The voucher row is added only when the voucher is valid and its info is present. By
        // default it shows the raw discount in the default currency, which must be non-null here.
        if (isVoucherValid && voucherInfo != null) {
            var discountVoucherAmount = 0.0
            tvwFeeVoucherAmount.text =
                "${voucherInfo?.discount} ${PreferencesUtil.getInstance(this@BookingSummaryActivity).defaultCurrency!!.getCodeTranslated(this@BookingSummaryActivity)}"

            // A FIXED voucher replaces that text with the negated discountAmount in the voucher's
            // own currency. If the amount is missing, it uses 0.0.
            if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                discountVoucherAmount = voucherInfo?.discount_info?.getDiscountAmount() ?: 0.0

                tvwFeeVoucherAmount.text = "- ${discountVoucherAmount.toPriceFormat()} " +
                        voucherInfo?.voucher_info?.getCurrency(this@BookingSummaryActivity)
            }

            tblFees.addView(inflaterVoucher)
        }

        // The sheet is expanded on show so every fee row is visible without dragging. This needs
        // the Material design_bottom_sheet container to exist.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.show()
    }

    private fun finishOutboundActivity() {
        // Send broadcast to outbound activity to close itself
        val finishOutboundIntent =
            Intent(
                getString(R.string.RECEIVER_FINISH_OUTBOUND)
            )
        sendBroadcast(finishOutboundIntent)
    }

    private fun finishInboundActivity() {
        val finishInboundIntent =
            Intent(
                getString(R.string.RECEIVER_FINISH_INBOUND)
            )
        sendBroadcast(finishInboundIntent)
    }

    /**
     * Restart Departure Flight Selection
     */
    internal fun restartDepartureFlightSelection() {
        // Only passenger selection and outbound screens are closed. Any inbound screen stays, so
        // departure selection can restart from there.
        val finishDeparture =
            Intent(
                getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)
            )
        sendBroadcast(finishDeparture)

        finishOutboundActivity()
        finish()
    }

    /**
     * Restart Flight Search
     */
    internal fun restartFlightSearch() {
        // Send broadcast to the passenger selection screen to close itself
        val finishDeparture =
            Intent(
                getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)
            )
        // All earlier booking screens are closed before this one finishes. The new task stack then
        // puts Dashboard under the multi-city search, so Back from the search returns to
        // Dashboard.
        sendBroadcast(finishDeparture)

        // Close activity and go back to Dashboard
        finishInboundActivity()
        finishOutboundActivity()
        finish()

        TaskStackBuilder.create(this@BookingSummaryActivity)
            .addNextIntent(
                Intent(
                    this@BookingSummaryActivity,
                    DashboardActivity::class.java
                )
            )
            .addNextIntent(
                Intent(
                    this@BookingSummaryActivity,
                    SearchFlightMultiCityActivity::class.java
                )
            )
            .startActivities()
    }

    private fun bookFlight() {
        // The request-balance policy is checked before any payment branch. If it fails, only the
        // dialog is shown and no booking starts.
        if (!ValidateRequestBalance.validateRequestBalance(
                policy_set_restriction,
                booking_request_policy_passed
            )
        ) {
            displayRequestBalanceDialog()
            return
        }

        // Precedence: Esal first, then a wallet that covers the full price, and neither needs card
        // or bank details. Otherwise it tries corporate, then bank transfer, then credit card. If
        // none of these flags is set, nothing is booked.
        if (isEsalPayment) {
            startBookingFlight("", "")
        } else if (!isUseWalletFirst || !isWalletAmountEnoughForTicketPrice) {
            if (isCorporatePayment) {
                startBookingFlight("", "")
            } else if (isBankTransferPayment) {
                // Bank transfer requires bankSelected to be non-null, or this throws.
                startBookingFlight("", bankSelected!!.bank_id!!)
            } else if (isCheckedCreditCardPayment) {
                // Trimming every char up to ' ' removes control characters as well as spaces,
                // matching Java's trim. The result is also kept in cvc for the verify dialog.
                cvc = findViewById<EditText>(R.id.txtCvc).text.toString().trim { it <= ' ' }

                // An invalid CVV stops the booking. checkCvvIfValid has already shown the error.
                if (checkCvvIfValid(cvc))
                    startBookingFlight(cvc, "")
            }
        } else {
            startBookingFlight("", "")
        }
    }

    // Check the CVV if it is valid
    private fun checkCvvIfValid(cvv: String): Boolean {
        // Any earlier error is cleared first, so a valid retry does not keep a stale message.
        findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCvc).error = null

        val cvvValidationResult = ValidateCreditCardCVVUseCase.validateCreditCardCVV(cvv)

        if (!cvvValidationResult.isValid) {
            // A validation result without a message still enables the error state, but with empty
            // text.
            val cvvError = cvvValidationResult.message?.asString(this@BookingSummaryActivity)
                ?: ""

            findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCvc).error = cvvError

            // Display CVV Error Message
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(R.id.activity_booking_summary),
                cvvError,
                Snackbar.LENGTH_SHORT
            )

            // Focus on Payment Method
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        }

        return cvvValidationResult.isValid
    }

    private fun displayDeductToVerifyDialog() {
        val dialogView = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.dialog_verifycard_without_cvc_layout, null)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)

        val alertDialog = AlertDialog.Builder(this@BookingSummaryActivity)
        alertDialog.apply {
            setView(dialogView)
            // Not cancelable, so only the two buttons close the dialog.
            setCancelable(false)
        }
        val alert = alertDialog.show()

        btnPositive.setOnClickListener {
            alert.dismiss()

            // Verification runs only after a CVV was captured by bookFlight's credit-card branch.
            // Otherwise the positive button just closes the dialog.
            if (this.cvc != "") this.cardVerify(cvc)
        }

        btnNegative.setOnClickListener { alert.dismiss() }
    }

    /**
     * Card Verification
     */
    private fun cardVerify(cvc: String) {
        viewModel.onEvent(
            event = BookingSummaryEvents.VerifyCreditCard(
                cardId = creditCardSelected!!.credit_cardid,
                cvc
            )
        )
    }

    /**
     * Get Voucher Discount Information
     */
    internal fun getVoucherDiscount() {
        // Uppercasing uses Locale.ENGLISH so device locales such as Turkish do not change 'i' into
        // a dotted capital.
        val voucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)
        val sessionID = PreferencesUtil.getInstance(this@BookingSummaryActivity).sessionId

        viewModel.onEvent(
            event = BookingSummaryEvents.GetVoucherDiscount(
                voucherCode,
                sessionID
            )
        )
    }

    /**
     * Remove the voucher discount info and reset the Total Price
     */
    internal fun removeVoucherDiscountAndResetTotalPrice() {
        isVoucherValid = false
        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        // The total is restored to dGrandPrice without any voucher discount.
        strGrandTotalPrice = dGrandPrice.toPriceFormat()

        // The price and book button are refreshed only for a positive total. For an unbookable
        // trip with no max price, "any price" is shown with a blank currency.
        if (dGrandPrice > 0) {
            findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice
            strBook = getString(R.string.book, "$strGrandTotalPrice $strCurrency")
            validateBookAndPayButton()
        } else if (isUnavailableBooking || isNotBookable || isNotBookable) {
            if (dMaxPricePerTicket == 0.0) {
                findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
                findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
            }
        }
    }

    // Gathers the booking parameters from the selected flights, payment and voucher
    // choices and posts the booking event to the view model.
    private fun startBookingFlight(cvc: String, bankID: String) {
        // Esal payments get their own progress variant. Multi-city shows the extra legs, e.g. 3
        // legs display as "+2".
        progressBooking = if (isEsalPayment) {
            SystemLib.dialogProgressBooking(
                this, false, countryFrom, countryTo, true
            )
        } else {
            if (PreferencesUtil.getInstance(this).flightTicketType === Enums.FLIGHT_TYPE.MULTI_CITY) {
                SystemLib.dialogProgressBooking(
                    this,
                    false,
                    countryFrom,
                    countryTo,
                    getString(R.string.booking_your_flight2),
                    getString(R.string.plus_leg_count, (viewModel.getFlightLegList().size - 1).toString()),
                    dateFlights
                )
            } else {
                SystemLib.dialogProgressBooking(
                    this,
                    false,
                    countryFrom,
                    countryTo,
                    getString(R.string.booking_your_flight2)
                )
            }
        }
        progressBooking?.show()
        val phone1Type = "mobile"
        val phone1Country: String?
        val phone1No: String?
        val outboundFlightType =
            if (PreferencesUtil.getInstance(this).isOutboundUnavailable) "0" else "1"
        // One-way trips send an empty inbound_type rather than "0" or "1".
        val inboundFlightType =
            if (isRoundTrip) {
                if (PreferencesUtil.getInstance(this).isInboundUnavailable) {
                    "0"
                } else "1"
            } else ""
        // A blank budget is sent as "0". It is only posted when the booking is a waiting one.
        val max_price = if (TextUtils.isEmpty(
                findViewById<EditText>(R.id.txtMaxBudget)!!.text.toString()
            )
        ) "0" else
            findViewById<EditText>(R.id.txtMaxBudget)!!.text.toString()
        val wait =
            if (isSeatsAvailable && !isNotOperational && !isNotBookable && !PreferencesUtil.getInstance(
                    this
                ).isInboundUnavailable && !PreferencesUtil.getInstance(
                    this
                ).isOutboundUnavailable
            ) {
                "0"
            } else "1"
        // Any seat, operational, bookable or availability problem turns this into a waiting
        // booking. Only that case sends max_price and changes which voucher source is checked.
        isWaitingFlight = wait != "0"
        val outboundFlightId =
            // If outbound flight is unavailable
            if (PreferencesUtil.getInstance(this).isOutboundUnavailable) {
                // Joins the chosen unavailable flights' IDs with commas and drops the trailing
                // one, e.g. "A1," + "B2," becomes "A1,B2". An empty selection gives "".
                var flightIDs = ""
                for ((_, value) in SystemLib.selectedUnavailableOutbound) {
                    flightIDs += (value as Outbound).flightID + ","
                }
                flightIDs.dropLast(1)
            } // Otherwise, if round trip, and inbound not unavailable
            else if (isRoundTrip && !PreferencesUtil.getInstance(this).isInboundUnavailable) {
                // On a round trip with the return leg available, the outbound ID comes from the
                // InBound's outBound, not from selectedOutbound.
                selectedInBound?.outBound?.flightID ?: ""
            } // Otherwise, the selected outbound flight
            else {
                selectedOutbound?.flightID ?: ""
            }
        val inboundFlightId =
            if (isRoundTrip) {
                if (PreferencesUtil.getInstance(this).isInboundUnavailable) {
                    // Same comma join as the outbound list. Each value is cast to InBound, so the
                    // map must hold only InBound entries.
                    var flightIDs = ""
                    for ((_, value) in SystemLib.selectedUnavailableInbound) {
                        flightIDs += (value as InBound).flightID + ","
                    }
                    flightIDs.dropLast(1)
                } else if (selectedInBound != null && !PreferencesUtil.getInstance(this).isOutboundUnavailable) {
                    selectedInBound?.outBound?.flightID ?: ""
                } else {
                    selectedInBound?.flightID ?: ""
                }
            } else {
                ""
            }

        //Post Booking Params
        val params: HashMap<String, String?> = HashMap<String, String?>()
        params["session_id"] = PreferencesUtil.getInstance(this).sessionId
        params["phone1_type"] = phone1Type
        phone1Country = loggedUser?.userProfile?.data?.phone_country
        params["phone1_country"] = phone1Country ?: ""
        phone1No = loggedUser?.userProfile?.data?.phone_number
        params["phone1_no"] = phone1No ?: ""
        params["email"] = strEmail
        params["outbound_flightID"] = outboundFlightId
        params["outbound_type"] = outboundFlightType
        params["inbound_flightID"] = inboundFlightId
        params["inbound_type"] = inboundFlightType
        params["wait"] = wait
        params["booking_interface"] = "mobile_android"
        if (PreferencesUtil.getInstance(this).isFairFamily) {
            // Round trips send both fare options joined with a comma. A null optionId is rendered
            // as the text "null" by the string template.
            if (isRoundTrip) params["fare_family"] =
                "${PreferencesUtil.getInstance(this).getSelectedDepartureFareOption()?.optionId},${
                    PreferencesUtil.getInstance(this).getSelectedReturnFareOption()?.optionId
                }"
            else params["fare_family"] =
                PreferencesUtil.getInstance(this).getSelectedDepartureFareOption()?.optionId
        }
        // The gateway starts as "cc" and each later flag overwrites it: esal, then bank, then
        // corporate. If several flags are set, the last one checked wins.
        strPaymentGateway = "cc"
        if (isCheckedCreditCardPayment) {
            // Only the card ID goes in here. The card security code is sent separately as "cvc".
            params["purchase_card"] = creditCardSelected?.credit_cardid ?: ""
        }
        if (isEsalPayment) {
            strPaymentGateway = "esal"
        }
        if (isBankTransferPayment) {
            strPaymentGateway = "bank"
            params["bank_id"] = bankID
        }
        var shouldUploadAttachment: UploadAttachmentData? = null

        if (isCorporatePayment) {
            strPaymentGateway = "corporate"
            if (corporateSelected != null) {
                // A company without an ID aborts the booking. The progress dialog is dismissed and
                // nothing is posted.
                if (corporateSelected!!.corp_id == null) {
                    progressBooking?.dismiss()
                    val title = getString(R.string.booking_error)
                    val msg = getString(R.string.reselect_your_company_for_business_payment)
                    val okText = getString(R.string.okay)

                    /*** Custom Dialog For Alerts ***/
                    val dialog_custom_error =
                        LayoutInflater.from(this).inflate(R.layout.dialog_generic, null)
                    val relativeLayout =
                        dialog_custom_error.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                    val txtTitle = dialog_custom_error.findViewById<TextView>(R.id.errorTitle)
                    val txtMessage = dialog_custom_error.findViewById<TextView>(R.id.txtMessage)
                    val txtOkay = dialog_custom_error.findViewById<Button>(R.id.button)
                    txtTitle.text = title
                    txtMessage.text = msg
                    txtOkay.text = okText
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        relativeLayout.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                        txtTitle.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
                        txtMessage.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        txtOkay.backgroundTintList =
                            ContextCompat.getColorStateList(
                                this,
                                FlyAkeedApp.instance!!.ninthColor
                            )
                    }
                    val builder = AlertDialog.Builder(this)
                    builder.setView(dialog_custom_error)
                    builder.setCancelable(false)
                    // The error dialog is skipped if the activity is going away, but the method
                    // still returns without booking.
                    if (!isActivityFinishingOrDestroyed()) {
                        val alertDialogError = builder.show()
                        txtOkay.setOnClickListener { alertDialogError.dismiss() }
                    }
                    return
                }
                params["corp_id"] = corporateSelected!!.corp_id
                // Attachments are prepared only when a company with an ID is selected. The upload
                // itself is handed to the view model with the booking event.
                if (viewModel.getAttachmentCount() > 0) {
                    val uploadAttachmentData = UploadAttachmentData(
                        loggedUser?.token ?: "",
                        corporateSelected!!.corp_id!!,
                        loggedUser?.userid ?: "",
                        "0",
                        "corp_booking",
                        viewModel.attachmentDataLiveData.value?.attachedFileUriList!!.map { it.toFile(this) }
                    )
                    shouldUploadAttachment = uploadAttachmentData
                }
            }
            if (purposeSelected != null) {
                // A purpose without an ID aborts the booking the same way, reusing the company
                // reselect message.
                if (purposeSelected!!._id == null) {
                    progressBooking?.dismiss()
                    val title = getString(R.string.booking_error)
                    val msg = getString(R.string.reselect_your_company_for_business_payment)
                    val okText = getString(R.string.okay)

                    /*** Custom Dialog For Alerts ***/
                    val dialog_custom_error =
                        LayoutInflater.from(this).inflate(R.layout.dialog_generic, null)
                    val relativeLayout =
                        dialog_custom_error.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                    val txtTitle = dialog_custom_error.findViewById<TextView>(R.id.errorTitle)
                    val txtMessage = dialog_custom_error.findViewById<TextView>(R.id.txtMessage)
                    val txtOkay = dialog_custom_error.findViewById<Button>(R.id.button)
                    txtTitle.text = title
                    txtMessage.text = msg
                    txtOkay.text = okText
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        relativeLayout.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                        txtTitle.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
                        txtMessage.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        txtOkay.backgroundTintList =
                            ContextCompat.getColorStateList(
                                this,
                                FlyAkeedApp.instance!!.ninthColor
                            )
                    }
                    val builder = AlertDialog.Builder(this)
                    builder.setView(dialog_custom_error)
                    builder.setCancelable(false)
                    if (!isActivityFinishingOrDestroyed()) {
                        val alertDialogError = builder.show()
                        txtOkay.setOnClickListener { alertDialogError.dismiss() }
                    }
                    return
                }
                // With a tag selected, corporateSelected and its tags must be non-null, or the !!
                // throws. Tag and purpose are paired with "|", e.g. ids "t1" and "p2" give
                // "t1|p2".
                if (tagSelected != null && corporateSelected?.tags?.size!! > 0) {
                    params["purpose_of_travel_id"] =
                        tagSelected!!.id + "|" + purposeSelected!!._id
                    params["purpose_of_travel_name"] =
                        tagSelected!!.name + "|" + purposeSelected!!.name
                } else {
                    params["purpose_of_travel_id"] = purposeSelected!!._id
                    params["purpose_of_travel_name"] = purposeSelected!!.name
                }
            }
            val employeeNote = findViewById<EditText>(R.id.txtEmployeeNotes).text.toString().trim()
            if (!TextUtils.isEmpty(employeeNote)) {
                params["employee_note"] = employeeNote
            }
            // Records that the last search was a business one and caches the company and purpose
            // for the next booking.
            PreferencesUtil.getInstance(this).encryptedSharedPreferences.edit()
                .putBoolean(getString(R.string.PREF_SEARCH_IS_BUSINESS), true).apply()
            PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelected(
                corporateSelected, purposeSelected
            )
        }
        // A wallet that covers the full price replaces any other gateway. Otherwise the wallet is
        // appended to the chosen method, e.g. "bank,wallet". With no method chosen, the default
        // "cc" is replaced by "wallet" alone.
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                strPaymentGateway = "wallet"
            } else {
                if (isCheckedCreditCardPayment || isCorporatePayment || isEsalPayment || isBankTransferPayment) {
                    strPaymentGateway += ",wallet"
                } else {
                    strPaymentGateway = "wallet"
                }
            }
        }
        params["payment_gateway"] = strPaymentGateway
        // Bookable flights need a checked voucher response. Waiting or unavailable bookings rely
        // on the voucher info from the booking fee instead.
        if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
            if (isVoucherValid && checkVoucherResponse != null) {
                val code = findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString()
                // Trimming on <= ' ' also strips control characters, not just spaces.
                val trimCode = code.trim { it <= ' ' }
                // English locale keeps uppercasing stable regardless of device language, e.g.
                // "save10" becomes "SAVE10".
                params["voucher_code"] = trimCode.uppercase(Locale.ENGLISH)
            }
        } else {
            if (isVoucherValid && voucherInfo != null) {
                val code = findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString()
                val trimCode = code.trim { it <= ' ' }
                params["voucher_code"] = trimCode.uppercase(Locale.ENGLISH)
            }
        }
        if (isWaitingFlight) {
            params["max_price"] = max_price
        }
        params["cvc"] = cvc
        // Passengers are sent as indexed keys, "passengers[0]", "passengers[1]", in list order.
        for (i in SystemLib.lstPassengers.indices) {
            val passenger = SystemLib.lstPassengers[i]
            params["passengers[$i]"] = passenger.passengerid
        }
        Logging.d(
            "UploadAttachment",
            "Attachment data: " + if (shouldUploadAttachment != null) "present" else "none"
        )
        // uploadAttachmentData stays null unless a corporate booking with attachments was prepared
        // above.
        viewModel.onEvent(
            BookingSummaryEvents.PostBook(
                params as HashMap<String, String>,
                lang = FlyAkeedApp.instance!!.defaultLang,
                uploadAttachmentData = shouldUploadAttachment
            )
        )
    }

    /**
     * A finishing activity cannot show the failure dialog, so the same message and restart action
     * go to an indefinite snackbar on the root layout instead.
     */
    fun displayFailedBooking(errorMsg: String) {
        if (!isFinishing) {
            SystemLib.displayFailedBooking(
                this,
                errorMsg,
                getString(R.string.choose_other_flight),
                { view -> restartFlightSearch() }, isRoundTrip, false
            )
        } else {
            SystemLib.showSnackBarErrorWithAction(
                findViewById<LinearLayout>(R.id.activity_booking_summary),
                errorMsg,
                Snackbar.LENGTH_INDEFINITE,
                getString(R.string.change),
                { view -> restartFlightSearch() }
            )
        }
    }

    /**
     * Sends the purchase to Firebase and Facebook. Both events share the session id as transaction
     * and content id, so the two can be matched for one checkout.
     */
    fun logEventsEcommercePurchase() {
        val departureDate: Date? = calendarDeparture?.time
        val returnDate: Date? = calendarReturn?.time
        val outboundDepartureTime = SystemLib.apiDateFormatter.format(departureDate)
        val inboundReturnTime = SystemLib.apiDateFormatter.format(returnDate)
        val flightType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val from: String? = countryFrom?.code
        val to: String? = countryTo?.code
        //date
        val date = "$outboundDepartureTime - $inboundReturnTime"
        val currencyCode =
            PreferencesUtil.getInstance(this).defaultCurrency?.code
        val priceFormat = dGrandPrice.toPriceFormat()
        val orgId: String
        val detailedFlightID: String
        if (isRoundTrip) {
            // With outbound "A", inbound "B" and inbound.outBound "A", this gives "A | B
            // outbound:A". A null leg is written as the text "null". The begin-checkout event
            // joins the same ids with " - " instead.
            orgId = (selectedOutbound?.flightID + " | " + selectedInBound?.flightID + " outbound:" + selectedInBound?.outBound?.flightID)
            detailedFlightID =
                selectedOutbound?.completeFlightNumber + "|" + selectedInBound?.completeFlightNumber
        } else {
            // For one-way trips a missing outbound gives an empty id, not "null".
            orgId = selectedOutbound?.flightID ?: ""
            detailedFlightID = selectedOutbound?.completeFlightNumber ?: ""
        }
        // Payment checks below run in order, and each later match overwrites the earlier one.
        // Precedence is wallet (only when it covers the full price), then corporate, then bank,
        // then esal, then credit card. If none match, the value stays empty.
        var selectedPaymentMethod = ""

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.START_DATE, outboundDepartureTime)
        params.putString(FirebaseAnalytics.Param.ORIGIN, from)
        params.putString(FirebaseAnalytics.Param.DESTINATION, to)
        params.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            PreferencesUtil.getInstance(this).numOfPassengers
        )
        params.putString(
            FirebaseAnalytics.Param.TRAVEL_CLASS,
            PreferencesUtil.getInstance(this).selectedCabins
        )
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")

        params.putString("search_term", flightType)

        //in case of round trip
        if (isRoundTrip)
            params.putString(FirebaseAnalytics.Param.END_DATE, inboundReturnTime)

        params.putString(FirebaseAnalytics.Param.ITEM_ID, orgId)
        params.putString("flight_number", detailedFlightID)
        params.putString(FirebaseAnalytics.Param.PRICE, dGrandPrice.toPriceFormat())
        if (isCheckedCreditCardPayment)
            // A card without a value type leaves the method unchanged.
            creditCardSelected?.cardValueType?.let { selectedPaymentMethod = it }
        if (isEsalPayment)
            selectedPaymentMethod = "esal"
        // A chosen bank adds its id; otherwise only "bank" is sent.
        if (isBankTransferPayment) if (bankSelected != null) selectedPaymentMethod =
            "bank : " + bankSelected?.bank_id else {
            selectedPaymentMethod = "bank"
        }

        if (isCorporatePayment)
            if (corporateSelected != null)
                selectedPaymentMethod = "business : " + corporateSelected?.corp_id
            else {
                selectedPaymentMethod = "corp"
            }

        if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice)
            selectedPaymentMethod = "wallet"

        params.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, selectedPaymentMethod)
        // The numeric purchase value is only reported in the production environment.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Prod) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, dGrandPrice)
        }
        params.putString(
            FirebaseAnalytics.Param.CURRENCY,
            PreferencesUtil.getInstance(this).defaultCurrency?.code
        )
        params.putString(
            FirebaseAnalytics.Param.TRANSACTION_ID,
            PreferencesUtil.getInstance(this).sessionId
        )

        // Locale.ENGLISH keeps the uppercased voucher code the same on every device locale.
        if (isVoucherValid && checkVoucherResponse != null) {
            params.putString(
                "coupon",
                ("${findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)} = -${checkVoucherResponse?.data?.data?.discount} ${
                    PreferencesUtil.getInstance(this).defaultCurrency?.getCodeTranslated(this)
                }")
            )
        }

        firebaseAnalytics?.logEvent("ecommerce_purchase", params)

        var description =
            "$date , $from - $to , ${PreferencesUtil.getInstance(this).numOfPassengers} Passengers, ${
                PreferencesUtil.getInstance(this).selectedCabins
            } , $flightType , $orgId , $priceFormat , $detailedFlightID , $selectedPaymentMethod"
        // When a voucher applies, the code and discount are placed in the description just before
        // the payment method.
        if (isVoucherValid && checkVoucherResponse != null)
            description =
                "$date , $from - $to , ${PreferencesUtil.getInstance(this).numOfPassengers} Passengers, ${
                    PreferencesUtil.getInstance(this).selectedCabins
                } , $flightType , $orgId , $priceFormat , $detailedFlightID , ${
                    findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString().uppercase(Locale.ENGLISH)
                } = -${
                    checkVoucherResponse?.data?.data?.discount
                } % , $selectedPaymentMethod"


        val facebookParams = Bundle()
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        facebookParams.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_ID,
            PreferencesUtil.getInstance(this).sessionId
        )
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, description)
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
        // Currency.getInstance needs a valid ISO 4217 code. It throws on null or on an unknown
        // code, and that aborts the Facebook log.
        facebookAnalytics!!.logPurchase(
            BigDecimal.valueOf(dGrandPrice),
            java.util.Currency.getInstance(currencyCode),
            facebookParams
        )
    }

    /**
     * Logs the start of checkout to Firebase and Facebook with the same trip fields as the
     * purchase event, but without payment or voucher data.
     */
    private fun logEventsBeginCheckoutAvailable() {
        val departureDate: Date? = calendarDeparture?.time
        val returnDate: Date? = calendarReturn?.time
        val outboundDepartureTime = SystemLib.apiDateFormatter.format(departureDate)
        val inboundReturnTime = SystemLib.apiDateFormatter.format(returnDate)
        val flightType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val from: String? = countryFrom?.code
        val to: String? = countryTo?.code
        //date
        val date = "$outboundDepartureTime - $inboundReturnTime"
        val currencyCode =
            PreferencesUtil.getInstance(this).defaultCurrency?.code
        val totalPrice = dGrandPrice.toPriceFormat()
        val orgId: String
        val detailedFlightID: String
        if (isRoundTrip) {
            orgId = (selectedOutbound?.flightID + " - " + selectedInBound?.flightID + " outbound: " + selectedInBound?.outBound?.flightID)
            detailedFlightID =
                selectedOutbound?.completeFlightNumber + "|" + selectedInBound?.completeFlightNumber
        } else {
            orgId = selectedOutbound?.flightID ?: ""
            detailedFlightID = selectedOutbound?.completeFlightNumber ?: ""
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.START_DATE, outboundDepartureTime)
        params.putString(FirebaseAnalytics.Param.ORIGIN, from)
        params.putString(FirebaseAnalytics.Param.DESTINATION, to)
        params.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            PreferencesUtil.getInstance(this).numOfPassengers
        )
        params.putString(
            FirebaseAnalytics.Param.TRAVEL_CLASS,
            PreferencesUtil.getInstance(this).selectedCabins
        )
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        params.putString("search_term", flightType)

        //in case of round trip
        if (isRoundTrip)
            params.putString(FirebaseAnalytics.Param.END_DATE, inboundReturnTime)


        params.putString(FirebaseAnalytics.Param.ITEM_ID, orgId)
        params.putString("flight_number", detailedFlightID)
        // Here VALUE is the formatted price string in every environment, not the raw double.
        params.putString(FirebaseAnalytics.Param.VALUE, totalPrice)
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        params.putString(
            FirebaseAnalytics.Param.TRANSACTION_ID,
            PreferencesUtil.getInstance(this@BookingSummaryActivity).sessionId
        )

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)

        val description =
            "$date , $from - $to , ${PreferencesUtil.getInstance(this).numOfPassengers} Passengers, ${
                PreferencesUtil.getInstance(this).selectedCabins
            } , $flightType , $orgId , $totalPrice , $detailedFlightID"

        val facebookParams = Bundle()

        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        facebookParams.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_ID,
            PreferencesUtil.getInstance(this).sessionId
        )
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, description)
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
        facebookAnalytics!!.logEvent(
            AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            facebookParams
        )
    }

    /**
     * Sends "begin_checkout" to Firebase and "initiated checkout" to Facebook for a booking that
     * includes unavailable flights. Both calendarDeparture and calendarReturn must be set even for
     * one-way trips, because both are formatted before the trip type is checked.
     */
    internal fun logEventsBeginCheckoutUnavailable() {
        val strDateDeparture = SystemLib.apiDateFormatter.format(calendarDeparture!!.getTime())
        val strDateReturn = SystemLib.apiDateFormatter.format(calendarReturn!!.getTime())
        val strTypeTrip = if (isRoundTrip) "Roundtrip" else "Oneway"
        val strOriginCountryCode = countryFrom?.code ?: ""
        val strDestCountryCode = countryTo?.code ?: ""
        // The return date is included for one-way trips too, so the Facebook content always shows
        // a date range.
        val strDates = "$strDateDeparture - $strDateReturn"
        val strCurrency = PreferencesUtil.getInstance(this).defaultCurrency?.code ?: ""
        val strValue = dTotalMaxBudget.toPriceFormat()
        var strItemID: String
        var strFlightID: String
        val bundle = Bundle()


        bundle.putString( "start_date", strDateDeparture)
        bundle.putString("origin", strOriginCountryCode)
        bundle.putString("destination", strDestCountryCode)
        bundle.putInt("number_of_passengers", PreferencesUtil.getInstance(this).numOfPassengers)
        bundle.putString("travel_class", PreferencesUtil.getInstance(this).selectedCabins)
        bundle.putString("item_category", "Unavailable")
        bundle.putString("search_term", strTypeTrip)

        if (isRoundTrip) {
            bundle.putString("end_date", strDateReturn)
            // Only one leg of a round trip is expected to be unavailable. If both or neither are
            // flagged, item_id and flight_number are sent empty.
            if (PreferencesUtil.getInstance(this).isOutboundUnavailable && !PreferencesUtil.getInstance(this).isInboundUnavailable) {
                var strItemOutboundID = ""
                var strFlightOutboundID = ""

                for (pair in SystemLib.selectedUnavailableOutbound.entries) {
                    val strOutboundID = pair.key
                    val odObject = pair.value
                    // Every ID gets a trailing comma. Outbound keys "A" and "B" with inbound "X"
                    // give item_id "A,B, | X". A null inBound or outBound selection becomes the
                    // text "null" in the joined string.
                    strItemOutboundID += strOutboundID + ","
                    strFlightOutboundID += odObject.flightID + ","
                }
                strItemID = strItemOutboundID + " | " + selectedInBound?.inBoundID
                strFlightID = strFlightOutboundID + " | " + selectedInBound?.flightID
            } else if (!PreferencesUtil.getInstance(this).isOutboundUnavailable && PreferencesUtil.getInstance(this).isInboundUnavailable) {
                var strItemInboundID = ""
                var strFlightInboundID = ""


                for (pair in SystemLib.selectedUnavailableInbound.entries) {
                    val strInboundID = pair.key
                    val odObject = pair.value
                    strItemInboundID += strInboundID + ","
                    strFlightInboundID += odObject.flightID + ","
                }
                strItemID = selectedOutbound?.outBoundID + " | " + strItemInboundID
                strFlightID = selectedOutbound?.flightID + " | " + strFlightInboundID

            } else {
                strItemID = ""
                strFlightID = ""
            }
        } else {
            var strItemOutboundID = ""
            var strFlightOutboundID = ""

            for (pair in SystemLib.selectedUnavailableOutbound.entries) {
                val strOutboundID = pair.key
                val odObject = pair.value
                strItemOutboundID += strOutboundID + ","
                strFlightOutboundID += odObject.flightID + ","
            }

            strItemID = strItemOutboundID
            strFlightID = strFlightOutboundID
        }

        bundle.putString("item_id", strItemID)
        bundle.putString("flight_number", strFlightID)
        bundle.putString("currency", strCurrency)
        bundle.putString("value", strValue)
        bundle.putString("transaction_id",PreferencesUtil.getInstance(this).sessionId)
        // The coupon is only reported when the voucher passed its check. It reads like "SAVE10 =
        // -50.0 <code>". The default currency must be non-null here or this throws.
        if (isVoucherValid && checkVoucherResponse != null) {
            val strCouponCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)
            val dVoucherDiscount = checkVoucherResponse!!.data.data.discount
            val currency = PreferencesUtil.getInstance(this).defaultCurrency
            bundle.putString("coupon", strCouponCode + " = " + "-" + dVoucherDiscount + " " + currency!!.getCodeTranslated(this))
        }

        firebaseAnalytics?.logEvent("begin_checkout", bundle);

        // The same comma-separated summary is used as the Facebook content. It reuses the item and
        // flight IDs built above.
        val strFacebookContent = strDates + " , " +
                strOriginCountryCode + " - " + strDestCountryCode + " , " +
                PreferencesUtil.getInstance(this).numOfPassengers + " Passengers, " +
                PreferencesUtil.getInstance(this).selectedCabins + " , " +
                strTypeTrip + " , " +  strItemID + " , " +
                strValue + " , " + strFlightID

        val bundleFacebook = Bundle()
        bundleFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Unavailable")
        bundleFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, PreferencesUtil.getInstance(this).sessionId)
        bundleFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT, strFacebookContent)
        bundleFacebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, strCurrency)
        facebookAnalytics?.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, bundleFacebook)
    }

    private fun getTicketDetails() {
        viewModel.onEvent(
            BookingSummaryEvents.GetTicketDetails(
                PreferencesUtil.getInstance(this).sessionId,
                bookingid,
                strPaymentGateway
            )
        )
    }

    /**
     * Shows the non-cancelable result dialog after booking. countryFrom and countryTo must be
     * non-null before this is called. The click listener on btnSeeDetails is set several times in
     * turn, and the last matching branch wins: payment or booking details first, then change
     * request, then wallet top-up.
     */
    internal fun displaySuccessBooking(successMessage: String,
                                       subSuccessMessage: String) {

            val mDialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_success_booking_layout, null)

            val txtOriginCountryCode = mDialogView.findViewById<TextView>(R.id.txtOriginCountryCode)
            val txtDestCountryCode = mDialogView.findViewById<TextView>(R.id.txtDestCountryCode)
            val txtOriginCountry = mDialogView.findViewById<TextView>(R.id.txtOriginCountry)
            val txtDestCountry = mDialogView.findViewById<TextView>(R.id.txtDestCountry)
            val txtFlightBooked = mDialogView.findViewById<TextView>(R.id.tvwFlightBooked)
            val txtPaymentSuccess = mDialogView.findViewById<TextView>(R.id.tvwPaymentSuccess)
            val ivwRoundTripIcon = mDialogView.findViewById<ImageView>(R.id.ivwRoundtripIcon)

            val btnSeeDetails = mDialogView.findViewById<Button>(R.id.btnSeeDetails)
            val relTopupLater = mDialogView.findViewById<RelativeLayout>(R.id.relTopupLater)
            val relativeLayoutMain = mDialogView.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
            val tvwWalletTopUpMessage = mDialogView.findViewById<TextView>(R.id.tvwWalletTopUpMessage)
            val tvwDateFlights = mDialogView.findViewById<TextView>(R.id.tvwDateFlight)
            val tvwMulticityLegCount = mDialogView.findViewById<TextView>(R.id.tvwMulticityLegCount)

            // The first leg is already shown by the origin and destination, so the badge counts
            // the remaining legs. Three legs show "+2".
            if(PreferencesUtil.getInstance(this).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY) {
                val string = getString(R.string.plus_leg_count, (viewModel.getFlightLegList().size - 1).toString())
                tvwMulticityLegCount.text = string
                tvwMulticityLegCount.show()
            }

            // Non-default themes replace the layout colors. Every color getter used here must
            // return non-null for the active theme.
            if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor!!)
                txtPaymentSuccess.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes!!)
                txtFlightBooked.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor!!)
                txtOriginCountryCode.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor!!)
                txtDestCountryCode.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor!!)
                txtOriginCountry.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor!!)
                txtDestCountry.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor!!)
                tvwDateFlights.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor!!)
                tvwMulticityLegCount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor!!)
                btnSeeDetails.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor!!)
            }
            txtPaymentSuccess.text = successMessage
            txtFlightBooked.text = subSuccessMessage
            tvwDateFlights.text = dateFlights

            // Suggest a wallet top-up when the booking could not be completed directly
            if (isUseWalletFirst) {
                // These conditions must stay identical to the listener block further down.
                // Otherwise the top-up text and the button's action disagree.
                if(isUnavailableBooking || isNotOperational || isNotBookable) {
                    // A zero budget is treated as no budget set. In that case the top-up is only
                    // suggested when the wallet already has points.
                    if (dTotalMaxBudget != 0.0) {
                        if (dTotalMaxBudget > dWalletPoints) {
                            if (isTopUp) {
                                relTopupLater.visibility = View.VISIBLE
                                tvwWalletTopUpMessage.visibility = View.VISIBLE
                                tvwWalletTopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                                btnSeeDetails.text = getString(R.string.topup_wallet)
                                tvwDateFlights.visibility = View.GONE
                            }
                        }
                    } else {
                        if (isTopUp && dWalletPoints > 0) {
                            relTopupLater.visibility = View.VISIBLE
                            tvwWalletTopUpMessage.visibility = View.VISIBLE
                            tvwWalletTopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
                            btnSeeDetails.text =  getString(R.string.topup_wallet)
                            tvwDateFlights.visibility = View.GONE
                        }
                    }
                }
            }

            txtOriginCountryCode.text = countryFrom!!.code
            txtOriginCountry.text = SystemLib.toTitleCase(countryFrom!!.address)
            txtDestCountryCode.text = countryTo!!.code
            txtDestCountry.text = SystemLib.toTitleCase(countryTo!!.address)

            if (isRoundTrip)
                ivwRoundTripIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))

        val mBuilder = AlertDialog.Builder(this).setView(mDialogView)
        mBuilder.setCancelable(false)
        // Listeners are attached after show() so they can dismiss this exact dialog instance.
        val mAlertDialog = mBuilder.show()

        // An Esal payment only closes into the payment details when the booking itself went
        // through. Unavailable, non-operational or non-bookable bookings fall back to booking
        // details.
        if(isEsalPayment && !isUnavailableBooking && !isNotOperational && !isNotBookable) {
            btnSeeDetails.text = getString(R.string.close)
            btnSeeDetails.setOnClickListener {
                mAlertDialog.dismiss()
                goToEsalPaymentDetails()
            }
        }
        else {
            btnSeeDetails.setOnClickListener {
                mAlertDialog.dismiss()
                goToBookingDetails(bookingid)
            }
        }

        // The label always changes for change requests. The listener is only replaced when a
        // change-request booking ID exists; otherwise the earlier booking-details action stays.
        if(PreferencesUtil.getInstance(this).isChangeRequest) {
            btnSeeDetails.text = getString(R.string.go_to_akeedcare)
            if (!TextUtils.isEmpty(PreferencesUtil.getInstance(this).bookingIdForChangeRequest))
                btnSeeDetails.setOnClickListener {
                    // The flight selection screens are closed first so AkeedCare does not return
                    // into a finished booking flow.
                    finishOutboundActivity()
                    finishInboundActivity()
                    finishSearchRoutes()
                    val secondActivity = Intent(this, AkeedCareActivity::class.java)
                    startActivity(secondActivity)
                    finish()
                }
        }

        // This block runs last on purpose, so in top-up cases it overrides both the details and
        // change-request actions. relTopupLater then keeps the route to booking details.
        if (isUseWalletFirst) {
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                if (dTotalMaxBudget != 0.0) {
                    if (dTotalMaxBudget > dWalletPoints) {
                        if (isTopUp) {
                            btnSeeDetails.setOnClickListener {
                                mAlertDialog.dismiss()
                                val secondActivity = Intent(this, TransferToWalletActivity::class.java)
                                finishOutboundActivity()
                                finishInboundActivity()
                                startActivity(secondActivity)
                                finish()
                            }

                            relTopupLater.setOnClickListener {
                                mAlertDialog.dismiss()
                                goToBookingDetails(bookingid)
                            }
                        }
                    }
                } else {
                    // For the no-budget case this requires a positive wallet balance, matching the
                    // message condition above.
                    if (isTopUp) {
                        if (dWalletPoints > 0.0) {

                            btnSeeDetails.setOnClickListener {
                                mAlertDialog.dismiss()
                                val secondActivity = Intent(this, TransferToWalletActivity::class.java)
                                finishInboundActivity()
                                finishOutboundActivity()
                                startActivity(secondActivity)
                                finish()
                            }

                            relTopupLater.setOnClickListener {
                                mAlertDialog.dismiss()
                                goToBookingDetails(bookingid)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun goToEsalPaymentDetails() {
        val intent = Intent(this, EsalPaymentDetailsActivity::class.java)
        // Details travel as JSON in the extra; Gson writes a null object as the text "null".
        intent.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        intent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
        intent.putExtra("BOOKING_ID", bookingid)
        startActivityForResult(intent, REQUEST_ESAL_PAYMENT)
    }

    private fun finishSearchRoutes() {
        // Every receiver registered for this action gets the booking id.
        val intent = Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        intent.putExtra("BOOKING_ID", bookingid)
        sendBroadcast(intent)
    }

    private fun goToBookingDetails(bookingID: String) {
        val intent = Intent(this, BookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", bookingID)
        intent.putExtra("DETAILS_ONLY", false)
        // The dashboard is placed beneath the details screen, so back from details returns to the
        // dashboard instead of this summary.
        TaskStackBuilder.create(this).addNextIntent(Intent(this, DashboardActivity::class.java))
            .addNextIntentWithParentStack(intent).startActivities()
    }

    private fun goToAkeedCareSupportAndBookingDetails(bookingID: String) {
        val intent = Intent(this, AkeedCareActivity::class.java)
        val intentBookingDetails = Intent(this, BookingDetailsActivity::class.java)
        // Other booking screens are closed and the broadcast sent before anything new starts, so
        // the new screens do not sit above stale search or selection screens.
        intentBookingDetails.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        finishOutboundActivity()
        finishInboundActivity()
        finishSearchRoutes()
        // With an empty id only the support screen opens; no booking details are shown.
        if (bookingID.isNotEmpty()) {
            intent.putExtra("BOOKING_ID", bookingID)
            intentBookingDetails.putExtra("BOOKING_ID", bookingID)
            intentBookingDetails.putExtra("DETAILS_ONLY", false)
            // Any one of the three flags marks the booking as waiting rather than confirmed.
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                intentBookingDetails.putExtra("WAITING", true)
            }
            // Booking details start before the support screen, so the support screen ends on top
            // and back returns to the details.
            startActivity(intentBookingDetails)
        }
        startActivity(intent)
        finish()
    }

    private fun loadPassengers() {
        val tblPassengers = findViewById<TableLayout>(R.id.tblPassengers)
        // Rows and counters are reset because this may run again; otherwise rows and counts would
        // double.
        tblPassengers.removeAllViews()

        this.nAdults = 0
        this.nChildren = 0
        this.nInfants = 0

        for (passengers in SystemLib.lstPassengers) {
            val inflater = LayoutInflater.from(this)
            val passengerRow =
                inflater.inflate(R.layout.passenger_booking_summary_row, null) as RelativeLayout
            val tvwName = passengerRow.findViewById<TextView>(R.id.tvwName)
            val tvwType = passengerRow.findViewById<TextView>(R.id.tvwType)
            val tvwInitials = passengerRow.findViewById<TextView>(R.id.tvwInitials)
            val btnAddSeat = passengerRow.findViewById<ImageButton>(R.id.btnAddSeat)
            val imgSeat = passengerRow.findViewById<ImageView>(R.id.imgSeat)
            val relPassenger = passengerRow.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = passengerRow.findViewById<RelativeLayout>(R.id.relRoundIcon)
            relPassenger.isClickable = false
            if (!hasSeatMap) {
                imgSeat.visibility = View.GONE
                btnAddSeat.visibility = View.GONE
            }

            val currentPassengerType =
                if (passengers.type != null) passengers.type else ""
            var currentPassengerTypeTranslated = SystemLib.toTitleCase(currentPassengerType)
            // The title-cased type is matched against PASSENGER_TYPES by position and replaced by
            // the same index in passenger_types; with no match the title-cased text is kept.
            for (i in 0 until SystemLib.PASSENGER_TYPES.size) {
                if (currentPassengerTypeTranslated == SystemLib.PASSENGER_TYPES[i]) {
                    currentPassengerTypeTranslated =
                        resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }
            val travelDocType =
            if (passengers.travel_document_type == "passport") getString(R.string.passport2) else {
                getString(R.string.national_id)
            }
            tvwType.text =
                currentPassengerTypeTranslated + " - " + passengers.travel_document + " ($travelDocType)"

            tvwName.text = passengers.first_name.toTitleCase() + " " + passengers.family_name.toTitleCase()
            tvwInitials.text =
                passengers.first_name?.substring(
                    0,
                    1
                )?.uppercase(Locale.ENGLISH) + passengers.family_name?.substring(
                    0,
                    1
                )?.uppercase(
                    Locale.ENGLISH
                )
            // Only themes other than FLYAKEED recolor the row.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            }
            // Only the exact lowercase types are counted; a passenger of any other type still gets
            // a row but is left out of the totals.
            when (passengers.type) {
                "adult" -> this.nAdults++
                "child" -> this.nChildren++
                "infant" -> this.nInfants++
            }

            val tblPassengers2 = findViewById<TableLayout>(R.id.tblPassengers)
            tblPassengers2.addView(passengerRow)
        }

        // A comma follows a group only when the next group is non-zero. For 2 adults and 1 child
        // this gives "2 " + adults + " ," + "1 " + child + " ".
        val strAdults: String? =
            if (nAdults > 0)
                "$nAdults " + (if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)) + " " + if (nChildren > 0) "," else ""
            else
                ""


        val strChildren: String? =
            if (nChildren > 0)
                "$nChildren " + (if (nChildren > 1) getString(R.string.children) else getString(R.string.child)) + " " + if (nInfants > 0) "," else ""
            else
                ""


        var strInfants: String? = ""
        if (nInfants > 0) {
            strInfants =
                "$nInfants " + (if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)) + " "
        }

        strPassengers = strAdults + strChildren + strInfants
        val tvwPassengerQty = findViewById<TextView>(R.id.tvwPassengerQty)
        tvwPassengerQty.text = strPassengers
    }

    private fun loadSelectedFlights() {
        // All four tables are cleared first, so a reload does not append rows twice.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblDepartureUnavailable).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnUnavailable).removeAllViews()
        // An unavailable leg lists its wait-listed flights and hides that leg's policies.
        if (PreferencesUtil.getInstance(this).isOutboundUnavailable) {
            loadUnavailableDepartureFlights()
            val relPoliciesOutbound = findViewById<RelativeLayout>(R.id.relPoliciesOutbound)
            relPoliciesOutbound.visibility = View.GONE
        } else {
            val relPoliciesOutbound = findViewById<RelativeLayout>(R.id.relPoliciesOutbound)
            relPoliciesOutbound.visibility = View.VISIBLE
            if (PreferencesUtil.getInstance(this).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY){
                loadMultiCityFlightLeg(selectedOutbound)
            }else{
                loadDepartureFlight(selectedOutbound)
            }

        }
        if (PreferencesUtil.getInstance(this).isInboundUnavailable) {
            loadUnavailableReturnFlights()
            val relPoliciesInbound = findViewById<RelativeLayout>(R.id.relPoliciesInbound)
            relPoliciesInbound.visibility = View.GONE
        } else {
            val relPoliciesInbound = findViewById<RelativeLayout>(R.id.relPoliciesInbound)
            relPoliciesInbound.visibility = View.VISIBLE
            // A return leg is drawn only for round trips that have an inbound selected.
            if (isRoundTrip) {
                if (selectedInBound != null) {
                    loadReturnFlight(selectedInBound!!)
                }
            }

        }
        // Runs last, after the legs are loaded.
        setDateDepartureAndReturn()
    }

    private fun setDateDepartureAndReturn() {
        if (PreferencesUtil.getInstance(this).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY){
            // Multi-city shows the first to last leg dates; with no legs the date text is left as
            // it was.
            if (viewModel.getFlightLegList().isNotEmpty()){
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    dateFlights = SystemLib.dateFormatter6_en.format(Date(viewModel.getFlightLegList().first().flightDate)) + " - " + SystemLib.dateFormatter6_en.format(Date(viewModel.getFlightLegList().last().flightDate))
                    val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
                    tvwDateDuration.text = dateFlights
                }
                else {
                    dateFlights =  SystemLib.dateFormatter6Ar(Date(viewModel.getFlightLegList().first().flightDate)) + " - " +  SystemLib.dateFormatter6Ar(Date(viewModel.getFlightLegList().last().flightDate))
                    val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
                    tvwDateDuration.text = dateFlights
                }
            }
        }else{
            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                // Both calendars must be set here even for one-way trips, because the range is
                // built before isRoundTrip is checked; a one-way trip then shows only the
                // departure date.
                dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time) + " - " + SystemLib.dateFormatter6_en.format(calendarReturn!!.time)
                if (!isRoundTrip)
                    dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time)
                val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
                tvwDateDuration.text = dateFlights
            }
            else {
                dateFlights =  SystemLib.dateFormatter6Ar(calendarDeparture!!.time) + " - " +  SystemLib.dateFormatter6Ar(calendarReturn!!.time)
                if (!isRoundTrip)
                    dateFlights = SystemLib.dateFormatter6Ar(calendarDeparture!!.time)
                val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
                tvwDateDuration.text = dateFlights
            }
        }

    }

    private fun loadUnavailableDepartureFlights() {
        var flightsNum = 0
        // One row per unavailable outbound; flightsNum counts the rows for the wait-list label.
        for ((key, outbound) in SystemLib.selectedUnavailableOutbound) {
            val inflater = LayoutInflater.from(this)
            val flightRow = inflater.inflate(
                R.layout.unavailable_flights_layout_row,
                null
            ) as RelativeLayout
            val imgAirport = flightRow.findViewById<ImageView>(R.id.imgAirportLogo)
            val tvwFlightNo = flightRow.findViewById<TextView>(R.id.tvwFlightNo)
            val tvwTimeFrom = flightRow.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwTimeTo = flightRow.findViewById<TextView>(R.id.tvwTimeTo)
            val btnInfo = flightRow.findViewById<ImageButton>(R.id.btnWaitingInfo)
            tvwTimeFrom.text = outbound.depTimeFormatted
            tvwTimeTo.text = outbound.arrTimeFormatted

            imgAirport.setImageDrawable(
                SystemLib.getAirlineIcon(
                    outbound.marketCode, this
                )
            )
            btnInfo.setOnClickListener {
                viewFlightDetailsUnavailableDeparture(
                    outbound
                )
            }
            // Requires a non-null market code; the map is keyed and valued by that code.
            hmAirlines[outbound.marketCode!!] = outbound.marketCode!!
            tvwFlightNo.text = outbound.outBoundID

            val tblDepartureUnavailable =
                findViewById<TableLayout>(R.id.tblDepartureUnavailable)
            tblDepartureUnavailable.addView(flightRow)
            flightsNum++
        }
        val tvwWaitListOutbound = findViewById<TextView>(R.id.tvwWaitListOutbound)
        tvwWaitListOutbound.text = getString(R.string.flights_num, flightsNum.toString())
        // The wait-list label is shown even when no rows were added, reading zero flights.
        tvwWaitListOutbound.visibility = View.VISIBLE
    }

    // Adds one row per unavailable return flight and shows how many there are.
    private fun loadUnavailableReturnFlights() {
        val tvwWaitListInbound = findViewById<TextView>(R.id.tvwWaitListInbound)
        tvwWaitListInbound.visibility = View.VISIBLE

        for ((_, inBound) in SystemLib.selectedUnavailableInbound) {

            // With a null parent, the row root's layout_ attributes are not applied, and the table
            // gives it default params when added.
            val repeatView = LayoutInflater.from(this).inflate(R.layout.unavailable_flights_layout_row, null)

            val relativeLayout = repeatView as RelativeLayout

            val imgAirportLogo = relativeLayout.findViewById<ImageView>(R.id.imgAirportLogo)
            val tvwFlightNo = relativeLayout.findViewById<TextView>(R.id.tvwFlightNo)
            val tvwTimeFrom = relativeLayout.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwTimeTo = relativeLayout.findViewById<TextView>(R.id.tvwTimeTo)
            val btnWaitingInfo = relativeLayout.findViewById<ImageButton>(R.id.btnWaitingInfo)

            // Each listener captures this iteration's inBound, so each row's button opens its own
            // flight.
            btnWaitingInfo.setOnClickListener { viewFlightDetailsUnavailableReturn(inBound) }

            tvwTimeFrom.text = inBound.depTimeFormatted
            tvwTimeTo.text = inBound.arrTimeFormatted
            imgAirportLogo.setImageDrawable(
                SystemLib.getAirlineIcon(
                    inBound.marketCode,
                    this
                )
            )

            // The code is both key and value, so several flights from one airline leave one entry;
            // a null code throws here.
            hmAirlines[inBound.marketCode!!] = inBound.marketCode!!

            // The flight number is the first '~'-separated part of the inbound id.
            tvwFlightNo.text = inBound.inBoundID!!.split("~").dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]

            val tblReturnUnavailable = findViewById<TableLayout>(R.id.tblReturnUnavailable)
            tblReturnUnavailable.addView(repeatView)
        }
        // The count comes from the map size, one row per entry; an empty map shows zero.
        tvwWaitListInbound.text =
            getString(R.string.flights_num, SystemLib.selectedUnavailableInbound.size.toString())
    }

    // Fills the return-flight table with one row per inbound segment, plus a layover row where present.
    private fun loadReturnFlight(inBound: InBound) {
        // Clear earlier rows first so that calling this again replaces the table instead of adding
        // a second copy of every segment.
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()
        for ((index, item) in inBound.segments.withIndex()) {
            val layout = LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
            val imgAirlineIcon = layout.findViewById<ImageView>(R.id.imgAirlineIcon)

            //DEPARTURE
            val tvwTimeFrom = layout.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwDateFrom = layout.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = layout.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = layout.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = layout.findViewById<TextView>(R.id.tvwCountryCodeFrom)

            //TERMINAL
            val tvwTerminalFrom = layout.findViewById<TextView>(R.id.tvwTerminalFrom)
            val tvwTerminalTo = layout.findViewById<TextView>(R.id.tvwTerminalTo)

            //ARRIVAL
            val tvwTimeTo = layout.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = layout.findViewById<TextView>(R.id.tvwDateTo)
            val tvwAirportNameTo = layout.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = layout.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = layout.findViewById<TextView>(R.id.tvwCountryCodeTo)

            //AIRLINE
            val tvwAirplaneName = layout.findViewById<TextView>(R.id.tvwAirplaneName)
            val tvwFlightNumber = layout.findViewById<TextView>(R.id.tvwFlightNumber)

            val tvwCabinType = layout.findViewById<TextView>(R.id.tvwCabinType)

            //DURATION
            val tvwTimeDuration = layout.findViewById<TextView>(R.id.tvwTimeDuration)
            val imgWifi = layout.findViewById<ImageView>(R.id.imgWifi)
            val imgFlatSeat = layout.findViewById<ImageView>(R.id.imgFlatSeat)
            val imgSmoking = layout.findViewById<ImageView>(R.id.imgSmoking)
            val imgPower = layout.findViewById<ImageView>(R.id.imgPower)
            val imgEntertainment = layout.findViewById<ImageView>(R.id.imgEntertainment)
            val relOperatedBy = layout.findViewById<RelativeLayout>(R.id.relOperatedBy)
            val tvwOperatedAirline = layout.findViewById<TextView>(R.id.tvwOperatedAirline)
            val imgOperatedAirline = layout.findViewById<ImageView>(R.id.imgOperatedAirline)
            val relativeLayoutMain = layout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
            tvwCountryCodeTo.text = item.to
            tvwCountryCodeFrom.text = item.from
            // The default theme keeps the colours from the layout; any other theme recolours the
            // labels, tints the service icons and swaps the row background.
            if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirportNameTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirplaneName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwFlightNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwCabinType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTimeDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTerminalFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTerminalTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                imgWifi.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                imgSmoking.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                imgPower.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                imgEntertainment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            }

            // If the code is not in the routes list, the raw code is shown as the country text and
            // the airport name label keeps its layout default.
            val fromObject: CountryRoute? = LoadRoutesUtil.getInstance(this).allRoutesList.firstOrNull { TextUtils.equals(item.from, it.code) }
            val toObject: CountryRoute? = LoadRoutesUtil.getInstance(this).allRoutesList.firstOrNull { TextUtils.equals(item.to, it.code) }
            val fromText: String = if (fromObject == null) item.from!! else fromObject.fullAddress
            val toText: String = if (toObject == null) item.to!! else toObject.fullAddress
            if (fromObject != null) tvwAirportNameFrom.text = fromObject.airportName
            if (toObject != null) tvwAirportNameTo.text = toObject.airportName
            tvwCountryFrom.text = fromText
            tvwCountryTo.text = toText
            // In-flight services come either as a list of service keys or as a single key string
            var serviceList: List<String>?
            var regularService: String
            // inFlightSrv can hold a list of keys or one key string. Anything that is not a List
            // lands in the catch and is cast to String. The List cast does not check element
            // types, so each element is only checked as a String in the loop below.
            try {
                serviceList = item.inFlightSrv as List<String>
                regularService = ""
            } catch (e: Exception) {
                regularService = item.inFlightSrv as String
                serviceList = null
            }

            if (serviceList != null) {
                // An empty list sets no services, so every service icon keeps its layout default.
                if (serviceList.size > 0) {
                    for (jpp in serviceList) {
                        // Each key must be a numeric string, since Integer.valueOf throws
                        // NumberFormatException otherwise. Repeated keys simply call setServices
                        // again.
                        val serviceKey = Integer.valueOf(jpp)
                        SystemLib.setServices(serviceKey, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                    }
                }
            }

            // An empty string means there is no single key, either because the list form was used
            // or because no service was given.
            if (regularService != "") {
                val serviceKey = Integer.valueOf(regularService)
                SystemLib.setServices(serviceKey, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
            }

            tvwTimeFrom.text = item.getDepTime()
            tvwDateFrom.text = item.getDepDate()
            // Cabin classes are matched to segments by position. A missing entry gives an empty
            // string, which is then passed to getCabinType.
            val cabinType = inBound.outBound?.recommendation?.inBoundFare?.fareCabin?.getOrNull(index) ?: ""
            tvwCabinType.text = SystemLib.getCabinType(cabinType, this)
            tvwTimeTo.text = item.getArrTime()
            tvwDateTo.text = item.getArrDate()
            // Bookable airlines are checked first. Locale.ENGLISH keeps the upper-casing the same
            // whatever the device language is.
            if (LoadRoutesUtil.getInstance(this).hmBookableAirlines.containsKey(item.marketCode?.uppercase(Locale.ENGLISH))) {
                tvwAirplaneName.text = LoadRoutesUtil.getInstance(this).hmBookableAirlines[item.marketCode?.uppercase(Locale.ENGLISH)]?.name
            } else {
                // Fallback order for the name: the localized details map, then
                // hmAirlineCodeAndDetails. If neither has the code, the label is left unchanged.
                if (SystemLib.airlineDetailsHashMap.containsKey(item.marketCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish)
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[item.marketCode]?.en
                    else {
                        val arabicName: String? = SystemLib.airlineDetailsHashMap[item.marketCode]?.ar
                        // An empty Arabic name falls back to the English one.
                        if (arabicName == "") {
                            tvwAirplaneName.text =
                                SystemLib.airlineDetailsHashMap[item.marketCode]?.en
                        } else tvwAirplaneName.text = arabicName
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(item.marketCode))
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[item.marketCode]
            }

            // The "operated by" row appears only when a different carrier flies the segment than
            // the one that sells it.
            if (item.operatingCode != null) {
                if (item.marketCode != item.operatingCode) {
                    relOperatedBy.visibility = View.VISIBLE
                    if (LoadRoutesUtil.getInstance(this).hmBookableAirlines.containsKey(item.operatingCode?.uppercase(Locale.ENGLISH))) {
                        tvwOperatedAirline.text = LoadRoutesUtil.getInstance(this).hmBookableAirlines[item.operatingCode?.uppercase(Locale.ENGLISH)]?.name
                    } else {
                        if (SystemLib.airlineDetailsHashMap.containsKey(item.operatingCode)) {
                            if (FlyAkeedApp.getInstance()!!.isEnglish)
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[item.operatingCode]?.en
                            else {
                                val arabicName: String? =
                                    SystemLib.airlineDetailsHashMap[item.operatingCode]?.ar
                                if (arabicName == "") {
                                    tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[item.operatingCode]?.en
                                } else tvwOperatedAirline.text = arabicName
                            }
                        } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(item.operatingCode))
                            tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[item.operatingCode]
                    }
                    // Show the operating airline's icon only when it is not the blank placeholder; otherwise show its name
                    val drawable = SystemLib.getAirlineIcon(item.operatingCode, this)
                    val flyblankIcon = ContextCompat.getDrawable(this, R.drawable.blank)
                    if (drawable != null && flyblankIcon != null) {
                        // Drawables loaded from the same resource share a ConstantState. A match
                        // therefore means getAirlineIcon gave the blank placeholder, and the
                        // airline name is shown instead of an icon.
                        if (drawable.constantState != flyblankIcon.constantState) {
                            imgOperatedAirline.setImageDrawable(
                                SystemLib.getAirlineIcon(item.operatingCode, this)
                            )
                            imgOperatedAirline.visibility = View.VISIBLE
                        } else tvwOperatedAirline.visibility = View.VISIBLE
                    } else tvwOperatedAirline.visibility = View.VISIBLE
                }
            }
            tvwFlightNumber.text = item.completeFlightNumber
            // Requires marketCode to be non-null, or the !! throws. Key and value are the same, so
            // each marketing carrier is recorded once however many segments it sells.
            hmAirlines[item.marketCode!!] = item.marketCode!!
            imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(item.marketCode, this))
            // TIME DURATION
            tvwTimeDuration.text = item.durationsFull
            // A null or empty terminal hides the terminal label, so no bare "Terminal" text is
            // shown.
            if (!item.fromTerminal.isNullOrEmpty()) {
                tvwTerminalFrom.visibility = View.VISIBLE
                tvwTerminalFrom.text =
                    getString(R.string.terminal) + " " + item.fromTerminal
            } else tvwTerminalFrom.visibility = View.GONE
            if (!item.toTerminal.isNullOrEmpty()) {
                tvwTerminalTo.visibility = View.VISIBLE
                tvwTerminalTo.text = getString(R.string.terminal) + " " + item.toTerminal
            } else tvwTerminalTo.visibility = View.GONE
            // The segment row is added before its layover row, so each layover appears between the
            // segment it follows and the next one.
            findViewById<TableLayout>(R.id.tblReturnFlights)!!.addView(layout)

            // The layover row shows the layover duration and the full country name of this
            // segment's arrival.
            if (item.layOver != null) {
                val layoutLayover = LayoutInflater.from(this@BookingSummaryActivity)
                    .inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                val tvwLayover = layoutLayover.findViewById<TextView>(R.id.tvwLayover)
                tvwLayover.text = getString(
                    R.string.layover_value,
                    item.layOverDuration,
                    item.getFullCountryNameTo(this)
                )
                findViewById<TableLayout>(R.id.tblReturnFlights)!!.addView(layoutLayover)
            }
        }
    }

    private fun loadDepartureFlight(outBound: Outbound?) {
        // The table is cleared first so that calling this again replaces the rows instead of
        // appending duplicates.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        if (outBound != null) {
            // A null outbound, or null or empty segments, leaves the table empty.
            if (outBound.segments != null && outBound.segments!!.isNotEmpty()) {

                for (i in outBound.segments!!.indices) {
                    val segment = outBound.segments!![i]
                    // No parent is passed to inflate, so the row root's layout_* attributes are
                    // not applied. The TableLayout gives it default params when it is added.
                    val listItem =
                        LayoutInflater.from(this).inflate(R.layout.flights_layout_summary_row, null)
                            as LinearLayout
                    val imgAirlineIcon = listItem.findViewById<ImageView>(R.id.imgAirlineIcon)
                    val tvwTimeFrom = listItem.findViewById<TextView>(R.id.tvwTimeFrom)
                    val tvwDateFrom = listItem.findViewById<TextView>(R.id.tvwDateFrom)
                    val tvwAirportNameFrom = listItem.findViewById<TextView>(R.id.tvwAirportNameFrom)
                    val tvwCountryFrom = listItem.findViewById<TextView>(R.id.tvwCountryFrom)
                    val tvwCountryCodeFrom = listItem.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                    val tvwTerminalFrom = listItem.findViewById<TextView>(R.id.tvwTerminalFrom)
                    val tvwTimeTo = listItem.findViewById<TextView>(R.id.tvwTimeTo)
                    val tvwDateTo = listItem.findViewById<TextView>(R.id.tvwDateTo)
                    val tvwAirportNameTo = listItem.findViewById<TextView>(R.id.tvwAirportNameTo)
                    val tvwCountryTo = listItem.findViewById<TextView>(R.id.tvwCountryTo)
                    val tvwCountryCodeTo = listItem.findViewById<TextView>(R.id.tvwCountryCodeTo)
                    val tvwTerminalTo = listItem.findViewById<TextView>(R.id.tvwTerminalTo)
                    val tvwAirplaneName = listItem.findViewById<TextView>(R.id.tvwAirplaneName)
                    val tvwFlightNumber = listItem.findViewById<TextView>(R.id.tvwFlightNumber)
                    val tvwCabinType = listItem.findViewById<TextView>(R.id.tvwCabinType)
                    val tvwTimeDuration = listItem.findViewById<TextView>(R.id.tvwTimeDuration)
                    val imgWifi = listItem.findViewById<ImageView>(R.id.imgWifi)
                    val imgFlatSeat = listItem.findViewById<ImageView>(R.id.imgFlatSeat)
                    val imgSmoking = listItem.findViewById<ImageView>(R.id.imgSmoking)
                    val imgPower = listItem.findViewById<ImageView>(R.id.imgPower)
                    val imgEntertainment = listItem.findViewById<ImageView>(R.id.imgEntertainment)
                    val relOperatedBy = listItem.findViewById<RelativeLayout>(R.id.relOperatedBy)
                    val tvwOperatedAirline =
                        listItem.findViewById<TextView>(R.id.tvwOperatedAirline)
                    val imgOperatedAirline =
                        listItem.findViewById<ImageView>(R.id.imgOperatedAirline)
                    val relativeLayoutMain =
                        listItem.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                    var routeFrom: CountryRoute? = null
                    // This is a linear scan where the first route whose code equals the segment's
                    // origin wins. No match leaves routeFrom null.
                    for (cr in LoadRoutesUtil.getInstance(this)!!.allRoutesList) {
                        if (TextUtils.equals(segment?.from, cr.code)) {
                            routeFrom = cr
                            break
                        }
                    }
                    var routeTo: CountryRoute? = null
                    for (cr in LoadRoutesUtil.getInstance(this)!!.allRoutesList) {
                        if (TextUtils.equals(segment?.to, cr.code)) {
                            routeTo = cr
                            break
                        }
                    }


                    // Without a known route, the raw airport code stands in for the full address.
                    // For example, "JED" is shown as-is.
                    val airportNameFrom =
                        if (routeFrom == null) segment?.from else routeFrom.fullAddress
                    val airportNameTo = if (routeTo == null) segment?.to else routeTo.fullAddress
                    // The airport name is set only for known routes. Otherwise the label keeps its
                    // layout text.
                    if (routeFrom != null) {
                        tvwAirportNameFrom.text = routeFrom.airportName
                    }
                    if (routeTo != null) {
                        tvwAirportNameTo.text = routeTo.airportName
                    }
                    tvwCountryFrom.text = airportNameFrom
                    tvwCountryTo.text = airportNameTo
                    // In-flight services come either as a list of service keys or as a single key
                    var inFlightSrvList: List<String>? = null
                    var inFlightSrvSingle = ""
                    // The cast to List only checks that the value is a List, not its element type.
                    // Any other value makes it throw, and the catch then reads the value as a
                    // single String key. Only one of the two variables ends up filled.
                    try {
                        inFlightSrvList = segment?.inFlightSrv as List<String>
                    } catch (ex: java.lang.Exception) {
                        inFlightSrvSingle = segment?.inFlightSrv as String
                    }
                    if (inFlightSrvList != null) {
                        if (inFlightSrvList.size > 0) {
                            for (s in inFlightSrvList) {
                                // Each service key must be a decimal integer string, or toInt
                                // throws NumberFormatException. Each key lights up its own icon,
                                // so a list can enable several icons on one row.
                                val value = s.toInt()
                                SystemLib.setServices(
                                    value,
                                    imgEntertainment,
                                    imgSmoking,
                                    imgPower,
                                    imgFlatSeat,
                                    imgWifi
                                )
                            }
                        }
                    }
                    // An empty string means the value was a list, or carried no single key.
                    if (inFlightSrvSingle != "") {
                        val value = inFlightSrvSingle.toInt()
                        SystemLib.setServices(
                            value,
                            imgEntertainment,
                            imgSmoking,
                            imgPower,
                            imgFlatSeat,
                            imgWifi
                        )
                    }
                    tvwTimeFrom.text = segment?.getDepTime()
                    tvwDateFrom.text = segment?.getDepDate()
                    tvwCountryCodeFrom.text = segment?.from
                    // Fare cabins are matched to segments by position. Segment i uses the i-th
                    // cabin, and a missing entry passes an empty string.
                    tvwCabinType.text = SystemLib.getCabinType(
                        outBound.recommendation?.outBoundFare?.fareCabin?.getOrNull(i) ?: "", this)
                    tvwTimeTo.text = segment?.getArrTime()
                    tvwDateTo.text = segment?.getArrDate()
                    tvwCountryCodeTo.text = segment?.to

                    if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                        tvwCountryCodeFrom.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.eighthColor
                        )
                        tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwTimeFrom.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwTimeTo.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwAirportNameFrom.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwAirportNameTo.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwAirplaneName.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwFlightNumber.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwCabinType.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwTimeDuration.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwTerminalFrom.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwTerminalTo.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )



                        imgWifi.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgSmoking.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgPower.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgEntertainment.setImageTint(
                            FlyAkeedApp.getInstance()!!.secondaryColorRes
                        )
                        relativeLayoutMain.setBackgroundResource(
                            FlyAkeedApp.getInstance()!!.fifthColor
                        )


                    }


                    val airlines =
                        LoadRoutesUtil.getInstance(this)!!.hmBookableAirlines
                    // Name lookup order is the bookable airlines first, then the bilingual details
                    // map, then the code-to-name map. The first source that knows the code wins.
                    if (airlines.containsKey(segment?.marketCode?.uppercase(Locale.ENGLISH))) {
                        val bookableAirline = airlines[segment?.marketCode]
                        tvwAirplaneName.text = bookableAirline?.name
                    } else if (SystemLib.airlineDetailsHashMap.containsKey(segment?.marketCode)) {
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            val airlineDetails =
                                SystemLib.airlineDetailsHashMap[segment?.marketCode]
                            tvwAirplaneName.text = airlineDetails?.en
                        } else {
                            val airlineDetails =
                                SystemLib.airlineDetailsHashMap[segment?.marketCode]
                            val ar = airlineDetails?.ar
                            // An empty Arabic name falls back to the English one, so the label is
                            // not left blank in Arabic.
                            if (ar == "") {
                                val airlineDetails2 =
                                    SystemLib.airlineDetailsHashMap[segment?.marketCode]
                                tvwAirplaneName.text = airlineDetails2?.en
                            } else {
                                tvwAirplaneName.text = ar
                            }
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(outBound.marketCode)) {
                        tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[segment?.marketCode]
                    }
                    // The operated-by row appears only for codeshares, where the operating carrier
                    // differs from the marketing carrier. When both codes match, the row keeps its
                    // layout visibility.
                    if (segment?.operatingCode != null) {
                        if (segment.marketCode != segment.operatingCode) {
                            relOperatedBy.visibility = View.VISIBLE
                            val airlines2 =
                                LoadRoutesUtil.getInstance(this)!!.hmBookableAirlines
                            if (airlines2.containsKey(segment.operatingCode!!.uppercase(Locale.ENGLISH))) {
                                val bookableAirline = airlines2[segment.operatingCode]
                                tvwOperatedAirline.text = bookableAirline?.name
                            } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    val airlineDetails =
                                        SystemLib.airlineDetailsHashMap[segment.operatingCode]
                                    tvwOperatedAirline.text = airlineDetails?.en
                                } else {
                                    val airlineDetails =
                                        SystemLib.airlineDetailsHashMap[segment.operatingCode]
                                    val ar = airlineDetails?.ar
                                    if (ar == "") {
                                        val airlineDetails2 =
                                            SystemLib.airlineDetailsHashMap[segment.operatingCode]
                                        tvwOperatedAirline.text = airlineDetails2?.en
                                    } else {
                                        tvwOperatedAirline.text = ar
                                    }
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                                tvwOperatedAirline.text =
                                    SystemLib.hmAirlineCodeAndDetails[segment.operatingCode]
                            }
                            val airlineIcon: Drawable? =
                                SystemLib.getAirlineIcon(segment.operatingCode, this)
                            // The icon is shown only when both drawables resolve and differ. Every
                            // other case falls back to the text label.
                            val blank = ContextCompat.getDrawable(this, R.drawable.blank)
                            if (blank != null) {
                                if (airlineIcon != null) {
                                    // Drawables loaded from the same resource share a
                                    // ConstantState. A matching state means the lookup returned
                                    // the blank placeholder, so the airline name text is shown
                                    // instead of an empty icon.
                                    if (airlineIcon.constantState != blank.constantState) {
                                        imgOperatedAirline.setImageDrawable(
                                            SystemLib.getAirlineIcon(
                                                segment.operatingCode,
                                                this
                                            )
                                        )
                                        imgOperatedAirline.visibility = View.VISIBLE
                                    } else {
                                        tvwOperatedAirline.visibility = View.VISIBLE
                                    }
                                } else {
                                    tvwOperatedAirline.visibility = View.VISIBLE
                                }
                            } else {
                                tvwOperatedAirline.visibility = View.VISIBLE
                            }
                        }
                    }
                    tvwFlightNumber.text = segment?.completeFlightNumber
                    // This !! throws when the segment or its market code is null. Below this line
                    // the segment is treated as non-null, which is why the later lines drop the
                    // safe-call operator.
                    hmAirlines[segment?.marketCode!!] = segment?.marketCode!!
                    imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(segment.marketCode, this))
                    tvwTimeDuration.text = segment.durationsFull
                    // A missing or empty terminal hides the label, so the "terminal" prefix never
                    // shows alone.
                    if (segment.fromTerminal != null && !segment.fromTerminal!!.isEmpty()) {
                        tvwTerminalFrom.visibility = View.VISIBLE
                        tvwTerminalFrom.text = getString(R.string.terminal) + " " + segment.fromTerminal
                    } else {
                        tvwTerminalFrom.visibility = View.GONE
                    }
                    if (segment.toTerminal != null && !segment.toTerminal!!.isEmpty()) {
                        tvwTerminalTo.text = getString(R.string.terminal) + " " + segment.toTerminal
                        tvwTerminalTo.visibility = View.VISIBLE
                    } else {
                        tvwTerminalTo.visibility = View.GONE
                    }
                    // The segment row is added before its layover row. This places the layover
                    // between this segment and the next one in the table.
                    findViewById<TableLayout>(R.id.tblDepartureFlights)!!.addView(listItem as View)
                    // A layover row is added only when layOver is non-null. Its text uses
                    // layOverDuration and this segment's destination country.
                    if (segment.layOver != null) {
                        val listItem2 =
                            LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null)
                                    as LinearLayout
                        val layover = listItem2.findViewById<TextView>(R.id.tvwLayover)
                        layover.text = getString(
                            R.string.layover_value,
                            segment.layOverDuration,
                            segment.getFullCountryNameTo(this)
                        )
                        findViewById<TableLayout>(R.id.tblDepartureFlights)!!.addView(listItem2 as View)
                    }
                }

            }
        }
    }

    // Fills the multi-city section: one card per flight leg, holding that leg's segment and layover rows.
    @SuppressLint("SetTextI18n")
    private fun loadMultiCityFlightLeg(outbound: Outbound?) {
        val context: Context = this
        // The departure and return cards are hidden only for multi-city tickets. The tables below
        // are cleared for every ticket type.
        if (PreferencesUtil.getInstance(context).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY) {
            findViewById<CardView>(R.id.cardDepartureSummary).visibility = View.GONE
            findViewById<CardView>(R.id.cardReturnSummary).visibility = View.GONE
            findViewById<CardView>(R.id.cardMultiCityFlightLeg).visibility = View.VISIBLE
        }
        // Both tables are cleared before rebuilding, so a repeated call does not stack duplicate
        // rows. With a null or empty segment list they stay empty.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblFlightCount).removeAllViews()
        if (outbound != null && outbound.segments != null && outbound.segments?.isNotEmpty() == true) {
            var currentPos = 0
            var count = 1
            for (segment in outbound.segments?.withIndex()!!) {
                // Only segments that carry a flight_count open a leg card. The rest are rendered
                // by the inner loop of the leg they follow.
                if (segment.value?.flight_count != null) {
                    val viewFlightLeg = LayoutInflater.from(context).inflate(
                        R.layout.item_booking_summary_flight_leg, null
                    ) as RelativeLayout
                    val viewFlightLegParent =
                        viewFlightLeg.findViewById<RelativeLayout>(R.id.relRootLayout)
                    val tvwFlightLegHeading = viewFlightLeg.findViewById<TextView>(R.id.tvwFlightLegHeading)
                    val imgPlaneIcon = viewFlightLeg.findViewById<ImageView>(R.id.imgPlaneIcon)
                    val tblFlights = viewFlightLeg.findViewById<TableLayout>(R.id.tblFlights)
                    val brokenLine1 = viewFlightLeg.findViewById<View>(R.id.brokenLine1)
                    // Theme colours are overridden only for non-default themes. The FLYAKEED theme
                    // keeps the layout's own colours.
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        viewFlightLegParent.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.fifthColor)
                        tvwFlightLegHeading.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgPlaneIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }
                    // maxCount starts at the current leg number and rises whenever a segment
                    // carries a flight_count. Segments without one belong to the leg in progress.
                    // With flight_count values [1, null, 2, null], leg 1 renders segments 0 and 1,
                    // then stops at index 2 because 2 > 1.
                    var maxCount = count
                    var currentSegmentTo: String = ""
                    var j = currentPos
                    val iMax = outbound.segments?.size!!
                    while (j < iMax) {
                        val currentSegment: Segment? = outbound.segments!![j]
                        if (currentSegment?.flight_count != null) {
                            maxCount = currentSegment.flight_count!!
                        }
                        // currentPos moves only on this break, so the next leg's inner walk
                        // resumes at the segment that opened it. A leg that runs to the end of the
                        // list leaves currentPos unchanged.
                        if (maxCount > count) {
                            // The next leg starts at this segment
                            currentPos = j
                            break
                        }
                        val viewLayout =
                            LayoutInflater.from(context).inflate(R.layout.flights_layout_summary_row, null)
                        val linearLayout = viewLayout as LinearLayout
                        val imgAirlineIcon = linearLayout.findViewById<ImageView>(R.id.imgAirlineIcon)
                        val tvwTimeFrom = linearLayout.findViewById<TextView>(R.id.tvwTimeFrom)
                        val tvwDateFrom = linearLayout.findViewById<TextView>(R.id.tvwDateFrom)
                        val tvwAirportNameFrom = linearLayout.findViewById<TextView>(R.id.tvwAirportNameFrom)
                        val tvwCountryFrom = linearLayout.findViewById<TextView>(R.id.tvwCountryFrom)
                        val tvwCountryCodeFrom = linearLayout.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                        val tvwTerminalFrom = linearLayout.findViewById<TextView>(R.id.tvwTerminalFrom)
                        val tvwTimeTo = linearLayout.findViewById<TextView>(R.id.tvwTimeTo)
                        val tvwDateTo = linearLayout.findViewById<TextView>(R.id.tvwDateTo)
                        val tvwAirportNameTo = linearLayout.findViewById<TextView>(R.id.tvwAirportNameTo)
                        val tvwCountryTo = linearLayout.findViewById<TextView>(R.id.tvwCountryTo)
                        val tvwCountryCodeTo = linearLayout.findViewById<TextView>(R.id.tvwCountryCodeTo)
                        val tvwTerminalTo = linearLayout.findViewById<TextView>(R.id.tvwTerminalTo)
                        val tvwAirplaneName = linearLayout.findViewById<TextView>(R.id.tvwAirplaneName)
                        val tvwFlightNumber = linearLayout.findViewById<TextView>(R.id.tvwFlightNumber)
                        val tvwCabinType = linearLayout.findViewById<TextView>(R.id.tvwCabinType)
                        val tvwTimeDuration = linearLayout.findViewById<TextView>(R.id.tvwTimeDuration)
                        val imgWifi = linearLayout.findViewById<ImageView>(R.id.imgWifi)
                        val imgFlatSeat = linearLayout.findViewById<ImageView>(R.id.imgFlatSeat)
                        val imgSmoking = linearLayout.findViewById<ImageView>(R.id.imgSmoking)
                        val imgPower = linearLayout.findViewById<ImageView>(R.id.imgPower)
                        val imgEntertainment = linearLayout.findViewById<ImageView>(R.id.imgEntertainment)
                        val relOperatedBy: RelativeLayout = linearLayout.findViewById(R.id.relOperatedBy)
                        val tvwOperatedAirline: TextView = linearLayout.findViewById(R.id.tvwOperatedAirline)
                        val imgOperatedAirline = linearLayout.findViewById<ImageView>(R.id.imgOperatedAirline)
                        val relativeLayout = linearLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                        var selectedFrom: CountryRoute? = null
                        // The first route whose code matches wins. With no match, the raw airport
                        // code is shown as the address and the airport name keeps its layout
                        // default.
                        for (cr in LoadRoutesUtil.getInstance(context).allRoutesList) {
                            if (TextUtils.equals(currentSegment?.from, cr.code)) {
                                selectedFrom = cr
                                break
                            }
                        }
                        var selectedTo: CountryRoute? = null
                        for (cr in LoadRoutesUtil.getInstance(context).allRoutesList) {
                            if (TextUtils.equals(currentSegment?.to, cr.code)) {
                                selectedTo = cr
                                break
                            }
                        }
                        val fullAddressFrom: String? = if (selectedFrom == null) {
                            currentSegment?.from
                        } else {
                            selectedFrom.fullAddress
                        }

                        val fullAddressTo: String? = if (selectedTo == null) {
                            currentSegment?.to
                        } else {
                            selectedTo.fullAddress
                        }
                        if (selectedFrom != null) {
                            tvwAirportNameFrom.text = selectedFrom.airportName
                        }
                        if (selectedTo != null) {
                            tvwAirportNameTo.text = selectedTo.airportName
                        }
                        tvwCountryFrom.text = fullAddressFrom
                        tvwCountryTo.text = fullAddressTo
                        // In-flight services arrive either as a list of keys or as a single key
                        var inFlightServices: List<String>? = null
                        var inFlightSrv = ""
                        try {
                            // A single service key is not a List, so this cast throws and the
                            // catch reads the value as a String instead. The List cast is
                            // unchecked, and elements are only cast to String when iterated.
                            inFlightServices = currentSegment?.inFlightSrv as List<String>
                            inFlightSrv = ""
                        } catch (e: Exception) {
                            inFlightSrv = currentSegment?.inFlightSrv as String
                            inFlightServices = null
                        }
                        if (inFlightServices != null && inFlightServices.size > 0) {
                            for (obj: String in inFlightServices) {
                                val inFlightService: String = obj
                                // Each key must be a numeric string, because toInt() throws
                                // NumberFormatException otherwise.
                                SystemLib.setServices(inFlightService.toInt(), imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                            }
                        }
                        // An empty string here means the services did not arrive as a single key.
                        if (inFlightSrv != "") {
                            val inFlightService: String = inFlightSrv
                            SystemLib.setServices(inFlightService.toInt(), imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                        }
                        tvwTimeFrom.text = currentSegment?.getDepTime()
                        tvwDateFrom.text = currentSegment?.getDepDate()
                        tvwCountryCodeFrom.text = currentSegment?.from
                        val cabinType: String = if (outbound.recommendation == null) {
                            ""
                        } else if (outbound.recommendation?.outBoundFare?.fareCabin
                            == null
                        ) {
                            ""
                        } else {
                            // This is indexed by segment.index, the position of the segment that
                            // opened the leg, not by j, so every row in one leg shows the same
                            // cabin. An index past the end of fareCabin yields an empty string.
                            outbound.recommendation?.outBoundFare?.fareCabin!!.getOrNull(segment.index) ?: ""
                        }
                        tvwCabinType.text = SystemLib.getCabinType(cabinType, context)
                        tvwTimeTo.text = currentSegment?.getArrTime()
                        tvwDateTo.text = currentSegment?.getArrDate()
                        tvwCountryCodeTo.text = currentSegment?.to
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                            tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                            tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            tvwAirportNameTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            tvwAirplaneName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            tvwFlightNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            tvwCabinType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            tvwTimeDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            tvwTerminalFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            tvwTerminalTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            imgWifi.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                            imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                            imgSmoking.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                            imgPower.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                            imgEntertainment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                            relativeLayout.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                        }
                        // The name is looked up first in the bookable airlines, then in
                        // airlineDetailsHashMap (English in English mode, otherwise Arabic unless
                        // that entry is empty), then in hmAirlineCodeAndDetails. If none matches,
                        // the layout's default text stays. Locale.ENGLISH keeps uppercase()
                        // independent of the device locale.
                        if (LoadRoutesUtil.getInstance(context).hmBookableAirlines.containsKey(
                                currentSegment?.marketCode?.uppercase(
                                    Locale.ENGLISH
                                )
                            )
                        ) {
                            tvwAirplaneName.text =
                                LoadRoutesUtil.getInstance(context).hmBookableAirlines[currentSegment?.marketCode?.uppercase(Locale.ENGLISH)]?.name
                        } else if (SystemLib.airlineDetailsHashMap.containsKey(currentSegment?.marketCode)) {
                            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                tvwAirplaneName.text =
                                    SystemLib.airlineDetailsHashMap[currentSegment?.marketCode]?.en
                            } else if (SystemLib.airlineDetailsHashMap[currentSegment?.marketCode]?.ar == "") {
                                tvwAirplaneName.text =
                                    SystemLib.airlineDetailsHashMap[currentSegment?.marketCode]?.en
                            } else {
                                tvwAirplaneName.text =
                                    SystemLib.airlineDetailsHashMap[currentSegment?.marketCode]?.ar
                            }
                        } else if (SystemLib.hmAirlineCodeAndDetails
                                .containsKey(outbound.marketCode)
                        ) {
                            tvwAirplaneName.text =
                                SystemLib.hmAirlineCodeAndDetails[currentSegment?.marketCode]
                        }
                        // The operated-by row appears only when the segment's operating carrier
                        // differs from its marketing carrier.
                        if (currentSegment?.operatingCode != null
                            && currentSegment.marketCode != currentSegment.operatingCode
                        ) {
                            relOperatedBy.visibility = View.VISIBLE
                            if (LoadRoutesUtil.getInstance(context).hmBookableAirlines.containsKey(
                                    currentSegment.operatingCode.uppercase(
                                        Locale.ENGLISH
                                    )
                                )
                            ) {
                                tvwOperatedAirline.text =
                                    LoadRoutesUtil.getInstance(context).hmBookableAirlines[currentSegment.operatingCode.uppercase(Locale.ENGLISH)]?.name
                            } else if (SystemLib.airlineDetailsHashMap.containsKey(currentSegment.operatingCode)) {
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    tvwOperatedAirline.text =
                                        SystemLib.airlineDetailsHashMap[currentSegment.operatingCode]?.en
                                } else if (SystemLib.airlineDetailsHashMap[currentSegment.operatingCode]?.ar == "") {
                                    tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[currentSegment.operatingCode]?.en
                                } else {
                                    tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[currentSegment.operatingCode]?.ar
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails
                                    .containsKey(currentSegment.operatingCode)
                            ) {
                                tvwOperatedAirline.text =
                                    SystemLib.hmAirlineCodeAndDetails[currentSegment.operatingCode]
                            }

                            val imgMain: Drawable? = SystemLib.getAirlineIcon(
                                currentSegment.operatingCode, context
                            )
                            // Drawables loaded from the same resource share a ConstantState, so
                            // comparing against the blank drawable tells whether a real logo
                            // exists for the operating carrier. Without one, the carrier's name
                            // text is shown instead.
                            val imgToCompare: Drawable? = ContextCompat.getDrawable(
                                context, R.drawable.blank
                            )
                            if (imgToCompare != null) {
                                // Show the operating airline's logo unless only the blank placeholder exists
                                if (imgMain != null && imgMain.constantState != imgToCompare.constantState) {
                                    imgOperatedAirline.setImageDrawable(
                                        SystemLib.getAirlineIcon(
                                            currentSegment.operatingCode, context
                                        )
                                    )
                                    imgOperatedAirline.visibility = View.VISIBLE
                                } else {
                                    tvwOperatedAirline.visibility = View.VISIBLE
                                }
                            } else {
                                tvwOperatedAirline.visibility = View.VISIBLE
                            }
                        }
                        tvwFlightNumber.text = currentSegment?.completeFlightNumber
                        // marketCode!! throws if a rendered segment has no marketing code. The map
                        // is keyed by code, so a carrier repeated across segments is stored once.
                        hmAirlines[currentSegment?.marketCode!!] = currentSegment?.marketCode!!
                        imgAirlineIcon.setImageDrawable(
                            SystemLib.getAirlineIcon(
                                currentSegment.marketCode, context
                            )
                        )
                        tvwTimeDuration.text = currentSegment.durationsFull
                        // A terminal line appears only for a non-empty terminal. Otherwise it is
                        // set to GONE, so it takes no space in the row.
                        if (currentSegment.fromTerminal != null && currentSegment.fromTerminal?.length != 0) {
                            tvwTerminalFrom.visibility = View.VISIBLE
                            tvwTerminalFrom.text = getString(
                                R.string.terminal, currentSegment.fromTerminal
                            )
                        } else {
                            tvwTerminalFrom.visibility = View.GONE
                        }
                        if (currentSegment.toTerminal != null && currentSegment.toTerminal?.length != 0) {
                            tvwTerminalTo.text = getString(
                                R.string.terminal, currentSegment.toTerminal
                            )
                            tvwTerminalTo.visibility = View.VISIBLE
                        } else {
                            tvwTerminalTo.visibility = View.GONE
                        }
                        tblFlights.addView(linearLayout)
                        // The layover row follows its segment inside the same leg table, so it
                        // sits between that segment and the next one.
                        if (currentSegment.layOver != null) {
                            val viewLayover = LayoutInflater.from(context).inflate(
                                R.layout.flights_layover_layout_row, null
                            )
                            val linearLayoutLayover = viewLayover as LinearLayout
                            val tvwLayover = linearLayoutLayover.findViewById<TextView>(R.id.tvwLayover)
                            tvwLayover.text = getString(
                                R.string.layover_value, currentSegment.layOverDuration, currentSegment.getFullCountryNameTo(context)
                            )
                            tblFlights.addView(linearLayoutLayover)
                        }
                        // This is overwritten on each row, so after the loop it holds the
                        // destination of the leg's last segment, which the heading uses.
                        currentSegmentTo = currentSegment.getAddressTo(context) ?: ""
                        // This is set on every row, and the value left by the leg's last row
                        // decides it. Only a leg ending at the final segment of the whole list
                        // hides the connector.
                        if (j != outbound.segments?.lastIndex!!) {
                            brokenLine1.visibility = View.VISIBLE
                        } else {
                            brokenLine1.visibility = View.GONE
                        }
                        j++
                    }
                    // The heading combines the opening segment's leg number and origin with the
                    // destination of the last segment rendered in this leg.
                    tvwFlightLegHeading.text = getString(
                        R.string.flight_number_from_to,
                        segment.value?.flight_count.toString(),
                        segment.value?.getAddressFrom(context),
                        currentSegmentTo
                    )
                    // The card is attached only when its opening segment's flight_count equals the
                    // expected leg number. A card built for any other number is discarded and
                    // count does not advance, so legs appear in order 1, 2, 3, each number at most
                    // once.
                    if (segment.value?.flight_count != null && segment.value?.flight_count == count) {
                        findViewById<TableLayout>(R.id.tblFlightCount).addView(viewFlightLeg)
                        count++
                    }
                }
            }
        }
    }

  /**
   * The edit button and CVC field appear only when a card is selected. Otherwise the view prompts
   * to add a new card.
   */
  private fun displayCardDetails() {
    if (creditCardSelected != null) {
      findViewById<TextView>(R.id.tvwCreditCardNumber).text = creditCardSelected!!.getCardFourEndingNumber(this)
      findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand))
      findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
      findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE
    } else {
      setEmptyCardDetailsView()
    }
  }

  private fun setEmptyCardDetailsView() {
    findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
    findViewById<TextView>(R.id.tvwCreditCardNumber).text = getString(R.string.add_new_card)
    findViewById<Button>(R.id.btnEditCreditCard).visibility = View.GONE
    findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.GONE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val extras: Bundle? = data?.extras
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE) {
      // A missing extras bundle or flag counts as a failed verification.
      if (extras?.getBoolean("IS_SECURED") == true) {
        getTicketDetails()
      } else {
        val errorMessage = getString(R.string.please_update_card_or_change_payment2)
        SystemLib.displayFailedCardPaymentDialog(this, errorMessage, strCurrency + " " + strGrandTotalPrice, creditCardSelected!!, { _ ->
          focusOnView(findViewById(R.id.cardPaymentMethod))
        }, false)
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SADAD_PAYMENT) {
      // Both flags stay false when no extras come back, which leads to the card failure dialog.
      var isSecured = false
      var isSadad = false
      if (extras != null) {
        isSecured = extras.getBoolean("IS_SECURED")
        isSadad = extras.getBoolean("IS_SADAD")
      }
      if (isSecured) {
        getTicketDetails()
      } else {
        // A SADAD failure gets its own retry dialog instead of the card dialog.
        if (isSadad) {
          displayFailedSadadPayment()
        } else {
            val errorMessage = getString(R.string.please_update_card_or_change_payment2)
            SystemLib.displayFailedCardPaymentDialog(this, errorMessage, strCurrency + " " + strGrandTotalPrice, creditCardSelected!!, { _ ->
              focusOnView(findViewById(R.id.cardPaymentMethod))
            }, false)
        }
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {
      if (extras?.getBoolean("IS_SECURED") == true) {
        // The card passed verification, so booking goes ahead with the CVC entered earlier.
        startBookingFlight(cvc, "")
      } else {
        SystemLib.showSnackBarError(findViewById(R.id.activity_booking_summary), getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG)
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
      if (extras != null) {
        creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)

        // Any discount tied to the new card's payment type is applied before the Book button is
        // validated and the card is shown.
        setDiscountFromPaymentTypes()
        validateBookAndPayButton()
        displayCardDetails()

        // Set only by the retry-exceeded dialog, so choosing a card after a failed payment starts
        // the booking again by itself.
        if (isSelectOtherCard) {
          if (TextUtils.equals(creditCardSelected!!.credit_cardid, strFailCardId)) {
            // Choosing the same failed card again counts as a retry. On the third one the booking
            // is blocked, and another card must be chosen.
            nCountRetryPayment++
            if (nCountRetryPayment >= 3) {
              displayFailedCardRetryExceed()
            } else {
              findViewById<Button>(R.id.btnBook).callOnClick()
            }
          } else {
            // A different card clears the retry count before booking again.
            nCountRetryPayment = 0
            findViewById<Button>(R.id.btnBook).callOnClick()
          }
        }
      }
    } else if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CHANGE_DEPARTURE || requestCode == REQUEST_CHANGE_ARRIVAL)) {
      // Booking counts as unavailable if either the outbound or the inbound leg is flagged.
      isUnavailableBooking = (PreferencesUtil.getInstance(this).isOutboundUnavailable || PreferencesUtil.getInstance(this).isInboundUnavailable)
      setBookingSummary()
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BANK_TRANSFER_PAYMENT) {
      goToBookingDetails(bookingid)
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ESAL_PAYMENT) {
      goToBookingDetails(bookingid)
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COST_CENTER_LIST) {
      if (data != null) {
        val costCenterOption = data.getStringExtra("COST_CENTER_SELECTED")
        // A null or empty selection keeps the current purpose and skips the refetch.
        if (!TextUtils.isEmpty(costCenterOption)) {
          purposeSelected = gson.fromJson(costCenterOption, UserProfile.PurposeType::class.java)
          findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected!!.name

          isShowShimmerLoadingPayment = false
          // A new cost center can change the payment options, so recommendations are loaded again.
          getRecommendations()
        }
      }
    } else {
      // Only results that are not OK, or that carry an unknown request code, reach the superclass.
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  private fun displayFailedSadadPayment() {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_failed_sadad_payment_layout, null)
    val tvwDepartureCode = dialogView.findViewById<TextView>(R.id.tvwDepartureCode)
    val tvwArrivalCode = dialogView.findViewById<TextView>(R.id.tvwArrivalCode)
    val tvwDepartureCity = dialogView.findViewById<TextView>(R.id.tvwDepartureCity)
    val tvwArrivalCity = dialogView.findViewById<TextView>(R.id.tvwArrivalCity)

    tvwDepartureCode.text = countryFrom?.`realmGet$code`()
    tvwDepartureCity.text = SystemLib.toTitleCase(countryFrom?.address)
    tvwArrivalCode.text = countryTo?.`realmGet$code`()
    tvwArrivalCity.text = SystemLib.toTitleCase(countryTo?.address)

    val imgRoundTrip: ImageView = dialogView.findViewById(R.id.imgRoundTrip)
    if (isRoundTrip) {
      imgRoundTrip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
    }
    val retry = dialogView.findViewById<Button>(R.id.btnRetryBook)

    val dialogBuilder = AlertDialog.Builder(this)
    dialogBuilder.setView(dialogView)
    dialogBuilder.setCancelable(true)

    // show() returns the dialog that the listener below dismisses, so the listener is set after
    // it.
    val dialog = dialogBuilder.show()
    retry.setOnClickListener { _ ->
      dialog.dismiss()
      // Retrying runs the same path as a fresh tap on Book.
      findViewById<Button>(R.id.btnBook).callOnClick()
    }
  }

  private fun displayFailedCardRetryExceed() {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_failed_payment_layout, null)
    val tvw3DSecure = dialogView.findViewById<TextView>(R.id.tvwPaymentSuccess)
    val tvwFlightBooked = dialogView.findViewById<TextView>(R.id.tvwFlightBooked)
    val btnUpdateCard = dialogView.findViewById<Button>(R.id.btnUpdateCc)

    tvw3DSecure.text = getString(R.string.please_select_another_cc)
    tvwFlightBooked.text = getString(R.string.this_card_is_failed_several_times)

    val dialogBuilder = AlertDialog.Builder(this)
    dialogBuilder.setView(dialogView)
    // Not cancelable, so the only way out is choosing another card.
    dialogBuilder.setCancelable(false)

    val dialog = dialogBuilder.show()
    btnUpdateCard.text = getString(R.string.select_other_card)
    btnUpdateCard.setOnClickListener { _ ->
      dialog.dismiss()
      val intent = Intent(this, CreditCardActivity::class.java)

      isSelectOtherCard = true
      // Keeps the failed card's id so that the card chosen next can be compared with it.
      strFailCardId = creditCardSelected?.credit_cardid!!
      startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }
  }

    // Shows the segments of an unavailable departure in a bottom sheet that only offers a close button.
    private fun viewFlightDetailsUnavailableDeparture(outBoundSelected: Outbound) {
        val bottomSheetDialog = BottomSheetDialog(this)

        val view =
            layoutInflater.inflate(
                R.layout.bottom_flight_details_layout,
                null
            )

        bottomSheetDialog.setContentView(view)

        val tblFlights: TableLayout = view.findViewById(R.id.tblFlights)
        val lnrMain: RelativeLayout = view.findViewById(R.id.lnrMain)

        val btnSelectFlight: Button = view.findViewById(R.id.btnSelectFlight)
        val btnJoinWaitList: Button = view.findViewById(R.id.btnJoinWaitList)

        val layoutPrice: RelativeLayout = view.findViewById(R.id.layoutPrice)
        val tvwEstimatedPriceFlight: TextView = view.findViewById(R.id.tvwEstimatedPriceFlight)
        val tvwCurrencyEstimated: TextView = view.findViewById(R.id.tvwCurrencyEstimated)

        // Both buttons only dismiss the sheet, because this view offers nothing to book for an
        // unavailable departure.
        val clickListener = View.OnClickListener { view ->
            when (view) {
                btnSelectFlight, btnJoinWaitList -> {
                    bottomSheetDialog.dismiss()
                }
            }
        }
        btnSelectFlight.setOnClickListener(clickListener)
        btnJoinWaitList.setOnClickListener(clickListener)

        // The table is cleared first so only the rows built here appear.
        tblFlights.removeAllViews()

        // Price and the select button are hidden, and the wait-list button is relabelled as the
        // only "close" action.
        layoutPrice.visibility = View.GONE
        btnJoinWaitList.text = getString(R.string.close)
        btnJoinWaitList.visibility = View.VISIBLE
        btnSelectFlight.visibility = View.GONE

        // currencySelected must be set before this sheet opens, or the !! throws; the code is
        // filled in even though layoutPrice is hidden.
        tvwCurrencyEstimated.text = currencySelected!!.getCodeTranslated(this)
        // The estimated range is zero at both ends; it is not seen because layoutPrice is GONE.
        tvwEstimatedPriceFlight.text = "${0.0.toPriceFormat()} - ${0.0.toPriceFormat()}"

        // With no segments the table stays empty, but the sheet still opens with its close button.
        if (outBoundSelected.segments.size > 0) {

            for (segment in outBoundSelected.segments) {

                val layoutFlightDetails = LayoutInflater.from(this)
                    .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

                val imgAirlineIcon: ImageView = layoutFlightDetails.findViewById(R.id.imgAirlineIcon)

                val tvwTimeFrom: TextView = layoutFlightDetails.findViewById(R.id.tvwTimeFrom)
                val tvwDateFrom: TextView = layoutFlightDetails.findViewById(R.id.tvwDateFrom)
                val tvwAirportNameFrom: TextView =
                    layoutFlightDetails.findViewById(R.id.tvwAirportNameFrom)
                val tvwCountryFrom: TextView = layoutFlightDetails.findViewById(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom: TextView =
                    layoutFlightDetails.findViewById(R.id.tvwCountryCodeFrom)

                val tvwTimeTo: TextView = layoutFlightDetails.findViewById(R.id.tvwTimeTo)
                val tvwDateTo: TextView = layoutFlightDetails.findViewById(R.id.tvwDateTo)
                val tvwAirportNameTo: TextView = layoutFlightDetails.findViewById(R.id.tvwAirportNameTo)
                val tvwCountryTo: TextView = layoutFlightDetails.findViewById(R.id.tvwCountryTo)
                val tvwCountryCodeTo: TextView = layoutFlightDetails.findViewById(R.id.tvwCountryCodeTo)

                val tvwAirplaneName: TextView = layoutFlightDetails.findViewById(R.id.tvwAirplaneName)
                val tvwFlightNumber: TextView = layoutFlightDetails.findViewById(R.id.tvwFlightNumber)
                val tvwCabinType: TextView = layoutFlightDetails.findViewById(R.id.tvwCabinType)
                val tvwTimeDuration: TextView = layoutFlightDetails.findViewById(R.id.tvwTimeDuration)

                val imgWifi: ImageView = layoutFlightDetails.findViewById(R.id.imgWifi)
                val imgFlatSeat: ImageView = layoutFlightDetails.findViewById(R.id.imgFlatSeat)
                val imgSmoking: ImageView = layoutFlightDetails.findViewById(R.id.imgSmoking)
                val imgPower: ImageView = layoutFlightDetails.findViewById(R.id.imgPower)
                val imgEntertainment: ImageView = layoutFlightDetails.findViewById(R.id.imgEntertainment)

                // inFlightSrv can arrive as a list of codes or as a single code string; each form
                // is read separately, and the one that does not match becomes empty.
                val arrInflightSrv: List<String> = segment?.inFlightSrv as? List<String> ?: ArrayList()
                val inflightSrvToString: String = segment?.inFlightSrv as? String ?: ""

                if (arrInflightSrv.isNotEmpty()) {
                    // Each code goes through toInt, so a non-numeric entry throws
                    // NumberFormatException and the sheet is never shown.
                    for (inflightSrv in arrInflightSrv.iterator()) {
                        SystemLib.setServices(
                            inflightSrv.toInt(),
                            imgEntertainment,
                            imgSmoking,
                            imgPower,
                            imgFlatSeat,
                            imgWifi
                        )
                    }
                }
                // An empty string means no single service code, so setServices is not called for
                // it.
                if (inflightSrvToString != "") {
                    SystemLib.setServices(
                        inflightSrvToString.toInt(),
                        imgEntertainment,
                        imgSmoking,
                        imgPower,
                        imgFlatSeat,
                        imgWifi
                    )
                }

                tvwTimeFrom.text = segment?.getDepTime()
                tvwDateFrom.text = segment?.getDepDate()

                tvwCountryCodeFrom.text = segment?.from
                tvwCountryCodeTo.text = segment?.to

                tvwCabinType.text = outBoundSelected.getCabinType(this)

                // Themes other than FLYAKEED recolour the airport codes with the primary colour
                // and the service icons with the secondary colour.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()?.primaryColorRes!!)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()?.primaryColorRes!!)
                    imgWifi.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                    imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                    imgSmoking.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                    imgPower.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                    imgEntertainment.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                }

                var isAppRouteTo = false
                var isAppRouteFrom = false

                // This first pass only records whether any non-null route has the departure code;
                // the lookup below repeats the search to fetch it.
                val iterator = LoadRoutesUtil.getInstance(this).allRoutesList.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next != null) {
                        if (TextUtils.equals(segment?.from, next.code)) {
                            isAppRouteFrom = true
                            break
                        }
                    }
                }
                // The cast to a non-null CountryRoute holds because this branch runs only after a
                // matching route was found.
                val route_from = if (isAppRouteFrom) {
                    LoadRoutesUtil.getInstance(this)
                        .allRoutesList.firstOrNull { TextUtils.equals(segment?.from, it.code) } as CountryRoute
                } else {
                    null
                }


                val iterator1 = LoadRoutesUtil.getInstance(this).allRoutesList.iterator()
                while (iterator1.hasNext()) {
                    val next = iterator1.next()
                    if (next != null) {
                        if (TextUtils.equals(segment?.to, next.code)) {
                            isAppRouteTo = true
                            break
                        }
                    }
                }
                val route_to = if (isAppRouteTo) {
                    LoadRoutesUtil.getInstance(this).allRoutesList.firstOrNull {
                        TextUtils.equals(
                            segment?.to,
                            it.code
                        )
                    } as CountryRoute
                } else {
                    null
                }

                // When no known route matches, the raw segment code is shown as the place name and
                // tvwAirportNameFrom keeps its layout text.
                val airport_name_from =
                    if (route_from == null) segment?.from else route_from.fullAddress
                val airport_name_to =
                    if (route_to == null) segment?.to else route_to.fullAddress

                if (route_from != null)
                    tvwAirportNameFrom.text = route_from.airportName
                if (route_to != null)
                    tvwAirportNameTo.text = route_to.airportName

                tvwCountryFrom.text = airport_name_from
                tvwCountryTo.text = airport_name_to

                tvwTimeTo.text = segment?.getArrTime()
                tvwDateTo.text = segment?.getArrDate()
                tvwAirplaneName.text = segment?.marketCode

                val marketingCompany =
                    LoadRoutesUtil.getInstance(this).hmBookableAirlines as Map<String, AirlineListResponse.Data>
                // Bookable airline keys are matched in upper case; Locale.ENGLISH keeps letters
                // such as "i" from mapping to locale-specific capitals.
                if (marketingCompany.containsKey(segment?.marketCode?.uppercase(Locale.ENGLISH))) {
                    val airlineResponse =
                        marketingCompany[segment?.marketCode?.uppercase(Locale.ENGLISH)]
                    tvwAirplaneName.text = airlineResponse?.name
                } else if (SystemLib.airlineDetailsHashMap
                        .containsKey(segment?.marketCode)
                ) {
                    // isEnglish must be non-null here, or the !! throws.
                    if (FlyAkeedApp.getInstance()?.isEnglish!!) {
                        tvwAirplaneName.text =
                            SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                    } else {
                        // An empty Arabic airline name falls back to the English one.
                        if (SystemLib.airlineDetailsHashMap[segment?.marketCode]?.ar == "") {
                            tvwAirplaneName.text =
                                SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                        } else {
                            tvwAirplaneName.text =
                                SystemLib.airlineDetailsHashMap[segment?.marketCode]?.ar
                        }
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails
                        .containsKey(segment?.marketCode)
                ) {
                    tvwAirplaneName.text =
                        SystemLib.hmAirlineCodeAndDetails[segment?.marketCode]
                }

                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        segment?.marketCode,
                        this
                    ))

                tvwFlightNumber.text = segment?.completeFlightNumber

                tvwTimeDuration.text = segment?.durationsFull

                tblFlights.addView(layoutFlightDetails)

                // The layover row is added right after its segment, so it sits between the leg it
                // follows and the next leg.
                if (segment?.layOver != null) {
                    val layoutFlightLayOver = LayoutInflater.from(this)
                        .inflate(R.layout.flights_layover_layout_row, null) as LinearLayout

                    layoutFlightLayOver.findViewById<TextView>(R.id.tvwLayover).text = getString(
                        R.string.layover_value,
                        segment.layOverDuration,
                        segment.getFullCountryNameTo(this)
                    )
                    tblFlights.addView(layoutFlightLayOver)
                }
            }
        }

        lnrMain.visibility = View.VISIBLE

        // The sheet is forced fully expanded once shown, so a long list of segments is not cut off
        // at the peek height.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog

            val bottomSheet =
                dialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )

            // design_bottom_sheet is the Material container that holds the content; if it is
            // absent the !! throws inside the show listener.
            val bahavior = BottomSheetBehavior.from(bottomSheet!!)
            bahavior.state = BottomSheetBehavior.STATE_EXPANDED
            bahavior.setBottomSheetCallback(UnavailableDepartureSheetCallback(bahavior))
        }

        bottomSheetDialog.show()
    }

    /**
     * Show flight details if return flight is not available
     */
    private fun viewFlightDetailsUnavailableReturn(inBound: InBound) {
        val bottomSheetDialog = BottomSheetDialog(this)

        val view =
            layoutInflater.inflate(R.layout.bottom_flight_details_layout, null)
        bottomSheetDialog.setContentView(view)

        val tblFlights = view.findViewById<TableLayout>(R.id.tblFlights)

        val lnrMain = view.findViewById<RelativeLayout>(R.id.lnrMain)
        val btnSelectFlight = view.findViewById<Button>(R.id.btnSelectFlight)
        val btnJoinWaitList = view.findViewById<Button>(R.id.btnJoinWaitList)

        val lnrTotalEstimatedPrice = view.findViewById<RelativeLayout>(R.id.lnrTotalEstimatedPrice)
        val tvwEstimatedPriceFlight = view.findViewById<TextView>(R.id.tvwEstimatedPriceFlight)
        val tvwCurrencyEstimated = view.findViewById<TextView>(R.id.tvwCurrencyEstimated)

        val listenerDismiss = View.OnClickListener {
            bottomSheetDialog.dismiss()
        }
        // Both buttons only close the sheet. The wait-list button is relabelled "close" below, and
        // the select button is hidden.
        btnJoinWaitList.setOnClickListener(listenerDismiss)
        btnSelectFlight.setOnClickListener(listenerDismiss)

        // Clears any rows left in the inflated table before the segments are added.
        tblFlights.removeAllViews()
        lnrTotalEstimatedPrice.visibility = View.GONE

        btnJoinWaitList.visibility = View.VISIBLE
        btnJoinWaitList.text = getString(R.string.close)

        btnSelectFlight.visibility = View.GONE

        tvwCurrencyEstimated.text = currencySelected!!.getCodeTranslated(this)
        // The estimated row is hidden above, so this zero-to-zero range is only filler text.
        // currencySelected must be set before this method runs, or the !! throws.
        tvwEstimatedPriceFlight.text = "${currencySelected!!.getCodeTranslated(this)} ${0.0.toPriceFormat()} - ${0.0.toPriceFormat()}"

        if (inBound.segments.size > 0) {
            for (segment in inBound.segments) {
                val segmentLayout = LayoutInflater.from(this)
                    .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

                val imgAirlineIcon = segmentLayout.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = segmentLayout.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = segmentLayout.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = segmentLayout.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = segmentLayout.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = segmentLayout.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = segmentLayout.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = segmentLayout.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = segmentLayout.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = segmentLayout.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = segmentLayout.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = segmentLayout.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = segmentLayout.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = segmentLayout.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = segmentLayout.findViewById<TextView>(R.id.tvwTimeDuration)

                val imgWifi = segmentLayout.findViewById<ImageView>(R.id.imgWifi)
                val imgFlatSeat = segmentLayout.findViewById<ImageView>(R.id.imgFlatSeat)
                val imgSmoking = segmentLayout.findViewById<ImageView>(R.id.imgSmoking)
                val imgPower = segmentLayout.findViewById<ImageView>(R.id.imgPower)
                val imgEntertainment = segmentLayout.findViewById<ImageView>(R.id.imgEntertainment)

                val services = segment.inFlightSrv

                var listServices: List<String>? = null
                var strServices: String? = null

                if (services is List<*>) {
                    // Unchecked cast: the elements are not verified here, so a non-String element
                    // fails later, when it is read in the loop.
                    listServices = services as List<String>
                } else if (services is String) {
                    strServices = services
                }

                // The service list may arrive as a list or as a single string, so each variable is
                // set only for its matching shape and is checked before use. Every entry must be
                // numeric, or toInt throws NumberFormatException.
                if (listServices != null && listServices.size > 0) {
                    for (service in listServices){
                        val serviceInt = service.toInt()
                        SystemLib.setServices(serviceInt, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                    }
                }

                // An empty string means no service, so there is nothing to mark.
                if (strServices != null && strServices != "") {
                    val serviceInt = strServices.toInt()
                    SystemLib.setServices(serviceInt, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                }

                tvwTimeFrom.text = segment.getDepTime()
                tvwDateFrom.text = segment.getDepDate()
                tvwCountryCodeTo.text = segment.to
                tvwCountryCodeFrom.text = segment.from

                tvwCabinType.text = inBound.getCabinType(this)
                // Custom tints apply only to non-FLYAKEED themes. The FLYAKEED theme keeps the
                // layout's own colors.
                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
                    imgWifi.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgSmoking.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgPower.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgEntertainment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                }
                val countryRouteFrom = LoadRoutesUtil.getInstance(this).allRoutesList.find {
                    TextUtils.equals(segment.from, it.code)
                }
                val countryRouteTo = LoadRoutesUtil.getInstance(this).allRoutesList.find {
                    TextUtils.equals(segment.to, it.code)
                }
                // An unknown route code shows the code itself, and the airport name keeps the
                // layout default.
                val fromCountryName = if (countryRouteFrom == null) segment.from else countryRouteFrom.fullAddress
                val toCountryName = if (countryRouteTo == null) segment.to else countryRouteTo.fullAddress

                countryRouteFrom?.let { tvwAirportNameFrom.text = it.airportName }
                countryRouteTo?.let { tvwAirportNameTo.text = it.airportName }
                tvwCountryFrom.text = fromCountryName
                tvwCountryTo.text = toCountryName
                tvwTimeTo.text = segment.getArrTime()
                tvwDateTo.text = segment.getArrDate()
                tvwAirplaneName.text = segment.marketCode

                // Airline name lookup order: bookable airlines first, then the localized details
                // map, then the plain code-to-name map. If none matches, the raw market code set
                // above stays shown.
                if (LoadRoutesUtil.getInstance(this).hmBookableAirlines.containsKey(segment.marketCode?.uppercase(Locale.ENGLISH))) {
                    tvwAirplaneName.text = LoadRoutesUtil.getInstance(this).hmBookableAirlines[segment.marketCode?.uppercase(Locale.ENGLISH)]?.name
                } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.marketCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        tvwAirplaneName.text =
                            SystemLib.airlineDetailsHashMap[segment.marketCode]?.en
                    } else {
                        tvwAirplaneName.text =
                            if (SystemLib.airlineDetailsHashMap[segment.marketCode]?.ar == "")
                                SystemLib.airlineDetailsHashMap[segment.marketCode]?.en
                            else
                                SystemLib.airlineDetailsHashMap[segment.marketCode]?.ar
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.marketCode)) {
                    tvwAirplaneName.text =
                        SystemLib.hmAirlineCodeAndDetails[segment.marketCode]
                }

                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(segment.marketCode, this)
                )
                tvwFlightNumber.text = segment.completeFlightNumber
                tvwTimeDuration.text = segment.durationsFull

                tblFlights.addView(segmentLayout)

                // The layover row is added right after its segment, so it sits between the two
                // legs it joins.
                if (segment.layOver != null) {
                    val layover =
                        LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                    val tvwLayover = layover.findViewById<TextView>(R.id.tvwLayover)
                    tvwLayover.text =
                        getString(
                            R.string.layover_value,
                            segment.layOverDuration,
                            segment.getFullCountryNameTo(this)
                        )
                    tblFlights.addView(layover)
                }
            }
        }

        lnrMain.visibility = View.VISIBLE

        // The sheet's container exists only once the dialog is shown, so expanding it is deferred
        // to the show listener.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded while it is dragged
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        bottomSheetDialog.show()
    }

    private fun getBanks() {
        // Banks are requested in the app's default language.
        viewModel.onEvent(BookingSummaryEvents.GetBanks(FlyAkeedApp.getInstance()!!.defaultLang))
    }

    /**
     * Set the last non mada saved card as the selected saved card
     * */
    private fun setNonMadaCardAsSelectedCard() {
        // With no logged user, the current selection is left as is. Otherwise the loop keeps
        // overwriting, so the last non-mada card in cc_list wins. If every card is mada, the
        // selection ends up null.
        loggedUser?.let { user ->
            creditCardSelected = null
            for (card in user.userProfile.data.cc_list) {
                if (!card.isMadaCard()) {
                    creditCardSelected = card
                }
            }
        }
    }

    private fun setWalletPoints(walletAmount: Double) {
        dWalletPoints = walletAmount
        // Shown as "(amount SAR)", with the amount from toPriceFormat and the unit from the sar
        // string resource.
        val formattedWalletReceived =
            "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = formattedWalletReceived
        // The wallet counts as restricted when the amount passed in differs from the profile's
        // total wallet points. A null anywhere in that chain makes the !! throw.
        isWalletRestrictedToFlightType = loggedUser?.userProfile?.data?.wallets?.walletPoints!! != dWalletPoints
    }

    internal fun dismissTicketProgressDialog() {
        // Dismissal is skipped once the activity is finishing, because the dialog's window may
        // already be gone.
        if (!isFinishing) {
            if (progressIssuingTicket != null && progressIssuingTicket!!.isShowing) {
                progressIssuingTicket!!.dismiss()
            }
        }
    }

    internal fun dismissBookingProgressDialog() {
        if (!isFinishing) {
            if (progressBooking != null && progressBooking!!.isShowing) {
                progressBooking!!.dismiss()
            }
        }
    }

    internal fun showAppRate(bookingid: String?) {
        // The broadcast action comes from a string resource, so a receiver must register that same
        // string to get the booking id.
        val broadcastShowAppRate = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
        broadcastShowAppRate.putExtra("booking_id", bookingid)
        sendBroadcast(broadcastShowAppRate)
    }

    private fun focusOnView(v: View?) {
        val svwBookingSummary = findViewById<ScrollView>(R.id.svwBookingSummary)
        // post waits until layout has run, so the view's bottom is measured. v must be non-null,
        // or the !! throws inside the posted block.
        svwBookingSummary.post { svwBookingSummary.smoothScrollTo(0, v!!.bottom) }
    }

    fun displayTicketingFailedDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ticketing_failed_layout, null)
        val dialogBuilder = AlertDialog.Builder(this)

        val tvwNumberPassengers = dialogView.findViewById(R.id.tvwNumberPassengers) as TextView
        val tvwPassengerTypes = dialogView.findViewById(R.id.tvwPassengerTypes) as TextView
        val frameMain = dialogView.findViewById(R.id.relContactAkeedCare) as RelativeLayout

        // When the passenger list is null the dialog is never built or shown. An empty list still
        // shows it, with the layout's default texts.
        if(SystemLib.lstPassengers != null) {
            if (SystemLib.lstPassengers.size > 0) {
                if (SystemLib.lstPassengers.size == 1) {
                    tvwNumberPassengers.text = "${SystemLib.lstPassengers.size} ${getString(R.string.passenger)}"
                } else {
                    tvwNumberPassengers.text = "${SystemLib.lstPassengers.size} ${getString(R.string.passengers2)}"
                }

                var nAdultsCount = 0
                var nChildrenCount = 0
                var nInfantCount = 0

                // Every passenger counts toward the total above, but only the types "adult",
                // "child" and "infant" appear in the breakdown below.
                for (passengers in SystemLib.lstPassengers) {
                    when (passengers.type) {
                        "adult" -> {
                            nAdultsCount++
                        }
                        "child" -> {
                            nChildrenCount++
                        }
                        "infant" -> {
                            nInfantCount++
                        }
                    }
                }

                var displayString = ""

                // Each part ends with a comma only when a later part follows. For example, 2
                // adults, 1 child and 0 infants give "2 <adults> ,1 <child> ".
                displayString += if (nAdultsCount > 0) {
                    "$nAdultsCount ${if (nAdultsCount > 1) {getString(R.string.adults)} else {getString(R.string.adult)}} ${if (nChildrenCount > 0) "," else ""}"
                } else {
                    ""
                }

                displayString += if (nChildrenCount > 0) {
                    "$nChildrenCount ${if (nChildrenCount > 1) {getString(R.string.children)} else {getString(R.string.child)}} ${if (nInfantCount > 0) "," else ""}"
                } else {
                    ""
                }

                displayString += if (nInfantCount > 0) {
                    "$nInfantCount ${if(nInfantCount > 1) {getString(R.string.infants)} else {getString(R.string.infant)}} "
                } else {
                    ""
                }

                tvwPassengerTypes.text = displayString
            }

            dialogBuilder.setView(dialogView)
            // Not cancelable, so tapping the contact area is the only way to dismiss the dialog,
            // and that tap also navigates to support with bookingid.
            dialogBuilder.setCancelable(false)
            val dialog = dialogBuilder.show()

            frameMain.setOnClickListener {
                dialog.dismiss()
                goToAkeedCareSupportAndBookingDetails(bookingid)
            }
        }
    }

    private fun showLoadingPolicies() {
        // The flag stops a second call from restarting the expand animation while it is already
        // shown. hideLoadingPolicies clears the flag.
        if (!isLoadingPolicies) {
            isLoadingPolicies = true
            tvwLoadingPolicies.visibility = View.VISIBLE
            relPolicies.visibility = View.GONE
            relUnablePolicies.visibility = View.GONE

            // Grows the loading area from 0 to nLoadingUIHeight px over 300 ms. If
            // nLoadingUIHeight is 0, nothing visibly expands.
            val animator = ValueAnimator.ofInt(0, nLoadingUIHeight)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                // The cast requires relLoadingPolicies to sit directly inside a LinearLayout.
                val layoutParams = relLoadingPolicies.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = value
                relLoadingPolicies.layoutParams = layoutParams
                relLoadingPolicies.requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    private fun hideLoadingPolicies() {
        if (isLoadingPolicies) {
            isLoadingPolicies = false
            tvwLoadingPolicies.visibility = View.GONE
            relUnablePolicies.visibility = View.GONE

            relPolicies.visibility = View.VISIBLE


            // Collapses the loading area back to 0 px, the reverse of showLoadingPolicies.
            val animator =ValueAnimator.ofInt(nLoadingUIHeight, 0)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                val layoutParams = relLoadingPolicies.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = value
                relLoadingPolicies.layoutParams = layoutParams
                relLoadingPolicies.requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * Rows are inflated with a null parent and then added to the policy tables by hand.
     */
    @SuppressLint("InflateParams")
    private fun displayPolicies(purposeOfFlightData: PurposeFlightResponse.Data) {
        // Policies already listed, so each policy gets only one row
        val lstUniqueReasons = LinkedHashMap<String, FlightList2.Reason>()

        tvwBookRejectedPolicyLabel.text =
            Html.fromHtml(
                getString(R.string.policy_booking_rejected_label, purposeOfFlightData.companyName),
                Html.FROM_HTML_MODE_LEGACY
            )
        tvwBookApprovalPolicyLabel.text =
            Html.fromHtml(
                getString(R.string.policy_for_approval_label, purposeOfFlightData.companyName),
                Html.FROM_HTML_MODE_LEGACY
            )

        if (purposeOfFlightData.outbound.size > 0) {
            cardCompanyPolicies.visibility = View.VISIBLE
            cardEmployeeNotes.visibility = View.VISIBLE
            // Each rule panel stays hidden until at least one reason of its kind is found.
            relApprovalBookingPolicyRules.visibility = View.GONE
            relRejectedBookingPolicyRules.visibility = View.GONE
            // Cleared first so that repeated calls do not stack duplicate rows.
            tblRejectPolicies.removeAllViews()
            tblApprovalPolicies.removeAllViews()

            var isOutboundPassed = false
            for (outbound in purposeOfFlightData.outbound) {
                // Throws if selectedOutbound is null while the response has outbound entries.
                if (TextUtils.equals(outbound.flightId, selectedOutbound!!.flightID)) {
                    isOutboundPassed = outbound.passed
                    if (outbound.passed) {
                        cardCompanyPolicies.visibility = View.GONE
                        cardEmployeeNotes.visibility = View.GONE
                    } else if (outbound.reason.size > 0) {
                        for (reason in outbound.reason) {
                            // Budget reasons never get a row. Lowercasing with Locale.ENGLISH
                            // keeps the match independent of the device language.
                            if (!TextUtils.equals(reason.policy.lowercase(Locale.ENGLISH), "budget")) {
                                if (reason.isAutoReject) {
                                    relRejectedBookingPolicyRules.visibility = View.VISIBLE
                                    val tableRow = LayoutInflater.from(this)
                                        .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                    val tvwPolicyText = tableRow.findViewById(R.id.tvwPolicyText) as TextView
                                    tvwPolicyText.text = reason.getReasonMessage()
                                    // The first reason for a policy decides its row and its table.
                                    // A later reason for the same policy, in either direction or
                                    // of the other kind, only replaces the map entry and adds no
                                    // row.
                                    if (!lstUniqueReasons.containsKey(reason.policy)) {
                                        tblRejectPolicies.addView(tableRow)
                                    }
                                    lstUniqueReasons[reason.policy] = reason
                                } else {
                                    relApprovalBookingPolicyRules.visibility = View.VISIBLE

                                    val tableRow = LayoutInflater.from(this)
                                        .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                    val tvwPolicyText =  tableRow.findViewById(R.id.tvwPolicyText) as TextView
                                    val imgPolicyStatus = tableRow.findViewById(R.id.imgPolicyStatus) as ImageView
                                    // Approval rows switch to the alert icon. Reject rows keep the
                                    // layout's own icon.
                                    imgPolicyStatus.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.mipmap.ic_alert_circle
                                        )
                                    )
                                    tvwPolicyText.text = reason.getReasonMessage()
                                    if (!lstUniqueReasons.containsKey(reason.policy)) {
                                        tblApprovalPolicies.addView(tableRow)
                                    }
                                    lstUniqueReasons[reason.policy] = reason
                                }
                            }
                        }
                    }
                    // Only the first entry matching the selected flight is used.
                    break
                }
            }

            // This block runs after the outbound loop, so lstUniqueReasons already holds the
            // outbound policies and stops inbound duplicates.
            if (isRoundTrip) {
                if (purposeOfFlightData.inbound.size > 0) {
                    // Re-shows the cards that an outbound pass may have hidden. On a round trip
                    // they are hidden again only when both legs pass.
                    cardCompanyPolicies.visibility = View.VISIBLE
                    cardEmployeeNotes.visibility = View.VISIBLE

                    for (inbound in purposeOfFlightData.inbound) {
                        // Throws if selectedInBound is null on a round trip with inbound entries.
                        if (TextUtils.equals(inbound.flightId, selectedInBound!!.flightID)) {

                            if (inbound.passed && isOutboundPassed) {
                                cardCompanyPolicies.visibility = View.GONE
                                cardEmployeeNotes.visibility = View.GONE
                                cardCompanionPolicy.visibility = View.GONE
                            } else if (inbound.reason.size > 0) {
                                for (reason in inbound.reason) {
                                    if (!TextUtils.equals(reason.policy.lowercase(Locale.ENGLISH), "budget")) {
                                        if (reason.isAutoReject) {
                                            relRejectedBookingPolicyRules.visibility = View.VISIBLE
                                            val tableRow = LayoutInflater.from(this)
                                                .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                            val tvwPolicyText = tableRow.findViewById(R.id.tvwPolicyText) as TextView

                                            tvwPolicyText.text = reason.getReasonMessage()
                                            if (!lstUniqueReasons.containsKey(reason.policy)) {
                                                tblRejectPolicies.addView(tableRow)
                                            }
                                            lstUniqueReasons[reason.policy] = reason
                                        } else {
                                            relApprovalBookingPolicyRules.visibility = View.VISIBLE
                                            val tableRow = LayoutInflater.from(this)
                                                .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                            val tvwPolicyText = tableRow.findViewById(R.id.tvwPolicyText) as TextView
                                            val imgPolicyStatus = tableRow.findViewById(R.id.imgPolicyStatus) as ImageView
                                            imgPolicyStatus.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    this,
                                                    R.mipmap.ic_alert_circle
                                                )
                                            )
                                            tvwPolicyText.text = reason.getReasonMessage()
                                            if (!lstUniqueReasons.containsKey(reason.policy)) {
                                                tblApprovalPolicies.addView(tableRow)
                                            }
                                            lstUniqueReasons[reason.policy] = reason
                                        }
                                    }
                                }
                            }
                            break
                        }
                    }
                }
            }
        } else {
            // When there are no outbound results, the "unable" panel appears only while a
            // purpose-of-travel status is awaited. Otherwise visibility is left as it was.
            if (isWaitingPurposeOfTravelStatus) {
                cardCompanyPolicies.visibility = View.VISIBLE
                cardEmployeeNotes.visibility = View.VISIBLE
                relUnablePolicies.visibility = View.VISIBLE
            }
        }
    }

    private fun displayPolicies(filteredReasons: List<Reason>, policyCompanyName: String) {
        // The card is only ever shown here, never hidden, so a later non-corporate call leaves it
        // as it was.
        if (isCorporatePayment) {
            /*** Show company policies if the selected payment method is corporate ***/
            findViewById<CardView>(R.id.cardCompanyPolicies)?.apply {
                show()
            }
        }

        // This table is cleared on every call so that repeated calls don't stack the no-violation
        // row or the request-limit row.
        findViewById<TableLayout>(R.id.tblNoPolicyViolation).also {
            it.removeAllViews()
        }

        if (filteredReasons.isNotEmpty()) {
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).apply {
                text = Html.fromHtml(
                    getString(R.string.policy_booking_rejected_label, policyCompanyName),
                    Html.FROM_HTML_MODE_LEGACY
                )
            }
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).apply {
                text = getString(R.string.this_request_needs)
            }

            /*** Filter policies with isAutoReject = true and non-empty reason/reason_ar ***/
            val autoRejectedPolicies = filteredReasons.filter {
                // A reason needs text in both languages to be listed, even though only the app
                // language is shown.
                it.isAutoReject == true && !it.reason.isNullOrEmpty() && !it.reasonAr.isNullOrEmpty()
            }
            if (autoRejectedPolicies.isNotEmpty()) {
                // Old rows are cleared only on this branch. Otherwise they stay in place but their
                // container is hidden.
                findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()

                /*** Add rows dynamically for rejected policies ***/
                for (item in autoRejectedPolicies) {
                    // With a null root, the row's own layout params are not applied until it is
                    // added to the table.
                    val row = LayoutInflater.from(this).inflate(
                        R.layout.activity_company_policies_layout_row, null
                    ) as RelativeLayout
                    val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
                    // The theme colour overrides the row layout's text colour only for themes
                    // other than FLYAKEED.
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                    tvwPolicyText.text =
                        if (FlyAkeedApp.getInstance()!!.isEnglish) Html.fromHtml(item.reason, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                            item.reasonAr, Html.FROM_HTML_MODE_LEGACY
                        )
                    findViewById<TableLayout>(R.id.tblRejectPolicies).addView(row)
                }
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).show()
            } else {
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
            }

            /*** Filter policies with isAutoApprove = false and non-empty reason/reason_ar ***/
            val warningPolicies = filteredReasons.filter {
                // A null isAutoApprove is not a warning. A reason with isAutoReject true and
                // isAutoApprove false appears in both tables.
                it.isAutoApprove == false && !it.reason.isNullOrEmpty() && !it.reasonAr.isNullOrEmpty()
            }
            if (warningPolicies.isNotEmpty()) {
                findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()

                /*** Add rows dynamically for approval policies ***/
                for (item in warningPolicies) {
                    val row = LayoutInflater.from(this).inflate(
                        R.layout.activity_company_policies_layout_row, null
                    ) as RelativeLayout
                    val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
                    val imgPolicyStatus = row.findViewById<ImageView>(R.id.imgPolicyStatus)
                    imgPolicyStatus.setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_alert_circle)
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                    tvwPolicyText.text =
                        if (FlyAkeedApp.getInstance()!!.isEnglish) Html.fromHtml(item.reason, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                            item.reasonAr, Html.FROM_HTML_MODE_LEGACY
                        )
                    findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(row)
                }
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).show()
            } else {
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
            }

            /*** The policy message shows no warnings if there are no rejected and approval policies ***/
            if (autoRejectedPolicies.isEmpty() && warningPolicies.isEmpty()) {
                Logging.d(
                    TAG,
                    "filteredReasons is not empty but the autoRejectedPolicies and warningPolicies are empty"
                )
                val row = LayoutInflater.from(this).inflate(
                    R.layout.activity_company_policies_layout_row, null
                ) as RelativeLayout
                val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
                val imgPolicyStatus = row.findViewById<ImageView>(R.id.imgPolicyStatus)
                imgPolicyStatus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_check_circle)
                )
                tvwPolicyText.text = getString(R.string.no_violations_present)
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }
                findViewById<TableLayout>(R.id.tblNoPolicyViolation).addView(row)
                // When violations do exist, this table's visibility is left unchanged, although it
                // is still cleared and may receive the request-limit row.
                findViewById<TableLayout>(R.id.tblNoPolicyViolation).show()

                /*** Hide the policy messages with "reject" and "approved" label ***/
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
            }
        } else {
            /*** No reasons: show only the no-violations row ***/
            val row = LayoutInflater.from(this).inflate(
                R.layout.activity_company_policies_layout_row, null
            ) as RelativeLayout
            val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
            val imgPolicyStatus = row.findViewById<ImageView>(R.id.imgPolicyStatus)
            imgPolicyStatus.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_check_circle)
            )
            tvwPolicyText.text = getString(R.string.no_violations_present)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }
            findViewById<TableLayout>(R.id.tblNoPolicyViolation).addView(row)
            findViewById<TableLayout>(R.id.tblNoPolicyViolation).show()

            /*** Hide the policy messages with "reject" and "approved" label ***/
            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
        }

        /*** Show the request limit message in the app language, if there is one ***/
        val lastRequestMessage =
            if (FlyAkeedApp.getInstance()!!.isEnglish) (policy_request_limit_message
                ?: "") else (policy_request_limit_message_ar ?: "")
        if (lastRequestMessage.isNotEmpty() && lastRequestMessage.isNotEmpty()) {
            /*** Adds an additional policy ***/
            val row =
                LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
            val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
            val imgPolicyStatus = row.findViewById<ImageView>(R.id.imgPolicyStatus)
            imgPolicyStatus.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_check_circle)
            )
            // The row uses the check icon and keeps the layout's text colour, with no theme
            // override.
            tvwPolicyText.text = Html.fromHtml(lastRequestMessage, Html.FROM_HTML_MODE_LEGACY)
            findViewById<TableLayout>(R.id.tblNoPolicyViolation).addView(row)
        }
    }

    private fun handlePolicies(corp_list: List<UserProfile.CorpAccount>) {
        /*** Process the policy results of each corporate account ***/
        for (corpAccount in corp_list) {
            // Each account with results overwrites reasonCount, the flags and the rendered tables,
            // so the last such account in corp_list wins.
            if (corpAccount.policies_result != null) {
                val policyInboundResult = corpAccount.policies_result.data.policy_inBound_result
                val policyOutboundResult = corpAccount.policies_result.data.policy_outBound_result
                Logging.d(TAG, "Policy Inbound Result: $policyInboundResult")
                Logging.d(TAG, "Policy Outbound Result: $policyOutboundResult")

                /*** Collect the reasons of the first inbound and outbound results ***/
                val reasonsList = mutableListOf<Reason>()
                if (policyInboundResult != null) {
                    // first() throws on an empty list, so a non-null result must hold at least one
                    // entry. Only that first entry's reasons are read.
                    policyInboundResult.first().reason?.let { reasonsList.addAll(it) }
                }
                if (policyOutboundResult != null) {
                    policyOutboundResult.first().reason?.let { reasonsList.addAll(it) }
                }

                /*** Filter out items with policy == "budget" and remove duplicates ***/
                val filteredReasons =
                    reasonsList.filter { it.policy!!.lowercase(Locale.ENGLISH) != "budget" }.distinct()
                reasonCount = filteredReasons.size
                Logging.d(TAG, "list size without distinct: ${reasonsList.size}")
                Logging.d(TAG, "list size with distinct: ${filteredReasons.size}")

                /*** Display policies ***/
                val policyCompanyName = corpAccount.policies_result.data.policy_company_name ?: ""
                // displayPolicies reads policy_request_limit_message before the assignments below,
                // so its extra row shows the value stored by an earlier account or call.
                displayPolicies(filteredReasons, policyCompanyName)

                /*** Defaults to true when there is no bookingRequest reason ***/
                val bookingRequestPolicyResult = reasonsList.find { it.policy == "bookingRequest" }
                // With no bookingRequest reason, or a null hasPassed, the booking request counts
                // as passed.
                booking_request_policy_passed = bookingRequestPolicyResult?.hasPassed ?: true

                /*** Keep the request limit messages and the restriction flag ***/
                policy_request_limit_message =
                    corpAccount.policies_result.data.policy_request_limit_message
                policy_request_limit_message_ar =
                    corpAccount.policies_result.data.policy_request_limit_message_ar

                policy_set_restriction =
                    corpAccount.policies_result.data.policy_set_restriction
            }
        }
    }

    /*** Shows the loading snackbar ***/
    internal fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage, findViewById<LinearLayout>(R.id.activity_booking_summary),
            this@BookingSummaryActivity, findViewById<LinearLayout>(R.id.activity_booking_summary)
        )
    }

    /*** Hides the loading snackbar ***/
    fun hideLoadingView() {
        // snackBarLoading may still be null here if showLoadingView was never called.
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading, findViewById<LinearLayout>(R.id.activity_booking_summary)
        )
    }

    /**
     * The shimmer and the payment types are shown one at a time. This pair and
     * hideShimmerLoadingPaymentTypes switch both views together.
     */
    private fun showShimmerLoadingPaymentTypes() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerPaymentMethods).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.lnrTypesOfPayment).visibility = View.GONE
    }

    internal fun hideShimmerLoadingPaymentTypes() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerPaymentMethods).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.lnrTypesOfPayment).visibility = View.VISIBLE
    }

    // crm send message to customer service agent when booking, payment or ticketing fails
    fun sendFailedMessageToCsr(
        bookingID: String,
        // booking_failed - payment_failed - ticket_failed
        strEvent: String
    ) {

        var inBoundOptions = ""
        var inBoundFirstDepTime = ""
        var inBoundLastArrTime = ""
        var inBoundDest = ""

        // Only outBound itself is checked for null. When it is present, its segment list must be
        // non-empty and the first and last segments must carry a flight number and times, or the
        // `!!` calls below throw.
        val isOutBoundNull = recommendationResponse?.data?.flightInfo?.outBound == null
        val outBoundCode: String = if (isOutBoundNull) {
            ""
        } else {
            recommendationResponse?.data?.flightInfo?.outBound?.segments?.get(0)?.completeFlightNumber!!
        }
        val outBoundFirstDepTime: String = if (isOutBoundNull) {
            ""
        } else {
            recommendationResponse?.data?.flightInfo?.outBound?.segments?.get(0)?.getDepTime()!!
        }
        val outBoundLastArrTime: String = if (isOutBoundNull) {
            ""
        } else {
            recommendationResponse?.data?.flightInfo?.outBound?.segments?.get(
                recommendationResponse?.data?.flightInfo?.outBound?.segments?.size!! - 1
            )?.getArrTime()!!
        }
        val outBoundStops = if (isOutBoundNull) {
            ""
        } else {
            // Stops are segments minus one. For example, 3 segments give " 2 stops", 2 give " 1
            // stop", and a single segment gives an empty suffix. The leading space joins it to the
            // arrival time.
            val stops = (recommendationResponse?.data?.flightInfo?.outBound?.segments?.size!! - 1)
            if (stops > 1) {
                " $stops ${getString(R.string._stops)}"
            } else if (stops > 0) {
                " $stops ${getString(R.string._stop)}"
            } else {
                ""
            }
        }

        // Inbound fields stay empty unless this is a round trip with inBound present. A round trip
        // without inBound still gets an inbound line in the message, just with blanks.
        if (isRoundTrip && recommendationResponse?.data?.flightInfo?.inBound != null) {
            inBoundOptions =
                recommendationResponse?.data?.flightInfo?.inBound?.segments?.get(0)?.completeFlightNumber!!
            inBoundFirstDepTime =
                recommendationResponse?.data?.flightInfo?.inBound?.segments?.get(0)?.getDepTime()!!
            inBoundLastArrTime =
                recommendationResponse?.data?.flightInfo?.inBound?.segments?.get(
                    recommendationResponse?.data?.flightInfo?.inBound?.segments?.size!! - 1
                )?.getArrTime()!!
            val inBoundStops =
                recommendationResponse?.data?.flightInfo?.inBound?.segments?.size!! - 1
            if (inBoundStops > 1) {
                inBoundDest = " $inBoundStops ${getString(R.string._stops)}"
            } else if (inBoundStops > 0) {
                inBoundDest = " $inBoundStops ${getString(R.string._stop)}"
            }
        }

        var strPaymentMethod = ""
        // strPaymentGateway is lateinit, so it must be assigned before this method runs. The same
        // goes for strPassengers and strCurrency further down.
        if (strPaymentGateway.isNotEmpty()) {
            val arrPaymGate = strPaymentGateway.split(",")
            // Exactly two comma-separated entries produce "first and second", for example
            // "wallet,cc" becomes the wallet label, "and", then the credit card label. Any other
            // count uses only the first entry. An unrecognised first entry drops the "and",
            // leaving only the second label.
            if (arrPaymGate.size == 2) {
                strPaymentMethod = when (arrPaymGate[0].lowercase(Locale.ENGLISH)) {
                    "cc" -> {
                        "${getString(R.string.credit_card)} ${getString(R.string.and)} "
                    }
                    "wallet" -> {
                        "${getString(R.string.wallet)} ${getString(R.string.and)} "
                    }
                    "esal" -> {
                        "${getString(R.string.sadad)} ${getString(R.string.and)} "
                    }
                    "bank" -> {
                        "${getString(R.string.bank_transfer)} ${getString(R.string.and)} "
                    }
                    else -> {
                        ""
                    }
                }
                strPaymentMethod += when (arrPaymGate[1].lowercase(Locale.ENGLISH)) {
                    "cc" -> {
                        getString(R.string.credit_card)
                    }
                    "wallet" -> {
                        getString(R.string.wallet)
                    }
                    "esal" -> {
                        getString(R.string.sadad)
                    }
                    "bank" -> {
                        getString(R.string.bank_transfer)
                    }
                    else -> {
                        ""
                    }
                }
            } else {
                strPaymentMethod = when (arrPaymGate[0].lowercase(Locale.ENGLISH)) {
                    "cc" -> {
                        getString(R.string.credit_card)
                    }
                    "wallet" -> {
                        getString(R.string.wallet)
                    }
                    "esal" -> {
                        getString(R.string.sadad)
                    }
                    "bank" -> {
                        getString(R.string.bank_transfer)
                    }
                    else -> {
                        ""
                    }
                }
            }
        }

        // countryFrom and countryTo must both be set. Non-English messages list the codes in
        // reverse order, so a RUH to JED trip reads "JED - RUH".
        var destinationReverse = "${countryFrom!!.code} - ${countryTo!!.code}"
        if (!FlyAkeedApp.instance!!.isEnglish) {
            destinationReverse = "${countryTo!!.code} - ${countryFrom!!.code}"
        }

        val strTripType = if (isRoundTrip) {
            getString(R.string.round_trip)
        } else {
            getString(R.string.oneway)
        }
        // get user selected cabin
        val strCabin =
            SystemLib.getCabinType(PreferencesUtil.getInstance(this).selectedCabins, this)

        var strDateOfJourney: String
        // The two-date string is built before the one-way check, so calendarReturn must be
        // non-null even for one-way trips. calendarDeparture is always required.
        if (FlyAkeedApp.instance!!.isEnglish) {
            strDateOfJourney =
                "${SystemLib.dateFormatter8_en.format(calendarDeparture!!.time)} - ${
                    SystemLib.dateFormatter8_en.format(
                        calendarReturn!!.time
                    )
                }"
            if (!isRoundTrip) {
                strDateOfJourney =
                    SystemLib.dateFormatter8_en.format(calendarDeparture!!.time)
            }
        } else {
            strDateOfJourney =
                "${SystemLib.dateFormatter8Ar(calendarDeparture!!.time)} - ${
                    SystemLib.dateFormatter8Ar(
                        calendarReturn!!.time
                    )
                }"
            if (!isRoundTrip) {
                strDateOfJourney = SystemLib.dateFormatter8Ar(calendarDeparture!!.time)
            }
        }

        // An unrecognised event gives an empty subject, but the message is still built and sent.
        val strMessageSubject: String = when (strEvent) {
            "payment_failed" -> {
                getString(R.string.payment_failed)
            }
            "ticket_failed" -> {
                getString(R.string.ticketing_failed)
            }
            "booking_failed" -> {
                getString(R.string.booking_failed)
            }
            else -> ""
        }

        var strMessage = ""

        val isEnglish = FlyAkeedApp.instance!!.isEnglish

        if (isEnglish) {
            strMessage =
                getString(R.string.system_generated_message) + "\n\n" +
                        "${strMessageSubject} $bookingID\n" +
                        destinationReverse + " (" + strTripType + ")\n" +
                        "$strDateOfJourney\n" + strPassengers + "\n" +
                        getString(R.string.cabin) + ": " + strCabin + "\n" +
                        "${strGrandTotalPrice} $strCurrency" + "\n\n" + getString(R.string.outbound)
            strMessage += " $outBoundCode $outBoundFirstDepTime - $outBoundLastArrTime$outBoundStops\n"
            if (isRoundTrip) {
                strMessage += getString(R.string.inbound) + " $inBoundOptions $inBoundFirstDepTime - $inBoundLastArrTime$inBoundDest" + "\n\n"
            } else {
                strMessage += "\n"
            }
            strMessage += getString(R.string.payment_method) + ": $strPaymentMethod"
        } else {
            strMessage =
                "\u200F" + getString(R.string.system_generated_message) + "\n\n" +
                        "${strMessageSubject} $bookingID" + "\n\u200F" + destinationReverse + " (" + strTripType + ")\n"
            strMessage += "$strDateOfJourney\n" + strPassengers + "\n" +
                    getString(R.string.cabin) + ": " + strCabin + "\n" +
                    "${strGrandTotalPrice} $strCurrency" + "\n\n"
            strMessage += getString(R.string.outbound) + " \u200F$outBoundCode \u200F$outBoundFirstDepTime - $outBoundLastArrTime\u200F$outBoundStops\n"
            if (isRoundTrip) {
                strMessage += getString(R.string.inbound) + " \u200F$inBoundOptions \u200F$inBoundFirstDepTime - $inBoundLastArrTime\u200F$inBoundDest" + "\n\n"
            } else {
                strMessage += "\n"
            }
            strMessage += getString(R.string.payment_method) + ": $strPaymentMethod"
        }

        // send message
        try {
            // The payload sent is {message, device, extra_data: [{bookingid, event}]}, so the
            // booking id and event travel separately from the readable text.
            val dataObject = JSONObject()
            dataObject.put("message", strMessage)
            dataObject.put("device", SystemLib.getDeviceDetails(this))

            val dataArray = JSONArray()

            val dataObject2 = JSONObject()
            dataObject2.put("bookingid", bookingID)
            dataObject2.put("event", strEvent)

            dataArray.put(0, dataObject2)

            dataObject.put("extra_data", dataArray)

            // send message
            if (FlyAkeedApp.instance!!.akeedCareSocket != null) {
                if (FlyAkeedApp.instance!!.akeedCareSocket!!.mSocket != null) {
                    if (FlyAkeedApp.instance!!.akeedCareSocket!!.mSocket!!.connected()) {
                        FlyAkeedApp.instance!!.akeedCareSocket!!.mSocket?.emit(
                            AppSockets.CHAT_SEND_EMIT_KEY, dataObject, Ack { args ->
                                val data = args[0].toString()
                                Logging.wtf("FailedMsg", "sent message: $data")
                            }
                        )
                    }
                }
            }
        } catch (e: JSONException) {
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }

    }

    private fun displayRequestBalanceDialog() {
        val view: View = LayoutInflater.from(this).inflate(
            R.layout.dialog_request_balance_layout, null
        )
        val okay = view.findViewById<Button>(R.id.btnOkay)
        //Creating the instance of AlertDialog builder
        val builder = AlertDialog.Builder(this)
        //Set the custom layout to this builder
        builder.setView(view)
        // The dialog is not cancelable, so back presses and outside taps leave it open. Only the
        // OK button dismisses it.
        builder.setCancelable(false)
        //finally creating the alert dialog and displaying it
        val dialog = builder.show()
        okay.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * FILE_TYPES_ALLOWED is lateinit and holds the MIME types offered to the picker. It must be
     * assigned before this is called.
     */
    private fun openFilePicker() {
        // check if a document picker is available on the device
        if (this.isDocumentPickerAvailable()) {
            pickFile.launch(FILE_TYPES_ALLOWED)
        } else {
            showToastLong(this, "No document picker available")
        }
    }

    private fun goToTagSelection() {
        // CORP_SELECTED_ID
        val intent = Intent(this, TagSelectionActivity::class.java)
        // With no corporate account selected, the extra is stored as null.
        intent.putExtra("CORP_SELECTED_ID", corporateSelected?.corp_id)
        tagsResult.launch(intent)
    }

    // Applies the colours of the current app theme to the action bar, the window
    // and the views, unless the default theme is active.
    private fun setAppTheme() {
        // Only non-default themes repaint anything; with AppTheme.FLYAKEED the views keep the
        // colours they already have. Every instance!! read throws if FlyAkeedApp.instance is null,
        // and the views must already be inflated before this runs.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // Throws if this activity has no support action bar. Uses the same primaryColorRes as
            // vwBackground so the bar and the header area read as one block.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes))
            )
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.instance!!.statusBarColorRes
            )
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes)
            )
            // The theme colour fields are colour resource ids: setBackgroundResource and
            // setTextColorRes take them as they are, while setTextColor and setBackgroundColor
            // need them resolved first.
            relBookingSummary.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relReview.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgReview.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwHeaderLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwSubheaderLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // Roles stay the same throughout: fifthColor for section backgrounds, eighthColor for
            // main text, thirtheenthColor for secondary labels and hints, secondaryColorRes for
            // icons and action buttons.
            relBooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityFullFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCityFullTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDateDuration.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // Both circles use fourthColor, the same as relBookingSummary, so they blend into that
            // background.
            viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            // Multi-city, one-way and return sections are all painted here, visible or not, so a
            // section shown later already carries the theme colours.
            multiCityFlightLeg.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPoliciesLogoMultiCity.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwViewPoliciesLabelMultiCity.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            btnChangeDepartureListMultiCity.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            departureSummary.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPlaneIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwFlightLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDepartureDate.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            imgPoliciesLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwViewPoliciesLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            btnChangeDepartureList.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            relReturnSummary.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgReturnPlaneIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwReturnFlightLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwReturnDate.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            imgPoliciesInboundLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwViewPoliciesInboundLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            btnChangeReturnFlight.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            relAllPassengers.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPassengers.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPassengerLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPassengerQty.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            relPaymentMethod.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwUseWalletFirstLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwWalletCurrentAmount.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            // Corporate, card, Sadad and bank-transfer payment views are themed alike; whichever
            // one is shown already has its colours.
            tvwCorporatePaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwInitApprovalProcessLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCompanyLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCorporateSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgCorporateArrowLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPurposeLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwPurposeSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgPurposeArrowLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            tvwCreditCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCreditCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDiscountPercCard.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // setTextColor takes a colour value, not a resource id, so the id is resolved through
            // ContextCompat first. Passing the raw id would be read as an ARGB value and show an
            // unrelated colour.
            txtCvc.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            imgCvvInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwSadadPaymentLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            tvwBankTransferPaymentLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            imgBankTransferPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwDiscountPercBank.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwBankTransferSelected.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            imgBankArrow.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            relCompanyPolicies.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgCompanyPolicy.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCompanyPoliciesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookRejectedPolicyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookApprovalPolicyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            relVoucher.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgCoupon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCouponCodeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            txtVoucherCode.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            // TextInputLayout takes a ColorStateList for its hint; valueOf gives every state the
            // same colour, matching the hint colour of txtEmployeeNotes.
            tlVoucherCode.defaultHintTextColor = ColorStateList.valueOf(
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor)
            )
            tvwVoucherDiscount.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            relEmployeeNotes.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgEmployeeNotes.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwEmployeeNotesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            txtEmployeeNotes.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            // The hint uses the secondary-label colour so the empty field stays distinct from
            // typed text, which uses eighthColor.
            txtEmployeeNotes.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.thirtheenthColor
                )
            )

            relTermsAndCond.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTermsAndConAgree.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTermsAndCon.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            relAvailableTripDetails.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTripTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwTripTaxesLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCurrencyTotalTrip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTotalPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
        }
    }
}
