/*
 * Turns private int flags from a payment-methods reply into one isShow boolean per method, where
 * only 1 means show. Any other value, including the 0 default, hides the method.
 */
package com.syribex.flyakeed.ApiModels

class EditPaymentMethods {

    private var wallet: Int = 0
    private var esal: Int = 0
    private var bank: Int = 0
    private var corp: Int = 0

    private var sadad: Int = 0
    private var cc: Int = 0


    var user_wallet: UserWallet? = null
    val isShowWallet: Boolean
        get() = wallet == 1

    val isShowBank: Boolean
        get() = bank == 1

    val isShowCorp: Boolean
        get() = corp == 1

    val isShowSadad: Boolean
        get() = sadad == 1

    val isShowEsal: Boolean
        get() = esal == 1

    val isShowCreditCard: Boolean
        get() = cc == 1

    /**
     * The getter returns "0" for a stored null, so readers never see null. The initial value is
     * still an empty string, not "0".
     */
    var flight_price: String? = ""
        get() = field ?: "0"

}
