/*
 * Requests a corporation's upload conditions as a cold Flow. It emits Loading, then either a
 * Success with the converted domain conditions or an Error chosen by exception type.
 */
package com.syribex.flyakeed.upload_attachment_use_case

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.datasource.network.service.CloudAkeederService
import com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions.CorpUploadConditions
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetCorpUploadConditions(private val service: CloudAkeederService) {
    fun execute(
        tokenAuth: String,
        corpId: String
    ) : Flow<Resource<CorpUploadConditions>> = flow {
        emit(Resource.Loading(null))
        try {
            // The response is converted before emitting, so a failure in either the call or the
            // conversion skips Success and falls into the catches below.
            val uploadConditions = service.getUploadConditions(tokenAuth, corpId)
                .toCorpUploadConditions()

            emit(Resource.Success(uploadConditions))
        } catch (e: HttpException) {
            // The error body is forwarded only when the exception holds a response.
            emit(Resource.Error("Error Code: ${e.code()} Message: ${e.localizedMessage}",
                null, e, e.response()?.errorBody()))
        } catch (e: IOException) {
            // Network-level failures such as timeouts or lost connectivity arrive as IOException
            // and get a user-facing message with no body.
            emit(Resource.Error("Could not reach the server. Please check your internet connection",
                null, e, null))
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error("(5100)", null, e, null))
        } catch (e: Exception) {
            // The broad catch comes last so the narrower handlers above take precedence.
            emit(Resource.Error("(5066)", null, e, null))
        }
    }

}
