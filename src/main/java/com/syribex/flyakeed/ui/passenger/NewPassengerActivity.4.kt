package com.syribex.flyakeed.ui.passenger

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog

@AndroidEntryPoint
class NewPassengerActivity : Hilt_NewPassengerActivity() {

    private var nTitleIndex = 0
    private var dateExpiryPassport: Date? = null
    private var dateExpiryIdentification: Date? = null

    private fun displayTitles() {
        val npTitles: NumberPicker
        val builder: AlertDialog.Builder
        val inflater: LayoutInflater
        // Changes go to this local copy first, so Cancel leaves nTitleIndex untouched and only
        // Done commits the choice.
        var selectedTitleIndex = nTitleIndex
        val dialogView: View

        inflater = LayoutInflater.from(this)
        dialogView = inflater.inflate(
            R.layout.dialog_passenger_titles_layout,
            null,
            false
        )

        npTitles =
            dialogView.findViewById(R.id.npTitles)
        npTitles.minValue = 0
        // Four positions (0 to 3), so getPassengerTitles() must supply at least four labels or
        // setting displayedValues fails.
        npTitles.maxValue = 3
        npTitles.value = nTitleIndex
        npTitles.wrapSelectorWheel = true
        npTitles.displayedValues = getPassengerTitles()
        npTitles.descendantFocusability =
            NumberPicker.FOCUS_BLOCK_DESCENDANTS // prevent edit Text

        npTitles.setOnValueChangedListener { _, _, newVal ->
            selectedTitleIndex = newVal
        }

        builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        // The dialog can't be dismissed by back or an outside tap, so it closes only through Done
        // or Cancel.
        builder.setCancelable(false)

        builder.setPositiveButton(
            getString(R.string.done)
        ) { dialog, _ ->
            nTitleIndex = selectedTitleIndex
            findViewById<EditText>(R.id.txtTitle).setText(getPassengerTitles()[nTitleIndex])
            // Focus jumps to the first name only when it is still empty, so an entered name is not
            // interrupted.
            if (findViewById<EditText>(R.id.txtFirstName).text.toString() == "") {
                findViewById<EditText>(R.id.txtFirstName).requestFocus()
            }
            dialog.dismiss()
        }

        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ -> dialog.dismiss() }

        builder.create().show()
        // end of showing titles
    }

    private fun initPassportDetails() {
        findViewById<Button>(R.id.btnPassportExpiryHijri).setOnClickListener {

            val onDateSetListener =
                HijriDatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val today = UmmalquraCalendar()
                    val selectedDate = UmmalquraCalendar()
                    selectedDate.set(year, monthOfYear, dayOfMonth)

                    // Both calendars start at the current instant, and set() changes only the date
                    // fields. selectedDate is created slightly later, so picking today is not
                    // "before" and is accepted; only earlier days are rejected.
                    if (selectedDate.time.before(today.time)) {
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.invalid_passport_date_expiry),
                            Snackbar.LENGTH_SHORT
                        )
                        // The previous expiry value stays in place; the error stays on the field
                        // until a valid date is picked.
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error =
                            getString(R.string.invalid_passport_date_expiry)

                    } else {

                        // monthOfYear is zero-based, like Calendar.MONTH, so day 5 of month index
                        // 0 in year 1446 shows "Hijri: 5/1/1446".
                        val dateDisplayed =
                            ("Hijri: " + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year)
                        // This calendar also seeds the picker the next time it opens, so it
                        // reopens on the last accepted date.
                        calendarExpiryHijriPassport.set(year, monthOfYear, dayOfMonth)

                        // The accepted Hijri date is kept as a plain Date and shown in the field
                        // through simpleDateFormatter2. The Hijri text appears separately below
                        // it.
                        dateExpiryPassport = calendarExpiryHijriPassport.time
                        findViewById<EditText>(R.id.txtPassportExpiryDate).setText(
                            (SystemLib.simpleDateFormatter2.format(
                                dateExpiryPassport ?: Date()
                            ))
                        )
                        findViewById<TextView>(R.id.tvwHijriValuePassport).text = dateDisplayed
                        findViewById<TextView>(R.id.tvwHijriValuePassport).visibility = View.VISIBLE

                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null
                    }


                }

            // The starting year, month and day come from calendarExpiryHijriPassport, which is
            // updated only when a date is accepted.
            val hijriDatePickerDialog = HijriDatePickerDialog.newInstance(
                onDateSetListener,
                calendarExpiryHijriPassport[Calendar.YEAR],
                calendarExpiryHijriPassport[Calendar.MONTH],
                calendarExpiryHijriPassport[Calendar.DAY_OF_MONTH]
            )

            hijriDatePickerDialog.setOnCancelListener { dialog ->
                dialog.dismiss()
                // Cancelling the Hijri picker runs the field's click listener, so the user is sent
                // back to the regular expiry date picker.
                findViewById<EditText>(R.id.txtPassportExpiryDate).callOnClick()
            }

            val defaultMaxDate =
                UmmalquraCalendar()

            hijriDatePickerDialog.setMaxDate(
                UmmalquraCalendar(
                    defaultMaxDate[Calendar.YEAR],
                    defaultMaxDate[Calendar.MONTH],
                    defaultMaxDate[Calendar.DAY_OF_MONTH]
                )
            )

            hijriDatePickerDialog.accentColor =
                ContextCompat.getColor(this, R.color.colorAccent)

            hijriDatePickerDialog.minDate =
                UmmalquraCalendar()
            hijriDatePickerDialog.showYearPickerFirst(true)
            hijriDatePickerDialog.setYearRange(1336, 1471)
            hijriDatePickerDialog.setOkText(getString(R.string.ok_hijri))
            hijriDatePickerDialog.show(fragmentManager, "HijriDatePickerDialog")

        }


        findViewById<EditText>(R.id.txtPassportExpiryDate).setOnClickListener {
            triggerDisplayPassportExpiryDatePicker()
        }

        // Focus opens the picker only when the field is empty, so moving through a filled form
        // doesn't reopen it; a tap always does.
        findViewById<EditText>(R.id.txtPassportExpiryDate).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && findViewById<EditText>(R.id.txtPassportExpiryDate).text.toString() == "") {
                triggerDisplayPassportExpiryDatePicker()
            }
        }

        findViewById<EditText>(R.id.txtCountryPassport).setOnClickListener {
            navigateToCountrySearchIssuingActivity(ACTIVITY_RQ_ISSUING_COUNTRY_PASSPORT)
        }
        // As with the expiry date, focus opens the country search only while the field is empty.
        findViewById<EditText>(R.id.txtCountryPassport).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && findViewById<EditText>(R.id.txtCountryPassport).text.toString() == "") {
                navigateToCountrySearchIssuingActivity(ACTIVITY_RQ_ISSUING_COUNTRY_PASSPORT)
            }
        }

    }

    private fun initIdentificationDetails() {
        // --- CODE FOR IDENTIFICATION DETAILS
        findViewById<EditText>(R.id.txtIdExpiryDate).setOnClickListener {
            triggerDisplayIdExpiryDatePicker()
        }

        findViewById<EditText>(R.id.txtIdExpiryDate).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && findViewById<EditText>(R.id.txtIdExpiryDate).text.toString() == "") {
                triggerDisplayIdExpiryDatePicker()
            }
        }

        findViewById<Button>(R.id.btnIdExpiryHijri).setOnClickListener {
            val onDateSetListener =
                HijriDatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val today = UmmalquraCalendar()
                    val selectedDate = UmmalquraCalendar()
                    selectedDate.set(year, monthOfYear, dayOfMonth)

                    if (selectedDate.time.before(today.time)) {
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.invalid_id_date_expiry),
                            Snackbar.LENGTH_SHORT
                        )
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error =
                            getString(R.string.invalid_id_date_expiry)

                    } else {

                        val dateDisplayed =
                            ("HIJRI: $dayOfMonth/${monthOfYear + 1}/$year")
                        // Same flow as the passport expiry, but kept in its own calendar and
                        // fields so the two dates never overwrite each other.
                        calendarExpiryHijriID.set(year, monthOfYear, dayOfMonth)

                        dateExpiryIdentification = calendarExpiryHijriID.time
                        findViewById<EditText>(R.id.txtIdExpiryDate).setText(
                            (SystemLib.simpleDateFormatter2.format(
                                dateExpiryIdentification ?: Date()
                            ))
                        )
                        findViewById<TextView>(R.id.tvwHijriValueIdentification).text = dateDisplayed
                        findViewById<TextView>(R.id.tvwHijriValueIdentification).visibility = View.VISIBLE

                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null
                    }
                }

            val hijriDatePickerDialog = HijriDatePickerDialog.newInstance(
                onDateSetListener,
                calendarExpiryHijriID[Calendar.YEAR],
                calendarExpiryHijriID[Calendar.MONTH],
                calendarExpiryHijriID[Calendar.DAY_OF_MONTH]
            )

            hijriDatePickerDialog.setOnCancelListener { dialog ->
                dialog.dismiss()
                // Cancelling returns the user to the regular ID expiry picker through the field's
                // click listener.
                findViewById<EditText>(R.id.txtIdExpiryDate).callOnClick()
            }

            val defaultMaxDate = UmmalquraCalendar()
            hijriDatePickerDialog.setMaxDate(
                UmmalquraCalendar(
                    defaultMaxDate[Calendar.YEAR],
                    defaultMaxDate[Calendar.MONTH],
                    defaultMaxDate[Calendar.DAY_OF_MONTH]
                )
            )

            hijriDatePickerDialog.accentColor =
                ContextCompat.getColor(this, R.color.colorAccent)

            hijriDatePickerDialog.minDate =
                UmmalquraCalendar()

            hijriDatePickerDialog.showYearPickerFirst(true)
            hijriDatePickerDialog.setYearRange(1336, 1471)
            hijriDatePickerDialog.setOkText(getString(R.string.ok_hijri))
            hijriDatePickerDialog.show(fragmentManager, "HijriDatePickerDialog")
        }

        findViewById<EditText>(R.id.txtIdCountryIssuing).setOnClickListener {
            navigateToCountrySearchIssuingActivity(ACTIVITY_RQ_ISSUING_COUNTRY_IDENTIFICATION)
        }

        findViewById<EditText>(R.id.txtIdCountryIssuing).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && findViewById<EditText>(R.id.txtIdCountryIssuing).text.toString() == "") {
                navigateToCountrySearchIssuingActivity(ACTIVITY_RQ_ISSUING_COUNTRY_IDENTIFICATION)
            }
        }
    }

    companion object {
        /**
         * The two request codes must differ; they decide whether a returned country fills the
         * passport or the ID field.
         */
        private const val ACTIVITY_RQ_ISSUING_COUNTRY_PASSPORT = 222
        private const val ACTIVITY_RQ_ISSUING_COUNTRY_IDENTIFICATION = 333
    }


}
