/*
 * Holds one passenger's frequent-flyer membership record. Only _id and ffp_id are non-null, and
 * most fields can be reassigned.
 */
package com.syribex.flyakeed.data.entities

data class PassengerMembership(
    val _id: Long,
    var ffp_id: String,
    var passengerid: String?,
    val passenger_ffpid:String?,
    var name: String?,
    var id: String?,
    var status: String?,
    var date_created: String?,
    val airline: String?,
    val description: String?,
)
