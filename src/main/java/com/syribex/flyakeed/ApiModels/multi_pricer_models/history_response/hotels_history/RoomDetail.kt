/*
 * One booked room, nesting its Pax guest counts; offers and supplements are untyped lists whose
 * elements may be null.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class RoomDetail(
	val meal_type: String?,
	val offers: List<Any?>?,
	val pax: Pax?,
	val room_category: String?,
	val room_description: String?,
	val room_no: Int?,
	val subhotel_code: String?,
	val supplements: List<Any?>?,
	val tariff_notes: String?
)
