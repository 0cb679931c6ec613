/*
 * Shows a hotel page, whose address arrives in the launching intent's HOTEL_URL extra, inside a
 * WebView with JavaScript, DOM storage, zoom and geolocation enabled. onCreate configures the
 * settings and attaches a WebViewClient that shows the progress bar on page start and hides it on
 * finish, reports load errors in a snackbar and routes certificate errors by environment. It then
 * starts the load and attaches a WebChromeClient that forwards geolocation prompts and drives the
 * bar's progress. Entry and exit slides mirror each other and flip with the app language, and the
 * WebView cache is cleared on destroy.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.askLocationForWebPage

class HotelWebViewActivity : AppCompatActivity() {

    private var url: String? = null

    val TAG = "HotelWebViewActivity"

    /**
     * Wraps the base context with the stored locale before any resource is resolved, so layouts
     * and strings follow the app language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_web_view)

        // English slides in from the right and any other language from the left; finish() plays
        // the opposite pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        val extras = intent.extras

        if (extras != null) {

            // getString returns null when the key is absent, leaving url null.
            url = extras.getString("HOTEL_URL")
        } else {

            // finish() only schedules the close, so onCreate keeps running: the WebView below is
            // still configured and loadUrl receives an empty string.
            finish()
        }

        findViewById<WebView>(R.id.wvMain).settings.javaScriptEnabled = true
        // LOAD_NO_CACHE ignores cached copies and always fetches from the network, so each visit
        // loads the page afresh.
        findViewById<WebView>(R.id.wvMain).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.wvMain).settings.databaseEnabled = true
        findViewById<WebView>(R.id.wvMain).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.wvMain).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.wvMain).settings.javaScriptCanOpenWindowsAutomatically = true

        findViewById<WebView>(R.id.wvMain).settings.builtInZoomControls = true

        // MIXED_CONTENT_NEVER_ALLOW blocks HTTP subresources on an HTTPS page.
        findViewById<WebView>(R.id.wvMain).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // The page's location requests reach the app through onGeolocationPermissionsShowPrompt on
        // the chrome client set below.
        findViewById<WebView>(R.id.wvMain).settings.setGeolocationEnabled(true)

        findViewById<WebView>(R.id.wvMain).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Fires for every navigation, redirects included; the bar is hidden again in
                // onPageFinished or when progress reaches 100.
                findViewById<ProgressBar>(R.id.progressWeb).visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                findViewById<ProgressBar>(R.id.progressWeb).visibility = View.GONE
                // Hands the page markup to the HtmlViewer JavaScript interface
                findViewById<WebView>(R.id.wvMain).loadUrl("javascript:window.HtmlViewer.showHTML" + "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Logging.e(TAG, "onReceivedError: $error")

                // Non-production environments accept the certificate; production asks the user
                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev || ApiLibrary.flyAkeedEnvironment == Environments.Staging) {
                    handler?.proceed()
                } else if (!isFinishing) {
                    SystemLib.alertSslErrorDialog(handler, error, this@HotelWebViewActivity)
                }
            }

            // On newer API levels this is called for subresource failures as well as the main
            // page, so a failing image can also raise the snackbar.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Logging.e(TAG, "onReceivedError: $error")

                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_hotel_web_view), error.toString(), Snackbar.LENGTH_LONG)
                super.onReceivedError(view, request, error)

            }

            // Returning the default (false) lets this WebView load the new URL itself instead of
            // handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Logging.e(TAG, "shouldOverrideUrlLoading: OVERRIDEN")
                return super.shouldOverrideUrlLoading(view, request)

            }
        }

        // Loading is asynchronous, so the chrome client assigned on the next statement is in place
        // before any progress callbacks arrive.
        findViewById<WebView>(R.id.wvMain).loadUrl(url ?: "")

        findViewById<WebView>(R.id.wvMain).webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                askLocationForWebPage(origin, callback)
            }

            // newProgress runs from 0 to 100; reaching 100 hides the bar even if onPageFinished
            // has not fired yet.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                findViewById<ProgressBar>(R.id.progressWeb)!!.progress = newProgress
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.progressWeb)!!.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clearCache(true) deletes the disk cache files as well as the in-memory cache.
        findViewById<WebView>(R.id.wvMain)!!.clearCache(true)
    }

    /**
     * Reverse of the entry slide chosen in onCreate, so the screen leaves the way it came.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }
}
