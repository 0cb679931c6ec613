/*
 * Sorts by price_2 from low to high, so a null price sorts with zero.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy15<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int =
        compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)
}
