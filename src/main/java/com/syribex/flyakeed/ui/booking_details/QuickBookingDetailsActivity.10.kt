package com.syribex.flyakeed.ui.booking_details

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.Airline
import com.syribex.flyakeed.ApiModels.AirlineResponse
import com.syribex.flyakeed.ApiModels.QuickBookingDetails
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import java.io.IOException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private val TAG = this::class.java.simpleName
    private var waitlistBookingDetails: QuickBookingDetails? = null
    private lateinit var hmSelectionStatus: LinkedHashMap<Int, Int>
    private lateinit var hmAirlineSelected: LinkedHashMap<String, Airline>
    private lateinit var hmAirlinesToEdit: LinkedHashMap<String, String>
    private lateinit var strPreferredAirlines: String
    private var airlineResponse: AirlineResponse? = null
    private var isFinishInitializing = false


    // Loads the airlines for the booking's route and builds one selectable row per airline.
    private fun loadAirlinesList() {
        findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.VISIBLE

        FlyAkeedApp.instance!!.api.getAirlines(FlyAkeedApp.instance!!.defaultLang, waitlistBookingDetails?.data?.bookingDetail?.from, waitlistBookingDetails?.data?.bookingDetail?.to).enqueue(object : Callback<AirlineResponse> {
            override fun onResponse(call: Call<AirlineResponse>, response: Response<AirlineResponse>) {
                // On an error response the body is null. It is only dereferenced on the success
                // path, where a null data list throws at the loop.
                airlineResponse = response.body()
                if (response.isSuccessful) {
                    // Clears both the rows and the selection map so a reload does not stack
                    // duplicate rows or keep stale selections.
                    findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).removeAllViews()
                    hmAirlineSelected.clear()
                    val hmAirlineFiltered = HashMap<String, Airline>()

                    // Row index; only advanced for rows that are actually added
                    var i = 0
                    for (airline in airlineResponse?.data!!) {
                        val layoutInflater = LayoutInflater.from(this@QuickBookingDetailsActivity)
                        val tblAirlineRowLayout = layoutInflater.inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout
                        val tvwAirlineName = tblAirlineRowLayout.findViewById<TextView>(R.id.tvwAirlineName)
                        val imgAirlineLogo = tblAirlineRowLayout.findViewById<ImageView>(R.id.imgAirlineLogo)
                        val imgCheckedAirline = tblAirlineRowLayout.findViewById<ImageView>(R.id.imgCheckedAirline)
                        val relAirlineDetails = tblAirlineRowLayout.findViewById<RelativeLayout>(R.id.relAirlineDetails)

                        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwAirlineName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                            imgCheckedAirline.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }

                        // IATA code is the lookup key for names and icons. The airline name is
                        // used only when the code is empty.
                        val airlineName: String = if (TextUtils.isEmpty(airline.iata))
                            airline.name
                        else
                            airline.iata

                        tvwAirlineName.text = airlineName

                        // Duplicate names are skipped before the row is added and before i
                        // advances, so row indices stay contiguous. For example, three airlines
                        // where the second repeats the first give rows 0 and 1.
                        if (hmAirlineFiltered.containsKey(airline.name))
                            continue

                        hmAirlineFiltered[airline.name] = airline

                        // Display name precedence: bookable airlines (key upper-cased in English
                        // locale), then airlineDetailsHashMap, then hmAirlineCodeAndDetails. If
                        // none match, the code or name set above stays.
                        if (LoadRoutesUtil.getInstance(this@QuickBookingDetailsActivity).hmBookableAirlines.containsKey(airlineName.toUpperCase(Locale.ENGLISH))) {
                            val loadedAirlines = LoadRoutesUtil.getInstance(this@QuickBookingDetailsActivity).hmBookableAirlines[airlineName.toUpperCase(Locale.ENGLISH)]
                            tvwAirlineName.text = loadedAirlines?.name
                        } else
                            if (SystemLib.airlineDetailsHashMap.containsKey(airlineName)) {
                                if (FlyAkeedApp.instance!!.isEnglish())
                                    tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineName]?.en
                                else {
                                    val strArabicName = SystemLib.airlineDetailsHashMap[airlineName]?.ar
                                    // An empty Arabic name falls back to the English one.
                                    tvwAirlineName.text = if (strArabicName == "") SystemLib.airlineDetailsHashMap[airlineName]?.en
                                    else strArabicName
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(airlineName))
                                tvwAirlineName.text = SystemLib.hmAirlineCodeAndDetails[airlineName]

                        val iconAirline = SystemLib.getAirlineIcon(airlineName, this@QuickBookingDetailsActivity)
                        if (iconAirline != null)
                            imgAirlineLogo.setImageDrawable(iconAirline)
                        else
                            imgAirlineLogo.setImageDrawable(ContextCompat.getDrawable(this@QuickBookingDetailsActivity, R.drawable.blank))

                        // Copy the current row index into a val so each click listener keeps its
                        // own row's index instead of the counter's later value.
                        val index = i
                        relAirlineDetails.setOnClickListener {
                            // hmSelectionStatus is keyed by row index and stores the checkmark's
                            // visibility constant: 0 (View.VISIBLE) switches to 8 (View.GONE) and
                            // drops the airline from hmAirlineSelected, and 8 switches back to 0.
                            // Rows with no entry fall back to toggling airline.isSelected.
                            if (hmSelectionStatus.isNotEmpty() && hmSelectionStatus[index] != null) {
                                when (hmSelectionStatus[index]) {
                                    0 -> {
                                        airline.isSelected = true
                                        hmAirlineSelected.remove(airline.iata)
                                        imgCheckedAirline.visibility = View.GONE
                                        hmSelectionStatus[index] = 8
                                    }
                                    8 -> {
                                        airline.isSelected = false
                                        hmAirlineSelected[airline.iata] = airline
                                        imgCheckedAirline.visibility = View.VISIBLE
                                        hmSelectionStatus[index] = 0
                                    }
                                }
                            } else {
                                airline.isSelected = !airline.isSelected
                                if (airline.isSelected) {
                                    hmAirlineSelected[airline.iata] = airline
                                    imgCheckedAirline.visibility = View.VISIBLE
                                } else {
                                    hmAirlineSelected.remove(airline.iata)
                                    imgCheckedAirline.visibility = View.GONE
                                }
                            }

                            displaySaveChanges()
                        }

                        // Brings hmAirlineSelected and the checkmark in line with the airline's
                        // own flag before any programmatic click toggles it.
                        if (airline.isSelected) {
                            hmAirlineSelected[airline.iata] = airline
                            imgCheckedAirline.visibility = View.VISIBLE
                        } else {
                            hmAirlineSelected.remove(airline.iata)
                            imgCheckedAirline.visibility = View.GONE
                        }

                        // Preselects airlines being edited by clicking the row, so the same
                        // listener updates hmAirlineSelected, hmSelectionStatus and
                        // displaySaveChanges. This must run after the listener is set and after
                        // the initial sync above, or the sync would undo the click. It is skipped
                        // when the preferred airlines value is "any", in any letter case.
                        if (!TextUtils.equals(strPreferredAirlines.toLowerCase(Locale.ENGLISH), "any") && hmAirlinesToEdit.size > 0 && hmAirlinesToEdit.containsKey(airlineName))
                            relAirlineDetails.performClick()

                        findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).addView(tblAirlineRowLayout)
                        i++
                    }

                    findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setOnClickListener {
                        toggleAirlinesSelection()
                    }
                } else {
                    try {
                        // Reading the error body can throw IOException, which falls back to the
                        // unstable-connection message.
                        val strErrorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                getString(R.string.unable_to_load_list), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, 0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), 0)
                    }
                }
                // Set on both success and error only after every row and programmatic click has
                // run. onFailure sets it too.
                isFinishInitializing = true
                findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.GONE
            }

            override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
                isFinishInitializing = true
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, 0)

                findViewById<ProgressBar>(R.id.pbarLoadAirlines).visibility = View.GONE
                findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).visibility = View.VISIBLE
            }
        })
    }


}
