/*
 * Base class for the app's screens. Before any screen is created it wraps its context through
 * LocaleManager. On open and on finish it picks mirrored slide animations by language direction.
 * While it is alive it shows a login prompt to signed-out users when a rate-limit event arrives.
 */
package com.syribex.flyakeed.Activities.base

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.login_prompt.fragment.LoginPromptDialogFragment
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.RateLimitHandler

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    private lateinit var loginPromptDialogFragment: LoginPromptDialogFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (FlyAkeedApp.instance!!.isEnglish)
        {
            // English screens enter from the right; other languages use the mirrored pair.
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
        else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }

        // Created before initObservers runs, so the observer can check isAdded on an existing
        // instance.
        loginPromptDialogFragment = LoginPromptDialogFragment()
        initObservers()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun finish() {
        super.finish()
        // The reverse pair of the one used in onCreate, so a closing screen slides out the way it
        // came in.
        if (FlyAkeedApp.instance!!.isEnglish)
        {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
        else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    // Shows the login prompt to users without a token when a rate-limit event arrives.
    private fun initObservers() {
        // Passing this as owner ties the observer to the activity's lifecycle, so events are not
        // delivered to a destroyed screen.
        RateLimitHandler.rateLimitEvent.observe(this) {
            if (it) {
                val userToken = PreferencesUtil.getInstance(this).loggedUser?.token
                // The isAdded check stops repeated events from showing the same fragment twice.
                if (userToken.isNullOrEmpty() && !loginPromptDialogFragment.isAdded) {
                    loginPromptDialogFragment.show(supportFragmentManager, "LoginPromptDialogFragment")
                }
            }
        }
    }
}
