package com.syribex.flyakeed.ui.search_flight

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums.FLIGHT_TYPE
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class SearchFlightActivity : AppCompatActivity() {

    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var isFlightSearchDataPrefilled = false
    private var isRedirectToWaitlistPage = false
    private var isWaitlistExpiring = false
    private var isWaitlistPriceChanged = false
    private var isRedirectToFlightsResult = false
    private var recommendedDepFlightNo: String? = null
    private var recommendedRetFlightNo: String? = null
    private var flightType: FLIGHT_TYPE? = null


    // Pre-fills the search form from link or redirect extras; otherwise falls back to the cached search.
    @SuppressLint("SetTextI18n")
    private fun prefillFlightSearchData(extrasLink: Bundle) {

        val isFromDynamicLink = extrasLink.getBoolean("IS_FROM_DYNAMIC_LINK", false)
        isRedirectToWaitlistPage = extrasLink.getBoolean("IS_REDIRECT_WAITLIST", false)
        isWaitlistExpiring = extrasLink.getBoolean("IS_WAITLIST_EXPIRING", false)
        isWaitlistPriceChanged = extrasLink.getBoolean("IS_WAITLIST_PRICE_CHANGED", false)
        // This flag is read from the activity intent, not from extrasLink. A null intent counts as
        // false.
        isRedirectToFlightsResult = intent?.getBooleanExtra("IS_REDIRECT_TO_FLIGHTS", false) ?: false

        // Any one of these flags switches to prefilling from the extras. If none is set, the
        // method falls through to setCachedSearchPreference() instead.
        if (isFromDynamicLink || isRedirectToWaitlistPage || isWaitlistExpiring || isWaitlistPriceChanged || isRedirectToFlightsResult) {

            var codeFrom = extrasLink.getString("ROUTE_FROM")
            var codeTo = extrasLink.getString("ROUTE_TO")
            val flightTypeStr = extrasLink.getString("FLIGHT_TYPE", "R")
            val departureDate = extrasLink.getString("DEPARTURE_DATE")
            val returnDate = extrasLink.getString("RETURN_DATE")
            val cabin = extrasLink.getString("CABIN", "E")

            // The "0" default applies only when the key is absent. A present value that is not
            // numeric makes toInt() throw.
            nAdult = extrasLink.getString("ADULT", "0").toInt()
            nChild = extrasLink.getString("CHILD", "0").toInt()
            nInfant = extrasLink.getString("INFANT", "0").toInt()

            // Recommended flight numbers are read only for the expiring and price-changed waitlist
            // cases. Otherwise they keep their previous values.
            if (isWaitlistExpiring || isWaitlistPriceChanged) {
                recommendedDepFlightNo = extrasLink.getString("FLIGHT_NO", "")
                recommendedRetFlightNo = extrasLink.getString("RET_FLIGHT_NO", "")
            }

            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val dateDep = Date()
            // dateRet stays at the current time unless the round-trip branch below parses a return
            // date. The date label further down shows it as it stands.
            val dateRet = Date()
            dateDep.time = dateFormat.parse(departureDate ?: "")?.time ?: 0L
            calendarDeparture.timeInMillis = dateDep.time

            PreferencesUtil.getInstance(this).saveDepartureDateInMillis(dateDep.time)

            // Only "o", in either case, means one way. Every other value, including the default
            // "R", takes the round-trip path.
            if (TextUtils.equals(flightTypeStr.lowercase(Locale.ENGLISH), "o")) {
                // The toggle is clicked only when the current flightType differs from the
                // requested one, so a matching mode is not clicked again.
                if (flightType == FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
                }
            } else {
                // When switching from one way to round trip here, RETURN_DATE is not parsed. Only
                // an activity already in round-trip mode stores the return date.
                if (flightType == FLIGHT_TYPE.ONE_WAY) {
                    findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()
                } else {
                    dateRet.time = dateFormat.parse(returnDate ?: "")?.time ?: 0L
                    calendarReturn.timeInMillis = dateRet.time

                    PreferencesUtil.getInstance(this).saveReturnDateInMillis(dateRet.time)
                }

            }

            // This runs after both calendars are assigned, so it sees the parsed dates.
            setDateDepartureAndReturn()

            // The cabin code is compared upper-cased, so "b" selects business. Unknown codes fall
            // back to economy.
            when (cabin.uppercase(Locale.ENGLISH)) {
                "E" -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
                "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
                "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()

                else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
            }

            findViewById<TextView>(R.id.tvwAdultQty).text = nAdult.toString()
            findViewById<TextView>(R.id.tvwChildQty).text = nChild.toString()
            findViewById<TextView>(R.id.tvwInfantQty).text = nInfant.toString()

            //from
            countryFrom = LoadRoutesUtil.getInstance(this).allRoutesList.find { topLevelCountry ->
                topLevelCountry.code.uppercase(Locale.ENGLISH) == codeFrom?.uppercase(Locale.ENGLISH) &&
                        topLevelCountry.is_sub == "0"
            }

            // The top-level entry (is_sub "0") is preferred. A sub entry (is_sub "1") is tried
            // only when no top-level code matches, and only that second comparison trims the
            // stored code.
            if (countryFrom == null) {
                countryFrom = LoadRoutesUtil.getInstance(this).allRoutesList.find { topLevelCountry ->
                    topLevelCountry.code.uppercase(Locale.ENGLISH).trim().toString() ==
                            codeFrom?.uppercase(Locale.ENGLISH) && topLevelCountry.is_sub == "1"
                }
            }
            //from

            //to
            countryTo = LoadRoutesUtil.getInstance(this).allRoutesList.find { topLevelCountry ->
                topLevelCountry.code.uppercase(Locale.ENGLISH) == codeTo?.uppercase(Locale.ENGLISH) &&
                        topLevelCountry.is_sub == "0"
            }

            if (countryTo == null) {
                countryTo = LoadRoutesUtil.getInstance(this).allRoutesList.find { topLevelCountry ->
                    topLevelCountry.code.uppercase(Locale.ENGLISH).trim().toString() ==
                            codeTo?.uppercase(Locale.ENGLISH) && topLevelCountry.is_sub == "1"
                }
            }
            //to

            val mRealmLib = RealmLib(this)

            // This is the last fallback for a code missing from the route list. A CountryRoute is
            // built even when getCountryByCode returns null, leaving every field null. After this
            // block countryFrom is never null.
            if (countryFrom == null) {
                val country = mRealmLib.getCountryByCode(codeFrom)

                // Fields are copied into a new CountryRoute before mRealmLib.close() below, so
                // nothing read through mRealmLib is kept after it closes.
                val countryRoute = CountryRoute()
                countryRoute.state = country?.state
                countryRoute.is_arabic = country?.is_arabic
                countryRoute.lat = country?.lat
                countryRoute.lon = country?.lon
                countryRoute.code = country?.code
                countryRoute.name = country?.name
                countryRoute.name_ar = country?.name_ar
                countryRoute.country = country?.country
                countryRoute.country_ar = country?.country_ar
                countryRoute.address = country?.address
                countryRoute.address_ar = country?.address_ar
                countryRoute.sectionLetter = country?.sectionLetter
                countryRoute.sectionIndex = country?.sectionIndex

                countryFrom = countryRoute
            }

            // This works the same as the origin fallback. After this block countryTo is never
            // null.
            if (countryTo == null) {
                val country = mRealmLib.getCountryByCode(codeTo)

                val countryRoute = CountryRoute()
                countryRoute.state = country?.state
                countryRoute.is_arabic = country?.is_arabic
                countryRoute.lat = country?.lat
                countryRoute.lon = country?.lon
                countryRoute.code = country?.code
                countryRoute.name = country?.name
                countryRoute.name_ar = country?.name_ar
                countryRoute.country = country?.country
                countryRoute.country_ar = country?.country_ar
                countryRoute.address = country?.address
                countryRoute.address_ar = country?.address_ar
                countryRoute.sectionLetter = country?.sectionLetter
                countryRoute.sectionIndex = country?.sectionIndex

                countryTo = countryRoute
            }

            // Closing happens only after both fallbacks have copied what they need.
            mRealmLib.close()

            // A null app instance or a null isEnglish uses the Arabic formatter.
            if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                // flightType is read again here, after the trip-type clicks above.
                if (flightType == FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<TextView>(R.id.tvwFlightDates).text =
                        SystemLib.dateFormatter6_en.format(dateDep) + " - " + SystemLib.dateFormatter6_en.format(
                            dateRet
                        )
                } else {
                    findViewById<TextView>(R.id.tvwFlightDates).text =
                        SystemLib.dateFormatter6_en.format(dateDep).toString()
                }
            } else {
                if (flightType == FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<TextView>(R.id.tvwFlightDates).text =
                        SystemLib.dateFormatter6Ar(dateDep) + " - " + SystemLib.dateFormatter6Ar(
                            dateRet
                        )
                } else {
                    findViewById<TextView>(R.id.tvwFlightDates).text =
                        SystemLib.dateFormatter6Ar(dateDep).toString()
                }
            }

            // Given the fallbacks above, this check always passes. The code shown may still be
            // null if the fallback entry was empty.
            if (countryFrom != null) {
                findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.getAddress()
                findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
                findViewById<TextView>(R.id.tvwFrom).setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimaryDark
                    )
                )
                findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom?.code
                findViewById<TextView>(R.id.tvwCityFullFrom).text =
                    SystemLib.toTitleCase(countryFrom?.getAddress())

                // The resolved origin is persisted along with the departure date saved earlier.
                PreferencesUtil.getInstance(this).countryRouteFrom = countryFrom
            }

            if (countryTo != null) {
                findViewById<TextView>(R.id.tvwTo).text = countryTo?.code
                findViewById<TextView>(R.id.tvwAirlineTo).text = countryTo?.getAddress()
                findViewById<TextView>(R.id.tvwAirlineTo).setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
                findViewById<TextView>(R.id.tvwTo).setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimaryDark
                    )
                )
                findViewById<TextView>(R.id.tvwCityTo).text = countryTo?.code
                findViewById<TextView>(R.id.tvwCityFullTo).text =
                    SystemLib.toTitleCase(countryTo?.getAddress())

                PreferencesUtil.getInstance(this).countryRouteTo = countryTo
            }

            if (flightType == FLIGHT_TYPE.ROUND_TRIP) {
                findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_roundtrip_gray
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_oneway
                    )
                )
            }

            // The return keeps setCachedSearchPreference() from overwriting the prefilled values.
            isFlightSearchDataPrefilled = true
            return
        }

        setCachedSearchPreference()
    }

}
