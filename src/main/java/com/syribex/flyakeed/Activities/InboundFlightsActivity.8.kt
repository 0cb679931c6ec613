package com.syribex.flyakeed.Activities

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.flyakeed.Adapters.ReturnListAdapter
import com.syribex.flyakeed.ApiModels.AnchoredSearchNewResponse
import com.syribex.flyakeed.ApiModels.AnchoredSearchOldResponse
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.ArrayList
import java.util.Date

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {


    private lateinit var inBoundArrayList: ArrayList<InBound>

    private var listAdapter: ReturnListAdapter? = null

    private var nLoadingUIHeight: Int = 0

    private var snackBarLoading : TSnackbar? = null

    //region AnchoredSearch New
    private var newAnchoredInBoundFlightsResponse: AnchoredSearchNewResponse? =
        null
    //endregion

    //region AnchoredCall New
    private var getCalendarPrices: Call<ResponseBody>? = null
    private var getAnchoredSearchOld: Call<AnchoredSearchOldResponse>? = null
    private var getAnchoredSearchNew: Call<AnchoredSearchNewResponse>? = null
    private var getOldFlightList: Call<FlightLists>? = null
    private var getNewFlightList: Call<FlightList2>? = null
    //endregion

    private var TAG = "InboundFlightsActivity"

    companion object

    private fun loadPoliciesInEveryFlight(inbounds: ArrayList<PurposeFlightResponse.Inbound>) {

        // Keyed by flight id. If two policies share an id, the later one wins. Policies with an
        // empty id are skipped.
        val nPolicyDictionary = LinkedHashMap<String, PurposeFlightResponse.Inbound>()

        for (nPolicy in inbounds) {
            val nFlightId = nPolicy.flightId

            if (!TextUtils.isEmpty(nFlightId)) {
                nPolicyDictionary[nFlightId!!] = nPolicy
            }
        }

        // Inbounds with no matching policy keep whatever policy fields they already had.
        for (nInBound in inBoundArrayList) {
            val nFlightId = nInBound.flightID

            if (!TextUtils.isEmpty(nFlightId)) {
                if (nPolicyDictionary.containsKey(nFlightId)) {
                    val nPolicy = nPolicyDictionary[nFlightId]!!
                    nInBound.outOfPolicy = !nPolicy.passed
                    // A fresh list is assigned before copying, so later changes to this list leave
                    // the policy's own reason list untouched.
                    nInBound.reason = ArrayList()

                    nInBound.reason.addAll(nPolicy.reason)
                    nInBound.approver = nPolicy.approver
                    nInBound.forApproval = nPolicy.forApproval

                }
            }
        }

        if(listAdapter != null) {
            listAdapter?.notifyDataSetChanged()
        }
    }

    private fun showLoadingPolicies() {
        findViewById<RelativeLayout>(R.id.relLoadingPolicies).visibility = View.VISIBLE
        listAdapter!!.setLoadingPolicies(true)
        // Grows the panel from 0 to nLoadingUIHeight over 300 ms. If nLoadingUIHeight is still 0,
        // the panel stays collapsed even though it is made visible. Throws if listAdapter has not
        // been set.
        val nAnimation = ValueAnimator.ofInt(0, nLoadingUIHeight)
        nAnimation.addUpdateListener { valueAnimator ->
            val heightValue = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = heightValue
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }

        nAnimation.duration = 300 // milliseconds
        nAnimation.start()
    }

    private fun hideLoadingPolicies() {
        listAdapter!!.setLoadingPolicies(false)
        // Collapses to height 0 without changing visibility, so the panel keeps its VISIBLE state
        // at zero height.
        val nAnimation = ValueAnimator.ofInt(nLoadingUIHeight, 0)
        nAnimation.addUpdateListener { valueAnimator ->
            val heightValue = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = heightValue
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }

        nAnimation.duration = 300 // milliseconds
        nAnimation.start()
    }

    private fun setFilterBadge(nCount: Int) {
        QBadgeView(this).bindTarget(findViewById(R.id.btnFilterInbound)).setBadgeNumber(nCount)
            .setBadgeGravity(Gravity.END or Gravity.TOP).setBadgeTextSize(10f, true);
    }

    private fun setAkeedCareBadge(nCount: Int) {
        QBadgeView(this).bindTarget(findViewById(R.id.btnChatSupport)).setBadgeNumber(nCount)
            .setBadgeGravity(Gravity.END or Gravity.TOP).setBadgeTextSize(10f, true);
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!
            .showLoadingView(strLoadingMessage, findViewById(R.id.activity_inbound_flights), this, findViewById(R.id.activity_inbound_flights))
    }

    /**
     * Does nothing if the app instance is null, whereas showLoadingView throws in that case.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, findViewById(R.id.activity_inbound_flights))
    }

    /**
     * The call is stored so onFragmentInteraction can cancel it when another date is picked. If
     * the app instance or API is null, no request is made.
     */
    fun getInboundAnchoredSearch(outboundFlightId: String) {
        getAnchoredSearchNew = FlyAkeedApp.getInstance()?.getApi()?.getAnchoredSearchInbound(
            PreferencesUtil.getInstance(this).sessionId, outboundFlightId)

        getAnchoredSearchNew?.enqueue(object : Callback<AnchoredSearchNewResponse> {
            override fun onResponse(call: Call<AnchoredSearchNewResponse>,
                                    response: Response<AnchoredSearchNewResponse>) {
                val nResponse = response.body()
                // A successful response with no body is handled as an error: only the error body
                // is logged and the list is left unchanged.
                if (response.isSuccessful && nResponse != null) {
                    setNewAnchoredInBoundFlightsResponse(nResponse)
                    viewNewInboundFlights()
                } else {
                    try {
                        val nError = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(nError)) {
                            Logging.e(TAG, nError!!)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // A cancelled call lands here as well, so cancelling from onFragmentInteraction only
            // prints a trace.
            override fun onFailure(call: Call<AnchoredSearchNewResponse>, t: Throwable) {
                t.printStackTrace()
            }

        })
    }

    private fun viewNewInboundFlights() {
        if (newAnchoredInBoundFlightsResponse != null) {

            // The banner appears only when the first render entry holds more inbounds than the
            // list already shows. The count is taken before empty-id entries are dropped below, so
            // the number shown can be lower, even zero. first() throws if render is an empty list.
            if (newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds?.isNotEmpty() == true &&
                (newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()
                    ?.inBounds?.size ?: 0) > inBoundArrayList.size
            ) {

                findViewById<RelativeLayout>(R.id.relShowNewResults).visibility = View.VISIBLE

                // Drop results that carry no flight id
                this@InboundFlightsActivity.newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds
                    ?.removeAll { inBound -> TextUtils.isEmpty(inBound.flightID) }

                val nNumOfResults =
                    this@InboundFlightsActivity.newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds?.size ?: 0

                // Only counts above 1 take the plural string; 0 and 1 both use the singular.
                var strNumOfResult: String = nNumOfResults.toString() + " " + getString(R.string.new_result)
                if (nNumOfResults > 1) strNumOfResult =
                    nNumOfResults.toString() + " " + getString(R.string.new_results)

                findViewById<TextView>(R.id.tvwAnchoredSearchNum).text = strNumOfResult

                displayNewResultsButton()

                // The listener reads the response field at click time, so a response stored after
                // this one decides what gets added.
                findViewById<RelativeLayout>(R.id.relShowNewResults).setOnClickListener {
                    val nListOfNew: ArrayList<InBound> =
                        this@InboundFlightsActivity.newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds
                            ?: ArrayList()

                    addNewFlightsFromNewAnchoredSearch(nListOfNew)

                    hideNewResultsButton()
                }
            }
        }

    }

    private fun displayNewResultsButton() {
        YoYo.with(Techniques.SlideInDown)
            .duration(500)
            .playOn(findViewById(R.id.relShowNewResults))
    }

    private fun hideNewResultsButton() {
        YoYo.with(Techniques.SlideOutUp)
            .duration(500)
            .playOn(findViewById(R.id.relShowNewResults))
    }

    //region EventCallBacks
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        // Runs on the main thread because it animates and badges a view.
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById(R.id.btnChatSupport))
        setAkeedCareBadge(event.getBadgeCount())
    }
    //endregion

    override fun onFragmentInteraction(flexiDate: Date, nIndex: Int) {
        // Cancel the running searches before loading the selected date
        if (getAnchoredSearchNew != null && getAnchoredSearchNew!!.isExecuted) {
            getAnchoredSearchNew!!.cancel()
        }
        if (getAnchoredSearchOld != null && getAnchoredSearchOld!!.isExecuted) {
            getAnchoredSearchOld!!.cancel()
        }
        if (getCalendarPrices != null && getCalendarPrices!!.isExecuted) {
            getCalendarPrices!!.cancel()
        }
        if (getNewFlightList != null && getNewFlightList!!.isExecuted) {
            getNewFlightList!!.cancel()
        }
        if (getOldFlightList != null && getOldFlightList!!.isExecuted) {
            getOldFlightList!!.cancel()
        }

        // Only calls that were already enqueued are cancelled above; calls never started are left
        // alone.
        getAllFlightsFromSelectedDate(flexiDate, nIndex)

        // Hides the new-results banner left over from the previously selected date.
        hideNewResultsButton()
    }
}
