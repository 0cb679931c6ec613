/*
 * Gson TypeToken subclass capturing LinkedHashMap<String, GuestsResponse.Guest>, so the generic
 * map type survives erasure.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse

import java.util.LinkedHashMap

class CreateGuestMapToken : TypeToken<LinkedHashMap<String, GuestsResponse.Guest>>()
