/*
 * Fetches an attachment's content for a booking as a cold flow. Each collection emits Loading,
 * calls the service, then emits one Success or Error. The S3 reference doubles as the result's id,
 * which ties each result to the reference it was requested with. Exceptions are turned into Error
 * values by type.
 */
package com.syribex.flyakeed.upload_attachment_use_case

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.datasource.network.service.CloudAkeederService
import com.syribex.flyakeed.upload_attachment_domain.model.AttachmentDownloadData

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class DownloadAttachment(
    private val service: CloudAkeederService
) {

    fun execute(tokenAuth: String, bookingId: String, s3Reference: String): Flow<Resource<AttachmentDownloadData>> = flow {
        emit(Resource.Loading())
        val downloadId = s3Reference
        try {
            val downloadCorpAttachmentDataDto = service.downloadAttachment(tokenAuth, bookingId, s3Reference)

            val data = downloadCorpAttachmentDataDto.data

            if(data != null){
                emit(Resource.Success(AttachmentDownloadData(downloadId, data)))
            }else {
                // A missing data field still yields Success, with empty content instead of an
                // error.
                emit(Resource.Success(AttachmentDownloadData(downloadId, "")))
            }
        }catch (e: HttpException){
            // HTTP failures keep the status code and the raw error body so the caller can read the
            // server's reply.
            emit(Resource.Error(message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                err = e, errorBody =  e.response()?.errorBody()))
        }catch (e: IOException){
            emit(Resource.Error(message = "Could not reach the server. Please check your internet connection",
                err = e))
        }catch (e: JsonSyntaxException) {
            emit(
                Resource.Error(
                    message = "(5100)",
                    err = e
                )
            )
        }catch (e: Exception){
            // This is the catch-all and must stay last, or the more specific clauses above could
            // never run.
            emit(Resource.Error(message = "(5066)",
                err = e))
        }
    }
}
