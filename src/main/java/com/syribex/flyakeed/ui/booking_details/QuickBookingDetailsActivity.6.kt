package com.syribex.flyakeed.ui.booking_details

import android.animation.ValueAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.Airline
import com.syribex.flyakeed.ApiModels.Passenger
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.Booking
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import kotlinx.android.synthetic.main.activity_quick_booking_details.*
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private var creditCardSelected: CreditCards? = null
    private val REQEUST_CREDIT_CARD: Int
    private val REQUEST_TOPUP_WALLET: Int
    private val REQUEST_3D_SECURE_1_SAR: Int

    private val gson = Gson()
    private var nPassengerCount = 0
    private var airlineArrayList = ArrayList<Airline>()
    private var hmAirlineSelected = LinkedHashMap<String, Airline>()
    private var strPreferredAirlines = ""
    private var isEditMode = false
    private var isFinishInitializing = false
    private var isReadyForSaveChanges = false

    /**
     * Collapses the save button by animating its height to 0 over 300 ms. The flag flips as the
     * animation starts, so a second call while it runs does nothing.
     */
    private fun hideSaveChanges() {
        if (isReadyForSaveChanges) {
            val anim = ValueAnimator.ofInt(btnSaveChangesBooking.measuredHeight, 0)
            anim.addUpdateListener { valueAnimator ->
                val `val` = valueAnimator.animatedValue as Int
                val layoutParams = btnSaveChangesBooking.layoutParams
                layoutParams.height = `val`
                btnSaveChangesBooking.layoutParams = layoutParams
            }
            anim.duration = 300
            anim.start()
            isReadyForSaveChanges = false
        }
    }
    /**
     * Expands the save button to 155 px (layout heights are pixels). It does nothing until
     * isFinishInitializing is set, so filling in the screen at load time cannot reveal it.
     */
    private fun displaySaveChanges() {
        if (!isReadyForSaveChanges && isFinishInitializing) {
            val anim = ValueAnimator.ofInt(btnSaveChangesBooking.measuredHeight, 155)
            anim.addUpdateListener { valueAnimator ->
                val `val` = valueAnimator.animatedValue as Int
                val layoutParams = btnSaveChangesBooking.layoutParams
                layoutParams.height = `val`
                btnSaveChangesBooking.layoutParams = layoutParams
            }
            anim.duration = 300
            anim.start()
            isReadyForSaveChanges = true
        }
    }
    @Throws(JSONException::class)
    private fun loadPreferredAirlines(jsonObjectDetails: JSONObject) {
        // Throws JSONException if "data" or "bookingDetail" is missing. A missing
        // "preferred_airline" returns null, which leaves the previous list, string and rows
        // untouched.
        val jsonPreferredAirlines = jsonObjectDetails.getJSONObject("data")
                .getJSONObject("bookingDetail").optJSONObject("preferred_airline")
        if (jsonPreferredAirlines != null) {
            val jsonAirlinesList = jsonPreferredAirlines.names()
            // Both are reset before rebuilding, so loading again does not duplicate entries.
            strPreferredAirlines = ""
            airlineArrayList.clear()
            if (jsonAirlinesList != null) {
                for (ctr in 0 until jsonAirlinesList.length()) {
                    val key = jsonAirlinesList.getString(ctr)
                    val values = jsonPreferredAirlines.getJSONArray(key)
                    // Only the first entry under each airline code is used
                    if (values.length() > 0) {
                        val jsonAirline = values.getJSONObject(0)
                        val airline = gson.fromJson(jsonAirline.toString(), Airline::class.java)
                        airlineArrayList.add(airline)
                        // Builds a comma-joined code list with a trailing comma. For example, keys
                        // SV and XY give "SV,XY,". A key whose array is empty adds nothing.
                        strPreferredAirlines += "${key},"
                    }
                }
            }
            // Runs even when no airline qualified, so an empty result hides the airlines label.
            displayPreferredAirlines()
        }
    }
    private fun displayPreferredAirlines() {
        // An empty list only hides the label. Rows already in tblAirlinesQuickBook stay in place.
        if (airlineArrayList.size > 0) {
            tblAirlinesQuickBook.removeAllViews()
            // The selection map is rebuilt from each airline's isSelected flag, but only in edit
            // mode. Outside edit mode it stays empty.
            hmAirlineSelected.clear()
            for (ctr in airlineArrayList) {
                if (ctr != null) {
                    // Lower-cases with Locale.ENGLISH so the comparison does not change with the
                    // device locale.
                    if (!TextUtils.equals(ctr.name.toLowerCase(Locale.ENGLISH), "jayrow")) { // Omit Jayrow from booking
                        val ctx = this@QuickBookingDetailsActivity
                        val inflater = LayoutInflater.from(ctx)
                        // Inflated with a null parent, so layout params declared on the row's root
                        // are not applied.
                        val rowView = inflater.inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout
                        val txtAirlineName = rowView.findViewById<TextView>(R.id.tvwAirlineName)
                        val imgAirlineLogo = rowView.findViewById<ImageView>(R.id.imgAirlineLogo)
                        val imgChecked = rowView.findViewById<ImageView>(R.id.imgCheckedAirline)
                        @Suppress("UNUSED_VARIABLE")
                        val cbCheckUncheckAirlines = rowView.findViewById<CheckBox>(R.id.cbCheckUncheckAirlines)
                        val relAirlineDetails = rowView.findViewById<RelativeLayout>(R.id.relAirlineDetails)
                        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                            txtAirlineName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                            imgChecked.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }
                        txtAirlineName.text = ctr.name
                        if (FlyAkeedApp.instance!!.defaultLang == "ar")
                            txtAirlineName.text = ctr.name_ar
                        val resAirlineIcon = SystemLib.getAirlineIcon(ctr.iata, ctx)
                        if (resAirlineIcon != null)
                            imgAirlineLogo.setImageDrawable(resAirlineIcon)
                        else
                            imgAirlineLogo.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.blank))
                        if (isEditMode) {
                            relAirlineDetails.isClickable = true
                            // A tap toggles the model flag and the map entry keyed by IATA code.
                            // Two airlines with the same code share one entry.
                            relAirlineDetails.setOnClickListener { _ ->
                                ctr.isSelected = !ctr.isSelected
                                if (ctr.isSelected) {
                                    hmAirlineSelected.put(ctr.iata, ctr)
                                    imgChecked.visibility = View.VISIBLE
                                } else {
                                    hmAirlineSelected.remove(ctr.iata)
                                    imgChecked.visibility = View.GONE
                                }
                            }
                            // The first draw mirrors the saved isSelected state, so earlier
                            // selections show as checked.
                            if (ctr.isSelected) {
                                hmAirlineSelected.put(ctr.iata, ctr)
                                imgChecked.visibility = View.VISIBLE
                            } else {
                                hmAirlineSelected.remove(ctr.iata)
                                imgChecked.visibility = View.GONE
                            }
                        } else {
                            relAirlineDetails.isClickable = false
                        }
                        tblAirlinesQuickBook.addView(rowView)
                    }
                }
            }
        }
        else
            tvwAirlinesQuickBook.visibility = View.GONE
    }
    /**
     * Load passengers from passengers array as a list view
     * */
    private fun loadPassengers(passengersData: ArrayList<Passenger>) {
        tblAdults.removeAllViews()
        tblChildren.removeAllViews()
        tblInfants.removeAllViews()
        var nAdults = 0
        var nChildren = 0
        var nInfants = 0
        var strPassengers = ""
        for (ctr in passengersData) {
            val inflater = LayoutInflater.from(this@QuickBookingDetailsActivity)
            val rowView = inflater.inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwName = rowView.findViewById<TextView>(R.id.tvwName)
            val tvwType = rowView.findViewById<TextView>(R.id.tvwType)
            val relPassenger = rowView.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = rowView.findViewById<RelativeLayout>(R.id.relRoundIcon)
            relPassenger.isClickable = false
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                relRoundIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
            }
            // A null type becomes "". The title-cased type is swapped for the localized label at
            // the same index, which relies on PASSENGER_TYPES and R.array.passenger_types being in
            // the same order. An unmatched type is shown title-cased as it is.
            var strPassengerType = if (ctr.type != null) ctr.type else ""
            strPassengerType = SystemLib.toTitleCase(strPassengerType)
            for (ctr1 in SystemLib.PASSENGER_TYPES.indices) {
                if (strPassengerType == SystemLib.PASSENGER_TYPES[ctr1]) {
                    strPassengerType = resources.getStringArray(R.array.passenger_types)[ctr1]
                    break
                }
            }
            tvwType.text = strPassengerType
            tvwName.text = ctr.completeName
            rowView.findViewById<TextView>(R.id.tvwInitials).text = ctr.initials
            // Only the exact lowercase values "adult", "child" and "infant" are placed and
            // counted. Any other type is inflated but never added to a table or to
            // nPassengerCount.
            when (ctr.type) {
                "adult" -> {
                    nAdults++
                    tblAdults.addView(rowView)
                }
                "child" -> {
                    nChildren++
                    tblChildren.addView(rowView)
                }
                "infant" -> {
                    nInfants++
                    tblInfants.addView(rowView)
                }
            }
        }
        var strAdults = ""
        if (nAdults > 0) {
            // Each group ends with a space, and a comma follows when a later group exists. For
            // example, 2 adults and 1 infant give "2 <adults> ,1 <infant> ", using the plural or
            // singular resource word.
            strAdults = "${nAdults} ${if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)} "
            strAdults += if (nChildren > 0 || nInfants > 0) "," else ""
        }
        var strChildren = ""
        if (nChildren > 0) {
            strChildren = "${nChildren} ${if (nChildren > 1) getString(R.string.children) else getString(R.string.child)} "
            strChildren += if (nInfants > 0) "," else ""
        }
        var strInfants = ""
        if (nInfants > 0)
            strInfants = "${nInfants} ${if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)} "
        strPassengers = strAdults + strChildren + strInfants
        tvwPassengerQty.text = strPassengers
        nPassengerCount = nAdults + nChildren + nInfants
        // Called only after nPassengerCount has been updated for this list.
        getUserProfile()
    }
    /**
     * Same layout and counting as loadPassengers, but reads the stored Booking and applies no
     * theme colours.
     */
    private fun loadPassengersOffline(bookingDetails: Booking) {
        tblAdults.removeAllViews()
        tblChildren.removeAllViews()
        tblInfants.removeAllViews()
        var nAdults = 0
        var nChildren = 0
        var nInfants = 0
        var strPassengers = ""
        for (ctr in bookingDetails.passengers) {
            val inflater = LayoutInflater.from(this@QuickBookingDetailsActivity)
            val rowView = inflater.inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwName = rowView.findViewById<TextView>(R.id.tvwName)
            val tvwType = rowView.findViewById<TextView>(R.id.tvwType)
            val relPassenger = rowView.findViewById<RelativeLayout>(R.id.relPassenger)
            relPassenger.isClickable = false
            var strPassengerType = if (ctr.type != null) ctr.type else ""
            strPassengerType = SystemLib.toTitleCase(strPassengerType)
            for (ctr1 in SystemLib.PASSENGER_TYPES.indices) {
                if (strPassengerType == SystemLib.PASSENGER_TYPES[ctr1]) {
                    strPassengerType = resources.getStringArray(R.array.passenger_types)[ctr1]
                    break
                }
            }
            tvwType.text = strPassengerType
            tvwName.text = ctr.completeName
            rowView.findViewById<TextView>(R.id.tvwInitials).text = ctr.initials
            when (ctr.type) {
                "adult" -> {
                    nAdults++
                    tblAdults.addView(rowView)
                }
                "child" -> {
                    nChildren++
                    tblChildren.addView(rowView)
                }
                "infant" -> {
                    nInfants++
                    tblInfants.addView(rowView)
                }
            }
        }
        var strAdults = ""
        if (nAdults > 0) {
            strAdults = "${nAdults} ${if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)} "
            strAdults += if (nChildren > 0 || nInfants > 0) "," else ""
        }
        var strChildren = ""
        if (nChildren > 0) {
            strChildren = "${nChildren} ${if (nChildren > 1) getString(R.string.children) else getString(R.string.child)} "
            strChildren += if (nInfants > 0) "," else ""
        }
        var strInfants = ""
        if (nInfants > 0)
            strInfants = "${nInfants} ${if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)} "
        strPassengers = strAdults + strChildren + strInfants
        tvwPassengerQty.text = strPassengers
        nPassengerCount = nAdults + nChildren + nInfants
        getUserProfile()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every branch needs RESULT_OK. Any other result, or an unknown request code, falls
        // through to super.
        if (resultCode == RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
            val extras = data?.extras
            if (extras != null) {
                // A missing "CREDIT_CARD" string makes Gson return null, which clears the selected
                // card.
                creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)
                displayCardDetailsForPayment()
            }
            // Runs even when the result carried no extras.
            validateSaveChangesButton()
        }
        else if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {
            @Suppress("UNUSED_VARIABLE")
            val activity = this@QuickBookingDetailsActivity
            val extraBundle = data?.extras
            // Missing extras or a missing flag count as a failed verification and show the error.
            val success = extraBundle?.getBoolean("IS_SECURED") ?: false
            if (success) {
                startEditBooking()
            }
            else {
                SystemLib.showSnackBarError(findViewById<View>(R.id.activity_quick_booking_details),
                        getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG)
            }
        }
        else if (resultCode == RESULT_OK && requestCode == REQUEST_TOPUP_WALLET) {
            // After a wallet top-up the booking details are fetched again.
            loadQuickBookingDetails()
        }
        else
            super.onActivityResult(requestCode, resultCode, data)
    }
}
