package com.syribex.flyakeed.host

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper's posted work until [value] gives an answer, at most 10 s: the app's network and
 * socket answers come on their own threads and post back to the main one.
 */
fun <T : Any> awaitMain(what: String, value: () -> T?): T {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("timed out waiting for $what")
}

/** As [awaitMain], with the main looper's clock going (animations, delayed posts), at most [seconds] s. */
fun <T : Any> awaitClock(what: String, seconds: Int = 20, value: () -> T?): T {
    repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}
