/*
 * Fetches a booking's attachments from the network service as a cold Flow. It emits Loading first,
 * then either a Success holding the mapped domain attachments or an Error built from the failure.
 */
package com.syribex.flyakeed.upload_attachment_use_case

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.datasource.network.service.CloudAkeederService
import com.syribex.flyakeed.upload_attachment_domain.model.CorpBookingAttachment
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetAttachments(private val service: CloudAkeederService) {
    fun execute(
        tokenAuth: String,
        bookingId: String
    ) : Flow<Resource<List<CorpBookingAttachment>>> = flow {
        // Loading is emitted before the request so collectors can show progress. Nothing runs
        // until the flow is collected.
        emit(Resource.Loading(null))
        try {
            val dataList = service.getBookingAttachments(tokenAuth, bookingId).data
            // A null data field yields an empty list rather than an error, so Success always
            // carries a list.
            emit(Resource.Success(dataList?.map { it.toCorpBookingAttachment() } ?: emptyList()))
        } catch (e: HttpException) {
            // HTTP failures keep the status code in the message and pass the raw error body on for
            // callers to inspect.
            emit(Resource.Error("Error Code: ${e.code()} Message: ${e.localizedMessage}",
                null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(Resource.Error("Could not reach the server. Please check your internet connection",
                null, e, null))
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error("(5100)", null, e, null))
        } catch (e: Exception) {
            // Any exception not matched by the narrower catches above ends up as this generic
            // error.
            emit(Resource.Error("(5066)", null, e, null))
        }
    }

}
