/*
 * Carries the payment-option flags and the wallet, corporate and price fields for a payment-method
 * change, with helper checks over the integer flags.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model

data class GetAvailablePaymentMethodsData(
    val wallet: Int?,
    val apple: Int?,
    val cc: Int?, // Credit Card
    val bank: Int?,
    val corp: Int?,
    val user_wallet: UserWalletDTO?,
    val corp_list: List<CorpDTO>?,
    val esal: Int?,
    val flight_price: String?,
    val personal_total_change_fee: String?,
    val sadad: Int?,
){
    /**
     * Only exactly 1 enables a method; null, 0 or any other number gives false, as in the checks
     * below.
     */
    fun shouldEnableWallet(): Boolean = wallet == 1
    fun shouldEnableCorporatePayment(): Boolean = corp == 1
    fun shouldShowEsalPayment(): Boolean = esal == 1
    fun shouldShowSADADPayment(): Boolean = sadad == 1
    fun shouldShowBankTransfer(): Boolean = bank == 1
}
