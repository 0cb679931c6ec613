// Stand-in for the Play Integrity client (device service): reports this device as it is. The token carries the
// request and a device verdict that meets device integrity unless the device shows root (a test-keys build or an su
// binary, as CommonUtils sees it), in which case it carries no verdict.
package com.google.android.play.core.integrity

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.common.CommonUtils
import org.json.JSONArray
import org.json.JSONObject

object IntegrityManagerFactory {
    @JvmStatic
    fun create(context: Context) = IntegrityManager(context.applicationContext)
}

class IntegrityManager internal constructor(private val context: Context) {
    fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> {
        val device = JSONObject()
        if (!CommonUtils.isRooted(context)) device.put("deviceRecognitionVerdict", JSONArray().put("MEETS_DEVICE_INTEGRITY"))
        val payload = JSONObject()
            .put("requestDetails", JSONObject().put("nonce", request.nonce).put("requestPackageName", context.packageName))
            .put("deviceIntegrity", device)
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
