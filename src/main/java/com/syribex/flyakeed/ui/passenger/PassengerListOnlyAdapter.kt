/*
 * Shows passengers as cards with name, initials and a type label, and forwards delete and card
 * clicks to the two listener interfaces with the passenger and its current adapter position. Two
 * lists are kept. The displayed list is indexed by position and is the caller's own list object,
 * so filter() and remove() change it in place. The second list is a separate copy made at
 * construction, and filter() rebuilds the displayed list from it.
 */
package com.syribex.flyakeed.ui.passenger

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import java.util.Locale

class PassengerListOnlyAdapter
    (
    private val mContext: Context, passengerArrayList: ArrayList<Passengers>,
    private val listener: OnDeleteClickListener, private val itemListener: OnItemClickListener
) :
    RecyclerView.Adapter<PassengerListOnlyAdapter.PassengerListViewHolder>() {

    var passengers: ArrayList<Passengers> = ArrayList()

    var passengersForSearch: ArrayList<Passengers> = ArrayList()

    var numOfPassengers: Int = 0

    // Assigning passengers keeps a reference to the caller's list rather than copying it, while
    // passengersForSearch receives its own copy of the elements.
    init {
        this.passengers = ArrayList()
        this.passengersForSearch = ArrayList()
        this.passengers = passengerArrayList
        this.passengersForSearch = ArrayList()
        this.passengersForSearch.addAll(passengerArrayList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.activity_passengers_row_layout, parent, false)
        return PassengerListViewHolder(view)
    }

    override fun onBindViewHolder(holder: PassengerListViewHolder, position: Int) {
        val passenger = passengers[position]
        holder.tvwPassengerName.text = passenger.completeName
        // Holders are recycled, so the delete button is made visible again on every bind.
        // Otherwise a holder that last showed a passenger with companies would stay hidden.
        holder.btnDeletePassenger.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(passenger.type)) {
            // Unknown types keep the title-cased raw value. Known types are matched
            // case-insensitively, so "ADULT" becomes the localized adult string.
            var typeLabel = SystemLib.toTitleCase(passenger.type)
            when (passenger.type?.toLowerCase(Locale.ENGLISH)) {
                "infant" -> typeLabel = mContext.getString(R.string.infant)
                "adult" -> typeLabel = mContext.getString(R.string.adult)
                "child" -> typeLabel = mContext.getString(R.string.child)
            }
            // A passenger with a non-empty companies list cannot be deleted from here. Its label
            // gains a suffix, for example the adult string followed by " - " and the business_only
            // string.
            if (!passenger.companies.isNullOrEmpty()) {
                holder.btnDeletePassenger.visibility = View.GONE
                typeLabel += " - " + mContext.getString(R.string.business_only)
            }
            holder.tvwPassengerType.text = typeLabel
        } else {
            holder.tvwPassengerType.text = ""
            // With no type the label is blank, but the delete button still follows the companies
            // rule.
            if (!passenger.companies.isNullOrEmpty()) {
                holder.btnDeletePassenger.visibility = View.GONE
            }
        }
        holder.tvwInitials.text = passenger.initials
        holder.imgRequired.visibility = View.GONE

        // The spacer appears only under the last row. With 3 passengers, only position 2 shows it.
        if (position == this.passengers.size - 1) {
            holder.vwSpace.visibility = View.VISIBLE
        } else {
            holder.vwSpace.visibility = View.GONE
        }

        holder.bind(passenger, listener, itemListener)
    }

    override fun getItemCount(): Int {
        return this.passengers.size
    }

    // Matches the text against first name, family name or passenger type
    fun filter(strCharText: String) {
        // The query and the fields are lowercased with the English locale, so matching ignores
        // case regardless of the device locale.
        val charText = strCharText.toLowerCase(Locale.ENGLISH)
        this.passengers.clear()
        if (charText.isEmpty()) {
            this.passengers.addAll(this.passengersForSearch)
        } else {
            for (item in this.passengersForSearch) {
                // Tabs are stripped from names before matching, but not from the type or the
                // query. A null field never matches.
                if (item.first_name?.toLowerCase(Locale.ENGLISH)?.replace("\t", "")?.contains(charText) == true
                    || item.family_name?.toLowerCase(Locale.ENGLISH)?.replace("\t", "")?.contains(charText) == true
                    || item.type?.toLowerCase(Locale.ENGLISH)?.contains(charText) == true
                ) {
                    this.passengers.add(item)
                }
            }
        }

        // The whole displayed list may have changed, so item-level notifications would not
        // describe it.
        notifyDataSetChanged()
    }

    // The row leaves the search's copy too, so a later filter() does not bring it back.
    fun remove(pos: Int) {
        // The pos argument indexes the displayed, possibly filtered list. removeAt returns the
        // removed passenger, and the first equal element is then dropped from the full copy.
        this.passengersForSearch.remove(this.passengers.removeAt(pos))
        notifyItemRemoved(pos)
    }

    inner class PassengerListViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvwPassengerName: TextView = itemView.findViewById(R.id.tvwName)
        var tvwPassengerType: TextView = itemView.findViewById(R.id.tvwType)
        var tvwInitials: TextView = itemView.findViewById(R.id.tvwInitials)
        var relPassenger: RelativeLayout = itemView.findViewById(R.id.relPassenger)
        var imgRequired: ImageView = itemView.findViewById(R.id.imgRequired)
        var cardPassengerItem: CardView = itemView.findViewById(R.id.cardPassengerItem)
        var vwSpace: View = itemView.findViewById(R.id.vwSpace)
        var btnDeletePassenger: ImageButton = itemView.findViewById(R.id.btnDeletePassenger)
        var relRoundIcon: RelativeLayout = itemView.findViewById(R.id.relRoundIcon)

        internal fun bind(item: Passengers, listener: OnDeleteClickListener, itemListener: OnItemClickListener) {
            // adapterPosition is read when the click happens, not at bind time, so it reflects
            // earlier removals. It can be RecyclerView.NO_POSITION if the holder is no longer
            // bound.
            btnDeletePassenger.setOnClickListener { listener.onDeleteClickListener(item, adapterPosition) }

            cardPassengerItem.setOnClickListener {
                itemListener.onClickItem(item, adapterPosition)
            }

            // Theme colours are applied only when the app theme is not FLYAKEED; otherwise the
            // layout's own colours stay.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                relPassenger.setBackgroundResource(
                    FlyAkeedApp.getInstance()!!.fourthColor
                )
                cardPassengerItem.setBackgroundTint(
                    FlyAkeedApp.getInstance()!!.fifthColor
                )
                btnDeletePassenger.setImageTint(
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
                relRoundIcon.setBackgroundTint(
                    FlyAkeedApp.getInstance()!!.secondaryColorRes
                )
                tvwPassengerName.setTextColorRes(
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
                tvwPassengerType.setTextColorRes(
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            }
        }
    }

    // Receives the passenger and its position when the row's delete button is pressed.
    interface OnDeleteClickListener {
        fun onDeleteClickListener(item: Passengers, pos: Int)
    }

    // Receives the passenger and its position when the card itself is tapped.
    interface OnItemClickListener {
        fun onClickItem(item: Passengers, pos: Int)
    }

}
