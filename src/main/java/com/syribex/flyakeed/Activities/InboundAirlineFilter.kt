/*
 * Predicate that keeps inbound flights whose marketCode matches the given flight's, ignoring case.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ApiModels.InBound

class InboundAirlineFilter(
    private val outboundPerAirline: InBound
): (InBound) -> Boolean  {
    override fun invoke(it: InBound) =
        it.marketCode.equals(
        outboundPerAirline.marketCode, true
    )
}
