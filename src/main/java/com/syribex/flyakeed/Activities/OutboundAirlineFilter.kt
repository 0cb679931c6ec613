/*
 * Predicate that keeps outbound flights whose marketCode matches the given flight's, ignoring
 * case.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ApiModels.Outbound

class OutboundAirlineFilter(
        private val outboundPerAirline: Outbound
): (Outbound) -> Boolean  {
    override fun invoke(it: Outbound) = it.marketCode.equals(outboundPerAirline.marketCode, true)
}
