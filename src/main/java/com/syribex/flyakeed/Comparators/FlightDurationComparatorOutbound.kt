package com.syribex.flyakeed.Comparators

import com.syribex.flyakeed.ApiModels.Outbound

class FlightDurationComparatorOutbound : Comparator<Outbound> {
    override fun compare(renderLeft: Outbound, renderRight: Outbound): Int {
        val s1 = renderLeft.duration
        val s2 = renderRight.duration
        // A null or blank duration on either side compares as an
        // empty string.
        return (if (s1.isNullOrBlank()) "" else s1!!).compareTo(if (s2.isNullOrBlank()) "" else s2!!)
    }
}
