/*
 * Holds wallet balance details; every field is nullable, and the amounts mix Double, String and
 * Int types.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model

data class UserWalletDTO(
    val all: Double?,
    val currency: String?,
    val free: String?,
    val international: Int?,
    val is_topup: Int?,
    val local: Int?,
    val paid: String?,
    val total: Double?
)
