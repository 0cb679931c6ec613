/*
 * A function object that returns the activity's ViewModelStore when invoked, so ViewModels stored
 * there share the activity's scope.
 */
package com.syribex.flyakeed.ui.country_search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
