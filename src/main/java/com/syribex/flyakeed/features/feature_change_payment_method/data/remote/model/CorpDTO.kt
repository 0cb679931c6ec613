/*
 * Bundles corporate context: company identity and logo, employee and passenger ids, business
 * purpose types, and change-request settings.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model

/**
 * The total change fee and the change-request switches are nullable strings rather than booleans
 * or numbers, and the violation text comes as an _en and _ar pair.
 */
data class CorpDTO(
    val corp_id: String?,
    val commercial_name: String?,
    val logo: String?,
    val corp_employee_id: String?,
    val employee_id: String?,
    val passenger_id: String?,
    val passenger_employee_id: String?,
    val business_total_change_fee: String?,
    val business_purpose_type: List<BusinessPurposeTypeDTO>?,
    val enable_change_request: String?,
    val enable_change_request_business_payment: String?,
    val change_request_auto_reject: String?,
    val enable_change_request_auto_approve_change_fees: String?,
    val change_request_policy_violation_en: String?,
    val change_request_policy_violation_ar: String?,
)
