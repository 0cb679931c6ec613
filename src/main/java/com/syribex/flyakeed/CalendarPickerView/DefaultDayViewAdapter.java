/*
 * Builds a calendar cell's default content: one themed TextView, added to the cell and registered
 * as its day-of-month view, which copies the cell's drawable state so its styling follows the
 * cell.
 */
package com.syribex.flyakeed.CalendarPickerView;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.syribex.flyakeed.R;

public class DefaultDayViewAdapter implements DayViewAdapter {
    @Override
    public void makeCellView(CalendarCellView parent) {
        TextView dayOfMonthTextView = new TextView(new ContextThemeWrapper(parent.getContext(), R.style.CalendarCell_CalendarDate));
        dayOfMonthTextView.setDuplicateParentStateEnabled(true);
        parent.addView(dayOfMonthTextView);
        parent.setDayOfMonthTextView(dayOfMonthTextView);
    }
}
