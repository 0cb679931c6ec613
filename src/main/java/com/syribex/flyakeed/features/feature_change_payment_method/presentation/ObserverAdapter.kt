/*
 * Adapts a plain function into a LiveData Observer. Equality and hash code come from the wrapped
 * function, so two adapters around the same function compare equal and equality-based observer
 * lookups treat them as one.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
