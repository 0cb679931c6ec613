/*
 * Closed set of follow-up actions, each a data-free singleton object.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.util

sealed class ActionToPerform {
    object RestartFlightSearch: ActionToPerform()
    object RestartDepartureFlightSelection: ActionToPerform()
}
