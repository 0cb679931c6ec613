/*
 * Maps a nullable string to the FlightType whose value equals it, and any other string gives NONE.
 */
package com.syribex.flyakeed.utils

import com.syribex.flyakeed.utils.enums.FlightType

fun String?.getFlightTypeValue(): FlightType =
    when (this) {
        FlightType.LOCAL.value -> FlightType.LOCAL
        FlightType.INTERNATIONAL.value -> FlightType.INTERNATIONAL
        FlightType.GCC.value -> FlightType.GCC
        else -> FlightType.NONE
    }

/**
 * The JVM name keeps this static function from clashing with the extension's identical compiled
 * signature.
 */
@JvmName("getFlightTypeValueOf")
fun getFlightTypeValue(value: String?): FlightType = value.getFlightTypeValue()
