/*
 * Holds the subscription list reply: an error flag plus Data, which carries the subscription plans
 * and the payment methods offered. Numbers arrive as strings or 0/1 ints and are turned into
 * doubles, formatted prices and booleans when read.
 */
package com.syribex.flyakeed.ApiModels

import android.text.TextUtils
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.toPriceFormat

class SubscriptionListResponse{
    var error:Boolean = false
    var data: Data? = null

    inner class Data(){
        var subsription_list:List<SubscriptionList> = ArrayList()
        var payment_methods: PaymentMethods ?= null
    }
    inner class PaymentMethods(){
        var wallet: Int = 0
        var apple: Int = 0
        var cc: Int = 0
        var sadad: Int = 0
        var bank: Int = 0
        var corp: Int = 0
        var user_wallet: UserWallet ?= null
        var esal:Int = 0

        /**
         * A flag counts as on only when it equals exactly 1, so the default 0 or any other value
         * hides that method.
         */
        fun isShowWallet() = wallet == 1
        /**
         * Never returns null: without user_wallet a new empty UserWallet is built, whose
         * getWalletPoints gives 0.0.
         */
        fun getWallets(): UserWallet = user_wallet ?: UserWallet()
        fun isShowCreditCard() = cc == 1
        fun isShowSadad() = sadad ==1
        fun isShowBankTransfer() = bank == 1

    }

    inner class SubscriptionList(){
        var subscription_typeid :String = ""
        var name :String=""
        var name_ar :String=""
        var description: String = ""
        var description_ar: String = ""
        var type :String = ""
        var price :String=""
        var status : String = ""
        var wallet_point: String = ""
        var date_created: String = ""
        var is_purchase: String = ""

        val walletPoints:String get() = getWalletPointAmount().toPriceFormat()
        fun getWalletPointAmount():Double = if(wallet_point.length > 0) wallet_point.toDouble() else 0.0
        fun getSubscriptionName(): String {
            var name = name
            // FlyAkeedApp.instance must be set or !! throws; name_ar replaces name only when the
            // app is not English and name_ar is non-empty.
            if ((!FlyAkeedApp.instance!!.isEnglish()) && name_ar.length > 0) {
                name = name_ar
            }
            return name
        }

        fun getFormattedPrice() = getPriceAmount.toPriceFormat()
        val getPriceAmount:Double
            get() {
                return if (!TextUtils.isEmpty(price)) price.toDouble() else 0.0
            }
    }
}
