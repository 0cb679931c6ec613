/*
 * Immutable snapshot of the flight search screen: loading flag, fetched profile, error text.
 */
package com.syribex.flyakeed.ui.search_flight

import com.syribex.flyakeed.ApiModels.UserProfile

data class SearchFlightState(
    val isLoading: Boolean = false,
    val userProfile: UserProfile? = null,
    val error: String = ""
)
