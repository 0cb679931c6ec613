/*
 * Supplies CreationExtras for a view model: the given producer's result when a producer is
 * supplied, otherwise the activity's default creation extras.
 */
package com.syribex.flyakeed.ui.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
