/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function; the
 * factory is fetched on every invoke, not stored.
 */
package com.syribex.flyakeed.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
