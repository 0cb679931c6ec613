/*
 * Shows the account menu screen: it binds the layout's cards, sends each one to an activity, a web
 * page or a dialog, hides feature cards based on stored settings and recolors views when a
 * non-default theme is active. onStart reloads the logged user and device details from
 * PreferencesUtil, posts a DashboardEvent that hides the bookings filter button, renders the
 * profile at once, and, for a logged-in user, fetches a fresh profile whose callback saves it and
 * renders again. setUserProfileDetails is the single renderer: it switches between the logged-in
 * and guest layouts and rebinds the membership and logout/login buttons on every call. Logging out
 * calls the API and then hands off to MoreViewModel to clear data and restart, and a login started
 * from the guest button comes back through onActivityResult.
 */
package com.syribex.flyakeed.ui.more

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.AkeedHawksActivity
import com.syribex.flyakeed.Activities.AkeedMilesActivity
import com.syribex.flyakeed.Activities.AkeedWalletActivity
import com.syribex.flyakeed.Activities.BankTransferDetailsActivity
import com.syribex.flyakeed.Activities.HelpActivity
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.Activities.ReferAFriendActivity
import com.syribex.flyakeed.Activities.SettingsActivity
import com.syribex.flyakeed.Activities.UserProfileActivity
import com.syribex.flyakeed.Activities.WebViewActivity
import com.syribex.flyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Bus.DashboardEvent
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsActivity
import com.syribex.flyakeed.ui.passenger.PassengersActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt injection is what lets the viewModels() delegate below supply MoreViewModel for this
 * fragment.
 */
@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {
    /**
     * Every lateinit view field here is assigned in onCreateView, so any code that touches them,
     * including setUserProfileDetails and setAppTheme, must run only after the view exists.
     */
    lateinit var btnJoinMembership: Button
    lateinit var cardAkeedWallet: CardView
    lateinit var cardFlightPromos: CardView
    lateinit var cardHawksVip: CardView
    lateinit var cardHelp: CardView
    lateinit var cardHistory: CardView
    lateinit var cardHotelDeals: CardView
    lateinit var cardLoyaltyPoints: CardView
    lateinit var cardPassengers: CardView
    lateinit var cardUser: CardView
    lateinit var cardSettings: CardView
    lateinit var cardShareFlyAkeed: CardView
    lateinit var cardView: CardView
    lateinit var tvwUserFullName: TextView
    lateinit var tvwWalletAmount: TextView
    lateinit var tvwUserContact: TextView
    lateinit var tvwBookingPoints: TextView
    lateinit var tvwMilesPoints: TextView
    lateinit var tvwHawksVIPLabel: TextView
    lateinit var tvwFastLaneBookingLabel: TextView
    lateinit var tvwAkeedWalletLabel: TextView
    lateinit var tvwLoyaltyPointsLabel: TextView
    lateinit var tvwPassengersLabel: TextView
    lateinit var tvwShareFlyAkeedLabel: TextView
    lateinit var tvwSettingsLabel: TextView
    lateinit var tvwHelpLabel: TextView
    lateinit var imgLoyaltyPointsIcon: ImageView
    lateinit var imgPassengersIcon: ImageView
    lateinit var imgShareIcon: ImageView
    lateinit var imgIconSettings: ImageView
    lateinit var imgIconHelp: ImageView
    lateinit var imgArrowRightPts: ImageView
    lateinit var imgArrowPassengers: ImageView
    lateinit var imgArrowShareFlyAkeed: ImageView
    lateinit var imgArrowSettings: ImageView
    lateinit var imgArrowHelp: ImageView
    lateinit var btnLog: Button
    /**
     * Assigned only by showLoadingView; hideLoadingView and the logout callbacks read it, so they
     * depend on showLoadingView having run first.
     */
    lateinit var snackBarLoading: TSnackbar
    lateinit var imgAkeedWallet: ImageView
    lateinit var imgUserProfile: ImageView
    lateinit var imgArrowRightUser: ImageView
    lateinit var imgArrowWallet: ImageView
    lateinit var imgHawks: ImageView
    lateinit var vwBackground: View
    /**
     * Created once in onCreate and reused, with its fields overwritten, for every post made in
     * onStart.
     */
    private var dashboardEvent: DashboardEvent? = null
    /**
     * Serializes a payment's bank_info into a JSON string extra for BankTransferDetailsActivity.
     */
    val gson: Gson = Gson()
    /**
     * Reloaded in onStart; its data.id is sent to the logout endpoint, and an empty string is sent
     * when it is absent.
     */
    private var deviceDetails: DeviceDetailsResponse? = null
    private val viewModel: MoreViewModel by viewModels()

    /**
     * Picasso is known to hold only a weak reference to a Target, so this one is kept in a field
     * to stop it from being collected before the image arrives.
     */
    val target: Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // The load finishes asynchronously, so the fragment may have been detached by then;
            // resources and the image view are only touched while it is still added.
            if (bitmap != null && isAdded) {

                val roundedBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(resources, bitmap)
                // Clips the 150x150 center-cropped bitmap requested in setUserProfileDetails to a
                // circle.
                roundedBitmapDrawable.isCircular = true
                imgUserProfile.setImageDrawable(roundedBitmapDrawable)
            }
            // All three callbacks resume the host's postponed enter transition, so a postponed
            // transition is released whether the image loads, fails, or has only started loading.
            activity?.supportStartPostponedEnterTransition()
        }

        override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
            activity?.supportStartPostponedEnterTransition()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            activity?.supportStartPostponedEnterTransition()
        }
    }

    /**
     * Stores the integer from newInstance when arguments exist and creates the one DashboardEvent
     * instance reused in onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = requireArguments().getInt(ARG_PARAM1)
        }
        dashboardEvent = DashboardEvent()
    }

    /**
     * Holds the layout's root container, found by id; it anchors the error snackbar, takes the
     * theme background and is cast to ViewGroup for the loading overlay, so that layout element
     * must be a ViewGroup.
     */
    var rootView:View? = null
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager attaches the returned view.
        val view = inflater.inflate(R.layout.fragment_more_layout, container, false)
        // Plays a 500 ms fade-in on the whole inflated view each time the view is created.
        YoYo.with(Techniques.FadeIn)
            .duration(500)
            .playOn(view)
        rootView = view.findViewById(R.id.fragment_more_layout)
        cardSettings = view.findViewById(R.id.cardSettings)
        cardHelp = view.findViewById(R.id.cardHelp)
        cardHistory = view.findViewById(R.id.cardHistory)
        cardShareFlyAkeed = view.findViewById(R.id.cardShareFlyAkeed)
        cardLoyaltyPoints = view.findViewById(R.id.cardLoyaltyPoints)
        cardAkeedWallet = view.findViewById(R.id.cardAkeedWallet)
        cardPassengers = view.findViewById(R.id.cardPassengers)
        cardHotelDeals = view.findViewById(R.id.cardHotelDeals)
        cardUser = view.findViewById(R.id.cardUser)
        cardFlightPromos = view.findViewById(R.id.cardFlightPromos)
        cardHawksVip = view.findViewById(R.id.cardHawksVip)
        cardView = view.findViewById(R.id.cardView)
        btnJoinMembership = view.findViewById(R.id.btnJoinMembership)
        imgArrowRightUser = view.findViewById(R.id.imgArrowRightUser)
        imgHawks = view.findViewById(R.id.imgHawks)
        imgUserProfile = view.findViewById(R.id.imgUserProfile)
        tvwBookingPoints = view.findViewById(R.id.tvwBookingPoints)
        tvwMilesPoints = view.findViewById(R.id.tvwMilesPoints)
        btnLog = view.findViewById(R.id.btnLogout)
        tvwUserFullName = view.findViewById(R.id.tvwUserName)
        tvwWalletAmount = view.findViewById(R.id.tvwWalletAmount)
        tvwUserContact = view.findViewById(R.id.tvwUserContactNo)
        vwBackground = view.findViewById(R.id.vwBackground)
        imgAkeedWallet = view.findViewById(R.id.imgAkeedWallet)
        imgIconSettings = view.findViewById(R.id.imgIconSettings)
        imgIconHelp = view.findViewById(R.id.imgIconHelp)
        imgLoyaltyPointsIcon = view.findViewById(R.id.imgLoyaltyPointsIcon)
        imgPassengersIcon = view.findViewById(R.id.imgPassengersIcon)
        imgShareIcon = view.findViewById(R.id.imgShareIcon)
        imgArrowWallet = view.findViewById(R.id.imgArrowWallet)
        imgArrowRightPts = view.findViewById(R.id.imgArrowRightPts)
        imgArrowPassengers = view.findViewById(R.id.imgArrowPassengers)
        imgArrowShareFlyAkeed = view.findViewById(R.id.imgArrowShareFlyAkeed)
        imgArrowSettings = view.findViewById(R.id.imgArrowSettings)
        imgArrowHelp = view.findViewById(R.id.imgArrowHelp)
        tvwHawksVIPLabel = view.findViewById(R.id.tvwHawksVIPLabel)
        tvwFastLaneBookingLabel = view.findViewById(R.id.tvwFastLaneBookingLabel)
        tvwAkeedWalletLabel = view.findViewById(R.id.tvwAkeedWalletLabel)
        tvwLoyaltyPointsLabel = view.findViewById(R.id.tvwLoyaltyPointsLabel)
        tvwPassengersLabel = view.findViewById(R.id.tvwPassengersLabel)
        tvwShareFlyAkeedLabel = view.findViewById(R.id.tvwShareFlyAkeedLabel)
        tvwSettingsLabel = view.findViewById(R.id.tvwSettingsLabel)
        tvwHelpLabel = view.findViewById(R.id.tvwHelpLabel)
        cardUser.setOnClickListener(userAccountOnClickListener)
        // Labels for the hotel dialog are filled here because getString needs an attached context;
        // index 0 is hotel search and index 1 is managing hotel bookings.
        items[0] = getString(R.string.search_hotels)
        items[1] = getString(R.string.manage_hotel_bookings)
        cardHotelDeals.setOnClickListener {
            val alertDialog =
                AlertDialog.Builder(requireContext())
            alertDialog.setCancelable(true)
            // The tapped index picks the page: 0 opens the hotel search page, and any other index
            // opens the bookings dashboard.
            alertDialog.setItems(items) { dialog: DialogInterface?, which: Int ->
                dialog?.dismiss()
                if (which == 0) {
                    goToHotelsAkeedSite(0)
                } else {
                    goToHotelsAkeedSite(1)
                }
            }
            alertDialog.create().show()
        }
        // The offers screen is opened by SystemLib with the host activity.
        cardFlightPromos.setOnClickListener { SystemLib.goToSpecialOffers(getActivity()) }
        cardSettings.setOnClickListener {
            val intent = Intent(activity, SettingsActivity::class.java)
            startActivity(intent)
        }
        cardHelp.setOnClickListener {
            val intent = Intent(activity, HelpActivity::class.java)
            startActivity(intent)
        }
        cardHistory.setOnClickListener {
            val intent = Intent(activity, HistoryBookingsActivity::class.java)
            startActivity(intent)
        }
        cardShareFlyAkeed.setOnClickListener {
            val intent = Intent(activity, ReferAFriendActivity::class.java)
            // userLogged is first read in onStart, and share_url may be absent at any level, so
            // this extra can be null.
            intent.putExtra("URL_REFERRAL", userLogged?.referralCode?.data?.share_url)
            startActivity(intent)
        }
        cardLoyaltyPoints.setOnClickListener {
            val intent = Intent(activity, AkeedMilesActivity::class.java)
            startActivity(intent)
        }
        cardAkeedWallet.setOnClickListener {
            val intent = Intent(activity, AkeedWalletActivity::class.java)
            startActivity(intent)
        }
        cardPassengers.setOnClickListener {
            val intent = Intent(activity, PassengersActivity::class.java)
            startActivity(intent)
        }
        // Default membership action; setUserProfileDetails rebinds this listener and may replace
        // it with the bank transfer screen.
        btnJoinMembership.setOnClickListener {
            val intent = Intent(activity, AkeedHawksActivity::class.java)
            startActivity(intent)
        }

        // Settings switches hide the points, hotels and share cards; setUserProfileDetails, which
        // runs later in onStart, sets the visibility of several of these cards again, and its
        // values are the ones left on screen.
        val settings = PreferencesUtil.getInstance(requireContext()).settings
        if (settings != null) {
            if (!settings.data.isEnablePoints) {
                cardLoyaltyPoints.visibility = View.GONE
            }
            if (!settings.data.isEnableHotels) {
                cardHotelDeals.visibility = View.GONE
            }
            if (!settings.data.isEnableShare) {
                cardShareFlyAkeed.visibility = View.GONE
            }
        }
        // Runs last so every view it tints has already been bound.
        setAppTheme()
        return view
    }
    /**
     * True only when the fragment has a host activity and is attached; most resource lookups in
     * this class are guarded by it.
     */
    private fun isActivityAdded(): Boolean {
        return activity != null && isAdded
    }
    private var mParam1 = 0
    private var userLogged: LoginOtpResponse.User? = null
    /**
     * Builds the hotel site address from base URL, language and the user's token, and opens it in
     * WebViewActivity flagged as hotels; nothing happens when there is no connection. Example with
     * English and mode 1: base + "en/dashboard?auth=" + token + "&app=1"; mode 0 gives base +
     * "en?auth=" + token + "&app=1".
     */
    private fun goToHotelsAkeedSite(nMode: Int) {
        if (!hasInternetConnection()) return
        val baseUrlHotels = ApiLibrary.baseUrlHotels
        // Only two language codes are produced: "en" when the app is English and "ar" for any
        // other setting.
        val lang = if (FlyAkeedApp.getInstance()!!.isEnglish()) "en" else "ar"
        var strWebURL =
            baseUrlHotels + lang + "?auth=" + userLogged?.getToken() + "&app=1"
        if (nMode == 1) {
            strWebURL =
                baseUrlHotels + lang + "/dashboard?auth=" + userLogged?.getToken() + "&app=1"
        }
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("URL_WEB", strWebURL)
        intent.putExtra("TITLE", getString(R.string.hotel_deals))
        intent.putExtra("IS_HOTELS", true)
        startActivity(intent)
    }

    /**
     * Returns true when the active network is available or connected or connecting, and otherwise
     * shows an error snackbar on rootView and returns false. The message starts as an English
     * literal and is replaced by a string resource only while attached; with no network it becomes
     * the no-connection text, and on a failover network it becomes the failover text, which is
     * shown only if that network also fails the connectivity test.
     */
    private fun hasInternetConnection(): Boolean {
        val cm =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected: Boolean
        var strMessage = "No internet connection. Please try again"
        if (activeNetwork != null) {
            if (activeNetwork.isFailover && isActivityAdded()) {
                strMessage = getString(R.string.internet_fail_over)
            }
            isConnected =
                (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)
        } else {
            if (isActivityAdded()) {
                strMessage = getString(R.string.no_internet_connection)
            }
            isConnected = false
        }
        if (!isConnected) {
            SystemLib.showSnackBarError(rootView, strMessage, Snackbar.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * The user is reloaded before setUserProfileDetails because the renderer reads userLogged; the
     * first render uses stored data, and the API refresh renders again when it returns.
     */
    override fun onStart() {
        super.onStart()
        userLogged = PreferencesUtil.getInstance(requireContext())?.loggedUser
        deviceDetails = PreferencesUtil.getInstance(requireContext()).deviceDetails
        // Tells the dashboard host to hide its bookings filter button while this screen is
        // showing.
        dashboardEvent?.eventMode = DashboardEvent.EVENT_BUTTON_VISIBILITY
        dashboardEvent?.btnFilterBookingsVisibility = View.GONE
        EventBus.getDefault().post(dashboardEvent)
        setUserProfileDetails()
        if (PreferencesUtil.getInstance(requireContext())?.isUserLogged!!) {
            getUserProfile()
            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                Logging.wtf("Token:", "${userLogged?.getToken()} (${userLogged?.userid})")
            }
        }
    }

    /**
     * Reports this screen to Firebase Analytics under the view_menu name each time it resumes.
     */
    override fun onResume() {
        super.onResume()
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        mFirebaseAnalytics.setCurrentScreen(activity, FirebaseScreenNames.view_menu.name, null)
    }

    /**
     * Fetches the profile asynchronously in the app's default language. On success it marks the
     * card whose credit_cardid equals default_cc as the default, then, only if the fragment is
     * still attached and the user still logged in, stores the profile on userLogged, saves the
     * matching currency, persists the user and renders again.
     */
    private fun getUserProfile() {
        val flyAkeedApp = FlyAkeedApp.getInstance()
        val api = flyAkeedApp!!.api
        val call = api?.getUserProfile(flyAkeedApp.getDefaultLang())
        call?.enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val profileResponse = response.body()
                if (response.isSuccessful && profileResponse != null) {
                    // find returns the first match, or null when default_cc is null or no card
                    // matches; in that case defaultCreditCard keeps whatever value the response
                    // already had.
                    val defaultCreditCard = profileResponse.data.cc_list.find { it ->
                        profileResponse.data.default_cc != null && profileResponse.data.default_cc == it.credit_cardid
                    }
                    if (defaultCreditCard != null) {
                        profileResponse.data.defaultCreditCard = defaultCreditCard
                    }
                    // The response can arrive after the user leaves or logs out; without this
                    // guard requireContext would throw and a stale profile could be written back.
                    if (isActivityAdded() && PreferencesUtil.getInstance(requireContext())?.isUserLogged!!) {
                        userLogged?.userProfile = profileResponse
                        val editor =
                            PreferencesUtil.getInstance(requireContext())!!.encryptedSharedPreferences.edit()
                        // Matches the profile currency, upper-cased with the English locale,
                        // against the known list, so "sar" matches an entry coded "SAR"; only the
                        // first match is saved, and nothing is saved when none matches.
                        for (i in SystemLib.lstCurrencies.indices) {
                            if (SystemLib.lstCurrencies[i]?.code.equals(profileResponse.data.currency.uppercase(Locale.ENGLISH))) {
                                editor.putString(
                                    getString(R.string.PREF_CURRENCY_JSON),
                                    Gson().toJson(SystemLib.lstCurrencies[i])
                                ).apply()
                                break
                            }
                        }
                        // Persists the user together with the new profile so the next onStart
                        // reads it from preferences.
                        FlyAkeedApp.getInstance()!!.saveLoggedUser(userLogged!!)
                        setUserProfileDetails()
                    }
                }
            }

            // A failed refresh only logs; the screen keeps what the stored profile showed, and the
            // message stays empty when the fragment is detached because getString needs a context.
            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                var strErrorMessage = ""
                if (isActivityAdded()) {
                    strErrorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "MoreFragment"
                    )
                }
                Logging.e("UserProfile", strErrorMessage)
            }
        })
    }

    /**
     * Renders the whole account area from userLogged and the stored settings. It returns early
     * when there is no host activity, chooses the logged-in or guest branch from PreferencesUtil,
     * and finally sets the name and contact texts shared by both branches.
     */
    @SuppressLint("SetTextI18n")
    private fun setUserProfileDetails() {
        if (activity == null) return
        var strLoyaltyPts = ""
        var strUSer = ""
        var strContact = ""
        if (PreferencesUtil.getInstance(requireContext())?.isUserLogged!!) {
            strContact = userLogged?.userProfile?.data?.contact!!
            strUSer = userLogged?.userProfile?.data?.fullName!!
            val strWallet  = userLogged?.userProfile?.data?.wallets?.walletTotal
            // The wallet total is shown followed by the currency label resource.
            tvwWalletAmount.text = strWallet+" "+getString(R.string.sar)
            // Logged-in users get the account cards shown again; the hotel card is always hidden
            // here, whatever the settings say.
            cardUser.visibility = View.VISIBLE
            cardHawksVip.visibility = View.VISIBLE
            cardLoyaltyPoints.visibility = View.VISIBLE
            cardAkeedWallet.visibility = View.VISIBLE
            cardPassengers.visibility = View.VISIBLE
            cardHistory.visibility = View.VISIBLE
            cardHotelDeals.visibility = View.GONE
            // Text and listener are reset on every render so that a bank transfer binding from an
            // earlier render does not remain once the membership is no longer pending.
            btnJoinMembership.text = getString(R.string.join_membership)
            btnJoinMembership.setOnClickListener {
                val intent = Intent(activity, AkeedHawksActivity::class.java)
                startActivity(intent)
            }
            val membership = userLogged?.userProfile?.data?.membership
            // A membership that is pending or processing and has at least one payment only changes
            // the button when a payment is a bank transfer; any other membership state shows the
            // member badge in place of the card for Hawks members.
            if (membership != null && membership.payment_info != null) {
                if ((membership.isPending ||
                            membership.isProcessing()) &&
                    membership.payment_info.size > 0
                ) {
                    val isBankTransfer = membership.payment_info.any { it.isBankTransfer }
                    if (isBankTransfer) {
                        // Pending shows the view-payment label, and processing shows the
                        // processing label; both open the same bank transfer screen.
                        if (membership.isPending) {
                            btnJoinMembership.text = getString(R.string.view_payment)
                        } else {
                            btnJoinMembership.text = getString(R.string.processing)
                        }
                        btnJoinMembership.setOnClickListener {
                            val intent =
                                Intent(activity, BankTransferDetailsActivity::class.java)
                            intent.putExtra("IS_AKEEDHAWKS", true)
                            intent.putExtra("AKEEDHAWKS_STATUS", membership.getStatus())
                            // Only the first bank transfer payment supplies the price, bank info
                            // JSON and transfer id, and the loop stops there.
                            for (info in membership.payment_info) {
                                if (info.isBankTransfer) {
                                    intent.putExtra("AKEEDHAWKS_PRICE", info?.totalAmount)
                                    intent.putExtra("BANK_INFO", gson.toJson(info.bank_info))
                                    intent.putExtra(
                                        "BANK_TRANSFER_ID",
                                        info.bank_info.bank_transfer_id
                                    )
                                    break
                                }
                            }
                            startActivity(intent)
                        }
                    }
                } else {
                    val isAkeedHawksMember = userLogged?.userProfile?.data?.isAkeedHawksMember!!
                    if (isAkeedHawksMember) {
                        cardHawksVip.visibility = View.GONE
                        imgHawks.visibility = View.VISIBLE
                    }
                }
            }
            // Runs after the membership logic, so a disabled Hawk feature hides the card even when
            // the logic above showed it.
            if (PreferencesUtil.getInstance(requireContext())?.settings != null) {
                val settings = PreferencesUtil.getInstance(requireContext())?.settings
                if (!settings!!.data.isEnableHawk) {
                    cardHawksVip.visibility = View.GONE
                }
            }
            // Hard-coded English and Arabic labels are used when not attached, and the string
            // resource otherwise.
            if (!isActivityAdded()) {
                if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    btnLog.text = "Log out"
                } else {
                    btnLog.text = "تسجيل خروج"
                }
            } else {
                btnLog.text = getString(R.string.log_out)
            }
            btnLog.setBackgroundResource(R.drawable.button_red)
            // Confirming the dialog logs out; on the attached path it also resets the default
            // currency, and cancel does nothing.
            btnLog.setOnClickListener {
                if (!isActivityAdded()) {
                    var strTitle = "Log out"
                    var strContent = "Are you sure you want to logout?"
                    var strOk = strTitle
                    var strCancel = "Cancel"
                    if (!FlyAkeedApp.getInstance()!!.isEnglish()) {
                        strTitle = "تسجيل خروج"
                        strContent = "هل تريد تسجيل الخروج؟"
                        strOk = strTitle
                        strCancel = "إلغاء"
                    }
                    SystemLib.displayQuestionMessage(
                        activity,
                        strTitle,
                        strContent,
                        strOk,
                        strCancel,
                        { view: View? -> logoutUser() }
                    ) { view: View? -> }
                } else {
                    SystemLib.displayQuestionMessage(
                        activity,
                        getString(R.string.log_out),
                        getString(R.string.sure_logout),
                        getString(R.string.log_out),
                        getString(R.string.cancel),
                        { view: View? ->
                            logoutUser()
                            // logoutUser only starts an asynchronous request, so this currency
                            // reset runs before either logout callback restarts the app.
                            resetDefaultCurrencyToSar()
                        },
                        { view: View? ->
                        }
                    )
                }
            }
            // Miles are shown only when wallet_point and total are both present and wallet_point
            // parses to a positive number; a non-numeric value counts as 0.0. Example: "1250"
            // becomes 1250.0 and shows as its price-format form plus the miles label, while "0" or
            // "abc" leaves the text empty.
            var strMiles = ""
            val subscription = userLogged?.userProfile?.data?.subscription
            var nMiles = 0.0
            if (subscription?.wallet_point != null && subscription.total != null) {
                nMiles = subscription.wallet_point.toDoubleOrNull() ?: 0.0
                if (nMiles > 0.0) {
                    if (isActivityAdded()) {
                        strMiles = nMiles.toPriceFormat() + " " + getString(R.string.miles)
                    } else {
                        strMiles = if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                            "$nMiles Miles"
                        } else {
                            "$nMiles أميال"
                        }
                    }
                }
            }
            if (isActivityAdded()) {
                strLoyaltyPts = getString(R.string.loyalty_points_value, "0")
            } else {
                FlyAkeedApp.getInstance()!!.isEnglish()
            }
            if (subscription?.wallet_point != null && subscription.total != null) {

                nMiles = subscription.wallet_point.toDoubleOrNull() ?: 0.0
                if (nMiles > 0.0) {
                    if (isActivityAdded()) {
                        strLoyaltyPts = getString(
                            R.string.loyalty_points_value,
                            nMiles.toPriceFormat()
                        )
                    } else {
                        strLoyaltyPts = if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                            "AkeedMiles: " + nMiles.toPriceFormat()
                        } else {
                            nMiles.toPriceFormat() + " النقاط"
                        }
                    }
                }
            }
            tvwMilesPoints.text = strMiles

            //Load user Image:
            val strPictureURL = userLogged?.userProfile?.data?.image_url
            if (!TextUtils.isEmpty(strPictureURL)) {
                val picasso = Picasso.get()
                picasso.load(strPictureURL).noFade()
                    .resize(150, 150).centerCrop().into(target)
            }
        } else {
            // Guests see none of the account cards.
            cardUser.visibility = View.GONE
            cardHawksVip.visibility = View.GONE
            cardShareFlyAkeed.visibility = View.GONE
            cardLoyaltyPoints.visibility = View.GONE
            cardAkeedWallet.visibility = View.GONE
            cardPassengers.visibility = View.GONE
            cardHotelDeals.visibility = View.GONE
            cardHistory.visibility = View.GONE
            if (!isActivityAdded()) {
                if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                    btnLog.text = "Sign up / Log in"
                } else {
                    btnLog.text = "تسجيل دخول"
                }
            } else {
                btnLog.text = getString(R.string.sign_up_or_log_in)
            }
            // Starts login for a result; onActivityResult handles REQUEST_LOG_IN and renders the
            // logged-in layout.
            btnLog.setOnClickListener {
                val intent = Intent(activity, LoginOtpActivity::class.java)
                intent.putExtra("IS_LOGIN", true)
                startActivityForResult(intent, REQUEST_LOG_IN)
            }
        }
        // The contact number stands in for an empty name; for guests both strings are empty, so
        // both texts are cleared.
        if (TextUtils.isEmpty(strUSer)) {
            tvwUserFullName.text = strContact
        } else {
            tvwUserFullName.text = strUSer
        }
        tvwUserContact.text = strContact
    }

    /**
     * Only a saved default of exactly "USD" is changed: the first list entry whose code
     * upper-cases to "SAR" becomes the default and the loop returns. Any other currency, or a list
     * without SAR, leaves the preference unchanged.
     */
    @SuppressLint("DefaultLocale")
    private fun resetDefaultCurrencyToSar() {
        val prefUtil = PreferencesUtil.getInstance(requireContext())
        val cur = prefUtil!!.defaultCurrency
        if (TextUtils.equals(cur?.code, "USD")) {
            for (i in 0 until SystemLib.lstCurrencies.size) {
                val currency = SystemLib.lstCurrencies[i]
                if (TextUtils.equals(currency.code.uppercase(Locale.ENGLISH), "SAR")) {
                    prefUtil.saveDefaultCurrency(currency)
                    return
                }
            }
        }
    }

    /**
     * Keeps the returned snackbar so hideLoadingView can remove the same overlay later.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            rootView!!,
            requireContext(),
            rootView as ViewGroup
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, rootView as ViewGroup)
    }

    /**
     * Shows a loading overlay and calls logout with the device id, or an empty string. Both
     * callbacks clear cached data and restart through the view model, with a delay argument of 500
     * after any HTTP response, whatever its status, and 2000 after a network failure.
     */
    private fun logoutUser() {
        showLoadingView(getString(R.string.please_wait))
        val apiService = FlyAkeedApp.getInstance()?.api
        val call = apiService?.logout(deviceDetails?.data?.id ?: "")
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                viewModel.clearCacheDataAndRestart(activity!!, 500, snackBarLoading)
                hideLoadingView()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                viewModel.clearCacheDataAndRestart(activity!!, 2000, snackBarLoading)
                hideLoadingView()
            }
        })
    }

    /**
     * Walks the view tree depth-first and sets the enabled state on every descendant, recursing
     * into each child that is itself a ViewGroup.
     */
    private fun disableEnableControls(enable: Boolean, vg: ViewGroup) {
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            child?.isEnabled = enable
            if (child is ViewGroup) {
                disableEnableControls(enable, child)
            }
        }
    }

    /**
     * Does nothing under the default theme, so the layout's own colors stay. Otherwise the root
     * gets fourthColor, the header view primaryColorRes, the cards fifthColor, the icons
     * secondaryColorRes, the labels and arrows eighthColor, and the contact text thirtheenthColor.
     */
    private fun setAppTheme() {
        val flyAkeedApp = FlyAkeedApp.getInstance()
        if (flyAkeedApp!!.appColorTheme != AppTheme.FLYAKEED) {
            rootView?.setBackgroundResource(flyAkeedApp.fourthColor)
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    flyAkeedApp.primaryColorRes
                )
            )
            cardUser.setBackgroundTint(flyAkeedApp.fifthColor)
            imgUserProfile.setImageTint(flyAkeedApp.secondaryColorRes)
            tvwUserFullName.setTextColorRes(flyAkeedApp.eighthColor)
            tvwUserContact.setTextColorRes(flyAkeedApp.thirtheenthColor)
            tvwBookingPoints.setTextColorRes(flyAkeedApp.eighthColor)
            imgArrowRightUser.setImageTint(flyAkeedApp.eighthColor)
            cardHawksVip.setBackgroundTint(flyAkeedApp.fifthColor)
            tvwHawksVIPLabel.setTextColorRes(flyAkeedApp.eighthColor)
            tvwFastLaneBookingLabel.setTextColorRes(
                flyAkeedApp.eighthColor
            )
            btnJoinMembership.setTextColorRes(flyAkeedApp.eighthColor)
            cardAkeedWallet.setBackgroundTint(flyAkeedApp.fifthColor)
            imgAkeedWallet.setImageTint(flyAkeedApp.secondaryColorRes)
            tvwAkeedWalletLabel.setTextColorRes(flyAkeedApp.eighthColor)
            tvwWalletAmount.setTextColorRes(flyAkeedApp.eighthColor)
            imgArrowWallet.setImageTint(flyAkeedApp.eighthColor)
            cardLoyaltyPoints.setBackgroundTint(flyAkeedApp.fifthColor)
            imgLoyaltyPointsIcon.setImageTint(flyAkeedApp.secondaryColorRes)
            tvwLoyaltyPointsLabel.setTextColorRes(flyAkeedApp.eighthColor)
            tvwMilesPoints.setTextColorRes(flyAkeedApp.eighthColor)
            imgArrowRightPts.setImageTint(flyAkeedApp.eighthColor)
            cardPassengers.setBackgroundTint(flyAkeedApp.fifthColor)
            imgPassengersIcon.setImageTint(flyAkeedApp.secondaryColorRes)
            tvwPassengersLabel.setTextColorRes(flyAkeedApp.eighthColor)
            imgArrowPassengers.setImageTint(flyAkeedApp.eighthColor)
            cardShareFlyAkeed.setBackgroundTint(flyAkeedApp.fifthColor)
            imgShareIcon.setImageTint(flyAkeedApp.secondaryColorRes)
            tvwShareFlyAkeedLabel.setTextColorRes(
                flyAkeedApp.eighthColor
            )
            imgArrowShareFlyAkeed.setImageTint(flyAkeedApp.eighthColor)
            cardSettings.setBackgroundTint(flyAkeedApp.fifthColor)
            imgIconSettings.setImageTint(flyAkeedApp.secondaryColorRes)
            tvwSettingsLabel.setTextColorRes(flyAkeedApp.eighthColor)
            imgArrowSettings.setImageTint(flyAkeedApp.eighthColor)
            cardHelp.setBackgroundTint(flyAkeedApp.fifthColor)
            imgIconHelp.setImageTint(flyAkeedApp.secondaryColorRes)
            tvwHelpLabel.setTextColorRes(flyAkeedApp.eighthColor)
            imgArrowHelp.setImageTint(flyAkeedApp.eighthColor)
        }
    }

    /**
     * Only a successful return from the login started here rereads the user and renders again; any
     * other request or result goes to the superclass. The profile shown is the one already saved
     * with the user, because this path does not call getUserProfile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LOG_IN && resultCode == Activity.RESULT_OK) {
            userLogged =
                PreferencesUtil.getInstance(requireContext())?.loggedUser
            setUserProfileDetails()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Gives the card and the name view transition names, animates cardView into
     * UserProfileActivity as the shared element, and passes the name and contact as extras.
     */
    private val userAccountOnClickListener = View.OnClickListener {
        ViewCompat.setTransitionName(
            cardView,
            getString(R.string.user_profile_trans_name)
        )
        ViewCompat.setTransitionName(
            tvwUserFullName,
            userLogged?.userProfile?.data?.fullName
        )
        // Only cardView is in the shared element pair; the name view gets a transition name but is
        // not part of it.
        val pairs: Pair<View, String> =
            Pair.create(cardView, cardView.transitionName)
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), pairs
            )
        val myIntent = Intent(activity, UserProfileActivity::class.java)
        myIntent.putExtra(
            "TRANSITION_USER_NAME",
            userLogged?.userProfile?.data?.fullName
        )
        myIntent.putExtra(
            "TRANSITION_USER_CONTACT",
            userLogged?.userProfile?.data?.contact
        )
        startActivity(myIntent, options.toBundle())
    }

    /**
     * Logs lifecycle transitions only.
     */
    override fun onStop() {
        super.onStop()
        Logging.wtf("MoreFragment", "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logging.wtf("MoreFragment", "onDestroy")
    }

    companion object {
        /**
         * Request code for the guest login flow, matched in onActivityResult.
         */
        val REQUEST_LOG_IN = 111

        private const val ARG_PARAM1 = "param1"
        /**
         * Puts param1 in the arguments bundle so onCreate can read it back, also after the
         * fragment is recreated.
         */
        fun newInstance(param1: Int): MoreFragment {
            val fragment = MoreFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Two slots for the hotel dialog labels, filled in onCreateView before the dialog can be
     * opened.
     */
    val items = arrayOfNulls<String>(2)
}
