/*
 * Exposes the activity's default ViewModelProvider.Factory as a no-argument function. It reads the
 * factory from the activity on every call.
 */
package com.syribex.flyakeed.ui.booking_summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
