/*
 * Holds one company record; only passenger_id and is_unlink can change after construction.
 */
package com.syribex.flyakeed.data.entities

data class Company (
    val _id: Long,
    val merchant_id: String,
    var passenger_id: String?,
    val commercial_name: String?,
    val employee_beneficiary_id: String?,
    var is_unlink: String?,
    val logo: String?,
    val email: String?
)
