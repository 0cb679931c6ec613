/*
 * Gson fills these fee and fare-condition details by the annotated keys; every field is nullable,
 * so an absent key leaves it null.
 */
package com.syribex.flyakeed.ui.plan.modelclass

import com.google.gson.annotations.SerializedName

/**
 * unknownTags holds a string-to-string map, while every other field is a list of strings.
 */
data class FareObFeesDetails(
    @SerializedName("carryOnBaggage")
    val carryOnBaggage: List<String>?,
    @SerializedName("seatType")
    val seatType: List<String>?,
    @SerializedName("checkedInLuggage")
    val checkedInLuggage: List<String>?,
    @SerializedName("milesEarned")
    val milesEarned: List<String>?,
    @SerializedName("unknownTags")
    val unknownTags: Map<String, String>?,
    @SerializedName("changeableStatus")
    val changeableStatus: List<String>?,
    @SerializedName("refundableStatus")
    val refundableStatus: List<String>?
)
