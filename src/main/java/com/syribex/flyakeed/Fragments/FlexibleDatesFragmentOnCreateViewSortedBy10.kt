/*
 * Sorts flexible-date items by price_2 from lowest to highest, counting a null price as 0.0.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy10<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int =
        compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)
}
