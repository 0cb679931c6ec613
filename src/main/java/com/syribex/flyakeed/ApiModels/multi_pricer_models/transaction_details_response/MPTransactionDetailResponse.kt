/*
 * Pairs a non-null TransactionDetail payload with a Boolean error flag.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response

data class MPTransactionDetailResponse(
    val data: TransactionDetail,
    val error: Boolean,
)
