/*
 * Sealed set of requests the change-payment-method screen sends to its view model; each subclass
 * carries only what its request needs: a language code, a change request ID, raw string parameters
 * or ticket lookup keys.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

sealed class ChangePaymentMethodEvents {
    data class GetUserProfile(val lang: String) : ChangePaymentMethodEvents()
    data class GetBanks(val lang: String) : ChangePaymentMethodEvents()
    data class CheckAvailablePaymentMethods(val changeRequestID: String) : ChangePaymentMethodEvents()
    data class ChangePayment(val params: Map<String, String>) : ChangePaymentMethodEvents()
    data class ChangeRequestPayment(val params: Map<String, String>) : ChangePaymentMethodEvents()
    data class GetTicketDetails(val sessionId: String, val bookingId: String, val paymentGateway: String): ChangePaymentMethodEvents()
}
