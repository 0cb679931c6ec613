/*
 * Orders Outbound items by depTime through compareValues, which ranks null values first.
 */
package com.syribex.flyakeed.ui.outbound_flights

import com.syribex.flyakeed.ApiModels.Outbound

class DepTimeComparator<T> : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as Outbound).depTime, (o2 as Outbound).depTime)
    }
}
