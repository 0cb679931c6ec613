/*
 * Holds guest counts and child ages; all five fields are nullable.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.hotel_invoice

data class Pax(
    val adult: Int?,
    val adult_num: Int?,
    val child_num: Int?,
    val child: Int?,
    val child_age: List<String>?
)
