/*
 * Wraps an activity as a zero-argument function that returns the activity's view-model store, read
 * on each call.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
