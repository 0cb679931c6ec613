/*
 * Provides a singleton UploadAttachmentUseCases pointed at ApiLibrary.baseUrlCloudAkeeder instead
 * of the main base URL, and reuses the shared OkHttpClient. Unlike the booking modules, no
 * Application, ApiLibrary.g() value or environment is passed in.
 */
package com.syribex.flyakeed.di

import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
object UploadAttachmentUseCasesModule {
    @Provides
    @Singleton
    fun provideUploadAttachmentUseCases(
        okHttpClient: OkHttpClient
    ): UploadAttachmentUseCases {
        return UploadAttachmentUseCases.Factory.build(
            ApiLibrary.baseUrlCloudAkeeder,
            okHttpClient
        )
    }
}
