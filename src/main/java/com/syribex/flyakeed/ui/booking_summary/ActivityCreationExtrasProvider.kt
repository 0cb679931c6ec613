/*
 * Supplies ViewModel creation extras as a no-argument function. A non-null extrasProducer always
 * wins; otherwise the activity's defaultViewModelCreationExtras is used.
 */
package com.syribex.flyakeed.ui.booking_summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                     private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
