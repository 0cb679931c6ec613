package com.syribex.flyakeed.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Carries a server 429 from the network layer to the screens observing rateLimitEvent. */
object RateLimitHandler {
    private val event = MutableLiveData(false)
    val rateLimitEvent: LiveData<Boolean> = event

    /** Active observers get true; the value then drops back, so screens opened later see no stale event. */
    fun notifyRateLimit() {
        Handler(Looper.getMainLooper()).post {
            event.value = true
            event.value = false
        }
    }
}
