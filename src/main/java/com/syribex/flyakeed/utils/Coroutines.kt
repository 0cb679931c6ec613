package com.syribex.flyakeed.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {
    /** Runs work on the IO dispatcher, apart from the caller's scope. */
    fun io(work: suspend () -> Unit): Job = CoroutineScope(Dispatchers.IO).launch { work() }
}
