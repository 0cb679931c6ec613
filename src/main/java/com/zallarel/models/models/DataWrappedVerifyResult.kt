/*
 * Wraps a VerifierResult under a single "data" key for kotlinx serialization.
 */
package com.zallarel.models.models

import kotlinx.serialization.Serializable

@Serializable
data class DataWrappedVerifyResult(
    val data: VerifierResult
)
