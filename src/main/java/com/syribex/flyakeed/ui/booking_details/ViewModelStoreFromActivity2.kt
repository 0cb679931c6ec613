/*
 * Hands back activity.viewModelStore on each call, tying stored ViewModels to that activity.
 */
package com.syribex.flyakeed.ui.booking_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFromActivity2(
  private val activity: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
