/*
 * Function object that returns the activity's default ViewModelProvider factory, read at each call
 * rather than at construction.
 */
package com.syribex.flyakeed.ui.transaction_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity):()-> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
