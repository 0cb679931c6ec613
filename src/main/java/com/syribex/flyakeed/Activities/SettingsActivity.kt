/*
 * Runs the settings screen, where the user switches the interface between English and Arabic,
 * picks a currency and toggles an SMS notification preference. onCreate wires the click handlers,
 * restores the SMS switch and builds the currency arrays from SystemLib.lstCurrencies. Picking a
 * currency in the dialog moves a shared index; the Set button then either sends the currency to
 * the profile endpoint (logged-in users, after a connectivity check) and saves it locally on
 * success, or saves it locally straight away. A language change first sets the new locale through
 * LocaleManager, then for logged-in users reports it to the server before the app relaunches.
 * onStart refreshes the currency and language labels, and for logged-in users also fetches the
 * profile again from the server.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UpdateInfoResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.restartApp
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.onesignal.OneSignal

import java.io.IOException
import java.util.Locale

import kotlinx.android.synthetic.main.activity_settings.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsActivity : MyMainCompatActivity() {

    /**
     * Assigned in onCreate and read in onResume, which the activity lifecycle always runs later.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private val gson = Gson()
    /**
     * Currency codes shown by the picker; arrCurrenciesObjects holds the matching Currency at the
     * same index, so a picker position maps straight to an object.
     */
    private var arrCurrencies : Array<String?>? = null
    private var arrCurrenciesObjects: Array<Currency?>? = null
    /**
     * Shared by the picker listener and the Set button; it stays 0 when the stored currency
     * matches no list entry.
     */
    private var nCurrencyIndexSelected: Int = 0

    /**
     * Kept so hideLoadingView dismisses the same snackbar instance that showLoadingView created.
     */
    private var snackBarLoading : TSnackbar? = null
    /**
     * Read from preferences in onCreate and used only by loadCurrency to preselect the picker row.
     */
    private var currency: Currency? = null
    private var userLogged: LoginOtpResponse.User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)
        // setSupportActionBar must come before setAppTheme, which dereferences supportActionBar
        // with !!.
        setSupportActionBar(toolbarSettings)
        this.setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        currency = PreferencesUtil.getInstance(this).defaultCurrency

        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // The slide direction is mirrored for right-to-left Arabic; finish plays the reverse pair.
        if(flyAkeedApp.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }else{
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }

        cardLang.setOnClickListener {
            // Only the confirm callback acts: it raises isRefreshAppOnly and then switches the
            // locale, while cancel does nothing.
            SystemLib.displayQuestionMessage(this,
                getString(R.string.change_language),
                getString(R.string.content_change_lang),
                getString(R.string.change_language_yes),
                getString(R.string.change_language_cancel), {

                    // Update the language immediately to true
                    FlyAkeedApp.getInstance()!!.isRefreshAppOnly = true;

                    // change lang
                    setNewLocale()

                }, {

                })
        }

        cardCurrency.setOnClickListener {
            displayCurrenciesDialog()
        }

        // Tapping the whole row flips the switch and stores its new state; apply() writes to disk
        // asynchronously.
        relSmsNotif.setOnClickListener {
            switchSmsNotif.isChecked = !switchSmsNotif.isChecked
            val encryptedSharedPreferences = PreferencesUtil.getInstance(this).encryptedSharedPreferences

            encryptedSharedPreferences.edit()
                .putBoolean(getString(R.string.PREF_IS_SMS_NOTIF), switchSmsNotif.isChecked)
                .apply()
        }

        val encryptedSharedPreferences = PreferencesUtil.getInstance(this).encryptedSharedPreferences
        // Uses the same key the row handler writes, defaulting to off when nothing has been stored
        // yet.
        val isSmsByBackend = encryptedSharedPreferences.getBoolean(
            getString(R.string.PREF_IS_SMS_NOTIF),false)

        switchSmsNotif.isChecked = isSmsByBackend

        // Must run after currency is read above, or no row would be preselected.
        loadCurrency()
    }

    /**
     * Fills both arrays in list order and remembers the stored currency's position. For example,
     * with a list of USD, SAR, EUR and a stored SAR, the index becomes 1. The loop does not break,
     * so if a code appears twice the last match wins.
     */
    private fun loadCurrency(){
        arrCurrencies = Array(SystemLib.lstCurrencies.size) {null}
        arrCurrenciesObjects = Array(SystemLib.lstCurrencies.size) {null}
        for (i in 0 until SystemLib.lstCurrencies.size){
            arrCurrencies?.set(i, SystemLib.lstCurrencies[i].code)
            arrCurrenciesObjects?.set(i, SystemLib.lstCurrencies[i])

            if(currency != null && currency?.code == SystemLib.lstCurrencies[i].code){
                nCurrencyIndexSelected = i
            }
        }
    }

    private fun displayCurrenciesDialog(){
        val dialogLayout: View = LayoutInflater.from(this).inflate(R.layout.dialog_currency_selection_layout, null, false)
        val numberPicker: NumberPicker = dialogLayout.findViewById(R.id.npCurrency) as NumberPicker

        numberPicker.minValue = 0
        // The picker range is exactly the array indices, 0 to size - 1.
        numberPicker.maxValue = SystemLib.lstCurrencies.size - 1
        numberPicker.value = nCurrencyIndexSelected
        numberPicker.wrapSelectorWheel = true
        // setDisplayedValues needs at least max - min + 1 entries; loadCurrency sized the array
        // from the same list, so the lengths match while the list is unchanged since onCreate.
        numberPicker.setDisplayedValues(arrCurrencies)
        // Stops the picker's inner text field from taking focus, so no keyboard opens over the
        // wheel.
        numberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Only the index moves here, and nothing is saved until Set is pressed. A moved position
        // survives a Cancel, so the next opening starts there.
        numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            nCurrencyIndexSelected = newVal
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setView(dialogLayout)
        // Only the two buttons can close the dialog; back and outside taps are ignored.
        builder.setCancelable(false)

        builder.setPositiveButton(getString(R.string.set)) { dialog, which ->
            dialog.dismiss()

            val objCurrency = arrCurrenciesObjects?.get(nCurrencyIndexSelected) as Currency

            // Logged-in users save locally only after the server accepts the change, while guests
            // save locally only.
            if(PreferencesUtil.getInstance(this).isUserLogged){
                checkInternetUpdateCurrency(objCurrency)
            }else{
                saveCurrencyToLocal(objCurrency)
            }
        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Runs updateCurrency only when a network looks usable; otherwise it shows an error snackbar
     * and returns.
     */
    private fun checkInternetUpdateCurrency(objCurrency: Currency){
        val manager: ConnectivityManager = (getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        val info: NetworkInfo? = manager.activeNetworkInfo

        var strErrorDetail = ""

        val isCheckInternet: Boolean = if (info != null) {
            if (info.isFailover) {
                strErrorDetail = getString(R.string.internet_fail_over)
            }
            // Either flag is enough to proceed. The failover text is shown only when both are
            // false, and a null NetworkInfo shows the no-connection text instead.
            info.isAvailable || info.isConnectedOrConnecting
        } else {
            strErrorDetail = getString(R.string.no_internet_connection)
            false
        }

        if (!isCheckInternet) {
            SystemLib.showSnackBarError(activity_settings, strErrorDetail, TSnackbar.LENGTH_SHORT)
            return
        }

        updateCurrency(objCurrency)
    }

    /**
     * Sends a one-entry map with "currency" set to the code. The loading snackbar opened here is
     * closed in both callbacks.
     */
    private fun updateCurrency(objCurrency: Currency){
        val strLoading = getString(R.string.please_wait)
        showLoadingView(strLoading)

        val map = mutableMapOf<String, String>()
        map["currency"] = objCurrency.code

        FlyAkeedApp.getInstance()!!.api.updateProfileInfo(map)
            .enqueue(object : Callback<UpdateInfoResponse> {
                override fun onResponse(call: Call<UpdateInfoResponse>, response: Response<UpdateInfoResponse>) {

                    if (response.isSuccessful) {
                        SystemLib.showSnackBarSuccess(getRootView(), getString(R.string.currency_selected_successfully), TSnackbar.LENGTH_SHORT)
                        // saveCurrencyToLocal both persists the currency and updates the label.
                        saveCurrencyToLocal(objCurrency)

                        if(FlyAkeedApp.getInstance()!!.isEnglish) {
                            findViewById<TextView>(R.id.tvwCurrency).text = objCurrency.code
                        }else{
                            if(objCurrency.code.toUpperCase(Locale.ENGLISH) == "SAR"){
                                findViewById<TextView>(R.id.tvwCurrency).text = getString(R.string.sar)
                            }else{
                                findViewById<TextView>(R.id.tvwCurrency).text = objCurrency.code
                            }
                        }

                    } else {
                        // Reading errorBody can throw IOException; in that case the generic
                        // unstable-connection text replaces the parsed server message.
                        var strErrorMessage: String = try {
                            SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                getString(R.string.unable_to_update),
                                getString(R.string.unable_to_process_request),"SettingsActivity")
                        } catch (e: IOException) {
                            e.printStackTrace()
                            getString(R.string.unstable_conn)
                        }

                        SystemLib.showSnackBarError(getRootView(), strErrorMessage, TSnackbar.LENGTH_SHORT)
                    }

                    // Runs after both the success and the error branch, so the loader never stays
                    // on screen after a response.
                    hideLoadingView()
                }

                override fun onFailure(call: Call<UpdateInfoResponse>, t: Throwable) {
                    hideLoadingView()

                    // Generate message depending on the type of error
                    val strErrorMessage: String = SystemLib.generateFailureErrorMessage(t
                        , getString(R.string.unstable_conn)
                        , getString(R.string.unable_to_process_request), "SettingsActivity")

                    SystemLib.showSnackBarError(getRootView(), strErrorMessage, TSnackbar.LENGTH_LONG)
                }

            })
    }

    /**
     * Stores the currency as Gson JSON in the encrypted preferences, then updates the label. In
     * Arabic mode only SAR is replaced by a localized string; upper-casing with Locale.ENGLISH
     * makes "sar" match too, and every other code is shown as is.
     */
    private fun saveCurrencyToLocal(objCurrency: Currency){
        PreferencesUtil.getInstance(this).encryptedSharedPreferences.edit()
            .putString(getString(R.string.PREF_CURRENCY_JSON), gson.toJson(objCurrency)).apply()

        if(FlyAkeedApp.getInstance()!!.isEnglish) {
            findViewById<TextView>(R.id.tvwCurrency).text = objCurrency.code
        }else{
            if(objCurrency.code.toUpperCase(Locale.ENGLISH) == "SAR"){
                findViewById<TextView>(R.id.tvwCurrency).text = getString(R.string.sar)
            }else{
                findViewById<TextView>(R.id.tvwCurrency).text = objCurrency.code
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Shows the currency from the stored user first, then getUserProfile overwrites the label
        // with the server value when it arrives. Guests keep whatever label the layout or an
        // earlier save set.
        if(PreferencesUtil.getInstance(this).isUserLogged){
            userLogged = PreferencesUtil.getInstance(this).getLoggedUser()
            val currency: String = userLogged!!.userProfile.data.currency
            findViewById<TextView>(R.id.tvwCurrency).text = currency
            getUserProfile()
        }

        val defaultLocale = resources.configuration.locale
        // For example, "en_US" becomes "en_us" and shows English, while "ar" shows Arabic. Any
        // other locale keeps the English default set below.
        val currentLang = defaultLocale.toString().toLowerCase(Locale.ENGLISH)

        var currLang: String = getString(R.string.english)

        if(currentLang == "en" || currentLang == "en_us"){
            currLang = getString(R.string.english)
        }

        if(currentLang=="ar" || currentLang=="ar_ar"){
            currLang = getString(R.string.arabic)
        }

        findViewById<TextView>(R.id.tvwInterfaceLang).text = currLang
    }

    override fun onResume() {
        super.onResume()

        // The screen name is reported on every resume, not only on first creation.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.display_settings.name, null)
    }

    /**
     * Reports the chosen language to the profile endpoint. Every outcome ends in a relaunch and
     * sends the OneSignal "lang" tag: success starts the launch intent, while an HTTP error or a
     * network failure calls restartApp.
     */
    private fun updateLanguage(lang: String){
        val strLoading = getString(R.string.please_wait)
        showLoadingView(strLoading)

        val map = mutableMapOf<String, String>()
        map["language"] = lang

        FlyAkeedApp.getInstance()!!.api.updateProfileInfo(map)
            .enqueue(object : Callback<UpdateInfoResponse> {
                override fun onResponse(call: Call<UpdateInfoResponse>, response: Response<UpdateInfoResponse>) {

                    hideLoadingView()

                    if (response.isSuccessful) {
                        // Relaunching from the package's launch intent rebuilds the UI under the
                        // locale that LocaleManager has just set.
                        var intent = getBaseContext()
                            .packageManager
                            .getLaunchIntentForPackage(
                                getBaseContext().packageName
                            );
                        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                        // Update the language immediately to true
                        FlyAkeedApp.getInstance()!!.isRefreshAppOnly = true;

                        startActivity(intent)
                    } else {
                        // The locale is already switched on the device, so restart anyway.
                        this@SettingsActivity.restartApp()
                    }

                    OneSignal.sendTag("lang", lang);
                }

                override fun onFailure(call: Call<UpdateInfoResponse>, t: Throwable) {
                    hideLoadingView()

                    OneSignal.sendTag("lang", lang);

                    // If failed, restart
                    this@SettingsActivity.restartApp()
                }

            })
    }

    /**
     * Reverses the opening animation: English slides back out to the right, and Arabic to the
     * left.
     */
    override fun finish() {
        super.finish()

        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        if(flyAkeedApp.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }else{
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Toggles between the two supported languages based on LocaleManager's current locale. "en" or
     * "en_us" switches to Arabic, and "ar" switches to English. Any other value, such as "ar_ar"
     * (which onStart does accept), matches no branch and nothing happens, even though the caller
     * has already set isRefreshAppOnly.
     */
    private fun setNewLocale(){
        val defaultLocale = LocaleManager.getLocale(resources)
        val currentLang = defaultLocale.toString().toLowerCase(Locale.ENGLISH)

        when(currentLang){
            "en", "en_us" -> {
                val localeToSwitchToAr = "ar"
                // The locale is stored before any network call, so the relaunch uses the new
                // language even when the server update fails.
                LocaleManager.setNewLocale(this, localeToSwitchToAr)

                if(PreferencesUtil.getInstance(this).isUserLogged){
                    updateLanguage(localeToSwitchToAr)
                }else{
                    // Guests skip the server and relaunch at once.
                    var intent = getBaseContext()
                        .packageManager
                        .getLaunchIntentForPackage(
                            getBaseContext().packageName
                        );
                    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    // Update the language immediately to true
                    FlyAkeedApp.getInstance()!!.isRefreshAppOnly = true;

                    startActivity(intent)
                }
            }
            "ar" -> {
                val localeToSwitchToEn = "en"
                LocaleManager.setNewLocale(this, localeToSwitchToEn)

                if(PreferencesUtil.getInstance(this).isUserLogged){
                    updateLanguage(localeToSwitchToEn)
                }else{
                    var intent = getBaseContext()
                        .packageManager
                        .getLaunchIntentForPackage(
                            getBaseContext().packageName
                        );
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    // Update the language immediately to true
                    FlyAkeedApp.getInstance()!!.isRefreshAppOnly = true;

                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The loading view is anchored to the root layout, and the returned snackbar is kept for
     * hideLoadingView.
     */
    private fun showLoadingView(strLoadingMessage: String){
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_settings, this@SettingsActivity, activity_settings)
    }

    /**
     * Passes the stored snackbar, which is still null if no loader has been shown yet.
     */
    fun hideLoadingView(){
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_settings)
    }

    private fun getRootView(): View = activity_settings

    /**
     * Requests the profile in the app's default language so the currency label reflects the
     * server.
     */
    private fun getUserProfile(){
        FlyAkeedApp.getInstance()!!.api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang)
            .enqueue(object : Callback<UserProfile> {
                override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                    val userProfile = response.body()
                    if (response.isSuccessful && userProfile != null) {
                        for(cards in userProfile.data.cc_list){
                            if(userProfile.data.default_cc != null && userProfile.data.default_cc == cards.credit_cardid){
                                userProfile.data.defaultCreditCard = cards
                                break
                            }
                        }

                        // Overwrites the label that onStart filled from the cached user.
                        val currency: String = userProfile.data.currency
                        findViewById<TextView>(R.id.tvwCurrency).text = currency
                    }
                }

                // Failures are only logged; the user sees no message and the cached currency stays
                // on screen.
                override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                    // Generate message depending on the type of error
                    val strErrorMessage: String = SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), "MoreFragment")

                    Logging.e("UserProfile", strErrorMessage)
                }
            })
    }

    /**
     * Recolors the toolbar, status bar, background and both cards only for themes other than
     * AppTheme.FLYAKEED, which keeps the layout's own colors. The fourth, fifth and eighth colors
     * are resource ids passed to background, text and tint setters.
     */
    private fun setAppTheme(){
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        if(flyAkeedApp.appColorTheme != AppTheme.FLYAKEED){
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(flyAkeedApp.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, flyAkeedApp.statusBarColorRes)

            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this,
                flyAkeedApp.primaryColorRes))

            findViewById<RelativeLayout>(R.id.activity_settings).setBackgroundResource(flyAkeedApp.fourthColor)
            findViewById<CardView>(R.id.cardCurrency).setBackgroundResource(flyAkeedApp.fifthColor)
            findViewById<TextView>(R.id.tvwCurrencyLabel).setTextColorRes(flyAkeedApp.eighthColor)
            findViewById<TextView>(R.id.tvwCurrency).setTextColorRes(flyAkeedApp.eighthColor)
            findViewById<ImageView>(R.id.imageViewCurrencyEdit).setImageTint(flyAkeedApp.eighthColor)

            findViewById<CardView>(R.id.cardLang).setBackgroundResource(flyAkeedApp.fifthColor)
            findViewById<TextView>(R.id.tvwInterfaceLabel).setTextColorRes(flyAkeedApp.eighthColor)
            findViewById<TextView>(R.id.tvwInterfaceLang).setTextColorRes(flyAkeedApp.eighthColor)
            findViewById<ImageView>(R.id.imageViewLanguageEdit).setImageTint(flyAkeedApp.eighthColor)
        }
    }

}
