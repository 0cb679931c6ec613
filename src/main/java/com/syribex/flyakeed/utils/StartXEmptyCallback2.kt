/*
 * Singleton callback that does nothing when invoked, usable wherever () -> Unit is expected.
 */
package com.syribex.flyakeed.utils

object StartXEmptyCallback2 : () -> Unit {
    override fun invoke() {}
}
