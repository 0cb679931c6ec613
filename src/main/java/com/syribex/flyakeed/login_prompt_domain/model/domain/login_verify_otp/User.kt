/*
 * Holds nullable user fields, all Strings except syncAccounts, an untyped list of nullable items.
 */
package com.syribex.flyakeed.login_prompt_domain.model.domain.login_verify_otp

/**
 * Fields such as freeCredit and accountCredit are Strings here, so any arithmetic needs parsing
 * first.
 */
data class User(
    val userId: String?,
    val email: String?,
    val phoneVerified: String?,
    val preferredLang: String?,
    val dateCreated: String?,
    val dateOtpVerified: String?,
    val sync: String?,
    val phoneCountry: String?,
    val phoneNumber: String?,
    val token: String?,
    val freeCredit: String?,
    val accountCredit: String?,
    val syncAccounts: List<Any?>?
)
