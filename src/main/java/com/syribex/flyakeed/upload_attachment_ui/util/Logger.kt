/*
 * Writes debug messages under one fixed tag, but only while logging_enabled is true, and that flag
 * is set to false here.
 */
package com.syribex.flyakeed.upload_attachment_ui.util

import android.util.Log

object Logger {

    private val logging_enabled: Boolean by lazy {
        false
    }

    fun print(message: String){
        if(logging_enabled) {
            Log.d("UploadAttachment", message)
        }
    }
}
