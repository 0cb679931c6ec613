/*
 * Gson builds this from JSON, mapping the key PTC to ptc and nesting a Segment list and a
 * FareDetails beside paxCount and reference strings.
 */
package com.syribex.flyakeed.ui.plan.modelclass

import com.google.gson.annotations.SerializedName

data class Ptc(
    @SerializedName("PTC")
    val ptc: String,
    @SerializedName("paxCount")
    val paxCount: Int,
    @SerializedName("segments")
    val segments: List<Segment>,
    @SerializedName("segmentReference")
    val segmentReference: List<String>,
    @SerializedName("fareDetails")
    val fareDetails: FareDetails
)
