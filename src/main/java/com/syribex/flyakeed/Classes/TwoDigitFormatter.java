/*
 * Pads NumberPicker values to two digits, e.g. 7 becomes "07".
 */
package com.syribex.flyakeed.Classes;

import android.widget.NumberPicker;

public class TwoDigitFormatter implements NumberPicker.Formatter
{
    @Override
    public String format(int value) {
        return String.format("%02d", value);
    }
}
