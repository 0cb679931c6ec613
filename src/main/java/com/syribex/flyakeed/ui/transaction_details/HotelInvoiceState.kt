/*
 * Immutable hotel invoice state holding a loading flag, the invoice once loaded, and error text.
 */
package com.syribex.flyakeed.ui.transaction_details

import com.syribex.flyakeed.ApiModels.multi_pricer_models.hotel_invoice.HotelInvoice

data class HotelInvoiceState(
    val isLoading: Boolean = false,
    val hotelInvoice: HotelInvoice? = null,
    val error: String = ""
)
