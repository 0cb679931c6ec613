/*
 * Serves a ViewPager2 from a list of prebuilt fragments kept index-aligned with a list of titles.
 * Callers add, remove and look up pages by title; the pager reads fragments and ids by position.
 */
package com.syribex.flyakeed.Classes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class FragmentStateAdapter(private val fragmentManager: FragmentManager, private val lifecycle: Lifecycle) : androidx.viewpager2.adapter.FragmentStateAdapter(fragmentManager,lifecycle) {
    private val fragTitles: MutableList<String> = ArrayList()
    private val mFragments: MutableList<Fragment> = ArrayList()

    fun getItems(): List<Fragment>{
        return mFragments
    }
    fun getItem(position: Int): Fragment? {
        return mFragments[position]
    }

    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getItemCount(): Int {
        return mFragments.size
    }

    /**
     * Ids are fragment hash codes; containsItem tests the same value, so the pager can match
     * stored pages after a change.
     */
    override fun getItemId(position: Int): Long {
        return mFragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mFragments.any { it.hashCode().toLong() == itemId }
    }
    fun setItems(fragments: List<Pair<Fragment, String>>) {
        for (fragment in fragments) {
            add(fragment.first, fragment.second)
        }
    }

    /**
     * A null index appends, otherwise both lists insert there; refresh set to false skips the full
     * redraw so several pages can be added first.
     */
    fun add(fragment: Fragment, title: String, index: Int? = null, refresh: Boolean = true) {
            if (index==null){
                fragTitles.add(title)
                mFragments.add(fragment)
            }else{
                fragTitles.add(index, title)
                mFragments.add(index, fragment)
            }
            if(refresh)
                notifyDataSetChanged()
    }

    /**
     * An unknown title is ignored; otherwise both lists drop that index and only that position is
     * redrawn.
     */
    fun remove(title: String) {
        val index = fragTitles.indexOf(title)
        if(index==-1)return
        fragTitles.removeAt(index)
        val fragment = mFragments.removeAt(index)
        notifyItemRemoved(index)
    }

    fun isItemExisting(title: String): Boolean {
        return fragTitles.contains(title)
    }

    fun getItemIndex(title: String): Int {
        return fragTitles.indexOf(title)
    }
    /**
     * An out-of-range position yields an empty string instead of throwing.
     */
    fun getItemTitle(position: Int): String? {
        return try {
            fragTitles[position]
        } catch (e: Exception) {
            ""
        }
    }
    fun getItemOfTitle(title: String): Fragment? {
        val index = fragTitles.indexOf(title)
        if(index==-1) return null
        return mFragments[index]
    }
}
