/*
 * Packs the fields of a corporate hotel booking into one Parcelable value so it can be passed
 * between Android components. writeToParcel and Creator.createFromParcel match fields by position
 * alone: fourteen strings, with the guestid string list in fifth place. Adding, removing or
 * reordering a property needs the same change on both sides, or every later field is read into the
 * wrong slot.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import android.os.Parcel
import android.os.Parcelable

data class HotelCorporateBookingParams(
    val booking_interface: String,
    val first_name: String,
    val last_name: String,
    val code: String,
    val guestid: List<String>,
    val payment_method: String,
    val supplierid: String,
    val cityName: String,
    val cityId: String,
    val countryName: String,
    val employee_note: String,
    val corp_id: String,
    val purpose_of_travel_id: String,
    val purpose_of_travel_name: String,
    val mobile_number: String
) : Parcelable {
    /**
     * Writes the fields in constructor order; guestid goes fifth via writeStringList, which
     * createStringArrayList reads back on the other side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(booking_interface)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(code)
        parcel.writeStringList(guestid)
        parcel.writeString(payment_method)
        parcel.writeString(supplierid)
        parcel.writeString(cityName)
        parcel.writeString(cityId)
        parcel.writeString(countryName)
        parcel.writeString(employee_note)
        parcel.writeString(corp_id)
        parcel.writeString(purpose_of_travel_id)
        parcel.writeString(purpose_of_travel_name)
        parcel.writeString(mobile_number)
    }

    /**
     * Returns 0 because only strings and a string list are written, with no file descriptors to
     * flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HotelCorporateBookingParams> {
        /**
         * Reads the fields in the same order they were written. Each !! throws if the parcel
         * yields null, because every property is non-null.
         */
        override fun createFromParcel(parcel: Parcel): HotelCorporateBookingParams {
            return HotelCorporateBookingParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<HotelCorporateBookingParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelCorporateBookingParams> = Creator()
    }
}
