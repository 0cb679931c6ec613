/*
 * Declares the Retrofit endpoints for uploading, listing and downloading booking attachments and
 * for reading a company's upload configuration. Every call sends the caller's token in an
 * authorize header. As in the other services, build keeps a single lazily created instance, so
 * every caller shares the first base URL and client. Responses are decoded by Gson into the
 * declared types.
 */
package com.syribex.flyakeed.datasource.network.service

import com.google.gson.Gson
import com.syribex.flyakeed.datasource.network.model.corp_upload_attachment.CorpBookingAttachmentDto
import com.syribex.flyakeed.datasource.network.model.corp_upload_attachment.download_attachment.DownloadCorpAttachmentDataDto
import com.syribex.flyakeed.datasource.network.model.corp_upload_attachment.upload_conditions.CorpUploadConditionsDto
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CloudAkeederService {

    /**
     * Each RequestBody becomes a named part of a multipart/form-data body. Each element of files
     * is added as its own part with its own headers, so n files yield five fields plus n parts.
     */
    @Multipart
    @POST("attachment/upload")
    suspend fun uploadAttachment(
        @Header("authorize") tokenAuth: String,
        @Part("companyID") corpId: RequestBody,
        @Part("referenceID") bookingId: RequestBody,
        @Part("employeeID") userId: RequestBody,
        @Part("flag") flag: RequestBody,
        @Part("uploadModule") uploadModule: RequestBody,
        @Part files: List<MultipartBody.Part>
    )

    @GET("attachment/get")
    suspend fun getBookingAttachments(
        @Header("authorize") tokenAuth: String,
        @Query("referenceID") bookingId: String
    ): CorpBookingAttachmentDto

    /**
     * Uses the same path as getBookingAttachments but is keyed by companyID. isGetConfig defaults
     * to true, so callers that omit it send isGetConfig=true.
     */
    @GET("attachment/get")
    suspend fun getUploadConditions(
        @Header("authorize") tokenAuth: String,
        @Query("companyID") corpId: String,
        @Query("isGetConfig") isGetConfig: Boolean = true
    ): CorpUploadConditionsDto

    /**
     * Both values go into the query string URL-encoded; s3Reference would typically come from a
     * listed attachment.
     */
    @GET("attachment/download")
    suspend fun downloadAttachment(
        @Header("authorize") tokenAuth: String,
        @Query("referenceID") bookingId: String,
        @Query("s3Reference") s3Reference: String
    ): DownloadCorpAttachmentDataDto



    companion object Factory
    {
        @Volatile
        private var INSTANCE: CloudAkeederService? = null

        // The first call fixes baseUrl and client for the process. Volatile plus the second check
        // inside the lock keep two racing threads from building two instances.
        fun build(baseUrl: String, okHttpClient: OkHttpClient): CloudAkeederService {
            if (INSTANCE == null)
                synchronized(CloudAkeederService::class) {
                    if (INSTANCE == null)
                        INSTANCE = createService(baseUrl, okHttpClient)
                }
            return INSTANCE!!
        }

        private fun createService(baseUrl: String, okHttpClient: OkHttpClient): CloudAkeederService {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(CloudAkeederService::class.java)
        }

    }
}
