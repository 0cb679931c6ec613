/*
 * Robolectric tests for the ways a dashboard session ends: logging out under More, being signed
 * out by a login on another device, and using a token the server rejects. They also check that a
 * dashboard's lifecycle leaves the app socket's listeners as it found them. After each sign-out,
 * assertSignedOutAndRestarted checks two things: the restart intent targets the launcher entry and
 * clears the task, and the stored login is gone. Restarts are found by polling
 * shadowOf(app).nextStartedActivity. Each call takes the next started intent off Robolectric's
 * queue, so intents that do not match are skipped.
 */
package com.syribex.flyakeed.ui.dashboard

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.more.MoreFragment
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The user signs out under More, or is signed out by a login on another device or by a token the server no longer knows. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * The application is used for intents, the package manager and the preferences in every test.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun dashboard(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()

    /** Nothing of the user is left, and the app starts again from its launcher entry. */
    private fun assertSignedOutAndRestarted(restart: Intent) {
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
        // Masking keeps only the CLEAR_TASK bit, so other flags may be set too. For example,
        // NEW_TASK or CLEAR_TASK masked with CLEAR_TASK gives CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertFalse(PreferencesUtil.getInstance(app).isUserLogged)
        assertNull(PreferencesUtil.getInstance(app).loggedUser)
    }

    @Test
    fun logOutUnderMoreSignsOutAndStartsAgain() {
        signInSara()
        val activity = dashboard()
        activity.binding.dashboardContent.bottomBar.getTabWithId(R.id.menu_more)!!.performClick()
        val more = activity.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        // The button reads "log out" only for a signed-in user, which confirms that the sign-in
        // took effect before it is clicked.
        assertEquals(activity.getString(R.string.log_out), more.btnLog.text.toString())
        more.btnLog.performClick()
        // The log-out asks for confirmation first, and the positive button of the latest dialog
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()

        // The restart is the first queued intent that is not the login screen and clears the task.
        // Other intents started along the way are consumed and skipped.
        assertSignedOutAndRestarted(awaitMain("the restart") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className != LoginOtpActivity::class.java.name && it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 } })
    }

    @Test
    fun aLoginOnAnotherDeviceSignsThisOneOut() {
        // the user signs in on the guest dashboard; the app starts again (the guest one stops, its socket goes) signed in
        val guest = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup()
        // The user signs in while the guest dashboard is already running.
        signInSara()
        // The guest dashboard is paused and stopped but not destroyed before the signed-in
        // dashboard starts.
        guest.pause().stop()
        val activity = dashboard()
        // the other device signs in and opens its dashboard, which reports its session
        val elsewhere = FlyAkeedServer.signInElsewhere()
        // Each poll reports the other device's session with its token and the os header, and
        // asserts the server answered 200. It then sleeps 200 ms so the notice can reach this
        // device before the poll looks for a showing dialog with a button.
        val dialog = awaitMain("the signed-out notice") {
            val session = URL(ApiLibrary.baseUrl + "login/device_session").openConnection() as HttpURLConnection
            session.setRequestProperty("Authorize", elsewhere)
            session.setRequestProperty("os", "android")
            assertEquals(200, session.responseCode)
            Thread.sleep(200)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.button) != null }
        }
        assertEquals(activity.getString(R.string.another_device_was_used_to_log_in), dialog.findViewById<TextView>(2131364976)!!.text.toString())
        assertEquals(1, PreferencesUtil.getInstance(app).sessionStatus)
        // Dismissing the notice through its button is what signs the user out and restarts the
        // app.
        dialog.findViewById<View>(R.id.button)!!.performClick()

        // Only the task-clearing flag is required here, whatever activity the restart targets.
        assertSignedOutAndRestarted(awaitMain("the restart") { shadowOf(app).nextStartedActivity?.takeIf { it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 } })
    }

    @Test
    fun aClosedDashboardStopsListeningForLoginsElsewhere() {
        // This is the app-wide socket, and the !! fails if it was never created.
        val socket = FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket!!
        // The listener count is taken before a dashboard runs a full lifecycle. An equal count
        // afterwards means the dashboard removes every listener for this event that it added.
        val listening = socket.listeners(AppSockets.DEVICE_LOGIN_SESSIONS).size
        Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().pause().stop().destroy()
        assertEquals(listening, socket.listeners(AppSockets.DEVICE_LOGIN_SESSIONS).size)
    }

    @Test
    fun aTokenTheServerNoLongerKnowsSignsOutToTheLoginScreen() {
        // The stored token is one the server does not accept. The profile holds only enough for
        // the app to treat the user as logged in.
        FlyAkeedApp.getInstance()!!.saveLoggedUser(Gson().fromJson("""{"userid":"1001","token":"fa-token-revoked",
            "userProfile":{"data":{"first_name":"sara","wallets":{"total":"0.00"}}}}""", LoginOtpResponse.User::class.java))
        dashboard()

        // The wait ends once an intent for LoginOtpActivity is started, consuming any other
        // intents queued before it.
        val login = awaitMain("the login screen") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginOtpActivity::class.java.name } }
        assertFalse(PreferencesUtil.getInstance(app).isUserLogged)
        assertNull(PreferencesUtil.getInstance(app).loggedUser)
        // getBooleanExtra gives false when the extra is absent, so this passes whether IS_LOGIN is
        // false or missing.
        assertEquals(false, login.getBooleanExtra("IS_LOGIN", false))
    }
}
