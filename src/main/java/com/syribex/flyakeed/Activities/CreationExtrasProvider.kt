package com.syribex.flyakeed.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producer is optional; with none, the activity's default extras are used.
 */
class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity
) : Function0<CreationExtras> {
    // Falls back to the activity's default extras when there is no producer or it yields none
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
