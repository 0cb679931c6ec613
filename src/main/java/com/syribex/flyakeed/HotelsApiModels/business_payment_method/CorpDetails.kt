/*
 * Carries nullable corporate approval, payment gateway and travel purpose strings plus any unmet
 * policy entries; getPurposeTravelName is the only logic, reducing the raw purpose text to one
 * name.
 */
package com.syribex.flyakeed.HotelsApiModels.business_payment_method

data class CorpDetails(
    val approval_date: String?,
    val approval_status: String?,
    val approver_name: String?,
    val commercial_name: String?,
    val company_id: String?,
    val employee_note: String?,
    val logo: String?,
    val payment_gateway: String?,
    val payment_gateway_method: String?,
    val purpose_of_travel_id: String?,
    val purpose_of_travel_name: String?,
    val rejection_note: String?,
    val status: String?,
    val unmet_policies: List<UnmetPolicy?>?,
) {
    // Takes the first "|"-separated entry and returns the part after ":" when there is one
    fun getPurposeTravelName():String {
        // A null purpose becomes an empty string, so the result is never null and empty input
        // comes back unchanged.
        var travelName = purpose_of_travel_name ?: ""
        if (travelName.isNotEmpty()) {
            val split = travelName.split("|")
            if (split.size > 1) {
                travelName = split[0]
                val split2 = travelName.split(":")
                if (split2.size > 1) {
                    // Only the piece right after the first colon survives:
                    // "3:Conference|4:Training" gives "Conference", "1:A:B" gives "A".
                    travelName = split2[1]
                }

            } else if (split.size == 1) {
                travelName = split[0]
                val split2 = travelName.split(":")
                if (split2.size > 1) {
                    travelName = split2[1]
                }

            }
        }
        return travelName
    }
}
