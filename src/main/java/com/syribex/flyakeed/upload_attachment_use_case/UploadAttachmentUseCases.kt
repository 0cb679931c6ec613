/*
 * Groups the four attachment use cases into one object that callers can inject. The Factory builds
 * a single network service from a base URL and an HTTP client and hands that same instance to
 * every use case.
 */
package com.syribex.flyakeed.upload_attachment_use_case

import com.syribex.flyakeed.datasource.network.service.CloudAkeederService
import okhttp3.OkHttpClient

data class UploadAttachmentUseCases(
    val uploadAttachment: UploadAttachment,
    val getAttachments: GetAttachments,
    val getCorpUploadConditions: GetCorpUploadConditions,
    val downloadAttachment: DownloadAttachment
) {
    companion object Factory{
        /**
         * Each call creates a new service, so use cases from separate build calls do not share it.
         */
        fun build(baseUrl: String, okHttpClient: OkHttpClient): UploadAttachmentUseCases{
            val service = CloudAkeederService.Factory.build(baseUrl = baseUrl, okHttpClient = okHttpClient)
            return UploadAttachmentUseCases(
                uploadAttachment = UploadAttachment(service = service),
                getAttachments = GetAttachments(service = service),
                getCorpUploadConditions = GetCorpUploadConditions(service = service),
                downloadAttachment = DownloadAttachment(service = service)
            )
        }
    }
}
