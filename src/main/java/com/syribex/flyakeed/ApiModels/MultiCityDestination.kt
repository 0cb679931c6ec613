/*
 * Holds one multi-city search leg: its date, origin and destination.
 */
package com.syribex.flyakeed.ApiModels

data class MultiCityDestination(
    val date: String,
    val from: String,
    val to: String
)
