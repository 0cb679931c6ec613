/*
 * Pairs a non-null HotelInvoice with a non-null error flag.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.hotel_invoice

data class HotelInvoiceResponse(
    val data: HotelInvoice,
    val error: Boolean
)
