/*
 * Function object that passes a time string, possibly null, to SystemLib.timeConverter.
 */
package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib

internal object ShowBookingDetails18TimeConverter : (String?) -> String {
  override fun invoke(time: String?): String {
    return SystemLib.timeConverter(time)
  }
}
