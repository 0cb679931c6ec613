/*
 * Orders outbound flights by departure time's natural order; a null time throws.
 */
package com.syribex.flyakeed.Comparators

import com.syribex.flyakeed.ApiModels.Outbound

class FlightDepTimeComparatorOutbound : Comparator<Outbound> {
    override fun compare(renderLeft: Outbound, renderRight: Outbound): Int {
        return (renderLeft.depTime!!).compareTo(renderRight.depTime!!)
    }
}
