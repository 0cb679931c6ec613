package com.syribex.flyakeed.host

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.PreferencesUtil
import keystore.AndroidKeyStore
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import javax.inject.Named

/**
 * The device's part before the app runs, which Robolectric leaves out: a new process (singletons empty),
 * the platform's AndroidKeyStore provider, Retrofit answers on the main thread, and the manifest's content providers (FileProvider, Picasso's) are created before
 * the Application's onCreate; after each run, the end of its process. Registered in META-INF/services for every Robolectric run.
 */
class HostEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {

    /**
     * The run ends as the app's process would: its sockets lose their listeners and close (a late disconnect signed the
     * next run's app out), and the calls its clients still have in flight (the API's, with its token and sign-out checks,
     * and the chat's) are cancelled and waited out; what they post to the main thread goes with the looper's reset.
     */
    override fun tearDownApplication() {
        // socket.io's managers (one per host, holding its sockets and their listeners)
        val managers = io.socket.client.IO::class.java.getDeclaredField("managers").apply { isAccessible = true }.get(null) as MutableMap<*, *>
        val close = io.socket.client.Manager::class.java.getDeclaredMethod("close").apply { isAccessible = true }
        val sockets = io.socket.client.Manager::class.java.getDeclaredField("nsps").apply { isAccessible = true }
        managers.values.forEach { manager ->
            (sockets.get(manager) as Map<*, *>).values.forEach { (it as io.socket.client.Socket).off() }
            close.invoke(manager)
        }
        managers.clear()
        // and the sockets' own thread runs out what their closing queued (it is the next run's thread too)
        java.util.concurrent.CountDownLatch(1).apply { io.socket.thread.EventThread.nextTick { countDown() } }
            .await(5, java.util.concurrent.TimeUnit.SECONDS)
        (RuntimeEnvironment.getApplication() as? FlyAkeedApp)?.run {
            val dispatchers = listOfNotNull(api, socketApi).map { service ->
                val handler = Proxy.getInvocationHandler(service)
                val retrofit = handler.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(handler) as Retrofit
                (retrofit.callFactory() as OkHttpClient).dispatcher.apply { cancelAll() }
            }
            val end = System.currentTimeMillis() + 5000
            while (dispatchers.any { it.runningCallsCount() > 0 } && System.currentTimeMillis() < end) Thread.sleep(10)
        }
        super.tearDownApplication()
    }

    override fun setUpApplicationState(
        tmpDirName: String?,
        configuration: ConfigurationStrategy.Configuration?,
        appManifest: AndroidManifest?
    ) {
        AndroidKeyStore.install()
        // The device's VM names itself Dalvik; Retrofit reads that once and then hands callbacks to the main thread.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        // Each run is a new process on the device, but the sandbox keeps the app's classes loaded: the
        // singletons a process starts without (preferences, local broadcasts, the event bus, the cache database) start empty again.
        for ((holder, field) in listOf(PreferencesUtil::class.java to "instance", LocalBroadcastManager::class.java to "mInstance",
                org.greenrobot.eventbus.EventBus::class.java to "defaultInstance",
                com.syribex.flyakeed.datasource.cache.AkeedDatabase::class.java to "instance",
                com.syribex.flyakeed.utils.OneSignalUtil::class.java to "instance")) {
            holder.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        setInstallContentProviders(true)
        super.setUpApplicationState(tmpDirName, configuration, appManifest)
    }
}

/** Hands Robolectric the HostEnvironment in place of its own. */
class HostEnvironmentSpec : AndroidSandbox.TestEnvironmentSpec(HostEnvironment::class.java)
