/*
 * Shows a contact screen that offers email, a phone dialer, a care screen and three social
 * profiles, recoloured for non-default app themes. onCreate sets the layout and toolbar, applies
 * the theme, plays a direction-dependent slide and fills the phone number from cached preferences.
 * It then wires the click handlers and requests dynamic settings from the API. When that request
 * succeeds, the response is stored as JSON in encrypted preferences and the number is worked out
 * again, so the shown number can change after the screen appears. The dial handler reads the
 * number back from tvwMobileFa, so that view is shared state between the two paths.
 */
package com.syribex.flyakeed.Activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes

import java.io.IOException

import kotlinx.android.synthetic.main.activity_contact_us.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsActivity : AppCompatActivity() {

    /**
     * Log tag passed to Logging and SystemLib by the error paths below.
     */
    val TAG: String = "ContactUsActivity"
    /**
     * Assigned in onCreate, which the lifecycle runs before onResume reads it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The base context goes through LocaleManager.setLocale before the activity attaches it, so
     * resources are looked up through the context that call returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        setSupportActionBar(findViewById(R.id.toolbarContactUs))
        setAppTheme()
        // English slides in from the right and other languages from the left; finish plays the
        // mirror of whichever was chosen.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        // Must come after setContentView, because it writes into a view from the inflated layout.
        getFlyAkeedContactNumber()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        initializeUI()
        // Asynchronous; the callback may update the phone number after the screen is already
        // visible.
        getSettings()
    }

    /**
     * Precedence is the logged-in user's profile number, then the settings number, then the string
     * resource. For example, with settings holding a number and the user's profile field empty,
     * the settings number is shown.
     */
    private fun getFlyAkeedContactNumber() {
        var flyAkeedContactNumber = ""
        if (PreferencesUtil.getInstance(this).settings != null) {
            if (!TextUtils.isEmpty(PreferencesUtil.getInstance(this).settings!!.data.FA_CALL_CENTER_NUMBER)) {
                flyAkeedContactNumber = PreferencesUtil.getInstance(this).settings!!.data.FA_CALL_CENTER_NUMBER
            }
        }
        // If the logged-in flag is set but no user object is stored, the settings value (or
        // fallback) is kept.
        if (PreferencesUtil.getInstance(this).isUserLogged) {
            if (PreferencesUtil.getInstance(this).loggedUser != null) {
                if (!TextUtils.isEmpty(PreferencesUtil.getInstance(this).loggedUser!!.userProfile.data.FA_CALL_CENTER_NUMBER)) {
                    flyAkeedContactNumber = PreferencesUtil.getInstance(this).loggedUser!!.userProfile.data.FA_CALL_CENTER_NUMBER
                }
            }
        }
        if (TextUtils.isEmpty(flyAkeedContactNumber)) {
            flyAkeedContactNumber = getString(R.string.contact_fa_number)
        }
        tvwMobileFa.text = flyAkeedContactNumber
    }

    private fun initializeUI(){
        setSupportToolBar()
        cardEmailFa.setOnClickListener {
            sendEmailIntent()
        }

        cardMobileFa.setOnClickListener {
            sendMessageIntent()
        }

        cardAkeedCare.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        // setPackage restricts the intent to the Twitter app; without that app installed,
        // startActivity throws and the plain web URL is opened instead.
        cardTwitter.setOnClickListener {
            val uri = Uri.parse("http://twitter.com/sampletravel")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.twitter.android")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://twitter.com/sampletravel")))
            }
        }
        // Defaults to the web URL; a missing Facebook app raises NameNotFoundException and leaves
        // it unchanged. If the app is installed, version code 3002850 or higher gets the
        // facewebmodal link wrapping the web URL, and lower versions get the page link.
        cardFacebook.setOnClickListener {
            val packageManager = packageManager
            var url = "https://www.facebook.com/sampletravel"
            try {
                val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                url = if (versionCode >= 3002850) { //newer versions of fb app
                    "fb://facewebmodal/f?href=$url"
                } else { //older versions of fb app
                    "fb://page/sampletravel"
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // Same pattern as Twitter: the /_u/ link is tried in the Instagram app first, and the
        // plain profile URL is the fallback.
        cardInstagram.setOnClickListener {
            val uri = Uri.parse("http://instagram.com/_u/sampletravel")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.instagram.android")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/sampletravel")))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from another screen logs this screen again.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.contact_us.name, null)
    }

    /**
     * On success the body is persisted and the number refreshed. A non-success response only logs
     * its error body. A transport failure is handed to SystemLib with two message strings.
     */
    private fun getSettings(){
        var token = ""
        if (PreferencesUtil.getInstance(this).isUserLogged) {
            token = PreferencesUtil.getInstance(this).loggedUser!!.token
        }
        FlyAkeedApp.getInstance()!!.api.getDynamicSettings().enqueue(object : Callback<SettingsResponse> {
            override fun onResponse(call: Call<SettingsResponse>, response: Response<SettingsResponse>) {
                val settingsResponse:SettingsResponse? = response.body()
                if (response.isSuccessful) {

                    //Save the dynamic settings in the preferences
                    val gson = Gson()
                    // The whole response is serialised with Gson and stored under the
                    // PREF_DYNAMIC_SETTINGS key; apply writes in the background.
                    PreferencesUtil.getInstance(this@ContactUsActivity).encryptedSharedPreferences
                        .edit().putString(getString(R.string.PREF_DYNAMIC_SETTINGS), gson.toJson(settingsResponse)).apply()

                     // Runs again so a newly received call-centre number replaces the one shown at
                     // startup.
                     getFlyAkeedContactNumber()

                } else {
                    try {
                        // Reading the error body can throw IOException, which is caught below; a
                        // null or empty body is not logged.
                        val errorBody: String? = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(errorBody)) {
                            Logging.e(TAG, errorBody ?: "")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

            }

            override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
            }
        })
    }

    /**
     * The transition is overridden after super.finish so it applies to this exit.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. The trim removes leading and trailing spaces and control characters, so "  123\n"
     * becomes "123".
     */
    private fun sendMessageIntent() {
        val intent = Intent(Intent.ACTION_DIAL)
        val mobileNumber: String = tvwMobileFa.text.toString()
        intent.data = Uri.parse("tel:${mobileNumber.trim { it <= ' ' }}")
        try{startActivity(intent) }catch (e:ActivityNotFoundException){Logging.e(TAG, "sendMessageIntent: ",e)}

    }

    /**
     * The second type assignment replaces "text/plain", so the chooser is built for message/rfc822
     * intents. If no app can take it, the failure is logged and shown as a snackbar on the root
     * layout.
     */
    private fun sendEmailIntent() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type="text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.flyakeed_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Hello There")
        intent.putExtra(Intent.EXTRA_TEXT, "Add Message here")
        intent.type = "message/rfc822"
        try {
            startActivity(Intent.createChooser(intent, "Send email using..."))
        } catch (ex:ActivityNotFoundException) {
            Logging.e(TAG, "sendEmailIntent: ",ex)
            SystemLib.showSnackBarError(activity_contact_us,getString(R.string.no_email_clients_installed),Snackbar.LENGTH_LONG)
        }
    }

    /**
     * The back button calls onBackPressed, so it behaves like the system back key.
     */
    private fun setSupportToolBar(){
        setSupportActionBar(toolbarContactUs)
        tvwContactUsTitle.text = getString(R.string.contact_us)
        btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The default FLYAKEED theme keeps the layout's own colours; any other theme recolours the
     * toolbar, status bar, background, cards, icons and labels from the app's colour resources.
     */
    private fun setAppTheme() {
        val app = FlyAkeedApp.getInstance()!!
        if (app.appColorTheme != AppTheme.FLYAKEED) {
            // The support action bar is non-null here because onCreate calls setSupportActionBar
            // before setAppTheme.
            supportActionBar!!
                    .setBackgroundDrawable(ColorDrawable(this.resources.getColor(app.primaryColorRes)))

            window.statusBarColor = ContextCompat.getColor(this, app.statusBarColorRes)
            activity_contact_us.setBackgroundResource(app.fourthColor)
            tvwContactUsLabel.setTextColorRes(app.eighthColor)
            cardEmailFa.setBackgroundTint(app.fifthColor)
            imgEmailContact.setImageTint(app.secondaryColorRes)
            tvwEmailContactLabel.setTextColorRes(app.eighthColor)
            cardMobileFa.setBackgroundTint(app.fifthColor)
            imgMobileIcon.setImageTint(app.secondaryColorRes)
            tvwMobileFa.setTextColorRes(app.eighthColor)

            cardAkeedCare.setBackgroundTint(app.fifthColor)
            imgAkeedCare.setImageTint(app.secondaryColorRes)
            tvwAkeedCareFa.setTextColorRes(app.eighthColor)


            tvwFollowUsThroughLabel.setTextColorRes(app.eighthColor)

            cardTwitter.setBackgroundTint(app.fifthColor)
            imgTwitter.setImageTint(app.secondaryColorRes)
            tvwTwitterLabel.setTextColorRes(app.eighthColor)

            cardFacebook.setBackgroundTint(app.fifthColor)
            imgFacebook.setImageTint(app.secondaryColorRes)
            tvwFacebook.setTextColorRes(app.eighthColor)

            cardInstagram.setBackgroundTint(app.fifthColor)
            imgInstagram.setImageTint(app.secondaryColorRes)
            tvwInstagram.setTextColorRes(app.eighthColor)
        }
    }
}
