package com.syribex.flyakeed.utils

import android.util.Log

/**
 * The app's log wrapper over android.util.Log. wtf logs at ASSERT level, as a device does for an app
 * process, without the framework's terrible-failure handler.
 */
object Logging {
    @JvmOverloads fun e(tag: String?, msg: String?, tr: Throwable? = null) = Log.e(tag, msg.orEmpty(), tr)
    @JvmOverloads fun d(tag: String?, msg: String?, tr: Throwable? = null) = Log.d(tag, msg.orEmpty(), tr)
    @JvmOverloads fun w(tag: String?, msg: String?, tr: Throwable? = null) = Log.w(tag, msg.orEmpty(), tr)
    @JvmOverloads fun i(tag: String?, msg: String?, tr: Throwable? = null) = Log.i(tag, msg.orEmpty(), tr)
    @JvmOverloads fun wtf(tag: String?, msg: String?, tr: Throwable? = null) =
        Log.println(Log.ASSERT, tag, msg.orEmpty() + (tr?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    fun getStackTraceString(tr: Throwable?): String = Log.getStackTraceString(tr)
}
