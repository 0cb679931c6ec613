/*
 * Returns the activity's ViewModelStore, so ViewModels kept there are scoped to that activity.
 */
package com.syribex.flyakeed.ui.booking_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFromActivity(
  private val activity: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
