/*
 * Injected view model giving the flight-leg count of the stored multi-city search, or 0 when no
 * search or leg list exists.
 */
package com.syribex.flyakeed.ui.outbound_flights

import androidx.lifecycle.ViewModel

import com.syribex.flyakeed.data.db.AppDatabase

import javax.inject.Inject

class OutboundFlightsViewModel @Inject constructor(
    private val db: AppDatabase
): ViewModel() {
       suspend fun getFlightLegCount(): Int {
            val data = db.multiCitySearchDao.getMultiCitySearchDataNonFlow()
            return data?.flightLegList?.size ?: 0
        }
}
