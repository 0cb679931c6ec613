/*
 * Holds a parsed response whose data list carries one PointsHistory entry per record, each keeping
 * raw string fields from the server. The entry's methods derive typed views of those strings: a
 * numeric amount and point count, the effective payment gateway, the payment type, a reformatted
 * creation date, a name chosen by app language, and whether points were added or subtracted.
 * Several methods use the non-null assertion on payment_type, date_created and wallet_point, so
 * those fields must be non-null when called. CcDetails and SplitInfo carry nested card and split
 * payment details.
 */
package com.syribex.flyakeed.ApiModels

import android.text.TextUtils
import androidx.annotation.Keep
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.data.entities.BankTransferDetails
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.utils.SystemLib
import java.text.ParseException
import java.util.Locale

class PointsHistoryResponse {
    var code: String? = ""
    var error: Boolean = false
    var message: String? = ""
    var data: List<PointsHistory> = ArrayList()

    @Keep
    inner class PointsHistory {
        var user_subscriptionid: String? = ""
        var subscription_typeid: String? = ""
        var start_date: String? = ""
        var end_date: String? = ""
        var until_date: String? = ""
        var used_flight: String? = ""
        var remaining_flight: String? = ""
        var wallet_point: String? = ""
            get() {
                // A null value reads as "0" so walletPoints can parse it, but an empty string
                // passes through unchanged.
                return field ?: "0"
            }
        var group: String? = ""
        var type: String? = ""
        var date_created: String? = ""
        var num_of_flight: String? = ""
        var name: String? = ""
            get() {
                return field ?: ""
            }
        var name_ar: String? = ""
            get() {
                // A null Arabic name falls back to name, whose own getter turns null into "".
                return field ?: name
            }
        var description: String? = ""
        var description_ar: String? = ""
        var payment_id: String? = "" // For CC Payment Only
        var gateway: String? = ""
        var payment_status: String? = ""
        var payment_type: String? = ""
        var identity: String? = ""
        var token: String? = ""
        var amount: String? = ""
        var from: String? = ""
        var to: String? = ""
        var cc_details =
                CcDetails() // For CC Payment only
        var esal_payments: EsalPaymentDetails? =
                null // For Esal and Sadad payment only
        var split_info = SplitInfo() // For Split Payment only
        var bank_info: BankTransferDetails? = null // Bank Details for Bank Transfer Payment
        var status: String? = ""

        val getPriceAmount: Double
            get() {
                // An amount of "12.5" gives 12.5 and null or empty gives 0.0, while non-numeric
                // text throws NumberFormatException.
                return if (!TextUtils.isEmpty(amount)) amount!!.toDouble() else 0.0
            }

        // Counts comma-separated parts: "wallet,cc" has 2 and is split, "cc" has 1 and is not.
        fun isSplitPayment(): Boolean {
            return if (gateway.isNullOrEmpty()) {
                false
            } else {
                val gateways = gateway!!.split(",")

                return gateways.size > 1
            }
        }

        // A single gateway is returned as is and null or empty gives "". For a split, the result
        // is the last part that is not "wallet" in any case, so "wallet,cc" resolves to "cc".
        private fun getPaymentGateway(): String {
            var currentGateway = ""

            if (!TextUtils.isEmpty(gateway)) {
                currentGateway = gateway!!

                if (isSplitPayment()) {
                    val gateways = gateway!!.split(",").toTypedArray()

                    if (gateways.size > 1) {
                        for (item in gateways) {
                            val currentGatewayLowered = item.lowercase(Locale.ENGLISH)
                            // Use the last non-wallet gateway of a split payment
                            if (!TextUtils.equals(currentGatewayLowered, "wallet")) currentGateway =
                                item
                        }
                    }
                }
            }

            return currentGateway
        }

        //gateway
        fun isCreditCardPayment(): Boolean {
            // The checks below compare the resolved gateway ignoring case, so "wallet,cc" counts
            // as a credit card payment, and isWalletPayment is true only when the gateway is just
            // "wallet".
            return getPaymentGateway().equals("cc", true)
        }

        fun isBankTransferPayment(): Boolean {
            return getPaymentGateway().equals("bank", true)
        }

        fun isWalletPayment(): Boolean {
            return getPaymentGateway().equals("wallet", true)
        }

        fun isEsalPayment(): Boolean {
            // Both "esal" and "sadad" fall under the same category.
            return getPaymentGateway().equals("esal", true) || getPaymentGateway().equals(
                    "sadad",
                    true
            )

        }

        // payment_type
        fun isAkeedMilesPurchase(): Boolean {
            // An empty payment_type gives false; a null one throws on the assertion.
            return if (payment_type!!.isNotEmpty()) {
                payment_type.equals("akeed_miles", true)
            } else false
        }

        fun isBundleCreditForWaitlist(): Boolean {
            return if (payment_type!!.isNotEmpty()) {
                payment_type.equals("bundle_credit", true)
            } else false
        }

        fun isAkeedHawksMembership(): Boolean {
            return if (payment_type!!.isNotEmpty()) {
                payment_type.equals("membership", true)
            } else false
        }

        fun isTicketPaymentType(): Boolean {
            return if (payment_type!!.isNotEmpty()) {
                // Both "ticket" and "wallet_add" count as the ticket type.
                payment_type.equals("ticket", true) || payment_type.equals("wallet_add",true)
            } else false
        }

        // date_created
        fun getDateCreated(): String {
            // The string is parsed with apiDateFormatter and reformatted with
            // dateFormatterWalletTransaction. If parsing fails, the raw string is returned, and an
            // empty value gives "".
            return if (date_created!!.isNotEmpty()) {
                try {
                    SystemLib.dateFormatterWalletTransaction.format(SystemLib.apiDateFormatter.parse(date_created))
                } catch (e: ParseException) {
                    e.printStackTrace()
                    date_created!!
                }
            } else ""
        }

        val pointsName: String
            get() {
                var currentName = name

                // The Arabic name is used only when the app is not English and name_ar is
                // non-empty; otherwise name is kept.
                if (!FlyAkeedApp.getInstance()!!.isEnglish && name_ar!!.isNotEmpty()) {
                    currentName = name_ar
                }

                return currentName!!
            }
        val walletPoints: Int
            get() {
                // A null value parses as 0 through the getter's default, but "" or "1.5" throws
                // NumberFormatException.
                return wallet_point!!.toInt()
            }

        fun isAddedPoints(): Boolean {
            if (!TextUtils.isEmpty(type)) {
                // Lowercasing with Locale.ENGLISH makes "ADD" match; an empty or other type gives
                // false here and in isSubtractedPoints.
                val currentType = type?.lowercase(Locale.ENGLISH)
                if (currentType == "add") return true
            }
            return false
        }

        fun isSubtractedPoints(): Boolean {
            if (!TextUtils.isEmpty(type)) {
                val currentType = type?.lowercase(Locale.ENGLISH)
                if (currentType == "sub") return true
            }
            return false
        }
    }

    @Keep
    class CcDetails {
        var cc_number = ""
        var cc_brand = ""
        var credit_cardid = ""
    }

    @Keep
    class SplitInfo {
        var payment_id = ""
        var amount = ""
        var gateway = "" //gateway
        var status = ""
    }
}
