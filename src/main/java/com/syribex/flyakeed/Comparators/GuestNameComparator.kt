/*
 * Sorts guests by first name case-insensitively, uppercasing with the English locale so device
 * locale doesn't change order; a null guest or name throws.
 */
package com.syribex.flyakeed.Comparators

import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import java.util.Locale

class GuestNameComparator : Comparator<GuestsResponse.Guest?> {
    override fun compare(
        left: GuestsResponse.Guest?,
        right: GuestsResponse.Guest?
    ): Int {
        return (left?.firstname!!.uppercase(Locale.ENGLISH))
            .compareTo(right?.firstname!!.uppercase(Locale.ENGLISH))
    }


}
