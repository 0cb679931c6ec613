/*
 * Drives the account screen and its edit screens under Robolectric against a local FlyAkeedServer,
 * which is started once before the class and stopped after it. Each test signs in, opens the
 * account screen, clicks an edit button, checks which screen was asked for and builds that screen
 * from the same intent. Once an edit screen finishes, the test hands its result back to the screen
 * that asked by hand. Every change is checked twice: on the screen, and in the profile the server
 * returns from user_information.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeActivity
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.host.signInSara
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The account screen's name, phone and primary e-mail, each changed through its own screens and kept by the server. */
@RunWith(RobolectricTestRunner::class)
class UserAccountActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        const val TOKEN = "fa-token-1001"

        /** The profile the server holds now, as GET user_information answers it. */
        fun serverProfile(): JsonObject {
            // Opens a plain GET with the token, bypassing the app's own client, so the answer
            // shows what the server stored and not what the app cached.
            val call = URL(ApiLibrary.baseUrl + "user_information").openConnection().apply { setRequestProperty("Authorize", TOKEN) }
            // Only the "data" object of the answer is returned; the tests read fields such as
            // last_name, phone_number and primary_email from it.
            return Gson().fromJson(call.getInputStream().reader().readText(), JsonObject::class.java).getAsJsonObject("data")
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() runs the activity through create, start and resume, so its views are laid out and
     * can be clicked as soon as this returns.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The account screen as the profile's account card opens it. */
    private fun account(): UserAccountActivity {
        // The signed-in user must be in place before the activity is built, because the screen
        // reads it while it is being set up.
        signInSara()
        return open(UserAccountActivity::class.java, Intent(app, UserAccountActivity::class.java))
    }

    /** The screen the account screen asked for with the button, opened; its result goes back when it finishes. */
    private fun <T : Activity> edit(account: UserAccountActivity, button: Int, type: Class<T>): Pair<T, Intent> {
        // Clicking only records the start request; Robolectric never opens the target, which is
        // why the next lines build it from the recorded intent.
        account.findViewById<View>(button)!!.performClick()
        val asked = shadowOf(account).nextStartedActivityForResult
        // Fails the test at once if the button asked for another screen, rather than later on
        // missing views.
        assertEquals(type.name, asked.intent.component!!.className)
        // The intent is returned as well, because receiveResult must later be given the same
        // intent the account screen started with.
        return open(type, asked.intent) to asked.intent
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aNewNameIsSavedAndShown() {
        val account = account()
        val (name, asked) = edit(account, R.id.btnEditFullName, ChangeUserNameActivity::class.java)
        // The name screen starts with the stored first name filled in.
        assertEquals("sara", text(name, R.id.txtFirstName))
        name.findViewById<TextView>(R.id.txtFirstName)!!.text = "Sarah"
        // The trailing space is deliberate: the expected full name "Sarah Al Harbi" and the
        // server's "Al Harbi" show that the value is trimmed before it is sent and shown.
        name.findViewById<TextView>(R.id.txtLastName)!!.text = "Al Harbi "
        name.findViewById<View>(R.id.btnUpdateName)!!.performClick()

        // takeIf turns false into null, so the block yields a value only once the screen is
        // finishing, meaning the update call has come back.
        awaitMain("the name screen to close") { name.isFinishing.takeIf { it } }
        // Robolectric does not route a finished activity's result to the one that started it, so
        // the test passes the result code and intent on itself.
        shadowOf(account).receiveResult(asked, shadowOf(name).resultCode, shadowOf(name).resultIntent)
        assertEquals("Sarah Al Harbi", text(account, R.id.tvwFullName))
        assertEquals("Al Harbi", serverProfile().get("last_name").asString)
    }

    @Test
    fun anEmptyLastNameIsRequiredAndNothingIsSent() {
        val (name, _) = edit(account(), R.id.btnEditFullName, ChangeUserNameActivity::class.java)
        // A last name made only of whitespace counts as empty.
        name.findViewById<TextView>(R.id.txtLastName)!!.text = " "
        name.findViewById<View>(R.id.btnUpdateName)!!.performClick()

        assertEquals(name.getString(R.string.this_field_required), name.findViewById<TextInputLayout>(R.id.tlLastName)!!.error.toString())
        // The screen must stay open after a refused save.
        assertEquals(false, name.isFinishing)
        // The stored user's last name still equals the server's, so no update reached the server.
        assertEquals(serverProfile().get("last_name").asString, PreferencesUtil.getInstance(app).loggedUser!!.userProfile!!.data.last_name)
    }

    /** A form posted to the API as the signed-in user. */
    private fun post(path: String, form: String) {
        // Same token and base URL as serverProfile, but written as a form POST.
        val call = URL(ApiLibrary.baseUrl + path).openConnection() as java.net.HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Authorize", TOKEN)
        call.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The form is written as the request body; use closes the stream before the response code
        // is read.
        call.outputStream.use { it.write(form.toByteArray()) }
        // Any answer other than 200 stops the test here, before the screens are driven.
        assertEquals(200, call.responseCode)
    }

    @Test
    fun aNewPhoneIsVerifiedByTheCodeSentToItAndAsksForThePrimaryEmailOfLinkedAccounts() {
        // the user has linked another account (LinkAccountActivity's calls)
        post("verify/accounts", "sync_account_id%5B0%5D=301&otp_length=4")
        // The code mailed to the linked address confirms the account registered in the previous
        // call; the keys are percent-encoded data[0][sync_account_id] and data[0][code].
        post("verify/sync", "data%5B0%5D%5Bsync_account_id%5D=301&data%5B0%5D%5Bcode%5D=" + FlyAkeedServer.mailedCode("sara.work@example.com"))
        val account = account()
        val (contact, _) = edit(account, R.id.btnEditContactNo, ChangeUserContactActivity::class.java)
        contact.findViewById<TextView>(R.id.txtNewContactNo)!!.text = "500000002"
        // Earlier starts are cleared so that the next started activity read below can only be the
        // one the send-code click causes.
        shadowOf(app).clearNextStartedActivities()
        contact.findViewById<View>(R.id.btnSendCode)!!.performClick()
        // The code screen is started through the application context, so the application's shadow
        // is polled rather than the contact screen's.
        val next = awaitMain("the code screen") { shadowOf(app).nextStartedActivity }
        assertEquals(VerificationCodeActivity::class.java.name, next.component!!.className)
        // The flag tells the code screen that it is verifying a phone change, not a login.
        assertEquals(true, next.getBooleanExtra("IS_UPDATE_PHONE", false))

        val verify = open(VerificationCodeActivity::class.java, next)
        // Entering the code sent to the new number is all that is done; no button is pressed, so
        // the screen acts once the code is in the field.
        verify.findViewById<TextView>(R.id.txtOtpCode)!!.text = FlyAkeedServer.sentCode("+966", "500000002")
        // Having a linked account, the user is asked in a dialog which e-mail should be primary;
        // the test waits until that dialog's table exists.
        val choice = awaitMain("the primary e-mail choice") { ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(R.id.tblEmailToPrimary) }
        choice.getChildAt(0).performClick()
        // The account screen that is still open updates its number without being rebuilt; the
        // block returns the text only once it matches.
        assertEquals("500000002", awaitMain("the new number") { text(account, R.id.tvwMobileNumber).takeIf { it == "500000002" } })
        assertEquals("500000002", serverProfile().get("phone_number").asString)
        assertEquals("sara.work@example.com", text(account, R.id.tvwEmailAccount))
        // Both the code screen and the contact screen close after the change.
        awaitMain("the change screens to close") { (verify.isFinishing && contact.isFinishing).takeIf { it } }
    }

    @Test
    fun theCountryPickedForTheNewPhoneStaysWhenTheScreenTurns() {
        signInSara()
        // The controller is kept, not just the activity, so the screen can be recreated later as
        // on a rotation.
        val screen = Robolectric.buildActivity(ChangeUserContactActivity::class.java, Intent(app, ChangeUserContactActivity::class.java)).setup()
        screen.get().findViewById<View>(R.id.relFlag)!!.performClick()
        val asked = shadowOf(screen.get()).nextStartedActivityForResult
        // the country as the picker hands it back
        shadowOf(screen.get()).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("COUNTRY", """{"country":"Philippines","countryCode":"ph","countryPhoneCode":"+63"}"""))
        // recreate() destroys the activity and builds a new instance from its saved state, so the
        // picked country must survive that round trip.
        val contact = screen.recreate().get()
        assertEquals("+63", text(contact, R.id.tvwPhoneCode))
        // The number field's hint is a sample number for the picked country, not for the default
        // one.
        assertEquals("912-345-6789", contact.findViewById<TextView>(R.id.txtNewContactNo)!!.hint.toString())
    }

    @Test
    fun aNewPrimaryEmailIsVerifiedByTheCodeMailedToIt() {
        val account = account()
        val (change, asked) = edit(account, R.id.btnChangePrimaryEmail, ChangeEmailActivity::class.java)
        change.findViewById<TextView>(R.id.txtEmailToChange)!!.text = "sara.new@example.com"
        change.findViewById<View>(R.id.btnUpdateEmail)!!.performClick()
        // The e-mail screen starts its verify screen for a result only after the server has
        // accepted the new address, so the test waits for that request.
        val askedVerify = awaitMain("the verify screen") { shadowOf(change).nextStartedActivityForResult }
        val verify = open(VerifyChangeEmailActivity::class.java, askedVerify.intent)
        assertEquals("sara.new@example.com", text(verify, R.id.tvwEmail))

        // The code mailed by the server to the new address is entered.
        verify.findViewById<TextView>(R.id.txtEmailVerificationCode)!!.text = FlyAkeedServer.mailedCode("sara.new@example.com")
        verify.findViewById<View>(R.id.btnVerify)!!.performClick()
        awaitMain("the verify screen to close") { verify.isFinishing.takeIf { it } }
        // Results go back in order: the verify screen's result to the change screen, then the
        // change screen's result to the account screen.
        shadowOf(change).receiveResult(askedVerify.intent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        shadowOf(account).receiveResult(asked, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        assertEquals("sara.new@example.com", text(account, R.id.tvwEmailAccount))
        assertEquals("sara.new@example.com", serverProfile().get("primary_email").asString)
        // Once used, the code is gone from the server's mailbox.
        assertNull(FlyAkeedServer.mailedCode("sara.new@example.com"))
    }
}
