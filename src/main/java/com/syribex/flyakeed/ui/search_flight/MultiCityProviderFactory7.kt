/*
 * Returns the activity's default ViewModel provider factory, reading it anew on every invocation
 * rather than caching it.
 */
package com.syribex.flyakeed.ui.search_flight

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MultiCityProviderFactory7(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
