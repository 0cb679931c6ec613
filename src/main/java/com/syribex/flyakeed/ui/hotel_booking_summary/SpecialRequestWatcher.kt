/*
 * Copies edited text into the room's specialRequest after every change; the other two callbacks do
 * nothing.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.syribex.flyakeed.HotelsApiModels.HotelInformation

class SpecialRequestWatcher(private val room: HotelInformation.Room): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val specialRequest = s?.toString()

        // isEmpty is true for null or zero-length text, so both store an empty string and the !!
        // never sees null.
        if(!TextUtils.isEmpty(specialRequest)) {
            room.specialRequest = specialRequest!!
        } else {
            room.specialRequest = ""
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not needed
    }
}
