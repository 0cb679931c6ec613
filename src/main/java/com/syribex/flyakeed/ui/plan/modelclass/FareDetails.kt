/*
 * Gson fills this fare record by key; taxes parses as a number, while the base fare and sum stay
 * text.
 */
package com.syribex.flyakeed.ui.plan.modelclass

import com.google.gson.annotations.SerializedName

data class FareDetails(
    @SerializedName("baseFare")
    val baseFare: String,
    @SerializedName("taxes")
    val taxes: Double,
    @SerializedName("fareSum")
    val fareSum: String,
    @SerializedName("fareCurrency")
    val fareCurrency: String
)
