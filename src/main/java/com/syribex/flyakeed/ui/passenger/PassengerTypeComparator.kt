/*
 * Orders passengers by type string; compareValues puts a null type before any non-null type.
 */
package com.syribex.flyakeed.ui.passenger

import com.syribex.flyakeed.data.entities.Passengers

import kotlin.comparisons.compareValues

class PassengerTypeComparator : Comparator<Passengers> {
    override fun compare(a: Passengers, b: Passengers) = compareValues(a.type, b.type)
}
