/*
 * Shows the return flights of a round-trip search in a RecyclerView, one card per inbound option,
 * with its times, route, airline, seat badge, price after the outbound's promotion, and policy
 * status. Both constructors copy the direct and non-direct lists into inBoundFlights and may add a
 * placeholder InBound flagged isShowHide; getItemViewType turns that placeholder into a toggle row
 * that adds or removes the non-direct flights. Tapping a card logs analytics and opens a bottom
 * sheet from viewFlightDetails, whose button either stores the chosen flight and starts the next
 * activity or toggles the flight's waitlist membership. Waitlist choices live in two maps,
 * unavailableInbounds and the shared SystemLib.selectedUnavailableInbound, and setMultiSelection
 * keeps them in step and slides the Next button in or out. When auto-selection is armed, binding
 * the recommended row clicks its card once from code.
 */
package com.syribex.flyakeed.Adapters

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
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

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import cl.jesualex.stooltip.Position
import cl.jesualex.stooltip.Tooltip

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.ApiModels.AirportDetailsResponse
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.ui.plan.FareFamilySelectionActivity
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme

import io.reactivex.Observable

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Locale
import java.util.LinkedHashMap

/**
 * RecyclerView adapter for return (inbound) flight search results,
 * rendering both available and unavailable (waitlist) flights
 * with pricing, promo discounts and policy indicators.
 *
 * ## View Types
 * - **FLIGHT** (0)  — A single flight row with price and selection state.
 * - **BTN_SHOW_HIDE** (1)  — "Show/Hide N flights with stops" toggle button.
 *
 * ## Features
 * - Airline operating details display.
 * - Unavailable (waitlist) flight multi-selection.
 * - Airport search with text filter.
 *
 * @param mContext activity context
 * @param inBoundsDirectFlights list of direct inbound flights
 * @param inboundNonDirectFlights list of non-direct inbound flights
 * @param btnNext "Next" button shown while waitlisted flights are selected
 * @param isUnavailableOutbound whether the selected outbound flight is unavailable
 * @param hasShowHide add the "Show/Hide" toggle button to the list
 * @param hasAllAirports show the route airport codes on each row
 * @param nNonDirects total number of non-direct flights (for button label)
 * @param selectedOutbound the selected outbound flight (may be null)
 * @param isChangeRequest whether this is a change request flow
 */
class ReturnListAdapter(
    private var mContext: Context,
    inBoundsDirectFlights: ArrayList<InBound>,
    inboundNonDirectFlights: ArrayList<InBound>,
    btnNext: Button,
    isUnavailableOutbound: Boolean,
    hasShowHide: Boolean,
    private val hasAllAirports: Boolean,             // Whether to show the route airport codes
    nNonDirects: Int,
    var selectedOutbound: Outbound?,                 // The outbound flight selected for this trip
    val isChangeRequest: Boolean                     // Whether this is a booking change request
) : RecyclerView.Adapter<ReturnListAdapter.ReturnListAdapterViewHolder>() {

    // ──────────────────────────────────────────────
    // Auto-selection
    // ──────────────────────────────────────────────
    private var isAutoSelectedTriggered = false      // Prevent double auto-selection on bind
    // When true, auto-selects the flight matching recommendedFlight

    var isAutoSelectAFlight = false                  // Trigger flag; when true, auto-selects a flight

    /**
     * Matched against each bound row by flightNumber alone, so the first bound row whose number
     * matches gets the click, and isAutoSelectedTriggered then blocks any later match.
     */
    var recommendedFlight: InBound? = null           // The recommended InBound to auto-select
    // Whether the recommended flight is a direct one

    var isDirectFlightRecommended = false

    // ──────────────────────────────────────────────
    // State and data
    // ──────────────────────────────────────────────
    var strDepFlightNoRecommend = ""                 // Recommended outbound flight number
    /**
     * Both constructors overwrite this with the host activity's simple class name, so the literal
     * only holds while the property initialisers are still running.
     */
    var TAG = "InboundFlightsActivity"
    /**
     * Assigned from outside the adapter. It is read inside click listeners and while the details
     * sheet is built, not at bind time, so a value set after the rows are bound still reaches the
     * rejection tooltip and the policy headers.
     */
    var companyNamePolicy = ""                       // Company name for policy display

    // Main list of flights displayed in the RecyclerView
    var inBoundFlights: ArrayList<InBound> = ArrayList()

    // Non-direct flights tracked separately for toggle display
    var inboundNonDirectFlights: ArrayList<InBound> = ArrayList()

    // Source list for the text filter
    var inBoundArrayListForSearch: ArrayList<InBound> = ArrayList()

    // Waitlisted (unavailable) flights selected by the user
    var unavailableInbounds: LinkedHashMap<String?, InBound> = LinkedHashMap()

    /**
     * The theme colour resources are read once from the app singleton when the adapter is built,
     * so a later theme change needs a new adapter. secondaryColorRes tints the amenity icons in
     * the details sheet.
     */
    private var primaryColorRes: Int = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes: Int = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes: Int = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes: Int = FlyAkeedApp.getInstance()!!.statusBarColorRes
    /**
     * A snapshot of the stored settings, taken once during construction.
     */
    private var appSettings: SettingsResponse? = PreferencesUtil.getInstance(mContext).settings
    /**
     * Built from mContext here and built again in the secondary constructor.
     */
    private var realmLib: RealmLib = RealmLib(mContext)

    /**
     * Set from outside. viewFlightDetails reads it once while it builds a sheet: while it is true
     * the policy section shows only the progress indicator. A sheet opened during loading is not
     * rebuilt when loading ends.
     */
    var isLoadingPolicies = false                    // True while policy API is in progress
    /**
     * Shared by all rows. Each promo bind overwrites it just before formatting it, so it only
     * holds the value from the last promo row that was bound.
     */
    private var dPriceWithDiscount = 0.0             // Row price after the promo discount

    /**
     * Comes straight from the nNonDirects argument and is used only in the Show/Hide button
     * labels. It is not computed from inboundNonDirectFlights, so the label count can differ from
     * the list size.
     */
    private var nNonDirectTotalFlights: Int = 0
    /**
     * Default currency from preferences. The details sheet dereferences it with !!, so it must be
     * non-null before any card is tapped.
     */
    private var currencySelected: Currency? = null
    /**
     * getItemViewType returns the toggle type only while this is true. The primary constructor
     * copies hasShowHide into it, and the secondary constructor always sets it to true.
     */
    var hasShowHideMore = false
    /**
     * findViewById returns null when the host layout has no view with that id. This view is the
     * anchor handed to SystemLib.showSnackBarError when an available flight is tapped while
     * waitlist picks exist.
     */
    private var mRootView: View? = null
    private var isNonStop = false
    private var isUnavailableOutbound: Boolean = false   // Whether the selected outbound is unavailable
    /**
     * The three stop filters are set only by the secondary constructor. When isOneStop or
     * isTwoMoreStops is true, the toggle row starts with its hide label, matching the non-direct
     * flights that constructor has already appended.
     */
    private var isOneStop = false
    private var isTwoMoreStops = false
    /**
     * Dereferenced with !! in setMultiSelection and in both animations. Both constructors assign
     * it as their last step.
     */
    private var btnUnavailableNext: Button? = null
    // Whether the non-direct flights are currently shown
    var isShowHideWithStopsClicked = false

    /**
     * Kotlin runs this block, with the property initialisers, before the body of any secondary
     * constructor. With the stop-filter constructor, the list is therefore built here first and
     * then rebuilt there.
     */
    init {
        inBoundFlights = ArrayList()
        // The list is new, so later changes to the caller's ArrayList do not reach the adapter.
        // The InBound objects are shared, however, and this adapter writes their computedPrice and
        // isSelected.
        inBoundFlights.addAll(inBoundsDirectFlights)
        nNonDirectTotalFlights = nNonDirects
        this.inboundNonDirectFlights = ArrayList()
        this.inboundNonDirectFlights.addAll(inboundNonDirectFlights)
        currencySelected = PreferencesUtil.getInstance(mContext).defaultCurrency
        // TAG becomes the host activity's class name. The next statement casts mContext to
        // Activity, so any other kind of Context throws ClassCastException during construction.
        TAG = mContext.javaClass.simpleName
        // Root view used for snackbar messages
        mRootView = (mContext as Activity).window.decorView.findViewById(R.id.activity_inbound_flights)
        hasShowHideMore = hasShowHide
        this.isUnavailableOutbound = isUnavailableOutbound
        // The placeholder goes after the direct flights, so with this constructor the toggle row
        // starts last. Non-direct flights are added only later, by addNonDirectFlights or by the
        // toggle button.
        if (hasShowHide) {
            val showHideItem = InBound()
            showHideItem.isShowHide = true
            inBoundFlights.add(showHideItem)
        }
        // Stored so that setMultiSelection can animate the button whenever the waitlist map
        // becomes empty or non-empty.
        btnUnavailableNext = btnNext
    }

    /**
     * View types for the RecyclerView item layout.
     */
    enum class VIEW_TYPE {
        /**
         * The ordinals 0 and 1 of these entries match the raw ints returned by getItemViewType and
         * tested in onCreateViewHolder.
         */
        FLIGHT,  // Standard flight row
        BTN_SHOW_HIDE  // Show/Hide non-direct flights toggle button
    }

    /**
     * Constructor that also takes the stop filters.
     * Rebuilds the list: direct flights only when non-stop is selected, then the
     * "Show/Hide" button, then the non-direct flights when one or more stops are selected.
     */
    constructor(mContext: Context, inBoundsDirectFlights: ArrayList<InBound>,
                inboundNonDirectFlights: ArrayList<InBound>, btnNext: Button, isUnavailableOutbound: Boolean,
                hasShowHide: Boolean, hasAllAirports: Boolean, nNonDirects: Int, nonStop: Boolean, oneStop: Boolean,
                twoMoreStops: Boolean, selectedRender: Outbound?, isChangeRequest: Boolean
    ) : this(mContext, inBoundsDirectFlights, inboundNonDirectFlights, btnNext, isUnavailableOutbound, hasShowHide,
            hasAllAirports, nNonDirects, selectedRender, isChangeRequest) {
        // This body repeats the primary init's assignments and then rebuilds inBoundFlights from
        // the stop filters. Replacing the list here drops any placeholder that this(...) added for
        // hasShowHide.
        realmLib = RealmLib(mContext)
        inBoundFlights = ArrayList()
        inBoundFlights.addAll(inBoundsDirectFlights)
        nNonDirectTotalFlights = nNonDirects
        this.inboundNonDirectFlights = ArrayList()
        this.inboundNonDirectFlights.addAll(inboundNonDirectFlights)
        currencySelected = PreferencesUtil.getInstance(mContext).defaultCurrency
        TAG = mContext.javaClass.simpleName
        mRootView = (mContext as Activity).window.decorView.findViewById(R.id.activity_inbound_flights)
        this.isUnavailableOutbound = isUnavailableOutbound
        isNonStop = nonStop
        isOneStop = oneStop
        isTwoMoreStops = twoMoreStops
        hasShowHideMore = true
        // Example with 3 direct and 2 non-direct flights: nonStop=false and oneStop=true gives
        // [toggle, nd1, nd2]; nonStop=true with both stop filters false gives [d1, d2, d3,
        // toggle]; all three true gives [d1, d2, d3, toggle, nd1, nd2].
        if (!nonStop) {
            inBoundFlights.clear()
        }
        // This reads the constructor parameter, which shadows the property. The toggle row is
        // added whenever any non-direct flight exists, whatever hasShowHide was passed.
        if (inboundNonDirectFlights.size > 0) {
            val showHideItem = InBound()
            showHideItem.isShowHide = true
            inBoundFlights.add(showHideItem)
        }
        // The non-direct flights come right after the toggle row. The holder for that row then
        // starts in the hide state, because isOneStop or isTwoMoreStops is set.
        if (oneStop || twoMoreStops) {
            inBoundFlights.addAll(inboundNonDirectFlights)
        }
        btnUnavailableNext = btnNext
    }

    /**
     * Appends without notifying the RecyclerView and without checking for entries already present.
     * Calling it twice, or after the toggle has expanded, lists the same flights twice.
     */
    fun addNonDirectFlights() {
        // Add non-direct flights to display as a toggleable section
        inBoundFlights.addAll(inboundNonDirectFlights)
    }

    /**
     * The count includes the toggle placeholder when the list holds one.
     */
    override fun getItemCount(): Int {
        return inBoundFlights.size
    }

    /**
     * Only the placeholder, and only while hasShowHideMore is true, becomes the toggle type 1.
     * Every other entry is bound as a flight row, type 0.
     */
    override fun getItemViewType(position: Int): Int {
        // A show/hide placeholder item is the toggle button; all others are flight items
        val inBound = inBoundFlights[position]
        return if (hasShowHideMore && inBound.isShowHide) {
            1  // toggle button for non-direct flights
        } else {
            0  // regular flight row
        }
    }


    // ──────────────────────────────────────────────
    // ViewHolder creation & binding
    // ──────────────────────────────────────────────

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnListAdapterViewHolder {
        // Any viewType other than 0 inflates the toggle layout, and the holder constructor then
        // initialises only the toggle fields.
        return if (viewType == 0) {
            ReturnListAdapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.flights_layout_row, parent, false), VIEW_TYPE.FLIGHT)
        } else {
            ReturnListAdapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.button_show_hide_more_layout, parent, false), VIEW_TYPE.BTN_SHOW_HIDE)
        }
    }

    /**
     * A flight row is bound in stages: seat badge and price, the cheapest/available/policy
     * styling, the waitlist state, the operating airline, and then route, times and the overrides
     * for an unavailable outbound and for change requests. The later stages overwrite earlier
     * text, so their order decides what the row finally shows. The auto-select check at the end
     * runs for every holder.
     */
    override fun onBindViewHolder(holder: ReturnListAdapterViewHolder, position: Int) {
        val inBound = inBoundFlights[position]
        // Local formatted price string (built up based on availability/promo state)
        var formattedPrice: String

        if (holder.itemViewType == 0) {
            // ── Determine display price ──
            if (inBound.isAvailable()) {
                // Extract seat count from inbound fare data
                val count = try {
                    // The inbound fare is serialised with Gson and parsed back as
                    // FlightList2.BoundFare to read its seats list. The first entry is parsed as a
                    // double and truncated, so "4.0" gives 4. A null fare, an empty list, text
                    // that is not a number, or any exception gives 0.
                    val seatsList = inBound.outBound?.recommendation?.inBoundFare?.let {
                    val gson = Gson()
                    gson.fromJson(gson.toJson(inBound.outBound?.recommendation?.inBoundFare), FlightList2.BoundFare::class.java).seats
                }
                    seatsList?.firstOrNull()?.toDoubleOrNull()?.toInt() ?: 0
                } catch (e: Exception) {
                    0
                }
                // The seat text is set even when the badge ends up hidden just below.
                holder.tvwSeatCount.text = count.toString()

                // Show "less than 9 seats" indicator for scarce availability
                if (count < 9 && count != 0 && !isChangeRequest) {
                    // The badge shows only for counts from 1 to 8 and never in change requests. A
                    // count of 0 comes from missing or unparseable data, so it is hidden together
                    // with counts of 9 or more.
                    holder.relSeatCount.visibility = View.VISIBLE
                } else {
                    holder.relSeatCount.visibility = View.GONE
                }

                // Currency label: from the selected outbound, or the default currency when the outbound is unavailable
                val strCurrency = if (!isUnavailableOutbound) {
                    selectedOutbound?.getCurrency(mContext)
                } else {
                    currencySelected?.getCodeTranslated(mContext)
                }

                // Compute the displayed price
                inBound.computedPrice = inBound.outBound?.getPrice_2() ?: 0.0
                // computedPrice is written onto the shared InBound at every bind, from the
                // outbound's getPrice_2() or 0.0 when there is no outbound. viewFlightDetails and
                // the analytics read it later. The local formattedPrice may be replaced below by
                // the discounted value.
                formattedPrice = inBound.formattedPrice

                holder.tvwCurrency.visibility = View.VISIBLE
                holder.tvwAmount.visibility = View.VISIBLE
                holder.imgAddWaiting.visibility = View.GONE
                holder.tvwWaitingLabel.visibility = View.GONE
                // strCurrency is null when there is no selected outbound or no default currency.
                // Setting null text leaves the currency label empty.
                holder.tvwCurrency.text = strCurrency

                // Apply promo discount if the outbound has one
                if(selectedOutbound?.hasPromo() == true && !selectedOutbound?.flights_promotion_info.isNullOrEmpty()) {
                    // With an unavailable outbound, the struck-through price stays hidden, but the
                    // discount is still computed. The amount it produces is then replaced by the
                    // SELECT label further down.
                    if (!isUnavailableOutbound) {
                        holder.tvwPromoAmount.visibility = View.VISIBLE
                    }
                    // Only the first promotion is applied. The isNullOrEmpty check in the
                    // condition above guards both !! operators.
                    val promoInfo = selectedOutbound!!.flights_promotion_info!![0]
                    // The discounted amount is this row's own computedPrice minus the first
                    // promotion's computedDiscount. For example,
                    // a row price of 1200.0 and a computedDiscount of 150.0 put 1050.0 in
                    // tvwAmount. The row's computedPrice goes to the struck-through promo label.
                    dPriceWithDiscount = inBound.computedPrice - promoInfo.getComputedDiscount()
                    formattedPrice = dPriceWithDiscount.toPriceFormat()

                    // The struck-through label shows the undiscounted computedPrice followed by
                    // the currency label, while tvwAmount gets the discounted value.
                    val strPriceAnimation = inBound.computedPrice.toPriceFormat() + " " + strCurrency
                    holder.tvwPromoAmount.text = strPriceAnimation
                } else {
                    holder.tvwPromoAmount.visibility = View.GONE
                }

                // ── Selection state display ──
                if (inBound.isCheapest && (!PreferencesUtil.getInstance(mContext).isOutboundUnavailable)) {
                    // Cheapest flight — only shown when NOT in unavailable-outbound mode
                    if (!inBound.isOutOfPolicy) {
                        // The cheapest style needs both isCheapest and the isOutboundUnavailable
                        // flag from preferences to be false. This test reads PreferencesUtil, not
                        // the adapter's own isUnavailableOutbound field.
                        holder.tvwSelectLabel.visibility = View.VISIBLE
                        holder.imgSeat.visibility = View.VISIBLE
                        holder.relOutOfPolicy.visibility = View.GONE

                        holder.tvwSelectLabel.text = mContext.getString(R.string.cheapest)
                        holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.cheapest_color))
                        holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_seat_cheapest))
                        holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.cheapest_color))
                        holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.cheapest_color))
                        holder.relSeatCount.background = ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_cheapest)
                    } else if (inBound.reason != null && inBound.reason?.isNotEmpty() == true) {
                        // An out-of-policy cheapest row swaps the cheapest label and seat icon for
                        // the policy indicator, but its price keeps the cheapest colour.
                        holder.tvwSelectLabel.visibility = View.GONE
                        holder.imgSeat.visibility = View.GONE
                        holder.relOutOfPolicy.visibility = View.VISIBLE
                        holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.cheapest_color))
                        holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.cheapest_color))
                        // Show specific policy rejection/warning icon
                        for (getReason in inBound.reason!!) {
                            // Reasons are scanned in order. An approval reason sets the alert icon
                            // and the approval tooltip. The first auto-reject reason overrides
                            // them and ends the loop, so an auto-reject anywhere in the list wins.
                            // For example, [approval, auto-reject] ends with the cross icon.
                            if (getReason.isAutoReject) {
                                holder.imgOutOfPolicy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_cross_circle))
                                holder.tvwOutOfPolicyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red))
                                // The message is built inside the lambda, so it uses
                                // companyNamePolicy as it is when the user taps, not as it was at
                                // bind time.
                                holder.relOutOfPolicy.setOnClickListener { v ->
                                    val strRejectedMessage = mContext.getString(R.string.will_be_rejected_by_company, companyNamePolicy)
                                    showTooltipPolicy(v, strRejectedMessage)
                                }
                                break
                            } else {
                                holder.imgOutOfPolicy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_alert_circle))
                                holder.tvwOutOfPolicyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorTertiary))
                                holder.relOutOfPolicy.setOnClickListener { v ->
                                    val strRejectedMessage = mContext.getString(R.string.will_be_asked_for_approval)
                                    showTooltipPolicy(v, strRejectedMessage)
                                }
                            }
                        }
                    } else {
                        // An out-of-policy flight whose reason list is null or empty falls back to
                        // the plain cheapest style, with no policy indicator.
                        holder.tvwSelectLabel.visibility = View.VISIBLE
                        holder.imgSeat.visibility = View.VISIBLE
                        holder.relOutOfPolicy.visibility = View.GONE

                        holder.tvwSelectLabel.text = mContext.getString(R.string.cheapest)
                        holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.cheapest_color))
                        holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_seat_cheapest))
                        holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.cheapest_color))
                        holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.cheapest_color))
                        holder.relSeatCount.background = ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_cheapest)
                    }
                    // Override highlight colors for non-default themes
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        // For any AppTheme other than the one tested, these three views all get
                        // eighthColor. That overrides the per-state colours above, so cheapest and
                        // policy rows look the same on those themes.
                        holder.tvwSelectLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        holder.tvwCurrency.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        holder.tvwAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                } else {
                    // Regular flight — Available status or out-of-policy rejection
                    if (!inBound.isOutOfPolicy) {
                        holder.tvwSelectLabel.visibility = View.VISIBLE
                        holder.imgSeat.visibility = View.VISIBLE
                        holder.relOutOfPolicy.visibility = View.GONE

                        // A bookable row that is not the cheapest gets the available label, the
                        // available seat icon and the accent colour on its label and price.
                        holder.tvwSelectLabel.text = mContext.getString(R.string.available2)
                        holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                        holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_seat_available))
                        holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                        holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                        holder.relSeatCount.background = ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_available)
                    } else {
                        // Same precedence as in the cheapest branch: one auto-reject reason sets
                        // the cross icon and the rejection tooltip, whatever approval reasons come
                        // before it.
                        if (inBound.reason != null && inBound.reason!!.size > 0) {
                            holder.tvwSelectLabel.visibility = View.GONE
                            holder.imgSeat.visibility = View.GONE
                            holder.relOutOfPolicy.visibility = View.VISIBLE
                            holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            for (getReason in inBound.reason!!) {
                                if (getReason.isAutoReject) {
                                    holder.imgOutOfPolicy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_cross_circle))
                                    holder.tvwOutOfPolicyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red))
                                    holder.relOutOfPolicy.setOnClickListener { v ->
                                        val strRejectedMessage = mContext.getString(R.string.will_be_rejected_by_company, companyNamePolicy)
                                        showTooltipPolicy(v, strRejectedMessage)
                                    }
                                    break
                                } else {
                                    holder.imgOutOfPolicy.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_alert_circle))
                                    holder.tvwOutOfPolicyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorTertiary))
                                    holder.relOutOfPolicy.setOnClickListener { v ->
                                        val strRejectedMessage = mContext.getString(R.string.will_be_asked_for_approval)
                                        showTooltipPolicy(v, strRejectedMessage)
                                    }
                                }
                            }
                        } else {
                            // Out of policy with a null or empty reason list is shown exactly like
                            // an in-policy available row.
                            holder.tvwSelectLabel.visibility = View.VISIBLE
                            holder.imgSeat.visibility = View.VISIBLE
                            holder.relOutOfPolicy.visibility = View.GONE

                            holder.tvwSelectLabel.text = mContext.getString(R.string.available2)
                            holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_seat_available))
                            holder.tvwCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            holder.relSeatCount.background = ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_available)
                        }
                    }
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        holder.tvwSelectLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        holder.tvwCurrency.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        holder.tvwAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                }
            } else {
                // ── UNAVAILABLE (waitlist) flight ──
                if (inBound.isAvailable()) {
                    // Fallback placeholder price
                    formattedPrice = "--"
                } else {
                    // Waitlisted: show "Waiting list" label + add-to-waitlist button
                    formattedPrice = mContext.getString(R.string.waiting_list)
                    // A waitlisted flight that is already selected passes through
                    // setMultiSelection at every bind. That puts it back into both selection maps
                    // and checks the Next button again, so a rebind keeps the selection state.
                    if (inBound.isSelected) {
                        // Already selected on waitlist — use multi-selection handler
                        setMultiSelection(true, inBound, holder.tvwWaitingLabel, holder.imgAddWaiting)
                    } else if (!inBound.isOutOfPolicy) {
                        // Can still go on waitlist
                        holder.tvwSelectLabel.visibility = View.VISIBLE
                        holder.imgSeat.visibility = View.VISIBLE
                        holder.relOutOfPolicy.visibility = View.GONE
                        // The add icon and the join-waitlist text mark a flight that can still be
                        // waitlisted. The label text and colour common to every waitlist row are
                        // set after this if/else.
                        holder.imgAddWaiting.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rounded_add_tertiary))
                        holder.tvwWaitingLabel.text = mContext.getString(R.string.join_wait_list)
                    } else {
                        // Out of policy — show the policy indicator instead
                        holder.tvwSelectLabel.visibility = View.GONE
                        holder.imgSeat.visibility = View.GONE
                        holder.relOutOfPolicy.visibility = View.VISIBLE
                    }
                    // Hide price fields for waitlisted flights
                    holder.tvwPromoAmount.visibility = View.GONE
                    // These lines run in all three waitlist cases, including the selected one
                    // handled by setMultiSelection: the price views are hidden and the label
                    // becomes the waiting text.
                    holder.tvwCurrency.visibility = View.GONE
                    holder.tvwAmount.visibility = View.GONE
                    holder.tvwSelectLabel.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))
                    holder.tvwSelectLabel.text = mContext.getString(R.string.waiting)
                    holder.tvwWaitingLabel.visibility = View.VISIBLE
                    holder.imgAddWaiting.visibility = View.VISIBLE
                    holder.imgSeat.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unavailable_seat))
                    // The seat badge on a waitlist row always reads 0 and uses the waitlist
                    // background.
                    holder.tvwSeatCount.text = "0"
                    holder.relSeatCount.background = ContextCompat.getDrawable(mContext, R.drawable.bg_color_seatcount_waitlist)
                }
            }

            // ── Operating airline (codeshare) display ──
            val segment = inBound.segments.first()
            // segments must not be empty, because first() above throws NoSuchElementException on
            // an empty list. This check only handles a null first element. The operated-by line
            // appears only when operatingCode is present and differs from marketCode, which is a
            // codeshare.
            if (segment != null) {
                if (segment.operatingCode != null) {
                    if (segment.operatingCode != segment.marketCode) {
                        holder.relOperatingAirline.visibility = View.VISIBLE
                        // Resolve airline name from multiple data sources
                        if (LoadRoutesUtil.getInstance(mContext).hmBookableAirlines.containsKey(segment.operatingCode.uppercase(
                                Locale.ENGLISH
                            ))) {
                            // The airline name is looked up in three places in turn: the bookable
                            // airlines keyed by the upper-cased code, then
                            // SystemLib.airlineDetailsHashMap (English, or Arabic falling back to
                            // English when the Arabic name is empty), then
                            // hmAirlineCodeAndDetails. If none has the code, the text is left
                            // unchanged.
                            val airLineDetails = LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[segment.operatingCode.uppercase(Locale.ENGLISH)]
                            holder.tvwOperatingAirline.text = airLineDetails!!.name
                        } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                holder.tvwOperatingAirline.text = SystemLib.airlineDetailsHashMap.get(segment.operatingCode)!!.en
                            } else {
                                val arName = SystemLib.airlineDetailsHashMap.get(segment.operatingCode)!!.ar
                                if (arName == "") {
                                    holder.tvwOperatingAirline.text = SystemLib.airlineDetailsHashMap.get(segment.operatingCode)!!.en
                                } else {
                                    holder.tvwOperatingAirline.text = arName
                                }
                            }
                        } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                            holder.tvwOperatingAirline.text = SystemLib.hmAirlineCodeAndDetails.get(segment.operatingCode)
                        }
                    } else {
                        holder.relOperatingAirline.visibility = View.GONE
                    }
                } else {
                    holder.relOperatingAirline.visibility = View.GONE
                }
            } else {
                holder.relOperatingAirline.visibility = View.GONE
            }
            // ── Airport codes and timing display ──
            holder.tvwRouteFrom.text = inBound.segments.first().from
            // The route covers the whole journey: the origin of the first segment and the
            // destination of the last. A trip A→B→C shows A and C.
            holder.tvwRouteTo.text = inBound.segments.last().to

            // Show route airport codes only when hasAllAirports is set
            if (hasAllAirports) {
                holder.tvwRouteFrom.visibility = View.VISIBLE
                holder.tvwRouteTo.visibility = View.VISIBLE
            } else {
                holder.tvwRouteFrom.visibility = View.GONE
                holder.tvwRouteTo.visibility = View.GONE
            }

            // The departure time comes from the InBound, but the arrival time comes from the last
            // segment, so a multi-stop row shows the final arrival.
            holder.tvwTimeFrom.text = inBound.depTimeFormatted
            holder.tvwTimeTo.text = inBound.segments.last().getArrTime()
            holder.tvwDurations.text = inBound.getDurations(mContext)
            // The logo follows the marketing carrier of the whole InBound, not the operating
            // carrier.
            holder.imgAirportLogo.setImageDrawable(SystemLib.getAirlineIcon(inBound.marketCode, mContext))

            // ── Background & flight ID display ──
            holder.viewBackgroundColor.visibility = View.GONE
            // The row is identified by completeFlightNumber. In the Dev environment the next
            // statement replaces this text with a two-line version.
            holder.tvwOutBoundId.text = inBound.completeFlightNumber

            // Dev-only: show supplier info below flight number
            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                holder.tvwOutBoundId.text = inBound.completeFlightNumber + "\n" + "Supplier: " + inBound.outBound?.recommendation?.supplier
            }

            // Unavailable outbound: hide currency and show "SELECT" label
            if (isUnavailableOutbound) {
                // SELECT replaces both the plain and the discounted price, and the currency is
                // blanked, so a row under an unavailable outbound never shows a return price.
                holder.tvwCurrency.text = ""
                holder.tvwAmount.text = mContext.getString(R.string.select)
            } else {
                holder.tvwAmount.text = formattedPrice
            }

            // Change request: hide selection labels and show a plain "Select" label
            if (isChangeRequest) {
                // This block runs last, so it wins over all the earlier price and label styling.
                // The seat badge is already hidden in change requests by the count check above.
                holder.imgSeat.visibility = View.GONE
                holder.tvwSelectLabel.visibility = View.GONE
                holder.tvwSelectLabel.visibility = View.GONE
                holder.tvwAmount.text = mContext.getString(R.string.select)
                holder.tvwAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.tvwCurrency.text = ""
            }
        }

        // ── Auto-select recommended flight ──
        // If enabled, auto-clicks the card once for the recommended flight
        if (isAutoSelectAFlight && !isAutoSelectedTriggered) {
            // The comparison happens as rows are bound, so the click fires only once the
            // recommended row is bound, which can wait until it scrolls into view. callOnClick
            // runs the card listener, which logs view_item and opens the details sheet.
            if (inBound.flightNumber == recommendedFlight?.flightNumber) {
                holder.cardFlightItem.callOnClick()
                // Set after the click so that later binds, including the full rebind caused by
                // notifyDataSetChanged, do not open the sheet again.
                isAutoSelectedTriggered = true
            }
        }
    }

    // ──────────────────────────────────────────────
    // Analytics helper methods
    // ──────────────────────────────────────────────

    /** Logs the Firebase `view_item` and Facebook content-view events. */
    private fun logEventViewItem(inBound: InBound) {
        // The dates come from the search stored in preferences, not from the flight, and are
        // formatted with SystemLib.apiDateFormatter. The pair is joined with " - " for the
        // Facebook content string.
        val strDepartDate = SystemLib.apiDateFormatter.format(PreferencesUtil.getInstance(mContext).departureDate.time)
        val strReturnDate = SystemLib.apiDateFormatter.format(PreferencesUtil.getInstance(mContext).returnDate.time)
        val strFromCountry = PreferencesUtil.getInstance(mContext).getCountryRouteFrom()?.code
        val strToCountry = PreferencesUtil.getInstance(mContext).getCountryRouteTo()?.code
        val strDate = "$strDepartDate - $strReturnDate"
        // Logged item details
        val strCurrencyCode = PreferencesUtil.getInstance(mContext).defaultCurrency!!.code
        val strCurrencyCategory = if (inBound.isAvailable()) "Available" else "Unavailable"
        // item_id joins the outbound's flightID and the inbound's complete flight number, as "O1 |
        // XY123". flight_number joins the two flightIDs instead. A null outbound adds the text
        // "null", because Kotlin string concatenation prints null that way.
        val strCurrencyId = inBound.outBound?.flightID + " | " + inBound.completeFlightNumber
        val strCurrencyName = inBound.outBound?.flightID + " | " + inBound.flightID
        // Firebase GA4 event
        val firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        val bundle = Bundle()
        bundle.putString("origin", strFromCountry)
        bundle.putString("destination", strToCountry)
        bundle.putString("item_id", strCurrencyId)
        bundle.putString("flight_number", strCurrencyName)
        bundle.putString("search_term", "Roundtrip")
        bundle.putString("travel_class", PreferencesUtil.getInstance(mContext).selectedCabins)
        bundle.putString("start_date", strDepartDate)
        bundle.putString("end_date", strReturnDate)
        bundle.putInt("number_of_passengers", PreferencesUtil.getInstance(mContext).numOfPassengers)
        bundle.putString("currency", strCurrencyCode)
        bundle.putString("item_category", strCurrencyCategory)
        // value is sent as InBound.formattedPrice text, not as a number.
        bundle.putString("value", inBound.formattedPrice)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

        // Facebook "fb_mobile_content_view" event (same data, different format)
        val strResults = strDate + " , " +
                strFromCountry + " - " +
                strToCountry + " , " +
                PreferencesUtil.getInstance(mContext).numOfPassengers
                        .toString().toString() + " Passengers, " +
                PreferencesUtil.getInstance(mContext).selectedCabins + " , " +
                "Roundtrip" + " , " +
                strCurrencyId + " , " +
                inBound.formattedPrice + " , " +
                strCurrencyName
        // The content parameter packs dates, route, passenger count, cabins, trip type, item id,
        // price and the flight-id pair into one comma-separated string. The content id is the
        // session id, not a flight id.
        val fbContentview = Bundle()
        fbContentview.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, strCurrencyCategory)
        fbContentview.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, PreferencesUtil.getInstance(mContext).sessionId)
        fbContentview.putString(AppEventsConstants.EVENT_PARAM_CONTENT, strResults)
        fbContentview.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, strCurrencyCode)
        val logger = AppEventsLogger.newLogger(mContext) // pass in context, not appId

        val fbContentId = "fb_mobile_content_view"
        logger.logEvent(fbContentId, fbContentview)
    }

    /** Logs Firebase GA4 `add_to_cart` / `remove_from_cart` events. */
    private fun logFirebaseAddOrRemoveToCart(inBound: InBound?, isaddtocart: Boolean) {
        // Builds the same route, date, cabin and passenger fields as logEventViewItem, but keyed
        // on inBoundID. The Firebase bundle here carries no currency or value.
        val strDepartDate = SystemLib.apiDateFormatter.format(PreferencesUtil.getInstance(mContext).departureDate.time)
        val strReturnDate = SystemLib.apiDateFormatter.format(PreferencesUtil.getInstance(mContext).returnDate.time)
        val strFromCountry = PreferencesUtil.getInstance(mContext).getCountryRouteFrom()?.code
        val strToCountry = PreferencesUtil.getInstance(mContext).getCountryRouteTo()?.code
        val strDate = "$strDepartDate - $strReturnDate"
        // Logged item details
        val strCurrencyCode = PreferencesUtil.getInstance(mContext).defaultCurrency?.code
        val strCurrencyId: String
        val strCurrencyName: String
        if (inBound != null) {
            // A null inBound logs empty id and name. A non-null one with a null inBoundID throws
            // at the !!.
            strCurrencyId = inBound.inBoundID!!
            strCurrencyName = inBound.completeFlightNumber
        } else {
            strCurrencyId = ""
            strCurrencyName = ""
        }
        // Firebase GA4 event
        val firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        val bundle = Bundle()
        bundle.putString("origin", strFromCountry)
        bundle.putString("destination", strToCountry)
        bundle.putString("start_date", strDepartDate)
        bundle.putString("end_date", strReturnDate)
        bundle.putString("item_id", strCurrencyId)
        bundle.putString("flight_number", strCurrencyName)
        bundle.putString("travel_class", PreferencesUtil.getInstance(mContext).selectedCabins)
        bundle.putInt("number_of_passengers", PreferencesUtil.getInstance(mContext).numOfPassengers)

        // add_to_cart is logged when the flight has just been selected, remove_from_cart when it
        // has just been deselected.
        if (isaddtocart) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
        } else {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle)
        }

        // Facebook "fb_mobile_content_view" event, logged only when a flight is added
        val strResults = strDate + " , " +
                strFromCountry + " - " +
                strToCountry + " , " +
                PreferencesUtil.getInstance(mContext).numOfPassengers
                        .toString().toString() + " Passengers, " +
                PreferencesUtil.getInstance(mContext).selectedCabins + " , " +
                "Roundtrip" + " , " +
                strCurrencyId + " , " +
                strCurrencyName

        // The Facebook bundle is always built, with its content type fixed to "Unavailable", but
        // it is sent only for additions.
        val logger = AppEventsLogger.newLogger(mContext) // pass in context, not appId
        val fbContentview = Bundle()
        fbContentview.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Unavailable")
        fbContentview.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, PreferencesUtil.getInstance(mContext).sessionId)
        fbContentview.putString(AppEventsConstants.EVENT_PARAM_CONTENT, strResults)
        fbContentview.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, strCurrencyCode)

        val fbContentId = "fb_mobile_content_view"
        // Removals produce only the Firebase event.
        if (isaddtocart) {
            logger.logEvent(fbContentId, fbContentview)
        }
    }

    /**
     * Shows a bottom sheet dialog with full flight details including:
     * segment-by-segment info, price breakdown, policy reasons, and action buttons.
     */
    private fun viewFlightDetails(inBound: InBound, holder: ReturnListAdapterViewHolder) {

        // Each tap inflates a new sheet. The listener shared by both buttons is built first, then
        // the price footer, the segment and layover rows and the policy tables are filled, and
        // then the sheet is shown fully expanded. Nothing is cached, so the sheet shows the
        // InBound and adapter state as they are at the moment of the tap.
        val roundTripDialog = BottomSheetDialog(mContext)
        // mContext must be an Activity here as well, for its layoutInflater.
        val lnrInflater: LayoutInflater = (mContext as Activity).layoutInflater
        val sheetView = lnrInflater.inflate(R.layout.bottom_flight_details_layout, null)
        roundTripDialog.setContentView(sheetView)

        // Flight segment rows container
        val tblFlights = sheetView.findViewById<TableLayout>(R.id.tblFlights)
        // Main flight details container
        val lnrMain = sheetView.findViewById<RelativeLayout>(R.id.lnrMain)
        // Select / Join Waitlist buttons
        val btnSelectFlight = sheetView.findViewById<Button>(R.id.btnSelectFlight)
        val btnJoinWaitList = sheetView.findViewById<Button>(R.id.btnJoinWaitList)
        // Waitlist details container
        var relWaitingOtherDetails = sheetView.findViewById<RelativeLayout>(R.id.relWaitingOtherDetails)
        // Price footer section
        var relFlightPrice = sheetView.findViewById<RelativeLayout>(R.id.relFlightPrice)
        // Policy reasons section
        val relPurposeOfFlightDetails = sheetView.findViewById<RelativeLayout>(R.id.relPurposeOfFlightDetails)
        // Approval-required reasons window container
        val relPolicyReasons = sheetView.findViewById<RelativeLayout>(R.id.relPolicyReasons)
        // Rejection reasons window container
        val relPolicyRejected = sheetView.findViewById<RelativeLayout>(R.id.relPolicyRejected)
        // Table for rejection reason rows
        val tblRejectedReasons = sheetView.findViewById<TableLayout>(R.id.tblRejectedReasons)
        // Table for approval reason rows
        val tblApprovalReasons = sheetView.findViewById<TableLayout>(R.id.tblApprovalReasons)
        // Rejection title text
        val tvwRejectedPolicy = sheetView.findViewById<TextView>(R.id.tvwRejectedPolicy)
        // Approval title text
        val tvwApprovalPolicy = sheetView.findViewById<TextView>(R.id.tvwApprovalPolicy)
        // Estimated flight price label
        val tvwEstimatedPriceFlight = sheetView.findViewById<TextView>(R.id.tvwEstimatedPriceFlight)
        // Total trip price label
        val tvwTotalTrip = sheetView.findViewById<TextView>(R.id.tvwTotalTrip)
        // "Refundable" / "Non-refundable" indicator
        val tvwRefundableLabel = sheetView.findViewById<TextView>(R.id.tvwRefundableLabel)
        // Currency label near total trip price
        val tvwCurrencyTotalTrip = sheetView.findViewById<TextView>(R.id.tvwCurrencyTotalTrip)
        // Currency label near estimated price
        val tvwCurrencyEstimated = sheetView.findViewById<TextView>(R.id.tvwCurrencyEstimated)
        // "Taxes" label
        val tvwTripTaxesLabel = sheetView.findViewById<TextView>(R.id.tvwTripTaxesLabel)
        // "Total" label in price footer
        val tvwTripTotalLabel = sheetView.findViewById<TextView>(R.id.tvwTripTotalLabel)
        // Policy loading indicator
        val prgPolicies = sheetView.findViewById<TextView>(R.id.prgPolicies)
        // Bottom sheet coordinator layout (for theme background)
        val clBottomSheet = sheetView.findViewById<View>(R.id.fragment_history_menu_bottom) as CoordinatorLayout

        // For any AppTheme other than the one tested, the total, the select button, the labels and
        // the sheet background are recoloured from the app singleton's palette.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwTotalTrip.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCurrencyTotalTrip.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            btnSelectFlight.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
            clBottomSheet.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwTripTotalLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwTripTaxesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
        }
        // For a round trip, the total label becomes the round-trip price string.
        if(PreferencesUtil.getInstance(mContext).isRoundTrip()) {
            tvwTripTotalLabel.text = mContext.getString(R.string.roundtrip_price)
        }

        // Join Waitlist and Select share this handler, and only one of them is visible. It
        // dismisses the sheet first and then branches on availability, so the same code covers
        // both buttons.
        val onReturnFlightBookedListener = View.OnClickListener { view ->
            roundTripDialog.dismiss()

            if (!inBound.isAvailable()) {
                // Cannot book NOT available flights

                if (unavailableInbounds.size > 0) {
                    // If there's already a waitlisted flight, check if it's for the same route
                    var isEqual = false
                    // Each waitlisted entry is compared by its journey ends: first segment origin
                    // and last segment destination. One match is enough to allow the add. A
                    // waitlisted A→B→C matches a new direct A→C, but not A→D.
                    for (strInboundIndex in unavailableInbounds.keys) {
                        val previousInbound = unavailableInbounds[strInboundIndex]
                        val previousInboundFrom = previousInbound!!.segments.first().from
                        val previousInboundTo = previousInbound.segments.last().to
                        val currentInboundFrom = inBound.segments.first().from
                        val currentInboundTo = inBound.segments.last().to

                        if (TextUtils.equals(previousInboundFrom, currentInboundFrom) &&
                                TextUtils.equals(previousInboundTo, currentInboundTo)) {
                            isEqual = true
                        }
                    }
                    // When no entry matches, the user is asked to replace the existing waitlist,
                    // and the handler returns without toggling. The toggle then happens only in
                    // the dialog's OK callback; the No callback does nothing.
                    if (!isEqual) {
                        // User already has a waitlist for a different route — ask to remove first
                        SystemLib.displayQuestionMessage(mContext,
                                mContext.getString(R.string.remove_other_waitlisted),
                                mContext.getString(R.string.you_can_only_join),
                                mContext.getString(R.string.ok),
                                mContext.getString(R.string.no),
                                View.OnClickListener {
                                    // Drop the other waitlisted flights and keep only the tapped one
                                    for (waitlisted in unavailableInbounds.values) {
                                        // On OK, every previously waitlisted flight is deselected
                                        // and both maps are cleared. The tapped row is then read
                                        // again from inBoundFlights at holder.adapterPosition, not
                                        // taken from the InBound the sheet was built for.
                                        waitlisted.isSelected = false
                                    }
                                    unavailableInbounds.clear()
                                    SystemLib.selectedUnavailableInbound.clear()
                                    val tappedInbound = inBoundFlights[holder.adapterPosition]
                                    tappedInbound.isSelected = true
                                    selectOrUnselectUnavailableFlights(tappedInbound, holder.tvwWaitingLabel, holder.imgAddWaiting)
                                    // A full rebind updates every row, so the flights dropped from
                                    // the waitlist lose their added label.
                                    notifyDataSetChanged()
                                },
                                View.OnClickListener { })
                        return@OnClickListener
                    }
                }

                // Toggle waitlist selection
                inBound.isSelected = !inBound.isSelected

                // isSelected is flipped first, because selectOrUnselectUnavailableFlights reads it
                // to decide between add and remove and which analytics event to log.
                selectOrUnselectUnavailableFlights(inBound, holder.tvwWaitingLabel, holder.imgAddWaiting)
                return@OnClickListener
            }

            // ── Available flight — normal booking flow ──

            // Cannot select an available return flight while unavailable return flights are waitlisted
            if (SystemLib.selectedUnavailableInbound.size > 0) {
                // The shared SystemLib map is checked here, not unavailableInbounds, so any
                // waitlisted return flight blocks booking an available one until it is deselected.
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unselect_return_first), Snackbar.LENGTH_SHORT)
                return@OnClickListener
            }

            // Persist selection
            PreferencesUtil.getInstance(mContext).setSelectedInbound(inBound)
            // The chosen InBound is stored in preferences and marked as available before any
            // navigation starts.
            PreferencesUtil.getInstance(mContext).setInboundSelectedIsUnavailable(false)

            PreferencesUtil.getInstance(mContext).getSelectedDepartureFareOption()

            // Both waitlist maps are emptied once an available return flight is chosen.
            SystemLib.selectedUnavailableInbound.clear()
            unavailableInbounds.clear()

            // Navigate to fare family selection or the next booking step
            if (inBound.outBound?.recommendation?.outBoundFare?.isAirlineFareFamily == true) {
                // When the inbound recommendation's outBoundFare is an airline fare family, the
                // app moves to FareFamilySelectionActivity and expects a result. The extras pass
                // index 2, the change-arrival flag and the stage "RET". mContext must be an
                // InboundFlightsActivity here.
                val i = Intent(mContext, FareFamilySelectionActivity::class.java)
                i.putExtra("fligh_index", 2)
                i.putExtra("IS_CHANGE_ARR",
                        (mContext as InboundFlightsActivity).isChangeArrival)
                i.putExtra("TRAVEL_STAGE", "RET")
                (mContext as InboundFlightsActivity).startActivityForResult(i, InboundFlightsActivity.REQUEST_RETURN_FAIR_FAMILY)
            } else {
                // Otherwise, a change-arrival flow returns RESULT_OK to its caller. A normal flow
                // picks the next screen: OTP login by default, passenger selection when the user
                // is logged in, and the booking summary for change requests. The change-request
                // check comes last, so it wins.
                if ((mContext as InboundFlightsActivity).isChangeArrival) {
                    (mContext as InboundFlightsActivity).setResult(Activity.RESULT_OK)
                    (mContext as InboundFlightsActivity).finish()
                } else {
                    // Logged-in users go to passenger selection, others to OTP login
                    var currentActivity: Class<*> = LoginOtpActivity::class.java
                    if (PreferencesUtil.getInstance(mContext).isUserLogged) {
                        currentActivity = PassengerSelectionActivity::class.java
                    }

                    // Change requests just need the booking summary
                    if (PreferencesUtil.getInstance(mContext).isChangeRequest) {
                        currentActivity = BookingSummaryActivity::class.java
                    }

                    // Started without flags, so this activity stays on the back stack.
                    val i = Intent(mContext, currentActivity)
                    mContext.startActivity(i)
                }
            }
        }
        // Both buttons get the same handler. The availability branch below decides which one is
        // visible.
        btnJoinWaitList.setOnClickListener(onReturnFlightBookedListener)
        btnSelectFlight.setOnClickListener(onReturnFlightBookedListener)


        // ── Build flight details UI ──

        tblFlights.removeAllViews()

        // A waitlist sheet hides the price footer and shows an estimated range. With cheapestPrice
        // 800.0, the text is the currency code followed by 800.0 and 0.0, each formatted with
        // toPriceFormat and joined by " - ".
        if (!inBound.isAvailable()) {
            // Waitlist mode: show estimated price range, hide normal price footer

            relFlightPrice.visibility = View.GONE

            btnJoinWaitList.visibility = View.VISIBLE
            btnSelectFlight.visibility = View.GONE
            // Currency for price range display

            tvwCurrencyEstimated.text = currencySelected!!.getCodeTranslated(mContext)
            // Cheapest available price from search results

            val cheapestPrice = PreferencesUtil.getInstance(mContext).gdsFlightList.data?.cheapestPrice ?: 0.0
            // Upper price shown in the range (always 0.0)

            val nonCheapestPrice = 0.0

            // A missing cheapestPrice in the stored search results counts as 0.0, so both ends of
            // the range are then 0.
            tvwEstimatedPriceFlight.text = currencySelected!!.getCodeTranslated(mContext) + " " +
                    cheapestPrice.toPriceFormat() + " - " + nonCheapestPrice.toPriceFormat()

        } else {
            // Available mode: show full trip price, normal booking button

            relWaitingOtherDetails.visibility = View.GONE

            // Show price footer for normal bookings

            if (isChangeRequest) {
                // Change requests hide the price footer
                relFlightPrice.visibility = View.GONE
            } else {
                relFlightPrice.visibility = View.VISIBLE
            }

            btnJoinWaitList.visibility = View.GONE

            btnSelectFlight.visibility = View.VISIBLE

            // Display total trip price
            tvwCurrencyTotalTrip.text = currencySelected!!.getCodeTranslated(mContext)

            // The footer shows formattedPrice. When the outbound has a promo, the text becomes
            // computedPrice minus the first promotion's discount: 1200.0 - 150.0 gives 1050.0.
            // computedPrice is the value written at the row's last bind.
            tvwTotalTrip.text = inBound.formattedPrice
            val isRefundable = inBound.outBound?.recommendation?.isRefundableFare()

            // isRefundable is nullable through the safe-call chain, so the !! throws when the
            // outbound or its recommendation is missing.
            tvwRefundableLabel.text = if (isRefundable!!)  mContext.getString(R.string.refundable) else mContext.getString(R.string.non_refundable)

            // Apply promo discount if present
            val selectedOutbound = PreferencesUtil.getInstance(mContext).selectedRender

            // The promo here comes from the outbound stored in preferences (selectedRender). This
            // local value shadows the adapter's selectedOutbound property inside this block.
            if (selectedOutbound?.hasPromo()== true && !selectedOutbound.flights_promotion_info.isNullOrEmpty()) {
                val promoInfo = selectedOutbound.flights_promotion_info!![0]
                tvwTotalTrip.text = (inBound.computedPrice - promoInfo.getComputedDiscount()).toPriceFormat()
            }
        }

        // ── Build segment-by-segment flight rows ──

        if (inBound.segments.size > 0) {
            // Each segment adds one summary row to tblFlights, plus a layover row when
            // segment.layOver is set, so a two-segment trip lists segment, layover, segment.
            for ((index, segment) in inBound.segments.withIndex()) {
                // Inflate a single segment row
                val objSegmentLayout = LayoutInflater.from(mContext).inflate(R.layout.flights_layout_summary_row, null)
                val lnrSegment = objSegmentLayout as LinearLayout
                val imgAirlineIcon = lnrSegment.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = lnrSegment.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = lnrSegment.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = lnrSegment.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = lnrSegment.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = lnrSegment.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = lnrSegment.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = lnrSegment.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = lnrSegment.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = lnrSegment.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = lnrSegment.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = lnrSegment.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = lnrSegment.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = lnrSegment.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = lnrSegment.findViewById<TextView>(R.id.tvwTimeDuration)
                val imgWifi = lnrSegment.findViewById<ImageView>(R.id.imgWifi)
                val imgFlatSeat = lnrSegment.findViewById<ImageView>(R.id.imgFlatSeat)
                val imgSmoking = lnrSegment.findViewById<ImageView>(R.id.imgSmoking)
                val imgPower = lnrSegment.findViewById<ImageView>(R.id.imgPower)
                val imgEntertainment = lnrSegment.findViewById<ImageView>(R.id.imgEntertainment)
                val relOperatedBy = lnrSegment.findViewById<RelativeLayout>(R.id.relOperatedBy)
                val imgOperatedAirline = lnrSegment.findViewById<ImageView>(R.id.imgOperatedAirline)
                val tvwOperatedAirline = lnrSegment.findViewById<TextView>(R.id.tvwOperatedAirline)
                val relativeLayoutMain = lnrSegment.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                // Apply theme colors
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
                    relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                }
                // In-flight services come either as a list of keys or as a single key
                var strService = ""
                // inFlightSrv holds either a list of codes or a single value. The unchecked cast
                // only checks that the value is a List at runtime. When it is not, the catch casts
                // it to String instead.
                var objServices: List<String>? = null

                if (segment.inFlightSrv != null) {
                    try {
                        objServices = segment.inFlightSrv as List<String>
                    } catch (ex: Exception) {
                        strService = segment.inFlightSrv as String
                    }
                }

                if (objServices != null && objServices.size > 0) {
                    // Determine which amenity icons to show based on service flags

                    for (strServiceItem in objServices) {
                        // Each code is parsed as an int and passed to SystemLib.setServices with
                        // the five amenity icons. A code that is not a number throws
                        // NumberFormatException.
                        val nService = Integer.valueOf(strServiceItem)
                        SystemLib.setServices(nService, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                    }

                }

                if (strService != "") {
                    val nService = Integer.valueOf(strService)
                    SystemLib.setServices(nService, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                }

                // Departure details row

                tvwTimeFrom.text = segment.getDepTime()
                tvwDateFrom.text = segment.getDepDate()
                tvwCountryFrom.text = segment.getFullCountryNameFrom(mContext)
                tvwCountryCodeFrom.setText(segment.from)

                // Cabin type from the inbound fare, matched by segment index
                val strCabin = inBound.outBound?.recommendation?.inBoundFare?.fareCabin
                // fareCabin is indexed by segment position. A list shorter than the segments gives
                // an empty cabin for the extra segments, for example segment 2 when only two
                // cabins are listed.
                val currentCabin = strCabin?.getOrNull(index) ?: ""

                tvwCabinType.text = SystemLib.getCabinType(currentCabin, mContext)

                // Airport names (falling back to the airport code)

                var countryFrom = LoadRoutesUtil.getInstance(mContext).allRoutesList.find { TextUtils.equals(segment.from, it.code) }
                // The airport names come from the loaded routes, matched by code. A missing route
                // or an empty name falls back to the code itself.
                var terneryFrom = countryFrom?.airportName
                var countryTo = LoadRoutesUtil.getInstance(mContext).allRoutesList.find { TextUtils.equals(segment.to, it.code) }
                var terneryTo = countryTo?.airportName

                if (!terneryFrom.isNullOrEmpty()) {
                    tvwAirportNameFrom.text = terneryFrom
                } else {
                    tvwAirportNameFrom.text = segment.from
                }

                if (!terneryTo.isNullOrEmpty()) {
                    tvwAirportNameTo.text = terneryTo
                } else {
                    tvwAirportNameTo.text = segment.to
                }

                // Arrival details row


                tvwTimeTo.text =segment.getArrTime()
                tvwDateTo.text = segment.getArrDate()
                tvwCountryCodeTo.setText(segment.to)
                tvwCountryTo.text = segment.getFullCountryNameTo(mContext)

                // Airline name and logo (from multiple data sources)


                tvwAirplaneName.text = segment.marketCode
                // The name text starts as the raw marketCode and changes only if one of the three
                // sources knows the code. The lookup order is the same as for the row's operating
                // airline.
                val counter = LoadRoutesUtil.getInstance(mContext).hmBookableAirlines.containsKey(segment.marketCode?.uppercase(Locale.ENGLISH))

                if (counter) {
                    tvwAirplaneName.text = LoadRoutesUtil.getInstance(mContext).hmBookableAirlines.get(segment.marketCode?.uppercase(Locale.ENGLISH))!!.name
                } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.marketCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap.get(segment.marketCode)!!.en
                    } else {
                        val arName = SystemLib.airlineDetailsHashMap.get(segment.marketCode)!!.ar
                        if (arName == "") {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap.get(segment.marketCode)!!.en
                        } else {
                            tvwAirplaneName.text = arName
                        }
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.marketCode)) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails.get(segment.marketCode)
                }

                imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(segment.marketCode, mContext))

                // Operating airline display (codeshare info)

                if (segment.operatingCode != null && segment.operatingCode.length != 0 && segment.marketCode != segment.operatingCode) {
                    // The operated-by block here also needs a non-empty operatingCode, a stricter
                    // test than the row's codeshare check.
                    relOperatedBy.visibility = View.VISIBLE
                    if (LoadRoutesUtil.getInstance(mContext).hmBookableAirlines.containsKey(segment.operatingCode.uppercase(Locale.ENGLISH))) {
                        val airLineDetails = LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[segment.operatingCode.uppercase(Locale.ENGLISH)]
                        tvwOperatedAirline.text = airLineDetails!!.name
                    } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap.get(segment.operatingCode)!!.en
                        } else {
                            val arName = SystemLib.airlineDetailsHashMap.get(segment.operatingCode)!!.ar
                            if (arName == "") {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap.get(segment.operatingCode)!!.en
                            } else {
                                tvwOperatedAirline.text = arName
                            }
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                        tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails.get(segment.operatingCode)
                    }

                    // The operating airline's icon is compared with the blank drawable by
                    // constantState. A different icon is shown as the logo; otherwise the airline
                    // name text is shown. The text is also shown when the blank drawable cannot be
                    // loaded.
                    val imgOpr = SystemLib.getAirlineIcon(segment.operatingCode, mContext )
                    val imgBlank = ContextCompat.getDrawable(mContext, R.drawable.blank)

                    if (imgBlank != null) {
                        if (imgOpr != null && imgOpr.constantState != imgBlank.constantState) {
                            // Operating airline icon differs from blank — show icon instead of text
                            imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(segment.operatingCode, mContext))
                            imgOperatedAirline.visibility = View.VISIBLE
                        } else {
                            // No operating icon — show text label
                            tvwOperatedAirline.visibility = View.VISIBLE
                        }
                    } else {
                        tvwOperatedAirline.visibility = View.VISIBLE
                    }
                }

                // Flight number and duration

                tvwFlightNumber.text = segment.completeFlightNumber
                tvwTimeDuration.text = segment.durationsFull

                tblFlights.addView(lnrSegment)

                // The layover text joins the duration, the localised "layover in" string and this
                // segment's arrival country, placed after the segment that lands there.
                if (segment.layOver != null) {
                    // Layover connector row between segments

                    val objLayoverLayout = LayoutInflater.from(mContext).inflate(R.layout.flights_layover_layout_row, null)
                    val lnrLayover = objLayoverLayout as LinearLayout
                    val tvwLayover = lnrLayover.findViewById<TextView>(R.id.tvwLayover)
                    tvwLayover.setText(segment.layOverDuration + " " + mContext.getString(R.string.layover_in) + " " + segment.getFullCountryNameTo(mContext))
                    tblFlights.addView(lnrLayover)
                }
            }

        }

        // ── Show policy reasons section (if applicable) ──

        relPolicyReasons.visibility = View.GONE
        relPolicyRejected.visibility = View.GONE

        tblRejectedReasons.removeAllViews()
        tblApprovalReasons.removeAllViews()

        // There are three outcomes. While policies are loading, only the progress indicator shows.
        // An out-of-policy flight gets the headers and the reason rows. An in-policy flight leaves
        // the section as the layout defines it.
        if (isLoadingPolicies) {
            relPurposeOfFlightDetails.visibility = View.VISIBLE
            prgPolicies.visibility = View.VISIBLE
        } else {
            if (inBound.isOutOfPolicy && !isLoadingPolicies) {
                relPurposeOfFlightDetails.visibility = View.VISIBLE
                prgPolicies.visibility = View.GONE
                // Set policy headers
                tvwRejectedPolicy.text = Html.fromHtml(mContext.getString(R.string.policy_booking_rejected_label, companyNamePolicy), Html.FROM_HTML_MODE_LEGACY)

                tvwApprovalPolicy.text = Html.fromHtml(mContext.getString(R.string.policy_for_approval_label, companyNamePolicy), Html.FROM_HTML_MODE_LEGACY)

                if (inBound.reason != null && inBound.reason?.isNotEmpty() == true) {
                    // Split policy reasons into rejected vs. approval-required
                    for (getReason in inBound.reason!!) {
                        // Budget reasons are skipped in the sheet (compared without case),
                        // although the row's auto-reject scan still counts them.
                        if (getReason.policy.lowercase(Locale.ENGLISH) == "budget") {
                            continue
                        }
                        // Each remaining reason adds one row, to either the rejected table or the
                        // approval table. A section becomes visible only when at least one row
                        // lands in it, so a flight with only budget reasons shows neither table.
                        if (getReason.isAutoReject) {
                            relPolicyRejected.visibility = View.VISIBLE
                            val policyRowView = LayoutInflater.from(mContext).inflate(R.layout.activity_company_policies_layout_row, null)
                            val policyRow = policyRowView as RelativeLayout
                            val tvwPolicyReason = policyRow.findViewById<TextView>(R.id.tvwPolicyText)
                            tvwPolicyReason.text = getReason.getReasonMessage()
                            tblRejectedReasons.addView(policyRow)
                        } else {
                            // Approval-required policy — add row to approval section
                            relPolicyReasons.visibility = View.VISIBLE
                            val policyRowView = LayoutInflater.from(mContext).inflate(R.layout.activity_company_policies_layout_row, null)
                            val policyRow = policyRowView as RelativeLayout
                            val tvwPolicyReason = policyRow.findViewById<TextView>(R.id.tvwPolicyText)
                            val imgPolicyStatus = policyRow.findViewById<ImageView>(R.id.imgPolicyStatus)

                            imgPolicyStatus.setImageDrawable(ContextCompat.getDrawable( mContext, R.mipmap.ic_alert_circle))
                            tvwPolicyReason.text = getReason.getReasonMessage()
                            tblApprovalReasons.addView(policyRow)

                        }
                    }
                }
            }
        }


        lnrMain.visibility = View.VISIBLE

        // Resize the bottom sheet to full expanded state
        roundTripDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material library's container id inside a
            // BottomSheetDialog. Setting its behaviour to expanded opens the sheet at full height
            // instead of at the peek height.
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED

            behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {

                    // The dragging, settling and half-expanded states are pushed back to expanded,
                    // so the sheet does not rest partway. The collapsed and hidden states are not
                    // intercepted.
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING,
                        BottomSheetBehavior.STATE_SETTLING -> {
                            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {

                            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_EXPANDED -> {
                            // Nothing to do in these states.
                        }
                    }
                }


                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        roundTripDialog.show()
    }

    /**
     * Toggles waitlist selection for an unavailable flight.
     * @param inBound the waitlisted flight to add/remove
     * @param tvwWaitingLabel the "Join waitlist" / "Added to waitlist" text view
     * @param imgAddWaiting the add/check button icon
     */
    fun selectOrUnselectUnavailableFlights(inBound: InBound, tvwWaitingLabel: TextView, imgAddWaiting: ImageView) {
        // Applies isSelected as the caller already set it, and logs an add or a removal to
        // match it.
        setMultiSelection(inBound.isSelected, inBound, tvwWaitingLabel, imgAddWaiting)
        logFirebaseAddOrRemoveToCart(inBound, inBound.isSelected)
    }



    /**
     * Joins both codes with a comma into a single request. The call is enqueued asynchronously
     * with a package-level AirportDetailsCallback, which receives the two TextViews to fill.
     */
    private fun getAirportDetails2(fromCode: String, toCode: String, from: TextView, to: TextView) {
        // Load airport names for both segments
        val request: Call<ResponseBody> = FlyAkeedApp.getInstance()!!.api.getAirportDetails(fromCode + "," + toCode)
        request.enqueue(com.syribex.flyakeed.Adapters.AirportDetailsCallback(fromCode, toCode, from, to, this))
    }

    /**
     * API callback that updates airport name text views after fetching airport details.
     */
    private class AirportDetailsCallback
    /**
     * @param fromCode departure airport code
     * @param toCode arrival airport code
     * @param from the TextView to update with departure airport name
     * @param to the TextView to update with arrival airport name
     * @param outerClass reference to the parent adapter for context access
     */
    (var fromCode: String, var toCode: String, private var from: TextView, private var to: TextView, outerClass: ReturnListAdapter) : Callback<AirportDetailsResponse> {
        // Holds the adapter's context, copied once in init.
        private var mContext: Context? = null

        init {
            mContext = outerClass.mContext
        }

        // On Android, Retrofit delivers callbacks on the main thread by default, so the TextViews
        // can be written directly here.
        override fun onResponse(call: Call<AirportDetailsResponse>, response: Response<AirportDetailsResponse>) {
            // Empty/null body — log and return

            if (response.body() == null) {
                SystemLib.printLog("InboundFlightsActivity getDataFilteredAirports2() response null so returning null")
                return
            }

            // Only a body flagged success is processed. Observable.just with no scheduler runs the
            // whole chain synchronously, so it finishes before onResponse returns.
            if (response.body()!!.success) {

                // Keeps the results whose status is "success" and whose nested airport list is not
                // empty, then matches each airport by code: fromCode fills from, toCode fills to.
                // If both codes are equal, only from is set, because of the else-if.
                Observable.just(response.body()!!.airportDetailsResult)
                        .filter { airportDetailsResult -> airportDetailsResult != null && !airportDetailsResult.isEmpty() }
                        // FlatMap to iterate over each airport item
                        .flatMapIterable { aritportDetailsResult -> aritportDetailsResult }
                        .filter { airportItem -> airportItem?.result?.status == "success" && airportItem.result.answer?.airport?.airport?.airport?.isNotEmpty() == true }
                        .flatMapIterable { airportItem -> airportItem!!.result.answer!!.airport!!.airport!!.airport }
                        .doOnNext { airport ->
                            if (airport.airport_code == fromCode) {
                                from.text = airport.airport_name
                            } else if (airport.airport_code == toCode) {
                                to.text = airport.airport_name
                            }
                        }
                        .doOnComplete { }
                        .doOnError { throwable -> Log.e("InboundActivity", "Throwable $throwable") }
                        .subscribe()

            }
        }

        // A failure is only logged, and both TextViews keep their current text.
        override fun onFailure(call: Call<AirportDetailsResponse>, t: Throwable) {
            SystemLib.printLog("InboundFlightsActivity getAirportDetails2() onFailure reason = " + t.message)
        }
    }

    // ──────────────────────────────────────────────
    // Text search filtering
    // ──────────────────────────────────────────────

    /**
     * Filters the displayed flights by origin/destination substring (case-insensitive).
     * @param charText filter string (empty = show all)
     */
    fun filter(charText: String) {
        // Rebuilds inBoundFlights from inBoundArrayListForSearch, which is not filled anywhere in
        // this class. Matching is a case-insensitive substring test on from and to, so "dx"
        // matches a flight to "DXB". An empty query restores every entry.
        val text = charText.lowercase(Locale.ENGLISH)
        inBoundFlights.clear()

        if (text.isEmpty()) {
            inBoundFlights.addAll(inBoundArrayListForSearch)
        } else {
            for (inBound in inBoundArrayListForSearch) {
                if (inBound.from!!.lowercase(Locale.ENGLISH).contains(text) || inBound.to!!.lowercase(Locale.ENGLISH).contains(text)) {
                    inBoundFlights.add(inBound)
                }
            }
        }
        notifyDataSetChanged()
    }

    // ──────────────────────────────────────────────
    // Waitlist multi-selection
    // ──────────────────────────────────────────────

    /**
     * Core waitlist selection handler accessed from multiple places.
     * Toggles the UI and adds/removes from:
     *  - `unavailableInbounds` (this adapter's tracking)
     *  - `SystemLib.selectedUnavailableInbound` (global booking tracker)
     * Calls `showUnavailableNextButton()` when items are selected or
     * `hideUnavailableNextButton()` when none remain.
     *
     * @param isSelect true to add to waitlist selection, false to remove
     * @param inBound the flight being toggled
     * @param tvwSelectLabel the label text view to update
     * @param imgWatingIcon the icon image view to update
     */
    fun setMultiSelection(isSelect: Boolean, inBound: InBound, tvwSelectLabel: TextView, imgWatingIcon: ImageView) {
        // Updates the row's icon and label, then both selection maps, then the Next button. The
        // maps are keyed by inBoundID, so adding the same id again replaces the entry instead of
        // duplicating it.
        if (isSelect) {
            // Mark as added to waitlist
            imgWatingIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_circle_check_tertiary))
            tvwSelectLabel.text = mContext.getString(R.string.added_to_waitlist)
            // LinkedHashMap accepts a null key, so flights with a null inBoundID all share one
            // slot in unavailableInbounds.
            unavailableInbounds[inBound.inBoundID] = inBound
            SystemLib.selectedUnavailableInbound[inBound.inBoundID] = inBound
        } else {
            // Remove from waitlist
            imgWatingIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rounded_add_tertiary))
            tvwSelectLabel.text = mContext.getString(R.string.join_wait_list)
            unavailableInbounds.remove(inBound.inBoundID)
            SystemLib.selectedUnavailableInbound.remove(inBound.inBoundID)
        }

        // Show/hide the "Next" button based on whether there are any selections
        if (unavailableInbounds.size > 0) {

            // The show animation starts only when the button is not already visible, so rebinding
            // a selected row does not restart it. The hide runs whenever the map is empty after a
            // change.
            if (btnUnavailableNext!!.visibility != View.VISIBLE) {
                showUnavailableNextButton()

            }
        } else {
            hideUnavailableNextButton()

        }


    }

    // ──────────────────────────────────────────────
    // Unavailable "Next" button animations
    // ──────────────────────────────────────────────

    /**
     * Slides the unavailable "Next" button down out of view and hides it.
     * Called when no waitlisted flight remains selected.
     */
    private fun hideUnavailableNextButton() {
        // Animates translationY from 0 to the button's height in 300 ms, so a 48 px button slides
        // 48 px down. Visibility becomes GONE only at the end, so the slide stays visible.
        val animation = ObjectAnimator.ofFloat(btnUnavailableNext, null, 0f, btnUnavailableNext!!.height.toFloat())
        animation.propertyName = "translationY"
        animation.duration = 300
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                btnUnavailableNext!!.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animation.start()
    }

    /**
     * Shows the unavailable "Next" button and slides it up from below. Called when
     * waitlisted flights are selected and the button is not yet visible.
     */
    private fun showUnavailableNextButton() {
        // The reverse of the hide: visibility becomes VISIBLE when the animation starts, then
        // translationY moves from the button's height back to 0 in 300 ms.
        val animation = ObjectAnimator.ofFloat(btnUnavailableNext, null, btnUnavailableNext!!.height.toFloat(), 0f)
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                btnUnavailableNext!!.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animation.propertyName = "translationY"
        animation.duration = 300
        animation.start()
    }

    // ──────────────────────────────────────────────
    // Policy tooltip
    // ──────────────────────────────────────────────

    /**
     * Shows an auto-dismissing tooltip bubble over the policy icon.
     * @param v the view the tooltip anchors to
     * @param strMessage the message to display
     */
    private fun showTooltipPolicy(v: View, strMessage: String) {
        // Uses the stooltip library. The tooltip is anchored below the tapped view and hides
        // itself after 3000 ms or when tapped. The app font is force-unwrapped, so the font
        // resource must resolve.
        Tooltip.on(v)
                .text(strMessage)
                .color(ContextCompat.getColor(mContext, R.color.dark_transparent))
                .textColor(ContextCompat.getColor(mContext, R.color.white))
                .textTypeFace(ResourcesCompat.getFont(mContext, R.font.app_font)!!)
                .textSize(12f)
                .clickToHide(true)
                .corner(5) // optional
                .padding(R.dimen.card_margins, R.dimen.card_margins, R.dimen.card_margins, R.dimen.card_margins)
                .position(Position.BOTTOM)
                .show(3000)
    }

    // ──────────────────────────────────────────────
    // ViewHolder
    // ──────────────────────────────────────────────

    inner class ReturnListAdapterViewHolder : RecyclerView.ViewHolder {

        /**
         * Only the fields for this holder's VIEW_TYPE are initialised; vwEnd is the only one set
         * for both. Reading a flight field on a toggle holder, or btnShowHideMore on a flight
         * holder, throws UninitializedPropertyAccessException.
         */
        internal lateinit var btnShowHideMore: Button
        lateinit var tvwRouteFrom: TextView
        internal lateinit var vwEnd: View
        lateinit var tvwAmount: TextView
        lateinit var imgAirportLogo: ImageView
        lateinit var viewCircleLeft: View
        lateinit var viewCircleRight: View
        lateinit var imgAddWaiting: ImageView
        lateinit var relOperatingAirline: RelativeLayout
        lateinit var cardFlightItem: CardView
        lateinit var imgSeat: ImageView
        lateinit var tvwPromoAmount: TextView
        lateinit var tvwTimeFrom: TextView
        lateinit var tvwWaitingLabel: TextView
        internal lateinit var relSubmitBookingRequest: RelativeLayout
        lateinit var tvwCurrency: TextView
        lateinit var relOutOfPolicy: RelativeLayout
        lateinit var tvwSeatCount: TextView
        lateinit var imgPlaneDepart: ImageView
        lateinit var viewBackgroundColor: View
        lateinit var tvwOperatingAirline: TextView
        lateinit var tvwSelectLabel: TextView
        lateinit var relItem: RelativeLayout
        lateinit var relFlightItem: RelativeLayout
        lateinit var tvwDurations: TextView
        lateinit var tvwOutBoundId: TextView
        lateinit var imgOutOfPolicy: ImageView
        lateinit var tvwTimeTo: TextView
        lateinit var tvwOutOfPolicyLabel: TextView
        lateinit var tvwRouteTo: TextView
        lateinit var relSeatCount: RelativeLayout

        /**
         * Views are looked up once per holder. The listeners find their row by adapter position at
         * click time, so they stay correct as the holder is recycled for other rows.
         */
        internal constructor(itemView: View, viewType: VIEW_TYPE) : super(itemView) {

            if (viewType == VIEW_TYPE.FLIGHT) {
                // Seat count badge, airline logo and flight number
                relSeatCount = itemView.findViewById(R.id.relSeatCount)
                tvwSeatCount = itemView.findViewById(R.id.tvwSeatCount)
                imgAirportLogo = itemView.findViewById(R.id.imgAirportLogo)
                tvwOutBoundId = itemView.findViewById(R.id.tvwOutBoundId)

                // Timing
                tvwTimeFrom = itemView.findViewById(R.id.tvwTimeFrom)
                tvwDurations = itemView.findViewById(R.id.tvwDurations)
                tvwTimeTo = itemView.findViewById(R.id.tvwTimeTo)

                // Price and selection
                tvwAmount = itemView.findViewById(R.id.tvwAmount)
                tvwSelectLabel = itemView.findViewById(R.id.tvwSelectLabel)

                tvwWaitingLabel = itemView.findViewById(R.id.tvwWaitingLabel)
                tvwOutOfPolicyLabel = itemView.findViewById(R.id.tvwOutOfPolicyLabel)
                viewBackgroundColor = itemView.findViewById(R.id.viewBackgroundColor)
                imgPlaneDepart = itemView.findViewById(R.id.imgPlaneDepart)

                // Seat indicator and currency
                imgSeat = itemView.findViewById(R.id.imgSeat)
                tvwCurrency = itemView.findViewById(R.id.tvwCurrency)

                // Card background
                relItem = itemView.findViewById<View>(R.id.relItem) as RelativeLayout
                relFlightItem = itemView.findViewById(R.id.relFlightItem)
                cardFlightItem = itemView.findViewById(R.id.cardFlightItem)

                // Waitlist selection button
                imgAddWaiting = itemView.findViewById(R.id.imgAddWaiting)

                // Policy rejection icon and label
                imgOutOfPolicy = itemView.findViewById(R.id.imgOutOfPolicy)

                // Promo discount price (strikethrough)
                tvwPromoAmount = itemView.findViewById(R.id.tvwPromoAmount)
                // Assigning paintFlags replaces every paint flag with strike-through alone,
                // instead of adding to the flags already set.
                tvwPromoAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                // Operating airline
                relOperatingAirline = itemView.findViewById(R.id.relOperatingAirline)
                tvwOperatingAirline = itemView.findViewById(R.id.tvwOperatingAirline)

                // Out-of-policy indicator row
                relOutOfPolicy = itemView.findViewById(R.id.relOutOfPolicy)

                // Route airport codes
                tvwRouteFrom = itemView.findViewById(R.id.tvwRouteFrom)

                tvwRouteTo = itemView.findViewById(R.id.tvwRouteTo)
                vwEnd = itemView.findViewById(R.id.vwEnd)

                // Timeline circle indicators
                viewCircleLeft = itemView.findViewById(R.id.viewCircleLeft)
                viewCircleRight = itemView.findViewById(R.id.viewCircleRight)

                cardFlightItem.setOnClickListener {

                    val inBound = inBoundFlights.get(this.getAdapterPosition())
                    // Opens the flight details bottom sheet;
                    // a waitlisted flight that is already selected is deselected instead
                    if (!inBound.isAvailable()) {
                        if (inBound.isSelected) {
                            // Toggle unavailable waitlist selection
                            inBound.isSelected = false

                            selectOrUnselectUnavailableFlights(inBound, tvwWaitingLabel, imgAddWaiting)
                            return@setOnClickListener
                        }
                    }
                    // Fire Firebase Analytics VIEW_ITEM event
                    logEventViewItem(inBound)
                    viewFlightDetails(inBound, this@ReturnListAdapterViewHolder)
                }

                // These theme colours are set once, when the holder is created. onBindViewHolder
                // sets per-state colours and its own theme override at every bind, after these.
                if (FlyAkeedApp.getInstance()!!.appColorTheme !=  AppTheme.FLYAKEED) {
                    relItem.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                    viewCircleLeft.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
                    viewCircleRight.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
                    tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwCurrency.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwOutBoundId.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }
            } else {
                // Show/Hide toggle button for non-direct flights
                btnShowHideMore = itemView.findViewById<Button>(R.id.btnShowHideMore)
                vwEnd = itemView.findViewById<View>(R.id.vwEnd)
                // Each tap flips the shared expanded flag. Expanding appends
                // inboundNonDirectFlights after whatever is listed. Collapsing removes entries
                // from inBoundFlights while looping over a snapshot copy, so removals do not
                // disturb the loop. Both paths rebind everything.
                btnShowHideMore.setOnClickListener {
                    // Toggle display of non-direct flights
                    isShowHideWithStopsClicked = !isShowHideWithStopsClicked
                    if (isShowHideWithStopsClicked) {
                        // Show: add non-direct flights to end of list
                        inBoundFlights.addAll(inboundNonDirectFlights)
                        val strHide = mContext.getString(R.string.hide_nondirect_flights, nNonDirectTotalFlights.toString())
                        btnShowHideMore.text = strHide
                    } else {
                        // Hide: remove all non-show/hide entries with stops > 0
                        val allInbounds = ArrayList<InBound>()
                        allInbounds.addAll(inBoundFlights)

                        val nSize = allInbounds.size
                        // The collapse goes by stop count, not by membership in
                        // inboundNonDirectFlights. For [d1, toggle, nd1, nd2], collapsing removes
                        // nd1 and nd2 and leaves the placeholder and d1.
                        for (nItem in 0 until nSize) {
                            val inbound = allInbounds[nItem]
                            if (!inbound.isShowHide && inbound.getStops() > 0) {
                                inBoundFlights.remove(inbound)
                            }
                        }

                        val strShow = mContext.getString(R.string.show_nondirect_flights, nNonDirectTotalFlights.toString())
                        btnShowHideMore.text = strShow
                    }
                    notifyDataSetChanged()
                }

                // Set initial hidden state
                val strShow = mContext.getString(R.string.show_nondirect_flights, nNonDirectTotalFlights.toString())
                val strHide = mContext.getString(R.string.hide_nondirect_flights, nNonDirectTotalFlights.toString())
                btnShowHideMore.text = strShow
                isShowHideWithStopsClicked = false

                // The toggle starts expanded when a stop filter is on, or when an auto-select is
                // pending for a recommended flight that is not direct. Otherwise it shows the show
                // label with the count taken from nNonDirectTotalFlights.
                if (isOneStop || isTwoMoreStops ||
                        (isAutoSelectAFlight && !isAutoSelectedTriggered && !isDirectFlightRecommended)) {
                    btnShowHideMore.text = strHide
                    isShowHideWithStopsClicked = true
                }
            }
        }
    }

    companion object {

        /**
         * Sets a selection border and background color.
         * @param mContext context for resource lookup
         * @param v view to style
         * @param colorid background color resource
         */
        fun setSelectionBorder(mContext: Context, v: View, colorid: Int) {
            // The stroke is 5 raw pixels, not dp, and always uses colorAccent. The fill colour is
            // the colorid resource.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setStroke(5, ContextCompat.getColor(mContext, R.color.colorAccent))
            gradientDrawable.setColor(ContextCompat.getColor(mContext, colorid))
            v.setBackground(gradientDrawable)
        }

        /**
         * Removes the selection border, keeping only the background color.
         * @param mContext context for resource lookup
         * @param v view to style
         * @param colorid background color resource
         */
        fun removeSelectionBorder(mContext: Context, v: View, colorid: Int) {
            // The same fill with no stroke. Switching between the two helpers replaces the whole
            // background drawable each time.
            val d = GradientDrawable()
            d.setColor(ContextCompat.getColor(mContext, colorid))

            v.setBackground(d)

        }
    }
}
