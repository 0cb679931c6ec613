/*
 * Shows fare families as a single-choice list of cards. Each row binds a model's name, amount and
 * five feature fields, and checking a row's radio header moves the selection to that row. The
 * selected index is kept in oldPos and in each model's selection flag, which bind reads back. A
 * check clears the old model, marks the new one, tells the listener and rebinds both rows.
 */
package com.syribex.flyakeed.ui.plan

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ItemPlanDetailsBinding
import com.syribex.flyakeed.ui.plan.modelclass.FareFamilyModel
import com.syribex.flyakeed.utils.setImageTint

class FairFamilyListAdapter(
    private val context: Context,
    private val fairFamilyArrayList: List<FareFamilyModel>,
    private val listener: PlanSelectionListner,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<FairFamilyListAdapter.ViewHolder>() {

    /**
     * Index of the row that is currently selected. It starts at 0, so row 0 is the one cleared on
     * the first check.
     */
    var oldPos = 0

    inner class ViewHolder(private val binding: ItemPlanDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FareFamilyModel) {
            // The listener is detached before isChecked is restored from the model, so rebinding a
            // recycled view does not fire the selection callback below.
            binding.rbPlanHeader.setOnCheckedChangeListener(null)
            binding.rbPlanHeader.isChecked = item.selection

            val isSelected = item.selection

            // A selected card gets the bordered drawable, and every other card gets a transparent
            // background.
            binding.cardBooking.background = if (isSelected) {
                ContextCompat.getDrawable(context, R.drawable.bordered_card_background)
            } else {
                ColorDrawable(context.resources.getColor(R.color.transparent))
            }

            // INVISIBLE rather than GONE keeps the circles' space, so the card layout does not
            // shift when selection changes.
            binding.viewCircleRight.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE
            binding.viewCircleLeft.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE

            // Bind text and tint icons; the flag is true when the value is missing
            bindTextAndIcon(
                binding.tvSeatSelection,
                binding.imgSeatIcon,
                item.seatSelection,
                item.seatSelection.isNullOrEmpty()
            )

            bindTextAndIcon(
                binding.tvCheckInLuggage,
                binding.imgCheckInIcon,
                item.checkInLuggage,
                item.checkInLuggage.isNullOrEmpty()
            )

            bindTextAndIcon(
                binding.tvCarryOnBag,
                binding.imgCarryIcon,
                item.carryOn,
                item.carryOn.isNullOrEmpty()
            )

            bindTextAndIcon(
                binding.tvChangeable,
                binding.imgChangeable,
                item.changeable,
                item.changeable.isNullOrEmpty()
            )

            bindTextAndIcon(
                binding.tvCancellation,
                binding.imgCancelaltion,
                item.cancellation,
                item.cancellation.isNullOrEmpty()
            )

            binding.rbPlanHeader.text = item.name
            // The currency label is fixed, and the amount is shown as the model gives it.
            binding.tvCurr.text = "SAR"
            binding.tvAmount.text = item.amount

            binding.rbPlanHeader.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The listener gets the negated View selected state of the header and this
                    // holder's position.
                    listener.onPlanSelection(!binding.rbPlanHeader.isSelected, position)
                    // Example: with oldPos 0 and row 2 checked, row 0's flag turns false, row 2's
                    // turns true, oldPos becomes 2, and rows 0 and 2 are rebound.
                    fairFamilyArrayList[oldPos].selection = false
                    fairFamilyArrayList[position].selection = true

                    // The old index is copied before oldPos moves, so the delayed runnable still
                    // refreshes the row that lost its selection.
                    var tempOldPosition = oldPos
                    oldPos = position

                    // RecyclerView throws if it is notified while computing layout, so in that
                    // case the refresh is deferred by 100 ms.
                    if (recyclerView.isComputingLayout) {
                        // If RecyclerView is currently computing its layout, post the update instead
                        recyclerView.postDelayed({
                            notifyItemChanged(tempOldPosition)
                            notifyItemChanged(position)
                        }, 100)
                    } else {
                        // Both the old row and the tapped row are rebound.
                        notifyItemChanged(tempOldPosition)
                        notifyItemChanged(position)
                    }

                }
            }
        }

    }

    /**
     * Shows the text, or "--" when it is null. An empty string is shown as it is but still counts
     * as missing. When the flag is true, the text turns grey and the icon is tinted grey;
     * otherwise the icon is tinted blue.
     */
    fun bindTextAndIcon(
        textView: TextView,
        imageView: ImageView,
        text: String?,
        hasValue: Boolean
    ) {
        textView.text = text ?: "--"
        if (hasValue) {
            textView.setTextColor(context.resources.getColor(R.color.fare_family_icon_grey))
        }
        imageView.setImageTint(enumReturn(!hasValue))
    }

    /**
     * Maps true to the blue color resource id and false to the grey one.
     */
    fun enumReturn(check: Boolean): Int {
        return when (check) {
            true -> ImageColor.BLUE.color
            false -> ImageColor.GREY.color
        }
    }

    /**
     * Tint choices used by enumReturn, each holding a color resource id.
     */
    enum class ImageColor(val color: Int) {
        GREY(R.color.fare_family_icon_grey), BLUE(R.color.fare_family_icon_blue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemPlanDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Selection state comes from the model, not from the recycled view.
        holder.bind(fairFamilyArrayList[position])
    }

    override fun getItemCount(): Int = fairFamilyArrayList.size

}
