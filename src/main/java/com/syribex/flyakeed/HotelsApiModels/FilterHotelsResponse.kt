/*
 * Holds a hotel filter reply: an error flag and an optional list of Hotel items.
 */
package com.syribex.flyakeed.HotelsApiModels

class FilterHotelsResponse {
    var error: Boolean = false
    var data: List<Hotel>? = null
}
