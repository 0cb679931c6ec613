package com.syribex.flyakeed.ui.booking_details

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.QuickBookingDetails
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private var realmLib: RealmLib? = null
    private var waitlistBookingDetails: QuickBookingDetails? = null
    private lateinit var hmAirlinesToEdit: LinkedHashMap<String, String>
    private var dMaxPricePerTicket = 0.0
    var jsonQuickBooking: JSONObject? = null
    private var isReadyForSaveChanges = false
    /**
     * These defaults stay in place when the booking has no max_duration list.
     */
    private var nHourDurationSelected = 30
    private var nMinDurationSelected = 30

    private lateinit var TAG: String
    private var isEditMode = false
    private lateinit var bookingID: String
    private lateinit var strPreferredAirlines: String
    private lateinit var onVoucherTextChangedListener: TextWatcher
    private lateinit var maxBudgetTextChangedListener: QuickBookingDetailsActivity.MaxBudgetTextChangedListener

    private inner class FinishCancelListener : View.OnClickListener {
        override fun onClick(v: View) {
            SystemLib.dismissMessage(this@QuickBookingDetailsActivity)
        }
    }

    private inner class CancelClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            SystemLib.dismissMessage(this@QuickBookingDetailsActivity)
        }
    }


    /**
     * Recomputes the total trip price after every edit of the budget field.
     */
    private inner class MaxBudgetTextChangedListener : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            setTotalMaxTripPrice()
        }
    }

    private fun cancelBooking() {
        showLoadingView(getString(R.string.please_wait))
        FlyAkeedApp.getInstance()?.api?.cancelBooking2(bookingID)
            ?.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful()) {
                        // This runs before finish() because the overridden finish() stops at the
                        // discard prompt while changes are pending.
                        hideSaveChanges()
                        this@QuickBookingDetailsActivity.finish()
                    } else {
                        try {
                            val strErrorMSG = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(), getString(
                                    R.string.cant_cancel_this_flight
                                ), getString(
                                    R.string.unable_to_process_request
                                ), TAG
                            )
                            SystemLib.showSnackBarError(
                                findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMSG,
                                Snackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                                getString(R.string.unstable_conn), Snackbar.LENGTH_LONG
                            )
                        }
                    }
                    hideLoadingView()
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoadingView()
                    val strErrorMsg = SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn), getString(
                            R.string.unable_to_process_request
                        ), TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                        strErrorMsg,
                        Snackbar.LENGTH_LONG
                    )
                }
            })
    }


    private fun setEditModeOrSubmit() {
        if (isEditMode) {
            findViewById<Button>(R.id.btnSaveChangesBooking).setText(getString(R.string.save_changes))
            findViewById<CardView>(R.id.cardPaymentMethod).setVisibility(View.GONE)
            findViewById<RelativeLayout>(R.id.relMaxPriceDetails).setVisibility(View.VISIBLE)
            findViewById<CardView>(R.id.cardVoucher).setVisibility(View.VISIBLE)
            findViewById<CardView>(R.id.cardPaymentMethodModify).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setVisibility(View.VISIBLE)
            findViewById<EditText>(R.id.txtMaxBudget).setEnabled(true)
            // Cleared first so entering edit mode again does not keep airlines from a previous
            // pass.
            hmAirlinesToEdit.clear()
            // "any" is matched case-insensitively with a fixed locale, so the check does not
            // depend on the device language.
            if (!TextUtils.equals(strPreferredAirlines.lowercase(Locale.ENGLISH), "any")) {
                // Trailing empty pieces are dropped, so "SV,XY," gives SV and XY. A repeated code
                // keeps a single map entry, and insertion order is kept.
                for (strCodes in strPreferredAirlines.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()) {
                    hmAirlinesToEdit[strCodes] = (strCodes)
                }
            }
            loadAirlinesList()
        } else {
            // The flag flips before the user answers, so the next call takes the edit branch
            // whether Save or Cancel was pressed.
            isEditMode = true
            SystemLib.displayQuestionMessage(this,
                getString(R.string.save_changes),
                getString(R.string.apply_changes_booking),
                getString(R.string.save),
                getString(R.string.cancel),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        startEditBooking()
                    }
                },
                CancelClickListener()
            )
        }
    }


    /**
     * Read-only layout: it shows the edit button and payment card and hides the fields that the
     * edit branch of setEditModeOrSubmit shows.
     */
    private fun setUpEditBooking() {
        findViewById<Button>(R.id.btnSaveChangesBooking).setVisibility(View.VISIBLE)
        findViewById<Button>(R.id.btnSaveChangesBooking).setText(getString(R.string.edit_booking))
        findViewById<CardView>(R.id.cardPaymentMethod).setVisibility(View.VISIBLE)
        findViewById<RelativeLayout>(R.id.relMaxPriceDetails).setVisibility(View.GONE)
        findViewById<CardView>(R.id.cardVoucher).setVisibility(View.GONE)
        findViewById<CardView>(R.id.cardPaymentMethodModify).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setVisibility(View.GONE)
        findViewById<EditText>(R.id.txtMaxBudget).setEnabled(false)

    }

    private fun initializeEditMode() {
        if (dMaxPricePerTicket > 0) {
            // The price is truncated to whole units, e.g. 450.75 shows as "450". Zero or less
            // shows the any-price label, which getMaxBudgetAmount reads as 0.
            findViewById<EditText>(R.id.txtMaxBudget).setText(dMaxPricePerTicket.toInt().toString())
        } else {
            findViewById<EditText>(R.id.txtMaxBudget).setText(getString(R.string.any_price))
        }
        // The text is set before the watcher is attached, so the total must be computed here once
        // by hand.
        setTotalMaxTripPrice()
        findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)
        findViewById<EditText>(R.id.txtMaxBudget).addTextChangedListener(maxBudgetTextChangedListener)
        findViewById<EditText>(R.id.txtMaxBudget).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // This runs on both gaining and losing focus. A field that reads as 0, such as the
                // any-price label or "0", is emptied so a number can be typed fresh.
                if (getMaxBudgetAmount() == 0) {
                    findViewById<EditText>(R.id.txtMaxBudget).setText(null)
                }
            }
        })
        // Either a split payment or a wallet payment turns the wallet-first switch on; otherwise
        // the switch keeps its layout state.
        if (waitlistBookingDetails?.data?.bookingDetail?.isSplitPayment()!!) {
            findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(true)
        } else if (waitlistBookingDetails?.data?.bookingDetail?.isWalletPaymentMethod()!!) {
            findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(true)
        }
        if (waitlistBookingDetails?.data?.bookingDetail?.max_duration != null) {
            // Only a list of two or more entries is read, and only its first entry, as
            // milliseconds. A non-null shorter list falls back to 23h 59m, and a null list keeps
            // the 30/30 field defaults.
            if (waitlistBookingDetails?.data?.bookingDetail?.max_duration!!.size > 1) {
                val nDuration = waitlistBookingDetails?.data?.bookingDetail?.max_duration!![0].toLong()
                val hours = TimeUnit.MILLISECONDS.toHours(nDuration)
                // Minutes left over after whole hours, e.g. 9,000,000 ms gives 2 hours and 150 -
                // 120 = 30 minutes, shown as "2h 30m".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(nDuration) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        nDuration
                    )
                )
                var strMaxEstimatedTripDuration =
                    hours.toString() + "h" + " " + minutes + "m"
                // Non-English builds use Arabic unit letters for hours and minutes.
                if (!FlyAkeedApp.getInstance()!!.isEnglish) {
                    strMaxEstimatedTripDuration =
                        hours.toString() + "س" + " " + minutes + "د"
                }
                nHourDurationSelected = hours.toInt()
                nMinDurationSelected = minutes.toInt()
                findViewById<TextView>(R.id.tvwMaxTripDuration).setText(strMaxEstimatedTripDuration)
            } else {
                nHourDurationSelected = 23
                nMinDurationSelected = 59
            }
        }

    }

    override fun onResume() {
        super.onResume()
        val mFireBaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Reports the screen on every resume, not only on first creation.
        mFireBaseAnalytics.setCurrentScreen(
            this, FirebaseScreenNames.view_waitlist.name, null
        )
    }


    override fun finish() {
        // While changes are pending, closing asks first. Discard calls finish() again, which only
        // reaches super.finish() once isReadyForSaveChanges is false.
        if (isReadyForSaveChanges) {
            SystemLib.displayQuestionMessage(this, getString(
                R.string.discard_changes
            ), getString(
                R.string.discard_changes_message
            ), getString(
                R.string.discard
            ), getString(
                R.string.cancel
            ), object : View.OnClickListener {
                override fun onClick(v: View) {
                    hideSaveChanges()
                    finish()
                }
            }, FinishCancelListener()
            )
        } else {
            super.finish()
            // Slide directions are mirrored for right-to-left layouts.
            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            } else {
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

            }
        }


    }

    /**
     * Empty, non-numeric or out-of-Int-range text all give 0.
     */
    private fun getMaxBudgetAmount(): Int {
        var nMaxPricePerTicket = 0
        try {
            nMaxPricePerTicket = findViewById<EditText>(R.id.txtMaxBudget).getText().toString().toInt()
        } catch (e: Exception) {
            // non-numeric text, such as the any-price label, counts as 0
        }
        return nMaxPricePerTicket
    }


    private fun loadQuickBookingDetails() {
        showLoadingView(getString(R.string.loading_details))
        var nConnectivity = 0
        val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connManager.getActiveNetworkInfo()
        if (networkInfo != null) {
            if (networkInfo.isFailover()) {
                getString(R.string.internet_fail_over)
            }
            if (networkInfo.isAvailable() || networkInfo.isConnectedOrConnecting()) {
                nConnectivity = 1
            }
        } else {
            getString(R.string.no_internet_connection)
        }
        // Stored details are shown at once. The request below is sent even without a connection,
        // and its failure callback reports the error.
        showBookingDetailsOffline()
        // With no usable network, the loading view is hidden so the stored details stay visible.
        if (nConnectivity == 0) {
            hideLoadingView()

        }
        FlyAkeedApp.getInstance()!!.api
            .getQuickBookingDetails(bookingID, getString(R.string.hotels_api_version))
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    val responseBody = response.body()
                    if (response.isSuccessful() && responseBody != null) {
                        try {
                            // The response body can be read only once. An IOException from reading
                            // it is caught below.
                            jsonQuickBooking = JSONObject(responseBody.string())
                            Logging.e(TAG, "onResponse: $jsonQuickBooking")

                            if (jsonQuickBooking != null) {
                                // The response is stored before it is shown, so a later offline
                                // load sees the newest details.
                                realmLib?.saveWaitlistBooking(jsonQuickBooking)
                                showBookingDetails(jsonQuickBooking!!)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Logging.e(TAG, "onResponse: ", e)
                            hideLoadingView()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            Logging.e(TAG, "onResponse: ", e)
                            hideLoadingView()
                        }
                    } else {
                        // If the error body cannot be read, the unstable-connection message is
                        // shown instead.
                        var strErrorMsg = ""
                        try {
                            strErrorMsg = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.no_itinerary_found),
                                getString(R.string.unable_to_process_request), TAG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            strErrorMsg = getString(R.string.unstable_conn)
                        }
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                            strErrorMsg, Snackbar.LENGTH_LONG
                        )
                        hideLoadingView()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoadingView()
                    val strErrorMsg = SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn), getString(
                            R.string.unable_to_process_request
                        ), TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                        strErrorMsg,
                        Snackbar.LENGTH_LONG
                    )
                }
            })
    }

}
