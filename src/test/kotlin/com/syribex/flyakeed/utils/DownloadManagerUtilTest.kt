/*
 * Checks that DownloadManagerUtil.startDownload queues exactly one DownloadManager request
 * carrying the given title, URL and header pair, and that a request which is only queued is not
 * reported as downloaded.
 */
package com.syribex.flyakeed.utils

import android.app.DownloadManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadManagerUtilTest {

    @Test
    fun queuesTheDownloadWithItsNameAndHeaders() {
        val context = RuntimeEnvironment.getApplication()
        // The trailing pair is passed as a request header, here an authorization bearer value.
        DownloadManagerUtil.startDownload(context, "ticket.pdf", "http://127.0.0.1/ticket", "Authorization" to "Bearer t")

        val manager = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))
        assertEquals("ticket.pdf", request.title)
        assertEquals("http://127.0.0.1/ticket", request.uri.toString())
        assertEquals("Bearer t", request.requestHeaders.first { it.first == "Authorization" }.second)
        // Robolectric only records the request and never completes it, so checkIfFileIsDownloaded
        // finds no finished file named ticket.pdf.
        assertFalse(DownloadManagerUtil.checkIfFileIsDownloaded(context, "ticket.pdf"))
    }
}
