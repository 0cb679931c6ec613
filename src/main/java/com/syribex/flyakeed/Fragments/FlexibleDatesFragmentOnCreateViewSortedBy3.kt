/*
 * Ascending sort on price_2, so a null price compares equal to an explicit 0.0.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy3<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int = compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)
}
