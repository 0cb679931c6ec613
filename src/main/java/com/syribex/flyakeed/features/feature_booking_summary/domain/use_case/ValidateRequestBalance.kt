/*
 * Allows a booking request whenever no policy restriction is set, and otherwise only if the
 * request passed policy.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

object ValidateRequestBalance {
    fun validateRequestBalance(
        policy_set_restriction: Boolean,
        booking_request_policy_passed: Boolean
    ): Boolean {
        return (if (!policy_set_restriction)
            true
        else
            booking_request_policy_passed
                )
    }
}
