/*
 * Shows memberships by name in a RecyclerView, reports row taps to a listener, and narrows the
 * shown rows by search text. membershipArrayList is the displayed list and filter changes it in
 * place. membershipsSearch keeps a copy of the full list taken at construction, and each filter
 * call rebuilds the displayed list from that copy.
 */
package com.syribex.flyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.ApiModels.Membership
import com.syribex.flyakeed.R

import java.util.Locale

class MembershipListAdapter(private val membershipArrayList: ArrayList<Membership>, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<MembershipListAdapter.MembershipListViewHolder>() {

    /**
     * Full unfiltered copy that filter only reads, so an empty query can bring back every entry.
     */
    var membershipsSearch = ArrayList<Membership>()

    init {
        membershipsSearch.addAll(membershipArrayList)
    }

    interface OnItemClickListener {
        fun onItemClick(item: Membership, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipListViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.membership_item_layout_row, parent, false)
        return MembershipListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return membershipArrayList.size
    }

    override fun onBindViewHolder(holder: MembershipListViewHolder, position: Int) {
        val membership = membershipArrayList[position]

        holder.tvwMemName.text = membership.name
        holder.bind(membership, listener)

    }

    inner class MembershipListViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvwMemName: TextView

        // Clicks are always reported to the adapter's own listener.
        internal fun bind(item: Membership, itemListener: OnItemClickListener) {
            // Each bind replaces the listener left from the row's previous item, so a recycled row
            // reports the membership it shows now.
            itemView.setOnClickListener {
                listener.onItemClick(item, itemView)

            }
        }

        init {

            tvwMemName = itemView.findViewById(R.id.tvwMemName)

        }
    }


    fun filter(charText: String) {
        // With Locale.ENGLISH, case folding does not depend on the device locale; for example,
        // query "Gold" becomes "gold", and a name "Gold\tPlus" becomes "goldplus", which contains
        // it and so is kept.
        val  charText = charText.lowercase(Locale.ENGLISH)
        membershipArrayList.clear()
        if (charText.length == 0) {
            membershipArrayList.addAll(membershipsSearch);
        } else {
            for (wp in membershipsSearch) {
                if (wp.name!!.lowercase(Locale.ENGLISH)
                        .replace("\t", "")
                        .contains(charText)
                ) {
                    membershipArrayList.add(wp)
                }
            }
        }
        notifyDataSetChanged()
    }

}
