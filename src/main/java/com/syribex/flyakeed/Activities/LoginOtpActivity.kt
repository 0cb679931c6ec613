/*
 * Collects a phone number with a country dial code, checks it, gets a reCAPTCHA token and asks the
 * backend to send a 4-digit verification code, then opens VerificationCodeActivity with the number
 * and the flags this screen was launched with. Tapping Next runs validateFields, then
 * checkInternet (which shows the loading snackbar), then getRecaptchaToken, then setLoginOtp,
 * whose success callback calls proceedToVerifyOtp. selectedCountry is shared state: the picker
 * result in onActivityResult replaces it and sets the hint and maximum length, and
 * displayPhoneCode redraws the flag and dial code from it. The reCAPTCHA client is built
 * asynchronously from onCreate, so it may still be null when Next is tapped. A broadcast sent when
 * login completes closes this screen or restarts the app.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ApiModels.VerifyPhoneResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeActivity
import com.syribex.flyakeed.ui.splash_screen.SplashScreenActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.showToastLong

import java.util.HashMap
import java.util.Locale

import kotlinx.android.synthetic.main.activity_login_otp.*
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Phone-entry step of login; the boolean flags and pax, room and hotel values below arrive as
 * launch extras in reallyCreate and are passed on unchanged by proceedToVerifyOtp.
 */
class LoginOtpActivity : MyMainCompatActivity() {


    /**
     * The three dynamic-link flags are only read from the launch Intent and forwarded; nothing in
     * this screen branches on them.
     */
    private var isDynamicLinkToNotifs = false

    private var isDynamicLinkToProfile = false

    private var isDynamicLinkToPromotions = false

    private var isGuestSelection= false


    /**
     * Drives three choices: the receiver restarts at the splash screen instead of finishing, the
     * verification screen is started for a result, and a RESULT_OK from it is passed back to this
     * screen's caller.
     */
    var isLoginFromProfile = false

    var isUnavailableFlight = false

    var isWaitList = false

    /**
     * Read and forwarded only when isWaitList is true; otherwise it stays null.
     */
    var strWaitlistPrefs :String? = null

    var isNoFlightsFound = false


    /**
     * Holds the snackbar returned by showLoadingView so hideLoadingView can dismiss that same
     * instance; each show replaces it.
     */
    var snackBarLoading: TSnackbar? = null


    private val TAG = "LoginOtpActivity"

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    val MY_PERMISSIONS_REQUEST = 222

    /**
     * Replaced with Saudi Arabia defaults in onCreate, then by each picker result or restored
     * state.
     */
    var selectedCountry: Country = Country()
    /**
     * Set in setLoginOtp just before the request, so they hold the values actually sent (for
     * example, without a leading 0) when proceedToVerifyOtp reads them.
     */
    var countryPhoneCodeSelected : String = ""
    var phoneNoSelected : String = ""
    /**
     * Pass-through values for the next screen, also written to and read back from the saved
     * instance state.
     */
    var strPax : ArrayList<String>? = null
    var strRoomSelected : String = ""
    var strHotelSelected : String = ""


    /**
     * Stays null until Recaptcha.getClient succeeds; getRecaptchaToken checks it before use.
     */
    private var recaptchaClient: RecaptchaClient? = null


    companion object {
        /**
         * Used for the country picker and also by onRestoreInstanceState, which replays the saved
         * country through the same branch of onActivityResult.
         */
        private const val REQUEST_PHONE_CODE = 9879
        /**
         * Used only when the verification screen is started for a result, which happens for
         * profile logins.
         */
        private const val REQUEST_LOG_IN = 222
    }

    /**
     * FINISH_LOGIN restarts the app at SplashScreenActivity with NEW_TASK|CLEAR_TASK after a login
     * from More or a dynamic link (IS_LOGIN); any other login only closes this screen, so the
     * screen VerificationCodeActivity opened next (passenger or guest selection) stays.
     */
    internal var broadcastReceiver: BroadcastReceiver? =
        object : BroadcastReceiver() {
        // Intents with any other action are ignored; on the restart path this activity is not
        // finished directly, because CLEAR_TASK removes the existing task when the splash screen
        // starts.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_FINISH_LOGIN)) {
                if (!isLoginFromProfile) {
                    finish()
                    return
                }
                val splashIntent = Intent(
                    this@LoginOtpActivity,
                    SplashScreenActivity::class.java
                )
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(splashIntent)
            }
        }
    }

    /**
     * The layout is set first because the synthetic view references used by the toolbar, theme and
     * listeners need inflated views; the default country is set before reallyCreate because
     * displayPhoneCode reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_otp)


        setSupportActionBar(toolbarLogin)
        // Must run after setSupportActionBar, since setAppTheme asserts that supportActionBar is
        // non-null.
        setAppTheme()

        // Started early so the client has time to be ready before the user taps Next.
        initializeRecaptchaClient()

        // The country code "sa" later drives the drawable name "@drawable/sa" and the "SA" rules
        // in validation and in setLoginOtp.
        selectedCountry.country = "Saudi Arabia"
        selectedCountry.countryCode = "sa"
        selectedCountry.countryPhoneCode = "+966"
        selectedCountry.isArabic = false
        selectedCountry.sectionCountryIndex = 0
        selectedCountry.sectionIndex = 0
        selectedCountry.setIndex(0)


        reallyCreate()

        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action; the matching
        // unregister is in onDestroy.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter(getString(R.string.RECEIVER_FINISH_LOGIN)),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

    }

    /**
     * The country is stored as Gson JSON, the same form the picker returns under "COUNTRY", so the
     * restore path can feed it back through onActivityResult.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        var strCountryCode: String = selectedCountry.countryCode.uppercase(Locale.ENGLISH)
        outState.putString("STATE_SELECTED_COUNTRY_CODE", strCountryCode)
        outState.putString("STATE_SELECTED_COUNTRY", Gson().toJson(selectedCountry))
        outState.putStringArrayList("STATE_PAX", strPax)
        outState.putString("STATE_ROOM", strRoomSelected)
        outState.putString("STATE_HOTEL", strHotelSelected)

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The picked country comes back as the picker's result does (code, hint, length, flag),
        // before super gives the field back the number typed.
        onActivityResult(REQUEST_PHONE_CODE, RESULT_OK, Intent().putExtra("COUNTRY", savedInstanceState.getString("STATE_SELECTED_COUNTRY")))
        super.onRestoreInstanceState(savedInstanceState)

        // The pax list may come back null; room and hotel fall back to empty strings when absent.
        strPax = savedInstanceState.getStringArrayList("STATE_PAX")
        strRoomSelected = savedInstanceState.getString("STATE_ROOM","")!!
        strHotelSelected = savedInstanceState.getString("STATE_HOTEL","")!!

    }

    /**
     * Unregisters the receiver that onCreate registered, so the activity context is not held after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }


    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from the country picker and the verification
        // screen.
        val mFirebaseAnalytics:FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this@LoginOtpActivity, FirebaseScreenNames.enter_mobile.name, null)
    }


    /**
     * Uses the mirror of the entry animation chosen in reallyCreate: in English the screen enters
     * from the right and leaves to the right, and the direction flips otherwise.
     */
    override fun finish() {
        super.finish()
        val flyAkeedApp: FlyAkeedApp = FlyAkeedApp.getInstance()!!
        if (flyAkeedApp.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

    }


    /**
     * Reads the launch extras, draws the default dial code and wires the back, focus, Next and
     * country-code listeners.
     */
    private fun reallyCreate() {

        val flyAkeedApp: FlyAkeedApp = FlyAkeedApp.getInstance()!!
        if (flyAkeedApp.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // With no extras every flag stays false and the strings keep their initial values.
        intent.extras?.let {
            isLoginFromProfile = it.getBoolean("IS_LOGIN", false)
            isUnavailableFlight = it.getBoolean("IS_UNAVAILABLE", false)
            isWaitList = it.getBoolean("IS_WAITLIST", false)
            isNoFlightsFound = it.getBoolean("NO_FLIGHTS_FOUND", false)
            isDynamicLinkToProfile = it.getBoolean("IS_DYNAMIC_LINK_TO_PROFILE", false)
            isDynamicLinkToPromotions = it.getBoolean("IS_DYNAMIC_LINK_TO_PROMOTIONS", false)
            isDynamicLinkToNotifs = it.getBoolean("IS_DYNAMIC_LINK_TO_NOTIFICATIONS", false)
            isGuestSelection = it.getBoolean("IS_GUEST", false)
            strPax = it.getStringArrayList("PAX")
            // Bundle.getString with a default returns that default when the key is absent or maps
            // to null, so these assertions hold.
            strRoomSelected = it.getString("ROOM_SELECTED", "")!!
            strHotelSelected = it.getString("HOTEL_SELECTED", "")!!

            if (isWaitList){
                strWaitlistPrefs = it.getString("WAITLIST_PREFS", "")
            }
        }


        displayPhoneCode()

        btnBack.setOnClickListener {
            onBackPressed()
        }

        // Validates when focus leaves the field so the error shows before Next; the returned
        // Boolean is ignored here.
        txtPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateFields()
            }
        }

        // The request chain starts only when validation passes; checkInternet shows the loading
        // view and continues to the token step.
        btnNext.setOnClickListener {
            if (validateFields()) {
                checkInternet()
            }
        }
        // The chosen country returns through onActivityResult under REQUEST_PHONE_CODE.
        relCountryCode.setOnClickListener {
            val intentClass: Class<*> = CountrySearchPhoneCodeActivity::class.java
            startActivityForResult(
                Intent(
                    this@LoginOtpActivity,
                    intentClass
                ), REQUEST_PHONE_CODE
            )
        }
    }

    private fun showLoadingView(strLoadingMessage:String){

        val flyAkeedApp:FlyAkeedApp = FlyAkeedApp.getInstance()!!
        snackBarLoading = flyAkeedApp.showLoadingView(strLoadingMessage, activity_login_user as View, this, activity_login_user)
    }

    /**
     * Dismisses the snackbar kept in snackBarLoading; every failure path of the send chain calls
     * this.
     */
    fun hideLoadingView(){
        val flyAkeedApp:FlyAkeedApp = FlyAkeedApp.getInstance()!!
        flyAkeedApp.hideLoadingView(snackBarLoading, activity_login_user)
    }

    /**
     * Clears the previous error and returns false on the first failing rule; a later message
     * overwrites an earlier one. For SA, "412345678" fails (9 digits, first not 5), "51234567"
     * fails (fewer than 9 digits), and "0512345678" passes (10 digits, 0 then 5). For PH,
     * "9123456789" passes and "8123456789" fails. Other countries only need a non-empty value.
     */
    private fun validateFields(): Boolean {
        tvwErrorOtp.text = ""
        var isValid = true

        // The predicate trims spaces and every control character at or below ' ', not only
        // whitespace.
        val strPhoneNo = txtPhoneNumber.text.toString().trim { it <= ' ' }

        if (strPhoneNo == "") {
            isValid = false
            tvwErrorOtp.text = getString(R.string.phone_no_required)
        }

        val strPhoneNoValidation = txtPhoneNumber.text.toString().trim { it <= ' ' }
        val strCountrySelected = selectedCountry.countryCode.uppercase(Locale.ENGLISH)

        if (strCountrySelected == "SA") {
            if (strPhoneNoValidation.isNotEmpty()) {
                if (strPhoneNoValidation.length <= 9) {
                    //make sure phone no starts with 5
                    val strFirstPhone = strPhoneNoValidation.substring(0, 1)
                    if (strFirstPhone != "5") {
                        isValid = false
                        tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                    }

                    if (strPhoneNoValidation.length < 9) {
                        isValid = false
                        tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                    }
                }

                // The ten-digit form is the local form with a leading 0; setLoginOtp strips that 0
                // before sending.
                if (strPhoneNoValidation.length == 10) {
                    val strSecondPhone = strPhoneNoValidation.substring(1, 2)

                    if (strSecondPhone != "5") {
                        isValid = false
                        tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                        return false
                    }

                    val strFirstPhone = strPhoneNoValidation.substring(0, 1)

                    if (strFirstPhone != "0") {
                        isValid = false
                        tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                        return false
                    }

                }
            }
        } else if (strCountrySelected == "PH") {

            if (strPhoneNoValidation.isNotEmpty()) {
                val strFirstPhone = strPhoneNoValidation.substring(0, 1)

                if (strFirstPhone != "9") {
                    isValid = false
                    tvwErrorOtp.text = getString(R.string.invalid_phone_no_ph)
                }

                // This check overwrites the first-digit message and returns at once, so a short
                // number never reaches the final return.
                if (strPhoneNoValidation.length < 10) {
                    isValid = false
                    tvwErrorOtp.text = getString(R.string.invalid_phone_no_ph)
                    return false
                }
            }
        }

        return isValid
    }

    /**
     * Handles three cases: a country picked or restored (parse JSON, set hint and length cap,
     * redraw), a completed profile login (close with RESULT_OK), and everything else, which goes
     * to super.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHONE_CODE && resultCode == RESULT_OK) {
            val gson = Gson()
            val extras: Intent? = data
            if (extras != null) {
                val strCountry: String? = extras.getStringExtra("COUNTRY")
                selectedCountry = gson.fromJson(strCountry, Country::class.java)

                val strCountrySelected: String = selectedCountry.countryCode.uppercase(Locale.ENGLISH)
                // Length caps: SA 10, PH keeps the initial 10, and any other country 15 digits.
                var strLengthPhone = 10

                if (strCountrySelected == "SA") {
                    txtPhoneNumber.hint = "5XXXXXXX"
                    strLengthPhone = 10
                } else if (strCountrySelected == "PH") {
                    txtPhoneNumber.hint = "912-345-6789"
                } else {
                    txtPhoneNumber.hint = null
                    strLengthPhone = 15
                }

                // setFilters replaces every filter on the field, including any set in the layout,
                // with this single length filter.
                val FilterArray = arrayOfNulls<InputFilter>(1)

                FilterArray[0] = InputFilter.LengthFilter(strLengthPhone)
                txtPhoneNumber.setFilters(FilterArray);

                tvwErrorOtp.text = ""
                // In dev builds this also overwrites the number field with the test number,
                // because displayPhoneCode sets it.
                displayPhoneCode()
            }
        } else if (requestCode == REQUEST_LOG_IN && resultCode == RESULT_OK) {
            // A non-profile login does nothing here; that flow closes through the finish broadcast
            // instead.
            if (isLoginFromProfile) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shows the loading view first, then either hides it and shows a snackbar when no usable
     * network is found, or moves on to fetching a reCAPTCHA token.
     */
    private fun checkInternet() {

        var message: String
        val strSendingVerification = getString(R.string.sending_verification_code)

        showLoadingView(strSendingVerification)


        var connected = false
        val connec: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connec.activeNetworkInfo
        if (activeNetwork != null) {
            message = ""
            if (activeNetwork.isFailover) {
                message = getString(R.string.internet_fail_over)
            }
            // Counts the network as connected if it is either available or connected or
            // connecting.
            if (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting()) {
                connected = true
            }
        } else {
            message = getString(R.string.no_internet_connection)
        }

        if (!connected) {
            hideLoadingView()
            SystemLib.showSnackBarError(activity_login_user, message, TSnackbar.LENGTH_SHORT)
        } else {
            getRecaptchaToken()
        }


    }

    /**
     * Builds the form fields for the send-code request. For SA, "0512345678" is sent as phone_no
     * "512345678" with phone_country "+966"; other countries send the trimmed input as typed.
     */
    private fun setLoginOtp(recaptchaToken: String = "") {
        var strPhone: String = txtPhoneNumber.text.toString().trim { it <= ' ' }

        // Saudi numbers entered with a leading 0 are sent without it
        val strCountrySelected: String = selectedCountry.countryCode.uppercase(Locale.ENGLISH)
        if (strCountrySelected == "SA") {
            if (strPhone.length == 10) {
                val strFirstDigit = strPhone.substring(0, 1)
                if (strFirstDigit == "0") {
                    strPhone = strPhone.substring(1)
                }
            }
        }

        // Falls back to an empty string if the country has no dial code.
        var strCountryPhoneCode: String =
            if (selectedCountry.countryPhoneCode != null) selectedCountry.countryPhoneCode else ""



        val parameters: MutableMap<String, String> = HashMap()
        parameters["phone_country"] = strCountryPhoneCode.toString()
        parameters["phone_no"] = strPhone
        // Requests a 4-digit code.
        parameters["otp_length"] = "4"
        parameters["token"] = recaptchaToken
        parameters["interface"] = "android"

        // If the app instance or its api is null, no call is made and nothing is enqueued.
        val API: FlyAkeedApp? = FlyAkeedApp.getInstance()
        val BaseApiService: Call<VerifyPhoneResponse>? =
            API?.api?.verifyPhoneNumber(FlyAkeedApp.getInstance()!!.defaultLang, parameters)

        // Stored before the request so proceedToVerifyOtp forwards exactly what the server was
        // asked to verify.
        countryPhoneCodeSelected = strCountryPhoneCode
        phoneNoSelected = strPhone
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        BaseApiService?.enqueue(object : Callback<VerifyPhoneResponse?> {
                override fun onResponse(
                    call: Call<VerifyPhoneResponse?>,
                    response: Response<VerifyPhoneResponse?>
                ) {
                    hideLoadingView()
                    val apiResponse = response.body()
                    // Success needs both a 2xx status and a parsed body; the body's data is only
                    // logged.
                    if (response.isSuccessful && apiResponse != null) {
                        Logging.w("LOGIN_OTP", apiResponse.data.toString())
                        proceedToVerifyOtp(true, "")

                    } else {
                        // The error body stream can be read only once, so its text is kept and
                        // used for both the generic message and the lock check.
                        val responseJson = response.errorBody()?.string()
                        var strErrorMessage: String = SystemLib.generateErrorMessage(
                            responseJson, getString(R.string.unable_to_verify),
                            getString(R.string.unable_to_process_request), TAG
                        )

                        // A body with account_locked set to 1 gets the locked-account message;
                        // parse errors, an empty body that parses to null, or any other exception
                        // all show the generic message instead.
                        try {
                            val gson = Gson()
                            val errorResponse = gson.fromJson(
                                responseJson,
                                VerifyPhoneResponse.ErrorResponse::class.java
                            )

                            if (errorResponse.account_locked == 1){
                                strErrorMessage = getString(R.string.this_account_is_locked_please_use_different_account)
                                SystemLib.showSnackBarError(
                                    activity_login_user,
                                    strErrorMessage, TSnackbar.LENGTH_LONG
                                )
                                return
                            }
                        } catch (ex: JsonSyntaxException) {
                            SystemLib.showSnackBarError(
                                activity_login_user,
                                strErrorMessage, TSnackbar.LENGTH_LONG
                            )
                            return
                        } catch (ex: NullPointerException) {
                            SystemLib.showSnackBarError(
                                activity_login_user,
                                strErrorMessage, TSnackbar.LENGTH_LONG
                            )
                            return
                        } catch (ex: Exception) {
                            SystemLib.showSnackBarError(
                                activity_login_user,
                                strErrorMessage, TSnackbar.LENGTH_LONG
                            )
                            return
                        }
                        SystemLib.showSnackBarError(
                            activity_login_user,
                            strErrorMessage, TSnackbar.LENGTH_LONG
                        )
                    }
                }

                // Network or conversion failure: the message is built from the Throwable, with a
                // connection-specific fallback text.
                override fun onFailure(
                    call: Call<VerifyPhoneResponse?>,
                    t: Throwable
                ) {
                    hideLoadingView()
                    val errorMsg = SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(activity_login_user, errorMsg, TSnackbar.LENGTH_LONG)
                }
            })


    }

    /**
     * Forwards the sent number, all launch flags and the pass-through values; ERROR_MSG is added
     * only when isSuccess is false, and the only call here passes true.
     */
    private fun proceedToVerifyOtp(isSuccess: Boolean, errMsg: String) {
        val intentClass: Class<*> = VerificationCodeActivity::class.java
        val intent:Intent = Intent(this, intentClass)
        intent.putExtra("COUNTRY_CODE", countryPhoneCodeSelected)
        intent.putExtra("PHONE_NO", phoneNoSelected)
        intent.putExtra("IS_LOGIN", isLoginFromProfile)
        intent.putExtra("IS_UNAVAILABLE", isUnavailableFlight)
        intent.putExtra("IS_WAITLIST", isWaitList)
        intent.putExtra("NO_FLIGHTS_FOUND", isNoFlightsFound)
        intent.putExtra("IS_SUCCESS", isSuccess)
        intent.putExtra("IS_GUEST", isGuestSelection);
        intent.putStringArrayListExtra("PAX", strPax);
        intent.putExtra("ROOM_SELECTED", strRoomSelected);
        intent.putExtra("HOTEL_SELECTED", strHotelSelected);


        if (!isSuccess) {
            intent.putExtra("ERROR_MSG", errMsg)
        }

        intent.putExtra("IS_DYNAMIC_LINK_TO_PROFILE", isDynamicLinkToProfile)
        intent.putExtra("IS_DYNAMIC_LINK_TO_PROMOTIONS", isDynamicLinkToPromotions)
        intent.putExtra("IS_DYNAMIC_LINK_TO_NOTIFICATIONS", isDynamicLinkToNotifs)

        if (isWaitList){
            intent.putExtra("WAITLIST_PREFS", strWaitlistPrefs)
        }

        // For a profile login the result returns to onActivityResult as REQUEST_LOG_IN so this
        // screen can finish with RESULT_OK.
        if (isLoginFromProfile) {
            startActivityForResult(
                    intent, REQUEST_LOG_IN
            )
        } else {
            startActivity(intent)
        }
    }

    private fun displayPhoneCode() {
        try {

            val builder = StringBuilder()
            builder.append("@drawable/").append(
                    selectedCountry.countryCode.lowercase(Locale.getDefault())
                            .trim { it <= ' ' })

            val resID: Int = resources.getIdentifier(builder.toString(), null, packageName)
            selectedCountry.drawableIcon = ContextCompat.getDrawable(this, resID)
        } catch (ex: Exception) {
            Logging.e("Exception", "onBindViewHolder: ", ex)
            selectedCountry.drawableIcon = null
        }

        imgFlag.setImageDrawable(selectedCountry.drawableIcon)
        tvwPhoneCode.text = selectedCountry.countryPhoneCode


        // Dev environment only. During state restore this runs before super restores the field, so
        // the typed number wins over the test value.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            txtPhoneNumber.setText("512345678")
        }
    }



    /**
     * A grant, or a denial that can still be asked again, retries checkInternet; a denial with
     * "never ask again" shows the settings dialog instead.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST -> {
            if (grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {

                checkInternet()

            } else if (grantResults.get(0) == PackageManager.PERMISSION_DENIED) {
                // BLOCKED PERMISSION DETECTED
                if (!shouldShowRequestPermissionRationale(permissions.get(0))){
                    // NEVER ASK AGAIN SELECTED
                    displayPermissionDeniedMessageDialog()
                } else {
                    checkInternet()

                }

            }
        }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The positive button, labelled close, dismisses the dialog and retries checkInternet; the
     * negative button opens the app settings.
     */
    fun displayPermissionDeniedMessageDialog() {
        var title: String
        var message: String
        var positiveBtnText: String
        var negativeBtnText: String


        title = getString(R.string.permission_denied)
        message = getString(R.string.deny_messaging_permission_msg)
        positiveBtnText = getString(R.string.close)
        negativeBtnText = getString(R.string.go_to_settings)


        val inflater = LayoutInflater.from(this)
        val viewInflated = inflater.inflate(R.layout.dialog_alert_layout, null)

        val tvwTitle = viewInflated.findViewById<View>(R.id.tvwTitle) as TextView
        val tvwMessage = viewInflated.findViewById<View>(R.id.tvwMessage) as TextView
        val btnNegative = viewInflated.findViewById<View>(R.id.btnNegative) as Button
        val btnPositive = viewInflated.findViewById<View>(R.id.btnPositive) as Button

        tvwTitle.text = title
        tvwMessage.text = message
        btnPositive.text = positiveBtnText
        btnNegative.text = negativeBtnText


        val builder = AlertDialog.Builder(this)
        builder.setView(viewInflated)

        // Cancelable, so a tap outside or the back key closes the dialog without either action.
        builder.setCancelable(true)
        val alert = builder.show()

        btnNegative.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                alert.dismiss()
                val flyAkeedApp = FlyAkeedApp.getInstance()!!
                flyAkeedApp.goToAppSettings()
            }
        })

        btnPositive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                alert.dismiss()
                checkInternet()
            }
        })

    }



    /**
     * Runs in lifecycleScope, so it is cancelled if the activity is destroyed first. On failure
     * the client stays null and a toast is shown.
     */
    private fun initializeRecaptchaClient() {

        lifecycleScope.launch {
            Logging.d(TAG, "Initializing Recaptcha Client...")
            Recaptcha.getClient(application, ApiLibrary.grk())
                .onSuccess { client ->
                    Logging.d(TAG, "Initializing Recaptcha Client Success")
                    recaptchaClient = client
                }.onFailure { exception ->
                    Logging.d(TAG, "Initializing Recaptcha Client Failed: $exception ${exception.message}")
                    showToastLong("Unable to get recaptcha client. Please try again")
                }
        }
    }

    /**
     * A null client hides the loading view and restarts initialization without sending; the user
     * must tap Next again once it is ready.
     */
    private fun getRecaptchaToken() {

        if (recaptchaClient == null){
            hideLoadingView()
            initializeRecaptchaClient()
        } else {
            lifecycleScope.launch {
                Logging.d(TAG, "Retrieving Recaptcha Token...")
                // On success setLoginOtp runs and the loading view stays visible until the request
                // callback hides it.
                recaptchaClient!!.execute(RecaptchaAction.custom("RECAPTCHA_ACTION_SEND_VERIFICATION_CODE"))
                    .onSuccess { token ->
                        Logging.d(TAG, "Retrieving Recaptcha Token Success")
                        setLoginOtp(token)
                    }.onFailure {
                        Logging.d(TAG, "Retrieving Recaptcha Token Failed")
                        hideLoadingView()
                        showToastLong("Unable to get recaptcha token. Please try again")
                    }
            }
        }
    }


    /**
     * Recolors the action bar, status bar, background, labels, icon and button only for the PIF
     * theme; other themes keep the layout's colors.
     */
    private fun setAppTheme(){
        val flyAkeedApp: FlyAkeedApp = FlyAkeedApp.getInstance()!!
        if (flyAkeedApp.appColorTheme == AppTheme.PIF) {

            supportActionBar!!.setBackgroundDrawable(ColorDrawable(this.resources.getColor(R.color.PIF_GREEN)));
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)

            vwBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.PIF_GREEN))
            tvwEnterLabel.setTextColorRes(R.color.PIF_GREEN)
            tvwMobileNumber.setTextColorRes(R.color.PIF_GREEN)

            imgPhoneIcon.setImageTint(R.color.PIF_GREEN)
            btnNext.setBackgroundTint(R.color.PIF_LIGHT_BROWN)



        }
    }
}
