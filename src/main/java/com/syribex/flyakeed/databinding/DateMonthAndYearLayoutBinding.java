/*
 * Binds a LinearLayout holding two NumberPicker widgets, one for months and one for years, so
 * callers can set ranges and read values through typed fields. bind finds the month picker first
 * and the year picker second, and builds the instance only when both are present. inflate with no
 * parent delegates to the three-argument inflate, which inflates the layout and calls bind.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DateMonthAndYearLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NumberPicker pickerMonth;

    @NonNull
    public final NumberPicker pickerYear;

    private DateMonthAndYearLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
        this.rootView = rootView;
        this.pickerMonth = pickerMonth;
        this.pickerYear = pickerYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateMonthAndYearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateMonthAndYearLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.date_month_and_year_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateMonthAndYearLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a failed lookup reports which view is missing.
        int id;
        missingId: {
            // If picker_month is missing, the block is left before picker_year is searched, so
            // only the month id appears in the exception even when both are absent.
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

            // The root must be a LinearLayout; another root type passes both lookups and then
            // fails with ClassCastException on this cast.
            return new DateMonthAndYearLayoutBinding((LinearLayout) rootView, pickerMonth,
                    pickerYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
