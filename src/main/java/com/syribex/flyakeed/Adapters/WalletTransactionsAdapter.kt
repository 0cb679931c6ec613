/*
 * Turns wallet transaction records into list rows, each showing a signed amount, a status, a local
 * date, a description, an optional expiry line and an optional flight type. onCreateViewHolder
 * inflates the row and caches its views in WalletListViewHolder. onBindViewHolder then reads one
 * WalletTransactions.Data and fills or hides every field, so a recycled row keeps nothing from its
 * previous item. Colours and language depend on the FlyAkeedApp singleton's theme and isEnglish
 * flag. A row tap reaches OnItemClickListener through bind.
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
import com.syribex.flyakeed.ApiModels.WalletTransactions
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone

class WalletTransactionsAdapter(
    mContext: Context,
    dataArrayList: ArrayList<WalletTransactions.Data>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable, but every read force-unwraps it. It is never reassigned here, so it stays the
     * constructor's context.
     */
    private var mContext: Context? = mContext
    /**
     * Holds the caller's list object, not a copy. getItemCount reads its size.
     */
    private var walletTransactionList: ArrayList<WalletTransactions.Data> = dataArrayList

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletListViewHolder {
        val v = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.activity_akeed_wallet_transaction_row_layout, parent, false)
        return WalletListViewHolder(v)
    }

    override fun onBindViewHolder(holderView: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates WalletListViewHolder.
        val holder = holderView as WalletListViewHolder
        val data = walletTransactionList[position]

        holder.tvwTransactionAmount.text =
            data.getFormattedAmount() + " " + mContext!!.getString(R.string.sar)

        holder.tvwTransactionStatus.text =
            SystemLib.toTitleCase(data.getWalletTransactionStatus(mContext!!))
        // Raw fallback text. It stays visible only when parsing date_created_tz below throws a
        // ParseException.
        holder.tvwTransactionDate.text = data.date_created

        // Reset on every bind so values from a recycled row's earlier item cannot leak in.
        var bookingDesc = ""
        var expirationDate = ""
        var walletTransactionFlightType = ""

        // A transaction without a type gets an empty row: no description or amount, and expiry and
        // flight type hidden.
        if (data.type != null) {
            // Top-ups read as "<top_up> (<method>)", with the method chosen by payment kind and
            // the first matching check winning.
            if (data.isWalletPurchaseTransaction()) {
                if (data.isEsalPayment()) {
                    bookingDesc = """${mContext!!.getString(R.string.top_up)} (${
                        mContext!!.getString(
                            R.string.sadad
                        )
                    })"""
                } else if (data.isCreditCardPayment()) {
                    // Card top-ups use the most specific detail available: brand plus last four
                    // digits, then brand only, then the generic card label.
                    val ccDetail = data.cc_details
                    if (ccDetail != null) {
                        val creditCardNumber = ccDetail.cc_number
                        if (creditCardNumber.isNotEmpty()) {
                            // For cc_number "411111******1234" and brand "Visa", this gives "1234"
                            // and the description "<top_up> (Visa - <ends_in> 1234)".
                            val creditCardLastFour = creditCardNumber.substring(creditCardNumber.length - 4)
                            val endsIn = mContext!!.getString(R.string.ends_in) + " " + creditCardLastFour
                            bookingDesc = """${mContext!!.getString(R.string.top_up)} (${ccDetail
                                .cc_brand} - $endsIn)"""
                        } else {
                            if (!TextUtils.isEmpty(ccDetail.cc_brand)) {
                                bookingDesc = """${mContext!!.getString(R.string.top_up)} (${ccDetail
                                    .cc_brand})"""
                            } else {
                                bookingDesc = """${mContext!!.getString(R.string.top_up)} (${
                                    mContext!!.getString(
                                        R.string.credit_card_or_debit_card
                                    )
                                })"""
                            }
                        }
                    } else {
                        bookingDesc = """${mContext!!.getString(R.string.top_up)} (${
                            mContext!!.getString(
                                R.string.credit_card_or_debit_card
                            )
                        })"""
                    }
                } else if (data.isBankTransferPayment()) {
                    if (data.getBankName() != null) {
                        bookingDesc = """${mContext!!.getString(R.string.top_up)} (${data.getBankName()})"""
                    } else {
                        bookingDesc = """${mContext!!.getString(R.string.top_up)} (${
                            mContext!!.getString(
                                R.string.bank_transfer
                            )
                        })"""
                    }
                } else if (data.isApplePayPayment()) {
                    bookingDesc = """${mContext!!.getString(R.string.top_up)} (${
                        mContext!!.getString(
                            R.string.apple_pay
                        )
                    })"""
                } else if (data.isFlyAkeedTransaction()) {
                    bookingDesc = mContext!!.getString(R.string.flyakeed)
                } else {
                    // Unrecognised top-up kinds fall back to the title-cased raw transaction name.
                    bookingDesc = SystemLib.toTitleCase(data.getWalletTransaction())
                }
            } else if (data.isTicketTransaction()) {
                // A passenger count of 2 gives "2 <tickets> (from - to)", and 1 gives "1
                // <ticket>". A count of 0 or less drops the number and gives "<ticket> (from -
                // to)".
                val passengerCount = data.getPassengerCount()
                var passengers: String? = null
                if (passengerCount > 0) {
                    passengers = if (passengerCount > 1) {
                        mContext!!.getString(R.string.tickets)
                    } else {
                        mContext!!.getString(R.string.ticket)
                    }

                    passengers = "$passengerCount $passengers"
                } else {
                    passengers = mContext!!.getString(R.string.ticket)
                }
                bookingDesc = "$passengers (${data.from} - ${data.to})"
            } else if (data.isHotelReservationTransaction()) {
                bookingDesc = mContext!!.getString(R.string.hotel_reservation)
            } else if (data.isPromoTransaction() && !TextUtils.isEmpty(data.campaign_name)) {
                if (data.campaign_name!!.contains("promo", ignoreCase = true)) {
                    bookingDesc = data.campaign_name!!
                } else {
                    bookingDesc = data.campaign_name + " " + mContext!!.getString(R.string.promo)
                }
            } else if (data.isMembershipTransaction()) {
                bookingDesc = mContext!!.getString(R.string.akeedhawks_membership)
            } else if (data.isAkeedMilesTransaction()) {
                bookingDesc = mContext!!.getString(R.string.akeedmiles)
            } else if (data.isTicketCancellationTransaction()) {
                bookingDesc = mContext!!.getString(R.string.ticket_cancellation)
            } else {
                bookingDesc = SystemLib.toTitleCase(data.getWalletTransaction())
            }

            var operator = ""
            // Sets both the sign and the amount colour: deductions get dark red and "-", additions
            // get primary text and "+". Only additions parse an expiry date.
            if (data.isDeductWallet()) {
                // red
                holder.tvwTransactionAmount.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color.dark_red
                    )
                )
                operator = "-"
            } else if (data.isAddWallet()) {
                holder.tvwTransactionAmount.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color.primary_text
                    )
                )
                operator = "+"
                // Outside the default theme, the themed colour replaces the primary text colour
                // set just above.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwTransactionAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                // A null expiration_date makes the !! throw. The catch then blanks expirationDate,
                // so the expiry line is hidden instead of the bind failing.
                try {
                    expirationDate = data.expiration_date!!
                    if (expirationDate.isNotEmpty()) {
                        val dateExpired = SystemLib.apiDateTimeFormatter.parse(data.expiration_date)
                        val expDate = Calendar.getInstance()
                        expDate.timeInMillis = dateExpired.time
                        val today = Calendar.getInstance()
                        // Compares day, month and year in the device's default zone. An expiry due
                        // today shows only the time; any other day shows the wallet date format.
                        if (expDate.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) &&
                            expDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                            expDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                        ) {
                            expirationDate = mContext!!.getString(R.string.expiry) + ": "
                            // English uses the formatter object; other languages go through the
                            // Arabic formatting function on the same Date.
                            expirationDate += if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                SystemLib.timeStampChatTodayFormatter.format(dateExpired)
                            } else {
                                SystemLib.timeStampChatTodayFormatterAr(dateExpired)
                            }
                        } else {
                            expirationDate = mContext!!.getString(R.string.expiry) + ": "
                            expirationDate += if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                SystemLib.dateFormatterWalletTransaction.format(dateExpired)
                            } else {
                                SystemLib.dateFormatterWalletTransactionAr(dateExpired)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    expirationDate = ""
                }

            } else {
                holder.tvwTransactionAmount.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color.primary_text
                    )
                )
                operator = "+"
            }

            holder.tvwTransactionDesc.text = bookingDesc

            // GONE, not just empty text, so a recycled row that had an expiry collapses the line.
            if (expirationDate.isNotEmpty()) {
                holder.tvwPointsExpiryDate.visibility = View.VISIBLE
                holder.tvwPointsExpiryDate.text = expirationDate
            } else {
                holder.tvwPointsExpiryDate.visibility = View.GONE
            }

            // Ticket rows take their flight type from the booking and may return null, which the
            // !! rejects. All other types use the wallet flight type, where an empty string hides
            // the view.
            if (data.isTicketTransaction()) {
                walletTransactionFlightType = data.getBookingFlightType(mContext!!)!!
            } else {
                walletTransactionFlightType = data.getWalletFlightType(mContext!!)
            }

            if (walletTransactionFlightType.isNotEmpty()) {
                holder.tvwFlightType.visibility = View.VISIBLE
                holder.tvwFlightType.text = walletTransactionFlightType
            } else {
                holder.tvwFlightType.visibility = View.GONE
            }

            // data.amount is string
            if (data.amount!!.toDouble() > 0) {
                holder.tvwTransactionAmount.text =
                    operator + data.getFormattedAmount() + " " + mContext!!.getString(R.string.sar)
            } else {
                holder.tvwTransactionAmount.text = ""
            }
        } else {
            holder.tvwTransactionDesc.text = ""
            holder.tvwPointsExpiryDate.visibility = View.GONE
            holder.tvwFlightType.visibility = View.GONE
            holder.tvwTransactionAmount.text = ""
        }

        // Lower-cased with Locale.ENGLISH so device locales with special casing rules cannot
        // change the match. A null or unknown status uses the primary text colour. The status text
        // itself comes from getWalletTransactionStatus, not from wallet_status.
        when (data.wallet_status?.toLowerCase(Locale.ENGLISH)) {
            "active" -> {
                holder.tvwTransactionStatus.setTextColor(
                    ContextCompat.getColor(this.mContext!!, R.color.colorAccentDark)
                )
            }
            "refunded" -> {
                holder.tvwTransactionStatus.setTextColor(
                    ContextCompat.getColor(this.mContext!!, R.color.colorAccentDark)
                )
            }
            "cancel" -> {
                holder.tvwTransactionStatus.setTextColor(
                    ContextCompat.getColor(this.mContext!!, R.color.dark_red)
                )
            }
            "cancelled" -> {
                holder.tvwTransactionStatus.setTextColor(
                    ContextCompat.getColor(this.mContext!!, R.color.dark_red)
                )
            }
            "processing" -> {
                holder.tvwTransactionStatus.setTextColor(
                    ContextCompat.getColor(this.mContext!!, R.color.colorTertiaryDark)
                )
            }
            "waiting" -> {
                holder.tvwTransactionStatus.setTextColor(
                    ContextCompat.getColor(this.mContext!!, R.color.colorTertiaryDark)
                )
            }
            "deleted" -> {
                holder.tvwTransactionStatus.setTextColor(
                    ContextCompat.getColor(this.mContext!!, R.color.secondary_text)
                )
            }
            "declined" -> {
                holder.tvwTransactionStatus.setTextColor(
                    ContextCompat.getColor(this.mContext!!, R.color.dark_red)
                )
            }
            else -> {
                holder.tvwTransactionStatus.setTextColor(
                    ContextCompat.getColor(this.mContext!!, R.color.primary_text)
                )
            }
        }

        // date_created_tz is read as a UTC timestamp with milliseconds and a literal Z. Setting a
        // UTC calendar on the parser is what makes the Z count as UTC instead of the device zone.
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val cal = GregorianCalendar(SimpleTimeZone(0, "UTC"))
            inputFormat.calendar = cal

            if (!TextUtils.isEmpty(data.date_created_tz)) {
                val date = inputFormat.parse(data.date_created_tz)

                // The parsed instant is moved into a default-zone Calendar. For example, 23:30 UTC
                // on a device at UTC+3 falls on the next local day, so the "today" check follows
                // the user's own date.
                val gc2 = Calendar.getInstance()
                gc2.timeInMillis = date.time

                val currentDate = Calendar.getInstance()

                if (gc2.get(Calendar.DAY_OF_MONTH) == currentDate.get(Calendar.DAY_OF_MONTH) &&
                    gc2.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) &&
                    gc2.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)
                ) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        holder.tvwTransactionDate.text =
                            SystemLib.timeStampChatTodayFormatter.format(date)
                    } else {
                        holder.tvwTransactionDate.text =
                            SystemLib.timeStampChatTodayFormatterAr(date)
                    }
                } else {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        holder.tvwTransactionDate.text =
                            SystemLib.dateFormatterWalletTransaction.format(date)
                    } else {
                        holder.tvwTransactionDate.text =
                                SystemLib.dateFormatterWalletTransactionAr(date)
                    }
                }
            } else {
                // An empty timestamp clears the date, replacing the raw date_created set earlier.
                holder.tvwTransactionDate.text = ""
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Runs last so its themed colours override the ones set above. Under the default theme
        // nothing here runs, and the earlier colours stand.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.relWalletTransaction.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            holder.tvwTransactionDesc.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            holder.tvwFlightType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            holder.tvwTransactionDate.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            holder.tvwPointsExpiryDate.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
        }

        // Re-bound on every bind so a recycled row reports its current item, not the one it showed
        // before.
        holder.bind(data, listener)
    }

    override fun getItemCount(): Int {
        return walletTransactionList.size
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped transaction's Data.
     */
    interface OnItemClickListener {
        fun onItemClick(item: WalletTransactions.Data)
    }

    /**
     * Looks up the row's views once per holder so binds do not repeat findViewById calls.
     */
    inner class WalletListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvwTransactionAmount: TextView
        var tvwTransactionDesc: TextView
        var tvwTransactionStatus: TextView
        var tvwTransactionDate: TextView
        var tvwFlightType: TextView
        var tvwPointsExpiryDate: TextView
        var relWalletTransaction: RelativeLayout

        init {
            tvwTransactionAmount = v.findViewById(R.id.tvwTransactionAmount)
            tvwTransactionDesc = v.findViewById(R.id.tvwTransactionDesc)
            tvwTransactionStatus = v.findViewById(R.id.tvwTransactionStatus)
            tvwTransactionDate = v.findViewById(R.id.tvwTransactionDate)
            tvwFlightType = v.findViewById(R.id.tvwFlightType)
            tvwPointsExpiryDate = v.findViewById(R.id.tvwPointsExpiryDate)
            relWalletTransaction = v.findViewById(R.id.relWalletTransaction)
        }

        /**
         * Sets the click on the whole row container. Each call replaces the previous listener.
         */
        internal fun bind(
            item: WalletTransactions.Data,
            itemListener: OnItemClickListener
        ) {
            relWalletTransaction.setOnClickListener {
                itemListener.onItemClick(item)
            }
        }
    }
}
