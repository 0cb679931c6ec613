/*
 * Lists the transaction kinds as enum constants.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response

enum class TransactionDetailType {
    /**
     * Names are case-sensitive, so wallet_sub and WALLET_SUB are distinct constants, and valueOf
     * matches only the exact spelling.
     */
    VERIFICATION_ADD, FLIGHT_BUNDLE, ticket, membership, refund, BUNDLE_CREDIT, BUNDLE_DEBIT, akeed_miles, wallet_add, wallet_sub, MONITORING, reservation, service_fee, refund_fee, cancellation_fee, AIRLINE_FEE, WALLET_SUB, change_request_fee, SERVICE_FEE_RECEIPT, REFUND_FEE_RECEIPT, CANCELLATION_FEE_RECEIPT, CHANGE_REQUEST_FEE_RECEIPT, INVOICE
}
