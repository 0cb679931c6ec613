/*
 * Pairs a non-null TransactionDetailInvoice payload with an error flag.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response

data class MPTransactionDetailInvoiceResponse(
    val `data`: TransactionDetailInvoice,
    val error: Boolean
)
