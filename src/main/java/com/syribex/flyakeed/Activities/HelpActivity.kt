/*
 * Shows a help screen whose cards each open a related screen: the about, contact, walkthrough and
 * tutorial screens, the FAQ, privacy and terms pages in a web view, or the store listing. onCreate
 * sets the layout and toolbar, applies the color theme, creates the analytics instance that the
 * click handlers and onResume use, picks the entry animation, then wires the clicks. The slide
 * direction depends on the language, and finish plays the mirror of the entry slide. Each web page
 * URL is built from the base URLs in the stored settings.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import kotlinx.android.synthetic.main.activity_help.*

class HelpActivity : MyMainCompatActivity() {

    // Assigned in onCreate before any click listener exists. onResume runs only after onCreate, so
    // every use finds it set.
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        val toolbar = findViewById<Toolbar>(R.id.toolbarHelp)
        // This must come before setAppTheme, which reaches the toolbar through supportActionBar!!.
        setSupportActionBar(toolbar)
        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val fyAkeedApp = FlyAkeedApp.getInstance()!!

        // English slides the new screen in from the right. Other languages use the mirrored pair,
        // and finish reverses whichever pair was used.
        if (fyAkeedApp.isEnglish())
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        initializeUI()
    }

    // Every card opens a screen or the store. Most also record an analytics screen name first, so
    // the event is logged before the next activity starts.
    private fun initializeUI() {
        btnBack.setOnClickListener { onBackPressed() }

        cardAbout.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
        cardFAQ.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            val settings = PreferencesUtil.getInstance(this).settings
            val prodFaqUrlExternalMobileWeb = settings?.data?.prodFaqUrlExternalMobileWeb
            // Appends the fragment "#/faq" to the stored mobile-web base, so a base of B yields
            // "B#/faq".
            intent.putExtra("URL_WEB", "$prodFaqUrlExternalMobileWeb#/faq")
            intent.putExtra("TITLE", getString(R.string.faq))

            // The screen name is overwritten again by onResume when the user comes back to this
            // page.
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_faqs.name, null)

            startActivity(intent)
        }
        cardPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)

            val settings = PreferencesUtil.getInstance(this).settings
            val prodUrlExternalMobileWeb = settings?.data?.prodUrlExternalMobileWeb
            // Privacy uses the same base as terms, with "/monitoring/policy" appended after a
            // slash.
            val webUrl = "$prodUrlExternalMobileWeb/monitoring/policy"
            intent.putExtra("IS_PRIVACY", true)
            intent.putExtra("URL_WEB", webUrl)
            intent.putExtra("TITLE", getString(R.string.privacy_policy))

            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_policy.name, null)

            startActivity(intent)
        }
        cardTermsAndCond.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            val settings = PreferencesUtil.getInstance(this).settings
            val prodUrlExternalMobileWeb = settings?.data?.prodUrlExternalMobileWeb
            // Base, path and defaultLang are joined exactly as written, with no separator added,
            // so base B and language L give "Bmonitoring/terms_conditionsL".
            val webUrl = "${prodUrlExternalMobileWeb}monitoring/terms_conditions${FlyAkeedApp.getInstance()!!.defaultLang}"
            // Extra keys are plain string literals, so any change here must also be made where the
            // extras are read.
            intent.putExtra("IS_TERMS_AND_CON", true)
            intent.putExtra("URL_WEB", webUrl)
            intent.putExtra("TITLE", getString(R.string.terms_and_condition2))

            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_terms.name, null)

            startActivity(intent)
        }

        // Both the walkthrough and the tutorial get a boolean flag saying they were opened from
        // here, not from their usual flow.
        cardWalkthrough.setOnClickListener {
            val intent = Intent(this, AppWalkthroughActivity::class.java)
            intent.putExtra("IS_FROM_HELP", true)

            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.walkthrough.name, null)

            startActivity(intent)
        }

        cardTutorial.setOnClickListener {
            val intent = Intent(this, TheNewInterfaceActivity::class.java)
            intent.putExtra("IS_DISPLAY_ONLY", true)
            startActivity(intent)
        }

        cardRateUs.setOnClickListener {
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.rate_flyakeed.name, null)
            SystemLib.openPlayStore(this)
        }

        cardContactUs.setOnClickListener { startActivity(Intent(this, ContactUsActivity::class.java)) }
    }

    private fun setAppTheme() {
        // The FLYAKEED theme keeps the colors from the layout. Any other theme recolors the action
        // bar, the status bar, the backgrounds and every card listed below.
        when (FlyAkeedApp.getInstance()!!.appColorTheme) {
            AppTheme.FLYAKEED -> {
            }
            else -> {
                supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
                window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

                vwBackground.setBackgroundColor(
                    ContextCompat.getColor(this,
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )

                activity_help.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

                // The same pattern repeats for each card: the card gets fifthColor, its title gets
                // eighthColor and the subtitle beneath it gets thirtheenthColor.
                cardAbout.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwAbouts.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                tvwFlyAkeedMobile.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

                cardContactUs.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwContactUsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                cardTermsAndCond.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwTermsCon.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                tvwAllStuffYouNeedToKnow.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

                cardPrivacyPolicy.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwPrivacyPolicyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                tvwImportantForBothOfUs.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

                cardFAQ.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwFaqLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                tvwFrequentlyAskedQuestions.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

                cardRateUs.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwRateUs.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                cardWalkthrough.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwWalkthroughLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                cardTutorial.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwTutorialLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and again after every return from a child screen, so analytics
        // shows the help screen as current once more.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_help.name, null)
    }

    override fun finish() {
        // super.finish() runs first, and the override then replaces the default exit animation
        // with the reverse of the entry slide.
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}
