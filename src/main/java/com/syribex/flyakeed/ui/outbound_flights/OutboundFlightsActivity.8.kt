package com.syribex.flyakeed.ui.outbound_flights

import android.animation.ValueAnimator
import android.content.Intent
import android.view.Gravity
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.Adapters.DepartureListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Bus.NetworkStateChanged
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.LinkedHashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class OutboundFlightsActivity : BaseActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    companion object {
    }

    lateinit var listAdapter: DepartureListAdapter

    private val TAG = javaClass.simpleName

    private var loggedUser: LoginOtpResponse.User? = null

    private var isRoundTrip: Boolean = false
    private var isChangeDep: Boolean = false

    private var isDayChanged: Boolean = false
    private var isStatusChanged: Boolean = false

    private lateinit var strSelectedMinDuration: String
    private lateinit var strSelectedMaxDuration: String

    private var isDawn = false
    private var isMorning = false
    private var isAfternoon = false
    private var isEvening = false

    private var nSelectedMinPrice = 0.0
    private var nSelectedMaxPrice = 0.0

    private var isCheapest = false
    private var isAvailable = false
    private var isWaiting = false
    private var isPromo = false

    private var isSortChanged = false
    private var nSortSelected = 0

    private var isStopsChanged = false
    private var isAirlinesChanged = false
    private var isPriceRangeEdited = false
    private var isDurationEdited = false
    private var isFiltered = false
    private var nLoadingUIHeight: Int = 0
    private var strCompanyName: String? = null


    fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwMessage).text = subMsg
        // The error overlay is only made visible here and is never hidden by this method.
        findViewById<RelativeLayout>(R.id.relErrorViewDeparture).visibility = RelativeLayout.VISIBLE
    }

    private fun getPurposeOfTravelPolicies(strSession: String) {

        // The expand animation runs only when policies are not already loading, so a repeated call
        // does not restart it.
        if(!listAdapter.isLoadingPolicies){
            showLoadingPolicies()
        }

        // The user is re-read only while logged in; otherwise the previously held value stays.
        if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isUserLogged) {
            loggedUser = PreferencesUtil.getInstance(this@OutboundFlightsActivity).loggedUser
        }


        val call = FlyAkeedApp.getInstance()!!.api.getPurposeOfTravelPolicies(loggedUser!!.token, strSession, "flights")
        call.enqueue(object : Callback<PurposeFlightResponse> {

            override fun onResponse(call: Call<PurposeFlightResponse>, response: Response<PurposeFlightResponse>) {

                if (response.isSuccessful) {
                    val result = response.body()
                    // The adapter changes only when there are outbound policies. The inbound list
                    // is cleared and refilled inside this branch, so an empty outbound result
                    // leaves earlier inbound policies in place.
                    if (!result?.data?.outbound.isNullOrEmpty()) {

                        loadPoliciesInEveryFlight(result?.data?.outbound)
                        strCompanyName = result?.data?.companyName
                        // A null or blank company name reaches the adapter as an empty string.
                        listAdapter.setCompanyNamePolicy(if(!strCompanyName.isNullOrBlank())strCompanyName else "")
                        listAdapter.inboundFlightsPolicyList.clear()
                        if (!result?.data?.inbound.isNullOrEmpty())
                            listAdapter.inboundFlightsPolicyList.addAll(result?.data?.inbound!!)

                    }
                }
                // The loading strip collapses whether or not the response succeeded or had data.
                hideLoadingPolicies()
            }

            override fun onFailure(call: Call<PurposeFlightResponse>, t: Throwable) {
                Logging.e(TAG, t.message, t)
                hideLoadingPolicies()
            }
        })

    }

    private fun loadPoliciesInEveryFlight(outbounds: ArrayList<PurposeFlightResponse.Outbound>?) {
        // With no outbound policies the list is not refreshed.
        if(outbounds.isNullOrEmpty())
            return

        val mapPolicies = outbounds.associateByTo(LinkedHashMap(), {it.flightId}, {it})

        listAdapter.notifyDataSetChanged()

    }

    private fun showLoadingPolicies(){

        listAdapter.isLoadingPolicies = true

        // The policy loading strip's height grows from 0 to nLoadingUIHeight over 300 ms. If
        // nLoadingUIHeight is 0, nothing visibly changes.
        val anim = ValueAnimator.ofInt(0, nLoadingUIHeight)
        anim.addUpdateListener { valueAnimator ->
            val `val` = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams

            // The cast requires the view's parent to be a RelativeLayout; any other layout params
            // type throws ClassCastException.
            val layoutParams1=(layoutParams as RelativeLayout.LayoutParams)
            layoutParams1.height = `val`
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams1
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        anim.duration = 300
        anim.start()
    }

    private fun hideLoadingPolicies() {
        listAdapter.isLoadingPolicies = false

        // This mirrors showLoadingPolicies, collapsing the height back to 0 over the same 300 ms.
        val anim = ValueAnimator.ofInt(nLoadingUIHeight, 0)
        anim.addUpdateListener { valueAnimator ->
            val `val` = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams
            val layoutParams1 = layoutParams as RelativeLayout.LayoutParams
            layoutParams1.height = `val`
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams1

            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        anim.duration = 300
        anim.start()
    }

    private fun setFilterBadge(nCount: Int) {
        // Each call creates a new QBadgeView bound to the filter button.
        QBadgeView(this).bindTarget(findViewById<ImageButton>(R.id.btnFilterOutbound))
                .setBadgeNumber(nCount)
                .setBadgeGravity(Gravity.TOP or Gravity.END)
                .setBadgeTextSize(10f, true)
    }

    private fun setAkeedCareBadge(nCount: Int) {
        QBadgeView(this).bindTarget(findViewById<Button>(R.id.btnChatSupport))
                .setBadgeNumber(nCount)
                .setBadgeGravity(Gravity.TOP or Gravity.END)
                .setBadgeTextSize(10f, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == 332) {

            val extras = data!!.extras
            nSortSelected = 1
            var nSortCount = 0
            // One slot per filter group, filled below, so the badge counts active groups, not
            // chosen values. For example, a changed sort and a changed airline selection give 2.
            val isSortCount = arrayOf<Boolean>(false, false, false, false, false, false, false)


            var isNonStopSelected = false
            var isOneStopSelected = false
            var isTwoMoreStopsSelected = false
            var isResetDefault = false
            var strSelectedAirlines = ""



            if (extras != null) {
                isSortChanged = extras.getBoolean("IS_SORT_SELECTED", false)

                isStopsChanged = extras.getBoolean("IS_STOP_SELECTED", false)
                isAirlinesChanged = extras.getBoolean("IS_AIRLINE_SELECTED", false)
                isDayChanged = extras.getBoolean("IS_DAY_SELECTED", false)
                isDurationEdited = extras.getBoolean("IS_DURATION_SELECTED", false)
                isPriceRangeEdited = extras.getBoolean("IS_PRICE_RANGE_EDITED", false)
                isStatusChanged = extras.getBoolean("IS_STATUS_SELECTED", false)


                isSortCount[0] = isSortChanged
                isSortCount[1] = isStopsChanged
                isSortCount[2] = isAirlinesChanged
                isSortCount[3] = isDayChanged
                isSortCount[4] = isDurationEdited
                isSortCount[5] = isPriceRangeEdited
                isSortCount[6] = isStatusChanged

                // The filter badge shows how many filter groups are active
                nSortCount = isSortCount.count { it }


                // getInt has no default here, so a missing SORT_SELECTED key yields 0 and
                // overrides the 1 set above; the 1 only survives when the result carries no extras
                // at all.
                nSortSelected = extras.getInt("SORT_SELECTED")

                isNonStopSelected = extras.getBoolean("IS_NONSTOP")
                isOneStopSelected = extras.getBoolean("IS_ONESTOP")
                isTwoMoreStopsSelected = extras.getBoolean("IS_TWOMORESTOPS")

                isDawn = extras.getBoolean("IS_DAWN", false)
                isMorning = extras.getBoolean("IS_MORNING", false)
                isAfternoon = extras.getBoolean("IS_AFTERNOON", false)
                isEvening = extras.getBoolean("IS_EVENING", false)

                // These lateinit fields are assigned only here, so they must not be read before a
                // filter result with extras arrives. A missing key gives "0".
                strSelectedMinDuration = extras.getString("SET_MIN_DURATION", "0")
                strSelectedMaxDuration = extras.getString("SET_MAX_DURATION", "0")


                nSelectedMinPrice = extras.getDouble("SET_MIN_PRICE", 0.0)
                nSelectedMaxPrice = extras.getDouble("SET_MAX_PRICE", 0.0)

                isCheapest = extras.getBoolean("IS_CHEAPEST", false)
                isAvailable = extras.getBoolean("IS_AVAILABLE", false)
                isWaiting = extras.getBoolean("IS_WAITING", false)
                isPromo = extras.getBoolean("IS_PROMO", false)
                strSelectedAirlines = extras.getString("AIRLINES", "")
                isResetDefault = extras.getBoolean("IS_RESET_DEFAULT", false)
            }



            // A reset reloads the unfiltered list and ignores the parsed stop and airline choices.
            // The other fields and the badge count are still taken from the same extras.
            if (isResetDefault) {
                isFiltered = false
                loadDirectAndNonDirectFlights()

            } else {
                loadDirectAndNonDirectFlightsFiltered(isNonStopSelected, isOneStopSelected, isTwoMoreStopsSelected, strSelectedAirlines)
            }

            setFilterBadge(nSortCount)

        } else if (resultCode == RESULT_OK && requestCode == 888) {
            setResult(RESULT_OK)
            finish()
        } else if (resultCode == RESULT_OK && requestCode == 333) {

            // For one-way trips this intent is replaced below, so the inbound screen is only the
            // target of the final startActivity on a round trip.
            var intent = Intent(this, InboundFlightsActivity::class.java)

            if (data != null && data.getBooleanExtra("IS_LOADING_POLICIES", false)) {
                val gsonPolicies = Gson()
                intent.putExtra("INBOUND_POLICY_ARRAY", gsonPolicies.toJson(data.getStringExtra("INBOUND_POLICY_ARRAY")))
            }

            if (isChangeDep) {
                if (!isRoundTrip) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    intent.putExtra("IS_CHANGE_ARR", isChangeDep)
                    startActivityForResult(intent, 888)
                }
            }
            if (!isRoundTrip) {
                intent = Intent(this, LoginOtpActivity::class.java)
                if (PreferencesUtil.getInstance(this).isUserLogged) {
                    intent.setClass(this, PassengerSelectionActivity::class.java)
                }
                // This check runs after the logged-in check, so a change request sends the user to
                // the booking summary even when logged in.
                if (PreferencesUtil.getInstance(this).isChangeRequest) {
                    intent.setClass(this, BookingSummaryActivity::class.java)
                }
            }

            // These extras go onto this activity's own launching intent, not onto the local intent
            // being started, so they record the returned state on this screen.
            this.intent.putExtra("IS_LOADING_POLICIES", data?.getBooleanExtra("IS_LOADING_POLICIES", false))
            this.intent.putExtra("STATE_IS_CHANGE_DEP", isChangeDep)
            this.intent.putExtra("IS_CHANGE_REQUEST", data?.getBooleanExtra("IS_CHANGE_REQUEST", false))
            this.intent.putExtra("CHANGE_REQ_AIRLINE", data?.getBooleanExtra("CHANGE_REQ_AIRLINE", false))
            this.intent.putExtra("IS_AUTO_SELECT_FLIGHT", data?.getBooleanExtra("IS_AUTO_SELECT_FLIGHT", false))
            this.intent.putExtra("IS_ROUND_TRIP", data?.getBooleanExtra("IS_ROUND_TRIP", false))
            if (data != null && data.getBooleanExtra("IS_LOADING_POLICIES", false)) {
                this.intent.putExtra("INBOUND_POLICY_ARRAY", data.getStringExtra("INBOUND_POLICY_ARRAY"))
            }
            if (data != null && data.getBooleanExtra("IS_AUTO_SELECT_FLIGHT", false)) {
                this.intent.putExtra("RET_FLIGHT_NO", data.getStringExtra("RET_FLIGHT_NO"))
                this.intent.putExtra("DEP_FLIGHT_NO", data.getStringExtra("DEP_FLIGHT_NO"))
            }
            startActivity(intent)
        } else if (resultCode == RESULT_OK && requestCode == 334) {
            // The destination follows the same rule as the one-way path above: login by default,
            // passenger selection when logged in, and booking summary when a change request is
            // active.
            val intentAE = Intent(this@OutboundFlightsActivity, LoginOtpActivity::class.java)
            if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isUserLogged) {
                intentAE.setClass(this@OutboundFlightsActivity, PassengerSelectionActivity::class.java)
            }
            if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isChangeRequest) {
                intentAE.setClass(this@OutboundFlightsActivity, BookingSummaryActivity::class.java)
            }
            startActivity(intentAE)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * MAIN delivery is required because the handler animates and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        YoYo.with(Techniques.RubberBand)
                .duration(500)
                .playOn(findViewById<Button>(R.id.btnChatSupport))
        setAkeedCareBadge(event.badgeCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NetworkStateChanged) {
        // Only the loss of connectivity is reported; regaining it shows nothing.
        if (!event.isInternetConnected) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_departure_flights), getString(R.string.no_internet_connection), 0)
        }
    }
}
