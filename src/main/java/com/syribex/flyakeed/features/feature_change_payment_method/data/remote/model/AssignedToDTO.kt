/*
 * Wraps one nullable category string, nested inside a business purpose type.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model

data class AssignedToDTO(
    val category: String?
)
