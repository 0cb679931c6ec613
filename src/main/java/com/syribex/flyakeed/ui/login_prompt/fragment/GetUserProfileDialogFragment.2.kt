package com.syribex.flyakeed.ui.login_prompt.fragment

/**
 * Bundle key string. Whoever writes it and whoever reads it must use exactly this value.
 */
const val LOGIN_VERIFY_OTP_PARCELABLE = "login_verify_otp_parcelable"
