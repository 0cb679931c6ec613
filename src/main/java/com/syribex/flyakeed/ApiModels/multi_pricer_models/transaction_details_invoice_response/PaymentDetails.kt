/*
 * Carries invoice payment amounts. Most are Strings, while total, total_tax_with_markup_vat and
 * total_amount_vat_exclusive are Doubles, and no field is nullable.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response

/**
 * The String amounts must be parsed before arithmetic; only the three Double fields can be summed
 * directly.
 */
data class PaymentDetails(
    val service_fees: String,
    val discount: String,
    val sub_total: String,
    val total: Double,
    val currency: String,
    val original_base_fare: String,
    val original_tax: String,
    val markup: String,
    val markup_vat: String,
    val service_fee: String,
    val service_fee_vat: String,
    val service_fee_vat_inclusive: String,
    val service_fee_vat_exclusive: String,
    val service_amount_type: String,
    val total_tax_with_markup_vat: Double,
    val total_amount_vat_exclusive: Double,
)
