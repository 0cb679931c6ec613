/*
 * Orders outbound flights by ascending duration, using compareValues.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ApiModels.Outbound

class OutboundDurationComparator: Comparator<Outbound> {
    override fun compare(o: Outbound, o1: Outbound): Int = compareValues(o.duration, o1.duration)
}
