/*
 * Declares the app's HTTP endpoints for Retrofit, which builds each request from the annotations
 * and resolves every relative path against the base URL the client was created with. Methods come
 * in three calling styles. Suspend functions that return the parsed body throw HttpException on a
 * non-2xx status. Suspend functions that return Response leave status checks to the caller.
 * Methods that return Call do nothing until execute or enqueue runs them. Several paths are
 * declared more than once, in different styles or with different response models, so one server
 * call can be read as different types.
 */
package com.syribex.flyakeed.network

import com.syribex.flyakeed.ApiModels.AddCreditCardResponse
import com.syribex.flyakeed.ApiModels.AirlineListResponse
import com.syribex.flyakeed.ApiModels.AirlineResponse
import com.syribex.flyakeed.ApiModels.AnchoredSearchNewResponse
import com.syribex.flyakeed.ApiModels.AppVersionCheck
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.CancelWalletPurchaseResponse
import com.syribex.flyakeed.ApiModels.ChangeEmailResponse
import com.syribex.flyakeed.ApiModels.ChangePaymentResponse
import com.syribex.flyakeed.ApiModels.ChangeProfilePicResponse
import com.syribex.flyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.flyakeed.ApiModels.ChangeRequestResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.CountryRoutes
import com.syribex.flyakeed.ApiModels.CouponListResponse
import com.syribex.flyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.flyakeed.ApiModels.EditBookingResponse
import com.syribex.flyakeed.ApiModels.ExcludeAirportsResponse
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FrequentFlyerPassenger
import com.syribex.flyakeed.ApiModels.HawksBenefitsTextResponse
import com.syribex.flyakeed.ApiModels.HotelCityResponse
import com.syribex.flyakeed.ApiModels.JoinMemberVipResponse
import com.syribex.flyakeed.ApiModels.LatestCreditCardResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.ManualSyncEmailResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.ApiModels.MessageChatResponse
import com.syribex.flyakeed.ApiModels.NearestAirportsResponse
import com.syribex.flyakeed.ApiModels.Notifications
import com.syribex.flyakeed.ApiModels.PassengerResponse
import com.syribex.flyakeed.ApiModels.PointsHistoryResponse
import com.syribex.flyakeed.ApiModels.PurchaseAkeedMilesResponse
import com.syribex.flyakeed.ApiModels.PurchasePointsResponse
import com.syribex.flyakeed.ApiModels.PurchaseWalletResponse
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.ApiModels.QuickBookingResponse
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.ApiModels.ReferralCodeResponse
import com.syribex.flyakeed.ApiModels.SearchHotelsResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.ShareLinkResponse
import com.syribex.flyakeed.ApiModels.SubscriptionDetailsResponse
import com.syribex.flyakeed.ApiModels.SubscriptionListResponse
import com.syribex.flyakeed.ApiModels.SyncAccountResponse
import com.syribex.flyakeed.ApiModels.TermsAndConditionResponse
import com.syribex.flyakeed.ApiModels.TokenizationCreditCardResponse
import com.syribex.flyakeed.ApiModels.TransactionsResponse
import com.syribex.flyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.flyakeed.ApiModels.UpdateInfoResponse
import com.syribex.flyakeed.ApiModels.UploadReceipt
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.ApiModels.VerifyPhoneResponse
import com.syribex.flyakeed.ApiModels.VerifySyncEmailResponse
import com.syribex.flyakeed.ApiModels.WalletTransactionDetails
import com.syribex.flyakeed.ApiModels.WalletTransactions
import com.syribex.flyakeed.ApiModels.history_booking.AllHistoryBookingsResponse
import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelHistoryBookingResponse
import com.syribex.flyakeed.ApiModels.multi_pricer_models.hotel_invoice.HotelInvoiceResponse
import com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response.MPTransactionDetailInvoiceResponse
import com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response.MPTransactionDetailResponse
import com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model.GetAvailablePaymentMethodsResponse
import com.syribex.flyakeed.features.feature_corporate_otp.data.remote.CorporateOTPDto
import com.syribex.flyakeed.network.responses.ActiveBookingResponse
import com.syribex.flyakeed.network.responses.AddPassengerResponse
import com.syribex.flyakeed.network.responses.AirlineMembershipResponse
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.network.responses.CreditCardListResponse
import com.syribex.flyakeed.network.responses.DashboardBookingsResponse
import com.syribex.flyakeed.network.responses.HistoryBookingsResponse
import com.syribex.flyakeed.network.responses.PassengersResponse
import com.syribex.flyakeed.network.responses.RawResponse
import com.syribex.flyakeed.network.responses.TicketDetailsResponse
import com.syribex.flyakeed.network.responses.UpdatePassengerResponse
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.flyakeed.ui.plan.modelclass.FairFamilyResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Null rules shared by every method: a null Field, Query or Header argument is left out of the
 * request. A null Path argument, or a null value inside a FieldMap or QueryMap, makes Retrofit
 * throw IllegalArgumentException before anything is sent. Although the map types allow String?,
 * callers must drop null entries before passing a map.
 */
interface FlyAkeedApi {
    /**
     * os and version go in the form body; if either is null, only that field is omitted.
     */
    @POST("appversion/check")
    @FormUrlEncoded
    suspend fun checkAppVersion(
        @Field("os") os: String?,
        @Field("version") version: String?
    ): AppVersionCheck

    /**
     * With no return type the body is discarded, but a non-2xx status still throws HttpException.
     * The os value travels as a header, not as a query parameter.
     */
    @GET("login/device_session")
    suspend fun getDeviceSession(
        @Header("os") os: String?
    )

    /**
     * Suspend form of logout on the same path, with the body discarded. A null device_id throws
     * IllegalArgumentException, because path values must not be null.
     */
    @GET("logout/{device_id}")
    suspend fun logoutSuspend(
        @Path("device_id") device_id: String?
    )

    /**
     * Shares verify/phone with verifyPhoneNumber, which keeps the parsed VerifyPhoneResponse. This
     * form returns nothing, so a caller learns of failure only from the exception thrown on an
     * error status.
     */
    @POST("verify/phone")
    @FormUrlEncoded
    suspend fun sendVerificationCode(
        @Header("lang") lang: String?,
        @FieldMap params: Map<String, String?>
    )

    /**
     * POST to profile/phone with a caller-built map. updatePhoneInfo sends PUT to the same path
     * with fixed fields and a different response model.
     */
    @POST("profile/phone")
    @FormUrlEncoded
    suspend fun updatePhoneNumber(
        @FieldMap params: Map<String, String?>
    ): LoginOtpResponse

    /**
     * Each map entry becomes one form field, so the map decides the whole OTP request body.
     */
    @POST("login/otp")
    @FormUrlEncoded
    suspend fun verifyLoginOtp(
        @FieldMap params: Map<String, String?>
    ): LoginOtpResponse

    /**
     * Suspend twin of getDeviceId, with the same path and field, returning the parsed body
     * directly.
     */
    @POST("device")
    @FormUrlEncoded
    suspend fun getDeviceIdSuspended(
        @Field("device_key") device_key: String?
    ): DeviceDetailsResponse

    /**
     * Takes the Authorize token per call. getUserProfile on the same path sends only lang and
     * passes no Authorize value itself.
     */
    @GET("user_information")
    suspend fun getUserProfileSuspended(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): UserProfile

    /**
     * Same request as getDynamicSettings. This form throws on an error status; the Call form lets
     * the caller run it synchronously or with a callback.
     */
    @GET("settings")
    suspend fun getSettings(
    ): SettingsResponse

    @GET("settings")
    fun getDynamicSettings(): Call<SettingsResponse>

    /**
     * Wrapped in Response, so a non-2xx status does not throw: body() is then null and the
     * server's reply is read from errorBody().
     */
    @GET("booking/ticket/{bookingID}")
    suspend fun getTicketInfo(
        @Header("lang") language: String?,
        @Path("bookingID") bookingID: String?
    ): Response<TicketDetailsResponse>

    /**
     * offset, sort and filter become query parameters, and any null among them is dropped. For
     * example, offset "0" with the others null requests dashboard?offset=0.
     */
    @GET("dashboard")
    suspend fun getAllBookings(
        @Header("lang") lang: String?,
        @Query("offset") offset: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?,
    ): Response<DashboardBookingsResponse>

    /**
     * Calls historybooking without the showhotels flag that getAllHistoryBookings and
     * getHotelBookingHistory add, and reads the result straight into HistoryBookingsResponse.
     */
    @GET("historybooking")
    suspend fun getFlightBookingHistory(
        @Query("offset") offset: String?,
        @Query("limit") limit: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?,
    ): HistoryBookingsResponse


    /**
     * PUT to the same path updatePhoneNumber POSTs to. A Call runs only once, so a retry needs
     * clone().
     */
    @PUT("profile/phone")
    @FormUrlEncoded
    fun updatePhoneInfo(
        @Field("phone_country") phoneCountry: String?,
        @Field("phone_no") phoneNo: String?,
        @Field("otp_length") otp_length: String?
    ): Call<VerifyPhoneResponse>

    /**
     * Same query shape and null handling as getAllBookings, but against activebooking.
     */
    @GET("activebooking")
    suspend fun getActiveBooking(
        @Header("lang") lang: String?,
        @Query("offset") offset: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?,
    ): Response<ActiveBookingResponse>

    /**
     * getBookingDetailsWithUnavailable and getQuickBookingDetails send this same GET with the same
     * query. Only the parsing differs; this one reads into BookingDetailsResponse inside a
     * Response.
     */
    @GET("booking/{bookingID}")
    suspend fun getBookingDetails(
        @Path("bookingID") bookingID: String?,
        @Query("hotel_version") hotel_version: String?
    ): Response<BookingDetailsResponse>

    /**
     * Suspend counterpart of cancelBooking2. Without FormUrlEncoded the PUT carries an empty body,
     * so the id travels only in the path.
     */
    @PUT("cancelbooking/{booking_id}")
    suspend fun cancelBooking(
        @Path("booking_id") booking_id: String?
    ): Response<RawResponse>

    /**
     * The form field is named bookingid, as one word, in the same way as getShareLink and the
     * ticketing calls.
     */
    @POST("booking/cancel_paid")
    @FormUrlEncoded
    suspend fun cancelPaidBooking(
        @Field("bookingid") bookingid: String?
    ): Response<BookingDetailsResponse>

    @POST("booking/share_link")
    @FormUrlEncoded
    suspend fun getShareLink(
        @Field("bookingid") bookingid: String?
    ): Response<ShareLinkResponse>

    /**
     * Each value is written as its string form. JvmSuppressWildcards stops Kotlin from emitting a
     * wildcard for the Any value type, which Retrofit rejects in parameter types. A null value
     * still throws.
     */
    @POST("gds/flights")
    @FormUrlEncoded
    fun postFlightLists(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Call<FlightList2>

    /**
     * flight_index is a non-null Int, so it is always sent as decimal text, for example 0 becomes
     * "0". The String fields are dropped when null.
     */
    @POST("gds/farefamily")
    @FormUrlEncoded
    suspend fun getFairFamily(
        @Field("flight_id") flight_id: String?,
        @Field("session_id") session_id: String?,
        @Field("flight_index") flight_index: Int,
        @Field("booking_interface") booking_interface: String?
    ): Response<FairFamilyResponse>

    /**
     * Suspend form of postBooking. The lang header follows the map in the parameter list, but
     * parameter order does not change the request.
     */
    @POST("gds/book")
    @FormUrlEncoded
    suspend fun postBookingSuspend(
        @FieldMap params: Map<String, String?>,
        @Header("lang") lang: String?
    ): BookingResponse

    /**
     * Suspend twin of postTicketingCall, with identical fields, returning the parsed
     * BookingResponse or throwing on an error status.
     */
    @POST("gds/ticket")
    @FormUrlEncoded
    suspend fun postTicketing(
        @Field("session_id") session_id: String?,
        @Field("bookingid") bookingid: String?,
        @Field("payment_gateway") paymentGateway: String?
    ): BookingResponse

    /**
     * Returns the raw ResponseBody, so the caller must parse the calendar prices itself and close
     * the body when done.
     */
    @POST("gds/flexible_dates")
    @FormUrlEncoded
    fun getCalendarPrices(
        @FieldMap params: Map<String, String?>
    ): Call<ResponseBody>

    /**
     * Carries its own Authorize header next to the session_id and process form fields.
     */
    @POST("gds/purpose_travel")
    @FormUrlEncoded
    fun getPurposeOfTravelPolicies(
        @Header("Authorize") tokenAuth: String?,
        @Field("session_id") session_id: String?,
        @Field("process") process: String?
    ): Call<PurposeFlightResponse>

    /**
     * The outbound flight id is sent under the plain form name flight_id.
     */
    @POST("gds/anchored_search")
    @FormUrlEncoded
    fun getAnchoredSearchInbound(
        @Field("session_id") session_id: String?,
        @Field("flight_id") outbound_flight_id: String?
    ): Call<AnchoredSearchNewResponse>

    /**
     * Raw body inside a Response, so a failed delete is reported through the status, not through
     * an exception.
     */
    @DELETE("creditcard/{card_id}")
    suspend fun deleteCard(@Header("lang") lang: String?, @Path("card_id") card_id: String?): Response<ResponseBody>

    /**
     * getCreditCards2 sends the same GET as a Call.
     */
    @GET("creditcard")
    suspend fun getCreditCards(): Response<CreditCardListResponse>

    @GET("creditcard")
    fun getCreditCards2(): Call<CreditCardListResponse>

    @FormUrlEncoded
    @POST("creditcard")
    fun addCreditCard(
        @FieldMap params: Map<String, String?>
    ): Call<AddCreditCardResponse>

    /**
     * Three methods share this endpoint. Kotlin refuses two members that differ only in suspend,
     * so the suspend one that returns the bare body is verifyCreditCardSuspend.
     */
    @POST("creditcard/verify")
    @FormUrlEncoded
    fun verifyCreditCard2(
        @Field("card_id") cardID: String?,
        @Field("card_security_code") cvc: String?
    ): Call<VerifyCreditCardResponse>

    /**
     * Returns Response, so unlike verifyCreditCardSuspend an error status does not throw and the
     * caller must check isSuccessful.
     */
    @POST("creditcard/verify")
    @FormUrlEncoded
    suspend fun verifyCreditCard(
        @Field("card_id") cardID: String?,
        @Field("card_security_code") cvc: String?
    ): Response<VerifyCreditCardResponse>

    /**
     * Throws HttpException on a non-2xx status and returns the parsed body otherwise.
     */
    @POST("creditcard/verify")
    @FormUrlEncoded
    suspend fun verifyCreditCardSuspend(
        @Field("card_id") cardID: String?,
        @Field("card_security_code") cvc: String?
    ): VerifyCreditCardResponse

    /**
     * PUT with a form body built entirely from params.
     */
    @PUT("profile/information")
    @FormUrlEncoded
    fun updateProfileInfo(
        @FieldMap params: Map<String, String?>
    ): Call<UpdateInfoResponse>

    /**
     * Raw body in a Response, so status handling stays with the caller.
     */
    @DELETE("passenger/{passenger_id}")
    suspend fun deletePassenger(@Path("passenger_id") passenger_id: String?): Response<ResponseBody>

    @GET("membership/benefits")
    fun getHawksBenefitsTexts(@Header("lang") lang: String?): Call<HawksBenefitsTextResponse>

    @POST("membership")
    @FormUrlEncoded
    fun joinVipMembership(
        @FieldMap params: Map<String, String?>
    ): Call<JoinMemberVipResponse>

    @GET("miles/subsription_list")
    fun getSubscriptionList(): Call<SubscriptionListResponse>

    /**
     * Both values are sent as form text under their snake_case names.
     */
    @PUT("membership/auto_renew")
    @FormUrlEncoded
    fun updateAutoRenewHawks(
        @Field("auto_renew") auto_renew: String?,
        @Field("user_membership_id") user_membership_id: String?
    ): Call<ResponseBody>

    /**
     * The DELETE annotation cannot carry a form body, so the generic HTTP annotation with hasBody
     * set sends these fields. The names include the index [0], so the request holds exactly one
     * element of each indexed field, and a null argument drops that element's field.
     */
    @HTTP(method = "DELETE", path = "airlineffp/passenger/delete", hasBody = true)
    @FormUrlEncoded
    fun deleteMembership(
        @Field("passenger_ffpid[0]") passenger_ffpid: String?,
        @Field("status[0]") status: String?,
    ): Call<ResponseBody>

    /**
     * A POST to add and, below, a PUT to edit, each with a caller-built map and a raw body
     * returned.
     */
    @POST("airlineffp/passenger/add")
    @FormUrlEncoded
    fun addMembership(
        @FieldMap params: Map<String, String?>
    ): Call<ResponseBody>

    @GET("airlineffp/get")
    fun getAirlineFFP(): Call<AirlineMembershipResponse>

    @FormUrlEncoded
    @PUT("airlineffp/passenger/edit")
    fun updateMembership(
        @FieldMap params: Map<String, String?>
    ): Call<ResponseBody>

    /**
     * from and to go in the form body, while lang goes only as a header.
     */
    @FormUrlEncoded
    @POST("airport/airline_list")
    fun getAirlines(
        @Header("lang") lang: String?,
        @Field("from") from: String?, @Field("to") to: String?
    ): Call<AirlineResponse>

    /**
     * Returns the raw body, which the caller reads and closes.
     */
    @FormUrlEncoded
    @POST("airport/details")
    fun getAirportDetails(
        @Field("airline_code") airline_codes: String?
    ): Call<ResponseBody>

    /**
     * Response wrapper, so an error status leaves body() null instead of throwing.
     */
    @PUT("passenger/unlink-request")
    @FormUrlEncoded
    suspend fun unlinkPassengerRequest(
        @Field("employee_beneficiary_id") employee_beneficiary_id: String?,
        @Field("action") action: String?
    ): Response<UpdateInfoResponse>

    /**
     * Two referral paths exist: refer here and refer/code in getReferCode. Both are parsed as
     * ReferralCodeResponse.
     */
    @GET("refer")
    fun getReferralCode(): Call<ReferralCodeResponse>

    /**
     * selectRecommendation2 is the Call form with the same parameters.
     */
    @FormUrlEncoded
    @POST("gds/recommendation")
    suspend fun selectRecommendation(
        @FieldMap params: Map<String, String?>
    ): RecommendationResponse

    /**
     * getBookingFee sends the same request as a suspend call.
     */
    @FormUrlEncoded
    @POST("payment/bookingfee")
    fun getBookingFeeCall(
        @FieldMap params: Map<String, String?>
    ): Call<BookingFeeResponse>

    @FormUrlEncoded
    @POST("payment/bookingfee")
    suspend fun getBookingFee(
        @FieldMap params: Map<String, String?>
    ): BookingFeeResponse

    /**
     * Call form of postTicketing with the same three fields.
     */
    @FormUrlEncoded
    @POST("gds/ticket")
    fun postTicketingCall(
        @Field("session_id") session_id: String?,
        @Field("bookingid") bookingid: String?,
        @Field("payment_gateway") paymentGateway: String?
    ): Call<BookingResponse>

    @FormUrlEncoded
    @POST("esal/cancel")
    fun cancelEsalPayment(
        @FieldMap params: Map<String, String?>
    ): Call<ResponseBody>

    /**
     * The body is a JSON array parsed as a List. search rides in the query string and is omitted
     * when null.
     */
    @GET("deals/autofill")
    fun getHotelsCity(
        @Header("lang") lang: String?,
        @Query("search") search: String?
    ): Call<List<HotelCityResponse>>

    /**
     * The fixed showhotels=true stays in the path, and Retrofit appends the other parameters after
     * it. For example, offset "0" and limit "10" with sort and filter null give
     * historybooking?showhotels=true&offset=0&limit=10.
     */
    @GET("historybooking?showhotels=true")
    suspend fun getAllHistoryBookings(
        @Query("offset") offset: String?,
        @Query("limit") limit: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?,
    ): AllHistoryBookingsResponse

    /**
     * Same request as getAllHistoryBookings, parsed as HotelHistoryBookingResponse instead.
     */
    @GET("historybooking?showhotels=true")
    suspend fun getHotelBookingHistory(
        @Query("offset") offset: String?,
        @Query("limit") limit: String?,
        @Query("sort") sort: String?,
        @Query("filter") filter: String?,
    ): HotelHistoryBookingResponse

    /**
     * paymentID fills a single path segment and is percent-encoded, so a slash inside it is sent
     * as %2F rather than starting a new segment.
     */
    @GET("transaction/credit/{paymentID}")
    suspend fun getTransactionDetails(
        @Path("paymentID") paymentID: String?,
    ): MPTransactionDetailResponse

    /**
     * Flight and hotel invoices differ only in the path segment after invoice and in their
     * response models.
     */
    @GET("transactions/invoice/flight/{bookingID}")
    suspend fun getTransactionDetailsInvoice(
        @Path("bookingID") bookingID: String?,
    ): MPTransactionDetailInvoiceResponse

    @GET("transactions/invoice/hotel/{bookingID}")
    suspend fun getHotelInvoice(
        @Path("bookingID") bookingID: String?,
    ): HotelInvoiceResponse

    /**
     * Overloaded by getBanks below. This suspend form takes only lang, and the Call form adds an
     * Authorize header; Kotlin tells them apart by their parameters.
     */
    @GET("wallet/banks")
    suspend fun getBanks(
        @Header("lang") lang: String?
    ): Banks

    /**
     * DELETE with the transfer id only in the path and no body.
     */
    @DELETE("wallet/bank_transfer/{bank_transfer_id}")
    fun callCancelWalletPurchase(
        @Path("bank_transfer_id") bank_transfer_id: String?,
    ): Call<CancelWalletPurchaseResponse>

    /**
     * Response wrapper, so a failed add is reported through the status.
     */
    @POST("passenger")
    @FormUrlEncoded
    suspend fun addPassenger(
        @FieldMap params: Map<String, String?>
    ): Response<AddPassengerResponse>

    @POST("points/purchase")
    @FormUrlEncoded
    fun buyPoints(
        @Field("card_id") cardID: String?,
        @Field("type") type: String?,
        @Field("cvc") cvc: String?
    ): Call<PurchasePointsResponse>

    @DELETE("miles/bank_transfer/{bank_transfer_id}")
    fun callCancelAkeedMilesPurchaseBank(
        @Path("bank_transfer_id") bank_transfer_id: String?
    ): Call<ResponseBody>

    @DELETE("membership/cancel/{bank_transfer_id}")
    fun callCancelHawksMembershipBankTransfer(
        @Path("bank_transfer_id") bank_transfer_id: String?
    ): Call<ResponseBody>

    /**
     * Raw body, which the caller reads and closes.
     */
    @POST("creditcard/form_page")
    @FormUrlEncoded
    fun callCreditCardFormPage(
        @FieldMap params: Map<String, String?>
    ): Call<ResponseBody>

    /**
     * Multipart body. The three named parts carry plain values already wrapped as RequestBody.
     * Each entry of filePartParams is a Part that holds its own name and headers, so the list can
     * carry any number of files, including none.
     */
    @POST("gds/bank_reciepts")
    @Multipart
    fun callGdsBankReceipt(
        @Header("Authorize") authorize: String?,
        @Part("bookingid") bookingid: RequestBody,
        @Part("bank_id") bank_id: RequestBody,
        @Part("amount") amount: RequestBody,
        @Part filePartParams: List<MultipartBody.Part>
    ): Call<ResponseBody>

    // The endpoint path is supplied by the caller
    @POST("{urlPath}")
    @FormUrlEncoded
    fun callPayfortApi(
        @FieldMap params: Map<String, String?>,
        @Path("urlPath") urlPath: String?
    ): Call<ResponseBody>

    /**
     * Sends the Authorize header together with every entry of params as form fields.
     */
    @POST("wallet/purchase")
    @FormUrlEncoded
    fun callPurchaseWalletPoint(
        @Header("Authorize") authorize: String?,
        @FieldMap params: Map<String, String?>
    ): Call<PurchaseWalletResponse>

    /**
     * Same layout as callUploadAkeedMilesReceipt, plus a named type part.
     */
    @POST("membership/bank_reciepts")
    @Multipart
    fun callUploadAkeedHawksReceipt(
        @Header("Authorize") authorize: String?,
        @Part("type") type: RequestBody,
        @Part("bank_transfer_id") bank_transfer_id: RequestBody,
        @Part filePartParams: List<MultipartBody.Part>
    ): Call<UploadReceipt>

    /**
     * One named bank_transfer_id part, followed by the file parts from the list.
     */
    @POST("miles/bank_receipts")
    @Multipart
    fun callUploadAkeedMilesReceipt(
        @Header("Authorize") authorize: String?,
        @Part("bank_transfer_id") bank_transfer_id: RequestBody,
        @Part filePartParams: List<MultipartBody.Part>
    ): Call<UploadReceipt>

    /**
     * Same part layout as callUploadAkeedMilesReceipt, sent to the wallet receipts path.
     */
    @POST("wallet/purchase/reciepts")
    @Multipart
    fun callUploadReceipt(
        @Header("Authorize") authorize: String?,
        @Part("bank_transfer_id") bank_transfer_id: RequestBody,
        @Part filePartParams: List<MultipartBody.Part>
    ): Call<UploadReceipt>

    /**
     * Call form of cancelBooking, which returns the raw body.
     */
    @PUT("cancelbooking/{booking_id}")
    fun cancelBooking2(
        @Path("booking_id") booking_id: String?
    ): Call<ResponseBody>

    /**
     * Throws HttpException on an error status and returns the parsed ChangePaymentResponse
     * otherwise.
     */
    @POST("gds/change_payment")
    @FormUrlEncoded
    suspend fun changePayment(
        @FieldMap params: Map<String, String?>
    ): ChangePaymentResponse

    /**
     * PUT to email/primary. verifyNewPrimaryEmail then POSTs the email and code to
     * email/primary/verify.
     */
    @PUT("email/primary")
    @FormUrlEncoded
    fun changePrimaryEmail(
        @Field("email") email: String?,
        @Field("otp_length") otp_length: String?
    ): Call<ChangeEmailResponse>

    @POST("change/request/pay")
    @FormUrlEncoded
    suspend fun changeRequestPay(
        @FieldMap params: Map<String, String?>
    ): ChangeRequestPaymentResponse

    /**
     * Only the change request id is sent, as the form field change_request_id.
     */
    @POST("change/request/payment_methods")
    @FormUrlEncoded
    suspend fun checkAvailablePaymentMethods(
        @Field("change_request_id") changeRequestID: String?
    ): GetAvailablePaymentMethodsResponse

    @POST("choose/primary_email")
    @FormUrlEncoded
    fun choosePrimaryEmail(
        @Field("sync_account_id") syncAccountId: String?
    ): Call<ResponseBody>

    /**
     * The Url argument replaces the relative path: an absolute URL is used as given, and a
     * relative one is resolved against the base URL. Streaming leaves the body unbuffered, so the
     * caller must read it and close it.
     */
    @GET
    @Streaming
    fun downloadImage(@Url url: String?): Call<ResponseBody>

    /**
     * Same streaming download as downloadImage, with the same duty to close the body.
     */
    @GET
    @Streaming
    fun downloadVoiceNotes(@Url url: String?): Call<ResponseBody>

    /**
     * fetchPrivacy and fetchTermsAndCondition both parse into TermsAndConditionResponse.
     */
    @GET("monitoring/policy")
    fun fetchPrivacy(): Call<TermsAndConditionResponse>

    @GET("monitoring/terms_conditions")
    fun fetchTermsAndCondition(): Call<TermsAndConditionResponse>

    @GET("points/history/{user_subscriptionid}")
    fun getAkeedMilesHistoryDetails(
        @Path("user_subscriptionid") user_subscriptionid: String?
    ): Call<SubscriptionDetailsResponse>

    @GET("wallet/banks")
    fun getBanks(
        @Header("Authorize") tokenAuth: String?,
        @Header("lang") lang: String?
    ): Call<Banks>

    @GET("airline/get")
    fun getBookableAirlines(): Call<AirlineListResponse>

    /**
     * Third declaration of this booking GET, parsed into UnavailableBookingDetails.
     */
    @GET("booking/{bookingID}")
    fun getBookingDetailsWithUnavailable(
        @Path("bookingID") bookingID: String?,
        @Query("hotel_version") hotel_version: String?
    ): Call<UnavailableBookingDetails>

    @POST("airport/routes")
    @FormUrlEncoded
    fun getCountryRoutes(@Field("hash") hash: String?): Call<CountryRoutes>

    /**
     * Posts the same hash field as getCountryRoutes, but to routes_v2. Both parse as
     * CountryRoutes.
     */
    @POST("airport/routes_v2")
    @FormUrlEncoded
    fun getCountryRoutes2(@Field("hash") hash: String?): Call<CountryRoutes>

    @GET("rewards/coupon")
    fun getCoupons(): Call<CouponListResponse>

    /**
     * Call twin of getDeviceIdSuspended.
     */
    @POST("device")
    @FormUrlEncoded
    fun getDeviceId(@Field("device_key") device_key: String?): Call<DeviceDetailsResponse>

    @GET("airport/exclude")
    fun getExcludedAirports(): Call<ExcludeAirportsResponse>

    @POST("deals/full_search")
    @FormUrlEncoded
    fun getHotelDeals(
        @FieldMap params: Map<String, String?>
    ): Call<SearchHotelsResponse>

    @GET("creditcard/latest")
    fun getLatestCcAdded(@Header("Authorize") tokenAuth: String?): Call<LatestCreditCardResponse>

    /**
     * The whole URL is supplied per call through Url, along with the Authorize header.
     */
    @GET
    fun getMessageChat(
        @Header("Authorize") tokenAuth: String?,
        @Url url: String?
    ): Call<MessageChatResponse>

    /**
     * lat and lon are strings and are sent as given in the query; a null for either omits it.
     */
    @GET("airport")
    fun getNearbyAirports(
        @Header("lang") lang: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?
    ): Call<NearestAirportsResponse>

    @GET("passenger/{passenger_id}")
    fun getPassengerDetails(@Path("passenger_id") passenger_id: String?): Call<PassengerResponse>

    /**
     * The body is a JSON array parsed as a List.
     */
    @GET("airlineffp/passenger/get/{passenger_id}")
    fun getPassengerFrequentFlyer(
        @Path("passenger_id") passenger_id: String?
    ): Call<List<FrequentFlyerPassenger>>

    /**
     * Here the session goes in a header, while getPassengersForSelection puts it in the query.
     * Every queryParams entry becomes a query parameter, and a null value throws.
     */
    @GET("passenger")
    suspend fun getPassengers(
        @Header("session") sessionID: String?,
        @QueryMap queryParams: Map<String, String?>,
        @Header("lang") lang: String?
    ): Response<PassengersResponse>

    /**
     * Every argument except lang is a query parameter, and any null among them is dropped.
     */
    @GET("passenger")
    fun getPassengersForSelection(
        @Query("session") sessionID: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("date") date: String?,
        @Header("lang") lang: String?
    ): Call<PassengersResponse>

    @GET("points/history")
    fun getPointsHistory(
        @Header("lang") lang: String?,
        @Query("offset") offset: String?
    ): Call<PointsHistoryResponse>

    /**
     * Same booking GET as getBookingDetails, returned as a raw body for the caller to parse and
     * close.
     */
    @GET("booking/{bookingID}")
    fun getQuickBookingDetails(
        @Path("bookingID") bookingID: String?,
        @Query("hotel_version") hotel_version: String?
    ): Call<ResponseBody>

    @GET("refer/code")
    fun getReferCode(): Call<ReferralCodeResponse>

    @GET("transaction/credit")
    fun getTransactions(@Query("offset") offset: String?): Call<TransactionsResponse>

    @GET("user/notifications")
    fun getUserNotifications(@Header("Authorize") tokenAuth: String?): Call<Notifications>

    /**
     * Same path as getUserNotifications, but it takes no Authorize argument.
     */
    @GET("user/notifications")
    suspend fun getUserNotificationsSuspended(): Notifications

    @GET("user_information")
    fun getUserProfile(@Header("lang") lang: String?): Call<UserProfile>

    /**
     * getVoucherDiscountCall sends the same two fields as a Call.
     */
    @POST("voucher/check")
    @FormUrlEncoded
    suspend fun getVoucherDiscount(
        @Field("code") code: String?,
        @Field("session_id") session_id: String?
    ): CheckVoucherResponse

    @POST("voucher/check")
    @FormUrlEncoded
    fun getVoucherDiscountCall(
        @Field("code") code: String?,
        @Field("session_id") session_id: String?
    ): Call<CheckVoucherResponse>

    @GET("wallet/transactions/{payment_id}")
    fun getWalletTransactionDetails(
        @Path("payment_id") payment_id: String?
    ): Call<WalletTransactionDetails>

    @GET("wallet/transactions")
    fun getWalletTransactions(
        @Header("Authorize") tokenAuth: String?,
        @Query("offset") offset: String?
    ): Call<WalletTransactions>

    /**
     * Call form of logoutSuspend, which keeps the raw body.
     */
    @GET("logout/{device_id}")
    fun logout(@Path("device_id") device_id: String?): Call<ResponseBody>

    /**
     * Call form of postBookingSuspend.
     */
    @POST("gds/book")
    @FormUrlEncoded
    fun postBooking(
        @FieldMap params: Map<String, String?>,
        @Header("lang") lang: String?
    ): Call<BookingResponse>

    @POST("miles/purchase")
    @FormUrlEncoded
    fun purchaseAkeedMiles(
        @FieldMap params: Map<String, String?>
    ): Call<PurchaseAkeedMilesResponse>

    /**
     * requestChangeFlight2 is the Call form of this path. This one throws HttpException on a
     * non-2xx status.
     */
    @POST("gds/change_flight")
    @FormUrlEncoded
    suspend fun requestChangeFlight(
        @FieldMap params: Map<String, String?>
    ): ChangeRequestResponse

    @POST("gds/change_flight")
    @FormUrlEncoded
    fun requestChangeFlight2(
        @FieldMap params: Map<String, String?>
    ): Call<ChangeRequestResponse>

    /**
     * Raw body, which the caller must parse and close.
     */
    @POST("airport/search")
    @FormUrlEncoded
    fun searchCountryRoutes(@Field("keyword") keyword: String?): Call<ResponseBody>

    /**
     * lang goes as a header, and every params entry goes as a form field.
     */
    @POST("deals/other")
    @FormUrlEncoded
    fun searchHotels(
        @Header("lang") lang: String?,
        @FieldMap params: Map<String, String?>
    ): Call<SearchHotelsResponse>

    @FormUrlEncoded
    @POST("gds/recommendation")
    fun selectRecommendation2(
        @FieldMap params: Map<String, String?>
    ): Call<RecommendationResponse>

    /**
     * PUT with the single card_id field. The Response wrapper leaves status checks to the caller.
     */
    @PUT("creditcard/primary")
    @FormUrlEncoded
    suspend fun setDefaulCreditCard(
        @Field("card_id") card_id: String?
    ): Response<ResponseBody>

    /**
     * Takes Authorize per call and sends all four values as form text.
     */
    @POST("care_rating/submit")
    @FormUrlEncoded
    fun submitAkeedCareRating(
        @Header("Authorize") tokenAuth: String?,
        @Field("rate") rate: String?,
        @Field("platform") platform: String?,
        @Field("admin_id") admin_id: String?
    ): Call<ResponseBody>

    @POST("rating/submit")
    @FormUrlEncoded
    fun submitAppRating(
        @Field("bookingid") bookingid: String?,
        @Field("rating") rating: String?,
        @Field("platform") platform: String?,
        @Field("user_reason") user_reason: String?
    ): Call<ResponseBody>

    /**
     * POST to booking. updateBooking sends PUT to the same path.
     */
    @POST("booking")
    @FormUrlEncoded
    fun submitQuickBooking(
        @Header("lang") lang: String?,
        @FieldMap params: Map<String, String?>
    ): Call<QuickBookingResponse>

    @POST("sync/email")
    @FormUrlEncoded
    fun syncNewEmail(
        @Header("lang") lang: String?,
        @Field("email") email: String?,
        @Field("otp_length") otp_length: String?
    ): Call<ManualSyncEmailResponse>

    @GET("creditcard/tokenization")
    fun tokenizeCreditCard(): Call<TokenizationCreditCardResponse>

    @PUT("booking")
    @FormUrlEncoded
    fun updateBooking(
        @FieldMap params: Map<String, String?>
    ): Call<EditBookingResponse>

    /**
     * Response wrapper, so a failed update does not throw.
     */
    @PUT("passenger")
    @FormUrlEncoded
    suspend fun updatePassenger(
        @FieldMap params: Map<String, String?>
    ): Response<UpdatePassengerResponse>

    /**
     * POST to user_information, the same path that getUserProfile reads with GET.
     */
    @POST("user_information")
    @FormUrlEncoded
    fun updateUserName(
        @Field("first_name") first_name: String?,
        @Field("last_name") last_name: String?
    ): Call<ResponseBody>

    /**
     * description is a named text part, while file is a prebuilt Part that carries its own name.
     */
    @POST("message")
    @Multipart
    fun uploadImageAttachment(
        @Header("Authorize") tokenAuth: String?,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<MessageChat>

    /**
     * The image Part carries its own headers, and name is added as a separate text part.
     */
    @POST("user/profile_picture")
    @Multipart
    fun uploadProfilePic(
        @Part image: MultipartBody.Part,
        @Part("name") name: RequestBody
    ): Call<ChangeProfilePicResponse>

    /**
     * Both the map entries and otp_length go into one form body. If params also holds otp_length,
     * that field is sent twice.
     */
    @POST("verify/accounts")
    @FormUrlEncoded
    fun verifyAccounts(
        @FieldMap params: Map<String, String?>,
        @Field("otp_length") otp_length: String?
    ): Call<SyncAccountResponse>

    /**
     * The status argument is sent under the form name event.
     */
    @POST("fort/3ds_url_render")
    @FormUrlEncoded
    fun verifyCcLogger(
        @Field("interface") strInterface: String?,
        @Field("payment_id") paymentID: String?,
        @Field("event") status: String?
    ): Call<ResponseBody>

    /**
     * The session travels as a header, while otp and type go in the form body.
     */
    @POST("gds/otp")
    @FormUrlEncoded
    suspend fun verifyCorporateOTP(
        @Header("session") session: String?,
        @Field("otp") otp: String?,
        @Field("type") type: String?
    ): CorporateOTPDto

    @POST("email/primary/verify")
    @FormUrlEncoded
    fun verifyNewPrimaryEmail(
        @Field("email") email: String?,
        @Field("code") code: String?
    ): Call<VerifySyncEmailResponse>

    /**
     * Call form of sendVerificationCode that keeps the parsed VerifyPhoneResponse.
     */
    @POST("verify/phone")
    @FormUrlEncoded
    fun verifyPhoneNumber(
        @Header("lang") lang: String?,
        @FieldMap params: Map<String, String?>
    ): Call<VerifyPhoneResponse>

    /**
     * Every params entry becomes a form field, and a null value throws.
     */
    @POST("verify/sync")
    @FormUrlEncoded
    fun verifySyncEmail(
        @FieldMap params: Map<String, String?>
    ): Call<VerifySyncEmailResponse>

}
