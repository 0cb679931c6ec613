/*
 * Immutable state that holds an optional multi-city search entity, which is null by default.
 */
package com.syribex.flyakeed.ui.booking_summary

import com.syribex.flyakeed.data.entities.multi_city.MultiCitySearchEntity

data class BookingSummaryState(
    val multiCitySearch: MultiCitySearchEntity? = null
)
