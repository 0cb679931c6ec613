/*
 * Models only the optional error flag, so any other response fields are ignored.
 */
package com.syribex.flyakeed.network.responses

class RawResponse {
    val error: Boolean? = false
}
