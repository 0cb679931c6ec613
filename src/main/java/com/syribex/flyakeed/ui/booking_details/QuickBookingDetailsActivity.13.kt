package com.syribex.flyakeed.ui.booking_details

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.Activities.TransferToWalletActivity
import com.syribex.flyakeed.ApiModels.Airline
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import java.util.LinkedHashMap

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    /**
     * Selection indexes start at 0, the first entry of each selection array.
     */
    private var nMinuteIndexSelectedFromDeparture = 0
    private var nMinuteIndexSelectedToDeparture = 0
    private var nMinuteIndexSelectedFromReturn = 0
    private var nMinuteIndexSelectedToReturn = 0
    private var nHourIndexSelectedFromDeparture = 0
    private var nHourIndexSelectedToDeparture = 0
    private var nHourIndexSelectedFromReturn = 0
    private var nHourIndexSelectedToReturn = 0
    private lateinit var hmAirlineSelected: LinkedHashMap<String?, Airline?>
    private var isRoundTrip = false
    /**
     * A value of 0.0 means no budget in the success dialog logic.
     */
    private var dTotalMaxBudget = 0.0
    private var dWalletPoints = 0.0
    private val REQUEST_TOPUP_WALLET = 0
    private var isTopUp = false
    private var isUseWalletFirst = false
    private var dateFlights: String? = null
    private var strRouteFrom: String? = null
    private var strRouteTo: String? = null
    private var strFromCity: String? = null
    private var strToCity: String? = null
    private lateinit var HOUR_SELECTION: Array<String?>
    private var snackBarLoading: TSnackbar? = null


    private fun displaySuccessEditBooking(title: String?, message: String?) {
        val alertDialogBuilder: AlertDialog.Builder
        val alertDialog: AlertDialog
        val alertDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_success_booking_layout, null)
        val tvwRouteFrom = alertDialogView.findViewById<TextView>(R.id.tvwRouteFrom)
        val tvwRouteTo = alertDialogView.findViewById<TextView>(R.id.tvwRouteTo)
        val tvwFromCity = alertDialogView.findViewById<TextView>(R.id.tvwFromCity)
        val tvwToCity = alertDialogView.findViewById<TextView>(R.id.tvwToCity)
        val tvwFlightBooked = alertDialogView.findViewById<TextView>(R.id.tvwFlightBooked)
        val tvwPaymentSuccess = alertDialogView.findViewById<TextView>(R.id.tvwPaymentSuccess)
        val imvRoundTrip = alertDialogView.findViewById<ImageView>(R.id.imvRoundTrip)
        val btnSeeDetails = alertDialogView.findViewById<Button>(R.id.btnSeeDetails)
        val relNoTopupMississReward = alertDialogView.findViewById<RelativeLayout>(R.id.relTopupLater)
        val tvwTopupWalletMessage = alertDialogView.findViewById<TextView>(R.id.tvwWalletTopUpMessage)
        val tvwDateFlights = alertDialogView.findViewById<TextView>(R.id.tvwDateFlight)
        btnSeeDetails.text = getString(R.string.close)
        tvwPaymentSuccess.text = title
        tvwFlightBooked.text = message
        tvwDateFlights.text = dateFlights
        // Top-up mode applies only when wallet-first is on. With a budget set, it needs the budget
        // to exceed the wallet points; with a budget of 0.0, any positive wallet balance is
        // enough.
        if (isUseWalletFirst) {
            if (dTotalMaxBudget != 0.0) {
                if (dTotalMaxBudget > dWalletPoints && isTopUp) {
                    relNoTopupMississReward.visibility = View.VISIBLE
                    tvwTopupWalletMessage.visibility = View.VISIBLE
                    tvwTopupWalletMessage.text = getString(R.string.budget_is_higer_topup_msg)
                    btnSeeDetails.text = getString(R.string.topup_wallet)
                    tvwDateFlights.visibility = View.GONE
                }
            } else if (isTopUp && dWalletPoints > 0) {
                // Show top up
                relNoTopupMississReward.visibility = View.VISIBLE
                tvwTopupWalletMessage.visibility = View.VISIBLE
                tvwTopupWalletMessage.text = getString(R.string.we_recommend_topup_wallet)
                btnSeeDetails.text = getString(R.string.topup_wallet)
                tvwDateFlights.visibility = View.GONE
            }
        }
        tvwRouteFrom.text = strRouteFrom
        tvwRouteTo.text = strRouteTo
        tvwFromCity.text = strFromCity
        tvwToCity.text = strToCity
        if (isRoundTrip) {
            imvRoundTrip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }

        alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(alertDialogView)
        // Not cancelable, so the dialog closes only through the button or row handlers, which
        // always dismiss it first.
        alertDialogBuilder.setCancelable(false)
        alertDialog = alertDialogBuilder.show()
        // Default action: close and reload. In top-up mode it is overwritten further down.
        btnSeeDetails.setOnClickListener { v: View? ->

            // Dismiss Dialog
            alertDialog.dismiss()
            // Reload booking details
            loadQuickBookingDetails()
        }
        // This row is shown only in top-up mode. It lets the user skip topping up: close the
        // dialog and reload, the same as the plain close button.
        relNoTopupMississReward.setOnClickListener { v: View? ->

            // Dismiss Dialog
            alertDialog.dismiss()
            // Reload booking details
            loadQuickBookingDetails()
        }
        // These listeners replace the close-and-reload listener set above, using the same
        // conditions that switched the dialog to top-up mode. They must stay after that assignment
        // and match those conditions, or the button text and its action will disagree.
        if (isUseWalletFirst) {
            if (dTotalMaxBudget != 0.0) {
                if (dTotalMaxBudget > dWalletPoints && isTopUp) {
                    btnSeeDetails.setOnClickListener { v: View? ->

                        // Dismiss Dialog
                        alertDialog.dismiss()
                        // Top Up wallet
                        goToTopUpWallet()
                    }
                }
            } else if (isTopUp && dWalletPoints > 0) {
                btnSeeDetails.setOnClickListener { v: View? ->

                    // Dismiss Dialog
                    alertDialog.dismiss()
                    // Top Up wallet
                    goToTopUpWallet()
                }
            }
        }
    }

    private fun goToTopUpWallet() {
        val intent = Intent(this@QuickBookingDetailsActivity, TransferToWalletActivity::class.java)
        intent.putExtra("IS_TOP_UP_FIRST", true)
        // The result comes back under REQUEST_TOPUP_WALLET (0).
        startActivityForResult(intent, REQUEST_TOPUP_WALLET)
    }

    private fun setDurationTimeFromAndTo(tvwTimeRangeFrom: TextView, tvwTimeRangeTo: TextView, isReturn: Boolean, isFrom: Boolean) {
        if (!isReturn) {
            // Times are built from selection indexes, so hour index 8 with minute index 30 gives
            // HOUR_SELECTION[8] + ":" + MINUTES_SELECTION[30].
            tvwTimeRangeFrom.text = HOUR_SELECTION[nHourIndexSelectedFromDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromDeparture]
            tvwTimeRangeTo.text = HOUR_SELECTION[nHourIndexSelectedToDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToDeparture]

            // Set as any time if it is full up
            if (nHourIndexSelectedFromDeparture == 0 && nHourIndexSelectedToDeparture == 23) {
                if (nMinuteIndexSelectedFromDeparture == 0 && nMinuteIndexSelectedToDeparture == 59) {
                    // Set as any time
                    tvwTimeRangeFrom.text = getString(R.string.any_time)
                    tvwTimeRangeTo.text = getString(R.string.any_time)
                }
            }
        } else {
            tvwTimeRangeFrom.text = HOUR_SELECTION[nHourIndexSelectedFromReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromReturn]
            tvwTimeRangeTo.text = HOUR_SELECTION[nHourIndexSelectedToReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToReturn]

            // Set as any time if it is full up
            if (nHourIndexSelectedFromReturn == 0 && nHourIndexSelectedToReturn == 23) {
                if (nMinuteIndexSelectedFromReturn == 0 && nMinuteIndexSelectedToReturn == 59) {
                    // Set as any time
                    tvwTimeRangeFrom.text = getString(R.string.any_time)
                    tvwTimeRangeTo.text = getString(R.string.any_time)
                }
            }
        }
    }

    private val airlineSelected:  String
        get() {
            // Every key gets a trailing comma, so keys "AA" and "BB" give "AA,BB,". A null key
            // would add "null,". An empty map gives "Any".
            if (hmAirlineSelected.size > 0) {
                var airlines = ""
                for ((sCode) in hmAirlineSelected) {
                    airlines += "$sCode,"
                }
                return airlines
            }
            return "Any"
        }

    private fun focusOnView(v: View) {
        // The scroll is posted so it runs after pending layout, when v.bottom holds the measured
        // position.
        findViewById<ScrollView>(R.id.svwQuickBookingDetails).post { findViewById<ScrollView>(R.id.svwQuickBookingDetails).smoothScrollTo(0, v.bottom) }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // Keeps the snackbar so hideLoadingView can hide that same instance.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage,
                findViewById(R.id.activity_quick_booking_details), this,
                findViewById<View>(R.id.activity_quick_booking_details) as ViewGroup)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading,  // TSnackBar loading view
                findViewById<View>(R.id.activity_quick_booking_details) as ViewGroup)
    }
}
