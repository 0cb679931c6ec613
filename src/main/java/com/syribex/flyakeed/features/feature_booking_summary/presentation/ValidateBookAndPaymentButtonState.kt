/*
 * Wraps the book-and-pay button action chosen by validation, for the booking summary screen.
 */
package com.syribex.flyakeed.features.feature_booking_summary.presentation

import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ValidateBookAndPayButtonActions

data class ValidateBookAndPaymentButtonState(
    val state: ValidateBookAndPayButtonActions
)
