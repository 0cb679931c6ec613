/*
 * Checks that the app's care socket, started with the application, connects to a local server as a
 * guest, learns that support is online and saves the guest session in preferences.
 */
package com.syribex.flyakeed.Socketing

import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AkeedCareSocketTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    @Test
    fun theAppsSocketSignsInAsAGuestAndLearnsSupportIsOnline() {
        val app = RuntimeEnvironment.getApplication() as FlyAkeedApp
        // No one signs in here, so the socket that connects is the guest's; the wait ends once
        // isCsrOnline turns true.
        awaitMain("support's status") { app.akeedCareSocket.isCsrOnline.takeIf { it } }

        assertTrue(app.akeedCareSocket.isCsrOnline)
        val prefs = PreferencesUtil.getInstance(app)
        // The guest sign-in is recorded in preferences.
        assertTrue(prefs.isGuestLoggedInCsr)
        // The guest token the app keeps has the guest- prefix.
        assertTrue(prefs.guestToken.startsWith("guest-"))
    }
}
