package com.syribex.flyakeed.di

import android.app.Application
import android.os.Looper
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.RateLimitHandler
import java.net.InetAddress
import java.net.URI
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * FlyAkeedApi as NetworkModule builds it, against a server on the port ApiLibrary.baseUrl names.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private val server = MockWebServer()
    private lateinit var api: FlyAkeedApi
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        val base = URI(ApiLibrary.baseUrl)
        server.start(InetAddress.getByName(base.host), base.port)
        val client = with(NetworkModule) {
            provideOkHttpClient(
                provideRateLimitInterceptor(),
                provideTokenAuthInterceptor(app),
                provideInvalidTokenInterceptor(app, DatabaseModule.provideAppDatabase(app)),
                provideNetworkConnectionInterceptor(app),
                provideChuckerInterceptor(app)
            )
        }
        api = NetworkModule.provideFlyAkeedApi(client)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun deviceRegistrationPostsTheKeyAndParsesTheDevice() {
        server.enqueue(MockResponse().setBody("""{"error":false,"data":{"id":"dev-7","ad_id":"ad-1"}}"""))

        val device = runBlocking { api.getDeviceIdSuspended("key-42") }

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/device", request.path)
        assertEquals("device_key=key-42", request.body.readUtf8())
        assertEquals("dev-7", device.data.id)
    }

    @Test
    fun rateLimitIsReportedAndTheReplyHandedBack() {
        server.enqueue(MockResponse().setResponseCode(429))
        val seen = mutableListOf<Boolean>()
        RateLimitHandler.rateLimitEvent.observeForever { seen.add(it) }

        val response = runBlocking { api.deletePassenger("3") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(429, response.code())
        assertEquals(listOf(false, true, false), seen)
    }

    @Test
    fun invalidTokenSignsOutExceptOnTheDeviceCall() {
        val invalid = """{"error":true,"code":"00001"}"""
        PreferencesUtil.getInstance(app).setUserLogged(true)

        server.enqueue(MockResponse().setResponseCode(401).setBody(invalid))
        runCatching { runBlocking { api.getDeviceIdSuspended("k") } }
        assertTrue(PreferencesUtil.getInstance(app).isUserLogged)

        server.enqueue(MockResponse().setResponseCode(401).setBody(invalid))
        val response = runBlocking { api.deletePassenger("3") }
        shadowOf(Looper.getMainLooper()).idle()

        // The caller still gets the reply, with its body rebuilt after the interceptor read it.
        assertEquals(invalid, response.errorBody()?.string())
        assertFalse(PreferencesUtil.getInstance(app).isUserLogged)
    }
}
