/*
 * Holds one transaction's invoice as a single immutable value: route and trip details, passenger
 * counts, fare, markup and service-fee amounts, payment details, tickets and a QR code.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response

import com.syribex.flyakeed.ApiModels.multi_pricer_models.QrCode

/**
 * Counts and money amounts are typed as String, so any arithmetic on them needs parsing first.
 * Every property is non-null, and being a data class, its equality and copy() cover all of them.
 */
data class TransactionDetailInvoice(
    val userid: String,
    val bookingid: String,
    val from: String,
    val to: String,
    val trip_type: String,
    val date: String,
    val control_number: String,
    val adult: String,
    val children: String,
    val sub_total: String,
    val infant: String,
    val confirmed_date: String,
    val business_booking_category_ids: String,
    val business_booking_category_names: String,
    val voucher_code: String,
    val original_base_fare: String,
    val original_tax: String,
    val markup: String,
    val markup_vat: String,
    val service_fee: String,
    val service_fee_vat: String,
    val service_fee_vat_exclusive: String,
    val service_fee_vat_inclusive: String,
    val service_amount_type: String,
    val payment_type: String,
    val date_created: String,
    val invoice_no: String,
    val payment_details: PaymentDetails,
    val type: String,
    val timezone: String,
    val tickets: List<Ticket>,
    val has_full_breakdown: Boolean,
    val qrCode: QrCode
)
