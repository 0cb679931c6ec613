/*
 * Shows the signed-in user's phone, full name and primary email, first from the user cached in
 * preferences and then from the profile API. onCreate loads the cached user, registers a receiver
 * for the contact-change broadcast, wires the edit buttons that open child screens for a result,
 * renders the cached values and then starts the profile request. A successful response picks the
 * default card, attaches the profile to the cached user, passes it to the app's saveLoggedUser and
 * renders again. A child screen returning RESULT_OK makes the screen reread the user from
 * preferences instead. Slide animations are mirrored for non-English layouts, and any non-default
 * theme recolors the views.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserAccountActivity : MyMainCompatActivity() {
    companion object {
        /**
         * Set to the most recently created instance in onCreate; being lateinit, reading it before
         * any instance has run onCreate throws.
         */
        lateinit var mActivity: Activity
    }

    private var progressDialog: Dialog? = null
    var loggedUser: LoginOtpResponse.User? = null
    val TAG = "UserAccountActivity"
    /**
     * The three request codes only tag the child screens; onActivityResult does not tell them
     * apart and handles every RESULT_OK the same way.
     */
    val editNameRequestCode = 999
    val changeContactRequestCode = 888
    val editEmailRequestCode = 777

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_account)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarUserAccount))
        // Must follow setContentView and setSupportActionBar, because setAppTheme looks up views
        // and dereferences supportActionBar with !!.
        setAppTheme()
        // English opens with a slide from the right, other languages with a slide from the left;
        // finish plays the reverse pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

        // May be null; every render step reads it through safe calls, so a missing user shows
        // blank fields instead of throwing.
        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mActivity = this
        // Because the receiver is not exported, only this app's broadcasts with the
        // resource-defined action reach it.
        ContextCompat.registerReceiver(this, broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)), ContextCompat.RECEIVER_NOT_EXPORTED)

        // Cached values appear at once, and the asynchronous profile request later overwrites them
        // with fresh data.
        initializeUI()
        displayPrimaryAccount()
        setUserDetails()
        getUserProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Copying the mutable nullable property to a local lets the null check smart-cast it for
        // unregisterReceiver.
        val receiver = broadcastReceiver
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageButton>(R.id.btnEditContactNo).setOnClickListener {
            val intent = Intent(this@UserAccountActivity, ChangeUserContactActivity::class.java)
            startActivityForResult(intent, changeContactRequestCode)
        }

        findViewById<ImageButton>(R.id.btnEditFullName).setOnClickListener {
            val intent = Intent(this@UserAccountActivity, ChangeUserNameActivity::class.java)
            startActivityForResult(intent, editNameRequestCode)
        }

        findViewById<ImageButton>(R.id.btnChangePrimaryEmail).setOnClickListener {
            val intent = Intent(this@UserAccountActivity, ChangeEmailActivity::class.java)
            val primary_email = loggedUser?.userProfile?.data?.primary_email
            // isEmpty is true for both null and "", so the EMAIL extra is only added when there is
            // an actual address.
            if (TextUtils.isEmpty(primary_email) == false) {
                intent.putExtra("EMAIL", primary_email)
            }
            startActivityForResult(intent, editEmailRequestCode)
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen name is reported again after returning from a child
        // screen.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_account.name, null)
    }

    /**
     * Overriding finish gives the back button and every other close path the reverse slide
     * animation.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private fun setUserDetails() {
        // A null user or profile sets the text to null, which the TextView shows as empty.
        findViewById<TextView>(R.id.tvwMobileCode).text =
            loggedUser?.userProfile?.data?.phone_country

        findViewById<TextView>(R.id.tvwMobileNumber).text =
            loggedUser?.userProfile?.data?.phone_number

        findViewById<TextView>(R.id.tvwFullName).text =
            loggedUser?.userProfile?.data?.fullName
    }

    private fun displayPrimaryAccount() {
        val primary_email = loggedUser?.userProfile?.data?.primary_email
        // Only an exact empty string shows the prompt: "" gives the please-set text, while a null
        // email takes the else branch and leaves the field blank.
        if (primary_email == "") {
            findViewById<TextView>(R.id.tvwEmailAccount).text =
                getString(R.string.please_set_primary_email)
        } else {
            findViewById<TextView>(R.id.tvwEmailAccount).text =
                primary_email
        }
    }


    /**
     * The returned intent is ignored; on RESULT_OK the user is reloaded from preferences and both
     * render methods run again, while other results go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()
            displayPrimaryAccount()
            setUserDetails()
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object :
            Callback<UserProfile> {
            override fun onResponse(
                call: Call<UserProfile>,
                response: Response<UserProfile>
            ) {
                val userProfile = response.body()
                // For a non-2xx status or an empty body nothing is stored, but the render calls
                // below still run with the current values.
                if (response.isSuccessful && userProfile != null) {

                    // Picks the first card whose credit_cardid equals default_cc; with default_cc
                    // 12 and card ids 5 and 12, the second card is chosen, and if nothing matches
                    // defaultCreditCard is left unchanged.
                    for (cards in userProfile.data.cc_list) {
                        if (userProfile.data.default_cc != null) {
                            if (userProfile.data.default_cc == cards.credit_cardid) {
                                userProfile.data.defaultCreditCard = cards
                                break
                            }
                        }
                    }
                    // The fresh profile replaces the nested profile on the cached user object, so
                    // both render methods read it afterwards.
                    if (loggedUser != null)
                        loggedUser?.userProfile = userProfile

                    FlyAkeedApp.getInstance()!!
                        .saveLoggedUser(loggedUser!!)
                }
                displayPrimaryAccount()
                setUserDetails()
            }

            // After a network failure only the name and phone fields are rendered again, so the
            // email field keeps what displayPrimaryAccount last set.
            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                Logging.e(TAG, "onFailure: ", t)
                setUserDetails()
            }
        })
    }

    private fun dismissProgressDialog() {
        // The isFinishing check stops the dialog from being dismissed while the activity window is
        // going away.
        if (!isFinishing && progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; a matching broadcast re-fetches the
     * profile, so contact changes made elsewhere show up here.
     */
    var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)) {
                getUserProfile()

            }
        }
    }

    private fun setAppTheme() {
        // Enum entries are singletons, so the reference check matches !=; with the default
        // FLYAKEED theme the layout keeps its own colors.
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            // Action bar and header background use the primary color, the root uses fourthColor,
            // the cards are tinted with fifthColor, and labels, values and edit icons use
            // eighthColor.
            findViewById<View>(R.id.vwBackground)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            (findViewById<View>(R.id.activity_user_account) as RelativeLayout)
                .setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            (findViewById<View>(R.id.cardMobile) as CardView)
                .setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            (findViewById<View>(R.id.tvwMobileNumberLabel) as TextView)
                .setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<View>(R.id.tvwMobileCode) as TextView)
                .setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<View>(R.id.tvwMobileNumber) as TextView)
                .setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<View>(R.id.btnEditContactNo) as ImageButton)
                .setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<View>(R.id.cardFullName) as CardView)
                .setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            (findViewById<View>(R.id.tvwFullNameLabel) as TextView)
                .setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<View>(R.id.tvwFullName) as TextView)
                .setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<View>(R.id.btnEditFullName) as ImageButton)
                .setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<View>(R.id.cardUser) as CardView)
                .setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            (findViewById<View>(R.id.tvwEmailLabel) as TextView)
                .setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<View>(R.id.tvwEmailAccount) as TextView)
                .setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<View>(R.id.btnChangePrimaryEmail) as ImageButton)
                .setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }
}
