/*
 * Gson reads one segment's sequence number, baggage amount, unit and code, cabin, rbd and
 * farebasis by key; every value, even the sequence number, stays a String.
 */
package com.syribex.flyakeed.ui.plan.modelclass

import com.google.gson.annotations.SerializedName

data class Segment(
    @SerializedName("sequenceNumber")
    val sequenceNumber: String,
    @SerializedName("baggage")
    val baggage: String,
    @SerializedName("baggageUnit")
    val baggageUnit: String,
    @SerializedName("baggageCode")
    val baggageCode: String,
    @SerializedName("cabin")
    val cabin: String,
    @SerializedName("rbd")
    val rbd: String,
    @SerializedName("farebasis")
    val farebasis: String
)
