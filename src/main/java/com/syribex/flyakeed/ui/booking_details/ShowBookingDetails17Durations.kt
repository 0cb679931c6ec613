/*
 * Function object that passes an API duration, possibly null, to SystemLib.getDurations.
 */
package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib

internal object ShowBookingDetails17Durations : (String?) -> String {
  override fun invoke(apiDuration: String?): String {
    return SystemLib.getDurations(apiDuration)
  }
}
