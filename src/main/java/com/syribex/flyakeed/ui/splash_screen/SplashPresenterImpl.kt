/*
 * Runs the startup gate behind the splash screen. onSplashStart starts OneSignal, moves the old
 * plain SharedPreferences into the encrypted store, and then asks Play for an integrity token
 * bound to a fresh nonce. The token's success listener decodes it through the Play Integrity
 * server API on Dispatchers.IO, reads the device verdict, and on the main thread either blocks
 * with a message or runs a local root/debugger check. Only when both pass are route data loaded
 * and checkAppVersion called. Every failure ends in exactly one SplashEvents.showMessage call, and
 * some also log a Firebase Analytics event with device details and CPU info.
 */
package com.syribex.flyakeed.ui.splash_screen

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.tasks.Task
import com.google.api.client.http.HttpResponseException
import com.google.api.services.playintegrity.v1.PlayIntegrity
import com.google.api.services.playintegrity.v1.PlayIntegrityRequestInitializer
import com.google.api.services.playintegrity.v1.model.DecodeIntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.GoogleCredentials
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.gson.Gson
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.OneSignalUtil
import com.syribex.flyakeed.utils.PreferencesUtil
import com.scottyab.rootbeer.RootBeer
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.HashMap
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Results reach the UI only through splashEvents. The coroutines run in lifecycleScope, so they
 * are cancelled together with the owning lifecycle.
 */
class SplashPresenterImpl(
    val context : Context,
    val lifecycleScope : LifecycleCoroutineScope,
    val splashEvents: SplashPresenter.SplashEvents) : SplashPresenter {

    /**
     * Resolves to "SplashPresenterImpl" and is used as the log tag in every Logging.d call.
     */
    private val TAG = javaClass.simpleName

    /**
     * Returns right away: all outcomes arrive later through the Task listeners and the coroutine
     * they launch.
     */
    override fun playIntegrityCheck() {
        val nonce = ApiLibrary.gn()
        // The nonce string is UTF-8 encoded and then Base64 encoded with no padding and no line
        // breaks, so the token request gets one unbroken string.
        val fNonce = Base64.encodeToString(
            nonce.toByteArray(Charsets.UTF_8), Base64.NO_PADDING
            or Base64.NO_WRAP
        )


        val integrityManager = IntegrityManagerFactory.create(context)
        // The cloud project number from ApiLibrary.cpn() is parsed with toLong, so a non-numeric
        // value throws here, before any listener is attached.
        val integrityTokenResponse: Task<IntegrityTokenResponse> = integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setNonce(fNonce)
                .setCloudProjectNumber(ApiLibrary.cpn().toLong())
                .build())



        integrityTokenResponse
            .addOnSuccessListener { response: IntegrityTokenResponse ->
                val responseRaw = response.token()

                val content = DecodeIntegrityTokenRequest()
                content.integrityToken = responseRaw

                // The service-account JSON is read from the classpath. If the resource is absent,
                // requireNonNull throws inside this listener, outside the coroutine's try/catch,
                // so none of the messages below is shown.
                val credential = GoogleCredentials.fromStream(
                    Objects.requireNonNull(
                        context
                            .classLoader
                            .getResourceAsStream("play_integrity_credentials.json")
                    )
                )

                val credentialsAdapter = HttpCredentialsAdapter(credential)

                val httpTransport = NetHttpTransport()

                val jsonFactory = JacksonFactory()

                val playintegrityRequestInitializer = PlayIntegrityRequestInitializer()

                // The client signs each request with the loaded credentials through the adapter
                // and sends it over the plain java.net transport.
                val service = PlayIntegrity
                    .Builder(httpTransport, jsonFactory, credentialsAdapter)
                    .setApplicationName("YOUR_PLAY_INTEGRITY_APPLICATION_NAME")
                    .setGoogleClientRequestInitializer(playintegrityRequestInitializer)
                    .build()

                lifecycleScope.launch(Dispatchers.IO) {
                    Logging.d(TAG, "loading")
                    try {
                        // execute() blocks until the server answers, which is why this runs on
                        // Dispatchers.IO. The package name passed must match the app the token was
                        // issued for.
                        val integrityTokenResponse = service
                            .v1()
                            .decodeIntegrityToken(
                                "com.syribex.flyakeed",
                                content
                            ).execute()

                        val responseJson: String = integrityTokenResponse.toPrettyString()

                        val tokenPayloadExternal =
                            integrityTokenResponse.tokenPayloadExternal
                        // If the payload has no deviceIntegrity block, the next access throws and
                        // the generic catch shows error code 5101.
                        val deviceIntegrity = tokenPayloadExternal.deviceIntegrity
                        var devVerdict: String = ""
                        Logging.d(TAG, "response: $responseJson")
                        // With no recognition verdict, devVerdict stays empty, so the check below
                        // fails and the integrity_check_failed branch runs.
                        if (deviceIntegrity.deviceRecognitionVerdict != null) {
                            devVerdict = deviceIntegrity.deviceRecognitionVerdict.toString()
                        }

                        withContext(Dispatchers.Main) {
                            // The verdict list is matched as a string. For example
                            // "[MEETS_BASIC_INTEGRITY, MEETS_DEVICE_INTEGRITY]" passes, while
                            // "[MEETS_BASIC_INTEGRITY]" alone does not.
                            if (devVerdict.contains("MEETS_DEVICE_INTEGRITY")) {
                                // A device that meets Play's verdict is still rejected if a
                                // debugger is attached or a root check fires.
                                if (rootedDeviceCheck()) {

                                    val message = context.getString(R.string.integrity_message_2)
                                    splashEvents.showMessage(message)
                                    logEvent("rooted_device_detection")

                                } else { // If the user has no issue with the Play Integrity Check
                                    // Runs on the main thread before route loading starts.
                                    disableRemoteWebViewDebugging()

                                    // loadRoutes finishes because of await before checkAppVersion
                                    // is called. Both run on an IO thread, so checkAppVersion must
                                    // not touch views directly.
                                    withContext(Dispatchers.IO) {
                                        val jobs = async {
                                            loadRoutes()
                                        }
                                        jobs.await()

                                        splashEvents.checkAppVersion()

                                    }
                                }

                            } else {
                                // The event is logged without an error code, so logEvent leaves
                                // out INTEGRITY_ERROR_CODE.
                                logEvent("integrity_check_failed")
                                val message = context.getString(R.string.integrity_message_1)
                                splashEvents.showMessage(message)
                            }
                        }

                    } catch (e: IOException) {
                        // HttpResponseException is a subclass of IOException, so it is told apart
                        // here: server error replies get code 5102, and all other I/O failures get
                        // the unstable-connection text.
                        if (e is HttpResponseException) {
                            withContext(Dispatchers.Main) {

                                val message = context.getString(R.string.integrity_checks_could_not_be_done)
                                val secondMessage = context.getString(R.string.error_code, "(5102)")
                                splashEvents.showMessage(message, secondMessage)

                            }
                        } else {
                            withContext(Dispatchers.Main) {

                                val message = context.getString(R.string.integrity_checks_could_not_be_done)
                                val secondMessage = context.getString(R.string.unstable_conn)
                                splashEvents.showMessage(message, secondMessage)

                            }
                        }
                    }catch (e: java.lang.Exception){
                        // Catches everything else thrown in the coroutine, including null payload
                        // fields, and reports code 5101.
                        Logging.d(TAG, e.message ?: "")
                        withContext(Dispatchers.Main) {

                            val message = context.getString(R.string.integrity_checks_could_not_be_done)
                            val secondMessage = context.getString(R.string.error_code, "(5101)")
                            splashEvents.showMessage(message, secondMessage)

                        }
                    }
                }

            }
            .addOnFailureListener { e: kotlin.Exception ->

                val stackException = Logging.getStackTraceString(e)

                Logging.d(
                    TAG,
                    "OnFailureListener \n$stackException"
                )


                // Only IntegrityServiceException carries a Play error code. Any other failure,
                // such as a bad cloud project number reaching the service, falls to the 5103
                // message.
                if (e is IntegrityServiceException) {
                    // Handle failure to complete task

                    Logging.d(TAG, "Integrity Error Code: " + e.errorCode)
                    val errorCode = e.errorCode
                    // The numeric code is logged as a string before the switch, so every code,
                    // known or not, is recorded in analytics.
                    logEvent("integrity_check_failed", errorCode.toString())
                    // Play Integrity API error codes
                    when (errorCode) {
                        -1 -> {
                            val message = context.getString(R.string.integrity_checks_could_not_be_done)
                            val secondMessage = context.getString(R.string.integrity_message_3)
                            splashEvents.showMessage(message, secondMessage)

                        }

                        -3 -> {
                            val message = context.getString(R.string.integrity_checks_could_not_be_done)
                            val secondMessage = context.getString(R.string.integrity_message_4)
                            splashEvents.showMessage(message, secondMessage)
                        }

                        -4 -> {
                            val message = context.getString(R.string.integrity_checks_could_not_be_done)
                            val secondMessage = context.getString(R.string.integrity_message_5)
                            splashEvents.showMessage(message, secondMessage)
                        }

                        -2 -> {
                            val message = context.getString(R.string.integrity_checks_could_not_be_done)
                            val secondMessage = context.getString(R.string.integrity_message_6)
                            splashEvents.showMessage(message, secondMessage)
                        }

                        -17 -> {
                            // This case builds a single message and leaves out the common heading.
                            // For code -17 the text ends in "\nError Code: -17".
                            val message = context.getString(R.string.integrity_message_1) + "\n" +
                                    "Error Code: " + errorCode.toString()
                            splashEvents.showMessage(message)

                        }

                        else -> {
                            val message = context.getString(R.string.integrity_checks_could_not_be_done)
                            // Codes with no case of their own show the raw number, for example
                            // "-9", through the error_code format string.
                            val secondMessage = context.getString(R.string.error_code, errorCode.toString())
                            splashEvents.showMessage(message, secondMessage)
                        }
                    }

                } else {
                    val message = context.getString(R.string.integrity_checks_could_not_be_done)
                    val secondMessage = context.getString(R.string.error_code, "(5103)")
                    splashEvents.showMessage(message, secondMessage)
                }

            }
    }

    /**
     * Short-circuit order means RootBeer is only built and run if both Crashlytics checks return
     * false. Any single true result counts as a failure.
     */
    override fun rootedDeviceCheck(): Boolean {
        return CommonUtils.isDebuggerAttached()
                || CommonUtils.isRooted(context)
                || RootBeer(context).isRooted
    }


    /**
     * Fills the LoadRoutesUtil singleton, in this order, on the caller's thread.
     * playIntegrityCheck calls it from Dispatchers.IO.
     */
    override fun loadRoutes() { // Loading routes and airport data
        val instance = LoadRoutesUtil.getInstance(context)
        instance.loadRoutes()
        instance.loadSectionIndexingMap()
        instance.getExcludedAirports()
        instance.loadAirlineJsonList()

    }


    /**
     * Runs synchronously on the calling thread before the integrity check starts. Because the old
     * file is cleared at the end, later launches find it empty and skip all the work.
     */
    override fun beginSharedPreferenceMigration(){
        // Migrating to EncryptedSharedPref
        val oldSharedPref =
            context.getSharedPreferences(
                context.getString(R.string.SHARED_PREF),
                Context.MODE_PRIVATE
            )

        Logging.d(TAG, "oldSharedPref isEmpty - " + oldSharedPref?.all?.isEmpty())
        if (oldSharedPref != null && !oldSharedPref.all.isNullOrEmpty()) {
            val allPreferenceValues = oldSharedPref.all
            if (allPreferenceValues != null) {
                // Each entry gets its own edit()/apply(). Entries whose value is not one of the
                // six handled types are not copied, yet they are still wiped by clear().
                val entries: Set<Map.Entry<String, Any?>> = allPreferenceValues.entries
                val iterator = entries.iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    val key = data.key
                    val value = data.value
                    when (value) {
                        is Boolean -> {
                            // An existing key in the encrypted store is overwritten by the old
                            // value.
                            PreferencesUtil.getInstance(context)
                                .encryptedSharedPreferences.edit()
                                ?.putBoolean(key, value)
                                ?.apply()
                        }

                        is String -> {
                            PreferencesUtil.getInstance(context)
                                .encryptedSharedPreferences.edit()
                                ?.putString(key, value)
                                ?.apply()
                        }

                        is Float -> {
                            PreferencesUtil.getInstance(context)
                                .encryptedSharedPreferences.edit()
                                ?.putFloat(key, value)
                                ?.apply()
                        }

                        is Int -> {
                            PreferencesUtil.getInstance(context)
                                .encryptedSharedPreferences.edit()
                                ?.putInt(key, value)
                                ?.apply()
                        }

                        is Long -> {
                            PreferencesUtil.getInstance(context)
                                .encryptedSharedPreferences.edit()
                                ?.putLong(key, value)
                                ?.apply()
                        }

                        is Set<*> -> {
                            // The unchecked cast is valid because SharedPreferences can only hold
                            // string sets.
                            PreferencesUtil.getInstance(context)
                                .encryptedSharedPreferences.edit()
                                ?.putStringSet(key, value as Set<String>)
                                ?.apply()
                        }


                    }
                }
            }
            // The old file is cleared only after all the puts are queued. apply() is asynchronous,
            // so the log line below may still report it as not empty.
            oldSharedPref.edit().clear().apply()
            Logging.d(
                TAG,
                "oldSharedPref wiped out" +
                        "\n oldSharedPref isEmpty - " + oldSharedPref.all?.isEmpty()
            )
        }
    }

    /**
     * A static, process-wide switch that affects every WebView in the app, not only those on this
     * screen.
     */
    override fun disableRemoteWebViewDebugging() { // Disabling web view remote debugging
        WebView.setWebContentsDebuggingEnabled(false)
    }

    override fun initOneSignal() {
        OneSignalUtil.getInstance(context).initializeOneSignal()
    }

    /**
     * Each event carries build identifiers plus the /proc/cpuinfo fields as one JSON string.
     * INTEGRITY_ERROR_CODE is added only when errorCode is non-empty.
     */
    override fun logEvent(eventName: String, errorCode: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle().apply {
            putString("FINGERPRINT", Build.FINGERPRINT)
            putString("HARDWARE", Build.HARDWARE)
            putString("MANUFACTURER", Build.MANUFACTURER)
            putString("BRAND", Build.BRAND)
            putString("MODEL", Build.MODEL)
            putString("PRODUCT", Build.PRODUCT)
            putString("DEVICE", Build.DEVICE)
            // Reads /proc/cpuinfo afresh on every event, on whatever thread calls logEvent, which
            // is the main thread in the listener paths.
            putString("CPU_INFO", convertMapToJsonString(getCPUInfo()))
        }

        if(errorCode.isNotEmpty()){
            params.putString("INTEGRITY_ERROR_CODE", errorCode)
        }

        analytics.logEvent(eventName, params)

    }


    /**
     * The order matters: the preference migration completes before the integrity flow starts, and
     * that flow's callbacks may read preferences through other components.
     */
    override fun onSplashStart() {
        initOneSignal()
        beginSharedPreferenceMigration()
        playIntegrityCheck()
    }

    /**
     * Parses "key : value" lines into a flat map. Per-core blocks repeat keys, so the last core's
     * values overwrite earlier ones in the HashMap.
     */
    private fun getCPUInfo(): Map<String, String> {
        val cpuInfo = BufferedReader(FileReader("/proc/cpuinfo"))

        val map = HashMap<String, String>()

        try {
            var line: String
            // readLine returns null at end of file. also() passes that null through to the
            // comparison, which ends the loop, while line itself is only ever assigned a non-null
            // string.
            while (((cpuInfo.readLine()).also { line = it ?: "" }) != null) {
                // Only the text between the first and second colon is kept as the value. Lines
                // with no colon, such as the blank lines between cores, are skipped.
                val parts = line.split(":".toRegex()).toTypedArray()
                if (parts.size > 1) {
                    // For example "model name\t: ARMv8 Processor" gives the key "model_name",
                    // which the next line renames to "cpu_model", with the value "ARMv8
                    // Processor".
                    val key = parts[0].trim { it <= ' ' }.replace(" ", "_")

                    val finalKey = if(key == "model_name") "cpu_model" else key

                    val value = parts[1].trim { it <= ' ' }

                    map[finalKey] = value
                }
            }
            // close() sits inside the try, so the reader is only closed when reading finishes
            // without an exception. Whatever was parsed before a failure is still returned.
            cpuInfo.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return map
    }

    /**
     * Gson serializes the map as a JSON object of strings, so an empty map becomes "{}".
     */
    private fun convertMapToJsonString(map: Map<String, String>): String{
        return Gson().toJson(map)
    }
}
