/*
 * Function object that formats a date through SystemLib.dateFormatter2Ar, which alone decides the
 * output.
 */
package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib
import java.util.Date

internal object DepartureDateMonthDayOnly : (Date) -> String {
  override fun invoke(dateToFormat: Date): String {
    return SystemLib.dateFormatter2Ar(dateToFormat)
  }
}
