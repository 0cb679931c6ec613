package com.syribex.flyakeed.ApiModels

/**
 * Mutable holder of nullable strings, a string list defaulting to empty, and three integers
 * defaulting to zero.
 */
class HotelCityResponse {
    var t: String? = null
    var cc:String? = null
    var n:String? = null
    var tn:String? = null
    var k:String? = null
    var p:List<String> = ArrayList()
    var h:String? = null
    var hc:String? = null
    var s:Int = 0
    var si:Int = 0
    var ri:Int = 0
}
