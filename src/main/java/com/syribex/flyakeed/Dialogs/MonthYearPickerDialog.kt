/*
 * Dialog fragment with two number pickers: months 1 to 12, and years from the current year to 20
 * years ahead, both starting at today's month and year. Only OK reports, through the listener set
 * beforehand; Cancel just closes.
 */
package com.syribex.flyakeed.Dialogs

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import com.syribex.flyakeed.databinding.DateMonthAndYearLayoutBinding
import java.util.Calendar

/**
 * Picks a card's expiry month and year. The listener gets the year, the month counted from 0 as
 * Calendar counts it, and day 1.
 */
class MonthYearPickerDialog : DialogFragment() {
    /**
     * The listener is not saved, so a fragment the system rebuilds has none, and OK then reports
     * nothing.
     */
    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val binding = DateMonthAndYearLayoutBinding.inflate(activity.layoutInflater)
        binding.pickerMonth.minValue = 1
        binding.pickerMonth.maxValue = 12
        // Calendar counts months from 0, so one is added for the 1 to 12 picker, and OK takes it
        // away again.
        binding.pickerMonth.value = cal.get(Calendar.MONTH) + 1
        binding.pickerYear.minValue = year
        // For a current year Y the picker offers Y to Y + 20.
        binding.pickerYear.maxValue = year + 20
        binding.pickerYear.value = year
        // The DatePicker argument passed to the listener is null, so listeners must not read the
        // view.
        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.onDateSet(null, binding.pickerYear.value, binding.pickerMonth.value - 1, 1)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
