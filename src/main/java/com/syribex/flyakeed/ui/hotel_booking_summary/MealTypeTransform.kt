/*
 * Maps a room to its meal_type text, using an empty string when meal_type is null.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import com.syribex.flyakeed.HotelsApiModels.HotelInformation

internal object MealTypeTransform : (HotelInformation.Room) -> CharSequence {
    override fun invoke(room: HotelInformation.Room): CharSequence = room.meal_type ?: ""
}
