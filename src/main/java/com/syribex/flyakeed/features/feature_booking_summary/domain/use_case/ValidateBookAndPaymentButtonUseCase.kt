/*
 * Decides what the book-and-pay button should do from the current payment and terms state,
 * returning the first failing check as a ValidateBookAndPayButtonActions value. The checks run in
 * a fixed order: change request, card payment with no card, no payment method, then unchecked
 * terms. An earlier problem therefore hides any later one. Two private predicates hold the
 * payment-method conditions.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ValidateBookAndPayButtonActions

object ValidateBookAndPaymentButtonUseCase {

    fun validateBookAndPayButton(
        isChangeRequest: Boolean,
        isTermsAndConditionChecked: Boolean,
        creditCardSelected: CreditCards?,
        isCheckedCreditCardPayment: Boolean,
        isEsalPayment: Boolean,
        isBankTransferPayment: Boolean,
        isCorporatePayment: Boolean,
        isWalletAmountEnoughForTicketPrice: Boolean,
        isUseWalletFirst: Boolean,
    ): ValidateBookAndPayButtonActions {

        // A change request skips every payment check and needs only the terms box ticked.
        if (isChangeRequest) {
            return if (!isTermsAndConditionChecked) {
                ValidateBookAndPayButtonActions.TermsAndCondition
            } else {
                ValidateBookAndPayButtonActions.SetSubmitChangeRequest
            }
        }

        // Example: card payment is checked, no card is chosen, no Esal, bank-transfer or corporate
        // payment is on, and the wallet is short of the price. This gives SetAddCreditCard. If the
        // wallet covers the price, this check is skipped.
        if (isCreditCardPaymentSelected(
                creditCardSelected = creditCardSelected,
                isCheckedCreditCardPayment = isCheckedCreditCardPayment,
                isEsalPayment = isEsalPayment,
                isBankTransferPayment = isBankTransferPayment,
                isCorporatePayment = isCorporatePayment,
                isWalletAmountEnoughForTicketPrice = isWalletAmountEnoughForTicketPrice
            )
        ) {
            return ValidateBookAndPayButtonActions.SetAddCreditCard
        }

        // Wallet-first counts as a chosen method here, but isWalletAmountEnoughForTicketPrice
        // plays no part.
        if (noPaymentMethodSelected(
                isUseWalletFirst = isUseWalletFirst,
                isCheckedCreditCardPayment = isCheckedCreditCardPayment,
                isEsalPayment = isEsalPayment,
                isBankTransferPayment = isBankTransferPayment,
                isCorporatePayment = isCorporatePayment
            )
        ) {
            return ValidateBookAndPayButtonActions.SetSelectPaymentMethod
        }

        // Terms are checked last, so a missing payment method is reported before unchecked terms.
        if (!isTermsAndConditionChecked) {
            return ValidateBookAndPayButtonActions.TermsAndCondition
        }
        return ValidateBookAndPayButtonActions.ValidationPassed
    }

    private fun isCreditCardPaymentSelected(
        creditCardSelected: CreditCards?,
        isCheckedCreditCardPayment: Boolean,
        isEsalPayment: Boolean,
        isBankTransferPayment: Boolean,
        isCorporatePayment: Boolean,
        isWalletAmountEnoughForTicketPrice: Boolean
    ): Boolean {
        return creditCardSelected == null && isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isWalletAmountEnoughForTicketPrice
    }

    private fun noPaymentMethodSelected(
        isCheckedCreditCardPayment: Boolean,
        isUseWalletFirst: Boolean,
        isEsalPayment: Boolean,
        isBankTransferPayment: Boolean,
        isCorporatePayment: Boolean
    ): Boolean {
        return !isCheckedCreditCardPayment && !isUseWalletFirst && !isEsalPayment && !isBankTransferPayment &&!isCorporatePayment
    }

}
