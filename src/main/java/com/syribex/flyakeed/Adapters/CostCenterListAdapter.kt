/*
 * Lists purpose types as selectable rows, with a check icon on selected ones and theme colours
 * applied when the app theme is not FLYAKEED. A copy of the full list is kept so that filter can
 * rewrite the displayed list from it. A tap reports the item and its row view to the listener.
 */
package com.syribex.flyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme

import java.util.Locale

class CostCenterListAdapter(private val costCenterArraylist: ArrayList<UserProfile.PurposeType>
                            , private val listener: OnItemClickListener) :
    RecyclerView.Adapter<CostCenterListAdapter.CostCenterListViewHolder>() {

     /**
      * Snapshot taken once at construction. Items added to costCenterArraylist later are not in
      * it, so an empty filter would drop them.
      */
     var costCenterSearchList = ArrayList<UserProfile.PurposeType>(costCenterArraylist)

    interface OnItemClickListener {
        fun onItemClick(item: UserProfile.PurposeType, v: View)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CostCenterListViewHolder {
        return CostCenterListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.membership_item_layout_row, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // This counts the displayed, possibly filtered list, because filter rewrites
        // costCenterArraylist in place.
        return costCenterArraylist.size
    }

    override fun onBindViewHolder(holder: CostCenterListViewHolder, position: Int) {

        val item = costCenterArraylist[position]
        holder.tvwMemName.text = item.name

        // Visibility is set in both branches, so a recycled row never keeps a checkmark from an
        // earlier item.
        if (item.isSelected) {
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                holder.imgCheckBox.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            holder.imgCheckBox.visibility = View.VISIBLE
        } else
            holder.imgCheckBox.visibility = View.GONE

        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            holder.tvwMemName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
        }

        holder.bind(item,listener)

    }

    // Case-insensitive match against names with tab characters stripped.
     fun filter(charText: String) {
        val text = charText.lowercase(Locale.ENGLISH)
        // Clearing the list given to the constructor also empties the caller's list until the
        // matches are added back.
        costCenterArraylist.clear()
        if (text.isEmpty()) {
            costCenterArraylist.addAll(costCenterSearchList)
        } else {
            for (gift in costCenterSearchList) {


                    // Only the name has tabs stripped; the query does not. For example, "hr"
                    // matches "H\tR Dept" because "h\tr dept" becomes "hr dept". Every name must
                    // be non-null here.
                    gift.name!!.lowercase(Locale.ENGLISH).let {
                        if (it.replace("\t", "").contains(text)) {
                            costCenterArraylist.add(gift)
                        }
                    }
                }


        }
        notifyDataSetChanged()
    }

    inner class CostCenterListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvwMemName: TextView = itemView.findViewById(R.id.tvwMemName)
        var imgCheckBox: ImageView = itemView.findViewById(R.id.imgCheckBox)
        var relativeLayoutMain: RelativeLayout = itemView.findViewById(R.id.relativeLayoutMain)
        internal fun bind(item: UserProfile.PurposeType , itemListener: OnItemClickListener) = with(itemView) {
            setOnClickListener {
                // The callback receives the whole row view, which it can use for anchoring or
                // feedback.
                listener.onItemClick(item,itemView)
            }


        }
    }
}
