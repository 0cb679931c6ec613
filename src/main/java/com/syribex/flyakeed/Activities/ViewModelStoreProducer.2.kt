package com.syribex.flyakeed.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's own ViewModelStore, so ViewModels created through it share the activity's
 * scope.
 */
class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
