/*
 * Creates BookingSummaryViewModel objects for Dagger, combining the booking summary use cases with
 * the attachment upload use cases. The constructor stores the two providers, and they are read
 * only when get() runs. The static create() wires the providers into a factory. The static
 * newInstance() is the plain constructor call that get() delegates to, and it can also be used
 * when both dependencies are already in hand.
 */
package com.syribex.flyakeed.features.feature_booking_summary.presentation;

import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.BookingSummaryUseCases;
import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingSummaryViewModel_Factory implements Factory<BookingSummaryViewModel> {
  private final Provider<BookingSummaryUseCases> useCasesProvider;

  private final Provider<UploadAttachmentUseCases> uploadAttachmentUseCasesProvider;

  public BookingSummaryViewModel_Factory(Provider<BookingSummaryUseCases> useCasesProvider,
      Provider<UploadAttachmentUseCases> uploadAttachmentUseCasesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.uploadAttachmentUseCasesProvider = uploadAttachmentUseCasesProvider;
  }

  @Override
  public BookingSummaryViewModel get() {
    // Each call builds a fresh view model, and the argument order must match the
    // BookingSummaryViewModel constructor.
    return newInstance(useCasesProvider.get(), uploadAttachmentUseCasesProvider.get());
  }

  public static BookingSummaryViewModel_Factory create(
      Provider<BookingSummaryUseCases> useCasesProvider,
      Provider<UploadAttachmentUseCases> uploadAttachmentUseCasesProvider) {
    return new BookingSummaryViewModel_Factory(useCasesProvider, uploadAttachmentUseCasesProvider);
  }

  public static BookingSummaryViewModel newInstance(BookingSummaryUseCases useCases,
      UploadAttachmentUseCases uploadAttachmentUseCases) {
    return new BookingSummaryViewModel(useCases, uploadAttachmentUseCases);
  }
}
