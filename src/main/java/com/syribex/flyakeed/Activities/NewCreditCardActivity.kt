/*
 * Collects a new card's holder name, number and expiry, asks the server for signed tokenization
 * fields, and posts those fields together with the card data into a hidden WebView. A JavaScript
 * bridge reads each loaded page back. An exact success page starts a fetch of the most recently
 * saved card. From there the card is either returned to the caller at once or first verified with
 * a CVC, which may detour through a 3-D Secure screen whose result arrives in onActivityResult.
 * Fields such as cardNumber, dateExpiry, isMadaCard, strCardIdAdded and strCvc carry state between
 * these asynchronous steps, so validateFields must run before tokenization. The successful paths
 * end in setSelectedCreditCard, which hands the card id and CVC back as the activity result.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.AddCreditCardResponse
import com.syribex.flyakeed.ApiModels.LatestCreditCardResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.TokenizationCreditCardResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Dialogs.MonthYearPickerDialog
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlinx.android.synthetic.main.activity_new_credit_card.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewCreditCardActivity : AppCompatActivity() {
    /**
     * Request code that onActivityResult matches to recognise the 3-D Secure screen's result.
     */
    private val REQUEST_3D_SECURE = 980
    /**
     * Extra keys read by CreditCardSecureOrSadadPaymentActivity; the receiving screen must use the
     * same strings.
     */
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"
    private val TAG = "NewCreditCardActivity"
    /**
     * Trimmed card number captured by validateFields. The tokenization, mada check and
     * addCreditCard read this copy, not the live field text.
     */
    private var cardNumber: String = ""
    /**
     * Loading bar currently on screen. showLoadingView overwrites it and hideLoadingView hides
     * whatever it holds, so a second show without a hide loses the earlier reference.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Taken from the IS_IN_PROFILE extra. Together with isMadaCard it decides in getLatestCcAdded
     * whether a CVC check follows, and it is echoed back in the result.
     */
    private var isInProfile = false
    private var isEditMode = false
    /**
     * Set during tokenization when the card's first six digits equal one of the server's mada_bins
     * entries. Read later when the saved card is fetched.
     */
    private var isMadaCard = false
    private var creditCardToEdit: CreditCards? = null
    private val gson = Gson()
    /**
     * Card id returned as NEW_ADDED_CC. Assigned from the latest-card lookup or when the CVC
     * dialog's verify button is pressed.
     */
    private var strCardIdAdded: String = ""
    /**
     * CVC typed in the verify dialog and returned as NEW_ADDED_CVC. It stays null when no
     * verification was attempted.
     */
    private var strCvc: String? = null
    private var addCreditCardResponse: AddCreditCardResponse? = null
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Set only by the month/year picker. validateFields requires it to be non-null, and it is
     * formatted with dateExpiryFormatter2 before being sent.
     */
    private var dateExpiry: Date? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Wraps the base context through LocaleManager so resources resolve in the app's chosen
     * language before any view is inflated.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * Order matters here: the layout must exist before the toolbar and theme code touch its views,
     * and the extras must be read before initializeUI runs. In edit mode the CC_OBJECT JSON is
     * deserialized into creditCardToEdit through a TypeToken. If that extra is missing, Gson
     * returns null for the null string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_credit_card)

        setSupportActionBar(this.toolbarNewCreditCard)
        setAppTheme()
        overridePendingTransition(
            R.anim.slide_from_bottom,
            R.anim.no_slide
        )
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        val bundle = this.intent.extras
        if (bundle != null) {
            this.isEditMode = bundle.getBoolean("IS_EDIT", false)
            this.isInProfile = bundle.getBoolean("IS_IN_PROFILE", false)
            if (this.isEditMode) {
                this.creditCardToEdit = this.gson.fromJson(
                    bundle.getString("CC_OBJECT"),
                    object : TypeToken<CreditCards>() {
                    }.type)
            }
        }
        initializeUI()
    }

    /**
     * Wires the back button, text direction, hidden WebView, focus validations, expiry picker and
     * save button. It is called once from onCreate.
     */
    private fun initializeUI() {
        btnBack.setOnClickListener {
            this.onBackPressed()
        }

        // Text direction follows the app's language flag rather than the device locale, so these
        // fields read right-to-left whenever the app is not in English.
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            txtCardHolderName.textDirection = View.TEXT_DIRECTION_RTL
            txtExpiryDate.textDirection = View.TEXT_DIRECTION_RTL
            txtCardNumber.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            txtCardHolderName.textDirection = View.TEXT_DIRECTION_LTR
            txtExpiryDate.textDirection = View.TEXT_DIRECTION_LTR
            txtCardNumber.textDirection = View.TEXT_DIRECTION_LTR
        }

        // JavaScript is required both by the posted payment page and by the script injected in
        // onPageFinished. No-cache forces every post to fetch a fresh response.
        webPayFortHidden.settings.javaScriptEnabled = true
        webPayFortHidden.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webPayFortHidden.settings.databaseEnabled = true
        webPayFortHidden.settings.domStorageEnabled = true
        webPayFortHidden.settings.setSupportZoom(true)
        webPayFortHidden.settings.javaScriptCanOpenWindowsAutomatically = true
        webPayFortHidden.settings.builtInZoomControls = true
        webPayFortHidden.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webPayFortHidden.settings.setGeolocationEnabled(true)
        // The bridge is registered as "HtmlViewer". The injected script calls
        // window.HtmlViewer.showHTML, so the two names must match.
        webPayFortHidden.addJavascriptInterface(AddCreditCardInterface(this), "HtmlViewer")
        webPayFortHidden.setWebViewClient(object : WebViewClient() {
            // Runs after every page load, including redirects. It serializes the whole html
            // element and hands it to showHTML, which decides success by exact string comparison.
            override fun onPageFinished(view: WebView, url: String) {
                view.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
            }

            // In the Dev and Staging environments certificate errors are passed through. In any
            // other environment the user gets a dialog from alertSslErrorDialog, which is skipped
            // once the activity is finishing.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                Logging.e(TAG, "onReceivedError: $error")
                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev || ApiLibrary.flyAkeedEnvironment == Environments.Staging) {
                    handler.proceed()
                } else {
                    if (!isFinishing)
                        SystemLib.alertSslErrorDialog(handler, error, this@NewCreditCardActivity)
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Logging.e(TAG, "onReceivedError: $error")
                super.onReceivedError(view, request, error)
            }

            // Only logs and returns the default result, so the WebView keeps loading every URL
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Logging.e(TAG, "shouldOverrideUrlLoading: OVERRIDEN")
                return super.shouldOverrideUrlLoading(view, request)
            }
        })
        // Checked when focus leaves the field, including when dispatchTouchEvent clears focus on
        // an outside tap. Trimming with it <= ' ' strips spaces and control characters at both
        // ends, so whitespace alone counts as empty.
        txtCardHolderName.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (txtCardHolderName.text.toString().trim { it <= ' ' } == "") {
                    tlCardHolderName.isErrorEnabled = true
                    tlCardHolderName.error = getString(R.string.this_field_required)
                } else {
                    tlCardHolderName.isErrorEnabled = false
                    tlCardHolderName.error = null
                }
            }
        }
        // The picker is the only place dateExpiry is set. Its listener stores the chosen date,
        // shows it with dateExpiryFormatter and clears any expiry error.
        txtExpiryDate.setOnClickListener {
            val cal = Calendar.getInstance(Locale.ENGLISH)
            val pd = MonthYearPickerDialog()
            pd.setListener { view, year, month, dayOfMonth ->
                cal.set(year, month, dayOfMonth)
                dateExpiry = cal.time
                tlExpiryDate.isErrorEnabled = false
                tlExpiryDate.error = null
                txtExpiryDate.setText(SystemLib.dateExpiryFormatter.format(dateExpiry))
            }
            pd.show(this.fragmentManager, getString(R.string.month_yr_dialog))
        }

        // validateFields also stores cardNumber as a side effect. Tokenization starts only if
        // every check passes, otherwise a generic snackbar appears next to the field errors.
        btnSaveCreditCard.setOnClickListener {
            if (!validateFields()) {
                SystemLib.showSnackBarError(activity_new_credit_card, getString(R.string.please_complete_all_fields), TSnackbar.LENGTH_LONG)
                return@setOnClickListener
            }
            tokenizeCreditCard()
        }

        // The card number is checked on focus loss. validateCardNo also refreshes the expiry
        // field's error.
        txtCardNumber.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                validateCardNo()
            }
        }
    }

    /**
     * Clears the hidden WebView's cache, disk files included, because the posted card form was
     * loaded into it.
     */
    override fun onDestroy() {
        super.onDestroy()
        webPayFortHidden.clearCache(true)
    }

    /**
     * Builds a form-encoded body: each value is URL-encoded as UTF-8, keys are added as they are,
     * and pairs are joined with &. The counter keeps a trailing & off the last pair. For example,
     * {a="1 2", b="x"} becomes a=1+2&b=x, though the pair order follows HashMap iteration rather
     * than insertion. postUrl then sends the body as a POST.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun loadPayfortWebForm(url: String, params: Map<String, String>) {
        var postData = ""
        var iCtr = 0
        for ((key, value) in params) {
            iCtr++
            postData += key + "=" + URLEncoder.encode(value, "UTF-8")
            if (iCtr != params.size) {
                postData += "&"
            }

        }
        webPayFortHidden.postUrl(url, postData.toByteArray())
        webPayFortHidden.setWebChromeClient(object : WebChromeClient() {
        })
    }

    /**
     * Called only after the hidden page reports success. The user token falls back to an empty
     * string when nobody is logged in. An empty data list hides the loader without any message.
     */
    private fun getLatestCcAdded() {
        showLoadingView(getString(R.string.adding_new_cc))
        FlyAkeedApp.getInstance()!!.api.getLatestCcAdded(this.loggedUser?.token ?: "").enqueue(object : Callback<LatestCreditCardResponse> {
            override fun onResponse(call: Call<LatestCreditCardResponse>, response: Response<LatestCreditCardResponse>) {
                val mResponse = response.body()

                if (response.isSuccessful && mResponse != null) {
                    if (mResponse.data.isNotEmpty()) {
                        // The first entry is taken to be the card just added, so this relies on
                        // the server listing the newest card first.
                        val card = mResponse.data[0]
                        // Cards added from the profile that are not mada go through CVC
                        // verification. All other cards are returned straight to the caller.
                        if (isInProfile && !isMadaCard) {
                            verifyCreditCardDialog(card.credit_cardid!!)
                        } else {
                            strCardIdAdded = card.credit_cardid!!
                            setSelectedCreditCard()
                        }
                    } else {
                        hideLoadingView()
                    }
                } else {
                    // Reading errorBody can throw IOException. That case falls back to the
                    // unstable-connection message.
                    try {
                        val strErrorMessage = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            this@NewCreditCardActivity.getString(R.string.unable_to_load_credit_card_information),
                            this@NewCreditCardActivity.getString(R.string.unable_to_process_request),
                            TAG)
                        SystemLib.showSnackBarError(activity_new_credit_card, strErrorMessage, TSnackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_new_credit_card, this@NewCreditCardActivity.getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }
                    hideLoadingView()
                }
            }

            override fun onFailure(call: Call<LatestCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t,
                    this@NewCreditCardActivity.getString(R.string.unstable_conn),
                    this@NewCreditCardActivity.getString(R.string.unable_to_process_request),
                    TAG)
                SystemLib.showSnackBarError(activity_new_credit_card, strErrorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * On a touch-down outside the focused EditText, clears focus and hides the keyboard. Clearing
     * focus also fires the focus listeners, so tapping outside runs the name and card-number
     * checks. The event still reaches super, so the tapped view gets it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics on every resume, not only on first display.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.add_card.name,null)
    }

    /**
     * Applies the slide-down exit for every finish path, including setSelectedCreditCard,
     * mirroring the slide-up used in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.no_slide,
            R.anim.slide_to_bottom)
    }

    /**
     * Checks only that the trimmed number has at least 15 characters, with no digit or checksum
     * test. For example, a 14-character entry fails and a 15-character one passes. The returned
     * value reflects the card number alone; the expiry error shown here does not affect it.
     */
    private fun validateCardNo(): Boolean {
        var isSuccess = true
        val strCardNumber = txtCardNumber.text.toString().trim { it <= ' ' }
        tvwErrorCardNumber.visibility = View.INVISIBLE
        // Flags the expiry only when its text equals the literal placeholder "MM / YYYY". An empty
        // field is not flagged here; validateFields catches that case.
        if (txtExpiryDate.text.toString().trim { it <= ' ' } == "MM / YYYY") {
            tlExpiryDate.isErrorEnabled = true
            tlExpiryDate.error = getString(R.string.this_field_required)
        } else {
            tlExpiryDate.isErrorEnabled = false
            tlExpiryDate.error = null
        }

        if (strCardNumber == "" || strCardNumber.length < 15) {
            isSuccess = false
            tvwErrorCardNumber.visibility = View.VISIBLE
            tvwErrorCardNumber.text = getString(R.string.invalid_card_no)
        }
        return isSuccess
    }

    /**
     * Clears every error first and then re-applies them, so stale errors from the focus checks
     * disappear. All three checks run even after one fails, so every problem shows at once.
     */
    private fun validateFields(): Boolean {
        var isValid = true
        cardNumber = txtCardNumber.text.toString().trim { it <= ' ' }
        val strName = txtCardHolderName.text.toString().trim { it <= ' ' }
        val strExp = txtExpiryDate.text.toString().trim { it <= ' ' }

        tlCardHolderName.isErrorEnabled = false
        tlCardHolderName.error = null
        tvwErrorCardNumber.visibility = View.INVISIBLE
        tlExpiryDate.isErrorEnabled = false
        tlExpiryDate.error = null

        if (strName == "") {
            isValid = false
            tlCardHolderName.isErrorEnabled = true
            tlCardHolderName.error = getString(R.string.this_field_required)
        }

        if (cardNumber == "" || cardNumber.length < 15) {
            isValid = false
            tvwErrorCardNumber.visibility = View.VISIBLE
            tvwErrorCardNumber.text = getString(R.string.invalid_card_no)
        }

        // Both the text and dateExpiry must be present, because the server payload is built from
        // dateExpiry rather than from the shown text.
        if (strExp == "" || dateExpiry == null) {
            isValid = false
            tlExpiryDate.isErrorEnabled = true
            tlExpiryDate.error = getString(R.string.this_field_required)
        }
        return isValid
    }

    /**
     * The server returns signed form fields, the service_url to post to and the mada_bins list.
     * These fields are merged with the raw card number, expiry and holder name, then posted
     * through the hidden WebView. The loader stays visible until showHTML or a later step hides
     * it.
     */
    private fun tokenizeCreditCard() {
        showLoadingView(getString(R.string.adding_new_cc))
        FlyAkeedApp.getInstance()?.api?.tokenizeCreditCard()?.enqueue(object : Callback<TokenizationCreditCardResponse> {
            override fun onResponse(call: Call<TokenizationCreditCardResponse>, response: Response<TokenizationCreditCardResponse>) {
                val mResponse = response.body()
                if (response.isSuccessful && mResponse != null) {
                    val params = HashMap<String, String>()
                    params["service_command"] = mResponse.data.service_command
                    params["access_code"] = mResponse.data.access_code
                    params["merchant_identifier"] = mResponse.data.merchant_identifier
                    params["merchant_reference"] = mResponse.data.merchant_reference
                    params["currency"] = mResponse.data.currency
                    params["merchant_extra"] = mResponse.data.merchant_extra
                    params["language"] = mResponse.data.language
                    params["return_url"] = mResponse.data.return_url
                    params["signature"] = mResponse.data.signature
                    params["card_number"] = cardNumber
                    val expDate = SystemLib.dateExpiryFormatter2.format(dateExpiry)
                    params["expiry_date"] = expDate
                    params["card_holder_name"] = txtCardHolderName.text.toString()

                    // Reset on each attempt so a match from an earlier card does not carry over.
                    isMadaCard = false
                    // Check if card is mada one
                    if (mResponse.data.mada_bins != null) {
                        if (mResponse.data.mada_bins.size > 0) {
                            // validateFields has already required at least 15 characters, so this
                            // six-character prefix is always present here.
                            val cardNumber6Digits = cardNumber.substring(0, 6)
                            for (madaCard in mResponse.data.mada_bins) {
                                // TextUtils.equals treats two nulls as equal and a single null as
                                // unequal, so a null entry in the list cannot throw.
                                if (TextUtils.equals(cardNumber6Digits, madaCard)) {
                                    isMadaCard = true
                                    break
                                }
                            }
                        }
                    }

                    // If encoding fails, only the loader is hidden and no message reaches the
                    // user.
                    try {
                        loadPayfortWebForm(mResponse.data.service_url, params)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        Logging.e(TAG, "onResponse: ", e)
                        hideLoadingView()
                    }
                } else {
                    try {
                        val strErrorMessage = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            this@NewCreditCardActivity.getString(R.string.failed_to_add_cc_try_again),
                            this@NewCreditCardActivity.getString(R.string.unable_to_process_request),
                            TAG)
                        SystemLib.showSnackBarError(activity_new_credit_card, strErrorMessage, TSnackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_new_credit_card, this@NewCreditCardActivity.getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }
                    hideLoadingView()
                }
            }

            override fun onFailure(call: Call<TokenizationCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t,
                    this@NewCreditCardActivity.getString(R.string.unstable_conn),
                    this@NewCreditCardActivity.getString(R.string.unable_to_process_request),
                    TAG)
                SystemLib.showSnackBarError(activity_new_credit_card, strErrorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Builds the card payload locally. The brand comes from the first digit: 4 gives VISA and 5
     * gives MASTERCARD; otherwise a 15-character number gives AMEX, and anything else gives an
     * empty brand. The first-digit checks win, so a 15-character number starting with 4 is still
     * VISA. On success the returned card_id goes to the CVC dialog.
     */
    private fun addCreditCard() {
        showLoadingView(getString(R.string.adding_new_cc))
        val brand: String? = if (cardNumber.substring(0, 1) == "4") {
            "VISA"
        } else if (cardNumber.substring(0, 1) == "5") {
            "MASTERCARD"
        } else if (cardNumber.length == 15) {
            "AMEX"
        } else {
            ""
        }
        val params = HashMap<String, String>()
        params["cc_holder"] = txtCardHolderName.text.toString()
        params["cc_brand"] = brand!!
        params["cc_number"] = cardNumber
        val expDate = SystemLib.dateExpiryFormatter2.format(dateExpiry)
        params["cc_expiry"] = expDate

        FlyAkeedApp.getInstance()!!.api.addCreditCard(params.toMutableMap()).enqueue(object : Callback<AddCreditCardResponse> {
            override fun onResponse(call: Call<AddCreditCardResponse>, response: Response<AddCreditCardResponse>) {
                addCreditCardResponse = response.body()
                if (response.isSuccessful) {
                    verifyCreditCardDialog(this@NewCreditCardActivity.addCreditCardResponse?.data?.card_id!!)
                } else {
                    try {
                        val strErrorMessage = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            this@NewCreditCardActivity.getString(R.string.unable_to_add_credit_card_information),
                            this@NewCreditCardActivity.getString(R.string.unable_to_process_request),
                            TAG)
                        SystemLib.showSnackBarError(activity_new_credit_card, strErrorMessage, TSnackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_new_credit_card, this@NewCreditCardActivity.getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }
                    hideLoadingView()
                }
            }

            override fun onFailure(call: Call<AddCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t,
                    this@NewCreditCardActivity.getString(R.string.unstable_conn),
                    this@NewCreditCardActivity.getString(R.string.unable_to_process_request),
                    TAG)
                SystemLib.showSnackBarError(activity_new_credit_card, strErrorMessage, TSnackbar.LENGTH_LONG)
            }

        })
    }

    /**
     * Sends the card id and CVC. Three outcomes are handled: a pending 3-D Secure check opens the
     * secure screen, isSuccess returns the card, and isPaymentError shows a message. A response
     * with none of these flags just hides the loader and leaves the user on the form.
     */
    private fun verifyCreditCard(card_id: String, cvc: String) {
        FlyAkeedApp.getInstance()?.api?.verifyCreditCard2(card_id, cvc)?.enqueue(object : Callback<VerifyCreditCardResponse> {
            override fun onResponse(call: Call<VerifyCreditCardResponse>, response: Response<VerifyCreditCardResponse>) {
                val mResponse = response.body()
                if (response.isSuccessful && mResponse != null) {
                    // This branch hides the loader itself and returns early, because it skips the
                    // shared hideLoadingView at the end of onResponse.
                    if (mResponse.data?.is_3d == 1 && mResponse.data?.isWaiting == true) {
                        // 3D secure verification is still pending
                        val i = Intent(this@NewCreditCardActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        i.putExtra(_3D_SECURE, mResponse.data?._3ds_url)
                        i.putExtra(_3D_SECURE_PAYMENT_ID, mResponse.data?.payment_id)
                        startActivityForResult(i, REQUEST_3D_SECURE)
                        hideLoadingView()
                        return
                    } else {
                        if (mResponse.data?.isSuccess == true) {
                            setSelectedCreditCard()
                        } else if (mResponse.data?.isPaymentError == true) {
                            SystemLib.showSnackBarError(activity_new_credit_card, getString(R.string.cant_verify_credit_card), TSnackbar.LENGTH_LONG)
                        }
                    }

                } else {
                    try {
                        var strErrorMessage = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            this@NewCreditCardActivity.getString(R.string.unable_to_verify),
                            this@NewCreditCardActivity.getString(R.string.unable_to_process_request),
                            TAG)
                        // Show a friendly message for an invalid security code
                        if (strErrorMessage.contains("Invalid parameter length () ")) {
                            strErrorMessage = getString(R.string.invalid_card_security_code)
                        } else if (strErrorMessage.contains("تعذر التحقق () ")){
                            strErrorMessage = getString(R.string.invalid_card_security_code)
                        }
                        SystemLib.showSnackBarError(activity_new_credit_card, strErrorMessage, TSnackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_new_credit_card, this@NewCreditCardActivity.getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }

                }
                // Runs for every onResponse outcome except the early 3-D Secure return.
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t,
                    this@NewCreditCardActivity.getString(R.string.unstable_conn),
                    this@NewCreditCardActivity.getString(R.string.unable_to_process_request),
                    TAG)
                SystemLib.showSnackBarError(activity_new_credit_card, strErrorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. The CVC is not checked for
     * length here; a bad value surfaces through the server-error handling in verifyCreditCard.
     * Cancel returns the card without verification, and strCvc keeps whatever value it held, null
     * if no CVC was entered.
     */
    private fun verifyCreditCardDialog(cardID: String) {
        val dialogView = LayoutInflater.from(this@NewCreditCardActivity).inflate(R.layout.dialog_cvc_default_verify_layout, null)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnVerify = dialogView.findViewById<Button>(R.id.btnPositive)
        val txtCCV = dialogView.findViewById<EditText>(R.id.txtCvc)
        val builder = AlertDialog.Builder(this@NewCreditCardActivity)
        builder.setView(dialogView)
        builder.setCancelable(false)
        val alertDialog = builder.show()
        btnVerify.setOnClickListener {
            alertDialog.dismiss()
            strCvc = txtCCV.text.toString().trim { it <= ' ' }
            strCardIdAdded = cardID
            verifyCreditCard(cardID, strCvc!!)
        }

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
            setSelectedCreditCard()
        }
    }

    /**
     * Only RESULT_OK with IS_SECURED set to true returns the card. RESULT_OK without the flag
     * shows a not-verified message, and any other result goes to super, leaving the user on this
     * screen with no message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            val extras = data?.extras
            if (extras != null && extras.getBoolean("IS_SECURED")) {
                setSelectedCreditCard()
            } else {
                SystemLib.displayMessage(this, getString(R.string.cant_verify_credit_card), getString(R.string.cc_not_verified))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * IS_SAVED is always true here. The caller tells a saved card from a back press by the result
     * code, since finish ends the screen with RESULT_OK and these extras.
     */
    private fun setSelectedCreditCard() {
        val data = Intent()
        data.putExtra("IS_SAVED", true)
        data.putExtra("NEW_ADDED_CC", strCardIdAdded)
        data.putExtra("NEW_ADDED_CVC", strCvc)
        data.putExtra("IS_IN_PROFILE", isInProfile)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Returns true for every item, so all menu selections are consumed here even though only home
     * is acted on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
        }

        return true
    }

    /**
     * Receives only touches that no view consumed. When nothing has focus, currentFocus!! throws,
     * and that exception is caught and printed. Returning true marks the touch as consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val inputManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            inputManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return true
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The same root layout is passed twice along with this activity. The returned bar is kept
        // so hideLoadingView can remove it.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_new_credit_card, this, activity_new_credit_card)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_new_credit_card)
    }

    /**
     * Runs only for themes other than the default one, which keeps the layout's colours. It must
     * run after setSupportActionBar, because supportActionBar!! would throw before that.
     */
    private fun setAppTheme() {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        if (flyAkeedApp.getAppColorTheme() != AppTheme.FLYAKEED) {
            this.supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(flyAkeedApp.getPrimaryColorRes())))
            this.window.statusBarColor = ContextCompat.getColor(this, flyAkeedApp.getStatusBarColorRes())

            vwBackground.setBackgroundColor(ContextCompat.getColor(this, flyAkeedApp.getPrimaryColorRes()))
            activity_new_credit_card.setBackgroundResource(flyAkeedApp.getFourthColor())
            cardDetails.setBackgroundTint(flyAkeedApp.getFifthColor())
            tvwPersonalInfoLabel.setTextColorRes(flyAkeedApp.getEighthColor())
            imgSecure.setImageTint(flyAkeedApp.getSecondaryColorRes())
            tvwCardNumberLabel.setTextColorRes(flyAkeedApp.getEighthColor())
            txtCardNumber.setTextColor(ContextCompat.getColor(this, flyAkeedApp.getEighthColor()))
            txtCardNumber.setHintTextColor(ContextCompat.getColor(this, flyAkeedApp.getEighthColor()))
            tlCardHolderName.setDefaultHintTextColor(ContextCompat.getColorStateList(this, flyAkeedApp.getEighthColor()))
            txtCardHolderName.setTextColor(ContextCompat.getColor(this, flyAkeedApp.getEighthColor()))
            tlExpiryDate.setDefaultHintTextColor(ContextCompat.getColorStateList(this, flyAkeedApp.getEighthColor()))
            txtExpiryDate.setTextColor(ContextCompat.getColor(this, flyAkeedApp.getEighthColor()))
            btnSaveCreditCard.setBackgroundTint(flyAkeedApp.getNinthColor())
        }
    }

    /**
     * Bridge object exposed to the hidden page. It receives the markup that onPageFinished
     * extracts.
     */
    private inner class AddCreditCardInterface(private val ctx: Context) {

        /**
         * WebView calls bridge methods off the UI thread, so all view work is posted with
         * runOnUiThread.
         */
        @JavascriptInterface
        fun showHTML(html: String) {
            Logging.e(TAG, "onPageFinished: $html")
            runOnUiThread {
                // Success is an exact match on this fixed empty-page markup. Any other page, or
                // any difference in spacing or attributes, hides the loader and shows the failure
                // snackbar.
                if (html == "<html><head><title></title></head><body><div id=\"success\"></div></body></html>") {
                    getLatestCcAdded()
                } else {
                    hideLoadingView()
                    SystemLib.showSnackBarError(activity_new_credit_card, getString(R.string.failed_to_add_cc_try_again), TSnackbar.LENGTH_SHORT)
                }
            }
        }
    }
}
