/*
 * Tests the passengers list screen and the NewPassengerActivity form it opens, checking both the
 * UI and what the running FlyAkeedServer holds. Each test starts from startList(), which signs in
 * and waits until the list shows as many rows as the server returns. Helpers drive screens opened
 * for a result: answer() builds the screen that was asked for, lets a block act on it, and hands
 * its result back. addPassenger() fills the whole form through the date sheet and the country
 * search screens and returns the new row. Server state is read over HTTP through server() and
 * serverNames(), so every check on the server comes after the UI has finished its own call.
 */
package com.syribex.flyakeed.ui.passenger

import android.content.Intent
import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Activities.CountrySearchIssuingActivity
import com.syribex.flyakeed.Activities.CountrySearchPhoneCodeActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.FlightType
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
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The passengers list (More › Passengers), adding and editing one, unlinking one from a company. */
@RunWith(RobolectricTestRunner::class)
class PassengersActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        /**
         * Sent as the Authorize header on every direct server read below.
         */
        const val TOKEN = "fa-token-1001"

        /** What the server holds: one call with the user's token. */
        fun server(path: String): JsonObject {
            // The base URL comes from FLYAKEED_BASE_URL when that variable is set, and otherwise a
            // local default; the path is appended as it is, so the base must end with a slash.
            val base = System.getenv("FLYAKEED_BASE_URL") ?: "http://127.0.0.1:18080/"
            val connection = URL(base + path).openConnection() as HttpURLConnection
            // Without this header the server is not asked as the signed-in user.
            connection.setRequestProperty("Authorize", TOKEN)
            // The whole body is read and parsed as one JSON object; a reply that is not a JSON
            // object makes asJsonObject throw, and an HTTP error status makes getInputStream
            // throw.
            return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        }
    }

    /**
     * Reads each row's shown name in adapter order, scrolling to it and idling the main looper 50
     * ms so its holder is bound; the `!!` fails if a position still has no holder, and an empty
     * adapter gives an empty list.
     */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvwName)!!.text.toString()
    }

    /**
     * The server's first names only, so "lina" here matches the row "lina alharbi" on the list.
     */
    private fun serverNames(): List<String> =
        server("passenger").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject["first_name"].asString }

    @Test
    fun deletingAPassengerAfterTheConfirmationDropsItFromTheListItsSearchAndTheServer() {
        val activity = startList()
        val list = activity.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        val before = rows(list)
        // The row's position is taken from the names read above, so the delete button pressed
        // belongs to lina.
        list.findViewHolderForAdapterPosition(before.indexOf("lina alharbi"))!!.itemView.findViewById<View>(R.id.btnDeletePassenger)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The confirmation dialog must show the delete_passenger text before it is accepted.
        assertEquals(activity.getString(R.string.delete_passenger), confirm.findViewById<TextView>(R.id.tvwDialogMessage)!!.text.toString())
        confirm.findViewById<View>(R.id.btnPositive)!!.performClick()

        // The row count is awaited until it is one less than before; takeIf yields null until
        // then.
        awaitMain("the row dropped") { list.adapter!!.itemCount.takeIf { it == before.size - 1 } }
        // Subtracting a single element from a list removes its first occurrence, so every other
        // row must stay in the same order.
        assertEquals(before - "lina alharbi", rows(list))
        activity.findViewById<EditText>(R.id.txtSearchPassenger)!!.setText("lina")
        // The search box filters the list, and with lina deleted it shows nothing.
        assertEquals(emptyList<String>(), rows(list))
        assertEquals(before.size - 1, serverNames().size)
        assertTrue("lina" !in serverNames())
    }

    @Test
    fun afterASearchForACompanysPassengerTheOthersCanStillBeDeleted() {
        val list = startList()
        // The local rows is the RecyclerView; rows(rows) still calls the member function, since a
        // RecyclerView cannot be invoked.
        val rows = list.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        val search = list.findViewById<EditText>(R.id.txtSearchPassenger)!!
        // Gives the visibility of the delete button on the row bound at position i.
        val delete = { i: Int -> rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.btnDeletePassenger)!!.visibility }
        // sara, a company's, has none
        search.setText("sara")
        assertEquals(listOf("sara alharbi"), rows(rows))
        assertEquals(View.GONE, delete(0))
        search.setText("")
        val all = rows(rows)
        // After the search is cleared, every row is checked: only sara's delete button stays gone
        // and all the others are visible again, so the filter left no row in the wrong state.
        assertEquals(all.map { if (it == "sara alharbi") View.GONE else View.VISIBLE }, all.indices.map(delete))
    }

    private fun startList(): PassengersActivity {
        // Signing in comes first, so the activity loads the list as the signed-in user.
        signInSara()
        val activity = Robolectric.buildActivity(PassengersActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PassengersActivity::class.java)).setup().get()
        // The server's count is read after the activity is set up, and the list is awaited until
        // it shows exactly that many rows.
        val held = serverNames().size
        awaitMain("the user's passengers") { activity.findViewById<RecyclerView>(R.id.rvwPassengers)!!.adapter!!.itemCount.takeIf { it == held } }
        return activity
    }

    /** Opens the screen the activity asked for with the very intent, lets [choose] act on it and hands its result back. */
    private fun <T : Activity> answer(from: Activity, type: Class<T>, choose: (T) -> Unit) {
        // The request for a result is taken off the shadow here, so the next call gets the next
        // request.
        val asked = shadowOf(from).nextStartedActivityForResult
        // Fails at once if the form opened a different screen than the one expected.
        assertEquals(type.name, asked.intent.component!!.className)
        // The screen is built with the very intent it was asked with, so it receives the extras
        // the form sent.
        val screen = Robolectric.buildActivity(type, asked.intent).setup().get()
        choose(screen)
        // choose must have made the screen finish; otherwise no result is set to hand back.
        assertTrue(screen.isFinishing)
        // The result is delivered to `from` for that same intent, so it is matched to the request
        // that asked for it.
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Picks a country by typing its name in the search screen and tapping the first row. */
    private fun pickCountry(search: Int, name: String): (Activity) -> Unit = { screen ->
        screen.findViewById<EditText>(search)!!.setText(name)
        val list = screen.findViewById<RecyclerView>(R.id.rvwCountryPhone)!!
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** The day-month-year sheet: the year wheel is moved by [years] from where it opens. */
    private fun pickYear(years: Int) {
        // Acts on the date sheet opened most recently, which must be the one the caller's click
        // just showed.
        val sheet = ShadowDialog.getLatestDialog()
        val year = sheet.findViewById<NumberPicker>(R.id.picker_year)!!
        // A negative years moves the wheel back, so a date of birth years earlier than where the
        // wheel opens is chosen.
        year.value = year.value + years
        // Confirming through btnSetDate is what writes the chosen date into the field.
        sheet.findViewById<Button>(R.id.btnSetDate)!!.performClick()
    }

    /** Adds a Saudi passenger with a passport on the form from the list, born [years] years before the year the wheel opens at; her row on the list. */
    private fun addPassenger(list: PassengersActivity, name: String, years: Int, passport: String): View {
        // Automatic time is switched on before the form opens, as in the international test below.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AUTO_TIME, 1)
        list.findViewById<View>(R.id.cardNewPassenger)!!.performClick()
        // Taking the intent here lets the finished form's result be delivered to the list later
        // under the same request.
        val asked = shadowOf(list).nextStartedActivityForResult
        val form = Robolectric.buildActivity(NewPassengerActivity::class.java, asked.intent).setup().get()

        form.findViewById<EditText>(R.id.txtFirstName)!!.setText(name)
        form.findViewById<EditText>(R.id.txtLastName)!!.setText("alharbi")
        form.findViewById<View>(R.id.txtDob)!!.performClick()
        // Dates of birth are set by year only, so the passenger's type below follows from the
        // whole number of years.
        pickYear(-years)
        // Nationality is chosen through the phone-code country search, found by typing "Saudi".
        form.findViewById<View>(R.id.relNationality)!!.performClick()
        answer(form, CountrySearchPhoneCodeActivity::class.java, pickCountry(R.id.txtSearchCountryPhone, "Saudi"))
        // The passport section is opened before its number field is filled.
        form.findViewById<View>(R.id.relAddPassport)!!.performClick()
        form.findViewById<EditText>(R.id.txtPassportNumber)!!.setText(passport)
        form.findViewById<View>(R.id.txtCountryPassport)!!.performClick()
        answer(form, CountrySearchIssuingActivity::class.java, pickCountry(R.id.txtSearchCountryIssuing, "Saudi"))
        form.findViewById<View>(R.id.txtPassportExpiryDate)!!.performClick()
        // The expiry is five years after where the wheel opens.
        pickYear(5)
        form.findViewById<View>(R.id.btnSavePassenger)!!.performClick()

        // Saving goes through the server, so the form finishes only after that call; takeIf yields
        // null until it has.
        awaitMain("the form closed") { form.isFinishing.takeIf { it } }
        shadowOf(list).receiveResult(asked.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        val rows = list.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        // The row is looked up by the name as typed in lowercase, and its index is awaited until
        // it is found.
        val row = awaitMain("the new passenger") { rows(rows).indexOf("$name alharbi").takeIf { it >= 0 } }
        rows.scrollToPosition(row)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Scrolling to the row and idling again makes sure it is bound before its view is
        // returned.
        return rows.findViewHolderForAdapterPosition(row)!!.itemView
    }

    @Test
    fun aNewPassengerWithPassportIsAddedListedAndDeletedFromHerForm() {
        val list = startList()
        // Clicking the new row's card opens the form again, this time for editing her.
        addPassenger(list, "nora", 30, "P2000004").findViewById<View>(R.id.cardPassengerItem)!!.performClick()
        // single() fails unless exactly one passenger on the server is named nora.
        val nora = server("passenger").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }.single { it["first_name"].asString == "nora" }
        assertEquals("P2000004", nora["passport_number"].asString)
        // The issuing country is compared in lowercase, so the case the server stores does not
        // matter.
        assertEquals("sa", nora["passport_issuing_country"].asString.lowercase())

        // This is the request the row click made, not the earlier one used to add her.
        val asked = shadowOf(list).nextStartedActivityForResult
        val form = Robolectric.buildActivity(NewPassengerActivity::class.java, asked.intent).setup().get()
        // The edit form shows the first name capitalised as "Nora", although it was typed in
        // lowercase.
        awaitMain("nora's details") { form.findViewById<EditText>(R.id.txtFirstName)!!.text.toString().takeIf { it == "Nora" } }
        // A saved passenger's form offers removal.
        assertTrue(form.findViewById<View>(R.id.btnRemovePassenger)!!.isShown)
        form.findViewById<View>(R.id.btnRemovePassenger)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        awaitMain("the form closed") { form.isFinishing.takeIf { it } }
        // The removal result is handed back to the list before it is searched.
        shadowOf(list).receiveResult(asked.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        list.findViewById<EditText>(R.id.txtSearchPassenger)!!.setText("nora")
        assertEquals(emptyList<String>(), rows(list.findViewById(R.id.rvwPassengers)!!))
        assertTrue("nora" !in serverNames())
    }

    @Test
    fun aNewPassengerIsTypedByHerDateOfBirth() {
        val list = startList()
        // Five years back is expected to give a child, one year an infant and forty years an
        // adult, each read from the new row's type label.
        assertEquals(list.getString(R.string.child), addPassenger(list, "dana", 5, "P2000005").findViewById<TextView>(R.id.tvwType)!!.text.toString())
        assertEquals(list.getString(R.string.infant), addPassenger(list, "reem", 1, "P2000006").findViewById<TextView>(R.id.tvwType)!!.text.toString())
        assertEquals(list.getString(R.string.adult), addPassenger(list, "huda", 40, "P2000007").findViewById<TextView>(R.id.tvwType)!!.text.toString())
    }

    @Test
    fun editingAPassengerAddsAFrequentFlyerMembershipAndRenamesThem() {
        val list = startList()
        val rows = list.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        // opened from under a search, omar is still not the account owner
        list.findViewById<EditText>(R.id.txtSearchPassenger)!!.setText("omar")
        // The row is clicked while the list is filtered to omar, so its position comes from the
        // filtered rows.
        rows.findViewHolderForAdapterPosition(rows(rows).indexOf("omar alharbi"))!!.itemView.findViewById<View>(R.id.cardPassengerItem)!!.performClick()
        val asked = shadowOf(list).nextStartedActivityForResult
        val form = Robolectric.buildActivity(NewPassengerActivity::class.java, asked.intent).setup().get()
        val firstName = form.findViewById<EditText>(R.id.txtFirstName)!!
        awaitMain("omar's details") { firstName.text.toString().takeIf { it == "Omar" } }
        // The edit form is titled update_passenger, not as a new passenger.
        assertEquals(form.getString(R.string.update_passenger), form.findViewById<TextView>(R.id.tvwPassengerActionTitle)!!.text.toString())
        assertEquals(View.GONE, form.findViewById<View>(R.id.tvwAccountOwnerLabel)!!.visibility)

        firstName.setText("Omer")
        form.findViewById<View>(R.id.relFrequentFlyerAdd)!!.performClick()
        // The membership row that the add button has just created is the table's first child.
        val membership = form.findViewById<android.view.ViewGroup>(R.id.tblFrequentFlyer)!!.getChildAt(0)
        membership.findViewById<View>(R.id.txtFrequentFlyerName)!!.performClick()
        // The frequent-flyer screen is answered by tapping its first programme once it is bound;
        // awaitMain returns the holder, whose row is clicked.
        answer(form, com.syribex.flyakeed.Activities.FrequentFlyerListActivity::class.java) { screen ->
            val airlines = screen.findViewById<RecyclerView>(R.id.rvwMemberships)!!
            awaitMain("the airlines' programmes") { airlines.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        }
        // The chosen programme's name is written back into the membership row.
        assertEquals("Alfursan", membership.findViewById<EditText>(R.id.txtFrequentFlyerName)!!.text.toString())
        membership.findViewById<EditText>(R.id.txtFrequentFlyerNumber)!!.setText("FF123")
        form.findViewById<View>(R.id.btnSavePassenger)!!.performClick()

        awaitMain("the form closed") { form.isFinishing.takeIf { it } }
        shadowOf(list).receiveResult(asked.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // The list shows the new name capitalised, so it is awaited as "Omer Alharbi".
        awaitMain("the renamed passenger") { rows(rows).takeIf { "Omer Alharbi" in it } }
        // Looked up by passengerid 502 rather than by name, because the name has just changed.
        val omer = server("passenger").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }.single { it["passengerid"].asString == "502" }
        assertEquals("Omer", omer["first_name"].asString)
        // single() requires exactly one saved membership, the one added here.
        val saved = omer.getAsJsonArray("membership").single().asJsonObject
        assertEquals(listOf("Alfursan", "FF123"), listOf(saved["name"].asString, saved["id"].asString))
    }

    @Test
    fun aFormWithoutFirstNameIsRefusedWithItsMessage() {
        val list = startList()
        list.findViewById<View>(R.id.cardNewPassenger)!!.performClick()
        val form = Robolectric.buildActivity(NewPassengerActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        // A form opened for a new passenger does not show the remove button.
        assertEquals("a new passenger has nothing to remove", false, form.findViewById<View>(R.id.btnRemovePassenger)!!.isShown)
        form.findViewById<EditText>(R.id.txtLastName)!!.setText("alharbi")
        form.findViewById<View>(R.id.btnSavePassenger)!!.performClick()
        // Idling the looper lets the form's check run before the error is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The missing first name is reported on its TextInputLayout, and the form stays open.
        assertEquals(form.getString(R.string.fname_required), form.findViewById<TextInputLayout>(R.id.tlFirstName)!!.error.toString())
        assertEquals(false, form.isFinishing)
        // The list and the server still hold the same number of passengers, so nothing was added.
        assertEquals(list.findViewById<RecyclerView>(R.id.rvwPassengers)!!.adapter!!.itemCount, serverNames().size)
    }

    @Test
    fun aTravellerOnAnInternationalFlightIsNotSavedWithoutAPassport() {
        signInSara()
        // Marking the selected flight as international is what makes the form ask for a passport.
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setFlightTypeSelected(FlightType.INTERNATIONAL)
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AUTO_TIME, 1)
        // The form is started directly with a passenger count extra of 2, rather than from the
        // list.
        val form = Robolectric.buildActivity(NewPassengerActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NewPassengerActivity::class.java).putExtra("key_passenger_count", 2)).setup().get()
        form.findViewById<EditText>(R.id.txtFirstName)!!.setText("huda")
        form.findViewById<EditText>(R.id.txtLastName)!!.setText("alharbi")
        form.findViewById<View>(R.id.txtDob)!!.performClick()
        pickYear(-30)
        form.findViewById<View>(R.id.relNationality)!!.performClick()
        answer(form, CountrySearchPhoneCodeActivity::class.java, pickCountry(R.id.txtSearchCountryPhone, "Saudi"))
        // Saved with the name, date of birth and nationality filled, but with the passport section
        // never opened.
        form.findViewById<View>(R.id.btnSavePassenger)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(form.getString(R.string.passport_required), form.findViewById<TextInputLayout>(R.id.tlPassportNumber)!!.error.toString())
        // no save started: the form stays open with its button enabled
        assertTrue(!form.isFinishing && form.findViewById<View>(R.id.btnSavePassenger)!!.isEnabled)
    }

    @Test
    fun aCompanyBeneficiaryAsksToBeUnlinkedAndWithdrawsTheRequest() {
        val list = startList()
        val rows = list.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        // sara is passenger 501 on the server and is linked to one company.
        rows.findViewHolderForAdapterPosition(rows(rows).indexOf("sara alharbi"))!!.itemView.findViewById<View>(R.id.cardPassengerItem)!!.performClick()
        val form = Robolectric.buildActivity(NewPassengerActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        val companies = form.findViewById<android.view.ViewGroup>(R.id.tblCompanies)!!
        // Waits until the company table holds exactly one row.
        awaitMain("sara's company") { companies.takeIf { it.childCount == 1 } }
        assertEquals("Akeed Trading", companies.getChildAt(0).findViewById<TextView>(R.id.tvwCompanyName)!!.text.toString())
        // Reads is_unlink of sara's first company straight from the server; it is compared as a
        // string.
        val isUnlink = { server("passenger").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }
            .single { it["passengerid"].asString == "501" }.getAsJsonArray("companies")[0].asJsonObject["is_unlink"].asString }

        form.findViewById<View>(R.id.btnUnlink)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        // Once the request is accepted, the company row offers to cancel it.
        awaitMain("the pending request") { companies.getChildAt(0).findViewById<View>(R.id.tvwCancelUnlinkRequest)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(1, companies.childCount)
        // The unlink button is made INVISIBLE, not GONE, while the request is pending.
        assertEquals(View.INVISIBLE, form.findViewById<View>(R.id.btnUnlink)!!.visibility)
        assertEquals("1", isUnlink())

        companies.getChildAt(0).findViewById<View>(R.id.tvwCancelUnlinkRequest)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        // Withdrawing the request shows the unlink button again and hides the cancel link, and the
        // server's flag goes back to "0".
        awaitMain("the unlink offered again") { form.findViewById<View>(R.id.btnUnlink)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, companies.getChildAt(0).findViewById<View>(R.id.tvwCancelUnlinkRequest)!!.visibility)
        assertEquals("0", isUnlink())
    }
}
