/*
 * Returns the hosting activity's ViewModelStore, so ViewModels kept there outlive the fragment and
 * are shared with the activity.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.round_trip

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
