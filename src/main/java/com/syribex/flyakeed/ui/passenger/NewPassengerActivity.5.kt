package com.syribex.flyakeed.ui.passenger

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology

/**
 * Passenger entry screen. Fills the form fields from either the guest record or the
 * saved passenger record, including names, title, nationality and date of birth, and
 * then runs the follow-up setup and validation steps.
 */
@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {
    private lateinit var lhmNationalities : LinkedHashMap<String, Country>

    private lateinit var passengerTitlesEn: Array<String>

    lateinit var calendarBirthday : Calendar

    private var dateBday : Date? = null

    private var selectedNationality : Country? = null

    private var isUpdateMode: Boolean = false

    private var strPassportErrors : String? = null

    private var strIdErrors : String? = null
    private lateinit var guest: GuestsResponse.Guest
    private var nTitleIndex = 0

    private var passenger: Passengers? = null

    private var loggedUser: LoginOtpResponse.User? = null

    private fun setGuestDetails(){
        val flyFirstName = loggedUser?.userProfile?.data?.first_name
        val flyLastName = loggedUser?.userProfile?.data?.last_name

        //check if account owner is boarding the flight
        if (TextUtils.equals(
                guest.firstname?.lowercase(Locale.ENGLISH),
                flyFirstName?.lowercase(Locale.ENGLISH)
            ) &&
            TextUtils.equals(
                guest.lastname?.lowercase(Locale.ENGLISH),
                flyLastName?.lowercase(Locale.ENGLISH))
        ) {
            // Names are compared case-insensitively with Locale.ENGLISH, which avoids
            // locale-specific lowercasing. TextUtils.equals treats two null names as equal.
            findViewById<TextInputLayout>(R.id.tlEmailAdd).hint = getString(R.string.email_address)
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(guest.title)) {
            var quoteTitle = SystemLib.toTitleCase(guest.title)
            // passengerTitlesEn and passengerTitles must be in the same order. The English entry
            // is matched case-insensitively, and the entry at the same index is shown. If nothing
            // matches, the title-cased raw title is shown and nTitleIndex keeps its previous
            // value.
            for(i in passengerTitlesEn.indices){
                if (passengerTitlesEn[i].lowercase(Locale.ENGLISH) == guest.title?.lowercase(Locale.ENGLISH)) {
                    quoteTitle = passengerTitles[i]
                    nTitleIndex = i
                    break
                }
            }
            findViewById<EditText>(R.id.txtTitle).setText(SystemLib.toTitleCase(quoteTitle))
        } else findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[0])

        findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(guest.firstname))
        findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(guest.lastname))
        findViewById<EditText>(R.id.txtEmailAddress).setText(guest.email)
        if(!TextUtils.isEmpty(guest.nationality)){
            // The lookup uses the lowercased nationality, so a name not in lhmNationalities sets
            // selectedNationality to null.
            selectedNationality = guest.nationality?.let {
                lhmNationalities.get(
                    it.lowercase(
                        Locale.ENGLISH
                    )
                )
            }
        }

        if (!TextUtils.isEmpty(guest.birthdate)) {
            // Expects "year-month-day" with numeric parts. dropLastWhile only strips empty pieces
            // left by a trailing "-".
            val arrDateStr = guest.birthdate?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            val year = Integer.valueOf(arrDateStr!![0])
            val month = Integer.valueOf(arrDateStr[1])
            val day = Integer.valueOf(arrDateStr[2])
            // A zero year, month or day means there is no usable birthday, so dateBday is cleared
            // instead.
            if(year != 0 && month != 0 && day != 0){
                // Calendar months are 0-based: "1990-03-15" becomes set(1990, 2, 15). Only year,
                // month and day change; the time fields keep their earlier values.
                calendarBirthday.set(year, month - 1, day)
                dateBday = calendarBirthday.time
                findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))

                // Joda DateTime months run 1 to 12, so the raw month goes in here, while Calendar
                // above took month - 1. Time fields are zero, so the date is converted at
                // midnight.
                val dateHijri = DateTime(
                    calendarBirthday.get(Calendar.YEAR),
                    month,
                    calendarBirthday.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0,
                    0
                ).withChronology(
                    IslamicChronology.getInstance()
                )

                findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: ${dateHijri.dayOfMonth}/${dateHijri.monthOfYear}/${dateHijri.year}"
            } else dateBday = null
        } else dateBday = null

        // Runs only after every field has been filled, so validation sees the final values.
        validateGuestDetails()
    }

    private fun setPassengerDetails(){
        val flyFirstName = loggedUser?.userProfile?.data?.first_name
        val flyLastName = loggedUser?.userProfile?.data?.last_name

        //check if account owner is boarding the flight
        if (TextUtils.equals(
                passenger?.first_name.orEmpty().lowercase(Locale.ENGLISH),
                flyFirstName?.lowercase(Locale.ENGLISH)
            ) &&
            TextUtils.equals(
                passenger?.family_name.orEmpty().lowercase(Locale.ENGLISH),
                flyLastName?.lowercase(Locale.ENGLISH))
        ) {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).hint = getString(R.string.email_address)
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(passenger?.title)) {
            var quoteTitle = SystemLib.toTitleCase(passenger?.title)
            for(i in passengerTitlesEn.indices){
                if (passengerTitlesEn[i].lowercase(Locale.ENGLISH) == passenger?.title?.lowercase(Locale.ENGLISH)) {
                    quoteTitle = passengerTitles[i]
                    nTitleIndex = i
                    break
                }
            }
            findViewById<EditText>(R.id.txtTitle).setText(SystemLib.toTitleCase(quoteTitle))
        } else findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[0])

        if(!TextUtils.isEmpty(passenger?.nationality)){
            selectedNationality = passenger?.nationality?.lowercase(
                Locale.ENGLISH
            )?.let { lhmNationalities[it] }
        }
        findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(passenger?.first_name))

        findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(passenger?.family_name))

        findViewById<EditText>(R.id.txtEmailAddress).setText(passenger?.email)

        // When no nationality matched, the label keeps whatever text it already had.
        if (selectedNationality != null) {
            findViewById<TextView>(R.id.tvwNationality).text = selectedNationality?.nationality
        }
        if (!TextUtils.isEmpty(passenger?.dob)) {
            val arrDateStr = passenger?.dob?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            // Unlike the guest path, a missing or non-numeric part becomes 0 here, and the zero
            // check below then treats the date as absent.
            val year = arrDateStr?.first()?.toIntOrNull() ?: 0
            val month = arrDateStr?.get(1)?.toIntOrNull() ?: 0
            val day = arrDateStr?.get(2)?.toIntOrNull() ?: 0

            if(year != 0 && month != 0 && day != 0){
                calendarBirthday.set(year, month - 1, day)
                dateBday = calendarBirthday.time
                findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))

                val dateHijri = DateTime(
                    calendarBirthday.get(Calendar.YEAR),
                    month,
                    calendarBirthday.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0,
                    0
                ).withChronology(
                    IslamicChronology.getInstance()
                )

                findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: ${dateHijri.dayOfMonth}/${dateHijri.monthOfYear}/${dateHijri.year}"
            } else dateBday = null
        } else dateBday = null

        // Clears errors left from an earlier fill before the document steps run again.
        findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlPassportNumber).error = null
        findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlDob).error = null
        findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdNumber).error = null

        strPassportErrors = ""
        strIdErrors = ""

        // The expiring-document check runs only when editing an existing passenger.
        if(isUpdateMode) checkExpiringDocument()
        setPassportDetails()
        setIdentificationDetails()

        setPassengerCompanies()
        setPassengerFrequentFlyer()

        // Runs last, after the passport, ID, company and frequent-flyer setup.
        validatePassengerDetails()
    }
}
