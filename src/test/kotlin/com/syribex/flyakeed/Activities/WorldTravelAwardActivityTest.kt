/*
 * Checks the award screen's two buttons: vote sends a browser VIEW intent for the award page, and
 * close finishes the activity.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorldTravelAwardActivityTest {

    @Test
    fun voteOpensTheAwardPageInTheBrowserAndCloseLeaves() {
        // use closes the controller after the block, even when an assertion fails.
        Robolectric.buildActivity(WorldTravelAwardActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The first nomination's text must start with "1. ".
            assertTrue(activity.binding.tvwNominationOne.text.startsWith("1. "))

            activity.binding.btnVoteForFlyAkeed.performClick()
            // The intent the vote button started is read from the shadow, so no browser is opened.
            val browser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals("https://promo.travelapp.example/world-travel-awards-2022", browser.dataString)

            activity.binding.btnClose.performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
