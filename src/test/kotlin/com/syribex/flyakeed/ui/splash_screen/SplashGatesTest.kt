/*
 * Robolectric tests that run SplashScreenActivity against a local FlyAkeedServer, which is started
 * once for the class. Three tests each set up one refusal condition: a denied notification
 * permission, a build tagged test-keys, or an installed root manager package. They launch the
 * splash and pass it to refusal(), which reads the dialog text, presses its button and checks that
 * the splash finished without starting anything. The update test raises the server's minimum
 * version and follows the intent the splash started into DashboardActivity, where the update
 * dialog must appear. The PIF test checks that a saved corporate user with corp_id 240 gets a
 * launcher icon swap instead of any navigation.
 */
package com.syribex.flyakeed.ui.splash_screen

import android.Manifest
import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.utils.LauncherIconController
import com.syribex.flyakeed.utils.LauncherIconController.LauncherIcon
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.host.awaitMain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/** The start-up's gates: each refusal is shown and the splash goes no further; a forced update blocks the dashboard. */
@RunWith(RobolectricTestRunner::class)
class SplashGatesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The notification permission is granted before the activity is built so that the permission
     * gate passes and only the gate a test sets up can refuse; setup() takes the activity through
     * create, start and resume.
     */
    private fun launch(): SplashScreenActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    }

    /** The refusal dialog's text; its button closes the splash, and nothing else was started. */
    private fun refusal(activity: SplashScreenActivity, textId: Int, buttonId: Int): String {
        // awaitMain is given a block that yields null until the thing exists, so it returns the
        // latest dialog once one has been shown.
        val dialog: Dialog = awaitMain("a dialog") { ShadowDialog.getLatestDialog() }
        val text = dialog.findViewById<TextView>(textId)!!.text.toString()
        dialog.findViewById<TextView>(buttonId)!!.performClick()
        // The click's effects are posted to the main looper, so it is drained before isFinishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Robolectric records started intents instead of launching them, so null here means the
        // refusal led nowhere.
        assertNull(shadowOf(activity).nextStartedActivity)
        return text
    }

    @Test
    fun deniedNotificationPermissionStopsTheStart() {
        // This is built without launch(), so the permission is not granted and the splash must ask
        // for it.
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Anything started before the denial is cleared, so that refusal()'s null check sees only
        // what follows the denial.
        shadowOf(activity).clearNextStartedActivities()

        // The denial goes back under the request's own code and permission list, as the system
        // would return them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // This gate uses its own layout ids, while the integrity gates below use the platform
        // alert dialog's message and button1 ids.
        assertTrue(refusal(activity, R.id.tvwMessage, R.id.button).startsWith("Notification permission is required"))
    }

    @Test
    fun testKeysBuildFailsThePlayIntegrityVerdict() {
        // Build.TAGS set to test-keys must produce integrity_message_1.
        ShadowBuild.setTags("test-keys")

        val activity = launch()

        assertEquals(app.getString(R.string.integrity_message_1), refusal(activity, android.R.id.message, android.R.id.button1))
    }

    @Test
    fun rootManagerAppFailsTheRootCheck() {
        val magisk = "com.topjohnwu.magisk"
        // Registering the package and its ApplicationInfo under this name makes package manager
        // lookups for it succeed; the expected refusal is integrity_message_2.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = magisk; applicationInfo = ApplicationInfo().apply { packageName = magisk } })

        val activity = launch()

        assertEquals(app.getString(R.string.integrity_message_2), refusal(activity, android.R.id.message, android.R.id.button1))
    }

    @Test
    fun serverForcingAnUpdateBlocksTheDashboard() {
        // setMinimumVersion returns the previous value, which the finally block restores so later
        // tests see the server unchanged.
        val old = FlyAkeedServer.setMinimumVersion("android", "5.7.0")
        try {
            val activity = launch()
            // The splash still starts the dashboard; the update block is expected there, not on
            // the splash.
            val dashboard = awaitMain("an activity to start") { shadowOf(activity).nextStartedActivity }
            assertEquals(DashboardActivity::class.java.name, dashboard.component!!.className)
            // The splash records the forced update in preferences for the dashboard to act on.
            assertTrue(PreferencesUtil.getInstance(app).shouldForceUpdate)

            // The dashboard is built from the exact intent the splash asked for.
            Robolectric.buildActivity(DashboardActivity::class.java, dashboard).setup()

            // Other dialogs may be open too, so the update dialog is picked out as the one
            // containing btnUpdateApp.
            val update = awaitMain("the update dialog") { ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<TextView>(R.id.btnUpdateApp) != null } }
            assertTrue(update.isShowing)
        } finally {
            FlyAkeedServer.setMinimumVersion("android", old)
        }
    }

    @Test
    fun pifCorporateUserGetsThePifIconInsteadOfTheDashboard() {
        // The saved user belongs to corporate account 240, the case this test expects to be routed
        // to the PIF icon.
        FlyAkeedApp.getInstance()!!.saveLoggedUser(Gson().fromJson("""{"token":"fa-token-1001","userProfile":{"data":{"corp_accounts":[{"corp_id":"240"}]}}}""", LoginOtpResponse.User::class.java))
        // Marking the app as already installed in the encrypted preferences keeps the splash off
        // its first-install path.
        PreferencesUtil.getInstance(app).encryptedSharedPreferences.edit().putBoolean(app.getString(R.string.PREF_APP_ALREADY_INSTALLED), true).apply()

        val activity = launch()

        // takeIf turns false into null, so the wait lasts until the splash finishes.
        awaitMain("the splash to finish") { activity.isFinishing.takeIf { it } }
        assertTrue(LauncherIconController.isEnabled(LauncherIcon.PIF))
        assertFalse(LauncherIconController.isEnabled(LauncherIcon.DEFAULT))
        // Nothing was started: the icon swap takes the place of the dashboard.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
