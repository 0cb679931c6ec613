/*
 * Adds the stored user token as an Authorize header when one exists, unless the request already
 * carries a non-empty Authorize header.
 */
package com.syribex.flyakeed.network

import android.content.Context
import com.syribex.flyakeed.utils.PreferencesUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenAuthInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        // The token is read on each request, so login or logout applies from the next call.
        if (!PreferencesUtil.getInstance(context).loggedUser?.token.isNullOrEmpty()) {

            // An empty Authorize header counts as absent here, and addHeader then appends a second
            // value rather than replacing it.
            if (headerExists(request, "Authorize")) {
                return chain.proceed(request)
            }

            request = chain.request()
                .newBuilder()
                .addHeader("Authorize", PreferencesUtil.getInstance(context).loggedUser?.token ?: "")
                .build()
        }

        return chain.proceed(request)
    }

    private fun headerExists(request: Request, headerName: String): Boolean {
        return request.headers(headerName).isNotEmpty() && headerIsNotNullOrEmpty(request, headerName)
    }

    private fun headerIsNotNullOrEmpty(request: Request, headerName: String): Boolean {
        return !request.header(headerName).isNullOrEmpty()
    }
}
