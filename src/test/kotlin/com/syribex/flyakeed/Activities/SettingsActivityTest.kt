/*
 * Tests the settings screen for a signed-in user against the fake server. The currency is chosen
 * in a NumberPicker dialog, then checked on screen, in the server profile and in PreferencesUtil.
 * The SMS flag is checked by building a second settings screen. Choosing Arabic is checked through
 * the restart intent, the server profile, and the layout direction of the splash screen built from
 * that intent.
 */
package com.syribex.flyakeed.Activities

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.widget.Switch
import com.syribex.flyakeed.Activities.UserAccountActivityTest.Companion.serverProfile
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.splash_screen.SplashScreenActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** More › Settings changes the currency (kept by the server), the SMS flag (kept here) and the language. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun settings(): SettingsActivity {
        // Sign-in comes before the screen is built, so it loads the signed-in user's settings.
        signInSara()
        return Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
    }

    /**
     * The dialog opened by the most recent click.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun theCurrencyChosenIsSavedOnTheServerAndUsedForPricesAndTheSmsFlagIsKept() {
        val settings = settings()
        // Waits for the label to fill, then expects the default SAR.
        assertEquals(settings.getString(R.string.sar), awaitMain("the currency") { settings.findViewById<TextView>(R.id.tvwCurrency)!!.text.toString().takeIf { it.isNotEmpty() } })
        settings.findViewById<View>(R.id.cardCurrency)!!.performClick()
        val picker = dialog().findViewById<NumberPicker>(R.id.npCurrency)!!
        // The picker's values are indices into SystemLib.lstCurrencies, so USD is chosen by its
        // index.
        val usd = SystemLib.lstCurrencies.indexOfFirst { it.code == "USD" }
        picker.value = usd
        // Setting value does not call the change listener, so the listener is called by hand for
        // the dialog to take the new choice.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, usd)
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertEquals("USD", awaitMain("the new currency") { settings.findViewById<TextView>(R.id.tvwCurrency)!!.text.toString().takeIf { it == "USD" } })
        // The server's copy of the profile holds the new currency too.
        assertEquals("USD", serverProfile().get("currency").asString)
        assertEquals("USD", PreferencesUtil.getInstance(app).defaultCurrency!!.code)

        settings.findViewById<View>(R.id.relSmsNotif)!!.performClick()
        // A fresh screen shows the switch on, so the flag was stored and not only drawn.
        val again = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        assertTrue(again.findViewById<Switch>(R.id.switchSmsNotif)!!.isChecked)
    }

    @Test
    fun arabicChosenIsSavedAndTheAppStartsAgainRightToLeft() {
        val settings = settings()
        settings.findViewById<View>(R.id.cardLang)!!.performClick()
        // Confirms the language change in the dialog.
        dialog().findViewById<View>(R.id.btnPositive)!!.performClick()

        val restart = awaitMain("the restart") { shadowOf(app).nextStartedActivity }
        // Only the CLEAR_TASK bit is compared, so other flags on the restart intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("ar", serverProfile().get("language").asString)
        assertFalse(FlyAkeedApp.getInstance()!!.isEnglish)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, restart).setup().get()
        // Both the configuration and the window's decor view lay out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.resources.configuration.layoutDirection)
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.window.decorView.layoutDirection)
    }
}
