/*
 * Drives the guest selection screen under Robolectric against FlyAkeedServer, which the companion
 * starts once before the class's tests and stops after them. signIn stores the logged user twice:
 * once before the profile is fetched, and again with the profile attached. guestSelection builds
 * on signIn. It walks the hotel details, the room details and the select button, then captures the
 * guest screen's intent and builds the screen from it. names and choose read and tap rows of the
 * guest list by scrolling each position into view and idling the main looper. The tests add a
 * guest through the passenger form and check that a recreated screen keeps the same adult and
 * child counts.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryActivity
import com.syribex.flyakeed.ui.hotel_details.HotelDetailsActivityTest
import com.syribex.flyakeed.ui.passenger.NewPassengerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job: the guests of a stay chosen from the user's guest list, a new guest added on the passenger form. */
@RunWith(RobolectricTestRunner::class)
class GuestSelectionActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        /** As the login saves the stand-in's user: its token, then its profile as the server gives it. */
        fun signIn() {
            val user = Gson().fromJson("""{"userid":"1001","first_name":"sara","last_name":"alharbi","token":"fa-token-1001"}""", LoginOtpResponse.User::class.java)
            FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
            // execute() runs the call synchronously on the test thread, after the first save, so
            // the user is already stored when the profile is requested; the !! ends the test at
            // once if the server returns no body.
            user.userProfile = FlyAkeedApp.getInstance()!!.hotelsApi.getUserProfile("en").execute().body()!!
            // Saved again so the stored user carries the profile just fetched; the first save
            // alone leaves it without one.
            FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
        }

        /** A signed-in user picks the room option at index on the details of the results' row at position. */
        fun guestSelection(cityId: String, name: String, position: Int, option: Int): GuestSelectionActivity {
            signIn()
            val details = HotelDetailsActivityTest.details(cityId, name, position)
            // takeIf gives null until the list holds more than option rows, so with option 0 the
            // wait ends as soon as one row is present.
            val rows = awaitMain("the rooms") { HotelDetailsActivityTest.options(details).takeIf { it.size > option } }
            rows[option].findViewById<View>(R.id.relRoom1)!!.performClick()
            // Building RoomDetailsActivity from the exact intent the details screen started
            // carries over every extra that screen set.
            val room = Robolectric.buildActivity(RoomDetailsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
            room.findViewById<View>(R.id.btnSelectRoom)!!.performClick()
            val intent = shadowOf(room).nextStartedActivity
            // Checks that the select button led to the guest screen before that screen is built
            // from the same intent.
            assertEquals(GuestSelectionActivity::class.java.name, intent.component!!.className)
            return Robolectric.buildActivity(GuestSelectionActivity::class.java, intent).setup().get()
        }

        /**
         * Returns each row's name in adapter order. A row is bound only once it is on screen, so
         * each position is scrolled to and the looper idled 50 ms before its view holder is read;
         * the !! fails if it is still not laid out.
         */
        fun names(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvwName)!!.text.toString()
        }

        /** Taps the guests named, as they stand in the list. */
        fun choose(activity: GuestSelectionActivity, vararg guests: String) {
            val list = activity.findViewById<RecyclerView>(R.id.rvwGuests)!!
            val shown = names(list)
            guests.forEach { name ->
                val i = shown.indexOfFirst { it.contains(name, true) }
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // The tap goes to relGuestRow inside the row, not to the item view itself.
                list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.relGuestRow)!!.performClick()
            }
        }
    }

    @Test
    fun newGuestIsAddedOnTheFormAndChosenForTheRoom() {
        val activity = guestSelection("RUH", "Riyadh", 1, 0)
        val list = activity.findViewById<RecyclerView>(R.id.rvwGuests)!!
        // The user's list on the server holds exactly three guests before the new one is added.
        awaitMain("the user's guests") { list.adapter!!.itemCount.takeIf { it == 3 } }

        activity.findViewById<View>(R.id.relNewGuest)!!.performClick()
        // The request is kept so the form's result can be handed back to this screen with
        // receiveResult further down.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertTrue(asked.intent.getBooleanExtra("IS_GUEST", false))
        val form = Robolectric.buildActivity(NewPassengerActivity::class.java, asked.intent).setup().get()
        form.findViewById<EditText>(R.id.txtFirstName)!!.setText("nora")
        form.findViewById<View>(R.id.btnSavePassenger)!!.performClick()
        // the form's own check: no family name yet
        assertEquals(form.getString(R.string.familiy_name_required), form.findViewById<TextInputLayout>(R.id.tlLastName)!!.error.toString())
        // A failed check must leave the form open.
        assertTrue(!form.isFinishing)
        form.findViewById<EditText>(R.id.txtLastName)!!.setText("alharbi")
        // the device keeps its clock automatically, as the birth date picker asks
        Settings.Global.putInt(form.contentResolver, Settings.Global.AUTO_TIME, 1)
        form.findViewById<View>(R.id.txtDob)!!.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // Only the year is set; the server's stored birthdate is later checked on its first four
        // characters, which must read 1995.
        picker.findViewById<NumberPicker>(R.id.picker_year)!!.value = 1995
        picker.findViewById<Button>(R.id.btnSetDate)!!.performClick()
        form.findViewById<View>(R.id.btnSavePassenger)!!.performClick()
        awaitMain("the form to close") { form.isFinishing.takeIf { it } }
        // Robolectric does not deliver the form's result by itself. Handing back RESULT_OK with
        // the form's result intent is what lets the list grow to four below.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)

        awaitMain("the new guest") { list.adapter!!.itemCount.takeIf { it == 4 } }
        // Reads the guest list straight from the server, so the check is on what the form stored
        // and not only on what the screen shows.
        val guests = FlyAkeedApp.getInstance()!!.hotelsApi.getGuestList().execute().body()!!.data!!
        assertEquals("1995", guests.single { it.firstname == "nora" }.birthdate!!.take(4))

        // Picks two guests, the user's own entry and the one just added; each is tapped at the
        // position names found for it.
        choose(activity, "sara", "nora")
        activity.findViewById<View>(R.id.btnGuestsSelectedNext)!!.performClick()
        val summary = shadowOf(activity).nextStartedActivity
        assertEquals(HotelBookingSummaryActivity::class.java.name, summary.component!!.className)
        // The extra is checked only for containing the new guest's first name, not for its exact
        // format.
        assertTrue(summary.getStringExtra("GUESTS_SELECTED")!!.contains("nora"))
    }

    @Test
    fun aRecreatedScreenAsksForTheSameGuests() {
        val first = guestSelection("RUH", "Riyadh", 1, 0)
        // recreate() tears the activity down and rebuilds it as a configuration change would.
        // Comparing the pair checks that the adult and child counts both come back unchanged.
        val again = Robolectric.buildActivity(GuestSelectionActivity::class.java, first.intent).setup().recreate().get()
        assertEquals(first.nAdult to first.nChild, again.nAdult to again.nChild)
    }
}
