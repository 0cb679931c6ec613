/*
 * Retrofit declarations for hotel search, hotel details, cancellation policies, guest management,
 * booking and cancellation. Most calls send form-encoded fields. Call-returning methods are lazy
 * and need execute or enqueue. Suspend methods run when invoked: those returning a plain model
 * throw HttpException on non-2xx, while those returning Response leave the status check to the
 * caller. All paths are relative and resolve against the base URL of whichever Retrofit instance
 * builds this interface. Null @Field and @Header arguments are left out of the request, and list
 * arguments repeat their key once per element.
 */
package com.syribex.flyakeed.network

import com.syribex.flyakeed.ApiModels.CorporateHotelOTPResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.HotelsApiModels.AddGuestResponse
import com.syribex.flyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.flyakeed.HotelsApiModels.CancellationChargeResponse
import com.syribex.flyakeed.HotelsApiModels.CancellationPolicies
import com.syribex.flyakeed.HotelsApiModels.CancellationPolicy
import com.syribex.flyakeed.HotelsApiModels.FilterHotelsResponse
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.HotelsApiModels.HotelBookingResponseCc
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.HotelsApiModels.HotelInformationStatic
import com.syribex.flyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.flyakeed.HotelsApiModels.HotelsResponse
import com.syribex.flyakeed.HotelsApiModels.NationalityResponse
import com.syribex.flyakeed.HotelsApiModels.PaginationHotelListResponse
import com.syribex.flyakeed.HotelsApiModels.UpdateGuestResponse
import com.syribex.flyakeed.network.responses.HotelBookingDetails
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface HotelsApi {

    /**
     * Each element of stars becomes its own star=value pair, so an empty list sends no star field
     * at all.
     */
    @FormUrlEncoded
    @POST(value = "filter")
    fun filterHotels(
        @Field("currency") currency: String?,
        @Field("name") accName: String?,
        @Field("price") price: String?,
        @Field("session_id") session_id: String?,
        @Field("star") stars: List<String>,
        @Field("sort") sort: String?
    ): Call<FilterHotelsResponse>

    /**
     * A null keyword sends an empty form body rather than failing on the client.
     */
    @FormUrlEncoded
    @POST(value = "search/city")
    fun getAllCityHotels(
        @Field("keyword") keyword: String?
    ): Call<HotelsCityResponse>

    /**
     * The bracketed pax[] key is repeated per element; for example, paxList ["2","1"] sends
     * pax[]=2 and pax[]=1 in that order.
     */
    @FormUrlEncoded
    @POST(value = "search/hotel")
    fun getAllHotels(
        @Field("checkin") checkIn: String?,
        @Field("checkout") checkOut: String?,
        @Field("city") city: String?,
        @Field("currency") currency: String?,
        @Field("lang") lang: String?,
        @Field("nationality") nationality: String?,
        @Field("pax[]") paxList: List<String>,
        @Field("place") place: String?,
        @Field("residence") residence: String?,
        @Field("supplier_code") supplierCode: String?
    ): Call<HotelsResponse>

    /**
     * Sends cityCode and countryCode, which getHotelInfoStatic does not, and sends pax in the same
     * repeated pax[] form as the search.
     */
    @FormUrlEncoded
    @POST(value = "information")
    fun getHotelInfo(
        @Field("checkin") checkIn: String?,
        @Field("checkout") checkOut: String?,
        @Field("cityCode") cityCode: String?,
        @Field("code") code: String?,
        @Field("countryCode") countryCode: String?,
        @Field("currency") currency: String?,
        @Field("nationality") nationality: String?,
        @Field("pax[]") pax: List<String>,
        @Field("residence") residence: String?
    ): Call<HotelInformation>

    /**
     * Takes the same stay and pax fields as getHotelInfo but posts to a different path and
     * identifies the hotel only by code.
     */
    @FormUrlEncoded
    @POST(value = "get/static/information")
    fun getHotelInfoStatic(
        @Field("checkin") checkIn: String?,
        @Field("checkout") checkOut: String?,
        @Field("currency") currency: String?,
        @Field("nationality") nationality: String?,
        @Field("pax[]") pax: List<String>,
        @Field("residence") residence: String?,
        @Field("code") hotelCode: String?
    ): Call<HotelInformationStatic>

    /**
     * Here lang travels as a form field, while getUserProfile sends lang as a header.
     */
    @FormUrlEncoded
    @POST(value = "get/nationality")
    fun getNationality(
        @Field("lang") lang: String?
    ): Call<NationalityResponse>


    /**
     * The page number is sent as a string, so callers convert it before calling.
     */
    @FormUrlEncoded
    @POST(value = "get/page")
    fun paginationHotelList(
        @Field("cid") cid: String?,
        @Field("page") page: String?,
    ): Call<PaginationHotelListResponse>


      /**
       * A plain GET whose only input is the lang header; a null lang sends the request without
       * that header.
       */
      @GET(value = "fa_api/user_information")
      fun getUserProfile(
        @Header("lang") lang: String?
      ): Call<UserProfile>



    /**CANCELLATION POLICIES*/
    @FormUrlEncoded
    @POST(value = "cancellation/policy")
         fun getCancellationPolicy(
             @Field(value = "code") code: String?
     ): Call<CancellationPolicy>


    /**
     * The query string is part of the relative URL, so priceChange=1 is added to every request and
     * the code field still goes in the form body.
     */
    @FormUrlEncoded
    @POST(value = "cancellation/policy?priceChange=1")
    fun getCancellationPolicyPriceChangeDemo(
        @Field(value = "code") code: String?
    ): Call<CancellationPolicy>


    /**
     * Unlike pax[] and guestid[], the key codes has no brackets, so the server sees repeated codes
     * entries.
     */
    @FormUrlEncoded
    @POST(value = "api/cancellation/policies")
    fun getCancellationPolicies(
        @Field("codes") roomCodes: List<String>,
    ): Call<CancellationPolicies>


    /**GET GUEST LIST*/
    @GET(value = "fa_api/flyakeed/hotel/get/guest")
    fun getGuestList(): Call<GuestsResponse>

    /**
     * Retrofit rejects a null key or value in the map with IllegalArgumentException. Because a
     * Response is returned, a non-2xx reply does not throw; check isSuccessful, since body() is
     * null on errors.
     */
    @FormUrlEncoded
    @POST(value = "fa_api/flyakeed/hotel/add/guest")
    suspend fun addGuest(
        @FieldMap params: Map<String, String>
    ): Response<AddGuestResponse>


    /**
     * A PUT carrying a form-encoded body built from the same kind of string map as addGuest.
     */
    @FormUrlEncoded
    @PUT(value = "fa_api/flyakeed/hotel/update/guest")
    suspend fun updateGuest(
        @FieldMap params: Map<String, String>
    ): Response<UpdateGuestResponse>


    /**
     * This suspend overload shares its name and path with the Call version and differs only in
     * parameters. A null guestId list omits guestid[] entirely, and null elements within it are
     * skipped. A non-2xx reply throws HttpException.
     */
    @FormUrlEncoded
    @POST(value = "cancellation/policy")
    suspend fun getCancellationPolicy(
        @Field("code") code: String?,
        @Field("city_name") city_name: String?,
        @Field("country_name") country_name: String?,
        @Field("corp_id") corp_id: String?,
        @Field("purpose_of_travel_id") purpose_of_travel_id: String?,
        @Field("request_date") request_date: String?,
        @Field("checkin") checkin: String?,
        @Field("checkout") checkout: String?,
        @Field("room_price") room_price: String?,
        @Field("guestid[]") guestId: List<String?>?
    ): CancellationPolicy


    /**BOOKING*/
    @FormUrlEncoded
    @POST(value = "reservation")
    fun bookHotelCc(
        @FieldMap params: Map<String, *>
    ): Call<HotelBookingResponseCc>

    /**
     * Posts to the same path and expects the same response type as bookHotelCc, but fixes the
     * keys. These include cardid and cvc, so changes here alter which card data reaches the
     * server.
     */
    @FormUrlEncoded
    @POST(value = "reservation")
    fun bookHotelCcNotFieldMap(
        @Field("booking_interface") booking_interface: String?,
        @Field("first_name") first_name: String?,
        @Field("last_name") last_name: String?,
        @Field("code") policy_code: String?,
        @Field("guestid[]") guests: List<String>,
        @Field("payment_method") payement: String?,
        @Field("supplierid") supplierId: String?,
        @Field("cityName") cityName: String?,
        @Field("cityId") cityId: String?,
        @Field("countryName") countryName: String?,
        @Field("cardid") credit_cardid: String?,
        @Field("cvc") cvc: String?,
        @Field("mobile") user_contact: String?,
    ): Call<HotelBookingResponseCc>



    /**
     * The path is api/reservation, while the explicit-field variant below posts to reservation.
     */
    @FormUrlEncoded
    @POST(value = "api/reservation")
    fun bookHotelWallet(
        @FieldMap params: Map<String, *>
    ): Call<BookingHotelResponse>

    /**
     * Has the same fields as bookHotelCcNotFieldMap except cardid and cvc, and parses the reply as
     * BookingHotelResponse.
     */
    @FormUrlEncoded
    @POST(value = "reservation")
    fun bookHotelWalletNotFieldMap(
        @Field(value = "booking_interface") booking_interface: String?,
        @Field("first_name") first_name: String?,
        @Field("last_name") last_name: String?,
        @Field("code") code: String?,
        @Field("guestid[]") guestid: List<String>,
        @Field("payment_method") payment_method: String?,
        @Field("supplierid") supplierid: String?,
        @Field("cityName") cityName: String?,
        @Field("cityId") cityId: String?,
        @Field("countryName") countryName: String?,
        @Field("mobile") user_contact: String?,
    ): Call<BookingHotelResponse>

    /**
     * A suspend variant that adds employee_note, corp_id and the purpose-of-travel id and name to
     * the common reservation fields; a non-2xx reply throws.
     */
    @FormUrlEncoded
    @POST(value = "reservation")
    suspend fun bookHotelCorporate(
        @Field("booking_interface") booking_interface: String?,
        @Field("first_name") first_name: String?,
        @Field("last_name") last_name: String?,
        @Field("code") code: String?,
        @Field("guestid[]") guestid: List<String?>?,
        @Field("payment_method") paymentMethod: String?,
        @Field("supplierid") supplier_id: String?,
        @Field("cityName") cityname: String?,
        @Field("cityId") cityid: String?,
        @Field("countryName") countryname: String?,
        @Field("employee_note") empnote: String?,
        @Field("corp_id") corporateID: String?,
        @Field("purpose_of_travel_id") purpose_of_travel: String?,
        @Field("purpose_of_travel_name") purpose_of_travel_description: String?,
        @Field("mobile") mobileNumber: String?
    ): BookingHotelResponse


    /**
     * Returns the raw OkHttp ResponseBody, which the caller must read or close to release the
     * connection.
     */
    @FormUrlEncoded
    @POST(value = "booking/cancel")
    fun cancelHotelBooking(
        @Field(value = "booking_id") bookingId: String?
    ): Call<ResponseBody>

    /**
     * Uses the same booking_id key as cancelHotelBooking, so both can be called with one
     * identifier.
     */
    @FormUrlEncoded
    @POST(value = "booking/get/cancellation/charge")
    fun getCancellationCharges(
        @Field("booking_id") bookingId: String?
    ): Call<CancellationChargeResponse>


    /**CORPORATE HOTELS*/
    @FormUrlEncoded
    @POST(value = "fa_api/flyakeed/hotel/fa_otp")
    suspend fun verifyCorporateOTP(
        @Field(value = "otp") otpCode: String?,
        @Field(value = "code") policyCode: String?
    ): CorporateHotelOTPResponse


    /**
     * The key here is bookingid with no underscore, unlike booking_id in the cancellation calls.
     */
    @FormUrlEncoded
    @POST(value = "get/booking/details")
    fun getBookingDetails(
        @Field(value = "bookingid") bookingId: String?
    ): Call<HotelBookingDetails>


}
