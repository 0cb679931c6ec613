/*
 * Packs an optional user, two optional Ints and an optional string into a Parcel, and restores
 * them in the same order.
 */
package com.syribex.flyakeed.ui.login_prompt.model

import android.os.Parcel
import android.os.Parcelable

data class LoginVerifyOtpParcelable (
    val user: UserParcelable?,
    val otpAttempt: Int?,
    val accountLocked: Int?,
    val additional: String?
): Parcelable {
    /**
     * Each leading readInt is a presence flag: 0 yields null and nothing more is read for that
     * field, otherwise the value follows; otpAttempt 3 is stored as 1 then 3.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else UserParcelable.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readInt() ,
        if(parcel.readInt() == 0) null else parcel.readInt() ,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The user's strings go inline right after its flag, which is why the constructor
            // reads them through UserParcelable.CREATOR at that same spot.
            user.writeToParcel(parcel, flags)
        }

        if (otpAttempt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otpAttempt)
        }

        if (accountLocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountLocked)
        }

        parcel.writeString(additional)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginVerifyOtpParcelable> {
        override fun createFromParcel(parcel: Parcel): LoginVerifyOtpParcelable {
            return LoginVerifyOtpParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LoginVerifyOtpParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
