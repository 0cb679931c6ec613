/*
 * Shows an about screen with the app version, marked by the current API environment, recolored to
 * the user's chosen theme and slid in from a side that depends on the app language. onCreate
 * inflates the layout, installs the toolbar, applies the theme, sets up analytics, then fills in
 * the version text. onResume reports the screen to analytics using the instance created in
 * onCreate. finish plays the mirror image of the opening slide.
 */
package com.syribex.flyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes

class AboutActivity : MyMainCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The toolbar must become the action bar before setAppTheme runs, because setAppTheme
        // dereferences supportActionBar with !! and would throw if it were still null.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarAboutUs))
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // English slides in from the right; any other language uses the mirrored direction, and
        // finish reverses whichever was chosen.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        val activity = this
        val ctx = this
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { activity.onBackPressed() }

        val tvwVersionNumberTxt: String
        // Dev and QA share the " (Development)" suffix, Staging gets " (Staging)", and every other
        // environment gets an empty suffix.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev || ApiLibrary.flyAkeedEnvironment == Environments.QA)
            tvwVersionNumberTxt = " (Development)"
        else if (ApiLibrary.flyAkeedEnvironment == Environments.Staging)
            tvwVersionNumberTxt = " (Staging)"
        else
            tvwVersionNumberTxt = ""
        // Dev, QA and Staging also get a fixed build label, so a Staging build with version name
        // "2.1" shows "2.1 (Staging) Build 319", while any other environment shows only the
        // version name.
        findViewById<TextView>(R.id.tvwVersionNumber).text = if (ApiLibrary.flyAkeedEnvironment == Environments.Dev || ApiLibrary.flyAkeedEnvironment == Environments.Staging || ApiLibrary.flyAkeedEnvironment == Environments.QA)
            SystemLib.getCurrentVersionName(ctx) + tvwVersionNumberTxt + " Build 319"
        else
            SystemLib.getCurrentVersionName(ctx) + tvwVersionNumberTxt
    }

    private fun setAppTheme() {
        // The FLYAKEED theme keeps the layout's own colors; any other theme recolors the action
        // bar, status bar, background and all six text labels from the app-wide color resources.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this@AboutActivity, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            findViewById<RelativeLayout>(R.id.activity_about).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            findViewById<TextView>(R.id.tvwFlyAkeedMobileLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwVersionLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwVersionNumber).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwVersionMsg).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwAllRightsReserved).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwFaCopyright).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }

    override fun onResume() {
        super.onResume()

        // firebaseAnalytics is lateinit and is assigned in onCreate, which always runs before
        // onResume.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.about_us.name, null /* class override */)
    }

    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}
