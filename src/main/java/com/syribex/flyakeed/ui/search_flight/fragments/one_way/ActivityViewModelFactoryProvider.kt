/*
 * Returns the hosting activity's default ViewModel factory; requireActivity means calling it
 * before the fragment is attached throws.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.one_way

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
