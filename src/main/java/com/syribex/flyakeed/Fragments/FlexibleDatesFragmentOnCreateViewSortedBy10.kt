package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy10<T> : Comparator<FlexibleDateItem> {
    /**
     * Ascending by price_2; items without a price equal a 0.0 price.
     */
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int =
        compareValues(a.getPrice_2() ?:0.0, b.getPrice_2() ?:0.0)
}
