/*
 * Tests a company-paid booking end to end under Robolectric against a local FlyAkeedServer. A
 * business search is made with the signed-in user's first company, purpose and tag stored, the
 * user is picked on the passenger screen, and the booking summary that screen starts is built and
 * priced. Booking clicks Book, waits for the summary to start CorporateOTPVerificationActivity for
 * a result and builds that screen from the same intent. The tests then type the server's current
 * company code and hand the approval's result back to the summary. Outcomes are checked against
 * the server's dashboard and booking records, comparing booking ids before and after to find the
 * new one.
 */
package com.syribex.flyakeed.ui.booking_summary

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPVerificationActivity
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.searchAndChooseOneWay
import com.syribex.flyakeed.host.server
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A business trip paid by the company: the company's policy on the flight, the approval code mailed to the employee, the booking request. */
@RunWith(RobolectricTestRunner::class)
class CorporateBookingTest {
    /**
     * A single server serves the whole class, so the dashboard already holds bookings from earlier
     * tests; each test compares against a snapshot taken before it books.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * Read once per test instance; JUnit creates a new instance for each test method.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The summary of a business search as the search screen leaves it (the business trip on, the company, its purpose and
     * tag kept) and the passenger screen opens it, with the employee picked as the one adult.
     */
    private fun summary(inDays: Int = 10): BookingSummaryActivity {
        signInSara()
        val prefs = PreferencesUtil.getInstance(app)
        // Index 0 is taken from each list, so a profile with no company accounts, purposes or tags
        // throws here rather than in the summary.
        val company = prefs.loggedUser!!.userProfile!!.data.corp_accounts[0]
        prefs.setBusinessTripFlight(true)
        prefs.saveCacheCompanyAndPurposeSelected(company, company.business_purpose_type[0])
        prefs.saveCacheCorpTag(company.tags[0])
        // The passenger screen is built from the search intent for a RUH-JED flight inDays ahead
        // with one adult.
        val selection = Robolectric.buildActivity(PassengerSelectionActivity::class.java, searchAndChooseOneWay("RUH", "JED", inDays, adults = 1)).setup().get()
        val list = selection.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        awaitMain("the passengers") { list.adapter?.itemCount?.takeIf { it >= 3 } }
        // Rows are bound only once scrolled into view, so each position is scrolled to and the
        // looper idled before its view holder is read; positions still unbound are skipped, and
        // the first row whose name matches, ignoring case, is clicked and the loop stops.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (row.findViewById<TextView>(R.id.tvwName)?.text?.contains("sara", true) == true) { row.performClick(); break }
        }
        selection.findViewById<View>(R.id.btnBookConfirmNext)!!.performClick()
        // The summary is built from the exact intent the passenger screen started, carrying
        // whatever that screen put in it.
        val activity = Robolectric.buildActivity(BookingSummaryActivity::class.java, shadowOf(selection).nextStartedActivity).setup().get()
        awaitMain("the price") { activity.findViewById<TextView>(R.id.tvwTotalPrice)!!.text.toString().takeIf { it.contains(".") } }
        // Idled before accepting the terms so the work posted after pricing has run first.
        idle()
        activity.findViewById<View>(R.id.btnTermsAndCondition)!!.performClick()
        return activity
    }

    /**
     * Ten rounds of advancing the looper clock 100 ms and sleeping 50 ms of real time, about one
     * simulated second, so delayed tasks and results posted back from other threads both get to
     * run.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /**
     * Only visible views count: isShown is false when the view or any ancestor is hidden, so a
     * hidden subtree adds nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Books: the approval screen the summary opens for the mailed code, opened. */
    private fun book(activity: BookingSummaryActivity): Pair<Intent, CorporateOTPVerificationActivity> {
        activity.findViewById<View>(R.id.btnBook)!!.performClick()
        // Each poll takes the next started intent off the queue, so intents for other screens are
        // dropped until one targets the approval activity.
        val asked = awaitMain("the approval screen") {
            shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CorporateOTPVerificationActivity::class.java.name }
        }
        // The intent is returned too, so the caller can deliver the approval's result back under
        // the same request.
        return asked.intent to Robolectric.buildActivity(CorporateOTPVerificationActivity::class.java, asked.intent).setup().get()
    }

    /**
     * Null when no snackbar text view is attached to the window's decor view.
     */
    private fun snackbar(activity: Activity) = activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /**
     * Ids of the upcoming bookings on the server's dashboard, in the server's order.
     */
    private fun bookings() = server("GET", "dashboard").getAsJsonArray("upcoming").map { it.asJsonObject["bookingid"].asString }

    private fun booking(id: String) = server("GET", "booking/$id").getAsJsonObject("data").getAsJsonObject("bookingDetail")

    @Test
    fun theCompanyPaysOnceTheEmployeeEntersTheMailedCodeAndTheRequestShowsWithItsFile() {
        val activity = summary()
        assertEquals(listOf("Najd Trading", "Client meeting", "Project Riyadh Metro"),
            listOf(R.id.tvwCorporateSelected, R.id.tvwPurposeSelected, R.id.tvwTagSelected).map { activity.findViewById<TextView>(it)!!.text.toString() })
        assertEquals(activity.getString(R.string.submit_booking_request), activity.findViewById<TextView>(R.id.btnBook)!!.text.toString())
        activity.findViewById<EditText>(R.id.txtEmployeeNotes)!!.setText("Metro site visit")
        // the company asks for files: its rules shown, the approval letter picked from the device's documents
        assertTrue(activity.findViewById<View>(R.id.cardAttachments)!!.isShown)
        assertEquals("PDF, JPG, or PNG (File size: Up to 5.2 MB per file)", activity.findViewById<TextView>(R.id.tvwAllowedAttachments)!!.text.toString())
        // Registers a document picker for the open-document intent so that the attach button's
        // intent resolves under Robolectric's package manager.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" } })
        activity.findViewById<View>(R.id.btnAttachFile)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A real file in the cache directory, returned through a file Uri, so the summary can read
        // its name and content.
        val letter = File(app.cacheDir, "approval.pdf").apply { writeText("%PDF-1.4 approved by the travel desk") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(letter)))
        idle()
        assertTrue(texts(activity.findViewById(R.id.tblAddedAttachments)!!).contains("approval.pdf"))
        val before = bookings()

        val (intent, approval) = book(activity)
        assertEquals(approval.getString(R.string.in_accordance_with_your_corporate_security, "sara@example.com"),
            approval.findViewById<TextView>(R.id.tvwMessage)!!.text.toString())
        // The test only fills the code field; the next line waits for the screen to finish on its
        // own once the code is accepted.
        approval.findViewById<TextView>(R.id.txtOtpCode)!!.text = FlyAkeedServer.companyCode()
        awaitMain("the approval") { approval.isFinishing.takeIf { it } }
        // Robolectric does not pass the result from one activity to the other by itself, so the
        // approval's code and data are handed to the summary here.
        shadowOf(activity).receiveResult(intent, shadowOf(approval).resultCode, shadowOf(approval).resultIntent)

        awaitMain("the request sent") { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }?.takeIf { activity.getString(R.string.booking_request_sent) in it } }
        // single fails when there are no new bookings or more than one.
        val id = bookings().single { it !in before }
        val b = booking(id)
        // The purpose id and name join tag and purpose with a pipe, the tag first, as the tag's
        // name leads in the expected name.
        assertEquals(listOf("pending", "corporate", "77", "11|3", "Project Riyadh Metro|Client meeting", "Metro site visit"),
            listOf("status", "payment_gateway", "corporate_id", "purpose_of_travel_id", "purpose_of_travel_name", "corp_employee_note").map { b[it].asString })
        assertEquals(listOf("approval.pdf"), b.getAsJsonArray("attachments").map { it.asJsonObject["fileName"].asString })

        // its details show the company's booking with the file sent
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnSeeDetails)!!.performClick()
        // Polled on the application's shadow rather than the summary's, since that is where the
        // details screen's start is looked for.
        val started = awaitMain("the booking's details") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingDetailsActivity::class.java.name } }
        assertEquals(id, started.getStringExtra("BOOKING_ID"))
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, started).setup().get()
        val files = details.findViewById<LinearLayout>(R.id.linAttachments)!!
        // Waits until the attachments layout's first child is a TextView, then reads its text.
        assertEquals("approval.pdf", awaitMain("the attachments") { files.getChildAt(0) as? TextView }.text.toString())
    }

    @Test
    fun aWrongCodeIsRefusedWithTheTriesLeftAndResendMailsANewOne() {
        val activity = summary()
        val before = bookings()
        val (_, approval) = book(activity)
        val code = FlyAkeedServer.companyCode()
        val field = approval.findViewById<TextView>(R.id.txtOtpCode)!!
        // Picks a code that always differs from the current one.
        field.text = if (code == "0000") "1111" else "0000"
        // A refusal reports the tries left in a snackbar, clears the field and creates no booking,
        // as the next two checks show.
        assertEquals("4 attempts left", awaitMain("the refusal") { snackbar(approval)?.takeIf { it.contains("attempts") } })
        assertEquals("", field.text.toString())
        assertEquals(before, bookings())

        // Advances the simulated clock two seconds before Resend is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        approval.findViewById<View>(R.id.btnResend)!!.performClick()
        assertEquals(approval.getString(R.string.verification_code_sent),
            awaitMain("the new code") { snackbar(approval)?.takeIf { it == approval.getString(R.string.verification_code_sent) } })
        // Resend must leave the server holding a different code from the one read before.
        assertNotEquals(code, FlyAkeedServer.companyCode())
        assertEquals(before, bookings())
    }

    @Test
    fun aFlightTooSoonForThePolicyIsFlaggedForApprovalAndBookedAsOutOfPolicy() {
        val activity = summary(inDays = 1)
        // Waits for the policy table to be visible; texts reads only its visible rows.
        val flags = awaitMain("the policy flags") { activity.findViewById<TableLayout>(R.id.tblApprovalPolicies)!!.takeIf { it.isShown }?.let { texts(it) } }
        assertEquals(listOf("Book at least 3 days before the flight"), flags)
        val before = bookings()
        val (intent, approval) = book(activity)
        approval.findViewById<TextView>(R.id.txtOtpCode)!!.text = FlyAkeedServer.companyCode()
        awaitMain("the approval") { approval.isFinishing.takeIf { it } }
        shadowOf(activity).receiveResult(intent, shadowOf(approval).resultCode, shadowOf(approval).resultIntent)
        // Polled, since the new booking may reach the server only after the result has been
        // handled.
        val id = awaitMain("the booking") { bookings().singleOrNull { it !in before } }
        assertEquals("1", booking(id)["is_out_of_policy"].asString)
    }
}
