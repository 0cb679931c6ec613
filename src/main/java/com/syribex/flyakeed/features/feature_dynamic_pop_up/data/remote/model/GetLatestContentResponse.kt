/*
 * Response body that carries the banner pop-up in its banner_popup field.
 */
package com.syribex.flyakeed.features.feature_dynamic_pop_up.data.remote.model

data class GetLatestContentResponse(
    val banner_popup: BannerDto
)
