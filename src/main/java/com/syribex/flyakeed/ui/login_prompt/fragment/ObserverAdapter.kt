/*
 * Adapts a Kotlin lambda to a lifecycle Observer and forwards each onChanged value to it.
 */
package com.syribex.flyakeed.ui.login_prompt.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter<T> (private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Two wrappers of the same lambda are equal, and hashCode stays consistent with that because
     * both go through the shared function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            this.functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
