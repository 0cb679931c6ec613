/*
 * Orders flexible-date items by ascending price_2, and a null price sorts as 0.0.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy1<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int = compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)
}
