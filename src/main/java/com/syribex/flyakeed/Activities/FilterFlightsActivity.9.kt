package com.syribex.flyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.SystemLib

class FilterFlightsActivity : MyMainCompatActivity() {

    private var airlineIndex: Int = 0
    private val airlinesList: ArrayList<AirlineDetails> = ArrayList()
    private var isAirlinesChanged: Boolean = false
    /**
     * Comma-separated market codes of the airlines ticked in the filter.
     */
    var strSelectedAirlinesFilter: String? = null
    private lateinit var availableListInbound: ArrayList<InBound>
    private lateinit var cheapestListInbound: ArrayList<InBound>
    private lateinit var promoListInbound: ArrayList<InBound>
    private lateinit var waitingListInbound: ArrayList<InBound>
    var isOutbound: Boolean = true
    /**
     * While false, any time band or seat type that has flights is preselected when the buttons
     * refresh.
     */
    var isFiltered: Boolean = false

    private var isDawnSelected:Boolean = false
    private var isMorningSelected:Boolean = false
    private var isAfternoonSelected:Boolean = false
    private var isEveningSelected:Boolean = false

    /**
     * Sums the flights in every selected seat type for the filter button label. For example,
     * Cheapest with 3 and Promo with 2 selected gives 5. A list is read only when its type is
     * selected.
     */
    private fun filterInboundByFlightType() {
        var nSeatTypeCount =0
        if(isCheapestSelected) {
            nSeatTypeCount += cheapestListInbound.size
        }

        if(isAvailableSelected) {
            nSeatTypeCount += availableListInbound.size
        }

        if(isWaitingSelected) {
            nSeatTypeCount += waitingListInbound.size
        }

        if(isPromoSelected) {
            nSeatTypeCount += promoListInbound.size
        }

        setFilterButtonText(nSeatTypeCount)
    }
    private var isCheapestSelected:Boolean = false
    private var isAvailableSelected:Boolean = false
    private var isWaitingSelected:Boolean = false
    private var isPromoSelected:Boolean = false

    /**
     * Each time band follows the same rule. A count above zero enables its card and clears the
     * overlay, and it is preselected only while isFiltered is false. A count of zero disables the
     * card, forces it deselected even if the user had chosen it, and greys it with white_tint.
     */
    private fun updateAvailableDaysButtons(nDawnFlightsFiltered:Int, nMorningFlightsFiltered:Int, nAfternoonFlightsFiltered:Int, nEveningFlightsFiltered:Int) {

        if(nDawnFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmDawn).foreground = null
            findViewById<CardView>(R.id.cardDawn).isEnabled = true
            if(!isFiltered) {
                isDawnSelected = true
                // setDaySelectedUI takes 1 dawn, 2 morning, 3 afternoon, 4 evening.
                setDaySelectedUI(1, true)
            }
        } else {
            findViewById<CardView>(R.id.cardDawn).isEnabled = false
            isDawnSelected = false
            setDaySelectedUI(1, false)
            findViewById<FrameLayout>(R.id.frmDawn).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nMorningFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmMorning).foreground = null
            findViewById<CardView>(R.id.cardMorning).isEnabled = true
            if(!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, true)
            }
        } else {
            findViewById<CardView>(R.id.cardMorning).isEnabled = false
            isMorningSelected = false
            setDaySelectedUI(2, false)
            findViewById<FrameLayout>(R.id.frmMorning).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nAfternoonFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = null
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = true
            if(!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, true)
            }
        } else {
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = false
            isAfternoonSelected = false
            setDaySelectedUI(3, false)
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nEveningFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmEvening).foreground = null
            findViewById<CardView>(R.id.cardEvening).isEnabled = true
            if(!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, true)
            }
        } else {
            findViewById<CardView>(R.id.cardEvening).isEnabled = false
            isEveningSelected = false
            setDaySelectedUI(4, false)
            findViewById<FrameLayout>(R.id.frmEvening).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
    }

    /**
     * This follows the same rule as updateAvailableDaysButtons, applied to seat types.
     */
    private fun updateFlightTypeButtons(nCheapestFlightsFiltered:Int, nAvailableFlightsFiltered:Int, nWaitingFlightsFiltered:Int, nPromoFlightsFiltered:Int) {

        if(nCheapestFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = null
            findViewById<CardView>(R.id.cardCheapest).isEnabled = true
            if(!isFiltered) {
                isCheapestSelected = true
                // setSeatTypeSelectedUI takes 1 cheapest, 2 available, 3 waiting, 4 promo.
                setSeatTypeSelectedUI(1, true)
            }
        } else {
            findViewById<CardView>(R.id.cardCheapest).isEnabled = false
            isCheapestSelected = false
            setSeatTypeSelectedUI(1, false)
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nAvailableFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = null
            findViewById<CardView>(R.id.cardAvailable).isEnabled = true
            if(!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, true)
            }
        } else {
            findViewById<CardView>(R.id.cardAvailable).isEnabled = false
            isAvailableSelected = false
            setSeatTypeSelectedUI(2, false)
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
        if(nWaitingFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = null
            findViewById<CardView>(R.id.cardWaiting).isEnabled = true
            if(!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, true)
            }
        } else {
            findViewById<CardView>(R.id.cardWaiting).isEnabled = false
            isWaitingSelected = false
            setSeatTypeSelectedUI(3, false)
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if(nPromoFlightsFiltered > 0) {
            findViewById<FrameLayout>(R.id.frmPromo).foreground = null
            findViewById<CardView>(R.id.cardPromo).isEnabled = true
            if(!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, true)
            }
        } else {
            findViewById<CardView>(R.id.cardPromo).isEnabled = false
            isPromoSelected = false
            setSeatTypeSelectedUI(4, false)
            findViewById<FrameLayout>(R.id.frmPromo).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }
    }

    private fun updateAvailableAirlines(
        outbound: ArrayList<Outbound>?,
        inbound: ArrayList<InBound>?
    ) {
        val inboundAirlineList: ArrayList<String> = ArrayList()

        // The saved filter is a comma-separated list of market codes. dropLastWhile discards the
        // empty entries a trailing comma leaves, so "SV,XY," gives [SV, XY]. Null or blank means
        // no airline starts ticked.
        if (! strSelectedAirlinesFilter.isNullOrBlank()) {
            inboundAirlineList.addAll(strSelectedAirlinesFilter!!.split(",".toRegex()).dropLastWhile { it.isEmpty() })
        }
        // Both the backing list and the row container are cleared before rebuilding, so repeated
        // calls never duplicate rows.
        airlinesList.clear()
        findViewById<LinearLayout>(R.id.tblAirlineDetails).removeAllViews()
        // isOutbound decides which list drives the rows and the other argument is ignored. A null
        // list for the chosen direction adds no rows, and the card is then hidden below.
        if (isOutbound) {
            if(outbound != null) {
                // groupBy yields one row per distinct marketCode, in order of first appearance.
                for ((airline, _) in outbound.groupBy { i -> i.marketCode }) {
                    // Codes with no entry in airlineDetailsHashMap get no row.
                    val objAirlineDetails = SystemLib.airlineDetailsHashMap[airline]
                    if (objAirlineDetails != null) {

                        // This sets the flag on the object held in airlineDetailsHashMap, so the
                        // tick state stays on that shared object after this screen. Matching
                        // ignores case.
                        objAirlineDetails.isSelectedInFilter = inboundAirlineList.any { it.equals(objAirlineDetails.marketCode, ignoreCase = true) }

                        val view: RelativeLayout = LayoutInflater.from(this)
                            .inflate(
                                R.layout.airline_filter_list_layout_row,
                                null
                            ) as RelativeLayout
                        val tvwAirlineName: TextView =
                            view.findViewById<TextView>(R.id.tvwAirlineName)
                        val imgAirlineIcon: ImageView = view.findViewById<ImageView>(R.id.imgAirlineLogo)
                        val imgCheck: ImageView = view.findViewById<ImageView>(R.id.imgCheckedAirline)
                        val relativeFilter: RelativeLayout = view.findViewById<RelativeLayout>(R.id.relAirlineDetails)

                        // The market code is only a placeholder until a localized name is set
                        // below.
                        tvwAirlineName.text = objAirlineDetails.marketCode

                        val appInstance = FlyAkeedApp.getInstance()
                        // English is used only when the app instance exists and is English.
                        // Otherwise the Arabic name is used, falling back to the English one when
                        // Arabic is null or blank.
                        if (appInstance != null && appInstance.isEnglish) {
                            tvwAirlineName.text = objAirlineDetails.en
                        } else {
                            if (objAirlineDetails.ar.isNullOrBlank()){
                                tvwAirlineName.text = objAirlineDetails.en
                            }else {
                                tvwAirlineName.text = objAirlineDetails.ar
                            }
                        }
                        if (objAirlineDetails.icon != null) {
                            imgAirlineIcon.setImageDrawable(objAirlineDetails.icon)
                        } else {
                            imgAirlineIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.blank
                                )
                            )
                        }

                        val objAirlineDetailsLocal = objAirlineDetails

                        // The listener reads isOutbound when clicked, not when the row was built,
                        // and reruns that direction's airline filter after flipping the flag.
                        // isAirlinesChanged is set only after the filter has run.
                        relativeFilter.setOnClickListener {

                            objAirlineDetailsLocal.isSelectedInFilter = ! objAirlineDetailsLocal.isSelectedInFilter

                            imgCheck.visibility = if(objAirlineDetailsLocal.isSelectedInFilter) View.VISIBLE else View.GONE
                            if (isOutbound) {
                                filterOutboundByAirlines()
                            } else {
                                filterInboundByAirlines()
                            }
                            isAirlinesChanged = true
                        }

                        // The check mark is tinted with the secondary colour only for themes other
                        // than FLYAKEED.
                        if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            imgCheck.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        }

                        // The initial tick mirrors the parsed saved filter.
                        imgCheck.visibility = if(objAirlineDetailsLocal.isSelectedInFilter) View.VISIBLE else View.GONE

                        findViewById<LinearLayout>(R.id.tblAirlineDetails).addView(view)
                        airlinesList.add(objAirlineDetails)
                        airlineIndex++
                    }
                }
            }
        } else if(inbound != null) {
            // This is the inbound mirror of the outbound branch above. These rows get no theme
            // tint on the check mark.
            for ((airline, _) in inbound.groupBy { i -> i.marketCode }) {
                val objAirlineDetails = SystemLib.airlineDetailsHashMap[airline]
                if (objAirlineDetails != null) {

                    objAirlineDetails.isSelectedInFilter = inboundAirlineList.any { it.equals(objAirlineDetails.marketCode, ignoreCase = true) }

                    val view = LayoutInflater.from(this).inflate(
                        R.layout.airline_filter_list_layout_row,
                        null
                    ) as RelativeLayout
                    val tvwAirlineName: TextView =
                        view.findViewById<TextView>(R.id.tvwAirlineName)
                    val imgAirlineIcon: ImageView = view.findViewById<ImageView>(R.id.imgAirlineLogo)
                    val imgCheck: ImageView = view.findViewById<ImageView>(R.id.imgCheckedAirline)
                    val relativeFilter: RelativeLayout = view.findViewById<RelativeLayout>(R.id.relAirlineDetails)

                    tvwAirlineName.text = objAirlineDetails.marketCode

                    val appInstance = FlyAkeedApp.getInstance()
                    if (appInstance != null && appInstance.isEnglish) {
                        tvwAirlineName.text = objAirlineDetails.en
                    } else {
                        if (objAirlineDetails.ar.isNullOrBlank()){
                            tvwAirlineName.text = objAirlineDetails.en
                        }else {
                            tvwAirlineName.text = objAirlineDetails.ar
                        }
                    }
                    if (objAirlineDetails.icon != null) {
                        imgAirlineIcon.setImageDrawable(objAirlineDetails.icon)
                    } else {
                        imgAirlineIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.blank
                            )
                        )
                    }

                    relativeFilter.setOnClickListener {
                        objAirlineDetails.isSelectedInFilter = ! objAirlineDetails.isSelectedInFilter
                        imgCheck.visibility = if(objAirlineDetails.isSelectedInFilter) View.VISIBLE else View.GONE

                        if (isOutbound) {
                            filterOutboundByAirlines()
                        } else {
                            filterInboundByAirlines()
                        }
                        isAirlinesChanged = true
                    }

                    imgCheck.visibility = if(objAirlineDetails.isSelectedInFilter) View.VISIBLE else View.GONE

                    findViewById<LinearLayout>(R.id.tblAirlineDetails).addView(view)
                    airlinesList.add(objAirlineDetails)
                    airlineIndex++
                }
            }
        }

        // With no known airline in the list, the whole airlines card is hidden and the select-all
        // toggle is detached, so it cannot act on an empty list.
        if(airlinesList.isEmpty()) {
            findViewById<CardView>(R.id.cardAirlines).visibility = View.GONE
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setOnClickListener(null)
        } else {
            findViewById<CardView>(R.id.cardAirlines).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setOnClickListener {
                toggleAirlinesSelection()
            }
        }
    }


}
