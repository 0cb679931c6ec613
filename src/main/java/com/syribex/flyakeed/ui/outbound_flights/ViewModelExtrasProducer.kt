/*
 * Supplies CreationExtras for a view model lookup: the optional producer's result when it gives
 * one, otherwise the activity's default extras. The producer runs on every invoke.
 */
package com.syribex.flyakeed.ui.outbound_flights

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            val extrasPromise = extrasProducer?.invoke()
            return if (extrasPromise == null) {
                activity.defaultViewModelCreationExtras
            } else {
                extrasPromise
            }
        }
}
