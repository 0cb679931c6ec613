/*
 * Compares price_2 in ascending order, with any null price taken as 0.0 first.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy8<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int =
        compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)
}
