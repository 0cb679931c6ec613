// Stand-in for the reCAPTCHA client (remote verification service): answers a token computed from the site key and action.
package com.google.android.recaptcha

import android.app.Application
import android.util.Base64

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.success(RecaptchaClient(siteKey))
}

class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction): Result<String> = Result.success(
        Base64.encodeToString("$siteKey:${action.action}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    )
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}
