/*
 * Drives the support chat under Robolectric against a local FlyAkeedServer that is shared by the
 * whole class. Each test signs a user in and opens the chat from the dashboard's tab. The server
 * then plays the agent while the test reads the chat's rows, dialogs and started intents. The
 * helpers scroll the message list one position at a time, so that each row is bound before it is
 * read. Waits go through awaitMain or awaitClock with blocks that return null until their
 * condition holds. Controllers built in a test are kept in screens and torn down with the socket
 * after it.
 */
package com.syribex.flyakeed.Activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.RelativeLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedDrawable
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitClock
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The support chat: history, sending, the agent's live answers and actions, rating the agent. */
@RunWith(RobolectricTestRunner::class)
class AkeedCareActivityTest {
    /**
     * The server starts before the first test and stops after the last. Only
     * olderMessagesLoadAndNoLoadingBarStaysOverTheToolbar restarts it, because it grows the
     * history.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * Holds the controllers built by openChat and by the search test, so closeSocket can pause,
     * stop and destroy them after each test.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** The app's socket and screens go with their test: left open or subscribed, they would sign the next test's socket out. */
    @After
    fun closeSocket() {
        // The listeners come off before the disconnect, so no handler of this test's screens runs
        // on a later test's events. The ?. calls skip this step when the app or its socket was
        // never created.
        FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.run { off(); disconnect() }
        // Reversed, the newest screen goes first: the chat or the search form is destroyed before
        // the dashboard that led to it.
        screens.reversed().forEach { it.pause().stop().destroy() }
    }

    /** As the login saves a user: the sign-in answer with the profile read at that time. */
    private fun signIn() {
        // This token is the one newestMessage sends in its Authorize header and the voice test
        // puts in the file URL, so the server treats all three as the same user.
        val user = Gson().fromJson("""{"userid":"1001","first_name":"sara","last_name":"alharbi","token":"fa-token-1001",
            "userProfile":{"data":{"first_name":"sara","last_name":"alharbi","phone_country":"+966","phone_number":"500000001","wallets":{"total":"0.00"}}}}""",
            LoginOtpResponse.User::class.java)
        // the user signs in on a started app, whose socket is up as a guest's
        awaitMain("the guest's socket") { PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).isGuestLoggedInCsr.takeIf { it } }
        // The user is saved only after the guest connection is reported, so the save follows that
        // connection rather than racing it.
        FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
        // the app restarts after a sign-in: its socket, up as a guest's since the start, connects again as the user's
        FlyAkeedApp.getInstance()!!.akeedCareSocket.disconnectSocket()
    }

    /** The AkeedCare tab of the signed-in dashboard, as the user taps it. */
    private fun openChat(): AkeedCareActivity {
        // signIn leaves the socket disconnected, so the chat is returned only after the user's
        // connection is confirmed at the end.
        signIn()
        // setup() takes the dashboard through create, start, resume and visible, so its bottom bar
        // is laid out and can take the tap.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().also { screens.add(it) }.get()
        dashboard.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_akeedcare)!!.performClick()
        // Robolectric records the started intent instead of launching it. The intent is checked
        // here and then used to build the chat, so the chat gets the same extras.
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(AkeedCareActivity::class.java.name, started.component!!.className)
        val chat = Robolectric.buildActivity(AkeedCareActivity::class.java, started).setup().also { screens.add(it) }.get()
        // Until the preference reports the user's connection, the chat could still talk as the
        // guest. Every test relies on this wait before it talks to the server.
        awaitMain("the signed-in socket") { PreferencesUtil.getInstance(chat).isUserLoggedInCsr.takeIf { it } }
        return chat
    }

    /** The text of each message row, newest first, scrolled into sight one by one. */
    private fun shown(chat: AkeedCareActivity): List<String> {
        // Position 0 is the newest message, which is why tests compare firstOrNull with what was
        // just sent or said.
        val list = chat.findViewById<RecyclerView>(R.id.rvwChats)!!
        // A row whose holder is not the text kind, or whose text view is hidden, gives null and is
        // dropped. The result therefore holds only the text rows that are actually shown.
        return (0 until list.adapter!!.itemCount).mapNotNull { i ->
            list.scrollToPosition(i)
            // The 50 ms idle lets the scroll lay the row out. Without it,
            // findViewHolderForAdapterPosition gives null for a row that was off screen, and that
            // row would quietly drop out of the result.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (list.findViewHolderForAdapterPosition(i) as ChatMessageListAdapter.TextMessageListAdapterViewHolder?)
                ?.tvwMessage?.takeIf { it.isShown }?.text?.toString()
        }
    }

    /**
     * History, sending and the live answer are all read through the same list, so the last check
     * also proves their order: newest first, with the two history messages last.
     */
    @Test
    fun userReadsTheHistorySendsAMessageAndSeesTheAgentsLiveAnswer() {
        val chat = openChat()
        // The known history message must show before anything is sent, so the sent message lands
        // above a loaded history.
        awaitMain("the history") { shown(chat).takeIf { "Yes, from the booking details screen." in it } }

        chat.findViewById<EditText>(R.id.txtMessage)!!.setText("Is my refund on its way?")
        chat.findViewById<RelativeLayout>(R.id.btnSendMessage)!!.performClick()
        // The sent text is checked at position 0, which proves it was added as the newest row and
        // not just somewhere in the list.
        awaitMain("the sent message") { shown(chat).takeIf { it.firstOrNull() == "Is my refund on its way?" } }

        // The agent's text comes with an empty map, meaning no fields beyond its type and text.
        FlyAkeedServer.agentSays("text", "Yes, it left today.", mapOf<String, Any>())
        awaitMain("the agent's answer") { shown(chat).takeIf { it.firstOrNull() == "Yes, it left today." } }
        // There are exactly four rows, so no message appears twice after the live exchange.
        assertEquals(listOf("Yes, it left today.", "Is my refund on its way?", "Yes, from the booking details screen.", "Can I add a bag to booking 90002?"), shown(chat))
    }

    @Test
    fun olderMessagesLoadAndNoLoadingBarStaysOverTheToolbar() {
        // more than a page (15) of history; a fresh server after this test, as the others read the data set's history
        repeat(20) { FlyAkeedServer.agentSays("text", "Note $it: your tickets are in your mail and the baggage allowance is 23 kg.", mapOf<String, Any>()) }
        // try/finally makes the restart happen even when a wait or an assertion throws.
        try {
            val chat = openChat()
            val list = chat.findViewById<RecyclerView>(R.id.rvwChats)!!
            // At least 15 rows means the first page has arrived. The history is longer than a
            // page, so the oldest messages are not loaded yet.
            awaitMain("the first page") { list.adapter!!.itemCount.takeIf { it >= 15 } }
            // the user drags the list down to its oldest message, which loads the older page
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            val x = at[0] + list.width / 2f
            // The drag starts at the list's horizontal middle, 10 px below its top edge.
            chat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, at[1] + 10f, 0))
            (1..10).forEach { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); chat.dispatchTouchEvent(MotionEvent.obtain(0, 16L * it, MotionEvent.ACTION_MOVE, x, at[1] + 10f + 60 * it, 0)) }
            // The finger lifts at 176 ms, 16 ms after the last move, at the same 610 px.
            chat.dispatchTouchEvent(MotionEvent.obtain(0, 176, MotionEvent.ACTION_UP, x, at[1] + 610f, 0))
            // The older page is recognised by a history message that the 20 notes pushed out of
            // the first page.
            awaitMain("the older page") { shown(chat).takeIf { "Can I add a bag to booking 90002?" in it } }
            // Three idle seconds give any delayed work on the loading bar time to run before the
            // window is searched for its text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // The whole decor view is searched, so a bar left shown anywhere, the toolbar
            // included, fails the test.
            assertEquals("a loading bar over the toolbar", false, showsText(chat.window.decorView, chat.getString(R.string.loading_messages_pls_wait)))
        } finally {
            // Stopping and starting again drops the 20 notes for the tests that follow.
            FlyAkeedServer.stop()
            FlyAkeedServer.start()
        }
    }

    /** The first row that matches, scrolled into sight. */
    private fun rowWhere(chat: AkeedCareActivity, matches: (ChatMessageListAdapter.TextMessageListAdapterViewHolder) -> Boolean): ChatMessageListAdapter.TextMessageListAdapterViewHolder? {
        val list = chat.findViewById<RecyclerView>(R.id.rvwChats)!!
        // firstNotNullOfOrNull stops at the first match and returns null when nothing matches,
        // which lets a surrounding wait keep trying.
        return (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { i ->
            list.scrollToPosition(i)
            // This is the same idle as in shown, so the holder exists before matches runs on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (list.findViewHolderForAdapterPosition(i) as ChatMessageListAdapter.TextMessageListAdapterViewHolder?)?.takeIf(matches)
        }
    }

    /** The row of the option message with this text. */
    private fun optionRow(chat: AkeedCareActivity, text: String) = rowWhere(chat) { it.tvwMessageOptionType?.text?.toString() == text }

    /** Whether a view under this one shows the text. */
    private fun showsText(view: View, text: String): Boolean = view.isShown && when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { showsText(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * The agent's option message carries two button events. Each event's message becomes a button
     * label, and its action is what the server should record when that button is tapped.
     */
    @Test
    fun userAnswersTheAgentsQuickOptionsAndTheAgentHearsTheChoice() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        // agentSays returns the message's id, and chosen(id) later reads the action the user
        // picked for it.
        val id = FlyAkeedServer.agentSays("option", "Shall I add a 23 kg bag to booking 90002?", mapOf("events" to listOf(
            mapOf("type" to "button", "action" to "action::baggage::add", "message" to "Yes, add it", "data" to mapOf("token" to "t-90002")),
            mapOf("type" to "button", "action" to "action::baggage::decline", "message" to "No, thanks", "data" to mapOf("token" to "t-90002")))))
        val question = "Shall I add a 23 kg bag to booking 90002?"
        // The row is taken only once its positive button shows, so the labels read next belong to
        // a fully bound row.
        val options = awaitMain("the options") { optionRow(chat, question)?.takeIf { it.relPositive?.isShown == true } }
        assertEquals("Yes, add it", options.tvwPositiveButtonLabel!!.text.toString())
        assertEquals("No, thanks", options.tvwNegativeButtonLabel!!.text.toString())

        // Tapping the positive button sends its action. The wait below holds until the row marks
        // the choice.
        options.relPositive!!.performClick()
        awaitMain("the choice marked") { optionRow(chat, question)?.imgPositiveSelected?.takeIf { it.isShown } }
        // The recorded action is the first event's, so the tap maps to the event behind that
        // button.
        assertEquals("action::baggage::add", FlyAkeedServer.chosen(id))
        // Once one answer is chosen the other button is disabled, so a second answer cannot
        // follow.
        assertEquals(false, optionRow(chat, question)!!.relNegative!!.isEnabled)
    }

    @Test
    fun aVoiceNoteInARowThatShowedOptionsShowsNoOptions() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        FlyAkeedServer.agentSays("option", "Add travel insurance?", mapOf("events" to listOf(
            mapOf("type" to "button", "action" to "action::insurance::buy", "message" to "Buy it", "data" to mapOf("token" to "t-90001")),
            mapOf("type" to "button", "action" to "action::insurance::skip", "message" to "Skip", "data" to mapOf("token" to "t-90001")))))
        // The option row's holder is kept so it can be rebound to another message below.
        val row = awaitMain("the options") { optionRow(chat, "Add travel insurance?")?.takeIf { it.relPositive?.isShown == true } }
        // An audio message carries its upload path, its original file name and a 7 s duration in
        // audio_info.
        FlyAkeedServer.agentSays("audio", "/uploads/voice/agent-reply-gate-b7.m4a", mapOf("original_filename" to "agent-reply-gate-b7.m4a", "audio_info" to mapOf("duration" to 7.0)))
        val voice = awaitMain("the voice note") { rowWhere(chat) { it.relVoiceNotesMessage?.isShown == true } }
        // scrolled, the list binds the option's row to the voice note
        (chat.findViewById<RecyclerView>(R.id.rvwChats)!!.adapter as ChatMessageListAdapter).onBindViewHolder(row, voice.bindingAdapterPosition)
        // After the rebind, the holder must show the voice-note view and hide the choices left
        // over from its option message. A holder reused without that reset would show both.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(row.relVoiceNotesMessage!!.visibility, row.relViewWithChoices!!.visibility))
    }

    @Test
    fun aChangesPaymentInARowThatShowedAChangeRequestShowsNoSearch() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        FlyAkeedServer.agentSays("reset_change_request", "Booking 90002 can move to another flight.", mapOf(
            "extra_data" to listOf(mapOf("from" to "JED", "to" to "CAI", "bookingid" to "90002")),
            "events" to listOf(mapOf("action" to "action::change_request::search", "message" to "search flights", "token_data" to "cr-90002"))))
        // The change request row is the one whose resend section shows.
        val row = awaitMain("the change request") { rowWhere(chat) { it.relResendChangeRequest?.isShown == true } }
        FlyAkeedServer.agentSays("choose_payment", "Please pay the fees of your new Cairo flight.", mapOf("currency" to "SAR",
            "extra_data" to listOf(mapOf("change_request_id" to "CR501", "total" to "350.00", "bookingid" to "90002")),
            "events" to listOf(mapOf("action" to "action::change_request::pay", "message" to "Pay now", "token_data" to "crt-501-7f3a"),
                mapOf("action" to "action::change_request::cancel", "message" to "Cancel", "token_data" to "crt-501-7f3a"))))
        val fees = awaitMain("the fees") { rowWhere(chat) { it.relChoosePayment?.isShown == true } }
        // scrolled, the list binds the change request's row to the fees
        (chat.findViewById<RecyclerView>(R.id.rvwChats)!!.adapter as ChatMessageListAdapter).onBindViewHolder(row, fees.bindingAdapterPosition)
        // The fees view shows while both change request views are hidden, so nothing of the
        // earlier message survives the rebind.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(row.relChoosePayment!!.visibility, row.relResendChangeRequest!!.visibility, row.relChangeRequest!!.visibility))
    }

    /** Support asks for the fees of change request CR502 (682.50 SAR, valid for a day): its row, once shown. */
    private fun feesRow(chat: AkeedCareActivity): ChatMessageListAdapter.TextMessageListAdapterViewHolder {
        // The expiry is one day after the current UTC time, in yyyy-MM-dd HH:mm:ss, so the request
        // is still valid whenever the test runs.
        val expiry = LocalDateTime.now(ZoneOffset.UTC).plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // The total 682.50 and the currency SAR are what aChangesPaymentShowsTheFeeItAsksFor
        // expects to read back as 682.50 SAR.
        FlyAkeedServer.agentSays("choose_payment", "Reminder: please pay the fees of change request CR502.", mapOf("currency" to "SAR",
            "extra_data" to listOf(mapOf("change_request_id" to "CR502", "total" to "682.50", "bookingid" to "90005", "expiry_date" to expiry)),
            "events" to listOf(mapOf("action" to "action::change_request::pay", "message" to "Pay now", "token_data" to "crt-502"),
                mapOf("action" to "action::change_request::cancel", "message" to "Cancel", "token_data" to "crt-502"))))
        // Waits until a row with its payment view shown exists, and returns that row.
        return awaitMain("the fees") { rowWhere(chat) { it.relChoosePayment?.isShown == true } }
    }

    @Test
    fun aChangesPaymentInARowThatShowedAQuestionShowsNoChoices() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        FlyAkeedServer.agentSays("option", "Would you like a hot meal on the new Madinah flight?", mapOf("events" to listOf(
            mapOf("type" to "button", "action" to "action::meal::hot", "message" to "Yes, a hot meal", "data" to mapOf("token" to "t-90005")),
            mapOf("type" to "button", "action" to "action::meal::none", "message" to "No meal, thanks", "data" to mapOf("token" to "t-90005")))))
        // The question row is kept so it can be rebound to the fees message.
        val row = awaitMain("the question") { optionRow(chat, "Would you like a hot meal on the new Madinah flight?")?.takeIf { it.relPositive?.isShown == true } }
        val fees = feesRow(chat)
        // scrolled, the list binds the question's row to the fees
        (chat.findViewById<RecyclerView>(R.id.rvwChats)!!.adapter as ChatMessageListAdapter).onBindViewHolder(row, fees.bindingAdapterPosition)
        // The payment view shows and the choices are hidden, so the question's buttons do not stay
        // on the fees row.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(row.relChoosePayment!!.visibility, row.relViewWithChoices!!.visibility))
    }

    @Test
    fun aChangesPaymentShowsTheFeeItAsksFor() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        val fees = feesRow(chat)
        // Each pair is a text and whether it shows. The amount is the extra data's total and the
        // message's currency joined by a space.
        assertEquals(listOf("Total changes fees" to true, "682.50 SAR" to true),
            listOf(fees.tvwTotalChangesFeePayment!!, fees.tvwChangesFeeAmount!!).map { it.text.toString() to it.isShown })
        // its validity's label stands above the date
        assertEquals("Valid until" to true, fees.itemView.findViewById<TextView>(R.id.tvwValidUntilChangePayment)!!.let { it.text.toString() to it.isShown })
    }

    @Test
    fun aChangeRequestsFlightsShowTheirCabinAndTheAirlineOperatingThem() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        // booking 90002 moves to Saudia flights operated by EgyptAir, out and back
        val leg = { from: String, to: String, number: String -> mapOf("origin" to from, "destination" to to, "airline" to "SV", "flight_number" to number, "cabin" to "E", "operating_code" to "MS") }
        // A change_request message keeps its data under change_request_data and its buttons under
        // change_request_events, not under extra_data and events as the other types do.
        FlyAkeedServer.agentSays("change_request", "Please approve the new flights of booking 90002.", mapOf(
            "change_request_data" to mapOf("change_request_id" to "CR503", "bookingid" to "90002", "booking_ref" to "FA90002", "valid_time" to mapOf("value" to "24", "duration" to "hours"),
                "expiry_date" to LocalDateTime.now(ZoneOffset.UTC).plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "itenirary" to mapOf("outbound" to listOf(leg("JED", "CAI", "SV305")), "inbound" to listOf(leg("CAI", "JED", "SV306")))),
            "change_request_events" to listOf(mapOf("action" to "action::change_request::approve", "message" to "Approve", "token_data" to "crt-503"),
                mapOf("action" to "action::change_request::reject", "message" to "Reject", "token_data" to "crt-503"))))
        val row = awaitMain("the change request") { rowWhere(chat) { it.relChangeRequest?.isShown == true } }
        // These are the first rows of each table: the single outbound leg and the single inbound
        // leg.
        val flights = listOf(row.tblNewDepartureFlights!!.getChildAt(0), row.tblNewReturnFlights!!.getChildAt(0))
        // Both legs must read Economy and EgyptAir, so the row shows names for cabin E and
        // operating code MS, not the codes themselves.
        assertEquals(List(2) { "Economy" to "EgyptAir" }, flights.map { flight ->
            listOf(R.id.tvwCabinType, R.id.tvwOperatedAirline).map { flight.findViewById<TextView>(it)!!.text.toString() }.let { it[0] to it[1] } })
    }

    @Test
    fun agentAsksForARatingAndTheUsersRatingReachesTheServer() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        FlyAkeedServer.agentAsksForRating()
        // The rating dialog is the last showing dialog that has the average option, so dialogs
        // shown earlier are passed over.
        val dialog = awaitMain("the rating dialog") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.relAverage) != null } }
        dialog.findViewById<View>(R.id.relAverage)!!.performClick()
        dialog.findViewById<View>(R.id.btnRateAkeedCare)!!.performClick()
        // There is exactly one entry and it ends in average: the rating reached the server once,
        // with the chosen level.
        assertEquals(listOf("501:average"), awaitMain("the rating kept") { FlyAkeedServer.careRatings().takeIf { it.isNotEmpty() } })
        val thanks = chat.getString(R.string.thankyou_rate_akeedcare)
        // The thanks text must show somewhere in the chat's own window.
        awaitMain("the thanks") { showsText(chat.window.decorView, thanks).takeIf { it } }
    }

    @Test
    fun userSendsAFileAndItArrivesInTheChat() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        // denied the media library for good first, the user is told what it is for
        chat.findViewById<View>(R.id.btnSendFile)!!.performClick()
        // Robolectric records the permission request instead of showing a prompt, so the test
        // answers it by hand.
        val asked = shadowOf(chat).lastRequestedPermission
        // Only READ_MEDIA_IMAGES is asked for.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions.single())
        // -1 is PackageManager.PERMISSION_DENIED, the answer for a refused permission.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        // The notice is dismissed at once so it cannot cover later dialogs. Its text can still be
        // read from its views.
        val notice = ShadowDialog.getLatestDialog().apply { dismiss() }
        assertEquals(chat.getString(R.string.deny_storage_permission_msg), notice.findViewById<TextView>(R.id.txtMessageAlert)!!.text.toString())
        // The permission is granted this time, so the second tap goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        chat.findViewById<View>(R.id.btnSendFile)!!.performClick()
        // The picker is started for a result, and receiveResult answers it with the PDF's file
        // URI.
        val picker = shadowOf(chat).nextStartedActivityForResult
        // a one-page A4 document
        val pdf = File(chat.cacheDir, "documents/itinerary.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4\n" +
            "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n" +
            "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n") }
        // The MediaBox of 595 by 842 points is A4, and the checks below expect the thumbnail at
        // one pixel per point.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))

        val list = chat.findViewById<RecyclerView>(R.id.rvwChats)!!
        // The new file message is at position 0, the newest row.
        val row = awaitMain("the file in the chat") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (list.findViewHolderForAdapterPosition(0) as ChatMessageListAdapter.TextMessageListAdapterViewHolder?)
                ?.takeIf { it.tvwFileName?.isShown == true }
        }
        // The row shows the picked file's own name.
        assertEquals("itinerary.pdf", row.tvwFileName!!.text.toString())

        // downloaded, the row shows the document's first page
        row.btnDownloadFile!!.performClick()
        // The thumbnail counts only once its bitmap is 595 wide, the page width, so an earlier
        // placeholder drawable does not end the wait.
        val page = awaitMain("the first page") {
            (rowWhere(chat) { it.tvwFileName?.text?.toString() == "itinerary.pdf" }?.imgFileThumbnail?.drawable as? RoundedDrawable)
                ?.sourceBitmap?.takeIf { it.width == 595 }
        }
        // 842 is the page height, so the whole page was rendered at full size before the view
        // scales it.
        assertEquals(842, page.height)
        // The download leaves a byte-for-byte copy of the file in the app's chat files folder.
        assertTrue(File(FlyAkeedApp.getInstance()!!.chatFilesFolder, "itinerary.pdf").readBytes().contentEquals(pdf.readBytes()))
        // the page stands small in its row, the file's name whole on the window beside it
        val shownRow = rowWhere(chat) { it.tvwFileName?.text?.toString() == "itinerary.pdf" }!!
        // The row must be shorter than the list, so the page image does not fill the screen.
        assertTrue(shownRow.itemView.height < list.height)
        // getGlobalVisibleRect returns false when no part of the view is visible. A visible width
        // equal to the full width means the name is not clipped.
        val name = Rect().also { assertTrue(shownRow.tvwFileName!!.getGlobalVisibleRect(it)) }
        assertEquals(shownRow.tvwFileName!!.width, name.width())
        // and the document opens in an app that shows it
        val opened = awaitClock("the document opened") { shadowOf(chat).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        // The document is handed over through a content URI of the app's provider, not through a
        // file URI.
        assertEquals("content://com.syribex.flyakeed.provider", "${opened.data!!.scheme}://${opened.data!!.authority}")
    }

    @Test
    fun agentsChangeRequestActionOpensTheSearchForTheNewFlight() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        // the family booking 90003: 2 adults and a child
        val id = FlyAkeedServer.agentSays("reset_change_request", "Booking 90003 can move to another flight.", mapOf(
            "extra_data" to listOf(mapOf("from" to "RUH", "to" to "DXB", "date" to "2031-01-20", "ret_date" to "2031-01-25", "one_or_ret" to "return", "adult" to "2",
                "children" to "1", "infant" to "0", "cabin" to "E", "bookingid" to "90003", "total" to "4350.00", "is_resend" to "0")),
            "events" to listOf(mapOf("action" to "action::change_request::search", "message" to "search flights", "token_data" to "cr-90003"))))
        // The wait needs the button shown and labelled Search Flights, which differs in case from
        // the event's message.
        val row = awaitMain("the change request") { rowWhere(chat) { it.btnResendChangeRequest?.isShown == true && it.btnResendChangeRequest?.text == "Search Flights" } }

        row.btnResendChangeRequest!!.performClick()
        // The search screen is started for a result.
        val search = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(SearchFlightActivity::class.java.name, search.component!!.className)
        // The default is false, so an absent extra fails the check.
        assertTrue(search.getBooleanExtra("IS_CHANGE_REQUEST", false))
        assertEquals("RUH", search.getStringExtra("CHANGE_REQ_FROM"))
        assertEquals("2031-01-20", search.getStringExtra("CHANGE_REQ_DEPDATE"))
        // The string counts must arrive as ints 2, 1 and 0. The default -1 would show an absent
        // extra or one stored under another type.
        assertEquals(listOf(2, 1, 0), listOf("ADULT", "CHILD", "INFANTS").map { search.getIntExtra("CHANGE_REQ_$it", -1) })
        // a return booking's change: the form stays on round trip with the return date
        val form = Robolectric.buildActivity(SearchFlightActivity::class.java, search).setup().also { screens.add(it) }.get()
        // The form is taken past its enter animation by hand before its return card is read.
        form.onEnterAnimationComplete()
        assertTrue(form.findViewById<View>(R.id.cardReturn)!!.isShown)
        // 25 is the day of ret_date.
        assertEquals("25", form.findViewById<TextView>(R.id.tvwDayReturn)!!.text.toString())
        // The server also records the search action as the answer to this message.
        assertEquals("action::change_request::search", awaitMain("the agent hears it") { FlyAkeedServer.chosen(id) })
    }

    @Test
    fun aUsedSearchFlightsButtonsWordsRead() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        FlyAkeedServer.agentSays("reset_change_request", "Booking 90003 can move to another flight.", mapOf(
            "extra_data" to listOf(mapOf("from" to "RUH", "to" to "DXB", "bookingid" to "90003")),
            "events" to listOf(mapOf("action" to "action::change_request::search", "message" to "search flights", "token_data" to "cr-90003"))))
        // The button is the change request row's resend button.
        val button = awaitMain("the change request") { rowWhere(chat) { it.btnResendChangeRequest?.isShown == true } }.btnResendChangeRequest!!
        button.performClick()
        // A used button becomes disabled, and the wait ends once it is.
        awaitMain("the search used") { button.takeIf { !it.isEnabled } }
        // drawn behind its words: the used background as it is, with no tint laid over it
        val background = button.background as BitmapDrawable
        // calculateContrast gives a ratio from 1 to 21 between the text colour and the background
        // colour. Pixel (4, 4) samples the background near its corner.
        val contrast = ColorUtils.calculateContrast(button.currentTextColor, background.bitmap.getPixel(4, 4))
        // One assertion covers both rules: no colour filter on the background, and a ratio of at
        // least 3. The ratio goes in the message when it fails.
        assertEquals("contrast $contrast", listOf(null, true), listOf(background.colorFilter, contrast >= 3))
    }

    @Test
    fun userTakesAPhotoAndItArrivesInTheChat() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        chat.findViewById<View>(R.id.btnSendImage)!!.performClick()
        // The image button opens an AlertDialog that lists the image sources.
        val options = awaitMain("the image options") { ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog? }
        // Position 1 is the item that starts the camera, as the next checks confirm.
        options.listView.performItemClick(null, 1, 1)
        val camera = shadowOf(chat).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)

        // the camera app writes the photo where it was asked to
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF1565C0.toInt()) }
        // The output URI comes from the camera intent. Only its last segment is used, as the file
        // name inside the app's image folder.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The 40 by 30 solid-colour bitmap is written as PNG at quality 100, at the place the app
        // expects the camera's photo.
        File(FlyAkeedApp.getInstance()!!.imageFolder, output.lastPathSegment!!).outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result carries an empty intent, because the photo is already at EXTRA_OUTPUT.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

        // shown as the chat loads it back from the server
        val shownPhoto = awaitMain("the photo in the chat") {
            // Only a row whose image is a RoundedDrawable counts, so a placeholder shown before
            // the photo loads does not end the wait.
            rowWhere(chat) { it.relImageMessage?.isShown == true && it.imgMessage?.drawable is RoundedDrawable }
                ?.imgMessage?.drawable as RoundedDrawable?
        }
        // the 40 x 30 photo, scaled for the row
        assertEquals(40f / 30f, shownPhoto.sourceBitmap.width.toFloat() / shownPhoto.sourceBitmap.height, 0.01f)
    }

    /**
     * The user allows the microphone at the first tap and holds the button down; while it records, the device's microphone writes a
     * 1.5 s note where the app pointed the recorder. The note's file and bytes.
     */
    private fun recordNote(chat: AkeedCareActivity, mic: View): Pair<File, ByteArray> {
        // The first tap asks for RECORD_AUDIO instead of recording.
        mic.performClick()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(chat).lastRequestedPermission.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // 0 is PackageManager.PERMISSION_GRANTED. The result is delivered by hand, with the
        // request code the activity asked with.
        chat.onRequestPermissionsResult(shadowOf(chat).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(0))
        // The long press starts the recording.
        mic.performLongClick()
        // while it records, the duration label refreshes with every pass of the main thread (it never idles), so it runs one task at a time
        val duration = chat.findViewById<TextView>(R.id.tvwVoiceDuration)!!
        // The loop runs at most 5000 single tasks. With a 2 ms sleep every tenth task, sleeps add
        // up to at most 500 × 2 = 1000 ms of real time, which lets time-based work move on.
        val recorder = (1..5000).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).runOneTask()
            if (it % 10 == 0) Thread.sleep(2)
            (AkeedCareActivity::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(chat) as MediaRecorder?)
                ?.takeIf { shadowOf(it).state == ShadowMediaRecorder.STATE_RECORDING && duration.text.matches(Regex("\\d\\d:\\d\\d")) }
        }!!
        // The recorder's output file is read by reflection from its mFile field, and the note is
        // written there.
        val note = MediaRecorder::class.java.getDeclaredField("mFile").apply { isAccessible = true }.get(recorder) as File
        // its MPEG-4 boxes: the file type, then the movie header (time scale 1000, length 1500)
        val sound = java.nio.ByteBuffer.allocate(140).putInt(20).put("ftypM4A ".toByteArray()).putInt(0).put("isom".toByteArray())
            .putInt(120).put("moov".toByteArray()).putInt(112).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1500).array()
        // The box sizes add up. ftyp is 4 + 8 + 4 + 4 = 20 bytes, moov is 8 + 112 = 120, and 20 +
        // 120 = 140 fills the buffer. The mvhd fields left unwritten stay zero, and 1500 / 1000
        // gives 1.5 s.
        note.writeBytes(sound)
        // The bytes are returned so the caller can compare what the server serves with what was
        // recorded.
        return note to sound
    }

    /**
     * The server's socket port with /api appended. newestMessage and the voice test build their
     * URLs on it.
     */
    private val socketApi get() = "http://127.0.0.1:${FlyAkeedServer.socketPort}/api"

    /** The newest of the user's messages, as the server keeps them. */
    private fun newestMessage() = URL("$socketApi/messages").openConnection().apply { setRequestProperty("Authorize", "fa-token-1001") }
        .getInputStream().reader().readText()
        .let { com.google.gson.JsonParser.parseString(it).asJsonObject["data"].asJsonObject["messages"].asJsonArray[0].asJsonObject }

    @Test
    fun userRecordsAVoiceNoteSendsItAndPlaysIt() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        val mic = chat.findViewById<View>(R.id.btnSendVoiceNotes)!!
        // The note is recorded and its bytes are kept for the comparison after sending.
        val (note, sound) = recordNote(chat, mic)
        // the media framework knows the note's length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat, Uri.fromFile(note)), ShadowMediaPlayer.MediaInfo(1500, 0))

        // released in place, the note goes
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The sent note shows as a voice-note row.
        val row = awaitMain("the voice note in the chat") { rowWhere(chat) { it.relVoiceNotesMessage?.isShown == true } }
        // the server keeps the note for its sender: her newest message, the very bytes recorded
        val newest = newestMessage()
        assertEquals(listOf("audio", note.name), listOf(newest["type"].asString, newest["original_filename"].asString))
        // The file is fetched from the path in the message, with the token as a query parameter,
        // and must match the recorded bytes exactly.
        assertTrue(sound.contentEquals(URL("$socketApi${newest["message"].asString}?token=fa-token-1001").readBytes()))

        // The 1.5 s note shows as 00:02, so the label rounds the half second up and does not drop
        // it.
        assertEquals("00:02", row.tvwSoundTotalDuration!!.text.toString())
        row.btnPlay!!.performClick()
        // The pause button showing means playback has started.
        awaitMain("the note playing") { row.btnPause?.takeIf { it.isShown } }
        // The seek bar's maximum is the note's 1500 ms length.
        assertEquals(1500, row.sbAudioProgress!!.max)
    }

    @Test
    fun aVoiceNoteSlidAwayIsNotSent() {
        val chat = openChat()
        awaitMain("the history") { shown(chat).takeIf { it.isNotEmpty() } }
        // The newest message id before recording, kept to prove afterwards that nothing new was
        // stored.
        val before = newestMessage()["_id"]
        val mic = chat.findViewById<View>(R.id.btnSendVoiceNotes)!!
        // The returned file and bytes are not needed here, because this note is meant to be
        // discarded.
        recordNote(chat, mic)
        // released far to the left of the button, past the slide-to-cancel distance
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -2000f, 0f, 0))
        // The message input row comes back once the recording is cancelled.
        awaitMain("the message box back") { chat.findViewById<View>(R.id.relMessageInputView)!!.takeIf { it.isShown } }
        // The newest id is unchanged: the cancelled note never reached the server.
        assertEquals(before, newestMessage()["_id"])
    }
}
