/*
 * Parcels four non-null strings (lang, country code, phone number and OTP length) in a fixed order
 * that the reading constructor mirrors.
 */
package com.syribex.flyakeed.ui.login_prompt.model

import android.os.Parcel
import android.os.Parcelable

data class OtpData(
    val lang: String,
    val countryCode: String,
    val phoneNumber: String,
    val otpLength: String
): Parcelable {
    /**
     * The !! asserts throw NullPointerException if the parcel holds a null string, so this reads
     * correctly only parcels written by writeToParcel from this non-null data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang)
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(otpLength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtpData> {
        override fun createFromParcel(parcel: Parcel): OtpData {
            return OtpData(parcel)
        }

        override fun newArray(size: Int): Array<OtpData?> {
            return arrayOfNulls(size)
        }
    }
}
