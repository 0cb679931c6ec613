package com.syribex.flyakeed.Classes

import android.app.Application
import android.content.ComponentCallbacks
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.multidex.MultiDex

import cl.jesualex.stooltip.Position
import cl.jesualex.stooltip.Tooltip

import com.airbnb.lottie.LottieAnimationView
import com.androidadvance.topsnackbar.TSnackbar
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syribex.flyakeed.ApiModels.AppVersionResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChatResponse
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Interfaces.SocketApi
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.FlyAkeedRealmMigration
import com.syribex.flyakeed.Receivers.ConnectivityReceiver
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.FlyAkeedApiProd
import com.syribex.flyakeed.network.HotelsApi
import com.syribex.flyakeed.utils.LauncherIconController
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.bravemex.core.SDK
import com.squareup.picasso.Picasso
import com.twitter.sdk.android.core.Twitter

import dagger.hilt.android.HiltAndroidApp

import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@HiltAndroidApp
class FlyAkeedApp : Hilt_FlyAkeedApp() {
    @Inject @get:JvmName("apiValue") lateinit var api: FlyAkeedApi
    fun getApi() = api
    fun getHotelsApi() = hotelsApi
    @Inject lateinit var apiProd: FlyAkeedApiProd
    @Inject @get:JvmName("hotelsApiValue") lateinit var hotelsApi: HotelsApi

    @JvmField var isSocketDisconnected = false
    fun setSocketDisconnected(value: Boolean) { isSocketDisconnected = value }
    @JvmField var isInBookingProcessPages = false
    fun setInBookingProcessPages(value: Boolean) { isInBookingProcessPages = value }
    fun isInBookingProcessPages() = isInBookingProcessPages
    private var isLogged = false
    var isSaudiNationalDay = false
    var isRamadanTheme = false
    var isTutorialDisplayed = false
    var isAkeedMilesTutsDisplayed = false
    @JvmField var isRefreshAppOnly = false
    var refreshAppOnly: Boolean
        get() = isRefreshAppOnly
        set(value) { isRefreshAppOnly = value }
    fun isEnglish() = isEnglish
    @get:JvmName("isEnglishValue") val isEnglish: Boolean
        get() {
            val language = LocaleManager.getLanguage(this)
            // Only these two exact codes count as English; any other English variant returns
            // false.
            return language == "en" || language == "en_us"
        }
    fun getDefaultLang() = defaultLang
    @get:JvmName("defaultLangValue") val defaultLang: String
        get() {
            // Throws if LocaleManager returns null.
            return LocaleManager.getLanguage(this)!!
        }

    var appVersion: AppVersionResponse? = null
    var hasAppUpdate = false

    /**
     * Prod gets its own id; every other environment shares one id.
     */
    val PIF_CORP_ID: String
        get() = if (ApiLibrary.flyAkeedEnvironment == Environments.Prod) "240" else "96"

    /**
     * Returns true from the day after the named day onward. The cutoff is midnight of the
     * following day, and !after(today) counts that cutoff day itself as ended. Both dates are
     * truncated to midnight, so the time of day never matters.
     */
    fun hasMayTwentyTwoEnded(): Boolean {
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        val today = c.time
        c[Calendar.YEAR] = 2022
        c[Calendar.MONTH] = Calendar.MAY
        c[Calendar.DAY_OF_MONTH] = 23
        val may22th = c.time
        return !may22th.after(today)
    }

    /**
     * The folder is created on first call; the return value of mkdirs is ignored.
     */
    @get:JvmName("imageFolderValue") val imageFolder get() = getImageFolder()
    @get:JvmName("chatImageFolderValue") val chatImageFolder get() = getChatImageFolder()
    @get:JvmName("chatFilesFolderValue") val chatFilesFolder get() = getChatFilesFolder()
    @get:JvmName("voiceNotesFolderValue") val voiceNotesFolder get() = getVoiceNotesFolder()
    fun getImageFolder(): File {
        val folder = File(getExternalFilesDir(null), "")
        val folder2 = File(folder, "User images")
        if (!folder2.exists()) {
            folder2.mkdirs()
        }
        return folder2
    }

    fun getChatImageFolder(): File {
        val folder = File(getExternalFilesDir(null), "")
        val folder2 = File(folder, "Images")
        if (!folder2.exists()) {
            folder2.mkdirs()
        }
        return folder2
    }

    fun getChatFilesFolder(): File {
        val folder = File(getExternalFilesDir(null), "")
        val folder2 = File(folder, "Docs")
        if (!folder2.exists()) {
            folder2.mkdirs()
        }
        return folder2
    }

    fun getVoiceNotesFolder(): File {
        val folder = File(getExternalFilesDir(null), "")
        val folder2 = File(folder, "Voice notes")
        if (!folder2.exists()) {
            folder2.mkdirs()
        }
        return folder2
    }

    var gson = Gson()
    private var connectivityReceiver: ConnectivityReceiver? = null
        /**
         * Created on first read, so registerConnectivityReceiver always gets a non-null receiver.
         */
        private get() {
            if (field == null) {
                field = ConnectivityReceiver()
            }
            return field
        }

    override fun onLowMemory() {
        super.onLowMemory()
        Logging.e(this.packageName, "onLowMemory!")
    }

    override fun attachBaseContext(base: Context) {
        // The locale-wrapped context must reach super before MultiDex.install, which needs an
        // attached base context.
        super.attachBaseContext(LocaleManager.setLocale(base))
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A system configuration change resets the resources locale, so the app locale is applied
        // again.
        LocaleManager.setLocale(this)
    }

    override fun onCreate() {
        super.onCreate()
        Logging.wtf("FlyAkeed", "FlyAkeed App Class created")
        setAppThemeColor()
        registerConnectivityReceiver()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        PreferencesUtil.getInstance(this).enableCovidAlerts = false
        // getInstance() returns null until this line has run.
        instance = this

        akeedCareSocket = AkeedCareSocket(this)
        akeedCareSocket.setInAkeedCare(false)
        akeedCareSocket.attempStartSocket()


        Realm.init(this)
        // Realm.init must run before this builder. Bump currentRealmVersion whenever the schema
        // changes, or the migration is not applied.
        val config: RealmConfiguration = RealmConfiguration.Builder()
                .schemaVersion(currentRealmVersion.toLong())
                .migration(FlyAkeedRealmMigration())
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .build()


        AppEventsLogger.activateApp(this)

        Twitter.initialize(this)
        SystemLib.priceFormatWithDecimals.applyPattern("###,###,##0.00")
        SystemLib.priceFormatHotels.applyPattern("###,###,##0.00")
        Logging.wtf("CURRENT_REALM_VERSION", currentRealmVersion.toString())
        // Realm.getDefaultInstance() calls made before this line do not use this configuration.
        Realm.setDefaultConfiguration(config)
        // Replaces the plain Gson from the field initializer. socketApi and every later
        // requestNewApiBaseUrl client parse leniently; saveLoggedUser builds its own non-lenient
        // Gson.
        gson = GsonBuilder()
                .setLenient()
                .create()
        Picasso.get().isLoggingEnabled = ApiLibrary.flyAkeedEnvironment == Environments.Dev
        val okClient = generateOkhttpClient()
        // Retrofit asks converter factories in the order they were added, so Gson is tried before
        // the scalars converter for every type. The lenient gson must be assigned first, since
        // this line reads the field.
        socketApi = Retrofit.Builder().baseUrl(ApiLibrary.baseUrlSockets).addConverterFactory(GsonConverterFactory.create(gson)).addConverterFactory(ScalarsConverterFactory.create()).client(okClient).build().create(SocketApi::class.java)
        val encryptedSharedPreferences = PreferencesUtil.getInstance(this).encryptedSharedPreferences
        isLogged = encryptedSharedPreferences.getBoolean(getString(R.string.PREF_IS_LOGGED), false)
        isLogged = encryptedSharedPreferences.getBoolean(
            getString(R.string.PREF_IS_LOGGED),
            false
        )
        isTutorialDisplayed =
            encryptedSharedPreferences.getBoolean(getString(R.string.PREF_TUTORIAL_DISPLAYED), false)
        isAkeedMilesTutsDisplayed =
            encryptedSharedPreferences.getBoolean(getString(R.string.PREF_AKEEDMILES_TUTS), false)
        SystemLib.loadServices(this)
        SystemLib.loadCurrencies(this)
        initializeFolders()

        isRefreshAppOnly = false

        LauncherIconController.tryFixLauncherIconIfNeeded()
    }

    private fun generateOkhttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(ChuckerInterceptor(applicationContext))
            .connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }

    /**
     * Only the PIF theme overrides colours, and only the fields listed here. Calling this for any
     * other theme leaves the current values untouched; it does not restore the defaults.
     */
    fun setAppThemeColor() {
        if (appColorTheme == AppTheme.PIF) {
            primaryColorRes = R.color.black
            secondaryColorRes = R.color.PIF_LIGHT_BROWN
            tertiaryColorRes = R.color.PIF_BLUE
            statusBarColorRes = R.color.black

            fourthColor = R.color.PIF_DARKEST_GREEN
            fifthColor = R.color.PIF_DARK_GREEN
            sixthColor = R.color.PIF_DARK_GREEN_LIGHT
            eighthColor = R.color.white
            ninthColor = R.color.PIF_GREEN
            tenthColor = R.color.PIF_LIGHT_GREEN
            eleventhColor = R.color.PIF_LIGHTEST_GREEN
            twelfthColor = R.color.PIF_SEARCH_BAR_GRAY
            thirtheenthColor = R.color.flyakeed_gray
        }
    }

    private fun registerConnectivityReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")

            // Not exported, so only broadcasts from the system or this app reach the receiver. A
            // failure to register is logged and startup continues.
            ContextCompat.registerReceiver(
                this,
                connectivityReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            // An exception without a message is logged as an empty string.
            Logging.e("ConnectivityReceiver", e.message?: "")
        }
    }

    override fun unregisterComponentCallbacks(callback: ComponentCallbacks) {
        super.unregisterComponentCallbacks(callback)
    }

    override fun unregisterOnProvideAssistDataListener(callback: Application.OnProvideAssistDataListener) {
        super.unregisterOnProvideAssistDataListener(callback)
    }

    fun isInternetAvailable(context: Context): Boolean {
        // Returns false when there is no connectivity service, no active network, or no
        // capabilities. Only Wi-Fi, cellular and Ethernet transports count as online. The inner
        // return exits the whole function.
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.let {
            it.getNetworkCapabilities(it.activeNetwork)?.let { nc ->
                return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } ?: false
    }

    @JvmField var appColorTheme = AppTheme.FLYAKEED
    fun getAppColorTheme() = appColorTheme
    @JvmField var primaryColorRes = R.color.colorPrimary
    fun getPrimaryColorRes() = primaryColorRes
    @JvmField var secondaryColorRes = R.color.colorAccent
    fun getSecondaryColorRes() = secondaryColorRes
    @JvmField var tertiaryColorRes = R.color.colorTertiary
    fun getTertiaryColorRes() = tertiaryColorRes
    @JvmField var statusBarColorRes = R.color.colorPrimary
    fun getStatusBarColorRes() = statusBarColorRes

    @JvmField var fourthColor = R.color.white
    fun getFourthColor() = fourthColor
    @JvmField var fifthColor = R.color.white
    fun getFifthColor() = fifthColor
    @JvmField var sixthColor = R.color.white
    fun getSixthColor() = sixthColor
    var seventhColor = R.color.colorPrimary
    @JvmField var eighthColor = R.color.colorPrimary
    fun getEighthColor() = eighthColor
    @JvmField var ninthColor = R.color.colorPrimary
    fun getNinthColor() = ninthColor
    var tenthColor = R.color.colorPrimary
    var eleventhColor = R.color.colorPrimary
    @JvmField var twelfthColor = R.color.colorPrimary
    fun getTwelfthColor() = twelfthColor
    @JvmField var thirtheenthColor = R.color.colorPrimary
    fun getThirtheenthColor() = thirtheenthColor
    var fourtheenthColor = R.color.colorPrimary
    var fiftheenthColor = R.color.colorPrimary


    val currentLauncherIcon: Drawable
        get() {
            val packageManager: PackageManager = packageManager
            val componentName: ComponentName = LauncherIconController.getCurrentIcon()
                .getComponentName(applicationContext)
            val info: ActivityInfo
            try {
                info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
                val icon = info.iconResource
                val resources = packageManager.getResourcesForActivity(componentName)
                return resources.getDrawable(icon)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return applicationInfo.loadIcon(packageManager)
            }
        }

    /**
     * Builds a new client on every call with the same settings as generateOkhttpClient. Retrofit
     * rejects a base URL that does not end in '/'.
     */
    fun requestNewApiBaseUrl(newApiBaseUrl: String): FlyAkeedApi {
        var okClient = OkHttpClient.Builder()
                .addInterceptor(ChuckerInterceptor(applicationContext))
                .connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .protocols(listOf(Protocol.HTTP_1_1))
                .build()
        return Retrofit.Builder().baseUrl(newApiBaseUrl).addConverterFactory(GsonConverterFactory.create(gson)).addConverterFactory(ScalarsConverterFactory.create()).client(okClient).build().create(FlyAkeedApi::class.java)
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    fun saveLoggedUser(loggedUser: LoginOtpResponse.User?) {
        val gson = Gson()
        val encryptedSharedPreferences = PreferencesUtil.getInstance(this).encryptedSharedPreferences
        val editor = encryptedSharedPreferences.edit()
        // A null user is stored as the JSON text "null", and the user is still marked as logged
        // in.
        editor.putString(getString(R.string.PREF_USER_DATA), gson.toJson(loggedUser)).apply()
        editor.putBoolean(getString(R.string.PREF_IS_LOGGED), true).apply()
        editor.putString(getString(R.string.PREF_USER_PROFILE), gson.toJson(loggedUser?.userProfile)).apply()
        PreferencesUtil.getInstance(this).isUserLogged = true
    }

    /**
     * "Docs" is not created here; getChatFilesFolder creates it on first use.
     */
    private fun initializeFolders() {
        val rootFolder = File(getExternalFilesDir(null), "")
        val userImages = File(rootFolder, "User images")
        val voiceNotes = File(rootFolder, "Voice notes")
        val chatFolder = File(rootFolder, "Images")
        userImages.mkdirs()
        voiceNotes.mkdirs()
        chatFolder.mkdirs()
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Falls back to the default typeface when the app font cannot be loaded. The tooltip hides
     * itself after 3000 ms or when tapped.
     */
    fun showToolTip(v: View, strToolTipText: String, mContext: Context): Tooltip {
        var typeface = ResourcesCompat.getFont(this, R.font.app_font)
        return Tooltip.on(v)
            .text(strToolTipText)
            .color(ContextCompat.getColor(mContext, R.color.dark_transparent))
            .textColor(ContextCompat.getColor(mContext, R.color.white))
            .textTypeFace(typeface ?: Typeface.DEFAULT)
            .clickToHide(true)
            .corner(5)
            .position(Position.BOTTOM)
            .show(3000L)
    }

    /**
     * Opens the system details screen for this package.
     */
    fun goToAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Kept on the app object, so it outlives the dialog. Submitting without picking a score sends
     * the previous dialog's value, or 0 if none was ever picked.
     */
    var nAppRating = 0
    fun displayRecommendUsToFriendDialog(mContext: Context, onSubmitClickListener: View.OnClickListener) {
        val li = LayoutInflater.from(mContext)
        val view: View = li.inflate(R.layout.dialog_recommend_to_friend_layout, null)
        val tellUsWhy: EditText = view.findViewById(R.id.txtTellUsWhy)
        val tellUsWhyLayout = view.findViewById<TextInputLayout>(R.id.tlTellUsWhy)
        val submitButton: Button = view.findViewById(R.id.btnSubmitRecommend)
        val relRate1 = view.findViewById<RelativeLayout>(R.id.relRate1)
        val relRate2 = view.findViewById<RelativeLayout>(R.id.relRate2)
        val relRate3 = view.findViewById<RelativeLayout>(R.id.relRate3)
        val relRate4 = view.findViewById<RelativeLayout>(R.id.relRate4)
        val relRate5 = view.findViewById<RelativeLayout>(R.id.relRate5)
        val relRate6 = view.findViewById<RelativeLayout>(R.id.relRate6)
        val relRate7 = view.findViewById<RelativeLayout>(R.id.relRate7)
        val relRate8 = view.findViewById<RelativeLayout>(R.id.relRate8)
        val relRate9 = view.findViewById<RelativeLayout>(R.id.relRate9)
        val relRate10 = view.findViewById<RelativeLayout>(R.id.relRate10)
        // One listener serves all ten buttons. It greys every button, then highlights the clicked
        // one. The first child's text must parse as an Int after trimming, or toInt() throws.
        val rate1OnClickListener = View.OnClickListener { view ->
            val relativeLayout = view as RelativeLayout
            val lblRate = relativeLayout.getChildAt(0)
            val tvLabel = lblRate as TextView
            relRate1.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            relRate2.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            relRate3.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            relRate4.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            relRate5.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            relRate6.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            relRate7.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            relRate8.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            relRate9.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            relRate10.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_gray)
            val tv1 = relRate1.getChildAt(0) as TextView
            tv1.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            val tv2 = relRate2.getChildAt(0) as TextView
            tv2.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            val tv3 = relRate3.getChildAt(0) as TextView
            tv3.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            val tv4 = relRate4.getChildAt(0) as TextView
            tv4.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            val tv5 = relRate5.getChildAt(0) as TextView
            tv5.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            val tv6 = relRate6.getChildAt(0) as TextView
            tv6.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            val tv7 = relRate7.getChildAt(0) as TextView
            tv7.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            val tv8 = relRate8.getChildAt(0) as TextView
            tv8.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            val tv9 = relRate9.getChildAt(0) as TextView
            tv9.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            val tv10 = relRate10.getChildAt(0) as TextView
            tv10.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            relativeLayout.background = ContextCompat.getDrawable(mContext, R.drawable.button_primary)
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            val num: Int = tvLabel.text.toString().trim { it <= ' ' }.toInt()
            nAppRating = num
            // A score of 1–6 shows the "tell us why" field and 7–10 hides it.
            if (num < 7) tellUsWhyLayout.visibility = View.VISIBLE else tellUsWhyLayout.visibility = View.GONE
        }
        relRate1.setOnClickListener(rate1OnClickListener)
        relRate2.setOnClickListener(rate1OnClickListener)
        relRate3.setOnClickListener(rate1OnClickListener)
        relRate4.setOnClickListener(rate1OnClickListener)
        relRate5.setOnClickListener(rate1OnClickListener)
        relRate6.setOnClickListener(rate1OnClickListener)
        relRate7.setOnClickListener(rate1OnClickListener)
        relRate8.setOnClickListener(rate1OnClickListener)
        relRate9.setOnClickListener(rate1OnClickListener)
        relRate10.setOnClickListener(rate1OnClickListener)
        val alertDialogBuilder = AlertDialog.Builder(mContext)
        alertDialogBuilder.setView(view)
        // Not cancelable, so the submit button is the only way the dialog closes.
        alertDialogBuilder.setCancelable(false)
        val mDialog = alertDialogBuilder.show()
        // The feedback JSON travels to the caller through view.tag, so the tag must be set before
        // onClick is called.
        submitButton.setOnClickListener { view ->
            mDialog.dismiss()
            val feedback = JSONObject()
            try {
                feedback.putOpt("why", tellUsWhy.text.toString().trim { it <= ' ' }) // Tell us why user rated us low
                feedback.putOpt("rating", nAppRating)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            view.tag = feedback
            onSubmitClickListener.onClick(view)
        }
    }

    fun showLoadingView(strLoadingMessage: String, v: View, mContext: Context, vg: ViewGroup): TSnackbar {
        // LENGTH_INDEFINITE never times out; hideLoadingView must be called to dismiss it and
        // re-enable vg.
        val snackbar = TSnackbar.make(v, strLoadingMessage, TSnackbar.LENGTH_INDEFINITE)
        snackbar.view.setBackgroundResource(R.color.backDrop)
        val font = ResourcesCompat.getFont(this, R.font.app_font)
        val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.typeface = font
        textView.setTextColor(Color.WHITE)
        val layout = textView.parent as ViewGroup
        val animationView = LottieAnimationView(mContext)
        animationView.layoutParams = ViewGroup.LayoutParams(150, 150)
        animationView.setAnimation("loader2.json")
        animationView.loop(true)
        // Index 0 puts the animation in front of the message text inside the snackbar row.
        layout.addView(animationView, 0)
        animationView.enableMergePathsForKitKatAndAbove(true)
        animationView.playAnimation()
        disableEnableControls(false, vg)
        snackbar.show()
        return snackbar
    }

    fun hideLoadingView(snackbar: TSnackbar?, vg: ViewGroup) {
        // Controls are re-enabled only when the snackbar is still shown or queued; a null or
        // already dismissed snackbar leaves vg as it is.
        if (snackbar == null) return
        if (snackbar.isShown || snackbar.isShownOrQueued) {
            snackbar.dismiss()
            disableEnableControls(true, vg)
        }
    }

    /**
     * Recurses through every descendant and sets them all to the same state, so views that were
     * disabled before showLoadingView come back enabled.
     */
    fun disableEnableControls(isEnable: Boolean, parentLayout: ViewGroup) {
        for (i in 0 until parentLayout.childCount) {
            val view = parentLayout.getChildAt(i)
            if (view != null) {
                view.isEnabled = isEnable
                if (view is ViewGroup) {
                    disableEnableControls(isEnable, view)
                }
            }
        }
    }

    fun getUnreadMessagesFromList(TAG: String) {
        // Only the unseen count from the response is used, so a single message is fetched.
        val pageCall =
            "api/messages?offset=" + 0 + "&limit=" + 1 + "&filter=" + "all" + "&sort=" + "desc"
        val apiUrl = ApiLibrary.baseUrlSockets + pageCall
        // Signed-in users send their token, or "" when it is missing. Otherwise the guest token is
        // sent.
        val loggedUser = if (PreferencesUtil.getInstance(this).isUserLogged) {
            val user = PreferencesUtil.getInstance(this).loggedUser
            var token = user?.token
            if (token == null) token = ""
            token
        } else {
            val token = PreferencesUtil.getInstance(this).guestToken
            token
        }

        val messageChatCall = api.getMessageChat(loggedUser, apiUrl)
        messageChatCall.enqueue(object : Callback<MessageChatResponse?> {
            override fun onResponse(call: Call<MessageChatResponse?>, response: Response<MessageChatResponse?>) {
                var errorResponse: String? = null
                val log = response.body()
                if (response.isSuccessful && log != null) {
                    // The stored count is replaced, not added to. An event is posted only when the
                    // new count is above zero, so a drop to zero posts nothing.
                    PreferencesUtil.getInstance(this@FlyAkeedApp).clearAkeedCareBadgeCount()
                    PreferencesUtil.getInstance(this@FlyAkeedApp).saveAkeedCareBadgeCount(log.data.unseen)
                    if (PreferencesUtil.getInstance(this@FlyAkeedApp).akeedCareBadgeCount > 0) {
                        val akeedCareBadge = AkeedCareEvent()
                        akeedCareBadge.badgeCount = PreferencesUtil.getInstance(this@FlyAkeedApp).akeedCareBadgeCount
                        EventBus.getDefault().post(akeedCareBadge)
                    }
                } else {
                    try {
                        val error = response.errorBody()
                        if (!TextUtils.isEmpty(error?.string())) {
                            errorResponse = response.toString()
                            Logging.e(TAG, "Messages Response: $errorResponse")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<MessageChatResponse?>, t: Throwable) {
                Logging.e(TAG, "Get Message error: " + t.message)
                t.printStackTrace()
            }
        })
    }

    private fun initializeBraveMex(baseContext: Context) {
        val options = SDK.OptionsConfiguration { options -> options.setAppID("BRAVEMEX_APP_ID") }
        if (ApiLibrary.flyAkeedEnvironment == Environments.Prod) SDK.init(this, baseContext, options)
    }



    @JvmField var socketApi: SocketApi? = null
    fun getSocketApi() = socketApi
    @get:JvmName("akeedCareSocketValue") lateinit var akeedCareSocket: AkeedCareSocket
    fun getAkeedCareSocket() = akeedCareSocket


    companion object {
        const val bookingInterface = "mobile_android"

        const val currentRealmVersion = 46
        /**
         * Kept as a String, not an Int.
         */
        const val otpLength = "4"

        var instance: FlyAkeedApp? = null
            @JvmName("instanceValue") get
            private set

        /**
         * Only reads the field set in onCreate.
         */
        @Synchronized
        fun getInstance(): FlyAkeedApp? {
            return instance
        }

        /**
         * Runs once, when the companion object is first initialised, before any instance's
         * onCreate.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
