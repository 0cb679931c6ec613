/*
 * Shows one waitlisted quick booking and lets its owner change the search preferences and the
 * payment before resubmitting it. onCreate builds the listeners, draws any copy cached in Realm,
 * then fetches fresh JSON. showBookingDetails parses that JSON; for an editable booking it
 * requests the booking fee, fills the edit fields and loads the route's airlines, and that last
 * request sets isFinishInitializing. From then on user edits call displaySaveChanges. The save
 * button confirms and runs startEditBooking, which validates, may verify the card (possibly via a
 * 3-D Secure screen that returns through onActivityResult) and ends in submitEditBooking. Nearly
 * all state sits in shared mutable fields read across these steps.
 */
package com.syribex.flyakeed.ui.booking_details

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.Activities.TransferToWalletActivity
import com.syribex.flyakeed.ApiModels.Airline
import com.syribex.flyakeed.ApiModels.AirlineResponse
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.EditBookingResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Passenger
import com.syribex.flyakeed.ApiModels.QuickBookingDetails
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.TwoDigitFormatter
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.Booking
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_quick_booking_details.*
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    /**
     * Log tag, also passed to SystemLib's error-message builders so their logs carry the same tag.
     */
    private val TAG = "QuickBookingDetails"

    /**
     * Intent extra key under which cardVerify hands the 3-D Secure URL to
     * CreditCardSecureOrSadadPaymentActivity.
     */
    private val _3D_SECURE = "3D_SECURE_URL"

    /**
     * Intent extra key for the payment id that travels in the same intent as the 3-D Secure URL.
     */
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    /**
     * Two-digit hour labels. A NumberPicker value of 0..23 is used directly as the index, so
     * picker value 8 shows "08", and the stored hour indices double as hour numbers.
     */
    private val HOUR_SELECTION = arrayOf(
    "00","01","02","03","04","05","06","07","08","09", "10",
    "11","12","13","14", "15","16","17","18","19","20","21",
    "22", "23")

    /**
     * Two-digit minute labels "00".."59", filled by loadMinutes in onCreate. Every time picker,
     * setDurationTimeFromAndTo and the duration sheet index into it, so it must be set before any
     * of them runs, or the lateinit access throws.
     */
    lateinit var MINUTES_SELECTION: Array<String>

    /**
     * Request code for the wallet top-up screen; a RESULT_OK under this code makes
     * onActivityResult reload the booking from the server.
     */
    private val REQUEST_TOPUP_WALLET = 333

    /**
     * Request code for the card picker; onActivityResult reads the chosen card as JSON from its
     * CREDIT_CARD extra.
     */
    private val REQEUST_CREDIT_CARD = 111

    /**
     * One Gson instance for every JSON-to-model conversion here: intent extras, cached Realm
     * strings and server responses.
     */
    private val gson = Gson()

    /**
     * Request code for the 3-D Secure page opened by cardVerify; a result with IS_SECURED true
     * leads straight to submitEditBooking.
     */
    private val REQUEST_3D_SECURE_1_SAR = 8789

    /**
     * Preferred airlines already stored on the booking, rebuilt either from the cached Booking or
     * from the preferred_airline JSON, and drawn by displayPreferredAirlines.
     */
    private var airlineArrayList = ArrayList<Airline>()

    /**
     * Last airline list returned for the route; loopAirlinesListViews walks its data when the user
     * selects all airlines.
     */
    private var airlineResponse: AirlineResponse?=null

    /**
     * Last booking-fee response. Its use-miles flag decides whether the fee is charged and
     * labelled as miles, and its GCC and MENA flags feed setWalletColorStatus.
     */
    private var bookingFeeResponse: BookingFeeResponse?=null

    /**
     * Response of the separate voucher check call; displayTotalSummary reads its discount when the
     * voucher is marked valid.
     */
    private var checkVoucherResponse: CheckVoucherResponse?=null

    /**
     * Logged-in user read from PreferencesUtil. It supplies saved cards, corporate accounts and
     * wallet balances, and getUserProfile replaces its profile in place and saves it back.
     */
    private var loggedUser: LoginOtpResponse.User? = null

    /**
     * Row index to check-mark visibility, where View.VISIBLE is 0 and View.GONE is 8, recorded by
     * select-all and clear-all. While a row's index is present, that row's click handler flips
     * using this stored value instead of the airline's own selected flag. Cleared after a
     * successful submit.
     */
    private var hmSelectionStatus = LinkedHashMap<Int, Int>()

    /**
     * Airline codes split from strPreferredAirlines when edit mode starts; as the route's airline
     * list is drawn, each row whose code is in this map is clicked once so it starts ticked.
     */
    private var hmAirlinesToEdit = LinkedHashMap<String, String>()

    /**
     * IATA code to airline for every currently ticked row. Its keys become the preferred_airline
     * parameter, and an empty map stops startEditBooking with a no-airlines message.
     */
    private var hmAirlineSelected = LinkedHashMap<String, Airline>()

    /**
     * Cabin letter (E, B or F) to a display label. A LinkedHashMap keeps insertion order, so
     * getCabinSelected emits the letters in the order they were added.
     */
    private var hmCabinSelected = LinkedHashMap<String, String>()

    /**
     * Local store used to read the cached booking by id and to save each freshly fetched booking
     * JSON.
     */
    private var realmLib: RealmLib? = null

    /**
     * Handle of the current loading snackbar. hideLoadingView needs it, and
     * getBookingFeeAndGetVoucherDisc checks it before showing a second loader.
     */
    var snackBarLoading: TSnackbar?=null

    /**
     * Business purpose, defaulted in initializeUI to the first purpose of the first corporate
     * account when one exists.
     */
    private var purposeSelected: UserProfile.PurposeType?=null

    /**
     * Corporate account, defaulted in initializeUI to the user's first one.
     */
    private var corporateSelected: UserProfile.CorpAccount?=null

    /**
     * Card used when card payment is ticked. Defaulted in onCreate, then replaced by the booking's
     * purchase card in showBookingDetails or by the card picker's result.
     */
    private var creditCardSelected: CreditCards?=null

    /**
     * Stays false until the route's airline list request finishes, so the programmatic filling of
     * fields and the automatic row clicks never reveal the save button. A successful submit sets
     * it back to false.
     */
    private var isFinishInitializing = false

    /**
     * Gates the time, cabin, stops and duration sheets and decides whether preferred-airline rows
     * react to taps. The save button also flips it; see setEditModeOrSubmit for how it ends up
     * true again.
     */
    private var isEditMode = false

    /**
     * Server id of the booking from the BOOKING_ID extra; used for the Realm lookup, the detail
     * request and cancellation.
     */
    private var bookingID = ""

    /**
     * Comma-terminated airline codes of the booking, for example "SV,XY,", or text compared
     * case-insensitively with "any". Sent as pref_airlines in the fee request.
     */
    private var strPreferredAirlines = ""

    /**
     * Passenger total counted while passenger rows are drawn; multiplies the per-ticket price in
     * setTotalMaxTripPrice and in the summary sheet.
     */
    var nPassengerCount = 0

    /**
     * Wallet points taken from the user's subscription, read only when both wallet_point and total
     * are present.
     */
    var nMilesPoints = 0

    /**
     * Maximum price per ticket, loaded or typed. 0.0 stands for any price: the total then shows
     * the any-price text and the wallet can never count as covering.
     */
    private var dMaxPricePerTicket = 0.0

    /**
     * Computed by setTotalMaxTripPrice as price × passengers + fee, minus a FIXED voucher amount;
     * compared against dWalletPoints for the wallet checks and the success dialog.
     */
    private var dTotalMaxBudget = 0.0

    /**
     * Wallet amount usable for this booking, from the editable payment methods. 0.0 switches both
     * payment checkboxes to their no-wallet unticking rules.
     */
    private var dWalletPoints = 0.0

    /**
     * Selected maximum stops, 0 to 3 from the sheet, sent as max_stop.
     */
    private var nSelectedMaxStops: Int = 0

    /**
     * Which end the time sheet is editing: 0 for the From tab, 1 for the To tab.
     */
    private var nSelectedTimeRange: Int = 0

    /**
     * This index and the seven below hold the outbound and return windows. Because the label
     * arrays start at 00, each index equals its hour or minute number, and the defaults 0:0 to
     * 23:59 mean the whole day, which is shown as any time.
     */
    private var nHourIndexSelectedFromDeparture = 0

    private var nMinuteIndexSelectedFromDeparture = 0

    private var nHourIndexSelectedFromReturn: Int = 0

    private var nMinuteIndexSelectedFromReturn = 0

    /**
     * Upper-bound defaults of 23 and 59 keep an untouched window at the full day.
     */
    private var nHourIndexSelectedToDeparture = 23

    private var nMinuteIndexSelectedToDeparture = 59

    private var nHourIndexSelectedToReturn = 23

    private var nMinuteIndexSelectedToReturn = 59

    /**
     * Upcoming booking parsed from the WAITLIST_DETAILS extra when one is passed.
     */
    var upcomingWaitlist: UpcomingBookings?=null

    /**
     * Parsed server response. The fee request, the airline request, initializeEditMode and
     * submitEditBooking read it with non-null assertions, so they may run only after
     * showBookingDetails has stored it.
     */
    private var waitlistBookingDetails: QuickBookingDetails?=null

    /**
     * Raw JSON of the last successful detail response; the same object is saved to Realm.
     */
    var jsonQuickBooking: JSONObject?=null

    /**
     * Date text, either the departure date or "departure - return", reused by the success dialog.
     */
    private var dateFlights = ""

    /**
     * CVC read in startEditBooking and kept so the verification prompt can pass it on to
     * cardVerify.
     */
    private var cvc = ""

    /**
     * Route codes here and full city names further down are kept for the success dialog.
     */
    private var strRouteFrom = ""

    private var strRouteTo = ""

    /**
     * This flag and the two below are toggled by the payment checkboxes and read by
     * validateSaveChangesButton, startEditBooking and submitEditBooking to choose the gateway.
     */
    private var isCheckedCreditCardPayment = false

    private var isCorporatePayment = false

    private var isEsalPayment = false

    /**
     * Round-trip flag of the booking; adds ret_date to the fee request and the return window to
     * the edit request.
     */
    private var isRoundTrip = false

    /**
     * Pending cabin ticks inside the cabin sheet, copied into isEconomy, isBusinessClass and
     * isFirstClass only when Set is pressed.
     */
    private var isEconomySelected = true

    private var isBusinessClass = false

    private var isBusinessClassSelected = false

    private var isFirstClass = false

    private var isFirstClassSelected = false

    /**
     * Read from the edit response's wallet data; decides whether the success dialog offers a
     * wallet top-up.
     */
    private var isTopUp = false

    /**
     * True when opened from history; keeps the cancel button hidden and the booking read-only.
     */
    private var isHistoryDetails = false

    private var isEconomy = true

    /**
     * True only after the server accepted the typed voucher; any keystroke in the voucher field
     * resets it.
     */
    private var isVoucherValid = false

    private var strFromCity = ""

    private var strToCity = ""

    private var strCurrency = ""

    private var strCurrencyParams = ""

    /**
     * Mirrors the wallet switch, but only while hasUseWalletFirst is true.
     */
    private var isUseWalletFirst = false

    /**
     * Whether the server offers the wallet for this edit (isShowWallet). While false the switch
     * listener ignores changes, so isUseWalletFirst stays false.
     */
    private var hasUseWalletFirst = false

    private var isMatchedCorp = false

    /**
     * True when the switch is on, a price is set and the total fits in the wallet;
     * displayOrHidePaymentMethods then unticks card and Esal.
     */
    private var isWalletAmountEnoughForTicketPrice = false

    /**
     * True when the user's overall wallet balance differs from the amount usable here, which
     * reveals the breakdown note.
     */
    var isWalletRestrictedToFlightType = false

    private var nCorpListTotal = 0

    private var nPurposeTotal = 0

    /**
     * Voucher details from the fee response; a FIXED discount type is subtracted from the total
     * and shown as a minus amount.
     */
    private var voucherInfo: BookingFeeResponse.VoucherInfo?=null

    /**
     * Maximum trip duration in hours and minutes, 30 h 30 m until the booking supplies one;
     * submitEditBooking sends it converted to milliseconds.
     */
    private var nHourDurationSelected = 30

    private var nMinDurationSelected = 30

    /**
     * Confirmation fee from the fee response, in currency or, when miles are used first, in miles.
     */
    private var nBookingFee = 0.00

    /**
     * True while the save button is expanded; finish then asks before discarding.
     */
    private var isReadyForSaveChanges = false

    /**
     * The pending voucher check and, below, the Handler that runs it, used to hold the request
     * until typing stops.
     */
    private var runnable : Runnable? = null

    private var handler : Handler? = null

    /**
     * Sets up the screen in a fixed order: layout and toolbar, theme, entry animation, cached user
     * and default card, minute labels, miles, extras, listeners, then the detail load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_booking_details)

        // The toolbar must become the support action bar first, because setAppTheme dereferences
        // supportActionBar.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarBookingDetails))
        setAppTheme()

        // Slide direction follows the reading direction; finish plays the mirrored pair when
        // leaving.
        if(FlyAkeedApp.getInstance()!!.isEnglish()){
            this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }else{
            this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }

        realmLib = RealmLib(this)
        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        // Card default: the profile's default card, else the first verified card, else the first
        // saved card. A missing or empty list leaves no card selected.
        if(loggedUser?.userProfile?.data?.defaultCreditCard != null){
            creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
        }else{
            val creditCardList = loggedUser?.userProfile?.data?.cc_list
            if(!creditCardList.isNullOrEmpty()){
                creditCardSelected = creditCardList.find { it.isVerified()}
                if(creditCardSelected == null){
                    creditCardSelected = creditCardList.first()
                }
            }
        }

        // Created on the main thread, so the delayed voucher check later runs there and can touch
        // views.
        handler = Handler()
        // Must come before anything that indexes MINUTES_SELECTION.
        loadMinutes()

        // Both subscription fields must be present; otherwise nMilesPoints stays 0.
        if(loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null){
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt()
        }

        // Without extras the defaults remain: empty booking id, not history, no waitlist object.
        val bundle = intent.extras
        if(bundle != null){
            bookingID = bundle.getString("BOOKING_ID", "")
            isHistoryDetails = bundle.getBoolean("IS_HISTORY_DETAILS", false)
            val waitlistDetails = bundle.getString("WAITLIST_DETAILS", "")
            if(!TextUtils.isEmpty(waitlistDetails)){
                upcomingWaitlist = gson.fromJson(waitlistDetails, UpcomingBookings::class.java)
            }
        }
        // Listeners are attached before the load, because the load's callbacks tick payment
        // options by calling the checkbox buttons' click listeners.
        initializeUI()
        loadQuickBookingDetails()
    }

    /**
     * Watches the voucher field. On every change it clears the voucher error, drops the known
     * discount, recomputes the total and the wallet check without it, and, for a non-blank code,
     * schedules one fee-and-voucher request 500 ms later. Typing "ABC" quickly cancels the
     * requests for "A" and "AB", so only "ABC" is sent.
     */
    private val onVoucherTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
            // Reveals the save button, but only once initialization is over.
            displaySaveChanges()
            isVoucherValid = false
            voucherInfo = null
            setTotalMaxTripPrice()
            checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
            // Trims every character up to and including the space from both ends before testing
            // for blank.
            val strVoucherCode = s.toString().trim { it <= ' ' }
            if(strVoucherCode != ""){
                // Removing the previous runnable is what leaves a single request per pause.
                if(runnable!=null && handler != null){
                    handler?.removeCallbacks(runnable!!)
                }
                // Debounce: check the voucher only after typing pauses
                runnable = Runnable { getBookingFeeAndGetVoucherDisc(true) }
                if(runnable!=null && handler != null){
                    handler?.postDelayed(runnable!!, 500)
                }
            }
        }
    }

    /**
     * After loading, isEditMode is true, so the first tap flips it to false and
     * setEditModeOrSubmit takes its confirmation branch, which sets it back to true.
     */
    private val saveChangesOnClickListener = View.OnClickListener {
        isEditMode = !isEditMode
       setEditModeOrSubmit()
    }

    /**
     * Any edit of the max price resets both amounts and re-reads the text. Text that is not a
     * whole number, such as the any-price label or "450.5", counts as 0.0, meaning any price;
     * "1200" gives 1200.0. The total and the wallet check are then redone.
     */
    private val maxBudgetTextChangedListener = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            dMaxPricePerTicket = 0.0
            dTotalMaxBudget = 0.0
            displaySaveChanges()

            try {
                dMaxPricePerTicket = s.toString().toInt().toDouble()
            } catch (e: Exception) {
                dMaxPricePerTicket = 0.0
            }

            setTotalMaxTripPrice()
            checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
        }
    }

    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="UI Methods">
    private fun initializeUI() {
        // Back goes through onBackPressed and therefore finish, so unsaved changes still prompt.
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        // Default theme: the contact sentence is the string resource read as HTML; Html.fromHtml
        // with a flags argument exists from API 24.
        val notQuestion = getString(R.string.should_you_have_any_questions)
        findViewById<TextView>(R.id.tvwAkeedCareContact).text = Html.fromHtml(notQuestion, Html.FROM_HTML_MODE_LEGACY)

        // Other themes rebuild the sentence as HTML with the theme's colours. hexColor masks off
        // the alpha byte, so an ARGB colour of 0xFF1A2B3C becomes "#1A2B3C".
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            val beforeSmall = "<font color="
            val beforeBig = "bookings and payment, you can contact</font> <b><u><font color="

            val secondLightColor =
                    "#" + Integer.toHexString(ContextCompat.getColor(this, FlyAkeedApp.instance!!.secondaryColorRes)).toUpperCase()

            val secondLightColorInt = Color.parseColor(secondLightColor)
            val secondColor =
                    "#" + Integer.toHexString(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor)).toUpperCase()

            val secondColorInt = Color.parseColor(secondColor)
            val hexColor = String.format("#%06X", 0xFFFFFF and secondColorInt)

            val afterBig = "AkeedCare Customer Support.</font></u></b></string>"

            val text = "<string>$beforeSmall$hexColor>Should you have any questions with regards to your $beforeBig$secondLightColorInt>$afterBig"

            findViewById<TextView>(R.id.tvwAkeedCareContact).text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

        // Tapping the sentence opens AkeedCareActivity.
        findViewById<TextView>(R.id.tvwAkeedCareContact).setOnClickListener { startActivity(Intent(this, AkeedCareActivity::class.java)) }

        // validateSaveChangesButton and setAddCcinButtonBook later swap this listener out and
        // back.
        findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(saveChangesOnClickListener)

        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener { view -> FlyAkeedApp.instance!!.showToolTip(view, getString(R.string.cvv_info), this) }

        //Time Outbound
        findViewById<RelativeLayout>(R.id.relDepartureTimeFrom).setOnClickListener {
            // The four time rows open the same sheet: isReturn picks the outbound or return
            // indices and isFrom picks which end is edited first. The sheet writes the final
            // labels back into the two views passed here.
            val tvwTimeFrom = findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom)
            val tvwTimeTo = findViewById<TextView>(R.id.tvwDepartureTimeRangeTo)
            displayTimeRangeBottomView(tvwTimeFrom, tvwTimeTo, false, true)
        }

        findViewById<RelativeLayout>(R.id.relDepartureTimeTo).setOnClickListener {
            val tvwTimeFrom = findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom)
            val tvwTimeTo = findViewById<TextView>(R.id.tvwDepartureTimeRangeTo)
            displayTimeRangeBottomView(tvwTimeFrom, tvwTimeTo, false, false)
        }

        // Time Return
        findViewById<RelativeLayout>(R.id.relReturnTimeFrom).setOnClickListener {
            val tvwTimeFrom = findViewById<TextView>(R.id.tvwReturnTimeRangeFrom)
            val tvwTimeTo = findViewById<TextView>(R.id.tvwReturnTimeRangeTo)
            displayTimeRangeBottomView(tvwTimeFrom, tvwTimeTo, true, true)
        }

        findViewById<RelativeLayout>(R.id.relReturnTimeTo).setOnClickListener {
            val tvwTimeFrom = findViewById<TextView>(R.id.tvwReturnTimeRangeFrom)
            val tvwTimeTo = findViewById<TextView>(R.id.tvwReturnTimeRangeTo)
            displayTimeRangeBottomView(tvwTimeFrom, tvwTimeTo, true, false)
        }

        // The cabin, stops and duration sheets open only in edit mode; each method checks
        // isEditMode itself and returns otherwise.
        findViewById<RelativeLayout>(R.id.relCabinQuickBook).setOnClickListener { displayCabinsBottomDialog() }

        findViewById<RelativeLayout>(R.id.relStops).setOnClickListener { displayMaxStopsBottomView() }

        findViewById<RelativeLayout>(R.id.relMaxDuration).setOnClickListener { displayDurationTimeRangeBottomView() }

        // Cancellation asks first; only the yes action calls cancelBooking, no just closes the
        // dialog.
        findViewById<Button>(R.id.btnCancelQuickBooking).setOnClickListener {
            SystemLib.displayQuestionMessage(
                    this
                    , getString(R.string.cancel)
                    , getString(R.string.are_you_sure_cancel_flight)
                    , getString(R.string.yes)
                    , getString(R.string.no)
                    , {
                // When the user taps yes
                cancelBooking()
            }, {
                // When the user taps no
            })

        }

        // The info icon opens the price breakdown sheet.
        findViewById<ImageView>(R.id.imgInfo).setOnClickListener { displayTotalSummary() }

        // Both the edit button and the card row open the card picker with REQEUST_CREDIT_CARD.
        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener { goToCreditCardList() }

        // Typing a CVC clears its field error and reveals the save button.
        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCvc).error = null

                displaySaveChanges()

            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        findViewById<RelativeLayout>(R.id.relCardInfo).setOnClickListener { goToCreditCardList() }

        // Tapping either payment row acts as tapping its checkbox, so the toggle rules live only
        // in the two checkbox listeners below.
        findViewById<RelativeLayout>(R.id.relCreditCardPayment).setOnClickListener { findViewById<ImageButton>(R.id.cbCreditCard).callOnClick() }

        findViewById<RelativeLayout>(R.id.relEsalPaymentModify).setOnClickListener { findViewById<ImageButton>(R.id.cbEsalModify).callOnClick() }

        // Card checkbox. Without wallet money, unticking is refused while the card is the only
        // cover, that is, Esal is off and the wallet does not cover. With wallet money, unticking
        // is refused while the switch is off and Esal is off. So with wallet 0, card ticked and
        // Esal off, a tap changes nothing and the user cannot end up with no method.
        findViewById<ImageButton>(R.id.cbCreditCard).setOnClickListener {
            if (dWalletPoints == 0.0) {
                if (isCheckedCreditCardPayment && !(isEsalPayment || isWalletAmountEnoughForTicketPrice))
                    return@setOnClickListener
            } else {
                if (!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked && isCheckedCreditCardPayment && !isEsalPayment)
                    return@setOnClickListener
            }

            // Ticking the card unticks Esal through Esal's own listener, so the two stay
            // exclusive; unticking hides the card details and clears the tint.
            isCheckedCreditCardPayment = !isCheckedCreditCardPayment

            if (isCheckedCreditCardPayment) {
                findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    setImageTint(findViewById<ImageButton>(R.id.cbCreditCard), FlyAkeedApp.instance!!.secondaryColorRes)
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.VISIBLE
                //Click Esal if was selected before
                if (isEsalPayment)
                    findViewById<ImageButton>(R.id.cbEsalModify).callOnClick()

            } else {
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
                findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
                findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }

            displaySaveChanges()

            // Once a method is chosen, a switch that stood for full wallet cover is turned off;
            // with hasUseWalletFirst set, its listener reruns the wallet check with false.
            if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
            }
            // Rechecks whether the button must turn into the add-card prompt.
            validateSaveChangesButton()
        }

        // Esal checkbox with the mirrored guards: with no wallet money Esal cannot be unticked
        // while it is the only cover; with wallet money it cannot be unticked while both the
        // switch and the card are off.
        findViewById<ImageButton>(R.id.cbEsalModify).setOnClickListener {
            if (dWalletPoints == 0.0) {
                if (isEsalPayment && !(isCheckedCreditCardPayment || isWalletAmountEnoughForTicketPrice))
                    return@setOnClickListener
            } else {
                if (!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked && !isCheckedCreditCardPayment && isEsalPayment)
                    return@setOnClickListener
            }

            // Ticking Esal unticks the card through the card listener, keeping the pair exclusive.
            isEsalPayment = !isEsalPayment

            if (isEsalPayment) {
                findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    setImageTint(findViewById<ImageButton>(R.id.cbEsalModify), FlyAkeedApp.instance!!.secondaryColorRes)
                //Click Credit Card if was selected before
                if (isCheckedCreditCardPayment)
                    findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            } else {
                findViewById<ImageButton>(R.id.cbEsalModify).imageTintList = null
                findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }

            displaySaveChanges()
            if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
            }
            validateSaveChangesButton()
        }

        // Ignored unless the server offers the wallet, so setting the switch programmatically
        // while hasUseWalletFirst is false has no side effects.
        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener { buttonView, isChecked ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForMaxPrice(isChecked)
                displaySaveChanges()
            }
        }
        // The header row toggles the switch, which routes through the listener above.
        findViewById<RelativeLayout>(R.id.relPaymentHeaderModify).setOnClickListener { findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = !findViewById<Switch>(R.id.switchUseWalletFirst).isChecked }

        // Defaults to the first corporate account and its first purpose; an account with no
        // purposes leaves purposeSelected null.
        if ((loggedUser?.userProfile?.data?.corp_accounts?.size ?: 0) > 0) {
            corporateSelected = loggedUser?.userProfile?.data?.corp_accounts!![0]
            if ((loggedUser?.userProfile?.data?.corp_accounts!![0].business_purpose_type?.size ?: 0) > 0)
                purposeSelected = loggedUser?.userProfile?.data?.corp_accounts!![0].business_purpose_type!![0]
        }
    }

    /**
     * Decides whether the wallet alone pays: the switch must be on, a price must be set and the
     * total must not exceed the wallet. Price 400, 2 passengers and fee 25 give 825, covered by a
     * wallet of 900 but not by 800. The payment options and the save button are then updated.
     */
    private fun checkIfWalletIsEnoughForMaxPrice(isUseWallet: Boolean) {

        isWalletAmountEnoughForTicketPrice = isUseWallet && dTotalMaxBudget <= dWalletPoints && dMaxPricePerTicket != 0.0

        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateSaveChangesButton()
    }

    /**
     * When the wallet covers, unticks card and Esal and hides the card details. When it does not,
     * and nothing else is chosen, wallet-first is off and a card exists, ticks the card
     * automatically. Any other combination keeps the current ticks. The save button is not
     * revealed from here.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {
        if (isWalletEnough) {
            isCheckedCreditCardPayment = false
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
            findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isEsalPayment = false
            findViewById<ImageButton>(R.id.cbEsalModify).imageTintList = null
            findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        } else if (!isEsalPayment && !isCheckedCreditCardPayment && !isUseWalletFirst && creditCardSelected != null) {
            isCheckedCreditCardPayment = true
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                setImageTint(findViewById<ImageButton>(R.id.cbCreditCard), FlyAkeedApp.instance!!.secondaryColorRes)
        }
    }

    // </editor-fold>

    private inner class FinishCancelListener : View.OnClickListener {
        /**
         * Cancel action of the discard prompt shown by finish: closes the dialog and stays on the
         * screen.
         */
        override fun onClick(v: View) {
            SystemLib.dismissMessage(this@QuickBookingDetailsActivity)
        }
    }

    private inner class CancelClickListener : View.OnClickListener {
        /**
         * Cancel action of the save confirmation: closes the dialog; isEditMode was already set
         * back to true before the dialog opened.
         */
        override fun onClick(v: View) {
            SystemLib.dismissMessage(this@QuickBookingDetailsActivity)
        }
    }

    private inner class MaxBudgetTextChangedListener : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            setTotalMaxTripPrice()
        }
    }

    /**
     * Cancels through cancelBooking2 with the loader shown; an HTTP error becomes a message built
     * from the error body.
     */
    private fun cancelBooking() {
        showLoadingView(getString(R.string.please_wait))
        FlyAkeedApp.getInstance()?.api?.cancelBooking2(bookingID)
            ?.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful()) {
                        // Clears the unsaved-changes flag first, so the following finish closes at
                        // once instead of asking to discard.
                        hideSaveChanges()
                        this@QuickBookingDetailsActivity.finish()
                    } else {
                        try {
                            val strErrorMSG = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(), getString(
                                    R.string.cant_cancel_this_flight
                                ), getString(
                                    R.string.unable_to_process_request
                                ), TAG
                            )
                            SystemLib.showSnackBarError(
                                findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMSG,
                                Snackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                                getString(R.string.unstable_conn), Snackbar.LENGTH_LONG
                            )
                        }
                    }
                    // Runs after both branches of an HTTP response; onFailure hides the loader
                    // itself.
                    hideLoadingView()
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoadingView()
                    val strErrorMsg = SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn), getString(
                            R.string.unable_to_process_request
                        ), TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                        strErrorMsg,
                        Snackbar.LENGTH_LONG
                    )
                }
            })
    }

    /**
     * Edit branch: shows the editable cards, re-enables the price field, rebuilds hmAirlinesToEdit
     * from the stored codes and loads the route's airlines. Confirmation branch: resets isEditMode
     * to true so the screen stays editable whichever button is chosen, then asks before calling
     * startEditBooking.
     */
    private fun setEditModeOrSubmit() {
        if (isEditMode) {
            findViewById<Button>(R.id.btnSaveChangesBooking).setText(getString(R.string.save_changes))
            findViewById<CardView>(R.id.cardPaymentMethod).setVisibility(View.GONE)
            findViewById<RelativeLayout>(R.id.relMaxPriceDetails).setVisibility(View.VISIBLE)
            findViewById<CardView>(R.id.cardVoucher).setVisibility(View.VISIBLE)
            findViewById<CardView>(R.id.cardPaymentMethodModify).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setVisibility(View.VISIBLE)
            findViewById<EditText>(R.id.txtMaxBudget).setEnabled(true)
            // For "SV,XY," the split yields SV and XY, the trailing empty piece being dropped.
            // "any" in any case leaves the map empty, so no row is pre-ticked.
            hmAirlinesToEdit.clear()
            if (!TextUtils.equals(strPreferredAirlines.lowercase(Locale.ENGLISH), "any")) {
                for (strCodes in strPreferredAirlines.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()) {
                    hmAirlinesToEdit[strCodes] = (strCodes)
                }
            }
            loadAirlinesList()
        } else {
            isEditMode = true
            SystemLib.displayQuestionMessage(this,
                getString(R.string.save_changes),
                getString(R.string.apply_changes_booking),
                getString(R.string.save),
                getString(R.string.cancel),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        startEditBooking()
                    }
                },
                CancelClickListener()
            )
        }
    }

    private fun setUpEditBooking() {
        findViewById<Button>(R.id.btnSaveChangesBooking).setVisibility(View.VISIBLE)
        findViewById<Button>(R.id.btnSaveChangesBooking).setText(getString(R.string.edit_booking))
        findViewById<CardView>(R.id.cardPaymentMethod).setVisibility(View.VISIBLE)
        findViewById<RelativeLayout>(R.id.relMaxPriceDetails).setVisibility(View.GONE)
        findViewById<CardView>(R.id.cardVoucher).setVisibility(View.GONE)
        findViewById<CardView>(R.id.cardPaymentMethodModify).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setVisibility(View.GONE)
        findViewById<EditText>(R.id.txtMaxBudget).setEnabled(false)

    }

    /**
     * Prepares the edit fields. The price text is set before the watchers are attached, so filling
     * it does not reset amounts or reveal the save button. Requires waitlistBookingDetails, which
     * it reads with assertions.
     */
    private fun initializeEditMode() {
        if (dMaxPricePerTicket > 0) {
            findViewById<EditText>(R.id.txtMaxBudget).setText(dMaxPricePerTicket.toInt().toString())
        } else {
            findViewById<EditText>(R.id.txtMaxBudget).setText(getString(R.string.any_price))
        }
        setTotalMaxTripPrice()
        findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)
        findViewById<EditText>(R.id.txtMaxBudget).addTextChangedListener(maxBudgetTextChangedListener)
        // On focus gained or lost, a field whose text is not a whole number, such as the any-price
        // label, is emptied so the user can type.
        findViewById<EditText>(R.id.txtMaxBudget).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (getMaxBudgetAmount() == 0) {
                    findViewById<EditText>(R.id.txtMaxBudget).setText(null)
                }
            }
        })
        // Split or wallet-only payment turns the wallet switch on; since hasUseWalletFirst is set
        // by now, the listener also updates isUseWalletFirst and the wallet check.
        if (waitlistBookingDetails?.data?.bookingDetail?.isSplitPayment()!!) {
            findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(true)
        } else if (waitlistBookingDetails?.data?.bookingDetail?.isWalletPaymentMethod()!!) {
            findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(true)
        }
        // Only when more than one value is present is the first read as milliseconds: 9,000,000 ms
        // gives 2 h 30 m and the label "2h 30m". Exactly one value sets 23 h 59 m without touching
        // the label; a missing list keeps the previous values.
        if (waitlistBookingDetails?.data?.bookingDetail?.max_duration != null) {
            if (waitlistBookingDetails?.data?.bookingDetail?.max_duration!!.size > 1) {
                val nDuration = waitlistBookingDetails?.data?.bookingDetail?.max_duration!![0].toLong()
                val hours = TimeUnit.MILLISECONDS.toHours(nDuration)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(nDuration) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        nDuration
                    )
                )
                var strMaxEstimatedTripDuration =
                    hours.toString() + "h" + " " + minutes + "m"
                if (!FlyAkeedApp.getInstance()!!.isEnglish) {
                    strMaxEstimatedTripDuration =
                        hours.toString() + "س" + " " + minutes + "د"
                }
                nHourDurationSelected = hours.toInt()
                nMinDurationSelected = minutes.toInt()
                findViewById<TextView>(R.id.tvwMaxTripDuration).setText(strMaxEstimatedTripDuration)
            } else {
                nHourDurationSelected = 23
                nMinDurationSelected = 59
            }
        }

    }

    /**
     * Logs the screen view to Firebase Analytics on every resume.
     */
    override fun onResume() {
        super.onResume()
        val mFireBaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFireBaseAnalytics.setCurrentScreen(
            this, FirebaseScreenNames.view_waitlist.name, null
        )
    }

    /**
     * With unsaved changes, finish shows a discard prompt instead of closing. Discard clears the
     * flag through hideSaveChanges and calls finish again, which then takes the plain path.
     */
    override fun finish() {
        if (isReadyForSaveChanges) {
            SystemLib.displayQuestionMessage(this, getString(
                R.string.discard_changes
            ), getString(
                R.string.discard_changes_message
            ), getString(
                R.string.discard
            ), getString(
                R.string.cancel
            ), object : View.OnClickListener {
                override fun onClick(v: View) {
                    hideSaveChanges()
                    finish()
                }
            }, FinishCancelListener()
            )
        } else {
            // Reverse of the entry animation chosen in onCreate.
            super.finish()
            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            } else {
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

            }
        }


    }

    /**
     * Whole-number value of the price field, 0 for blank or non-numeric text such as the any-price
     * label; submitEditBooking sends it as max_price.
     */
    private fun getMaxBudgetAmount(): Int {
        var nMaxPricePerTicket = 0
        try {
            nMaxPricePerTicket = findViewById<EditText>(R.id.txtMaxBudget).getText().toString().toInt()
        } catch (e: Exception) {
            // non-numeric text, such as the any-price label, counts as 0
        }
        return nMaxPricePerTicket
    }

    /**
     * Shows the cached copy at once, then requests fresh details. Without a connection only the
     * loader is hidden; the request is still sent and its failure shows a message. On success the
     * JSON is saved to Realm before drawing, so the next opening has a cache.
     */
    private fun loadQuickBookingDetails() {
        showLoadingView(getString(R.string.loading_details))
        var nConnectivity = 0
        val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connManager.getActiveNetworkInfo()
        if (networkInfo != null) {
            if (networkInfo.isFailover()) {
                getString(R.string.internet_fail_over)
            }
            if (networkInfo.isAvailable() || networkInfo.isConnectedOrConnecting()) {
                nConnectivity = 1
            }
        } else {
            getString(R.string.no_internet_connection)
        }
        // Draws the Realm copy, if any, before the network result arrives.
        showBookingDetailsOffline()
        if (nConnectivity == 0) {
            hideLoadingView()

        }
        FlyAkeedApp.getInstance()!!.api
            .getQuickBookingDetails(bookingID, getString(R.string.hotels_api_version))
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    val responseBody = response.body()
                    if (response.isSuccessful() && responseBody != null) {
                        try {
                            // Parsing or reading errors only log and hide the loader; whatever the
                            // cache drew stays on screen.
                            jsonQuickBooking = JSONObject(responseBody.string())
                            Logging.e(TAG, "onResponse: $jsonQuickBooking")

                            if (jsonQuickBooking != null) {
                                // The loader is not hidden on this path: showBookingDetails hides
                                // it, directly for read-only bookings or through the fee request's
                                // callbacks for editable ones.
                                realmLib?.saveWaitlistBooking(jsonQuickBooking)
                                showBookingDetails(jsonQuickBooking!!)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Logging.e(TAG, "onResponse: ", e)
                            hideLoadingView()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            Logging.e(TAG, "onResponse: ", e)
                            hideLoadingView()
                        }
                    } else {
                        // The message comes from the error body; if reading the body fails, the
                        // unstable-connection text is used.
                        var strErrorMsg = ""
                        try {
                            strErrorMsg = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.no_itinerary_found),
                                getString(R.string.unable_to_process_request), TAG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            strErrorMsg = getString(R.string.unstable_conn)
                        }
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                            strErrorMsg, Snackbar.LENGTH_LONG
                        )
                        hideLoadingView()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoadingView()
                    val strErrorMsg = SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn), getString(
                            R.string.unable_to_process_request
                        ), TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                        strErrorMsg,
                        Snackbar.LENGTH_LONG
                    )
                }
            })
    }

    /**
     * Fills the screen from the cached Booking with the same rules as showBookingDetails; when no
     * booking with this id is cached nothing changes.
     */
    private fun showBookingDetailsOffline() {
        val bookingDetails = realmLib?.getBookingDetailsById(bookingID)

        if (bookingDetails != null) {
            strCurrency = bookingDetails.getCurrency(this)
            // Upper-cased currency code, later sent as currency in the fee request.
            strCurrencyParams = bookingDetails.currency.toUpperCase()

            isRoundTrip = bookingDetails.isRoundTrip

            // departure icon
            val tripIcon = ContextCompat.getDrawable(
                this,
                if (bookingDetails.isRoundTrip) R.drawable.ic_roundtrip_gray else R.mipmap.ic_oneway
            )

            if (!bookingDetails.isRoundTrip) findViewById<RelativeLayout>(R.id.relReturnPref).visibility = View.GONE
            strRouteFrom = bookingDetails.from
            strRouteTo = bookingDetails.to
            findViewById<TextView>(R.id.tvwCityFrom).text = bookingDetails.from
            findViewById<TextView>(R.id.tvwCityTo).text = bookingDetails.to

            val routesList = LoadRoutesUtil.getInstance(this).allRoutesList
            // Full city name: the route list is searched by code first, then
            // SystemLib.hmCountries; with neither match the field keeps its layout text.
            val objFromRoute = routesList.firstOrNull { TextUtils.equals(bookingDetails.from, it.code) }
            val objToRoute = routesList.firstOrNull { TextUtils.equals(bookingDetails.to, it.code) }
            if (objFromRoute != null) {
                strFromCity = objFromRoute.address
                findViewById<TextView>(R.id.tvwCityFullFrom).text = objFromRoute.address
            } else {
                val fromCountry = SystemLib.hmCountries[bookingDetails.from]
                if (fromCountry != null){
                    findViewById<TextView>(R.id.tvwCityFullFrom).text = fromCountry.address
                    strFromCity = fromCountry.address
                }
            }
            // Also counts passengers into nPassengerCount and requests the profile.
            loadPassengersOffline(bookingDetails)
            if (objToRoute != null) {
                strToCity = objToRoute.address
                findViewById<TextView>(R.id.tvwCityFullTo).text = objToRoute.address
            } else {
                val toCountry = SystemLib.hmCountries[bookingDetails.to]
                if (toCountry != null){
                    findViewById<TextView>(R.id.tvwCityFullTo).text = toCountry.address
                    strToCity = toCountry.address
                }
            }

            val strDepartureDate = bookingDetails.getDepDate()

            findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(tripIcon)

            // The payment card row shows only for card payments with stored deduction details; a
            // wallet payment shows it again below with the wallet row instead of the card row.
            if (bookingDetails.payment_deduction_details != null) {
                val paymentDeductionDetails = gson.fromJson(
                    bookingDetails.payment_deduction_details,
                    QuickBookingDetails.PaymentDeductionDetails::class.java
                )
                if (bookingDetails.isCardPayment) {
                    findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(
                        SystemLib.getCreditCardIcon(
                            this,
                            bookingDetails.cc_brand
                        )
                    )
                    findViewById<TextView>(R.id.tvwCardNumber).text = bookingDetails.getCardFourEndingNumber(this)
                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE
                }else{
                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
                }
                if (paymentDeductionDetails.isSplitPayment) findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility =
                    View.VISIBLE

            }else{
                findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
            }

            if (bookingDetails.isWallet) {
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            }

            dateFlights = ""
            if(bookingDetails.isRoundTrip) {
                val strArrivalDate = bookingDetails.getArrDate()
                dateFlights = "$strDepartureDate - $strArrivalDate"
            }else{
                dateFlights = strDepartureDate
            }
            findViewById<TextView>(R.id.tvwDateDuration).text = dateFlights

            if(bookingDetails.isError){
                findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.error_msg
            }

            if(bookingDetails.hasError()){
                findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.error_msg
            }

            // Stored preferences are a JSON string parsed into BookingPreference; only the first
            // outbound and first inbound entries are used.
            val bookingPrefs = gson.fromJson(
                bookingDetails.booking_preferences,
                QuickBookingDetails.BookingPreference::class.java
            )
            var strDepartureFrom = ""
            var strDepartureTo = ""
            var strReturnFrom = ""
            var strReturnTo = ""

            if (bookingPrefs.outbound != null) {
                val objOutboundPrefsFirst = bookingPrefs.outbound[0]
                val objOutboundPrefsLast = bookingPrefs.outbound[bookingPrefs.outbound.size - 1]

                // Blank times fall back to 00:00 and 23:59. "08:30:00" is cut to "08:30", giving
                // hour index 8 and minute index 30. A window of exactly 00:00 to 23:59 shows the
                // any-time text in both labels.
                strDepartureFrom = objOutboundPrefsFirst.time_from
                if(strDepartureFrom.isEmpty())
                    strDepartureFrom = "00:00"
                else
                    strDepartureFrom = objOutboundPrefsFirst.time_from

                strDepartureTo = objOutboundPrefsFirst.time_to
                if(strDepartureTo.isEmpty())
                    strDepartureTo = "23:59"
                else
                    strDepartureTo = objOutboundPrefsFirst.time_to

                strDepartureFrom =
                    strDepartureFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" + strDepartureFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                strDepartureTo =
                    strDepartureTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" + strDepartureTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text = if (TextUtils.equals(strDepartureFrom, "00:00") && TextUtils.equals(strDepartureTo, "23:59")) getString(
                    R.string.any_time
                ) else strDepartureFrom
                findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text = if (TextUtils.equals(strDepartureFrom, "00:00") && TextUtils.equals(strDepartureTo, "23:59")) getString(
                    R.string.any_time
                ) else strDepartureTo

                nHourIndexSelectedFromDeparture =
                    strDepartureFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                nMinuteIndexSelectedFromDeparture =
                    strDepartureFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

                nHourIndexSelectedToDeparture =
                    strDepartureTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                nMinuteIndexSelectedToDeparture =
                    strDepartureTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

            }

            if (bookingPrefs.inbound != null) {
                val objReturnPrefsFirst =
                    bookingPrefs.inbound[0]
                val objReturnPrefsLast =
                    bookingPrefs.inbound[bookingPrefs.inbound.size - 1]

                strReturnFrom = objReturnPrefsFirst.time_from
                if(strReturnFrom.isEmpty())
                    strReturnFrom = "00:00"
                else
                    strReturnFrom = objReturnPrefsFirst.time_from

                strReturnTo = objReturnPrefsFirst.time_to

                if(strReturnTo.isEmpty())
                    strReturnTo = "23:59"
                else
                    strReturnTo = objReturnPrefsFirst.time_to

                strReturnFrom =
                    strReturnFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" + strReturnFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                strReturnTo =
                    strReturnTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" + strReturnTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text = if (TextUtils.equals(strReturnFrom, "00:00") && TextUtils.equals(strReturnTo, "23:59")) getString(
                    R.string.any_time
                ) else strReturnFrom
                findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text = if (TextUtils.equals(strReturnFrom, "00:00") && TextUtils.equals(strReturnTo, "23:59")) getString(
                    R.string.any_time
                ) else strReturnTo

                nHourIndexSelectedFromReturn =
                    strReturnFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                nMinuteIndexSelectedFromReturn =
                    strReturnFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

                nHourIndexSelectedToReturn =
                    strReturnTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                nMinuteIndexSelectedToReturn =
                    strReturnTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

            }

            // max_stop 2 first gives "2 stops"; setMaxStops then writes its fixed label for the
            // value.
            val strMaxStopValue = bookingDetails.max_stop.toString()
            nSelectedMaxStops = strMaxStopValue.toInt()
            val strMaxStop  =
                if (TextUtils.equals(strMaxStopValue,"0")) getString(R.string.no_stops) else if(nSelectedMaxStops > 1) "$nSelectedMaxStops " + getString(R.string._stops) else "$nSelectedMaxStops " + getString(R.string._stop)

            findViewById<TextView>(R.id.tvwMaxStops).text = strMaxStop
            setMaxStops()

            findViewById<TextView>(R.id.tvwMaxTripDuration).text = bookingDetails.max_duration

            // The numeric value drives the totals; the field text uses maxPrice, where "0" is
            // shown as the any-price text.
            dMaxPricePerTicket = bookingDetails.maxPriceValue

            val strBudget = if(bookingDetails.maxPrice != "0"){
                bookingDetails.maxPrice.toString()
            }else{
                getString(R.string.any_price)
            }

            findViewById<EditText>(R.id.txtMaxBudget).setText(strBudget)

            hmCabinSelected.clear()
            // A cabin string such as "E,B" sets the flags and labels case-insensitively and
            // ignores other letters; the cabin label is refreshed only when the split is
            // non-empty.
            val strCabins = bookingDetails.cabin.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            isEconomy = false
            isBusinessClass = false
            isFirstClass = false
            if (strCabins.isNotEmpty()) {
                for (s in strCabins) {
                    when (s.toLowerCase(Locale.ENGLISH)) {
                        "e" -> {
                            isEconomy = true
                            hmCabinSelected["E"] = getString(R.string.economy)
                        }
                        "b" -> {
                            isBusinessClass = true
                            hmCabinSelected["B"] = getString(R.string.business_class)
                        }
                        "f" -> {
                            isFirstClass = true
                            hmCabinSelected["F"] = getString(R.string.first_class)
                        }
                    }
                }

                setCabinsSelected()


            }

            // Rebuilds Airline objects and the comma-terminated code string, so SV and XY give
            // "SV,XY,".
            if (bookingDetails.preferredAirlines != null && bookingDetails.preferredAirlines.size > 0) {
                airlineArrayList.clear()
                strPreferredAirlines = ""

                for (objAirlinePrefs in bookingDetails.preferredAirlines) {
                    val objAirline = Airline()
                    objAirline.airline_id = objAirlinePrefs.airline_id
                    objAirline.iata = objAirlinePrefs.iata
                    objAirline.name = objAirlinePrefs.name
                    objAirline.name_ar = objAirlinePrefs.name_ar

                    airlineArrayList.add(objAirline)
                    strPreferredAirlines += objAirlinePrefs.iata + ","
                }

                displayPreferredAirlines()

            }
        }

    }

    // Fills the booking details screen from the quick booking JSON and switches to edit mode when allowed.
    private fun showBookingDetails(jsonObjectDetails: JSONObject) {



        // Converts the org.json object back to text and parses it with Gson into
        // QuickBookingDetails.
        var jsonString = jsonObjectDetails.toString()
        val resObj = gson.fromJson(
            jsonString,
            QuickBookingDetails::class.java
        )

        var jsonCreditCard = gson.toJson(resObj.data.bookingDetail.purchase_card)
        var bookingDetails = resObj.data.bookingDetail

        // purchase_card is sent as a boolean when no card is attached
        var cards: CreditCards? =
            if (resObj.data.bookingDetail.purchase_card is Boolean) null else gson.fromJson(
                jsonCreditCard,
                CreditCards::class.java
            )


        strCurrency = bookingDetails.getCurrency(this)
        strCurrencyParams = bookingDetails.currency.toUpperCase()

        isRoundTrip = bookingDetails.isRoundtrip



        // Passengers are drawn before anything is priced, because drawing them sets
        // nPassengerCount.
        val passengersData = resObj.data.passengersData

        loadPassengers(passengersData)


        if (!bookingDetails.isRoundtrip) {
            findViewById<RelativeLayout>(R.id.relReturnPref).visibility = View.GONE
        }
        val drawablePlane = ContextCompat.getDrawable(
            this,
            if (bookingDetails.isRoundtrip) R.drawable.ic_roundtrip_gray else R.mipmap.ic_oneway
        )

        // The cancel button appears only for a booking that is not processing, paid, cancelled or
        // on hold, and not opened from history.
        if (
            !bookingDetails.isProcessing
            && !bookingDetails.isPaid
            && !bookingDetails.isCancelled
            && !bookingDetails.isHold
            && !isHistoryDetails
        ) {
            findViewById<Button>(R.id.btnCancelQuickBooking).visibility = View.VISIBLE
        }

        strRouteFrom = bookingDetails.from
        strRouteTo = bookingDetails.to

        findViewById<TextView>(R.id.tvwCityFrom).text = bookingDetails.from
        findViewById<TextView>(R.id.tvwCityTo).text = bookingDetails.to


        val countryFromCity: CountryRoute? = LoadRoutesUtil.getInstance(this@QuickBookingDetailsActivity).allRoutesList.firstOrNull {
            TextUtils.equals(bookingDetails.from, it.code) }

        val countryToCity: CountryRoute? = LoadRoutesUtil.getInstance(this@QuickBookingDetailsActivity).allRoutesList.firstOrNull {
            TextUtils.equals(bookingDetails.to, it.code) }

        // City names: the route list first, then SystemLib.hmCountries; if neither matches, the
        // value drawn from the cache stays.
        if (countryFromCity != null) {

            findViewById<TextView>(R.id.tvwCityFullFrom).text = countryFromCity.address
            strFromCity = countryFromCity.address
        } else {

            val countryRouteFrom = SystemLib.hmCountries[bookingDetails.from]
            if (countryRouteFrom != null) {
                findViewById<TextView>(R.id.tvwCityFullFrom).text = countryRouteFrom.address
                strFromCity = countryRouteFrom.address
            }
        }

        if (countryToCity != null) {
            findViewById<TextView>(R.id.tvwCityFullTo).text = countryToCity.address
            strToCity = countryToCity.address
        } else {
            val countryRouteTo = SystemLib.hmCountries[bookingDetails.to]
            if (countryRouteTo != null) {
                findViewById<TextView>(R.id.tvwCityFullTo).text = countryRouteTo.address
                strToCity = countryRouteTo.address
            }
        }

        val depDate = bookingDetails.getDepDate()


        val imgPlaneDepart = findViewById<ImageView>(R.id.imgPlaneDepart)
        imgPlaneDepart.setImageDrawable(drawablePlane)

        // A card-paid booking preselects its purchase card and ticks the card box through its
        // click listener, so the same guard and exclusivity rules apply.
        if (bookingDetails.isCreditCardPayment) {

            if (cards != null) {
                creditCardSelected = cards
                displayCardDetailsForPayment()
                displayCreditCardDetails()
            }

            if (!isCheckedCreditCardPayment) {
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }

        }

        // An Esal booking ticks Esal the same way, which unticks the card if it was ticked just
        // above.
        if (bookingDetails.isEsalPaymentMethod) {
            if (!isEsalPayment) {
                findViewById<ImageButton>(R.id.cbEsalModify).callOnClick()
            }
        }

        dateFlights = StringBuilder().append("").toString()
        if (bookingDetails.isRoundtrip) {
            val arrDate = bookingDetails.getArrDate()
            dateFlights = StringBuilder().append(depDate).append(" - ").append(arrDate).toString()
        } else {
            dateFlights = StringBuilder().append(depDate).toString()
        }

        findViewById<TextView>(R.id.tvwDateDuration).text = dateFlights


        // Wallet share of a split payment, shown only when its amount parses above zero.
        if ((resObj.data.payment_deduction_details?.wallet?.amount?.toDoubleOrNull() ?: 0.0) > 0) {
            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).text = "  (" + resObj.data.payment_deduction_details.wallet.amountFormatted +
                    " " + strCurrency + ")"
        }

        if (bookingDetails.isSplitPayment) {
            findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE

            if ((resObj.data.payment_deduction_details?.cc?.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                findViewById<TextView>(R.id.tvwCcSplitAmount).text = "  (" + resObj.data.payment_deduction_details.cc.amountFormatted +
                        " " + strCurrency + ")"
            }
        }


        // Each block below shows one method row and hides the others; when several flags are true
        // the later block wins, with the business method last.
        if (bookingDetails.isWalletPaymentMethod) {
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalPaymentMethod).visibility = View.GONE
        }

        if (bookingDetails.isEsalPaymentMethod) {
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalPaymentMethod).visibility = View.VISIBLE

            if (bookingDetails.isSplitPayment) {
                findViewById<RelativeLayout>(R.id.relWalletFirstWithEsal).visibility = View.VISIBLE

                if ((resObj.data.payment_deduction_details?.esal?.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                    findViewById<TextView>(R.id.tvwEsalSplitAmount).text = "  (" + resObj.data.payment_deduction_details.esal.amountFormatted +
                            " " + strCurrency + ")"
                }
            }
        }

        if (bookingDetails.isBusinessPaymentMethod) {

            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.VISIBLE


            // Booking status first, replaced by the corporate approval status when corporate
            // details with a name exist and the booking is not cancelled.
            var frontendStatusForum = bookingDetails.getFrontEndStatus(this)

            findViewById<TextView>(R.id.tvwCorporateStatus).text = frontendStatusForum
            findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(bookingDetails.getFrontEndTextColorStatus(this))

            val corpDetails = resObj.data.corporate_details
            if (corpDetails != null && !TextUtils.isEmpty(corpDetails.commercial_name)) {

                val corporateStatus = corpDetails.getFrontendStatus(this)

                if (!bookingDetails.isCancelled) {
                    findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(corpDetails.getFrontEndTextColorStatus(this))
                    findViewById<TextView>(R.id.tvwCorporateStatus).text = corporateStatus
                }

                val amount = bookingDetails.getCurrency(this) + " " + corpDetails.amount?.toDoubleOrNull()?.toPriceFormat()

                findViewById<TextView>(R.id.tvwCorporateNameCenter).text = getString(R.string.business_only) + " (" + (corpDetails.commercial_name ?: "") + ")"
                findViewById<TextView>(R.id.tvwCorporateName).text =
                    getString(R.string.business_only) + " (" + (corpDetails.commercial_name ?: "") + ")"
                findViewById<TextView>(R.id.tvwCorporateAmount).text = amount

                // The corporate total row appears only for an amount above zero.
                if ((corpDetails.amount?.toDoubleOrNull() ?: 0.0) > 0.0) {
                    findViewById<RelativeLayout>(R.id.relTotalCorporate).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.relTotalCorporate).visibility = View.GONE
                }

                if ((corpDetails.isWaiting || corpDetails.isPending)
                    && !bookingDetails.isProcessing
                    && !bookingDetails.isPaid
                    && !bookingDetails.isCancelled
                    && !bookingDetails.isHold
                    && !isHistoryDetails
                ) {
                    findViewById<Button>(R.id.btnCancelQuickBooking).visibility = View.VISIBLE
                }

                // With a logo URL the logo is loaded by Picasso; without one, the centred name
                // replaces both the logo and the side name.
                if (!TextUtils.isEmpty(corpDetails.logo)) {

                    Picasso.get().load(corpDetails.logo).into(findViewById<ImageView>(R.id.imgCorporatePaymentLogo))
                } else {
                    findViewById<TextView>(R.id.tvwCorporateNameCenter).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.imgCorporatePaymentLogo).visibility = View.GONE
                    findViewById<TextView>(R.id.tvwCorporateName).visibility = View.GONE
                }

            } else {
                if ((bookingDetails.isPending || bookingDetails.isWaiting)
                    && !bookingDetails.isProcessing
                    && !bookingDetails.isPaid
                    && !bookingDetails.isCancelled
                    && !bookingDetails.isHold
                    && !isHistoryDetails
                ) {
                    findViewById<Button>(R.id.btnCancelQuickBooking).visibility = View.VISIBLE
                }
            }

            findViewById<TextView>(R.id.tvwPurposeOfTravel).text = bookingDetails.getPurposeOfTravelName(this)

            if (!TextUtils.isEmpty(bookingDetails.corp_employee_note)) {
                findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwEmployeeNotes).text = bookingDetails.corp_employee_note
            }
        }

        // isError and hasError each show the warning card with error_msg.
        if (bookingDetails.isError) {
            findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.error_msg
        }

        if (bookingDetails.hasError()) {
            findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.error_msg
        }


        // Same window parsing as the cached path, but here null times, not blank ones, default to
        // 00:00 and 23:59.
        val arrayListDepartureTime = resObj.data.bookingPreference.outbound

        if (arrayListDepartureTime != null) {

            val outboundFirst = arrayListDepartureTime[0]
            val outboundLast = arrayListDepartureTime[arrayListDepartureTime.size-1]

            val timeFrom = outboundFirst.time_from ?: "00:00"
            val timeTo = outboundFirst.time_to ?: "23:59"

            // Takes hour and minute from "HH:mm:ss", so "21:15:00" gives "21:15", hour index 21
            // and minute index 15.
            val strTimeFrom =
                StringBuilder().append(timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]).append(':')
                    .append(timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]).toString()
            val strTimeTo =
                StringBuilder().append(timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]).append(':')
                    .append(timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]).toString()


            findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text =
                if (TextUtils.equals(strTimeFrom,"00:00")
                    && TextUtils.equals(strTimeTo,"23:59")) getString(R.string.any_time) else strTimeFrom
            findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text =
                if (TextUtils.equals(strTimeFrom,"00:00")
                    && TextUtils.equals(strTimeTo,"23:59")) getString(R.string.any_time) else strTimeTo

            nHourIndexSelectedFromDeparture = strTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedFromDeparture = strTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
            nHourIndexSelectedToDeparture = strTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedToDeparture = strTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
        }


        val arrayListReturnTime = resObj.data.bookingPreference.inbound

        if (arrayListReturnTime != null) {

            val inboundFirst = arrayListReturnTime[0]
            val inboundLast = arrayListReturnTime[arrayListReturnTime.size-1]

            val timeFrom = inboundFirst.time_from ?: "00:00"
            val timeTo = inboundFirst.time_to ?: "23:59"

            val strTimeFrom =
                StringBuilder().append(timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]).append(':')
                    .append(timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]).toString()
            val strTimeTo =
                StringBuilder().append(timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]).append(':')
                    .append(timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]).toString()


            findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text =
                if (TextUtils.equals(strTimeFrom,"00:00")
                    && TextUtils.equals(strTimeTo,"23:59")) getString(R.string.any_time) else strTimeFrom
            findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text =
                if (TextUtils.equals(strTimeFrom,"00:00")
                    && TextUtils.equals(strTimeTo,"23:59")) getString(R.string.any_time) else strTimeTo

            nHourIndexSelectedFromReturn = strTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedFromReturn = strTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
            nHourIndexSelectedToReturn = strTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedToReturn = strTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
        }


        // "0" means no stops; setMaxStops afterwards writes its own label for whatever value is
        // stored.
        if (bookingDetails.max_stop == "0") {
            nSelectedMaxStops = 0
            findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.no_stops)
        } else {
            nSelectedMaxStops = bookingDetails.max_stop.toInt()
            findViewById<TextView>(R.id.tvwMaxStops).text =
                if (nSelectedMaxStops <= 1) nSelectedMaxStops.toString() + " " + getString(R.string._stop) else nSelectedMaxStops.toString() + " " + getString(
                    R.string._stops
                )
        }
        setMaxStops()

        if (bookingDetails.getMaxDuration() == null) {
            findViewById<TextView>(R.id.tvwMaxTripDuration).text = ""
        } else {
            findViewById<TextView>(R.id.tvwMaxTripDuration).text = bookingDetails.getMaxDuration()
        }

        // Text and value come from maxPrice and maxPriceValue respectively; a "0" text is shown as
        // any price.
        if (bookingDetails.maxPrice != "0") {
            findViewById<EditText>(R.id.txtMaxBudget).setText(bookingDetails.maxPrice.toString())
        } else {
            findViewById<EditText>(R.id.txtMaxBudget).setText(getString(R.string.any_price))
        }

        dMaxPricePerTicket = bookingDetails.maxPriceValue

        hmCabinSelected.clear()

        // Resets all three cabin flags and re-reads them from the comma list.
        var preSeatClasses = bookingDetails.cabin.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()


        isEconomy = false
        isBusinessClass = false
        isFirstClass = false

        if (preSeatClasses.isNotEmpty()) {

            for (strPreSeatClass in preSeatClasses) {
                when (strPreSeatClass.toLowerCase(Locale.ENGLISH)) {
                    "e" -> {
                        isEconomy = true
                        hmCabinSelected["E"] = getString(R.string.economy)
                    }

                    "b" -> {

                        isBusinessClass = true
                        hmCabinSelected["B"] = getString(R.string.business_class)
                    }

                    "f" -> {
                        isFirstClass = true
                        hmCabinSelected["F"] = getString(R.string.first_class)
                    }
                }
            }

            setCabinsSelected()
        }

        // Airline JSON errors are logged and skipped so the rest of the screen still fills.
        try {
            loadPreferredAirlines(jsonObjectDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
            Logging.e(TAG, "showBookingDetails: ", e)
        }

        // Stored before the editable block, whose fee request and edit setup read it with non-null
        // assertions.
        this.waitlistBookingDetails = resObj

        findViewById<LinearLayout>(R.id.activity_quick_booking_details).visibility = View.VISIBLE

        // The price details stay hidden for read-only bookings.
        findViewById<RelativeLayout>(R.id.relMaxPriceDetails).visibility = View.GONE

        // Editable path: wallet, Esal and voucher setup, one fee request, the edit fields, then
        // edit mode, which loads the airlines. The loader is hidden by the fee request's
        // callbacks; the read-only path hides it right away.
        if (bookingDetails.isEditable && !isHistoryDetails) {

            findViewById<RelativeLayout>(R.id.relMaxPriceDetails).visibility = View.VISIBLE

            var edit_pm = bookingDetails.edit_payment_methods

            // edit_payment_methods must be present on an editable booking; the assertion fails
            // otherwise.
            hasUseWalletFirst = edit_pm?.isShowWallet!!

            if (hasUseWalletFirst) {

                findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
                findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE

                // Wallet amount usable for this booking, which also decides the restricted-wallet
                // note.
                var walletPoints = edit_pm?.user_wallet?.getWalletPoints()!!

                setWalletPointsFromGetBookingFee(walletPoints)
            } else {
                findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
                findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE
                isUseWalletFirst = false
            }

            setWalletColorStatus()

            // The Esal option and its divider follow isShowEsal.
            if (bookingDetails.edit_payment_methods.isShowEsal) {
                findViewById<RelativeLayout>(R.id.relEsalPaymentModify).visibility = View.VISIBLE
                findViewById<View>(R.id.lineCreditCardModify).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.relEsalPaymentModify).visibility = View.GONE
                findViewById<View>(R.id.lineCreditCardModify).visibility = View.GONE
            }


            // The listener is detached while the saved voucher is filled in
            if (bookingDetails.voucher_code.isNotEmpty()) {

                findViewById<EditText>(R.id.txtVoucherCode).removeTextChangedListener(onVoucherTextChangedListener)
                findViewById<EditText>(R.id.txtVoucherCode).setText(bookingDetails.voucher_code.toUpperCase(Locale.ENGLISH))
                findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)

                // With a saved voucher the fee request also validates it; otherwise it only
                // fetches the fee.
                getBookingFeeAndGetVoucherDisc(true)
            } else {

                findViewById<EditText>(R.id.txtVoucherCode).removeTextChangedListener(onVoucherTextChangedListener)
                findViewById<EditText>(R.id.txtVoucherCode).setText("")
                findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)

                getBookingFeeAndGetVoucherDisc(false)
            }


            initializeEditMode()

            // Forces the edit branch of setEditModeOrSubmit.
            isEditMode = true
            setEditModeOrSubmit()


        } else {
            hideLoadingView()
        }
    }

    /**
     * Collapses the save button to height 0 over 300 ms. The flag is cleared at once, before the
     * animation ends, so a finish right after does not prompt.
     */
    private fun hideSaveChanges() {
        if (isReadyForSaveChanges) {
            val anim = ValueAnimator.ofInt(btnSaveChangesBooking.measuredHeight, 0)
            anim.addUpdateListener { valueAnimator ->
                val `val` = valueAnimator.animatedValue as Int
                val layoutParams = btnSaveChangesBooking.layoutParams
                layoutParams.height = `val`
                btnSaveChangesBooking.layoutParams = layoutParams
            }
            anim.duration = 300
            anim.start()
            isReadyForSaveChanges = false
        }
    }

    /**
     * Expands the save button to a height of 155 pixels over 300 ms, at most once until it is
     * hidden again, and only after initialization so programmatic changes never show it.
     */
    private fun displaySaveChanges() {
        if (!isReadyForSaveChanges && isFinishInitializing) {
            val anim = ValueAnimator.ofInt(btnSaveChangesBooking.measuredHeight, 155)
            anim.addUpdateListener { valueAnimator ->
                val `val` = valueAnimator.animatedValue as Int
                val layoutParams = btnSaveChangesBooking.layoutParams
                layoutParams.height = `val`
                btnSaveChangesBooking.layoutParams = layoutParams
            }
            anim.duration = 300
            anim.start()
            isReadyForSaveChanges = true
        }
    }

    /**
     * Reads data.bookingDetail.preferred_airline, an object keyed by airline code whose values are
     * arrays. {"SV":[a],"XY":[]} adds SV only and sets "SV,". Without the object, the lists from
     * the cached path are kept; a missing data or bookingDetail object throws JSONException to the
     * caller.
     */
    @Throws(JSONException::class)
    private fun loadPreferredAirlines(jsonObjectDetails: JSONObject) {
        val jsonPreferredAirlines = jsonObjectDetails.getJSONObject("data")
                .getJSONObject("bookingDetail").optJSONObject("preferred_airline")
        if (jsonPreferredAirlines != null) {
            val jsonAirlinesList = jsonPreferredAirlines.names()
            strPreferredAirlines = ""
            airlineArrayList.clear()
            if (jsonAirlinesList != null) {
                for (ctr in 0 until jsonAirlinesList.length()) {
                    val key = jsonAirlinesList.getString(ctr)
                    val values = jsonPreferredAirlines.getJSONArray(key)
                    // Only the first entry under each airline code is used
                    if (values.length() > 0) {
                        val jsonAirline = values.getJSONObject(0)
                        val airline = gson.fromJson(jsonAirline.toString(), Airline::class.java)
                        airlineArrayList.add(airline)
                        strPreferredAirlines += "${key},"
                    }
                }
            }
            // Redrawn even when no airline was added, which then hides the section title.
            displayPreferredAirlines()
        }
    }

    /**
     * Draws one row per preferred airline. In edit mode a tap flips the airline's flag and updates
     * hmAirlineSelected, and rows start ticked for airlines already flagged; outside edit mode
     * rows do not react. An empty list hides the section title. In edit mode loadAirlinesList
     * later replaces these rows in the same container.
     */
    private fun displayPreferredAirlines() {
        if (airlineArrayList.size > 0) {
            tblAirlinesQuickBook.removeAllViews()
            hmAirlineSelected.clear()
            for (ctr in airlineArrayList) {
                if (ctr != null) {
                    if (!TextUtils.equals(ctr.name.toLowerCase(Locale.ENGLISH), "jayrow")) { // Omit Jayrow from booking
                        val ctx = this@QuickBookingDetailsActivity
                        val inflater = LayoutInflater.from(ctx)
                        val rowView = inflater.inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout
                        val txtAirlineName = rowView.findViewById<TextView>(R.id.tvwAirlineName)
                        val imgAirlineLogo = rowView.findViewById<ImageView>(R.id.imgAirlineLogo)
                        val imgChecked = rowView.findViewById<ImageView>(R.id.imgCheckedAirline)
                        @Suppress("UNUSED_VARIABLE")
                        val cbCheckUncheckAirlines = rowView.findViewById<CheckBox>(R.id.cbCheckUncheckAirlines)
                        val relAirlineDetails = rowView.findViewById<RelativeLayout>(R.id.relAirlineDetails)
                        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                            txtAirlineName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                            imgChecked.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }
                        txtAirlineName.text = ctr.name
                        // Arabic airline name when the app language is "ar".
                        if (FlyAkeedApp.instance!!.defaultLang == "ar")
                            txtAirlineName.text = ctr.name_ar
                        // A missing logo falls back to a blank drawable.
                        val resAirlineIcon = SystemLib.getAirlineIcon(ctr.iata, ctx)
                        if (resAirlineIcon != null)
                            imgAirlineLogo.setImageDrawable(resAirlineIcon)
                        else
                            imgAirlineLogo.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.blank))
                        if (isEditMode) {
                            relAirlineDetails.isClickable = true
                            relAirlineDetails.setOnClickListener { _ ->
                                ctr.isSelected = !ctr.isSelected
                                if (ctr.isSelected) {
                                    hmAirlineSelected.put(ctr.iata, ctr)
                                    imgChecked.visibility = View.VISIBLE
                                } else {
                                    hmAirlineSelected.remove(ctr.iata)
                                    imgChecked.visibility = View.GONE
                                }
                            }
                            if (ctr.isSelected) {
                                hmAirlineSelected.put(ctr.iata, ctr)
                                imgChecked.visibility = View.VISIBLE
                            } else {
                                hmAirlineSelected.remove(ctr.iata)
                                imgChecked.visibility = View.GONE
                            }
                        } else {
                            relAirlineDetails.isClickable = false
                        }
                        tblAirlinesQuickBook.addView(rowView)
                    }
                }
            }
        }
        else
            tvwAirlinesQuickBook.visibility = View.GONE
    }

    /**
     * Load passengers from passengers array as a list view
     * */
    private fun loadPassengers(passengersData: ArrayList<Passenger>) {
        // Rebuilds the three tables from scratch. A type other than adult, child or infant still
        // gets a row built, but it is neither added nor counted.
        tblAdults.removeAllViews()
        tblChildren.removeAllViews()
        tblInfants.removeAllViews()
        var nAdults = 0
        var nChildren = 0
        var nInfants = 0
        var strPassengers = ""
        for (ctr in passengersData) {
            val inflater = LayoutInflater.from(this@QuickBookingDetailsActivity)
            val rowView = inflater.inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwName = rowView.findViewById<TextView>(R.id.tvwName)
            val tvwType = rowView.findViewById<TextView>(R.id.tvwType)
            val relPassenger = rowView.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = rowView.findViewById<RelativeLayout>(R.id.relRoundIcon)
            relPassenger.isClickable = false
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                relRoundIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
            }
            // Title-cases the type and swaps it for the localized entry at the same index in
            // passenger_types; an unmatched type stays title-cased.
            var strPassengerType = if (ctr.type != null) ctr.type else ""
            strPassengerType = SystemLib.toTitleCase(strPassengerType)
            for (ctr1 in SystemLib.PASSENGER_TYPES.indices) {
                if (strPassengerType == SystemLib.PASSENGER_TYPES[ctr1]) {
                    strPassengerType = resources.getStringArray(R.array.passenger_types)[ctr1]
                    break
                }
            }
            tvwType.text = strPassengerType
            tvwName.text = ctr.getCompleteName()
            rowView.findViewById<TextView>(R.id.tvwInitials).text = ctr.getInitials()
            when (ctr.type) {
                "adult" -> {
                    nAdults++
                    tblAdults.addView(rowView)
                }
                "child" -> {
                    nChildren++
                    tblChildren.addView(rowView)
                }
                "infant" -> {
                    nInfants++
                    tblInfants.addView(rowView)
                }
            }
        }
        // Summary text: 2 adults and 1 infant give "2 Adults ,1 Infant " with the localized words,
        // each group followed by a comma when a later group is present.
        var strAdults = ""
        if (nAdults > 0) {
            strAdults = "${nAdults} ${if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)} "
            strAdults += if (nChildren > 0 || nInfants > 0) "," else ""
        }
        var strChildren = ""
        if (nChildren > 0) {
            strChildren = "${nChildren} ${if (nChildren > 1) getString(R.string.children) else getString(R.string.child)} "
            strChildren += if (nInfants > 0) "," else ""
        }
        var strInfants = ""
        if (nInfants > 0)
            strInfants = "${nInfants} ${if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)} "
        strPassengers = strAdults + strChildren + strInfants
        tvwPassengerQty.text = strPassengers
        // The count feeds the totals; the profile is then fetched to refresh cards and points.
        nPassengerCount = nAdults + nChildren + nInfants
        getUserProfile()
    }

    /**
     * Cached-data twin of loadPassengers, reading the stored Booking's passengers without the
     * theme tints. It also requests the profile, so opening with a cache requests it twice.
     */
    private fun loadPassengersOffline(bookingDetails: Booking) {
        tblAdults.removeAllViews()
        tblChildren.removeAllViews()
        tblInfants.removeAllViews()
        var nAdults = 0
        var nChildren = 0
        var nInfants = 0
        var strPassengers = ""
        for (ctr in bookingDetails.passengers) {
            val inflater = LayoutInflater.from(this@QuickBookingDetailsActivity)
            val rowView = inflater.inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwName = rowView.findViewById<TextView>(R.id.tvwName)
            val tvwType = rowView.findViewById<TextView>(R.id.tvwType)
            val relPassenger = rowView.findViewById<RelativeLayout>(R.id.relPassenger)
            relPassenger.isClickable = false
            var strPassengerType = if (ctr.type != null) ctr.type else ""
            strPassengerType = SystemLib.toTitleCase(strPassengerType)
            for (ctr1 in SystemLib.PASSENGER_TYPES.indices) {
                if (strPassengerType == SystemLib.PASSENGER_TYPES[ctr1]) {
                    strPassengerType = resources.getStringArray(R.array.passenger_types)[ctr1]
                    break
                }
            }
            tvwType.text = strPassengerType
            tvwName.text = ctr.getCompleteName()
            rowView.findViewById<TextView>(R.id.tvwInitials).text = ctr.getInitials()
            when (ctr.type) {
                "adult" -> {
                    nAdults++
                    tblAdults.addView(rowView)
                }
                "child" -> {
                    nChildren++
                    tblChildren.addView(rowView)
                }
                "infant" -> {
                    nInfants++
                    tblInfants.addView(rowView)
                }
            }
        }
        var strAdults = ""
        if (nAdults > 0) {
            strAdults = "${nAdults} ${if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)} "
            strAdults += if (nChildren > 0 || nInfants > 0) "," else ""
        }
        var strChildren = ""
        if (nChildren > 0) {
            strChildren = "${nChildren} ${if (nChildren > 1) getString(R.string.children) else getString(R.string.child)} "
            strChildren += if (nInfants > 0) "," else ""
        }
        var strInfants = ""
        if (nInfants > 0)
            strInfants = "${nInfants} ${if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)} "
        strPassengers = strAdults + strChildren + strInfants
        tvwPassengerQty.text = strPassengers
        nPassengerCount = nAdults + nChildren + nInfants
        getUserProfile()
    }

    /**
     * Card picker: the chosen card arrives as JSON under CREDIT_CARD. 3-D Secure: IS_SECURED true
     * submits the edit, anything else shows a cannot-verify message. Top-up: reload. Any other
     * code, or a result other than RESULT_OK, goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
            val extras = data?.extras
            if (extras != null) {
                creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)
                displayCardDetailsForPayment()
            }
            // Runs even when no extras came back.
            validateSaveChangesButton()
        }
        else if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {
            @Suppress("UNUSED_VARIABLE")
            val activity = this@QuickBookingDetailsActivity
            val extraBundle = data?.extras
            val success = extraBundle?.getBoolean("IS_SECURED") ?: false
            if (success) {
                submitEditBooking()
            }
            else {
                SystemLib.showSnackBarError(findViewById<View>(R.id.activity_quick_booking_details),
                        getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG)
            }
        }
        else if (resultCode == RESULT_OK && requestCode == REQUEST_TOPUP_WALLET) {
            loadQuickBookingDetails()
        }
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Read-only card row: last four digits and brand icon, or the no-card text in red.
     */
    private fun displayCreditCardDetails() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCardNumber).text = creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColor(ContextCompat.getColor(this, R.color.primary_text))
            findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!))
        } else {
            findViewById<TextView>(R.id.tvwCardNumber).text = getString(R.string.no_credit_card)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        }
    }

    /**
     * Time-window sheet, edit mode only. Next on the From tab stores the From indices and moves to
     * the To tab; Apply on the To tab stores the To indices, reveals the save button and rewrites
     * both screen labels. Any time resets the pair to 00:00–23:59. Cancel only closes, keeping
     * From indices already stored by Next, while the screen labels change only on Apply or Any
     * time.
     */
    private fun displayTimeRangeBottomView(tvwTimeFrom: TextView, tvwTimeTo: TextView, isReturn: Boolean, isFrom: Boolean) {
        if (!isEditMode)
            return
        val dialog = BottomSheetDialog(this)
        val view = this.layoutInflater.inflate(R.layout.bottom_outbound_time_range_layout, null)
        dialog.setContentView(view)

        // Sets the JVM default locale to English when the app language is Arabic; it stays set for
        // later formatting that uses the default locale.
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar")
            Locale.setDefault(Locale("en"))

        nSelectedTimeRange = 0

        val relTimeFrom = view.findViewById<RelativeLayout>(R.id.relTimeFrom)
        val relTimeTo = view.findViewById<RelativeLayout>(R.id.relTimeTo)
        val tvwInboundTimeFrom = view.findViewById<TextView>(R.id.tvwInboundTimeFrom)
        val tvwInboundTimeTo = view.findViewById<TextView>(R.id.tvwInboundTimeTo)
        val tvwDeptTimeRangeLabel = view.findViewById<TextView>(R.id.tvwDeptTimeRangeLabel)
        val npHours = view.findViewById<NumberPicker>(R.id.npHours)
        val npMinutes = view.findViewById<NumberPicker>(R.id.npMinutes)
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npHours.wrapSelectorWheel = true
        npMinutes.wrapSelectorWheel = true
        val btnApplyTimeRange = view.findViewById<Button>(R.id.btnApplyTimeRange)
        val btnAnyTime = view.findViewById<Button>(R.id.btnAnyTime)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        if (isReturn) {
            tvwDeptTimeRangeLabel.text = getString(R.string.return_time_range)
        }


        // Picker values are used directly as indices into HOUR_SELECTION and MINUTES_SELECTION.
        npHours.minValue = 0
        npHours.maxValue = 23
        npHours.setFormatter(TwoDigitFormatter())
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npMinutes.minValue = 0
        npMinutes.maxValue = MINUTES_SELECTION.size - 1
        npMinutes.setFormatter(TwoDigitFormatter())
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Shows the current window in the sheet's own labels.
        setDurationTimeFromAndTo(tvwInboundTimeFrom, tvwInboundTimeTo, isReturn, isFrom)

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnAnyTime.setOnClickListener {
            tvwInboundTimeFrom.text = getString(R.string.any_time)
            tvwInboundTimeTo.text = getString(R.string.any_time)
            if (isReturn) {
                nHourIndexSelectedFromReturn = 0
                nMinuteIndexSelectedFromReturn = 0
                nHourIndexSelectedToReturn = 23
                nMinuteIndexSelectedToReturn = 59
            } else {
                nHourIndexSelectedFromDeparture = 0
                nMinuteIndexSelectedFromDeparture = 0
                nHourIndexSelectedToDeparture = 23
                nMinuteIndexSelectedToDeparture = 59
            }
            setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
            displaySaveChanges()
            dialog.dismiss()
        }

        // From tab: loads the From indices into the pickers and labels the button Next.
        relTimeFrom.setOnClickListener {
            SystemLib.removeSelectionBorder(this, relTimeTo, R.color.white)
            SystemLib.setSelectionBorder(this, relTimeFrom, R.color.white)
            btnApplyTimeRange.text = getString(R.string.next)
            nSelectedTimeRange = 0

            if (isReturn) {
                npHours.value = nHourIndexSelectedFromReturn
                npMinutes.value = nMinuteIndexSelectedFromReturn
            } else {
                npHours.value = nHourIndexSelectedFromDeparture
                npMinutes.value = nMinuteIndexSelectedFromDeparture
            }
        }
        // To tab: loads the To indices into the pickers and labels the button Apply.
        relTimeTo.setOnClickListener {
            SystemLib.removeSelectionBorder(this, relTimeFrom, R.color.white)
            SystemLib.setSelectionBorder(this, relTimeTo, R.color.white)
            btnApplyTimeRange.text = getString(R.string.apply)
            nSelectedTimeRange = 1

            if (isReturn) {
                npHours.value = nHourIndexSelectedToReturn
                npMinutes.value = nMinuteIndexSelectedToReturn
            } else {
                npHours.value = nHourIndexSelectedToDeparture
                npMinutes.value = nMinuteIndexSelectedToDeparture
            }
        }

        // Opens on the tab of the row that was tapped.
        if (isFrom) {
            relTimeFrom.callOnClick()
        } else {
            relTimeTo.callOnClick()
        }

        btnApplyTimeRange.setOnClickListener {
            // Picker values 7 and 5 give "07:05".
            val selHour = HOUR_SELECTION[npHours.value]
            val selMinute = MINUTES_SELECTION[npMinutes.value]

            if (nSelectedTimeRange == 0) {
                // Time Range from
                tvwInboundTimeFrom.text = "$selHour:$selMinute"

                if (isReturn) {
                    nHourIndexSelectedFromReturn = npHours.value
                    nMinuteIndexSelectedFromReturn = npMinutes.value
                } else {
                    nHourIndexSelectedFromDeparture = npHours.value
                    nMinuteIndexSelectedFromDeparture = npMinutes.value
                }

                relTimeTo.callOnClick()
            } else {
                // Time Range to
                tvwInboundTimeTo.text = "$selHour:$selMinute"
                if (isReturn) {
                    nHourIndexSelectedToReturn = npHours.value
                    nMinuteIndexSelectedToReturn = npMinutes.value
                } else {
                    nHourIndexSelectedToDeparture = npHours.value
                    nMinuteIndexSelectedToDeparture = npMinutes.value
                }
                displaySaveChanges()
                dialog.dismiss()

                // submitEditBooking reads these screen labels rather than the indices, so they
                // must be rewritten here.
                setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
            }
        }

        // Opens the sheet fully expanded.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Keeps the sheet expanded when the user drags it
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

        }
        dialog.show()
    }

    /**
     * Editable card row: digits, brand icon, edit button and CVC field; with no card, the add-card
     * placeholder.
     */
    private fun displayCardDetailsForPayment() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCreditCardNumber).text = creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(
                SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!)
            )

            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE

        } else {
            setEmptyCardView()
        }
    }

    /**
     * Hides the edit button and the CVC field when there is no card.
     */
    private fun setEmptyCardView() {
        findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        findViewById<TextView>(R.id.tvwCreditCardNumber).text = getString(R.string.add_new_card)

        findViewById<Button>(R.id.btnEditCreditCard).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.GONE
    }

    /**
     * Cabin sheet, edit mode only. Pending ticks start from the committed flags; each tap updates
     * hmCabinSelected at once, and Set copies the pending ticks into the committed flags and the
     * label. The guards keep at least one cabin ticked: with only Economy ticked, tapping Economy
     * does nothing.
     */
    private fun displayCabinsBottomDialog() {
        if (!isEditMode)
            return

        val dialog = BottomSheetDialog(this)
        val view = this.layoutInflater.inflate(R.layout.bottom_cabins_selection_layout, null)
        dialog.setContentView(view)

        val btnSetCabins = view.findViewById<Button>(R.id.btnSetCabins)
        val relEconomySelect = view.findViewById<RelativeLayout>(R.id.relEconomySelect)
        val relBusinessSelect = view.findViewById<RelativeLayout>(R.id.relBusinessSelect)
        val relFirstSelect = view.findViewById<RelativeLayout>(R.id.relFirstSelect)
        val imgCheckEconomy = view.findViewById<ImageView>(R.id.imgCheckEconomy)
        val imgCheckBusiness = view.findViewById<ImageView>(R.id.imgCheckBusiness)
        val imgCheckFirst = view.findViewById<ImageView>(R.id.imgCheckFirst)

        // Listener
        relEconomySelect.setOnClickListener {
            if (isEconomySelected && (!isBusinessClassSelected && !isFirstClassSelected)) {
                return@setOnClickListener
            }

            isEconomySelected = !isEconomySelected
            if (isEconomySelected) {
                imgCheckEconomy.visibility = View.VISIBLE
                // The labels stored on tap are fixed English text; only the keys are sent, through
                // getCabinSelected.
                hmCabinSelected["E"] = "Economy"
            } else {
                imgCheckEconomy.visibility = View.GONE
                hmCabinSelected.remove("E")
            }
        }
        relBusinessSelect.setOnClickListener {
            if (!isEconomySelected && isBusinessClassSelected && !isFirstClassSelected) {
                return@setOnClickListener
            }

            isBusinessClassSelected = !isBusinessClassSelected
            if (isBusinessClassSelected) {
                imgCheckBusiness.visibility = View.VISIBLE
                hmCabinSelected["B"] = "Business"
            } else {
                imgCheckBusiness.visibility = View.GONE
                hmCabinSelected.remove("B")
            }
        }

        relFirstSelect.setOnClickListener {
            if (!isEconomySelected && !isBusinessClassSelected && isFirstClassSelected) {
                return@setOnClickListener
            }
            isFirstClassSelected = !isFirstClassSelected

            if (isFirstClassSelected) {
                imgCheckFirst.visibility = View.VISIBLE
                hmCabinSelected["F"] = "First Class"
            } else {
                imgCheckFirst.visibility = View.GONE
                hmCabinSelected.remove("F")
            }
        }

        btnSetCabins.setOnClickListener {
            dialog.dismiss()

            isEconomy = isEconomySelected
            isBusinessClass = isBusinessClassSelected
            isFirstClass = isFirstClassSelected

            displaySaveChanges()
            setCabinsSelected()
        }

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Keeps the sheet expanded when the user drags it
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        // Each time the sheet opens, the map, the check marks and the pending flags are reset from
        // the committed flags.
        hmCabinSelected.clear()
        if (isEconomy) {
            imgCheckEconomy.visibility = View.VISIBLE
            hmCabinSelected["E"] = getString(R.string.economy)
        } else {
            imgCheckEconomy.visibility = View.GONE
            hmCabinSelected.remove("E")
        }

        if (isBusinessClass) {
            imgCheckBusiness.visibility = View.VISIBLE
            hmCabinSelected["B"] = getString(R.string.business_class)
        } else {
            imgCheckBusiness.visibility = View.GONE
            hmCabinSelected.remove("B")
        }

        if (isFirstClass) {
            imgCheckFirst.visibility = View.VISIBLE
            hmCabinSelected["F"] = getString(R.string.first_class)
        } else {
            imgCheckFirst.visibility = View.GONE
            hmCabinSelected.remove("F")
        }

        isEconomySelected = isEconomy
        isBusinessClassSelected = isBusinessClass
        isFirstClassSelected = isFirstClass

        dialog.show()
    }

    /**
     * Label from the committed flags, joined with " , ": Business and First give "Business ,
     * First" in the localized names.
     */
    private fun setCabinsSelected() {
        var value = ""

        if (isEconomy) {
            value = "${getString(R.string.economy)}"
        }

        if (isBusinessClass) {
            val nextAttachValue = if (isEconomy) {
                " , ${getString(R.string.business_class)}"
            } else {
                getString(R.string.business_class)
            }
            value += nextAttachValue
        }

        if (isFirstClass) {
            val nextAttachValue = if (!isEconomy && !isBusinessClass) {
                getString(R.string.first_class)
            } else {
                " , ${getString(R.string.first_class)}"
            }

            value += nextAttachValue
        }

        findViewById<TextView>(R.id.tvwCabinSelected).text = value
    }

    /**
     * Stops sheet, edit mode only; each button stores 0 to 3, refreshes the label, reveals the
     * save button and closes.
     */
    private fun displayMaxStopsBottomView() {
        if (!isEditMode)
            return

        val dialog = BottomSheetDialog(this)
        val view = this.layoutInflater.inflate(R.layout.bottom_max_stops_layout, null)
        dialog.setContentView(view)
        val btnNoStops = view.findViewById<Button>(R.id.btnNoStops)
        val btnOneStop = view.findViewById<Button>(R.id.btnOneStop)
        val btnTwoMoreStops = view.findViewById<Button>(R.id.btnTwoMoreStops)
        val btnThreeStops = view.findViewById<Button>(R.id.btnThreeStops)

        btnNoStops.setOnClickListener {
            nSelectedMaxStops = 0

            setMaxStops()
            displaySaveChanges()
            dialog.dismiss()
        }

        btnOneStop.setOnClickListener {
            nSelectedMaxStops = 1

            setMaxStops()
            displaySaveChanges()
            dialog.dismiss()
        }

        btnTwoMoreStops.setOnClickListener {
            nSelectedMaxStops = 2

            setMaxStops()
            displaySaveChanges()
            dialog.dismiss()

        }
        btnThreeStops.setOnClickListener {
            nSelectedMaxStops = 3

            setMaxStops()
            displaySaveChanges()
            dialog.dismiss()

        }

        dialog.show()
    }

    /**
     * Fixed label per value; any value outside 0 to 2 shows the three-stops text.
     */
    private fun setMaxStops() {
        when(nSelectedMaxStops){
            3-> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.three_stops)
            }
            2 -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.two_stops)
            }
            1 -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.one_stop)
            }
            0 -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.no_stops)
            }
            else -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.three_stops)
            }
        }
    }

    /**
     * Duration sheet, edit mode only: hours 1 to 60 and minutes 00 to 59, except that at 60 hours
     * minutes are locked to 0, so the longest duration is 60 h 0 m. Save stores both picker values
     * and rewrites the label.
     */
    private fun displayDurationTimeRangeBottomView() {
        if(!isEditMode) return

        // Create Dialog
        val dialogCreditCardType: BottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_duration_time_layout, null)

        dialogCreditCardType.setContentView(view)


        // Same default-locale switch as the time sheet.
        if(FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            val locale = Locale("en")
            Locale.setDefault(locale)
        }

        // Data
        val numPickerHours = view.findViewById<NumberPicker>(R.id.npHours)
        val numPickerMinutes = view.findViewById<NumberPicker>(R.id.npMinutes)
        val btnSave = view.findViewById<Button>(R.id.btnSetTimeDuration)


        numPickerHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        numPickerMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Setup
        numPickerHours.wrapSelectorWheel = true
        numPickerMinutes.wrapSelectorWheel = true

        numPickerHours.minValue = 1
        numPickerHours.maxValue = 60
        numPickerHours.setFormatter(TwoDigitFormatter())
        numPickerHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        numPickerHours.value = nHourDurationSelected


        // Applies the lock at once when the stored hour is already 60.
        if(nHourDurationSelected == 60) {
            numPickerMinutes.maxValue = 0
            numPickerMinutes.value = 0
        }
        else {
            numPickerMinutes.maxValue = MINUTES_SELECTION.size - 1
            numPickerMinutes.value = nMinDurationSelected
        }

        numPickerMinutes.minValue = 0
        numPickerMinutes.setFormatter(TwoDigitFormatter())
        numPickerMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS


        // Moving the hour to 60 collapses the minute range to 0; moving away restores 00..59.
        numPickerHours.setOnValueChangedListener { picker, oldVal, newVal ->
            if(newVal == 60){
                numPickerMinutes.maxValue = 0
                numPickerMinutes.value = 0
            }
            else{
                numPickerMinutes.maxValue = MINUTES_SELECTION.size - 1
            }
        }

        dialogCreditCardType.setOnShowListener(DialogInterface.OnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        })

        btnSave.setOnClickListener {
            nHourDurationSelected = numPickerHours.value
            nMinDurationSelected = numPickerMinutes.value

            setMaxDuration()
            displaySaveChanges()
            dialogCreditCardType.dismiss()
        }

        dialogCreditCardType.show()
    }

    /**
     * No zero padding: 5 h 7 m shows as "5h 7m", with Arabic unit letters when the app language is
     * not English.
     */
    private fun setMaxDuration() {
        val strDuration = "${nHourDurationSelected}" + "h " + "${nMinDurationSelected}" + "m"
        val strDurationAR = "${nHourDurationSelected}" + "س " + "${nMinDurationSelected}" + "د"

        findViewById<TextView>(R.id.tvwMaxTripDuration).text = if(FlyAkeedApp.getInstance()!!.isEnglish) strDuration else strDurationAR
    }

    private fun setNonMadaCard() {
        if (loggedUser != null) {
            creditCardSelected = null
            val list = loggedUser?.userProfile?.data?.cc_list

            list!!.forEach {
                if(!it.isMadaCard)
                    creditCardSelected = it
            }
        }
    }

    // Methods and Classes
    private fun getCabinSelected(): String {
        // Joins the cabin keys in insertion order, so E then B gives "E,B"; an empty map gives "".
        var strCabinType = ""
        var strComma:String
        if(hmCabinSelected.size > 0) {
            strComma = ","
            for ((key,value) in hmCabinSelected){
                strCabinType += key + strComma
            }
            // Drops the final comma.
            strCabinType = strCabinType.substring(0,strCabinType.length - 1)
        }

        return strCabinType
    }

    /**
     * Opens the card list in update mode; the chosen card returns under REQEUST_CREDIT_CARD.
     */
    private fun goToCreditCardList() {
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("IS_UPDATE_CARD",true)
        intent.putExtra("IS_UNAVAILABLE",true)

        startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }

    /**
     * When card payment is ticked, no card exists and neither the wallet nor Esal covers, the
     * button becomes a prompt that opens the card picker. Otherwise it is reset to the save label,
     * background and listener.
     */
    private fun validateSaveChangesButton() {
        if (creditCardSelected == null
            && !isWalletAmountEnoughForTicketPrice
            && !isEsalPayment
            && isCheckedCreditCardPayment) {
            setAddCcinButtonBook()
        } else {

            findViewById<Button>(R.id.btnSaveChangesBooking).text = getString(R.string.save_changes)
            findViewById<Button>(R.id.btnSaveChangesBooking)
                .background = ContextCompat.getDrawable(this, R.drawable.button_accent_with_corners)
            findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(saveChangesOnClickListener)

        }
    }

    /**
     * callOnClick runs the edit-card listener even while that button is hidden, so the picker
     * still opens.
     */
    private fun setAddCcinButtonBook() {
        findViewById<Button>(R.id.btnSaveChangesBooking).text = getString(R.string.please_add_cc2)
        findViewById<Button>(R.id.btnSaveChangesBooking).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener {
            findViewById<Button>(R.id.btnEditCreditCard).callOnClick()
        }
    }

    private fun getVoucherDiscount() {
        findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        isVoucherValid = false

        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

        val strVoucher = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim()

        if(strVoucher == "") {
            // Hide Progress
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        }
        else {
            val api = FlyAkeedApp.getInstance()!!.api

            api.getVoucherDiscountCall(findViewById<EditText>(R.id.txtVoucherCode).text.toString().toUpperCase(Locale.ENGLISH),
                PreferencesUtil.getInstance(this).sessionId)
                .enqueue(object:Callback<CheckVoucherResponse>{
                    override fun onResponse(
                        call: retrofit2.Call<CheckVoucherResponse>,
                        response: Response<CheckVoucherResponse>
                    ) {
                        checkVoucherResponse = response.body()

                        if(response.isSuccessful) {
                            // Show discount
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvwVoucherDiscount).text = "${checkVoucherResponse?.data?.data?.discount} ${PreferencesUtil.getInstance(this@QuickBookingDetailsActivity).defaultCurrency!!.getCodeTranslated(this@QuickBookingDetailsActivity)}"
                            isVoucherValid = true

                        }
                        else {
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = getString(R.string.invalid_voucher_code)
                        }

                        // Hide Progress
                        findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                    }

                    override fun onFailure(call: retrofit2.Call<CheckVoucherResponse>, t: Throwable) {
                        Logging.e(TAG, "onFailure: ", t)
                        t.printStackTrace()
                        // Hide Progress
                        findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = getString(R.string.invalid_voucher_code)
                    }

                })

        }


    }

    /**
     * Refreshes the profile: marks the card whose id equals default_cc as defaultCreditCard, saves
     * the user, updates the miles and redraws the payment card row. A network failure is only
     * logged.
     */
    private fun getUserProfile() {
        val api = FlyAkeedApp.getInstance()!!.api

        api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object:Callback<UserProfile>{
            override fun onResponse(call: retrofit2.Call<UserProfile>, response: Response<UserProfile>) {
                val userProfile = response.body()
                if(response.isSuccessful && userProfile != null){


                    // Loop through our CC list
                    for(cards in userProfile.data.cc_list){

                        // isDefault?
                        if(userProfile.data.default_cc != null && userProfile.data.default_cc == cards.credit_cardid){
                            userProfile.data.defaultCreditCard = cards
                            break
                        }
                    }


                    // Save user profile
                    loggedUser?.userProfile = userProfile
                    // Needs a logged-in user; the assertion fails if none was loaded.
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)

                    // SET MILES POINTS
                    if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null) {
                        nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt()
                    }
                    // Redraws creditCardSelected as it is; the new default card is not selected
                    // here.
                    displayCardDetailsForPayment()
                }
                else {

                    // Display this information to the user
                    try {
                        val strErrorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                            getString(R.string.unable_to_get_user_profile),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )

                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, Snackbar.LENGTH_LONG)

                    } catch (e: IOException) {
                        e.printStackTrace()

                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)

                    }

                }
            }

            override fun onFailure(call: retrofit2.Call<UserProfile>, t: Throwable) {
                Logging.e(TAG, t.message, t)
            }
        })

    }

    /**
     * Stores and shows the wallet amount usable here. When the user's total wallet differs from
     * it, for example 2,000 in total but 1,500 usable, the restricted note appears.
     */
    private fun setWalletPointsFromGetBookingFee(walletAmount: Double) {
        // Get wallet points
        dWalletPoints = walletAmount

        val formatWalletAmount = "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = formatWalletAmount
        isWalletRestrictedToFlightType = loggedUser?.userProfile?.data?.wallets?.walletPoints!! != dWalletPoints

        if(isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        }
        else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }
    }

    /**
     * Total = price × passengers + fee, with the fee left out when miles are used first and a
     * FIXED voucher subtracted. 500 × 2 + 25 gives 1,025, and a fixed discount of 100 brings it to
     * 925. Other voucher types change only the shown discount. A zero price or a non-positive
     * total shows the any-price text.
     */
    private fun setTotalMaxTripPrice() {
        var nAddedProcessingFee = nBookingFee
        if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
            nAddedProcessingFee = 0.0
        }

        if (dMaxPricePerTicket > 0) {
            dTotalMaxBudget = (dMaxPricePerTicket * nPassengerCount) + nAddedProcessingFee
            if (isVoucherValid && voucherInfo != null) {
                if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                    dTotalMaxBudget = (dMaxPricePerTicket * nPassengerCount) + nAddedProcessingFee - voucherInfo?.discount_info?.discountAmount!!
                }


            }

            if (dTotalMaxBudget > 0) {
                findViewById<TextView>(R.id.tvwTotalPrice).text = "${dTotalMaxBudget.toPriceFormat()} $strCurrency"
            } else {
                findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
            }
        } else {
            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
        }

        // Fee label in miles or currency, decided by the same flag.
        var strBookingFees = nBookingFee.toPriceFormat()
        if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text = "+$strBookingFees ${getString(R.string.miles)} (${getString(R.string.confirmation_fee)})"
        } else {
            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text = "+$strBookingFees $strCurrency (${getString(R.string.confirmation_fee)})"
        }

        setWalletColorStatus()
    }

    /**
     * Accent colour by default; red when the wallet is empty, and red for a GCC or MENA flight
     * when the wallet is below 1500.
     */
    private fun setWalletColorStatus() {
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
        if (dWalletPoints == 0.0) {
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        } else if (bookingFeeResponse != null && (bookingFeeResponse?.data?.isGccFlight()!! || bookingFeeResponse?.data?.isMenaFlight()!!)) {
            if (dWalletPoints < 1500) {
                findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
        }
    }

    /**
     * Requests the fee for the booking's route, dates, cabins, passenger count, airlines and
     * currency, adding the typed voucher when asked. On success it updates the voucher display,
     * nBookingFee, the total and the wallet check. Reads waitlistBookingDetails with assertions.
     */
    private fun getBookingFeeAndGetVoucherDisc(isCheckVoucher: Boolean) {
        val mapBookingFeeDetails = HashMap<String, String?>()
        // R for a round trip, O for one way; only round trips send ret_date.
        mapBookingFeeDetails["flight_type"] = if (isRoundTrip) "R" else "O"
        mapBookingFeeDetails["from"] = waitlistBookingDetails?.data?.bookingDetail?.from!!
        mapBookingFeeDetails["to"] = waitlistBookingDetails?.data?.bookingDetail?.to!!
        mapBookingFeeDetails["dep_date"] = waitlistBookingDetails?.data?.bookingDetail?.date!!
        if (isRoundTrip) {
            mapBookingFeeDetails["ret_date"] = waitlistBookingDetails?.data?.bookingDetail?.ret_date!!
        }
        mapBookingFeeDetails["cabin"] = getCabinSelected()
        mapBookingFeeDetails["pass_count"] = nPassengerCount.toString()
        mapBookingFeeDetails["pref_airlines"] = strPreferredAirlines
        mapBookingFeeDetails["currency"] = strCurrencyParams
        if (isCheckVoucher) {
            mapBookingFeeDetails["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
        }
        mapBookingFeeDetails["booking_interface"] = "mobile_android"

        if (isCheckVoucher) {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            isVoucherValid = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
            // A blank voucher ends the check before any request is sent.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' })) {
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }
        } else if (snackBarLoading != null && (!snackBarLoading!!.isShown || !snackBarLoading!!.isShownOrQueued)) {
            showLoadingView(getString(R.string.finishing_up))
        }

        FlyAkeedApp.getInstance()!!.api.getBookingFeeCall(mapBookingFeeDetails.toMap()).enqueue(object : Callback<BookingFeeResponse> {
            override fun onResponse(call: Call<BookingFeeResponse>, response: Response<BookingFeeResponse>) {
                bookingFeeResponse = response.body()
                if (response.isSuccessful) {
                    if (isCheckVoucher) {
                        findViewById<EditText>(R.id.txtVoucherCode).error = null
                        // A valid voucher is kept for the total and the summary; a FIXED voucher
                        // is shown as a minus amount in the voucher's own currency.
                        if (bookingFeeResponse?.data?.validVoucher()!!) {
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                            isVoucherValid = true
                            voucherInfo = bookingFeeResponse?.data?.voucher_info
                            var strDisplayedVoucherDisc = "${voucherInfo?.discount!!} ${PreferencesUtil.getInstance(this@QuickBookingDetailsActivity).defaultCurrency!!.getCodeTranslated(
                                this@QuickBookingDetailsActivity
                            )}"

                            if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                                strDisplayedVoucherDisc = "- ${voucherInfo?.discount_info?.discountAmount?.let { it.toPriceFormat() }} ${voucherInfo?.voucher_info?.getCurrency(this@QuickBookingDetailsActivity)}"
                            }
                            findViewById<TextView>(R.id.tvwVoucherDiscount).text = strDisplayedVoucherDisc
                        } else {
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = getString(R.string.invalid_voucher_code)
                        }
                    }

                    // Fee from point_deduction when miles are used first, else booking_fees;
                    // values that do not parse become 0.0.
                    nBookingFee = if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                        bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull() ?: 0.0
                    } else {
                        bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull() ?: 0.0
                    }
                    setTotalMaxTripPrice()
                    checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                } else {
                    if (isCheckVoucher) {
                        // A rejected voucher shows data.message from the error body, or the
                        // generic invalid text when that cannot be read.
                        var strErrorMsg = getString(R.string.invalid_voucher_code)
                        try {
                            val strResponse = response.errorBody()?.string()
                            strErrorMsg = JSONObject(strResponse).getJSONObject("data").getString("message")
                            Logging.e(TAG, "onResponse: $strResponse")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = strErrorMsg
                    } else {
                        try {
                            val strErrorMsg = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_get_booking_fee),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMsg, Snackbar.LENGTH_LONG)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                        }
                    }
                }

                // Clears both the page loader and the voucher spinner after any HTTP response.
                hideLoadingView()
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            }

            override fun onFailure(call: Call<BookingFeeResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMsg = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMsg, Snackbar.LENGTH_LONG)
            }
        })
    }

    // Loads the airlines for the booking's route and builds one selectable row per airline.
    private fun loadAirlinesList() {
        // The list stays hidden behind a spinner until the request ends; both are restored in each
        // callback.
        findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.VISIBLE

        FlyAkeedApp.instance!!.api.getAirlines(FlyAkeedApp.instance!!.defaultLang, waitlistBookingDetails?.data?.bookingDetail?.from, waitlistBookingDetails?.data?.bookingDetail?.to).enqueue(object : Callback<AirlineResponse> {
            override fun onResponse(call: Call<AirlineResponse>, response: Response<AirlineResponse>) {
                airlineResponse = response.body()
                if (response.isSuccessful) {
                    findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).removeAllViews()
                    hmAirlineSelected.clear()
                    // Deduplicates by airline name; a repeat is skipped before its row is added.
                    val hmAirlineFiltered = HashMap<String, Airline>()

                    // Row index; only advanced for rows that are actually added
                    var i = 0
                    for (airline in airlineResponse?.data!!) {
                        val layoutInflater = LayoutInflater.from(this@QuickBookingDetailsActivity)
                        val tblAirlineRowLayout = layoutInflater.inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout
                        val tvwAirlineName = tblAirlineRowLayout.findViewById<TextView>(R.id.tvwAirlineName)
                        val imgAirlineLogo = tblAirlineRowLayout.findViewById<ImageView>(R.id.imgAirlineLogo)
                        val imgCheckedAirline = tblAirlineRowLayout.findViewById<ImageView>(R.id.imgCheckedAirline)
                        val relAirlineDetails = tblAirlineRowLayout.findViewById<RelativeLayout>(R.id.relAirlineDetails)

                        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwAirlineName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                            imgCheckedAirline.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }

                        // Lookup key is the IATA code, or the name when the code is blank.
                        val airlineName: String = if (TextUtils.isEmpty(airline.iata))
                            airline.name
                        else
                            airline.iata

                        tvwAirlineName.text = airlineName

                        if (hmAirlineFiltered.containsKey(airline.name))
                            continue

                        hmAirlineFiltered[airline.name] = airline

                        // Display name: the bookable-airlines entry for the upper-cased key, else
                        // airlineDetailsHashMap (the Arabic name falls back to English when
                        // empty), else hmAirlineCodeAndDetails, else the key itself.
                        if (LoadRoutesUtil.getInstance(this@QuickBookingDetailsActivity).hmBookableAirlines.containsKey(airlineName.toUpperCase(Locale.ENGLISH))) {
                            val loadedAirlines = LoadRoutesUtil.getInstance(this@QuickBookingDetailsActivity).hmBookableAirlines[airlineName.toUpperCase(Locale.ENGLISH)]
                            tvwAirlineName.text = loadedAirlines?.name
                        } else
                            if (SystemLib.airlineDetailsHashMap.containsKey(airlineName)) {
                                if (FlyAkeedApp.instance!!.isEnglish())
                                    tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineName]?.en
                                else {
                                    val strArabicName = SystemLib.airlineDetailsHashMap[airlineName]?.ar
                                    tvwAirlineName.text = if (strArabicName == "") SystemLib.airlineDetailsHashMap[airlineName]?.en
                                    else strArabicName
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(airlineName))
                                tvwAirlineName.text = SystemLib.hmAirlineCodeAndDetails[airlineName]

                        val iconAirline = SystemLib.getAirlineIcon(airlineName, this@QuickBookingDetailsActivity)
                        if (iconAirline != null)
                            imgAirlineLogo.setImageDrawable(iconAirline)
                        else
                            imgAirlineLogo.setImageDrawable(ContextCompat.getDrawable(this@QuickBookingDetailsActivity, R.drawable.blank))

                        // Captures this row's index, which equals its position in the container
                        // because skipped duplicates do not advance the counter.
                        val index = i
                        relAirlineDetails.setOnClickListener {
                            // After select-all or clear-all the stored visibility decides: VISIBLE
                            // (0) unticks the row and stores GONE (8); GONE ticks it and stores
                            // VISIBLE. Rows without a stored status toggle the airline's own flag
                            // instead.
                            if (hmSelectionStatus.isNotEmpty() && hmSelectionStatus[index] != null) {
                                when (hmSelectionStatus[index]) {
                                    0 -> {
                                        airline.isSelected = true
                                        hmAirlineSelected.remove(airline.iata)
                                        imgCheckedAirline.visibility = View.GONE
                                        hmSelectionStatus[index] = 8
                                    }
                                    8 -> {
                                        airline.isSelected = false
                                        hmAirlineSelected[airline.iata] = airline
                                        imgCheckedAirline.visibility = View.VISIBLE
                                        hmSelectionStatus[index] = 0
                                    }
                                }
                            } else {
                                airline.isSelected = !airline.isSelected
                                if (airline.isSelected) {
                                    hmAirlineSelected[airline.iata] = airline
                                    imgCheckedAirline.visibility = View.VISIBLE
                                } else {
                                    hmAirlineSelected.remove(airline.iata)
                                    imgCheckedAirline.visibility = View.GONE
                                }
                            }

                            // Has no effect during the first load, because isFinishInitializing is
                            // still false.
                            displaySaveChanges()
                        }

                        // Initial tick follows the airline's own flag.
                        if (airline.isSelected) {
                            hmAirlineSelected[airline.iata] = airline
                            imgCheckedAirline.visibility = View.VISIBLE
                        } else {
                            hmAirlineSelected.remove(airline.iata)
                            imgCheckedAirline.visibility = View.GONE
                        }

                        // Codes already on the booking are clicked once as rows are built, which
                        // ticks them; "any" or an empty map ticks none.
                        if (!TextUtils.equals(strPreferredAirlines.toLowerCase(Locale.ENGLISH), "any") && hmAirlinesToEdit.size > 0 && hmAirlinesToEdit.containsKey(airlineName))
                            relAirlineDetails.performClick()

                        findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).addView(tblAirlineRowLayout)
                        i++
                    }

                    findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setOnClickListener {
                        toggleAirlinesSelection()
                    }
                } else {
                    try {
                        val strErrorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                getString(R.string.unable_to_load_list), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }
                // Initialization ends here, on success or error, so later edits reveal the save
                // button.
                isFinishInitializing = true
                findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.GONE
            }

            override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
                isFinishInitializing = true
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, Snackbar.LENGTH_LONG)

                findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.GONE
                findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Breakdown sheet: a ticket row of passengers × price (2 × 500 = 1,000, or the any-price text
     * at 0), a fee row in miles or currency, and voucher rows built from the voucher check
     * response and from voucherInfo when the voucher is valid.
     */
    private fun displayTotalSummary() {
        // display total summary sheet
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)

        dialog.setContentView(view)

        val tblFees: TableLayout = view.findViewById(R.id.tblFees)
        val tvwTripTotal: TextView = view.findViewById(R.id.tvwTripTotal)
        val tvwTripTotalPrice: TextView = view.findViewById(R.id.tvwTripTotalPrice)
        val viewLine: View = view.findViewById(R.id.vwLine1)
        // The layout's trip-total line is hidden.
        tvwTripTotal.visibility = View.GONE
        tvwTripTotalPrice.visibility = View.GONE
        viewLine.visibility = View.GONE

        val bnActionDone: Button = view.findViewById(R.id.btnDoneSummary)

        bnActionDone.setOnClickListener {
            dialog.dismiss()
        }

        tblFees.removeAllViews()

        // ticket price row
        val rowTicket = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwTicketLabel: TextView = rowTicket.findViewById(R.id.tvwFeeLabel)
        val tvwTicketPrice: TextView = rowTicket.findViewById(R.id.tvwFeeAmount)
        val dTotalTicketPrice = nPassengerCount * dMaxPricePerTicket
        tvwTicketLabel.text = this.getString(R.string.ticket) + " (" + findViewById<TextView>(R.id.tvwPassengerQty).text + ")"
        tvwTicketPrice.text =
            if (dTotalTicketPrice > 0.00) "${dTotalTicketPrice.toPriceFormat()} ${strCurrency}" else this.getString(R.string.any_price)

        // service fee row
        val row = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel: TextView = row.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount: TextView = row.findViewById(R.id.tvwFeeAmount)

        tvwFeeLabel.text = this.getString(R.string.confirmation_fee)

        val defaultServiceFee = "${nBookingFee.toPriceFormat()} ${strCurrency}"


        val servicePrice = "${this.nBookingFee.toPriceFormat()} ${this.getString(R.string.miles)}"

        val isUsePointsFirst = this.bookingFeeResponse?.data?.isUseMilesFirst() == true

        tvwFeeAmount.text = if(isUsePointsFirst)  servicePrice else defaultServiceFee


        // voucher fee row
        val rowVoucher = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabelVoucher: TextView = rowVoucher.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmountVoucher: TextView = rowVoucher.findViewById(R.id.tvwFeeAmount)

        tvwFeeLabelVoucher.text = this.getString(R.string.voucher_discount)
        if (isVoucherValid && this.checkVoucherResponse != null) {
            tvwFeeAmountVoucher.text = "- ${this.checkVoucherResponse?.data?.data?.discount} ${
                PreferencesUtil.getInstance(this).defaultCurrency!!.getCodeTranslated(
                    this
                )
            }"

            tblFees.addView(rowVoucher)
        }


        tblFees.addView(rowTicket)
        tblFees.addView(row)

        if (isVoucherValid && this.voucherInfo != null) {
            var sVoucherDiscount = "${this.voucherInfo?.discount.toString()} ${
                PreferencesUtil.getInstance(this).defaultCurrency!!.getCodeTranslated(
                    this
                )
            }"

            // FIXED discounts are shown as a minus amount in the voucher's currency.
            if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                sVoucherDiscount =
                    "- ${voucherInfo?.discount_info?.discountAmount!!.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this)}"
            }
            tvwFeeAmountVoucher.text = sVoucherDiscount

            tblFees.addView(rowVoucher)
        }




        // Opens the sheet fully expanded.
        dialog.setOnShowListener { d ->
            val dialog1 = d as BottomSheetDialog
            val container = dialog1.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(container)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.show()
    }

    // select or clear all airlines selection
    private fun toggleAirlinesSelection() {
        // The label's current text picks the action: when it reads clear all, everything is
        // cleared and it becomes select all; otherwise all airlines are selected, it becomes clear
        // all and the save button is revealed.
        val tvwAirlinesToggleSelect = findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
        if (tvwAirlinesToggleSelect.getText() == this.getString(R.string.clear_all)) {
            tvwAirlinesToggleSelect.setText(R.string.select_all)
            val list = findViewById<LinearLayout>(R.id.tblAirlinesQuickBook)
            loopAirlinesListViews(list, "CLEAR", 0)
        } else {
            tvwAirlinesToggleSelect.setText(R.string.clear_all)
            val list = findViewById<LinearLayout>(R.id.tblAirlinesQuickBook)
            loopAirlinesListViews(list, "SELECT_ALL", 0)
            displaySaveChanges()
        }
    }

    // clear or select all airlines and update their check marks
    private fun loopAirlinesListViews(tblAirlinesQuickBook: ViewGroup, mode: String, loopCount: Int) {
        // iPos is the row index. CLEAR empties hmAirlineSelected; any other mode marks every
        // airline in the response as selected, including names skipped as duplicates.
        var iPos = loopCount

        if (mode == "CLEAR") {
            hmAirlineSelected.clear()

        } else {
            for (a in airlineResponse?.data!!) {
                a.isSelected = true
                hmAirlineSelected[a.iata] = a
            }
        }

        // loop all view within sub layout
        for (pos in 0 until tblAirlinesQuickBook.childCount) {

            // Loop View 1: IMG, CHECKBOX, TEXT
            val v1: View = tblAirlinesQuickBook.getChildAt(pos)
            // Direct check-mark images get the mode's visibility, recorded under iPos. Each nested
            // group is searched with the current index and the index then advances, so at the top
            // level the n-th row uses index n, matching the index its click listener captured.
            if (v1 is ImageView || v1 is CheckBox || v1 is TextView) {
                if (v1 is ImageView) {
                    if (v1.getId() == R.id.imgCheckedAirline) {
                        if (mode == "CLEAR") {
                            hmSelectionStatus[iPos] = View.GONE
                            v1.setVisibility(View.GONE)
                        } else {
                            v1.setVisibility(View.VISIBLE)
                            hmSelectionStatus[iPos] = View.VISIBLE
                        }
                    }
                }
            } else if (v1 is ViewGroup) {
                loopAirlinesListViews(v1, mode, iPos)
                iPos++
            }


        }

        Logging.e("AIRLINES", "" + hmSelectionStatus.size)
    }

    /**
     * Builds "00".."59"; the resulting array has 60 entries, so a minute picker value is also its
     * index.
     */
    private fun loadMinutes() {
        val list = ArrayList<String>()

        for (i in 0..59) {
            if (i < 10) {
                list.add("0$i")
            } else {
                list.add("" + i)
            }
        }

        @Suppress("UNCHECKED_CAST")
        MINUTES_SELECTION = arrayOfNulls<String>(list.size) as Array<String>

        MINUTES_SELECTION = list.toTypedArray()

    }

    /**
     * Validates in order: at least one airline; a card when card payment is ticked; some method
     * chosen; a typed voucher must be valid. Esal, a covering wallet, or wallet-first without the
     * card submit at once. Otherwise the CVC must pass, then a verified or mada card submits and
     * any other card goes to the verification prompt.
     */
    private fun startEditBooking() {

        if (hmAirlineSelected.size == 0 ) {
            SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.no_airlines_selected), Snackbar.LENGTH_LONG)
            return
        }

        if (creditCardSelected == null && isCheckedCreditCardPayment) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_quick_booking_details),
                getString(R.string.please_add_cc),
                Snackbar.LENGTH_LONG
            )
            focusOnView(findViewById(R.id.cardPaymentMethod))
            return
        }

        // Any one of card, wallet-first or Esal passes this check.
        if(isCheckedCreditCardPayment || isUseWalletFirst || isEsalPayment ){

        }else{
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_quick_booking_details),
                getString(R.string.please_select_mode_of_payment),
                Snackbar.LENGTH_LONG
            )
            focusOnView(findViewById(R.id.cardPaymentMethod))
            return
        }

        if (isVoucherValid == false) {
            if (findViewById<EditText>(R.id.txtVoucherCode).text.toString().length > 0) {
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_quick_booking_details),
                    getString(R.string.invalid_voucher_code),
                    Snackbar.LENGTH_LONG
                )

                focusOnView(findViewById(R.id.cardVoucher))

                return
            }

        }

        if(isEsalPayment || isWalletAmountEnoughForTicketPrice || ( isUseWalletFirst && !isCheckedCreditCardPayment)) {
            submitEditBooking()
        }else{
            // The trimmed CVC is kept in the field so the verification prompt can reuse it.
            cvc = findViewById<EditText>(R.id.txtCvc).getText().toString().trim { it <= ' ' }

            if (checkCvvIfValid(cvc)) {
                if ((creditCardSelected != null && creditCardSelected!!.isVerified()) || (creditCardSelected != null && creditCardSelected!!.isMadaCard)) {
                    submitEditBooking()
                } else {
                    displayDeductToVerify()
                }

            }
        }

    }

    /**
     * Only presence and length are tested: "" gives the invalid message, "12" the must-be-3
     * message, "123" or "1234" pass. On failure the field error, a snackbar and a scroll to the
     * payment card follow.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var bValid = false
        var strMessage = this.getString(R.string.invalid_cvc)
        val tlCvc = findViewById<TextInputLayout>(R.id.tlCvc)

        // INIT ERROR
        tlCvc.setErrorEnabled(false)
        tlCvc.setError(null)

        if (TextUtils.isEmpty(cvc) == false) {
            if (cvc.length < 3) {
                strMessage = this.getString(R.string.cvv_must_be_3)
            } else {
                bValid = true
            }
        }

        if (bValid == false) {
            tlCvc.setErrorEnabled(true)
            tlCvc.setError(strMessage)
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_quick_booking_details),
                strMessage,
                Snackbar.LENGTH_SHORT
            )

            focusOnView(findViewById(R.id.cardPaymentMethod))
        }

        return bValid
    }

    /**
     * Non-cancelable prompt; the positive button verifies the card with the stored CVC, the
     * negative one just closes.
     */
    private fun displayDeductToVerify() {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_verifycard_without_cvc_layout, null)

        val btnNegative: Button = view.findViewById(R.id.btnNegative)
        val btnSave: Button = view.findViewById(R.id.btnPositive)

        val dialogBuilder = AlertDialog.Builder(this)

        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(false)

        val dialog = dialogBuilder.show()

        btnSave.setOnClickListener {
            dialog.dismiss()
            if (cvc != "") {
                cardVerify(cvc)
            }
        }

        btnNegative.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Verifies the card with the CVC. A waiting 3-D Secure response opens the secure page and
     * returns, its outcome arriving in onActivityResult. Success submits the edit; a payment error
     * shows a message; any other data only hides the loader.
     */
    private fun cardVerify(cvc: String) {
        showLoadingView(getString(R.string.verifying_credit_card))
        val apiService: FlyAkeedApi? = FlyAkeedApp.getInstance()?.api
        val call = apiService?.verifyCreditCard2(creditCardSelected?.credit_cardid,cvc)
        call?.enqueue(object :Callback<VerifyCreditCardResponse>{
            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage: String = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), errorMessage, Snackbar.LENGTH_LONG)
            }

            override fun onResponse(
                call: Call<VerifyCreditCardResponse>,
                response: Response<VerifyCreditCardResponse>
            ) {
                val verifyCreditCardResponse: VerifyCreditCardResponse? = response.body()
                if (response.isSuccessful && verifyCreditCardResponse != null){
                    if (verifyCreditCardResponse.data?.is_3d == 1
                            && verifyCreditCardResponse.data?.isWaiting == true){
                        val _3dSecureIntent = Intent(this@QuickBookingDetailsActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        _3dSecureIntent.putExtra(_3D_SECURE, verifyCreditCardResponse.data?._3ds_url)
                        _3dSecureIntent.putExtra(_3D_SECURE_PAYMENT_ID, verifyCreditCardResponse.data?.payment_id)
                        startActivityForResult(_3dSecureIntent, REQUEST_3D_SECURE_1_SAR)
                        hideLoadingView()
                        return
                    }
                    if (verifyCreditCardResponse.data?.isSuccess == true) {
                        submitEditBooking()
                    }else if (verifyCreditCardResponse.data?.isPaymentError == true){
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG)
                    }
                }else {
                    try {
                        val errorMessage: String = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            getString(R.string.unable_to_verify),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                            errorMessage,
                            Snackbar.LENGTH_LONG
                        )

                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                            getString(R.string.unstable_conn),
                            Snackbar.LENGTH_LONG
                        )
                    }
                }

                hideLoadingView()
            }
        })
    }

    /**
     * Builds the edit request from the screen labels and shared state, then posts it to
     * updateBooking.
     */
    private fun submitEditBooking(){
        showLoadingView(getString(R.string.submitting_booking_request))

        // 30 h 30 m gives (108,000 + 1,800) × 1000 = 109,800,000 ms.
        val maxDurationMilli = ((nHourDurationSelected * 60 * 60) + (nMinDurationSelected * 60)).toLong() * 1000

        // Time labels are read back; the any-time text maps to 00:00 and 23:59.
        val departureTimeRangeFrom = if (TextUtils.equals(getString(R.string.any_time), findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text)) "00:00" else findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text
        val departureTimeRangeTo = if (TextUtils.equals(getString(R.string.any_time), findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text)) {"23:59"}else {findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text}

        // "08:30" becomes "08:30:00"; 23:59 becomes "23:59:59" so the window ends on the day's
        // last second.
        val timeFrom = "${departureTimeRangeFrom}:00"
        val timeTo = if (departureTimeRangeTo == "23:59") "$departureTimeRangeTo:59" else "$departureTimeRangeTo:00"

        val fromArray = timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val fromTimeOnly = fromArray[0].toInt()

        val toArray = timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val toTimeOnly =toArray[0].toInt()

        // Compares hours only: 08:00–20:00 gives "0", while 22:00–02:00 and the same-hour
        // 08:00–08:45 give "1".
        val toNextDay: String = if (fromTimeOnly < toTimeOnly) "0" else "1"



        val postParams    = HashMap<String, String>()

        postParams["bookingid"] = waitlistBookingDetails?.data?.bookingDetail?.bookingid!!
        postParams["time_from"] = timeFrom
        postParams["time_to"] = timeTo
        postParams["is_time_to_next_day"] = toNextDay
        postParams["max_price"] =  getMaxBudgetAmount().toString()
        postParams["cabin"] = getCabinSelected()
        // Selected codes with a trailing comma, or "Any" when none are ticked.
        postParams["preferred_airline"] =  airlineSelected

        val isRoundTrip = waitlistBookingDetails?.data?.bookingDetail?.isRoundtrip!!
        if (isRoundTrip)
        {
            // The return window uses the same conversion and next-day rule.
            val returnTimeRangeFrom = if (TextUtils.equals(getString(R.string.any_time), findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text)) "00:00" else findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text
            val returnTimeRangeTo = if (TextUtils.equals(getString(R.string.any_time), findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text)) "23:59" else findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text

            val returnTimeFrom = "${returnTimeRangeFrom}:00"
            val returnTimeTo = if (returnTimeRangeTo == "23:59") "$returnTimeRangeTo:59" else "$returnTimeRangeTo:00"

            val returnFromArray = returnTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val returnFromTimeOnly = returnFromArray[0].toInt()

            val returnToArray = returnTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val returnToTimeOnly =returnToArray[0].toInt()

            val returnToNextDay: String = if (returnFromTimeOnly < returnToTimeOnly) "0" else "1"
            postParams["ret_time_from"] = returnTimeFrom
            postParams["ret_time_to"] = returnTimeTo
            postParams["ret_is_time_to_next_day"] = returnToNextDay
        }

        postParams["booking_interface"] = "mobile_android"
        postParams["max_stop"] = nSelectedMaxStops.toString()
        postParams["max_duration"] = maxDurationMilli.toString()

        // purchase_card is sent only when card payment is ticked; startEditBooking has already
        // ensured a card exists then.
        if (isCheckedCreditCardPayment){
            postParams["purchase_card"] = creditCardSelected?.credit_cardid!!
        }

        // Gateway: esal or cc by default. With wallet-first it becomes "wallet" when the wallet
        // covers or no other method is ticked, otherwise "cc,wallet" or "esal,wallet".
        var paymentGatway = if (isEsalPayment) "esal" else "cc"
        if (isUseWalletFirst){
            paymentGatway = if (isWalletAmountEnoughForTicketPrice){
                "wallet"
            }else {
                if (!isCheckedCreditCardPayment && !isEsalPayment) {
                    "wallet"
                }else {
                    "$paymentGatway,wallet"
                }
            }
        }
        postParams["payment_gateway"] = paymentGatway


        if (isVoucherValid) {
            // trims characters up to and including the space from both ends of the voucher code
            val voucherText: String = findViewById<EditText>(R.id.txtVoucherCode).text.toString()
            var startIndex = 0
            var endIndex = voucherText.length - 1
            var startFound = false

            // The start moves forward past low characters first, then the end moves back; "  AB1 "
            // yields "AB1" and an all-blank text yields "".
            while (startIndex <= endIndex) {
                val ch = voucherText[if (!startFound) startIndex else endIndex]

                if (!startFound) {
                    if (ch.toInt() <= 32) startIndex++ else {
                        startFound = true
                    }
                } else {
                    if (ch.toInt() <= 32) endIndex-- else
                        break

                }
            }
            val voucherCode: String = voucherText.subSequence(startIndex, endIndex + 1).toString()
            postParams["voucher_code"] = voucherCode
        }else postParams["voucher_code"] = ""



        FlyAkeedApp.getInstance()!!.api.updateBooking(postParams.toMutableMap())
            .enqueue(object : Callback<EditBookingResponse> {
                override fun onResponse(
                    call: Call<EditBookingResponse>,
                    response: Response<EditBookingResponse>
                ) {
                    val editBookingResponse = response.body()
                    if (response.isSuccessful && editBookingResponse != null){
                        // Success: save button hidden, top-up flag read, initialization flag, CVC
                        // and select-all state reset, and the fee message built in miles or SAR.
                        hideSaveChanges()

                        if (editBookingResponse.data?.payment_methods != null) {
                            isTopUp = editBookingResponse.data?.payment_methods?.user_wallet?.isTopUp() == true
                        }

                        isFinishInitializing = false
                        findViewById<EditText>(R.id.txtCvc).setText(null)
                        hmSelectionStatus.clear()

                        val paymentType = if (bookingFeeResponse?.data != null && bookingFeeResponse?.data?.isUseMilesFirst()!!) {getString(
                            R.string.miles
                        )
                        }else {getString(R.string.sar)}

                        val sTotalFeeCost = nBookingFee.toPriceFormat() + " " + paymentType
                        val successMessage = if (bookingFeeResponse?.data != null && bookingFeeResponse?.data?.isUseMilesFirst()!!) {getString(R.string.confirmation_fee_succes_msg_miles, sTotalFeeCost)
                        }else {
                            getString(R.string.confirmation_fee_succes_msg_wallet, sTotalFeeCost)
                        }

                        displaySuccessEditBooking(getString(R.string.booking_submitted), successMessage)
                    }else {
                        // Error bodies carry error_message, shown with the not-deducted note; an
                        // unreadable body gives a generic text.
                        val errorMessage = try {
                            val errorBody = response.errorBody()?.string()
                            val message = JSONObject(errorBody).getString("error_message") + ". " + getString(R.string.you_werent_deducted)
                            Logging.e(TAG, "onResponse: $errorBody")
                            message
                        }catch (e: Exception){
                            e.printStackTrace()
                            getString(R.string.something_went_wrong_sorry)
                        }
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), errorMessage, Snackbar.LENGTH_SHORT)
                    }
                    hideLoadingView()
                }

                override fun onFailure(call: Call<EditBookingResponse>, t: Throwable) {
                    hideLoadingView()
                    val errorMessage: String = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    // A failure shows the failed-booking dialog unless the activity is finishing,
                    // in which case a snackbar is used.
                    if (!isFinishing) {
                        SystemLib.displayFailedBooking(this@QuickBookingDetailsActivity, errorMessage, getString(R.string.close), View.OnClickListener { }, this@QuickBookingDetailsActivity.isRoundTrip, true)
                    }else SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), errorMessage, Snackbar.LENGTH_LONG)
                }
            })
    }

    /**
     * Success dialog with route, cities and dates. With wallet-first it may offer a top-up: when
     * the budget exceeds the wallet and top-up is allowed, or with any price, a positive wallet
     * and top-up allowed; the button then reads top up. Otherwise the button and the later row
     * reload the booking.
     */
    private fun displaySuccessEditBooking(title: String?, message: String?) {
        val alertDialogBuilder: AlertDialog.Builder
        val alertDialog: AlertDialog
        val alertDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_success_booking_layout, null)
        val tvwRouteFrom = alertDialogView.findViewById<TextView>(R.id.tvwRouteFrom)
        val tvwRouteTo = alertDialogView.findViewById<TextView>(R.id.tvwRouteTo)
        val tvwFromCity = alertDialogView.findViewById<TextView>(R.id.tvwFromCity)
        val tvwToCity = alertDialogView.findViewById<TextView>(R.id.tvwToCity)
        val tvwFlightBooked = alertDialogView.findViewById<TextView>(R.id.tvwFlightBooked)
        val tvwPaymentSuccess = alertDialogView.findViewById<TextView>(R.id.tvwPaymentSuccess)
        val imvRoundTrip = alertDialogView.findViewById<ImageView>(R.id.imvRoundTrip)
        val btnSeeDetails = alertDialogView.findViewById<Button>(R.id.btnSeeDetails)
        val relNoTopupMississReward = alertDialogView.findViewById<RelativeLayout>(R.id.relTopupLater)
        val tvwTopupWalletMessage = alertDialogView.findViewById<TextView>(R.id.tvwWalletTopUpMessage)
        val tvwDateFlights = alertDialogView.findViewById<TextView>(R.id.tvwDateFlight)
        btnSeeDetails.text = getString(R.string.close)
        tvwPaymentSuccess.text = title
        tvwFlightBooked.text = message
        tvwDateFlights.text = dateFlights
        if (isUseWalletFirst) {
            if (dTotalMaxBudget != 0.0) {
                if (dTotalMaxBudget > dWalletPoints && isTopUp) {
                    relNoTopupMississReward.visibility = View.VISIBLE
                    tvwTopupWalletMessage.visibility = View.VISIBLE
                    tvwTopupWalletMessage.text = getString(R.string.budget_is_higer_topup_msg)
                    btnSeeDetails.text = getString(R.string.topup_wallet)
                    tvwDateFlights.visibility = View.GONE
                }
            } else if (isTopUp && dWalletPoints > 0) {
                // Show top up
                relNoTopupMississReward.visibility = View.VISIBLE
                tvwTopupWalletMessage.visibility = View.VISIBLE
                tvwTopupWalletMessage.text = getString(R.string.we_recommend_topup_wallet)
                btnSeeDetails.text = getString(R.string.topup_wallet)
                tvwDateFlights.visibility = View.GONE
            }
        }
        tvwRouteFrom.text = strRouteFrom
        tvwRouteTo.text = strRouteTo
        tvwFromCity.text = strFromCity
        tvwToCity.text = strToCity
        if (isRoundTrip) {
            imvRoundTrip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }

        alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(alertDialogView)
        alertDialogBuilder.setCancelable(false)
        alertDialog = alertDialogBuilder.show()
        btnSeeDetails.setOnClickListener { v: View? ->

            // Dismiss Dialog
            alertDialog.dismiss()
            // Reload booking details
            loadQuickBookingDetails()
        }
        relNoTopupMississReward.setOnClickListener { v: View? ->

            // Dismiss Dialog
            alertDialog.dismiss()
            // Reload booking details
            loadQuickBookingDetails()
        }
        // Replaces the reload action with the top-up action in the same two cases.
        if (isUseWalletFirst) {
            if (dTotalMaxBudget != 0.0) {
                if (dTotalMaxBudget > dWalletPoints && isTopUp) {
                    btnSeeDetails.setOnClickListener { v: View? ->

                        // Dismiss Dialog
                        alertDialog.dismiss()
                        // Top Up wallet
                        goToTopUpWallet()
                    }
                }
            } else if (isTopUp && dWalletPoints > 0) {
                btnSeeDetails.setOnClickListener { v: View? ->

                    // Dismiss Dialog
                    alertDialog.dismiss()
                    // Top Up wallet
                    goToTopUpWallet()
                }
            }
        }
    }

    /**
     * Opens the wallet transfer in top-up-first mode; returning with RESULT_OK reloads the
     * booking.
     */
    private fun goToTopUpWallet() {
        val intent = Intent(this@QuickBookingDetailsActivity, TransferToWalletActivity::class.java)
        intent.putExtra("IS_TOP_UP_FIRST", true)
        startActivityForResult(intent, REQUEST_TOPUP_WALLET)
    }

    /**
     * Writes a window to the given labels from the indices; 00:00 to 23:59 is shown as the
     * any-time text in both.
     */
    private fun setDurationTimeFromAndTo(tvwTimeRangeFrom: TextView, tvwTimeRangeTo: TextView, isReturn: Boolean, isFrom: Boolean) {
        if (!isReturn) {
            tvwTimeRangeFrom.text = HOUR_SELECTION[nHourIndexSelectedFromDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromDeparture]
            tvwTimeRangeTo.text = HOUR_SELECTION[nHourIndexSelectedToDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToDeparture]

            // Set as any time if it is full up
            if (nHourIndexSelectedFromDeparture == 0 && nHourIndexSelectedToDeparture == 23) {
                if (nMinuteIndexSelectedFromDeparture == 0 && nMinuteIndexSelectedToDeparture == 59) {
                    // Set as any time
                    tvwTimeRangeFrom.text = getString(R.string.any_time)
                    tvwTimeRangeTo.text = getString(R.string.any_time)
                }
            }
        } else {
            tvwTimeRangeFrom.text = HOUR_SELECTION[nHourIndexSelectedFromReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromReturn]
            tvwTimeRangeTo.text = HOUR_SELECTION[nHourIndexSelectedToReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToReturn]

            // Set as any time if it is full up
            if (nHourIndexSelectedFromReturn == 0 && nHourIndexSelectedToReturn == 23) {
                if (nMinuteIndexSelectedFromReturn == 0 && nMinuteIndexSelectedToReturn == 59) {
                    // Set as any time
                    tvwTimeRangeFrom.text = getString(R.string.any_time)
                    tvwTimeRangeTo.text = getString(R.string.any_time)
                }
            }
        }
    }

    /**
     * Selected codes joined with a trailing comma, for example "SV,XY,", or "Any" when nothing is
     * ticked.
     */
    private val airlineSelected:  String
        get() {
            if (hmAirlineSelected.size > 0) {
                var airlines = ""
                for ((sCode) in hmAirlineSelected) {
                    airlines += "$sCode,"
                }
                return airlines
            }
            return "Any"
        }

    /**
     * Posted so the scroll happens after layout; scrolls to the view's bottom edge within its
     * parent.
     */
    private fun focusOnView(v: View) {
        findViewById<ScrollView>(R.id.svwQuickBookingDetails).post { findViewById<ScrollView>(R.id.svwQuickBookingDetails).smoothScrollTo(0, v.bottom) }
    }

    /**
     * Keeps the returned handle so hideLoadingView can remove this loader.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage,
                findViewById(R.id.activity_quick_booking_details), this,
                findViewById<View>(R.id.activity_quick_booking_details) as ViewGroup)
    }

    /**
     * Hides whichever loader snackBarLoading points to at the time.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading,  // TSnackBar loading view
                findViewById<View>(R.id.activity_quick_booking_details) as ViewGroup)
    }

    // Applies the app's colour theme to the screen's views when it is not the default theme.
    private fun setAppTheme() {
        // The default theme keeps the layout's colours. Other themes recolour the toolbar, status
        // bar and backgrounds from the primary, fourth and fifth colours, text from the eighth and
        // thirteenth, and icons from the secondary colour.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.instance!!.primaryColorRes
                    )
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            findViewById<LinearLayout>(R.id.activity_quick_booking_details).setBackgroundResource(
                FlyAkeedApp.instance!!.fourthColor
            )

            // Each card background is followed by its labels and icons; the payment checkboxes are
            // re-tinted later by their own listeners.
            findViewById<RelativeLayout>(R.id.relCardBooking).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwCityFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityFullFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityFullTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<View>(R.id.viewCircleLeft).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<View>(R.id.viewCircleRight).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<TextView>(R.id.tvwDateDuration).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardPreferences).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)

            findViewById<ImageView>(R.id.imgPrefIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPreferencesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepTimeRangeLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgDepartureTimeFrom).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgDepartureTimeTo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwReturnTimeRangeLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgReturnTimeFrom).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgReturnTimeTo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwReturnTimeRangeTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMaxStopsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgStops).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwMaxStops).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMaxTripDurationLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgDurations).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwMaxTripDuration).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMaxBudgetLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgMaxBudget).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<EditText>(R.id.txtMaxBudget).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<EditText>(R.id.txtMaxBudget).setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwCabinLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgCabins).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCabinSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAirlinesQuickBook).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardDepartureWaitlist).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)

            findViewById<ImageView>(R.id.imgPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepartureDateWaitlist).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardReturnWaitlist).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgReturnPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwReturnFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwReturnDateWaitlist).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardAllPassengers).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)

            findViewById<ImageView>(R.id.imgPassengers).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPassengerLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPassengerQty).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardVoucher).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgCoupon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCouponCodeLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextInputLayout>(R.id.tlVoucherCode).setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.thirtheenthColor
                    )
                )
            )
            findViewById<EditText>(R.id.txtVoucherCode).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwVoucherDiscount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCcSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithCc).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletFirstUsageWithCc).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwEsalSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwEsalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgWalletIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCorporateMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateName).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravelLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApprovalStatusLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<RelativeLayout>(R.id.relCardPaymentMethodModify).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPaymentModify).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPaymentMethodLabelModify).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwUseWalletFirstLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // The wallet amount starts in the secondary colour; setWalletColorStatus overrides it
            // once the wallet is known.
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCreditCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCreditCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<Button>(R.id.btnEditCreditCard).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCvcLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<EditText>(R.id.txtCvc).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlCvc).setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.thirtheenthColor
                    )
                )
            )
            findViewById<ImageView>(R.id.imgCvvInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwEsalPaymentModifyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDiscountPercEsal).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<RelativeLayout>(R.id.relMaxPriceDetails).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwTripTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwTripTaxesLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwTotalPrice).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)


        }
    }
}
