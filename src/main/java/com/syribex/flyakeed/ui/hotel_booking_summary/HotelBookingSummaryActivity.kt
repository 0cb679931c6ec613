package com.syribex.flyakeed.ui.hotel_booking_summary

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TableLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cl.jesualex.stooltip.Tooltip
import coil.load
import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.Activities.GuestSelectionActivity
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.flyakeed.Activities.WebViewActivity
import com.syribex.flyakeed.ApiModels.ApiErrorResponse
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelBookingResponseCc
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.databinding.BottomFlightFeeLayoutRowBinding
import com.syribex.flyakeed.databinding.BottomFlightTotalSummaryBinding
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPVerificationActivity
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.hotel_details.HotelDetailsActivity
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.removeWhitespaces
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.toWeekDayAndMonth
import com.syribex.flyakeed.utils.toWeekDayAndMonthAndYear
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hotel Booking Summary Activity
 */
@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {
    /**
     * Used only to record the terms screen when the terms link is opened.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val TAG = "HotelBookSummary"

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; each value
     * must differ from the others or a result would be handled by the wrong branch.
     */
    private val REQUEST_3D_SECURE = 1
    private val REQEUST_CREDIT_CARD = 2
    private val REQUEST_3D_SECURE_1_SAR = 3
    private val REQUEST_BANK_TRANSFER_PAYMENT = 4
    private val REQUEST_SADAD_PAYMENT = 5
    private val REQUEST_CHANGE_ROOMS = 6
    private val REQUEST_CHANGE_GUESTS = 7
    private val REQUEST_COST_CENTER_LIST = 333
    /**
     * Extra keys under which the 3-D Secure URL and payment id from the card booking response are
     * handed to CreditCardSecureOrSadadPaymentActivity.
     */
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"
    /**
     * Corporate selections shown in the corporate section and sent with a corporate booking;
     * displayBusinessTripOtpion seeds them from the cached values or the first entries of the
     * logged user's accounts, and the pickers replace them later.
     */
    var tagSelected: Tag? = null
    var purposeSelected: UserProfile.PurposeType? = null
    var corpSelected: UserProfile.CorpAccount? = null
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Room index (0-based, in PAX order) mapped to that room's occupancy string: the part before
     * "|" is the adult count and the optional part after it is a comma list of child ages, so
     * "2|5,9" means two adults plus children aged 5 and 9, while "1" means one adult and no
     * children.
     */
    var lhmRoomAndGuestCriteria: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * One entry per room in room order, rebuilt by loadGuestsAndGuestsPerRoom: the adult guest
     * keys joined by ",", and, when the room has children, "|" followed by the child keys. It is
     * sent as the guest list of every booking request.
     */
    var lstGuests: MutableList<String> = ArrayList()
    /**
     * Guests that were placed in a room, each with roomNo set, sorted by room number; its JSON
     * goes to the guest change screen and its size goes into the failure message.
     */
    var arrGuests: ArrayList<GuestsResponse.Guest> = ArrayList()
    /**
     * Full names of the rendered guests in sorted order, used only in the automated failure
     * message.
     */
    private val guestNamesList: MutableList<String> = ArrayList()
    /**
     * Raw PAX strings from the launching intent, one per room, passed on unchanged when the room
     * or guest screens are opened.
     */
    private var strPax: ArrayList<String>? = ArrayList()
    /**
     * Payment-method flags. The checkbox handlers keep them consistent by clicking any other
     * checked method off, and validateBookHotelsButton, bookHotel and startBookingHotel all read
     * them.
     */
    private var isBankTransferPayment = false
    private var isCorporatePayment = false
    private var isSadadPayment = false
    private var isCheckedCreditCardPayment = false
    private var isSelectOtherCard = false
    /**
     * Reset to false on every edit of the voucher field.
     */
    private var isVoucherValid = false
    /**
     * Card sent with a card booking. onCreate sets it from the profile, and the card screen result
     * replaces it. It is read with !! when a card booking or a failed-payment dialog needs it.
     */
    private var creditCardSelected: CreditCards? = null
    private val banksList = ArrayList<Banks.Data>()
    /**
     * Bank whose bank_id is sent for a bank transfer booking; bookHotel reads it with !!, so it
     * must be set before a bank transfer is booked.
     */
    private var bankSelected: Banks.Data? = null
    /**
     * Main-thread handler and pending runnable that delay the voucher error by 500 ms; each edit
     * replaces the runnable, so only the latest one stays posted.
     */
    private var handler: Handler? = null
    /**
     * Progress dialog shown while a booking request runs; startBookingHotel closes any earlier one
     * before it shows a new one.
     */
    private var progressBooking: Dialog? = null
    private var snackBarLoading: TSnackbar? = null
    private var runnable: Runnable? = null
    private val gson = Gson()
    /**
     * Formatted grand total, shown with the currency in the failed card payment dialog.
     */
    private var strGrandTotalPrice = ""
    /**
     * Currency code taken from the default currency, shown in the fee summary sheet and in the
     * failed payment amount.
     */
    private var strCurrency = ""
    private var strBaseFare = ""
    /**
     * Primary email from the refreshed profile. It stays empty until getUserProfile succeeds, and
     * while it is empty updateCreditCard refuses to open the card screen.
     */
    private var strEmail = ""
    /**
     * Book button label that includes the formatted grand price; setGrandPrice builds it and it is
     * shown only when enableBookingButton runs.
     */
    private var strBook = ""
    /**
     * CVC typed for the last card booking attempt, kept so the 1 SAR verification result can book
     * again with it.
     */
    private var cvc = ""
    /**
     * Grand price as a number, set by setGrandPrice. It is compared with the wallet points to
     * decide whether the wallet switch is usable, and it is sent as the price in the business trip
     * policy request.
     */
    private var dGrandPrice = 0.0
    private var dMainPriceWithoutDisc = 0.0
    /**
     * Payment method string sent to the booking APIs, rebuilt by startBookingHotel on each
     * attempt.
     */
    private var strPaymentGateway = ""
    /**
     * Check-in and check-out in the API date format. setDateCheckInCheckOut sets them, and they
     * are reused when the room change screen opens and in the failure message.
     */
    private var strCheckInDate = ""
    private var strCheckOutDate = ""
    /**
     * Counts how many times in a row the card that failed has been picked again; the third pick
     * shows the retry-exceeded dialog instead of booking.
     */
    private var nCountRetryPayment = 0
    /**
     * Id of the failed card, recorded when the retry-exceeded dialog sends the user to pick
     * another card.
     */
    private var strFailCardId = ""
    /**
     * Code from the cancellation policy, or from the room before the policy arrives; sent as the
     * booking code in every booking request.
     */
    private var strPolicyCode = ""
    /**
     * Read once in onCreate; its translated code becomes strCurrency, so it must be non-null.
     */
    private var currencySelected: Currency? = null
    private var isTermsAndConditionChecked = false
    /**
     * Room offer being booked. A room stored in preferences takes priority over the ROOM_SELECTED
     * extra, and a room change result replaces it. Most methods read it with !!, so it must be set
     * before the policy result or a booking arrives.
     */
    private var roomSelected: HotelInformation.List? = null
    private var hotelSelected: Hotel? = null
    /**
     * Night count derived from the stay dates, used in the room and night labels and in the
     * failure message.
     */
    private var numOfNights = 0
    /**
     * Incremented once per adult or child row as guest rows are built, and passed to the room
     * change screen.
     */
    private var nAdults = 0
    private var nChildren = 0
    /**
     * Booking id from the last booking response; a 3-D Secure result counts as success only when
     * this is non-empty.
     */
    private var strBookingID = ""
    /**
     * Raw JSON of the room and hotel extras, kept so they can be passed unchanged to the guest
     * change screen.
     */
    private var strRoomSelected = ""
    private var strHotelSelected = ""
    /**
     * Supplier id sent with every booking request.
     */
    private val supplierId: String = "5"
    /**
     * Parameters of the last corporate attempt, handed to the OTP screen when the response asks
     * for verification.
     */
    private var corporateBookingParams: HotelCorporateBookingParams? = null
    /**
     * Set from the wallet switch when it changes while hasUseWalletFirst is true; setWalletPoints
     * clears it when the balance is zero or less.
     */
    private var isUseWalletFirst = false
    /**
     * Wallet balance from the last setWalletPoints call.
     */
    private var dWalletPoints = 0.0
    /**
     * Holds the last value passed to checkIfWalletIsEnoughForTripPrice, which its callers take
     * from the wallet switch's checked state. When it becomes true, displayOrHidePaymentMethods
     * clears the card, Sadad, bank and corporate flags, leaving the wallet to pay alone.
     */
    private var isWalletAmountEnoughForTicketPrice = false
    private var isNotBookable = false
    /**
     * True when the wallet balance is above zero; while it is false the wallet switch listener
     * ignores changes.
     */
    private var hasUseWalletFirst = false
    /**
     * Tooltip opened from the CVV info icon; any scroll of the page closes it.
     */
    private var tooltipCvv : Tooltip? = null

    /**
     * Refundable label and shimmer of each room row, in room order. loadRoomsSelected rebuilds
     * both lists, displayPolicies rewrites the labels and the policy handler hides the shimmers.
     */
    private val arrRoomTextViewIsRefundable: ArrayList<TextView> = ArrayList()
    private val arrRoomShimmerIsRefundable: ArrayList<ShimmerFrameLayout> = ArrayList()
    /**
     * Guest key mapped to guest, in the order the guests were chosen; loadGuestsAndGuestsPerRoom
     * fills rooms in this order, and a guest change result replaces the whole map.
     */
    private var lhmGuestsSelected: LinkedHashMap<String, GuestsResponse.Guest> = LinkedHashMap()
    /**
     * One shared listener instance, so enableBookingButton can attach it repeatedly without
     * creating a new one.
     */
    private val bookOnClickListener = View.OnClickListener { bookHotel() }
    /**
     * Stay dates, loaded from preferences in setBookingSummary and read again by the success and
     * failure dialogs.
     */
    private var calCheckIn = Calendar.getInstance()
    private var calCheckOut = Calendar.getInstance()
    /**
     * Hilt-provided view model that runs the cancellation policy and corporate booking calls and
     * publishes their states.
     */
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
     * Receives the tag picked in TagSelectionActivity; a missing or null tag leaves tagSelected as
     * it was.
     */
    private val tagsResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val tag = if (Build.VERSION.SDK_INT >= 33) {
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

    /**
     * The set-up order matters. The layout and action bar must exist before setAppTheme runs, and
     * the logged user and card must be known before initializeUI. initializeUI ends by requesting
     * the cancellation policy, and initObservers attaches the observers after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_booking_summary)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarHotelBookingConfirm))
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // English uses the from-right slide pair and every other language the from-left pair;
        // finish uses the opposite pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        // Registers for AkeedCareEvent badge updates; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // Handler() binds to the current thread's looper, which is the main thread here because
        // onCreate runs on it.
        handler = Handler()
        currencySelected = PreferencesUtil.getInstance(this).defaultCurrency
        // The !! throws if no default currency is stored.
        strCurrency = currencySelected?.getCodeTranslated(this)!!

        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        // set initial credit card
        val user = loggedUser
        // loggedUser must be non-null here. The profile's default card wins; otherwise the first
        // verified card in cc_list is chosen. With no verified card, creditCardSelected stays null
        // and the card row shows the add-card state.
        if (user!!.userProfile.data.defaultCreditCard != null) {
            creditCardSelected = user.userProfile.data.defaultCreditCard
        } else {
            val arrMyCreditCards = user.userProfile.data.cc_list
            if (arrMyCreditCards.isNotEmpty()) {
                for (creditCard in arrMyCreditCards) {
                    if (creditCard.isVerified()) {
                        creditCardSelected = creditCard
                        break
                    }
                }
            }
        }


        // The ROOM_SELECTED extra is decoded only when preferences hold no room.
        roomSelected = PreferencesUtil.getInstance(this).selectedRooms
        intent.extras?.let { bundle ->
            strPax = bundle.getStringArrayList("PAX")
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
                // A TypeToken is needed so Gson builds LinkedHashMap<String, Guest> with Guest
                // values instead of untyped maps.
                lhmGuestsSelected = gson.fromJson(strGuestsSelected, object : TypeToken<LinkedHashMap<String, GuestsResponse.Guest>>() {}.type)
            }
        }

        // Must run after the room, hotel and guests are decoded, because setBookingSummary at the
        // end of initializeUI renders them and starts the policy request.
        initializeUI()
        initObservers()
    }

    /**
     * Refreshes the badge from the count kept in preferences each time the screen returns to the
     * front.
     */
    override fun onResume() {
        super.onResume()
        setAkeedCareBadge(
            PreferencesUtil.getInstance(this).akeedCareBadgeCount
        )
    }

    /**
     * Clears the three policy tables, attaches every static listener, then renders the summary and
     * picks the first payment method. The last two calls depend on the listeners already being
     * attached, because they trigger checkbox clicks.
     */
    private fun initializeUI() {
        findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()
        findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
        findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()
        findViewById<Button>(R.id.btnSearchAgain).setOnClickListener {
            goToSearchHotelsPage()
        }
        findViewById<ScrollView>(R.id.svwBookingConfirm)
            .setOnScrollChangeListener { _, _, _, _, _ ->
                tooltipCvv?.closeNow()
            }
        // Both this button and the card row open the card screen through updateCreditCard, which
        // needs the profile email first.
        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener {
            updateCreditCard()
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btnAkeedCare).setOnClickListener {
            startActivity(
                Intent(
                    this@HotelBookingSummaryActivity,
                    AkeedCareActivity::class.java
                )
            )
        }
        // Toggles the terms flag, swaps the icon between filled and unchecked, and runs
        // validateBookHotelsButton again, since the terms check is one of its rules.
        findViewById<ImageButton>(R.id.btnTermsAndCondition).setOnClickListener {
            isTermsAndConditionChecked = !isTermsAndConditionChecked
            if (isTermsAndConditionChecked) {
                findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageTint(
                        FlyAkeedApp.getInstance()!!
                            .secondaryColorRes
                    )
                }
            } else {
                // The tint is cleared before the unchecked icon is set, so no theme tint stays on
                // it.
                findViewById<ImageButton>(R.id.btnTermsAndCondition).imageTintList =
                    null
                findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            validateBookHotelsButton()
        }
        // Tapping the label toggles the checkbox by running its click.
        findViewById<TextView>(R.id.tvwTermsAndConAgree).setOnClickListener {
            findViewById<ImageButton>(R.id.btnTermsAndCondition).performClick()
        }

        // The tooltip handle is kept so the scroll listener can close it.
        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener {
            tooltipCvv = FlyAkeedApp.getInstance()!!.showToolTip(
                findViewById<ImageView>(R.id.imgCvvInfo),
                getString(R.string.cvv_info),
                this
            )
        }
        findViewById<Button>(R.id.btnChangeGuests).setOnClickListener {
            goToGuestSelectectionToChange()
        }
        // Row taps run the checkbox's own click listener, so all toggling logic stays in one
        // handler.
        findViewById<RelativeLayout>(R.id.relCreditCardPayment)
            .setOnClickListener {
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }
        findViewById<RelativeLayout>(R.id.relCorporatePayment)
            .setOnClickListener {
                findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
            }

        findViewById<RelativeLayout>(R.id.relCardInfo)
            .setOnClickListener {
                updateCreditCard()
            }
        // Checking the card clears the other checked methods by clicking them, re-enables the
        // wallet controls, drops the cached corporate selection and reloads the rooms, which
        // requests the policy again. Unchecking only resets the icon and hides the card section.
        // Example: with corporate checked, a tap sets the card flag, then clicks corporate; the
        // corporate guard now passes because the card flag is true, so corporate turns itself off.
        findViewById<ImageButton>(R.id.cbCreditCard)
            .setOnClickListener {
                // A checked credit card stays checked while it is the only payment method selected
                if (isSadadPayment || isBankTransferPayment || isCorporatePayment || !isCheckedCreditCardPayment) {
                    isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                    if (isCheckedCreditCardPayment) {
                        findViewById<ImageButton>(R.id.cbCreditCard)
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@HotelBookingSummaryActivity,
                                    R.drawable.ic_checkbox_circle_filled
                                )
                            )
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(
                                FlyAkeedApp.getInstance()!!
                                    .secondaryColorRes
                            )
                        }
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility =
                            View.VISIBLE
                        if (isSadadPayment)
                            findViewById<ImageButton>(R.id.cbSadad)
                                .callOnClick()
                        if (isBankTransferPayment)
                            findViewById<ImageButton>(R.id.cbBankTransfer)
                                .callOnClick()
                        // This click runs with the card flag already true, which lets the
                        // corporate handler's guard pass so it unsets its own flag without
                        // clicking the card back.
                        if (isCorporatePayment) {
                            findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
                        }
                        // Validation runs before the wallet reset below; if the reset unchecks the
                        // switch, the switch listener validates again.
                        validateBookHotelsButton()
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        // When the wallet flag is set and its switch is on, the switch is turned
                        // off; if hasUseWalletFirst is true, its listener then calls
                        // checkIfWalletIsEnoughForTripPrice(false).
                        if (isWalletAmountEnoughForTicketPrice) {
                            if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                            }
                        }

                        // Card payment drops the cached company and purpose for hotels; the
                        // corporate branch saves them instead.
                        PreferencesUtil.getInstance(this)
                            .deleteCachedCompanyAndPurposeSelectedForHotel()
                        // Reloading the rooms resets the grand price from the room and asks for
                        // the cancellation policy again.
                        loadRoomsSelected()
                    } else {
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility =
                            View.GONE
                        findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                            ContextCompat.getDrawable(
                                this@HotelBookingSummaryActivity,
                                R.mipmap.ic_unchecked
                            )
                        )
                    }
                }
            }
        // Changes are ignored while the wallet balance is zero or less. Otherwise the switch state
        // becomes isUseWalletFirst and is also passed on as the wallet-enough flag.
        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener { compoundButton, isUseWallet ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isUseWallet
                checkIfWalletIsEnoughForTripPrice(
                    isUseWalletFirst
                )
            }
        }

        // Checking corporate shows the company selection and employee notes, clears the other
        // checked methods, caches the company and purpose, and reloads the rooms. Unchecking hides
        // the company and notes sections and resets the icon.
        findViewById<ImageButton>(R.id.cbCorporatePayment)
            .setOnClickListener {
                // A checked corporate payment stays checked while it is the only payment method selected
                if (isSadadPayment || isBankTransferPayment || isCheckedCreditCardPayment || !isCorporatePayment) {
                    isCorporatePayment = !isCorporatePayment
                    if (isCorporatePayment) {
                        findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility =
                            View.VISIBLE
                        findViewById<RelativeLayout>(R.id.relcorpSelection).visibility =
                            View.VISIBLE
                        findViewById<ImageButton>(R.id.cbCorporatePayment)
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@HotelBookingSummaryActivity,
                                    R.drawable.ic_checkbox_circle_filled
                                )
                            )
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTint(
                                FlyAkeedApp.getInstance()!!
                                    .secondaryColorRes
                            )
                        }
                        if (isSadadPayment)
                            findViewById<ImageButton>(R.id.cbSadad)
                                .callOnClick()
                        if (isBankTransferPayment)
                            findViewById<ImageButton>(R.id.cbBankTransfer)
                                .callOnClick()
                        // This click runs with the corporate flag already true, so the card
                        // handler's guard passes and the card unchecks itself without clicking
                        // corporate back.
                        if (isCheckedCreditCardPayment) {
                            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                        }

                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        if (isWalletAmountEnoughForTicketPrice) {
                            if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                            }
                        }
                        // Saves the current company and purpose for hotels; the card branch
                        // deletes this cache.
                        PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelectedForHotel(
                            corpSelected, purposeSelected
                        )
                        // getCancellationPolicies chooses the business trip request from the
                        // isBusinessTripHotel preference, not from this flag.
                        loadRoomsSelected()

                        findViewById<CardView>(R.id.cardEmployeeNotes).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<RelativeLayout>(R.id.relcorpSelection).visibility =
                            View.GONE
                        findViewById<CardView>(R.id.cardEmployeeNotes).visibility =
                            View.GONE
                        findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
                        findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                            ContextCompat.getDrawable(
                                this@HotelBookingSummaryActivity,
                                R.mipmap.ic_unchecked
                            )
                        )
                    }
                }

            }

        // The terms URL is the settings' external web base followed by "#/terms/" and the default
        // language; the settings must be loaded, because the !! throws otherwise.
        findViewById<TextView>(R.id.tvwTermsAndCon).setOnClickListener {
            val url =
                "${
                    PreferencesUtil.getInstance(this).settings!!.data.prodUrlExternalMobileWeb
                }#/terms/${FlyAkeedApp.getInstance()!!.defaultLang}"
            val intent = Intent(this@HotelBookingSummaryActivity, WebViewActivity::class.java)
            intent.putExtra("IS_TERMS_AND_CON", true)
            intent.putExtra("URL_WEB", url)
            intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_terms.name, null)
            startActivity(intent)
        }


        // A placeholder hotel image is set first; setBookingSummary replaces it when the hotel has
        // an image.
        Picasso.get()
            .load(R.drawable.img_empty_hotels)
            .into(findViewById<RoundedImageView>(R.id.imgHotel))
        // Every edit clears the voucher error, marks the voucher invalid and runs the wallet check
        // again with the switch's current state. For non-blank text the error is posted again 500
        // ms later and any earlier pending post is removed, so during fast typing only the post
        // from the last keystroke survives.
        findViewById<EditText>(R.id.txtVoucherCode)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {

                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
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
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                    this@HotelBookingSummaryActivity.isVoucherValid = false
                    checkIfWalletIsEnoughForTripPrice(
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked
                    )

                    // trim { it <= ' ' } strips spaces and control characters from both ends
                    // before the blank test.
                    if (s.toString().trim { it <= ' ' } != "") {
                        if (runnable != null) {
                            handler?.removeCallbacks(runnable!!)
                        }
                        runnable = Runnable {
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error =
                                getString(R.string.invalid_voucher_code)
                        }
                        if (runnable != null) {
                            handler?.postDelayed(runnable!!, 500)
                        }
                    }
                }
            })

        findViewById<Button>(R.id.btnChangeRoom).setOnClickListener {
            goToRoomSelectionToChange()
        }
        // The summary is rendered before the first payment method is chosen, because that choice
        // reloads the rooms and needs the night count and guest data that setBookingSummary sets.
        setBookingSummary()
        displayInitialPaymentSelected()
    } //END initializeUI

    /**
     *
     *
     * Init Observers for Hotel Booking Viewmodel
     *
     **/
    private fun initObservers() {
        // Both observers are bound to this activity's lifecycle, so LiveData delivers state
        // changes only while the activity is active.
        viewModel.cancellationPolicyState.observe(this) {
            handleCancellationPolicyState(it)
        }
        viewModel.bookHotelState.observe(this) {
            handleBookHotelState(it)
        }
    }

    /**
     * Loading states are ignored. On data, the handler hides the shimmer, stores the policy on
     * roomSelected, takes the first policy's charge value as the grand price, shows the rate
     * comments and policies, refreshes the wallet and the book button, and re-enables the button.
     * HTTP and IO errors show a snackbar and the warning card; of those two, only the IO branch
     * re-enables the button and hides the per-room shimmers.
     */
    private fun handleCancellationPolicyState(state: HotelBookSummaryCancellationPolicyState) {
        if (state.isLoading)
            return

        hideShimmerLoadingPolicies()
        hideErrorMessageView()
        when {
            state.data != null -> {
                if (state.data.data != null) {
                    if (state.data.data != null) {
                        // Storing the policy on the room lets validateBookHotelsButton read
                        // bookable and lets loadRoomsSelected show refundability without a new
                        // request.
                        roomSelected!!.policy = state.data.data!!
                        // A non-bookable policy shows the warning card, and
                        // validateBookHotelsButton then shows the cannot-book label.
                        if (state.data.data!!.bookable) {
                            hideErrorMessageView()
                        } else {
                            val strErrorTitle = getString(R.string.cant_book_this_room)
                            val strErrorSubTitle = getString(R.string.please_try_again)
                            showErrorMessage(strErrorTitle, strErrorSubTitle)
                        }
                    } else {
                        val strErrorTitle = getString(R.string.cant_book_this_room)
                        val strErrorSubTitle = getString(R.string.please_try_again)
                        showErrorMessage(strErrorTitle, strErrorSubTitle)
                    }

                    // The grand price and policy code come from the first policy entry. With an
                    // empty list, the room's own price and code set in loadRoomsSelected stay in
                    // place.
                    if (state.data.data!!.policies.size > 0) {
                        setGrandPrice(
                            state.data.data!!.policies.get(0).chargeValue,
                            state.data.data!!.policies.get(0).getCurrency(this),
                            state.data.data!!.code
                        )
                        // The first policy's chargeValue is compared with the room's priceValue. For
                        // example, if priceValue is 500 and chargeValue is 520, the price-changed
                        // banner shows the formatted 520 and the page scrolls to it.
                        if (roomSelected!!.priceValue!! !=
                            state.data.data!!.policies.get(0).chargeValue
                        ) {
                            findViewById<RelativeLayout>(R.id.relIsPriceChanged).visibility =
                                View.VISIBLE

                            val strPriceFormatted =
                                state.data.data!!.policies.get(0).getPriceFormatted(this)
                            findViewById<TextView>(R.id.tvwBookingPriceHasChangedTo).text =
                                Html.fromHtml(
                                    getString(
                                        R.string.room_price_change_to,
                                        strPriceFormatted
                                    ),
                                    Html.FROM_HTML_MODE_COMPACT
                                )

                            focusOnView(findViewById(R.id.relIsPriceChanged))
                            SystemLib.showSnackBar(
                                findViewById(R.id.activity_hotel_booking_summary),
                                findViewById<TextView>(R.id.tvwBookingPriceHasChangedTo).text.toString(),
                                Snackbar.LENGTH_SHORT,
                                R.color.colorTertiaryDark
                            )
                        } else {
                            findViewById<RelativeLayout>(R.id.relIsPriceChanged).visibility =
                                View.GONE
                        }
                    }

                    //Display Comments
                    if (state.data.data!!.rateComments.isNullOrEmpty().not()) {
                        // The table is cleared first so a repeated policy result does not
                        // duplicate the comments.
                        findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()
                        state.data.data!!.rateComments.forEach {
                            val layoutInflater = LayoutInflater.from(this)
                            val view: View =
                                layoutInflater.inflate(R.layout.layout_hotel_cancellation_row, null)
                            val hotelCancellationRow = view as RelativeLayout

                            val tvwCancellationText: TextView =
                                hotelCancellationRow.findViewById(R.id.tvwCancellationText)
                            tvwCancellationText.text = it
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                            }
                            findViewById<TableLayout>(R.id.tblRateComments).addView(hotelCancellationRow)
                        }
                    }

                    // The rate comments are added before displayPolicies runs, because it sets the
                    // rate-comment area's visibility from that table's row count.
                    displayPolicies(state.data.data!!)
                } else {
                    findViewById<CardView>(R.id.cardImportantNotes).visibility = View.GONE
                    val strErrorTitle = getString(R.string.cant_book_this_room)
                    val strErrorSubTitle = getString(R.string.please_try_again)
                    showErrorMessage(strErrorTitle, strErrorSubTitle)
                }

                //Display wallet amount and book hotel
                setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
                // Runs after the policy is stored on roomSelected, since the bookable rule reads
                // it.
                validateBookHotelsButton()
                hideLoadingView()
                // The button was disabled when the request started in getCancellationPolicies.
                findViewById<Button>(R.id.btnBookHotel).isEnabled = true

                for (i in arrRoomShimmerIsRefundable.indices) {
                    arrRoomShimmerIsRefundable[i].visibility = View.GONE
                }
            }
            // Leaves the book button disabled and the per-room shimmers visible; only the warning
            // card and a long snackbar report the failure.
            state.errorType is ErrorType.HttpError -> {
                val strErrorMsg = getString(R.string.cant_book_this_room)
                Logging.e(TAG, state.errorType.message)
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_hotel_booking_summary),
                    strErrorMsg,
                    Snackbar.LENGTH_LONG
                )
                val strErrorTitle = strErrorMsg
                val strErrorSubTitle = getString(R.string.please_try_again)
                showErrorMessage(strErrorTitle, strErrorSubTitle)
            }
            // The snackbar text is built by SystemLib.generateFailureErrorMessage from the
            // throwable and the two fallback texts.
            state.errorType is ErrorType.IOError -> {
                hideShimmerLoadingPolicies()
                hideLoadingView()
                findViewById<Button>(R.id.btnBookHotel).isEnabled = true
                for (i in arrRoomShimmerIsRefundable.indices) {
                    arrRoomShimmerIsRefundable[i].visibility = View.GONE
                }
                val strErrorMessage: String = SystemLib.generateFailureErrorMessage(
                    state.errorType.throwable,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_hotel_booking_summary),
                    strErrorMessage,
                    Snackbar.LENGTH_SHORT
                )
                val strErrorTitle = getString(R.string.cant_book_this_room)
                val strErrorSubTitle = getString(R.string.please_try_again)
                showErrorMessage(strErrorTitle, strErrorSubTitle)
            }
            state.errorType is ErrorType.GenericUnknownError -> {
            }
            state.errorType is ErrorType.JSONSyntaxError -> {
            }
        }
        // Every result without data hides the important-notes card.
        if (state.data == null) {
            findViewById<CardView>(R.id.cardImportantNotes).visibility = View.GONE
        }
    }

    /**
     * Handles the corporate booking result. Loading states are ignored, and every other state
     * clears the warning. The progress dialog is dismissed at the end, except when the response
     * asks for OTP.
     */
    private fun handleBookHotelState(state: HotelBookingSummaryBookHotelState) {
        if (state.isLoading)
            return

        hideErrorMessageView()
        when {
            state.data != null -> {
                // orEmpty turns a null booking id into "".
                strBookingID = state.data.data.bookingid.orEmpty()

                // Payment and booking ids are logged only in the Dev environment.
                if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                    if (state.data.data.payment_details != null) {
                        Logging.wtf(
                            TAG,
                            "Payment ID: " + state.data.data.payment_details.paymentID
                        )
                    }
                    Logging.wtf(TAG, "Booking ID: $strBookingID")
                }

                // The status code checked here is the one inside the response body.
                if (state.data.statusCode == HttpsURLConnection.HTTP_OK) {
                    //Booked successfully
                    if (state.data.data.code.isNullOrEmpty()
                        .not() && state.data.data.code == "1108"
                    ) {
                        // When the body's code is "1108", the booking goes to the OTP screen with
                        // the saved corporate parameters. The early return keeps the progress
                        // dialog open; otpResult then either books again on success or closes the
                        // dialog on cancel.
                        val intent = Intent(
                            this,
                            CorporateOTPVerificationActivity::class.java
                        )
                        intent.putExtra("type", "hotel")
                        intent.putExtra("email", state.data.data.email)
                        intent.putExtra("paramsHotel", corporateBookingParams)
                        otpResult.launch(intent)

                        return
                    }

                    // displaySuccessBooking swaps in the request-sent wording while
                    // isCorporatePayment is true.
                    displaySuccessBooking(
                        getString(R.string.booking_successful),
                        getString(R.string.hotel_booked),
                        strBookingID,
                        hotelSelected!!,
                        findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString()
                    )
                } else {
                    //showing error message
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_hotel_booking_summary),
                        getString(R.string.cant_book_this_room),
                        Snackbar.LENGTH_LONG
                    )
                }
            }
            // Only the error body text is logged; the user sees the generic cannot-book snackbar.
            state.errorType is ErrorType.HttpError -> {
                val strErrorMsg = getString(R.string.cant_book_this_room)
                try {
                    val strErrorBody = state.errorType.message
                    if (strErrorBody.isNotEmpty()) {
                        Logging.e(TAG, state.errorType.message)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_hotel_booking_summary),
                    strErrorMsg,
                    Snackbar.LENGTH_LONG
                )
            }
            // The dialog is dismissed here and again at the end; dismissBookingProgressDialog
            // ignores a dialog that is no longer showing.
            state.errorType is ErrorType.IOError -> {
                state.errorType.throwable.printStackTrace()
                dismissBookingProgressDialog()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                    state.errorType.throwable,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_hotel_booking_summary),
                    strErrorMessage,
                    Snackbar.LENGTH_SHORT
                )
            }
            state.errorType is ErrorType.GenericUnknownError -> {
            }
            state.errorType is ErrorType.JSONSyntaxError -> {
            }
        }
        dismissBookingProgressDialog()
    }

    /**
     * All flags start false, so one click checks a method: corporate when the search was a
     * business trip, card otherwise. displayBusinessTripOtpion runs first so the company and
     * purpose are set before the corporate click caches them.
     */
    private fun displayInitialPaymentSelected() {
        displayBusinessTripOtpion()
        if (PreferencesUtil.getInstance(this).isBusinessTripHotel) {
            findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
        } else {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
        }
    }

    /**
     * Makes the corporate option visible only for a logged user with at least one corporate
     * account. The company comes from the hotel cache or the first account, and the tag from the
     * cache or the company's first tag. The company picker arrow and dialog are enabled only with
     * two or more accounts.
     */
    private fun displayBusinessTripOtpion() {
        if (PreferencesUtil.getInstance(this).isUserLogged) {
            if (loggedUser != null && loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts.isNullOrEmpty().not()) {
                findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility = View.VISIBLE

                corpSelected =
                    PreferencesUtil.getInstance(this).cachedCompanySelectedForHotel

                tagSelected = PreferencesUtil.getInstance(this).getCacheCorpTag()

                if (corpSelected == null)
                    corpSelected = loggedUser?.userProfile?.data?.corp_accounts?.first()

                if (tagSelected == null) {
                    tagSelected = corpSelected?.tags?.firstOrNull()
                }
                findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.INVISIBLE
                setCorporateSelectedDetails(corpSelected)

                if ((loggedUser?.userProfile?.data?.corp_accounts?.size ?: 0) > 1) {
                    findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener {
                        displayCorporateSelectionDialog(loggedUser?.userProfile?.data?.corp_accounts)
                    }
                }
            }
        }
    }

    //endregion Globals


    fun getLayoutResourceId() = R.layout.activity_hotel_booking_summary

    /**
     * A null company leaves the section as it is. The logo is hidden when its URL is empty. The
     * purpose comes from the cache or the company's first purpose; with more than one purpose,
     * tapping the purpose row opens the cost-center list for this company with the current purpose
     * id.
     */
    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?) {
        if (companySelected == null)
            return

        //Set Corp Details

        tvwCorporateSelected.text = companySelected.commercial_name
        val strLogoUrl = companySelected.logo
        if (!TextUtils.isEmpty(strLogoUrl)) {
            imgCorporateLogo.visibility = View.VISIBLE
            Picasso.get().load(strLogoUrl).into(imgCorporateLogo)
        } else
            imgCorporateLogo.visibility = View.GONE

        //Set Purpose Type Details
        val purpose = companySelected.business_purpose_type
        // A null or empty purpose list leaves purposeSelected and its label unchanged.
        purpose?.apply {
            if (size > 0) {
                purposeSelected = PreferencesUtil.getInstance(this@HotelBookingSummaryActivity).cachedPurposeSelectedForHotel
                if (purposeSelected == null)
                    purposeSelected = get(0)
                tvwPurposeSelected.text = purposeSelected?.name

                if (size == 1)
                    imgPurposeArrowLogo.visibility = View.GONE
                else if (size > 1) {
                    imgPurposeArrowLogo.visibility = View.VISIBLE
                    relCorpPurposeSelection.setOnClickListener {
                        val intentToCostCenterListPage = Intent(
                                this@HotelBookingSummaryActivity,
                                CostCenterListActivity::class.java)
                        intentToCostCenterListPage.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                        purposeSelected?.let { purpose ->
                            intentToCostCenterListPage.putExtra("PURPOSE_SELECTED_ID", purpose._id)
                        }
                        // The chosen cost center returns in onActivityResult under
                        // REQUEST_COST_CENTER_LIST.
                        startActivityForResult(intentToCostCenterListPage, REQUEST_COST_CENTER_LIST)
                    }
                }
            }
        }

        // The tag row is shown only when the company has tags, and its arrow only with two or more
        // tags, but the row's click listener is set in every case.
        tvwTagSelected.text = tagSelected?.name
        if (companySelected.tags?.isNotEmpty() == true) {
            relCorpTagSelection.show()
            if (companySelected.tags.orEmpty().size > 1)
                imgTagArrowLogo.show()
            else
                imgTagArrowLogo.hide()
        } else
            relCorpTagSelection.hide()

        relTagSelect.setOnClickListener {
            val intent = Intent(
                    this@HotelBookingSummaryActivity,
                    TagSelectionActivity::class.java)
            intent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
            // The picked tag arrives in tagsResult.
            tagsResult.launch(intent)
        }

    }

    /**
     * Lists the companies by commercial name and pre-checks the current one, matched by corp_id;
     * with no match, index 0 is checked. Picking an entry dismisses the dialog and re-renders the
     * corporate details. Only corpSelected and the shown details change here.
     */
    private fun displayCorporateSelectionDialog(corpAccounts: java.util.ArrayList<UserProfile.CorpAccount>?) {
        corpAccounts?.apply {
            var nCorpSelectedIndx = 0
            val arrStr = java.util.ArrayList<String>()
            for (corp in this.indices) {
                arrStr.add(get(corp).commercial_name)
                if (TextUtils.equals(corpSelected?.corp_id, get(corp).corp_id))
                    nCorpSelectedIndx = corp
            }

            val dlgCorpSelection = AlertDialog.Builder(this@HotelBookingSummaryActivity)
                    .setCancelable(true)
                    .setSingleChoiceItems(
                            ArrayAdapter<String>(
                                    this@HotelBookingSummaryActivity,
                                    android.R.layout.simple_list_item_single_choice
                            ).apply {
                                addAll(arrStr)
                            }, nCorpSelectedIndx
                    ) { dialog, indx ->
                        dialog?.dismiss()
                        corpSelected = corpAccounts[indx]
                        setCorporateSelectedDetails(corpSelected)
                    }
                    .create()

            dlgCorpSelection.show()
        }
    }

    /**
     * Sends the four finish broadcasts named by these string resources, then closes this screen.
     */
    private fun goToSearchHotelsPage() {
        sendBroadcast(Intent(getString(R.string.FINISH_GUEST_SELECTION)))
        sendBroadcast(Intent(getString(R.string.FINISH_ROOM_DETAILS)))
        sendBroadcast(Intent(getString(R.string.FINISH_HOTEL_DETAILS)))
        sendBroadcast(Intent(getString(R.string.FINISH_HOTELS_LIST)))
        finish()
    }

    /**
     * Fills the hotel header and loads the stay dates from preferences. It then renders the rooms
     * and guests and the card row, and starts the profile refresh. setDateCheckInCheckOut must run
     * before loadRoomsSelected, which reads numOfNights for the labels and the fee sheet.
     */
    private fun setBookingSummary() {
        hotelSelected?.apply {
            if (!TextUtils.isEmpty(imageSprite)) {
                Picasso.get().load(hotelSelected?.imageSprite)
                        .error(R.drawable.img_empty_hotels)
                        .into(imgHotel)
            }

            tvwHotelName.text = hotelSelected?.getHotelName()
            tvwHotelAddress.text = hotelSelected?.getHotelAddress()

            rbarHotelRating.max = 5
            if (!TextUtils.isEmpty(hotelSelected?.star)) {
                // The star text must parse as a whole number: "4" gives 4 stars, while "4.5" or
                // any non-numeric text gives 0.
                rbarHotelRating.rating = hotelSelected?.star?.toIntOrNull()?.toFloat() ?: 0f
            }
        }

        calCheckIn = Calendar.getInstance()
        calCheckOut = Calendar.getInstance()

        // The dates come from the check-in and check-out millis kept in preferences, not from the
        // intent.
        calCheckIn.timeInMillis = PreferencesUtil.getInstance(this).checkInMillis
        calCheckOut.timeInMillis = PreferencesUtil.getInstance(this).checkOutMillis

        setDateCheckInCheckOut(calCheckIn, calCheckOut)

        loadRoomsSelected()

        // PAX position i becomes room key i, so the room numbers shown later are i + 1.
        strPax.orEmpty().forEachIndexed { index, s -> lhmRoomAndGuestCriteria[index] = s }
        loadGuestsAndGuestsPerRoom()


        displayCardDetails()

        getUserProfile()
    }

    /**
     * Assigns the chosen guests to rooms in PAX order and renders them. For each room, unplaced
     * adults are taken in selection order up to the room's adult count. Then each unplaced child
     * whose age matches one of the room's listed ages is placed, and that age slot is used up.
     * Example: PAX ["2|7", "1"] with adults A, B, C and child D aged 7 puts A, B and D in room 1
     * and C in room 2, so lstGuests becomes ["A,B|D", "C"].
     */
    private fun loadGuestsAndGuestsPerRoom() {

        lstGuests.clear()
        arrGuests.clear()
        tblGuests.removeAllViews()

        // Starts as a copy of all selected guests. Each guest is removed once placed, so the map
        // holds those still unplaced and no guest lands in two rooms.
        val lhmAssignedGuests = java.util.LinkedHashMap<String, GuestsResponse.Guest>()
        lhmAssignedGuests.putAll(lhmGuestsSelected)
        for (room in lhmRoomAndGuestCriteria.entries) {
            val strRoomNo = (room.key + 1).toString()
            val strNoOfOccupants = room.value.split("|")
            // The adult count must be numeric or toInt throws.
            val nNoOfAdults = strNoOfOccupants[0].toInt()
            var strChildAges = ""
            var strGuestsOnRoom = ""

            val lstAdultGuests: MutableList<String> = mutableListOf()
            val lstChildGuests: MutableList<String> = mutableListOf()
            var nAdultsInRoom = 0

            // Adults beyond this room's count stay unplaced and are offered to the next room.
            for (guest in lhmGuestsSelected.entries) {
                if (!lhmAssignedGuests.containsKey(guest.key))
                    continue

                if (guest.value.isAdult()) {
                    if (nAdultsInRoom < nNoOfAdults) {
                        guest.value.roomNo = strRoomNo
                        strGuestsOnRoom += guest.key + "|"
                        lstAdultGuests.add(guest.key)
                        nAdultsInRoom++
                        lhmAssignedGuests.remove(guest.key)
                        arrGuests.add(guest.value)
                    }
                }
            }

            // Children are matched only when the occupancy string has a non-empty part after "|".
            if (!strNoOfOccupants.getOrNull(1).isNullOrEmpty()) {
                strChildAges = strNoOfOccupants[1]

                val childAges = strChildAges.split(",")
                var lhmChildAges = LinkedHashMap<Int, String>()


                for  (i in childAges.indices)
                    lhmChildAges[i] = childAges[i]

                for (guest in lhmGuestsSelected.entries) {
                    if (!lhmAssignedGuests.containsKey(guest.key))
                        continue

                    if (!guest.value.isChild())
                        continue


                    // Age slots are used one per child. Ages "5,5" place two children aged 5,
                    // while "5" places only the first one found. A child whose age is not listed
                    // stays unplaced and is left out of lstGuests and the rows.
                    if (lhmChildAges.containsValue(guest.value.age.toString()) && lhmChildAges.size > 0) {
                        var nAgeSlot = 0
                        for (ageSlot in lhmChildAges.entries) {
                            val strAge = ageSlot.value
                            if (TextUtils.isEmpty(strAge))
                                continue

                            if (strAge.toInt() == guest.value.age) {
                                nAgeSlot = ageSlot.key
                                strGuestsOnRoom += guest.key + "|"
                                lstChildGuests.add(guest.key)
                                guest.value.roomNo = strRoomNo
                                lhmAssignedGuests.remove(guest.key)
                                arrGuests.add(guest.value)
                                break
                            }
                        }
                        // Removes the matched slot so the same age cannot be claimed twice in this
                        // room.
                        lhmChildAges.remove(nAgeSlot)
                    }
                }
            }

            // Rooms without children get only the adult keys, with no "|".
            if (lstChildGuests.isEmpty()) {
                lstGuests.add(lstAdultGuests.joinToString(","))
                continue
            }

            lstGuests.add(
                    lstAdultGuests.joinToString(",") +
                            "|" + lstChildGuests.joinToString(",")
            )


        }
        // Every guest in arrGuests had roomNo set just before being added, so the !! reads a value
        // here. Room numbers compare as integers, so room 10 sorts after room 2.
        arrGuests.sortWith { guest1, guest2 -> guest1.roomNo!!.toInt().compareTo(guest2.roomNo!!.toInt()) }
        if (arrGuests.size > 0) {
            guestNamesList.clear()
            for (nIndx in arrGuests.indices) {
                val guest1 = arrGuests[nIndx]
                guestNamesList.add(guest1.getCompleteName())
                // The next guest, or the same guest on the last row. The bottom divider shows when
                // the next guest is in another room or this is the last row, so each room's group
                // ends with a line.
                val guest2 = if (nIndx != (arrGuests.size - 1)) arrGuests[nIndx + 1] else guest1
                (LayoutInflater.from(this@HotelBookingSummaryActivity)
                        .inflate(R.layout.layout_guest_selected_row, null) as RelativeLayout).apply {
                            findViewById<TextView>(R.id.tvwInitials).text = guest1.getInitials()
                            findViewById<TextView>(R.id.tvwGuestName).text = guest1.getCompleteName()
                            val tvwGuestType = findViewById<TextView>(R.id.tvwGuestType)
                            val tvwRoomNumber = findViewById<TextView>(R.id.tvwRoomNumber)
                            val vLineBottom = findViewById<View>(R.id.vwLineGuest)
                            val relRoundIcon = findViewById<RelativeLayout>(R.id.relRoundIcon)

                            val tvwGuestName = findViewById<TextView>(R.id.tvwGuestName)
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                                tvwGuestName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                                tvwGuestType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                                tvwRoomNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            }


                            if (!TextUtils.equals(guest2.roomNo, guest1.roomNo) || nIndx == (arrGuests.size - 1))
                                vLineBottom.visibility = View.VISIBLE

                            // Adults and children also increment nAdults and nChildren. Ages above
                            // 1 use the plural years-old text; ages 0 and 1 use the singular.
                            tvwGuestType.text = if (guest1.isAdult()) {
                                nAdults++
                                getString(R.string.adult)
                            } else {
                                if (guest1.isChild()) {
                                    nChildren++
                                    if (guest1.age > 1)
                                        getString(R.string.child) + " (" + guest1.age + " " + getString(R.string.years_old) + ")"
                                    else
                                        getString(R.string.child) + " (" + guest1.age + " " + getString(R.string.year_old) + ")"
                                } else {
                                    // Any other type shows the raw type in title case.
                                    SystemLib.toTitleCase(guest1.type)
                                }
                            }

                            if (!TextUtils.isEmpty(guest1.roomNo))
                                tvwRoomNumber.text = (getString(R.string.room) + " " + guest1.roomNo)


                            tblGuests.addView(this)

                        }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@HotelBookingSummaryActivity)
    }

    /**
     * Rebuilds the room rows from roomSelected. The grand price is first reset from the room's
     * price and code. Then one row is inflated per room, with its refundability from any stored
     * policy, a special-request field and its expand animation. Afterwards any stored policy is
     * shown, the policy shimmer starts, the wallet is re-evaluated and a fresh policy request is
     * sent. With no room, the table is only cleared.
     */
    private fun loadRoomsSelected()
    {
        arrRoomTextViewIsRefundable.clear()
        arrRoomShimmerIsRefundable.clear()
        findViewById<TableLayout>(R.id.tblRoomsSelected).removeAllViews()

        roomSelected?.let {
            val strCurrency=it.getCurrency(this@HotelBookingSummaryActivity)
            // priceValue and code must be non-null here or this throws. The grand price is set to
            // priceValue unchanged.
            val dPriceWithoutVat=it.priceValue!!
            setGrandPrice(dPriceWithoutVat,strCurrency,it.code!!)

            val nRooms=it.rooms.size

            // Example: 2 rooms and 3 nights give "2" with the rooms string and "3" with the nights
            // string, joined by ", "; a count of 1 uses the singular strings.
            var strRooms="$nRooms ${getString(R.string.room)}"
            if (nRooms>1)
                strRooms="$nRooms ${getString(R.string.rooms)}"

            var strNights="$numOfNights ${getString(R.string.night)}"
            if (numOfNights>1)
                strNights="$numOfNights ${getString(R.string.nights)}"




            findViewById<TextView>(R.id.tvwRoomsAndNight).setText("$strRooms, $strNights")

            // One holder shared by every row built in this pass; the animations of all those rows
            // read the height it holds.
            val roomView= Ref.IntRef()
            val nTotalRooms=it.rooms.size
            for (p in 0 until nTotalRooms)
            {
                val room=it.rooms[p]
                val roomLayoutRow=LayoutInflater.from(this@HotelBookingSummaryActivity).inflate(R.layout.hotel_room_selected_layout_row,null) as RelativeLayout

                val relRoomSelectedRow=roomLayoutRow.findViewById<RelativeLayout>(R.id.relRoomSelectedRow)
                val imgArrowSelectRoom = roomLayoutRow.findViewById<ImageView>(R.id.imgArrowSelectRoom)
                val imgRoomSelected=roomLayoutRow.findViewById<ImageView>(R.id.imgRoomSelected)
                val tvwRoomTypeLabel=roomLayoutRow.findViewById<TextView>(R.id.tvwRoomTypeLabel)
                val tvwMealType=roomLayoutRow.findViewById<TextView>(R.id.tvwMealType)
                val tvwNightAndRoom=roomLayoutRow.findViewById<TextView>(R.id.tvwNightAndRoom)
                val tvwNonRefundableText=roomLayoutRow.findViewById<TextView>(R.id.tvwNonRefundableText)
                val imgAddSpecialRequest=roomLayoutRow.findViewById<ImageView>(R.id.imgAddSpecialRequest)
                val relSpecialRequestEdit=roomLayoutRow.findViewById<RelativeLayout>(R.id.relSpecialRequestEdit)
                val relSpecialReqArea=roomLayoutRow.findViewById<RelativeLayout>(R.id.relSpecialReqArea)
                val txtSpecialRequests=roomLayoutRow.findViewById<EditText>(R.id.txtSpecialRequests)
                val shimmerRoomSummary=roomLayoutRow.findViewById<ShimmerFrameLayout>(R.id.shimmerRoomSummary)
                val flyAkeedApp=FlyAkeedApp.getInstance()
                if (flyAkeedApp!!.appColorTheme!=AppTheme.FLYAKEED) {
                    relRoomSelectedRow.setBackgroundResource(flyAkeedApp.fifthColor)
                    tvwRoomTypeLabel.setTextColorRes(flyAkeedApp.eighthColor)
                    tvwMealType.setTextColorRes(flyAkeedApp.thirtheenthColor)
                    tvwNightAndRoom.setTextColorRes(flyAkeedApp.thirtheenthColor)
                    tvwNonRefundableText.setTextColorRes(flyAkeedApp.thirtheenthColor)
                    imgArrowSelectRoom.setImageTint(flyAkeedApp.eighthColor)
                }

                // Kept in the same order as the rows, so displayPolicies and the policy handler
                // can update every room at once.
                arrRoomTextViewIsRefundable.add(tvwNonRefundableText)
                arrRoomShimmerIsRefundable.add(shimmerRoomSummary)

                // A missing or non-free freeCancellation marks the room non-refundable. With no
                // stored policy, the label keeps its layout text until a policy with
                // freeCancellation reaches displayPolicies.
                if (it.policy!=null){
                    it.policy?.let {policy->
                        if (policy.freeCancellation!=null){
                            if (it.policy!!.freeCancellation!!.isFree){
                                tvwNonRefundableText.setText(getString(R.string.refundable))
                                if (flyAkeedApp?.appColorTheme!=AppTheme.FLYAKEED) {
                                    tvwNonRefundableText.setTextColor(
                                        ContextCompat.getColor(this@HotelBookingSummaryActivity,
                                            flyAkeedApp!!.secondaryColorRes))
                                }
                                else {
                                    tvwNonRefundableText.setTextColor(ContextCompat.getColor(
                                        this@HotelBookingSummaryActivity,R.color.colorAccent))
                                }

                            }
                            else {
                                tvwNonRefundableText.setText(getString(R.string.non_refundable))
                                tvwNonRefundableText.setTextColor(ContextCompat.getColor(this@HotelBookingSummaryActivity,R.color.dark_red))
                            }
                        }else{
                            tvwNonRefundableText.setText(getString(R.string.non_refundable))
                            tvwNonRefundableText.setTextColor(ContextCompat.getColor(this@HotelBookingSummaryActivity,R.color.dark_red))
                        }

                    }

                }

                relRoomSelectedRow.setOnClickListener {
                    goToRoomSelectionToChange()
                }



                ////load special requests
                txtSpecialRequests.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Each edit writes the text straight onto the room object inside
                        // roomSelected.
                        room.specialRequest=s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })

                // measure the full height of the special request area once, for the expand animation
                val vto = relSpecialRequestEdit.viewTreeObserver
                // This check runs while rows are still being built, before any layout pass, so
                // every row in the pass registers a listener. Each listener stores its own panel's
                // height in the shared holder after the first layout, then removes itself.
                if (roomView.element == 0) {
                    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                        override fun onGlobalLayout() {
                            relSpecialRequestEdit.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            roomView.element = relSpecialRequestEdit.height
                        }
                    })
                }

                // The row's tag records whether the special-request panel is open; it starts
                // closed.
                relSpecialReqArea.tag=false
                relSpecialReqArea.setOnClickListener {
                    val isShow=!(relSpecialReqArea.tag as Boolean)
                    animateSpecialRequestIcon(isShow,imgAddSpecialRequest)
                    relSpecialReqArea.tag=isShow
                    if (isShow) {
                        // Opening animates the panel height from 0 to the stored height over 300
                        // ms while animateSpecialRequestIcon rotates imgAddSpecialRequest; closing
                        // runs the same range backwards.
                        val valueAnimator = ValueAnimator.ofInt(0,roomView.element)
                        valueAnimator.addUpdateListener {animation->
                            val height = animation.animatedValue as Int
                            val layoutParams=relSpecialRequestEdit.layoutParams
                            layoutParams.height=height
                            relSpecialRequestEdit.layoutParams=layoutParams
                            relSpecialRequestEdit.requestLayout()
                        }
                        valueAnimator.duration=300
                        valueAnimator.start()
                    }
                    else {
                        val valueAnimator =ValueAnimator.ofInt(roomView.element,0)
                        valueAnimator.addUpdateListener {animation->
                            val height = animation.animatedValue as Int
                            val layoutParams=relSpecialRequestEdit.layoutParams
                            layoutParams.height=height
                            relSpecialRequestEdit.layoutParams=layoutParams
                            relSpecialRequestEdit.requestLayout()
                        }
                        valueAnimator.duration=300
                        valueAnimator.start()
                    }
                }


                val imageUrl=room.room_image
                // A failed or missing image falls back to the empty-room drawable.
                imgRoomSelected.load(imageUrl) {
                    error(R.drawable.img_empty_room)

                }
                // Only the text before the first "-" is shown, so "Deluxe - Sea View" shows
                // "Deluxe "; room_type must be non-null.
                val strRoomType=room.room_type!!.split("-")[0]
                tvwRoomTypeLabel.setText(strRoomType)
                tvwMealType.setText(room.meal_type)
                tvwNightAndRoom.setText(room.pax?.getMaxPaxPerRoom(this))




                findViewById<TableLayout>(R.id.tblRoomsSelected).addView(roomLayoutRow)
            }
            // A policy from an earlier result is shown at once while the fresh request runs.
            if (roomSelected?.policy!=null){
                displayPolicies(roomSelected!!.policy!!)
            }
            // The shimmer stays until handleCancellationPolicyState hides it.
            showShimmerLoadingPolicies()
            setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
            getCancellationPolicies(it)
        }
    }

    /**
     * Opens the guest picker in change mode with the original PAX, room and hotel JSON plus the
     * currently placed guests; the new selection returns under REQUEST_CHANGE_GUESTS.
     */
    private fun goToGuestSelectectionToChange() {
        var intent=Intent(this@HotelBookingSummaryActivity,GuestSelectionActivity::class.java)
        intent.putStringArrayListExtra("PAX",strPax)
        intent.putExtra("ROOM_SELECTED",strRoomSelected)
        intent.putExtra("HOTEL_SELECTED",strHotelSelected)
        intent.putExtra("IS_CHANGE",true)
        intent.putExtra("GUESTS_TO_CHANGE",gson.toJson(arrGuests))
        startActivityForResult(intent,REQUEST_CHANGE_GUESTS)
    }

    /**
     * Opens the hotel details screen in change mode with the hotel, stay dates, night and guest
     * counts and PAX; the chosen room returns under REQUEST_CHANGE_ROOMS.
     */
    private fun goToRoomSelectionToChange() {
        var intent=Intent(this@HotelBookingSummaryActivity,HotelDetailsActivity::class.java)
        intent.putExtra("HOTEL_DATA",gson.toJson(hotelSelected))
        intent.putExtra("NUM_OF_NIGHTS",numOfNights)
        intent.putExtra("CHECK_IN",strCheckInDate)
        intent.putExtra("C HECK_OUT",strCheckOutDate)
        intent.putExtra("ADULTS",nAdults)
        intent.putExtra("CHILD",nChildren)
        intent.putStringArrayListExtra("PAX",strPax)
        intent.putExtra("IS_CHANGE",true)
        startActivityForResult(intent,REQUEST_CHANGE_ROOMS)
    }

    /**
     * Uses the given price unchanged as the grand total. It stores the number, its formatted text
     * and the policy code, builds the book label and shows the total with the currency. The book
     * button's text changes only when enableBookingButton next runs.
     */
    private fun setGrandPrice(dPriceWithoutVat: Double, strCurrency: String, strPoliciesCode: String)
    {
        val dPrice=dPriceWithoutVat
        strBook=getString(R.string.book_now)+" (${SystemLib.priceFormatHotels.format(dPrice)} $strCurrency)"
        dGrandPrice=dPrice
        strGrandTotalPrice=SystemLib.priceFormatHotels.format(dPrice)
        strPolicyCode=strPoliciesCode
        findViewById<TextView>(R.id.tvwTotalPrice).setText("${SystemLib.priceFormatHotels.format(dPrice)} $strCurrency")
    }

    /**
     * Rotates the icon about its centre, to -135 degrees when opening and back to 0 when closing,
     * over 400 ms with deceleration; fillAfter keeps the final angle after the animation ends.
     */
    private fun animateSpecialRequestIcon(isShow:Boolean, imgView: ImageView)
    {
        val animation: Animation
        val set = AnimationSet(true)

        set.interpolator = DecelerateInterpolator()
        set.fillAfter = true
        set.isFillEnabled = true

        animation= if (isShow)
            RotateAnimation(0.0f, -135.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
        else
            RotateAnimation(-135.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)

        animation.duration = 400
        animation.fillAfter = true
        set.addAnimation(animation)

        imgView.startAnimation(set)
    }

    /**
     * Shows the day, the short month with year and the day name for both dates, and keeps both
     * dates in the API date format. numOfNights is one less than the value
     * SystemLib.getDaysBetweenInclusive returns for the two dates.
     */
    private fun setDateCheckInCheckOut(calCheckIn:Calendar, calCheckOut:Calendar){
        val strDayCheckIn=calCheckIn.get(Calendar.DAY_OF_MONTH).toString()
        val strMonthNameCheckIn=SystemLib.getMonthNameShort(calCheckIn)
        val strYearCheckIn=SystemLib.getYear(calCheckIn)
        val strDayNameCheckIn=SystemLib.getDayName(calCheckIn)
        strCheckInDate=SystemLib.apiDateFormatter.format(calCheckIn.time)


        val strDayCheckOut=calCheckOut.get(Calendar.DAY_OF_MONTH).toString()
        val strMonthNameCheckOut=SystemLib.getMonthNameShort(calCheckOut)
        val strYearCheckOut=SystemLib.getYear(calCheckOut)
        val strDayNameCheckOut=SystemLib.getDayName(calCheckOut)
        strCheckOutDate=SystemLib.apiDateFormatter.format(calCheckOut.time)


        numOfNights=SystemLib.getDaysBetweenInclusive(calCheckIn,calCheckOut)-1

        findViewById<TextView>(R.id.tvwDayCheckIn).setText(strDayCheckIn)
        findViewById<TextView>(R.id.tvwMonthYearCheckIn).setText("$strMonthNameCheckIn $strYearCheckIn")
        findViewById<TextView>(R.id.tvwDayAndTimeCheckIn).setText(strDayNameCheckIn)


        findViewById<TextView>(R.id.tvwDayCheckOut).setText(strDayCheckOut)
        findViewById<TextView>(R.id.tvwMonthYearCheckOut).setText("$strMonthNameCheckOut $strYearCheckOut")
        findViewById<TextView>(R.id.tvwDayAndTimeCheckOut).setText(strDayNameCheckOut)
    }

    /**
     * Disables the book button until the policy state arrives, rebuilds the fee sheet, then asks
     * for the policy. A business trip sends the cached city and country, the company id, the
     * reason, today's date, the stay dates, the grand price and the guest list; otherwise only the
     * room code is sent.
     */
    private fun getCancellationPolicies(selectionRoom: HotelInformation.List) {
        findViewById<Button>(R.id.btnBookHotel).isEnabled = false
        setUpTotalSummary(selectionRoom)
        if (PreferencesUtil.getInstance(this).isBusinessTripHotel) {
            val city =
                PreferencesUtil.getInstance(this@HotelBookingSummaryActivity).cachedSelectedCityForHotel
            val rawCity: String? = city?.name
            val rawCountry: String? = city?.countryName
            val corpId: String? = corpSelected?.corp_id

            var reason: String? = null
            // Purpose id "0" is sent as the reason "businessTrip"; any other purpose sends its own
            // id, and no purpose sends null.
            if (purposeSelected?._id.equals("0")) {
                reason = "businessTrip"
            } else {
                purposeSelected?.let {
                    reason = it._id
                }
            }

            // All three dates use SystemLib.apiDateFormatter, the same format as strCheckInDate.
            val today = SystemLib.apiDateFormatter
                .format(
                    Date(System.currentTimeMillis())
                )
                .toString()
            val checkInDate = SystemLib.apiDateFormatter
                .format(Date(PreferencesUtil.getInstance(this).checkInMillis))
                .toString()
            val checkOutDate = SystemLib.apiDateFormatter
                .format(Date(PreferencesUtil.getInstance(this).checkOutMillis))
                .toString()
            // Reads the first selected guest; fails when no guest is selected
            lhmGuestsSelected.entries.iterator().next().value.passengerid
            Logging.d("hotelBeds", "lstGuests Cancellation Policy:  $lstGuests")
            // dGrandPrice.toString() gives Kotlin's double text, so 1250.0 is sent as "1250.0".
            viewModel.getCancellationPolicy(
                selectionRoom.code!!,
                rawCity,
                rawCountry,
                corpId,
                reason,
                today,
                checkInDate,
                checkOutDate,
                dGrandPrice.toString(),
                lstGuests
            )
        } else {
            viewModel.getCancellationPolicy(code = selectionRoom.code!!)
        }
    }

    /**
     * Shows the warning card with a title and subtitle; the cannot-book button state scrolls to
     * this card.
     */
    private fun showErrorMessage(
        errorMsg: String,
        errorSubMessage: String
    ) {
        findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwWarningLabel).text = errorMsg
        findViewById<TextView>(R.id.tvwWarningSubLabel).text = errorSubMessage
    }

    private fun hideErrorMessageView() {
        findViewById<CardView>(R.id.cardWarning).visibility = View.GONE
    }

    /**
     * Rebuilds the cancellation and additional-fee tables and updates every room's refundable
     * label; the caller fills the rate comments. Each of the three areas is then shown only when
     * its table has rows. This method only ever shows the important-notes card; hiding it is left
     * to the policy handler. Unmet company policies are split by isAutoReject into rejection and
     * approval lists, and entries with a null flag appear in neither.
     */
    private fun displayPolicies(policyData: PolicyData) {
        findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
        findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()

        if (policyData.freeCancellation != null) {
            val rowCancellation = LayoutInflater.from(this@HotelBookingSummaryActivity)
                .inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
            val tvwCancellationText: TextView =
                rowCancellation.findViewById(R.id.tvwCancellationText)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwCancellationText.setTextColorRes(
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            }
            // Only a free cancellation adds a row; a non-free one only changes the room labels
            // below.
            if (policyData.freeCancellation.isFree) {
                tvwCancellationText.text = Html.fromHtml(
                    getString(
                        R.string.cancellation_is_free_text,
                        getString(R.string.free),
                        policyData.freeCancellation.cancellationDateFormatted
                    ), Html.FROM_HTML_MODE_COMPACT
                )
                findViewById<TableLayout>(R.id.tblCancellationNotes).addView(rowCancellation)
            }

            for (tvwRoomIsRefundable in arrRoomTextViewIsRefundable) {
                tvwRoomIsRefundable.visibility = View.VISIBLE
                if (policyData.freeCancellation.isFree) {
                    tvwRoomIsRefundable.text = getString(R.string.refundable)
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwRoomIsRefundable.setTextColor(
                            ContextCompat.getColor(
                                this@HotelBookingSummaryActivity,
                                FlyAkeedApp.getInstance()!!.secondaryColorRes
                            )
                        )
                    } else {
                        tvwRoomIsRefundable.setTextColor(
                            ContextCompat.getColor(
                                this@HotelBookingSummaryActivity,
                                R.color.colorAccent
                            )
                        )
                    }
                } else {
                    tvwRoomIsRefundable.text = getString(R.string.non_refundable)
                    tvwRoomIsRefundable.setTextColor(
                        ContextCompat.getColor(
                            this@HotelBookingSummaryActivity,
                            R.color.dark_red
                        )
                    )
                }
            }
        }

        // The important note is HTML and goes into the additional-fees table, not the cancellation
        // table.
        if (!policyData.importantNote.isNullOrEmpty()) {
            val rowImportant = LayoutInflater.from(this@HotelBookingSummaryActivity)
                .inflate(
                    R.layout.layout_hotel_cancellation_row,
                    null
                ) as RelativeLayout
            val tvwImportantText: TextView =
                rowImportant.findViewById(R.id.tvwCancellationText)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwImportantText.setTextColorRes(
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            }
            tvwImportantText.text = Html.fromHtml(
                policyData.importantNote,
                Html.FROM_HTML_MODE_COMPACT
            )
            findViewById<TableLayout>(R.id.tblAdditionalFees).addView(rowImportant)
        }

        if (policyData.policies.isNotEmpty()) {
            for (i in 0 until policyData.policies.size) {
                val byIndexPolicies = policyData.policies[i]
                // A fixed-charge policy adds a row with its start date and formatted price, and
                // any policy with a description also adds its HTML description, so one policy can
                // yield two rows.
                if (byIndexPolicies.isFixedChargeType()) {
                    val rowPolicy = LayoutInflater.from(this@HotelBookingSummaryActivity)
                        .inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                    val tvwPolicyText: TextView = rowPolicy.findViewById(R.id.tvwCancellationText)
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.eighthColor
                        )
                    }
                    tvwPolicyText.text = Html.fromHtml(
                        getString(
                            R.string.if_you_cancel_your_booking,
                            byIndexPolicies.startDateFormatted,
                            byIndexPolicies.getPriceFormatted(this@HotelBookingSummaryActivity)
                        ), Html.FROM_HTML_MODE_COMPACT
                    )
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(rowPolicy)
                }

                if (!byIndexPolicies.description.isNullOrEmpty()) {
                    val rowPolicy = LayoutInflater.from(this@HotelBookingSummaryActivity)
                        .inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                    val tvwPolicyText: TextView = rowPolicy.findViewById(R.id.tvwCancellationText)
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.eighthColor
                        )
                    }
                    tvwPolicyText.text = Html.fromHtml(
                        byIndexPolicies.description,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(rowPolicy)
                }
            }
        }

        // Each area's visibility follows its table's row count, which hides again any empty area
        // that hideShimmerLoadingPolicies had shown.
        if (findViewById<TableLayout>(R.id.tblCancellationNotes).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
        }

        if (findViewById<TableLayout>(R.id.tblAdditionalFees).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.GONE
        }

        if (findViewById<TableLayout>(R.id.tblRateComments).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.GONE
        }


        // Check Company Policies if exist
        val unmetPolicies = policyData.corpPolicies.unmetPolicies
        if (!unmetPolicies.isNullOrEmpty()) {
            // Falls back to the word "company" when no company is selected.
            val companyName: String? = corpSelected?.commercial_name ?: "company"
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                getString(
                    R.string.policy_booking_rejected_hotel_label,
                    companyName
                ), Html.FROM_HTML_MODE_LEGACY
            )
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(
                getString(
                    R.string.policy_for_approval_label,
                    companyName
                ), Html.FROM_HTML_MODE_LEGACY
            )
            // Auto-reject policies keep the row layout's own icon, while the approval policies
            // below swap in the alert icon. Each list's table is cleared and refilled only when
            // that list is non-empty.
            unmetPolicies.filter { filter ->
                filter.isAutoReject == true
            }.let { rejectPolicies ->
                // Add Policies
                if (rejectPolicies.isNotEmpty()) {
                    findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
                    rejectPolicies.forEach { byIndexPolciies ->
                        val rowPolicy = LayoutInflater.from(this@HotelBookingSummaryActivity)
                            .inflate(
                                R.layout.activity_company_policies_layout_row,
                                null
                            ) as RelativeLayout
                        val tvwPolicyText: TextView = rowPolicy.findViewById(R.id.tvwPolicyText)
                        // The reason follows the app language: English shows reason, any other
                        // language shows reasonAr.
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish) byIndexPolciies.reason else byIndexPolciies.reasonAr
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwPolicyText.setTextColorRes(
                                FlyAkeedApp.getInstance()!!.eighthColor
                            )
                        }
                        findViewById<TableLayout>(R.id.tblRejectPolicies).addView(rowPolicy)
                    }
                    findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).show()
                } else {
                    findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
                }
            }

            unmetPolicies.filter { filter ->
                filter.isAutoReject == false
            }.let { rejectedPolicies ->
                // Approval Policies
                if (rejectedPolicies.isNotEmpty()) {
                    findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()
                    rejectedPolicies.forEach { byIndexPolciies ->
                        val rowPolicy = LayoutInflater.from(this@HotelBookingSummaryActivity)
                            .inflate(
                                R.layout.activity_company_policies_layout_row,
                                null
                            ) as RelativeLayout
                        val tvwPolicyText: TextView = rowPolicy.findViewById(R.id.tvwPolicyText)
                        val imgPolicyStatus: ImageView = rowPolicy.findViewById(R.id.imgPolicyStatus)
                        imgPolicyStatus.setImageDrawable(ContextCompat.getDrawable(this@HotelBookingSummaryActivity, R.mipmap.ic_alert_circle))
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish) byIndexPolciies.reason else byIndexPolciies.reasonAr
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwPolicyText.setTextColorRes(
                                FlyAkeedApp.getInstance()!!.eighthColor
                            )
                        }
                        findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(rowPolicy)
                    }
                    findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).show()
                } else {
                    findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
                }
            }
            findViewById<CardView>(R.id.cardCompanyPoliciesHotel).show()
        } else {
            findViewById<CardView>(R.id.cardCompanyPoliciesHotel).hide()
        }
    }

    /**
     * Hides the three note areas and shows the shimmer while the policy request runs.
     */
    private fun showShimmerLoadingPolicies() {
        findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerPolicies).visibility = View.VISIBLE
    }

    /**
     * Shows all three areas again; displayPolicies then hides the ones that stayed empty.
     */
    private fun hideShimmerLoadingPolicies() {
        /* ---------------------------- Handle shimmer Loading --------------------------- */
        findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerPolicies).visibility = View.GONE
    }

    /**
     * Picks the button state from the first rule that matches. A checked card with no saved card
     * and no other method or wallet shows the add-card label, which opens the card screen. No
     * method at all asks for one. Unchecked terms ask for them. A stored bookable policy enables
     * booking. Anything else shows the cannot-book label. Example: a checked, saved card with the
     * terms unchecked gives the read-terms label, which scrolls to the terms card.
     */
    private fun validateBookHotelsButton() {
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isSadadPayment
            && !isBankTransferPayment && !isCorporatePayment
            && !isWalletAmountEnoughForTicketPrice) {
            // This branch sets a flat colour rather than the gray drawable that
            // disableBookingButton uses.
            with(findViewById<Button>(R.id.btnBookHotel)){
                text = this@HotelBookingSummaryActivity.getString(R.string.please_add_cc)
                setBackgroundColor(ContextCompat.getColor(this@HotelBookingSummaryActivity, R.color.secondary_text))
                setOnClickListener {
                    // Runs the edit-card button's listener even though that button is hidden when
                    // no card is saved, because callOnClick does not depend on visibility.
                    this@HotelBookingSummaryActivity.findViewById<Button>(R.id.btnEditCreditCard).callOnClick()
                }
            }

        } else if (!isCheckedCreditCardPayment && !isUseWalletFirst && !isSadadPayment
            && !isBankTransferPayment && !isCorporatePayment) {
            disableBookingButton(getString(R.string.please_select_mode_of_payment),
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                    }
                })

        } else if (!isTermsAndConditionChecked) {
            disableBookingButton(getString(R.string.please_read_tc),
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
                    }
                })

        } else if (roomSelected!!.policy != null && roomSelected!!.policy!!.bookable) {
            // roomSelected must be non-null for this rule, and booking is enabled only once a
            // policy with bookable set is stored on it.
            enableBookingButton()

        } else {
            disableBookingButton(getString(R.string.cant_book_this_room),
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardWarning))
                    }
                })
        }

    }

    /**
     * The disabled look is the gray drawable. The theme tint is removed first so the drawable
     * shows, and the given listener replaces the book action.
     */
    private fun disableBookingButton(warningLabel: String, onClickListener: View.OnClickListener) {
        findViewById<Button>(R.id.btnBookHotel).text = warningLabel
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
            findViewById<Button>(R.id.btnBookHotel).backgroundTintList = null
        findViewById<Button>(R.id.btnBookHotel).background =
            ContextCompat.getDrawable(this@HotelBookingSummaryActivity, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookHotel).setOnClickListener(onClickListener)
    }

    /**
     * Restores the price label built by setGrandPrice, the shared book listener and the accent
     * drawable, tinted for themes other than AppTheme.FLYAKEED.
     */
    private fun enableBookingButton() {
        findViewById<Button>(R.id.btnBookHotel).text = strBook
        findViewById<Button>(R.id.btnBookHotel).setOnClickListener(bookOnClickListener)
        findViewById<Button>(R.id.btnBookHotel).background =
            ContextCompat.getDrawable(this@HotelBookingSummaryActivity, R.drawable.button_accent)
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
            findViewById<Button>(R.id.btnBookHotel).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
    }

    /**
     * Checks again the rules the button enforces. On a failure it shows a snackbar and scrolls to
     * the relevant card. It then dispatches: Sadad, wallet covering the price, or corporate book
     * with no CVC and no bank; bank transfer sends the selected bank id; a card needs a CVC of at
     * least three characters.
     */
    private fun bookHotel()
    {
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {

            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                getString(R.string.please_add_cc), Snackbar.LENGTH_LONG)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))

            return
        }

        if (!isTermsAndConditionChecked){

            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                getString(R.string.please_read_tc), Snackbar.LENGTH_LONG
            )
            focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
            return
        }
        // The wallet counts as a payment method here only when isWalletAmountEnoughForTicketPrice
        // is true.
        if (!isCheckedCreditCardPayment
            && !isSadadPayment  && !isWalletAmountEnoughForTicketPrice
            && !isBankTransferPayment && !isCorporatePayment)
        {

            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG
            )
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))

            return
        }
        else if (isSadadPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) || isCorporatePayment)
        {
            startBookingHotel("","")
        }
        else if(isBankTransferPayment)
        {
            // bankSelected must be set, because !! throws otherwise.
            startBookingHotel("",bankSelected?.bank_id!!)
        }
        else if (isCheckedCreditCardPayment)
        {
            // The trimmed CVC is kept in the field cvc so a later 1 SAR verification result can
            // reuse it.
            cvc = findViewById<EditText>(R.id.txtCvc).text.toString().trim { it <= ' ' }

            if (checkCvvIfValid(cvc))
                startBookingHotel(cvc,"")
        }

    }

    /**
     * Runs after super.finish so the exit slide pair mirrors the one chosen in onCreate.
     */
    override fun finish() {
        super.finish()

        // ---> Choose the slide direction according to the app's language.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    // Sends the booking request that matches the selected payment method
    private fun startBookingHotel(cvc: String, bankID: String) {
        //progress loading dialog
        dismissBookingProgressDialog()
        // The dialog shows the hotel and the current rooms-and-nights label.
        progressBooking = SystemLib.dialogProgressBookingHotel(this, hotelSelected, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
        progressBooking!!.show()
        val cachedSelectedCity = PreferencesUtil.getInstance(this).cachedSelectedCityForHotel
        val cityName = cachedSelectedCity?.name
        val cityId = cachedSelectedCity?.cityId
        val countryName = cachedSelectedCity?.countryName
        // The payment string starts as "cc". Sadad or bank replace it. The wallet either replaces
        // it with "wallet" or, when it does not cover the price and another method is checked,
        // appends ",wallet", so a card gives "cc,wallet". Corporate overrides everything with
        // "corporate".
        strPaymentGateway = "cc"
        var strCreditCardID = ""
        var strCVC = ""
        if (isCheckedCreditCardPayment) {
            val creditCards = creditCardSelected
            // A card booking requires a selected card with an id; both !! throw otherwise.
            strCreditCardID = creditCards!!.credit_cardid!!
            strCVC = cvc
        }

        // Sadad
        if (isSadadPayment) {
            strPaymentGateway = "sadad"
        }

        // Bank
        if (isBankTransferPayment) {
            strPaymentGateway = "bank"

        }

        // Wallet

        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                strPaymentGateway = "wallet"
            } else {
                if (isCheckedCreditCardPayment || isCorporatePayment || isSadadPayment || isBankTransferPayment)
                    strPaymentGateway = strPaymentGateway + ",wallet"
                else
                    strPaymentGateway = "wallet"
            }
        }

        // Corporate

        if (isCorporatePayment) {
            strPaymentGateway = "corporate"
        }

        // Both calls are built up front, but a Retrofit Call does nothing until it is enqueued,
        // and at most one of them is enqueued below.
        val bookHotelOnCheckCC = FlyAkeedApp.getInstance()!!.hotelsApi.bookHotelCcNotFieldMap(
                booking_interface = "mobile_android",
                first_name = loggedUser!!.userProfile.data.first_name,
                last_name = loggedUser!!.userProfile.data.last_name,
                policy_code = strPolicyCode,
                guests = lstGuests,
                payement = strPaymentGateway,
                supplierId = supplierId,
                cityName = cityName ?: "",
                cityId = cityId ?: "",
                countryName = countryName ?: "",
                credit_cardid = strCreditCardID,
                cvc = strCVC,
                user_contact = loggedUser!!.userProfile.data.contact.removeWhitespaces()
        )


        val bookHotelOnSuccessWallet = FlyAkeedApp.getInstance()!!.hotelsApi.bookHotelWalletNotFieldMap(
                booking_interface = "mobile_android",
                first_name = loggedUser!!.userProfile.data.first_name,
                last_name = loggedUser!!.userProfile.data.last_name,
                code = strPolicyCode,
                guestid = lstGuests,
                payment_method = strPaymentGateway,
                supplierid = supplierId,
                cityName = cityName ?: "",
                cityId = cityId ?: "",
                countryName = countryName ?: "",
                user_contact = loggedUser!!.userProfile.data.contact.removeWhitespaces()
        )

        // Card takes precedence, then a wallet that covers the price, then corporate.
        if (isCheckedCreditCardPayment) {
            bookHotelOnCheckCC.enqueue(object : Callback<HotelBookingResponseCc> {
                override fun onResponse(call: Call<HotelBookingResponseCc>, response: retrofit2.Response<HotelBookingResponseCc>) {
                    val bookHotelCc = response.body()
                    hideErrorMessageView()
                    if (response.isSuccessful && bookHotelCc != null) {
                        strBookingID = bookHotelCc.data.bookingid ?: ""
                        // A response without a booking id is treated as a failure even when the
                        // HTTP call succeeded.
                        if (strBookingID.isNotEmpty()) {
                            // When is_3d equals 1 the user is sent to the 3-D Secure page; its
                            // outcome returns under REQUEST_3D_SECURE, where strBookingID decides
                            // success.
                            if (bookHotelCc.data.is_3d == 1) {
                                dismissBookingProgressDialog()
                                val intent = Intent(this@HotelBookingSummaryActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                                intent.putExtra(_3D_SECURE, bookHotelCc.data._3ds_url)
                                intent.putExtra(_3D_SECURE_PAYMENT_ID, bookHotelCc.data.payment_id)
                                if (creditCardSelected != null) {
                                    intent.putExtra("IS_MADA", bookHotelCc.data.isMada)
                                }
                                Logging.d(TAG, "3ds URL: " + bookHotelCc.data._3ds_url + "\n" +
                                        "Payment Id: " + bookHotelCc.data.payment_id + "\n" +
                                        "isMada: " + bookHotelCc.data.isMada)
                                startActivityForResult(intent, REQUEST_3D_SECURE)
                            } else {
                                displaySuccessBooking(getString(R.string.booking_successful), getString(R.string.hotel_booked),
                                        strBookingID, hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                            }
                        } else {
                            val message = getString(R.string.cant_book_this_room)
                            try {
                                val responseBody = response.errorBody()?.string()
                                if (!TextUtils.isEmpty(responseBody)) Logging.e(TAG, responseBody ?: "")
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_LONG)
                            displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                        }
                        // show payment id
                        if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                            Logging.wtf(TAG, "Payment ID: " + bookHotelCc.data.payment_id)
                            Logging.wtf(TAG, "Booking ID: $strBookingID")
                        }
                    } else {
                        val message = getString(R.string.cant_book_this_room)
                        try {
                            val responseBody = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(responseBody)) Logging.e(TAG, responseBody ?: "")
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_LONG)
                        displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                    }
                    // Also runs after the 3-D Secure hand-off, where the dialog was already
                    // dismissed.
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<HotelBookingResponseCc>, throwable: Throwable) {
                    throwable.printStackTrace()
                    dismissBookingProgressDialog()
                    val message = SystemLib.generateFailureErrorMessage(throwable,
                            getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_SHORT)
                    // A connection problem, recognised by the unstable-connection text, shows only
                    // the snackbar. Other failures also open the failed-booking dialog, which
                    // sends the automated failure message.
                    if (message != getString(R.string.unstable_conn)) displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                }
            })
        } else if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) {

            Logging.d("bookHotelWallet", "parameters: \nbooking_interface = mobile\n" +
                    "first_name = ${loggedUser!!.userProfile.data.first_name},\n" +
                    "last_name = ${loggedUser!!.userProfile.data.last_name},\n" +
                    "code = $strPolicyCode,\n" +
                    "guestid = $lstGuests,\n" +
                    "payment_method = $strPaymentGateway,\n" +
                    "supplierid = $supplierId,\n" +
                    "cityName = $cityName,\n" +
                    "cityId = $cityId,\n" +
                    "countryName = $countryName")

            bookHotelOnSuccessWallet.enqueue(object : Callback<BookingHotelResponse> {
                override fun onResponse(call: Call<BookingHotelResponse>, response: retrofit2.Response<BookingHotelResponse>) {
                    val bookHotelCc = response.body()
                    hideErrorMessageView()
                    if (response.isSuccessful && bookHotelCc != null) {
                        // On a successful HTTP reply the booking id is read without a null
                        // fallback.
                        strBookingID = bookHotelCc.data.bookingid
                        // show payment id
                        if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                            if (bookHotelCc.data.payment_details != null)
                                Logging.wtf(TAG, "Payment ID: " + bookHotelCc.data.payment_details.paymentID)
                            Logging.wtf(TAG, "Booking ID: $strBookingID")
                        }

                        // Success depends on the statusCode inside the body, so a 2xx reply with
                        // another status shows only a snackbar and no failed-booking dialog.
                        if(bookHotelCc.statusCode == 200) {
                            displaySuccessBooking(getString(R.string.booking_successful), getString(R.string.hotel_booked),
                                    strBookingID, hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                        } else {
                            val message = getString(R.string.cant_book_this_room)
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_LONG)
                        }
                    } else {
                        var message = getString(R.string.cant_book_this_room)
                        try {
                            val responseBody = response.errorBody()?.string()
                            if (!responseBody.isNullOrEmpty()) {
                                // If the error body parses to an ApiErrorResponse with a message,
                                // that message replaces the generic text; otherwise the generic
                                // cannot-book text stays.
                                val apiErrorResponse = gson.fromJson(responseBody, ApiErrorResponse::class.java)
                                if (apiErrorResponse != null && !TextUtils.isEmpty(apiErrorResponse.message)) {
                                    message = apiErrorResponse.message
                                }
                                Logging.e(TAG, responseBody)
                            }

                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_LONG)
                        displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                    }
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<BookingHotelResponse>, throwable: Throwable) {
                    throwable.printStackTrace()
                    dismissBookingProgressDialog()
                    val message = SystemLib.generateFailureErrorMessage(throwable,
                            getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_SHORT)
                    if (message != getString(R.string.unstable_conn)) displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                }
            })
        } else if (isCorporatePayment) {
            // Purpose id "0" becomes "businessTrip", and the name becomes "purposeType:name". When
            // a tag is chosen and the company has tags, both get a tag prefix: tag id "t1" named
            // "Sales" with purpose id "0", type "Dept" and name "Ops" gives "t1|businessTrip" and
            // "Sales|Dept:Ops".
            var purposeId = if (purposeSelected?._id == "0") "businessTrip" else purposeSelected?._id
            var purposeName = "${purposeSelected?.purposeType}:${purposeSelected?.name}"

            // corpSelected and its tags must be non-null whenever a tag is set, because the size
            // is read with !!.
            if (tagSelected != null && corpSelected?.tags?.size!! > 0) {
                purposeId = "${tagSelected!!.id}|$purposeId"
                purposeName = "${tagSelected!!.name}|$purposeName"
            }

            // lstGuests must hold at least one entry, because first() throws on an empty list.
            Logging.d(TAG,
                    "booking_interface = mobile \n" +
                    "first_name = ${loggedUser!!.userProfile.data.first_name} \n" +
                    "last_name = ${loggedUser!!.userProfile.data.last_name} \n" +
                    "code = $strPolicyCode \n" +
                    "guestid[] = ${lstGuests.first()} \n" +
                    "payment_method = $strPaymentGateway \n" +
                    "supplierid = 3 \n" +
                    "cityName = $cityName \n" +
                    "cityId = $cityId \n" +
                    "countryName = $countryName \n" +
                    "employee_note = ${findViewById<EditText>(R.id.txtEmployeeNotesHotel).text} \n" +
                    "corp_id = ${corpSelected?.corp_id} \n" +
                    "purpose_of_travel_id = $purposeId \n" +
                    "purpose_of_travel_name = $purposeName")

            // Saved so the OTP screen can send the same booking again. Here null city, country,
            // company and purpose values become "", while the view model call below receives them
            // as they are.
            corporateBookingParams = HotelCorporateBookingParams(
                    booking_interface = "mobile",
                    first_name = loggedUser!!.userProfile.data.first_name,
                    last_name = loggedUser!!.userProfile.data.last_name,
                    code = strPolicyCode,
                    guestid= lstGuests,
                    payment_method = strPaymentGateway,
                    supplierid = supplierId,
                    cityName = cityName ?: "",
                    cityId = cityId ?: "",
                    countryName = countryName ?: "",
                    employee_note = findViewById<EditText>(R.id.txtEmployeeNotesHotel).text.toString(),
                    corp_id = corpSelected?.corp_id ?: "",
                    purpose_of_travel_id = purposeId ?: "",
                    purpose_of_travel_name = purposeName,
                    mobile_number = loggedUser!!.userProfile.data.contact.removeWhitespaces()
            )

            // The result arrives through bookHotelState in handleBookHotelState.
            viewModel.bookHotelCorporate(
                    booking_interface = "mobile",
                    first_name = loggedUser!!.userProfile.data.first_name,
                    last_name = loggedUser!!.userProfile.data.last_name,
                    code = strPolicyCode,
                    guestid= lstGuests,
                    payment_method = strPaymentGateway,
                    supplierid = supplierId,
                    cityName = cityName,
                    cityId = cityId,
                    countryName = countryName,
                    employee_note = findViewById<EditText>(R.id.txtEmployeeNotesHotel).text.toString(),
                    corp_id = corpSelected?.corp_id,
                    purpose_of_travel_id = purposeId,
                    purpose_of_travel_name = purposeName,
                    mobile_number = loggedUser!!.userProfile.data.contact.removeWhitespaces()
            )
        }
    }

    /**
     * Refreshes the profile, marks the card whose id equals default_cc as the default, saves the
     * user, records the primary email and re-evaluates the wallet. creditCardSelected itself is
     * not changed here.
     */
    private fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.hotelsApi.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val userProfile = response.body()
                if (response.isSuccessful && userProfile != null) {
                    // mark the card matching the profile's default card id
                    for (creditCard in userProfile.data.cc_list) {
                        if (userProfile.data.default_cc != null && userProfile.data.default_cc == creditCard.credit_cardid) {
                            userProfile.data.defaultCreditCard = creditCard
                            break
                        }
                    }
                    // loggedUser must be non-null; the saved user keeps the fresh profile for
                    // later screens.
                    loggedUser!!.userProfile = userProfile
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)
                    strEmail = ""
                    if (loggedUser!!.userProfile.data.primary_email != null && loggedUser!!.userProfile.data.primary_email != "") {
                        strEmail = loggedUser!!.userProfile.data.primary_email
                    }
                    setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
                }else{
                    try {
                        // The failure text is built from the error body, with the booking-fee text
                        // as fallback. Reading the body can throw IOException, in which case the
                        // unstable-connection text is shown instead.
                        val errorMessage: String = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_get_booking_fee), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                        SystemLib.showSnackBarError(findViewById(R.id.activity_hotel_booking_summary), errorMessage, Snackbar.LENGTH_LONG)
                    } catch (ioe: IOException) {
                        ioe.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_hotel_booking_summary), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }

                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                SystemLib.showSnackBarError(findViewById(R.id.activity_hotel_booking_summary), errorMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Records the balance and shows it as "(" + amount + " " + the R.string.sar text + ")". A
     * positive balance shows the wallet switch and makes the payment header toggle it. Zero or
     * less hides both, turns off isUseWalletFirst and removes the header listener. Separately, a
     * grand price above the balance disables the switch and shows the not-enough text: a price of
     * 800 against a balance of 500 disables it, while 800 against 1000 enables it.
     */
    private fun setWalletPoints(dWalletAmount:Double) {
        dWalletPoints = dWalletAmount
        tvwWalletCurrentAmount.text = "(" + SystemLib.priceFormatHotels.format(dWalletAmount) + " " + getString(R.string.sar) + ")"
        if(dWalletAmount > 0){
            hasUseWalletFirst = true
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
            relPaymentHeader.setOnClickListener {
                switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
            }
        }else{
            hasUseWalletFirst = false
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
            isUseWalletFirst = false
            relPaymentHeader.setOnClickListener(null)
        }

        if(dGrandPrice > dWalletPoints){
            relPaymentHeader.isEnabled = false
            switchUseWalletFirst.isEnabled = false
            tvwWalletBreakdownRestricted.visibility = View.VISIBLE
            tvwWalletBreakdownRestricted.text = getString(R.string.wallet_points_is_not_enough)
        }else{
            relPaymentHeader.isEnabled = true
            switchUseWalletFirst.isEnabled = true
            tvwWalletBreakdownRestricted.visibility = View.GONE
        }
    }

    /**
     * Empty input gives the invalid-CVC text, one or two characters give the must-be-3 text, and
     * three or more characters pass. On failure, the field error and a snackbar show and the page
     * scrolls to the payment card. Example: "12" fails with the must-be-3 text, while "123"
     * passes.
     */
    private fun checkCvvIfValid(strCvv:String):Boolean {
        var errorMessage = getString(R.string.invalid_cvc)
        var bValid = false
        tlCvc.isErrorEnabled = false
        tlCvc.error = null
        if (!TextUtils.isEmpty(strCvv)) {
            if (strCvv.length < 3) {
                errorMessage = getString(R.string.cvv_must_be_3)
            } else {
                bValid = true
            }
        }
        if (!bValid) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = errorMessage
            SystemLib.showSnackBarError(findViewById(R.id.activity_hotel_booking_summary), errorMessage, Snackbar.LENGTH_SHORT)
            focusOnView(findViewById(R.id.cardPaymentMethod))
        }
        return bValid
    }

    /**
     * Stores the flag, applies it to the payment methods and validates the button again.
     * Afterwards, the switch and header stay disabled only for a corporate payment with a positive
     * balance below the grand price; in every other case both are enabled.
     */
    private fun checkIfWalletIsEnoughForTripPrice(isWalletEnough:Boolean){
        isWalletAmountEnoughForTicketPrice = isWalletEnough
        displayOrHidePaymentMethods(isWalletEnough)
        validateBookHotelsButton()
        if(isCorporatePayment && hasUseWalletFirst && dGrandPrice > dWalletPoints){
            relPaymentHeader.isEnabled = false
            switchUseWalletFirst.isEnabled = false
        }else{
            switchUseWalletFirst.isEnabled = true
            relPaymentHeader.isEnabled = true
        }
    }

    /**
     * When the wallet covers the price, every other method is unchecked, its section hidden, and
     * the rooms reload. Otherwise, if nothing at all is selected, the card or corporate checkbox
     * is clicked, so this path does not leave the page without a method.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough:Boolean) {
        if(isWalletEnough){
            isCheckedCreditCardPayment = false
            relCreditCardPaymentType!!.visibility = View.GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isSadadPayment = false
            cbSadad.imageTintList = null
            cbSadad!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            cbBankTransfer.imageTintList = null
            cbBankTransfer!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relBankTransferSelection!!.visibility = View.GONE

            isCorporatePayment = false
            cbCorporatePayment.imageTintList = null
            cbCorporatePayment.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relcorpSelection!!.visibility = View.GONE

            loadRoomsSelected()
        }else{
            // The two branches differ only in the business trip preference; if any method or the
            // wallet is already selected, nothing is clicked.
            if (!isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && !PreferencesUtil.getInstance(this).isBusinessTripHotel){
                cbCreditCard.callOnClick()
            }else if (!isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && PreferencesUtil.getInstance(this).isBusinessTripHotel){
                cbCorporatePayment.callOnClick()
            }
        }
    }

    /**
     * A saved card shows its last four digits, brand icon, edit button and CVC field. Without one,
     * the row shows the add-card icon and text and hides the edit button and CVC.
     */
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text = creditCardSelected!!.getCardFourEndingNumber(this)
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand))
            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE
        } else {
            imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
            tvwCreditCardNumber.text = getString(R.string.add_new_card)
            btnEditCreditCard.visibility = View.GONE
            relCardCvc.visibility = View.GONE
        }
    }

    /**
     * Keeps the snackbar so hideLoadingView can close that same one.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_hotel_booking_summary, this, activity_hotel_booking_summary)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_hotel_booking_summary)
    }

    /**
     * Posted so the scroll runs after pending layout; v must be non-null. View.top is measured
     * within the view's parent, so the scroll lands on the view only when that parent is the
     * scroll view's content.
     */
    private fun focusOnView(v: View?) {
        findViewById<ScrollView>(R.id.svwBookingConfirm).post { findViewById<ScrollView>(R.id.svwBookingConfirm).smoothScrollTo(0, v!!.top) }
    }

    /**
     * Handles the results of the screens opened with request codes: 3-D Secure and Sadad payment,
     * the 1 SAR card check, and room, card, guest and cost-center changes. Unmatched results go to
     * super.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Unit {
        // Success needs both IS_SECURED and a booking id from the
        // earlier booking call; anything else is shown as a failed card payment.
        // creditCardSelected must be non-null here or the !! throws.
        if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            var bIsSecured = false
            if (bundle != null) {
                bIsSecured = bundle!!.getBoolean("IS_SECURED")
                bundle!!.getString("PAYMENT_ID")
            }
            if (bIsSecured && !TextUtils.isEmpty(strBookingID)) {
                val strSuccess: String = getString(R.string.booking_successful)
                val strBooked: String = getString(R.string.hotel_booked)
                displaySuccessBooking(strSuccess, strBooked, strBookingID, hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).getText().toString())
            } else {
                val strFailedMessage: String = getString(R.string.please_update_card_or_change_payment)
                val displayAmount: String = "$strCurrency $strGrandTotalPrice"
                SystemLib.displayFailedCardPaymentDialog(this, strFailedMessage, displayAmount, creditCardSelected!!, {
                    focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                }, false)
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SADAD_PAYMENT) {
            // A Sadad result that is not secured shows the failed payment dialog, which needs
            // creditCardSelected; a secured one changes nothing here.
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            var bIsSecured = false
            if (bundle != null) {
                bIsSecured = bundle!!.getBoolean("IS_SECURED")
                bundle!!.getBoolean("IS_SADAD")
            }
            if (!bIsSecured) {
                val strFailedMessage: String = getString(R.string.please_update_card_or_change_payment)
                val displayAmount: String = "$strCurrency $strGrandTotalPrice"
                SystemLib.displayFailedCardPaymentDialog(this, strFailedMessage, displayAmount, creditCardSelected!!, {
                    focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                }, false)
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {
            // A secured 1 SAR check books again by card with the kept CVC; otherwise a
            // cannot-verify snackbar shows.
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            if (bundle == null || !bundle!!.getBoolean("IS_SECURED")) {
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG)
            } else {
                startBookingHotel(cvc, "")
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_ROOMS) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            if (bundle != null) {
                // The price-changed banner is hidden because the new room starts a fresh policy
                // check through loadRoomsSelected.
                findViewById<View>(R.id.relIsPriceChanged).setVisibility(View.GONE)
                strRoomSelected = bundle!!.getString("ROOM_SELECTED", "")
                if (!TextUtils.isEmpty(strRoomSelected)) {
                    roomSelected = gson.fromJson<HotelInformation.List?>(strRoomSelected, HotelInformation.List::class.java)
                    loadRoomsSelected()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            if (bundle != null) {
                // The picked card replaces the current one, and the button and card row are
                // refreshed. After a retry-exceeded dialog, picking the failed card again counts a
                // retry and the third pick reopens the dialog, while picking another card resets
                // the count. In both cases without the dialog, the book button is clicked to retry
                // at once. Example: picking failed card X three more times books on the first two
                // picks and shows the dialog on the third.
                creditCardSelected = gson.fromJson<CreditCards?>(bundle!!.getString("CREDIT_CARD"), CreditCards::class.java)
                validateBookHotelsButton()
                displayCardDetails()
                if (isSelectOtherCard) {
                    if (TextUtils.equals(creditCardSelected!!.credit_cardid, strFailCardId)) {
                        nCountRetryPayment++
                        if (nCountRetryPayment >= 3) {
                            displayFailedCardRetryExceed()
                        } else {
                            val btnBookHotel: Button = findViewById(R.id.btnBookHotel)
                            btnBookHotel.callOnClick()
                        }
                    } else {
                        nCountRetryPayment = 0
                        val btnBookHotel: Button = findViewById(R.id.btnBookHotel)
                        btnBookHotel.callOnClick()
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_GUESTS) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            if (bundle != null) {
                val strGuestsSelected: String? = bundle!!.getString("GUESTS_SELECTED", "")
                if (!TextUtils.isEmpty(strGuestsSelected)) {
                    lhmGuestsSelected = gson.fromJson<LinkedHashMap<String, GuestsResponse.Guest>>(strGuestsSelected, object : TypeToken<LinkedHashMap<String, GuestsResponse.Guest>>() {}.type)
                    // Only the guests are rebuilt; the rooms and the policy are not reloaded here.
                    loadGuestsAndGuestsPerRoom()
                }
            }
        } else if (requestCode == REQUEST_COST_CENTER_LIST && resultCode == RESULT_OK) {
            if (data != null) {
                val purposeTypeJsonString: String? = data.getStringExtra("COST_CENTER_SELECTED")
                if (!TextUtils.isEmpty(purposeTypeJsonString)) {
                    purposeSelected = gson.fromJson<UserProfile.PurposeType?>(purposeTypeJsonString, UserProfile.PurposeType::class.java)
                    val prefsUtil: PreferencesUtil = PreferencesUtil.getInstance(this)
                    // The new purpose is cached with the current company and the rooms reload, so
                    // a business trip policy request sends the new reason.
                    prefsUtil.saveCacheCompanyAndPurposeSelectedForHotel(corpSelected, purposeSelected)
                    val tvwPurposeSelected: TextView = findViewById(R.id.tvwPurposeSelected)
                    tvwPurposeSelected.setText(purposeSelected?.name)
                    loadRoomsSelected()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Requires the profile email loaded by getUserProfile. Opens the card screen in update mode;
     * the picked card returns under REQEUST_CREDIT_CARD.
     */
    private fun updateCreditCard(): Unit {
        if (strEmail == "") {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), getString(R.string.add_email_first), Snackbar.LENGTH_SHORT)
            return
        }
        val creditCardActivity: Intent = Intent(this, CreditCardActivity::class.java)
        creditCardActivity.putExtra("IS_UPDATE_CARD", true)
        startActivityForResult(creditCardActivity, REQEUST_CREDIT_CARD)
    }

    /**
     * Shows a dialog that cannot be cancelled. Its button records the current card as the failed
     * one, sets isSelectOtherCard and opens the card screen, so the next card result goes through
     * the retry logic in onActivityResult.
     */
    private fun displayFailedCardRetryExceed() {
        val self: Context = this
        val dialogLayout: View = LayoutInflater.from(self).inflate(R.layout.dialog_failed_payment_layout, null)
        val tvwPaymentSuccess: TextView = dialogLayout.findViewById<TextView>(R.id.tvwPaymentSuccess)
        val tvwFlightBooked: TextView = dialogLayout.findViewById<TextView>(R.id.tvwFlightBooked)
        val btnUpdateCc: Button = dialogLayout.findViewById<Button>(R.id.btnUpdateCc)
        tvwPaymentSuccess.setText(getString(R.string.please_select_another_cc))
        tvwFlightBooked.setText(getString(R.string.this_card_is_failed_several_times))
        val failedCardDialog: AlertDialog.Builder = AlertDialog.Builder(self)
        failedCardDialog.setView(dialogLayout)
        failedCardDialog.setCancelable(false)
        val simpleDialogAlertSuccess: AlertDialog = failedCardDialog.show()
        btnUpdateCc.setText(getString(R.string.select_other_card))
        btnUpdateCc.setOnClickListener({ view: android.view.View? ->
                    simpleDialogAlertSuccess.dismiss()
                    val creditCardActivity: Intent = Intent(self, CreditCardActivity::class.java)
                    isSelectOtherCard = true
                    strFailCardId = creditCardSelected?.credit_cardid!!
                    startActivityForResult(creditCardActivity, REQEUST_CREDIT_CARD)
                })
    }

    /**
     * Skips dismissal while the activity is finishing or when no dialog is showing.
     */
    private fun dismissBookingProgressDialog() {
        if (!this.isFinishing && progressBooking != null && progressBooking!!.isShowing) {
            progressBooking!!.dismiss()
        }
    }

    /**
     * Fills a dialog that cannot be cancelled with the messages, hotel name, rooms and nights, and
     * the stay as weekday-and-month dates. A corporate payment replaces the messages with the
     * request-sent wording. The see-details button opens the booking details and closes this
     * screen.
     */
    private fun displaySuccessBooking(successMessage: String, subSuccessMessage: String, bookingID: String, hotelSelected: Hotel, strRoomNights: String) {
        val context: Context = this
        val dialogLayout: View = LayoutInflater.from(context).inflate(R.layout.dialog_success_hotel_booking_layout, null)
        val tvwSuccessBookingMessage: TextView = dialogLayout.findViewById<TextView>(R.id.tvwSuccessBookingMessage)
        val tvwHotelBooked: TextView = dialogLayout.findViewById<TextView>(R.id.tvwHotelBooked)
        val tvwHotelNameBooked: TextView = dialogLayout.findViewById<TextView>(R.id.tvwHotelNameBooked)
        val tvwDateCheckInHotel: TextView = dialogLayout.findViewById<TextView>(R.id.tvwDateCheckInHotel)
        val tvwRoomsAndNight: TextView = dialogLayout.findViewById<TextView>(R.id.tvwRoomsAndNight)
        val btnSeeDetails: Button = dialogLayout.findViewById<Button>(R.id.btnSeeDetails)
        val relativeLayoutMain: RelativeLayout = dialogLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwSuccessBookingMessage.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwHotelBooked.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwHotelNameBooked.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwDateCheckInHotel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwRoomsAndNight.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            btnSeeDetails.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
        }
        tvwSuccessBookingMessage.setText(successMessage)
        tvwHotelBooked.setText(subSuccessMessage)
        tvwHotelNameBooked.setText(hotelSelected.getHotelName())
        tvwRoomsAndNight.setText(strRoomNights)
        val strCheckInDate: String = calCheckIn.getTime().toWeekDayAndMonth()
        val strCheckOutDate: String = calCheckOut.getTime().toWeekDayAndMonth()
        tvwDateCheckInHotel.setText("$strCheckInDate - $strCheckOutDate")
        if (isCorporatePayment) {
            tvwSuccessBookingMessage.setText(getString(R.string.booking_request_sent))
            tvwHotelBooked.setText(getString(R.string.booking_added))
        }
        val successBookingDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        successBookingDialog.setView(dialogLayout)
        successBookingDialog.setCancelable(false)
        val simpleDialogAlertSuccess: AlertDialog = successBookingDialog.show()
        btnSeeDetails.setOnClickListener({ view: android.view.View? ->
                    simpleDialogAlertSuccess.dismiss()
                    goToBookingDetails(bookingID)
                    finish()
                })
    }

    /**
     * Starts the AkeedCare socket and shows a closable dialog with the hotel, the room count with
     * the first room's category, the rooms-and-nights text and the full dates. After 1.5 s it
     * opens AkeedCareActivity with an automated failure message. The delay runs in lifecycleScope,
     * so it is cancelled if the activity is destroyed first.
     */
    private fun displayFailedBooking(hotel: Hotel, nightAndRooms: String) {
        attemptOpenAkeedCareSocket()
        with(this) {
            val failedDialogView = LayoutInflater.from(this@HotelBookingSummaryActivity).inflate(R.layout.dialog_failed_hotel_booking_layout, null)
            val tvwHotelNameBooked: TextView = failedDialogView.findViewById(R.id.tvwHotelNameBooked)
            val tvwDateCheckInHotel: TextView = failedDialogView.findViewById(R.id.tvwDate)
            val tvwRoomInfo: TextView = failedDialogView.findViewById(R.id.tvwRoomInfo)
            val tvwBookingFailedLabel: TextView = failedDialogView.findViewById(R.id.tvwBookingFailedLabel)
            val tvwFailedBookingContent: TextView = failedDialogView.findViewById(R.id.tvwFailedBookingContent)
            val tvwContactAkeedCare: TextView = failedDialogView.findViewById(R.id.tvwContactAkeedCare)
            val relativeLayoutMain : RelativeLayout = failedDialogView.findViewById(R.id.relativeLayoutMain)
            val btnClose: Button = failedDialogView.findViewById(R.id.btnClose)

            if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwBookingFailedLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwFailedBookingContent.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwHotelNameBooked.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwRoomInfo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwDateCheckInHotel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwContactAkeedCare.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                btnClose.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
            }

            tvwHotelNameBooked.text = hotel.getHotelName()
            val tvwRoomsAndNight: TextView = findViewById(R.id.tvwRoomsAndNight)
            tvwRoomsAndNight.text = nightAndRooms
            val rooms = roomSelected!!
            // roomSelected must hold at least one room; the text reads count, "x", then the first
            // room's category, as in "2x Standard".
            tvwRoomInfo.text = "${rooms.rooms.size}x ${rooms.rooms[0].room_category}"
            val startDate = calCheckIn
            val endDate = calCheckOut
            val dateDurationString = "${startDate.time.toWeekDayAndMonthAndYear()} - " +
                    endDate.time.toWeekDayAndMonthAndYear()
            tvwDateCheckInHotel.text = dateDurationString
            val dialogBuilder = AlertDialog.Builder(this@HotelBookingSummaryActivity)
            dialogBuilder.setView(failedDialogView)
            dialogBuilder.setCancelable(false)
            val alertDialog = dialogBuilder.show()
            btnClose.setOnClickListener {
                alertDialog.dismiss()
            }

            lifecycleScope.launch(Dispatchers.Main) {
                delay(1500)
                sendBookingFailedAutomatedMessage()
            }
        }
    }

    /**
     * Builds a back stack of the dashboard followed by the booking details with its manifest
     * parents, so back from the details leads toward the dashboard.
     */
    private fun goToBookingDetails(bookingID: String) {
        val intent = Intent(this, HotelBookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", bookingID)
        TaskStackBuilder.create(this)
            .addNextIntent(Intent(this, DashboardActivity::class.java))
            .addNextIntentWithParentStack(intent).startActivities()
    }

    /**
     * Runs on the main thread for each AkeedCareEvent received between onCreate and onDestroy; it
     * plays a rubber-band animation on the care button and updates its badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        // Call animation on receive notification
        val btnShowAkeedCare = findViewById<Button>(R.id.btnAkeedCare)
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(btnShowAkeedCare)
        setAkeedCareBadge(event.badgeCount)
    }

    /**
     * Created lazily by setAkeedCareBadge and reused for later counts.
     */
    private var akeedCareBadge: Badge? = null

    private fun setAkeedCareBadge(nCount: Int) {
        // One badge view is bound to btnAkeedCare on the first call and reused afterwards. The
        // text size 10 is given in sp.
        (akeedCareBadge ?: QBadgeView(this)
            .bindTarget(findViewById<Button>(R.id.btnAkeedCare)).also { akeedCareBadge = it })
            .setBadgeNumber(nCount)
            .setBadgeGravity(Gravity.TOP or Gravity.END)
            .setBadgeTextSize(10f, true)
    }

    /**
     * Builds a multi-line text with the hotel, the API-format dates, nights, room and guest
     * counts, guest names and the shown total. joinToString keeps its default ", " separator, so
     * the names Ann and Bo give "[Ann]\n, [Bo]\n".
     */
    private fun sendBookingFailedAutomatedMessage() {
        /**
         * Send automated message to akeed-care for booking failure
         */
        val message = "Booking Failed\n" +
                "Hotel Name: ${hotelSelected?.getHotelName()}\n" +
                "Hotel Address: ${hotelSelected?.getHotelAddress()}\n" +
                "Check-in date: $strCheckInDate\n" +
                "Check-out date: $strCheckOutDate\n" +
                "Nights: $numOfNights\n" +
                "Rooms: ${roomSelected?.rooms?.size}\n" +
                "No. of guests: ${arrGuests.size}\n" +
                "Guest names: ${guestNamesList.joinToString { value ->
                    "[${value}]\n" }}" +
                "Total: ${findViewById<TextView>(R.id.tvwTotalPrice).text}"
        sendAutomatedMessageToAkeedCare(message)
    }

    /**
     * The message travels as an extra whose key is the AUTO_GENERATED_MESSAGE string resource.
     */
    private fun sendAutomatedMessageToAkeedCare(message: String) {
        val intent = Intent(this, AkeedCareActivity::class.java)
        intent.putExtra(getString(R.string.AUTO_GENERATED_MESSAGE), message)
        startActivity(intent)
    }

    /**
     * Creates the app-wide AkeedCareSocket if none exists, sets isInAkeedCare to false, then runs
     * its connect set-up and start.
     */
    private fun attemptOpenAkeedCareSocket(){
        if(FlyAkeedApp.getInstance()?.akeedCareSocket == null){
            FlyAkeedApp.getInstance()?.akeedCareSocket = AkeedCareSocket(this)
        }
        FlyAkeedApp.getInstance()?.akeedCareSocket?.isInAkeedCare = false
        FlyAkeedApp.getInstance()?.akeedCareSocket?.onSocketConnect()
        FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()
    }

    /**
     * Builds a new bottom sheet on each call and rebinds the info icon to it, so the icon opens
     * the latest sheet. The total line is the currency followed by priceConfig.total. The rows
     * show the meal types with rooms x nights and the subtotal, then tax, then service fee, each
     * empty when priceConfig is null. Example: two rooms with "Breakfast" and "Room only" over 3
     * nights label the first row "Breakfast, Room only" and then "2 rooms x 3 nights" in the
     * localized words.
     */
    private fun setUpTotalSummary(selectionRoom: HotelInformation.List) {
        with(this) {
            val bottomSheet = BottomSheetDialog(this@HotelBookingSummaryActivity)
            val layoutInflater = LayoutInflater.from(this@HotelBookingSummaryActivity)

            val binding: BottomFlightTotalSummaryBinding = BottomFlightTotalSummaryBinding.inflate(
                layoutInflater,
                findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                false)

            bottomSheet.setContentView(binding.root)

            // Init. view for fees & taxes
            binding.tvwTripTotal.text = "$strCurrency ${selectionRoom.priceConfig?.total ?: ""}"

            val inflaterAdult = LayoutInflater.from(this@HotelBookingSummaryActivity)
            val adultLayoutRowBinding: BottomFlightFeeLayoutRowBinding = BottomFlightFeeLayoutRowBinding.inflate(inflaterAdult,
                binding.root as ViewGroup, false)
            val inflaterFare = LayoutInflater.from(this@HotelBookingSummaryActivity)
            val fareRowBinding: BottomFlightFeeLayoutRowBinding = BottomFlightFeeLayoutRowBinding.inflate(inflaterFare,
                binding.root as ViewGroup, false)
            val inflaterTax = LayoutInflater.from(this@HotelBookingSummaryActivity)
            val serviceFeeRowBinding: BottomFlightFeeLayoutRowBinding = BottomFlightFeeLayoutRowBinding.inflate(
                inflaterTax, binding.root as ViewGroup, false)

            val nRooms = selectionRoom.rooms.size
            var roomsString = "$nRooms ${getString(R.string.room)}"
            if(nRooms > 1){
                roomsString = "$nRooms ${getString(R.string.rooms)}"
            }
            var nightString = "$numOfNights ${getString(R.string.night)}"
            if(numOfNights > 1){
                nightString = "$numOfNights ${getString(R.string.nights)}"
            }
            val mealTypesString = selectionRoom.rooms.joinToString {
                // Every room's meal_type must be non-null here.
                it.meal_type!!
            }
            adultLayoutRowBinding.tvwFeeLabel.text = "$mealTypesString\n" +
                    "$roomsString x $nightString"
            adultLayoutRowBinding.tvwFeeAmount.text = "${selectionRoom.priceConfig?.subTotal ?: ""}"

            fareRowBinding.tvwFeeLabel.text =
                "${getString(R.string.taxes_and_government_fees)}"
            fareRowBinding.tvwFeeAmount.text = "${selectionRoom.priceConfig?.tax ?: ""}"

            serviceFeeRowBinding.tvwFeeLabel.text = "${getString(R.string.service_fee)}"
            serviceFeeRowBinding.tvwFeeAmount.text = "${selectionRoom.priceConfig?.serviceFee ?: ""}"

            binding.let { binding ->
                binding.tblFees.removeAllViews()
                binding.tblFees.addView(adultLayoutRowBinding.root)
                binding.tblFees.addView(fareRowBinding.root)
                binding.tblFees.addView(serviceFeeRowBinding.root)
            }

            val imgInfo: ImageView = findViewById(R.id.imgInfo)
            imgInfo.setOnClickListener {
                bottomSheet.show()
            }

            binding.btnDoneSummary.setOnClickListener {
                bottomSheet.dismiss()
            }
        }
    }

    // Applies the current colour theme to the action bar, the status bar and the views.
    private fun setAppTheme() {
        // Nothing changes when appColorTheme is AppTheme.FLYAKEED; the layout's own colours then
        // stay.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // supportActionBar must exist, which onCreate ensures by setting the toolbar before
            // calling this.
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            // From here on, each card gets a background resource, and its labels and icons get
            // text colours or tints from the theme's numbered colour slots.
            findViewById<RelativeLayout>(R.id.relBookingConfirm).setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)

            findViewById<RelativeLayout>(R.id.relCardWarning).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgWarning).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwWarningLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWarningSubLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<Button>(R.id.btnSearchAgain).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<RelativeLayout>(R.id.relCardBooking).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwHotelName).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwHotelAddress).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCheckInLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayCheckIn).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMonthYearCheckIn).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayAndTimeCheckIn).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCheckOutLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayCheckOut).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMonthYearCheckOut).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayAndTimeCheckOut).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

            findViewById<RelativeLayout>(R.id.relCardAllGuests).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgGuestsIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwGuestsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwGuestsQty).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<Button>(R.id.btnChangeGuests).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<RelativeLayout>(R.id.relCardImportantNotes).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgNotesIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwImportantNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCancellationLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAdditionalFeesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwRateCommentsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardPaymentMethod).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwUseWalletFirstLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwCorporatePaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwInitApprovalProcessLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCompanyLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCorporateSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPurposeLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwPurposeSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgPurposeArrowLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwCreditCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCreditCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDiscountPercCard).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<Button>(R.id.btnEditCreditCard).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCvcLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // EditText colours go through ContextCompat.getColor because setTextColor takes a
            // colour value, not a resource id.
            findViewById<EditText>(R.id.txtCvc).setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            findViewById<ImageView>(R.id.imgCvvInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwSadadPaymentLabel).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwBankTransferPaymentLabel).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgBankTransferPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwDiscountPercBank).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwBankTransferSelected).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgBankArrow).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<RelativeLayout>(R.id.relCardCompanyPoliciesHotel).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgCompanyPolicy).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCompanyPoliciesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardEmployeeNotes).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<EditText>(R.id.txtEmployeeNotesHotel).setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.thirtheenthColor
                )
            )
            findViewById<EditText>(R.id.txtEmployeeNotesHotel).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )

            findViewById<RelativeLayout>(R.id.relCardTermsAndCond).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwTermsAndConAgree).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTermsAndCon).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            // The price area uses the same fifthColor background as the cards.
            findViewById<LinearLayout>(R.id.lnrPriceInfoHotelBooking).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwRoomTotalPriceLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTaxAndFees).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwTotalPrice).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwRoomsAndNight).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }
    }
}
