/*
 * Wraps an activity as a zero-argument function that returns its default view-model factory, for
 * use where a factory producer is expected.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
