// Stand-in for the Play Integrity client (device service): reports this device as it is. Without a Play Store app it
// fails with PLAY_STORE_NOT_FOUND (-2); with one, the token carries the request and no device verdict, since this
// device is not Play-certified.
package com.google.android.play.core.integrity

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

object IntegrityManagerFactory {
    @JvmStatic
    fun create(context: Context) = IntegrityManager(context.applicationContext)
}

class IntegrityManager internal constructor(private val context: Context) {
    fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> {
        try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return Tasks.forException(IntegrityServiceException(-2))
        }
        val payload = JSONObject()
            .put("requestDetails", JSONObject().put("nonce", request.nonce).put("requestPackageName", context.packageName))
            .put("deviceIntegrity", JSONObject())
        return Tasks.forResult(IntegrityTokenResponse(Base64.encodeToString(payload.toString().toByteArray(), Base64.NO_WRAP)))
    }
}

class IntegrityTokenRequest private constructor(val nonce: String?, val cloudProjectNumber: Long?) {
    class Builder internal constructor() {
        private var nonce: String? = null
        private var cloudProjectNumber: Long? = null
        fun setNonce(nonce: String) = apply { this.nonce = nonce }
        fun setCloudProjectNumber(number: Long) = apply { cloudProjectNumber = number }
        fun build() = IntegrityTokenRequest(nonce, cloudProjectNumber)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class IntegrityTokenResponse internal constructor(private val token: String) {
    fun token() = token
}

class IntegrityServiceException(val errorCode: Int) : Exception("Integrity API error ($errorCode)")
