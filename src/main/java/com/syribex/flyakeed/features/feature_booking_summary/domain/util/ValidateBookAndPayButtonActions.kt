/*
 * Closed set of outcomes from validating the book-and-pay button, each a singleton object.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.util

sealed class ValidateBookAndPayButtonActions {
    object TermsAndCondition: ValidateBookAndPayButtonActions()
    object SetSubmitChangeRequest: ValidateBookAndPayButtonActions()
    object SetAddCreditCard: ValidateBookAndPayButtonActions()
    object SetSelectPaymentMethod: ValidateBookAndPayButtonActions()
    /**
     * Like the other four cases, holds no data.
     */
    object ValidationPassed: ValidateBookAndPayButtonActions()
}
