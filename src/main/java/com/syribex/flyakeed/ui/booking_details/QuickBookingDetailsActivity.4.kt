package com.syribex.flyakeed.ui.booking_details

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.Airline
import com.syribex.flyakeed.ApiModels.QuickBookingDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private var realmLib: RealmLib? = null

    private val gson = Gson()

    // booking parameters
    private lateinit var bookingID: String
    private var isRoundTrip: Boolean = false

    private lateinit var strPreferredAirlines: String

    private var dMaxPricePerTicket: Double = 0.0
    /**
     * Keys are the cabin codes "E", "B" and "F", mapped to their localized labels.
     */
    private lateinit var hmCabinSelected: LinkedHashMap<String, String>
    private lateinit var airlineArrayList: ArrayList<Airline>

    private lateinit var strCurrency: String
    private lateinit var strCurrencyParams: String

    // time ranges
    private lateinit var dateFlights: String
    /**
     * Hour and minute values of the departure window bounds, parsed from the booking's outbound
     * preferences.
     */
    private var nHourIndexSelectedFromDeparture: Int = 0
    private var nMinuteIndexSelectedFromDeparture: Int = 0
    private var nHourIndexSelectedToDeparture: Int = 0
    private var nMinuteIndexSelectedToDeparture: Int = 0

    /**
     * Hour and minute values of the return window bounds. They stay 0 when the booking has no
     * inbound preferences.
     */
    private var nHourIndexSelectedFromReturn: Int = 0
    private var nMinuteIndexSelectedFromReturn: Int = 0
    private var nHourIndexSelectedToReturn: Int = 0
    private var nMinuteIndexSelectedToReturn: Int = 0

    private var isEconomy: Boolean = false
    private var isBusinessClass: Boolean = false
    private var isFirstClass: Boolean = false

    private var nSelectedMaxStops = 0
    private lateinit var strRouteFrom: String
    private lateinit var strRouteTo: String
    private lateinit var strFromCity: String
    private lateinit var strToCity: String

    /**
     * Fills the whole screen from the booking stored in Realm, and also sets the fields the edit
     * controls start from.
     */
    private fun showBookingDetailsOffline() {
        // Nothing on screen changes when realmLib is null or no stored booking matches bookingID.
        val bookingDetails = realmLib?.getBookingDetailsById(bookingID)

        if (bookingDetails != null) {
            strCurrency = bookingDetails.getCurrency(this)
            // The display currency comes from getCurrency(this), while the upper-cased code is
            // kept separately for parameters.
            strCurrencyParams = bookingDetails.currency.toUpperCase()

            isRoundTrip = bookingDetails.isRoundTrip

            // departure icon
            val tripIcon = ContextCompat.getDrawable(
                this,
                if (bookingDetails.isRoundTrip) R.drawable.ic_roundtrip_gray else R.mipmap.ic_oneway
            )

            // One-way bookings have no return leg, so the return preference section is hidden.
            if (!bookingDetails.isRoundTrip) findViewById<RelativeLayout>(R.id.relReturnPref).visibility = View.GONE
            strRouteFrom = bookingDetails.from
            strRouteTo = bookingDetails.to
            findViewById<TextView>(R.id.tvwCityFrom).text = bookingDetails.from
            findViewById<TextView>(R.id.tvwCityTo).text = bookingDetails.to

            val routesList = LoadRoutesUtil.getInstance(this).allRoutesList
            val objFromRoute = routesList.firstOrNull { TextUtils.equals(bookingDetails.from, it.code) }
            val objToRoute = routesList.firstOrNull { TextUtils.equals(bookingDetails.to, it.code) }
            // The full city name comes from the route list first, then from the country map by the
            // same code. If neither matches, the label keeps its current text and strFromCity is
            // not assigned.
            if (objFromRoute != null) {
                strFromCity = objFromRoute.address
                findViewById<TextView>(R.id.tvwCityFullFrom).text = objFromRoute.address
            } else {
                val fromCountry = SystemLib.hmCountries[bookingDetails.from]
                if (fromCountry != null){
                    findViewById<TextView>(R.id.tvwCityFullFrom).text = fromCountry.address
                    strFromCity = fromCountry.address
                }
            }
            loadPassengersOffline(bookingDetails)
            // Same lookup order as the origin: route list first, then the country map, and nothing
            // is assigned when neither matches.
            if (objToRoute != null) {
                strToCity = objToRoute.address
                findViewById<TextView>(R.id.tvwCityFullTo).text = objToRoute.address
            } else {
                val toCountry = SystemLib.hmCountries[bookingDetails.to]
                if (toCountry != null){
                    findViewById<TextView>(R.id.tvwCityFullTo).text = toCountry.address
                    strToCity = toCountry.address
                }
            }

            val strDepartureDate = bookingDetails.getDepDate()

            findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(tripIcon)

            if (bookingDetails.payment_deduction_details != null) {
                val paymentDeductionDetails = gson.fromJson(
                    bookingDetails.payment_deduction_details,
                    QuickBookingDetails.PaymentDeductionDetails::class.java
                )
                if (bookingDetails.isCardPayment) {
                    findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(
                        SystemLib.getCreditCardIcon(
                            this,
                            bookingDetails.cc_brand
                        )
                    )
                    findViewById<TextView>(R.id.tvwCardNumber).text = bookingDetails.getCardFourEndingNumber(this)
                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE
                }else{
                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
                }
                // The split-payment row can only appear when deduction details are present. This
                // line shows it but never hides it.
                if (paymentDeductionDetails.isSplitPayment) findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility =
                    View.VISIBLE

            }else{
                findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
            }

            // This runs after the card block and overrides it. For wallet bookings the payment
            // card is shown with only the wallet row, whatever the card branch set.
            if (bookingDetails.isWallet) {
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            }

            dateFlights = ""
            // A round trip shows "departure - arrival", and a one-way trip shows only the
            // departure date.
            if(bookingDetails.isRoundTrip) {
                val strArrivalDate = bookingDetails.getArrDate()
                dateFlights = "$strDepartureDate - $strArrivalDate"
            }else{
                dateFlights = strDepartureDate
            }
            findViewById<TextView>(R.id.tvwDateDuration).text = dateFlights

            // Either error check shows the warning with the same message. Neither check hides a
            // warning that is already visible.
            if(bookingDetails.isError){
                findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.error_msg
            }

            if(bookingDetails.hasError()){
                findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.error_msg
            }

            val bookingPrefs = gson.fromJson(
                bookingDetails.booking_preferences,
                QuickBookingDetails.BookingPreference::class.java
            )
            var strDepartureFrom = ""
            var strDepartureTo = ""
            var strReturnFrom = ""
            var strReturnTo = ""

            if (bookingPrefs.outbound != null) {
                // Only the first outbound entry's times are used. Indexing assumes the list has at
                // least one element; an empty list throws.
                val objOutboundPrefsFirst = bookingPrefs.outbound[0]
                val objOutboundPrefsLast = bookingPrefs.outbound[bookingPrefs.outbound.size - 1]

                strDepartureFrom = objOutboundPrefsFirst.time_from
                if(strDepartureFrom.isEmpty())
                    strDepartureFrom = "00:00"
                else
                    strDepartureFrom = objOutboundPrefsFirst.time_from

                strDepartureTo = objOutboundPrefsFirst.time_to
                if(strDepartureTo.isEmpty())
                    strDepartureTo = "23:59"
                else
                    strDepartureTo = objOutboundPrefsFirst.time_to

                // Keeps only the hour and minute parts, so "08:30:00" becomes "08:30". A value
                // with no colon throws here, because index 1 is read without a check.
                strDepartureFrom =
                    strDepartureFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" + strDepartureFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                strDepartureTo =
                    strDepartureTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" + strDepartureTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                // "Any time" appears only when the window covers the whole day (00:00 to 23:59).
                // Empty values default to exactly these bounds, so a missing preference also shows
                // as "any time".
                findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text = if (TextUtils.equals(strDepartureFrom, "00:00") && TextUtils.equals(strDepartureTo, "23:59")) getString(
                    R.string.any_time
                ) else strDepartureFrom
                findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text = if (TextUtils.equals(strDepartureFrom, "00:00") && TextUtils.equals(strDepartureTo, "23:59")) getString(
                    R.string.any_time
                ) else strDepartureTo

                // Parses the normalized "HH:mm" into numbers, so "08:30" gives hour 8 and minute
                // 30. A non-numeric part throws NumberFormatException.
                nHourIndexSelectedFromDeparture =
                    strDepartureFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                nMinuteIndexSelectedFromDeparture =
                    strDepartureFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

                nHourIndexSelectedToDeparture =
                    strDepartureTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                nMinuteIndexSelectedToDeparture =
                    strDepartureTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

            }

            if (bookingPrefs.inbound != null) {
                // Same rules as the outbound block: only the first inbound entry's times are used,
                // and the list must not be empty.
                val objReturnPrefsFirst =
                    bookingPrefs.inbound[0]
                val objReturnPrefsLast =
                    bookingPrefs.inbound[bookingPrefs.inbound.size - 1]

                strReturnFrom = objReturnPrefsFirst.time_from
                if(strReturnFrom.isEmpty())
                    strReturnFrom = "00:00"
                else
                    strReturnFrom = objReturnPrefsFirst.time_from

                strReturnTo = objReturnPrefsFirst.time_to

                if(strReturnTo.isEmpty())
                    strReturnTo = "23:59"
                else
                    strReturnTo = objReturnPrefsFirst.time_to

                strReturnFrom =
                    strReturnFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" + strReturnFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                strReturnTo =
                    strReturnTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" + strReturnTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text = if (TextUtils.equals(strReturnFrom, "00:00") && TextUtils.equals(strReturnTo, "23:59")) getString(
                    R.string.any_time
                ) else strReturnFrom
                findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text = if (TextUtils.equals(strReturnFrom, "00:00") && TextUtils.equals(strReturnTo, "23:59")) getString(
                    R.string.any_time
                ) else strReturnTo

                nHourIndexSelectedFromReturn =
                    strReturnFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                nMinuteIndexSelectedFromReturn =
                    strReturnFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

                nHourIndexSelectedToReturn =
                    strReturnTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                nMinuteIndexSelectedToReturn =
                    strReturnTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

            }

            val strMaxStopValue = bookingDetails.max_stop.toString()
            nSelectedMaxStops = strMaxStopValue.toInt()
            // 0 shows "no stops", 1 uses the singular label, and values above 1 use the plural
            // label.
            val strMaxStop  =
                if (TextUtils.equals(strMaxStopValue,"0")) getString(R.string.no_stops) else if(nSelectedMaxStops > 1) "$nSelectedMaxStops " + getString(R.string._stops) else "$nSelectedMaxStops " + getString(R.string._stop)

            findViewById<TextView>(R.id.tvwMaxStops).text = strMaxStop
            setMaxStops()

            findViewById<TextView>(R.id.tvwMaxTripDuration).text = bookingDetails.max_duration

            dMaxPricePerTicket = bookingDetails.maxPriceValue

            // A stored max price of "0" is shown as "any price" instead of a number.
            val strBudget = if(bookingDetails.maxPrice != "0"){
                bookingDetails.maxPrice.toString()
            }else{
                getString(R.string.any_price)
            }

            findViewById<EditText>(R.id.txtMaxBudget).setText(strBudget)

            // The cabin map and flags are rebuilt on every call, so a cabin removed from the
            // booking does not linger. Codes are matched case-insensitively, and unknown codes are
            // ignored.
            hmCabinSelected.clear()
            // Splitting an empty cabin string leaves an empty array once trailing blanks are
            // dropped. In that case the loop and setCabinsSelected() are both skipped.
            val strCabins = bookingDetails.cabin.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            isEconomy = false
            isBusinessClass = false
            isFirstClass = false
            if (strCabins.isNotEmpty()) {
                for (s in strCabins) {
                    // A repeated code overwrites the same key. The LinkedHashMap keeps the order
                    // in which each code first appears.
                    when (s.toLowerCase(Locale.ENGLISH)) {
                        "e" -> {
                            isEconomy = true
                            hmCabinSelected["E"] = getString(R.string.economy)
                        }
                        "b" -> {
                            isBusinessClass = true
                            hmCabinSelected["B"] = getString(R.string.business_class)
                        }
                        "f" -> {
                            isFirstClass = true
                            hmCabinSelected["F"] = getString(R.string.first_class)
                        }
                    }
                }

                setCabinsSelected()


            }

            // Replaces the airline list and rebuilds the IATA string with a trailing comma, e.g.
            // "SV,EK,". A null or empty list leaves both untouched.
            if (bookingDetails.preferredAirlines != null && bookingDetails.preferredAirlines.size > 0) {
                airlineArrayList.clear()
                strPreferredAirlines = ""

                for (objAirlinePrefs in bookingDetails.preferredAirlines) {
                    val objAirline = Airline()
                    objAirline.airline_id = objAirlinePrefs.airline_id
                    objAirline.iata = objAirlinePrefs.iata
                    objAirline.name = objAirlinePrefs.name
                    objAirline.name_ar = objAirlinePrefs.name_ar

                    airlineArrayList.add(objAirline)
                    strPreferredAirlines += objAirlinePrefs.iata + ","
                }

                displayPreferredAirlines()

            }
        }

    }

}
