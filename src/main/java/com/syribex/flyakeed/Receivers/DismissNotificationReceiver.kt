/*
 * Empties the care socket's stored notification messages when the user dismisses the notification,
 * so the next notification starts from an empty list.
 */
package com.syribex.flyakeed.Receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.Logging

class DismissNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        Logging.wtf("Dismiss Notif", "DISMISSED")
        FlyAkeedApp.getInstance()?.akeedCareSocket?.getArrNotificationMessages()?.clear()
    }
}
