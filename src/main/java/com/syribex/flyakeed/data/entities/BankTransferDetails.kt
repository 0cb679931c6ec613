/*
 * Holds one bank transfer attached to a booking and derives language-aware names and status checks
 * from its raw nullable fields.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import com.syribex.flyakeed.ApiModels.ReceiptDetails
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.toTitleCase
import java.util.Locale

data class BankTransferDetails(
    val _id: Long,
    var bank_transfer_id: String?,
    var bank_id: String?,
    var name: String?,
    var name_ar: String?,
    var logo: String?,
    var holder_name: String?,
    var holder_name_ar: String?,
    var account_number: String?,
    var iban: String?,
    var status: String?,
    var date_created: String?,
    var date_updated: String?,
    var booking_id: String?
) {
    /**
     * The receipt lists live outside the constructor, so equals, hashCode and copy ignore them,
     * and a copied instance starts with new empty lists.
     */
    var bank_reciepts: List<ReceiptDetails> = ArrayList()

    var bank_transfer_receipts: List<ReceiptDetails> = ArrayList()

    /**
     * Arabic mode falls back from name_ar to name, then to an empty string. English mode never
     * falls back to Arabic, and a missing app instance counts as Arabic.
     */
    val bankName: String
        get() {
            val isEnglish = FlyAkeedApp.getInstance()?.isEnglish() ?: false
            return if (isEnglish) name ?: "" else name_ar ?: name ?: ""
        }

    val holderName: String
        get() {
            val isEnglish = FlyAkeedApp.getInstance()?.isEnglish() ?: false
            return if (isEnglish) holder_name ?: "" else holder_name_ar ?: holder_name ?: ""
        }

    fun getStatusLabel(mContext: Context?): String {
        val result = getBankInfoStatus().toTitleCase()
        return if (result == "1") mContext?.getString(R.string.payment_pending) ?: result else result
    }

    private fun getBankInfoStatus(): String {
        return status?.lowercase(Locale.ENGLISH) ?: ""
    }

    /**
     * Status is compared case-insensitively, so "WAITING" matches. A null status becomes "", and
     * both flags are then false.
     */
    val isPending: Boolean
        get() = getBankInfoStatus() == "waiting"

    val isProcessing: Boolean
        get() = getBankInfoStatus() == "processing"
}
