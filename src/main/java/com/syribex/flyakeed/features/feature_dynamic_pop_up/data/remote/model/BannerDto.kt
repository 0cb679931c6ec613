/*
 * Network form of a banner, mapped to the stored Banner model.
 */
package com.syribex.flyakeed.features.feature_dynamic_pop_up.data.remote.model

import com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.model.Banner

data class BannerDto(
    val last_update: String,
    val type: String,
    val url: String
){
    /**
     * id and hasBeenShownToUser are not set here, so they take the defaults 1 and false.
     */
    fun toBanner() = Banner(
        lastUpdate = last_update,
        type = type,
        imageUrl = url
    )
}
