/*
 * Exposes the activity's ViewModelStore as a no-argument function. The store is looked up on each
 * call, not at construction.
 */
package com.syribex.flyakeed.ui.booking_summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
