/*
 * Uploads booking attachments with one use-case call per file, and each collect suspends until its
 * result flow completes, so the files go up in list order. Results for earlier files are only
 * logged. A Success or Error for the final file hides the progress dialog and posts the booking
 * data to the view model's live data.
 */
package com.syribex.flyakeed.features.feature_booking_summary.presentation

import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_booking_summary.domain.PostBookingData
import com.syribex.flyakeed.upload_attachment_ui.util.Logger
import java.io.File

internal class UploadAttachmentsTask(
    private val files: List<File>,
    private val viewModel: BookingSummaryViewModel,
    private val tokenAuth: String,
    private val corpId: String,
    private val bookingResponse: BookingResponse?,
    private val userId: String,
    private val flag: String,
    private val uploadModule: String,
    private val bookingParams: HashMap<String, String>?,
) {
    /**
     * With an empty list nothing is collected, so the progress dialog is not hidden here.
     */
    suspend fun uploadAll() {
        // With three files, indices 0 and 1 only log, and index 2 finishes the flow.
        files.forEachIndexed { index, file ->
            viewModel.uploadAttachmentUseCases.uploadAttachment.execute(
                tokenAuth,
                corpId,
                bookingResponse?.data?.bookingid ?: "",
                userId,
                flag,
                uploadModule,
                files = listOf(file)
            ).collect {
                when (it) {
                    is Resource.Error -> {
                        Logger.print("Upload Failed: \n ${it.message} \n ${it.throwable}")

                        // Only the last file finishes the booking flow
                        if (files.lastIndex != index) return@collect
                        // A failed last upload still finishes the booking, the same as a success.
                        // Setting LiveData.value needs the main thread.
                        viewModel._uiEventFlow.emit(BookingSummaryViewModel.UiEvent.HideProgressDialog)
                        viewModel._postBookingLiveData.value = PostBookingData(bookingResponse, bookingParams = bookingParams)
                    }

                    is Resource.Loading -> Logger.print("Uploading attempt ${index + 1}/${files.size}...")
                    is Resource.Success -> {
                        Logger.print("Upload success!")

                        if (files.lastIndex != index) return@collect
                        viewModel._uiEventFlow.emit(BookingSummaryViewModel.UiEvent.HideProgressDialog)
                        viewModel._postBookingLiveData.value = PostBookingData(bookingResponse, bookingParams = bookingParams)
                    }
                }
            }
        }
    }
}
