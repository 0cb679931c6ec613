/*
 * Fills an inflated layout with one fare family's name and five fare fields: seat selection,
 * carry-on, check-in luggage, cancellation and changeable. Each field is shown with a blue-tinted
 * icon when present, or as "--" with grey text and a grey icon when null. setValue does all the
 * binding, and enumReturn maps present or absent to the color value used.
 */
package com.syribex.flyakeed.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.plan.FairFamilyListAdapter
import com.syribex.flyakeed.ui.plan.modelclass.FareFamilyModel
import com.syribex.flyakeed.utils.setImageTint
import kotlinx.android.synthetic.main.fair_family_component_item.view.*

class FairFamilyDetailsComponent(context : Context,attrs:AttributeSet) :ConstraintLayout(context,attrs){

    // Inflating with this as the root attaches the layout's children here, so the synthetic view
    // references used in setValue resolve only after init has run.
    init {
        inflate(context,R.layout.fair_family_component_item,this)
    }

    fun setValue(value : FareFamilyModel){
        tvwSelectedFareFamily.text = value.name
        // All five fields follow the same rule. A non-null value, even an empty string, counts as
        // present and shows its text.
        value.seatSelection?.let {
            tvSeatSelection.text = it
            imgSeatIcon.setImageTint(enumReturn(true))
        }?: kotlin.run {
            tvSeatSelection.text = "--"
            tvSeatSelection.setTextColor(context.resources.getColor(enumReturn(false)))
            imgSeatIcon.setImageTint(enumReturn(false))
        }
        value.carryOn?.let {
            tvCarryOnBag.text = it
            imgCarryIcon.setImageTint(enumReturn(true))
        }?: kotlin.run {
            tvCarryOnBag.text = "--"
            tvCarryOnBag.setTextColor(context.resources.getColor(enumReturn(false)))
            imgCarryIcon.setImageTint(enumReturn(false))
        }
        value.checkInLuggage?.let {
            tvCheckInLuggage.text = it
            imgCheckInIcon.setImageTint(enumReturn(true))
        } ?: kotlin.run {
            tvCheckInLuggage.text = "--"
            tvCheckInLuggage.setTextColor(context.resources.getColor(enumReturn(false)))
            imgCheckInIcon.setImageTint(enumReturn(false))
        }
        value.cancellation?.let {
            tvCancellation.text = it
            imgCancelaltion.setImageTint(enumReturn(true))
        }?: kotlin.run {
            tvCancellation.text = "--"
            tvCancellation.setTextColor(context.resources.getColor(enumReturn(false)))
            imgCancelaltion.setImageTint(enumReturn(false))
        }
        value.changeable?.let {
            tvChangeable.text = it
            imgChangeable.setImageTint(enumReturn(true))
        }?: kotlin.run {
            tvChangeable.text = "--"
            tvChangeable.setTextColor(context.resources.getColor(enumReturn(false)))
            imgChangeable.setImageTint(enumReturn(false))
        }
    }
    // Returns the adapter's ImageColor color for true (BLUE) or false (GREY). The same Int goes to
    // setImageTint and to Resources.getColor, which takes a resource id.
    fun enumReturn(check : Boolean) : Int {
        return if (check) FairFamilyListAdapter.ImageColor.BLUE.color
        else FairFamilyListAdapter.ImageColor.GREY.color
    }
}
