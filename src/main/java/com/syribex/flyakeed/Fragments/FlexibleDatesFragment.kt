/*
 * Shows a strip of five date cards around a selected travel date and reports the card a user taps
 * to the host. Each card shows a weekday, a padded day-and-month label and a price. newInstance
 * stores the outbound and inbound FlexibleDateItem lists and an inbound cheapest price in
 * companion fields, and puts only the selected date and the direction in the arguments. onCreate
 * reads those arguments and the saved departure and return dates from PreferencesUtil, and
 * onCreateView maps list positions onto cards, tinting and disabling some cards next to today, the
 * departure date or the return date. A tap recolours the cards through parallel view lists filled
 * in onCreateView, then forwards the card's Calendar tag and slot index to
 * OnFragmentInteractionListener, which the host context must implement.
 */
package com.syribex.flyakeed.Fragments

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.SystemLib.getDayName
import com.syribex.flyakeed.utils.SystemLib.getMonthNameShort
import com.syribex.flyakeed.utils.SystemLib.simpleDateFormatter
import com.syribex.flyakeed.utils.toPriceFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Per-instance state is the parsed selected date, the direction flag, two reference calendars and
 * five-entry view lists. All card content is computed in onCreateView each time the view is
 * created, and a click only recolours the slots and notifies the host.
 */
class FlexibleDatesFragment : Fragment() {

    private var dateNow: Date? = null
    /**
     * Five entries each, in slot order 0 to 4, filled by onCreateView. The card, layout and three
     * TextView lists run in parallel, so setFlexibleDateSelected uses one index across all of
     * them, and the lists must stay the same length.
     */
    private var arrCardviews: ArrayList<CardView>? = null
    private var arrLayouts: ArrayList<RelativeLayout>? = null
    /**
     * Copies of the departure and return dates stored in PreferencesUtil, set to 0 ms (the epoch)
     * when no date is stored. The inbound fill uses the departure as its lower bound, and the
     * round-trip check in the outbound fill uses the return.
     */
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private var calendarSelectedDate: Calendar? = null
    private var gson: Gson? = null
    private var arrTextViewDay: ArrayList<TextView>? = null
    private var arrTextViewDate: ArrayList<TextView>? = null
    private var arrTextViewPrice: ArrayList<TextView>? = null
    /**
     * When non-null, the inbound fill rewrites slot 2's price text with cheapestPriceInbound after
     * every other card has been filled.
     */
    private var selectedRender: Outbound? = null
    /**
     * Host set in onAttach and cleared in onDetach; onButtonPressed reaches it only through a safe
     * call.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * While true, onClickFlexibleDate returns before reading any tag, so taps neither recolour
     * cards nor notify the host.
     */
    private var isLoading = false
    /**
     * Chooses the companion list and the lower bound used by onCreateView: false means outbound
     * items compared with today, true means inbound items compared with the stored departure date.
     */
    private var isInbound: Boolean = false
    private var strFlexibleDateSelected: String? = null
    /**
     * Every neighbour date in onCreateView (one or two days before, one day after) is computed
     * from this value. It stays null when the fragment was created without arguments.
     */
    private var dateSelected: Date? = null

    /**
     * Prepares the empty view lists and the two reference calendars, then reads the arguments.
     * requireContext is usable here because onAttach runs before onCreate. onCreateView needs
     * dateSelected to be set whenever the chosen item list has entries, since every case formats
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dateNow = Date()
        gson = Gson()
        arrCardviews = ArrayList()
        arrLayouts = ArrayList()
        arrTextViewDate = ArrayList()
        arrTextViewDay = ArrayList()
        arrTextViewPrice = ArrayList()
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        // A missing stored date falls back to 0, the epoch, rather than leaving the calendar at
        // the current time from getInstance.
        calendarDeparture?.timeInMillis = PreferencesUtil.getInstance(requireContext()).departureDate?.timeInMillis ?: 0
        calendarReturn?.timeInMillis = PreferencesUtil.getInstance(requireContext()).returnDate?.timeInMillis ?: 0
        if (arguments != null) {
            // The selected date arrives as a string under DATE_SELECTED. It is turned into a Date
            // by taking the time of the Calendar that SystemLib.dateConverter returns.
            strFlexibleDateSelected = arguments?.getString(DATE_SELECTED)
            isInbound = arguments?.getBoolean(IS_INBOUND) ?: false
            dateSelected = SystemLib.dateConverter(strFlexibleDateSelected).time
        }
    }

    /**
     * Inflates the five-card layout, registers its views in slot order, then fills each card from
     * the list chosen by isInbound. For each direction, one of three layouts is chosen by
     * comparing dateSelected with a lower bound (today when outbound, the stored departure when
     * inbound). Each card's tag receives a Calendar that onClickFlexibleDate later reads. Whenever
     * the list has items, slot 2 ends with the accent highlight as the centre card.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_flexible_dates, container, false)

        // add card views

        val cardFlexibleDate: CardView = view.findViewById(R.id.cardFlexibleDate)
        val cardFlexibleDate1: CardView = view.findViewById(R.id.cardFlexibleDate1)
        val cardFlexibleDate2: CardView = view.findViewById(R.id.cardFlexibleDate2)
        val cardFlexibleDate3: CardView = view.findViewById(R.id.cardFlexibleDate3)
        val cardFlexibleDate4: CardView = view.findViewById(R.id.cardFlexibleDate4)


        // The lists belong to the fragment, not the view, so they survive when onCreateView runs
        // again for the same instance. Without clearing, a second view would append five more
        // entries, and setFlexibleDateSelected would walk ten indices and recolour views from the
        // discarded layout.
        arrCardviews?.clear()
        arrLayouts?.clear()
        arrTextViewDay?.clear()
        arrTextViewDate?.clear()
        arrTextViewPrice?.clear()
        arrCardviews?.add(cardFlexibleDate)
        arrCardviews?.add(cardFlexibleDate1)
        arrCardviews?.add(cardFlexibleDate2)
        arrCardviews?.add(cardFlexibleDate3)
        arrCardviews?.add(cardFlexibleDate4)

        // add layouts

        val relFlexibleItemDates = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates)
        val relFlexibleItemDates1 = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates1)
        val relFlexibleItemDates2 = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates2)
        val relFlexibleItemDates3 = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates3)
        val relFlexibleItemDates4 = view.findViewById<RelativeLayout>(R.id.relFlexibleItemDates4)


        arrLayouts?.add(relFlexibleItemDates)
        arrLayouts?.add(relFlexibleItemDates1)
        arrLayouts?.add(relFlexibleItemDates2)
        arrLayouts?.add(relFlexibleItemDates3)
        arrLayouts?.add(relFlexibleItemDates4)

        // add day text views
        val tvwFlexibleDay = view.findViewById<TextView>(R.id.tvwFlexibleDay)
        val tvwFlexibleDay1 = view.findViewById<TextView>(R.id.tvwFlexibleDay1)
        val tvwFlexibleDay2 = view.findViewById<TextView>(R.id.tvwFlexibleDay2)
        val tvwFlexibleDay3 = view.findViewById<TextView>(R.id.tvwFlexibleDay3)
        val tvwFlexibleDay4 = view.findViewById<TextView>(R.id.tvwFlexibleDay4)


        arrTextViewDay?.add(tvwFlexibleDay)
        arrTextViewDay?.add(tvwFlexibleDay1)
        arrTextViewDay?.add(tvwFlexibleDay2)
        arrTextViewDay?.add(tvwFlexibleDay3)
        arrTextViewDay?.add(tvwFlexibleDay4)

        // add date text views
        val tvwFlexibleDate = view.findViewById<TextView>(R.id.tvwFlexibleDate)
        val tvwFlexibleDate1 = view.findViewById<TextView>(R.id.tvwFlexibleDate1)
        val tvwFlexibleDate2 = view.findViewById<TextView>(R.id.tvwFlexibleDate2)
        val tvwFlexibleDate3 = view.findViewById<TextView>(R.id.tvwFlexibleDate3)
        val tvwFlexibleDate4 = view.findViewById<TextView>(R.id.tvwFlexibleDate4)


        arrTextViewDate?.add(tvwFlexibleDate)
        arrTextViewDate?.add(tvwFlexibleDate1)
        arrTextViewDate?.add(tvwFlexibleDate2)
        arrTextViewDate?.add(tvwFlexibleDate3)
        arrTextViewDate?.add(tvwFlexibleDate4)

        // add price text views
        val tvwFlexiblePrice = view.findViewById<TextView>(R.id.tvwFlexiblePrice)
        val tvwFlexiblePrice1 = view.findViewById<TextView>(R.id.tvwFlexiblePrice1)
        val tvwFlexiblePrice2 = view.findViewById<TextView>(R.id.tvwFlexiblePrice2)
        val tvwFlexiblePrice3 = view.findViewById<TextView>(R.id.tvwFlexiblePrice3)
        val tvwFlexiblePrice4 = view.findViewById<TextView>(R.id.tvwFlexiblePrice4)


        arrTextViewPrice?.add(tvwFlexiblePrice)
        arrTextViewPrice?.add(tvwFlexiblePrice1)
        arrTextViewPrice?.add(tvwFlexiblePrice2)
        arrTextViewPrice?.add(tvwFlexiblePrice3)
        arrTextViewPrice?.add(tvwFlexiblePrice4)

        // add event listeners

        cardFlexibleDate.setOnClickListener { v -> onClickFlexibleDate(v, 0) }
        cardFlexibleDate1.setOnClickListener { v -> onClickFlexibleDate(v, 1) }
        cardFlexibleDate2.setOnClickListener { v -> onClickFlexibleDate(v, 2) }
        cardFlexibleDate3.setOnClickListener { v -> onClickFlexibleDate(v, 3) }
        cardFlexibleDate4.setOnClickListener { v -> onClickFlexibleDate(v, 4) }

        // set data in the card views

        val calendarSelectedDate1 = Calendar.getInstance(Locale.ENGLISH)
        val calendarSelectedDate2 = Calendar.getInstance(Locale.ENGLISH)
        val calendarSelectedDate3 = Calendar.getInstance(Locale.ENGLISH)
        val calendarSelectedDate4 = Calendar.getInstance(Locale.ENGLISH)
        val calendarSelectedDate5 = Calendar.getInstance(Locale.ENGLISH)

        if (!isInbound) {
            // Reads positions 0 to 4 directly, so a non-empty outbound list is expected to hold at
            // least five items.
            if (flexibleDateItemArrayListOutbound.size > 0) {
                val item1 = flexibleDateItemArrayListOutbound[0]
                val item2 = flexibleDateItemArrayListOutbound[1]
                val item3 = flexibleDateItemArrayListOutbound[2]
                val item4 = flexibleDateItemArrayListOutbound[3]
                val item5 = flexibleDateItemArrayListOutbound[4]
                // departureDateKey supplies the date for both directions; each calendar takes its
                // item's instant in milliseconds.
                calendarSelectedDate1.timeInMillis = item1.departureDateKey.time
                calendarSelectedDate2.timeInMillis = item2.departureDateKey.time
                calendarSelectedDate3.timeInMillis = item3.departureDateKey.time
                calendarSelectedDate4.timeInMillis = item4.departureDateKey.time
                calendarSelectedDate5.timeInMillis = item5.departureDateKey.time

                // Neighbours of the selected date: the day before selects the second case below,
                // and the day after feeds the round-trip check at the end of this branch.
                val dateBelow1 = Calendar.getInstance(Locale.ENGLISH)
                dateBelow1.time = dateSelected
                dateBelow1.add(Calendar.DATE, -1)

                val dateAfter1 = Calendar.getInstance(Locale.ENGLISH)
                dateAfter1.time = dateSelected
                dateAfter1.add(Calendar.DATE, 1)


                // Today and the selected date are compared as formatted strings, so two instants
                // match whenever simpleDateFormatter renders them identically.
                val date = simpleDateFormatter.format(Date())
                val selected = simpleDateFormatter.format(dateSelected)
                // Case where the selected date is today. Example with today and the selected date
                // both on the 15th: slots 0 and 1 show the 13th and 14th and are disabled. Slot 2
                // shows item1's date with the cached cheapest price, and slots 3 and 4 show item2
                // and item3. Item4 and item5 are not displayed in this case.
                if (date == selected) {

                    val dateBelow2Cal = Calendar.getInstance(Locale.ENGLISH)
                    dateBelow2Cal.time = dateSelected
                    dateBelow2Cal.add(Calendar.DATE, -2)

                    // Days before today cannot be picked: the card gets a white_tint foreground,
                    // loses its listener and shows an empty price.
                    cardFlexibleDate.tag = dateBelow2Cal
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    // Passing null replaces the slot listener registered above, so taps on this
                    // card never reach onClickFlexibleDate.
                    cardFlexibleDate.setOnClickListener(null)

                    tvwFlexiblePrice.text = ""
                    tvwFlexibleDay.text = getDayName(dateBelow2Cal)
                    // The day of month is padded to two digits and joined to getMonthNameShort's
                    // result with a space. For example, day 7 gives "07" plus a space and the
                    // month text, and day 23 gives "23" plus it.
                    tvwFlexibleDate.text = if (dateBelow2Cal.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + dateBelow2Cal.get(Calendar.DAY_OF_MONTH)
                    } else {
                        dateBelow2Cal.get(Calendar.DAY_OF_MONTH).toString()
                    }
                    tvwFlexibleDate.text = tvwFlexibleDate.text.toString() + " " + getMonthNameShort(dateBelow2Cal)


                    // The same Calendar instance is shifted to one day before the selected date
                    // and also stored as slot 1's tag. Slot 0's day and date texts therefore have
                    // to be written before this shift, or they would show the later date.
                    dateBelow2Cal.time = dateSelected
                    dateBelow2Cal.add(Calendar.DATE, -1)

                    cardFlexibleDate1.tag = dateBelow2Cal
                    cardFlexibleDate1.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate1.setOnClickListener(null)

                    tvwFlexiblePrice1.text = ""
                    tvwFlexibleDay1.text = getDayName(dateBelow2Cal)
                    tvwFlexibleDate1.text = "${if (dateBelow2Cal.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + dateBelow2Cal.get(Calendar.DAY_OF_MONTH)
                    } else {
                        dateBelow2Cal.get(Calendar.DAY_OF_MONTH).toString()
                    }} ${getMonthNameShort(dateBelow2Cal)}"

                    // The padded day and the month text are built in one expression here. The
                    // separate date label above is instead set in two writes to the same TextView.
                    val dayOfMonth = (if (calendarSelectedDate1.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate1.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate1.get(Calendar.DAY_OF_MONTH).toString()
                    }) + " " + getMonthNameShort(calendarSelectedDate1)

                    cardFlexibleDate2.tag = calendarSelectedDate1
                    tvwFlexibleDay2.text = getDayName(calendarSelectedDate1)
                    tvwFlexibleDate2.text = dayOfMonth
                    // The centre price here comes from the cached search's cheapestPrice through
                    // toPriceFormat, followed by item1's currency. If any link in the safe-call
                    // chain is null, the template inserts the text null in its place.
                    tvwFlexiblePrice2.text = "${PreferencesUtil.getInstance(requireContext()).gdsFlightList?.data?.flights
                            ?.cheapestPrice?.toPriceFormat()} ${item1.getCurrency(context)}"

                    val dayOfMonth2 = (if (calendarSelectedDate2.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate2.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate2.get(Calendar.DAY_OF_MONTH).toString()
                    }) + " " + getMonthNameShort(calendarSelectedDate2)

                    cardFlexibleDate3.tag = calendarSelectedDate2
                    tvwFlexibleDay3.text = getDayName(calendarSelectedDate2)
                    tvwFlexibleDate3.text = dayOfMonth2

                    // A price_2 that is null, zero or negative counts as missing. The card then
                    // shows the formatted price of the earliest-dated item with a positive
                    // price_2, found by sorting a copy of the list by departureDateKey; this is
                    // the first positive price by date, not the lowest. Example: items dated the
                    // 14th, 15th and 16th priced 0, 120 and 90 give 120. If no item qualifies, the
                    // text is set to null and the card shows nothing.
                    if (!((item2.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { itemSort3 -> itemSort3.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice3.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice3.text = item2.getFormattedPrice(activity)
                    }

                    val dayOfMonth3 = (if (calendarSelectedDate3.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate3.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate3.get(Calendar.DAY_OF_MONTH).toString()
                    }) + " " + getMonthNameShort(calendarSelectedDate3)

                    cardFlexibleDate4.tag = calendarSelectedDate3
                    tvwFlexibleDay4.text = getDayName(calendarSelectedDate3)
                    tvwFlexibleDate4.text = dayOfMonth3

                    if (!((item3.price_2 ?: 0.0) > 0)) {

                        var firstNonNull: FlexibleDateItem? = null

                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { itemSort4 -> itemSort4.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }

                        tvwFlexiblePrice4.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice4.text = item3.getFormattedPrice(activity)
                    }

                } else if (simpleDateFormatter.format(Date()) == simpleDateFormatter.format(dateBelow1.time)) {
                    // Case where the selected date is tomorrow. With today the 15th and the
                    // selected date the 16th, slot 0 shows the 14th, computed from today rather
                    // than from the list, and is disabled. Slots 1 to 4 show item1 to item4, and
                    // the centre slot 2 takes the cached cheapest price with item2's currency.
                    val todaysDate = Calendar.getInstance(Locale.ENGLISH)
                    todaysDate.time = Date()

                    todaysDate.add(Calendar.DATE, -1)

                    cardFlexibleDate.tag = todaysDate
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate.setOnClickListener(null)

                    tvwFlexiblePrice.text = ""
                    tvwFlexibleDay.text = getDayName(todaysDate)
                    tvwFlexibleDate.text = "${if (todaysDate.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + todaysDate.get(Calendar.DAY_OF_MONTH)
                    } else {
                        todaysDate.get(Calendar.DAY_OF_MONTH).toString()
                    }} ${getMonthNameShort(todaysDate)}"

                    // Three labels are prepared first. Only the day number is padded here, and the
                    // month text is appended where each label is assigned.
                    val dayOfMonth = if (calendarSelectedDate1.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate1.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate1.get(Calendar.DAY_OF_MONTH).toString()
                    }

                    val dayOfMonth1 = if (calendarSelectedDate2.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate2.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate2.get(Calendar.DAY_OF_MONTH).toString()
                    }

                    val dayOfMonth2 = if (calendarSelectedDate3.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate3.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate3.get(Calendar.DAY_OF_MONTH).toString()
                    }

                    cardFlexibleDate1.tag = calendarSelectedDate1
                    tvwFlexibleDay1.text = getDayName(calendarSelectedDate1)
                    tvwFlexibleDate1.text = "$dayOfMonth ${getMonthNameShort(calendarSelectedDate1)}"

                    // This price_2 check with the earliest-positive fallback repeats for each card
                    // below that takes its price from an item rather than from a cached cheapest
                    // price.
                    if (!((item1.price_2 ?: 0.0) > 0)) {

                        var firstNonNull: FlexibleDateItem? = null

                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {

                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice1.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice1.text = item1.getFormattedPrice(activity)
                    }

                    cardFlexibleDate2.tag = calendarSelectedDate2
                    tvwFlexibleDay2.text = getDayName(calendarSelectedDate2)
                    tvwFlexibleDate2.text = "$dayOfMonth1 ${getMonthNameShort(calendarSelectedDate2)}"
                    // The centre card in this case uses the same cached cheapest price as the
                    // today case, but with item2's currency.
                    tvwFlexiblePrice2.text = "${PreferencesUtil.getInstance(requireContext()).gdsFlightList?.data?.flights
                            ?.cheapestPrice?.toPriceFormat()} ${item2.getCurrency(context)}"

                    cardFlexibleDate3.tag = calendarSelectedDate3
                    tvwFlexibleDay3.text = getDayName(calendarSelectedDate3)
                    tvwFlexibleDate3.text = "$dayOfMonth2 ${getMonthNameShort(calendarSelectedDate3)}"

                    if (!((item3.price_2 ?: 0.0) > 0)) {

                        var firstNonNull: FlexibleDateItem? = null

                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {

                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice3.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice3.text = item3.getFormattedPrice(activity)
                    }

                    val dayOfMonth3 = if (calendarSelectedDate4.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate4.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate4.get(Calendar.DAY_OF_MONTH).toString()
                    }

                    cardFlexibleDate4.tag = calendarSelectedDate4
                    tvwFlexibleDay4.text = getDayName(calendarSelectedDate4)
                    tvwFlexibleDate4.text =
                            "$dayOfMonth3 ${getMonthNameShort(calendarSelectedDate4)}"

                    if (!((item4.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null

                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { itemSort -> itemSort.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }

                        tvwFlexiblePrice4.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice4.text = item4.getFormattedPrice(activity)
                    }
                } else {

                    // Case where the selected date is neither today nor tomorrow. Slots 0 to 4
                    // show item1 to item5 and none is disabled here. Every price, including the
                    // centre card's item3, comes from price_2 with the earliest-positive fallback
                    // rather than from the cached cheapest price.
                    var dayOfMonth = if (calendarSelectedDate1.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate1.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate1.get(Calendar.DAY_OF_MONTH).toString()
                    }


                    cardFlexibleDate.tag = calendarSelectedDate1
                    tvwFlexibleDay.text = getDayName(calendarSelectedDate1)
                    tvwFlexibleDate.text = "$dayOfMonth ${getMonthNameShort(calendarSelectedDate1)}"

                    if (!((item1.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { itemSort9 -> itemSort9.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice.text = item1.getFormattedPrice(activity)
                    }

                    dayOfMonth = if (calendarSelectedDate2.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate2.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate2.get(Calendar.DAY_OF_MONTH).toString()
                    }

                    cardFlexibleDate1.tag = calendarSelectedDate2
                    tvwFlexibleDay1.text = getDayName(calendarSelectedDate2)
                    tvwFlexibleDate1.text = "$dayOfMonth ${getMonthNameShort(calendarSelectedDate2)}"

                    if (!((item2.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break

                            }
                        }
                        tvwFlexiblePrice1.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice1.text = item2.getFormattedPrice(activity)
                    }

                    dayOfMonth = if (calendarSelectedDate3.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate3.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate3.get(Calendar.DAY_OF_MONTH).toString()
                    }

                    cardFlexibleDate2.tag = calendarSelectedDate3
                    tvwFlexibleDay2.text = getDayName(calendarSelectedDate3)
                    tvwFlexibleDate2.text = "$dayOfMonth ${getMonthNameShort(calendarSelectedDate3)}"

                    if (!((item3.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice2.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice2.text = item3.getFormattedPrice(activity)
                    }

                    dayOfMonth = if (calendarSelectedDate4.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate4.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate4.get(Calendar.DAY_OF_MONTH).toString()
                    }

                    cardFlexibleDate3.tag = calendarSelectedDate4
                    tvwFlexibleDay3.text = getDayName(calendarSelectedDate4)
                    tvwFlexibleDate3.text = "$dayOfMonth ${getMonthNameShort(calendarSelectedDate4)}"

                    if (!((item4.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice3.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice3.text = item4.getFormattedPrice(activity)
                    }

                    dayOfMonth = if (calendarSelectedDate5.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate5.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate5.get(Calendar.DAY_OF_MONTH).toString()
                    }

                    cardFlexibleDate4.tag = calendarSelectedDate5
                    tvwFlexibleDay4.text = getDayName(calendarSelectedDate5)
                    tvwFlexibleDate4.text = "$dayOfMonth ${getMonthNameShort(calendarSelectedDate5)}"

                    if (!((item5.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListOutbound.sortedWith(compareBy { itemSort -> itemSort.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }

                        tvwFlexiblePrice4.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice4.text = item5.getFormattedPrice(activity)
                    }
                }

                // After any of the three cases, slot 2 gets the colorAccentDark background and
                // white text. setFlexibleDateSelected replaces these colours with its own pair
                // once any card is tapped.
                relFlexibleItemDates2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccentDark))
                tvwFlexibleDate2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tvwFlexibleDay2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tvwFlexiblePrice2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                // The day after the selected date, kept for comparison with the day before the
                // return date.
                val nextDepartureDate = dateAfter1.time

                // In a round trip, cards on or after the return date are closed. With the return
                // on the 20th, nextReturnDate is the 19th. A selected 19th closes slots 3 and 4. A
                // selected 18th has dateAfter1 equal to the 19th, so only slot 4 is closed.
                if (PreferencesUtil.getInstance(requireContext()).isRoundTrip()) {

                    val todaysDate = Calendar.getInstance(Locale.ENGLISH)
                    // The non-null assertion holds because onCreate always assigns calendarReturn
                    // before any view is created.
                    val returnTime = calendarReturn!!.time
                    todaysDate.time = returnTime
                    todaysDate.add(Calendar.DATE, -1)

                    val nextReturnDate = todaysDate.time

                    // The selected date is the day before the return, so both cards after the
                    // centre are tinted and lose their listeners.
                    if (simpleDateFormatter.format(nextReturnDate) == simpleDateFormatter.format(dateSelected)) {
                        cardFlexibleDate3.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                        cardFlexibleDate3.setOnClickListener(null)

                        cardFlexibleDate4.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                        cardFlexibleDate4.setOnClickListener(null)

                    } else if (simpleDateFormatter.format(nextReturnDate) == simpleDateFormatter.format(nextDepartureDate)) {
                        // The return is two days after the selected date, so only the last slot is
                        // closed.
                        cardFlexibleDate4.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                        cardFlexibleDate4.setOnClickListener(null)
                    }
                }


            }
        } else {
            // The inbound fill mirrors the outbound one with three differences: positions come
            // from the inbound list, the stored departure date replaces today as the lower bound,
            // and the centre price comes from cheapestPriceInbound. It also reads positions 0 to 4
            // directly, expecting at least five items.
            if (flexibleDateItemArrayListInbound.size > 0) {
                val item1 = flexibleDateItemArrayListInbound[0]
                val item2 = flexibleDateItemArrayListInbound[1]
                val item3 = flexibleDateItemArrayListInbound[2]
                val item4 = flexibleDateItemArrayListInbound[3]
                val item5 = flexibleDateItemArrayListInbound[4]
                // These slot calendars are set from the inbound items' departureDateKey exactly as
                // in the outbound fill.
                calendarSelectedDate1.timeInMillis = item1.departureDateKey.time
                calendarSelectedDate2.timeInMillis = item2.departureDateKey.time
                calendarSelectedDate3.timeInMillis = item3.departureDateKey.time
                calendarSelectedDate4.timeInMillis = item4.departureDateKey.time
                calendarSelectedDate5.timeInMillis = item5.departureDateKey.time

                val dateBelow1 = Calendar.getInstance(Locale.ENGLISH)
                dateBelow1.time = dateSelected
                dateBelow1.add(Calendar.DATE, -1)

                val dateAfter1 = Calendar.getInstance(Locale.ENGLISH)
                dateAfter1.time = dateSelected
                dateAfter1.add(Calendar.DATE, 1)

                // The stored departure plays the role that today plays in the outbound fill; it is
                // the epoch when no departure was saved.
                val departureTime = calendarDeparture?.time
                val date = simpleDateFormatter.format(departureTime)
                val selected = simpleDateFormatter.format(dateSelected)
                // Case where the selected date equals the departure. Slots 0 and 1 show the two
                // days before and are disabled. Slot 2 shows item3's date with
                // cheapestPriceInbound, and slots 3 and 4 show item4 and item5. Position 0
                // supplies nothing here, and position 1 supplies only the currency.
                if (date == selected) {

                    val dateBelow2Cal = Calendar.getInstance(Locale.ENGLISH)
                    dateBelow2Cal.time = dateSelected
                    dateBelow2Cal.add(Calendar.DATE, -2)

                    cardFlexibleDate.tag = dateBelow2Cal
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate.setOnClickListener(null)

                    tvwFlexiblePrice.text = ""
                    tvwFlexibleDay.text = getDayName(dateBelow2Cal)
                    tvwFlexibleDate.text = "${if (dateBelow2Cal.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + dateBelow2Cal.get(Calendar.DAY_OF_MONTH)
                    } else {
                        dateBelow2Cal.get(Calendar.DAY_OF_MONTH).toString()
                    }} ${getMonthNameShort(dateBelow2Cal)}"


                    dateBelow2Cal.time = dateSelected
                    dateBelow2Cal.add(Calendar.DATE, -1)

                    cardFlexibleDate1.tag = dateBelow2Cal
                    cardFlexibleDate1.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate1.setOnClickListener(null)

                    tvwFlexiblePrice1.text = ""
                    tvwFlexibleDay1.text = getDayName(dateBelow2Cal)
                    tvwFlexibleDate1.text = "${if (dateBelow2Cal.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + dateBelow2Cal.get(Calendar.DAY_OF_MONTH)
                    } else {
                        dateBelow2Cal.get(Calendar.DAY_OF_MONTH).toString()
                    }} ${getMonthNameShort(dateBelow2Cal)}"


                    val dayOfMonth = (if (calendarSelectedDate3.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate3.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate3.get(Calendar.DAY_OF_MONTH).toString()
                    }) + " " + getMonthNameShort(calendarSelectedDate3)

                    cardFlexibleDate2.tag = calendarSelectedDate3
                    tvwFlexibleDay2.text = getDayName(calendarSelectedDate3)
                    tvwFlexibleDate2.text = dayOfMonth
                    // cheapestPriceInbound is whatever newInstance last received, 0.0 by default.
                    // The price is formatted with toPriceFormat and followed by item2's currency.
                    tvwFlexiblePrice2.text =
                            "${cheapestPriceInbound.toPriceFormat()} ${item2.getCurrency(context)}"

                    val dayOfMonth2 = (if (calendarSelectedDate4.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate4.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate4.get(Calendar.DAY_OF_MONTH).toString()
                    }) + " " + getMonthNameShort(calendarSelectedDate4)

                    cardFlexibleDate3.tag = calendarSelectedDate4
                    tvwFlexibleDay3.text = getDayName(calendarSelectedDate4)
                    tvwFlexibleDate3.text = dayOfMonth2

                    if (!((item4.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListInbound.sortedWith(compareBy { itemSort -> itemSort.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }

                        tvwFlexiblePrice3.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice3.text = item4.getFormattedPrice(activity)
                    }

                    val dayOfMonth3 = (if (calendarSelectedDate5.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate5.get(Calendar.DAY_OF_MONTH)
                    } else {
                        calendarSelectedDate5.get(Calendar.DAY_OF_MONTH).toString()
                    }) + " " + getMonthNameShort(calendarSelectedDate5)

                    cardFlexibleDate4.tag = calendarSelectedDate5
                    tvwFlexibleDay4.text = getDayName(calendarSelectedDate5)
                    tvwFlexibleDate4.text = dayOfMonth3

                    if (!((item5.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListInbound.sortedWith(compareBy { itemSort -> itemSort.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }

                        tvwFlexiblePrice4.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice4.text = item5.getFormattedPrice(activity)
                    }

                } else if (simpleDateFormatter.format(departureTime) == simpleDateFormatter.format(dateBelow1.time)) {

                    // Case where the selected date is the day after departure. Slot 0 shows the
                    // day before the departure and is disabled. Slots 1 to 4 show item2 to item5,
                    // and slot 1 is closed again after the fill by the departure check below,
                    // because this case's condition is the same one.
                    val todaysDate = Calendar.getInstance(Locale.ENGLISH)
                    todaysDate.time = departureTime
                    todaysDate.add(Calendar.DATE, -1)

                    cardFlexibleDate.tag = todaysDate
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate.setOnClickListener(null)

                    tvwFlexiblePrice.text = ""
                    tvwFlexibleDay.text = getDayName(todaysDate)
                    tvwFlexibleDate.text = "${if (todaysDate.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + todaysDate.get(Calendar.DAY_OF_MONTH)
                    } else {
                        todaysDate.get(Calendar.DAY_OF_MONTH).toString()
                    }} ${getMonthNameShort(todaysDate)}"

                    // In the inbound labels the month text is appended inside each branch of the
                    // padding test, which gives the same two-digit day, space and month form as
                    // the outbound labels.
                    val dayOfMonth = if (calendarSelectedDate2.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate2.get(Calendar.DAY_OF_MONTH) + " " + getMonthNameShort(calendarSelectedDate2)
                    } else {
                        calendarSelectedDate2.get(Calendar.DAY_OF_MONTH).toString() + " " + getMonthNameShort(calendarSelectedDate2)
                    }

                    cardFlexibleDate1.tag = calendarSelectedDate2
                    tvwFlexibleDay1.text = getDayName(calendarSelectedDate2)
                    tvwFlexibleDate1.text = dayOfMonth

                    if (!((item2.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListInbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice1.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice1.text = item2.getFormattedPrice(activity)
                    }

                    val dayOfMonth1 = if (calendarSelectedDate3.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate3.get(Calendar.DAY_OF_MONTH) + " " + getMonthNameShort(calendarSelectedDate3)
                    } else {
                        calendarSelectedDate3.get(Calendar.DAY_OF_MONTH).toString() + " " + getMonthNameShort(calendarSelectedDate3)
                    }

                    cardFlexibleDate2.tag = calendarSelectedDate3
                    tvwFlexibleDay2.text = getDayName(calendarSelectedDate3)
                    tvwFlexibleDate2.text = dayOfMonth1
                    // This centre price uses requireContext for the currency, while the sibling
                    // cases pass the nullable context.
                    tvwFlexiblePrice2.text = "${cheapestPriceInbound.toPriceFormat()} ${item2.getCurrency(requireContext())}"

                    val dayOfMonth2 = if (calendarSelectedDate4.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate4.get(Calendar.DAY_OF_MONTH) + " " + getMonthNameShort(calendarSelectedDate4)
                    } else {
                        calendarSelectedDate4.get(Calendar.DAY_OF_MONTH).toString() + " " + getMonthNameShort(calendarSelectedDate4)
                    }

                    cardFlexibleDate3.tag = calendarSelectedDate4
                    tvwFlexibleDay3.text = getDayName(calendarSelectedDate4)
                    tvwFlexibleDate3.text = dayOfMonth2

                    if (!((item4.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListInbound.sortedWith(compareBy { itemSort -> itemSort.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }

                        tvwFlexiblePrice3.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice3.text = item4.getFormattedPrice(activity)
                    }

                    val dayOfMonth3 = if (calendarSelectedDate5.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate5.get(Calendar.DAY_OF_MONTH) + " " + getMonthNameShort(calendarSelectedDate5)
                    } else {
                        calendarSelectedDate5.get(Calendar.DAY_OF_MONTH).toString() + " " + getMonthNameShort(calendarSelectedDate5)
                    }

                    cardFlexibleDate4.tag = calendarSelectedDate5
                    tvwFlexibleDay4.text = getDayName(calendarSelectedDate5)
                    tvwFlexibleDate4.text = dayOfMonth3

                    if (!((item5.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListInbound.sortedWith(compareBy { itemSort -> itemSort.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }

                        tvwFlexiblePrice4.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice4.text = item5.getFormattedPrice(activity)
                    }

                } else {

                    // Case where the selected date is neither the departure nor the day after it.
                    // Slots 0 to 4 show item1 to item5; slot 2 is priced from
                    // cheapestPriceInbound, and the other slots use price_2 with the
                    // earliest-positive fallback. Slot 0 may still be closed by the check that
                    // follows the fill.
                    var dayOfMonth = if (calendarSelectedDate1.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate1.get(Calendar.DAY_OF_MONTH) + " " + getMonthNameShort(calendarSelectedDate1)
                    } else {
                        calendarSelectedDate1.get(Calendar.DAY_OF_MONTH).toString() + " " + getMonthNameShort(calendarSelectedDate1)
                    }


                    cardFlexibleDate.tag = calendarSelectedDate1
                    tvwFlexibleDay.text = getDayName(calendarSelectedDate1)
                    tvwFlexibleDate.text = dayOfMonth

                    if (!((item1.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListInbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice.text = item1.getFormattedPrice(activity)
                    }

                    dayOfMonth = if (calendarSelectedDate2.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate2.get(Calendar.DAY_OF_MONTH) + " " + getMonthNameShort(calendarSelectedDate2)
                    } else {
                        calendarSelectedDate2.get(Calendar.DAY_OF_MONTH).toString() + " " + getMonthNameShort(calendarSelectedDate2)
                    }

                    cardFlexibleDate1.tag = calendarSelectedDate2
                    tvwFlexibleDay1.text = getDayName(calendarSelectedDate2)
                    tvwFlexibleDate1.text = dayOfMonth

                    if (!((item2.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListInbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice1.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice1.text = item2.getFormattedPrice(activity)
                    }

                    dayOfMonth = if (calendarSelectedDate3.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate3.get(Calendar.DAY_OF_MONTH) + " " + getMonthNameShort(calendarSelectedDate3)
                    } else {
                        calendarSelectedDate3.get(Calendar.DAY_OF_MONTH).toString() + " " + getMonthNameShort(calendarSelectedDate3)
                    }

                    cardFlexibleDate2.tag = calendarSelectedDate3
                    tvwFlexibleDay2.text = getDayName(calendarSelectedDate3)
                    tvwFlexibleDate2.text = dayOfMonth
                    tvwFlexiblePrice2.text = "${cheapestPriceInbound.toPriceFormat()} ${item2.getCurrency(context)}"

                    dayOfMonth = if (calendarSelectedDate4.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate4.get(Calendar.DAY_OF_MONTH) + " " + getMonthNameShort(calendarSelectedDate4)
                    } else {
                        calendarSelectedDate4.get(Calendar.DAY_OF_MONTH).toString() + " " + getMonthNameShort(calendarSelectedDate4)
                    }

                    cardFlexibleDate3.tag = calendarSelectedDate4
                    tvwFlexibleDay3.text = getDayName(calendarSelectedDate4)
                    tvwFlexibleDate3.text = dayOfMonth

                    if (!((item4.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListInbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }
                        tvwFlexiblePrice3.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice3.text = item4.getFormattedPrice(activity)
                    }

                    dayOfMonth = if (calendarSelectedDate5.get(Calendar.DAY_OF_MONTH) < 10) {
                        "0" + calendarSelectedDate5.get(Calendar.DAY_OF_MONTH) + " " + getMonthNameShort(calendarSelectedDate5)
                    } else {
                        calendarSelectedDate5.get(Calendar.DAY_OF_MONTH).toString() + " " + getMonthNameShort(calendarSelectedDate5)
                    }

                    cardFlexibleDate4.tag = calendarSelectedDate5
                    tvwFlexibleDay4.text = getDayName(calendarSelectedDate5)
                    tvwFlexibleDate4.text = dayOfMonth

                    if (!((item5.price_2 ?: 0.0) > 0)) {
                        var firstNonNull: FlexibleDateItem? = null
                        for (it in flexibleDateItemArrayListInbound.sortedWith(compareBy { it.departureDateKey.time })) {
                            if ((it.price_2 ?: 0.0) > 0) {
                                firstNonNull = it
                                break
                            }
                        }

                        tvwFlexiblePrice4.text = firstNonNull?.getFormattedPrice(activity)
                    } else {
                        tvwFlexiblePrice4.text = item5.getFormattedPrice(activity)
                    }

                }

                // As in the outbound fill, the centre slot is highlighted regardless of which case
                // ran.
                relFlexibleItemDates2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccentDark))
                tvwFlexibleDate2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tvwFlexibleDay2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tvwFlexiblePrice2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                // Closes slot 1 when the departure is one day before the selected date, the
                // condition of the second case, so the card on the departure day cannot be picked
                // there.
                if (simpleDateFormatter.format(departureTime?.time) == simpleDateFormatter.format(dateBelow1.time)) {
                    cardFlexibleDate1.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate1.setOnClickListener(null)
                }

                // Closes slot 0 when its date (list position 0) formats the same as the departure.
                // This matters in the third case; in the other two cases, slot 0 was already
                // disabled.
                if (simpleDateFormatter.format(calendarSelectedDate1.time) == simpleDateFormatter.format(departureTime)) {
                    cardFlexibleDate.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_tint))
                    cardFlexibleDate.setOnClickListener(null)
                }
                // Runs last, so a non-null selectedRender overrides slot 2's price with
                // cheapestPriceInbound and item2's currency, whatever the case set.
                if (selectedRender != null) {
                    tvwFlexiblePrice2.text =
                            "${cheapestPriceInbound.toPriceFormat()} ${item2.getCurrency(context)}"
                }

            }
        }
        // Returned even when the chosen list is empty. The cards then keep the layout's own texts
        // and their slot listeners, and have no tags.
        return view
    }

    /**
     * Gives relBg the bg_border_day_color drawable when the card's tag date formats the same as
     * dateToCompare, and clears the background otherwise. It reads the Calendar that onCreateView
     * stored as the card's tag, so it can only run after the fill. Copying into a fresh Calendar
     * leaves that tag unchanged.
     */
    private fun highlightReturnCardDate(cardFlexibleDate1: CardView, relBg: RelativeLayout,
                                        dateToCompare: Date) {
        val getReturnDate = cardFlexibleDate1.tag as Calendar

        val returnDate = Calendar.getInstance(Locale.ENGLISH)
        returnDate.time = getReturnDate.time

        val returnDateString = simpleDateFormatter.format(returnDate.time)

        val belowDepartureDateString = simpleDateFormatter.format(dateToCompare)

        // The match is by formatted string, so only the fields simpleDateFormatter prints are
        // compared. Setting the background to null in the other branch also removes any colour set
        // on relBg through setBackgroundColor.
        if (returnDateString == belowDepartureDateString) {
            relBg.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_day_color)
        } else {
            relBg.background = null
        }
    }

    /**
     * Handles a tap on slot nIndexView: the tap is ignored while isLoading; otherwise the card's
     * Calendar tag is copied, the slots are recoloured and the date and index go to the host. The
     * cast needs a Calendar tag, which onCreateView sets on all five cards whenever the chosen
     * list has items. Disabled cards never reach this method because their listener was removed.
     */
    private fun onClickFlexibleDate(v: View, nIndexView: Int) {

        if (isLoading) {
            return
        }
        val calendar = v.tag as Calendar
        val departureDate = Calendar.getInstance(Locale.ENGLISH)
        departureDate.time = calendar.time

        // Recolouring comes before notifying the host, so the tapped card already shows as
        // selected when the host's callback runs.
        setFlexibleDateSelected(nIndexView)

        onButtonPressed(departureDate.time, nIndexView)
    }

    /**
     * Marks one slot as selected. That slot gets a colorPrimaryDark background and white text, and
     * every other slot returns to a white background with primary_text day and price and a
     * colorPrimaryDark date. An index outside 0 to 4 leaves all slots unselected, which also
     * removes the centre's accent highlight set by onCreateView.
     */
    private fun setFlexibleDateSelected(nIndexView: Int) {

        // Walks the indices of arrCardviews and indexes the other four lists with the same i, so
        // all five lists must have equal length.
        for (i in arrCardviews!!.indices) {
            if (nIndexView == i) {
                arrLayouts!![i].setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                arrTextViewPrice!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                arrTextViewDate!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                arrTextViewDay!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                arrLayouts!![i].setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                arrTextViewPrice!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text))
                arrTextViewDate!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                arrTextViewDay!![i].setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text))
            }
        }
    }

    /**
     * Forwards the date and slot index to the attached host; when none is attached, the safe call
     * does nothing.
     */
    private fun onButtonPressed(flexiDate: Date, nIndex: Int) {
        mListener?.onFragmentInteraction(flexiDate, nIndex)
    }

    /**
     * Any host that does not implement OnFragmentInteractionListener causes a RuntimeException at
     * attach time, before any card can be tapped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * After this, onButtonPressed finds no listener and tap results are dropped.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Host callback: flexiDate is the tapped card's date taken from its Calendar tag, and nIndex
     * is its slot, 0 to 4.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(flexiDate: Date, nIndex: Int)
    }

    /**
     * Fields here are shared by every instance. The item lists and the inbound price are
     * overwritten by each newInstance call, so a fragment renders whatever the latest call stored.
     * None of them are placed in the arguments Bundle.
     */
    companion object {

        /**
         * newInstance stores the caller's lists by reference, without copying, so later changes
         * the caller makes to them show up the next time onCreateView runs.
         */
        var flexibleDateItemArrayListOutbound = ArrayList<FlexibleDateItem>()
        var flexibleDateItemArrayListInbound = ArrayList<FlexibleDateItem>()
        /**
         * Argument key for the selected date string; both directions store their date under this
         * one key.
         */
        private const val DATE_SELECTED = "DEPARTURE_DATE"
        private const val IS_INBOUND = "IS_INBOUND"
        /**
         * Centre-card price for the inbound fill, 0.0 until newInstance sets it.
         */
        var cheapestPriceInbound = 0.0

        /**
         * Builds a fragment for one direction. It writes the item lists and the inbound cheapest
         * price into the companion fields first, and puts only the selected date string and the
         * isInbound flag into the arguments that onCreate reads.
         */
        fun newInstance(
            dateSelected: String?, flexibleDateItemsOutbound: ArrayList<FlexibleDateItem>,
            flexibleDateItemsInbound: ArrayList<FlexibleDateItem>,
            isInbound: Boolean, cheapestInboundPrice: Double
        ): FlexibleDatesFragment {
            cheapestPriceInbound = cheapestInboundPrice
            flexibleDateItemArrayListOutbound = flexibleDateItemsOutbound
            flexibleDateItemArrayListInbound = flexibleDateItemsInbound
            val fragment = FlexibleDatesFragment()
            val args = Bundle()
            args.putString(DATE_SELECTED, dateSelected)
            args.putBoolean(IS_INBOUND, isInbound)
            fragment.arguments = args
            return fragment
        }
    }
}
