/*
 * Returns the activity's default view model factory, read on each invoke rather than captured at
 * construction.
 */
package com.syribex.flyakeed.ui.outbound_flights

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
