/*
 * Supplies ViewModel creation extras, using the given producer's result when it yields non-null
 * and otherwise the hosting activity's default extras.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.one_way

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
