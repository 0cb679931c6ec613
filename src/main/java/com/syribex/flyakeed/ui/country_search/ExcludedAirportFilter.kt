/*
 * A predicate that is true when an airport's code appears in the excluded code list taken from
 * LoadRoutesUtil.
 */
package com.syribex.flyakeed.ui.country_search

import com.syribex.flyakeed.ApiModels.NearestAirportsResponse
import com.syribex.flyakeed.utils.LoadRoutesUtil
import java.util.Locale

class ExcludedAirportFilter(private val activity: CountrySearchActivity): Function1<NearestAirportsResponse.Datum,Boolean> {
    override fun invoke(ap: NearestAirportsResponse.Datum): Boolean {
        val excludedAirportIATACodeList =
            LoadRoutesUtil.getInstance(activity).excludedAirportCodeList
        // Locale.ENGLISH keeps upper-casing independent of the device locale. contains matches
        // only list entries stored in upper case, and getInstance is called on every invocation.
        return excludedAirportIATACodeList.contains(ap.code.uppercase(Locale.ENGLISH))
    }
}
