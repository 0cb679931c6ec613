/*
 * Function object that, on each call, returns the activity's default ViewModelProvider.Factory,
 * read at call time rather than at construction.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
