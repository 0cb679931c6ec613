/*
 * Orders outbound flights by ascending computedPrice, the same ordering as
 * OutboundPriceByFilterComparator.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ApiModels.Outbound

class OutboundPriceRangeComparator: Comparator<Outbound> {
    override fun compare(o: Outbound, o1: Outbound)
        = compareValues(o.computedPrice, o1.computedPrice)
}
