/*
 * Function object that formats a date by delegating to SystemLib.dateFormatterWithoutYearAr, which
 * decides the pattern.
 */
package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib
import java.util.Date

internal object ShowBookingDetails17DateWithoutYear : (Date) -> String {
  override fun invoke(dateToFormat: Date): String {
    return SystemLib.dateFormatterWithoutYearAr(dateToFormat)
  }
}
