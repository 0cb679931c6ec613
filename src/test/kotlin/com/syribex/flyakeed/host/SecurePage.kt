package com.syribex.flyakeed.host

import android.webkit.WebView
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.R
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The WebView's part on the 3-D Secure screen (Robolectric's loads nothing): fetches the page the screen loaded
 * from the server stand-in, tells the screen's client the page finished, and hands the rendered page to its
 * HtmlViewer interface as the script the client then runs would. Returns the page.
 */
fun passSecurePage(activity: CreditCardSecureOrSadadPaymentActivity): String {
    val web = activity.findViewById<WebView>(R.id.wvCardSecure)
    val url = awaitMain("the 3-D Secure page's address") { shadowOf(web).lastLoadedUrl?.takeIf { it.isNotEmpty() } }
    val page = URL(url).readText()
    shadowOf(web).webViewClient.onPageFinished(web, url)
    val viewer = shadowOf(web).getJavascriptInterface("HtmlViewer")
    viewer.javaClass.getDeclaredMethod("showHTML", String::class.java).apply { isAccessible = true }.invoke(viewer, page)
    return page
}
