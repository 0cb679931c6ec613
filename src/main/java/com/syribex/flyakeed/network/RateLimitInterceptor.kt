/*
 * Passes every response through unchanged, and on HTTP 429 also calls
 * RateLimitHandler.notifyRateLimit before returning it.
 */
package com.syribex.flyakeed.network

import com.syribex.flyakeed.utils.RateLimitHandler
import okhttp3.Interceptor
import okhttp3.Response

class RateLimitInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == 429) {
            RateLimitHandler.notifyRateLimit()
        }
        return response
    }
}
