/*
 * Returns the hosting activity's ViewModelStore, so ViewModels held there outlive this fragment
 * and are shared with the activity.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.one_way

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
