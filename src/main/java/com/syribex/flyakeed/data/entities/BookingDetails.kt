/*
 * Keeps one booking row as stored strings, plus properties set apart from the constructor, and
 * works out payment, trip and amount facts from them on every read. The payment checks all start
 * from payment_gateway, which is lowercased and split on commas into gateways. paymentGateway then
 * picks the last non-wallet item, and the isX flags compare only that item.
 */
package com.syribex.flyakeed.data.entities

import com.syribex.flyakeed.utils.toPriceFormat
import java.util.Locale

/**
 * The booking row of a booking's details (Room table BookingDetails). The card, change request,
 * Esal details and airlines come with it from the API and are stored in their own tables.
 */
data class BookingDetails(
    var bookingid: String = "",
    var date: String? = null,
    var ret_date: String? = null,
    var from: String? = null,
    var to: String? = null,
    var one_or_ret: String? = null,
    var adult: String? = null,
    var children: String? = null,
    var infant: String? = null,
    var cabin: String? = null,
    var status: String? = null,
    var currency: String? = null,
    var total: String? = null,
    var payment_gateway: String? = null,
    var version: String? = null,
    var credit_cardid: String? = null,
    var bank_id: String? = null,
    var error_msg: String? = null,
    var has_error: String? = null,
    var has_credit: String? = null,
    var has_change_request: String? = null,
    var is_favorite: String? = null,
    var is_hawk: String? = null,
    var is_ticket_buying: String? = null,
    var is_expired: String? = null,
    var is_cancel_paid: String? = null,
    var is_booking: String? = null,
    var is_boarding_pass: String? = null,
    var is_archive: String? = null,
    var is_editable: String? = null,
    var boarding_pass_url: String? = null,
    var rebook_counter: String? = null,
    var sadad_ref: String? = null,
    var sadad_deadline: String? = null,
    var sms_notification: String? = null,
    var ticketing_deadline: String? = null,
    var ticketing_deadline_tz: String? = null,
    var purpose_of_travel_id: String? = null,
    var purpose_of_travel_name: String? = null,
    var corp_employee_note: String? = null,
    var wallet_split_payment_id: String? = null,
    var wallet_split_userid: String? = null,
    var wallet_split_status: String? = null,
    var wallet_split_amount: String? = null,
    var wallet_split_gateway: String? = null,
    var wallet_split_identity: String? = null,
    var wallet_split_promo_discount: String? = null,
    var split_payment_id: String? = null,
    var split_userid: String? = null,
    var split_status: String? = null,
    var split_amount: String? = null,
    var split_gateway: String? = null,
    var split_identity: String? = null,
    var split_promo_discount: String? = null,
    var pending_payment_total: String? = null,
    var lastUpdated: Long = 0
) {
    // Properties declared in the class body are left out of the data class's equals, hashCode,
    // copy and toString. So copy() leaves this one and the ones below null.
    var purchase_card: CreditCardInBookingDetails? = null
    var change_request_details: ChangeRequestDetails? = null
    var esal_details: EsalPaymentDetails? = null
    var airline: ArrayList<AirlinesFromBookingDetails>? = null
    var airline_br: String? = null
    var max_stop: String? = null
    var boarding_pass_remaining_in_minutes: String? = null

    // The airline booking reference, or "--" when there is none
    val airlineBR: String
        get() = if (!airline_br.isNullOrEmpty()) airline_br!! else "--"

    // A null gateway becomes "", which splits into one empty item, so the list is never empty.
    // "Wallet,CC" gives [wallet, cc]. Items are not trimmed, so only exact lowercase tokens match
    // the checks below.
    private val gateways: List<String>
        get() = (payment_gateway ?: "").lowercase(Locale.ENGLISH).split(",")

    // With a split payment, the gateway other than the wallet
    private val paymentGateway: String
        get() = gateways.lastOrNull { it != "wallet" } ?: gateways.first()

    // Any comma counts: "wallet,cc" gives true and "cc" gives false.
    val isSplitPayment: Boolean
        get() = gateways.size > 1

    // Only the non-wallet item is compared, so a "wallet,cc" split counts as a card payment.
    val isCardPayment: Boolean
        get() = paymentGateway == "cc"

    val isEsal: Boolean
        get() = paymentGateway == "esal"

    val isBankTransfer: Boolean
        get() = paymentGateway == "bank"

    val isCorporate: Boolean
        get() = paymentGateway == "corporate"

    // Checks every item, so this is true for a wallet-only payment and for any split that includes
    // the wallet.
    fun isWalletPaymentMethod(): Boolean = gateways.contains("wallet")

    val isRoundtrip: Boolean
        get() = one_or_ret == "return"

    val pendingPaymentTotal: String
        get() = (pending_payment_total?.toDoubleOrNull() ?: 0.0).toPriceFormat()

    // "1" and "1.0" both mark an error. A null has_error counts as no error, and status must be
    // exactly "pending".
    val isPending: Boolean
        get() = status == "pending" && has_error != "1" && has_error != "1.0"

    val totalAmount: Double
        get() = total?.toDoubleOrNull() ?: 0.0
}
