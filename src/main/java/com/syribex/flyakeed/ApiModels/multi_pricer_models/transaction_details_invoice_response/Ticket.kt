/*
 * Holds one ticket's passenger name, ticket number, fare, tax, VAT and total amounts, currency and
 * type, all kept as strings.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response

/**
 * As a data class, its equality and copy cover all sixteen properties.
 */
data class Ticket(
    val title: String,
    val ticket_no: String,
    val first_name: String,
    val last_name: String,
    val total: String,
    val base_fare: String,
    val tax: String,
    val tax_vat_exclusive: String,
    val tax_vat_inclusive: String,
    val tax_vat: String,
    val markup_vat: String,
    val tax_with_markup_vat: String,
    val total_vat_inclusive: String,
    val total_vat_exclusive: String,
    val currency: String,
    val type: String
)
