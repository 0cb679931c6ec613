/*
 * Returns the activity's ViewModelStore, read again on each invocation.
 */
package com.syribex.flyakeed.ui.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
