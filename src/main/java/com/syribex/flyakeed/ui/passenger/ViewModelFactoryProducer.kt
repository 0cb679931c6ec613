/*
 * Returns the activity's default ViewModelProvider.Factory, read again on each invocation.
 */
package com.syribex.flyakeed.ui.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
