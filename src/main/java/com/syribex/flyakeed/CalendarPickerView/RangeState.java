/*
 * Where a date sits within a selected range: none, first, middle or last.
 */
package com.syribex.flyakeed.CalendarPickerView;

public enum RangeState {
    NONE, FIRST, MIDDLE, LAST;

}
