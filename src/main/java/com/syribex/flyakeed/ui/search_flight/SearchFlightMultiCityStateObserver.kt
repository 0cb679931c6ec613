/*
 * Handles each flight-search state for the multi-city activity. It acts only when the state marks
 * the search as clicked. It then sets the flight type, rebuilds the activity's origin, destination
 * and departure lists from the view model's legs in leg order, copies the traveller, cabin and
 * corporate choices, and starts the search. The three lists are built from the same leg list, so
 * index i in each refers to leg i.
 */
package com.syribex.flyakeed.ui.search_flight

import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.FlightSearchState
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil

import java.util.Calendar
import java.util.Date

class SearchFlightMultiCityStateObserver(private val multiCityActivity: SearchFlightMultiCityActivity) :
    (FlightSearchState) -> Unit {
    override fun invoke(state: FlightSearchState) {
        // Any state without a click is ignored, and the activity stays unchanged.
        if (state.isSearchClicked) {
            multiCityActivity.flightType = Enums.FLIGHT_TYPE.MULTI_CITY
            PreferencesUtil.getInstance(multiCityActivity).setFlightTicketType(
                Enums.FLIGHT_TYPE.MULTI_CITY)
            // The list is cleared before it is refilled, so no entries from an earlier search
            // remain. An empty leg list leaves it empty.
            multiCityActivity.countryFrom.clear()
            multiCityActivity.countryFrom.addAll(
                multiCityActivity.multiCityViewModel.flightLegList.map { leg ->
                    if (leg.countryFrom.isNotEmpty()) {
                        multiCityActivity.gson.fromJson(
                            leg.countryFrom,
                            CountryRoute::class.java,
                        )
                    } else {
                        null
                    }
                },
            )
            Logging.d(
                multiCityActivity.TAG,
                "Country From: ${multiCityActivity.countryFrom.map { it?.code }}",
            )
            multiCityActivity.countryTo.clear()
            multiCityActivity.countryTo.addAll(
                multiCityActivity.multiCityViewModel.flightLegList.map {
                    // Destinations follow the same rule as origins: an empty string gives a null
                    // entry, so the positions still match the legs.
                    if (it.countryTo.isNotEmpty()) {
                        multiCityActivity.gson.fromJson(
                            it.countryTo,
                            CountryRoute::class.java,
                        )
                    } else {
                        null
                    }
                },
            )
            Logging.d(
                multiCityActivity.TAG,
                "Country To: ${multiCityActivity.countryTo.map { it?.code }}",
            )
            multiCityActivity.departureCalendar.clear()
            multiCityActivity.departureCalendar.addAll(
                multiCityActivity.multiCityViewModel.flightLegList.map {
                    // Each leg gets its own Calendar instance set to that leg's flight date, so
                    // changing one entry never changes another.
                    Calendar.getInstance().apply { time = Date(it.flightDate) }
                },
            )
            multiCityActivity.adultSelected = multiCityActivity.multiCityViewModel.adultSelected
            multiCityActivity.childSelected = multiCityActivity.multiCityViewModel.childSelected
            multiCityActivity.infantSelected = multiCityActivity.multiCityViewModel.infantSelected
            multiCityActivity.cabinSelected = multiCityActivity.multiCityViewModel.cabinSelected
            multiCityActivity.corpSelected = multiCityActivity.multiCityViewModel.corpSelected
            multiCityActivity.purposeSelected = multiCityActivity.multiCityViewModel.purposeSelected
            multiCityActivity.tagSelected = multiCityActivity.multiCityViewModel.tagSelected
            // Corporate travel is read through a view model method rather than copied from a
            // stored field like the values above.
            multiCityActivity.isCorporateTravel =
                multiCityActivity.multiCityViewModel.isCorporateTravel()
            // revertSearch is called only after every value has been copied into the activity, so
            // the copies are taken first, and searchFlights runs last.
            multiCityActivity.multiCityViewModel.revertSearch()
            multiCityActivity.searchFlights()
        }
    }
}
