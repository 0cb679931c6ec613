/*
 * Singleton predicate, true for inbound flights flagged as duplicates, usable with filter or
 * removeAll.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.ApiModels.InBound

object DuplicateFlightPredicate: (InBound) -> Boolean  {
    override fun invoke(it: InBound): Boolean = it.isDuplicateFlight
}
