/*
 * Closed set of post-booking error outcomes, each a data class holding only the UI text and
 * booking ID it needs. Only type A also carries a button title and an ActionToPerform for the
 * caller to act on.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.util

import com.syribex.flyakeed.core_ui.UiText

sealed class PostBookingErrorTypes {
    /**
     * show a message and restart
     */
    data class ERROR_TYPE_A(
        val errorMessage: UiText,
        val buttonTitle: UiText,
        val actionToPerform: ActionToPerform,
        val bookingID: String
    ): PostBookingErrorTypes()

    data class ERROR_TYPE_B(
        val errorMessage: UiText
    ): PostBookingErrorTypes()

    data class ERROR_TYPE_C(
        val errorMessage: UiText,
        val bookingID: String
    ): PostBookingErrorTypes()

    /**
     * Carries only the booking ID, with no message text.
     */
    data class ERROR_TYPE_D(
        val bookingID: String
    ): PostBookingErrorTypes()

    data class ERROR_TYPE_E(
        val errorMessage: UiText,
        val bookingID: String
    ) : PostBookingErrorTypes()


    /**
     * Holds only a message and no booking ID, like type B.
     */
    data class ERROR_TYPE_UNKNOWN(
        val errorMessage: UiText
    ) : PostBookingErrorTypes()
}
