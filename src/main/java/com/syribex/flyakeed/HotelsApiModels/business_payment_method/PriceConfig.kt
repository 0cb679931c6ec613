/*
 * Nullable base, VAT, service fee and total amounts; nothing here derives one from another.
 */
package com.syribex.flyakeed.HotelsApiModels.business_payment_method

data class PriceConfig(
    val amount: Double?,
    val vat_amount: Double?,
    val service_fee_amount: Double?,
    val total_amount: Double?
)
