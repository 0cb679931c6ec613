/*
 * Predicate that is true for a passenger whose type is null or an empty string.
 */
package com.syribex.flyakeed.ui.passenger

import com.syribex.flyakeed.data.entities.Passengers

internal object EmptyPassengerTypeFilter : (Passengers) -> Boolean {
    override fun invoke(it: Passengers) = it.type.isNullOrEmpty()
}
