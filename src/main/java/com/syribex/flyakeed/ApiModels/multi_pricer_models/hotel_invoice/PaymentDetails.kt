/*
 * Holds invoice payment figures: subTotal, vatAmount and total are strings, while discount is a
 * nullable Double.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.hotel_invoice

data class PaymentDetails(
    val subTotal: String?,
    val vatAmount: String?,
    val discount: Double?,
    val total: String?,
    val currency: String?,
    val paymentGateway: String?
)
