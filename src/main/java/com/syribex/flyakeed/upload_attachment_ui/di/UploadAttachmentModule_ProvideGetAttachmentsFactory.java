/*
 * Dagger factory that supplies GetAttachments from UploadAttachmentModule. Each get() takes an
 * UploadAttachmentUseCases from useCaseProvider and passes it to the module's
 * provideGetAttachments. Nothing is cached here, so any reuse depends on that provider.
 */
package com.syribex.flyakeed.upload_attachment_ui.di;

import com.syribex.flyakeed.upload_attachment_use_case.GetAttachments;
import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadAttachmentModule_ProvideGetAttachmentsFactory implements Factory<GetAttachments> {
  private final Provider<UploadAttachmentUseCases> useCaseProvider;

  public UploadAttachmentModule_ProvideGetAttachmentsFactory(Provider<UploadAttachmentUseCases> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetAttachments get() {
    return provideGetAttachments(useCaseProvider.get());
  }

  public static UploadAttachmentModule_ProvideGetAttachmentsFactory create(Provider<UploadAttachmentUseCases> useCaseProvider) {
    return new UploadAttachmentModule_ProvideGetAttachmentsFactory(useCaseProvider);
  }

  public static GetAttachments provideGetAttachments(UploadAttachmentUseCases useCase) {
    // A null result from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(UploadAttachmentModule.INSTANCE.provideGetAttachments(useCase));
  }
}
