package com.syribex.flyakeed.ui.hotel_booking_summary

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cl.jesualex.stooltip.Tooltip
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.PreferencesUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class HotelBookingSummaryActivity : AppCompatActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val TAG = "HotelBookSummary"
    /**
     * Request codes must stay distinct from one another so each returned result can be routed to
     * the right handler.
     */
    private val REQUEST_3D_SECURE = 1
    private val REQEUST_CREDIT_CARD = 2
    private val REQUEST_3D_SECURE_1_SAR = 3
    private val REQUEST_BANK_TRANSFER_PAYMENT = 4
    private val REQUEST_SADAD_PAYMENT = 5
    private val REQUEST_CHANGE_ROOMS = 6
    private val REQUEST_CHANGE_GUESTS = 7
    private val REQUEST_COST_CENTER_LIST = 333
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    var tagSelected: Tag? = null
    var purposeSelected: UserProfile.PurposeType? = null
    var corpSelected: UserProfile.CorpAccount? = null

    private var loggedUser: LoginOtpResponse.User? = null
    var lhmRoomAndGuestCriteria: LinkedHashMap<Int, String> = LinkedHashMap()
    var lstGuests: MutableList<String> = ArrayList()
    var arrGuests: ArrayList<GuestsResponse.Guest> = ArrayList()
    private val guestNamesList: MutableList<String> = ArrayList()
    private var strPax: ArrayList<String>? = ArrayList()
    private var isBankTransferPayment = false
    private var isCorporatePayment = false
    private var isSadadPayment = false
    private var isCheckedCreditCardPayment = false
    private var isSelectOtherCard = false
    private var isVoucherValid = false
    private var creditCardSelected: CreditCards? = null
    private val banksList = ArrayList<Banks.Data>()
    private var bankSelected: Banks.Data? = null
    private var handler: Handler? = null
    private var progressBooking: Dialog? = null
    private var snackBarLoading: TSnackbar? = null
    private var runnable: Runnable? = null

    private val gson = Gson()
    private var strGrandTotalPrice = ""
    private var strCurrency = ""
    private var strBaseFare = ""
    private var strEmail = ""
    private var strBook = ""
    private var cvc = ""
    private var dGrandPrice = 0.0
    private var dMainPriceWithoutDisc = 0.0
    private var strPaymentGateway = ""
    private var strCheckInDate = ""
    private var strCheckOutDate = ""
    private var nCountRetryPayment = 0
    private var strFailCardId = ""
    private var strPolicyCode = ""
    private var currencySelected: Currency? = null
    private var isTermsAndConditionChecked = false

    private var roomSelected: HotelInformation.List? = null
    private var hotelSelected: Hotel? = null
    private var numOfNights = 0
    private var nAdults = 0
    private var nChildren = 0
    private var strBookingID = ""
    private var strRoomSelected = ""
    private var strHotelSelected = ""
    private val supplierId: String = "5"
    private var corporateBookingParams: HotelCorporateBookingParams? = null

    private var isUseWalletFirst = false
    private var dWalletPoints = 0.0
    private var isWalletAmountEnoughForTicketPrice = false
    private var isNotBookable = false
    private var hasUseWalletFirst = false

    private var tooltipCvv : Tooltip? = null
    private val arrRoomTextViewIsRefundable: ArrayList<TextView> = ArrayList()
    private val arrRoomShimmerIsRefundable: ArrayList<ShimmerFrameLayout> = ArrayList()
    private var lhmGuestsSelected: LinkedHashMap<String, GuestsResponse.Guest> = LinkedHashMap()

    private val bookOnClickListener = View.OnClickListener { bookHotel() }
    var calCheckIn: Calendar? = Calendar.getInstance()
    var calCheckOut: Calendar? = Calendar.getInstance()

    private val viewModel: HotelBookingSummaryViewModel by viewModels()

    // Books again after a successful OTP check; closes the booking dialog when cancelled
    private val otpResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                bookHotel()
            } else if (result.resultCode == RESULT_CANCELED) {
                dismissBookingProgressDialog()
            }
        }

    /**
     * The previous tag is kept when the result isn't OK, the extra is missing or it holds another
     * type.
     */
    private val tagsResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val tag = if (Build.VERSION.SDK_INT >= 33) {
                        // From API 33 the typed overload is used. Older versions use the untyped
                        // call, and the safe cast gives null instead of throwing on a wrong type.
                        data.getSerializableExtra("selected_tag", Tag::class.java)
                    } else {
                        data.getSerializableExtra("selected_tag") as? Tag
                    }
                    if (tag != null) {
                        tagSelected = tag
                        findViewById<TextView>(R.id.tvwTagSelected).text = tagSelected?.name
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_booking_summary)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarHotelBookingConfirm))
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // This throws if the app instance is null. Non-English layouts get the mirrored slide
        // direction.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        // EventBus throws if this same instance is registered twice, so registration must happen
        // once per instance.
        EventBus.getDefault().register(this)
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here in onCreate.
        handler = Handler()
        currencySelected = PreferencesUtil.getInstance(this).defaultCurrency
        // This throws when no default currency is stored.
        strCurrency = currencySelected?.getCodeTranslated(this)!!

        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        // set initial credit card
        val user = loggedUser
        // This throws when no user is logged in. The default card wins; otherwise the first
        // verified card in list order is used. If neither exists, creditCardSelected stays null.
        if (user!!.userProfile.data.defaultCreditCard != null) {
            creditCardSelected = user.userProfile.data.defaultCreditCard
        } else {
            val arrMyCreditCards = user.userProfile.data.cc_list
            if (arrMyCreditCards.isNotEmpty()) {
                for (creditCard in arrMyCreditCards) {
                    if (creditCard.isVerified) {
                        creditCardSelected = creditCard
                        break
                    }
                }
            }
        }


        // Rooms stored in preferences take priority; the ROOM_SELECTED extra is parsed only when
        // preferences hold none.
        roomSelected = PreferencesUtil.getInstance(this).selectedRooms
        intent.extras?.let { bundle ->
            strPax = bundle.getStringArrayList("PAX")
            // The empty default makes the isEmpty check skip parsing when the extra is missing.
            strRoomSelected = bundle.getString("ROOM_SELECTED", "")
            if (!TextUtils.isEmpty(strRoomSelected) && roomSelected == null) {
                roomSelected = gson.fromJson(strRoomSelected, HotelInformation.List::class.java)
            }
            strHotelSelected = bundle.getString("HOTEL_SELECTED", "")
            if (!TextUtils.isEmpty(strHotelSelected)) {
                hotelSelected = gson.fromJson(strHotelSelected, Hotel::class.java)
            }
            val strGuestsSelected =
                bundle.getString("GUESTS_SELECTED", "")
            if (!TextUtils.isEmpty(strGuestsSelected)) {
                // The TypeToken keeps the generic type so Gson builds Guest values rather than
                // plain maps. LinkedHashMap keeps the JSON key order.
                lhmGuestsSelected = gson.fromJson(strGuestsSelected, object : TypeToken<LinkedHashMap<String, GuestsResponse.Guest>>() {}.type)
            }
        }

        initializeUI()
        initObservers()
    }


    /**
     * The badge is re-read on every resume, so a count changed on another screen shows on return.
     */
    override fun onResume() {
        super.onResume()
        setAkeedCareBadge(
            PreferencesUtil.getInstance(this).akeedCareBadgeCount
        )
    }
}
