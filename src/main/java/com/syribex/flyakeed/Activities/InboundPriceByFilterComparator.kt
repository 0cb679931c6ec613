/*
 * Orders inbound flights by ascending computedPrice; compareValues puts a null before any value.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ApiModels.InBound

class InboundPriceByFilterComparator: Comparator<InBound> {
    override fun compare(o: InBound, o1: InBound)
        = compareValues(o.computedPrice, o1.computedPrice)
}
