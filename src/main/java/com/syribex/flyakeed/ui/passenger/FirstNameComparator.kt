/*
 * Orders passengers by first name; compareValues puts a null name before any non-null name.
 */
package com.syribex.flyakeed.ui.passenger

import com.syribex.flyakeed.data.entities.Passengers

import kotlin.comparisons.compareValues

class FirstNameComparator : Comparator<Passengers> {
    override fun compare(a: Passengers, b: Passengers) = compareValues(a.first_name, b.first_name)
}
