/*
 * Pairs each stored model type with one from/to method, and every pair goes through the single
 * injected JsonParser. Reified TypeToken types carry the full generic type, so List<FlightLeg> or
 * List<MultiCityDestination> round-trip with their element type and not as raw lists. Room calls
 * the to-methods when writing a column and the from-methods when reading it. Each pair passes the
 * same type in both directions, so a value read back has the shape it was written in.
 */
package com.syribex.flyakeed.data.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.MultiCityDestination
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelInformation
import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.PaymentDetails
import com.syribex.flyakeed.core.parser.JsonParser
import com.syribex.flyakeed.data.entities.multi_city.FlightLeg

/**
 * Stores the object columns of AppDatabase as JSON text; null stays NULL. Room cannot build it
 * (it needs a JsonParser), so the database builder must be given one with addTypeConverter.
 */
@ProvidedTypeConverter
class AppDatabaseConverters(private val jsonParser: JsonParser) {

    /**
     * Because T is reified, the anonymous TypeToken subclass captures the complete generic type at
     * each call site, for example List<MultiCityDestination>. A null column skips the parser and
     * returns null.
     */
    private inline fun <reified T> fromJson(json: String?): T? =
        json?.let { jsonParser.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    /**
     * Mirror of fromJson: a null value is stored as NULL without calling the parser, and the
     * parser may itself return null, which is also stored as NULL.
     */
    private inline fun <reified T> toJson(value: T?): String? =
        value?.let { jsonParser.toJson(it, object : TypeToken<T>() {}.type) }

    @TypeConverter
    fun fromHotelInformationJson(json: String?): HotelInformation? = fromJson(json)

    @TypeConverter
    fun toHotelInformationJson(value: HotelInformation?): String? = toJson(value)

    @TypeConverter
    fun fromPaymentDetailsJson(json: String?): PaymentDetails? = fromJson(json)

    @TypeConverter
    fun toPaymentDetailsJson(value: PaymentDetails?): String? = toJson(value)

    @TypeConverter
    fun fromMultiCityDestinationJson(json: String?): List<MultiCityDestination>? = fromJson(json)

    @TypeConverter
    fun toMultiCityDestinationJson(value: List<MultiCityDestination>?): String? = toJson(value)

    @TypeConverter
    fun fromCorpAccountJson(json: String?): UserProfile.CorpAccount? = fromJson(json)

    @TypeConverter
    fun toCorpAccountJson(value: UserProfile.CorpAccount?): String? = toJson(value)

    @TypeConverter
    fun fromPurposeTypeJson(json: String?): UserProfile.PurposeType? = fromJson(json)

    @TypeConverter
    fun toPurposeTypeJson(value: UserProfile.PurposeType?): String? = toJson(value)

    @TypeConverter
    fun fromTagJson(json: String?): Tag? = fromJson(json)

    @TypeConverter
    fun toTagJson(value: Tag?): String? = toJson(value)

    @TypeConverter
    fun fromFlightLegListJson(json: String?): List<FlightLeg>? = fromJson(json)

    @TypeConverter
    fun toFlightLegListJson(value: List<FlightLeg>?): String? = toJson(value)
}
