/*
 * Sorts flexible-date items by ascending price_2, and a null price ranks as zero.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy9<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int =
        compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)

}
