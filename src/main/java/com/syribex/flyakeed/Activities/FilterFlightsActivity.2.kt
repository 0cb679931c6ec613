package com.syribex.flyakeed.Activities

import android.content.Intent
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.toPriceFormat
import java.lang.reflect.Type

/**
 * Filter screen for one leg of a flight search. It takes its state from intent extras and the
 * cached flight lists from encrypted preferences, and returns the chosen filters through
 * setResult.
 */
class FilterFlightsActivity : MyMainCompatActivity() {

    private val TAG = FilterFlightsActivity::class.java.simpleName

    private val gson = Gson()

    private var isUnavailable = false

    private var isDawnSelected = false
    private var isMorningSelected = false
    private var isAfternoonSelected = false
    private var isEveningSelected = false

    private var isCheapestSelected = false
    private var isAvailableSelected = false
    private var isWaitingSelected = false
    private var isPromoSelected = false

    private var isDayChanged = false
    private var isDurationChanged = false
    private var isAirlinesChanged = false
    private var isSortChanged = false
    private var isStopsChanged = false
    private var isFlightTypeChanged = false
    private var isPriceRangeChanged = false

    private var isShowHideWithStopsClicked = false

    private var isNoStops = false
    private var hasNonStops = false
    private var isOneStop = false
    private var hasOneStop = false
    private var isTwoOrMoreStops = false
    private var hasTwoOrMoreStops = false
    private var hasShowHideMore: Boolean = false

    private var nDawnDefaultFlights = 0
    private var nMorningDefaultFlights = 0
    private var nAfternoonDefaultFlights = 0
    private var nEveningDefaultFlights = 0

    private var isFiltered = false
    private var sortSelected = 0

    private var isOutbound = false
    private var selectedOutbound: Outbound? = null

    private var countryTo: String? = null
    private var countryFrom: String? = null

    private var cheapestListInbound: ArrayList<InBound> = ArrayList()
    private var availableListInbound: ArrayList<InBound> = ArrayList()
    private var waitingListInbound: ArrayList<InBound> = ArrayList()
    private var promoListInbound: ArrayList<InBound> = ArrayList()

    private var cheapestListOutbound: ArrayList<Outbound> = ArrayList()
    private var availableListOutbound: ArrayList<Outbound> = ArrayList()
    private var waitingListOutbound: ArrayList<Outbound> = ArrayList()
    private var promoListOutbound: ArrayList<Outbound> = ArrayList()

    /**
     * Assigned only in reallyCreate when the intent carries extras. The selected pair below is
     * assigned only when IS_FILTERED is true.
     */
    private lateinit var strDefaultMinDuration: String
    private lateinit var strDefaultMaxDuration: String

    private lateinit var strSelectedMinDuration: String
    private lateinit var strSelectedMaxDuration: String

    private var strSelectedAirlinesFilter: String? = null

    private var defaultMinPrice = 0.0
    private var defaultMaxPrice = 0.0

    private var dSelectedMinPrice = 0.0
    private var dSelectedMaxPrice = 0.0

    private var defaultMinDuration = 0F
    private var defaultMaxDuration = 0F

    /**
     * Reads all incoming state first, then binds the click and seekbar listeners, then applies the
     * defaults. The listeners are bound even when there are no extras.
     */
    private fun reallyCreate() {
        val extras = intent.extras
        if (extras != null) {
            hasNonStops = extras.getBoolean(NON_STOPS, false)
            hasOneStop = extras.getBoolean(ONE_STOP, false)
            hasTwoOrMoreStops = extras.getBoolean(TWO_MORE_STOPS, false)
            isOutbound = extras.getBoolean(IS_OUTBOUND, false)
            isUnavailable = extras.getBoolean(IS_UNAVAILABLE, false)

            sortSelected = extras.getInt(SORT_SELECTED, 0)

            // A selected outbound flight is read only on the inbound screen. A missing or blank
            // value leaves selectedOutbound null.
            if (!isOutbound) {
                val str = extras.getString(SELECTED_OUTBOUND, "")

                if (str != null && !str.isBlank()) {
                    selectedOutbound = gson.fromJson(
                        str, Outbound::class.java
                    )
                }
            }
            strSelectedAirlinesFilter = extras.getString(SELECTED_AIRLINES, "")

            isFiltered = extras.getBoolean(IS_FILTERED, false)

            countryTo = extras.getString(STATE_TO_COUNTRY, "")
            countryFrom = extras.getString(STATE_FROM_COUNTRY, "")

            nDawnDefaultFlights = extras.getInt(DAWN_FLIGHTS, 0)
            nMorningDefaultFlights = extras.getInt(MORNING_FLIGHTS, 0)
            nAfternoonDefaultFlights = extras.getInt(AFTERNOON_FLIGHTS, 0)
            nEveningDefaultFlights = extras.getInt(EVENING_FLIGHTS, 0)

            isShowHideWithStopsClicked = extras.getBoolean(IS_SHOWHIDE_CLICKED, false)
            hasShowHideMore = extras.getBoolean(HAS_SHOW_HIDE, false)

            // Each change flag falls back to its current value, false at this point, when the key
            // is absent, so a caller can pass only the flags it knows about.
            isSortChanged = extras.getBoolean(IS_SORT_SELECTED, isSortChanged)
            isStopsChanged = extras.getBoolean(IS_STOP_SELECTED, isStopsChanged)
            isAirlinesChanged = extras.getBoolean(IS_AIRLINE_SELECTED, isAirlinesChanged)
            isDayChanged = extras.getBoolean(IS_DAY_SELECTED, isDayChanged)
            isDurationChanged = extras.getBoolean(IS_DURATION_SELECTED, isDurationChanged)
            isPriceRangeChanged =
                extras.getBoolean(IS_PRICE_RANGE_EDITED, isPriceRangeChanged)
            isFlightTypeChanged =
                extras.getBoolean(IS_STATUS_SELECTED, isFlightTypeChanged)

            // Both branches read the same preference keys. Only the element type differs, so one
            // set of lists is filled and the other direction's set stays empty. The click guards
            // below rely on this.
            try {
                val typeOutbound: Type = object : TypeToken<ArrayList<Outbound>>() {}.type
                val typeInbound: Type = object : TypeToken<ArrayList<InBound>>() {}.type
                val encryptedSharedPreferences =
                    PreferencesUtil.getInstance(this).encryptedSharedPreferences

                // Any exception while reading or parsing is logged and swallowed. Lists assigned
                // before the failure keep their parsed values, and the rest stay as they were.
                if (isOutbound) {
                    val strCheapestArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_CHEAPEST_ARRAY
                            ), ""
                        )

                    val strAvailableArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_AVAILABLE_ARRAY
                            ), ""
                        )

                    val strWaitingArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_WAITING_ARRAY
                            ), ""
                        )

                    val strPromoArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_PROMOS_ARRAY
                            ), ""
                        )

                    cheapestListOutbound = gson.fromJson(strCheapestArray, typeOutbound)
                    availableListOutbound = gson.fromJson(strAvailableArray, typeOutbound)
                    waitingListOutbound = gson.fromJson(strWaitingArray, typeOutbound)
                    promoListOutbound = gson.fromJson(strPromoArray, typeOutbound)

                } else {
                    val strCheapestArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_CHEAPEST_ARRAY
                            ), ""
                        )

                    val strAvailableArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_AVAILABLE_ARRAY
                            ), ""
                        )

                    val strWaitingArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_WAITING_ARRAY
                            ), ""
                        )

                    val strPromoArray =
                        encryptedSharedPreferences.getString(
                            getString(
                                R.string.PREF_PROMOS_ARRAY
                            ), ""
                        )


                    cheapestListInbound = gson.fromJson(strCheapestArray, typeInbound)
                    availableListInbound = gson.fromJson(strAvailableArray, typeInbound)
                    waitingListInbound = gson.fromJson(strWaitingArray, typeInbound)
                    promoListInbound = gson.fromJson(strPromoArray, typeInbound)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Logging.e(TAG, "reallyCreate: ", e)
            }

            // Missing duration keys fall back to "0", so the defaults become 0F rather than
            // failing.
            strDefaultMinDuration = extras.getString(DEFAULT_MIN_DURATION, "0")
            strDefaultMaxDuration = extras.getString(DEFAULT_MAX_DURATION, "0")

            // toInt() throws NumberFormatException on a non-numeric string. A zero-padded value
            // such as "0930" parses to 930, so it becomes 930F.
            defaultMinDuration = strDefaultMinDuration.toInt().toFloat()
            defaultMaxDuration = strDefaultMaxDuration.toInt().toFloat()

            defaultMinPrice = extras.getDouble(DEFAULT_MIN_PRICE, 0.0)
            defaultMaxPrice = extras.getDouble(DEFAULT_MAX_PRICE, 0.0)

            // The user's earlier selections are restored only for a list that was already
            // filtered. Otherwise every selection flag stays false and the prices stay 0.0.
            if (isFiltered) {

                strSelectedMinDuration = extras.getString(SET_MIN_DURATION, "0")
                strSelectedMaxDuration = extras.getString(SET_MAX_DURATION, "0")

                isDawnSelected = extras.getBoolean(IS_DAWN, false)
                isMorningSelected = extras.getBoolean(IS_MORNING, false)
                isAfternoonSelected = extras.getBoolean(IS_AFTERNOON, false)
                isEveningSelected = extras.getBoolean(IS_EVENING, false)

                dSelectedMinPrice = extras.getDouble(SET_MIN_PRICE, 0.0)
                dSelectedMaxPrice = extras.getDouble(SET_MAX_PRICE, 0.0)

                isCheapestSelected = extras.getBoolean(IS_CHEAPEST, false)
                isAvailableSelected = extras.getBoolean(IS_AVAILABLE, false)
                isWaitingSelected = extras.getBoolean(IS_WAITING, false)
                isPromoSelected = extras.getBoolean(IS_PROMO, false)
            }
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        // Reset clears every change flag, returns RESULT_OK with IS_RESET_DEFAULT set, and closes
        // the screen without applying any filter.
        findViewById<ImageButton>(R.id.btnResetFilter).setOnClickListener {
            isSortChanged = false
            isStopsChanged = false
            isAirlinesChanged = false
            isDayChanged = false
            isDurationChanged = false
            isPriceRangeChanged = false
            isFlightTypeChanged = false

            val intent = Intent()
            intent.putExtra(IS_RESET_DEFAULT, true)
            intent.putExtra(IS_SORT_SELECTED, isSortChanged)
            intent.putExtra(IS_STOP_SELECTED, isStopsChanged)
            intent.putExtra(IS_AIRLINE_SELECTED, isAirlinesChanged)
            intent.putExtra(IS_DAY_SELECTED, isDayChanged)
            intent.putExtra(IS_DURATION_SELECTED, isDurationChanged)
            intent.putExtra(IS_PRICE_RANGE_EDITED, isPriceRangeChanged)
            intent.putExtra(IS_STATUS_SELECTED, isFlightTypeChanged)
            setResult(RESULT_OK, intent)
            finish()
        }

        // The sort flag is set as soon as the dialog opens, whether or not a sort option is then
        // picked.
        findViewById<CardView>(R.id.cardSort).setOnClickListener {
            displaySortDialogItems()
            isSortChanged = true
        }

        // Each stop option toggles its check mark, updates the stop checks, and re-filters the
        // list for the current direction.
        findViewById<RelativeLayout>(R.id.relNoStops).setOnClickListener {
            isNoStops = !isNoStops
            if (isNoStops) {
                findViewById<ImageView>(R.id.imgCheckNoStops).setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_check_green
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imgCheckNoStops).setImageDrawable(null)
            }
            checkUncheckStops()
            if (isOutbound) {
                filterOutboundByStops()
            } else {
                filterInboundByStops()
            }
            // Stop toggles count as a change only when the screen was opened already filtered.
            // Day, duration, price and flight-type changes are flagged unconditionally.
            if (isFiltered) {
                isStopsChanged = true
            }
        }
        findViewById<RelativeLayout>(R.id.relOneStop).setOnClickListener {
            isOneStop = !isOneStop
            if (isOneStop) {
                findViewById<ImageView>(R.id.imgCheckOneStop).setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_check_green
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imgCheckOneStop).setImageDrawable(null)
            }
            checkUncheckStops()
            if (isOutbound) {
                filterOutboundByStops()
            } else {
                filterInboundByStops()
            }
            if (isFiltered) {
                isStopsChanged = true
            }
        }

        findViewById<RelativeLayout>(R.id.relTwoMoreStops).setOnClickListener {
            isTwoOrMoreStops = !isTwoOrMoreStops
            if (isTwoOrMoreStops) {
                findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_check_green
                    )
                )
            } else {
                findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageDrawable(null)
            }
            checkUncheckStops()
            if (isOutbound) {
                filterOutboundByStops()
            } else {
                filterInboundByStops()
            }
            if (isFiltered) {
                isStopsChanged = true
            }
        }

        findViewById<CardView>(R.id.cardDawn).setOnClickListener {
            isDawnSelected = !isDawnSelected
            // Day cards map to indices 1 to 4 in the order dawn, morning, afternoon, evening.
            // setDaySelectedUI receives the new toggled state.
            setDaySelectedUI(1, isDawnSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }

        findViewById<CardView>(R.id.cardMorning).setOnClickListener {
            isMorningSelected = !isMorningSelected
            setDaySelectedUI(2, isMorningSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }

        findViewById<CardView>(R.id.cardAfternoon).setOnClickListener {
            isAfternoonSelected = !isAfternoonSelected
            setDaySelectedUI(3, isAfternoonSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }

        findViewById<CardView>(R.id.cardEvening).setOnClickListener {
            isEveningSelected = !isEveningSelected
            setDaySelectedUI(4, isEveningSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }

        findViewById<CardView>(R.id.cardCheapest).setOnClickListener {
            // A tap is ignored when that category has no flights. Only one direction's list is
            // ever filled, so the OR checks the current direction.
            if (cheapestListOutbound.size > 0 || cheapestListInbound.size > 0) {
                isCheapestSelected = !isCheapestSelected
                // Seat-type cards map to indices 1 to 4 in the order cheapest, available, waiting,
                // promo.
                setSeatTypeSelectedUI(1, isCheapestSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }

        findViewById<CardView>(R.id.cardAvailable).setOnClickListener {
            if (availableListOutbound.size > 0 || availableListInbound.size > 0) {
                isAvailableSelected = !isAvailableSelected
                setSeatTypeSelectedUI(2, isAvailableSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }

        findViewById<CardView>(R.id.cardWaiting).setOnClickListener {
            if (waitingListOutbound.size > 0 || waitingListInbound.size > 0) {
                isWaitingSelected = !isWaitingSelected
                setSeatTypeSelectedUI(3, isWaitingSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }

        findViewById<CardView>(R.id.cardPromo).setOnClickListener {
            if (promoListOutbound.size > 0 || promoListInbound.size > 0) {
                isPromoSelected = !isPromoSelected
                setSeatTypeSelectedUI(4, isPromoSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }

        findViewById<Button>(R.id.btnFilter).setOnClickListener {
            setFilter()
        }

        // The seekbar values are truncated to whole numbers before formatting.
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setOnRangeSeekbarChangeListener { minValue, maxValue ->
            // Three-digit values are left-padded with a zero
            var min = minValue.toInt().toString()
            var max = maxValue.toInt().toString()
            // For example, a value of 930 becomes "0930". Values below 100 keep their shorter
            // form, so 45 stays "45".
            if (min.length == 3) {
                min = "0${minValue.toInt()}"
            }
            if (max.length == 3) {
                max = "0${maxValue.toInt()}"
            }
            setDurations(min, max)
            isDurationChanged = true
        }

        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setOnRangeSeekbarChangeListener { minValue, maxValue ->
            val min = minValue.toString().toDoubleOrNull() ?: 0.0
            val max = maxValue.toString().toDoubleOrNull() ?: 0.0

            setPrice(
                min.toPriceFormat(), max.toPriceFormat()
            )
            isPriceRangeChanged = true
        }

        // Defaults are applied last, after the extras and the cached lists are loaded, because
        // they depend on isOutbound and the filled lists.
        if (isOutbound) {
            setFilterDefaultForOutbound()
        } else {
            setFilterDefaultForInbound()
        }
    }

    /**
     * Intent extra keys. The IS_*_SELECTED, IS_PRICE_RANGE_EDITED and IS_STATUS_SELECTED keys are
     * both read on entry and written back on reset, so callers must use the same names in both
     * directions.
     */
    companion object {

        const val STATE_TO_COUNTRY = "STATE_TO_COUNTRY"
        const val STATE_FROM_COUNTRY = "STATE_FROM_COUNTRY"
        const val DAWN_FLIGHTS = "DAWN_FLIGHTS"
        const val MORNING_FLIGHTS = "MORNING_FLIGHTS"
        const val AFTERNOON_FLIGHTS = "AFTERNOON_FLIGHTS"
        const val EVENING_FLIGHTS = "EVENING_FLIGHTS"

        const val IS_DAWN = "IS_DAWN"
        const val IS_MORNING = "IS_MORNING"
        const val IS_AFTERNOON = "IS_AFTERNOON"
        const val IS_EVENING = "IS_EVENING"

        const val DEFAULT_MIN_DURATION = "DEFAULT_MIN_DURATION"
        const val DEFAULT_MAX_DURATION = "DEFAULT_MAX_DURATION"
        const val DEFAULT_MIN_PRICE = "DEFAULT_MIN_PRICE"
        const val DEFAULT_MAX_PRICE = "DEFAULT_MAX_PRICE"

        const val SET_MIN_DURATION = "SET_MIN_DURATION"
        const val SET_MAX_DURATION = "SET_MAX_DURATION"
        const val SET_MIN_PRICE = "SET_MIN_PRICE"
        const val SET_MAX_PRICE = "SET_MAX_PRICE"

        const val NON_STOPS = "NON_STOPS"
        const val ONE_STOP = "ONE_STOP"
        const val TWO_MORE_STOPS = "TWO_MORE_STOPS"

        const val IS_OUTBOUND = "IS_OUTBOUND"
        const val IS_UNAVAILABLE = "IS_UNAVAILABLE"
        const val SORT_SELECTED = "SORT_SELECTED"
        const val SELECTED_OUTBOUND = "SELECTED_OUTBOUND"
        const val SELECTED_AIRLINES = "SELECTED_AIRLINES"
        const val IS_FILTERED = "IS_FILTERED"
        const val IS_SHOWHIDE_CLICKED = "IS_SHOWHIDE_CLICKED"
        const val HAS_SHOW_HIDE = "HAS_SHOW_HIDE"
        const val IS_SORT_SELECTED = "IS_SORT_SELECTED"
        const val IS_STOP_SELECTED = "IS_STOP_SELECTED"
        const val IS_DAY_SELECTED = "IS_DAY_SELECTED"
        const val IS_AIRLINE_SELECTED = "IS_AIRLINE_SELECTED"
        const val IS_DURATION_SELECTED = "IS_DURATION_SELECTED"
        const val IS_RESET_DEFAULT = "IS_RESET_DEFAULT"
        const val IS_PRICE_RANGE_EDITED = "IS_PRICE_RANGE_EDITED"
        const val IS_STATUS_SELECTED = "IS_STATUS_SELECTED"

        const val IS_CHEAPEST = "IS_CHEAPEST"
        const val IS_AVAILABLE = "IS_AVAILABLE"
        const val IS_WAITING = "IS_WAITING"
        const val IS_PROMO = "IS_PROMO"
    }
}
