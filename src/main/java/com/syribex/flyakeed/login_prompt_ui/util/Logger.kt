/*
 * Sends debug messages under one tag, but the flag is fixed to false, so print writes nothing.
 */
package com.syribex.flyakeed.login_prompt_ui.util

import android.util.Log

object Logger {

    private const val Tag = "LoginPrompt"
    private val loggingEnabled by lazy {
        false
    }

    fun print(message: String) {
        if (loggingEnabled) {
            Log.d(Tag, message)
        }
    }

}
