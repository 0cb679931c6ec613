/*
 * Holds one stored payment card, with most fields kept as nullable strings and the yes/no flags
 * encoded as "1". Derived properties read these raw fields to give the brand as an enum, a
 * normalised lowercase brand string, a formatted expiry and a masked ending.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import android.text.TextUtils
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums.CreditCardBrand
import com.syribex.flyakeed.core.Enums.CreditCardBrand.*
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

data class CreditCards(
    var credit_cardid: String,
    var cc_cvc: String?,
    var cc_number: String?,
    var cc_name: String?,
    var cc_expiration: String?,
    var cc_brand: String?,
    var verified: String?,
    var must_verify: String?, //1 yes
    var is_primary: String?, //1 yes
    var token_gateway: String?,
    var isNotAllowed: Boolean? = false) {
    //empty unless cc_expiration has 4 characters
    val expiryDate: String
        get() {
            var expYear = ""
            // Only a 4-character value is passed to SystemLib for parsing and formatting; null or
            // any other length yields "".
            if (cc_expiration != null && cc_expiration!!.length == 4) {
                val calender_exp_date = SystemLib.dateExpiryConverter(cc_expiration!!)
                expYear = SystemLib.dateExpiryFormatter3.format(calender_exp_date.time)
            }
            return expYear
        }

    val isPrimary: Boolean
        get() = TextUtils.equals("1", is_primary)

    val cardType: CreditCardBrand
        get() {
            // Requires cc_brand to be non-null. Matching ignores case, and an unrecognised brand
            // such as "discover" stays VISA.
            var cardType: CreditCardBrand = VISA
            when (cc_brand!!.lowercase(Locale.ENGLISH)) {
                "visa" -> cardType = VISA
                "mastercard" -> cardType = MASTERCARD
                "mada" -> cardType = MADA
                "amex" -> cardType = AMEX
            }
            return cardType
        }

    val cardValueType: String
        get() = when (cardType) {
            VISA -> "visa"
            MASTERCARD -> "mastercard"
            MADA -> "mada"
            AMEX -> "amex"
        }

    fun mustVerify(): Boolean {
        return must_verify == "1"
    }

    fun isVerified(): Boolean {
        return verified == "1"
    }


    /* Get Card Four Ending Number: **** */
    fun getCardFourEndingNumber(mContext: Context): String {
        val endingInText = mContext.getString(R.string.ending_in)
        var fourEndingCard = cc_number ?: ""
            if (!TextUtils.isEmpty(fourEndingCard)) {
                // Assumes at least four characters: "4111111111111111" gives "1111".
                fourEndingCard = fourEndingCard!!.substring(fourEndingCard.length - 4)
            }
         return "$endingInText $fourEndingCard"
    }

/* Check if card brand type is mada card */
    val isMadaCard: Boolean
        get() = if (cc_brand != null && cc_brand!!.isNotEmpty()) {
            cc_brand!!.lowercase(Locale.ENGLISH) == "mada"
        } else false

    /**
     * JvmName keeps this method's JVM signature from clashing with the getter generated for the
     * isMadaCard property.
     */
    @JvmName("isMadaCardOf") fun isMadaCard(): Boolean = isMadaCard
}
