/*
 * Robolectric tests that drive the dashboard against a local FlyAkeedServer, which starts once
 * before the class and stops after it. Each test stores a user through FlyAkeedApp, or stores
 * none, and then builds the dashboard with start(). start() records the controller so that
 * closeDashboard can tear the dashboard down after the test. The dashboard loads its data
 * asynchronously, so each check waits through awaitMain with a block whose takeIf gives null until
 * the wanted state appears. rows reads one text per row, scrolling each position into view first,
 * because a RecyclerView binds only rows it lays out.
 */
package com.syribex.flyakeed.ui.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.server
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.more.MoreFragment
import com.syribex.flyakeed.ui.upcomings.UpcomingBookingsFragment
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
import java.time.Duration

/** The dashboard's rules beside its listing of the upcoming bookings (StartJobTest): the filter, more than ten upcoming bookings, the more tab, the signed-out state. */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    /**
     * All tests in the class share one server, so data one test adds to it stays for the later
     * tests unless that test restarts the server, as
     * bookingsTabListsEveryUpcomingBookingPastTheTenth does.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** As the login saves a user: the sign-in answer with the profile read at that time. */
    private fun signIn(token: String) {
        // The token is put into the JSON so that the user's later requests carry it. The stored
        // wallet total of 0.00 is the value that moreTabRefreshesTheStoredProfileFromTheServer
        // waits to see replaced.
        val user = Gson().fromJson("""{"userid":"1001","first_name":"sara","last_name":"alharbi","token":"$token",
            "userProfile":{"data":{"first_name":"sara","last_name":"alharbi","phone_country":"+966","phone_number":"500000001","wallets":{"total":"0.00"}}}}""",
            LoginOtpResponse.User::class.java)
        // The !! throws if no app instance exists, which fails the test before any dashboard is
        // built.
        FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
    }

    /**
     * This stays null in a test that never calls start(), and then closeDashboard does nothing.
     * Only the latest controller is kept.
     */
    private var started: org.robolectric.android.controller.ActivityController<DashboardActivity>? = null

    /** The dashboard closes with its test, as the app's process ends: its work does not reach the next test's app. */
    @org.junit.After
    fun closeDashboard() {
        // The safe calls skip the whole chain when nothing was started. The steps run in lifecycle
        // order: pause, stop, destroy.
        started?.pause()?.stop()?.destroy()
    }

    private fun start(): DashboardActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
        // setup() takes the activity through create, start and resume and makes it visible before
        // the test touches its views.
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().also { started = it }.get()
    }

    /** The text of one view in each row, scrolled into sight one by one. */
    private fun rows(list: RecyclerView, id: Int): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        // Idling the main looper for 50 ms lets the layout pass that follows scrollToPosition run,
        // so the holder at position i exists. Without it the !! on the next line would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)!!.text.toString()
    }

    @Test
    fun filterAppliedOnTheFilterScreenListsTheMatchingBookingsOrNoResults() {
        signIn("fa-token-1001")
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.rvwBookings)!!
        // Five is the number of upcoming bookings in the server's data set for user 1001, so the
        // wait ends only once all of them are listed.
        awaitMain("the five bookings") { list.adapter!!.itemCount.takeIf { it == 5 } }

        // Acts as the filter screen's round trip. It clicks the filter button, takes the intent
        // the dashboard started for a result, builds the filter activity from that intent, picks a
        // choice and applies it. It then hands the filter's result code and intent back to the
        // dashboard through receiveResult.
        fun applyFilter(choice: Int): List<String> {
            activity.binding.btnFilterBookings.performClick()
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals(FilterUpcomingBookingsActivity::class.java.name, asked.intent.component!!.className)
            val filter = Robolectric.buildActivity(FilterUpcomingBookingsActivity::class.java, asked.intent).setup().get()
            filter.findViewById<View>(choice)!!.performClick()
            filter.findViewById<View>(R.id.btnApplySortFilter)!!.performClick()
            shadowOf(activity).receiveResult(asked.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
            // The wait ends at the first count under five. That covers a filter that leaves two
            // rows as well as one that leaves none.
            awaitMain("the filtered bookings") { list.adapter!!.itemCount.takeIf { it < 5 } }
            return rows(list, R.id.tvwCityFrom)
        }

        // The waiting filter keeps two of the five bookings, departing JED and then DMM, in that
        // order.
        assertEquals(listOf("JED", "DMM"), applyFilter(R.id.rbFilterWaiting))
        // The rows this returns are not checked, because the canceled filter leaves no bookings.
        // The empty state is checked instead.
        applyFilter(R.id.rbFilterCanceled)
        val empty = activity.findViewById<View>(R.id.relEmptyBookings)!!
        assertEquals(View.VISIBLE, awaitMain("the empty state") { empty.visibility.takeIf { it == View.VISIBLE } })
        assertEquals(activity.getString(R.string.no_results_found), empty.findViewById<TextView>(R.id.tvwLargeMessage)!!.text.toString())
    }

    @Test
    fun bookingsTabListsEveryUpcomingBookingPastTheTenth() {
        signIn("fa-token-1001")
        // six waitlist requests after the data set's five upcoming bookings, the latest RUH-TUU
        for (day in 1..6) server("POST", "booking", "passengers[0]=501&adult=1&from=RUH&to=${if (day == 6) "TUU" else "JED"}&date=2033-01-0$day")
        // The finally block restarts the server so the six added bookings do not reach later tests
        // in this class, which wait for exactly five.
        try {
            val list = start().findViewById<RecyclerView>(R.id.rvwBookings)!!
            // The wait ends once the count passes five, that is, once the added bookings appear.
            // Five from the data set plus six added makes eleven rows.
            awaitMain("the bookings") { list.adapter!!.itemCount.takeIf { it > 5 } }
            // The sixth request, dated 2033-01-06, is the only one to TUU. A last row showing TUU
            // means the eleventh row, past the tenth, is listed and sits at the end.
            assertEquals("TUU", rows(list, R.id.tvwCityTo).last())
        } finally {
            FlyAkeedServer.stop()
            FlyAkeedServer.start()
        }
    }

    @Test
    fun moreTabRefreshesTheStoredProfileFromTheServer() {
        signIn("fa-token-1001")
        val activity = start()
        // Clicking the more tab shows MoreFragment. single() fails if there are none or more than
        // one.
        activity.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_more)!!.performClick()
        val more = activity.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()

        // The stored profile says 0.00, so any other text means the fragment fetched the profile
        // again. The server's wallet for this user reads 250.00 SAR.
        assertEquals("250.00 SAR", awaitMain("the refreshed wallet") { more.tvwWalletAmount.text.toString().takeIf { it != "0.00 SAR" } })
        // The stored names are lowercase, and they are shown capitalized and joined with a space.
        assertEquals("Sara Alharbi", more.tvwUserFullName.text.toString())
        assertEquals("+966 500000001", more.tvwUserContact.text.toString())
        assertTrue(more.requireView().isShown)
    }

    @Test
    fun signedOutUserIsAskedToLogInOnBothTabs() {
        // This test stores no user before starting the dashboard.
        val activity = start()
        val bookings = activity.supportFragmentManager.fragments.filterIsInstance<UpcomingBookingsFragment>().first()
        // the fragment reads its cache off the main thread before it shows the empty state
        assertEquals(activity.getString(R.string.please_login_to_sync_bookings), awaitMain("the empty state") {
            bookings.requireView().findViewById<TextView>(R.id.tvwMessage)!!.text.toString().takeIf { it.isNotEmpty() } })
        assertTrue(bookings.requireView().findViewById<View>(R.id.relEmptyBookings)!!.isShown)
        // When signed out, the filter button is hidden as well as the list.
        assertEquals(View.GONE, activity.binding.btnFilterBookings.visibility)

        activity.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_more)!!.performClick()
        val more = activity.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        assertEquals(activity.getString(R.string.sign_up_or_log_in), more.btnLog.text.toString())
        assertEquals(View.GONE, more.cardPassengers.visibility)
    }
}
