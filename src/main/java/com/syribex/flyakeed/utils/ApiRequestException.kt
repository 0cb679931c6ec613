/*
 * An IOException that also carries an error code string with its message.
 */
package com.syribex.flyakeed.utils

import java.io.IOException

class ApiRequestException(message: String, val errorCodeString:String) : IOException(message)
