/*
 * Uploads a list of files to the server and reports progress as a cold Flow of Resource values.
 * Collection first emits Loading, then sends each file in its own multipart request, one after
 * another. Success is emitted once after the loop ends. The first call that throws stops the loop
 * and is turned into a single Error, and files sent before it are not rolled back.
 */
package com.syribex.flyakeed.upload_attachment_use_case

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.datasource.network.service.CloudAkeederService
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class UploadAttachment (
    private val service: CloudAkeederService
){
    /**
     * With an empty file list no request is made, and the flow emits Loading and then Success at
     * once.
     */
    fun execute(
        tokenAuth: String,
        corpId: String,
        bookingId: String,
        userId: String,
        flag: String,
        uploadModule: String,
        files: List<File>
    ): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())

        try {
            // Each file is sent in its own request
            for (file in files) {
                Log.d("UploadAttachment", "Uploading file: ${file.name}")

                // No media type is passed, so the file part carries no content type of its own.
                val requestFile = file.asRequestBody()

                // The part goes under the form field "files", with only the file's name, not its
                // path, as the filename.
                val filePart = MultipartBody.Part.createFormData("files", file.name, requestFile)

                // The text fields are rebuilt for each file, so every request carries the same
                // form values beside a different file.
                val corpIdBody = corpId.toRequestBody(MultipartBody.FORM)
                val bookingIdBody = bookingId.toRequestBody(MultipartBody.FORM)
                val userIdBody = userId.toRequestBody(MultipartBody.FORM)
                val flagBody = flag.toRequestBody(MultipartBody.FORM)
                val uploadModuleBody = uploadModule.toRequestBody(MultipartBody.FORM)

                // The returned value is not used; only an exception from this call counts as a
                // failure.
                service.uploadAttachment(
                    tokenAuth,
                    corpIdBody,
                    bookingIdBody,
                    userIdBody,
                    flagBody,
                    uploadModuleBody,
                    listOf(filePart)
                )

                Log.d("UploadAttachment", "Upload successful: ${file.name}")
            }
            emit(Resource.Success(Unit))

        } catch (e: HttpException) {
            val errorMessage = "Error Code: ${e.code()} Message: ${e.localizedMessage}"
            // The raw error body from the HTTP response is passed along so callers can read the
            // server's reply.
            emit(Resource.Error(errorMessage, data = null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            val errorMessage = "Could not reach the server. Please check your internet connection"
            emit(Resource.Error(errorMessage, data = null, e))
        } catch (e: JsonSyntaxException) {
            val errorMessage = "(5100)"
            emit(Resource.Error(errorMessage, data = null, e))
        } catch (e: Exception) {
            val errorMessage ="(5066)"
            // This catch must stay last, or it would take over the more specific cases above it.
            emit(Resource.Error(errorMessage, data = null, e))
        }
    }
}
