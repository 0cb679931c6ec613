/*
 * Orders items by price_2 from low to high, and a missing price counts as 0.0.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy7<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int = compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)

}
