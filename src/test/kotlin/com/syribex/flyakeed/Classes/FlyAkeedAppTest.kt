/*
 * Checks that the manifest's application class is FlyAkeedApp, that its static instance is set to
 * it, and that its Retrofit clients build requests for this machine.
 */
package com.syribex.flyakeed.Classes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlyAkeedAppTest {

    @Test
    fun theManifestsApplicationStartsWithItsClientsOnThisMachine() {
        val app = RuntimeEnvironment.getApplication() as FlyAkeedApp

        assertSame(app, FlyAkeedApp.instance)
        // The calls are only created and never executed, so no server is needed; request() exposes
        // the URL each one would hit.
        val calls = listOf(app.api.getDynamicSettings(), app.hotelsApi.getAllCityHotels("Jeddah"))
        for (call in calls) {
            // The URL itself is the failure message, so a failing run names the client that points
            // elsewhere.
            assertEquals(call.request().url.toString(), "127.0.0.1", call.request().url.host)
        }
    }
}
