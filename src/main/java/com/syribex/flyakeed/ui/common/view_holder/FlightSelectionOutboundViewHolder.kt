/*
 * Fills one outbound-flight row of a RecyclerView list from an Outbound model and forwards taps on
 * the row to the owning screen through Interaction. bind first branches on availability: a
 * bookable flight gets times, price, promo old price, seat badge and cheapest-or-available
 * styling, while a full flight hides those views and shows a waitlist prompt. Shared steps then
 * run for every flight: the click listener, the operating-airline name, the flight number, the
 * durations and the airline logo. Change-request mode and the first list position apply last,
 * overriding what came before. Theme colors come from the global FlyAkeedApp instance, and airline
 * names come from the SystemLib and LoadRoutesUtil lookups.
 */
package com.syribex.flyakeed.ui.common.view_holder

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.databinding.FlightsLayoutRowBinding
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import java.util.Locale

/**
 * Both flags are fixed when the holder is created, so every row bound by one holder shares the
 * same route visibility and change-request mode.
 */
@Suppress("DEPRECATION")
class FlightSelectionOutboundViewHolder(
    private val binding: FlightsLayoutRowBinding,
    private val hasAllAirports: Boolean,
    private val isChangeRequest: Boolean,
    val interaction: Interaction,
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun bind(render: Outbound) {
        val contextRoot = binding.root.context
        ContextCompat.getDrawable(contextRoot, R.mipmap.ic_unavailable_seat)

        val cheapestSeatDrawable = ContextCompat.getDrawable(contextRoot, R.drawable.ic_seat_cheapest)
        val availableSeatDrawable = ContextCompat.getDrawable(contextRoot, R.drawable.ic_seat_available)


        // These stay empty for an unavailable flight, so the shared assignments further down blank
        // the time, currency and amount views.
        var depTime = ""
        var arrTime = ""
        var currency = ""
        var amount = ""
        if (render.isAvailable_2) {
            depTime = render.depTimeFormatted.orEmpty()
            arrTime = render.arrTimeFormatted.orEmpty()
            currency = render.getCurrency(contextRoot)
            render.computedPrice = render.price_2
            amount = render.formattedComputedPrice
            binding.tvwRouteFrom.text = render.from
            binding.tvwRouteTo.text = render.to
            if (hasAllAirports) {
                binding.tvwRouteFrom.visibility = View.VISIBLE
                binding.tvwRouteTo.visibility = View.VISIBLE
            } else {
                binding.tvwRouteFrom.visibility = View.GONE
                binding.tvwRouteTo.visibility = View.GONE
            }
            // The transition name is keyed by the flight id so the logo can act as a shared
            // element when the details screen opens.
            ViewCompat.setTransitionName(binding.imgAirportLogo, render.outBoundID)
            binding.tvwCurrency.visibility = View.VISIBLE
            binding.tvwAmount.visibility = View.VISIBLE
            binding.tvwWaitingLabel.visibility = View.GONE
            binding.imgAddWaiting.visibility = View.GONE
            //<editor-fold defaultstate="collapsed" desc="Promo">
            if (render.hasPromo()) {
                // The old price shows only when the flight has a promo and non-empty promotion
                // info; its text is the formatted old price followed by the currency, struck
                // through further down.
                if (render.flights_promotion_info.isNullOrEmpty().not()) {
                    binding.tvwPromoAmount.visibility = View.VISIBLE
                    val oldPriceStr = "${render.formattedOldPrice} $currency"
                    binding.tvwPromoAmount.text = oldPriceStr
                } else {
                    binding.tvwPromoAmount.visibility = View.GONE
                }
            } else {
                binding.tvwPromoAmount.visibility = View.GONE
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="Seat Count">

            val seatCount = render.recommendation?.outBoundFare?.seats?.takeIf {
                it.isNotEmpty()
            }?.first()?.toIntOrNull() ?: 0
            // The seat count badge is shown only when few seats are left
            if (seatCount < 9 && seatCount != 0 && isChangeRequest.not()) binding.relSeatCount.visibility = View.VISIBLE
            else binding.relSeatCount.visibility = View.GONE

            //</editor-fold>
            if (render.isCheapest) {
                binding.tvwSelectLabel.visibility = View.VISIBLE
                binding.imgSeat.visibility = View.VISIBLE
                binding.relOutOfPolicy.visibility = View.GONE
                binding.tvwSelectLabel.text = contextRoot.getString(R.string.cheapest)
                binding.tvwSelectLabel.setTextColor(ContextCompat.getColor(contextRoot, R.color.cheapest_color))
                binding.tvwSeatCount.text = seatCount.toString()
                binding.imgSeat.setImageDrawable(cheapestSeatDrawable)
                binding.relSeatCount.background = ContextCompat.getDrawable(contextRoot, R.drawable.bg_color_seatcount_cheapest)
                binding.tvwCurrency.setTextColor(ContextCompat.getColor(contextRoot, R.color.cheapest_color))
                binding.tvwAmount.setTextColor(ContextCompat.getColor(contextRoot, R.color.cheapest_color))
            } else {
                binding.tvwSelectLabel.visibility = View.VISIBLE
                binding.imgSeat.visibility = View.VISIBLE
                binding.relOutOfPolicy.visibility = View.GONE
                binding.tvwSelectLabel.text = contextRoot.getString(R.string.available2)
                binding.tvwSelectLabel.setTextColor(ContextCompat.getColor(contextRoot, R.color.colorAccent))
                binding.tvwCurrency.setTextColor(ContextCompat.getColor(contextRoot, R.color.colorAccent))
                binding.tvwAmount.setTextColor(ContextCompat.getColor(contextRoot, R.color.colorAccent))
                binding.tvwSeatCount.text = seatCount.toString()
                binding.imgSeat.setImageDrawable(availableSeatDrawable)
                binding.relSeatCount.background = ContextCompat.getDrawable(contextRoot, R.drawable.bg_color_seatcount_available)
                // This runs after the fixed accent colors are set, so for themes other than
                // FLYAKEED the theme's eighth color replaces them.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    binding.tvwSelectLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    binding.tvwCurrency.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    binding.tvwAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                }
            }
            // Assigning paintFlags replaces every existing flag with strike-through alone; it is
            // set even when the promo view is hidden.
            binding.tvwPromoAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            // For themes other than FLYAKEED this recolors the card, the side circles and the
            // texts. It also replaces the cheapest color on the amount and currency set above,
            // because it runs after both styling branches.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                binding.relItem.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
                binding.viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
                binding.viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)

                binding.tvwTimeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                binding.tvwTimeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                binding.tvwAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                binding.tvwCurrency.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

                binding.tvwOutBoundId.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            }
        } else {
            // A full flight loses its price badge, select label, promo and route views and shows
            // the waitlist label and add icon instead.
            binding.relSeatCount.visibility = View.GONE
            binding.imgSeat.visibility = View.GONE
            binding.tvwSelectLabel.visibility = View.GONE
            binding.tvwPromoAmount.visibility = View.GONE
            binding.tvwRouteFrom.visibility = View.GONE
            binding.tvwRouteTo.visibility = View.GONE
            binding.tvwWaitingLabel.visibility = View.VISIBLE
            binding.imgAddWaiting.visibility = View.VISIBLE
        }
        // Set on every bind, so a recycled holder reports the flight it currently shows; a full
        // flight opens its details too, where it joins the waitlist.
        binding.cardFlightItem.setOnClickListener {
            interaction.onFlightSelectionOutboundItemClick(render, this)
        }
        val segments = render.segments
        // The operating carrier appears only when the first segment's operating code differs from
        // its marketing code. Its name is looked up in the bookable airlines by uppercased code,
        // then in airlineDetailsHashMap, then in hmAirlineCodeAndDetails, and the raw code is
        // shown as a last resort.
        if (!segments.isNullOrEmpty()) {
            val segment = segments.first()
            if (segment?.operatingCode == null) binding.relOperatingAirline.visibility = View.GONE
            else {
                if (segment.operatingCode != segment.marketCode) {
                    binding.relOperatingAirline.visibility = View.VISIBLE
                    // Locale.ENGLISH keeps the uppercasing independent of the device language;
                    // only this first lookup uses the uppercased code, and the later maps use the
                    // code as given.
                    val operatingCodeUpper = segment.operatingCode.uppercase(Locale.ENGLISH)
                    if (LoadRoutesUtil.getInstance(binding.root.context).hmBookableAirlines.containsKey(operatingCodeUpper)
                    ) binding.tvwOperatingAirline.text = LoadRoutesUtil.getInstance(binding.root.context).hmBookableAirlines[operatingCodeUpper]?.name
                    else if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                        // The English name is used in English, and also in Arabic when the Arabic
                        // name is an empty string.
                        if (FlyAkeedApp.instance?.isEnglish == true) binding.tvwOperatingAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                        else if (SystemLib.airlineDetailsHashMap[segment.operatingCode]?.ar == "") binding.tvwOperatingAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                        else binding.tvwOperatingAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.ar
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) binding.tvwOperatingAirline.text = SystemLib.hmAirlineCodeAndDetails[segment.operatingCode]
                    else binding.tvwOperatingAirline.text = segment.operatingCode
                } else binding.relOperatingAirline.visibility = View.GONE
            }
        }
        binding.tvwCurrency.text = currency
        binding.tvwOutBoundId.text = render.completeFlightNumber
        // In the Dev environment the supplier from the recommendation goes on a second line under
        // the flight number.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            binding.tvwOutBoundId.text = render.completeFlightNumber + "\n" + "Supplier: ${render.recommendation?.supplier}"
        }
        binding.tvwAmount.text = amount
        binding.tvwTimeFrom.text = depTime
        binding.tvwTimeTo.text = arrTime
        binding.tvwDurations.text = render.getDurations(contextRoot)
        binding.imgAirportLogo.setImageDrawable(SystemLib.getAirlineIcon(render.marketCode, contextRoot))


        // Change-request mode runs after the general text assignments so that it can replace the
        // price with the select label and clear the currency; moving it earlier would let those
        // assignments overwrite it.
        if (isChangeRequest) {
            binding.imgSeat.visibility = View.GONE
            binding.tvwSelectLabel.visibility = View.GONE
            binding.tvwSelectLabel.visibility = View.GONE
            binding.tvwAmount.text = contextRoot.getString(R.string.select)
            binding.tvwAmount.setTextColor(ContextCompat.getColor(contextRoot, R.color.colorAccent))
            binding.tvwCurrency.text = ""
        }
        // Only the row at adapter position 0 shows the background strip, tinted with the theme's
        // primary color outside the FLYAKEED theme; any other position, including no position,
        // hides it.
        if (bindingAdapterPosition == 0) {
            binding.viewBackgroundColor.visibility = View.VISIBLE
            if (FlyAkeedApp.instance?.appColorTheme != AppTheme.FLYAKEED) {
                binding.viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(binding.viewBackgroundColor.context, FlyAkeedApp.instance!!.primaryColorRes))
            }
        } else binding.viewBackgroundColor.visibility = View.GONE
    }

    companion object {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches holder views
         * itself.
         */
        fun create(
            parent: ViewGroup,
            hasAllAirports: Boolean,
            isChangeRequest: Boolean,
            interaction: Interaction,
        ): FlightSelectionOutboundViewHolder {
            val binding = FlightsLayoutRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FlightSelectionOutboundViewHolder(binding, hasAllAirports, isChangeRequest, interaction)
        }
    }

    /**
     * The holder is passed along with the selected flight, so the receiver can reach the row's
     * views, such as the logo named for the transition.
     */
    interface Interaction {
        fun onFlightSelectionOutboundItemClick(renderSelected: Outbound, holder: RecyclerView.ViewHolder)
    }
}
