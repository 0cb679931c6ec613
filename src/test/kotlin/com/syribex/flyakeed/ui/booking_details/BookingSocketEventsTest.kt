/*
 * Checks two ways the server's socket reaches a signed-in app. One test opens the dashboard,
 * cancels a booking straight through the mock server's REST endpoint as another device would, and
 * waits for the open list to show that row as Cancelled. The other emits the chat's refund option
 * on the app's own socket, waits for the server's acknowledgement, then checks the server's record
 * and the details screen. The mock server is started once for the class, so both tests share its
 * state. signedInDashboard has to come first in each test, since it signs the user in and brings
 * the socket up.
 */
package com.syribex.flyakeed.ui.booking_details

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.host.signInSara
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.socket.client.Ack
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The bookings' socket events: the server's refreshDashboard reloads the dashboard; the chat's refund option (action::paid_cancel::initiate), sent as its handler sends it, cancels a paid booking. */
@RunWith(RobolectricTestRunner::class)
class BookingSocketEventsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** The signed-in dashboard and the app's socket signed in as the user. */
    private fun signedInDashboard(): Pair<DashboardActivity, AkeedCareSocket> {
        signInSara()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        val socket = FlyAkeedApp.getInstance()!!.akeedCareSocket
        // the app's socket came up with the application, maybe as a guest's; the restart after a login signs it in as the user
        var signedIn = false
        // The receiver is registered before loginToAkeedCare is called, so an
        // EVENT_USER_IS_LOGGED_IN broadcast that comes back quickly still sets signedIn.
        LocalBroadcastManager.getInstance(dashboard).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { signedIn = true }
        }, IntentFilter(AppSockets.EVENT_USER_IS_LOGGED_IN))
        // Login is emitted only once the socket reports connected. takeIf turns false into null,
        // so the block yields null until then.
        awaitMain("the socket") { socket.mSocket?.connected()?.takeIf { it } }
        socket.loginToAkeedCare()
        awaitMain("the signed-in socket") { signedIn.takeIf { it } }
        return dashboard to socket
    }

    @Test
    fun bookingCancelledElsewhereIsShownCancelledOnTheOpenDashboard() {
        val (dashboard, _) = signedInDashboard()
        val list = dashboard.findViewById<RecyclerView>(R.id.rvwBookings)!!
        // The mock server's dashboard holds five upcoming bookings, so any other count means the
        // list has not loaded yet.
        awaitMain("the bookings") { list.adapter!!.itemCount.takeIf { it == 5 } }

        // the user cancels the DMM-RUH booking on another device
        val cancel = URL(BookingDetailsActivityTest.base + "cancelbooking/90004").openConnection() as HttpURLConnection
        // The request goes straight to the server with the test's token and bypasses the app, so
        // only a socket event can make the open dashboard change.
        cancel.requestMethod = "PUT"
        cancel.setRequestProperty("Authorize", BookingDetailsActivityTest.TOKEN)
        assertEquals(200, cancel.responseCode)

        // Row 4 is the fifth and last booking. Scrolling to it and idling makes the RecyclerView
        // bind it, and its view holder is null until it is bound. Each poll therefore scrolls
        // again and reads the status afresh until it says Cancelled.
        assertEquals("Cancelled", awaitMain("the reloaded row") {
            list.scrollToPosition(4)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list.findViewHolderForAdapterPosition(4)?.itemView?.findViewById<TextView>(R.id.tvwStatus)?.text?.toString()?.takeIf { it == "Cancelled" }
        })
    }

    @Test
    fun choosingTheChatsRefundOptionPutsThePaidBookingForRefund() {
        val (_, socket) = signedInDashboard()
        // The server builds the chat message that offers a refund for booking 90002. Its first
        // event is the yes option, which carries the action name and a token.
        val option = Gson().fromJson(FlyAkeedServer.offerPaidCancel("90002"), MessageChat::class.java)
        val yes = option.events[0]
        assertEquals("action::paid_cancel::initiate", yes.action)
        var ack: String? = null
        // The payload pairs the option's token with the message's _id. The Ack stores the server's
        // first reply argument as text, and it stays null until the server answers.
        socket.mSocket!!.emit(yes.action, JSONObject().put("token", yes.data.token).put("message_id", option._id), Ack { ack = it[0].toString() })
        val answer = JSONObject(awaitMain("the ack") { ack })
        // The whole answer is passed as the failure message, so an error reply shows its reason.
        assertEquals(answer.toString(), false, answer.getBoolean("error"))

        // The server record is checked before the screen, so a failure tells the socket handling
        // apart from how the screen displays the status.
        assertEquals("for_refund", BookingDetailsActivityTest.serverBooking("90002").get("status").asString)
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BookingDetailsActivity::class.java).putExtra("BOOKING_ID", "90002")).setup().get()
        // The server status for_refund is shown on the details screen as the label For refund.
        awaitMain("the status For refund") { details.findViewById<TextView>(R.id.tvwBookingStatus)!!.text.toString().takeIf { it == "For refund" } }
    }
}
