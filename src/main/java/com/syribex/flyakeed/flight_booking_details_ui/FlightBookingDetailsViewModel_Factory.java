/*
 * Builds FlightBookingDetailsViewModel instances for Dagger from six providers stored at
 * construction, one for each use case the view model takes. Either the constructor or the static
 * create method stores the providers without calling them. Each get call asks every provider for a
 * value in constructor-argument order and passes the six results to newInstance, which calls the
 * view model's constructor directly. Because the factory holds providers rather than values, each
 * view model gets whatever the providers return at that moment, so whether instances are shared is
 * decided by the providers passed in.
 */
package com.syribex.flyakeed.flight_booking_details_ui;

import com.syribex.flyakeed.flight_booking_details_use_cases.CancelCorporateBookingRequest;
import com.syribex.flyakeed.flight_booking_details_use_cases.CancelPaidBooking;
import com.syribex.flyakeed.flight_booking_details_use_cases.GetFlightBookingDetails;
import com.syribex.flyakeed.flight_booking_details_use_cases.GetTicketInformation;
import com.syribex.flyakeed.upload_attachment_use_case.DownloadAttachment;
import com.syribex.flyakeed.upload_attachment_use_case.GetAttachments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlightBookingDetailsViewModel_Factory implements Factory<FlightBookingDetailsViewModel> {
  private final Provider<GetFlightBookingDetails> getFlightBookingDetailsProvider;

  private final Provider<CancelPaidBooking> cancelPaidBookingProvider;

  private final Provider<GetTicketInformation> getTicketInformationProvider;

  private final Provider<CancelCorporateBookingRequest> cancelCorporateBookingRequestProvider;

  private final Provider<GetAttachments> getAttachmentsProvider;

  private final Provider<DownloadAttachment> downloadAttachmentProvider;

  public FlightBookingDetailsViewModel_Factory(
      Provider<GetFlightBookingDetails> getFlightBookingDetailsProvider,
      Provider<CancelPaidBooking> cancelPaidBookingProvider,
      Provider<GetTicketInformation> getTicketInformationProvider,
      Provider<CancelCorporateBookingRequest> cancelCorporateBookingRequestProvider,
      Provider<GetAttachments> getAttachmentsProvider,
      Provider<DownloadAttachment> downloadAttachmentProvider) {
    this.getFlightBookingDetailsProvider = getFlightBookingDetailsProvider;
    this.cancelPaidBookingProvider = cancelPaidBookingProvider;
    this.getTicketInformationProvider = getTicketInformationProvider;
    this.cancelCorporateBookingRequestProvider = cancelCorporateBookingRequestProvider;
    this.getAttachmentsProvider = getAttachmentsProvider;
    this.downloadAttachmentProvider = downloadAttachmentProvider;
  }

  @Override
  public FlightBookingDetailsViewModel get() {
    // The providers are called left to right in argument order. If any of them throws, no view
    // model is built and the exception leaves get.
    return newInstance(getFlightBookingDetailsProvider.get(), cancelPaidBookingProvider.get(), getTicketInformationProvider.get(), cancelCorporateBookingRequestProvider.get(), getAttachmentsProvider.get(), downloadAttachmentProvider.get());
  }

  /**
   * Static equivalent of the constructor that stores the same six providers. Nothing is resolved
   * until get is called.
   */
  public static FlightBookingDetailsViewModel_Factory create(
      Provider<GetFlightBookingDetails> getFlightBookingDetailsProvider,
      Provider<CancelPaidBooking> cancelPaidBookingProvider,
      Provider<GetTicketInformation> getTicketInformationProvider,
      Provider<CancelCorporateBookingRequest> cancelCorporateBookingRequestProvider,
      Provider<GetAttachments> getAttachmentsProvider,
      Provider<DownloadAttachment> downloadAttachmentProvider) {
    return new FlightBookingDetailsViewModel_Factory(getFlightBookingDetailsProvider, cancelPaidBookingProvider, getTicketInformationProvider, cancelCorporateBookingRequestProvider, getAttachmentsProvider, downloadAttachmentProvider);
  }

  /**
   * Lets a caller that already holds the six use cases build the view model without any providers.
   * Arguments go straight to the constructor in the same order, and no null check happens here.
   */
  public static FlightBookingDetailsViewModel newInstance(GetFlightBookingDetails getFlightBookingDetails,
      CancelPaidBooking cancelPaidBooking, GetTicketInformation getTicketInformation,
      CancelCorporateBookingRequest cancelCorporateBookingRequest, GetAttachments getAttachments,
      DownloadAttachment downloadAttachment) {
    return new FlightBookingDetailsViewModel(getFlightBookingDetails, cancelPaidBooking, getTicketInformation, cancelCorporateBookingRequest, getAttachments, downloadAttachment);
  }
}
