/*
 * Returns the activity's ViewModelStore each time it is invoked, for view model lookups.
 */
package com.syribex.flyakeed.ui.outbound_flights

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
