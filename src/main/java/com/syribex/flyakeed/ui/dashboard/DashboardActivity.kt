/*
 * Hosts the app's main screen: a bottom bar whose bookings and more tabs are kept by a
 * FragNavController, while the hotels and AkeedCare tabs open other activities. onCreate applies
 * the theme, then initViews wires the tabs, badges and dynamic-link handling, and initData reads
 * launch extras, registers the rate-app receiver and EventBus, opens the shared AkeedCare socket
 * and loads settings. The lifecycle keeps the socket in step with visibility: onStop disconnects
 * it unless the user is heading into AkeedCare, and onStart restarts it only when onStop stopped
 * it. EventBus events and the local broadcast update badges, the filter button and the rating
 * dialogs, and Retrofit callbacks store settings and unread counts in PreferencesUtil.
 */
package com.syribex.flyakeed.ui.dashboard

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import coil.load
import coil.size.Scale

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.Activities.NotificationActivity
import com.syribex.flyakeed.Activities.SearchHotelsActivity
import com.syribex.flyakeed.Activities.UserProfileActivity
import com.syribex.flyakeed.Activities.WebViewActivity
import com.syribex.flyakeed.Activities.WorldTravelAwardActivity
import com.syribex.flyakeed.ApiModels.MessageChatResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Bus.DashboardEvent
import com.syribex.flyakeed.Bus.UserNotificationBadgeEvent
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.databinding.ActivityDashboardBinding
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.more.MoreFragment
import com.syribex.flyakeed.ui.passenger.fragment.PassengersFragment
import com.syribex.flyakeed.ui.search_flight.SearchFlightActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.ui.upcomings.UpcomingBookingsFragment
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.enums.AppTheme
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavLogger
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.net.ConnectException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import q.rorbin.badgeview.QBadgeView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity(), FragNavController.RootFragmentListener,
    FragNavController.TransactionListener {
    /**
     * Index of the tab the user last chose. onStart reselects it on the bottom bar, and onResume
     * replays the flight animation only while it is 0, which is the bookings tab.
     */
    var nIndexLastSelected: Int

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    val tag: String = "DashboardActivity"
    /**
     * Tab indexes used by getRootFragment. Bookings is 0 and more is 4, and they must stay within
     * the 0 to 4 range set by getNumberOfRootFragments.
     */
    private val indexHotelsTab = 1
    private var indexBookingsTab = 0
    private val indexMoreTab = 4

    /**
     * Not assigned here. onResume shows the force-update dialog through SystemLib.
     */
    var forceUpdateDialog: AlertDialog? = null

    var isBookingNotification = false
    var isNotif = false
    /**
     * Set from the launch extras in initData. goToBookingDetailsForBoardingPass forwards it to the
     * booking details screen.
     */
    var isBoardingPassRedirect = false
    /**
     * Set by goToAkeedCareActivity so the next onStop leaves the socket connected. onStop then
     * clears it, which makes the exemption last for one stop only.
     */
    var isGoingToAkeedCare = false
    /**
     * Guards against stacking a second rating dialog while one is open. It is set when the dialog
     * is shown and cleared when its callback submits.
     */
    var isAkeedRatingDisplayed = false
    var appAlreadyInstalled = false
    /**
     * Records that onStop disconnected the socket, so onStart reconnects only in that case and not
     * on the first start.
     */
    private var isSocketStopped = false
    /**
     * Created lazily by setUserNotifBadge and then reused, so the button carries a single badge
     * view.
     */
    private var userNotifBadge: QBadgeView? = null

    /**
     * Built when the activity is constructed, against the fragment manager and the container view.
     * It only becomes usable after initialize() in initViews.
     */
    var mFragNavController: FragNavController = FragNavController(supportFragmentManager, R.id.container)

    /**
     * Starts on the bookings tab, so the first onStart selects index 0.
     */
    init {
        nIndexLastSelected = indexBookingsTab
    }


    /**
     * Wraps the base context with the stored locale before anything inflates, so every resource
     * lookup in this screen uses the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    /**
     * The order matters. The binding must be inflated before the toolbar is set as the action bar,
     * setAppTheme reads that action bar, and the analytics instance must exist before any network
     * callback logs to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)


        Logging.wtf(tag, "Dashboard onCreate")

        initViews(savedInstanceState)
        initObservers()
        initData()

    }

    /**
     * Wires the tabs, buttons and badges, and requests the pending dynamic link. Runs once per
     * creation, with the saved state passed on to the navigation controller.
     */
    private fun initViews(savedInstanceState: Bundle?) {

        // Runs on the lifecycle scope, so the delayed popup is cancelled if the activity is
        // destroyed during the wait.
        lifecycleScope.launch(Dispatchers.Main) {
            // Skips the award popup once hasMayTwentyTwoEnded reports true or the preference says
            // it was already shown.
            if (FlyAkeedApp.getInstance()!!.hasMayTwentyTwoEnded() || !PreferencesUtil.getInstance(
                    this@DashboardActivity
                ).shouldShowWorldTravelAwardPopUp
            ) return@launch

            delay(500L)

            startActivity(
                Intent(
                    this@DashboardActivity,
                    WorldTravelAwardActivity::class.java
                )
            )

            // Cleared after launching, so the popup appears at most once per install.
            PreferencesUtil.getInstance(this@DashboardActivity)
                .shouldShowWorldTravelAwardPopUp = false
        }


        // Sets the default flight animation first. The Ramadan theme then replaces it.
        binding.dashboardContent.fabSearchFlightsAnimation.setAnimation("book_flight.json")
        if (FlyAkeedApp.getInstance()?.isRamadanTheme == true) {
            binding.dashboardContent.fabSearchFlightsAnimation
                .setAnimation("ramadan_particles_book.json")
        }

        // The filter button only posts an event. Whichever subscriber handles
        // EVENT_CLICK_FILTER_BOOKINGS opens the filter UI.
        binding.btnFilterBookings.setOnClickListener {
            EventBus.getDefault().post(
                DashboardEvent().apply {
                    eventMode = DashboardEvent.EVENT_CLICK_FILTER_BOOKINGS
                }
            )
        }

        binding.btnNotifications.setOnClickListener {
            startActivity(Intent(this@DashboardActivity, NotificationActivity::class.java))
        }

        SystemLib.setAkeedCareMenu(binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_akeedcare))

        // Both listeners must be set before initialize so the first transaction already reports to
        // this activity. With eager creation every root index from 0 to 4 is built at once, which
        // is why getRootFragment must answer all five.
        mFragNavController.apply {
            setTransactionListener(this@DashboardActivity)
            setRootFragmentListener(this@DashboardActivity)
            setCreateEager(true)
            setFragNavLogger(object : FragNavLogger {
                override fun error(message: String, throwable: Throwable) {
                    Logging.e(tag, message, throwable)
                }
            })
            // On back navigation the unique-tab history strategy switches tabs itself. This
            // callback moves the bottom bar selection to match, so the bar and the fragments stay
            // in agreement.
            navigationStrategy = UniqueTabHistoryStrategy(object : FragNavSwitchController {
                override fun switchTab(index: Int, transactionOption: FragNavTransactionOptions?) {
                    binding.dashboardContent.bottomBar.selectTabAtPosition(index)
                }
            })
            // Given a saved bundle, FragNav restores its stacks and current tab instead of
            // starting on bookings.
            initialize(indexBookingsTab, savedInstanceState)
        }
        // True only on a fresh start. After recreation the restored controller already holds the
        // right tab, so the default is not forced.
        val setDefaultItem = savedInstanceState == null
        if (setDefaultItem) {
            binding.dashboardContent.bottomBar.selectTabAtPosition(indexBookingsTab)
        }
        // The hotels and AkeedCare items only start activities and leave nIndexLastSelected alone,
        // so the next onStart returns the bar to the last fragment tab.
        binding.dashboardContent.bottomBar.setOnTabSelectListener({ menuItemId ->

            when (menuItemId) {
                R.id.menu_bookings -> {
                    // The filter button is shown on bookings only for logged-in users, and hidden
                    // on more under the same condition.
                    if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
                        binding.btnFilterBookings.visibility = View.VISIBLE
                    }
                    binding.dashboardContent.fabSearchFlightsAnimation.playAnimation()
                    mFragNavController.switchTab(indexBookingsTab)
                    nIndexLastSelected = indexBookingsTab
                }

                R.id.menu_hotels -> {
                    startActivity(Intent(this@DashboardActivity, SearchHotelsActivity::class.java))
                }

                R.id.menu_more -> {
                    if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged)
                        binding.btnFilterBookings.visibility = View.GONE
                    mFragNavController.switchTab(indexMoreTab)
                    nIndexLastSelected = indexMoreTab
                }

                R.id.menu_akeedcare -> {
                    goToAkeedCareActivity()
                }

            }

        }, setDefaultItem)

        // Reselecting the current tab pops its stack back to the root fragment.
        binding.dashboardContent.bottomBar.setOnTabReselectListener { mFragNavController.clearStack() }

        // Read before the write below, so this value is false only on the first launch after
        // install. Afterwards the field is always true.
        appAlreadyInstalled = PreferencesUtil.getInstance(this@DashboardActivity).encryptedSharedPreferences.getBoolean(
            getString(R.string.PREF_APP_ALREADY_INSTALLED),
            false
        )

        binding.dashboardContent.fabSearchFlights.setOnClickListener {
            startActivity(
                Intent(
                    this@DashboardActivity,
                    SearchFlightMultiCityActivity::class.java
                )
            )
        }

        if (!appAlreadyInstalled) {
            PreferencesUtil.getInstance(this@DashboardActivity).encryptedSharedPreferences.edit()
                .putBoolean(getString(R.string.PREF_APP_ALREADY_INSTALLED), true).apply()
            appAlreadyInstalled = true
        }
        // Restores the AkeedCare badge saved by an earlier unread-message fetch. A count of 0
        // leaves the menu without a badge.
        val nBadgeCount = PreferencesUtil.getInstance(this@DashboardActivity).encryptedSharedPreferences.getInt(
            getString(R.string.PREF_BADGE_COUNT),
            0
        )
        if (nBadgeCount > 0) {
            SystemLib.setAkeedCareMenuBadge(nBadgeCount, this@DashboardActivity)
        }


        // Shows the saved notification count right away. setUserNotifBadge does nothing for
        // guests.
        setUserNotifBadge(PreferencesUtil.getInstance(this@DashboardActivity).userNotifBadgeCount)

        if (!PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged)
            binding.btnFilterBookings.visibility = View.GONE

        // Get Dynamic Link
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(
                this
            ) { pendingDynamicLinkData ->
                getDynamicLink(pendingDynamicLinkData)
            }

        // Unread AkeedCare messages are fetched only for logged-in users.
        if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
            getUnreadMessagesFromList()
        }

    }

    /**
     * Handles launch extras, subscriptions and startup network calls. It runs after initViews, so
     * the views it uses for snackbars already exist.
     */
    private fun initData() {
        // Intent
        intent?.extras?.let {
            isBookingNotification = it.getBoolean("IS_BOOKING", false)
            isBoardingPassRedirect = it.getBoolean("IS_BOARDING_PASS", false)
            isNotif = it.getBoolean("IS_NOTIF", false)
            // A boarding-pass launch opens booking details only when a booking id came with it.
            // The URL defaults to an empty string.
            if (isBoardingPassRedirect) {
                val strBoardingPassUrl = it.getString("BOARDING_PASS_URL", "")
                val strBookingID = it.getString("BPASS_BOOKING_ID", "")
                Logging.e("BOARDING_PASS", strBoardingPassUrl!!)
                if (!TextUtils.isEmpty(strBookingID)) goToBookingDetailsForBoardingPass(
                    strBookingID,
                    strBoardingPassUrl
                )
            }
            if (isBookingNotification) {
                it.getString("BOOKING_ID", "").let { }
            }
        }

        // Register receiver
        ContextCompat.registerReceiver(
            this@DashboardActivity,
            broadcastReceiver,
            IntentFilter(getString(R.string.RECEIVER_SHOW_APP_RATE)),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Registered here and unregistered in onDestroy, so the @Subscribe methods get events for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this)

        attempOpenAkeedCareSocket()

        // Load Countries
        SystemLib.loadCountryArraylist(this@DashboardActivity)

        LoadRoutesUtil.getInstance(this@DashboardActivity).getExcludedAirports()

        getSettings()

        val token = PreferencesUtil
            .getInstance(this@DashboardActivity)
            .loggedUser
            ?.token
        val isTokenEmpty = token.isNullOrEmpty()

        // Session status 0 with a non-empty token asks the view model for the device session.
        // Status 1 shows the logout dialog whatever the token is, and any other status does
        // nothing.
        if (!isTokenEmpty && PreferencesUtil.getInstance(this@DashboardActivity).sessionStatus == 0) {
            viewModel.getDeviceSession("android")
        } else if (PreferencesUtil.getInstance(this@DashboardActivity).sessionStatus == 1) {
            viewModel.showLogoutDialog()
        }
    }

    /**
     * Creates the AkeedCare socket on the application instance the first time only, and later
     * calls reuse it. It then marks the user as outside AkeedCare and starts the connection.
     */
    private fun attempOpenAkeedCareSocket() {
        if (FlyAkeedApp.getInstance()?.akeedCareSocket == null) {
            FlyAkeedApp
                .getInstance()?.akeedCareSocket = AkeedCareSocket(this@DashboardActivity)
        }

        FlyAkeedApp.getInstance()?.akeedCareSocket?.inAkeedCare = false
        FlyAkeedApp.getInstance()?.akeedCareSocket?.onSocketConnect()

        try {
            FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()
        } catch (e: ConnectException) {
            SystemLib.showSnackBarError(binding.root, "Could not connect to AkeedCare", Toast.LENGTH_SHORT)
        } catch (e: Exception) {
            SystemLib.showSnackBarError(
                binding.root,
                "AkeedCare Error. " + getString(R.string.something_went_wrong_sorry),
                Toast.LENGTH_SHORT
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            it.extras?.let {
                if (it.getBoolean("IS_BOOKING", false)) {
                    it.getString("BOOKING_ID", "")
                }
            }
        }
    }


    /**
     * Sets isGoingToAkeedCare before starting the activity, so the onStop that follows keeps the
     * socket open. It also passes whether a CSR is online; a missing socket counts as offline.
     */
    private fun goToAkeedCareActivity() {
        isGoingToAkeedCare = true

        FlyAkeedApp.getInstance()?.akeedCareSocket?.inAkeedCare = false

        // Go to akeed care page now
        Logging.wtf(tag, "going to AkeedCare Page..")
        val intent = Intent(this@DashboardActivity, AkeedCareActivity::class.java)
        intent.putExtra(
            "IS_CSR_ACTIVE",
            FlyAkeedApp.getInstance()?.akeedCareSocket?.isCsrOnline == true
        )
        startActivity(intent)
    }

    /**
     * Routes a dynamic link by its numeric "code" query parameter. A null link data, a null link
     * or a missing code falls through without action. Codes 1 and 6 carry the same search fields,
     * and 6 adds IS_AUTO_SEARCH.
     */
    private fun getDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData?) {
        if (pendingDynamicLinkData == null) return
        val link = pendingDynamicLinkData.link
        Logging.wtf(tag, "onSuccess_deeplink: $link")
        link?.let {

            val code = it.getQueryParameter("code")?.toInt()
            val url = it.getQueryParameter("redirect_url")
            val from = it.getQueryParameter("from")
            val to = it.getQueryParameter("to")
            val type = it.getQueryParameter("type")
            val department = it.getQueryParameter("dep_date")
            val `return` = it.getQueryParameter("ret_date")
            val cabin = it.getQueryParameter("cabin")
            val currency = it.getQueryParameter("currency")
            val adult = it.getQueryParameter("adult")
            val child = it.getQueryParameter("child")
            val infant = it.getQueryParameter("infant")

            when (code) {
                // custom codes
                1 -> {
                    // go to search flight
                    if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
                        // Logged-in users go straight to flight search. Guests get the same fields
                        // as a RECEIVE_DYNAMIC_LINK broadcast for another receiver to handle.
                        val intent = Intent(this@DashboardActivity, SearchFlightActivity::class.java)
                        intent.putExtra("IS_FROM_DYNAMIC_LINK", true)
                        intent.putExtra("ROUTE_FROM", from)
                        intent.putExtra("ROUTE_TO", to)
                        intent.putExtra("FLIGHT_TYPE", type)
                        intent.putExtra("DEPARTURE_DATE", department)
                        intent.putExtra("RETURN_DATE", `return`)
                        intent.putExtra("CABIN", cabin)
                        intent.putExtra("CURRENCY", currency)
                        intent.putExtra("ADULT", adult)
                        intent.putExtra("CHILD", child)
                        intent.putExtra("INFANT", infant)
                        startActivity(intent)
                    } else {
                        val intent = Intent(getString(R.string.RECEIVE_DYNAMIC_LINK))
                        intent.putExtra("IS_FROM_DYNAMIC_LINK", true)
                        intent.putExtra("ROUTE_FROM", from)
                        intent.putExtra("ROUTE_TO", to)
                        intent.putExtra("FLIGHT_TYPE", type)
                        intent.putExtra("DEPARTURE_DATE", department)
                        intent.putExtra("RETURN_DATE", `return`)
                        intent.putExtra("CABIN", cabin)
                        intent.putExtra("CURRENCY", currency)
                        intent.putExtra("ADULT", adult)
                        intent.putExtra("CHILD", child)
                        intent.putExtra("INFANT", infant)
                        this@DashboardActivity.sendBroadcast(intent)
                    }
                }
                // go to Profile
                2 -> {
                    if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
                        startActivity(Intent(this@DashboardActivity, UserProfileActivity::class.java))
                    } else {
                        // Guests are sent to OTP login with a flag naming the target screen, so
                        // login can continue to the profile. Codes 4 and 7 follow the same
                        // pattern.
                        val intent = Intent(this@DashboardActivity, LoginOtpActivity::class.java)
                        intent.putExtra("IS_DYNAMIC_LINK_TO_PROFILE", true)
                        intent.putExtra("IS_LOGIN", true)
                        startActivity(intent)
                    }
                }
                // close search
                3 -> {
                    sendBroadcast(Intent(getString(R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH)))
                }
                // go to Promo
                4 -> {
                    if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
                        SystemLib.goToSpecialOffers(this@DashboardActivity)
                    } else {
                        val intent = Intent(this@DashboardActivity, LoginOtpActivity::class.java)
                        intent.putExtra("IS_DYNAMIC_LINK_TO_PROMOTIONS", true)
                        intent.putExtra("IS_LOGIN", true)
                        startActivity(intent)
                    }
                }
                // go to webview
                5 -> {
                    val intent = Intent(this@DashboardActivity, WebViewActivity::class.java)
                    // The redirect URL is used as both the page address and the title.
                    intent.putExtra("URL_WEB", url)
                    intent.putExtra("TITLE", url)
                    startActivity(intent)
                }
                // go to AutoSearch
                6 -> {
                    // go to search flight
                    if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
                        val intent = Intent(this@DashboardActivity, SearchFlightActivity::class.java)
                        intent.putExtra("IS_FROM_DYNAMIC_LINK", true)
                        intent.putExtra("IS_AUTO_SEARCH", true)
                        intent.putExtra("ROUTE_FROM", from)
                        intent.putExtra("ROUTE_TO", to)
                        intent.putExtra("FLIGHT_TYPE", type)
                        intent.putExtra("DEPARTURE_DATE", department)
                        intent.putExtra("RETURN_DATE", `return`)
                        intent.putExtra("CABIN", cabin)
                        intent.putExtra("CURRENCY", currency)
                        intent.putExtra("ADULT", adult)
                        intent.putExtra("CHILD", child)
                        intent.putExtra("INFANT", infant)
                        startActivity(intent)
                    } else {
                        val intent = Intent(getString(R.string.RECEIVE_DYNAMIC_LINK))
                        intent.putExtra("IS_FROM_DYNAMIC_LINK", true)
                        intent.putExtra("IS_AUTO_SEARCH", true)
                        intent.putExtra("ROUTE_FROM", from)
                        intent.putExtra("ROUTE_TO", to)
                        intent.putExtra("FLIGHT_TYPE", type)
                        intent.putExtra("DEPARTURE_DATE", department)
                        intent.putExtra("RETURN_DATE", `return`)
                        intent.putExtra("CABIN", cabin)
                        intent.putExtra("CURRENCY", currency)
                        intent.putExtra("ADULT", adult)
                        intent.putExtra("CHILD", child)
                        intent.putExtra("INFANT", infant)
                        this@DashboardActivity.sendBroadcast(intent)
                    }
                }
                // go to notifications
                7 -> {
                    if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
                        startActivity(
                            Intent(this@DashboardActivity, NotificationActivity::class.java)
                        )
                    } else {
                        val intent = Intent(this@DashboardActivity, LoginOtpActivity::class.java)
                        intent.putExtra("IS_DYNAMIC_LINK_TO_NOTIFICATIONS", true)
                        intent.putExtra("IS_LOGIN", true)
                        startActivity(intent)
                    }
                }
                // go to AkeedCare screen
                8 -> {
                    // AkeedCare is opened without a login check, unlike codes 1, 2, 4, 6 and 7.
                    goToAkeedCareActivity()
                }
            }
        }
    }


    /**
     * Handles the show-rate broadcast for logged-in users. If the profile asks for the in-app
     * rating popup, it shows that once. Otherwise it falls back to the store rate dialog, but only
     * after a positive rating when the app is not yet rated and no reminder is pending.
     */
    var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == getString(R.string.RECEIVER_SHOW_APP_RATE)
                && PreferencesUtil.getInstance(context).isUserLogged) {
                val shouldShowAkeedRatingDialog = PreferencesUtil
                    .getInstance(context)
                    .loggedUser
                    ?.userProfile
                    ?.data
                    ?.isAkeedRatingPopup
                    ?: false

                if (shouldShowAkeedRatingDialog && !isFinishing && !isAkeedRatingDisplayed) {
                    FlyAkeedApp.getInstance()?.displayRecommendUsToFriendDialog(
                        this@DashboardActivity
                    ) {
                        // The dialog hands back an object whose tag is a JSONObject with "why" and
                        // "rating". The booking id comes from the broadcast intent and defaults to
                        // an empty string.
                        val data = it?.tag as JSONObject
                        val strTellUsWhyText = data.getString("why")
                        val nRating = data.getInt("rating")
                        val strBookingID = intent?.extras?.getString("booking_id", "") ?: ""
                        submitAppRating(nRating, strTellUsWhyText, strBookingID)
                        isAkeedRatingDisplayed = false
                    }
                    isAkeedRatingDisplayed = true
                } else if (PreferencesUtil.getInstance(context).isAppRatedPositive &&
                    !PreferencesUtil.getInstance(context).isAppRated &&
                    !PreferencesUtil.getInstance(context).isAppRateRemindedLater &&
                    !isFinishing) {
                    SystemLib.displayRateAppDialog(this@DashboardActivity)
                }
            }
        }
    }


    /**
     * Sends the rating with the platform string "mobile_android". On success it thanks the user,
     * and a rating above 6 is remembered as positive and can lead on to the store rate dialog. For
     * example, 7 qualifies and 6 does not.
     */
    private fun submitAppRating(nRating: Int, strTellUsWhyText: String, strBookingID: String) {
        FlyAkeedApp.getInstance()!!.api.submitAppRating(
            strBookingID, nRating.toString(), "mobile_android",
            strTellUsWhyText
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    SystemLib.showSnackBarSuccess(
                        binding.root, getString(R.string.thankyou_rating_app),
                        Toast.LENGTH_SHORT
                    )
                    if (nRating > 6) {
                        PreferencesUtil.getInstance(this@DashboardActivity).isAppRatedPositive =
                            true

                        if (!PreferencesUtil.getInstance(this@DashboardActivity).isAppRated &&
                            !PreferencesUtil.getInstance(this@DashboardActivity).isAppRateRemindedLater &&
                            !isFinishing) {
                            SystemLib.displayRateAppDialog(this@DashboardActivity)
                        }
                    }
                }
            }

            // A failed request is only logged to analytics. No message reaches the user.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                firebaseAnalytics.logEvent(
                    "SubmitAppRateCall",
                    Bundle().apply {
                        putString("ThrowableMessage", t.message.toString())
                    }
                )

                t.printStackTrace()
            }

        })
    }

    /**
     * On each touch-down outside the focused EditText, its focus is cleared and the keyboard
     * hidden. The event is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = this@DashboardActivity.currentFocus
            if (currentFocusedView is EditText) {
                // Uses raw screen coordinates, so the hit test does not depend on which view
                // received the touch.
                if (!SystemLib.isPointInsideView(ev.rawX, ev.rawY, currentFocusedView)) {
                    currentFocusedView.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(currentFocusedView)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        Logging.wtf(tag, "onResume")

        // Reports the dashboard screen to analytics on every resume.
        firebaseAnalytics.setCurrentScreen(
            this@DashboardActivity,
            FirebaseScreenNames.view_dashboard.name, null
        )

        if (nIndexLastSelected == 0)
            binding.dashboardContent.fabSearchFlightsAnimation.playAnimation()

        // The force-update flag is checked on each resume, so the dialog returns until the
        // preference is cleared.
        if (PreferencesUtil.getInstance(this@DashboardActivity).shouldForceUpdate)
            SystemLib.displayForceUpdateDialog(this@DashboardActivity)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the FragNav stacks in the same bundle that initialize reads on recreation.
        mFragNavController.onSaveInstanceState(outState)
    }

    /**
     * Reapplies the last chosen tab and the login-dependent notification button each time the
     * screen becomes visible, because login state may change on other screens.
     */
    override fun onStart() {
        super.onStart()
        binding.dashboardContent.bottomBar.selectTabAtPosition(nIndexLastSelected)

        if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
            binding.btnNotifications.visibility = View.VISIBLE
        } else {
            binding.btnNotifications.visibility = View.GONE
        }

        PreferencesUtil.getInstance(this@DashboardActivity).checkNextScheduleAppRate()

        // Reconnects only when onStop disconnected the socket, so the first start does not start
        // it a second time.
        if (isSocketStopped) {
            isSocketStopped = false
            FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()
        }
    }

    /**
     * Disconnects the socket when the screen is hidden, except when the hide was caused by opening
     * AkeedCare. The flag is reset either way so that exemption is used once.
     */
    override fun onStop() {
        Logging.wtf(tag, "OnStop Dashboard")
        if (!isGoingToAkeedCare) {
            disconnectSocket()
            isSocketStopped = true
        }

        isGoingToAkeedCare = false
        super.onStop()
    }


    /**
     * Fetches the dynamic settings and stores them as JSON under PREF_DYNAMIC_SETTINGS. A
     * successful response with an empty body is still written, and Gson turns null into the text
     * "null".
     */
    private fun getSettings() {
        val api = FlyAkeedApp.getInstance()?.api
        val call = api?.getDynamicSettings()
        call?.enqueue(object : Callback<SettingsResponse> {
            override fun onResponse(call: Call<SettingsResponse>, response: Response<SettingsResponse>) {
                val data = response.body()
                if (response.isSuccessful) {
                    val gson = Gson()
                    PreferencesUtil.getInstance(this@DashboardActivity).encryptedSharedPreferences
                        .edit()
                        .putString(
                            getString(R.string.PREF_DYNAMIC_SETTINGS),
                            gson.toJson(data)
                        )
                        .apply()
                } else {
                    // Reading the error body can throw IOException, which is reported as an
                    // unstable connection.
                    try {
                        val errorBody = response.errorBody()?.string()
                        val strErrorMessage = SystemLib.generateErrorMessage(
                            errorBody,
                            getString(R.string.unable_to_load_settings),
                            getString(R.string.unable_to_process_request),
                            tag
                        )

                        SystemLib.showSnackBarError(binding.root, strErrorMessage, Toast.LENGTH_SHORT)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            binding.root,
                            getString(R.string.unstable_conn),
                            Toast.LENGTH_SHORT
                        )
                    }

                }
            }

            // Network failures are logged and sent to analytics but show nothing to the user.
            override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                firebaseAnalytics.logEvent(
                    "GetSettingsCall",
                    Bundle().apply {
                        putString("ThrowableMessage", t.message.toString())
                    }
                )


                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                    t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), tag
                )
                Logging.e(tag, strErrorMessage)
            }
        })
    }

    /**
     * Opens booking details in details-only mode with the boarding pass URL. Offline, it opens
     * only if Realm holds the booking. A null connectivity result counts as online, because only
     * an explicit false takes the offline path.
     */
    private fun goToBookingDetailsForBoardingPass(strBookingID: String, strBoardingPassUrl: String) {
        val isConnected = FlyAkeedApp.getInstance()?.isInternetAvailable(this@DashboardActivity)
        val i = Intent(this@DashboardActivity, BookingDetailsActivity::class.java)
        i.putExtra("BOOKING_ID", strBookingID)
        i.putExtra("DETAILS_ONLY", true)
        i.putExtra("IS_BOARDING_PASS", isBoardingPassRedirect)
        i.putExtra("BOARDING_PASS_URL", strBoardingPassUrl)

        hideLoadingView()
        // no internet check database if there is data available
        if (isConnected == false) {
            val realmLib = RealmLib(this@DashboardActivity)
            if (realmLib.getBookingDetailsById(strBookingID) != null) startActivity(i)
        } else {
            startActivity(i)
        }
    }

    /**
     * Undoes the receiver and EventBus registrations made in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logging.wtf(tag, "onDestroy")
        val receiver = broadcastReceiver
        if (receiver != null) {
            this.unregisterReceiver(receiver)
            Logging.wtf(tag, "unregistered receiver!")
        }

        // Unregisters only when registered, so a destroy without initData leaves EventBus
        // untouched.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            Logging.wtf(tag, "eventbus unregistered!")
        }
    }

    /**
     * Leaves the socket on the application instance, so onStart can restart the same object.
     */
    private fun disconnectSocket() {
        if (FlyAkeedApp.getInstance()?.akeedCareSocket != null)
            FlyAkeedApp.getInstance()?.akeedCareSocket?.disconnectSocket()
    }

    /**
     * Must return a fragment for every index from 0 to 4, because eager creation asks for each
     * one. Indexes 2 and 3 get bookings fragments that are never selected by the bottom bar
     * listener. Any other index throws.
     */
    override fun getRootFragment(index: Int): Fragment {
        when (index) {
            indexBookingsTab -> return UpcomingBookingsFragment.newInstance(1)
            indexHotelsTab -> return PassengersFragment()
            indexMoreTab -> return MoreFragment.newInstance(3)
            2 -> return UpcomingBookingsFragment.newInstance(1)
            3 -> return UpcomingBookingsFragment.newInstance(1)
            else -> throw IllegalStateException("Need to send an index that we know")
        }
    }

    override fun getNumberOfRootFragments(): Int {
        return 5
    }

    /**
     * Both callbacks show the Up arrow whenever the current tab has pushed past its root fragment.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        supportActionBar?.setDisplayHomeAsUpEnabled(!mFragNavController.isRootFragment)
    }

    override fun onFragmentTransaction(
        fragment: Fragment?,
        transactionType: FragNavController.TransactionType
    ) {
        supportActionBar?.setDisplayHomeAsUpEnabled(!mFragNavController.isRootFragment)
    }


    /**
     * Called on the main thread, since it updates menu views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareEvents(event: AkeedCareEvent) {
        SystemLib.setAkeedCareMenuBadge(event.badgeCount, this@DashboardActivity)
    }

    /**
     * Updates the badge and plays a short bounce on the notification button, so the user notices
     * new notifications.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNotificationEvent(event: UserNotificationBadgeEvent) {
        setUserNotifBadge(event.badgeCount)

        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(binding.btnNotifications)
    }

    /**
     * Guests never get a badge. For logged-in users one QBadgeView is bound to the notification
     * button, with the count at its top end.
     */
    private fun setUserNotifBadge(nCount: Int) {
        if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
            val badge = userNotifBadge ?: QBadgeView(this@DashboardActivity).apply {
                bindTarget(binding.btnNotifications)
            }.also { userNotifBadge = it }
            badge.setBadgeNumber(nCount)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setBadgeTextSize(9F, true)
        }
    }

    /**
     * Only EVENT_BUTTON_VISIBILITY is handled here. Any other mode, including the filter click
     * this activity posts, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashboardEvent(event: DashboardEvent) {
        when (event.eventMode) {
            DashboardEvent.EVENT_BUTTON_VISIBILITY -> {
                binding.btnFilterBookings.visibility = event.btnFilterBookingsVisibility
            }
        }
    }

    /**
     * Requests the first 15 messages, newest first, from the socket server. This only reads the
     * unseen total and the chat-disabled flag. The URL becomes the socket base followed by
     * "api/messages?offset=0&limit=15&filter=all&sort=desc".
     */
    private fun getUnreadMessagesFromList() {
        val sockets = ApiLibrary.baseUrlSockets
        val strLimit = 15
        val strActiveTab = "all"
        val strSort = "desc"

        val encodedUrl = "${sockets}api/messages?offset=${0}&limit=${strLimit}&filter=${strActiveTab}&sort=${strSort}"

        // Uses the user token when logged in and the guest token otherwise. A null token becomes
        // an empty string.
        val strToken: String =
            if (PreferencesUtil.getInstance(this@DashboardActivity).isUserLogged) {
                PreferencesUtil.getInstance(this@DashboardActivity).loggedUser?.token ?: ""
            } else {
                PreferencesUtil
                    .getInstance(this@DashboardActivity).guestToken ?: ""
            }

        FlyAkeedApp.getInstance()!!.api.getMessageChat(strToken, encodedUrl)
            .enqueue(object : Callback<MessageChatResponse> {
                override fun onResponse(call: Call<MessageChatResponse>, response: Response<MessageChatResponse>) {
                    val data = response.body()

                    if (response.isSuccessful && data != null) {
                        val nUnreadSize = data.data.unseen

                        Logging.wtf(tag, "$nUnreadSize messages")

                        // Saves the count even when it is 0, so the next launch starts clear. The
                        // visible badge is only set for positive counts, so a 0 here does not
                        // remove a badge already shown.
                        PreferencesUtil.getInstance(this@DashboardActivity).saveAkeedCareBadgeCount(
                            nUnreadSize
                        )

                        if (nUnreadSize > 0) {
                            SystemLib.setAkeedCareMenuBadge(nUnreadSize, this@DashboardActivity)
                        }


                        viewModel.setChatStatus(data.data.is_chat_send_message_disable)
                    } else {
                        try {
                            val errorBody = response.errorBody()
                            // Reading the error body consumes it. Its text is used only to decide
                            // whether to log the response.
                            if (!TextUtils.isEmpty(errorBody?.string())) {
                                Logging.e(
                                    tag,
                                    "Messages Response: $response"
                                )
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<MessageChatResponse>, t: Throwable) {
                    t.printStackTrace()
                    Logging.e("DashboardActivity", "this is the error", t)
                    Toast.makeText(
                        this@DashboardActivity,
                        "Failed to get messages. " + getString(R.string.something_went_wrong_sorry),
                        Toast.LENGTH_SHORT
                    ).show()

                    firebaseAnalytics.logEvent(
                        "SubmitAppRateCall",
                        Bundle().apply {
                            putString("ThrowableMessage", t.message.toString())
                        }
                    )
                }
            })
    }

    /**
     * With the default FLYAKEED theme nothing changes. Other themes recolor the action bar, status
     * bar and buttons. It needs setSupportActionBar to have run first.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            binding.dashboardContent.fabSearchFlights.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            binding.btnNotifications.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.btnFilterBookings.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            // The PIF theme also swaps the logo and fixes its height at 35 dp. Adding 0.5 rounds
            // to the nearest pixel, so at density 2.0 the height is 70.5 truncated to 70 px.
            if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.PIF) {
                binding.imgFaLogo.load(R.drawable.pif_logo_no_background) {
                    scale(Scale.FIT)
                }

                val px = (35 * resources.displayMetrics.density + 0.5f).toInt()
                binding.imgFaLogo.layoutParams.height = px
                binding.imgFaLogo.requestLayout()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only a successful sort/filter result is handled here. Everything else goes to the
            // superclass.
            requestCode == REQUEST_SORT_FILTER && resultCode == Activity.RESULT_OK -> {
                // "null" and "all" are the defaults for no choice. Each real choice adds one to
                // the badge, so a chosen sort with the filter left on "all" shows 1.
                val nSelectedSort = data?.getStringExtra("key_selected_sort") ?: "null"
                val filter = data?.getStringExtra("key_selected_filter") ?: "all"

                var nBadgeCounter = 0

                if (nSelectedSort != "null") {
                    nBadgeCounter++
                }

                if (filter != "all") {
                    nBadgeCounter++
                }

                YoYo.with(Techniques.RubberBand)
                    .duration(500)
                    .playOn(binding.btnFilterBookings)

                // Rebuilds the filter icon with the count drawn on it, capped at 99.
                binding.btnFilterBookings.setImageDrawable(
                    DrawableBadge.Builder(this)
                        .drawableResId(R.drawable.ic_filter_white)
                        .badgeColor(R.color.colorTertiaryDark)
                        .badgeSize(R.dimen.badge_size)
                        .badgePosition(BadgePosition.TOP_RIGHT)
                        .textColor(R.color.white)
                        .showBorder(true)
                        .badgeBorderColor(R.color.white)
                        .badgeBorderSize(R.dimen.badge_border_size)
                        .maximumCounter(99)
                        .build().get(nBadgeCounter)
                )
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    }


}
