/*
 * Parcels a user record of twelve nullable strings, including token and credit values, written and
 * read in one fixed field order with no markers.
 */
package com.syribex.flyakeed.ui.login_prompt.model

import android.os.Parcel
import android.os.Parcelable

data class UserParcelable(
    val userId: String?,
    val email: String?,
    val phoneVerified: String?,
    val preferredLang: String?,
    val dateCreated: String?,
    val dateOtpVerified: String?,
    val sync: String?,
    val phoneCountry: String?,
    val phoneNumber: String?,
    val token: String?,
    val freeCredit: String?,
    val accountCredit: String?
): Parcelable {
    /**
     * Reads strings by position, so the order here must match writeToParcel exactly; otherwise
     * values land in the wrong fields without any error, e.g. email swapped with userId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null fields need no flag because writeString records null and readString restores it; a new
     * field must be added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(email)
        parcel.writeString(phoneVerified)
        parcel.writeString(preferredLang)
        parcel.writeString(dateCreated)
        parcel.writeString(dateOtpVerified)
        parcel.writeString(sync)
        parcel.writeString(phoneCountry)
        parcel.writeString(phoneNumber)
        parcel.writeString(token)
        parcel.writeString(freeCredit)
        parcel.writeString(accountCredit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserParcelable> {
        override fun createFromParcel(parcel: Parcel): UserParcelable {
            return UserParcelable(parcel)
        }

        override fun newArray(size: Int): Array<UserParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
