/*
 * Runs the screen where a user types a four-digit SMS code to log in or to confirm a changed phone
 * number, then finishes the login and routes to the next screen. onCreate reads the caller's flags
 * and phone parts from the intent extras; the code goes to VerificationCodeViewModel, which
 * answers through its state LiveData and a one-shot UI event flow. A good login answer moves on
 * through a chain of requests. The chain may first show an optional dialog to choose a primary
 * email, then fetches the profile, then the notifications, then the device id. The
 * GetDeviceIdFunction event then picks the next activity from the saved flags.
 */
package com.syribex.flyakeed.features.feature_login_otp.presentation

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.GuestSelectionActivity
import com.syribex.flyakeed.Activities.NotificationActivity
import com.syribex.flyakeed.Activities.UserProfileActivity
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SyncAccount
import com.syribex.flyakeed.Bus.UserNotificationBadgeEvent
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.UserNotification
import com.syribex.flyakeed.databinding.ActivityVerificationCodeBinding
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeEvents.GetDeviceId
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeEvents.GetUserNotifications
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeEvents.GetUserProfile
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeEvents.SendVerificationCode
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeEvents.StartTimer
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeEvents.UpdatePhoneNumber
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeEvents.VerifyLoginOtp
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel.UiEvent.ClearOtpTextField
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel.UiEvent.Finish
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel.UiEvent.GetDeviceIdFunction
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel.UiEvent.HideSnackBarLoading
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel.UiEvent.ShowSnackBarError
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel.UiEvent.ShowSnackBarLoading
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel.UiEvent.ShowSnackBarSuccess
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.OneSignalUtil
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt injects this activity's dependencies, including the VerificationCodeViewModel obtained by
 * viewModels().
 */
@AndroidEntryPoint
class VerificationCodeActivity : Hilt_VerificationCodeActivity() {

    /**
     * Assigned in onCreate before initializeUI and initObservers, so every listener and observer
     * can use it.
     */
    private lateinit var binding: ActivityVerificationCodeBinding
    /**
     * Scoped to this activity and kept across configuration changes; all requests go through
     * onEvent and all results come back through its state, timer and UI event streams.
     */
    private val viewModel: VerificationCodeViewModel by viewModels()

    val TAG: String = "VerifyCodeActivity"

    var nRetriesGetDeviceID: Int = 0
    var lTimerUntilFinished: Long = 0
    var snackBarLoading: TSnackbar? = null
    /**
     * Kept so that row clicks and both callbacks of the primary-email request can dismiss the same
     * chooser dialog.
     */
    private var alertDialogSetPrimary: AlertDialog? = null

    /**
     * Display form of the number, built as phoneCode plus a space plus phone, for example "966"
     * and "500000000" give "966 500000000".
     */
    var completePhoneNo: String = ""
    var phoneCode: String = ""
    var phone: String = ""

    /**
     * Holds the latest verify-login or update-phone answer; displayAccountToPrimary,
     * addToPrimaryEmail and the profile branch all read the user and token from it.
     */
    var loginResponse: LoginOtpResponse? = null
    /**
     * Filled from preferences at start and again after the profile is saved; its token is used for
     * the phone update and notification requests.
     */
    private var loggedUser: LoginOtpResponse.User? = null

    /**
     * Only set when IS_WAITLIST is true and only forwarded in that case.
     */
    private var strWaitlistPrefs: String? = null
    var isLoginFromProfile: Boolean = false
    private var isUnavailableFlight: Boolean = false
    private var isWaitList: Boolean = false
    private var isNoFlightsFound: Boolean = false
    private var isGuestSelection: Boolean = false
    private var isDynamicLinkToProfile: Boolean = false
    private var isDynamicLinkToPromotions: Boolean = false
    private var isDynamicLinkToNotifs: Boolean = false
    private var isSuccessPhoneVerify: Boolean = false
    private var isUpdatePhone: Boolean = false

    /**
     * Only forwarded to GuestSelectionActivity, and only when IS_GUEST was set.
     */
    var strPax: ArrayList<String>? = null
    var strRoomSelected: String = ""
    var strHotelSelected: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarVerificationCode)

        // Runs after setSupportActionBar because setAppTheme recolors the support action bar,
        // which is not there before this call.
        setAppTheme()

        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()

        // Without extras every flag stays false and phone fields stay empty, so the contact label
        // shows a single space and requests send empty phone values.
        if (intent.extras != null) {
            isLoginFromProfile = intent.extras?.getBoolean("IS_LOGIN", false) ?: false
            isUnavailableFlight = intent.extras?.getBoolean("IS_UNAVAILABLE", false) ?: false
            isWaitList = intent.extras?.getBoolean("IS_WAITLIST", false) ?: false
            isNoFlightsFound = intent.extras?.getBoolean("NO_FLIGHTS_FOUND", false) ?: false
            isGuestSelection = intent.extras?.getBoolean("IS_GUEST", false) ?: false
            strPax = intent.extras?.getStringArrayList("PAX")
            strRoomSelected = intent.extras?.getString("ROOM_SELECTED", "") ?: ""
            strHotelSelected = intent.extras?.getString("HOTEL_SELECTED", "") ?: ""
            isDynamicLinkToProfile =
                intent.extras?.getBoolean("IS_DYNAMIC_LINK_TO_PROFILE", false) ?: false
            isDynamicLinkToPromotions =
                intent.extras?.getBoolean("IS_DYNAMIC_LINK_TO_PROMOTIONS", false) ?: false
            isDynamicLinkToNotifs =
                intent.extras?.getBoolean("IS_DYNAMIC_LINK_TO_NOTIFICATIONS", false) ?: false
            isSuccessPhoneVerify = intent.extras?.getBoolean("IS_SUCCESS", false) ?: false

            // A missing IS_SUCCESS counts as false, so the error snackbar is shown on open unless
            // the caller passed true.
            if (!isSuccessPhoneVerify) SystemLib.showSnackBarError(
                binding.root,
                intent.extras?.getString("ERROR_MSG", ""),
                TSnackbar.LENGTH_LONG
            )

            if (isWaitList) strWaitlistPrefs = intent.extras?.getString("WAITLIST_PREFS", "")

            phoneCode = intent.extras?.getString("COUNTRY_CODE", "") ?: ""
            phone = intent.extras?.getString("PHONE_NO", "") ?: ""
            isUpdatePhone = intent.extras?.getBoolean("IS_UPDATE_PHONE", false) ?: false

            // Built after both parts are read; initializeUI shows it in tvwContactNumber.
            completePhoneNo = "$phoneCode $phone"
        }

        initializeUI()
        initObservers()
    }

    private fun initializeUI() {
        with(binding) {
            // The back button only closes this screen and sends no request.
            btnBack.setOnClickListener { finish() }

            cardCareAkeed.setOnClickListener {
                startActivity(Intent(this@VerificationCodeActivity, AkeedCareActivity::class.java))
            }
            btnVerifyMobile.setOnClickListener {
                // The button path requires exactly four characters and then trims whitespace and
                // control characters, for example "1234" is sent and "123" shows the invalid-code
                // snackbar.
                if (txtOtpCode.text.toString().length == 4) {
                    startOtp(txtOtpCode.text.toString().trim { it <= ' ' })

                } else SystemLib.showSnackBarError(
                    root,
                    getString(R.string.invalid_verification_code),
                    TSnackbar.LENGTH_SHORT
                )
            }

            // The pin-entered callback submits what was typed directly, without the four-character
            // check the button does.
            txtOtpCode.setOnPinEnteredListener {
                startOtp(it.toString())
            }

            tvwContactNumber.text = completePhoneNo
            btnResend.setOnClickListener {
                // Resending asks the server for a new code of length "4", matching the length the
                // verify button accepts.
                val params = HashMap<String, String>()
                params["phone_country"] = phoneCode
                params["phone_no"] = phone
                params["otp_length"] = "4"

                viewModel.onEvent(SendVerificationCode(FlyAkeedApp.getInstance()?.defaultLang, params))
            }

            // The countdown starts once, when the UI is first set up; its updates arrive through
            // timerLiveData in initObservers.
            viewModel.onEvent(StartTimer)
        }
    }

    private fun initObservers() {
        viewModel.timerLiveData.observe(this) {
            // When the countdown ends the screen closes, so a code can only be entered while the
            // timer runs.
            if (it.isTimerFinished) finish()

            binding.tvwTimer.text = it.remainingTime
        }

        // Each branch below is a separate null check, so every response field that is non-null in
        // an emitted state is handled each time the state is emitted.
        viewModel.state.observe(this) { state ->
            state.verifyLoginOtpResponse?.let { response ->
                loginResponse = response

                // The chooser dialog is shown only when data is present, sync equals "0" and at
                // least one sync account exists, for example sync "0" with two accounts opens it
                // and sync "1" goes straight to the profile request.
                val isHasValidSyncAccounts =
                    loginResponse?.data != null
                            && response.data.user.sync == "0"
                            && loginResponse?.data?.user?.sync_accounts!!.size > 0

                if (isHasValidSyncAccounts) displayAccountToPrimary()
                else viewModel.onEvent(
                    GetUserProfile(
                        loginResponse?.data?.user?.token ?: "",
                        FlyAkeedApp.getInstance()!!.defaultLang
                    )
                )
            }

            // Picks the card whose credit_cardid equals default_cc and stops at the first match;
            // with a null default_cc or no match, defaultCreditCard is left unchanged.
            state.userProfileResponse?.let { response ->
                for (card in response.data.cc_list) {
                    if (response.data.default_cc != null && response.data.default_cc == card.credit_cardid) {
                        response.data.defaultCreditCard = card
                        break
                    }
                }
                // The profile is attached to the login user before saving, so the stored user
                // carries both the token and the profile.
                loginResponse?.data?.user?.userProfile = response
                FlyAkeedApp.getInstance()!!.saveLoggedUser(loginResponse?.data?.user!!)

                // Re-read after the save; logEventLogin and the notifications request below read
                // this field.
                loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()

                val defaultCurrency = PreferencesUtil.getInstance(this).defaultCurrency?.code

                // Both sides compare as upper case in Locale.ENGLISH, so a profile currency "sar"
                // matches a stored "SAR" regardless of the device locale.
                if (!TextUtils.equals(
                        defaultCurrency,
                        loggedUser?.userProfile?.data?.currency?.uppercase(Locale.ENGLISH)
                    )
                ) {
                    // Only a code found in SystemLib.lstCurrencies is saved; an unknown profile
                    // currency leaves the stored default as it is.
                    SystemLib.lstCurrencies.firstOrNull { currency ->
                        TextUtils.equals(
                            currency.code,
                            loggedUser?.userProfile?.data?.currency?.uppercase(Locale.ENGLISH)
                        )
                    }?.let {
                        PreferencesUtil.getInstance(this).saveDefaultCurrency(it)
                    }
                }

                logEventLogin()
                // The notifications branch adds unseen items to the stored badge count, so
                // resetting it here keeps counts from an earlier session out of the new total.
                PreferencesUtil.getInstance(this).updateUserNotifBadgeCount(0)

                viewModel.onEvent(GetUserNotifications(loggedUser!!.token))
            }

            state.userNotifications?.let { response ->
                val realmLib = RealmLib(this)
                // All stored notifications are deleted first, so the local list holds only this
                // response; an empty response leaves it empty.
                realmLib.realm.executeTransaction { realm ->
                    realm.delete(UserNotification::class.java)
                }

                // Null and empty lists both take the else path, which only closes the Realm
                // instance; the device id request is sent only from this branch.
                if (response.data != null && response.data?.size != 0) {
                    realmLib.addNotifications(response)

                    var userNotifBadgeCount =
                        PreferencesUtil.getInstance(this)
                            .userNotifBadgeCount
                    // Each unseen item adds one, for example a stored 0 and three items with two
                    // unseen give 2.
                    response.data?.forEach { lstNotifications ->

                        if (!lstNotifications.isSeen) {
                            userNotifBadgeCount += 1
                        }
                    }

                    PreferencesUtil.getInstance(this)
                        .updateUserNotifBadgeCount(userNotifBadgeCount)

                    // Subscribers of UserNotificationBadgeEvent get the new count without reading
                    // preferences themselves.
                    EventBus.getDefault()
                        .post(UserNotificationBadgeEvent(userNotifBadgeCount))
                    realmLib.close()

                    // OneSignal is initialized only when no OneSignal user id is stored yet; the
                    // id read on the next lines is passed with the token.
                    if (PreferencesUtil.getInstance(this).oneSignalUserID.isEmpty()) OneSignalUtil.getInstance(
                        this
                    ).initializeOneSignal()

                    viewModel.onEvent(
                        GetDeviceId(
                            loggedUser?.token,
                            PreferencesUtil.getInstance(this).oneSignalUserID
                        )
                    )
                } else realmLib.close()
            }

            state.updatePhoneNumberResponse?.let { response ->
                // the primary-email chooser and the profile fetch after it read the answer here
                loginResponse = response
                // Receivers of the profile-updated action are told about the change whether or not
                // the chooser dialog follows.
                sendBroadcast(Intent(getString(R.string.RECEIVER_PROFILE_UPDATED)))

                // Same sync-account rule as the login branch; without it, the change-contact flow
                // is told to finish and this screen closes.
                if (response.data != null && response.data.user.sync == "0" && loginResponse?.data?.user?.sync_accounts!!.size > 0) displayAccountToPrimary()
                else {
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)))
                    finish()
                }
            }
        }

        lifecycleScope.launch {
            // UI events are collected for as long as the activity's lifecycle scope is active.
            viewModel.uiEventFlow.collectLatest { event ->
                when (event) {
                    is ShowSnackBarError -> SystemLib.showSnackBarError(
                        binding.root, event.message.asString(this@VerificationCodeActivity),
                        TSnackbar.LENGTH_SHORT
                    )

                    is ShowSnackBarSuccess -> SystemLib.showSnackBarSuccess(
                        binding.root,
                        event.message.asString(this@VerificationCodeActivity),
                        TSnackbar.LENGTH_SHORT
                    )

                    // This event ends the chain that began with code verification and leads to
                    // routing in getDeviceIdFunction.
                    GetDeviceIdFunction -> getDeviceIdFunction()

                    is ShowSnackBarLoading -> showLoadingView(event.message.asString(this@VerificationCodeActivity))

                    HideSnackBarLoading -> hideLoadingView()

                    // Clearing the field lets the user type a new code.
                    ClearOtpTextField -> binding.txtOtpCode.setText("")

                    Finish -> finish()

                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the same phone_country and phone_no as the resend request plus the typed code.
     */
    private fun startOtp(code: String) {

        val params = HashMap<String, String>()
        params["phone_country"] = phoneCode
        params["phone_no"] = phone
        params["code"] = code

        // Phone updates are sent with the stored user's token, or an empty string when no user is
        // stored; login verification is sent without a token.
        if (isUpdatePhone) {
            viewModel.onEvent(UpdatePhoneNumber(loggedUser?.token ?: "", params))
        } else viewModel.onEvent(VerifyLoginOtp(params))
    }

    override fun onResume() {
        super.onResume()
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Reports this screen under FirebaseScreenNames.enter_OTP each time it comes to the front.
        mFirebaseAnalytics.setCurrentScreen(
            this,
            FirebaseScreenNames.enter_OTP.name, null /* class override */
        )
    }

    fun showLoadingView(strLoadingMessage: String) {
        // The returned snackbar is kept so hideLoadingView dismisses the same one; a second call
        // replaces the reference.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, binding.root, this, binding.root)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, binding.root)
    }

    /**
     * Lists each sync account in a dialog that cannot be cancelled, so the user must pick one;
     * picking calls addToPrimaryEmail, and an empty list skips the dialog and requests the profile
     * directly.
     */
    private fun displayAccountToPrimary() {
        val emailAccounts: MutableList<SyncAccount> = ArrayList()
        emailAccounts.addAll(loginResponse?.data?.user?.sync_accounts!!)

        val builder: AlertDialog.Builder
        val inflater = LayoutInflater.from(this)
        val dialogLayout = inflater.inflate(R.layout.dialog_accounts_layout, null)
        val tableLayout = dialogLayout.findViewById<TableLayout>(R.id.tblEmailToPrimary)
        // Removes any rows the inflated layout already holds, so the table contains only the rows
        // added below.
        tableLayout.removeAllViews()

        if (emailAccounts.size > 0) {

            // The loading snackbar is hidden only when the dialog is about to be shown.
            hideLoadingView()

            for (i in emailAccounts.indices) {
                val account = emailAccounts[i]
                val itemView =
                    LayoutInflater.from(this).inflate(
                        R.layout.email_account_primary_layout_row,
                        null
                    )
                val viewEmail =
                    itemView as RelativeLayout

                val imgProfile =
                    viewEmail.findViewById<RoundedImageView>(R.id.imgGetEmailProfile)
                val tvEmail = viewEmail.findViewById<TextView>(R.id.tvEmail)
                val tvUserInfo = viewEmail.findViewById<TextView>(R.id.tvUserInfo)

                tvEmail.text = account.email

                // A null or empty v2_passenger counts as 0; otherwise the text is parsed as an
                // integer.
                val numPax =
                    if (account.v2_passenger != null && account.v2_passenger != "") account.v2_passenger.toInt() else 0

                // More than one passenger uses the plural string, for example 3 gives
                // num_passengers_value with 3 and 1 gives num_passenger_value with 1.
                val passengerTextRes =
                    if (numPax > 1) R.string.num_passengers_value else R.string.num_passenger_value

                var userInfo: String = getString(passengerTextRes, numPax)

                // Zero passengers use the singular string filled with the R.string.no text instead
                // of the digit.
                if (numPax == 0) userInfo =
                    getString(passengerTextRes, getString(R.string.no))

                tvUserInfo.text = userInfo

                // Images load only for a non-empty URL, with ic_profile_empty shown until the load
                // completes.
                if (!TextUtils.isEmpty(account.image_url)) Picasso.get()
                    .load(account.image_url)
                    .placeholder(R.drawable.ic_profile_empty)
                    .into(imgProfile)

                viewEmail.setOnClickListener {
                    alertDialogSetPrimary?.dismiss()
                    addToPrimaryEmail(account.sync_account_id)
                }

                tableLayout.addView(viewEmail)
            }

            builder = AlertDialog.Builder(this)
            builder.setView(dialogLayout)
            builder.setTitle(getString(R.string.please_choose_primary_email))
            builder.setCancelable(false)
            // show() returns the dialog; it is stored so row clicks and the primary-email
            // callbacks can dismiss it.
            alertDialogSetPrimary = builder.show()

        } else viewModel.onEvent(
            GetUserProfile(
                loginResponse?.data?.user?.token ?: "",
                FlyAkeedApp.getInstance()!!.defaultLang
            )
        )
    }

    /**
     * Sets the chosen sync account as primary through the API's asynchronous Retrofit call. On
     * success it goes on to the profile request, the same step the login chain would take, and on
     * any error it resets the code entry.
     */
    private fun addToPrimaryEmail(syncAccountID: String) {
        val strLoadingMessage = getString(R.string.setting_primary_email)
        showLoadingView(strLoadingMessage)

        val callChangePrimaryEmail: Call<ResponseBody> =
            FlyAkeedApp.getInstance()!!.api.choosePrimaryEmail(syncAccountID)
        callChangePrimaryEmail.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The loading snackbar stays up on success, since the profile request follows at
                // once.
                if (response.isSuccessful) {
                    alertDialogSetPrimary?.dismiss()
                    viewModel.onEvent(
                        GetUserProfile(
                            loginResponse?.data?.user?.token ?: "",
                            FlyAkeedApp.getInstance()!!.defaultLang
                        )
                    )
                } else {
                    hideLoadingView()
                    // The code field is cleared and focused so a new code can be entered after the
                    // error.
                    binding.txtOtpCode.setText("")
                    binding.txtOtpCode.requestFocus()
                    alertDialogSetPrimary?.dismiss()

                    var errorMessage =
                        getString(R.string.unable_to_verify)

                    try {
                        // The error body is read once into strResponse and reused for both the log
                        // line and the message; if reading throws IOException, the default
                        // unable_to_verify message is kept.
                        val strResponse = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(strResponse)) Logging.e(
                            TAG,
                            strResponse ?: ""
                        )

                        // generateErrorMessage receives the raw body, a fallback message and a
                        // general processing-error message to build what the snackbar shows.
                        errorMessage = SystemLib.generateErrorMessage(
                            strResponse,
                            getString(R.string.unable_to_verify),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(binding.root, errorMessage, TSnackbar.LENGTH_SHORT)
                }
            }

            // Called when no HTTP response arrives; the screen is reset the same way as on an
            // error response and a connection-oriented message is shown for longer.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()

                binding.txtOtpCode.setText("")
                binding.txtOtpCode.requestFocus()
                alertDialogSetPrimary?.dismiss()
                t.printStackTrace()
                val errorMessage = SystemLib.generateFailureErrorMessage(
                    t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), TAG
                )
                SystemLib.showSnackBarError(binding.root, errorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Logs a "login" analytics event with the contact and full name of loggedUser, so it must run
     * after loggedUser is re-read from preferences.
     */
    private fun logEventLogin() {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundleLogin = Bundle()
        bundleLogin.putString("contact_no", loggedUser?.contact)
        bundleLogin.putString("user_name", loggedUser?.userProfile?.data?.fullName)
        mFirebaseAnalytics.logEvent("login", bundleLogin)
    }

    private fun finishLoginActivity() {
        // Any receiver registered for the RECEIVER_FINISH_LOGIN action is told to finish.
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_LOGIN)))
    }

    /**
     * Builds the onward intent for PassengerSelectionActivity, or for GuestSelectionActivity with
     * the pax, room and hotel extras when isGuestSelection is set. The intent is started only when
     * not logging in from the profile; otherwise the first true flag among profile, promotions and
     * notifications links picks the target, then a phone update broadcasts finish-change-contact,
     * else RESULT_OK is set. For example, isLoginFromProfile false with isGuestSelection true
     * starts GuestSelectionActivity.
     */
    fun getDeviceIdFunction() {
        var intent =
            Intent(this@VerificationCodeActivity, PassengerSelectionActivity::class.java)
        if (isGuestSelection) {
            intent =
                Intent(this@VerificationCodeActivity, GuestSelectionActivity::class.java)
            intent.putStringArrayListExtra("PAX", strPax)
            intent.putExtra("ROOM_SELECTED", strRoomSelected)
            intent.putExtra("HOTEL_SELECTED", strHotelSelected)
        }
        intent.putExtra("IS_UNAVAILABLE", isUnavailableFlight)
        intent.putExtra("IS_WAITLIST", isWaitList)
        intent.putExtra("NO_FLIGHTS_FOUND", isNoFlightsFound)
        // The waitlist preferences travel only with the waitlist flag, matching how onCreate reads
        // them.
        if (isWaitList) intent.putExtra("WAITLIST_PREFS", strWaitlistPrefs)
        if (isLoginFromProfile) {
            if (isDynamicLinkToProfile) startActivity(
                Intent(
                    this@VerificationCodeActivity,
                    UserProfileActivity::class.java
                )
            )
            else if (isDynamicLinkToPromotions) {
                SystemLib.goToSpecialOffers(this@VerificationCodeActivity)
            } else if (isDynamicLinkToNotifs) {
                startActivity(
                    Intent(
                        this@VerificationCodeActivity,
                        NotificationActivity::class.java
                    )
                )
            } else if (isUpdatePhone) sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)))
            else setResult(RESULT_OK)
        } else startActivity(intent)
        // Both steps run on every route, so the finish-login broadcast is sent and this screen
        // closes whatever target was chosen.
        finishLoginActivity()
        finish()
    }

    private fun setAppTheme() {
        val theme = FlyAkeedApp.getInstance()!!.appColorTheme

        // Only the PIF theme recolors the screen; any other theme keeps the layout's default
        // colors.
        if (theme == AppTheme.PIF) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        R.color.PIF_GREEN
                    )
                )
            )
            // The status bar is set to black only under this theme.
            window.statusBarColor = ContextCompat.getColor(
                this,
                R.color.black
            )
            binding.vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.PIF_GREEN
                )
            )
            binding.tvwVerifyLabel.setTextColorRes(R.color.PIF_GREEN)
            binding.imgCareAkeedIcon.setImageTint(R.color.PIF_GREEN)
            binding.btnVerifyMobile.setBackgroundTint(R.color.PIF_LIGHT_BROWN)
        }
    }
}
