/*
 * Supplies UploadAttachmentUseCases by resolving an OkHttpClient and passing it to
 * UploadAttachmentUseCasesModule.INSTANCE.provideUploadAttachmentUseCases. The only state kept is
 * the provider, so each get() resolves the client and calls the module method again.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UploadAttachmentUseCasesModule_ProvideUploadAttachmentUseCasesFactory implements Factory<UploadAttachmentUseCases> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public UploadAttachmentUseCasesModule_ProvideUploadAttachmentUseCasesFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UploadAttachmentUseCases get() {
    // The client is resolved here, at request time. Any cost or failure in obtaining it surfaces
    // on this call rather than when the factory is created.
    return provideUploadAttachmentUseCases(okHttpClientProvider.get());
  }

  public static UploadAttachmentUseCasesModule_ProvideUploadAttachmentUseCasesFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new UploadAttachmentUseCasesModule_ProvideUploadAttachmentUseCasesFactory(okHttpClientProvider);
  }

  public static UploadAttachmentUseCases provideUploadAttachmentUseCases(OkHttpClient okHttpClient) {
    // A null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(UploadAttachmentUseCasesModule.INSTANCE.provideUploadAttachmentUseCases(okHttpClient));
  }
}
