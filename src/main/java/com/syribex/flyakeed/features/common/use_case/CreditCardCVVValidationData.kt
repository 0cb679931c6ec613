/*
 * Holds the result of a CVV check; message stays null when the input passes.
 */
package com.syribex.flyakeed.features.common.use_case

import com.syribex.flyakeed.core_ui.UiText

data class CreditCardCVVValidationData(
    val isValid: Boolean = false,
    val message: UiText? = null,
)
