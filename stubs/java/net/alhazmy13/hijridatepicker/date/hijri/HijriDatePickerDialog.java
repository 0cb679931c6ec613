// A stand-in for the HijriDatePicker library (net.alhazmy13.hijridatepicker:library), not served here.
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;

/** Picks a Hijri year, month and day with three number pickers, kept inside the year range and the min and max dates. */
public class HijriDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private DialogInterface.OnCancelListener onCancelListener;
    private int year;
    private int month;
    private int day;
    private UmmalquraCalendar minDate;
    private UmmalquraCalendar maxDate;
    private int accentColor = -1;
    private int minYear = 1350;
    private int maxYear = 1500;
    private boolean yearPickerFirst;
    private String okText;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public UmmalquraCalendar getMinDate() {
        return minDate;
    }

    public void setMinDate(UmmalquraCalendar minDate) {
        this.minDate = minDate;
    }

    public UmmalquraCalendar getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(UmmalquraCalendar maxDate) {
        this.maxDate = maxDate;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setYearRange(int startYear, int endYear) {
        minYear = startYear;
        maxYear = endYear;
    }

    public void showYearPickerFirst(boolean yearPickerFirst) {
        this.yearPickerFirst = yearPickerFirst;
    }

    public String getOkText() {
        return okText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        yearPicker = picker(minYear, maxYear, year);
        monthPicker = picker(1, 12, month + 1);
        dayPicker = picker(1, 30, day);
        LinearLayout pickers = new LinearLayout(getActivity());
        // Showing the year first only reorders the pickers, while the library opens the dialog on
        // its year list.
        pickers.addView(yearPickerFirst ? yearPicker : dayPicker);
        pickers.addView(monthPicker);
        pickers.addView(yearPickerFirst ? dayPicker : yearPicker);
        fit();
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(pickers)
                .setPositiveButton(okText != null ? okText : getString(android.R.string.ok), (d, which) -> {
                    if (listener != null) listener.onDateSet(this, yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .create();
        if (accentColor != -1) {
            // Only the OK button takes the accent color, while the library also tints its header
            // and calendar.
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor));
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) onCancelListener.onCancel(dialog);
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> fit());
        return picker;
    }

    /** Sets the day picker's length for the chosen month and moves the date inside the min and max dates. */
    private void fit() {
        UmmalquraCalendar chosen = new UmmalquraCalendar(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(chosen.lengthOfMonth());
        chosen.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());
        if (minDate != null && chosen.before(minDate)) show(minDate);
        if (maxDate != null && chosen.after(maxDate)) show(maxDate);
    }

    private void show(UmmalquraCalendar date) {
        yearPicker.setValue(date.get(Calendar.YEAR));
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
        dayPicker.setMaxValue(new UmmalquraCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1).lengthOfMonth());
        dayPicker.setValue(date.get(Calendar.DAY_OF_MONTH));
    }
}
