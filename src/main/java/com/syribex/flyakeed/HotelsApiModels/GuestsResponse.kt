/*
 * Holds a parsed guest list: a status code plus Guest records whose text fields read back as empty
 * strings instead of null. Each Guest adds checks for adult or child type, builds a display name
 * and initials, and carries list state such as selection, disabled flag, section grouping and room
 * number.
 */
package com.syribex.flyakeed.HotelsApiModels

import android.text.TextUtils
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class GuestsResponse {
    var statusCode: Int = 0
    /**
     * Starts empty rather than null, so callers can iterate it without a null check.
     */
    var data: ArrayList<Guest> = ArrayList()

    /**
     * Declared inner, so every Guest needs an enclosing GuestsResponse instance to be created.
     */
    inner class Guest {
        // Like the other String? fields here, the getter turns a stored null into an empty string,
        // so reads never see null even though null can be assigned.
        var passengerid: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var title: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var firstname: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var lastname: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var type: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var email: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var nationality: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var residence: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var birthdate: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var age: Int = 0


        var gender: Any? = null

        var sectionLetter : String = ""

        var sectionIndex: Long = 0

        var isSelected: Boolean = false

        var isDisabled: Boolean = false

        var roomNo: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }

        // The JvmName keeps this property getter from clashing on the JVM with the isAdult()
        // function below, and both give the same answer.
        @get:JvmName("isAdultValue") val isAdult: Boolean get() = isAdult()
        fun isAdult(): Boolean{
            return if (!TextUtils.isEmpty(type)) {
                // Matching ignores case, so a type of "Adult" or "ADULT" counts; any other value,
                // or an empty type, gives false.
                TextUtils.equals(type!!.lowercase(Locale.ENGLISH), "adult")
            } else {
                false
            }
        }

        @get:JvmName("isChildValue") val isChild: Boolean get() = isChild()
        fun isChild(): Boolean{
            // Infants count as children here, so a type of "infant" makes this true as well as
            // "child".
            return if (!TextUtils.isEmpty(type)) {
                (TextUtils.equals(type!!.lowercase(Locale.ENGLISH), "child") || isInfant())
            } else {
                false
            }
        }

        private fun isInfant() : Boolean{
            return if (!TextUtils.isEmpty(type)) {
                TextUtils.equals(type!!.lowercase(Locale.ENGLISH), "infant")
            } else {
                false
            }
        }

        @get:JvmName("completeNameValue") val completeName get() = getCompleteName()
        fun getCompleteName(): String{
            // The !! cannot throw because the getters return "" for null; an empty part still
            // leaves the separating space.
            return SystemLib.toTitleCase(firstname!!) + " " + SystemLib.toTitleCase(lastname!!)
        }

        @get:JvmName("initialsValue") val initials get() = getInitials()
        // A null or empty first or last name adds no letter.
        fun getInitials() : String {
            // For example, firstname "sara" and lastname "ali" give "SA".
            return (firstname?.take(1) ?: "").uppercase(Locale.ENGLISH) + (lastname?.take(1) ?: "").uppercase(Locale.ENGLISH)
        }

    }

}
