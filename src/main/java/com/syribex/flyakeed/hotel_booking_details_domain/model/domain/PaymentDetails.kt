/*
 * Describes a booking's payment and classifies it by gateway code. The gateway string is
 * lowercased and split on commas, and more than one part marks a split payment. In a split payment
 * a "wallet" part decides the method; otherwise the whole lowercased string is compared against
 * single codes. A missing amount or currency reads as 0.0 or "SAR".
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

import java.util.Locale

data class PaymentDetails(
    val amount: Double?,
    val gateway: String?,
    val paymentMethod: String?,
    val paymentGateway: String?,
    val paymentGatewayMethod: String?,
    val currency: String?,
    val status: String?,
    val cardDetails: CardDetails?
) {

    val price get() = amount ?: 0.0

    val currency_ get() = currency ?: "SAR"

    /**
     * Trailing empty parts are dropped, so "cc,wallet" is split (two parts) while "wallet," is not
     * (["wallet"]).
     */
    val isSplitPayment
        get() = (paymentGateway ?: "").lowercase(Locale.ENGLISH)
            .let { it.split(",").dropLastWhile { it.isEmpty() }.size > 1 }

    // For split payments the wallet part takes precedence; otherwise the whole lowercased gateway is used
    private val paymentGateway_: String
        get() = (paymentGateway ?: "").lowercase(Locale.ENGLISH)
            .let { defaultPaymentGateway ->
                if (!isSplitPayment) return@let defaultPaymentGateway
                // With no "wallet" part the joined string stays, e.g. "cc,fort", so no single-code
                // flag below matches it.
                var splitPaymentGateway = defaultPaymentGateway
                defaultPaymentGateway.split(",").dropLastWhile { it.isEmpty() }.let {
                    if (it.size > 1) {
                        for (paymentGateway in it) {
                            when (paymentGateway.lowercase(Locale.ENGLISH)) {
                                "wallet" -> {
                                    // Parts come from the already-lowercased string, so this is
                                    // always "wallet"; parts are not trimmed, so " wallet" never
                                    // matches.
                                    splitPaymentGateway = paymentGateway
                                }
                            }
                        }
                    }
                }
                return@let splitPaymentGateway
            }

    /**
     * Both "cc" and "fort" count as card payment.
     */
    val isCardPayment get() = paymentGateway_ == "cc" || paymentGateway_ == "fort"
    val isSadad get() = paymentGateway_ == "sadad"

    val isWallet get() = paymentGateway_ == "wallet"

    val isBankTransfer get() = paymentGateway_ == "bank"

    val isCorporate get() = paymentGateway_ == "corp"

    val isApplePay get() = paymentGateway_ == "apple"
}
