/*
 * Shows referral invites in a RecyclerView, one row per entry, with the person's name, contact and
 * registration date. onCreateViewHolder inflates the row layout, and the holder looks up its three
 * TextViews once. onBindViewHolder then fills them from the list entry at that position. The list
 * passed in is read directly, so rows reflect whatever it holds at bind time.
 */
package com.syribex.flyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.ApiModels.ReferralCodeResponse
import com.syribex.flyakeed.R

class InvitesListAdapter(private val invitesArrayList: ArrayList<ReferralCodeResponse.Invites>) : RecyclerView.Adapter<InvitesListAdapter.InvitesListAdapterViewHolder>() {


    override fun onBindViewHolder(holder: InvitesListAdapterViewHolder, position: Int) {

        val invites = invitesArrayList[position]

        holder.tvwInviteName.text = invites.fullName
        holder.tvwInviteContactNo.text = invites.fullContact
        holder.tvwInviteDate.text = invites.dateRegistered
    }

    override fun getItemCount(): Int {
        return invitesArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitesListAdapterViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // lets the row's root layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_invites_list_row_layout, parent, false)
        return InvitesListAdapterViewHolder(view)
    }

    inner class InvitesListAdapterViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvwInviteName: TextView
        var tvwInviteContactNo: TextView
        var tvwInviteDate: TextView


        /**
         * Views are found once per holder here, so rebinding a recycled row only sets text.
         */
        init {

            tvwInviteName = itemView.findViewById(R.id.tvwInviteName)
            tvwInviteContactNo = itemView.findViewById(R.id.tvwInviteContactNo)
            tvwInviteDate = itemView.findViewById(R.id.tvwInviteDate)
        }
    }

}
