package com.syribex.flyakeed.Socketing

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf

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
        val end = System.currentTimeMillis() + 10_000
        while (!app.akeedCareSocket.isCsrOnline && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }

        assertTrue(app.akeedCareSocket.isCsrOnline)
        val prefs = PreferencesUtil.getInstance(app)
        assertTrue(prefs.isGuestLoggedInCsr)
        assertTrue(prefs.guestToken.startsWith("guest-"))
    }
}
