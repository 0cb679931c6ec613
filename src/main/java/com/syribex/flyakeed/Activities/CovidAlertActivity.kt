/*
 * Shows a COVID-19 advisory screen that slides up from the bottom and slides down again on finish.
 * Closing it with the back or got-it button records in preferences that the alert was displayed.
 * The learn-more button opens the advisory link in another app without closing this screen.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes

import kotlinx.android.synthetic.main.activity_covid_alert.*

class CovidAlertActivity : MyMainCompatActivity() {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_covid_alert)
        setSupportActionBar(toolbarCovid)
        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        // The flag is written before closing. The system back key does not invoke this listener,
        // so leaving that way doesn't set the flag here.
        btnBack.setOnClickListener {
            PreferencesUtil.getInstance(this).setCovid19AlertWasDisplayed(true)
            onBackPressed()
        }

        btnGotIt.setOnClickListener {
            // Reuses the back button's listener, so both buttons set the flag and close the screen
            // the same way.
            btnBack.callOnClick()
        }

        btnLearnMore.setOnClickListener {
            // ACTION_VIEW lets the system pick a handler for the URL; startActivity throws
            // ActivityNotFoundException if none exists.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.covid19_url_learn_more))))
        }
    }

    // FLYAKEED keeps the layout's colours. Any other theme recolours the action bar, status bar,
    // label, button tint and page background from the app's theme resources.
    private fun setAppTheme(){
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {

            if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                // Setting Action Bar Color
                val actionBar = supportActionBar
                actionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))

                // Setting Status Bar Color
                this.window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

                // Changing Page Background
                tvwCovidAdvisoryLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                btnGotIt.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
                relBackground.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(this, "COVID-19 Alert", null)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so this screen slides down and out, with no_slide as the
        // animation for the screen beneath.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }
}
