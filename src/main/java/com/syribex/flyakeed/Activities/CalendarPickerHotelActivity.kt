/*
 * Shows a range calendar from today to one year ahead, where the user picks hotel check-in and
 * check-out dates. The starting dates arrive as Gson JSON of Calendar objects in the intent
 * extras. They are kept in calendarCheckIn and calendarCheckOut, which the date-selected listener
 * rewrites and displayResults shows in two tappable panels. originType picks the highlighted panel
 * and decides which date a single tapped day updates. On confirm, setDates copies the pair into
 * the companion fields and finishes with RESULT_OK and no result data.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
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

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.CalendarPickerView.CalendarPickerView
import com.syribex.flyakeed.CalendarPickerView.CalendarPickerView.FluentInitializer
import com.syribex.flyakeed.CalendarPickerView.CalendarPickerView.OnDateSelectedListener
import com.syribex.flyakeed.CalendarPickerView.CalendarPickerView.SelectionMode
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums.HOTEL_ORIGIN_TYPE
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint

import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarPickerHotelActivity : MyMainCompatActivity() {

    lateinit var calendarCheckIn: Calendar
    lateinit var calendarCheckOut: Calendar
    lateinit var calendarPickerView: CalendarPickerView
    /**
     * Fluent initializer returned by calendarPickerView.init; kept so the listener can reapply
     * range mode and the two selected dates after a check-out tap.
     */
    var calendarPicker: FluentInitializer? = null
    /**
     * One Toast reused for every duration message, so new text replaces the old instead of
     * queueing; it is cancelled in finish and when zero nights are selected.
     */
    var durationToast: Toast? = null
    private var isCheckInSelected: Boolean = false
    var gson = Gson()
    /**
     * Snapshot of the picker's selected dates, refreshed at the start of each onDateSelected call.
     */
    var dateList: List<Date> = mutableListOf()
    /**
     * Active panel; defaults to CHECK_IN unless the ORIGIN_TYPE extra says otherwise, and changes
     * only when a panel is tapped.
     */
    var originType = HOTEL_ORIGIN_TYPE.CHECK_IN

    /**
     * Only logs; no dates are put in the bundle, so a recreated screen rebuilds both dates from
     * the intent extras in onCreate.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        Logging.d("TRACE_STATE", "onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Logging.d("TRACE_STATE", "onRestoreInstanceState")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_calendar_picker_hotel)
        setSupportActionBar(findViewById(R.id.toolbarCalendarPickerHotel))
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        val mContext: Context = this
        // Fresh English-locale instances; only their time is overwritten from the extras, so these
        // calendars keep their own locale settings whatever the serialized ones held.
        calendarCheckIn = Calendar.getInstance(Locale.ENGLISH)
        calendarCheckOut = Calendar.getInstance(Locale.ENGLISH)

        // With no extras at all, both dates stay at the current moment, which gives zero nights
        // and no toast.
        intent.extras?.apply {
            calendarCheckIn.time = gson.fromJson(getString("CHECK_IN"), Calendar::class.java).time
            calendarCheckOut.time = gson.fromJson(getString("CHECK_OUT"), Calendar::class.java).time
            // The match is exact, so any value other than "CHECK_IN", for example "check_in",
            // selects CHECK_OUT; a missing key falls back to CHECK_IN.
            val type = getString("ORIGIN_TYPE", "CHECK_IN")
            originType = if (TextUtils.equals("CHECK_IN", type)) HOTEL_ORIGIN_TYPE.CHECK_IN
            else HOTEL_ORIGIN_TYPE.CHECK_OUT
        }

        findViewById<ImageButton>(R.id.btnBack)
            .setOnClickListener { onBackPressed() }

        durationToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT)

        findViewById<Button>(R.id.btnSetDates).setOnClickListener { setDates() }

        isCheckInSelected = false

        // Upper bound of the selectable range; it uses the default locale, unlike the working
        // calendars.
        val nextYear = Calendar.getInstance()
                .apply { this.add(Calendar.YEAR, 1) }

        calendarPickerView = (findViewById(R.id.calendar_view) as CalendarPickerView)
        calendarPickerView.selectedDates

        val face = ResourcesCompat.getFont(mContext, R.font.app_font)
        val LollipopFont = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ResourcesCompat.getFont(mContext, R.font.app_font) else face
        calendarPickerView.setTypeface(LollipopFont)

        val today: Date = Date()
        // For non-English users the picker gets an Arabic locale whose BCP 47 extension "nu-latn"
        // asks for Latin digits.
        calendarPicker = if (FlyAkeedApp.getInstance()!!.isEnglish)
            calendarPickerView.init(today, nextYear.time)
        else
            calendarPickerView.init(today, nextYear.time, java.util.Locale.Builder().setLanguageTag("ar-u-nu-latn")
                    .build())

        // Range mode is set before the two stored dates are reapplied, the same order the listener
        // uses in its check-out branch.
        calendarPicker?.withHighlightedDate(today)
        calendarPicker?.inMode(SelectionMode.RANGE)
        calendarPicker?.withSelectedDate(calendarCheckIn.time)
                ?.withSelectedDate(calendarCheckOut.time)

        calendarPickerView.setOnDateSelectedListener(object : OnDateSelectedListener {

            // With one date selected in CHECK_IN mode, both dates end up on the tapped day:
            // check-in 10th and check-out 14th, then tapping the 12th, gives 12th and 12th, so the
            // toast is cancelled. In CHECK_OUT mode the tapped day becomes check-out. Check-in
            // moves onto it only if it would fall after it. A second selection, giving more than
            // one date, keeps check-in and takes the last selected date as check-out.
            override fun onDateSelected(date: Date) {
                dateList = calendarPickerView.selectedDates
                val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)

                if (dateList.size == 1) {

                    if (originType == HOTEL_ORIGIN_TYPE.CHECK_IN) {
                        calendarCheckIn = cal
                        calendarCheckIn.timeInMillis = date.time

                        if (calendarCheckIn.timeInMillis > calendarCheckOut.timeInMillis) {
                            calendarCheckOut = cal
                            calendarCheckOut.timeInMillis = dateList[dateList.size - 1].time

                        } else {
                            calendarCheckIn.timeInMillis = calendarCheckIn.timeInMillis
                            calendarCheckOut.timeInMillis = calendarCheckIn.timeInMillis
                        }

                        setSelectedOriginHighlighted(HOTEL_ORIGIN_TYPE.CHECK_IN)

                    } else {

                        calendarCheckOut = cal
                        calendarCheckOut.timeInMillis = dateList[dateList.size - 1].time

                        if (calendarCheckIn.timeInMillis > calendarCheckOut.timeInMillis) {
                            calendarCheckIn = cal
                            calendarCheckIn.timeInMillis = date.time
                        }

                        // Only the check-out branch pushes the dates back into the picker, so the
                        // visible range runs from the kept check-in to the new check-out.
                        calendarPicker?.inMode(SelectionMode.RANGE)
                        calendarPicker?.withSelectedDate(calendarCheckIn.time)
                            ?.withSelectedDate(calendarCheckOut.time)
                    }

                    showDurationSelected(calendarCheckIn, calendarCheckOut)

                } else {

                    if (dateList[0].before(dateList[dateList.size - 1])) {
                        calendarCheckOut = cal
                        calendarCheckOut.timeInMillis = dateList[dateList.size - 1].time
                    }

                    // Once a full range exists, both panels are highlighted together, whichever
                    // panel originType names.
                    setHighLighted(findViewById(R.id.tvwCheckInLabel), findViewById(R.id.tvwDayCheckIn),
                            findViewById(R.id.tvwMonthYearCheckIn), findViewById(R.id.tvwDayOfWeekCheckIn),
                            findViewById(R.id.relCheckIn))

                    setHighLighted(findViewById(R.id.tvwCheckOutLabel), findViewById(R.id.tvwDayCheckOut),
                            findViewById(R.id.tvwMonthYearCheckOut), findViewById(R.id.tvwDayOfWeekCheckOut),
                            findViewById(R.id.relCheckOut))

                    showDurationSelected(calendarCheckIn, calendarCheckOut)
                }

                // Runs on every branch, so the panels always show the working dates as they are
                // after this tap.
                displayDateResults()
            }

            override fun onDateUnselected(date: Date) {
            }
        })

        // Set Check In Listener
        findViewById<RelativeLayout>(R.id.relCheckIn).setOnClickListener {
            // Tapping a panel only switches which date the next single tap edits and which panel
            // is highlighted; no date changes here.
            originType = HOTEL_ORIGIN_TYPE.CHECK_IN
            setSelectedOriginHighlighted(originType)
        }

        // Set Check Out Listener
        findViewById<RelativeLayout>(R.id.relCheckOut).setOnClickListener {
            originType = HOTEL_ORIGIN_TYPE.CHECK_OUT
            setSelectedOriginHighlighted(originType)
        }

        // Initial display order: highlight the panel from the extras, fill in the texts, show the
        // night count, then apply theme colours over the default ones.
        setSelectedOriginHighlighted(originType)
        displayDateResults()
        showDurationSelected(calendarCheckIn, calendarCheckOut)
        setAppTheme()
    }   // End of onCreate()

    override fun onResume() {
        super.onResume()
        // Checked on every resume. When automatic date and time is off, a dialog is shown whose
        // button opens the system date settings.
        val isAutoDateTimeSet = SystemLib.isTimeAutomatic(this)
        if (!isAutoDateTimeSet) {
            SystemLib.displayMessage(this, "", getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), { dialog, which ->
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
            }, false)
        }
    }

    /**
     * The toast is cancelled so a duration message does not stay visible after the screen closes.
     * The exit slide mirrors the entry animation set in onCreate.
     */
    override fun finish() {
        super.finish()
        durationToast?.cancel()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Views are looked up on each call; both panels are always rewritten from the current working
     * calendars.
     */
    private fun displayDateResults() {

        val dayOfMonthCheckIn: String = calendarCheckIn.get(Calendar.DAY_OF_MONTH).toString()
        val monthYearCheckIn: String = SystemLib.getMonthYearName(calendarCheckIn)
        val dayOfWeekCheckIn: String = SystemLib.getDayName(calendarCheckIn)

        val dayOfMonthCheckOut: String = calendarCheckOut.get(Calendar.DAY_OF_MONTH).toString()
        val monthYearCheckOut: String = SystemLib.getMonthYearName(calendarCheckOut)
        val dayOfWeekCheckOut: String = SystemLib.getDayName(calendarCheckOut)

        findViewById<TextView>(R.id.tvwDayCheckIn).text = dayOfMonthCheckIn
        findViewById<TextView>(R.id.tvwMonthYearCheckIn).text = monthYearCheckIn
        findViewById<TextView>(R.id.tvwDayOfWeekCheckIn).text = dayOfWeekCheckIn

        findViewById<TextView>(R.id.tvwDayCheckOut).text = dayOfMonthCheckOut
        findViewById<TextView>(R.id.tvwMonthYearCheckOut).text = monthYearCheckOut
        findViewById<TextView>(R.id.tvwDayOfWeekCheckOut).text = dayOfWeekCheckOut
    }

    /**
     * Copies go into new Calendar instances, so later changes to the working fields do not reach
     * the companion values. The copy happens before the check below, so the companion fields are
     * updated even when the screen stays open.
     */
    private fun setDates() {
        calCheckIn = Calendar.getInstance(Locale.ENGLISH)
        calCheckOut = Calendar.getInstance(Locale.ENGLISH)
        calCheckIn.timeInMillis = calendarCheckIn.timeInMillis
        calCheckOut.timeInMillis = calendarCheckOut.timeInMillis

        // Calendar.equals compares the millisecond time and calendar settings, so two dates at the
        // same instant block confirmation and show the same-day error.
        if (calendarCheckIn != calendarCheckOut) {
            setResult(Activity.RESULT_OK)
            finish()
        } else
            SystemLib.showSnackBarError(findViewById(R.id.activity_calendar_picker_hotel),
                    getString(R.string.cant_set_same_day), Snackbar.LENGTH_LONG)
    }

    /**
     * Only the home button is handled, but true is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }

        return true
    }

    /**
     * Nights are the inclusive day count from SystemLib minus one; an inclusive count of 3 gives
     * "2 nights". Zero nights cancels any visible toast and shows nothing, and exactly one night
     * uses the singular label.
     */
    fun showDurationSelected(calendarCheckIn: Calendar, calendarCheckOut: Calendar) {

        var nights = SystemLib.getDaysBetweenInclusive(calendarCheckIn, calendarCheckOut) - 1
        val duration: String
        var label = resources.getString(R.string.night)

        if (nights == 0) {
            durationToast?.cancel()
            return
        } else if (nights > 1) {
            label = resources.getString(R.string.nights)
        }

        duration = "${resources.getString(R.string.you_have_selected_num)} $nights $label"
        val toastView = durationToast?.view
        toastView?.setBackgroundResource(R.drawable.button_primary_toast)
        // The tint is applied only for non-FLYAKEED themes, over the default toast background set
        // above.
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            toastView?.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }
        durationToast?.setText(duration)
        durationToast?.show()
    }

    /**
     * Only the day number takes the theme's primary colour; the other texts and the panel
     * background use fixed selected colours. Every view argument is optional and skipped when
     * null.
     */
    fun setHighLighted(tvwLabel: TextView?, tvwDay: TextView?, tvwMonthYearDeparture: TextView?,
                       tvwDayOfWeekDeparture: TextView?, relSelected: RelativeLayout?) {

        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            tvwDay?.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
        } else {
            tvwDay?.setTextColor(ContextCompat.getColor(this, R.color.calendar_picker_selected_text_color))
        }

        tvwMonthYearDeparture?.setTextColor(ContextCompat.getColor(this, R.color.calendar_picker_selected_text_color_2))
        tvwDayOfWeekDeparture?.setTextColor(ContextCompat.getColor(this, R.color.calendar_picker_selected_text_color_2))
        tvwLabel?.setTextColor(ContextCompat.getColor(this, R.color.calendar_picker_selected_text_color_2))
        relSelected?.background = ContextCompat.getDrawable(this, R.color.calendar_picker_selected)
    }

    /**
     * Restores the fixed unselected colours for every part of a panel, with no theme-dependent
     * colour.
     */
    fun removeHighlighted(tvwLabel: TextView?, tvwDay: TextView?, tvwMonthYearDeparture: TextView?,
                          tvwDayOfWeekDeparture: TextView?, relSelected: RelativeLayout?) {

        tvwDay?.setTextColor(ContextCompat.getColor(this, R.color.calendar_picker_unselected_text_color))
        tvwMonthYearDeparture?.setTextColor(ContextCompat.getColor(this, R.color.calendar_picker_unselected_text_color_2))
        tvwDayOfWeekDeparture?.setTextColor(ContextCompat.getColor(this, R.color.calendar_picker_unselected_text_color_2))
        tvwLabel?.setTextColor(ContextCompat.getColor(this, R.color.calendar_picker_unselected_text_color_2))
        relSelected?.background = ContextCompat.getDrawable(this, R.color.calendar_picker_unselected)
    }

    /**
     * Highlights one panel and clears the other; any other enum value changes nothing.
     */
    private fun setSelectedOriginHighlighted(originType: HOTEL_ORIGIN_TYPE) {

        when (originType) {

            HOTEL_ORIGIN_TYPE.CHECK_IN -> {
                setHighLighted(findViewById<TextView>(R.id.tvwCheckInLabel), findViewById<TextView>(R.id.tvwDayCheckIn),
                        findViewById<TextView>(R.id.tvwMonthYearCheckIn), findViewById<TextView>(R.id.tvwDayOfWeekCheckIn),
                        findViewById<RelativeLayout>(R.id.relCheckIn))
                removeHighlighted(findViewById<TextView>(R.id.tvwCheckOutLabel), findViewById<TextView>(R.id.tvwDayCheckOut),
                        findViewById<TextView>(R.id.tvwMonthYearCheckOut), findViewById<TextView>(R.id.tvwDayOfWeekCheckOut),
                        findViewById<RelativeLayout>(R.id.relCheckOut))
            }

            HOTEL_ORIGIN_TYPE.CHECK_OUT -> {
                removeHighlighted(findViewById<TextView>(R.id.tvwCheckInLabel), findViewById<TextView>(R.id.tvwDayCheckIn),
                        findViewById<TextView>(R.id.tvwMonthYearCheckIn), findViewById<TextView>(R.id.tvwDayOfWeekCheckIn),
                        findViewById<RelativeLayout>(R.id.relCheckIn))
                setHighLighted(findViewById<TextView>(R.id.tvwCheckOutLabel), findViewById<TextView>(R.id.tvwDayCheckOut),
                        findViewById<TextView>(R.id.tvwMonthYearCheckOut), findViewById<TextView>(R.id.tvwDayOfWeekCheckOut),
                        findViewById<RelativeLayout>(R.id.relCheckOut))
            }

            else -> {

            }
        }
    }

    /**
     * Does nothing for the FLYAKEED theme, leaving the layout's own colours. It relies on
     * setSupportActionBar having run in onCreate, and on calendarPickerView already being
     * assigned.
     */
    private fun setAppTheme() {

        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            this.window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            findViewById<LinearLayout>(R.id.activity_calendar_picker_hotel).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

            calendarPickerView.setHeaderTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))

            findViewById<Button>(R.id.btnSetDates).setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }
    }

    /**
     * Static fields that outlive this activity and are written only by setDates here. Being
     * lateinit, reading them before any confirmation throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var calCheckIn: Calendar
        lateinit var calCheckOut: Calendar
    }
}
