/*
 * An edit field that watches its own text and calls the listener each time its length becomes
 * exactly the code length. The length is read once, at construction, from the android:maxLength
 * attribute.
 */
package com.syribex.flyakeed.Classes

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A code field: once it holds android:maxLength characters (4 when unset), the listener gets the code.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface OnPinEnteredListener {
        fun onPinEntered(str: CharSequence)
    }

    /**
     * Only a literal integer attribute is read; built in code without attributes, the field
     * expects 4 characters.
     */
    private val pinLength = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", 4) ?: 4
    private var listener: OnPinEnteredListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit that leaves exactly pinLength characters, so deleting one
                // and retyping it reports the code again. A listener set after the field is
                // already full gets nothing until the next edit.
                if (s != null && s.length == pinLength) listener?.onPinEntered(s)
            }
        })
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    fun setOnPinEnteredListener(l: OnPinEnteredListener?) {
        listener = l
    }

    private companion object {
        /**
         * The namespace under which android: attributes are looked up in the AttributeSet.
         */
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
