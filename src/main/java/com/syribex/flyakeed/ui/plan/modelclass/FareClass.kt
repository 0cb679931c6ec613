/*
 * Gson maps one fare family: Ptc entries, route codes, carrier, fare and fee detail objects, and
 * lists of text lines and warnings.
 */
package com.syribex.flyakeed.ui.plan.modelclass

import com.google.gson.annotations.SerializedName

data class FareClass(
    @SerializedName("PTC")
    val ptcList: List<Ptc>,
    @SerializedName("route")
    val route: List<String>,
    @SerializedName("carrier")
    val carrier: String,
    @SerializedName("fareDetails")
    val fareDetails: FareDetails,
    @SerializedName("fareTextDetails")
    val fareTextDetails: List<String>,
    @SerializedName("fareObFeesDetails")
    val fareObFeesDetails: FareObFeesDetails,
    @SerializedName("fareTextWarning")
    val fareTextWarning: List<String>
)
