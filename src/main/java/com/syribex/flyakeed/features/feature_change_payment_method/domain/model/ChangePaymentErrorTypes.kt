/*
 * Sealed set of change-payment failure kinds, each carrying a UiText message, so an exhaustive
 * when needs no else branch.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.domain.model

import com.syribex.flyakeed.core_ui.UiText

sealed class ChangePaymentErrorTypes  (){
    data class ERROR_TYPE_UNKNOWN (val errorMessage: UiText): ChangePaymentErrorTypes()
    data class ERROR_TYPE_A (val errorMessage: UiText): ChangePaymentErrorTypes()
    data class ERROR_TYPE_B (val errorMessage: UiText): ChangePaymentErrorTypes()
}
