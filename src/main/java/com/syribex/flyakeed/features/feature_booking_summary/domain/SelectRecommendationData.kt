/*
 * Bundles a recommendation response with a not-operational flag, UI text for an error and a button
 * title, and an action value; every field defaults to false or null.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain

import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ActionToPerform

data class SelectRecommendationData(
    val isNotOperational: Boolean = false,
    val response: RecommendationResponse? = null,
    val errorMessage: UiText? = null,
    val buttonTitle: UiText? = null,
    val actionToPerform: ActionToPerform? = null
)
