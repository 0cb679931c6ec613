/*
 * Guards resources that code reaches through raw integer ids or through R classes outside the
 * app's own package: each literal id must still name the expected entry, and those other R classes
 * must resolve to the app's values.
 */
package com.syribex.flyakeed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiteralResourceIdsTest {

    @Test
    fun literalIdsResolveToTheResourcesTheCodeExpects() {
        // All lookups go through the application's resources, so the ids are checked against the
        // resource table the app runs with.
        val res = RuntimeEnvironment.getApplication().resources
        // the first commit's literal ids, kept by public.xml: the generic dialog's title and message, the chat's and the returns' roots
        assertEquals("tvwTitle", res.getResourceEntryName(2131365278))
        assertEquals("tvwMessage", res.getResourceEntryName(2131364976))
        assertEquals("activity_customer_support", res.getResourceEntryName(2131361908))
        assertEquals("activity_inbound_flights", res.getResourceEntryName(2131361931))
        // the notification sound
        assertEquals("raw", res.getResourceTypeName(2131886087))
        // Opening the file and reading one byte shows the raw resource is there; read returns -1
        // only when the stream is empty.
        assertTrue(res.openRawResource(2131886087).use { it.read() } >= 0)
        // the hand-written R classes
        assertEquals("Root detection passed", res.getString(com.zallarel.R.string.root_detection_passed))
        assertEquals("androidx.startup", res.getString(com.zallarel.R.string.androidx_startup))
        assertTrue(res.getBoolean(com.zallarel.R.bool.enable_system_job_service_default))
        // The badge library's app_name id must give the same string as the app's own app_name.
        assertEquals(res.getString(R.string.app_name), res.getString(q.rorbin.badgeview.R.string.app_name))
    }
}
