/*
 * Supplies CreationExtras for view-model creation: the optional producer's extras when a producer
 * exists and returns non-null, otherwise the activity's default extras.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if(extras == null) {
            return activity.defaultViewModelCreationExtras
        } else {
            return extras
        }
    }
}
