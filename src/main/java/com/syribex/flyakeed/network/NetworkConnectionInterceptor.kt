/*
 * Stops each OkHttp call passing through it with NoInternetException when the active network has
 * no cellular or Wi-Fi transport. Any exception from the rest of the chain is also replaced by
 * NoInternetException, carrying the localized generic message. Most failure kinds first go through
 * toastError, which shows a short toast on the main thread.
 */
package com.syribex.flyakeed.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.NoInternetException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(context: Context) : Interceptor {

    /**
     * Only the application context is kept, so an Activity passed in is not held for the
     * interceptor's lifetime.
     */
    private val appContext = context.applicationContext

    /**
     * Resolved once at construction, so a later locale change does not alter it for this instance.
     */
    private val genericErrorMessage = appContext.getString(R.string.unable_to_process_request)

    override fun intercept(chain: Interceptor.Chain): Response {

        if (!hasInternetConnection()) {
            throw NoInternetException("No internet connection. Please try again")
        }

        return try {
            val request = chain.request()
            chain.proceed(request)
        } catch (e: Exception) {
            // ConnectException is a subclass of SocketException, so its branch must stay above the
            // SocketException one to keep the no-toast path it shares with UnknownHostException.
            when (e) {
                is UnknownHostException -> {
                    throw NoInternetException(genericErrorMessage)
                }
                is ConnectException -> {
                    throw NoInternetException(genericErrorMessage)
                }
                is SocketTimeoutException -> {
                    toastError(e)
                    throw NoInternetException(genericErrorMessage)
                }
                is SSLHandshakeException -> {
                    toastError(e)
                    throw NoInternetException(genericErrorMessage)
                }
                is SocketException -> {
                    toastError(e)
                    throw NoInternetException(genericErrorMessage)
                }
                else -> {
                    toastError(e)
                    throw NoInternetException(genericErrorMessage)
                }
            }
        }
    }

    private fun hasInternetConnection(): Boolean {
        val conManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        var result = false

        if (conManager != null) {
            // With no default network activeNetwork is null, getNetworkCapabilities then returns
            // null, and result stays false.
            val networkCapabilities = conManager.getNetworkCapabilities(conManager.activeNetwork)

            if (networkCapabilities != null) {
                result = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
        }

        return result
    }

    private fun toastError(e: Exception) {
        Logging.e("NetworkInterceptor", "Error", e)
        // Cancelled calls and closed sockets still reach Logging.e above but show no toast.
        if ((e.message ?: "").contains("Canceled") && e is IOException) return
        if ((e.message ?: "").contains("Socket closed") && e is SocketException) return
        // Toasts must be shown from the main thread while interceptors run on OkHttp threads, so
        // the toast is posted through Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(appContext, genericErrorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
