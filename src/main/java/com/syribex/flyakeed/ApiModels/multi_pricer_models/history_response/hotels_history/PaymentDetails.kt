/*
 * One payment record; every field, amount included, is a nullable String, so arithmetic needs
 * parsing.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class PaymentDetails(
	val amount: String?,
	val currency: String?,
	val date_created: String?,
	val gateway: String?,
	val status: String?,
	val type: String?,
	val userid: String?
)
