/*
 * Checks that every base URL ApiLibrary gives has this machine as its host, so tests never reach a
 * remote server.
 */
package com.syribex.flyakeed.Libraries

import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiLibraryTest {

    @Test
    fun everyBaseUrlPointsAtThisMachine() {
        for (url in listOf(ApiLibrary.baseUrl, ApiLibrary.baseUrlHotels, ApiLibrary.baseUrlSockets, ApiLibrary.baseUrlCloudAkeeder, ApiLibrary.baseUrlMobileWeb)) {
            // The URL is the failure message, so a failing run names the URL that points
            // elsewhere.
            assertEquals(url, "127.0.0.1", URI(url).host)
        }
    }
}
