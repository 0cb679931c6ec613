/*
 * Returns the given route's isCurrentLocationButton flag as a CountryRoute predicate.
 */
package com.syribex.flyakeed.ui.country_search

import com.syribex.flyakeed.RealmModels.CountryRoute

object RoutesClickFilterTwo : Function1<CountryRoute, Boolean> {
    override fun invoke(it: CountryRoute): Boolean {
        return it.isCurrentLocationButton
    }
}
