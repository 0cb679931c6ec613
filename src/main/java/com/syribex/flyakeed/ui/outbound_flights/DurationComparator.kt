/*
 * Sorts Outbound items by duration using compareValues; an argument that is not an Outbound throws
 * ClassCastException.
 */
package com.syribex.flyakeed.ui.outbound_flights

import com.syribex.flyakeed.ApiModels.Outbound

class DurationComparator<T> : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as Outbound).duration, (o2 as Outbound).duration)
    }
}
