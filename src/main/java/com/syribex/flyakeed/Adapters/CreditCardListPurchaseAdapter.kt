/*
 * Lists saved credit cards during purchase, showing each card's number, expiry text and brand
 * icon, plus a default label on primary cards. A spacer view is shown only under the last row.
 * Tapping a card hands that CreditCards item to the listener given in the constructor. The delete
 * icon is made invisible in every holder, although each bound card is still stored in its tag.
 */
package com.syribex.flyakeed.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.SystemLib

import java.util.ArrayList

class CreditCardListPurchaseAdapter(
    private val mContext: Context,
    private val creditCardArrayList: ArrayList<CreditCards>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<CreditCardListPurchaseAdapter.CreditCardListPurchaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardListPurchaseViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.credit_card_bottom_layout_row, parent, false)
        return CreditCardListPurchaseViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return creditCardArrayList.size
    }

    override fun onBindViewHolder(holder: CreditCardListPurchaseViewHolder, position: Int) {
        val creditCards = creditCardArrayList[position]
        holder.tvwCardNumber.text = creditCards.cc_number
        holder.tvwExpiry.text = mContext.getString(R.string.expires_in) + ": " + creditCards.expiryDate
        // The !! throws if a card has no cc_brand.
        holder.imgCardIcon.setImageDrawable(SystemLib.getCreditCardIcon(mContext, creditCards.cc_brand!!))
        holder.imgCardDelete.tag = creditCards

        // Both branches set visibility because holders are recycled. Without the else, a row
        // reused from a primary card would keep showing the default label.
        if (creditCards.isPrimary) {
            holder.tvwDefaultLabel.visibility = View.VISIBLE
        } else {
            holder.tvwDefaultLabel.visibility = View.GONE
        }
        // With 3 cards, only position 2 shows vwSpace, and positions 0 and 1 hide it.
        if (position == creditCardArrayList.size - 1) {
            holder.vwSpace.visibility = View.VISIBLE
        } else {
            holder.vwSpace.visibility = View.GONE
        }

    }

    interface OnItemClickListener {
        fun onItemClick(item: CreditCards)
    }

    inner class CreditCardListPurchaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgCardIcon: ImageView = itemView.findViewById(R.id.imgCardIcon)
        var imgCardDelete: ImageView = itemView.findViewById(R.id.imgCardDelete)
        var tvwCardNumber: TextView = itemView.findViewById(R.id.tvwCardNumber)
        var tvwExpiry: TextView = itemView.findViewById(R.id.tvwExpiry)
        var tvwDefaultLabel: TextView = itemView.findViewById(R.id.tvwDefaultLabel)
        var cardCc: CardView = itemView.findViewById(R.id.cardCc)
        var vwSpace: View = itemView.findViewById(R.id.vwSpace)

        init {
            cardCc.setOnClickListener { listener.onItemClick(creditCardArrayList[adapterPosition]) }
            // INVISIBLE hides the icon but keeps its space in the row layout, unlike GONE.
            imgCardDelete.visibility = View.INVISIBLE
        }

    }
}
