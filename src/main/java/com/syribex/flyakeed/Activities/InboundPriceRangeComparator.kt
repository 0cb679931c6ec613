/*
 * Orders inbound flights by ascending computedPrice, the same as InboundPriceByFilterComparator.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ApiModels.InBound

class InboundPriceRangeComparator: Comparator<InBound> {
    override fun compare(o: InBound, o1: InBound) = compareValues(o.computedPrice, o1.computedPrice)
}
