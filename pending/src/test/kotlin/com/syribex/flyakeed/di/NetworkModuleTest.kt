package com.syribex.flyakeed.di

import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.network.FlyAkeedApi
import java.net.InetAddress
import java.net.URI
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * FlyAkeedApi as NetworkModule builds it, against a server on the port ApiLibrary.baseUrl names.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private val server = MockWebServer()
    private lateinit var api: FlyAkeedApi

    @Before
    fun setUp() {
        val base = URI(ApiLibrary.baseUrl)
        server.start(InetAddress.getByName(base.host), base.port)
        val app = RuntimeEnvironment.getApplication()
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
}
