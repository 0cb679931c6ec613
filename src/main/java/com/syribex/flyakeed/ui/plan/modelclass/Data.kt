/*
 * Gson maps fareCombo into a list and fareFamily into string-keyed FareClass entries.
 */
package com.syribex.flyakeed.ui.plan.modelclass

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("fareCombo")
    val fareCombo: List<FareComboItem>,
    @SerializedName("fareFamily")
    val fareFamily: Map<String, FareClass>
)
