/*
 * Holds the parsed booking-fee reply: an error flag, message and code, plus a Data payload that
 * nests wallet, payment-method, voucher and subscription details as inner classes. The server
 * sends flags as 0/1 integers or numeric strings. The helper methods turn these into booleans or
 * numbers, so callers need not compare raw values. Every nested class is inner, so each instance
 * belongs to an enclosing BookingFeeResponse.
 */
package com.syribex.flyakeed.ApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.toPriceFormat
import java.util.Locale

class BookingFeeResponse {
  // error
  var error: Boolean = false
  var error_message: String? = null
  var code: String? = null

  var data: Data? = null

  inner class Data {
    var corp: Int = 0
    var display_voucher_info: Int = 0
    var estimated_price_range: List<Any> = ArrayList()

    // whether miles are used first ("1" or "1.0")
    var is_point: String? = null

    // decide  if the voucher is valid
    var valid_voucher: Int = 0

    /**
     * The property and the function return the same result, and the JvmName annotation gives the
     * getter a separate JVM name so both can be declared. Only the two exact strings match, so
     * "1.00" or "true" gives false.
     */
    @get:JvmName("isUseMilesFirstValue") val isUseMilesFirst: Boolean get() = isUseMilesFirst()
    fun isUseMilesFirst(): Boolean {
      return is_point == "1" || is_point == "1.0";
    }

    fun validVoucher(): Boolean {
      return valid_voucher == 1
    }

    fun hasCorporatePaymentMethod(): Boolean {
      return corp == 1;
    }

    /**
     * A null or empty trip_type gives false. Otherwise the value is lower-cased with the English
     * locale so "LOCAL" also matches. The GCC and MENA checks follow the same rule.
     */
    fun isLocalFlight(): Boolean {
      return if (TextUtils.isEmpty(trip_type)) false else trip_type?.toLowerCase(Locale.ENGLISH) == "local"
    }

    fun isGccFlight(): Boolean {
      return if (TextUtils.isEmpty(trip_type)) false else trip_type?.toLowerCase(Locale.ENGLISH) == "gcc"
    }

    fun isMenaFlight(): Boolean {
      return if (TextUtils.isEmpty(trip_type)) false else trip_type?.toLowerCase(Locale.ENGLISH) == "mena"
    }


    private var userid: String? = null
    var point_deduction: String? = null
    var voucher_info: VoucherInfo? = null
    var user_wallet: UserWallet? = null
    var payment_methods: PaymentMethods? = null

    var booking_fees: String? = null
    var estimated_price: Double = 0.0
    private var trip_type: String? = null
    var cc_fee: Double = 0.0
    var subscription: Subscription? = null
  }

  inner class Subscription {
    var free: String? = null
    var paid: String? = null
    var total: String? = null
    var wallet_point: String? = null
  }

  inner class PaymentMethods {

    /**
     * Each show-flag is true only for the exact value 1, and any other number hides that payment
     * method.
     */
    fun isShowWallet(): Boolean {
      return this.wallet == 1;
    }

    fun isShowEsal(): Boolean {
      return this.esal == 1;
    }

    fun isShowCreditCard(): Boolean {
      return this.cc == 1;
    }

    fun isShowCorporate(): Boolean {
      return this.corp == 1;
    }

    var cc: Int = 0
    var corp: Int = 0
    var esal: Int = 0
    var wallet: Int = 0
    var corp_list: List<UserProfile.CorpAccount> = ArrayList()
    var wallet_topup: WalletTopup? = null
    var user_wallet: UserWallet? = null

    /**
     * Falls back to a new UserWallet when none was sent, whose null total reads as zero points
     * instead of null.
     */
    fun getWallets(): UserWallet {
      return user_wallet
          ?: UserWallet()
    }
  }

  inner class WalletTopup {
    var local: String? = null
    var international: String? = null
  }

  inner class UserWallet {
    private var currency: String? = null
    var free: String? = null
    private var is_topup: Int? = null
    var paid: String? = null
    private var total: String? = null

    @get:JvmName("walletPointsValue") val walletPoints get() = getWalletPoints()
    fun getWalletPoints(): Double {
      return if (TextUtils.isEmpty(total)) 0.0 else if (total!!.toDouble() > 0) total!!.toDouble() else 0.0
    }

    fun isTopUp(): Boolean {
      return is_topup != null && is_topup == 1
    }

    /**
     * Formats the clamped point total with toPriceFormat, so a missing total is formatted as zero.
     */
    fun getWalletTotal(): String? {
      return getWalletPoints().toPriceFormat()
    }
  }

  inner class VoucherDetails {
    var promotion_beneficiaries_id: String? = null
    var benefiaries_id: String? = null
    var promotion_code: String? = null
    var user_promotion_id: String? = null
    var sale_start: String? = null
    var sale_end: String? = null
    var promotion_name: String? = null
    var payment_details: String? = null
    var booking_interface: String? = null
    var universal_code: String? = null
    var promo_code_type: String? = null
    var beneficiary_limit: String? = null
    var use_count: String? = null
    var black_out_dates: String? = null
    var status: String? = null
    var promotion_trip_details_id: String? = null
    var airlines: String? = null
    var travel_start: String? = null
    var travel_end: String? = null
    var is_except_origin: String? = null
    var is_except_destination: String? = null
    var destination: String? = null
    var origin: String? = null
    var passenger_type: String? = null
    var trip_type: String? = null
    var cabin: String? = null
    var rbd: String? = null
    var discount_type: String? = null
    var fixed_type: Any? = null
    var min_purchase: String? = null
    var discount: Double? = null
    var max_discount: Double? = null
    var discount_amount: Double? = null
    var fixed_discount_type: String? = null
    var currency: String? = null

    /**
     * Starts from the user's saved default currency, translated for display. A currency sent with
     * the voucher overrides it: SAR in any letter case becomes the localized R.string.sar, and
     * other codes are returned unchanged, so "sar" yields R.string.sar and "USD" yields "USD".
     */
    fun getCurrency(mContext: Context): String? {
      var currency = PreferencesUtil.getInstance(mContext).getDefaultCurrency()!!.getCodeTranslated(mContext)
      this.currency?.let {
        currency = if (it.toUpperCase(Locale.ENGLISH) == "SAR") {
          mContext.getString(R.string.sar)
        } else {
          it
        }
      }
      return currency
    }
  }

  inner class DiscountInfo {
    var discount_type: String? = null
    var fixed_type: String? = null
    var min_purchase: String? = null
    var discount_amount: String? = null

    var discount: Double? = null
    var max_discount: Double? = null

    @get:JvmName("discountAmountValue") val discountAmount get() = getDiscountAmount()
    /**
     * discount_amount arrives as a string, and a missing or non-numeric value such as "abc" reads
     * as 0.0 instead of throwing.
     */
    fun getDiscountAmount(): Double {
      return discount_amount?.toDoubleOrNull() ?: 0.0
    }
  }

  inner class VoucherInfo {
    var error: Boolean = false
    var discount: Double = 0.0
    var message: String? = null
    var voucher_info: VoucherDetails? = null
    var discount_info: DiscountInfo? = null
  }
}
