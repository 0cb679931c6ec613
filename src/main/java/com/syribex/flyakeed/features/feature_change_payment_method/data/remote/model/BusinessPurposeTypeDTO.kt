/*
 * Describes one business purpose entry, with its category held in a nested AssignedToDTO.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model

data class BusinessPurposeTypeDTO(
    val _id: String?,
    val dto: AssignedToDTO?,
    val name: String?,
    val purposeType: String?
)
