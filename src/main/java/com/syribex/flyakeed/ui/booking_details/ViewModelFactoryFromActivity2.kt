/*
 * Returns activity.defaultViewModelProviderFactory on each call, so the factory is looked up only
 * when needed.
 */
package com.syribex.flyakeed.ui.booking_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryFromActivity2(
  private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
