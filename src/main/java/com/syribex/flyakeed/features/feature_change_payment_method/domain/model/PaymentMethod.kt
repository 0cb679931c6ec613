/*
 * Five payment methods as singleton objects; a when over them can list every case.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.domain.model

sealed class PaymentMethod {
    object Wallet:PaymentMethod()
    object Corporate:PaymentMethod()
    object CreditCard:PaymentMethod()
    object SADAD:PaymentMethod()
    object BankTransfer:PaymentMethod()
}
