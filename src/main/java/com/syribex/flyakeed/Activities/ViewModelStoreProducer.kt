/*
 * Returns the activity's ViewModelStore, reading it only when invoked rather than at construction.
 */
package com.syribex.flyakeed.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
