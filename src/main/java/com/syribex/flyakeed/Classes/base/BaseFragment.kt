/*
 * Base for view-binding fragments: the layout id goes to the Fragment constructor, subclasses turn
 * the created view into their binding type and fill the three init hooks, and onDestroyView clears
 * _binding.
 */
package com.syribex.flyakeed.Classes.base

import android.view.View
import androidx.annotation.CheckResult
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<B : ViewBinding>(@LayoutRes resId: Int) : Fragment(resId) {
    lateinit var binding: B
    var _binding : ViewBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @CheckResult
    abstract fun getViewBinding(view: View): B
    abstract fun initViews()
    abstract fun initObservers()
    abstract fun initData()
}
