/*
 * Tests the phone login flow. LoginOtpActivity takes a country code and a phone number, has the
 * fake server send an SMS code, and starts VerificationCodeActivity; the code is read back from
 * the server and typed in to finish. The test intents copy the extras the room and waitlist
 * screens send, and the tests check those extras reach the next screen. Other tests cover the
 * country picker's result, keeping the picked country across recreation, and a wrong code followed
 * by a resend.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeActivity
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A guest logs in by phone and SMS code where a booking needs it, and goes on to the screen that booking opens next. */
@RunWith(RobolectricTestRunner::class)
class LoginOtpActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        /**
         * A Saudi number without its leading zero. The waitlist test adds a zero in front, and the
         * code is still looked up under this bare number.
         */
        const val PHONE = "500000001"
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Reads the application's shadow rather than one activity's, so a start made by either login
     * screen is caught.
     */
    private fun started(what: String): Intent = awaitMain(what) { shadowOf(app).nextStartedActivity }

    /**
     * Returns null while no snackbar is shown. snackbar_text is searched for under the decor view
     * because the snackbar is not inside the layout's own views.
     */
    private fun snackbar(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /** The phone typed and sent on the login screen; returns the code screen the app opened. */
    private fun sendCode(login: LoginOtpActivity, phone: String = PHONE): VerificationCodeActivity {
        // Typing and clicking next must come before started(), which waits for the code screen
        // this click opens.
        login.findViewById<TextView>(R.id.txtPhoneNumber)!!.text = phone
        login.findViewById<View>(R.id.btnNext)!!.performClick()
        val next = started("the code screen")
        assertEquals(VerificationCodeActivity::class.java.name, next.component!!.className)
        return open(VerificationCodeActivity::class.java, next)
    }

    @Test
    fun aGuestLoggingInFromARoomGoesOnToGuestSelectionWithTheRoom() {
        // as RoomDetailsActivity sends a guest here
        val intent = Intent(app, LoginOtpActivity::class.java).putExtra("IS_GUEST", true)
            .putStringArrayListExtra("PAX", arrayListOf("2|0"))
            .putExtra("ROOM_SELECTED", """{"room_code":"R1"}""").putExtra("HOTEL_SELECTED", """{"hotel_code":"H1"}""")
        // The extras mirror a guest coming from a room, and they must come out unchanged on the
        // guest selection screen.
        val login = open(LoginOtpActivity::class.java, intent)
        val verify = sendCode(login)
        // The code screen shows the country code and the number joined by one space.
        assertEquals("+966 $PHONE", verify.findViewById<TextView>(R.id.tvwContactNumber)!!.text.toString())
        // No submit button is clicked after typing; the test next waits only for the screen that
        // follows, so typing the code is taken as enough to send it.
        verify.findViewById<TextView>(R.id.txtOtpCode)!!.text = FlyAkeedServer.sentCode("+966", PHONE)

        val next = started("the guest selection")
        assertEquals(GuestSelectionActivity::class.java.name, next.component!!.className)
        assertEquals(arrayListOf("2|0"), next.getStringArrayListExtra("PAX"))
        assertEquals("""{"room_code":"R1"}""", next.getStringExtra("ROOM_SELECTED"))
        // The signed-in user stored locally is the profile the server holds for this phone.
        assertEquals("sara", PreferencesUtil.getInstance(app).loggedUser!!.userProfile!!.data.first_name)
        // the login screens close; the app does not start over
        awaitMain("the login screen to close") { login.isFinishing.takeIf { it } }
        assertTrue(verify.isFinishing)
        // No further start is queued, so finishing the login did not also relaunch the app from
        // its first screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aGuestLoggingInFromTheWaitlistPreferencesGoesOnToPassengerSelection() {
        // as QuickPreferenceActivity sends a guest here
        val prefs = """{"selectedstops":"1","maxbudget":"0"}"""
        val intent = Intent(app, LoginOtpActivity::class.java).putExtra("IS_WAITLIST", true).putExtra("WAITLIST_PREFS", prefs)
        // The leading zero is typed, yet the code is looked up under the bare number, so the app
        // sends the number without the zero.
        val verify = sendCode(open(LoginOtpActivity::class.java, intent), "0$PHONE")
        verify.findViewById<TextView>(R.id.txtOtpCode)!!.text = FlyAkeedServer.sentCode("+966", PHONE)

        val next = started("the passenger selection")
        assertEquals(PassengerSelectionActivity::class.java.name, next.component!!.className)
        // The waitlist flag and preferences JSON are passed on as they came in.
        assertTrue(next.getBooleanExtra("IS_WAITLIST", false))
        assertEquals(prefs, next.getStringExtra("WAITLIST_PREFS"))
    }

    @Test
    fun theCountryPickedSetsTheCodeAndItsNumberRule() {
        val login = open(LoginOtpActivity::class.java, Intent(app, LoginOtpActivity::class.java).putExtra("IS_LOGIN", true))
        login.findViewById<View>(R.id.relCountryCode)!!.performClick()
        // The request is kept so the picker's answer can be routed back to it below.
        val asked = shadowOf(login).nextStartedActivityForResult
        val picker = open(CountrySearchPhoneCodeActivity::class.java, asked.intent)
        // A partial name. The wait below needs exactly one match, so the click lands on that
        // country.
        picker.findViewById<TextView>(R.id.txtSearchCountryPhone)!!.text = "Philipp"
        val list = picker.findViewById<RecyclerView>(R.id.rvwCountryPhone)!!
        awaitMain("the one match") { list.findViewHolderForAdapterPosition(0)?.takeIf { list.adapter!!.itemCount == 1 } }!!.itemView.performClick()
        // Whatever result code and intent the picker set are handed to the login screen.
        shadowOf(login).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("+63", login.findViewById<TextView>(R.id.tvwPhoneCode)!!.text.toString())

        // a Saudi number is not a Philippine one: the app says so and sends nothing
        shadowOf(app).clearNextStartedActivities()
        login.findViewById<TextView>(R.id.txtPhoneNumber)!!.text = PHONE
        login.findViewById<View>(R.id.btnNext)!!.performClick()
        // The number fails the Philippine rule: the error text is set and no code screen starts.
        assertEquals(login.getString(R.string.invalid_phone_no_ph), login.findViewById<TextView>(R.id.tvwErrorOtp)!!.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)

        // A ten-digit number passes, and the server holds a code for it under +63.
        sendCode(login, "9171234567")
        assertTrue(FlyAkeedServer.sentCode("+63", "9171234567") != null)
    }

    @Test
    fun theCountryPickedStaysWhenTheScreenTurns() {
        val screen = Robolectric.buildActivity(LoginOtpActivity::class.java, Intent(app, LoginOtpActivity::class.java).putExtra("IS_LOGIN", true)).setup()
        screen.get().findViewById<View>(R.id.relCountryCode)!!.performClick()
        val asked = shadowOf(screen.get()).nextStartedActivityForResult
        // the country as the picker hands it back
        shadowOf(screen.get()).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("COUNTRY", """{"country":"Philippines","countryCode":"ph","countryPhoneCode":"+63"}"""))
        // recreate() destroys and rebuilds the activity as a rotation would, so the +63 below must
        // survive from saved state.
        val login = screen.recreate().get()
        assertEquals("+63", login.findViewById<TextView>(R.id.tvwPhoneCode)!!.text.toString())
        shadowOf(app).clearNextStartedActivities()
        // A number not used in the other test, so the check below cannot match a code sent
        // earlier.
        sendCode(login, "9171234568")
        assertTrue(FlyAkeedServer.sentCode("+63", "9171234568") != null)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheTriesLeftAndResendSendsANewCode() {
        val verify = sendCode(open(LoginOtpActivity::class.java, Intent(app, LoginOtpActivity::class.java).putExtra("IS_LOGIN", true)))
        val code = FlyAkeedServer.sentCode("+966", PHONE)!!
        val field = verify.findViewById<TextView>(R.id.txtOtpCode)!!
        // Picks a code sure to differ from the one sent: 1111 if the real code is 0000, otherwise
        // 0000.
        field.text = if (code == "0000") "1111" else "0000"

        assertEquals("4 attempts left", awaitMain("the refusal") { snackbar(verify)?.takeIf { it.contains("attempts") } })
        // The refused code is cleared from the field, and no user is signed in.
        assertEquals("", field.text.toString())
        assertNull(PreferencesUtil.getInstance(app).loggedUser)

        // the refusal goes away; the user asks for a new code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        verify.findViewById<View>(R.id.btnResend)!!.performClick()
        assertEquals(verify.getString(R.string.verification_code_sent),
            awaitMain("the new code") { snackbar(verify)?.takeIf { it == verify.getString(R.string.verification_code_sent) } })
        // The resend replaced the code the server holds for this number.
        assertNotEquals(code, FlyAkeedServer.sentCode("+966", PHONE))
    }
}
