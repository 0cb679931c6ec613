/*
 * Exercises the booking details screen as a dashboard row opens it. Each test signs in and builds
 * the dashboard, then finds a row by its route and taps it. It builds the details activity from
 * the intent the dashboard started, since Robolectric records that start without launching it.
 * Assertions read the screen's text views and compare the booking as the server then holds it,
 * read over HTTP by serverBooking. Cancels go through a confirmation AlertDialog whose button is
 * clicked directly. All waiting polls the main looper through awaitMain, and the cancel tests
 * change bookings on the one server the class shares.
 */
package com.syribex.flyakeed.ui.booking_details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.host.signInSara
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** A dashboard row's booking details: e-ticket and boarding pass, share, and the cancels of an unpaid, a paid and a company booking. */
@RunWith(RobolectricTestRunner::class)
class BookingDetailsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        /**
         * Sent as the Authorize header; it is the same token that signInSara's user carries.
         */
        const val TOKEN = "fa-token-1001"
        /**
         * The environment variable overrides the default server address; boarding pass links are
         * expected to begin with this prefix.
         */
        val base: String = System.getenv("FLYAKEED_BASE_URL") ?: "http://127.0.0.1:18080/"

        /** The booking as the server holds it now. */
        fun serverBooking(id: String): JsonObject {
            // Reads the server directly, bypassing the app, so a test can check what a cancel
            // really changed; an error status makes inputStream throw.
            val connection = URL(base + "booking/$id").openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorize", TOKEN)
            val body = connection.inputStream.bufferedReader().readText()
            return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data").getAsJsonObject("bookingDetail")
        }

        /** As the login saves a user, with a partial profile read at that time (QuickBookingDetailsActivityTest's flows rest on it). */
        fun signIn() {
            // Unlike signInSara, the profile is written inline and not fetched from the server.
            val user = Gson().fromJson("""{"userid":"1001","first_name":"sara","last_name":"alharbi","token":"$TOKEN",
                "userProfile":{"data":{"first_name":"sara","last_name":"alharbi","phone_country":"+966","phone_number":"500000001","wallets":{"total":"0.00"}}}}""",
                LoginOtpResponse.User::class.java)
            FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
        }
    }

    /**
     * Kept so a test can stop and restart the dashboard while the details screen is in front of
     * it.
     */
    private lateinit var shown: ActivityController<DashboardActivity>

    private fun dashboard(): DashboardActivity {
        // Signs in first, so the dashboard is built with a saved user.
        signInSara()
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().also { shown = it }.get()
    }

    /** The row of the dashboard whose route is from-to. */
    private fun row(dashboard: DashboardActivity, route: String): View {
        val list = dashboard.findViewById<RecyclerView>(R.id.rvwBookings)!!
        // takeIf turns a count of 0 into null, so awaitMain keeps polling until the adapter has
        // rows.
        awaitMain("the bookings") { list.adapter!!.itemCount.takeIf { it > 0 } }
        for (i in 0 until list.adapter!!.itemCount) {
            // Only laid-out rows have view holders, so each position is scrolled to and the looper
            // is run for 50 ms before the lookup; the !! fails if the row is still not laid out.
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            // The route is compared as "from-to": tvwCityFrom "RUH" and tvwCityTo "MED" give
            // "RUH-MED".
            if (row.findViewById<TextView>(R.id.tvwCityFrom)!!.text.toString() + "-" + row.findViewById<TextView>(R.id.tvwCityTo)!!.text == route) return row
        }
        throw AssertionError("no row $route")
    }

    /** Taps the dashboard row of the route and opens the details screen it starts. */
    private fun open(dashboard: DashboardActivity, route: String): BookingDetailsActivity {
        row(dashboard, route).findViewById<View>(R.id.cardFlight)!!.performClick()
        // The tap only records the start; the recorded intent is taken and built here as the
        // details activity.
        val started = awaitMain("the details screen") { shadowOf(dashboard).nextStartedActivity }
        assertEquals(BookingDetailsActivity::class.java.name, started.component!!.className)
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, started).setup().get()
        // The details screen fills its status once the booking has loaded, so non-empty status
        // text marks it ready.
        awaitMain("the booking") { details.text(R.id.tvwBookingStatus).takeIf { it.isNotEmpty() } }
        return details
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Activity.awaitStatus(status: String) = awaitMain("status $status") { text(R.id.tvwBookingStatus).takeIf { it == status } }

    private fun confirm() {
        // Polls until the latest dialog is an AlertDialog; any other kind of dialog keeps it
        // waiting.
        val dialog = awaitMain("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun paidBookingShowsItsTicketsAndOpensItsBoardingPass() {
        val details = open(dashboard(), "RUH-MED")

        assertEquals("#90005", details.text(R.id.tvwBookingId))
        assertEquals("Booked", details.text(R.id.tvwBookingStatus))
        assertEquals("SVQ4TR", details.text(R.id.tvwBookingReference))
        assertEquals("Sara Alharbi", details.text(R.id.tvwPassengers))
        // The flights text is the failure message, so a mismatch shows what the screen holds.
        assertTrue(details.text(R.id.tvwFlights), details.text(R.id.tvwFlights).contains("RUH - MED  SV1456") && details.text(R.id.tvwFlights).contains("12:15 - 13:45 1h and 30m"))
        val tickets = awaitMain("the e-ticket") { details.text(R.id.tvwTickets).takeIf { it.isNotEmpty() } }
        assertTrue(tickets, tickets.startsWith("Ticket number") && tickets.contains("90005001"))

        details.findViewById<Button>(R.id.btnBoardingPass)!!.performClick()
        // The boarding pass is opened as a started activity carrying the link as its data; the
        // page itself is then fetched directly.
        val url = shadowOf(details).nextStartedActivity.dataString!!
        assertEquals(base + "boardingpass/90005", url)
        assertTrue(URL(url).readText().contains("Booking 90005: RUH - MED"))
    }

    @Test
    fun boardingPassPushOpensTheBookingAndItsPass() {
        signInSara()
        // These extras make the dashboard start the details screen itself, without any row being
        // tapped.
        val push = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
            .putExtra("IS_BOARDING_PASS", true).putExtra("BPASS_BOOKING_ID", "90005").putExtra("BOARDING_PASS_URL", base + "boardingpass/90005")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, push).setup().get()
        val started = awaitMain("the details screen") { shadowOf(dashboard).nextStartedActivity }
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, started).setup().get()

        // The details screen opens the pushed pass link as part of its setup, before its booking
        // text has loaded.
        assertEquals(base + "boardingpass/90005", shadowOf(details).nextStartedActivity.dataString)
        assertEquals("#90005", awaitMain("the booking") { details.text(R.id.tvwBookingId).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun shareSendsTheBookingsLink() {
        val details = open(dashboard(), "RUH-MED")
        details.findViewById<Button>(R.id.btnShareBooking)!!.performClick()

        // Sharing starts a chooser that wraps the send intent in EXTRA_INTENT.
        val chooser = awaitMain("the share sheet") { shadowOf(details).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app.example/booking/90005", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aDataSetBookingShowsItsFlightsTimesAndTheAirlinesReference() {
        val details = open(dashboard(), "JED-CAI")
        val flights = details.text(R.id.tvwFlights)
        assertTrue(flights, flights.contains("JED - CAI  MS674") && flights.contains("19:05 - 21:30 2h and 25m"))
        // The reference shown is airline_br after its first colon; with no colon, substringAfter
        // gives the whole string.
        assertEquals(serverBooking("90002")["airline_br"].asString.substringAfter(":"), details.text(R.id.tvwBookingReference))
    }

    @Test
    fun unpaidBookingCancelledAfterConfirmingShowsCancelledHereAndOnTheDashboard() {
        val dashboard = dashboard()
        val details = open(dashboard, "RUH-DXB")
        // the dashboard is stopped behind the details, and its socket closed with it
        shown.pause().stop()
        assertEquals("Payment pending", details.text(R.id.tvwBookingStatus))
        val cancel = details.findViewById<Button>(R.id.btnCancelBooking)!!
        // An unpaid booking's button reads "Cancel booking" and a paid one's "Request to cancel";
        // the label tells which cancel the click asks for.
        assertEquals("Cancel booking", cancel.text.toString())

        cancel.performClick()
        confirm()

        details.awaitStatus("Cancelled")
        // The server records "cancel" while the screen shows "Cancelled".
        assertEquals("cancel", serverBooking("90003").get("status").asString)
        assertEquals(View.GONE, cancel.visibility)
        // The dashboard is restarted so it can refresh, and row() rescans the list on each poll
        // until the row reads Cancelled.
        shown.restart().resume()
        awaitMain("the dashboard's row cancelled") { row(dashboard, "RUH-DXB").findViewById<TextView>(R.id.tvwStatus)!!.text.takeIf { it == "Cancelled" } }
    }

    @Test
    fun answeringNoToTheCancelKeepsTheBooking() {
        val details = open(dashboard(), "DMM-RUH")
        details.findViewById<Button>(R.id.btnCancelBooking)!!.performClick()
        val dialog = awaitMain("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // A second of clock runs the work the No click queued before the server and the button are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // "hold" is the status the unpaid booking had before the cancel was offered.
        assertEquals("hold", serverBooking("90004").get("status").asString)
        assertEquals(View.VISIBLE, details.findViewById<Button>(R.id.btnCancelBooking)!!.visibility)
    }

    @Test
    fun paidBookingRefundRequestedAfterConfirmingShowsForRefund() {
        val details = open(dashboard(), "JED-CAI")
        val cancel = details.findViewById<Button>(R.id.btnCancelBooking)!!
        assertEquals("Request to cancel", cancel.text.toString())

        cancel.performClick()
        confirm()

        details.awaitStatus("For refund")
        assertEquals("for_refund", serverBooking("90002").get("status").asString)
    }

    @Test
    fun companyBookingCancelRequestedShowsTheSuccessDialog() {
        val details = open(dashboard(), "RUH-MED")
        details.findViewById<Button>(R.id.btnCancelBooking)!!.performClick()
        confirm()

        // The success dialog is known by its btnDone view, which sets it apart from the
        // confirmation dialog that was shown before it.
        awaitMain("the success dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.btnDone) != null } }
        // A company booking's cancel sets cancel_requested on the server rather than changing its
        // status.
        assertEquals("1", serverBooking("90005").get("cancel_requested").asString)
    }

    @Test
    fun companyBookingListsItsAttachmentsAndDownloadsOne() {
        val details = open(dashboard(), "RUH-MED")
        val attachments = details.findViewById<LinearLayout>(R.id.linAttachments)!!
        // Attachment rows appear as TextViews once the booking loads; the first child is the first
        // file.
        val file = awaitMain("the attachments") { attachments.getChildAt(0) as? TextView }
        assertEquals("approval.txt", file.text.toString())

        file.performClick()
        // The download is saved in the app's external Downloads folder under the attachment's
        // name.
        val saved = File(details.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "approval.txt")
        awaitMain("the downloaded file") { saved.takeIf { it.exists() } }
        assertEquals("Trip approved by Najd Trading for booking 90005.", saved.readText())
    }
}
