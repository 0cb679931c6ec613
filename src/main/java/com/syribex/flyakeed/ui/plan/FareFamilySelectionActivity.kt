/*
 * Shows the fare family options for one leg of a selected flight and stores the chosen one in
 * preferences before finishing with RESULT_OK. onCreate reads the leg from the "fligh_index" extra
 * (1 is departure, 2 is return), picks the flight ID from stored selections and starts
 * fetchaFareFamily. fetchaFareFamily plays a Lottie loader while the view model fetches the
 * options. The view model's LiveData refills the shared fareFamilyModel list behind the adapter.
 * Tapping a row sets selectedPlan and reveals the book button, which calls gotoNextPage; the fetch
 * also calls gotoNextPage with null when it reports zero options.
 */
package com.syribex.flyakeed.ui.plan

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.MarginItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.plan.modelclass.FareFamilyModel
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FareFamilySelectionActivity : Hilt_FareFamilySelectionActivity() {
    private val viewModel: FairFamilyViewModel by viewModels()
    var isRoundTrip: Boolean = false
    private var planSelectionAdapter: FairFamilyListAdapter? = null
    /**
     * Assigned only in onPlanSelection and read by the book button's click handler.
     */
    lateinit var selectedPlan: FareFamilyModel
    lateinit var sharedpref: PreferencesUtil
    /**
     * The adapter receives this same list instance, so the observer changes it in place rather
     * than replacing it, which lets the adapter see new rows.
     */
    private val fareFamilyModel = arrayListOf<FareFamilyModel>()
    /**
     * These colour resource IDs are read once from the application singleton when the activity
     * object is constructed, before onCreate runs.
     */
    private var primaryColorRes: Int = FlyAkeedApp.getInstance()?.primaryColorRes!!
    private var secondaryColorRes: Int = FlyAkeedApp.getInstance()?.secondaryColorRes!!
    private var tertiaryColorRes: Int = FlyAkeedApp.getInstance()?.tertiaryColorRes!!
    private var statusBarColorRes: Int = FlyAkeedApp.getInstance()?.statusBarColorRes!!
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    var snackBarLoading: TSnackbar? = null
    /**
     * Leg being priced: 1 for departure, 2 for return. It defaults to 1 when the launching intent
     * has no "fligh_index" extra.
     */
    var flightindex: Int = 1
    private var flighId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fare_family_selection)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarBookingDetails))
        // Must follow setSupportActionBar, because setAppTheme dereferences supportActionBar with
        // !!.
        setAppTheme()

        val actionBarBackBtn = findViewById<ImageButton>(R.id.btnBack)
        actionBarBackBtn.setOnClickListener { onBackPressed() }
        sharedpref = PreferencesUtil.getInstance(this@FareFamilySelectionActivity)
        val tvwBookingDest = findViewById<TextView>(R.id.tvwBookingDest)
        tvwBookingDest.text = "Departure to " + sharedpref.getCountryRouteTo()?.address

        mLayoutManager = WrapContentLinearLayoutManager(this@FareFamilySelectionActivity)

        flighId = sharedpref.selectedRender?.flightID


        if (sharedpref.isRoundTrip()) {
            flighId = sharedpref.selectedRender?.inBounds?.get(0)?.flightID
        }
        // Read after the round-trip default, so leg 2 replaces flighId with the chosen inbound's
        // outBound ID and the header switches to the origin address.
        flightindex = intent.getIntExtra("fligh_index", 1)
        if (flightindex == 2) {
            tvwBookingDest.text = "Return to " + sharedpref.getCountryRouteFrom()?.address
            flighId = sharedpref.selectedInbound?.outBound?.flightID
        }

        // The observer is registered further down in onCreate. LiveData hands its latest value to
        // an observer once it becomes active, so a result posted before registration is still
        // shown.
        fetchaFareFamily()

        findViewById<RecyclerView>(R.id.rvPlanList).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rvPlanList).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvPlanList).addItemDecoration(
            MarginItemDecoration(
                resources.getDimension(R.dimen.card_margins).toInt()
            )
        )


        // Consumes every touch on the scroll view, only forwarding it as a click
        findViewById<NestedScrollView>(R.id.swipeFlightOptions).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Both press and release call performClick, so one tap clicks the view twice.
                // Returning true in every case stops the scroll view from handling the gesture
                // itself.
                if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                }

                if (event.action == MotionEvent.ACTION_DOWN) {
                    v.performClick()
                }
                return true

            }

        })

        val planSelectionListner = object : PlanSelectionListner {
            // The selection flag is not read. position indexes fareFamilyModel directly, so it
            // must be within the list the adapter is showing. Every row is rebound so the adapter
            // can redraw all of them after the choice.
            override fun onPlanSelection(selection: Boolean, position: Int) {
                findViewById<ConstraintLayout>(R.id.clSelectFareFamily).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.llBottomMargin).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.llBottomMargin2).visibility =
                    View.GONE
                planSelectionAdapter?.notifyDataSetChanged()
                selectedPlan = fareFamilyModel[position]
            }

        }

        planSelectionAdapter =
            FairFamilyListAdapter(
                this@FareFamilySelectionActivity,
                fareFamilyModel,
                planSelectionListner,
                findViewById<RecyclerView>(R.id.rvPlanList)
            )
        // A null or empty response leaves the current rows untouched. A non-empty one replaces the
        // whole list, for example three options replacing two.
        viewModel.fairFamilyLiveData.observe(this@FareFamilySelectionActivity) { response ->
            if (response != null) {
                if (response.isNotEmpty()) {
                    fareFamilyModel.clear()
                    fareFamilyModel.addAll(response)
                    planSelectionAdapter!!.notifyDataSetChanged()
                }
            }
        }

        findViewById<RecyclerView>(R.id.rvPlanList).adapter = planSelectionAdapter

        findViewById<Button>(R.id.btnBook).setOnClickListener {
            gotoNextPage(selectedPlan)
        }
    }

    private fun setAppTheme() {
        // The default theme keeps the layout's own toolbar and status bar colours. Any other theme
        // recolours both from the resource IDs captured at construction.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(
                this@FareFamilySelectionActivity,
                statusBarColorRes
            )
        }
    }

    private fun fetchaFareFamily() {
        // Runs on the main thread through lifecycleScope, so the view calls are allowed and the
        // job is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights.json")
                findViewById<TextView>(R.id.tvLottieText).visibility = View.VISIBLE
                // The light asset set just above is swapped for the dark-mode asset under any
                // non-default theme, before the animation starts.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_dark_mode.json")
                }
                findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount =
                    LottieDrawable.INFINITE
                findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()
                // Round trips key the departure on the first inbound's outBound flight ID (an empty
                // inBounds list throws here, and the catch below shows that as a snackbar), and the
                // return on the chosen inbound's, flighId.
                val flightid = if (flightindex == 2) {
                    flighId
                } else if (sharedpref.isRoundTrip()) {
                    sharedpref.selectedRender?.inBounds?.get(0)?.outBound?.flightID
                } else {
                    sharedpref.selectedRender?.flightID
                }
                // A null flight ID skips the fetch entirely. The finally block still hides the
                // loader, leaving an empty list and no message.
                flightid?.let {
                    val result = viewModel.getFairFamilyList(
                        PreferencesUtil.getInstance(this@FareFamilySelectionActivity).sessionId,
                        it,
                        flightindex,
                        sharedpref.selectedCabins,
                        this@FareFamilySelectionActivity
                    )
                    // A result of 0 shows an error. It then stores null as this leg's fare option
                    // and finishes the activity. The fare-family preference is cleared afterwards,
                    // which still runs because finish() does not stop this coroutine.
                    if (result == 0) {
                        SystemLib.showSnackBarError(
                            findViewById<ConstraintLayout>(R.id.activity_fare_family_selection),
                            "No options available in Fare Family",
                            Snackbar.LENGTH_LONG
                        )
                        gotoNextPage(null)
                        PreferencesUtil.getInstance(this@FareFamilySelectionActivity).setFairFamily(false)
                    }
                }

            } catch (e: Exception) {
                // Any exception, including one from the inBounds lookup, becomes a snackbar using
                // its message, or the generic string when the message is null.
                SystemLib.showSnackBarError(
                    findViewById<ConstraintLayout>(R.id.activity_fare_family_selection),
                    e.message
                        ?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG
                )
            } finally {
                // Runs on success, on failure and after gotoNextPage(null), so the loader and its
                // caption never stay visible.
                findViewById<LottieAnimationView>(R.id.lottieLoading).cancelAnimation()
                findViewById<TextView>(R.id.tvLottieText).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lottieLoading).visibility = View.GONE

            }

        }
    }

    fun gotoNextPage(selectedPlan: FareFamilyModel?) {
       // Only legs 1 and 2 write a fare option. Any other index stores nothing, but still returns
       // a result.
       if(flightindex==1)
       sharedpref.setSelectedDepartureFareOption(selectedPlan)
        else
            if(flightindex==2)
                sharedpref.setSelectedReturnFareOption(selectedPlan)

     val intentSelectNationality=Intent()
        // The result always carries this fixed "selected_data" value. The actual choice travels
        // through the preferences written above.
        intentSelectNationality.putExtra("selected_data", "Option 1")
        // Only the "DEP" stage forwards the launching intent's flags and policy data. A missing or
        // different stage returns just "selected_data".
        val bundle = intent.getStringExtra("TRAVEL_STAGE")
        if (bundle != null) {
            when (bundle) {
                "DEP" -> {
                    intentSelectNationality.putExtra(
                        "IS_LOADING_POLICIES",
                        intent.getBooleanExtra("IS_LOADING_POLICIES", false)
                    )
                    intentSelectNationality.putExtra(
                        "IS_CHANGE_REQUEST",
                        intent.getBooleanExtra("IS_CHANGE_REQUEST", false)
                    )
                    intentSelectNationality.putExtra(
                        "CHANGE_REQ_AIRLINE",
                        intent.getStringExtra("CHANGE_REQ_AIRLINE")
                    )
                    intentSelectNationality.putExtra(
                        "IS_AUTO_SELECT_FLIGHT",
                        intent.getBooleanExtra(
                            "IS_AUTO_SELECT_FLIGHT",
                            false
                        )
                    )
                    // Boolean extras that were absent on the incoming intent are forwarded as
                    // false. Absent string extras are forwarded as null.
                    intentSelectNationality.putExtra(
                        "IS_ROUND_TRIP",
                        intent.getBooleanExtra(
                            "IS_ROUND_TRIP",
                            false
                        )
                    )
                    // The inbound policy array is copied only once policies have loaded, and the
                    // flight numbers only when auto-select is on.
                    if (!intent.getBooleanExtra("IS_LOADING_POLICIES", false)) {
                        intentSelectNationality.putExtra(
                            "INBOUND_POLICY_ARRAY",
                            intent.getStringExtra("INBOUND_POLICY_ARRAY")
                        )
                    }
                    // When auto-select is on, both flight numbers are passed through unchanged so
                    // the caller can match the same flights.
                    if (intent.getBooleanExtra(
                            "IS_AUTO_SELECT_FLIGHT",
                            false
                        )
                    ) {
                        intentSelectNationality.putExtra(
                            "RET_FLIGHT_NO",
                            intent.getStringExtra("RET_FLIGHT_NO")
                        )
                        intentSelectNationality.putExtra(
                            "DEP_FLIGHT_NO",
                            intent.getStringExtra("DEP_FLIGHT_NO")
                        )
                    }
                }
            }
        }
        // RESULT_OK is sent on every path, including the null choice made when no options exist.
        setResult(RESULT_OK, intentSelectNationality)
        finish()

    }
}
