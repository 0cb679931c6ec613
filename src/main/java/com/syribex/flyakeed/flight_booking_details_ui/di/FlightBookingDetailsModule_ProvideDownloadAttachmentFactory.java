/*
 * Dagger factory that yields a DownloadAttachment taken from UploadAttachmentUseCases, not from
 * the flight booking aggregate. get fetches that aggregate from the stored provider each time and
 * passes it to FlightBookingDetailsModule.INSTANCE through the static provide method.
 */
package com.syribex.flyakeed.flight_booking_details_ui.di;

import com.syribex.flyakeed.upload_attachment_use_case.DownloadAttachment;
import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlightBookingDetailsModule_ProvideDownloadAttachmentFactory implements Factory<DownloadAttachment> {
  private final Provider<UploadAttachmentUseCases> useCasesProvider;

  public FlightBookingDetailsModule_ProvideDownloadAttachmentFactory(
      Provider<UploadAttachmentUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public DownloadAttachment get() {
    // Each call resolves the attachment use-case aggregate again, so scoping is left to
    // useCasesProvider.
    return provideDownloadAttachment(useCasesProvider.get());
  }

  public static FlightBookingDetailsModule_ProvideDownloadAttachmentFactory create(
      Provider<UploadAttachmentUseCases> useCasesProvider) {
    return new FlightBookingDetailsModule_ProvideDownloadAttachmentFactory(useCasesProvider);
  }

  public static DownloadAttachment provideDownloadAttachment(UploadAttachmentUseCases useCases) {
    // Dagger's null check makes a null DownloadAttachment fail here, when the graph is resolved.
    return Preconditions.checkNotNullFromProvides(FlightBookingDetailsModule.INSTANCE.provideDownloadAttachment(useCases));
  }
}
