/*
 * Function object that hands an API duration, null allowed, to SystemLib.getDurations.
 */
package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib

internal object ShowBookingDetails18DurationsAlt : (String?) -> String {
  override fun invoke(apiDuration: String?): String {
    return SystemLib.getDurations(apiDuration)
  }
}
