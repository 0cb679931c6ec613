/*
 * Lets the user enter a new phone number with a country dialing prefix, check it locally, and ask
 * the server to send a verification code, which opens the verification screen on success. The
 * country starts as a fixed default and is replaced by the country picker's result, which also
 * resets the number field's hint and maximum length. The country is saved as JSON on recreation
 * and replayed through onActivityResult. Sending runs validateFields, then checkInternet (which
 * shows a loading snackbar), then updateUserContact, whose callbacks hide it. A receiver
 * registered in onCreate and removed in onDestroy closes the screen with RESULT_OK when the
 * finish-change-contact action arrives.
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
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.VerifyPhoneResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes

import java.io.IOException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeUserContactActivity : MyMainCompatActivity() {

    val TAG: String = "ChangeUserContact"
    /**
     * Request code that onRequestPermissionsResult matches before acting on the grant result.
     */
    val MESSAGE_PERMISSION_REQUEST = 222
    /**
     * Request code for the country picker; onCreate also uses it to replay a saved country through
     * onActivityResult.
     */
    private val REQUEST_PHONE_CODE = 111

    /**
     * Set to a default in onCreate before anything reads it, so the many !! uses depend on that
     * order. The picker result replaces the whole object rather than editing it.
     */
    private var selectedCountry: Country? = null
    /**
     * Handle returned by showLoadingView and handed back to hideLoadingView; each new show
     * overwrites it.
     */
    private var snackBarLoading: TSnackbar? = null

    // Finishes this screen once the contact change has been completed
    internal var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Built at construction so it already exists when onCreate registers it; getString is only
     * called inside onReceive, after the activity has a context.
     */
    init {
        broadcastReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {

                // Compares against the same string resource used for the IntentFilter, so any
                // action the filter lets through passes this check.
                if (intent.action == getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)) {
                    // The result is set before finish so the caller sees success; the overridden
                    // finish adds the exit animation.
                    this@ChangeUserContactActivity.setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_user_contact)

        val toolbar: Toolbar = findViewById(R.id.toolbarChangeMobile)
        setSupportActionBar(toolbar)

        // Must come after setSupportActionBar, because setAppTheme dereferences supportActionBar
        // with !!.
        setAppTheme()

        // Enter animation follows language direction: English slides in from the right, other
        // languages from the left, and finish() plays the reverse.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // Default country so the flag, prefix and validation have values before the picker is
        // used; validateFields uppercases "sa" to "SA" and applies the rule that the number starts
        // with 5 and has at least 9 characters.
        selectedCountry = Country()
        selectedCountry!!.country = "Saudi Arabia"
        selectedCountry!!.countryCode = "sa"
        selectedCountry!!.countryPhoneCode = "+966"
        selectedCountry!!.isArabic = false
        selectedCountry!!.sectionCountryIndex = 0
        selectedCountry!!.sectionIndex = 0
        selectedCountry!!.index = 0

        // Runs after the default exists, since initializeUI calls displayPhoneCode, which uses
        // selectedCountry with !!.
        initializeUI()
        // After a rotation the saved country is picked again as the picker's result picks it.
        savedInstanceState?.getString("STATE_SELECTED_COUNTRY")?.let { onActivityResult(REQUEST_PHONE_CODE, Activity.RESULT_OK, Intent().putExtra("COUNTRY", it)) }

        // Register a BroadcastReceiver for the finish-change-contact action
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }


    /**
     * Pairs with the registration in onCreate; broadcastReceiver is set in init, so the null check
     * only guards the type.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregister the BroadcastReceiver
        val receiver = broadcastReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved in upper case, e.g. "SA", and whole as JSON for onCreate to pick again.
        outState.putString("STATE_SELECTED_COUNTRY_CODE", selectedCountry!!.countryCode.uppercase(
            Locale.ENGLISH))
        outState.putString("STATE_SELECTED_COUNTRY", Gson().toJson(selectedCountry))
        super.onSaveInstanceState(outState)
    }

    /**
     * Only ACTION_DOWN is checked, using raw screen coordinates. The event is always passed on to
     * super, so the tap still reaches its target. Clearing focus from the number field also fires
     * its focus listener, which runs validateFields.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                // If we touch outside the EditText, clear its focus and hide keyboard
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Plays the reverse of the enter animation from onCreate: English slides out to the right,
     * other languages to the left.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Wires the back button, the number field's formatting, validation and error clearing, the
     * flag tap that opens the picker, and the send button.
     */
    private fun initializeUI() {
        this.findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        displayPhoneCode()
        // Separators that the formatting watcher inserts become part of the text, so they count
        // toward the length checks and the length filter.
        findViewById<EditText>(R.id.txtNewContactNo).addTextChangedListener(
            PhoneNumberFormattingTextWatcher())
        // Losing focus validates the field, so the error shows when the user leaves it, including
        // when dispatchTouchEvent clears focus.
        findViewById<EditText>(R.id.txtNewContactNo).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) validateFields() }

        // Any edit blanks the error line, so an old message does not stay while the user corrects
        // the number.
        findViewById<EditText>(R.id.txtNewContactNo).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tvwErrorOtp).text = ""
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun afterTextChanged(s: Editable) {
                // Not used
            }
        })

        // The picker's answer comes back in onActivityResult under REQUEST_PHONE_CODE as a JSON
        // "COUNTRY" extra.
        findViewById<RelativeLayout>(R.id.relFlag).setOnClickListener {
            val i = Intent(this@ChangeUserContactActivity, CountrySearchPhoneCodeActivity::class.java)
            startActivityForResult(i, REQUEST_PHONE_CODE)
        }

        findViewById<Button>(R.id.btnSendCode).setOnClickListener {

            // validateFields writes its own error text, so a failed check simply stops here.
            if (!validateFields()) {
                return@setOnClickListener
            }
            else
            {
                checkInternet()
            }

        }
    }

    /**
     * Shows the loading view first. With no connection it hides the view again and shows a
     * snackbar; otherwise updateUserContact takes over and its callbacks hide the view.
     */
    private fun checkInternet() {
        val loadingMessage = getString(R.string.sending_verification_code)
        showLoadingView(loadingMessage)

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetworkInfo
        // With a null network both safe calls give null, which is not true, so isConnected is
        // false. Being either connected/connecting or available is enough.
        val isConnected = activeNetwork?.isConnectedOrConnecting == true || activeNetwork?.isAvailable == true

        // Only shown when not connected: a null network gives the no-internet text, and a failover
        // network gives the failover text.
        val message = when {
            activeNetwork == null -> getString(R.string.no_internet_connection)
            activeNetwork.isFailover -> getString(R.string.internet_fail_over)
            else -> ""
        }

        if (!isConnected) {
            hideLoadingView()
            SystemLib.showSnackBarError(findViewById(R.id.activity_change_user_contact), message, TSnackbar.LENGTH_SHORT)
        } else {
            updateUserContact()
        }
    }

    /**
     * Sends the trimmed number and the selected country's dial prefix as separate arguments, then
     * routes the outcome to the verification screen or an error snackbar.
     */
    private fun updateUserContact() {

        // The trim removes only leading and trailing characters up to the space character;
        // formatting inside the number stays.
        val phoneNumber = findViewById<EditText>(R.id.txtNewContactNo).text.toString().trim { it <= ' ' }

        // Make HTTP call to send verification code.
        val api = FlyAkeedApp.getInstance()!!.api

        val call = api.updatePhoneInfo(selectedCountry!!.countryPhoneCode, phoneNumber, "4")
        // The call is enqueued asynchronously; both callbacks touch views and end by hiding the
        // loading view.
        call.enqueue(object : Callback<VerifyPhoneResponse> {
            override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                var strErrorMessage = ""
                val verifyPhoneResponse = response.body()

                // Success needs both a successful status and a non-null body. This screen is not
                // finished here; it waits for the finish broadcast.
                if (response.isSuccessful && verifyPhoneResponse != null) {
                    val intent = Intent(this@ChangeUserContactActivity, VerificationCodeActivity::class.java)
                    intent.putExtra("COUNTRY_CODE", selectedCountry?.countryPhoneCode)
                    intent.putExtra("PHONE_NO", phoneNumber)
                    intent.putExtra("IS_LOGIN", true)
                    intent.putExtra("IS_UPDATE_PHONE", true)
                    intent.putExtra("IS_SUCCESS", true)

                    // Only in the Dev environment is the response's test value logged.
                    if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                        Logging.wtf("LOGIN_OTP", verifyPhoneResponse.data.test.toString())
                    }

                    startActivity(intent)
                } else {
                    // Error path: the error body is parsed as JSON. The message comes from
                    // "error_message", falling back to "ErrorMsg", and the code comes from "code",
                    // falling back to "ActionCode".
                    try {
                        val responseErrorString: String? = response.errorBody()?.string()

                        if (!TextUtils.isEmpty(responseErrorString)) {
                            Logging.e(TAG, responseErrorString ?: "")
                        }

                        val jObjError = JSONObject(responseErrorString)
                        var strFAErrorMsg = jObjError.optString("error_message")

                        if (TextUtils.isEmpty(strFAErrorMsg)) {
                            strFAErrorMsg = jObjError.optString("ErrorMsg")
                        }
                        strErrorMessage = strFAErrorMsg

                        var strFAErrorCode = jObjError.optString("code")
                        if (TextUtils.isEmpty(strFAErrorCode)) {
                            strFAErrorCode = jObjError.optString("ActionCode")
                        }

                        when {
                            strFAErrorMsg.contains("phone number already updated") -> strErrorMessage = getString(R.string.phone_no_already_updated)
                            strFAErrorCode == "1080" -> strErrorMessage = getString(R.string.phone_no_already_updated_same_no)
                            strFAErrorCode == "1079" -> strErrorMessage = getString(R.string.phone_no_already_exists)
                            strFAErrorCode == "FA_ERR_01" -> {
                                // Keep the server's own message
                            }
                            else -> strErrorMessage = getString(R.string.unable_to_verify)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // Runs even after a caught exception, showing whatever strErrorMessage held
                    // when parsing stopped.
                    SystemLib.showSnackBarError(findViewById(R.id.activity_change_user_contact), strErrorMessage, TSnackbar.LENGTH_LONG)
                }
                // Hidden after either branch so the loading snackbar never stays up once a
                // response arrives.
                hideLoadingView()
            }

            // Covers calls that produced no response. SystemLib builds the text from the
            // throwable, choosing between the unstable-connection and unable-to-process strings.
            override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById(R.id.activity_change_user_contact), strErrorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Clears the error line, flags an empty number, then applies country rules for "SA" and "PH"
     * only. Later checks overwrite earlier error text, and a short number returns false at once.
     * For example, SA "412345678" fails on its first digit, SA "5123" returns at the length check,
     * and PH "9123456789" passes. Other countries are checked only for emptiness.
     */
    private fun validateFields(): Boolean {
        var blnIsValid = true

        findViewById<TextView>(R.id.tvwErrorOtp).text = ""

        val strPhone = findViewById<EditText>(R.id.txtNewContactNo).text.toString().trim { it <= ' ' }

        if (strPhone == "") {
            findViewById<TextView>(R.id.tvwErrorOtp).text = getString(R.string.phone_no_required)
            blnIsValid = false
        }

        val mobileNumber = findViewById<EditText>(R.id.txtNewContactNo).text.toString().trim { it <= ' ' }

        if (selectedCountry?.countryCode?.uppercase(Locale.ENGLISH) == "SA") {
            if (mobileNumber.isNotEmpty()) {

                // Guarded by the isNotEmpty check, so at least one character exists.
                val strFirstDigit = mobileNumber.substring(0, 1)

                if (strFirstDigit != "5") {
                    findViewById<TextView>(R.id.tvwErrorOtp).text = getString(R.string.invalid_phone_no)
                    blnIsValid = false
                }

                if (mobileNumber.length < 9) {
                    findViewById<TextView>(R.id.tvwErrorOtp).text = getString(R.string.invalid_phone_no)
                    return false
                }
            }
        } else if (selectedCountry?.countryCode?.uppercase(Locale.ENGLISH) == "PH") {

            if (mobileNumber.isNotEmpty()) {
                val strFirstDigit = mobileNumber.substring(0, 1)
                if (strFirstDigit != "9") {
                    findViewById<TextView>(R.id.tvwErrorOtp).text = getString(R.string.invalid_phone_no_ph)
                    blnIsValid = false
                }

                if (mobileNumber.length < 10) {
                    findViewById<TextView>(R.id.tvwErrorOtp).text = getString(R.string.invalid_phone_no_ph)
                    return false
                }
            }
        }

        return blnIsValid
    }

    /**
     * Also reached from onCreate with the saved JSON. For SA: hint "5XXXXXXX", lifeMiles 9,
     * phCountry 15, so maxLength is 9. For PH: lifeMiles 15, phCountry 10, so maxLength is 10 with
     * hint "912-345-6789". Any other country gets 15 and no hint.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHONE_CODE && resultCode == Activity.RESULT_OK) {

            if (data != null) {

                val gson = Gson()
                val strJsonCountry = data.getStringExtra("COUNTRY")
                selectedCountry = gson.fromJson(strJsonCountry ?: "", Country::class.java)

                // Clears the old number because it was entered under the previous country's rules
                // and length.
                findViewById<EditText>(R.id.txtNewContactNo).setText("")
                val lifeMiles = if (selectedCountry?.countryCode?.uppercase(Locale.ENGLISH) == "SA") {
                    findViewById<EditText>(R.id.txtNewContactNo).hint = "5XXXXXXX"
                    9
                } else
                    15

                val phCountry = if (selectedCountry?.countryCode?.uppercase(Locale.ENGLISH) == "PH") {
                    findViewById<EditText>(R.id.txtNewContactNo).hint = "912-345-6789"
                    10
                } else
                    15

                val maxLength = if (selectedCountry?.countryCode?.uppercase(Locale.ENGLISH) == "PH") {
                    phCountry
                } else
                    lifeMiles

                // Assigning this array replaces every existing filter on the field with this
                // single length filter.
                val editFilters = Array<InputFilter>(1) {
                    InputFilter.LengthFilter(maxLength)
                }
                if (selectedCountry?.countryCode?.uppercase(Locale.ENGLISH) != "SA" && selectedCountry?.countryCode?.uppercase(Locale.ENGLISH) != "PH") {
                    findViewById<EditText>(R.id.txtNewContactNo).hint = null
                }

                findViewById<EditText>(R.id.txtNewContactNo).filters = editFilters
                findViewById<EditText>(R.id.txtNewContactNo).error = null

                // Refreshes the flag and prefix for the new country.
                displayPhoneCode()

            }
        } else {
            // A cancelled picker lands here and leaves the current country unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Granted goes on to send. Denied with no rationale to show opens the settings dialog; denied
     * with a rationale still goes on to send. super is called in every case.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            MESSAGE_PERMISSION_REQUEST -> if (grantResults.isNotEmpty()) {
                when {
                    grantResults[0] == PackageManager.PERMISSION_GRANTED -> checkInternet()
                    grantResults[0] == PackageManager.PERMISSION_DENIED -> when {
                        !shouldShowRequestPermissionRationale(permissions[0]) ->  displayPermissionDeniedMessageDialog()
                        else -> checkInternet()
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The negative button, labeled go-to-settings, opens the app settings. The positive button,
     * labeled close, dismisses the dialog and still runs checkInternet. Because the dialog is
     * cancelable, back dismisses it without sending.
     */
    fun displayPermissionDeniedMessageDialog() {

        val layoutInflater = LayoutInflater.from(this)
        val myDialog = layoutInflater.inflate(R.layout.dialog_alert_layout, null)
        val tvwAlertTitle = myDialog.findViewById<TextView>(R.id.tvwAlertTitle)
        val tvwAlertMessage = myDialog.findViewById<TextView>(R.id.tvwAlertMessage)
        val btnNegative = myDialog.findViewById<Button>(R.id.btnNegative)
        val btnPositive = myDialog.findViewById<Button>(R.id.btnPositive)

        tvwAlertTitle.text = getString(R.string.permission_denied)
        tvwAlertMessage.text = getString(R.string.deny_messaging_permission_msg)
        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(this)
        builder.setView(myDialog)
        builder.setCancelable(true)
        val dialog = builder.show()

        btnNegative.setOnClickListener {
            dialog.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }

        btnPositive.setOnClickListener {
            dialog.dismiss()
            checkInternet()
        }
    }

    private fun displayPhoneCode() {
        try {
            val uri: String = "@drawable/" + selectedCountry?.countryCode?.lowercase(Locale.getDefault())?.trim { it <= ' ' }
            val imageResource: Int = resources.getIdentifier(uri, null, packageName)
            selectedCountry!!.drawableIcon = resources.getDrawable(imageResource)
        } catch (ex: Exception) {
            Logging.e("Exception", "onBindViewHolder: ", ex)
            selectedCountry!!.drawableIcon = null
        }

        findViewById<ImageView>(R.id.imgFlag).setImageDrawable(selectedCountry?.drawableIcon)
        findViewById<TextView>(R.id.tvwPhoneCode).text = selectedCountry?.countryPhoneCode
    }

    /**
     * Keeps the returned handle so hideLoadingView can dismiss the same snackbar.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, findViewById<LinearLayout>(
                R.id.activity_change_user_contact), this,
                findViewById<View>(R.id.activity_change_user_contact) as ViewGroup)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById<LinearLayout>(
                R.id.activity_change_user_contact))
    }

    /**
     * Recolors the bar, status bar, background, cards, icons, texts and button from the app's
     * color resources, but only when the current theme differs from the base theme value;
     * otherwise the layout's own colors stay.
     */
    private fun setAppTheme() {

        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {

            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))

            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))

            findViewById<LinearLayout>(R.id.activity_change_user_contact).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

            findViewById<CardView>(R.id.cardMobileInfo).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgChangePhone).setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwChangeMobileLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwMobileInfo1).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwMobileInfo3).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<ImageView>(R.id.imgFirstDot).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgSecondDot).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            findViewById<CardView>(R.id.cardNewMobile).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<TextView>(R.id.tvwMobileNumber).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imgPhoneIcon).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPhoneCode).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtNewContactNo).setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
            findViewById<EditText>(R.id.txtNewContactNo).setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.thirtheenthColor))

            findViewById<TextView>(R.id.tvwWeWillSeeACode).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<Button>(R.id.btnSendCode).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }
}
