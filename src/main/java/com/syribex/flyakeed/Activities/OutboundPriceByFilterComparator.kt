/*
 * Orders outbound flights by ascending computedPrice; compareValues puts a null before any value.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ApiModels.Outbound

class OutboundPriceByFilterComparator: Comparator<Outbound> {
    override fun compare(o: Outbound, o1: Outbound): Int
            = compareValues(o.computedPrice, o1.computedPrice)
}
