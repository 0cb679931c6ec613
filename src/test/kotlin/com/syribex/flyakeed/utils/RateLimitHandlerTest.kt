/*
 * Checks that a rate-limit notice sent from a background thread reaches an observer of
 * rateLimitEvent registered before it as false, true, false, while an observer added afterwards
 * gets only false.
 */
package com.syribex.flyakeed.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateLimitHandlerTest {

    @Test
    fun aRateLimitReachesScreensOpenNowButNotOnesOpenedLater() {
        val seen = mutableListOf<Boolean>()
        RateLimitHandler.rateLimitEvent.observeForever { seen.add(it) }

        Thread { RateLimitHandler.notifyRateLimit() }.apply { start(); join() }
        // Runs whatever the background thread queued on the main looper before the values are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), seen)

        val late = mutableListOf<Boolean>()
        RateLimitHandler.rateLimitEvent.observeForever { late.add(it) }
        assertEquals(listOf(false), late)
    }
}
