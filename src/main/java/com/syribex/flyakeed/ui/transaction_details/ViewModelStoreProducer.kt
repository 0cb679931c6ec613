/*
 * Function object that returns the activity's ViewModelStore, read at each call rather than when
 * the producer is built.
 */
package com.syribex.flyakeed.ui.transaction_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity): ()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
