package com.syribex.flyakeed.CalendarPickerView;

import java.util.Date;

/**
 * A decorator to modify cell for a given date.
 */
public interface CalendarCellDecorator {
    /**
     * Called once per cell with the date that cell shows; changes go straight onto the given view.
     */
    void decorate(CalendarCellView cellView, Date date);
}
