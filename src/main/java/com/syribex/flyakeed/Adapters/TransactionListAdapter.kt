/*
 * Shows wallet transactions as rows in a RecyclerView and passes a tapped row's transaction to a
 * caller-supplied listener. onCreateViewHolder inflates one row layout, and the view holder finds
 * its six views once and wires the row click. onBindViewHolder turns each TransactionData into an
 * amount with a currency label, a localized type label and a date, then applies theme colors.
 * Language and color theme are read from the FlyAkeedApp singleton on every bind, so each row
 * reflects that state when it is bound.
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
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.TransactionData
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import java.util.Calendar
import java.util.Locale

class TransactionListAdapter(private val transactions: ArrayList<TransactionData>, private val mContext: Context, private val listener: OnItemClickListener) :
        RecyclerView.Adapter<TransactionListAdapter.TransactionListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionListViewHolder {
        val inflaterView = LayoutInflater.from(parent.context)
                .inflate(R.layout.activity_transactions_layout_row, parent, false)
        return TransactionListViewHolder(inflaterView)
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onBindViewHolder(holder: TransactionListViewHolder, position: Int) {

        val transactionData = transactions[position]
        var amount = 0.0
        if (!TextUtils.isEmpty(transactionData.amount))
            amount = transactionData.amount!!.toDouble()
        var currency: String? = transactionData.currency
        // A missing or blank currency falls back to the localized SAR label. The next check also
        // swaps "sar", in any letter case, for that same label.
        if (transactionData.currency?.trim().isNullOrEmpty())
            currency = mContext.getString(R.string.sar)


        if (transactionData.currency?.toUpperCase(Locale.ENGLISH) == "SAR")
            currency = mContext.getString(R.string.sar)


        // The currency label follows the number after one space. For example, 250 with currency
        // "USD" becomes the toPriceFormat text of 250 followed by " USD".
        val currencyAmount = "${amount.toPriceFormat()} $currency"
        var tempType = ""
        // The route suffix is built when either end is present, with each side inserted as it
        // stands. Only the "ticket" branch below uses it.
        if (!TextUtils.isEmpty(transactionData.from) || !TextUtils.isEmpty(transactionData.to)) {
            tempType = "(${transactionData.from} - ${transactionData.to})"
        }

        // The default label turns underscores into spaces and title-cases the type. The known
        // types below replace it. Apart from the first two checks, which lowercase the type before
        // comparing, the matches ignore case. "refund" gets the same label as "wallet_add".
        var finalType: String? = SystemLib.toTitleCase(transactionData.type?.replace("_", " "))
        if (TextUtils.equals(transactionData.type?.toLowerCase(Locale.ENGLISH), "wallet_add"))
            finalType = mContext.getString(R.string.add_wallet_credits)
        else if (TextUtils.equals(transactionData.type?.toLowerCase(Locale.ENGLISH), "ticket"))
            finalType = mContext.getString(R.string.ticket) + " $tempType"
        else if (transactionData.type.equals("change_request_fee", true))
            finalType = mContext.getString(R.string.change_request_fee)
        else if (transactionData.type.equals("wallet_sub", true))
            finalType = mContext.getString(R.string.wallet_adjustment)
        else if (transactionData.type.equals("reservation", true))
            finalType = mContext.getString(R.string.hotel_reservation)
        else if (transactionData.type.equals("refund", true))
            finalType = mContext.getString(R.string.add_wallet_credits)
        else if (transactionData.type.equals("service_fee", true))
            finalType = mContext.getString(R.string.service_fee)

        if (transactionData.date_created != null) {
            val currentDate = Calendar.getInstance()
            val tempDate = SystemLib.apiDateTimeFormatter.parse(transactionData.date_created)
            val findDate = Calendar.getInstance()
            findDate.timeInMillis = tempDate.time
            // Compares day, month and year in the device's default calendar. A transaction from
            // the same calendar day shows in the "today" format, and any other date shows in the
            // full wallet-date format. The app language picks the English formatter object or the
            // Arabic function.
            if (findDate[Calendar.DAY_OF_MONTH] == currentDate[Calendar.DAY_OF_MONTH] && findDate[Calendar.MONTH] == currentDate[Calendar.MONTH] && findDate[Calendar.YEAR] == currentDate[Calendar.YEAR]) {
                if (FlyAkeedApp.getInstance()!!.isEnglish)
                    holder.tvwTicketDate.text = SystemLib.timeStampChatTodayFormatter.format(tempDate)
                else
                    holder.tvwTicketDate.text = SystemLib.timeStampChatTodayFormatterAr(tempDate)
            }
            else {
                if (FlyAkeedApp.getInstance()!!.isEnglish)
                    holder.tvwTicketDate.text = SystemLib.dateFormatterWalletTransaction.format(tempDate)
                else
                    holder.tvwTicketDate.text = SystemLib.dateFormatterWalletTransactionAr(tempDate)
            }

        }

        holder.tvwTicketAmount.text = currencyAmount
        holder.tvwReceiptNo.text = transactionData.invoice_no
        holder.tvwTicketRoute.text = finalType

        // Only the first row shows the colored strip view.
        if (position == 0)
            holder.viewBackgroundColor.visibility = View.VISIBLE
        else
            holder.viewBackgroundColor.visibility = View.GONE

        // Custom colors apply only under a theme other than FLYAKEED. Under that theme the row
        // keeps the layout's own colors.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(holder.viewBackgroundColor.context, FlyAkeedApp.getInstance()!!.primaryColorRes))
            holder.relTransaction.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            holder.tvwReceiptNo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwTicketAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwTicketRoute.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwTicketDate.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
        }


    }

    /**
     * Receives the transaction of the row the user tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(item: TransactionData)
    }

    /**
     * Declared inner so the click handler can reach the adapter's list and listener.
     */
    inner class TransactionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvwTicketRoute = itemView.findViewById<TextView>(R.id.tvwTicketRoute)!!
        var tvwReceiptNo = itemView.findViewById<TextView>(R.id.tvwReceiptNo)!!
        var tvwTicketAmount = itemView.findViewById<TextView>(R.id.tvwTicketAmount)!!
        var tvwTicketDate = itemView.findViewById<TextView>(R.id.tvwTicketDate)!!
        var relTransaction = itemView.findViewById<RelativeLayout>(R.id.relTransaction)!!
        var viewBackgroundColor = itemView.findViewById<View>(R.id.viewBackgroundColor)!!

        init {
            relTransaction.setOnClickListener {
                // adapterPosition is read at click time, so the item matches the row's current
                // position rather than its position when the holder was created.
                val transactionData: TransactionData = transactions[adapterPosition]
                listener.onItemClick(transactionData)
            }
        }

    }
}
