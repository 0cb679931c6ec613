/*
 * Supplies CreationExtras on demand. It uses the caller's producer result when that is non-null.
 */
package com.syribex.flyakeed.ui.country_search

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer : (() -> CreationExtras?)?, private val activity : ComponentActivity):Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // If the producer is null, or it returns null, the activity's default extras are used.
        return (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
    }
}
