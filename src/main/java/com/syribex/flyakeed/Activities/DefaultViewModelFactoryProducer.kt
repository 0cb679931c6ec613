package com.syribex.flyakeed.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Each invoke returns the activity's defaultViewModelProviderFactory, so it can serve as a
 * factory-producer lambda.
 */
class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
