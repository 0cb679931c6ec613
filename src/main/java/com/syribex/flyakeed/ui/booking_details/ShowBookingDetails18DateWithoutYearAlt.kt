/*
 * Function object that formats a date through SystemLib.dateFormatterWithoutYearAr, which alone
 * sets the output text.
 */
package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib
import java.util.Date

internal object ShowBookingDetails18DateWithoutYearAlt : (Date) -> String {
  override fun invoke(dateToFormat: Date): String {
    return SystemLib.dateFormatterWithoutYearAr(dateToFormat)
  }
}
