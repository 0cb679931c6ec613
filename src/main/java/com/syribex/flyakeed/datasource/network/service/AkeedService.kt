/*
 * Declares the Retrofit endpoints for phone login by one-time code and for reading, cancelling and
 * ticketing bookings, plus a factory holding one shared implementation. Callers get the service
 * from build and then call its suspend methods from a coroutine. Retrofit turns each call into an
 * HTTP request relative to the base URL and decodes the response body with Gson into the declared
 * type. A non-2xx status makes the call throw instead of returning.
 */
package com.syribex.flyakeed.datasource.network.service

import com.google.gson.Gson
import com.syribex.flyakeed.datasource.network.model.flight_booking_details.FlightBookingDetailsDto
import com.syribex.flyakeed.datasource.network.model.login_send_otp.SendOtpForLoginDto
import com.syribex.flyakeed.datasource.network.model.login_verify_otp.LoginVerifyOtpDto
import com.syribex.flyakeed.datasource.network.model.ticket_information.TicketInformationDto
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AkeedService {
    @FormUrlEncoded
    @POST("verify/phone")
    suspend fun sendOtpForLogin(
        @Header("lang") lang: String,
        @Field("phone_country") countryCode: String,
        @Field("phone_no") phoneNumber: String,
        @Field("otp_length") otpLength: String
    ): SendOtpForLoginDto

    @FormUrlEncoded
    @POST("login/otp")
    suspend fun verifyLoginOtp(
        @Field("phone_country") countryCode: String,
        @Field("phone_no") phoneNumber: String,
        @Field("code") otp: String,
    ): LoginVerifyOtpDto

    /**
     * The id is URL-encoded into the path and hotel_version becomes a query parameter, so id 123
     * with version 2 requests booking/123?hotel_version=2 under the base URL.
     */
    @GET("booking/{bookingID}")
    suspend fun getBookingDetails(
        @Path("bookingID") bookingId: String,
        @Query("hotel_version") hotelVersion: String
    ): FlightBookingDetailsDto

    @FormUrlEncoded
    @POST("booking/cancel_paid")
    suspend fun cancelPaidBooking(
        @Field("bookingid") bookingId: String
    ): FlightBookingDetailsDto

    @GET("booking/ticket/{bookingID}")
    suspend fun getTicketInfo(
        @Header("lang") language: String,
        @Path("bookingID") bookingId: String,
    ): TicketInformationDto

    /**
     * Returns Unit, so any response body is dropped. PUT always carries a body, so Retrofit sends
     * an empty one here.
     */
    @PUT("booking/cancel/corporate/{BOOKING_ID}")
    suspend fun cancelCorporateBookingRequest(
        @Path("BOOKING_ID") bookingId: String
    )

    companion object Factory
    {
        @Volatile
        private var INSTANCE: AkeedService? = null

        // Double-checked locking: the unlocked check skips the lock once built, and the locked
        // check stops two threads that both saw null from each creating a service. Later calls
        // return that first instance and ignore their own baseUrl and client.
        fun build(baseUrl: String, okHttpClient: OkHttpClient): AkeedService {
            if (INSTANCE == null)
                synchronized(AkeedService::class) {
                    if (INSTANCE == null)
                        INSTANCE = createService(baseUrl, okHttpClient)
                }
            return INSTANCE!!
        }

        // Retrofit rejects a baseUrl that does not end in a slash. Converter factories are
        // consulted in the order they are added.
        private fun createService(baseUrl: String, okHttpClient: OkHttpClient): AkeedService {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(AkeedService::class.java)
        }

    }
}
