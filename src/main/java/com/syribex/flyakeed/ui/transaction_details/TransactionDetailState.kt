/*
 * Immutable state for a transaction detail request, holding a loading flag, the detail once
 * loaded, and error text.
 */
package com.syribex.flyakeed.ui.transaction_details

import com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response.TransactionDetail

data class TransactionDetailState(
    val isLoading: Boolean = false,
    val transactionDetail: TransactionDetail? = null,
    val error: String = ""
)
