/*
 * Models a passenger record as received from the backend, together with state the app sets while
 * showing or choosing it: selection, disabled flags and picked seats. Helpers turn the raw fields
 * into display values, namely a localized passenger type, a title-cased full name, initials and
 * memberships keyed by ffp_id, reading the fields afresh on each call.
 */
package com.syribex.flyakeed.ApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Company
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class Passenger {

    //Backend Fields
    var sectionIndex: Long = 0
    var sectionLetter: String? = null
    var age: String? = null
    var alfursan_no: String? = null
    var bpassid: String? = null
    var country_of_birth: String? = null
    var date_created: String? = null
    var dob: String? = null
    var email: String? = null
    var family_name: String? = null
    var first_name: String? = null
    var freq_type: Any? = null
    var id_expiration: String? = null
    var id_issuing_country: String? = null
    var id_number: String? = null
    var id_type: String? = null
    var nationality: String? = null
    var need_assistant: String? = null
    var passengerid: String? = null
    var passport_expiration: String? = null
    var passport_issuing_country: String? = null
    var passport_number: String? = null
    var pax: String? = null
    var preference: Any? = null
    var tour_code: String? = null
    var type: String? = null
    var used_counter: String? = null
    var userid: String? = null
    var passport_only: String? = null
    var date_updated: String? = null
    var title: String? = null
    var status: String? = null
    var required = arrayListOf<String>()
    var membership: ArrayList<PassengerMembership>? = arrayListOf()
    var companies: ArrayList<Company> = arrayListOf()

    @Transient
    var isAddPassengerButton = false
    var isSelected = false
    @Transient
    var isDisabled: Boolean = false

    @Transient
    var hmSeatSelected: HashMap<String, RecommendationResponse.SeatRow> = hashMapOf()


    /**
     * Matching ignores case, so "ADULT" yields R.string.adult; a null, empty or unknown type
     * returns an empty string.
     */
    fun getPassengerType(mContext: Context):String{
        return if(!TextUtils.isEmpty(type)){
            if(type.equals("adult", true))
                mContext.getString(R.string.adult)
            else if(type.equals("child", true))
                mContext.getString(R.string.child)
            else if(type.equals("infant", true))
                mContext.getString(R.string.infant)
            else
                ""
        }else
            ""
    }

    /**
     * Keys keep the list's order; a repeated ffp_id keeps its first position but takes the later
     * entry. A null list gives an empty map.
     */
    fun getPassengerMembershipKeyValues() : LinkedHashMap<String, PassengerMembership>{
        val hmMem = LinkedHashMap<String, PassengerMembership>()
        membership?.let { if(it.size > 0) for(mem in it) hmMem[mem.ffp_id] = mem }
        return hmMem
    }

    /**
     * JvmName renames the getter so it doesn't clash on the JVM with getCompleteName().
     */
    @get:JvmName("completeNameValue") val completeName get() = getCompleteName()
    fun getCompleteName(): String{
        return (SystemLib.toTitleCase(first_name)) + " " + (SystemLib.toTitleCase(family_name))
    }

    fun hasRequirements(): Boolean{
        return required.size > 0
    }

    @get:JvmName("initialsValue") val initials get() = getInitials()
    /**
     * A null or empty name adds no letter. Locale.ENGLISH
     * keeps "i" mapping to "I" whatever the device locale.
     */
    fun getInitials(): String{
        val fInitial = first_name?.take(1)?.uppercase(Locale.ENGLISH) ?: ""
        val sInitial = family_name?.take(1)?.uppercase(Locale.ENGLISH) ?: ""
        // For first_name "ali" and a null family_name this returns "A".
        return "$fInitial$sInitial"
    }
}
