/*
 * Immutable state for a transaction detail invoice request, holding a loading flag, the invoice
 * once available, and error text.
 */
package com.syribex.flyakeed.ui.transaction_details

import com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response.TransactionDetailInvoice

data class TransactionDetailInvoiceState(
    val isLoading: Boolean = false,
    val invoiceDetail: TransactionDetailInvoice? = null,
    val error: String = ""
)
