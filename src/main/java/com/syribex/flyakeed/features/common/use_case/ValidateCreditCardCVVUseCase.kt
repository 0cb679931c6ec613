/*
 * Checks a CVV by length alone. An empty string yields the invalid_cvc message, and one or two
 * characters yield cvv_must_be_3.
 */
package com.syribex.flyakeed.features.common.use_case

import com.syribex.flyakeed.R
import com.syribex.flyakeed.core_ui.UiText

object ValidateCreditCardCVVUseCase {
    fun validateCreditCardCVV(cvc: String): CreditCardCVVValidationData {
        if (cvc.isEmpty()) {
            return CreditCardCVVValidationData(false, UiText.StringResource(R.string.invalid_cvc))
        }

        // For example, "12" stops here, while "123", "1234" or "abc" fall through and pass with a
        // null message.
        if (cvc.length < 3) {
            return CreditCardCVVValidationData(false, UiText.StringResource(R.string.cvv_must_be_3))
        }

        return CreditCardCVVValidationData(true)
    }
}
