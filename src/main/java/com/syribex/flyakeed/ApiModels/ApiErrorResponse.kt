/*
 * Error payload fields, each defaulting to false or an empty string.
 */
package com.syribex.flyakeed.ApiModels

class ApiErrorResponse {
    var error: Boolean = false
    var code: String = ""
    var error_message: String = ""
    var statusCode: String = ""
    var message: String = ""
}
