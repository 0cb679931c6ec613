/*
 * Predicate that is true for any passenger whose passengerid equals the given passenger's,
 * including when both ids are null.
 */
package com.syribex.flyakeed.ui.passenger

import com.syribex.flyakeed.data.entities.Passengers

internal class SamePassengerFilter(private val passenger: Passengers) : (Passengers) -> Boolean {
    override fun invoke(it: Passengers) = passenger.passengerid == it.passengerid
}
