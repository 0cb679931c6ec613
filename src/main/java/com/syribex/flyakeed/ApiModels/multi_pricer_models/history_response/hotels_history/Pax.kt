/*
 * Guest counts and child ages for one room; every field may be null.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class Pax(
	val adult: String?,
	val adult_num: String?,
	val child: Int?,
	val child_age: List<Any?>?,
	val child_num: Int?
)
