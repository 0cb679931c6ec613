package com.syribex.flyakeed.ui.booking_summary

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_summary.*

@AndroidEntryPoint
class BookingSummaryActivity : BaseActivity() {

    private var gson = Gson()
    private var isCorporatePayment = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var currencySelected: Currency? = null
    private var strCurrency: String? = null
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    private var nLoadingUIHeight: Int = 0
    var isUnavailableBooking = false
    var isNotOperational = false
    var isNotBookable = false
    private var bankSelected: Banks.Data? = null

    private val banksList = ArrayList<Banks.Data>()
    private val KEY_FROM_COUNTRY = "STATE_FROM_COUNTRY"
    private val KEY_TO_COUNTRY   = "STATE_TO_COUNTRY"
    private var broadcastReceiver: BroadcastReceiver? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var facebookAnalytics: AppEventsLogger

    private lateinit var handler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_summary)
        setSupportActionBar(toolbarBookingConfirmation)
        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        facebookAnalytics = AppEventsLogger.newLogger(this)

        handler = Handler()

        FlyAkeedApp.getInstance()!!.akeedCareSocket.inAkeedCare = false

        currencySelected = PreferencesUtil.getInstance(this).defaultCurrency
        // Falls back to the SAR string when no default currency is stored or its translated code
        // is null.
        strCurrency = ((if (currencySelected != null) currencySelected!!.getCodeTranslated(this) else null) ?: getString(R.string.sar))

        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        countryFrom = PreferencesUtil.getInstance(this).countryRouteFrom
        countryTo = PreferencesUtil.getInstance(this).countryRouteTo

        // The booking counts as unavailable if either leg is flagged. A round trip with one
        // unavailable leg is treated as unavailable.
        isUnavailableBooking = PreferencesUtil.getInstance(this).isOutboundUnavailable || PreferencesUtil.getInstance(this).isInboundUnavailable

        val relLoadingSegments = relLoadingPolicies.viewTreeObserver

        // nLoadingUIHeight starts at 0, so a fresh instance always measures once on its first
        // layout pass.
        if (nLoadingUIHeight == 0) {
            relLoadingSegments.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // gets called after layout has been done but before display
                    // so we can get the height then hide the view
                    nLoadingUIHeight = relLoadingPolicies.height
                    // Collapsing to zero height hides the loading panel but keeps its measured
                    // natural height in nLoadingUIHeight for later use.
                    relLoadingPolicies.layoutParams.height = 0
                    relLoadingPolicies.requestLayout()

                    // Removing the listener stops later layout passes from measuring the collapsed
                    // view again, which would overwrite the saved height with 0.
                    relLoadingPolicies.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        isCorporatePayment = PreferencesUtil.getInstance(this).isBusinessTripFlight()

        initObservers()

        initializeUI()

        val intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM))

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logging.d("TRACE_STATE", "onSaveInstanceState")

        if (countryFrom != null) {
            val fromCountry: CountryRoute = countryFrom as CountryRoute
            // A new CountryRoute is filled field by field, so only these fourteen fields reach the
            // bundle as JSON. Any other field is not saved.
            val savedFromCountry: CountryRoute = CountryRoute().also {
                it.airport_id = fromCountry.airport_id
                it.state = fromCountry.state
                it.is_arabic = fromCountry.is_arabic
                it.lat = fromCountry.lat
                it.lon = fromCountry.lon
                it.code = fromCountry.code
                it.name = fromCountry.name
                it.name_ar = fromCountry.name_ar
                it.country = fromCountry.country
                it.country_ar = fromCountry.country_ar
                it.address = fromCountry.address
                it.address_ar = fromCountry.address_ar
                it.sectionLetter = fromCountry.sectionLetter
                it.sectionIndex = fromCountry.sectionIndex
            }
            // Nothing is written when countryFrom is null, so a missing KEY_FROM_COUNTRY means no
            // origin route was set.
            outState.putString(KEY_FROM_COUNTRY, gson.toJson(savedFromCountry))
        }

        if (countryTo != null) {
            val toCountry: CountryRoute = countryTo as CountryRoute
            val savedToCountry: CountryRoute = CountryRoute().also {
                it.airport_id = toCountry.airport_id
                it.state = toCountry.state
                it.is_arabic = toCountry.is_arabic
                it.lat = toCountry.lat
                it.lon = toCountry.lon
                it.code = toCountry.code
                it.name = toCountry.name
                it.name_ar = toCountry.name_ar
                it.country = toCountry.country
                it.country_ar = toCountry.country_ar
                it.address = toCountry.address
                it.address_ar = toCountry.address_ar
                it.sectionLetter = toCountry.sectionLetter
                it.sectionIndex = toCountry.sectionIndex
            }
            // Same rule as the origin: the key exists only when countryTo was set.
            outState.putString(KEY_TO_COUNTRY, gson.toJson(savedToCountry))
        }

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState)
        Logging.d("TRACE_STATE", "onRestoreInstanceState")
    }

    override fun onStart() {
        super.onStart()
        FlyAkeedApp.getInstance()!!.akeedCareSocket.attempStartSocket()

        // Cached banks fill the list right away and the first cached bank becomes the selection.
        // getBanks() runs whether or not a cache exists.
        val localBankList = PreferencesUtil.getInstance(this).banksLocal
        if (localBankList != null) {
            // Clearing first keeps repeated onStart calls from duplicating entries.
            banksList.clear()
            banksList.addAll(localBankList.data)
            bankSelected = localBankList.data[0]
            if (bankSelected != null) {
                setBankSelected(bankSelected!!)
            }
        }
        getBanks()
    }

    override fun onStop() {
        super.onStop()
        // inBookingProcessPages is true only between onResume and onStop of this screen.
        FlyAkeedApp.getInstance()?.inBookingProcessPages = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver)
    }

    private fun setBankSelected(bankSelected: Banks.Data) {
        tvBankSelectedTitle.text = bankSelected.bankName
        // TextUtils.isEmpty also covers null. With no logo, the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(bankSelected.logo)) {
            Picasso.get().load(bankSelected.logo).into(imgBankSelectedLogo)
        }
    }

    override fun onResume() {
        super.onResume()
        FlyAkeedApp.getInstance()?.inBookingProcessPages = true
        // Any one of the three flags reports the unavailable checkout screen. All three must be
        // false to report the available one.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.unavailable_checkout.name, null)
        } else {
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.available_checkout.name, null)
        }
    }

    override fun finish() {
        super.finish()
        // The transition is set right after super.finish(). Its direction mirrors by language:
        // English slides out to the right, other languages to the left.
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right) else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

}
