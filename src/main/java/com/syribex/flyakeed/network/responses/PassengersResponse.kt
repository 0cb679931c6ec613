/*
 * Passenger payload whose data, null when absent, splits passengers into frequently used, new and
 * full lists.
 */
package com.syribex.flyakeed.network.responses

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.data.entities.Passengers

class PassengersResponse {
    var error: Boolean = false
    var code: String? = null
    var message: String? = null
    var data: Data? = null

    class Data {
        var frequently_used: List<Passengers> = arrayListOf()
        /**
         * The JSON key "new" is mapped onto _new.
         */
        @SerializedName("new")
        var _new: List<Passengers> = arrayListOf()
        var list: List<Passengers> = arrayListOf()
    }
}
