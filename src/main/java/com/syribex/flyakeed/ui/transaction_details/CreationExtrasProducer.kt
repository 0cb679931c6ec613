/*
 * Builds ViewModel creation extras from the caller's producer when one was passed, and otherwise
 * falls back to the activity's default extras.
 */
package com.syribex.flyakeed.ui.transaction_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (()-> CreationExtras)?,private val activity: ComponentActivity):()-> CreationExtras{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras
    }
}
