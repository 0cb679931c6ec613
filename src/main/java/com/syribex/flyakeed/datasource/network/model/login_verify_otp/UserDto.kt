/*
 * Holds a user record that Gson parses from JSON. Each SerializedName annotation maps a snake_case
 * key onto a camelCase property. Every property is nullable, so a key missing from the payload
 * leaves that property null instead of failing the parse.
 */
package com.syribex.flyakeed.datasource.network.model.login_verify_otp

import com.google.gson.annotations.SerializedName

/**
 * Flags, dates and credit amounts are all typed as String, so callers must convert them.
 * syncAccounts declares no element type, so Gson fills it with its own generic maps, lists,
 * strings or numbers.
 */
data class UserDto(

    @SerializedName("userid")
    val userId: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("phone_verified")
    val phoneVerified: String?,

    @SerializedName("preferred_lang")
    val preferredLang: String?,

    @SerializedName("date_created")
    val dateCreated: String?,

    @SerializedName("date_otp_verified")
    val dateOtpVerified: String?,

    @SerializedName("sync")
    val sync: String?,

    @SerializedName("phone_country")
    val phoneCountry: String?,

    @SerializedName("phone_number")
    val phoneNumber: String?,

    @SerializedName("token")
    val token: String?,

    @SerializedName("free_credit")
    val freeCredit: String?,

    @SerializedName("account_credit")
    val accountCredit: String?,

    @SerializedName("sync_accounts")
    val syncAccounts: List<Any?>?

)
