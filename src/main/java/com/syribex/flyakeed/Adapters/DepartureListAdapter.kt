/*
 * Runs the departure flight list: a RecyclerView adapter over renderFlights that shows flight
 * cards, multi-city bundles and a button that reveals or hides flights with stops, editing the
 * list in place and then calling notifyDataSetChanged. A tap comes back through the view-holder
 * Interaction callbacks into viewFlightDetails, a bottom sheet whose button either saves the
 * flight in PreferencesUtil and starts the next booking screen, or toggles a full flight on a
 * waitlist kept here and in SystemLib.selectedUnavailableOutbound. Firebase and Facebook events
 * are logged on view and on waitlist changes. The Context must be an Activity, and booking paths
 * cast it to OutboundFlightsActivity.
 */
package com.syribex.flyakeed.Adapters

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.ApiModels.Segment
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity
import com.syribex.flyakeed.ui.common.view_holder.ButtonShowHideMoreViewHolder
import com.syribex.flyakeed.ui.common.view_holder.FlightSelectionOutboundViewHolder
import com.syribex.flyakeed.ui.common.view_holder.MultiCityFlightBundleViewHolder
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.ui.plan.FareFamilySelectionActivity
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundColorRes
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements both view-holder Interaction interfaces, so card taps from single and multi-city rows
 * both land in viewFlightDetails. There are two secondary constructors. The longer one first runs
 * the shorter one and then rebuilds renderFlights from the stop filters, so the shorter one's list
 * is thrown away in that case.
 */
class DepartureListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>,
    FlightSelectionOutboundViewHolder.Interaction,
    MultiCityFlightBundleViewHolder.Interaction {
    /**
     * Company name formatted into the two policy headers of the details sheet. It is assigned from
     * outside after construction and is empty until then.
     */
    var companyNamePolicy: String? = null
    /**
     * Return flight number sent as RET_FLIGHT_NO to the next screen, but only when
     * isAutoSelectAFlight is true.
     */
    var strRetFlightNoRecommend: String? = null
    /**
     * When true, a pending auto-selection on its own does not make a new show/hide button start in
     * its hide state.
     */
    var isDirectFlightRecommended = false
    /**
     * Compared by flightNumber in onBindViewHolder to find the row to auto-open. Its flightNumber
     * is also sent as DEP_FLIGHT_NO, or null is sent when this is null.
     */
    var recommendedFlight: Outbound? = null
    /**
     * Asks the adapter to open the details sheet of recommendedFlight by itself as soon as that
     * row is bound, without a tap.
     */
    var isAutoSelectAFlight = false
    /**
     * Becomes true after the first auto-opening, so rebinding the same row while scrolling does
     * not reopen the sheet.
     */
    private var isAutoSelectedTriggered = false
    /**
     * While true, the inbound policy list is not ready. It is left out of the next screen's
     * intent, IS_LOADING_POLICIES tells that screen so, and the details sheet shows the
     * purpose-of-flight block instead of policy reasons.
     */
    var isLoadingPolicies = false
    /**
     * Log tag, set to the same value in the field initializer and in both constructors.
     */
    var TAG = "OutboundFlightsActivity"
    /**
     * The rows the RecyclerView shows, by position: flights plus, when present, one marker
     * Outbound whose isShowHide is true, which is shown as the show/hide button. Rows are added
     * and removed here in place by that button.
     */
    var renderFlights = ArrayList<Outbound>()
    /**
     * Settings read once from PreferencesUtil in the constructor.
     */
    private var appSettings: SettingsResponse?
    private var realmLib: RealmLib
    private var inflater: AsyncLayoutInflater? = null
    /**
     * Policy results for return flights. Gson serializes them into INBOUND_POLICY_ARRAY for the
     * next screen whenever isLoadingPolicies is false.
     */
    var inboundFlightsPolicyList = java.util.ArrayList<PurposeFlightResponse.Inbound>()
    private var isRoundTrip = false
    /**
     * Number shown in the show/hide button label. The caller supplies it; it is not counted from
     * renderNonDirectFlightsList.
     */
    private var nNonDirectTotalFlights = 0
    /**
     * Flights with stops kept aside. They are appended to the end of renderFlights when the button
     * reveals them or addNonDirectFlights is called.
     */
    var renderNonDirectFlightsList = java.util.ArrayList<Outbound>()
    /**
     * Waitlisted outbound flights keyed by outBoundID, in the order they were added. A repeated id
     * replaces its entry. The map's size decides whether the waitlist Next button is shown, and
     * SystemLib.selectedUnavailableOutbound mirrors its content.
     */
    var selectedUnavailableRenders = LinkedHashMap<String?, Outbound>()
    private var mContext: Context
    /**
     * View with id fragment_container in the Activity window, used as the Snackbar anchor when a
     * departure is picked while flights are waitlisted.
     */
    private var mRootView: View? = null
    /**
     * Button supplied by the caller. It slides in while at least one flight is on the waitlist and
     * slides out when the waitlist is empty.
     */
    private var btnUnavailableNext: Button? = null
    /**
     * Whether the marker row is treated as a button. getItemViewType checks isShowHide only while
     * this is true.
     */
    var hasShowHideMore = false
    /**
     * State of the show/hide button: true while flights with stops are listed. Every new button
     * holder resets it, and every click flips it.
     */
    var isShowHideWithStops = false
    /**
     * Theme color resources copied from the FlyAkeedApp singleton during construction.
     */
    private var primaryColorRes = 0
    private var secondaryColorRes = 0
    private var tertiaryColorRes = 0
    private var statusBarColorRes = 0
    /**
     * Passed on to FlightSelectionOutboundViewHolder.create together with isChangeRequest.
     */
    private val hasAllAirports: Boolean
    /**
     * For a change request, the lowest available price block is hidden, and the flag goes to the
     * next screen as IS_CHANGE_REQUEST.
     */
    private val isChangeRequest: Boolean
    /**
     * Airline code sent unchanged as CHANGE_REQ_AIRLINE with every booking intent.
     */
    private val strAirlineIataForChangeRequest: String
    /**
     * Set only when the Context is an OutboundFlightsActivity, and null otherwise.
     */
    private var mOutboundActivity: OutboundFlightsActivity? = null
    /**
     * Stop filters set only by the longer constructor. The one-stop and two-or-more flags make a
     * new show/hide button start in its hide state.
     */
    private var isNoStopsSelectedFilter = false
    private var isOneStopSelectedFilter = false
    private var isTwoOrMoreStopsSelectedFilter = false

    /**
     * Fills renderFlights with a copy of the direct flights and, when isShowHide is true, appends
     * one marker as the last row, which becomes the show/hide button. Non-direct flights wait in
     * renderNonDirectFlightsList until revealed. Example: 5 direct flights, 3 non-direct flights
     * and isShowHide true give 6 rows, the sixth being the button. The FlyAkeedApp singleton must
     * exist, or the !! calls throw, and casting mContext to Activity throws ClassCastException for
     * any other Context.
     */
    constructor(
        mContext: Context,
        renderDirectFlights: ArrayList<Outbound>,
        renderNonDirectFlights: ArrayList<Outbound>,
        btnNext: Button,
        isShowHide: Boolean,
        hasAllAirports: Boolean,
        nNonDirects: Int,
        isChangeRequest: Boolean,
        strAirlineIataForChangeRequest: String
    ) : super() {
        this.mContext = mContext
        this.hasAllAirports = hasAllAirports
        this.isChangeRequest = isChangeRequest
        this.strAirlineIataForChangeRequest = strAirlineIataForChangeRequest
        companyNamePolicy = ""
        strRetFlightNoRecommend = ""
        TAG = "OutboundFlightsActivity"
        renderFlights = ArrayList()
        inboundFlightsPolicyList = java.util.ArrayList()
        selectedUnavailableRenders = LinkedHashMap()
        primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
        secondaryColorRes = FlyAkeedApp.getInstance()!!.secondaryColorRes
        tertiaryColorRes = FlyAkeedApp.getInstance()!!.tertiaryColorRes
        statusBarColorRes = FlyAkeedApp.getInstance()!!.statusBarColorRes
        appSettings = PreferencesUtil.getInstance(mContext).settings
        realmLib = RealmLib(mContext)
        renderFlights = ArrayList()
        // Copies the caller's list instead of keeping it, so the show/hide edits of renderFlights
        // leave the caller's list untouched.
        renderFlights.addAll(renderDirectFlights)
        inflater = AsyncLayoutInflater(mContext)
        // The round-trip flag is read once here. It changes button labels, the price label and
        // which screen comes next.
        isRoundTrip = PreferencesUtil.getInstance(mContext).isRoundTrip()
        renderNonDirectFlightsList = java.util.ArrayList()
        renderNonDirectFlightsList.addAll(renderNonDirectFlights)
        TAG = "OutboundFlightsActivity"
        nNonDirectTotalFlights = nNonDirects
        // findViewById returns null when the Activity layout has no fragment_container, and the
        // Snackbar then has no anchor.
        mRootView = (mContext as Activity).window.decorView.findViewById(R.id.fragment_container)
        btnUnavailableNext = btnNext
        hasShowHideMore = isShowHide
        if (isShowHide) {
            // Marker row. getItemViewType maps it to BTN_SHOW_HIDE because hasShowHideMore is now
            // true.
            renderFlights.add(Outbound(isShowHide))
        }
        if (mContext is OutboundFlightsActivity) {
            mOutboundActivity = mContext
        }
    }

    /**
     * Runs the shorter constructor, then rebuilds renderFlights from the stop filters. Direct
     * flights stay only if nonStop is set, a marker is added whenever both input lists are
     * non-empty, and the flights with stops follow when oneStop or twoMoreStops is set. Example: 4
     * direct flights, 2 non-direct flights, nonStop false and oneStop true give the marker and
     * then the 2 non-direct flights, 3 rows in all.
     */
    constructor(
        mContext: Context,
        renderDirectFlights: ArrayList<Outbound>,
        renderNonDirectFlights: ArrayList<Outbound>,
        btnNext: Button,
        isShowHide: Boolean, hasAllAirports: Boolean,
        nNonDirects: Int,
        nonStop: Boolean,
        oneStop: Boolean,
        twoMoreStops: Boolean,
        isChangeRequest: Boolean,
        airlineSelectedForChangeReq: String
    ) : this(
        mContext,
        renderDirectFlights,
        renderNonDirectFlights,
        btnNext,
        isShowHide,
        hasAllAirports,
        nNonDirects,
        isChangeRequest,
        airlineSelectedForChangeReq
    ) {
        realmLib = RealmLib(mContext)
        renderFlights = ArrayList()
        renderFlights.addAll(renderDirectFlights)
        renderNonDirectFlightsList = ArrayList()
        renderNonDirectFlightsList.addAll(renderNonDirectFlights)
        nNonDirectTotalFlights = nNonDirects
        TAG = "OutboundFlightsActivity"
        mRootView = (mContext as Activity).window.decorView.findViewById(R.id.fragment_container)
        btnUnavailableNext = btnNext
        isRoundTrip = PreferencesUtil.getInstance(mContext).isRoundTrip()
        isNoStopsSelectedFilter = nonStop
        isOneStopSelectedFilter = oneStop
        isTwoOrMoreStopsSelectedFilter = twoMoreStops
        hasShowHideMore = isShowHide
        // With non-stop filtered out, the direct flights added just above are dropped again, so
        // the list starts empty.
        if (nonStop) {} else {
            renderFlights.clear()
        }
        // The marker depends only on the sizes of the two input lists, not on the filters. It
        // still shows as the button only when isShowHide was passed as true.
        if (renderNonDirectFlights.size > 0 && renderDirectFlights.size > 0) {
            renderFlights.add(Outbound(true))
        }
        // Flights with stops come after the marker, so a visible button sits between the direct
        // and non-direct groups.
        if (oneStop || twoMoreStops) {
            renderFlights.addAll(renderNonDirectFlights)
        }
        if (mContext is OutboundFlightsActivity) {
            mOutboundActivity = mContext
        }
    }

    /**
     * Appends every non-direct flight without notifying the RecyclerView, so the caller has to
     * notify. Each call appends the whole list again.
     */
    fun addNonDirectFlights() {
        renderFlights.addAll(renderNonDirectFlightsList)
    }

    override fun getItemCount(): Int {
        return renderFlights.size
    }

    /**
     * Returns 0 (FLIGHT) by default, and MULTI_CITY_FLIGHT when the saved ticket type is
     * multi-city. A marker row gets BTN_SHOW_HIDE while hasShowHideMore is set, and that check
     * comes last, so it wins over multi-city. The default assumes FLIGHT has ordinal 0, so
     * reordering VIEW_TYPE changes which holder is built. PreferencesUtil is read on every call.
     */
    override fun getItemViewType(position: Int): Int {
        val render = renderFlights[position]
        var itemViewType = 0
        if (PreferencesUtil.getInstance(mContext).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY) {
            itemViewType = VIEW_TYPE.MULTI_CITY_FLIGHT.ordinal
        }
        if (hasShowHideMore) {
            if (render.isShowHide) {
                itemViewType = VIEW_TYPE.BTN_SHOW_HIDE.ordinal
            }
        }

        return itemViewType
    }

    /**
     * Builds one holder per type. FLIGHT and MULTI_CITY_FLIGHT get card holders that report taps
     * back to this adapter. Any other type becomes the show/hide button, whose click handler edits
     * renderFlights directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE.FLIGHT.ordinal) {
            FlightSelectionOutboundViewHolder.create(parent, hasAllAirports, isChangeRequest, this)
        } else if (viewType == VIEW_TYPE.MULTI_CITY_FLIGHT.ordinal) {
            MultiCityFlightBundleViewHolder.create(parent, this)
        } else {
            val showHideMoreViewHolder = ButtonShowHideMoreViewHolder.create(parent)
            // Showing appends all non-direct flights at the end. Hiding removes every row with one
            // or more stops, whether available or not. Example: 3 direct flights plus the marker
            // make 4 rows, showing 2 one-stop flights makes 6, and hiding goes back to 4.
            showHideMoreViewHolder.binding.btnShowHideMore.setOnClickListener {
                isShowHideWithStops = !isShowHideWithStops
                Logging.wtf("btnShowHideMore", "btnShowHideMore clicked!!")
                if (isShowHideWithStops) {
                    renderFlights.addAll(renderNonDirectFlightsList)
                    showHideMoreViewHolder.binding.btnShowHideMore
                        .setText(mContext.getString(R.string.hide_nondirect_flights, nNonDirectTotalFlights.toString()))
                } else {
                    // The loop runs over a copy because removing from renderFlights while
                    // iterating it would throw ConcurrentModificationException. remove drops the
                    // first element that is equal by Outbound's equals.
                    val tempList = ArrayList<Outbound>()
                    tempList.addAll(renderFlights)
                    for (i in tempList.indices) {
                        val render = tempList[i]
                        if (render.isAvailable_2) {
                            if (render.getStops() > 0) {
                                renderFlights.remove(render)
                            }
                        } else {
                            if (render.getStops() > 0) {
                                renderFlights.remove(render)
                            }
                        }
                    }
                    showHideMoreViewHolder.binding.btnShowHideMore
                        .setText(mContext.getString(R.string.show_nondirect_flights, nNonDirectTotalFlights.toString()))
                }
                // Refreshes the whole list because rows were added at the end or removed from
                // anywhere in it.
                notifyDataSetChanged()
            }
            // Each new button holder starts with the show label and resets isShowHideWithStops. It
            // switches to the hide label when the filters or a pending auto-selection mean the
            // flights with stops are already listed.
            showHideMoreViewHolder.binding.btnShowHideMore
                .setText(mContext.getString(R.string.show_nondirect_flights, nNonDirectTotalFlights.toString()))
            val hideMoreText = mContext.getString(R.string.hide_nondirect_flights, nNonDirectTotalFlights.toString())
            isShowHideWithStops = false
            // && binds tighter than ||, so this reads oneStop || twoOrMore || (autoSelect && not
            // yet triggered && no direct recommendation). Example: only isAutoSelectAFlight true,
            // with isDirectFlightRecommended false, gives the hide label. Only the label and the
            // flag change here; no rows are added.
            if (isOneStopSelectedFilter || isTwoOrMoreStopsSelectedFilter || isAutoSelectAFlight
                && !isAutoSelectedTriggered && !isDirectFlightRecommended) {
                showHideMoreViewHolder.binding.btnShowHideMore.setText(hideMoreText)
                isShowHideWithStops = true
            }
            showHideMoreViewHolder
        }
    }

    /**
     * Binds the row's Outbound into its holder; the button holder needs no binding. During
     * auto-selection, the first bound FlightSelectionOutboundViewHolder whose flightNumber equals
     * the recommended one opens its details sheet, and the flag stops later binds from reopening
     * it. Multi-city holders are not auto-opened.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val render = renderFlights[position]
        if (holder is FlightSelectionOutboundViewHolder) {
            holder.bind(render)
            if (isAutoSelectAFlight && !isAutoSelectedTriggered) {
                if (render.flightNumber == recommendedFlight?.flightNumber) {
                    viewFlightDetails(render, holder)
                    isAutoSelectedTriggered = true
                }
            }
        } else if (holder is MultiCityFlightBundleViewHolder) {
            holder.bind(render)
        }
    }

    /**
     * Inflates a new bottom sheet for one flight and fills it with the price or waitlist block,
     * one row per segment (or per leg for multi-city) and the policy reasons, then shows it
     * expanded. One click listener serves both the select and the waitlist button. holder supplies
     * its itemViewType and the waitlist label and icon inside the tapped card.
     */
    @SuppressLint("SetTextI18n")
    private fun viewFlightDetails(renderSelected: Outbound, holder: RecyclerView.ViewHolder) {
        val bottomFlightDetails = BottomSheetDialog(mContext)
        val v = (mContext as Activity).layoutInflater.inflate(R.layout.bottom_flight_details_layout, null)
        bottomFlightDetails.setContentView(v)
        val tblFlights = v.findViewById<TableLayout>(R.id.tblFlights)
        val lnrMain = v.findViewById<RelativeLayout>(R.id.lnrMain)
        val btnSelectThisFlight = v.findViewById<Button>(R.id.btnSelectFlight)
        val btnJoinWaitList = v.findViewById<Button>(R.id.btnJoinWaitList)
        val relWaitingOtherDetails = v.findViewById<RelativeLayout>(R.id.relWaitingOtherDetails)
        val relLowestAvailablePrice = v.findViewById<RelativeLayout>(R.id.relLowestAvailablePrice)
        val relPurposeOfFlightDetails = v.findViewById<RelativeLayout>(R.id.relPurposeOfFlightDetails)
        val relPolicyRejectReasons = v.findViewById<RelativeLayout>(R.id.relPolicyRejectReasons)
        val relPolicy = v.findViewById<RelativeLayout>(R.id.relPolicy)
        val tblPolicyList = v.findViewById<TableLayout>(R.id.tblPolicyList)
        val tblPolicyRejectList = v.findViewById<TableLayout>(R.id.tblPolicyRejectList)
        val tvwRejectedPolicyHeader = v.findViewById<TextView>(R.id.tvwRejectedPolicyHeader)
        val tvwPolicyHeader = v.findViewById<TextView>(R.id.tvwPolicyHeader)
        val tvwTotalTrip = v.findViewById<TextView>(R.id.tvwTotalTrip)
        val tvwRefundableLabel = v.findViewById<TextView>(R.id.tvwRefundableLabel)
        val tvwLowestAvailablePrice = v.findViewById<TextView>(R.id.tvwLowestAvailablePrice)
        val tvwCurrency = v.findViewById<TextView>(R.id.tvwCurrencyEstimated)
        val tvwEstimated = v.findViewById<TextView>(R.id.tvwEstimated)
        val tvwEstimatedLabel = v.findViewById<TextView>(R.id.tvwEstimatedLabel)
        val tvwLowestAvailablePriceLabel = v.findViewById<TextView>(R.id.tvwLowestAvailablePriceLabel)
        val view = v.findViewById<View>(R.id.line)
        val fragment_history_menu_bottom = v.findViewById<CoordinatorLayout>(R.id.fragment_history_menu_bottom)
        // Themes other than the default recolor the header views and the sheet background. The
        // default theme keeps the layout colors, and fifthColor must be set, or !! throws.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwTotalTrip.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwLowestAvailablePrice.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            btnSelectThisFlight.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
            fragment_history_menu_bottom.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor!!)
            tvwEstimated.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwEstimatedLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
        }
        if (isRoundTrip) {
            tvwEstimated.text = mContext.getString(R.string.roundtrip_price)
        }
        // Dismisses the sheet first, so it closes whichever branch runs, including the early
        // returns.
        val listener = View.OnClickListener {
            bottomFlightDetails.dismiss()
            // A full flight joins or leaves the waitlist, as a full return does.
            if (!renderSelected.isAvailable_2) {
                // isSelected is flipped before the call, because
                // selectOrUnselectUnavailableFlights reads it to choose between adding and
                // removing. The card layout must contain tvwWaitingLabel and imgAddWaiting.
                renderSelected.isSelected = !renderSelected.isSelected
                selectOrUnselectUnavailableFlights(renderSelected, holder.itemView.findViewById(R.id.tvwWaitingLabel), holder.itemView.findViewById(R.id.imgAddWaiting))
                return@OnClickListener
            }
            // An available departure cannot be picked while any outbound flight is on the shared
            // waitlist. The user has to remove those flights first.
            if (SystemLib.selectedUnavailableOutbound.size > 0) {
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unselect_departure_first), Snackbar.LENGTH_SHORT)
            } else {
                // Saves the pick as an available outbound and inbound. Before moving on, it clears
                // the waitlisted return flights and this adapter's waitlist.
                PreferencesUtil.getInstance(mContext).setSelectedRender(renderSelected)
                PreferencesUtil.getInstance(mContext).setOutboundSelectedIsUnavailable(false)
                PreferencesUtil.getInstance(mContext).setInboundSelectedIsUnavailable(false)
                SystemLib.selectedUnavailableInbound.clear()
                selectedUnavailableRenders.clear()

                // Airlines with fare families go through the fare family selection first
                val isAirlineFF =
                    renderSelected.recommendation?.outBoundFare?.isAirlineFareFamily == true
                if (isAirlineFF) {
                    // Starts the fare family screen for the departure with a result on
                    // OutboundFlightsActivity, so the Context must be that Activity, or the cast
                    // throws.
                    PreferencesUtil.getInstance(mContext).setFairFamily(true)
                    val fareFamilyIntent = Intent(mContext, FareFamilySelectionActivity::class.java)
                    fareFamilyIntent.putExtra("fligh_index", 1)
                    fareFamilyIntent.putExtra("TRAVEL_STAGE", "DEP")
                    if (!isLoadingPolicies) {
                        // The policy array is left out while policies load, and the receiving
                        // screen learns this from IS_LOADING_POLICIES.
                        fareFamilyIntent.putExtra("INBOUND_POLICY_ARRAY", Gson().toJson(inboundFlightsPolicyList))
                    }
                    fareFamilyIntent.putExtra("IS_LOADING_POLICIES", isLoadingPolicies)
                    fareFamilyIntent.putExtra("IS_CHANGE_REQUEST", isChangeRequest)
                    fareFamilyIntent.putExtra("CHANGE_REQ_AIRLINE", strAirlineIataForChangeRequest)
                    fareFamilyIntent.putExtra("IS_AUTO_SELECT_FLIGHT", isAutoSelectAFlight)
                    fareFamilyIntent.putExtra("IS_ROUND_TRIP", isRoundTrip)
                    // During auto-selection, both recommended flight numbers are sent on.
                    // DEP_FLIGHT_NO is null when recommendedFlight is not set.
                    if (isAutoSelectAFlight) {
                        fareFamilyIntent.putExtra("RET_FLIGHT_NO", strRetFlightNoRecommend)
                        val outboundId: String? = if (recommendedFlight != null) {
                            recommendedFlight!!.flightNumber
                        } else {
                            null
                        }
                        fareFamilyIntent.putExtra("DEP_FLIGHT_NO", outboundId)
                    }
                    // Logged before the screen starts, on both the fare family path and the direct
                    // path.
                    logEventViewItem(renderSelected)
                    (mContext as OutboundFlightsActivity).startActivityForResult(fareFamilyIntent, OutboundFlightsActivity.REQUEST_DEPARTURE_FAIR_FAMILY)
                } else {
                    // Without fare families, the return flight list is the default target. One-way
                    // trips and change flows replace it below.
                    PreferencesUtil.getInstance(mContext).setFairFamily(false)
                    var nextIntent = Intent(mContext, InboundFlightsActivity::class.java)
                    if (!isLoadingPolicies) {
                        val jsonPolicy = Gson().toJson(inboundFlightsPolicyList)
                        nextIntent.putExtra("INBOUND_POLICY_ARRAY", jsonPolicy)
                    }
                    // When this screen was opened to change the departure, a round trip goes on to
                    // change the return flight for a result, and a one-way trip returns RESULT_OK
                    // at once. Both return before the shared extras below are added.
                    if ((mContext as OutboundFlightsActivity).isChangeDep) {
                        if (isRoundTrip) {
                            nextIntent.putExtra("IS_CHANGE_ARR", (mContext as OutboundFlightsActivity).isChangeDep)
                            (mContext as OutboundFlightsActivity).startActivityForResult(nextIntent, OutboundFlightsActivity.REQUEST_CHANGE_ARRIVAL)
                        } else {
                            (mContext as OutboundFlightsActivity).setResult(Activity.RESULT_OK)
                            (mContext as OutboundFlightsActivity).finish()
                        }
                        return@OnClickListener
                    }
                    // One-way trips skip the return flight selection
                    if (!isRoundTrip) {
                        // The order of assignment matters: login by default, passenger selection
                        // if the user is logged in, and booking summary for a change request. The
                        // change request wins because it is assigned last.
                        nextIntent = Intent(mContext, LoginOtpActivity::class.java)
                        if (PreferencesUtil.getInstance(mContext).isUserLogged) {
                            nextIntent = Intent(mContext, PassengerSelectionActivity::class.java)
                        }
                        if (PreferencesUtil.getInstance(mContext).isChangeRequest) {
                            nextIntent = Intent(mContext, BookingSummaryActivity::class.java)
                        }
                    }
                    // These extras go on whichever Intent was chosen above, the return flight list
                    // for round trips included.
                    nextIntent.putExtra("IS_LOADING_POLICIES", isLoadingPolicies)
                    nextIntent.putExtra("IS_CHANGE_REQUEST", isChangeRequest)
                    nextIntent.putExtra("CHANGE_REQ_AIRLINE", strAirlineIataForChangeRequest)
                    if (isAutoSelectAFlight) {
                        nextIntent.putExtra("RET_FLIGHT_NO", strRetFlightNoRecommend)
                        val outboundId: String? = if (recommendedFlight != null) {
                            recommendedFlight!!.flightNumber
                        } else {
                            null
                        }
                        nextIntent.putExtra("DEP_FLIGHT_NO", outboundId)
                    }
                    logEventViewItem(renderSelected)
                    // Started without a result, unlike the fare family path and the change path.
                    mContext.startActivity(nextIntent)
                }
            }
        }
        // Round trips relabel the select button to say the return flight comes next.
        if (isRoundTrip) {
            btnSelectThisFlight.text = mContext.getString(R.string.select_continue_to_return_flight)
        }
        btnSelectThisFlight.setOnClickListener(listener)
        btnJoinWaitList.setOnClickListener(listener)
        tblFlights.removeAllViews()
        // Full flights show the waitlist button and only the currency, which falls back to the
        // R.string.sar text when no default currency is saved. Available flights show the price,
        // the refund label and the select button instead.
        if (!renderSelected.isAvailable_2) {
            relLowestAvailablePrice.visibility = View.GONE
            view.visibility = View.GONE
            btnJoinWaitList.visibility = View.VISIBLE
            btnSelectThisFlight.visibility = View.GONE
            val defaultCurrency = PreferencesUtil.getInstance(mContext).defaultCurrency
            val companyDefaultCurrency: CharSequence =
                defaultCurrency?.getCodeTranslated(mContext) ?: mContext.getString(R.string.sar)
            tvwCurrency.text = companyDefaultCurrency
        } else {
            relWaitingOtherDetails.visibility = View.GONE
            // Change requests hide the lowest available price block and its divider line.
            if (isChangeRequest) {
                relLowestAvailablePrice.visibility = View.GONE
                view.visibility = View.GONE
            } else {
                relLowestAvailablePrice.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
            }
            btnJoinWaitList.visibility = View.GONE
            btnSelectThisFlight.visibility = View.VISIBLE
            tvwLowestAvailablePrice.text = renderSelected.getCurrency(mContext)
            tvwTotalTrip.text = renderSelected.formattedComputedPrice

            // Available flights must have a recommendation, or !! throws here.
            if (renderSelected.recommendation!!.isRefundableFare()) {
                tvwRefundableLabel.text = mContext.getString(R.string.refundable)
            } else {
                tvwRefundableLabel.text = mContext.getString(R.string.non_refundable)
            }
            // With a promo applied, show the price after the discount
            if (renderSelected.hasPromo()) {
                val promoInfo = renderSelected.flights_promotion_info
                if (promoInfo != null && promoInfo.isNotEmpty()) {
                    // Only the first promotion entry is used. Example: a computedPrice of 1200 and
                    // a computed discount of 200 show the plain toString of 1200 minus 200, not
                    // the formattedComputedPrice text.
                    tvwTotalTrip.text = (renderSelected.computedPrice - promoInfo[0].getComputedDiscount()).toString()
                }
            }
        }

        // The holder's type picks the layout. Multi-city flights are grouped into legs. Other
        // flights get one row per segment, followed by a layover row after each segment that has
        // one.
        if (holder.itemViewType == VIEW_TYPE.MULTI_CITY_FLIGHT.ordinal) {
            val outBoundList: List<Segment?> = renderSelected.segments
            loadMultiCityFlightLeg(outBoundList, tblFlights)
        } else {
            // index keeps the segment's position so that the segment can pick its cabin from
            // fareCabin.
            for ((index, segment) in renderSelected.segments.withIndex()) {
                val rowFlight = LayoutInflater.from(mContext).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
                val imgAirlineIcon = rowFlight.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = rowFlight.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = rowFlight.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = rowFlight.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = rowFlight.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = rowFlight.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = rowFlight.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = rowFlight.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = rowFlight.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = rowFlight.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = rowFlight.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = rowFlight.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = rowFlight.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = rowFlight.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = rowFlight.findViewById<TextView>(R.id.tvwTimeDuration)
                val imgWifi = rowFlight.findViewById<ImageView>(R.id.imgWifi)
                val imgFlatSeat = rowFlight.findViewById<ImageView>(R.id.imgFlatSeat)
                val imgSmoking = rowFlight.findViewById<ImageView>(R.id.imgSmoking)
                val imgPower = rowFlight.findViewById<ImageView>(R.id.imgPower)
                val imgEntertainment = rowFlight.findViewById<ImageView>(R.id.imgEntertainment)
                val relOperatedBy = rowFlight.findViewById<RelativeLayout>(R.id.relOperatedBy)
                val imgOperatedAirline = rowFlight.findViewById<ImageView>(R.id.imgOperatedAirline)
                val tvwOperatedAirline = rowFlight.findViewById<TextView>(R.id.tvwOperatedAirline)
                val relativeLayoutMain = rowFlight.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirportNameTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirplaneName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwFlightNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwCabinType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTimeDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    imgWifi.setImageTint(secondaryColorRes)
                    imgFlatSeat.setImageTint(secondaryColorRes)
                    imgSmoking.setImageTint(secondaryColorRes)
                    imgPower.setImageTint(secondaryColorRes)
                    imgEntertainment.setImageTint(secondaryColorRes)
                    relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor!!)
                }

                // In-flight services come either as a list of keys or as a single key
                var segmentFeatures = ""
                // Because of generic erasure, the List cast succeeds for any list, so the elements
                // are taken to be strings. Any other type throws ClassCastException and is then
                // read as a single String.
                var flightFeatures: List<String>? = null
                try {
                    if (segment?.inFlightSrv != null) {
                        flightFeatures = segment.inFlightSrv as List<String>
                    }
                } catch (e: Exception) {
                    if (segment?.inFlightSrv != null) segmentFeatures = segment.inFlightSrv as String
                }
                if (flightFeatures != null && flightFeatures.isNotEmpty()) {
                    for (flightFeature in flightFeatures) {
                        // Each list entry is parsed with toInt, so the entries must be numeric.
                        // The number goes to SystemLib.setServices together with the five amenity
                        // icons.
                        val serviceIndex = flightFeature.toInt()
                        SystemLib.setServices(serviceIndex, imgEntertainment, imgSmoking, imgPower,
                            imgFlatSeat, imgWifi)
                    }
                }
                if (!segmentFeatures.isBlank()) {
                    // A single key that is not numeric becomes 0 instead of throwing. Example: "3"
                    // gives 3, and "wifi" gives 0.
                    val serviceIndex = segmentFeatures.toIntOrNull() ?: 0
                    SystemLib.setServices(serviceIndex, imgEntertainment, imgSmoking, imgPower,
                        imgFlatSeat, imgWifi)
                }
                tvwTimeFrom.text = segment?.getDepTime()
                tvwDateFrom.text = segment?.getDepDate()
                tvwCountryFrom.text = segment?.getFullCountryNameFrom(mContext)
                tvwCountryCodeFrom.text = segment?.from
                val fareCabin = renderSelected.recommendation?.outBoundFare?.fareCabin
                // fareCabin is indexed by segment position, and a missing list or index gives an
                // empty class. Example: two cabins and a third segment give "".
                val strFlightClass: String = fareCabin?.getOrNull(index) ?: ""
                tvwCabinType.text = SystemLib.getCabinType(strFlightClass, mContext)

                // Airport names come from the route list by exact code match. Without a name, the
                // raw code is shown.
                val fromRoutes = LoadRoutesUtil.getInstance(mContext).allRoutesList
                val fromRoute = fromRoutes.firstOrNull { TextUtils.equals(segment?.from, it.code) }
                val fromAirport = fromRoute?.airportName

                val toRoutes = LoadRoutesUtil.getInstance(mContext).allRoutesList
                val toRoute = toRoutes.firstOrNull { TextUtils.equals(segment?.to, it.code) }
                val toAirport = toRoute?.airportName
                var segmentFromAirport: String? = ""
                segmentFromAirport = if (!fromAirport.isNullOrEmpty()) {
                    fromAirport
                } else {
                    segment?.from
                }
                var segmentToAirport: String? = ""
                segmentToAirport = if (!toAirport.isNullOrEmpty()) {
                    toAirport
                } else {
                    segment?.to
                }
                tvwAirportNameFrom.text = segmentFromAirport
                tvwAirportNameTo.text = segmentToAirport
                // Airport names missing locally are fetched from the API
                if (tvwAirportNameFrom.text.toString() == segment?.from || tvwAirportNameTo.text.toString() == segment?.to) {
                    getAirportDetails2(segment?.from ?: "", segment?.to ?: "", tvwAirportNameFrom, tvwAirportNameTo)
                }
                tvwTimeTo.text = segment?.getArrTime()
                tvwDateTo.text = segment?.getArrDate()
                tvwCountryCodeTo.text = segment?.to
                tvwCountryTo.text = segment?.getFullCountryNameTo(mContext)
                tvwAirplaneName.text = segment?.marketCode
                // The airline name is looked up in three tables in turn. First come bookable
                // airlines by upper-cased code. Next is airlineDetailsHashMap: English when the
                // app is English, otherwise Arabic, falling back to English when the Arabic name
                // is empty. Last is hmAirlineCodeAndDetails. If no table has the code, the market
                // code set just above stays shown.
                if (LoadRoutesUtil.getInstance(mContext).hmBookableAirlines
                        .containsKey(segment?.marketCode?.uppercase(Locale.ENGLISH))
                ) {
                    val airlineObject = LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[segment?.marketCode?.uppercase(Locale.ENGLISH)]
                    tvwAirplaneName.text = airlineObject?.name
                } else if (SystemLib.airlineDetailsHashMap.containsKey(segment?.marketCode)) {
                    if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                        val airlineObject = SystemLib.airlineDetailsHashMap[segment?.marketCode]
                        tvwAirplaneName.text = airlineObject?.en
                    } else {
                        val airlineObject = SystemLib.airlineDetailsHashMap[segment?.marketCode]
                        tvwAirplaneName.text = if (airlineObject?.ar == "") {
                            SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                        } else airlineObject?.ar
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment?.marketCode)) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[segment?.marketCode]
                }
                // The icon always follows the marketing carrier, even when another airline
                // operates the segment.
                imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(segment?.marketCode, mContext))
                // The operated-by line appears only when an operating code exists and differs from
                // the marketing code. Its name uses the same three-table lookup, with the code
                // upper-cased for the bookable airlines.
                if (segment?.operatingCode != null && segment.marketCode != segment.operatingCode) {
                    relOperatedBy.visibility = View.VISIBLE
                    if (LoadRoutesUtil.getInstance(mContext).hmBookableAirlines
                            .containsKey(segment.operatingCode!!.uppercase(Locale.ENGLISH))
                    ) {
                        val airlineObject = LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[segment.operatingCode!!.uppercase(Locale.ENGLISH)]
                        tvwOperatedAirline.text = airlineObject?.name
                    } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                            val airlineObject = SystemLib.airlineDetailsHashMap[segment.operatingCode]
                            tvwOperatedAirline.text = airlineObject?.en
                        } else {
                            val airlineObject = SystemLib.airlineDetailsHashMap[segment.operatingCode]
                            tvwOperatedAirline.text = if (airlineObject?.ar == "") {
                                SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                            } else airlineObject?.ar
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                        tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[segment.operatingCode]
                    }
                    // Show the operating airline's icon if it has one, otherwise its name
                    val operatingAirlineDrawable = SystemLib.getAirlineIcon(segment.operatingCode, mContext)
                    // An icon whose constantState equals that of R.drawable.blank counts as no
                    // icon, and the name is shown instead. The name is also shown when the blank
                    // drawable cannot be loaded.
                    val blankDrawablePath = ContextCompat.getDrawable(mContext, R.drawable.blank)
                    if (blankDrawablePath != null) {
                        if (operatingAirlineDrawable != null
                                && operatingAirlineDrawable.constantState != blankDrawablePath.constantState
                        ) {
                            imgOperatedAirline
                                .setImageDrawable(SystemLib.getAirlineIcon(segment.operatingCode, mContext))
                            imgOperatedAirline.visibility = View.VISIBLE
                        } else {
                            tvwOperatedAirline.visibility = View.VISIBLE
                        }
                    } else {
                        tvwOperatedAirline.visibility = View.VISIBLE
                    }
                }
                tvwFlightNumber.text = segment?.completeFlightNumber
                tvwTimeDuration.text = segment?.durationsFull
                tblFlights.addView(rowFlight)
                // The layover row holds the duration, the localized "layover in" text and the
                // arrival country of this segment, joined by spaces.
                if (segment?.layOver != null) {
                    val rowLayover = LayoutInflater.from(mContext).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                    val tvwLayover = rowLayover.findViewById<TextView>(R.id.tvwLayover)
                    tvwLayover.text = segment.layOverDuration + " " + mContext.getString(R.string.layover_in) + " " + segment.getFullCountryNameTo(mContext)
                    tblFlights.addView(rowLayover)
                }
            }
        }

        // Both policy blocks start hidden and empty, and each becomes visible only when a reason
        // is added to it.
        relPolicy.visibility = View.GONE
        relPolicyRejectReasons.visibility = View.GONE
        tblPolicyRejectList.removeAllViews()
        tblPolicyList.removeAllViews()
        // While policies load, the purpose-of-flight block and the lowest price label are shown
        // and no reasons are listed. Flights within policy show neither reason block.
        if (isLoadingPolicies) {
            relPurposeOfFlightDetails.visibility = View.VISIBLE
            tvwLowestAvailablePriceLabel.visibility = View.VISIBLE
        } else {
            if (renderSelected.isOutOfPolicy) {
                relPurposeOfFlightDetails.visibility = View.VISIBLE
                tvwLowestAvailablePriceLabel.visibility = View.GONE
                // The two-argument Html.fromHtml exists from API 24 on. The company name is
                // formatted into each header string.
                tvwRejectedPolicyHeader.text = Html.fromHtml(
                    mContext.getString(R.string.policy_booking_rejected_label, companyNamePolicy),
                    Html.FROM_HTML_MODE_LEGACY
                )
                tvwPolicyHeader.text = Html.fromHtml(
                    mContext.getString(R.string.policy_for_approval_label, companyNamePolicy),
                    Html.FROM_HTML_MODE_LEGACY
                )
                if (renderSelected.reason.size > 0) {
                    for (reason in renderSelected.reason) {
                        // Budget reasons are skipped, compared case-insensitively in the English
                        // locale. Auto-reject reasons go to the rejected list; the others go to
                        // the approval list with an alert icon.
                        if (reason.policy.lowercase(Locale.ENGLISH) != "budget") {
                            if (reason.isAutoReject) {
                                relPolicyRejectReasons.visibility = View.VISIBLE
                                val policyReasonRow = LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                val tvwPolicyText = policyReasonRow.findViewById<TextView>(R.id.tvwPolicyText)
                                tvwPolicyText.text = reason.getReasonMessage()
                                tblPolicyRejectList.addView(policyReasonRow)
                            } else {
                                relPolicy.visibility = View.VISIBLE
                                val policyReasonRow = LayoutInflater.from(mContext)
                                    .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                val tvwPolicyText = policyReasonRow.findViewById<TextView>(R.id.tvwPolicyText)
                                val imgPolicyStatus = policyReasonRow.findViewById<ImageView>(R.id.imgPolicyStatus)
                                imgPolicyStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_alert_circle))
                                tvwPolicyText.text = reason.getReasonMessage()
                                tblPolicyList.addView(policyReasonRow)
                            }
                        }
                    }
                }
            }
        }
        lnrMain.visibility = View.VISIBLE
        // Once shown, the sheet is forced to the expanded state, and any drag is set back to
        // expanded, so it cannot be dragged down. design_bottom_sheet is the Material frame that
        // holds the dialog content.
        bottomFlightDetails.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }

        bottomFlightDetails.show()
    }

    /**
     * Applies the already-flipped isSelected to the waitlist state and logs an add-to-cart or
     * remove-from-cart event. A null item does nothing.
     */
    private fun selectOrUnselectUnavailableFlights(item: Outbound?, tvwWaitingLabel: TextView, imgWatingIcon: ImageView) {
        if (item != null) {
            setMultiSelection(item.isSelected, item, tvwWaitingLabel, imgWatingIcon)
            logEventAddOrRemoveToCart(item, item.isSelected)
        }
    }

    // Log Google Analytics and FB events for view item
    private fun logEventViewItem(renderSelected: Outbound) {
        // Dates are formatted with SystemLib.apiDateFormatter, and a missing date is logged as the
        // text 0000-00-00. For round trips the start and end pair joins both dates; otherwise it
        // is the start date alone.
        val strStart = PreferencesUtil.getInstance(mContext).departureDate?.let { SystemLib.apiDateFormatter.format(it.time) } ?: "0000-00-00"
        val strEnd = PreferencesUtil.getInstance(mContext).returnDate?.let { SystemLib.apiDateFormatter.format(it.time) } ?: "0000-00-00"
        val strFlightType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val strOrigin = PreferencesUtil.getInstance(mContext).countryRouteFrom?.code
        val strDestination = PreferencesUtil.getInstance(mContext).countryRouteTo?.code
        val strCurrencyCode = PreferencesUtil.getInstance(mContext).defaultCurrency?.code
        // Availability is sent as item_category to Firebase and as the content type to Facebook.
        val availability = if (renderSelected.isAvailable_2) "Available" else "Unavailable"
        val flightNumber = renderSelected.completeFlightNumber
        val strStartEndDate = if (isRoundTrip) "$strStart - $strEnd" else strStart

        // 1. Google Analytics
        val params = Bundle()
        // Firebase receives the standard VIEW_ITEM event. value holds the formatted price text,
        // not a number.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        params.putString("start_date", strStart)
        params.putString("end_date", strEnd)
        params.putString("origin", strOrigin)
        params.putString("destination", strDestination)
        params.putInt("number_of_passengers", PreferencesUtil.getInstance(mContext).numOfPassengers)
        params.putString("travel_class", PreferencesUtil.getInstance(mContext).selectedCabins)
        params.putString("item_category", availability)
        params.putString("search_term", strFlightType)
        params.putString("currency", strCurrencyCode)
        params.putString("item_id", renderSelected.outBoundID)
        params.putString("value", renderSelected.formattedPrice)
        params.putString("flight_number", flightNumber)
        params.putString("content", renderSelected.depTimeFormatted + " - " + renderSelected.arrTimeFormatted + " , " + renderSelected.getDurations(mContext))
        // The session id from PreferencesUtil is sent both as transaction_id here and as the
        // Facebook content id.
        params.putString("transaction_id", PreferencesUtil.getInstance(mContext).sessionId)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)

        // 2. FB
        val strFbEventCustomParameters = (strStartEndDate + " , " + strOrigin + " - " + strDestination + " , " + PreferencesUtil.getInstance(mContext).numOfPassengers + " Passengers, " + PreferencesUtil.getInstance(mContext).selectedCabins
                + " , " + strFlightType + " , " + renderSelected.outBoundID + " , " + renderSelected.formattedPrice + " , " + flightNumber)
        // All search details are packed into one comma-separated content string. Example: a
        // one-way search gives the start date, origin - destination, the passenger count, cabins,
        // Oneway, the outbound id, the price and the flight number.
        val logger = AppEventsLogger.newLogger(mContext)
        val fbEventParams = Bundle()
        fbEventParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, availability)
        fbEventParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, PreferencesUtil.getInstance(mContext).sessionId)
        fbEventParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, strFbEventCustomParameters)
        fbEventParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, strCurrencyCode)
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, fbEventParams)
    }

    // Log Google Analytics events for add and remove from cart, and the FB event for add to cart
    private fun logEventAddOrRemoveToCart(renderSelected: Outbound, isAddToCart: Boolean) {
        val strStart = PreferencesUtil.getInstance(mContext).departureDate?.let { SystemLib.apiDateFormatter.format(it.time) } ?: "0000-00-00"
        val strEnd = PreferencesUtil.getInstance(mContext).returnDate?.let { SystemLib.apiDateFormatter.format(it.time) } ?: "0000-00-00"
        val strFlightType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val strOrigin = PreferencesUtil.getInstance(mContext).countryRouteFrom?.code
        val strDestination = PreferencesUtil.getInstance(mContext).countryRouteTo?.code
        val strCurrencyCode = PreferencesUtil.getInstance(mContext).defaultCurrency?.code
        val availability = "Unavailable"
        val flightNumber = renderSelected.completeFlightNumber
        val strStartEndDate = if (isRoundTrip) "$strStart - $strEnd" else strStart

        // 1. Google Analytics
        val params = Bundle()
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        params.putString("start_date", strStart)
        params.putString("end_date", strEnd)
        params.putString("origin", strOrigin)
        params.putString("destination", strDestination)
        params.putInt("number_of_passengers", PreferencesUtil.getInstance(mContext).numOfPassengers)
        params.putString("travel_class", PreferencesUtil.getInstance(mContext).selectedCabins)
        params.putString("item_category", availability)
        params.putString("search_term", strFlightType)
        params.putString("currency", strCurrencyCode)
        params.putString("item_id", renderSelected.outBoundID)
        params.putString("flight_number", flightNumber)
        params.putString("content", renderSelected.depTimeFormatted + " - " + renderSelected.arrTimeFormatted + " , " + renderSelected.getDurations(mContext))
        params.putString("transaction_id", PreferencesUtil.getInstance(mContext).sessionId)
        if (isAddToCart) {
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
        } else {
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params)
        }

        // 2. FB
        val strFbEventCustomParameters = (strStartEndDate + " , " + strOrigin + " - " + strDestination + " , " + PreferencesUtil.getInstance(mContext).numOfPassengers + " Passengers, " + PreferencesUtil.getInstance(mContext).selectedCabins
                + " , " + strFlightType + " , " + renderSelected.outBoundID + " , " + flightNumber)
        val logger = AppEventsLogger.newLogger(mContext)
        val fbEventParams = Bundle()
        fbEventParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, availability)
        fbEventParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, PreferencesUtil.getInstance(mContext).sessionId)
        fbEventParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, strFbEventCustomParameters)
        fbEventParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, strCurrencyCode)
        if (isAddToCart) {
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, fbEventParams)
        }
    }

    /**
     * Asks the API for both airports in one call, with the codes joined by a comma: ABC and XYZ
     * give "ABC,XYZ". The call and both TextViews go to
     * DepartureListAdapterAirportDetailsCallback. Nothing is sent when the app instance or its api
     * is null.
     */
    private fun getAirportDetails2(segmentFrom: String, segmentTo: String, tvwFrom: TextView, tvwTo: TextView) {
        val details = FlyAkeedApp.getInstance()?.api?.getAirportDetails("$segmentFrom,$segmentTo")
        details?.enqueue(DepartureListAdapterAirportDetailsCallback(segmentFrom, segmentTo, tvwFrom, tvwTo, this))
    }

    /**
     * Generic callback that turns any response body into a Gson JSON tree and writes each airport
     * name it finds into its TextView. A null body or a failure leaves the codes shown. On
     * Android, Retrofit delivers enqueue callbacks on the main thread, so setting text here is
     * allowed.
     */
    private fun <T> createAirportDetailsCallback(
        segmentFrom: String,
        segmentTo: String,
        tvwFrom: TextView,
        tvwTo: TextView
    ): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body() ?: return
            val airports = Gson().toJsonTree(body)
            // A code that is not found leaves its TextView unchanged, so one side can update while
            // the other keeps its code.
            findAirportName(airports, segmentFrom)?.let { tvwFrom.text = it }
            findAirportName(airports, segmentTo)?.let { tvwTo.text = it }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {}
    }

    // Searches the response for the airport entry with the given code and returns its name
    private fun findAirportName(element: JsonElement?, code: String): String? {
        // Depth-first search: arrays are searched in order, and objects are checked on their own
        // code and name before every member value. The first match wins. Example:
        // {"data":[{"code":"abc","name":"X"}]} searched with ABC returns X, because the match
        // ignores case. An empty code never matches.
        if (element == null || code.isEmpty()) return null
        if (element.isJsonArray) {
            for (child in element.asJsonArray) {
                findAirportName(child, code)?.let { return it }
            }
        } else if (element.isJsonObject) {
            val airport = element.asJsonObject
            val airportCode = airport.get("code")
            val airportName = airport.get("name")
            // Both fields must be JSON primitives. An object whose code matches but whose name is
            // not a primitive is searched further through its members.
            if (airportCode != null && airportCode.isJsonPrimitive && airportCode.asString.equals(code, true)
                && airportName != null && airportName.isJsonPrimitive
            ) {
                return airportName.asString
            }
            for ((_, child) in airport.entrySet()) {
                findAirportName(child, code)?.let { return it }
            }
        }
        return null
    }

    /**
     * Adds or drops a waitlisted flight by outBoundID in both this adapter's map and the shared
     * SystemLib map, and updates the card's icon and label to match. It then slides the Next
     * button in when the waitlist is non-empty or out when it is empty. A null or empty id changes
     * nothing.
     */
    private fun setMultiSelection(isSelect: Boolean, renderSelected: Outbound, tvwWaitingLabel: TextView, imgWatingIcon: ImageView) {
        if (renderSelected.outBoundID.isNullOrEmpty()) {
            return
        }
        if (isSelect) {
            imgWatingIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_circle_check_tertiary))
            tvwWaitingLabel.text = mContext.getString(R.string.added_to_waitlist)
            selectedUnavailableRenders[renderSelected.outBoundID] = renderSelected
            SystemLib.selectedUnavailableOutbound[renderSelected.outBoundID] = renderSelected
        } else {
            imgWatingIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rounded_add_tertiary))
            tvwWaitingLabel.text = mContext.getString(R.string.join_wait_list)
            selectedUnavailableRenders.remove(renderSelected.outBoundID)
            SystemLib.selectedUnavailableOutbound.remove(renderSelected.outBoundID)
        }
        // The button is shown only if it is not already visible, so adding a second flight does
        // not replay the slide-in. Hiding runs whenever the map is empty.
        if (selectedUnavailableRenders.size > 0) {
            if (!(btnUnavailableNext != null && btnUnavailableNext!!.visibility == View.VISIBLE)) {
                showUnavailableNextButton()
            }
        } else {
            hideUnavailableNextButton()
        }
    }

    /**
     * Slides the button down by its own height over 300 ms and sets it GONE at the end. A button
     * not yet measured has height 0, so it just disappears when the animation ends.
     */
    private fun hideUnavailableNextButton() {
        val translationY = ObjectAnimator.
        ofFloat(btnUnavailableNext,
            View.TRANSLATION_Y,
            0f, (btnUnavailableNext?.height ?: 0).toFloat())
        translationY.propertyName = "translationY"
        translationY.duration = 300
        translationY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                if (btnUnavailableNext != null) {
                    btnUnavailableNext!!.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        translationY.start()
    }

    /**
     * Makes the button VISIBLE as the animation starts, then slides it up from its own height to 0
     * over 300 ms.
     */
    private fun showUnavailableNextButton() {
        val translationY = ObjectAnimator
            .ofFloat(
                btnUnavailableNext,
                View.TRANSLATION_Y,
                (btnUnavailableNext?.height ?: 0).toFloat(), 0f
            )
        translationY.propertyName = "translationY"
        translationY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                if (btnUnavailableNext != null) {
                    btnUnavailableNext!!.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        translationY.duration = 300
        translationY.start()
    }

    /**
     * Renders multi city flights. Segments are grouped into legs by their flight_count,
     * and each leg gets its own table of flights.
     */
    private fun loadMultiCityFlightLeg(outBoundList: List<Segment?>, tblFlightCount: TableLayout) {
        // flightCount is the number of the next leg to add, and legStart is the segment index
        // where that leg begins. Only segments with a flight_count open a leg; segments whose
        // flight_count is null belong to the leg before them. Example: flight_count 1, null, 2
        // builds leg 1 from segments 0 and 1, stops at segment 2 with legStart set to 2, then
        // builds leg 2 from segment 2.
        tblFlightCount.removeAllViews()
        var flightCount = 1
        var legStart = 0
        for (segment in outBoundList) {
            if (segment?.flight_count == null) {
                continue
            }
            val rowFlight = LayoutInflater.from(mContext).inflate(R.layout.item_booking_summary_flight_leg, null) as RelativeLayout
            val rltMain = rowFlight.findViewById<RelativeLayout>(R.id.relRootLayout)
            val tvwFlightLegNumber = rowFlight.findViewById<TextView>(R.id.tvwFlightLegNumber)
            val imgFlightLeg = rowFlight.findViewById<ImageView>(R.id.imgFlightLeg)
            val tblFlights = rowFlight.findViewById<TableLayout>(R.id.tblFlights)
            val brokenLineView = rowFlight.findViewById<View>(R.id.brokenLine1)
            // Themes other than the default recolor the leg header and its icon.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                rltMain.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwFlightLegNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                imgFlightLeg.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            }

            // Add the segments of the current leg, stopping at the first segment of the next leg
            var legFlightCount = flightCount
            var flightCountLastTo: String? = ""
            // Walks from legStart to the end. legFlightCount carries the last non-null
            // flight_count forward, so a null flight_count stays in the current leg. Every segment
            // in this range must be non-null, or !! throws.
            for (outBoundSubStart_index in legStart until outBoundList.size) {
                val outBound_segment = outBoundList[outBoundSubStart_index]!!
                if (outBound_segment.flight_count != null) {
                    legFlightCount = outBound_segment.flight_count!!
                }
                // The first segment numbered above the current leg ends it and becomes the start
                // of the next leg.
                if (legFlightCount > flightCount) {
                    legStart = outBoundSubStart_index
                    break
                }

                val rowFlightLegDetail = LayoutInflater.from(mContext).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
                val rltLegDetailsMain = rowFlightLegDetail.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                val imgAirlineIcon = rowFlightLegDetail.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = rowFlightLegDetail.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = rowFlightLegDetail.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = rowFlightLegDetail.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = rowFlightLegDetail.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = rowFlightLegDetail.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = rowFlightLegDetail.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = rowFlightLegDetail.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = rowFlightLegDetail.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = rowFlightLegDetail.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = rowFlightLegDetail.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = rowFlightLegDetail.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = rowFlightLegDetail.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwAdultHandFlightClass = rowFlightLegDetail.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = rowFlightLegDetail.findViewById<TextView>(R.id.tvwTimeDuration)
                val tvwTerminalFrom = rowFlightLegDetail.findViewById<TextView>(R.id.tvwTerminalFrom)
                val tvwTerminalTo = rowFlightLegDetail.findViewById<TextView>(R.id.tvwTerminalTo)
                tvwAdultHandFlightClass.text = outBound_segment.getCabin(mContext)
                val relOperatedBy = rowFlightLegDetail.findViewById<RelativeLayout>(R.id.relOperatedBy)
                val tvwOperatedAirline = rowFlightLegDetail.findViewById<TextView>(R.id.tvwOperatedAirline)
                val imgOperatedAirline = rowFlightLegDetail.findViewById<ImageView>(R.id.imgOperatedAirline)

                val fromRoute = LoadRoutesUtil.getInstance(mContext).allRoutesList
                        .firstOrNull { TextUtils
                                .equals(outBound_segment.from, it.code) }
                val toRoute = LoadRoutesUtil.getInstance(mContext).allRoutesList
                        .firstOrNull { TextUtils
                                .equals(outBound_segment.to, it.code) }

                // When the route is unknown, the from side keeps the layout's text, while the to
                // side falls back to the code and the country name.
                if (fromRoute != null) {
                    tvwAirportNameFrom.text = fromRoute.airportName
                    tvwCountryFrom.text = fromRoute.fullAddress
                }
                if (toRoute != null) {
                    tvwAirportNameTo.text = toRoute.airportName
                    tvwCountryTo.text = toRoute.fullAddress
                } else {
                    tvwAirportNameTo.text = outBound_segment.to
                    tvwCountryTo.text = outBound_segment.getFullCountryNameTo(mContext)
                }
                tvwCountryCodeFrom.setText(outBound_segment.from)
                tvwCountryCodeTo.setText(outBound_segment.to)
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    rltLegDetailsMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor!!)
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwCountryFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwCountryTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTerminalFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTerminalTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirportNameTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirplaneName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwFlightNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAdultHandFlightClass.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTimeDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }

                // Null dates and times show as empty text instead of leaving the layout text.
                val dateFrom = if (outBound_segment.getDepDate() != null) outBound_segment.getDepDate() else ""
                tvwDateFrom.text = dateFrom
                val timeFrom = if (outBound_segment.getDepTime() != null) outBound_segment.getDepTime() else ""
                tvwTimeFrom.text = timeFrom
                val dateTo = if (outBound_segment.getArrDate() != null) outBound_segment.getArrDate() else ""
                tvwDateTo.text = dateTo
                val timeTo = if (outBound_segment.getArrTime() != null) outBound_segment.getArrTime() else ""
                tvwTimeTo.text = timeTo
                tvwTimeDuration.text = outBound_segment.durationsFull

                val airCode = outBound_segment.marketCode
                // Same three-table airline lookup as the single-flight rows, except that the
                // bookable-airline key is the market code as given, without upper-casing.
                if (LoadRoutesUtil.getInstance(mContext).hmBookableAirlines.containsKey(airCode)) {
                    val airlineObject = LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[airCode]
                    tvwAirplaneName.text = airlineObject?.name
                } else if (SystemLib.airlineDetailsHashMap.containsKey(airCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        val airlineObject = SystemLib.airlineDetailsHashMap[airCode]
                        tvwAirplaneName.text = airlineObject?.en
                    } else {
                        val airlineObject = SystemLib.airlineDetailsHashMap[airCode]
                        if (airlineObject?.ar == "") {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[airCode]?.en
                        } else tvwAirplaneName.text = airlineObject?.ar
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(airCode)) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[airCode]
                }
                if (outBound_segment.operatingCode != null && outBound_segment.marketCode != outBound_segment.operatingCode) {
                    relOperatedBy.visibility = View.VISIBLE
                    if (LoadRoutesUtil.getInstance(mContext).hmBookableAirlines.containsKey(outBound_segment.operatingCode!!.uppercase(Locale.ENGLISH))) {
                        val airlineObject = LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[outBound_segment.operatingCode!!.uppercase(Locale.ENGLISH)]
                        tvwOperatedAirline.text = airlineObject?.name
                    } else if (SystemLib.airlineDetailsHashMap.containsKey(outBound_segment.operatingCode)) {
                        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                            val airlineObject = SystemLib.airlineDetailsHashMap[outBound_segment.operatingCode]
                            tvwOperatedAirline.text = airlineObject?.en
                        } else {
                            val airlineObject = SystemLib.airlineDetailsHashMap[outBound_segment.operatingCode]
                            tvwOperatedAirline.text = if (airlineObject?.ar == "") SystemLib.airlineDetailsHashMap[outBound_segment.operatingCode]?.en else airlineObject?.ar
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(outBound_segment.operatingCode)) {
                        tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[outBound_segment.operatingCode]
                    }
                    // Show the operating airline's icon if it has one, otherwise its name
                    val operatingAirlineDrawable = SystemLib.getAirlineIcon(outBound_segment.operatingCode, mContext)
                    val blankDrawablePath = ContextCompat.getDrawable(mContext, R.drawable.blank)
                    if (blankDrawablePath != null) {
                        if (operatingAirlineDrawable != null
                                && operatingAirlineDrawable.constantState != blankDrawablePath.constantState) {
                            imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(outBound_segment.operatingCode, mContext))
                            imgOperatedAirline.visibility = View.VISIBLE
                        } else {
                            tvwOperatedAirline.visibility = View.VISIBLE
                        }
                    } else {
                        tvwOperatedAirline.visibility = View.VISIBLE
                    }
                }
                val flightNumber = if (outBound_segment.completeFlightNumber != null) outBound_segment.completeFlightNumber else ""
                tvwFlightNumber.text = flightNumber
                imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(airCode, mContext))
                tblFlights.addView(rowFlightLegDetail)
                // A layover of 00:00:00 is treated as no layover.
                if (outBound_segment.layOver != null && (outBound_segment.layOver != "00:00:00")) {
                    val rowLayover: LinearLayout = LayoutInflater.from(mContext).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                    val tvwLayover = rowLayover.findViewById<TextView>(R.id.tvwLayover)
                    val layOverTo = mContext.getString(R.string.layover_value,
                            outBound_segment.layOverDuration, outBound_segment.getFullCountryNameTo(mContext))
                    tvwLayover.text = layOverTo
                    tblFlights.addView(rowLayover)
                }
                // The destination of the last segment added becomes the "to" part of the leg
                // header.
                flightCountLastTo = outBound_segment.getAddressTo(mContext)
                // The divider is hidden only for the segment that ends the whole list, so only the
                // final leg lacks it.
                brokenLineView.visibility = if (outBoundSubStart_index == outBoundList.lastIndex) View.GONE else View.VISIBLE
            }
            // The header shows the leg number, the origin of the leg's first segment and the
            // destination of its last.
            tvwFlightLegNumber.text = mContext.getString(R.string.flight_number_from_to, segment.flight_count.toString(),
                    segment.getAddressFrom(mContext), flightCountLastTo)
            // A leg is added, and the counter advanced, only when its flight_count equals the
            // number expected next.
            if (segment.flight_count == flightCount) {
                tblFlightCount.addView(rowFlight)
                flightCount++
            }
        }
    }

    /**
     * Card taps from either holder type open the same details sheet for that flight.
     */
    override fun onFlightSelectionOutboundItemClick(renderSelected: Outbound, holder: RecyclerView.ViewHolder) {
        viewFlightDetails(renderSelected, holder)
    }

    override fun onFlightSelectionMultiCityItemClick(renderSelected: Outbound, holder: RecyclerView.ViewHolder) {
        viewFlightDetails(renderSelected, holder)
    }

    /**
     * The ordinals serve as the view type ids: FLIGHT is 0, BTN_SHOW_HIDE is 1 and
     * MULTI_CITY_FLIGHT is 2.
     */
    enum class VIEW_TYPE {
        FLIGHT, BTN_SHOW_HIDE, MULTI_CITY_FLIGHT
    }
}
