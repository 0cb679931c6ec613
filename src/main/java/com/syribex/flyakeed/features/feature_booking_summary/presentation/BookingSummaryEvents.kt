/*
 * Declares the closed set of inputs the booking summary presentation layer accepts, each an
 * immutable data class carrying its request's arguments. Because the base class is sealed, a when
 * over these events can be checked as exhaustive.
 */
package com.syribex.flyakeed.features.feature_booking_summary.presentation

import android.content.Context
import android.net.Uri

import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.features.feature_booking_summary.domain.UploadAttachmentData

import java.util.HashMap

sealed class BookingSummaryEvents {

    data class GetCorpUploadConditions(val tokenAuth: String, val corpId: String) : BookingSummaryEvents()
    /**
     * The Context and Uri list take part in this event's generated equals and hashCode.
     */
    data class AttachFile(val context: Context, val attachments: List<Uri>) : BookingSummaryEvents()
    data class RemoveAttachment(val index: Int) : BookingSummaryEvents()
    /**
     * Only creditCardSelected is nullable; every other input is a required flag.
     */
    data class ValidateBookAndPaymentButton(
        val isChangeRequest: Boolean,
        val isTermsAndConditionChecked: Boolean,
        val creditCardSelected: CreditCards?,
        val isCheckedCreditCardPayment: Boolean,
        val isEsalPayment: Boolean,
        val isBankTransferPayment: Boolean,
        val isCorporatePayment: Boolean,
        val isWalletAmountEnoughForTicketPrice: Boolean,
        val isUseWalletFirst: Boolean
    ) : BookingSummaryEvents()

    /**
     * Unlike the other events, params is a mutable HashMap, and uploadAttachmentData defaults to
     * null so callers may omit it.
     */
    data class PostBook(val params: HashMap<String, String>, val lang: String, val uploadAttachmentData: UploadAttachmentData? = null) : BookingSummaryEvents()
    data class GetRecommendations(val params: Map<String, String>) : BookingSummaryEvents()
    data class GetBanks(val lang: String) : BookingSummaryEvents()
    data class GetUserProfile(val lang: String) : BookingSummaryEvents()
    /**
     * isCheckVoucher travels with the same params map.
     */
    data class GetBookingFee(val params: Map<String, String>, val isCheckVoucher: Boolean) : BookingSummaryEvents()
    data class GetTicketDetails(val sessionId: String, val bookingId: String, val paymentGateway: String) : BookingSummaryEvents()
    data class GetVoucherDiscount(val code: String, val sessionId: String) : BookingSummaryEvents()
    data class VerifyCreditCard(val cardId: String, val cvc: String) : BookingSummaryEvents()
    data class SubmitChangeRequest(val params: Map<String, String>) : BookingSummaryEvents()
}
