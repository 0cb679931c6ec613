/*
 * Lets Dagger inject each upload use case on its own by taking it from an UploadAttachmentUseCases
 * bundle, which Dagger must be able to supply elsewhere. Each provider is @Singleton, so it runs
 * once per component and the same use case object is handed to every consumer after that.
 */
package com.syribex.flyakeed.upload_attachment_ui.di

import com.syribex.flyakeed.upload_attachment_use_case.GetAttachments
import com.syribex.flyakeed.upload_attachment_use_case.GetCorpUploadConditions
import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachment
import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object UploadAttachmentModule {

    @Provides
    @Singleton
    fun  provideUploadAttachment(useCase: UploadAttachmentUseCases): UploadAttachment{
        return useCase.uploadAttachment
    }

    @Provides
    @Singleton
    fun  provideGetAttachments(useCase: UploadAttachmentUseCases): GetAttachments{
        return useCase.getAttachments
    }

    @Provides
    @Singleton
    fun  provideGetCorpUploadConditions(useCase: UploadAttachmentUseCases): GetCorpUploadConditions{
        return useCase.getCorpUploadConditions
    }

}
