/*
 * Adapts a Kotlin function to an androidx Observer and forwards each onChanged value straight to
 * it. Through FunctionAdapter it exposes that function as its delegate.
 */
package com.syribex.flyakeed.ui.booking_summary

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the same delegate that equals compares, so equal wrappers also hash
     * alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
