/*
 * Lets the user pick a departure date and an optional return date on a CalendarPickerView, then
 * hands both back to the caller as an activity result. onCreate reads the stored round-trip flag
 * and calls reallyCreate. reallyCreate parses the intent extras, builds the picker through
 * setupCalendarPickerInitializer in SINGLE or RANGE mode, and wires the tap, header-box and
 * add-return listeners. Every date tap updates the shared calendarDeparture, calendarReturn and
 * originType state, refreshes the header through displayDateResults and shows a day-count toast
 * through showDurationSelected. setDates packs the chosen instants into the result intent and
 * finishes; setAppTheme must run after reallyCreate because it touches the picker view.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.syribex.flyakeed.CalendarPickerView.CalendarPickerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class CalendarPickerActivity : MyMainCompatActivity() {
    val TAG = "CalendarPickerActivity"
    val gson = Gson()
    lateinit var calendarPickerView: CalendarPickerView
    private var strFrom: String? = null
    private var strTo: String? = null
    /**
     * Both calendars start as English-locale instances and are replaced by a fresh Calendar on
     * many taps, so keep no other reference to an old instance.
     */
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    /**
     * Fluent builder returned by calendarPickerView.init; it is rebuilt from scratch whenever the
     * user adds a return date.
     */
    private var calendarPickerInitializer: CalendarPickerView.FluentInitializer? = null
    /**
     * First read from preferences in onCreate, then overridden by the TRIP_TYPE extra when that
     * extra is non-empty.
     */
    private var isRoundTrip = false
    /**
     * True when the screen opened in one-way mode, and it stays true after a return is added;
     * onBackPressed relies on this to undo that change.
     */
    private var isOneWay = false
    private var isDepartureSelected = false
    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0
    private var strCabin: String? = null
    /**
     * One Toast is reused for every tap so that a new count replaces the old text instead of
     * queuing another toast; finish cancels it.
     */
    private var durationToast: Toast? = null
    /**
     * Refreshed from the picker on every tap; in RANGE mode one entry means the first tap of a new
     * range, and two or more mean the range is complete.
     */
    private var dateList: MutableList<Date> = ArrayList()
    /**
     * Set only by the add-return button, sent back in the result and cleared again on back.
     */
    private var isReturnDateAdded = false
    private var hmDateCheapestReturns: HashMap<String?, Date?> = HashMap()
    private var strTripType: String = ""
    /**
     * Chooses which header box, departure or return, is highlighted and so which end a single tap
     * in round-trip mode changes.
     */
    private var originType = Enums.ORIGIN_TYPE.DEPARTURE
    /**
     * Echoed back as POSITION in the result. In multi-city mode, 0 marks the first leg, which
     * decides the earliest selectable date.
     */
    private var flightLegPosition: Int? = null

    //for multicity
    private var isMultiCity = false
    /**
     * The preference is read before reallyCreate so that a TRIP_TYPE extra can override it;
     * setAppTheme comes last because it needs calendarPickerView, which reallyCreate assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_picker)
        setSupportActionBar(findViewById(R.id.toolbarCalendarPicker))
        // Enter animation slides up from the bottom; finish plays the reverse slide.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        isRoundTrip = PreferencesUtil.getInstance(this).isRoundTrip()
        reallyCreate()
        setAppTheme()
    }

    /**
     * When true, the add-return box is never made visible, so a one-way caller cannot turn the
     * trip into a round trip here.
     */
    private var isFromOneWayFragment = false
    private fun reallyCreate() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        // Created once with empty text; showDurationSelected only changes its text and shows it
        // again.
        durationToast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        val bundle = intent.extras
        // Whenever extras exist, DEPARTURE and RETURN must both hold a Gson-serialized Calendar.
        // Only the instant is copied, so the local calendars keep the English locale.
        if (bundle != null) {
            if (calendarDeparture != null) {
                calendarDeparture!!.time =
                    gson.fromJson(bundle.getString("DEPARTURE"), Calendar::class.java).time
            }
            if (calendarReturn != null) {
                calendarReturn!!.time =
                    gson.fromJson(bundle.getString("RETURN"), Calendar::class.java).time
            }
            strFrom = bundle.getString("FROM", "")
            strTo = bundle.getString("TO", "")
            strTripType = bundle.getString("TRIP_TYPE", "")
            if (!TextUtils.isEmpty(strTripType)) {
                // For example, "r" becomes "R" and means round trip, while any other non-empty
                // value means one way; an empty value keeps the stored preference.
                isRoundTrip = strTripType.uppercase(Locale.getDefault()) == "R"
            }
            nAdult = bundle.getInt("ADULT", 0)
            nChild = bundle.getInt("CHILD", 0)
            nInfant = bundle.getInt("INFANT", 0)
            strCabin = bundle.getString("CABIN", "")
            // Only the exact string "DEPARTURE" or a missing extra gives DEPARTURE; every other
            // value selects RETURN.
            originType =
                if (TextUtils.equals("DEPARTURE", bundle.getString("ORIGIN_TYPE", "DEPARTURE"))) {
                    Enums.ORIGIN_TYPE.DEPARTURE
                } else {
                    Enums.ORIGIN_TYPE.RETURN
                }
            isFromOneWayFragment = bundle.getBoolean("FROM_ONE_WAY_FRAGMENT", false)
            // getInt returns 0 when POSITION is missing, so flightLegPosition is null only when
            // the intent has no extras at all.
            flightLegPosition = bundle.getInt("POSITION", 0)
            isMultiCity = bundle.getBoolean("IS_MULTI_CITY", false)
        }
        findViewById<Button>(R.id.btnSetDates).setOnClickListener { setDates() }
        isDepartureSelected = false
        // Lower bound of the selectable range. The first multi-city leg starts today; later legs
        // start at the departure date passed in, so a later leg cannot be set earlier than that
        // date.
        val today = if (isMultiCity) {
            if (flightLegPosition != null && flightLegPosition == 0) Date() else calendarDeparture!!.time
        } else {
            Date()
        }
        // Upper bound: the same moment one year from now.
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.YEAR, 1)
        calendarPickerView = findViewById(R.id.calendar_view)
        var typeface = ResourcesCompat.getFont(this, R.font.app_font)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = ResourcesCompat.getFont(this, R.font.app_font)
        }
        calendarPickerView.setTypeface(typeface)
        // In one-way mode the return box is hidden. The add-return box is hidden for change
        // requests, shown unless the screen was opened from the one-way fragment, and otherwise
        // left as the layout sets it.
        if (!isRoundTrip) {
            findViewById<View>(R.id.relReturn).visibility = View.GONE
            if (PreferencesUtil.getInstance(this).isChangeRequest) {
                findViewById<View>(R.id.relAddReturn).visibility = View.GONE
            } else {
                if (!isFromOneWayFragment) {
                    findViewById<View>(R.id.relAddReturn).visibility = View.VISIBLE
                }
            }
        }
        // The cheapest-fare label is hidden in every mode.
        findViewById<View>(R.id.tvwCheapestLabel).visibility = View.GONE
        calendarPickerInitializer = setupCalendarPickerInitializer(today, nextYear)
        // Round trip preselects both ends in RANGE mode; one way preselects only the departure in
        // SINGLE mode.
        if (isRoundTrip) {
            calendarPickerInitializer?.inMode(
                CalendarPickerView.SelectionMode.RANGE)
            calendarPickerInitializer?.withSelectedDate(calendarDeparture?.time)
                ?.withSelectedDate(calendarReturn?.time)
            findViewById<View>(R.id.relReturn).visibility = View.VISIBLE
            showDurationSelected(calendarDeparture!!, calendarReturn!!)
        } else {
            isOneWay = true
            calendarPickerInitializer?.inMode(
                CalendarPickerView.SelectionMode.SINGLE)
            calendarPickerInitializer?.withSelectedDate(calendarDeparture?.time)
            findViewById<View>(R.id.relReturn).visibility = View.GONE
            // Passing departure twice is harmless here, because showDurationSelected reports 1 day
            // whenever the trip is not round trip.
            showDurationSelected(calendarDeparture!!, calendarDeparture!!)
        }
        findViewById<View>(R.id.relDepart).setOnClickListener {
            originType = Enums.ORIGIN_TYPE.DEPARTURE
            setSelectedOriginHighlighted(originType)
        }
        findViewById<View>(R.id.relReturn).setOnClickListener {
            originType = Enums.ORIGIN_TYPE.RETURN
            setSelectedOriginHighlighted(originType)
        }
        calendarPickerView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    // Snapshot of the picker's current selection, taken before any branch below
                    // decides what the tap means.
                    dateList = calendarPickerView.selectedDates
                    // A new Calendar per tap; below, both fields can be pointed at this one
                    // instance.
                    val tempDate = Calendar.getInstance(Locale.ENGLISH)
                    if (isRoundTrip) {
                        if (dateList.size == 1) {
                            // Editing the departure end. Either way the return ends on the tapped
                            // date: for example, with a return of 12 May, tapping 15 May or 9 May
                            // leaves both dates on that day until a second tap completes the
                            // range.
                            if (originType == Enums.ORIGIN_TYPE.DEPARTURE) {
                                calendarDeparture = tempDate
                                calendarDeparture?.timeInMillis = date.time
                                if (calendarDeparture!!.timeInMillis > calendarReturn!!.timeInMillis) {
                                    calendarReturn = tempDate
                                    calendarReturn?.timeInMillis =
                                        dateList[dateList.size - 1].getTime()
                                } else {
                                    if (calendarDeparture != null) calendarDeparture?.setTimeInMillis(
                                        calendarDeparture!!.timeInMillis
                                    )
                                    if (calendarReturn != null) calendarReturn?.setTimeInMillis(
                                        calendarDeparture!!.timeInMillis
                                    )
                                }
                                setSelectedOriginHighlighted(Enums.ORIGIN_TYPE.DEPARTURE)
                            } else {
                                calendarReturn = tempDate
                                calendarReturn?.timeInMillis = dateList[dateList.size - 1].getTime()
                                if (calendarDeparture!!.timeInMillis > calendarReturn!!.timeInMillis) {
                                    calendarDeparture = tempDate
                                    calendarDeparture?.timeInMillis = date.time
                                }
                                calendarPickerInitializer?.inMode(
                                    CalendarPickerView.SelectionMode.RANGE)
                                calendarPickerInitializer?.withSelectedDate(calendarDeparture?.getTime())
                                    ?.withSelectedDate(calendarReturn?.getTime())
                            }
                            showDurationSelected(calendarDeparture!!, calendarReturn!!)
                        } else {
                            if (dateList[0].before(dateList[dateList.size - 1])) {
                                calendarReturn = tempDate
                                calendarReturn?.timeInMillis = dateList[dateList.size - 1].getTime()
                            }
                            setHighLighted(
                                findViewById(R.id.tvwDepartureLabel),
                                findViewById(R.id.tvwDayDeparture),
                                findViewById(R.id.tvwMonthYearDeparture),
                                findViewById(R.id.tvwDayOfWeekDeparture),
                                findViewById(R.id.relDepart))
                            setHighLighted(
                                findViewById(R.id.tvwReturnLabel),
                                findViewById(R.id.tvwDayReturn),
                                findViewById(R.id.tvwMonthYearReturn),
                                findViewById(R.id.tvwDayOfWeekReturn),
                                findViewById(R.id.relReturn))
                            showDurationSelected(calendarDeparture!!, calendarReturn!!)
                        }
                    } else {
                        // One-way tap: the return is parked 7 days after the departure, so tapping
                        // 3 Jun sets 10 Jun. The add-return button later preselects this range.
                        calendarDeparture = tempDate
                        calendarDeparture?.timeInMillis = date.time
                        calendarReturn?.setTime(calendarDeparture?.time)
                        calendarReturn?.add(Calendar.DAY_OF_MONTH, 7)
                        // The toast reports 1 day in both branches while the trip is one way; the
                        // branch only changes which calendars are passed.
                        if (findViewById<View>(R.id.relAddReturn).visibility == View.VISIBLE) {
                            showDurationSelected(calendarDeparture!!, calendarDeparture!!)
                        } else {
                            showDurationSelected(calendarDeparture!!, calendarReturn!!)
                        }
                    }
                    // The header boxes are rewritten after every tap, whichever branch ran above.
                    displayDateResults()
                }

                override fun onDateUnselected(date: Date) {}
            })
        // Switches to round trip: stores the flag, shows the return box and rebuilds the picker in
        // RANGE mode. It reuses the current departure and return, which is either the RETURN extra
        // or departure plus 7 days from the last one-way tap.
        findViewById<View>(R.id.relAddReturn).setOnClickListener {
            isRoundTrip = true
            isReturnDateAdded = true
            PreferencesUtil.getInstance(this).setRoundTrip(true)
            findViewById<View>(R.id.relReturn).visibility = View.VISIBLE
            findViewById<View>(R.id.relAddReturn).visibility = View.GONE
            if (calendarDeparture != null) {
                calendarDeparture?.setTimeInMillis(
                    calendarDeparture!!.timeInMillis
                )
            }
            if (calendarReturn != null) {
                calendarReturn?.setTimeInMillis(
                    calendarReturn!!.timeInMillis)
            }
            calendarPickerInitializer = setupCalendarPickerInitializer(today, nextYear)
            calendarPickerInitializer?.inMode(
                CalendarPickerView.SelectionMode.RANGE)
            calendarPickerInitializer?.withSelectedDate(calendarDeparture?.getTime())
                ?.withSelectedDate(calendarReturn?.getTime())
            showDurationSelected(calendarDeparture!!, calendarReturn!!)
        }
        // Round trip keeps the layout's title; one way shows the single-date title.
        if (!isRoundTrip) findViewById<TextView>(R.id.tvwCalendarPickerTitle)
            .setText(getString(R.string.choose_date))
        // Sets the initial highlight from the ORIGIN_TYPE extra and fills both header boxes before
        // the first tap.
        setSelectedOriginHighlighted(originType)
        displayDateResults()
    }

    /**
     * Keeps exactly one of the two header boxes highlighted for DEPARTURE or RETURN and leaves the
     * view unchanged for any other enum value.
     */
    private fun setSelectedOriginHighlighted(originType: Enums.ORIGIN_TYPE) {
        when (originType) {
            Enums.ORIGIN_TYPE.RETURN -> {
                removeHighlighted(
                    findViewById(R.id.tvwDepartureLabel),
                    findViewById(R.id.tvwDayDeparture),
                    findViewById(R.id.tvwMonthYearDeparture),
                    findViewById(R.id.tvwDayOfWeekDeparture),
                    findViewById(R.id.relDepart))
                setHighLighted(
                    findViewById(R.id.tvwReturnLabel),
                    findViewById(R.id.tvwDayReturn),
                    findViewById(R.id.tvwMonthYearReturn),
                    findViewById(R.id.tvwDayOfWeekReturn),
                    findViewById(R.id.relReturn))
            }
            Enums.ORIGIN_TYPE.DEPARTURE -> {
                setHighLighted(
                    findViewById(R.id.tvwDepartureLabel),
                    findViewById(R.id.tvwDayDeparture),
                    findViewById(R.id.tvwMonthYearDeparture),
                    findViewById(R.id.tvwDayOfWeekDeparture),
                    findViewById(R.id.relDepart))
                removeHighlighted(
                    findViewById(R.id.tvwReturnLabel),
                    findViewById(R.id.tvwDayReturn),
                    findViewById(R.id.tvwMonthYearReturn),
                    findViewById(R.id.tvwDayOfWeekReturn),
                    findViewById(R.id.relReturn))
            }
            else -> {}
        }
    }

    /**
     * Copies both calendars into the header: day of month, month-year text and day name from
     * SystemLib. The return box is filled even when it is hidden in one-way mode.
     */
    private fun displayDateResults() {
        val strDayDeparture = calendarDeparture?.get(Calendar.DAY_OF_MONTH).toString()
        val strMonthDeparture = SystemLib.getMonthYearName(calendarDeparture)
        val strDayOfWeekDeparture = SystemLib.getDayName(calendarDeparture)
        val strDayReturn = calendarReturn?.get(Calendar.DAY_OF_MONTH).toString()
        val strMonthReturn = SystemLib.getMonthYearName(calendarReturn)
        val strDayOfWeekReturn = SystemLib.getDayName(calendarReturn)
        findViewById<TextView>(R.id.tvwDayDeparture).text = strDayDeparture
        findViewById<TextView>(R.id.tvwMonthYearDeparture).text = strMonthDeparture
        findViewById<TextView>(R.id.tvwDayOfWeekDeparture).text = strDayOfWeekDeparture
        findViewById<TextView>(R.id.tvwDayReturn).text = strDayReturn
        findViewById<TextView>(R.id.tvwMonthYearReturn).text = strMonthReturn
        findViewById<TextView>(R.id.tvwDayOfWeekReturn).text = strDayOfWeekReturn
    }

    /**
     * Returns the departure and return as epoch milliseconds, plus the trip flags and leg
     * position, with RESULT_OK. The return instant is sent even for a one-way trip, so callers
     * must check IS_ROUNDTRIP.
     */
    private fun setDates() {
        val intent = Intent()
        intent.putExtra("DEPARTURE_DATE", calendarDeparture?.timeInMillis)
        intent.putExtra("RETURN_DATE", calendarReturn?.timeInMillis)
        intent.putExtra("IS_ROUNDTRIP", isRoundTrip)
        intent.putExtra("IS_RETURN_DATE_ADDED", isReturnDateAdded)
        intent.putExtra("POSITION", flightLegPosition)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back sets no result, so the caller receives the standard RESULT_CANCELED. If the screen
     * opened one-way and the user added a return, the stored round-trip preference is reset to
     * false.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isOneWay && isRoundTrip) {
            isRoundTrip = false
            isReturnDateAdded = false
            PreferencesUtil.getInstance(this).setRoundTrip(false)
        }
    }

    /**
     * Runs for both setDates and back, so the toast is always cancelled and the slide-down exit
     * animation always plays.
     */
    override fun finish() {
        super.finish()
        durationToast?.cancel()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * The toolbar home button goes through the same back path. Every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * English builds the picker in the device time zone. Any other language uses GMT+03:00 and the
     * BCP 47 locale "ar-u-nu-latn", which is Arabic with Latin digits. The range runs from today
     * up to one year ahead.
     */
    private fun setupCalendarPickerInitializer(today: Date, nextYear: Calendar): CalendarPickerView.FluentInitializer? {
        // The field is cleared and then reassigned here, and callers also store the returned value
        // themselves.
        calendarPickerInitializer = null
        var timeZoneEN = TimeZone.getDefault()
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            timeZoneEN = TimeZone.getTimeZone("GMT+03:00")
        }
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            calendarPickerInitializer = calendarPickerView.init(today, nextYear.time, timeZoneEN)
        } else {
            calendarPickerInitializer = calendarPickerView.init(
                today,
                nextYear.time,
                timeZoneEN,
                Locale.Builder().setLanguageTag("ar-u-nu-latn").build())
        }
        return calendarPickerInitializer
    }

    /**
     * Uses the inclusive count from SystemLib with a plural label above 1; for example, a count of
     * 4 reads "4 days". One-way trips always read 1 day, whatever dates are passed.
     */
    private fun showDurationSelected(calendarDeparture: Calendar, calendarReturn: Calendar) {
        var days = SystemLib.getDaysBetweenInclusive(calendarDeparture, calendarReturn)
        var dayString = resources.getString(R.string.day)
        if (days > 1) {
            dayString = resources.getString(R.string.days)
        }
        if (!isRoundTrip) {
            dayString = resources.getString(R.string.day)
            days = 1
        }
        val toastString = resources.getString(R.string.you_have_selected_num) + " " + days + " " + dayString
        // The toast view can be null; styling is then skipped, but the text is still set and
        // shown.
        val toastView = durationToast?.view
        toastView?.setBackgroundResource(R.drawable.button_primary_toast)
        // Only non-default themes tint the toast background with the theme's secondary color.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED && toastView != null) {
            toastView.setBackgroundTint(
                FlyAkeedApp.getInstance()!!.secondaryColorRes
            )
        }
        durationToast?.setText(toastString)
        durationToast?.show()
    }

    /**
     * The day number takes the theme's primary color, or the fixed selected color under the
     * default theme. The label, month-year and day-name texts always use the secondary selected
     * color, and the box gets the selected background.
     */
    fun setHighLighted(
        tvwLabel: TextView?,
        tvwDay: TextView?,
        tvwMonthYearDeparture: TextView?,
        tvwDayOfWeekDeparture: TextView?,
        relSelected: RelativeLayout?
    ) {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwDay?.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.primaryColorRes)
            )
        } else {
            tvwDay?.setTextColor(
                ContextCompat.getColor(this, R.color.calendar_picker_selected_text_color)
            )
        }
        tvwMonthYearDeparture?.setTextColor(
            ContextCompat.getColor(this, R.color.calendar_picker_selected_text_color_2)
        )
        tvwDayOfWeekDeparture?.setTextColor(
            ContextCompat.getColor(this, R.color.calendar_picker_selected_text_color_2)
        )
        tvwLabel?.setTextColor(
            ContextCompat.getColor(this, R.color.calendar_picker_selected_text_color_2)
        )
        relSelected?.background = ContextCompat.getDrawable(this, R.color.calendar_picker_selected)
    }

    /**
     * Mirror of setHighLighted with the unselected colors and background; unlike it, it does not
     * depend on the theme. Null views are skipped.
     */
    fun removeHighlighted(
        tvwLabel: TextView?,
        tvwDay: TextView?,
        tvwMonthYearDeparture: TextView?,
        tvwDayOfWeekDeparture: TextView?,
        relSelected: RelativeLayout?
    ) {
        tvwDay?.setTextColor(
            ContextCompat.getColor(this, R.color.calendar_picker_unselected_text_color)
        )
        tvwMonthYearDeparture?.setTextColor(
            ContextCompat.getColor(this, R.color.calendar_picker_unselected_text_color_2)
        )
        tvwDayOfWeekDeparture?.setTextColor(
            ContextCompat.getColor(this, R.color.calendar_picker_unselected_text_color_2)
        )
        tvwLabel?.setTextColor(
            ContextCompat.getColor(this, R.color.calendar_picker_unselected_text_color_2)
        )
        relSelected?.background = ContextCompat.getDrawable(this, R.color.calendar_picker_unselected)
    }

    /**
     * Does nothing under the default theme. Otherwise it recolors the action bar, status bar,
     * backdrop, root layout, picker header and set-dates button, so it needs both
     * setSupportActionBar and reallyCreate to have run.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this,
                FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(this,
                    FlyAkeedApp.getInstance()!!.primaryColorRes))
            findViewById<LinearLayout>(R.id.activity_calendar_picker).setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fourthColor)
            calendarPickerView.setHeaderTextColor(ContextCompat.getColor(this,
                FlyAkeedApp.getInstance()!!.primaryColorRes))
            findViewById<Button>(R.id.btnSetDates).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }
}
