/*
 * Function object returning the activity's ViewModelStore each time it is called.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
