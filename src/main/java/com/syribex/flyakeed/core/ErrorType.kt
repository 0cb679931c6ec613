/*
 * A closed set of failure kinds. An HTTP error holds a message, while I/O, JSON syntax and unknown
 * failures hold the Throwable.
 */
package com.syribex.flyakeed.core

sealed class ErrorType {
    data class HttpError(val message: String) : ErrorType()
    data class IOError(val throwable: Throwable) : ErrorType()
    data class JSONSyntaxError(val throwable: Throwable) : ErrorType()
    data class GenericUnknownError(val throwable: Throwable) : ErrorType()
}
