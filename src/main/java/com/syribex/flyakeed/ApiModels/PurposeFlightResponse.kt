/*
 * Holds a flight policy check for a company session. Data lists per-flight outbound and inbound
 * results, each recording whether the flight passed, needs approval and by which approver. Each
 * result also carries the reasons and policy results, reusing FlightList2 types, plus untyped
 * lists of unavailable flights.
 */
package com.syribex.flyakeed.ApiModels

import androidx.annotation.Keep

class PurposeFlightResponse {

    var error = false
    var data: Data? = null

    @Keep
    inner class Data {
        var companyId = ""
        var companyName = ""
        var sessionId = ""
        var outbound = arrayListOf<Outbound>()
        var inbound = arrayListOf<Inbound>()
        var unavailableOutbound = arrayListOf<Any>()
        var unavailableInbound = arrayListOf<Any>()
    }

    @Keep
    inner class Outbound {
        var forApproval = false
        var passed = true
        var reason = arrayListOf<FlightList2.Reason>()
        var policiesResult = arrayListOf<FlightList2.PoliciesResult>()
        var approver = ""
        var flightId = ""
    }

    @Keep
    inner class Inbound {
        var forApproval = false
        var passed = true
        var reason = arrayListOf<FlightList2.Reason>()
        var policiesResult = arrayListOf<FlightList2.PoliciesResult>()
        var approver = ""
        var flightId = ""
    }
}
