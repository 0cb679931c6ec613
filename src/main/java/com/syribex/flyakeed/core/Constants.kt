/*
 * Shared string constants: the database file name, a merchant id, invoice type keys, error codes
 * in parentheses, analytics event names, a reCAPTCHA action name and dialog fragment tags.
 */
package com.syribex.flyakeed.core

object Constants {

    const val DB_NAME = "FlyAkeed.db"
    const val RESTRICTED_MERCHANT_ID = "897"

    const val INVOICE_TYPE_FLIGHT = "flight"
    const val INVOICE_TYPE_HOTEL = "hotel"

    /**
     * Error codes keep their parentheses; networkCallResource emits the JSON syntax and unknown
     * codes as the Resource.Error message.
     */
    const val GENERIC_UNKNOWN_ERROR_CODE = "(5066)"
    const val GENERIC_INTEGRITY_API_ERROR = "(5101)"
    const val INTEGRITY_API_ON_FAILURE_ERROR = "(5103)"
    const val GENERIC_JSON_SYNTAX_ERROR_CODE = "(5100)"
    const val DECODE_INTEGRITY_TOKEN_HTTP_RESPONSE_ERROR = "(5102)"
    const val JSON_EXCEPTION = "(5104)"

    const val EVENT_INTEGRITY_CHECK_FAILED = "integrity_check_failed"
    const val EVENT_ROOTED_DEVICE_DETECTION = "rooted_device_detection"

    const val RECAPTCHA_ACTION_SEND_VERIFICATION_CODE = "RECAPTCHA_ACTION_SEND_VERIFICATION_CODE"

    const val TAG_LOGIN_PROMPT_DIALOG_FRAGMENT = "LoginPromptDialogFragment"
    const val TAG_GET_USER_PROFILE_DIALOG_FRAGMENT = "GetUserProfileDialogFragment"
    const val TAG_VERIFICATION_CODE_DIALOG_FRAGMENT = "VerificationCodeDialogFragment"
}
