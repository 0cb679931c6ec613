/*
 * Shows saved payment cards in a RecyclerView list, with one inflated row per CreditCards entry in
 * the supplied list. Each holder wires its click listeners once, when it is created.
 * onBindViewHolder then fills the text, icons and visibility for the card at the bound position. A
 * tap on a card passes that card to the OnItemClickListener, and the delete icon carries its card
 * in its view tag for the shared deleteClickListener. Row colors follow the app-wide theme held by
 * FlyAkeedApp.
 */
package com.syribex.flyakeed.ui.credit_card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes

class CreditCardListAdapter(
    private val mContext: Context,
    private var isPurchasePoints: Boolean,
    private val creditCardArrayList: ArrayList<CreditCards>,
    private val listener: OnItemClickListener,
    private var isInProfile: Boolean,
    var deleteClickListener: View.OnClickListener
) : RecyclerView.Adapter<CreditCardListAdapter.CreditCardListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardListAdapter.CreditCardListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.credit_card_bottom_layout_row, parent, false)
        return CreditCardListViewHolder(view)
    }

    override fun getItemCount() = creditCardArrayList.size

    /**
     * Every visibility below is set on both branches, because recycled holders still carry the
     * state left by their previous card.
     */
    override fun onBindViewHolder(holder: CreditCardListAdapter.CreditCardListViewHolder, position: Int) {

        val cards = creditCardArrayList[position]
        holder.tvwCardNumber.text = cards.cc_number
        holder.tvwExpiry.text = mContext.getString(R.string.expires_in) + ": " + cards.expiryDate
        holder.imgCardIcon.setImageDrawable(
            SystemLib.getCreditCardIcon(
                mContext,
                cards.cc_brand
            )
        )
        // One deleteClickListener serves every row and receives only the clicked View, so the card
        // travels in the tag.
        holder.imgCardDelete.tag = cards
        // The badge needs both checks: a card that is verified but still reports mustVerify shows
        // no badge.
        if (cards.isVerified() && !cards.mustVerify())
            holder.imgVerifiedIcon.visibility = View.VISIBLE
        else
            holder.imgVerifiedIcon.visibility = View.GONE

        // The spacer appears only under the final row; with 3 cards, that is position 2.
        if (position == creditCardArrayList.size - 1)
            holder.vwSpace.visibility = View.VISIBLE
        else
            holder.vwSpace.visibility = View.GONE

        // INVISIBLE keeps the icon's space, so outside the profile the row layout does not shift.
        if (isInProfile)
            holder.imgCardDelete.visibility = View.VISIBLE
        else
            holder.imgCardDelete.visibility = View.INVISIBLE
        if (cards.isPrimary)
            holder.tvwDefaultLabel.visibility = View.VISIBLE
        else
            holder.tvwDefaultLabel.visibility = View.INVISIBLE

        // Only the first row shows the background strip.
        if (position == 0)
            holder.viewBackgroundColor.visibility = View.VISIBLE
        else
            holder.viewBackgroundColor.visibility = View.GONE

        // Under the FLYAKEED theme the colors from the layout XML stay as they are; other themes
        // recolor the row from FlyAkeedApp's resources.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.relCard.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            holder.viewBackgroundColor.setBackgroundColor(
                ContextCompat.getColor(
                    holder.viewBackgroundColor.context,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )
            holder.imgCardDelete.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            holder.tvwCardNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwExpiry.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            holder.tvwDefaultLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

        }


    }


    /**
     * The holder is inner so its listeners can read the adapter's list, flags and listeners.
     */
    inner class CreditCardListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgCardIcon: ImageView = itemView.findViewById(R.id.imgCardIcon)
        var imgCardDelete: ImageView = itemView.findViewById(R.id.imgCardDelete)
        var tvwCardNumber: TextView = itemView.findViewById(R.id.tvwCardNumber)
        var tvwExpiry: TextView = itemView.findViewById(R.id.tvwExpiry)
        var tvwDefaultLabel: TextView = itemView.findViewById(R.id.tvwDefaultLabel)
        var cardCc: CardView = itemView.findViewById(R.id.cardCc)
        var vwSpace: View = itemView.findViewById(R.id.vwSpace)
        var imgVerifiedIcon: ImageView = itemView.findViewById(R.id.imgVerifiedIcon)
        var relCantUsedInWaitlist: RelativeLayout = itemView.findViewById(R.id.relCantUsedInWaitlist)
        var relCard: RelativeLayout = itemView.findViewById(R.id.relCard)
        var viewBackgroundColor: View = itemView.findViewById(R.id.viewBackgroundColor)

        init {

            // adapterPosition is read at click time, not at creation, so a recycled holder reports
            // the card it currently shows.
            cardCc.setOnClickListener {
                listener.onItemClick(creditCardArrayList[adapterPosition])
            }

            if (isInProfile)
                imgCardDelete.setOnClickListener(deleteClickListener)
            // no delete button when purchasing points
            if (isPurchasePoints) {
                imgCardDelete.visibility = View.GONE
            }
        }


    }

    interface OnItemClickListener {
        fun onItemClick(item: CreditCards)

    }


}
