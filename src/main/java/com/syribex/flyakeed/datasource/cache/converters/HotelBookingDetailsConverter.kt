/*
 * Turns hotel booking Information and CancellationPolicy values into JSON strings so Room can keep
 * each one in a single column, and parses them back when rows are read. Each method builds a Gson
 * TypeToken for its class and passes it to the injected JsonParser.
 */
package com.syribex.flyakeed.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.core.parser.JsonParser
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.CancellationPolicy
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Information
import java.lang.reflect.Type

/**
 * Room does not create this class itself; it uses the instance registered through addTypeConverter
 * in AkeedDatabase.createDatabase.
 */
@ProvidedTypeConverter
class HotelBookingDetailsConverter(private val jsonParser : JsonParser) {

    @TypeConverter
    fun fromInformation(json: String?): Information? {
        // A null column returns null without calling the parser.
        json ?: return null
        val type: Type = object : TypeToken<Information>() {}.type
        return jsonParser.fromJson<Information>(json, type)
    }

    @TypeConverter
    fun toInformation(information: Information?): String? {
        // A null value is stored as SQL NULL, not as JSON text.
        information ?: return null
        val type: Type = object : TypeToken<Information>() {}.type
        return jsonParser.toJson<Information>(information, type)
    }

    @TypeConverter
    fun fromCancellationPolicy(json: String?): CancellationPolicy? {
        json ?: return null
        val type: Type = object : TypeToken<CancellationPolicy>() {}.type
        return jsonParser.fromJson<CancellationPolicy>(json, type)
    }

    @TypeConverter
    fun toCancellationPolicy(cancellationPolicy: CancellationPolicy?): String? {
        cancellationPolicy ?: return null
        val type: Type = object : TypeToken<CancellationPolicy>() {}.type
        return jsonParser.toJson<CancellationPolicy>(cancellationPolicy, type)
    }

}
