/*
 * Renders one multi-city flight option as a card: price and currency, an optional old promo price,
 * one inflated row per flight segment, and colors chosen by the app theme. Tapping the card
 * reports the bound Outbound and this holder through Interaction. Every color decision reads the
 * FlyAkeedApp singleton, which is dereferenced with !!, so it must exist before bind runs. Later
 * theme blocks overwrite colors set by earlier ones, so the order of the blocks in bind decides
 * the final colors.
 */
package com.syribex.flyakeed.ui.common.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ItemMultiCityFlightLegBinding
import com.syribex.flyakeed.databinding.MultiCityFlightsLayoutRowBinding
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme

class MultiCityFlightBundleViewHolder
constructor(
    val binding: MultiCityFlightsLayoutRowBinding,
    val interaction: Interaction,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        render: Outbound
    ) {
        val currency = render.getCurrency(binding.root.context)
        // computedPrice is set from price_2 before formattedComputedPrice is read, so this
        // assignment must come before the amount text is set.
        render.computedPrice = render.price_2

        binding.tvwAmount.text = render.formattedComputedPrice
        binding.tvwCurrency.text = currency

        // Cheapest options get cheapest_color and others colorAccent. Under any theme other than
        // FLYAKEED, both branches switch to eighthColor, which the block near the end of bind sets
        // again.
        if (render.isCheapest == true){
            binding.tvwAmount.setTextColorRes(R.color.cheapest_color)
            binding.tvwCurrency.setTextColorRes(R.color.cheapest_color)

            FlyAkeedApp.getInstance()!!.let {
                if (it.appColorTheme != AppTheme.FLYAKEED){
                    binding.tvwAmount.setTextColorRes(it.eighthColor)
                    binding.tvwCurrency.setTextColorRes(it.eighthColor)
                }
            }
        }else{
            binding.tvwAmount.setTextColorRes(R.color.colorAccent)
            binding.tvwCurrency.setTextColorRes(R.color.colorAccent)

            FlyAkeedApp.getInstance()!!.let {
                if (it.appColorTheme != AppTheme.FLYAKEED){
                    binding.tvwAmount.setTextColorRes(it.eighthColor)
                    binding.tvwCurrency.setTextColorRes(it.eighthColor)
                }
            }
        }

        binding.cardFlightItem.setOnClickListener {
            interaction.onFlightSelectionMultiCityItemClick(render, this)
        }

        // The old price shows only when hasPromo returns true and at least one promotion entry
        // exists. A null result counts as no promo, and every other case hides the view so
        // recycled cards lose it.
        if (render.hasPromo() == true) {
            if (render.flights_promotion_info.isNotEmpty()) {
                binding.tvwPromoAmount.visibility = View.VISIBLE
                val amountPromo = render.formattedOldPrice + " " + currency
                binding.tvwPromoAmount.text = amountPromo
            } else {
                binding.tvwPromoAmount.visibility = View.GONE
            }
        } else {
            binding.tvwPromoAmount.visibility = View.GONE
        }

        if (render.segments.isNotEmpty()) {
            // The table is cleared before legs are added, so rebinding does not append to the
            // previous item's legs.
            binding.tblFlightSegments.removeAllViews()
            // Each leg row is inflated with the card root as layout parent but left unattached,
            // then added to the table at the end of the loop.
            render.segments.forEachIndexed { index, segmentItem ->

                val bindingView =
                    ItemMultiCityFlightLegBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.root,
                        false
                    )

                // The logo uses the segment's marketCode and falls back to the option's when the
                // segment or its code is null.
                bindingView.imgAirportLogo.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        segmentItem?.marketCode
                            ?: render.marketCode,
                        binding.root.context
                    )
                )

                bindingView.tvwOutBoundId.text = segmentItem?.completeFlightNumber
                bindingView.tvwTimeFrom.text = segmentItem?.depTime
                bindingView.tvwTimeTo.text = segmentItem?.arrTime
                bindingView.tvwRouteFrom.text = segmentItem?.getAddressFrom(binding.root.context)
                bindingView.tvwRouteTo.text = segmentItem?.getAddressTo(binding.root.context)
                bindingView.tvwTimeDuration.text =
                    segmentItem?.durationsFull


                bindingView.tvwDate.text = segmentItem?.getDepDateWithYear()

                // The separator line is hidden after the last leg
                bindingView.line.visibility =
                    if (index != render.segments.lastIndex) View.VISIBLE else View.GONE


                // Non-FLYAKEED themes recolor each leg's times and flight number; under FLYAKEED
                // the leg keeps its layout colors.
                FlyAkeedApp.getInstance()!!.let {
                    if (it.appColorTheme != AppTheme.FLYAKEED) {
                        bindingView.tvwTimeFrom.setTextColorRes(it.eighthColor)
                        bindingView.tvwTimeTo.setTextColorRes(it.eighthColor)
                        bindingView.tvwOutBoundId.setTextColorRes(it.thirtheenthColor)
                    }
                }

                binding.tblFlightSegments.addView(bindingView.root)

            }
        }

        // This block runs after the cheapest and regular branches, so under non-FLYAKEED themes
        // the amount and currency always end in eighthColor, and the card and both circles are
        // tinted.
        FlyAkeedApp.getInstance()!!.let {
            if (it.appColorTheme != AppTheme.FLYAKEED) {
                binding.relItem.setBackgroundTint(it.fifthColor)
                binding.viewCircleLeft.setBackgroundTint(it.fourthColor)
                binding.viewCircleRight.setBackgroundTint(it.fourthColor)
                binding.tvwAmount.setTextColorRes(it.eighthColor)
                binding.tvwCurrency.setTextColorRes(it.eighthColor)
            }
        }

        // Only position 0 shows the band. Under non-FLYAKEED themes it is filled with
        // primaryColorRes, which must be non-null because of the !!.
        if (bindingAdapterPosition == 0) {
            binding.viewBackgroundColor.visibility = View.VISIBLE
            if (FlyAkeedApp.getInstance()?.appColorTheme != AppTheme.FLYAKEED) {
                binding.viewBackgroundColor.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.viewBackgroundColor.context,
                        FlyAkeedApp.getInstance()?.primaryColorRes!!
                    )
                )
            }
        } else {
            binding.viewBackgroundColor.visibility = View.GONE
        }
    }

    // The callback receives the bound Outbound together with this holder.
    interface Interaction {
        fun onFlightSelectionMultiCityItemClick(renderSelected: Outbound, holder: RecyclerView.ViewHolder)
    }

    companion object {
        /**
         * Inflates the row against the parent for layout params without attaching it, since
         * RecyclerView attaches holder views itself.
         */
        fun create(
            parent: ViewGroup,
            interaction: Interaction,
        ): MultiCityFlightBundleViewHolder {
            val binding =
                MultiCityFlightsLayoutRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return MultiCityFlightBundleViewHolder(binding, interaction)
        }
    }
}
