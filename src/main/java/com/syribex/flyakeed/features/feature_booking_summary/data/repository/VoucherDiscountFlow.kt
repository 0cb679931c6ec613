/*
 * Checks a voucher code against a booking session and reports the outcome as Resource states into
 * a caller's FlowCollector. The code and session id are fixed per instance, and the call goes
 * through the repository's api. Errors are split into HTTP, network, JSON and other errors, so
 * each one reaches the collector as an Error and is not thrown.
 */
package com.syribex.flyakeed.features.feature_booking_summary.data.repository

import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.core.Resource
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.JsonSyntaxException

class VoucherDiscountFlow( private val repository: BookingSummaryRepositoryImpl,
                           private val code: String,
                           private val sessionId: String) {

    suspend fun collect(collector: FlowCollector<Resource<CheckVoucherResponse>>) {
       try {

           // Emitted first, so a UI can show a busy state while the voucher is checked.
           collector.emit( Resource.Loading() )

            // Suspends until the response arrives. Any exception skips the Success emit and goes
            // to the matching catch.
            val voucherDiscountResponse = repository.api.getVoucherDiscount(code,sessionId)

           collector.emit( Resource.Success(voucherDiscountResponse))
       }

       catch(e : retrofit2.HttpException){
           // The server rejected the request. The status code is kept in the message, and the
           // error body is passed on for callers to read.
           collector.emit(
               Resource.Error(
                   message = "Error Code: ${e.code()}" +
                           " Message: ${e.localizedMessage}",
                   throwable = e,
                   errorBody = e.response()?.errorBody()
               )
           )
       }
       catch (e:java.io.IOException){
           // Connectivity problems, including timeouts, give this fixed message.
           collector.emit(
               Resource.Error(
                   message = "Could not reach the server. Please check your internet connection",
                   throwable = e
               )
           )
       }
       catch (e: JsonSyntaxException){

           // Parsing failures give this fixed code string, kept apart from the generic case.
           collector.emit(
               Resource.Error(
                   message = "(5100)",
                   throwable = e
               )
           )
       }
       catch (e:Exception){
           // This is the fallback for anything not caught above. It must remain the final catch.
           collector.emit(
               Resource.Error(
                   message = "(5066)",
                   throwable = e
               )
           )
       }
    }
}
