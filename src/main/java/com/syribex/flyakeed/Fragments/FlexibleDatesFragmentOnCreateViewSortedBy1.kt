package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy1<T> : Comparator<FlexibleDateItem> {
    /**
     * Ascending by price_2; a null price counts as 0.0, before positive prices.
     */
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int = compareValues(a.getPrice_2() ?:0.0, b.getPrice_2() ?:0.0)
}
