package com.syribex.flyakeed.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * The store is looked up on each invoke, not cached.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
