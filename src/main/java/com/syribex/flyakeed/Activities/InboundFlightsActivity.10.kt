package com.syribex.flyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.flyakeed.ApiModels.ApiErrorResponse
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Comparators.JSONComparator
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var primaryColorRes: Int = 0
    private var statusBarColorRes: Int = 0
    private var getCalendarPrices: Call<ResponseBody>? = null
    var adapterViewPager: FlexibleDatePagerAdapter? = null
    private var strSelectedReturnDate: String? = null
    private var gson: Gson = Gson()
    private var TAG = "InboundFlightsActivity"

    /**
     * Fetches calendar prices for the fixed departure date and the chosen return date. On success
     * it rebuilds both flexible-date lists, saves them, and moves calendarReturn to
     * dFlexibleDateSelected. On any failure the previous return date stays in place. nIndex is
     * only used to stop the loading state after a network failure.
     */
    private fun getFlexibleDateCalendar(dFlexibleDateSelected: Date, nIndex: Int) {
        val params = HashMap<String, String>()
        // Missing routes are sent as empty codes rather than omitted, so the request always
        // carries every key.
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        // The API expects "R" for a round trip and "O" for one-way.
        params["trip_type"] = if (PreferencesUtil.getInstance(this).isRoundTrip) "R" else "O"
        params["adult"] = PreferencesUtil.getInstance(this).numOfAdults.toString()
        params["child"] = PreferencesUtil.getInstance(this).numOfChildren.toString()
        params["infant"] = PreferencesUtil.getInstance(this).numOfInfants.toString()
        // Falls back to cabin "E" and currency "SAR" when no preference is saved.
        params["cabin[]"] = PreferencesUtil.getInstance(this).selectedCabins ?: "E"
        params["currency"] = PreferencesUtil.getInstance(this).defaultCurrency?.code ?: "SAR"
        params["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        params["ret_date"] = SystemLib.apiDateFormatter.format(dFlexibleDateSelected)

        getCalendarPrices = FlyAkeedApp.getInstance()?.api?.getCalendarPrices(params.toMap())
        getCalendarPrices?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A cancelled call is ignored, so no error appears after the request has been
                // abandoned on purpose.
                if (!call.isCanceled) {
                    showLoadingFlights(false, nIndex)

                    val title = getString(R.string.something_went_wrong)
                    val errorMsg = SystemLib.generateFailureErrorMessage(t,
                            getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request),
                            "Flexible Date")
                    setRecyclerViewError(title, errorMsg)
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        // A null body throws here and lands in the catch below, which shows the
                        // generic snackbar.
                        val body = response.body()!!.string()

                        val jObj = JSONObject(body)

                        if (!jObj.getBoolean("error")) {
                            val flexibleDateListOutbound = ArrayList<FlexibleDateItem>()
                            val flexibleDateListInbound = ArrayList<FlexibleDateItem>()
                            val data = jObj.getJSONObject("data")
                            val outbound = data.getJSONObject("outbound")
                            val inbound = data.getJSONObject("inbound")
                            val outboundKeys = outbound.names()
                            val inboundKeys = inbound.names()

                            val sortedOutboundKeys = ArrayList<String>()
                            for (i in 0 until outboundKeys.length()) {
                                sortedOutboundKeys.add(outboundKeys.getString(i))
                            }

                            // names() gives keys in no guaranteed order, so they are sorted before
                            // building the list the pager shows in sequence.
                            Collections.sort(sortedOutboundKeys, JSONComparator<String>())

                            for (outboundKey in sortedOutboundKeys) {
                                // A key whose value is not an object still gets an entry. This
                                // keeps one list item per date key.
                                val itemObject = outbound.optJSONObject(outboundKey)
                                if (itemObject != null) {
                                    val item = gson.fromJson<FlexibleDateItem>(itemObject.toString(), FlexibleDateItem::class.java)
                                    item.depDateKey = outboundKey.toString()
                                    flexibleDateListOutbound.add(item)
                                } else {
                                    // The placeholder is marked unavailable (available = 0) and
                                    // carries the departure date.
                                    val item = FlexibleDateItem()
                                    item.currency = "SAR"
                                    item.depDate = SystemLib.calendarCellDateFormatter.format(calendarDeparture.time)
                                    item.depTime = "0"
                                    item.available = 0
                                    item.isRoundTrip = PreferencesUtil.getInstance(this@InboundFlightsActivity).isRoundTrip
                                    item.outBoundID = ""

                                    flexibleDateListOutbound.add(item)
                                }
                            }

                            // Inbound entries are built only for round trips. A one-way trip
                            // broadcasts and saves an empty inbound list.
                            if (PreferencesUtil.getInstance(this@InboundFlightsActivity).isRoundTrip) {
                                val sortedInboundKeys = ArrayList<String>()
                                for (i in 0 until inboundKeys.length()) {
                                    sortedInboundKeys.add(inboundKeys.getString(i))
                                }

                                Collections.sort(sortedInboundKeys, JSONComparator<String>())

                                for (inboundKey in sortedInboundKeys) {
                                    val itemObject = inbound.optJSONObject(inboundKey)
                                    if (itemObject != null) {
                                        val item = gson.fromJson<FlexibleDateItem>(itemObject.toString(), FlexibleDateItem::class.java)
                                        item.depDateKey = inboundKey.toString()
                                        flexibleDateListInbound.add(item)

                                    } else {
                                        val item = FlexibleDateItem()
                                        item.currency = "SAR"
                                        // If no return date is saved, this formats time 0 instead
                                        // of failing.
                                        item.depDate = SystemLib.calendarCellDateFormatter.format((PreferencesUtil.getInstance(this@InboundFlightsActivity).returnDate?.time) ?: 0)
                                        item.depTime = "0"
                                        item.available = 0
                                        item.isRoundTrip = PreferencesUtil.getInstance(this@InboundFlightsActivity).isRoundTrip
                                        item.outBoundID = ""

                                        flexibleDateListInbound.add(item)
                                    }
                                }
                            }

                            // Listeners get the new inbound list before it is persisted and before
                            // the pager is replaced.
                            val i = Intent(getString(R.string.RECEIVER_REFRESH_FLEXI_DATES))
                            i.putExtra("INBOUND_FLEXI_DATE", gson.toJson(flexibleDateListInbound))
                            sendBroadcast(i)

                            PreferencesUtil.getInstance(this@InboundFlightsActivity).saveFlexibleDatesInbound(gson.toJson(flexibleDateListInbound))
                            PreferencesUtil.getInstance(this@InboundFlightsActivity).saveFlexibleDatesOutbound(gson.toJson(flexibleDateListOutbound))

                            // The return date changes only after a successful parse, so the
                            // calendar and the saved preference stay in step with the shown
                            // prices.
                            calendarReturn.timeInMillis = dFlexibleDateSelected.time
                            PreferencesUtil.getInstance(this@InboundFlightsActivity).saveReturnDateInMillis(dFlexibleDateSelected.time)
                            strSelectedReturnDate = SystemLib.calendarCellDateFormatter.format(dFlexibleDateSelected)

                            // A fresh adapter is built on every success rather than updating the
                            // old one; it shows a single page.
                            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedReturnDate, true)

                            adapterViewPager?.cheapestInboundPrice = cheapestInboundPrice
                            adapterViewPager?.flexibleDateListInbound = flexibleDateListInbound
                            adapterViewPager?.flexibleDateListOutbound = flexibleDateListOutbound
                            adapterViewPager?.numOfPages = 1

                            viewPageFlexiDate.adapter = adapterViewPager
                            adapterViewPager?.notifyDataSetChanged()

                            if (inbound == null) {
                                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights),
                                        getString(R.string.no_results_found),
                                        Snackbar.LENGTH_SHORT)
                            }

                        } else {
                            // If "error_message" or "code" is missing, getString throws and the
                            // catch shows the generic snackbar instead.
                            val errorMsg = jObj.getString("error_message") + " (" + jObj.getString("code") + ")"
                            // A null language flag counts as English.
                            val title = if (FlyAkeedApp.getInstance()?.isEnglish != false) "Something went wrong!" else "تعثرت العملية"
                            val message = errorMsg

                            setRecyclerViewError(title, message)
                        }

                    } catch (ex: Exception) {
                        if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev) Logging.e(TAG, ex.message ?: "")
                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights),
                                getString(R.string.something_went_wrong),
                                Snackbar.LENGTH_SHORT)
                    }

                } else {
                    // The default message is kept when the error body is empty or has no message.
                    var errorMsg = getString(R.string.something_went_wrong_sorry)
                    try {
                        val errorResponse = response.errorBody()!!.string()
                        if (errorResponse.isNotEmpty()) {
                            val apiErrorResponse = gson.fromJson(errorResponse, ApiErrorResponse::class.java)
                            if(apiErrorResponse != null && !TextUtils.isEmpty(apiErrorResponse.message)) {
                                errorMsg = apiErrorResponse.message!!
                            }
                            Logging.e(TAG, errorResponse)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights), errorMsg, Snackbar.LENGTH_SHORT)
                }

                // Runs after every response, successful or not.
                adapterViewPager?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Each key is a market code mapped to an object with "en" and "ar" names. Existing entries in
     * the shared map are overwritten. A malformed entry stops the loop: earlier entries stay in
     * the map and icons are not loaded.
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        try {
            // Null input leaves the map untouched.
            if (airlines == null) return
            if (airlines.names() != null) {
                for (i in 0 until airlines.names().length()) {
                    val code = airlines.names().getString(i)
                    //Get airline as a JSONObject
                    val jsonAirline = airlines.getJSONObject(code)

                    val en = jsonAirline.getString("en")
                    val ar = jsonAirline.getString("ar")

                    val airline = AirlineDetails()
                    airline.en = en
                    airline.ar = ar
                    airline.marketCode = code

                    SystemLib.airlineDetailsHashMap[code] = airline
                }
                // Icons are loaded once, after all entries are added, and only when the object has
                // at least one key.
                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
            return
        } catch (ex: JSONException) {
            ex.printStackTrace()
            Logging.e(TAG, "onResponse: ", ex)
        }
    }

    private fun setAppTheme() {
        // The default theme keeps the layout's own colors; only other themes repaint here.
        // primaryColorRes and statusBarColorRes must hold valid color resources before this runs.
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)

            findViewById<RelativeLayout>(R.id.relFlexibleDates).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            findViewById<RelativeLayout>(R.id.relDepartureCard).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<TextView>(R.id.tvwDepartureLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepartureTime).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<Button>(R.id.btnChange).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RelativeLayout>(R.id.activity_inbound_flights).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }

    companion object

}
