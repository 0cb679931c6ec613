/*
 * Wraps a one-argument lambda as a lifecycle Observer whose equality and hash come from the
 * wrapped lambda, so two adapters around the same function count as equal.
 */
package com.syribex.flyakeed.ui.transaction_details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(
    private val function: Function1<Any?,Unit>
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?){
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, keeping
        // equals consistent with hashCode.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<Unit> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
