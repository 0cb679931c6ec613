/*
 * Checks what the app does when the server's rate limit is hit. A photo viewer is opened as the
 * screen in front, and then the app's own API client calls the dynamic settings endpoint until the
 * server answers 429. The login prompt must then appear on that viewer. The test logs in through
 * the prompt and its nested code dialog, and expects the app to restart at the splash screen with
 * the user's token saved.
 */
package com.syribex.flyakeed.ui.login_prompt

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.syribex.flyakeed.Activities.HotelImageViewerActivity
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.login_prompt.fragment.LoginPromptDialogFragment
import com.syribex.flyakeed.ui.login_prompt.fragment.VerificationCodeDialogFragment
import com.syribex.flyakeed.ui.splash_screen.SplashScreenActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A guest whose calls pass the server's limit is asked to log in by the pop-up, and logs in there. */
@RunWith(RobolectricTestRunner::class)
class LoginPromptTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * The Robolectric application, used both for the started-activity queue and for the saved
     * preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aGuestPastTheLimitLogsInFromThePopUp() {
        // the guest looks at a hotel's photos, as its details screen opens them, and keeps calling the API
        val photos = Robolectric.buildActivity(HotelImageViewerActivity::class.java, Intent(app, HotelImageViewerActivity::class.java)
            .putExtra("position", 0).putStringArrayListExtra("images", arrayListOf(ApiLibrary.baseUrlHotels + "images/h1.jpg"))).setup().get()
        // Keeps the last response code; if 429 never comes, the assertion below fails and shows
        // that code.
        var answer = 0
        // At most 300 calls are made, and the loop stops at the first 429, whichever call it comes
        // on.
        for (call in 1..300) {
            answer = FlyAkeedApp.getInstance()!!.api.getDynamicSettings().execute().code()
            if (answer == 429) break
        }
        assertEquals(429, answer)

        // The prompt is looked up by tag in the photo viewer's fragment manager, since that viewer
        // is the screen in front when the limit is hit.
        val prompt = awaitMain("the login prompt") { photos.supportFragmentManager.findFragmentByTag("LoginPromptDialogFragment") as LoginPromptDialogFragment? }
        prompt.requireView().findViewById<TextView>(R.id.etPhoneNumber)!!.text = "500000001"
        prompt.requireView().findViewById<android.view.View>(R.id.btnSendOtp)!!.performClick()
        // The code dialog is a child fragment of the prompt, not of the activity.
        val code = awaitMain("the code dialog") { prompt.childFragmentManager.fragments.filterIsInstance<VerificationCodeDialogFragment>().firstOrNull() }
        // The dialog shows the typed number with +966 in front of it.
        assertEquals("+966 500000001", code.requireView().findViewById<TextView>(R.id.tvwMobileNumber)!!.text.toString())
        // sentCode reads from the server the code it sent to that number; typing it into the pin
        // view is enough to submit it.
        code.requireView().findViewById<TextView>(R.id.pinView)!!.text = FlyAkeedServer.sentCode("+966", "500000001")

        // signed in, the app starts again on the user's side
        val restart = awaitMain("the restart") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == SplashScreenActivity::class.java.name } }
        // Masking with and keeps only the CLEAR_TASK bit, so other flags on the restart intent do
        // not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("fa-token-1001", PreferencesUtil.getInstance(app).loggedUser!!.token)
        // After a successful login the prompt is no longer added.
        assertEquals(false, (prompt as DialogFragment).isAdded)
    }
}
