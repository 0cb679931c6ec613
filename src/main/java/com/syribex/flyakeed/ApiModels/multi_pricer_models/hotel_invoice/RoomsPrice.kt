/*
 * Holds one room's price, VAT amount and total, all as nullable strings.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.hotel_invoice

data class RoomsPrice(
    val roomNo : String?,
    val price : String?,
    val vatAmount : String?,
    val total : String?,
)
