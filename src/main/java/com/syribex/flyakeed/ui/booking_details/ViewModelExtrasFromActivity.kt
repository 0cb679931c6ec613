/*
 * Supplies ViewModel creation extras: the producer's result when a producer is given, otherwise
 * the activity's defaultViewModelCreationExtras, read at each call.
 */
package com.syribex.flyakeed.ui.booking_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasFromActivity(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
