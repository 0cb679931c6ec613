/*
 * Shows a list of SampleModel fare plans as RecyclerView cards and keeps one checked plan by
 * storing a selection flag on each item in the backing list. onCreateViewHolder inflates
 * item_plan_details, and PlansViewHolder looks up the card's views once. onBindViewHolder copies
 * the model's text fields into those views and styles the card from its selection flag. Checking a
 * card's radio button reports the choice to the PlanSelectionListner, moves the flag from the item
 * at oldPos to the tapped item, and asks RecyclerView to rebind both rows, so the styling always
 * follows the list rather than the view.
 */
package com.syribex.flyakeed.ui.plan

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.setImageTint

import java.util.ArrayList

/**
 * Resources.getDrawable(int) and Resources.getColor(int) are deprecated, hence the DEPRECATION
 * suppression.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING")
class PlanSelectionAdapter(private val mContext: Context,
                            private val fairFamilyArrayList: ArrayList<SampleModel>,
                            private val listener: PlanSelectionListner) : RecyclerView.Adapter<PlanSelectionAdapter.PlansViewHolder>() {

    /**
     * Index of the item that last received the selection flag through a tap; it starts at 0, so
     * the first tap clears the flag on item 0.
     */
    var oldPos = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlansViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_plan_details, parent, false)
        return PlansViewHolder(view)
    }

    override fun getItemCount(): Int {
        return fairFamilyArrayList.size
    }

    override fun onBindViewHolder(holder: PlansViewHolder, position: Int) {
        val it = fairFamilyArrayList[position]
        // Clears the listener left by an earlier bind of this recycled holder before isChecked is
        // set, otherwise that assignment could fire the old listener and run the selection code
        // for a different position.
        holder.rbPlanHead.setOnCheckedChangeListener(null)
        holder.rbPlanHead.isChecked = it.selection
        // Selected cards get the bordered background and hide both side circle views, while
        // unselected cards get a transparent background and show them.
        if(it.selection){
            holder.cardMain.background = mContext.resources.getDrawable(R.drawable.bordered_card_background)
            holder.viewCirleRight.visibility = View.INVISIBLE
            holder.viewCirleLeft.visibility = View.INVISIBLE
        }
        else{
            holder.cardMain.background = ColorDrawable(mContext.resources.getColor(R.color.transparent))
            holder.viewCirleRight.visibility = View.VISIBLE
            holder.viewCirleLeft.visibility = View.VISIBLE
        }

        // When seatSelection is null, the seat text becomes "--" in the grey color and the seat
        // icon is tinted grey; otherwise the text is the seat value and the icon is tinted blue.
        it.seatSelection?.let { seats ->
            holder.tvSeat.setText(seats)
            holder.imgSeat.setImageTint(enumReturn(true))
        }?:let {
            holder.tvSeat.setText("--")
            holder.tvSeat.setTextColor(mContext.resources.getColor(enumReturn(false)))
            holder.imgSeat.setImageTint(enumReturn(false))
        }

        it.seatSelection?.let { seats ->
            holder.tvSeat.setText(seats)
            holder.imgSeat.setImageTint(enumReturn(true))
        }?:let {
            holder.tvSeat.setText("--")
            holder.tvSeat.setTextColor(mContext.resources.getColor(enumReturn(false)))
            holder.imgSeat.setImageTint(enumReturn(false))
        }

        it.checkInLuggage?.let { seats ->
            holder.tvSeat.setText(seats)
            holder.imgSeat.setImageTint(enumReturn(true))
        }?:let {
            holder.tvSeat.setText("--")
            holder.tvSeat.setTextColor(mContext.resources.getColor(enumReturn(false)))
            holder.imgSeat.setImageTint(enumReturn(false))
        }

        it.seatSelection?.let { seats ->
            holder.tvSeat.setText(seats)
            holder.imgSeat.setImageTint(enumReturn(true))
        }?:let {
            holder.tvSeat.setText("--")
            holder.tvSeat.setTextColor(mContext.resources.getColor(enumReturn(false)))
            holder.imgSeat.setImageTint(enumReturn(false))
        }

        it.seatSelection?.let { seats ->
            holder.tvSeat.setText(seats)
            holder.imgSeat.setImageTint(enumReturn(true))
        }?:let {
            holder.tvSeat.setText("--")
            holder.tvSeat.setTextColor(mContext.resources.getColor(enumReturn(false)))
            holder.imgSeat.setImageTint(enumReturn(false))
        }

        // These assignments run after the blocks above, so tvSeat's final text is seatSelection
        // itself.
        holder.rbPlanHead.text = it.type
        holder.tvSeat.text = it.seatSelection
        holder.tvCurr.text = "SAR"
        holder.tvamount.text = it.amount
        holder.tvCarry.text = it.carryOn
        holder.tvCheck.text = it.checkInLuggage
        holder.tvCancel.text = it.cancellation
        holder.tvChange.text = it.changeable
        holder.imgCheck.setImageTint(enumReturn(true))

        // Only a change to checked does anything. For example, with oldPos 1, checking row 3 sets
        // item 1's flag to false and item 3's to true, sets oldPos to 3, and rebinds rows 1 and 3
        // so their backgrounds and circles update.
        holder.rbPlanHead.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The listener receives the negation of the radio button's isSelected state, which
                // is separate from isChecked, plus the position captured when this row was bound.
                listener.onPlanSelection(!holder.rbPlanHead.isSelected, position)
                fairFamilyArrayList[oldPos].selection = false
                fairFamilyArrayList[position].selection = true
                // previousPos keeps the old index because oldPos is overwritten before the two
                // notify calls.
                val previousPos = oldPos
                oldPos = position
                notifyItemChanged(previousPos)
                notifyItemChanged(position)
            }
        }

    }

    /**
     * Maps true to ImageColor.BLUE.color and false to ImageColor.GREY.color; the result is used
     * both as an icon tint and as a color resource id.
     */
    fun enumReturn(check: Boolean): Int {
        return if (check) ImageColor.BLUE.color else if(check) throw NoWhenBranchMatchedException() else ImageColor.GREY.color
    }

    /**
     * Looks up every card view once in init so each later bind reuses the same references; all ids
     * belong to the item_plan_details layout.
     */
    inner class PlansViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var rbPlanHead: RadioButton
        lateinit var tvSeat: TextView
        lateinit var tvCurr: TextView
        lateinit var tvamount: TextView
        lateinit var tvCancel: TextView
        lateinit var tvCarry: TextView
        lateinit var tvCheck: TextView
        lateinit var tvChange: TextView
        lateinit var cardMain: CardView
        lateinit var imgSeat: ImageView
        lateinit var imgCarry: ImageView
        lateinit var imgCheck: ImageView
        lateinit var imgCancel: ImageView
        lateinit var imgChange: ImageView
        lateinit var viewCirleLeft: View
        lateinit var viewCirleRight: View
        init {
            rbPlanHead = itemView.findViewById(R.id.rbPlanHeader)
            tvamount = itemView.findViewById(R.id.tvAmount)
            tvCurr = itemView.findViewById(R.id.tvCurr)
            cardMain = itemView.findViewById(R.id.cardBooking)
            imgSeat = itemView.findViewById(R.id.imgSeatIcon)
            imgCarry = itemView.findViewById(R.id.imgCarryIcon)
            imgCheck = itemView.findViewById(R.id.imgCheckInIcon)
            imgCancel = itemView.findViewById(R.id.imgCancelaltion)
            imgChange = itemView.findViewById(R.id.imgChangeable)
            tvSeat  = itemView.findViewById(R.id.tvSeatSelection)
            tvCancel = itemView.findViewById(R.id.tvCancellation)
            tvCarry = itemView.findViewById(R.id.tvCarryOnBag)
            tvCheck = itemView.findViewById(R.id.tvCheckInLuggage)
            tvChange = itemView.findViewById(R.id.tvChangeable)
            viewCirleLeft = itemView.findViewById(R.id.viewCircleLeft)
            viewCirleRight = itemView.findViewById(R.id.viewCircleRight)
        }

    }
    interface OnItemClickListener {
        fun onItemClick(item: CreditCards)
    }
}
