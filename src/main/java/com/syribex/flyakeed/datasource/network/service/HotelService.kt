/*
 * Declares a single form-encoded POST that fetches hotel booking details by id, and a factory that
 * lazily builds one shared Retrofit implementation. The booking id goes in the request body as the
 * field bookingid, not in the URL. Gson decodes the reply into HotelBookingDetailsDto.
 */
package com.syribex.flyakeed.datasource.network.service

import com.google.gson.Gson
import com.syribex.flyakeed.datasource.network.model.hotel_booking_details.HotelBookingDetailsDto
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HotelService{

    @FormUrlEncoded
    @POST("get/booking/details")
    suspend fun getBookingDetails(
        @Field("bookingid") bookingid: String
    ): HotelBookingDetailsDto

    companion object Factory
    {
        @Volatile
        private var INSTANCE: HotelService? = null

        // Returns the instance from the first successful call whatever arguments come later. The
        // locked second null check keeps concurrent first calls from creating two.
        fun build(baseUrl: String, okHttpClient: OkHttpClient): HotelService {
            if (INSTANCE == null)
                synchronized(HotelService::class) {
                    if (INSTANCE == null)
                        INSTANCE = createService(baseUrl, okHttpClient)
                }
            return INSTANCE!!
        }

        private fun createService(baseUrl: String, okHttpClient: OkHttpClient): HotelService {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(HotelService::class.java)
        }

    }
}
