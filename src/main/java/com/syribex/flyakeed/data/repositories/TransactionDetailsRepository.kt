/*
 * Wraps three FlyAkeedApi calls (transaction details, transaction invoice and hotel invoice) as
 * cold flows of Resource states. Each flow emits Loading, awaits its API call and then emits
 * Success with the response, so nothing is requested until collection starts, and every new
 * collection repeats the request. Failures become one Error emission instead of escaping the flow.
 * HTTP errors keep their code and error body, I/O failures get a connection message, and JSON
 * parse failures and any other exception get fixed code strings. Coroutine cancellation is
 * rethrown so the collector stops normally.
 */
package com.syribex.flyakeed.data.repositories

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.multi_pricer_models.hotel_invoice.HotelInvoiceResponse
import com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response.MPTransactionDetailInvoiceResponse
import com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response.MPTransactionDetailResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.network.FlyAkeedApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * The injected API client is the only state the repository holds.
 */
class TransactionDetailsRepository @Inject constructor(
    private val api : FlyAkeedApi
) {
    /**
     * The payment ID is forwarded unchanged, null included; a collector sees Loading, then exactly
     * one Success or Error.
     */
    fun getTransactionDetails(paymentID : String?): Flow<Resource<MPTransactionDetailResponse>> = flow{
        try {
            emit(Resource.Loading())
            emit(Resource.Success(api.getTransactionDetails(paymentID)))
        } catch (e : HttpException){
            // Retrofit throws this for non-2xx replies; the raw error body is passed on so the
            // caller can read the server's own error, and it is null when there is none.
            emit(
                Resource.Error(
                    ("Error Code: " +
                            "${e.code()} " + "Message: ${e.localizedMessage}"
                            ),
                    e = e, error = e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    ("Could not reach the server. " +
                            "Please check your internet connection"
                            ),
                    e = e))
        } catch (e: JsonSyntaxException){
            // Gson parse failures are runtime exceptions, not IOExceptions, so they land here
            // rather than in the connection branch.
            emit(
                Resource.Error(
                    ("(5100)"),
                    e = e))
        }
        catch (e: CancellationException)
        {
            // This must come before the catch-all below, which would otherwise turn a cancelled
            // collection into an Error emission.
            throw e
        }
        catch (e: Exception)
        {
            emit(
                Resource.Error(
                    ("(5066)"),
                    e = e))
        }
    }
    /**
     * Same states and error mapping as getTransactionDetails, keyed by booking ID for the
     * transaction invoice.
     */
    fun getTransactionDetailsInvoice(bookingID : String?): Flow<Resource<MPTransactionDetailInvoiceResponse>> = flow{
        try {
            emit(Resource.Loading())
            emit(Resource.Success(api.getTransactionDetailsInvoice(bookingID)))
        } catch (e : HttpException){
            emit(
                Resource.Error(
                    ("Error Code: " +
                            "${e.code()} " + "Message: ${e.localizedMessage}"
                            ),
                    e = e, error = e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    ("Could not reach the server. " +
                            "Please check your internet connection"
                            ),
                    e = e))
        } catch (e: JsonSyntaxException){
            emit(
                Resource.Error(
                    ("(5100)"),
                    e = e))
        }
        catch (e: CancellationException)
        {
            throw e
        }
        catch (e: Exception)
        {
            emit(
                Resource.Error(
                    ("(5066)"),
                    e = e))
        }
    }

    /**
     * Same pattern for the hotel invoice; a null booking ID is forwarded as is.
     */
    fun getHotelInvoice(bookingID : String?): Flow<Resource<HotelInvoiceResponse>> = flow{
        try {
            emit(Resource.Loading())
            emit(Resource.Success(api.getHotelInvoice(bookingID)))
        } catch (e : HttpException){
            emit(
                Resource.Error(
                    ("Error Code: " +
                            "${e.code()} " + "Message: ${e.localizedMessage}"
                            ),
                    e = e, error = e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    ("Could not reach the server. " +
                            "Please check your internet connection"
                            ),
                    e = e))
        } catch (e: JsonSyntaxException){
            emit(
                Resource.Error(
                    ("(5100)"),
                    e = e))
        }
        catch (e: CancellationException)
        {
            throw e
        }
        catch (e: Exception)
        {
            // Any remaining exception from the call ends in this generic coded Error.
            emit(
                Resource.Error(
                    ("(5066)"),
                    e = e))
        }
    }
}
