/*
 * Supplies the pages of a ViewPager. Each page is a FlexibleDatesFragment built from the selected
 * date, the outbound and inbound date lists, the direction flag and the cheapest inbound price,
 * using their values when the page is created. Call the setters and then notifyDataSetChanged on
 * the pager so that existing pages pick up the new values.
 */
package com.syribex.flyakeed.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment

class FlexibleDatePagerAdapter (fm: FragmentManager?, private val selectedDate: String, private var isInbound: Boolean
): FragmentStatePagerAdapter(fm!!)  {

    private var numOfPages = 1

    private var flexibleDateItemArrayListOutbound: ArrayList<FlexibleDateItem>? = null

    private var flexibleDateItemArrayListInbound: ArrayList<FlexibleDateItem>? = null
    var cheapestInboundPrice: Double = 0.0

    fun setNumOfPages(numOfPages : Int){
        this.numOfPages = numOfPages
    }

    fun setFlexibleDateListOutbound(flexibleDateItems : ArrayList<FlexibleDateItem>?){
        this.flexibleDateItemArrayListOutbound = flexibleDateItems
    }

    fun setFlexibleDateListInbound(flexibleDateItems : ArrayList<FlexibleDateItem>?){
        this.flexibleDateItemArrayListInbound = flexibleDateItems
    }

    public override fun getItem(position: Int): Fragment {
        // A list that was never set is passed as an empty list, so the fragment never receives
        // null.
        var flxList = flexibleDateItemArrayListOutbound ?: arrayListOf()
        var flxListInbound = flexibleDateItemArrayListInbound ?: arrayListOf()
        return FlexibleDatesFragment.newInstance(selectedDate , flxList, flxListInbound, isInbound, cheapestInboundPrice)
    }

    override fun getCount(): Int {
        return numOfPages
    }

    override fun getItemPosition(obj: Any): Int {
        // Returning POSITION_NONE for every page makes each notifyDataSetChanged destroy and
        // rebuild all pages, which is how new lists reach pages that already exist.
        return PagerAdapter.POSITION_NONE // allow live update
    }

}
