/*
 * Price breakdown for a booking: base amount, service fee, VAT and total, all as nullable strings.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class PriceConfig(
	val amount: String?,
	val bookingid: String?,
	val service_fee_amount: String?,
	val service_fee_vat: String?,
	val total_amount: String?,
	val vat_amount: String?
)
