/*
 * Retrofit endpoint that fetches the latest marketing pop-up content; the suspend call returns the
 * parsed body directly and throws HttpException on non-2xx replies.
 */
package com.syribex.flyakeed.network

import com.syribex.flyakeed.features.feature_dynamic_pop_up.data.remote.model.GetLatestContentResponse
import retrofit2.http.GET

interface CloudAkeederApi {

    /**GET LATEST UPDATE ON POP-UP DETAILS*/
    @GET(value = "content/marketing/getLatestContent")
    suspend fun getLatestContent(): GetLatestContentResponse

}
