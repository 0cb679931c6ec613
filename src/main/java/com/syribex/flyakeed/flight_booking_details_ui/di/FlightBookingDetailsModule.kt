/*
 * Exposes the individual use cases held by FlightBookingDetailsUseCases and
 * UploadAttachmentUseCases as separate Dagger bindings, so a class can inject only the one it
 * needs. Each provider just reads a property off a container that Dagger must already be able to
 * build from another binding, and creates no new objects.
 */
package com.syribex.flyakeed.flight_booking_details_ui.di

import com.syribex.flyakeed.flight_booking_details_use_cases.CancelCorporateBookingRequest
import com.syribex.flyakeed.flight_booking_details_use_cases.CancelPaidBooking
import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases
import com.syribex.flyakeed.flight_booking_details_use_cases.GetFlightBookingDetails
import com.syribex.flyakeed.flight_booking_details_use_cases.GetTicketInformation
import com.syribex.flyakeed.upload_attachment_use_case.DownloadAttachment
import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FlightBookingDetailsModule {

    @Provides
    @Singleton
    fun provideGetHotelBookingDetails(
        useCases: FlightBookingDetailsUseCases
    ): GetFlightBookingDetails {
        return useCases.getFlightBookingDetails
    }

    @Provides
    @Singleton
    fun provideCancelPaidBooking(
        useCases: FlightBookingDetailsUseCases
    ): CancelPaidBooking {
        return useCases.cancelPaidBooking
    }

    @Provides
    @Singleton
    fun provideGetTicketInformation(
        useCases: FlightBookingDetailsUseCases
    ): GetTicketInformation {
        return useCases.getTicketInformation
    }

    @Provides
    @Singleton
    fun provideCancelCorporateBookingRequest(
        useCases: FlightBookingDetailsUseCases
    ): CancelCorporateBookingRequest {
        return useCases.cancelCorporateBookingRequest
    }

    /**
     * Unlike the other providers, this one draws from the attachment use-case container.
     */
    @Provides
    @Singleton
    fun provideDownloadAttachment(
        useCases: UploadAttachmentUseCases
    ): DownloadAttachment {
        return useCases.downloadAttachment
    }

}
