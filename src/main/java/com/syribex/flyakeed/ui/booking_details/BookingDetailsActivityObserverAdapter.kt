/*
 * Adapts a plain function into a LiveData Observer by passing each delivered value straight to it.
 */
package com.syribex.flyakeed.ui.booking_details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class BookingDetailsActivityObserverAdapter(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Adapters that wrap the same function are equal and share a hash, so an observer built from
   * that function can be matched again.
   */
  override fun equals(other: Any?): Boolean {
    val thisFunction = this.getFunctionDelegate()
    return if (other is Observer<*> && other is FunctionAdapter) {
      thisFunction == other.getFunctionDelegate()
    } else false
  }

  override fun hashCode(): Int {
    return this.getFunctionDelegate().hashCode()
  }
}
