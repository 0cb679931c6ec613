/*
 * Exception with no message or fields, distinguished only by its class.
 */
package com.syribex.flyakeed.utils

class InvalidOTPEnteredError : Exception()
