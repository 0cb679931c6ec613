/*
 * Shows either a web page or server-supplied legal text inside a WebView, configured by intent
 * extras. onCreate reads the extras and then takes one of two paths. The terms and privacy paths
 * fetch HTML over the API and render it directly; if the request fails or returns no body, they
 * fall back to loadWebView(strUrl). loadWebView can plant a token cookie, sets up the WebView
 * settings, installs clients that drive the progress bar and the SSL prompt, and registers a
 * JavaScript bridge that receives each finished page's markup. Back presses walk the WebView
 * history before closing, and finish plays the mirror of the opening slide.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.flyakeed.ApiModels.TermsAndConditionResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.askLocationForWebPage
import kotlinx.android.synthetic.main.activity_webview_layout.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebViewActivity : MyMainCompatActivity() {

    /**
     * Target URL from the URL_WEB extra. It stays empty when no extras were passed, and it is the
     * fallback load when a terms or privacy fetch fails.
     */
    var strUrl = ""
    private var isRedeemPoints = false
    private var isTermsAndCondition = false
    private var isPrivacy = false
    private var isHotels = false
    /**
     * Set from USER_TOKEN; a null or empty value skips the cookie step in loadWebView.
     */
    private var userToken: String? = null
    /**
     * Handle returned by showLoadingView, kept so hideLoadingView dismisses the same snackbar.
     */
    private var snackBarLoading: TSnackbar? = null


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_layout)
        setSupportActionBar(toolbarWebView)
        setAppTheme()
        // Slide direction follows the language: English enters from the right, any other language
        // from the left, and finish uses the mirrored pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        val bundle = intent.extras
        if (bundle != null) {
            strUrl = bundle.getString("URL_WEB", "")
            isRedeemPoints = bundle.getBoolean("IS_REDEEM_POINTS", false)
            isTermsAndCondition = bundle.getBoolean("IS_TERMS_AND_CON", false)
            isPrivacy = bundle.getBoolean("IS_PRIVACY", false)
            isHotels = bundle.getBoolean("IS_HOTELS", false)

            // The title falls back to a fixed label when the TITLE extra is absent.
            val strTitle = bundle.getString("TITLE", "TravelApp")
            userToken = bundle.getString("USER_TOKEN", "")
            tvwWebViewTitle.text = strTitle
        }

        if (isHotels) {
            btnCloseWebView.visibility = View.VISIBLE
        }
        btnCloseWebView.setOnClickListener {
            finish()
        }
        // Exactly one content path runs: terms wins over privacy if both flags are set, and the
        // URL is loaded directly only when neither is set.
        if (isTermsAndCondition) {
            fetchTermsAndCondition()
        } else if (isPrivacy) {
            fetchPrivacyPolicy()
        } else {
            loadWebView(strUrl)
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }
        // The care button is shown only for the redeem-points flow, but its click listener is
        // attached either way.
        if (isRedeemPoints) {
            btnContactAkeedCare.visibility = View.VISIBLE
        }
        btnContactAkeedCare.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AkeedCareActivity::class.java
                )
            )
        }
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun loadWebView(url: String) {
        // Runs only when a token arrived. Existing session cookies are dropped, then a token
        // cookie scoped to the parent domain is set for the target URL. The sync manager flushes
        // it before loadUrl runs below.
        if (!TextUtils.isEmpty(userToken)) {
            val cookieSyncMngr = CookieSyncManager.createInstance(wvMain.context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeSessionCookie()
            cookieManager.setCookie(url, "token=$userToken; Domain=.travelapp.example")
            cookieSyncMngr.sync()

            val cookies = cookieManager.getCookie(url)
            // Logs only whether a cookie string exists for the URL, never its value.
            Logging.d("WebviewActivity", "onCreate: cookie set=${!cookies.isNullOrEmpty()}")
        }

        wvMain.settings.javaScriptEnabled = true
        wvMain.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wvMain.settings.databaseEnabled = true
        wvMain.settings.domStorageEnabled = true
        wvMain.settings.setSupportZoom(true)
        wvMain.settings.javaScriptCanOpenWindowsAutomatically = true
        wvMain.settings.builtInZoomControls = true
        // HTTP subresources inside an HTTPS page are blocked.
        wvMain.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW


        wvMain.settings.setGeolocationEnabled(true)

        // Exposes MyJavaScriptInterface to page scripts as window.HtmlViewer, which the
        // onPageFinished script calls.
        wvMain.addJavascriptInterface(MyJavaScriptInterface(this), "HtmlViewer")

        wvMain.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressWeb.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // After each page load, injected script passes the document's markup to
                // HtmlViewer.showHTML. The markup is re-wrapped in html tags because innerHTML
                // excludes the element itself.
                view?.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
                wvMain.visibility = View.VISIBLE
                progressWeb.visibility = View.GONE
            }


            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Logging.e("WebviewActivity", "onReceivedError: $error")
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                Logging.e("WebviewActivity", "onReceivedError: $error")
                // While the activity is alive, the handler goes to a dialog where the user
                // proceeds or cancels. Once the activity is finishing, the load is cancelled
                // without showing a dialog.
                if (!isFinishing) {
                    SystemLib.alertSslErrorDialog(handler, error, this@WebViewActivity)
                } else {
                    handler?.cancel()
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Logging.e("WebviewActivity", "shouldOverrideUrlLoading: OVERRIDEN")
                // Returning the default result lets this WebView load the navigation itself rather
                // than handing it to another app.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        wvMain.loadUrl(url)
        wvMain.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Location requests from the page go to askLocationForWebPage, together with the
                // callback that grants or denies the origin.
                askLocationForWebPage(origin, callback)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressWeb.progress = newProgress
                // Hides the bar at 100 percent; onPageFinished also hides it, whichever callback
                // fires first.
                if (newProgress == 100) {
                    progressWeb.visibility = View.GONE
                }
            }

        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun fetchTermsAndCondition() {
        val strLoadingMessage = getString(R.string.loading_please_wait)
        showLoadingView(strLoadingMessage)
        // Retrofit's enqueue runs the request off the main thread and delivers these callbacks on
        // the main thread on Android.
        FlyAkeedApp.getInstance()?.api?.fetchTermsAndCondition()?.enqueue(object :
            Callback<TermsAndConditionResponse> {
            override fun onFailure(call: Call<TermsAndConditionResponse>, t: Throwable) {
                hideLoadingView()
                loadWebView(strUrl)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onResponse(
                call: Call<TermsAndConditionResponse>,
                response: Response<TermsAndConditionResponse>
            ) {
                val termsAndConditionResponse: TermsAndConditionResponse? = response.body()
                // Success requires both a successful status and a parsed body. The first data
                // entry supplies the HTML: content in English, content_ar otherwise. A null field
                // renders as an empty page.
                if (response.isSuccessful && termsAndConditionResponse != null) {
                    if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                        wvMain.post {
                            // Renders the HTML string with no base URL. On this path loadWebView
                            // is not called, so its cookie, settings and clients are not applied.
                            wvMain.loadDataWithBaseURL(
                                null,
                                termsAndConditionResponse.data.first().content ?: "",
                                "text/html", "UTF-8", null
                            )
                        }
                    } else {
                        wvMain.post {
                            wvMain.loadDataWithBaseURL(
                                null,
                                termsAndConditionResponse.data.first().content_ar ?: "",
                                "text/html", "UTF-8", null
                            )
                        }

                    }
                } else {
                    loadWebView(strUrl)
                }
                // Runs after every response, once the load has been posted or the fallback
                // started.
                hideLoadingView()
            }
        })
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun fetchPrivacyPolicy() {
        val strLoadingMessage = getString(R.string.loading_please_wait)
        showLoadingView(strLoadingMessage)
        FlyAkeedApp.getInstance()?.api?.fetchPrivacy()?.enqueue(object :
            Callback<TermsAndConditionResponse> {
            override fun onFailure(call: Call<TermsAndConditionResponse>, t: Throwable) {
                hideLoadingView()
                loadWebView(strUrl)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onResponse(
                call: Call<TermsAndConditionResponse>,
                response: Response<TermsAndConditionResponse>
            ) {
                val termsAndConditionResponse: TermsAndConditionResponse? = response.body()
                if (response.isSuccessful && termsAndConditionResponse != null) {
                    if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                        wvMain.post {
                            wvMain.loadDataWithBaseURL(
                                null,
                                termsAndConditionResponse.data.first().content ?: "",
                                "text/html", "UTF-8", null
                            )
                        }
                    } else {
                        wvMain.post {
                            wvMain.loadDataWithBaseURL(
                                null,
                                termsAndConditionResponse.data.first().content_ar ?: "",
                                "text/html", "UTF-8", null
                            )
                        }

                    }
                } else {
                    loadWebView(strUrl)
                }
                hideLoadingView()

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears cached resources, disk files included, when the activity is destroyed.
        wvMain.clearCache(true)
    }

    override fun finish() {
        super.finish()
        // Exit reverses the entry: in English the screen slides out toward the right.
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    override fun onBackPressed() {
        // The toolbar back button routes here, so it steps back through page history and closes
        // the activity only when there is none.
        if (wvMain.canGoBack()) {
            wvMain.goBack()
        } else {
            super.onBackPressed()

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key while history exists, so the default back handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvMain.canGoBack()) {
            wvMain.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The layout root is passed as both view arguments to the application-level helper.
        snackBarLoading = FlyAkeedApp.getInstance()?.showLoadingView(
            strLoadingMessage, activity_webview_layout,
            this, activity_webview_layout
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, activity_webview_layout)
    }


    private fun setAppTheme() {
        // Only non-default themes recolour the toolbar and status bar; the default theme keeps the
        // layout's own colours.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.statusBarColorRes
                )
        }
    }

    /**
     * An inner class so showHTML can read isHotels. Only methods marked JavascriptInterface are
     * callable from page scripts, and they run on the WebView's bridge thread, not the main
     * thread.
     */
    private inner class MyJavaScriptInterface(private val ctx: Context) {

        @JavascriptInterface
        fun showHTML(html: String) {
            // Markup is logged only for the hotels flow; for other pages the call has no effect.
            if (isHotels) {
                Logging.e("HotelsWebView", html)
            }
        }

    }
}
