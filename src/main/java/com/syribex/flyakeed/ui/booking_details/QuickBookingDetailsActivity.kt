package com.syribex.flyakeed.ui.booking_details

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.Airline
import com.syribex.flyakeed.ApiModels.AirlineResponse
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.QuickBookingDetails
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.utils.PreferencesUtil
import org.json.JSONObject

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private val TAG = "QuickBookingDetails"

    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"
    /**
     * The index equals the hour, from 0 to 23.
     */
    private val HOUR_SELECTION = arrayOf(
    "00","01","02","03","04","05","06","07","08","09", "10",
    "11","12","13","14", "15","16","17","18","19","20","21",
    "22", "23")

    /**
     * lateinit, so reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var MINUTES_SELECTION: Array<String>
    private val REQUEST_TOPUP_WALLET = 333
    private val REQEUST_CREDIT_CARD = 111

    private val gson = Gson()
    private val REQUEST_3D_SECURE_1_SAR = 8789

    private var airlineArrayList = ArrayList<Airline>()
    private var airlineResponse: AirlineResponse?=null
    private var bookingFeeResponse: BookingFeeResponse?=null
    private var checkVoucherResponse: CheckVoucherResponse?=null
    private var loggedUser: LoginOtpResponse.User? = null
    private var hmSelectionStatus = LinkedHashMap<Int, Int>()
    private var hmAirlinesToEdit = LinkedHashMap<String, String>()
    private var hmAirlineSelected = LinkedHashMap<String, Airline>()
    private var hmCabinSelected = LinkedHashMap<String, String>()
    private var realmLib: RealmLib? = null

    var snackBarLoading: TSnackbar?=null

    private var purposeSelected: UserProfile.PurposeType?=null
    private var corporateSelected: UserProfile.CorpAccount?=null
    private var creditCardSelected: CreditCards?=null
    private var isFinishInitializing = false
    private var isEditMode = false

    private var bookingID = ""
    private var strPreferredAirlines = ""
    var nPassengerCount = 0
    var nMilesPoints = 0
    private var dMaxPricePerTicket = 0.0
    private var dTotalMaxBudget = 0.0
    private var dWalletPoints = 0.0
    private var nSelectedMaxStops = 0
    private var nSelectedTimeRange = 0

    private var nHourIndexSelectedFromDeparture = 0
    private var nMinuteIndexSelectedFromDeparture = 0
    private var nHourIndexSelectedFromReturn = 0
    private var nMinuteIndexSelectedFromReturn = 0
    private var nHourIndexSelectedToDeparture = 0
    private var nMinuteIndexSelectedToDeparture = 0
    private var nHourIndexSelectedToReturn = 0
    private var nMinuteIndexSelectedToReturn = 0

    var upcomingWaitlist: UpcomingBookings?=null
    private var waitlistBookingDetails: QuickBookingDetails?=null
    var jsonQuickBooking: JSONObject?=null
    private var dateFlights = ""
    private var cvc = ""
    private var strRouteFrom = ""
    private var strRouteTo = ""

    private var isCheckedCreditCardPayment = false
    private var isCorporatePayment = false
    private var isEsalPayment = false
    private var isRoundTrip = false
    private var isEconomySelected = true
    private var isBusinessClass = false
    private var isBusinessClassSelected = false
    private var isFirstClass = false
    private var isFirstClassSelected = false
    private var isTopUp = false
    private var isHistoryDetails = false
    private var isEconomy = true
    private var isVoucherValid = false

    private var strFromCity = ""
    private var strToCity = ""
    private var strCurrency = ""
    private var strCurrencyParams = ""

    private var isUseWalletFirst = false
    private var hasUseWalletFirst = false
    private var isMatchedCorp = false
    private var isWalletAmountEnoughForTicketPrice = false
    var isWalletRestrictedToFlightType = false

    private var nCorpListTotal = 0
    private var nPurposeTotal = 0
    private var voucherInfo: BookingFeeResponse.VoucherInfo?=null

    private var nHourDurationSelected = 0
    private var nMinDurationSelected = 0
    private var nBookingFee = 0.00

    private var isReadyForSaveChanges = false
    private var runnable : Runnable? = null
    private var handler : Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_booking_details)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarBookingDetails))
        setAppTheme()

        // Languages other than English use the mirrored slide direction.
        if(FlyAkeedApp.getInstance()!!.isEnglish()){
            this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }else{
            this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }

        realmLib = RealmLib(this)
        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        // An explicit default card always wins over anything in cc_list.
        if(loggedUser?.userProfile?.data?.defaultCreditCard != null){
            creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
        }else{
            val creditCardList = loggedUser?.userProfile?.data?.cc_list
            if(!creditCardList.isNullOrEmpty()){
                // Prefer the first verified card and fall back to the first card. The list was
                // checked to be non-empty, so first() cannot throw here.
                creditCardSelected = creditCardList.find { it.isVerified()}
                if(creditCardSelected == null){
                    creditCardSelected = creditCardList.first()
                }
            }
        }

        // Created in onCreate, so it posts to the main thread's looper. The voucher debounce
        // depends on it being non-null.
        handler = Handler()
        loadMinutes()

        // Points are read only when both wallet_point and total are present. toInt() drops any
        // fraction, so 120.9 becomes 120.
        if(loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null){
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt()
        }

        val bundle = intent.extras
        if(bundle != null){
            // The extras are read before initializeUI and loadQuickBookingDetails, so bookingID
            // and upcomingWaitlist are already set when those run.
            bookingID = bundle.getString("BOOKING_ID", "")
            isHistoryDetails = bundle.getBoolean("IS_HISTORY_DETAILS", false)
            val waitlistDetails = bundle.getString("WAITLIST_DETAILS", "")
            // A missing or empty extra leaves upcomingWaitlist null.
            if(!TextUtils.isEmpty(waitlistDetails)){
                upcomingWaitlist = gson.fromJson(waitlistDetails, UpcomingBookings::class.java)
            }
        }
        initializeUI()
        loadQuickBookingDetails()
    }

    private val onVoucherTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
            displaySaveChanges()
            // Drop any earlier voucher result before the totals and the wallet check run again, so
            // a stale discount never shows while the new code is pending.
            isVoucherValid = false
            voucherInfo = null
            setTotalMaxTripPrice()
            checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
            // The trim also strips control characters, since it removes every char at or below a
            // space.
            val strVoucherCode = s.toString().trim { it <= ' ' }
            // A blank code schedules nothing and leaves the voucher treated as invalid.
            if(strVoucherCode != ""){
                // Cancel the pending check so only the last keystroke inside the 500 ms window
                // triggers a fee and voucher request.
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

    private val saveChangesOnClickListener = View.OnClickListener {
        // The flag is flipped before setEditModeOrSubmit reads it, so each click alternates
        // between the two modes.
        isEditMode = !isEditMode
       setEditModeOrSubmit()
    }

    private val maxBudgetTextChangedListener = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reset first so that input that cannot be parsed leaves both values at zero.
            dMaxPricePerTicket = 0.0
            dTotalMaxBudget = 0.0
            displaySaveChanges()

            try {
                // Only whole numbers parse. "1500" gives 1500.0, while "12.5" or an empty field
                // throws and falls back to 0.0.
                dMaxPricePerTicket = s.toString().toInt().toDouble()
            } catch (e: Exception) {
                dMaxPricePerTicket = 0.0
            }

            setTotalMaxTripPrice()
            checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
        }
    }
}
