/*
 * Wallet balances from the payment methods reply. The string getters turn a null into "0", total
 * is parsed into a double for wallet points, and is_topup becomes a boolean.
 */
package com.syribex.flyakeed.ApiModels

import android.text.TextUtils

class UserWallet(){
    var paid:String? = ""
        get() = if (field == null) "0" else field
    var free: String? = ""
        get() = if (field == null) "0" else field
    var total: String? = ""
        get() = if (field == null) "0" else field
    var is_topup: Int = 0
    var international: Double = 0.0
    var local: Double = 0.0
    var all: Double = 0.0
    var currency: String? = ""
        get() = if (field == null) "0" else field

    /**
     * JvmName is needed because this getter would otherwise clash on the JVM with
     * getWalletPoints().
     */
    @get:JvmName("walletPointsValue") val walletPoints get() = getWalletPoints()
    fun getWalletPoints(): Double =  if (!TextUtils.isEmpty(total)) total!!.toDouble() else 0.0
    fun isTopUp():Boolean = is_topup == 1
}
