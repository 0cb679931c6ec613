/*
 * Ascending price_2 comparison, where null becomes 0.0, so null versus 3.0 returns negative.
 */
package com.syribex.flyakeed.Fragments

import com.syribex.flyakeed.ApiModels.FlexibleDateItem

class FlexibleDatesFragmentOnCreateViewSortedBy6<T> : Comparator<FlexibleDateItem> {
    override fun compare(a: FlexibleDateItem, b: FlexibleDateItem): Int = compareValues(a.price_2 ?:0.0, b.price_2 ?:0.0)
}
