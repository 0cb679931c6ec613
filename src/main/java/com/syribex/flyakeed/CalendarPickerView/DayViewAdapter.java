/*
 * One-method contract that receives a calendar cell view to build its contents.
 */
package com.syribex.flyakeed.CalendarPickerView;

public interface DayViewAdapter {

    void makeCellView(CalendarCellView parent);
}
