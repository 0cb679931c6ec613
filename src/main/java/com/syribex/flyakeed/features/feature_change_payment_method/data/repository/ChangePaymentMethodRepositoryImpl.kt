/*
 * Wraps seven FlyAkeedApi calls, one per method, in cold Flows that report progress and outcome as
 * Resource values. Each method builds its flow the same way: it emits Loading, awaits the
 * suspending api call, then emits Success with the parsed response. If the call throws, it emits
 * one Error instead, chosen by the first matching catch in the order HttpException, IOException,
 * JsonSyntaxException, Exception. Because every flow is cold, the network request runs again on
 * each collection. The injected api is the only state, and nothing is cached between calls.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.repository

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.ChangePaymentResponse
import com.syribex.flyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model.GetAvailablePaymentMethodsResponse
import com.syribex.flyakeed.features.feature_change_payment_method.domain.repository.ChangePaymentMethodRepository
import com.syribex.flyakeed.network.FlyAkeedApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Stateless implementation, so one instance can serve any number of concurrent collectors.
 */
class ChangePaymentMethodRepositoryImpl @Inject constructor(private val api: FlyAkeedApi) : ChangePaymentMethodRepository {
    /**
     * The params map is forwarded to the api, which receives it as a mutable map.
     */
    override fun changePayment(params: Map<String, String>): Flow<Resource<ChangePaymentResponse>> = flow {
        try {
            // Loading is emitted before the request starts so collectors can show progress; a
            // collector therefore sees either Loading then Success, or Loading then Error.
            emit(Resource.Loading())
            // toMutableMap builds a new map, so the api receives a mutable copy and the caller's
            // read-only map is never handed over.
            val response = api.changePayment(params.toMutableMap())
            // Reached only when the call returned without throwing; the flow then completes after
            // its second emission.
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            // Raised for a non-2xx HTTP status. For status 404, for example, the message reads
            // "Error Code: 404 Message: " followed by the exception text. The raw error body is
            // passed along so callers can read the server's own error payload; it is null when the
            // exception carries no response.
            emit(
                Resource.Error(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    throwable = e, errorBody = e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            // Transport failures such as a missing connection or a timeout land here, with a fixed
            // user-facing message and no error body.
            emit(
                Resource.Error(
                    throwable = e,
                    message = "Could not reach the server. Please check your internet connection"
                )
            )
        } catch (e: JsonSyntaxException) {
            // Covers a response body that Gson cannot parse. This catch must come before the
            // generic Exception catch, or it would be unreachable.
            emit(Resource.Error("(5100)", throwable = e))
        } catch (e: Exception) {
            // Any remaining failure ends the flow with this code string and the original throwable
            // for logging.
            emit(Resource.Error("(5066)", throwable = e))
        }
    }

    /**
     * Same Loading, Success or Error sequence as changePayment, but for the change-request payment
     * endpoint.
     */
    override fun changeRequestPayment(params: Map<String, String>): Flow<Resource<ChangeRequestPaymentResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = api.changeRequestPay(params.toMutableMap())
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            emit(
                Resource.Error(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    throwable = e, errorBody = e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    throwable = e,
                    message = "Could not reach the server. Please check your internet connection"
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error("(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error("(5066)", throwable = e))
        }
    }

    /**
     * The change request ID is forwarded unchanged, and the api response is emitted as is.
     */
    override fun checkAvailablePaymentMethods(changeRequestID: String): Flow<Resource<GetAvailablePaymentMethodsResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                val response = api.checkAvailablePaymentMethods(changeRequestID)
                emit(Resource.Success(response))
            } catch (e: HttpException) {
                emit(
                    Resource.Error(
                        message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                        throwable = e, errorBody = e.response()?.errorBody()
                    )
                )
            } catch (e: IOException) {
                emit(
                    Resource.Error(
                        throwable = e,
                        message = "Could not reach the server. Please check your internet connection"
                    )
                )
            } catch (e: JsonSyntaxException) {
                emit(Resource.Error("(5100)", throwable = e))
            } catch (e: Exception) {
                emit(Resource.Error("(5066)", throwable = e))
            }
        }

    /**
     * The auth token and language are passed through untouched; any validation of the token
     * happens on the server, which reports failures through the HttpException branch.
     */
    override fun getUserInformation(
        tokenAuth: String, lang: String
    ): Flow<Resource<UserProfile>> = flow {
        try {
            emit(Resource.Loading())

            // Uses the suspending profile call, so the request runs inside this flow's collection
            // rather than through a callback.
            val response = api.getUserProfileSuspended(tokenAuth, lang)
            emit(Resource.Success(data = response))
        } catch (e: HttpException) {
            emit(
                Resource.Error(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    throwable = e, errorBody = e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    throwable = e,
                    message = "Could not reach the server. Please check your internet connection"
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error("(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error("(5066)", throwable = e))
        }
    }

    /**
     * Takes no arguments, so every collection fetches the settings again rather than reusing an
     * earlier result.
     */
    override fun getDynamicSettings(): Flow<Resource<SettingsResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = api.getSettings()
            emit(Resource.Success(data = response))
        } catch (e: HttpException) {
            emit(
                Resource.Error(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    throwable = e, errorBody = e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    throwable = e,
                    message = "Could not reach the server. Please check your internet connection"
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error("(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error("(5066)", throwable = e))
        }
    }

    /**
     * The language code is forwarded as given, and the bank list comes back in whatever form the
     * api returns.
     */
    override fun getBanks(lang: String): Flow<Resource<Banks>> = flow {
        try {
            emit(Resource.Loading())
            val response = api.getBanks(lang)
            emit(Resource.Success(data = response))
        } catch (e: HttpException) {
            emit(
                Resource.Error(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    throwable = e, errorBody = e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    throwable = e,
                    message = "Could not reach the server. Please check your internet connection"
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error("(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error("(5066)", throwable = e))
        }
    }

    /**
     * sessionId, bookingId and paymentGateway are passed to the api in that order. Swapping two of
     * them would still compile, since all three are Strings.
     */
    override fun postTicketing(sessionId: String, bookingId: String, paymentGateway: String): Flow<Resource<BookingResponse>> = flow {
        try {
            emit(Resource.Loading())
            // If ticketing fails after the server has accepted the request, the error path cannot
            // tell the collector whether a ticket was issued.
            val response = api.postTicketing(sessionId, bookingId, paymentGateway)
            emit(Resource.Success(data = response))
        } catch (e: HttpException) {
            emit(
                Resource.Error(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    throwable = e, errorBody = e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    throwable = e,
                    message = "Could not reach the server. Please check your internet connection"
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error("(5100)", throwable = e))
        } catch (e: Exception) {
            emit(Resource.Error("(5066)", throwable = e))
        }
    }

}
