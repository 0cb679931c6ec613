/*
 * Pairs origin and destination countries for a search; id defaults to 1.
 */
package com.syribex.flyakeed.data.entities

data class CountrySearchData(
    val id : Int = 1,
    val countryFrom : String,
    val countryTo : String
)
