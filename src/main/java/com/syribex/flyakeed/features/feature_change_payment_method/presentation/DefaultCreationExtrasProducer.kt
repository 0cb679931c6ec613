/*
 * Yields view-model creation extras, preferring an optional caller-supplied producer and otherwise
 * using the activity's defaults.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A missing producer or one that returns null both fall through to the default.
        extrasProducer?.invoke()?.let { return it }
        return activity.defaultViewModelCreationExtras
    }
}
