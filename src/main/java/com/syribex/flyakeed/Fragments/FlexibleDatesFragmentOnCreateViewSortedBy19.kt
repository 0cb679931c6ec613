/*
 * Compares flexible-date items on price_2 from low to high, treating a null price as 0.0.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy19<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int =
        compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)
}
