package com.syribex.flyakeed.ui.passenger

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {

    private var dateExpiryIdentification: Date? = null
    private var hasIdentification = false
    private var isUpdateMode = false
    private var passenger: Passengers? = null
    private var selectedCountryIssuingID: Country? = null
    private var selectedNationality: Country? = null
    private var strIdErrors: String? = null
    private var lhmCountryIssuing = LinkedHashMap<String, Country>()

    private fun setIdentificationDetails() {
        val passenger = this.passenger
        if (passenger?.id_number != null && !TextUtils.isEmpty(passenger?.id_number)) {
        findViewById<RelativeLayout>(R.id.relAddIdentification).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.VISIBLE
        // A new passenger with an ID does not set this flag; only update mode does.
        if (isUpdateMode) {
            hasIdentification = true
        }
        val passenger2 = this.passenger
        val strDate = passenger2?.id_expiration
        var year = 0
        var intMonth = 0
        var day = 0
        if (strDate != null && strDate.isNotEmpty()) {
            // With limit 0, trailing empty parts are dropped; getOrNull and toIntOrNull turn a
            // missing or non-numeric part into 0.
            val dobDateParts = strDate.split("-", limit = 0).toTypedArray()
            year = dobDateParts[0].toIntOrNull() ?: 0
            intMonth = dobDateParts.getOrNull(1)?.toIntOrNull() ?: 0
            day = dobDateParts.getOrNull(2)?.toIntOrNull() ?: 0
        }
        // Any zero part, including every part of "0000-00-00", leaves the expiry date unset and
        // its field empty.
        if (year != 0 && intMonth != 0 && day != 0) {
            // Calendar months are zero-based, so an "MM" of 3 is stored as Calendar month 2.
            calendarExpiryIdentification.set(year, intMonth - 1, day)
            dateExpiryIdentification = calendarExpiryIdentification.time
            val txtDOB2 = findViewById<View>(R.id.txtIdExpiryDate) as EditText
            txtDOB2.setText(SystemLib.simpleDateFormatter2.format(dateExpiryIdentification ?: Date()))
        }
        if (passenger?.id_issuing_country != null && passenger?.id_number != null) {
            if (passenger.id_issuing_country != "") {
                // Keys are looked up in lower case with Locale.ENGLISH, so the device locale's
                // case rules cannot change the key.
                selectedCountryIssuingID = lhmCountryIssuing.get(passenger.id_issuing_country?.lowercase(
                    Locale.ENGLISH
                ))
                if (selectedCountryIssuingID != null) {
                    val txtCountry = findViewById<View>(R.id.txtIdCountryIssuing) as EditText
                    txtCountry.setText(selectedCountryIssuingID?.country)
                }
            }
        }
        if (passenger?.id_number != null && passenger?.id_number != "") {
            val txtIDNo = findViewById<View>(R.id.txtIdNumber) as EditText
            txtIDNo.setText(passenger.id_number)
        }
        // "0000-00-00" means the expiry is on record but has no value, so the error is shown up
        // front and the form is scrolled to the bottom.
        if (strDate == "0000-00-00") {
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate)
                .error = getString(R.string.id_expiry_date_required)
            findViewById<Button>(R.id.btnSavePassenger).requestFocus()
            val scroll = findViewById<View>(R.id.scrollPassenger) as ScrollView
            scroll.fullScroll(View.FOCUS_DOWN)
        }
    }
    }

    private fun validateIdentification(): Boolean {
        var valid = true
        // Errors from the previous run are cleared first, so only the checks failing now show an
        // error.
        findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdNumber).error = null
        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null
        findViewById<TextInputLayout>(R.id.tlCountryIdentification).error = null


        /*
        id number validation
         */
        val etIDNo = findViewById<View>(R.id.txtIdNumber) as EditText
        val strNo = etIDNo.text.toString()
        // Trimming every char up to ' ' strips control characters as well as spaces, so an ID
        // typed with a trailing tab or newline still counts as empty when nothing else is left.
        val strIdNumber = strNo.trim { it <= ' ' }
        if (strIdNumber == "") {
            // show error
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber)
                .error = getString(R.string.id_no_required)
            etIDNo.requestFocus()
            valid = false
        } else if (isSaudiArabinCitizen() && isInvalidNationalID(strIdNumber)) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber)
                .error = getString(R.string.invalid_national_id_or_iqama)
            etIDNo.requestFocus()
            valid = false
        } else if (isGccCitizen() && isInvalidIqama(strIdNumber)) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber)
                .error = getString(R.string.invalid_national_id_or_iqama)
            etIDNo.requestFocus()
            valid = false
        }

        //id expiry date
        val etIDExpiryDate = findViewById<View>(R.id.txtIdExpiryDate) as EditText
        val strExpiryDate = etIDExpiryDate.text.toString()
        if (strExpiryDate.isEmpty()) {
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate)
                .error = getString(R.string.id_expiry_date_required)
            etIDExpiryDate.requestFocus()
            valid = false
        }
        // The comparison is against the current instant, so an expiry date with the same day as
        // today may already count as expired, depending on its time fields.
        if (dateExpiryIdentification != null) {
            if ((dateExpiryIdentification)?.before(Date()) == true) {
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate)
                    .error = getString(R.string.id_is_expired)
                val tvwIdExpiringSoon = findViewById<View>(R.id.tvwIdExpiringSoon) as TextView
                // The expired error replaces the "expiring soon" notice, so the notice is hidden.
                tvwIdExpiringSoon.hide()
                etIDExpiryDate.requestFocus()
                valid = false
            }
        }

        // id country of issuing
        if (selectedCountryIssuingID == null
            || findViewById<EditText>(R.id.txtIdCountryIssuing).text.toString().isEmpty()
        ) {
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCountryIdentification)
                .error = getString(R.string.country_issuing_is_required)
            valid = false
        }
        if (isUpdateMode) {
            val requiredFields = passenger?.required
            if (requiredFields != null && requiredFields.isNotEmpty()) {
                for (field in passenger?.required!!) {
                    val searchField = field.lowercase(Locale.getDefault())
                    if (searchField == "id_expiration") {
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate)
                            .error = getString(R.string.id_expiry_date_required)
                        strIdErrors += "id_expiration,"
                    }
                }
                findViewById<RelativeLayout>(R.id.relAddIdentification).visibility =
                    View.GONE
                findViewById<RelativeLayout>(R.id.relIdentification).visibility =
                    View.VISIBLE
            }
        }
        // Keeps the identification section visible even if it was collapsed, so the errors can be
        // seen.
        if (!valid) {
            (findViewById<View>(R.id.scrollPassenger) as ScrollView).fullScroll(View.FOCUS_DOWN)
            findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.VISIBLE
        }
        return valid
    }

    private fun isInvalidNationalID(nationalID: String): Boolean {
        return nationalID.length != 10 || nationalID.first() != '1'
    }

    private fun isInvalidIqama(iqama: String): Boolean {
        return iqama.length != 10 || iqama.first() != '2'
    }

    private fun isSaudiArabinCitizen(): Boolean {
        // Country codes are compared in lower case, for example "sa".
        return selectedNationality?.countryCode == "sa"
    }

    private fun isGccCitizen(): Boolean {
        val gccCountries = setOf("ae", "qa", "bh", "kw", "om")
        return gccCountries.contains(selectedNationality?.countryCode)
    }

    private fun displayDobDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val dateOfBirthBottomDialog = BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        dateOfBirthBottomDialog.setContentView(sheetView)
        val currentDate = Calendar.getInstance(Locale.US)
        val month = calendarDefault[Calendar.MONTH]
        // maxDate's zero-based month plus one gives the 1-based maximum of the month picker, for
        // example 11 becomes 12.
        val monthMax: Int = maxDate[Calendar.MONTH] + 1
        val currentLang = FlyAkeedApp.getInstance()!!.defaultLang
        // This changes the process-wide default locale, and it is not restored here.
        if (currentLang == "ar") {
            Locale.setDefault(Locale("en"))
        }
        val datePicker = sheetView.findViewById<View>(R.id.picker_year) as NumberPicker
        val monthPicker = sheetView.findViewById<View>(R.id.picker_month) as NumberPicker
        val dayPicker = sheetView.findViewById<View>(R.id.picker_day) as NumberPicker
        val btnSetDate = sheetView.findViewById<View>(R.id.btnSetDate) as Button
        val btnCancel = sheetView.findViewById<View>(R.id.btnCancel) as Button
        val btnHijri = sheetView.findViewById<View>(R.id.btnHijri) as Button
        datePicker.descendantFocusability = 393216
        monthPicker.descendantFocusability = 393216
        dayPicker.descendantFocusability = 393216
        datePicker.wrapSelectorWheel = true
        monthPicker.wrapSelectorWheel = true
        dayPicker.wrapSelectorWheel = true

        // set year picker values
        datePicker.minValue = minDate[Calendar.YEAR]
        datePicker.maxValue = maxDate[Calendar.YEAR]
        datePicker.value = calendarDefault[Calendar.YEAR]

        // set month picker values
        monthPicker.minValue = 1
        monthPicker.maxValue = monthMax

        // set day picker values
        dayPicker.minValue = 1
        dayPicker.maxValue = maxDate[Calendar.DAY_OF_MONTH]
        dayPicker.value = calendarDefault[Calendar.DAY_OF_MONTH]

        // selected Dob (set by user previously)
        val yearDefault = calendarDefault[Calendar.YEAR]
        val monthDefault = calendarDefault[Calendar.MONTH]
        val dayDefault = calendarDefault[Calendar.DAY_OF_MONTH]
        // Day and month ranges are rebuilt only when the default date falls outside the current
        // year and month.
        if (yearDefault != currentDate[Calendar.YEAR] || monthDefault != currentDate[Calendar.MONTH]) {
            val calendars = GregorianCalendar(yearDefault, monthDefault, dayDefault)
            val minDays = calendars.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDays = calendars.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (yearDefault == currentDate[Calendar.YEAR] && monthDefault == currentDate[Calendar.MONTH] + 1) {
                dayPicker.maxValue = currentDate[Calendar.DAY_OF_MONTH]
            } else dayPicker.maxValue = maxDays
            dayPicker.minValue = minDays
            if (yearDefault == currentDate[Calendar.YEAR]) {
                monthPicker.maxValue = maxDate[Calendar.MONTH] + 1
            } else monthPicker.maxValue = 12
            dayPicker.value = dayDefault
        }
        // The month is set only after the month range has been widened, because NumberPicker
        // clamps a value to the current min/max range.
        monthPicker.value = month + 1

        // Fill number of days
        monthPicker.setOnValueChangedListener { numberPicker, i, i2 ->
            val year1 = datePicker.value
            val month1 = monthPicker.value
            // Day 1 is used so the calendar cannot roll into the next month; getActualMaximum then
            // gives, for example, 29 for February of a leap year.
            val calendar = GregorianCalendar(year1, month1 - 1, 1)
            val minDays = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            // In the current month the last selectable day is today.
            if (year1 == currentDate[Calendar.YEAR] && month1 == currentDate[Calendar.MONTH] + 1){
                dayPicker.maxValue = currentDate[Calendar.DAY_OF_MONTH]
            }else dayPicker.maxValue = maxDays
            dayPicker.minValue = minDays
        }
        datePicker.setOnValueChangedListener { given0, given1, given2 -> displayDobDatePickerYearChanged(datePicker, monthPicker, currentDate, dayPicker, maxDate, given0, given1, given2) }

        // Dialog Cancel button
        btnCancel.setOnClickListener { dateOfBirthBottomDialog.dismiss() }

        // Hijri button
        btnHijri.setOnClickListener {
            dateOfBirthBottomDialog.dismiss()
            // The Hijri option closes this sheet and hands over to the Hijri date-of-birth
            // button's own handler.
            findViewById<Button>(R.id.btnHijriDob).callOnClick()
        }

        // Set date click listener
        btnSetDate.setOnClickListener { v -> displayDobDatePickerDateSet(datePicker, monthPicker, dayPicker, this, dateOfBirthBottomDialog, v) }
        dateOfBirthBottomDialog.show()
    }
}
