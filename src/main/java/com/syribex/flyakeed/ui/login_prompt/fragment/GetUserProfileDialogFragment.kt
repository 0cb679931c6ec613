/*
 * Finishes a login once the OTP has been verified, then moves the user on to the next screen. The
 * verified user arrives as a parcelable argument and is turned into a LoginOtpResponse. If that
 * user has synced accounts, a primary-account picker may run first. After that, the view model is
 * driven through a chain of requests: the profile result triggers the notifications request, and
 * the notifications result triggers the device-id request. The view model then emits
 * GetDeviceIdFunction, which chooses the next screen and restarts the splash screen. The only
 * state the steps share is loginResponse and loggedUser, so the requests must run in that order.
 */
package com.syribex.flyakeed.ui.login_prompt.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Activities.GuestSelectionActivity
import com.syribex.flyakeed.Activities.NotificationActivity
import com.syribex.flyakeed.Activities.UserProfileActivity
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SyncAccount
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.UserNotification
import com.syribex.flyakeed.databinding.GetUserProfileDialogBinding
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeEvents
import com.syribex.flyakeed.ui.login_prompt.GetUserProfileDialogViewModel
import com.syribex.flyakeed.ui.login_prompt.model.LoginVerifyOtpParcelable
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.ui.splash_screen.SplashScreenActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.OneSignalUtil
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends the Hilt base so that viewModels() can supply a Hilt-provided view model. The hosting
 * activity must also be Hilt-enabled.
 */
@AndroidEntryPoint
class GetUserProfileDialogFragment: Hilt_GetUserProfileDialogFragment() {
    private val TAG = "GetUserProfileDialog"
    /**
     * Scoped to this fragment, so the state survives configuration changes but is cleared when the
     * fragment is removed.
     */
    private val viewModel: GetUserProfileDialogViewModel by viewModels()

    companion object {
        // Always create the dialog through this factory. initData force-unwraps the parcelable
        // stored under this key, so a fragment built without it crashes in onViewCreated.
        fun newInstance(loginVerifyOtp: LoginVerifyOtpParcelable) = GetUserProfileDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("login_verify_otp_parcelable", loginVerifyOtp)
            }
        }
    }

    private var _binding: GetUserProfileDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The network callbacks read _binding
     * directly instead, because they can return after the view is gone.
     */
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then. This drawable replaces the
        // theme's window background.
        dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.dialog_bg))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Theme_AppCompat_Light_Dialog_Alert
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GetUserProfileDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initObservers runs before initData, so the observers and collectors are in place before
        // the first request is sent.
        initViews()
        initObservers()
        initData()
    }

    var loginResponse : LoginOtpResponse? = null
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * These flags start false and are read only by getDeviceIdFunction to pick where to go after
     * login.
     */
    private var isDynamicLinkToPromotions = false
    private var isDynamicLinkToNotifs = false
    private var isGuestSelection = false

    private var isWaitList = false
    private var isUnavailableFlight = false
    private var isNoFlightsFound = false
    var isLoginFromProfile = false
    private var isUpdatePhone = false
    private var isDynamicLinkToProfile = false
    private var isSuccessPhoneVerify = false
    private var strWaitlistPrefs: String? = null

    var nRetriesGetDeviceID = 0
    var completePhoneNo = ""
    var phoneCode = ""
    var phone = ""
    /**
     * These three strings become the PAX, ROOM_SELECTED and HOTEL_SELECTED extras when the
     * guest-selection screen is opened.
     */
    var strPax = ""
    var strRoomSelected = ""
    var strHotelSelected = ""
    var lTimerUntilFinished: Long = 0
    var snackBarLoading: TSnackbar? = null

    /**
     * Every user field in the converted response comes from the argument. When sync is "0" and at
     * least one synced account exists, the profile request waits for the primary-account picker.
     * Every other case requests the profile at once, using the token (or "" if none) and the app's
     * default language.
     */
    private fun initData() {
        loginResponse = convertLoginVerifyOtpToLoginOtpResponse(arguments?.run {
            // The typed getParcelable overload exists from API 33. Older versions use the untyped
            // call. The !! after the block throws if the argument is missing.
            if (Build.VERSION.SDK_INT >= 33) getParcelable("login_verify_otp_parcelable", LoginVerifyOtpParcelable::class.java)
            else getParcelable<LoginVerifyOtpParcelable>("login_verify_otp_parcelable")
        }!!)
        if (loginResponse?.data != null){
            if (loginResponse?.data?.user?.sync == "0"){
                // sync_accounts must be non-null whenever sync is "0", because the !! throws
                // otherwise.
                if (loginResponse?.data?.user?.sync_accounts!!.size > 0){
                    displayAccountToPrimary()
                } else {
                    viewModel.onEvent(VerificationCodeEvents.GetUserProfile(
                        loginResponse?.data?.user?.token ?: "",
                        FlyAkeedApp.instance!!.defaultLang
                    ))
                }
            } else {
                viewModel.onEvent(VerificationCodeEvents.GetUserProfile(
                    loginResponse?.data?.user?.token ?: "",
                    FlyAkeedApp.instance!!.defaultLang
                ))
            }
        } else {
            viewModel.onEvent(VerificationCodeEvents.GetUserProfile(
                loginResponse?.data?.user?.token ?: "",
                FlyAkeedApp.instance!!.defaultLang
            ))
        }
    }

    private fun initObservers() {
        // Observed with the fragment itself as owner. A single emission can carry a profile
        // result, a notifications result, or both, and each branch starts the next request in the
        // chain.
        viewModel.state.observe(this) { state ->
            if (state.userProfileResponse != null) {
                // The first card whose credit_cardid equals default_cc becomes defaultCreditCard.
                // If default_cc is null or no card matches, the field is left unchanged.
                for (cc in state.userProfileResponse.data.cc_list) {
                    if (state.userProfileResponse.data.default_cc != null && state.userProfileResponse.data.default_cc == cc.credit_cardid) {
                        state.userProfileResponse.data.defaultCreditCard = cc
                        break
                    }
                }
                loginResponse?.data?.user?.userProfile = state.userProfileResponse
                // The profile is attached to the login user before the user is saved. loggedUser
                // is then read back through PreferencesUtil, and its token is what the
                // notifications request uses. The !! throws if the login user is absent.
                FlyAkeedApp.instance!!.saveLoggedUser(loginResponse?.data?.user!!)
                loggedUser = PreferencesUtil.getInstance(requireContext()).getLoggedUser()

                // Switch the saved currency to the one from the user's profile
                val defaultCurrency = PreferencesUtil.getInstance(requireContext()).defaultCurrency
                // The profile currency is uppercased with the English locale before comparing, so
                // "usd" matches "USD". If nothing in SystemLib.lstCurrencies matches, the saved
                // default stays as it was.
                if (!TextUtils.equals(defaultCurrency?.code, loggedUser?.userProfile?.data?.currency?.uppercase(Locale.ENGLISH))) {
                    for (currency in SystemLib.lstCurrencies) {
                        if (TextUtils.equals(currency.code, loggedUser?.userProfile?.data?.currency?.uppercase(Locale.ENGLISH))) {
                            PreferencesUtil.getInstance(requireContext()).saveDefaultCurrency(currency)
                            break
                        }
                    }
                }
                logEventLogin()
                // The badge is reset before notifications are fetched, so the count built below
                // starts from zero. For example, 5 notifications with 3 unseen give a badge of 3.
                PreferencesUtil.getInstance(requireContext()).updateUserNotifBadgeCount(0)
                // loggedUser!! throws if nothing could be read back from preferences.
                viewModel.onEvent(VerificationCodeEvents.GetUserNotifications(loggedUser!!.token))
            }
            if (state.userNotifications != null) {
                val realmLib = RealmLib(requireActivity())
                // Every stored notification is deleted first, so Realm holds only the latest
                // response and nothing is duplicated.
                realmLib.realm.executeTransaction { realm -> realm.delete(UserNotification::class.java) }
                // Unread counting runs only when the returned list is non-empty. OneSignal setup
                // and the device-id request run for every response.
                if (state.userNotifications.data != null && state.userNotifications.data.size != 0) {
                    realmLib.addNotifications(state.userNotifications)
                    var badgeCount = PreferencesUtil.getInstance(requireContext()).userNotifBadgeCount
                    for (notif in state.userNotifications.data) {
                        if (!notif.isSeen()) {
                            badgeCount++
                        }
                    }
                    PreferencesUtil.getInstance(requireContext()).updateUserNotifBadgeCount(badgeCount)
                }
                // The Realm instance is closed here, before the preference and network work that
                // follows.
                realmLib.close()
                // OneSignal is initialized only when no user ID is stored yet. The device-id
                // request sends whatever ID preferences return after this check.
                if (PreferencesUtil.getInstance(requireContext()).oneSignalUserID.isEmpty()) {
                    OneSignalUtil.getInstance(requireContext()).initializeOneSignal()
                }
                viewModel.onEvent(VerificationCodeEvents.GetDeviceId(
                    loggedUser?.token,
                    PreferencesUtil.getInstance(requireContext()).oneSignalUserID
                ))
            }
        }
        // Runs in the view lifecycle scope, so collection stops in onDestroyView. Only
        // GetDeviceIdFunction does anything here; every other event is ignored by this dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEventFlow.collectLatest { event ->
                when(event){
                    is GetUserProfileDialogViewModel.UiEvent.ShowSnackBarError -> { }
                    is GetUserProfileDialogViewModel.UiEvent.ShowSnackBarSuccess -> { }
                    is GetUserProfileDialogViewModel.UiEvent.Finish -> { }
                    GetUserProfileDialogViewModel.UiEvent.GetDeviceIdFunction -> { getDeviceIdFunction() }
                    GetUserProfileDialogViewModel.UiEvent.ClearOtpTextField -> { }
                    GetUserProfileDialogViewModel.UiEvent.HideSnackBarLoading -> { }
                    is GetUserProfileDialogViewModel.UiEvent.ShowSnackBarLoading -> { }
                }
            }
        }
    }

    private fun initViews() {
        // Dismisses the login prompt found by tag so that only this dialog stays on screen.
        // Nothing happens if that fragment is gone or is not a DialogFragment.
        val loginDialogFragment = requireActivity().supportFragmentManager.findFragmentByTag("LoginPromptDialogFragment")
        if (loginDialogFragment is DialogFragment) {
            loginDialogFragment.dismiss()
        }
    }

    /**
     * Builds an intent for passenger selection, or for guest selection with the booking extras.
     * The intent is started only when isLoginFromProfile is false. Otherwise the first true flag
     * decides, in this order: profile link, promotions link, notifications link, phone-update
     * broadcast, and finally RESULT_OK. In every case finishLoginActivity runs last.
     */
    internal fun getDeviceIdFunction() {
        var i = Intent(requireActivity(), PassengerSelectionActivity::class.java)
        if (isGuestSelection) {
            i = Intent(requireActivity(), GuestSelectionActivity::class.java)
            i.putExtra("PAX", strPax)
            i.putExtra("ROOM_SELECTED", strRoomSelected)
            i.putExtra("HOTEL_SELECTED", strHotelSelected)
        }

        i.putExtra("IS_UNAVAILABLE", isUnavailableFlight)
        i.putExtra("IS_WAITLIST", isWaitList)
        i.putExtra("NO_FLIGHTS_FOUND" , isNoFlightsFound)
        if (isWaitList){
            // WAITLIST_PREFS is added only when isWaitList is true, so the receiving screen sees
            // no such extra otherwise.
            i.putExtra("WAITLIST_PREFS" , strWaitlistPrefs)
        }
        if (isLoginFromProfile){
            if (isDynamicLinkToProfile){
                startActivity(Intent(requireContext() , UserProfileActivity::class.java))
            } else if (isDynamicLinkToPromotions) {
                SystemLib.goToSpecialOffers(requireContext())
            } else if (isDynamicLinkToNotifs){
                startActivity(Intent(requireContext(), NotificationActivity::class.java))
            } else if (isUpdatePhone)
            {
                // The action string comes from a resource, so receivers must register for that
                // same resource value.
                requireContext().sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)))
            }
            else {
                requireActivity().setResult(Activity.RESULT_OK)
            }
        } else {
            startActivity(i)
        }
        finishLoginActivity()
    }

    private fun finishLoginActivity() {
        val i = Intent(requireActivity(), SplashScreenActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK makes the splash screen the root of a freshly cleared
        // task, which removes the login screens behind it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(i)
    }

    private var alertDialogSetPrimary: AlertDialog? = null

    /**
     * Shows one row per synced account with its email, passenger count and picture. Tapping a row
     * dismisses the dialog and passes that account's sync_account_id to addToPrimaryEmail. An
     * empty list skips the dialog and requests the profile directly.
     */
    private fun displayAccountToPrimary() {
        val dataSubEmails: MutableList<SyncAccount> = mutableListOf()
        dataSubEmails.addAll(loginResponse?.data?.user?.sync_accounts!!)

        val alertLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_accounts_layout, null)
        val tbl = alertLayout.findViewById<TableLayout>(R.id.tblEmailToPrimary)
        tbl.removeAllViews()
        if (dataSubEmails.size > 0) {
            for (i in 0 until dataSubEmails.size) {
                val selectedData = dataSubEmails[i]
                val tr = LayoutInflater.from(requireActivity()).inflate(R.layout.email_account_primary_layout_row, null) as RelativeLayout
                val ivProfilePic = tr.findViewById<RoundedImageView>(R.id.ivProfilePic)
                val tvEmail = tr.findViewById<TextView>(R.id.tvEmail)
                val tvNumPassenger = tr.findViewById<TextView>(R.id.tvNumPassenger)
                tvEmail.text = selectedData.email

                // The plural string is chosen only when v2_passenger parses to more than 1. For
                // example, "3" gives num_passengers_value with 3, "1" gives the singular form with
                // 1, and null or "" gives count 0. toInt throws on text that is not a number.
                val paxes: Int =
                    if (!selectedData.v2_passenger.isNullOrEmpty() && selectedData.v2_passenger.toInt() > 1) R.string.num_passengers_value
                    else R.string.num_passenger_value
                var numPassenger: Int = 0
                if (selectedData.v2_passenger == null || selectedData.v2_passenger == "") {
                    numPassenger = 0
                } else {
                    numPassenger = selectedData.v2_passenger.toInt()
                }
                var strPax = getString(paxes, numPassenger)
                // A count of 0 shows the R.string.no text in place of the number.
                if (numPassenger.toInt() == 0) {
                    strPax = getString(paxes, getString(R.string.no))
                }
                tvNumPassenger.text = strPax

                // The picture loads only for a non-empty URL, with the empty-profile icon shown
                // while it loads. Otherwise the layout's default image stays.
                if (!TextUtils.isEmpty(selectedData.image_url)) {
                    Picasso.get().load(selectedData.image_url)
                        .placeholder(R.drawable.ic_profile_empty)
                        .into(ivProfilePic)
                }

                // Each listener captures its own row's selectedData, so the tapped account's id is
                // the one sent.
                tr.setOnClickListener {
                    alertDialogSetPrimary?.dismiss()
                    addToPrimaryEmail(selectedData.sync_account_id)
                }

                tbl.addView(tr)
            }

            val builder = AlertDialog.Builder(requireActivity())
            builder.setView(alertLayout)
            builder.setTitle(getString(R.string.please_choose_primary_email))
            // The dialog cannot be cancelled, so back cannot skip choosing an account; the profile
            // request waits for that choice.
            builder.setCancelable(false)
            alertDialogSetPrimary = builder.show()
        } else {
            viewModel.onEvent(VerificationCodeEvents.GetUserProfile(
                loginResponse?.data?.user?.token ?: "",
                FlyAkeedApp.instance!!.defaultLang
            ))
        }
    }

    /**
     * A successful HTTP response continues the login by requesting the profile, the same path
     * initData takes. An error response or a failure dismisses the picker and shows a snackbar,
     * and this code sends no further request.
     */
    private fun addToPrimaryEmail(syncAccountID: String){
        FlyAkeedApp.instance!!.api.choosePrimaryEmail(syncAccountID).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful){
                    alertDialogSetPrimary?.dismiss()
                    viewModel.onEvent(VerificationCodeEvents.GetUserProfile(
                        loginResponse?.data?.user?.token ?: "",
                        FlyAkeedApp.instance!!.defaultLang
                    ))
                }
                else {
                    alertDialogSetPrimary?.dismiss()
                    // If the view is already destroyed, the method returns without a message,
                    // since no root is left to anchor the snackbar.
                    val root = _binding?.root ?: return
                    var errorContent: String? = null
                    var msg = getString(R.string.unable_to_verify)
                    try {
                        // The error body can be read only once, and reading it may throw
                        // IOException. In that case msg keeps the unable_to_verify default.
                        errorContent = if (response.errorBody() == null) null else response.errorBody()!!
                            .string()
                        if (!TextUtils.isEmpty(errorContent)) {
                            Logging.e(TAG, errorContent ?: "")
                        }
                        msg = SystemLib.generateErrorMessage(
                            errorContent, getString(R.string.unable_to_verify), getString(R.string.unable_to_process_request), TAG
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    SystemLib.showSnackBarError(root, msg, Snackbar.LENGTH_SHORT )
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                alertDialogSetPrimary?.dismiss()
                t.printStackTrace()
                val root = _binding?.root ?: return
                // Builds the user-facing message from the throwable, with the unstable-connection
                // and generic strings passed as its fallbacks.
                val msgFailure = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(root, msgFailure, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Builds a fresh LoginOtpResponse with error=false, an empty code, and data always set,
     * copying only the listed user fields plus additional. All other user fields keep the defaults
     * that LoginOtpResponse.User gives them.
     */
    fun convertLoginVerifyOtpToLoginOtpResponse(loginVerifyOtp: LoginVerifyOtpParcelable): LoginOtpResponse {
        val user = LoginOtpResponse().User().apply {
            userid = loginVerifyOtp.user?.userId
            email = loginVerifyOtp.user?.email
            phone_verified = loginVerifyOtp.user?.phoneVerified
            preferred_lang = loginVerifyOtp.user?.preferredLang
            date_created = loginVerifyOtp.user?.dateCreated
            date_otp_verirfied = loginVerifyOtp.user?.dateOtpVerified
            sync = loginVerifyOtp.user?.sync
            phone_country = loginVerifyOtp.user?.phoneCountry
            phone_number = loginVerifyOtp.user?.phoneNumber
            token = loginVerifyOtp.user?.token
            free_credit = loginVerifyOtp.user?.freeCredit
            account_credit = loginVerifyOtp.user?.accountCredit
        }

        val data = LoginOtpResponse().Data().apply {
            this.user = user
            additional = loginVerifyOtp.additional
        }

        val response = LoginOtpResponse().apply {
            error = false
            code = ""
            this.data = data
        }

        return response
    }

    /**
     * Logs a "login" analytics event carrying the contact number and full name from loggedUser.
     * Either value is sent as null if it is missing.
     */
    private fun logEventLogin() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val bundle = Bundle()
        bundle.putString("contact_no", loggedUser?.contact)
        bundle.putString("user_name", loggedUser?.userProfile?.data?.fullName)
        firebaseAnalytics.logEvent("login", bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. The binding getter throws from this
        // point, which is why the callbacks check _binding.
        _binding = null
    }

}

/**
 * This holds the same key string that newInstance writes and initData reads.
 */
const val LOGIN_VERIFY_OTP_PARCELABLE = "login_verify_otp_parcelable"
