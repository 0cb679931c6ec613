/*
 * Gson-mapped response envelope with an error flag, a code of any JSON type, message and trace
 * strings, and the Data payload.
 */
package com.syribex.flyakeed.ui.plan.modelclass

import com.google.gson.annotations.SerializedName

data class FairFamilyResponse(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("code")
    val code: Any?,
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("error_trace")
    val errorTrace: String,
    @SerializedName("data")
    val data: Data
)
