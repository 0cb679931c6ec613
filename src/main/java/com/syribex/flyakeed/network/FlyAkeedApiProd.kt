/*
 * Retrofit endpoint that posts flight search parameters form-encoded to gds/flights; each map
 * entry becomes one field, and the returned Call does nothing until executed or enqueued.
 */
package com.syribex.flyakeed.network

import com.syribex.flyakeed.ApiModels.FlightList2
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FlyAkeedApiProd {
    @FormUrlEncoded
    @POST("gds/flights")
    fun postFlightLists(
        @FieldMap params: Map<String, Any>
    ): Call<FlightList2>
}
