/*
 * Shows a RecyclerView list of points (miles) history entries, one row per PointsHistory in the
 * given list. onBindViewHolder turns each entry into four texts: date, signed amount with a
 * mile/miles unit, a localized payment status, and a type label built in two passes that open and
 * then close a parenthesis. Colors come from resources, and a non-FLYAKEED app theme then replaces
 * them with theme colors. Row taps are forwarded to the OnItemClickListener passed in.
 */
package com.syribex.flyakeed.Adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.ApiModels.PointsHistoryResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme

class PointsHistoryListAdapter(val mContext: Context,
                               val pointsHistoryArrayList: ArrayList<PointsHistoryResponse.PointsHistory>, private val listener: OnItemClickListener) : RecyclerView.Adapter<PointsHistoryListAdapter.PointsHistoryListAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsHistoryListAdapterViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.activity_points_history_row_layout, parent, false)

        return PointsHistoryListAdapterViewHolder(v)
    }

    override fun getItemCount(): Int {
        return pointsHistoryArrayList.size
    }

    override fun onBindViewHolder(holder: PointsHistoryListAdapterViewHolder, position: Int) {
        val pointsHistory = pointsHistoryArrayList[position]
        holder.tvwPointsDate.text = pointsHistory.getDateCreated()
        // Prefixed to the amount; set in both branches, as is the color, because recycled holders
        // keep the last row's state.
        var microSign = ""

        if (pointsHistory.isSubtractedPoints()) {
            holder.tvwPointsAmount.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red))
            microSign = "-"
        } else {
            holder.tvwPointsAmount.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            microSign = ""
        }

        // Status matching ignores case: "APPROVED" and "success" both show the success string in
        // the accent color. An unrecognized status is shown through SystemLib.toTitleCase in the
        // primary text color.
        if (!TextUtils.isEmpty(pointsHistory.payment_status)) {
            if (pointsHistory.payment_status.equals("success", ignoreCase = true)
                    || pointsHistory.payment_status.equals("approved", ignoreCase = true)) {
                holder.tvwPointsStatus.text = mContext.getString(R.string.success)
                holder.tvwPointsStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            } else if (pointsHistory.payment_status.equals("failed", ignoreCase = true)) {
                holder.tvwPointsStatus.text = mContext.getString(R.string.failed)
                holder.tvwPointsStatus.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red))
            } else if (pointsHistory.payment_status.equals("waiting", ignoreCase = true) || pointsHistory.payment_status.equals("pending", ignoreCase = true)) {
                holder.tvwPointsStatus.text = mContext.getString(R.string.pending)
                holder.tvwPointsStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTertiary))
            } else if (pointsHistory.payment_status.equals("processing", ignoreCase = true)) {
                holder.tvwPointsStatus.text = mContext.getString(R.string.processing)
                holder.tvwPointsStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTertiary))
            } else if (pointsHistory.payment_status.equals("cancel", ignoreCase = true) || pointsHistory.payment_status.equals("cancelled", ignoreCase = true)) {
                holder.tvwPointsStatus.text = mContext.getString(R.string.cancelled)
                holder.tvwPointsStatus.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red))
            } else {
                holder.tvwPointsStatus.text = SystemLib.toTitleCase(pointsHistory.payment_status)
                holder.tvwPointsStatus.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
            }
        } else {
            // A null or empty status clears the text so a recycled row does not show the previous
            // entry's status.
            holder.tvwPointsStatus.text = ""
            holder.tvwPointsStatus.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
        }

        // For miles purchases this block leaves the parenthesis open; the block after it adds the
        // closing part.
        if (pointsHistory.isAkeedMilesPurchase()) {
            if (pointsHistory.isCreditCardPayment()) {
                if (pointsHistory.cc_details.cc_number.isNotEmpty()) {
                    // substring(length - 4) keeps the last four characters; for a 16-character
                    // number it starts at index 12.
                    val ccNumber = pointsHistory.cc_details.cc_number.substring(pointsHistory.cc_details.cc_number.length - 4)
                    holder.tvwPointsType.text = mContext.getString(R.string.purchase) + " (" + pointsHistory.cc_details.cc_brand + " - " + ccNumber
                } else {
                    holder.tvwPointsType.text = mContext.getString(R.string.purchase) + " (" + pointsHistory.cc_details.cc_brand
                }
            } else if (pointsHistory.isWalletPayment()) {
                holder.tvwPointsType.text = mContext.getString(R.string.purchase) + " (" + mContext.getString(R.string.wallet)
            } else if (pointsHistory.isBankTransferPayment()) {
                holder.tvwPointsType.text = mContext.getString(R.string.purchase) + " (" + mContext.getString(R.string.bank_transfer)
            } else if (pointsHistory.isEsalPayment()) {
                holder.tvwPointsType.text = mContext.getString(R.string.purchase) + " (" + mContext.getString(R.string.sadad)
            } else {
                holder.tvwPointsType.text = mContext.getString(R.string.purchase) + " (" + pointsHistory.payment_type
            }
        } else if (pointsHistory.isTicketPaymentType()) {
            // Both route ends are asserted non-null with !!; ticket labels close their own
            // parenthesis.
            if (pointsHistory.from!!.isNotEmpty() && pointsHistory.to!!.isNotEmpty()) {
                holder.tvwPointsType.text = mContext.getString(R.string.ticket) + " (" + pointsHistory.from + " - " + pointsHistory.to + ")"
            } else {
                holder.tvwPointsType.text = mContext.getString(R.string.ticket)
            }
        } else if (pointsHistory.isBundleCreditForWaitlist()) {
            // This label is always closed here, with the route ends concatenated as they are.
            holder.tvwPointsType.text = mContext.getString(R.string.waitlist_confirmation_fee) + " (" + pointsHistory.from + " - " + pointsHistory.to + ")"
        } else if (pointsHistory.isAkeedHawksMembership()) {
            holder.tvwPointsType.text = mContext.getString(R.string.akeedhawks_membership)
        } else {
            holder.tvwPointsType.text = pointsHistory.payment_type
        }

        // A split payment appends the wallet name and the closing parenthesis to whatever label
        // was built above. Example: a card purchase with brand Visa and number ending 1234 becomes
        // "Purchase (Visa - 1234, Wallet)", and a non-split wallet purchase becomes "Purchase
        // (Wallet)" through the next branch.
        if (pointsHistory.isSplitPayment()) {
            var payment_type = holder.tvwPointsType.text.toString() + ", " + mContext.getString(R.string.wallet) + ")"
            holder.tvwPointsType.text = payment_type
        } else if (pointsHistory.isAkeedMilesPurchase()) {
            var payment_type = holder.tvwPointsType.text.toString() + ")"
            holder.tvwPointsType.text = payment_type
        }

        // The plural test uses walletPoints while the text shows wallet_point; any value of 1 or
        // less, including 0, takes the singular unit.
        if (pointsHistory.walletPoints > 1) {
            holder.tvwPointsAmount.text = microSign + pointsHistory.wallet_point + " " + mContext.getString(R.string.miles)
        } else {
            holder.tvwPointsAmount.text = microSign + pointsHistory.wallet_point + " " + mContext.getString(R.string.mile)
        }

        // Runs after the status and amount colors above, so under any other theme it overrides
        // them; under FLYAKEED those colors stay. For an enum, identity comparison matches
        // equality.
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            holder.relAkeedMilesRowLayout.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor);
            holder.tvwPointsAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor);
            holder.tvwPointsStatus.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor);
            holder.tvwPointsDate.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor);
            holder.tvwPointsType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor);
        }

        // The listener is set on relAkeedMilesRow, so only taps on that view are reported.
        holder.bind(pointsHistory, listener)
    }

    /**
     * Looks up the row's views once, when the holder is created, so binds reuse them.
     */
    class PointsHistoryListAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        internal var tvwPointsType: TextView = itemView.findViewById(R.id.tvwPointsType)
        internal var tvwPointsDate: TextView = itemView.findViewById(R.id.tvwPointsDate)
        internal var tvwPointsAmount: TextView = itemView.findViewById(R.id.tvwPointsAmount)
        internal var tvwPointsStatus: TextView = itemView.findViewById(R.id.tvwPointsStatus)
        internal var relAkeedMilesRow: RelativeLayout = itemView.findViewById(R.id.relAkeedMilesRow)
        internal var relAkeedMilesRowLayout: RelativeLayout = itemView.findViewById(R.id.relAkeedMilesRowLayout)

        /**
         * A new lambda is set on every bind, so a recycled holder reports the item it currently
         * shows.
         */
        internal fun bind(item: PointsHistoryResponse.PointsHistory, itemListener: OnItemClickListener) {
            relAkeedMilesRow.setOnClickListener { itemListener.onItemClick(item) }
        }
    }

    /**
     * Implemented by the list's owner to receive the history entry whose row was tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(item: PointsHistoryResponse.PointsHistory)
    }
}
