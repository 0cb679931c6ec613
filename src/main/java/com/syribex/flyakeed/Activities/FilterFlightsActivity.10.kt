package com.syribex.flyakeed.Activities

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.toPriceFormat

class FilterFlightsActivity : MyMainCompatActivity() {

    /**
     * Picks which leg's list the range bars read; the other list passed in is ignored.
     */
    private var isOutbound = false
    /**
     * When true, range updates keep the user's chosen thumb positions instead of resetting them to
     * the full range.
     */
    private var isFiltered = false

    /**
     * Sets the duration bar's bounds from the shortest and longest flight of the current leg. Both
     * thumbs start at those bounds unless a filter is active.
     */
    private fun updateDurationRangeBar(outboundList: ArrayList<Outbound>?,
                                       inboundList: ArrayList<InBound>?) {
        if (isOutbound) {
            if (!outboundList.isNullOrEmpty()) {
                // Sorting a copy leaves the caller's list order untouched.
                val arrList = ArrayList<Outbound>()
                arrList.addAll(outboundList)
                // Kotlin's sortBy puts null keys first, so a duration that does not parse as an
                // integer sorts to the front and the minimum falls back to 0F. Durations are
                // parsed as plain integers: "0055", "0130" and "0245" give 55F to 245F.
                arrList.sortBy { it.duration?.toIntOrNull() }
                val minDur = arrList[0].duration
                val minFloat = minDur?.toIntOrNull()?.toFloat() ?: 0F
                val maxDur = arrList.last().duration
                val maxFloat = maxDur?.toIntOrNull()?.toFloat() ?: 0F
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(minFloat).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(maxFloat).apply()
                // The bounds always follow the current list, but the thumbs are reset only when no
                // filter is applied, so a user's existing selection survives a list refresh.
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(minFloat).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(maxFloat).apply()
                }
            } else {
                // With no flights, the bar collapses to 0..0 and the labels show "0000".
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(0F)
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(0F)
                setDurations("0000", "0000")
            }
        } else {
            if (!inboundList.isNullOrEmpty()) {
                val arrList = ArrayList<InBound>()
                arrList.addAll(inboundList)
                arrList.sortBy { it.duration?.toIntOrNull() }
                val minDur = arrList[0].duration
                val minFloat = minDur?.toIntOrNull()?.toFloat() ?: 0F
                val maxDur = arrList.last().duration
                val maxFloat = maxDur?.toIntOrNull()?.toFloat() ?: 0F
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(minFloat).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(maxFloat).apply()
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(minFloat).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(maxFloat).apply()
                }
            } else {
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(0F)
                findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(0F)
                setDurations("0000", "0000")
            }
        }
    }

    /**
     * Sets the price bar's bounds from the cheapest and dearest flight of the current leg, then
     * refreshes the min and max price labels.
     */
    private fun updatePriceRangeBar(outboundList: ArrayList<Outbound>?,
                                    inboundList: ArrayList<InBound>?) {
        if (isOutbound) {
            if (!outboundList.isNullOrEmpty()) {
                val arrList = ArrayList<Outbound>()
                arrList.addAll(outboundList)
                // Sorting a copy leaves the caller's list order untouched. Prices come from
                // getComputedPrice on each entry, not a stored field.
                arrList.sortBy { it.getComputedPrice() }
                val minPrice = arrList[0].getComputedPrice()
                val maxPrice = arrList.last().getComputedPrice()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice.toFloat()).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice.toFloat()).apply()
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(minPrice.toFloat()).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(maxPrice.toFloat()).apply()
                }
                // The labels read the seekbar's selected values back rather than using minPrice
                // and maxPrice, so when filtered they show the kept selection, not the full range.
                setPrice(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).getSelectedMinValue().toDouble().toPriceFormat(),
                        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).getSelectedMaxValue().toDouble().toPriceFormat())
            } else {
                // With no flights, the bar collapses to 0..0 and both price labels read "0".
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(0F)
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(0F)
                setPrice("0", "0")
            }
        } else {
            if (!inboundList.isNullOrEmpty()) {
                val arrList = ArrayList<InBound>()
                arrList.addAll(inboundList)
                arrList.sortBy { it.getComputedPrice() }
                val minPrice = arrList[0].getComputedPrice()
                val maxPrice = arrList.last().getComputedPrice()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice.toFloat()).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice.toFloat()).apply()
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(minPrice.toFloat()).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(maxPrice.toFloat()).apply()
                }
                setPrice(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).getSelectedMinValue().toDouble().toPriceFormat(),
                        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).getSelectedMaxValue().toDouble().toPriceFormat())
            } else {
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(0F).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(0F)
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(0F)
                setPrice("0", "0")
            }
        }
    }

    /**
     * Exactly 1 uses the singular string. Any other count, including 0, uses the plural one.
     */
    private fun setFilterButtonText(numFiltered: Int) {
        var text = getString(R.string.see_num_flights_filtered, numFiltered.toString())
        if (numFiltered == 1)
            text = getString(R.string.see_num_flight_filtered, numFiltered.toString())

        findViewById<Button>(R.id.btnFilter).text = text
        // Zero matches disables the button and swaps its drawable for a flat colour. Re-enabling
        // must therefore set the drawable again, not just flip isEnabled.
        if (numFiltered == 0) {
            findViewById<Button>(R.id.btnFilter).isEnabled = false
            findViewById<Button>(R.id.btnFilter).setBackgroundColor(ContextCompat.getColor(this,
                    R.color.secondary_text))
        } else {
            findViewById<Button>(R.id.btnFilter).isEnabled = true
            findViewById<Button>(R.id.btnFilter).background = ContextCompat.getDrawable(this,
                    R.drawable.button_accent_with_corners)
        }
    }

    /**
     * A null or blank argument leaves that label's previous text in place. If no default currency
     * is set, null goes into the format instead of a code.
     */
    private fun setPrice(defaultMinPrice: String?, defaultMaxPrice: String?) {
        val defaultCurrency = PreferencesUtil.getInstance(this).defaultCurrency
        if (!defaultMinPrice.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMinPrice).text = getString(R.string.price_format, defaultMinPrice,
                    defaultCurrency?.getCodeTranslated(this))
        if (!defaultMaxPrice.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMaxPrice).text = getString(R.string.price_format, defaultMaxPrice,
                    defaultCurrency?.getCodeTranslated(this))
    }

    /**
     * A null or blank argument leaves that label's previous text in place. Values are shown
     * through SystemLib.getDurations.
     */
    private fun setDurations(minDuration: String?, maxDuration: String?) {
        if (!minDuration.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMinDuration).text = SystemLib.getDurations(minDuration)
        if (!maxDuration.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMaxDuration).text = SystemLib.getDurations(maxDuration)
    }

    /**
     * Slots 1 to 4 are dawn, morning, afternoon and evening. Any other number changes nothing.
     */
    private fun setDaySelectedUI(nSelectedDay: Int, isSelected: Boolean) {
        if (isSelected) {
            // Throws if the app instance is null.
            val appColorTheme = FlyAkeedApp.getInstance()!!.getAppColorTheme()
            // This default applies to any theme not listed below.
            var drawable: Int = R.drawable.bg_border_day_color
            when (appColorTheme) {
                AppTheme.FLYAKEED -> {
                    drawable = R.drawable.bg_border_day_color
                }
                AppTheme.PIF -> {
                    drawable = R.drawable.bg_border_day_color_pif
                }
            }
            when (nSelectedDay) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.relDawn).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgDawnSelected).visibility = View.VISIBLE
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.relMorning).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgMorningSelected).visibility = View.VISIBLE
                }
                3 -> {
                    findViewById<RelativeLayout>(R.id.relAfternoon).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgAfternoonSelected).visibility = View.VISIBLE
                }
                4 -> {
                    findViewById<RelativeLayout>(R.id.relEvening).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgEveningSelected).visibility = View.VISIBLE
                }
            }
        } else {
            // Deselecting clears the background to null rather than restoring an earlier one.
            when (nSelectedDay) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.relDawn).background = null
                    findViewById<ImageView>(R.id.imgDawnSelected).visibility = View.GONE
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.relMorning).background = null
                    findViewById<ImageView>(R.id.imgMorningSelected).visibility = View.GONE
                }
                3 -> {
                    findViewById<RelativeLayout>(R.id.relAfternoon).background = null
                    findViewById<ImageView>(R.id.imgAfternoonSelected).visibility = View.GONE
                }
                4 -> {
                    findViewById<RelativeLayout>(R.id.relEvening).background = null
                    findViewById<ImageView>(R.id.imgEveningSelected).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Slots 1 to 4 are cheapest, available, waiting and promo. Any other number changes nothing.
     * Uses the same bordered drawables as the day slots.
     */
    private fun setSeatTypeSelectedUI(nSelectedType: Int, isSelected: Boolean) {
        if (isSelected) {
            // Throws if the app instance is null.
            val appColorTheme = FlyAkeedApp.getInstance()!!.getAppColorTheme()
            var drawable: Int = R.drawable.bg_border_day_color
            when (appColorTheme) {
                AppTheme.FLYAKEED -> {
                    drawable = R.drawable.bg_border_day_color
                }
                AppTheme.PIF -> {
                    drawable = R.drawable.bg_border_day_color_pif
                }
            }
            when (nSelectedType) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.relCheapest).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgCheapestSelected).visibility = View.VISIBLE
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.relAvailable).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgAvailableSelected).visibility = View.VISIBLE
                }
                3 -> {
                    findViewById<RelativeLayout>(R.id.relWaiting).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgWaitingSelected).visibility = View.VISIBLE
                }
                4 -> {
                    findViewById<RelativeLayout>(R.id.relPromo).background = ContextCompat.getDrawable(this, drawable)
                    findViewById<ImageView>(R.id.imgPromoSelected).visibility = View.VISIBLE
                }
            }
        } else {
            // Deselecting clears the background to null rather than restoring an earlier one.
            when (nSelectedType) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.relCheapest).background = null
                    findViewById<ImageView>(R.id.imgCheapestSelected).visibility = View.GONE
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.relAvailable).background = null
                    findViewById<ImageView>(R.id.imgAvailableSelected).visibility = View.GONE
                }
                3 -> {
                    findViewById<RelativeLayout>(R.id.relWaiting).background = null
                    findViewById<ImageView>(R.id.imgWaitingSelected).visibility = View.GONE
                }
                4 -> {
                    findViewById<RelativeLayout>(R.id.relPromo).background = null
                    findViewById<ImageView>(R.id.imgPromoSelected).visibility = View.GONE
                }
            }
        }
    }
}
