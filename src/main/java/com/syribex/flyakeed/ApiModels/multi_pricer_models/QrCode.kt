/*
 * Carries a nullable data string and message; either may be absent.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models

data class QrCode(
    val data: String?,
    val msg: String?
)
