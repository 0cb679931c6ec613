/*
 * Backs the booking summary screen by reading the stored multi-city search from the local database
 * and by wrapping each remote call in a cold Flow. Each network method emits Loading first, then
 * either Success with the API result or a single Error. Failures are sorted by type: an HTTP
 * status keeps its code and error body, an I/O failure gets a connectivity message, malformed JSON
 * gets "(5100)", and anything else gets "(5066)". Nothing is cached or shared between calls, so
 * every new collection of a returned Flow runs its request again.
 */
package com.syribex.flyakeed.features.feature_booking_summary.data.repository

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.ChangeRequestResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.multi_city.MultiCitySearchEntity
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * The api is a public property while db stays private, and db is used only for the multi-city
 * search read.
 */
class BookingSummaryRepositoryImpl @Inject constructor(val api: FlyAkeedApi, private val db: AppDatabase): BookingSummaryRepository {
    override fun getMultiCitySearchData(): Flow<MultiCitySearchEntity?> {
        // Hands back the DAO's own Flow without wrapping it in Resource, so there is no Loading or
        // Error state here, and a null value passes straight through to the collector.
        return db.multiCitySearchDao.getMultiCitySearchData()
    }

    // Does not call the API; the flow completes without emitting.
    override fun getDynamicSettings(): Flow<Resource<SettingsResponse>> = flow {
    }

    override fun getBookingFee(params: Map<String, String>): Flow<Resource<BookingFeeResponse>> = flow {
        // Loading is emitted before the request starts, so collectors can show progress even when
        // the call then fails.
        emit(Resource.Loading())
        // Unlike the other methods, the result is built inside try and emitted afterwards, so the
        // catches below cover only the API call and not the emits.
        val result: Resource<BookingFeeResponse> = try {
            // toMutableMap makes a new map, so the caller's params are never changed by the API
            // layer.
            Resource.Success(api.getBookingFee(params.toMutableMap()))
        } catch (e: HttpException) {
            // A 404 response, for example, yields a message starting "Error Code: 404 Message: ".
            // Data is null, and the raw error body is kept so callers can read the server's
            // reason; response() may be null, which leaves the body null.
            Resource.Error("Error Code: " + e.code() + " Message: " + e.localizedMessage, null, e, e.response()?.errorBody())
        } catch (e: IOException) {
            Resource.Error(
                message = "Could not reach the server. Please check your internet connection",
                throwable = e
            )
        } catch (e: JsonSyntaxException) {
            // This catch must come before the generic Exception catch, because Gson's
            // JsonSyntaxException is a RuntimeException and would otherwise fall into the "(5066)"
            // branch.
            Resource.Error(message = "(5100)", throwable = e)
        } catch (e: Exception) {
            // This catch-all is last, so the more specific types above always win.
            Resource.Error(message = "(5066)", throwable = e)
        }
        emit(result)
    }

    override fun requestChangeFlight(params: Map<String, String>): Flow<Resource<ChangeRequestResponse>> = flow {
        // Both the Loading and Success emits sit inside try, so each run produces exactly two
        // values: Loading, then either Success or Error.
        try {
            emit(Resource.Loading())
            emit(Resource.Success(api.requestChangeFlight(params.toMutableMap())))
        } catch (e: HttpException) {
            // The same HTTP mapping as getBookingFee is used, so callers can handle every method's
            // Error alike.
            emit(Resource.Error("Error Code: " + e.code() + " Message: " + e.localizedMessage, null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", throwable = e))
        }
    }

    override fun selectRecommendation(params: Map<String, String>): Flow<Resource<RecommendationResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The params map is copied and passed on, and the RecommendationResponse is returned
            // without any check of its contents.
            emit(Resource.Success(api.selectRecommendation(params.toMutableMap())))
        } catch (e: HttpException) {
            emit(Resource.Error("Error Code: " + e.code() + " Message: " + e.localizedMessage, null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", throwable = e))
        }
    }

    override fun verifyCreditCard(cardID: String, cvc: String): Flow<Resource<VerifyCreditCardResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The card id and cvc are passed through as given, with no validation or trimming
            // here.
            emit(Resource.Success(api.verifyCreditCardSuspend(cardID, cvc)))
        } catch (e: HttpException) {
            emit(Resource.Error("Error Code: " + e.code() + " Message: " + e.localizedMessage, null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", throwable = e))
        }
    }

    override fun getVoucherDiscount(code: String, session_id: String): Flow<Resource<CheckVoucherResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The voucher code and session_id go straight to the API, and any rejection reaches
            // the caller only as a Success body or an Error.
            emit(Resource.Success(api.getVoucherDiscount(code, session_id)))
        } catch (e: HttpException) {
            emit(Resource.Error("Error Code: " + e.code() + " Message: " + e.localizedMessage, null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", throwable = e))
        }
    }

    /**
     * lang is forwarded to the API unchanged.
     */
    override fun postBooking(params: Map<String, String>, lang: String): Flow<Resource<BookingResponse>> = flow {
        try {
            emit(Resource.Loading())
            // The response is held in a local value before being wrapped, and lang reaches the API
            // alongside a copy of params.
            val bookingResponse = api.postBookingSuspend(params.toMutableMap(), lang)
            emit(Resource.Success(bookingResponse))
        } catch (e: HttpException) {
            emit(Resource.Error("Error Code: " + e.code() + " Message: " + e.localizedMessage, null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", throwable = e))
        }
    }

    /**
     * tokenAuth is sent as given, so any prefix the server expects must already be in the string.
     */
    override fun getUserInformation(tokenAuth: String, lang: String): Flow<Resource<UserProfile>> = flow {
        try {
            emit(Resource.Loading())
            emit(Resource.Success(api.getUserProfileSuspended(tokenAuth, lang)))
        } catch (e: HttpException) {
            emit(Resource.Error("Error Code: " + e.code() + " Message: " + e.localizedMessage, null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", throwable = e))
        }
    }

    override fun getBanks(lang: String): Flow<Resource<Banks>> = flow {
        try {
            emit(Resource.Loading())
            // The Banks result is emitted whole, and any list inside it is neither filtered nor
            // sorted here.
            emit(Resource.Success(api.getBanks(lang)))
        } catch (e: HttpException) {
            emit(Resource.Error("Error Code: " + e.code() + " Message: " + e.localizedMessage, null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", throwable = e))
        }
    }

    /**
     * This method yields the same BookingResponse type as postBooking, so one handler can read
     * both the booking and the ticketing outcome.
     */
    override fun postTicketing(sessionId: String, bookingId: String, paymentGateway: String): Flow<Resource<BookingResponse>> = flow {
        try {
            emit(Resource.Loading())
            // Only the session, booking and gateway identifiers are sent, so the booking must
            // already exist under bookingId.
            val bookingResponse = api.postTicketing(sessionId, bookingId, paymentGateway)
            emit(Resource.Success(bookingResponse))
        } catch (e: HttpException) {
            emit(Resource.Error("Error Code: " + e.code() + " Message: " + e.localizedMessage, null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            // A ticketing reply with malformed JSON still ends the Flow with "(5100)" rather than
            // throwing to the collector.
            emit(Resource.Error(message = "(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", throwable = e))
        }
    }
}
