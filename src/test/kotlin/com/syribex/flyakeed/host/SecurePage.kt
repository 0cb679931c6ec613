package com.syribex.flyakeed.host

import android.app.Activity
import android.webkit.WebView
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.net.URL

/**
 * The WebView's part on the 3-D Secure screen (Robolectric's loads nothing): fetches the page the screen loaded
 * from the server stand-in, tells the screen's client the page finished, and hands the rendered page to its
 * HtmlViewer interface as the script the client then runs would. Returns the page.
 */
fun passSecurePage(activity: CreditCardSecureOrSadadPaymentActivity): String {
    val web = activity.findViewById<WebView>(R.id.wvCardSecure)!!
    val url = awaitMain("the 3-D Secure page's address") { shadowOf(web).lastLoadedUrl?.takeIf { it.isNotEmpty() } }
    val page = URL(url).readText()
    pageFinished(web, url, page)
    return page
}

/** Tells [web]'s client that [url] finished loading and hands the rendered [page] to its HtmlViewer interface, as the script the client then runs would. */
fun pageFinished(web: WebView, url: String, page: String) {
    shadowOf(web).webViewClient.onPageFinished(web, url)
    val viewer = shadowOf(web).getJavascriptInterface("HtmlViewer")
    viewer.javaClass.getDeclaredMethod("showHTML", String::class.java).apply { isAccessible = true }.invoke(viewer, page)
}

/** The 3-D Secure screen that [from] [asked] for: opened, its page passed, and its result handed back to [from]. Returns the page. */
fun passSecureScreen(from: Activity, asked: ShadowActivity.IntentForResult): String {
    val secure = Robolectric.buildActivity(CreditCardSecureOrSadadPaymentActivity::class.java, asked.intent).setup().get()
    val page = passSecurePage(secure)
    shadowOf(from).receiveResult(asked.intent, shadowOf(secure).resultCode, shadowOf(secure).resultIntent)
    return page
}
