/*
 * One leg of a multi-city search, whose id defaults to the creation time in milliseconds and whose
 * flight date defaults to now.
 */
package com.syribex.flyakeed.data.entities.multi_city

import java.util.Calendar
import java.util.Locale

data class FlightLeg(
    var id: Long = System.currentTimeMillis(),
    var countryFrom: String = "",
    var countryTo: String = "",
    var flightDate: Long =  Calendar.getInstance(Locale.ENGLISH).timeInMillis,
)
