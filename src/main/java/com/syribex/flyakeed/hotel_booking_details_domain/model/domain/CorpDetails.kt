/*
 * Holds corporate travel approval data for a booking and derives a purpose-of-travel display name
 * from purposeOfTravelName.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class CorpDetails(
    val status: String?,
    val commercialName: String?,
    val logo: String?,
    val approvalStatus: String?,
    val employeeNote: String?,
    val rejectionNote: String?,
    val approverName: String?,
    val approvalDate: String?,
    val unmetPolicies: List<UnmetPolicy>?,
    val purposeOfTravelId: String?,
    val purposeOfTravelName: String?,
    val paymentGateway: String?,
    val paymentGatewayMethod: String?
) {
    // Text after the first ':' in purposeOfTravelName, or "" if there is none
    val purposeTravelName: String
        get() {
            val pref = purposeOfTravelName ?: ""
            // '.' stops at a line break, so only the rest of that line is kept; "Work:" alone
            // gives no match.
            val regex = Regex(":(.+)")
            val match = regex.find(pref)
            // For "Work:Site visit" group 1 is "Site visit"; "a::b" gives ":b".
            return match?.groupValues?.get(1) ?: ""
        }
}
