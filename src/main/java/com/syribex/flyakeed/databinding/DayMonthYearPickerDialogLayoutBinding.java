/*
 * Binds a date picker dialog layout: a LinearLayout with three buttons, an inner LinearLayout, and
 * three NumberPicker widgets for day, month and year. The inflate methods inflate the layout and
 * pass its root to bind, which resolves the seven children in a fixed order. An instance is
 * created only after all seven are found. The first absent one stops the search and is named in a
 * NullPointerException.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DayMonthYearPickerDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnHijri;

    @NonNull
    public final Button btnSetDate;

    @NonNull
    public final LinearLayout lnrDateSliders;

    @NonNull
    public final NumberPicker pickerDay;

    @NonNull
    public final NumberPicker pickerMonth;

    @NonNull
    public final NumberPicker pickerYear;

    private DayMonthYearPickerDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnHijri, @NonNull Button btnSetDate,
            @NonNull LinearLayout lnrDateSliders, @NonNull NumberPicker pickerDay,
            @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnHijri = btnHijri;
        this.btnSetDate = btnSetDate;
        this.lnrDateSliders = lnrDateSliders;
        this.pickerDay = pickerDay;
        this.pickerMonth = pickerMonth;
        this.pickerYear = pickerYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayMonthYearPickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayMonthYearPickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToParent is not passed to inflate, the inflater returns the layout's
        // LinearLayout even when a parent is given; attaching it afterwards keeps that root for
        // bind.
        View root = inflater.inflate(R.layout.day_month_year_picker_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayMonthYearPickerDialogLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a failed lookup reports which view is missing.
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnHijri;
            Button btnHijri = ViewBindings.findChildViewById(rootView, id);
            if (btnHijri == null) {
                break missingId;
            }

            id = R.id.btnSetDate;
            Button btnSetDate = ViewBindings.findChildViewById(rootView, id);
            if (btnSetDate == null) {
                break missingId;
            }

            // findChildViewById checks each child's whole subtree, so this layout and the pickers
            // below are found at any depth under the root.
            id = R.id.lnrDateSliders;
            LinearLayout lnrDateSliders = ViewBindings.findChildViewById(rootView, id);
            if (lnrDateSliders == null) {
                break missingId;
            }

            // Worked case: if picker_day is missing, the three buttons and lnrDateSliders are
            // found first, id is left at R.id.picker_day, the block exits, and picker_month and
            // picker_year are never searched.
            id = R.id.picker_day;
            NumberPicker pickerDay = ViewBindings.findChildViewById(rootView, id);
            if (pickerDay == null) {
                break missingId;
            }

            id = R.id.picker_month;
            NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
            if (pickerMonth == null) {
                break missingId;
            }

            id = R.id.picker_year;
            NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
            if (pickerYear == null) {
                break missingId;
            }

            // All seven fields are non-null here; the cast requires the root to be a LinearLayout.
            return new DayMonthYearPickerDialogLayoutBinding((LinearLayout) rootView, btnCancel,
                    btnHijri, btnSetDate, lnrDateSliders, pickerDay, pickerMonth, pickerYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
