/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value straight to it.
 * Equality and hashing are based on the wrapped function, so two adapters built around the same
 * lambda compare as equal.
 */
package com.syribex.flyakeed.ui.search_flight

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

@Suppress("unused")
class SearchFlightMultiCityObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
