/*
 * Predicate that is true for a passenger of a type the search did not request: a child when it
 * asked for no children, or an infant when it asked for no infants.
 */
package com.syribex.flyakeed.ui.passenger

import com.syribex.flyakeed.data.entities.Passengers

import java.util.Locale

internal class ChildOrInfantSelectionFilter(private val activity: PassengerSelectionActivity) : (Passengers) -> Boolean {
    override fun invoke(it: Passengers): Boolean {
        // The type is lower-cased with the English locale, so "Child" and "CHILD" both match; a
        // null type matches neither case.
        return (!activity.hasChild && it.type?.lowercase(Locale.ENGLISH) == "child")
                || (!activity.hasInfant && it.type?.lowercase(Locale.ENGLISH) == "infant")
    }
}
