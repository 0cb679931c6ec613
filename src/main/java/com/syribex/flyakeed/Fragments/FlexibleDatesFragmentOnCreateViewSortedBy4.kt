/*
 * Compares items by price_2 ascending, and a null price is treated as zero.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy4<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int = compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)
}
