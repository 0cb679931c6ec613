/*
 * Gson maps a JSON object whose keys are "1" and "2".
 */
package com.syribex.flyakeed.ui.plan.modelclass

import com.google.gson.annotations.SerializedName

data class FareComboItem(
    @SerializedName("1")
    val field1: String,
    @SerializedName("2")
    val field2: String
)
