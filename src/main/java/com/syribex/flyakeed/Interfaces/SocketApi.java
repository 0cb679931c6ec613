/*
 * Retrofit interface that posts form-encoded fields to a URL given per call, sending the token in
 * an "Authorize" header and parsing the reply as SendMessageResponse.
 */
package com.syribex.flyakeed.Interfaces;

import com.syribex.flyakeed.ApiModels.SendMessageResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SocketApi {

    @FormUrlEncoded
    @POST
    Call<SendMessageResponse> sendMessage(@Header("Authorize") String authToken,
                                          @FieldMap Map<String, String> params,
                                          @Url String apiUrl);
}
