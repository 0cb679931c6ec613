package com.syribex.flyakeed.host

import android.os.Looper
import org.robolectric.Shadows.shadowOf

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
