/*
 * Function object that maps a cabin value to display text through SystemLib.getCabinType,
 * forwarding the context in the same order.
 */
package com.syribex.flyakeed.ui.booking_details

import android.content.Context
import com.syribex.flyakeed.utils.SystemLib

internal object ShowBookingDetails18CabinType : (String, Context) -> String {
  override fun invoke(cabin: String, context: Context): String {
    return SystemLib.getCabinType(cabin, context)
  }
}
