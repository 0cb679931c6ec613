/*
 * Returns the activity's ViewModelStore on each invocation, so search-screen ViewModels are kept
 * in that store.
 */
package com.syribex.flyakeed.ui.search_flight

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SearchFlightStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
