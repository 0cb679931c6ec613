/*
 * A function object that returns the activity's default ViewModelProvider.Factory, read each time
 * it is invoked.
 */
package com.syribex.flyakeed.ui.country_search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProducer(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
