package com.syribex.flyakeed.ui.passenger

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {
    private var dateBday: Date? = null
    private var dateExpiryIdentification: Date? = null
    private var dateExpiryPassport: Date? = null

    /**
     * Opens a day/month/year bottom-sheet picker for passport expiry. Years run from minDate's
     * year to maxDate's year. Days and months before today are blocked whenever the shown year and
     * month are the current ones.
     */
    private fun displayPassportExpiryDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val passportExpiryPickerDialog = BottomSheetDialog(this)
        val inflater: LayoutInflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        passportExpiryPickerDialog.setContentView(dialogView)
        val calendarNow: Calendar = Calendar.getInstance(Locale.US)
        val fAkApplication = FlyAkeedApp.getInstance()!!

        // This changes the process-wide default locale, not just this dialog. Nothing here
        // restores it, so any later default-locale formatting in the app uses English.
        if ((fAkApplication.getDefaultLang() == "ar")) {
            Locale.setDefault(Locale("en"))
        }

        // pickerDayOfMonth holds the month (1..12) and pickerMonth holds the day of month. Every
        // range below and the argument order in applyPassportExpiryDate depend on this pairing.
        val pickerDayOfMonth = dialogView.findViewById<NumberPicker>(R.id.picker_month)
        val pickerMonth = dialogView.findViewById<NumberPicker>(R.id.picker_day)
        val pickerYear = dialogView.findViewById<NumberPicker>(R.id.picker_year)
        val btnSetDate = dialogView.findViewById<Button>(R.id.btnSetDate)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnHijri = dialogView.findViewById<Button>(R.id.btnHijri)
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        pickerYear.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerDayOfMonth.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerMonth.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerYear.wrapSelectorWheel = true
        pickerDayOfMonth.wrapSelectorWheel = true
        pickerMonth.wrapSelectorWheel = true
        // min and max are set before value because NumberPicker clamps the value to the current
        // range.
        pickerYear.minValue = minDate.get(Calendar.YEAR)
        pickerYear.maxValue = maxDate.get(Calendar.YEAR)
        pickerYear.value = calendarDefault.get(Calendar.YEAR)
        // getActualMaximum(MONTH) is 11 for a Gregorian calendar, so the month wheel tops out at
        // 12.
        pickerDayOfMonth.maxValue = calendarNow.getActualMaximum(Calendar.MONTH) + 1
        pickerDayOfMonth.minValue = minDate.get(Calendar.MONTH) + 1
        pickerDayOfMonth.value = calendarDefault.get(Calendar.MONTH) + 1
        // At first the day wheel starts at the default day, so earlier days of the default month
        // cannot be picked. The block below widens this when the default is not the current month.
        pickerMonth.minValue = calendarDefault.get(Calendar.DAY_OF_MONTH)
        pickerMonth.maxValue = calendarDefault.getActualMaximum(Calendar.DAY_OF_MONTH)
        pickerMonth.value = calendarDefault.get(Calendar.DAY_OF_MONTH)
        // This only runs when the default date is in a different year or month from today. For the
        // current month the initial bounds above already start at today.
        if ((calendarDefault.get(Calendar.YEAR) != calendarNow.get(Calendar.YEAR))
            || (calendarDefault.get(Calendar.MONTH) != calendarNow.get(Calendar.MONTH))) {
            val eYear = calendarDefault.get(Calendar.YEAR)
            val eMonth = calendarDefault.get(Calendar.MONTH) + 1
            val eDay = calendarDefault.get(Calendar.DAY_OF_MONTH)
            val calendar = GregorianCalendar(eYear, eMonth - 1, eDay)
            // These local minDate/maxDate are day numbers of the default month, not the Calendar
            // parameters of this method. minDate is always 1 for Gregorian months.
            val minDate = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth <= currentMonth) -> {
                    pickerMonth.minValue = currentDay
                    pickerMonth.value = currentDay
                }
                else -> {
                    pickerMonth.minValue = minDate
                    pickerMonth.value = eDay
                }
            }

            when {
                (eYear == currentYear) -> pickerDayOfMonth.minValue = currentMonth
                else -> {
                    pickerDayOfMonth.minValue = 1
                }
            }
            // Assigned after the month floor is set, so a default month below currentMonth would
            // be clamped up to currentMonth.
            pickerDayOfMonth.value = eMonth
        }
        // On a month change, the day range is rebuilt for that month. maxValue follows the month
        // length, so a non-leap February gives 28. In the current year and month the floor is
        // today.
        pickerDayOfMonth.setOnValueChangedListener { _, _, _ ->
            val eYear = pickerYear.value
            val eMonth = pickerDayOfMonth.value
            val calendar = GregorianCalendar(eYear, eMonth - 1, 1)
            val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDate = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth == currentMonth) -> pickerMonth.minValue =
                    currentDay
                else -> {
                    pickerMonth.minValue = minDate
                }
            }
            pickerMonth.maxValue = maxDate
        }
        // On a year change, both the day range and the month floor are rebuilt. In the current
        // year, months before the current one are blocked; other years allow 1..12.
        pickerYear.setOnValueChangedListener { _, _, _ ->
            val eYear = pickerYear.value
            val eMonth = pickerDayOfMonth.value
            val calendar = GregorianCalendar(eYear, eMonth - 1, 1)
            val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDate = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth == currentMonth) -> pickerMonth.minValue =
                    currentDay
                else -> {
                    pickerMonth.minValue = minDate
                }
            }
            when {
                (eYear == currentYear) -> pickerDayOfMonth.minValue = currentMonth
                else -> {
                    pickerDayOfMonth.minValue = 1
                }
            }
            pickerMonth.maxValue = maxDate
        }
        btnCancel.setOnClickListener {
            passportExpiryPickerDialog.dismiss()
        }
        // Closes this picker and fires the activity's passport Hijri button, handing date entry to
        // that button's handler.
        btnHijri.setOnClickListener {
            passportExpiryPickerDialog.dismiss()
            findViewById<Button>(R.id.btnPassportExpiryHijri).callOnClick()
        }
        btnSetDate.setOnClickListener {
            // Inside this lambda, `this` is the activity and `it` is the clicked button.
            applyPassportExpiryDate(pickerYear, pickerDayOfMonth, pickerMonth, this, passportExpiryPickerDialog, it)
        }
        passportExpiryPickerDialog.show()
    }

    /**
     * Same layout and bound rules as the passport picker. Only the Hijri target button and the
     * apply function differ.
     */
    private fun displayIdExpiryDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val dlgIdExpiryDate = BottomSheetDialog(this)
        val inflater: LayoutInflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        dlgIdExpiryDate.setContentView(dialogView)
        val calendarNow: Calendar = Calendar.getInstance(Locale.US)
        val fAkApplication = FlyAkeedApp.getInstance()!!

        if ((fAkApplication.getDefaultLang() == "ar")) {
            Locale.setDefault(Locale("en"))
        }

        val pickerDayOfMonth = dialogView.findViewById<NumberPicker>(R.id.picker_month)
        val pickerMonth = dialogView.findViewById<NumberPicker>(R.id.picker_day)
        val pickerYear = dialogView.findViewById<NumberPicker>(R.id.picker_year)
        val btnSetDate = dialogView.findViewById<Button>(R.id.btnSetDate)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnHijri = dialogView.findViewById<Button>(R.id.btnHijri)
        pickerYear.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerDayOfMonth.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerMonth.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerYear.wrapSelectorWheel = true
        pickerDayOfMonth.wrapSelectorWheel = true
        pickerMonth.wrapSelectorWheel = true
        pickerYear.minValue = minDate.get(Calendar.YEAR)
        pickerYear.maxValue = maxDate.get(Calendar.YEAR)
        pickerYear.value = calendarDefault.get(Calendar.YEAR)
        pickerDayOfMonth.maxValue = calendarNow.getActualMaximum(Calendar.MONTH) + 1
        pickerDayOfMonth.minValue = minDate.get(Calendar.MONTH) + 1
        pickerDayOfMonth.value = calendarDefault.get(Calendar.MONTH) + 1
        pickerMonth.minValue = calendarDefault.get(Calendar.DAY_OF_MONTH)
        pickerMonth.maxValue = calendarDefault.getActualMaximum(Calendar.DAY_OF_MONTH)
        pickerMonth.value = calendarDefault.get(Calendar.DAY_OF_MONTH)
        if ((calendarDefault.get(Calendar.YEAR) != calendarNow.get(Calendar.YEAR))
            || (calendarDefault.get(Calendar.MONTH) != calendarNow.get(Calendar.MONTH))) {
            val eYear = calendarDefault.get(Calendar.YEAR)
            val eMonth = calendarDefault.get(Calendar.MONTH) + 1
            val eDay = calendarDefault.get(Calendar.DAY_OF_MONTH)
            val calendar = GregorianCalendar(eYear, eMonth - 1, eDay)
            val minDateFM = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth <= currentMonth) -> {
                    pickerMonth.minValue = currentDay
                    pickerMonth.value = currentDay
                }
                else -> {
                    pickerMonth.minValue = minDateFM
                    pickerMonth.value = eDay
                }
            }

            when {
                (eYear == currentYear) -> pickerDayOfMonth.minValue = currentMonth
                else -> {
                    pickerDayOfMonth.minValue = 1
                }
            }
            pickerDayOfMonth.value = eMonth
        }
        pickerDayOfMonth.setOnValueChangedListener { _, _, _ ->
            val eYear = pickerYear.value
            val eMonth = pickerDayOfMonth.value
            val calendar = GregorianCalendar(eYear, eMonth - 1, 1)
            val maxDateFM = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDateFM = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth == currentMonth) -> pickerMonth.minValue =
                    currentDay
                else -> {
                    pickerMonth.minValue = minDateFM
                }
            }
            pickerMonth.maxValue = maxDateFM
        }
        pickerYear.setOnValueChangedListener { _, _, _ ->
            val eYear = pickerYear.value
            val eMonth = pickerDayOfMonth.value
            val calendar = GregorianCalendar(eYear, eMonth - 1, 1)
            val maxDateFM = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDateFM = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth == currentMonth) -> pickerMonth.minValue =
                    currentDay
                else -> {
                    pickerMonth.minValue = minDateFM
                }
            }
            when {
                (eYear == currentYear) -> pickerDayOfMonth.minValue = currentMonth
                else -> {
                    pickerDayOfMonth.minValue = 1
                }
            }
            pickerMonth.maxValue = maxDateFM
        }
        btnCancel.setOnClickListener {
            dlgIdExpiryDate.dismiss()
        }
        btnHijri.setOnClickListener {
            dlgIdExpiryDate.dismiss()
            findViewById<Button>(R.id.btnIdExpiryHijri).callOnClick()
        }
        btnSetDate.setOnClickListener {
            applyIdExpiryDate(pickerYear, pickerDayOfMonth, pickerMonth, this, dlgIdExpiryDate, it)
        }

        dlgIdExpiryDate.show()
    }

    /**
     * This method will trigger a BottomSheetDialog to display a calendar for setting date with a range of 100 years
     * */
    private fun triggerDisplayDobPicker() {
        // The picker opens only with automatic time on, since every bound is taken from the device
        // clock. Otherwise the user is offered the system date settings screen.
        if (SystemLib.isTimeAutomatic(this)) {
            val calendarNow: Calendar = Calendar.getInstance(Locale.US)
            val calendarMax: Calendar = Calendar.getInstance(Locale.US)
            // calendarMax is pushed back 100 years, so year Y becomes Y - 100. The month and day
            // stay as today's.
            calendarMax.set(
                Calendar.YEAR,
                calendarNow.get(Calendar.YEAR) - 100
            )
            displayDobDatePicker(calendarNow, calendarMax, calendarBirthday)
        } else {
            SystemLib.displayQuestionMessage(this, "", getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),getString(R.string.cancel),{ change_time_settings ->
                    val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                    startActivity(intent)
                },{})
        }
    }

    /**
     * These helpers receive the activity as a parameter to reach its views and calendars.
     */
    companion object {
        /**
         * Bounds for the birthday picker run the opposite way from the expiry pickers. In the
         * current year and month the day is capped at today, and in the current year the month is
         * capped at maxDate's month.
         */
        private fun updateDobPickerBounds(
            datePickerYears: NumberPicker,
            datePickerMonth: NumberPicker,
            nowCalendar: Calendar,
            datePickerDay: NumberPicker,
            maxDate: Calendar,
            picker: NumberPicker,
            oldVal: Int,
            newVal: Int
        ) {
            val selYear = datePickerYears.value
            val selMonth = datePickerMonth.value
            val mCalendar = GregorianCalendar(selYear, selMonth - 1, 1)
            val minDate = mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDateFM = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            when {
                (selYear == nowCalendar.get(Calendar.YEAR)) && (selMonth == nowCalendar.get(
                    Calendar.MONTH
                ) + 1) -> datePickerDay.maxValue = nowCalendar.get(Calendar.DAY_OF_MONTH)
                else -> datePickerDay.maxValue = maxDateFM
            }
            when {
                (selYear == nowCalendar.get(Calendar.YEAR)) -> datePickerMonth.maxValue =
                    maxDate.get(Calendar.MONTH) + 1
                else -> {
                    datePickerMonth.maxValue = 12
                }
            }
            // Set after maxValue; for Gregorian months this is always 1.
            datePickerDay.minValue = minDate
        }

        private fun applyDobSelection(
            datePickerYear: NumberPicker,
            datePickerDay: NumberPicker,
            datePickerMonth: NumberPicker,
            context: NewPassengerActivity,
            dlg: BottomSheetDialog,
            view: View
        ) {
            val selYear = datePickerYear.value
            // datePickerDay supplies the 1-based month and datePickerMonth the day, matching the
            // order passed to Calendar.set.
            val seMonth = datePickerDay.value
            val selDay = datePickerMonth.value
            context.calendarBirthday.set(
                selYear,
                seMonth - 1,
                selDay
            )
            val now = Calendar.getInstance()
            context.findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
            context.findViewById<TextInputLayout>(R.id.tlDob).error = null
            // A birthday after or equal to the current instant is rejected. The field error and
            // snackbar are shown, and the dialog stays open without storing dateBday.
            if ((context.calendarBirthday.time.after(now.time)) || (context.calendarBirthday.time == now.time)) {
                context.findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = true
                context.findViewById<TextInputLayout>(R.id.tlDob).error =
                    context.getString(R.string.invalid_date_of_birth)
                SystemLib.showSnackBarError(
                    context.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    context.getString(R.string.invalid_date_of_birth), Snackbar.LENGTH_SHORT
                )
                return
            }
            // Immediately update with the Hijri date
            val date = DateTime(
                context.calendarBirthday.get(Calendar.YEAR), seMonth,
                context.calendarBirthday.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0
            )
            val islamicDob = date.withChronology(IslamicChronology.getInstance())
            // Formatted as day/month/year in the Islamic calendar, without zero padding.
            val dobHijriStringD = (islamicDob.dayOfMonth.toString() + "/"
                    + islamicDob.monthOfYear + "/" + islamicDob.year)
            context.findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: $dobHijriStringD"
            // dateBday is set only after the check above passes.
            context.dateBday = context.calendarBirthday.time
            context.findViewById<EditText>(R.id.txtDob)
                .setText(SystemLib.simpleDateFormatter2.format(context.calendarBirthday.time))
            context.findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
            context.findViewById<TextInputLayout>(R.id.tlDob).error = null
            dlg.dismiss()
        }

        private fun applyPassportExpiryDate(
            datePickerYear: NumberPicker,
            datePickerDay: NumberPicker,
            datePickerMonth: NumberPicker,
            context: NewPassengerActivity,
            dlg: BottomSheetDialog,
            view: View
        ) {
            val now = Calendar.getInstance()
            val selYear = datePickerYear.value
            // seDay is the 1-based month from the month wheel, so seDay - 1 is Calendar's
            // zero-based month. selMonth is the day.
            val seDay = datePickerDay.value
            val selMonth = datePickerMonth.value
            context.calendarExpiryPassport.set(
                selYear,
                seDay - 1,
                selMonth
            )
            when {
                // An expiry before the current instant is rejected. The error stays on the field
                // and the dialog remains open.
                context.calendarExpiryPassport.time
                    .before(now.time) -> {
                    SystemLib.showSnackBarError(
                        context.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        context.getString(R.string.invalid_passport_date_expiry),
                        Snackbar.LENGTH_SHORT
                    )
                    context.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled =
                        true
                    context.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error =
                        context.getString(R.string.invalid_passport_date_expiry)
                    return
                }
            }
            // dateExpiryPassport is stored only after the expiry passes the check.
            context.dateExpiryPassport = context.calendarExpiryPassport.time
            context.findViewById<EditText>(R.id.txtPassportExpiryDate).setText(
                SystemLib.simpleDateFormatter2
                    .format(context.dateExpiryPassport ?: Date())
            )
            context.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled =
                false
            context.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null
            dlg.dismiss()
        }

        /**
         * Mirrors applyPassportExpiryDate for the identification expiry fields and message.
         */
        private fun applyIdExpiryDate(
            datePickerYear: NumberPicker,
            datePickerDay: NumberPicker,
            datePickerMonth: NumberPicker,
            context: NewPassengerActivity,
            dlg: BottomSheetDialog,
            view: View
        ) {
            val now = Calendar.getInstance()
            val selYear = datePickerYear.value
            // seDay is the 1-based month and selMonth the day, as in applyPassportExpiryDate.
            val seDay = datePickerDay.value
            val selMonth = datePickerMonth.value
            context.calendarExpiryIdentification.set(
                selYear,
                seDay - 1,
                selMonth
            )
            when {
                context.calendarExpiryIdentification.time
                    .before(now.time) -> {
                    SystemLib.showSnackBarError(
                        context.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        context.getString(R.string.invalid_id_date_expiry),
                        Snackbar.LENGTH_SHORT
                    )
                    context.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled =
                        true
                    context.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error =
                        context.getString(R.string.invalid_id_date_expiry)
                    return
                }
            }
            context.dateExpiryIdentification = context.calendarExpiryIdentification.time
            context.findViewById<EditText>(R.id.txtIdExpiryDate).setText(
                SystemLib.simpleDateFormatter2
                    .format(context.dateExpiryIdentification ?: Date())
            )
            context.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
            context.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null
            dlg.dismiss()
        }
    }
}
