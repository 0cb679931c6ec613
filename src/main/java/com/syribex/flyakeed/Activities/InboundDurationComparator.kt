/*
 * Orders inbound flights by ascending duration, using compareValues.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ApiModels.InBound

class InboundDurationComparator: Comparator<InBound> {
    override fun compare(o: InBound, o1: InBound): Int = compareValues(o.duration, o1.duration)
}
