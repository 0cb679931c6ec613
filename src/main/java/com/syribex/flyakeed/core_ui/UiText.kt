package com.syribex.flyakeed.core_ui

import android.content.Context
import androidx.annotation.StringRes

/** Text for the screen, built in a view model without a Context: a string resource or plain text. */
sealed class UiText {
    data class DynamicString(val value: String) : UiText()

    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText()

    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
        is StringResource -> context.getString(resId, *args)
    }
}
