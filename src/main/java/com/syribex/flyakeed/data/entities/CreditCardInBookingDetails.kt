/*
 * Wraps a payment card attached to a booking, storing flags as strings where only "1" means true,
 * and adds brand and display helpers. getCardValueType goes through getCardType, so brand text
 * always comes out normalised to one of four values.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

data class CreditCardInBookingDetails(
    val _id: Long,
    var credit_cardid: String?,
    var cc_cvc: String?,
    var cc_number: String?,
    var cc_name: String?,
    var cc_expiration: String?,
    var cc_brand: String?,
    var verified: String?,
    var must_verify: String?,
    var is_primary: String?,
    var token_gateway: String?,
    var booking_id: String?,
    var isNotAllowed: Boolean?
) {
    fun isPrimary(): Boolean{
        return is_primary == "1"
    }

    fun getExpiryDate(): String{
        // Parses cc_expiration with SystemLib.dateExpiryConverter and formats the resulting time
        // with dateExpiryFormatter3.
        return SystemLib.dateExpiryFormatter3.format(SystemLib.dateExpiryConverter(this.cc_expiration).time)
    }

    fun mustVerify(): Boolean{
        return must_verify == "1"
    }

    fun isVerified(): Boolean{
        return verified == "1"
    }

    fun isMadaCard() : Boolean{
        // Lowercasing with Locale.ENGLISH keeps the comparison independent of device locale, such
        // as Turkish casing of "I".
        return cc_brand?.lowercase(Locale.ENGLISH) == "mada"
    }

    fun getCardType(): Enums.CreditCardBrand{
        // A null or unrecognised brand, for example "discover", keeps this VISA default.
        var cardBrand: Enums.CreditCardBrand = Enums.CreditCardBrand.VISA
        when(cc_brand?.lowercase(Locale.ENGLISH)){
            "visa" -> cardBrand = Enums.CreditCardBrand.VISA
            "mastercard" -> cardBrand = Enums.CreditCardBrand.MASTERCARD
            "mada" -> cardBrand = Enums.CreditCardBrand.MADA
            "amex" -> cardBrand =  Enums.CreditCardBrand.AMEX
        }
        return cardBrand
    }

    fun getCardValueType(): String{
        return when(getCardType()){
            Enums.CreditCardBrand.VISA -> "visa"
            Enums.CreditCardBrand.MASTERCARD -> "mastercard"
            Enums.CreditCardBrand.MADA -> "mada"
            Enums.CreditCardBrand.AMEX -> "amex"
            else -> ""
        }
    }

    fun getCardFourEndingNumber(context: Context): String{
        // For cc_number "4111111111111111" this gives the ending_in string plus " 1111"; a null
        // number leaves the label and a trailing space.
        return context.applicationContext.getString(R.string.ending_in) + " " + (cc_number?.takeLast(4)?:"")
    }
}
