/*
 * Sends a bank transfer receipt for the Hawks membership and follows it through to the More tab.
 * It uses the top-level helpers openHawksFromMore, joinHawksByBank, takeReceiptPhoto and
 * hawksProfile. Once the photo is written and the dialog's done button is tapped, the details
 * screen must close. The server's profile must then show processing with one receipt. A freshly
 * built dashboard must show the processing label and open the transfer details with that status.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.view.View
import android.widget.Button
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.more.MoreFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Hawks membership by bank transfer: the receipt photographed and sent puts the membership in processing, which More then shows. (A class of its own: the transfer in processing stays.) */
@RunWith(RobolectricTestRunner::class)
class HawksBankReceiptTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    @Test
    fun theReceiptSentPutsTheMembershipInProcessingAsMoreShows() {
        val details = joinHawksByBank(openHawksFromMore())
        // A 64-byte file holding bytes 0 to 63 is written as the photo; its content is never
        // checked, only that a file exists.
        takeReceiptPhoto(details, ByteArray(64) { it.toByte() })
        // The safe call lets the wait go on while no dialog has appeared yet.
        val sent = awaitMain("the receipt sent") { ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.btnDoneReceipt) }
        sent.performClick()
        assertEquals(true, details.isFinishing)
        val membership = hawksProfile().getAsJsonObject("membership")
        assertEquals("processing", membership["status"].asString)
        // There is exactly one receipt under the first payment's bank_info, key spelled
        // bank_reciepts as the server sends it.
        assertEquals(1, membership.getAsJsonArray("payment_info")[0].asJsonObject.getAsJsonObject("bank_info").getAsJsonArray("bank_reciepts").size())

        // A new dashboard is built so the More tab reads the membership status anew.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        dashboard.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_more)!!.performClick()
        val join = dashboard.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single().btnJoinMembership
        // awaitMain returns the text only once it equals the processing label, so the assertion
        // compares the value the wait ended on.
        assertEquals(dashboard.getString(R.string.processing), awaitMain("the membership in processing") { join.text.toString().takeIf { it == dashboard.getString(R.string.processing) } })
        join.performClick()
        val asked = shadowOf(dashboard).nextStartedActivity
        assertEquals(BankTransferDetailsActivity::class.java.name, asked.component!!.className)
        assertEquals("processing", asked.getStringExtra("AKEEDHAWKS_STATUS"))
    }
}
