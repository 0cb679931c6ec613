/*
 * Hosts a card 3-D Secure or SADAD payment page in a WebView and turns the page's final content
 * into an activity result. onCreate reads the target URL, payment id and SADAD and mada flags from
 * the launching intent, configures the WebView and loads the URL. After each finished page, the
 * WebViewClient injects JavaScript that hands the page HTML back through the HtmlViewer bridge to
 * showHTML. showHTML compares that HTML with two fixed marker pages: a success or failed marker
 * ends the activity with RESULT_OK and IS_SECURED true or false. For card payments,
 * sendVerificationLogger reports start, render_end and submit events, with isPageStarted keeping
 * render_end to a single report.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.askLocationForWebPage

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditCardSecureOrSadadPaymentActivity : MyMainCompatActivity() {

    /**
     * Filled from the 3D_SECURE_URL extra in onCreate; it stays an empty string when that extra is
     * absent.
     */
    internal var url = ""

    /**
     * Filled from the 3D_SECURE_PAYMENT_ID extra; it is sent with every logger event and returned
     * to the caller as PAYMENT_ID.
     */
    internal var paymentID = ""

    /**
     * When true, onCreate sets the SADAD title and every logger call is skipped; the value is
     * always echoed back to the caller as IS_SADAD.
     */
    var isSadadPayment = false

    /**
     * Only changes the toolbar title, and only when isSadadPayment is false.
     */
    var isMadaCard = false

    /**
     * Set when the start event is sent; showHTML clears it on the first page without a result
     * marker, so render_end is reported at most once.
     */
    var isPageStarted = false

    var loggedUser: LoginOtpResponse.User? = null

    /**
     * Event names passed to verifyCcLogger: start before the first load, render_end after the
     * first ordinary page, and submit when a result marker appears.
     */
    val _3DS_LOGGER_EVENT_START = "start"
    val _3DS_LOGGER_EVENT_RENDER_END = "render_end"
    val _3DS_LOGGER_EVENT_SUBMIT = "submit"
    val TAG = "SecurePayment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_secure)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarCards))
        setAppTheme()
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        val extras = intent.extras
        if (extras != null) {
            url = extras.getString("3D_SECURE_URL", "")
            paymentID = extras.getString("3D_SECURE_PAYMENT_ID", "")
            isSadadPayment = extras.getBoolean("IS_SADAD", false)
            isMadaCard = extras.getBoolean("IS_MADA", false)
        } else {
            finish()
        }
        val ctx = this
        loggedUser = PreferencesUtil.getInstance(ctx).getLoggedUser()

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        // SADAD takes precedence over mada; a plain credit card keeps the layout's default title.
        if (isSadadPayment) {
            findViewById<TextView>(R.id.tvwCardsTitle).text = getString(R.string.sadad_payment_details)
        } else if (isMadaCard) {
            findViewById<TextView>(R.id.tvwCardsTitle).text = getString(R.string.debit_card_secure)
        }
        // JavaScript must be enabled for the injected showHTML call in onPageFinished to run, as
        // well as for the payment page's own scripts.
        findViewById<WebView>(R.id.wvCardSecure).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wvCardSecure).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.wvCardSecure).settings.databaseEnabled = true
        findViewById<WebView>(R.id.wvCardSecure).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.wvCardSecure).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.wvCardSecure).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.wvCardSecure).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.wvCardSecure).settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        findViewById<WebView>(R.id.wvCardSecure).settings.setGeolocationEnabled(true)
        // Exposes MyJavaScriptInterface to page scripts as window.HtmlViewer; only its
        // @JavascriptInterface method, showHTML, is callable from JavaScript.
        findViewById<WebView>(R.id.wvCardSecure).addJavascriptInterface(MyJavaScriptInterface(ctx), "HtmlViewer")


        findViewById<ProgressBar>(R.id.progressWeb).max = 100
        findViewById<WebView>(R.id.wvCardSecure).webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                findViewById<ProgressBar>(R.id.progressWeb).visibility = View.VISIBLE
            }

            // Runs for every page that finishes in the flow, not just the last one, so showHTML is
            // called once per loaded page.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                findViewById<ProgressBar>(R.id.progressWeb).visibility = View.GONE
                // Pass the rendered page back to showHTML to detect the result markers
                findViewById<WebView>(R.id.wvCardSecure).loadUrl("javascript:window.HtmlViewer.showHTML" +
                        "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Logging.e(TAG, "onReceivedError: $error")
                super.onReceivedError(view, request, error)
            }

            // In Dev and Staging the certificate error is accepted without asking. Otherwise the
            // user decides through a dialog that receives the handler. Once the activity is
            // finishing, the default handling applies, which cancels the load.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Logging.e(TAG, "onReceivedError: $error")
                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev ||
                        ApiLibrary.flyAkeedEnvironment == Environments.Staging) {
                    handler?.proceed()
                } else if (!isFinishing) {
                    SystemLib.alertSslErrorDialog(handler, error, this@CreditCardSecureOrSadadPaymentActivity)
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            // Returns the default, so the WebView itself loads every navigation; this override
            // only logs.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Logging.e(TAG, "shouldOverrideUrlLoading: OVERRIDEN")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // For card payments, the start event is sent just before the first load and sets
        // isPageStarted so showHTML can later send render_end.
        if (!isSadadPayment) {
            isPageStarted = true
            Logging.d(TAG, "3ds Logger: START")
            sendVerificationLogger(_3DS_LOGGER_EVENT_START)
        }
        findViewById<WebView>(R.id.wvCardSecure).loadUrl(url)

        // Geolocation prompts from the page are forwarded to askLocationForWebPage instead of
        // being shown by the default client.
        findViewById<WebView>(R.id.wvCardSecure).webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String?,
                                                            callback: GeolocationPermissions.Callback?) {
                askLocationForWebPage(origin, callback)
            }

            // Progress runs from 0 to 100 to match the bar's max; reaching 100 hides the bar, as
            // onPageFinished also does.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                findViewById<ProgressBar>(R.id.progressWeb).progress = newProgress
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.progressWeb).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Enqueues the call asynchronously and only logs the reply's msg field or the failure; the
     * payment result never waits for it. If the app instance or its api is null, no request is
     * made.
     */
    private fun sendVerificationLogger(strEvent: String) {
        val apiService = FlyAkeedApp.getInstance()?.api?.verifyCcLogger(
                "mobile_android", paymentID, strEvent)

        apiService?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.body() != null) {
                    val strJson = response.body()!!.string()
                    val jsonObj = JSONObject(strJson)

                    Logging.d(TAG, "3ds Logger msg: " + jsonObj.getString("msg"))
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                Logging.e(TAG, "3ds Logger API ERROR: " + t)
            }
        })
    }

    /**
     * Clears the WebView cache, including files on disk, when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<WebView>(R.id.wvCardSecure).clearCache(true)
    }

    /**
     * Every finish, whether from showHTML or a back press, plays the slide-down exit animation
     * that matches the slide-up entry set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Only non-default themes recolor the action bar and status bar. It relies on
     * setSupportActionBar having run first, since supportActionBar is asserted non-null.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                    ColorDrawable(resources.getColor(
                            FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this,
                    FlyAkeedApp.getInstance()!!.statusBarColorRes)
        }
    }

    private inner class MyJavaScriptInterface(private val ctx: Context) {

        /**
         * WebView calls this on a background thread, not the main thread. The HTML must match a
         * marker string exactly to produce a result. For example, a body holding only a div with
         * id success returns IS_SECURED true, and id failed returns false. Both cases use
         * RESULT_OK, so the caller must read IS_SECURED to tell them apart.
         */
        @JavascriptInterface
        fun showHTML(html: String?) {
            val intent = Intent()
            intent.putExtra("IS_SADAD", isSadadPayment)
            Logging.wtf(TAG, html)
            if (html == "<html><head><title></title></head><body><div id=\"success\"></div></body></html>") {
                if (!isSadadPayment) {
                    Logging.d(TAG, "3ds Logger: SUBMIT")
                    sendVerificationLogger(_3DS_LOGGER_EVENT_SUBMIT)
                }

                intent.putExtra("IS_SECURED", true)
                intent.putExtra("PAYMENT_ID", paymentID)
                setResult(RESULT_OK, intent)
                finish()
            } else if (html == "<html><head><title></title></head><body><div id=\"failed\"></div></body></html>") {
                if (!isSadadPayment) {
                    Logging.d(TAG, "3ds Logger: SUBMIT")
                    sendVerificationLogger(_3DS_LOGGER_EVENT_SUBMIT)
                }

                intent.putExtra("IS_SECURED", false)
                intent.putExtra("PAYMENT_ID", paymentID)
                setResult(RESULT_OK, intent)
                finish()
            } else if (!isSadadPayment && isPageStarted) {
                isPageStarted = false
                Logging.d(TAG, "3ds Logger: RENDER_END")
                sendVerificationLogger(_3DS_LOGGER_EVENT_RENDER_END)
            }
        }

    }

}
