/*
 * Holds one transaction's details as an immutable record: customer contact fields, payment and
 * pricing figures, invoice number, VAT totals, an optional booking and a QR code.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response

import com.syribex.flyakeed.ApiModels.multi_pricer_models.QrCode

/**
 * Most amounts are Strings while the three VAT totals are Doubles; nullable fields such as
 * booking_info may be absent, and user_promotion_id is typed Any.
 */
data class TransactionDetail(
    val email: String,
    val first_name: String,
    val last_name: String,
    val phone_number: String,
    val payment_id: String,
    val date_created: String,
    val subscription_name: String?,
    val num_of_flight: String?,
    val wallet_point:String?,
    val type: String,
    val currency: String,
    val gateway: String,
    val total: String,
    val identity: String,
    val userid: String,
    val user_promotion_id: Any,
    val discount: String,
    val gross_total: String,
    val base_fare: String,
    val tax: String,
    val booking_info: BookingInfo?,
    val invoice_no: String,
    val total_taxable_amount: Double,
    val total_vat: Double,
    val total_vat_exclusive: Double,
    val timezone: String,
    val qrCode: QrCode,
    val membership_name: String?,
    val date_end: String?,
    val date_start: String?,
)
