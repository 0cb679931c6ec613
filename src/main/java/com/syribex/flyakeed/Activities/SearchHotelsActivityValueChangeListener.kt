/*
 * Relays every NumberPicker value change to the static SearchHotelsActivity.handlePickerChange. It
 * passes both the min and max pickers, the button, activity and text view held at construction,
 * and which picker changed, with its old and new values.
 */
package com.syribex.flyakeed.Activities

import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView

class SearchHotelsActivityValueChangeListener(
    val minPicker: NumberPicker,
    val maxPicker: NumberPicker,
    val button: Button,
    val activity: SearchHotelsActivity,
    val textView: TextView
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        SearchHotelsActivity.handlePickerChange(
            minPicker,
            maxPicker,
            button,
            activity,
            textView,
            picker,
            oldVal,
            newVal
        )  // Handle value change logic
    }
}
