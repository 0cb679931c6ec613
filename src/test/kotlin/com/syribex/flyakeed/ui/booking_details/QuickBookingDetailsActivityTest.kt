package com.syribex.flyakeed.ui.booking_details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A waitlist request (a version 2 booking not priced yet) opens QuickBookingDetailsActivity: its preferences, their edit with the booking fee paid, its cancel. */
// the tests share one server: by name, the request is edited before it is cancelled
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class QuickBookingDetailsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** The app's socket closed after each test: a late disconnect would reach the next one. */
    @After
    fun closeSocket() {
        FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.run { off(); disconnect() }
    }

    /** Taps the dashboard's JED-RUH waitlist row and opens the screen it starts. */
    private fun openWaitlist(): QuickBookingDetailsActivity {
        BookingDetailsActivityTest.signIn()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        val list = dashboard.findViewById<RecyclerView>(R.id.rvwBookings)!!
        awaitMain("the bookings") { list.adapter!!.itemCount.takeIf { it == 5 } }
        list.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("JED", row.findViewById<TextView>(R.id.tvwCityFrom)!!.text.toString())
        row.findViewById<View>(R.id.cardFlight)!!.performClick()
        val started = awaitMain("the waitlist screen") { shadowOf(dashboard).nextStartedActivity }
        assertEquals(QuickBookingDetailsActivity::class.java.name, started.component!!.className)
        val quick = Robolectric.buildActivity(QuickBookingDetailsActivity::class.java, started).setup().get()
        awaitMain("the request") { quick.findViewById<TextView>(R.id.tvwCityFrom)!!.text.toString().takeIf { it == "JED" } }
        return quick
    }

    @Test
    fun waitlistRequestIsCancelledAfterConfirming() {
        val quick = openWaitlist()
        val cancel = quick.findViewById<Button>(R.id.btnCancelQuickBooking)!!
        assertEquals(View.VISIBLE, cancel.visibility)

        cancel.performClick()
        val dialog = awaitMain("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()

        awaitMain("the screen closed") { quick.isFinishing.takeIf { it } }
        assertEquals("cancel", BookingDetailsActivityTest.serverBooking("90006").get("status").asString)
    }

    @Test
    fun editedPreferencesAreSubmittedWithTheBookingFeePaidFromTheWallet() {
        val quick = openWaitlist()
        val edit = quick.findViewById<Button>(R.id.btnSaveChangesBooking)!!
        edit.performClick()
        val airlines = quick.findViewById<android.widget.LinearLayout>(R.id.tblAirlinesQuickBook)!!
        val first = awaitMain("the route's airlines") { airlines.getChildAt(0) }
        first.findViewById<View>(R.id.relAirlineDetails)!!.performClick()
        quick.findViewById<android.widget.EditText>(R.id.txtMaxBudget)!!.setText("750")
        awaitMain("the wallet option") { quick.findViewById<android.widget.Switch>(R.id.switchUseWalletFirst)!!.takeIf { it.isShown } }.isChecked = true

        edit.performClick()
        val dialog = awaitMain("the save question") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()

        awaitMain("the submitted request") { (ShadowDialog.getLatestDialog()?.takeIf { it !== dialog && it.isShowing }) }
        val request = BookingDetailsActivityTest.serverBooking("90006")
        assertEquals("750", request.get("max_price").asString)
        assertEquals("wallet", request.get("payment_gateway").asString)
        assertTrue(request.get("preferred_airline").asString.isNotEmpty())
        // the settings turn booking fees off: the fee paid from the wallet is nothing
        assertEquals("0.00", request.get("booking_fees").asString)
    }

    @Test
    fun savingEditsWithNoAirlineChosenIsRefusedAndSendsNothing() {
        val quick = openWaitlist()
        val edit = quick.findViewById<Button>(R.id.btnSaveChangesBooking)!!
        edit.performClick()
        val airlines = quick.findViewById<android.widget.LinearLayout>(R.id.tblAirlinesQuickBook)!!
        awaitMain("the route's airlines") { airlines.getChildAt(0) }
        // the airlines the request already names start chosen: the user unticks them all
        for (i in 0 until airlines.childCount) airlines.getChildAt(i).takeIf { it.findViewById<View>(R.id.imgCheckedAirline)!!.visibility == View.VISIBLE }
            ?.let { it.findViewById<View>(R.id.relAirlineDetails)!!.performClick() }
        quick.findViewById<android.widget.EditText>(R.id.txtMaxBudget)!!.setText("600")
        awaitMain("the wallet option") { quick.findViewById<android.widget.Switch>(R.id.switchUseWalletFirst)!!.takeIf { it.isShown } }.isChecked = true

        edit.performClick()
        val dialog = awaitMain("the save question") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertTrue(BookingDetailsActivityTest.serverBooking("90006").get("max_price").asString != "600")
    }
}
