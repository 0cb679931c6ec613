/*
 * Wraps a list of Membership entries in data, empty by default.
 */
package com.syribex.flyakeed.network.responses

import com.syribex.flyakeed.ApiModels.Membership

class AirlineMembershipResponse {
    var data: ArrayList<Membership> = arrayListOf()
}
