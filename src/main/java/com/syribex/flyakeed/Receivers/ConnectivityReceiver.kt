/*
 * Reads the active network from ConnectivityManager on each broadcast and posts a single connected
 * flag for EventBus subscribers.
 */
package com.syribex.flyakeed.Receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.syribex.flyakeed.Bus.NetworkStateChanged
import org.greenrobot.eventbus.EventBus

/** Posts NetworkStateChanged on the event bus at each connectivity change. */
class ConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the ?. chain yields null, and == true turns that null into false.
        @Suppress("DEPRECATION")
        val connected = cm.activeNetworkInfo?.isConnected == true
        EventBus.getDefault().post(NetworkStateChanged(connected))
    }
}
