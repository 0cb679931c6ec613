/*
 * Binds a list of booking-history entries to RecyclerView rows, one booking_layout_row per entry.
 * Each bind picks a round-trip or one-way icon and formats the dates by app language with matching
 * text direction. It shows status text and colour and resolves airport codes to city names, first
 * through Realm and then through the loaded route list. It also sets the corporate logo through
 * Coil and forwards card taps to the OnItemClickListener. The list is used by reference, so
 * getItemCount and binding always reflect its current contents.
 */
package com.syribex.flyakeed.ui.history

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.SystemLib

import java.util.Date

internal class HistoryBookingsListAdapter(private val mContext: Context, private val bookingArrayList: ArrayList<HistoryBookings>, private val itemListener: OnItemClickListener) : RecyclerView.Adapter<HistoryBookingsListAdapter.HistoryBookingsListViewHolder>() {
    /**
     * One RealmLib is built per adapter and reused for every row's city lookup.
     */
    private val realmLib: RealmLib

    init {
        realmLib = RealmLib(mContext)
    }

    /**
     * Receives the tapped booking and the holder's adapter position at click time.
     */
    interface OnItemClickListener {
        fun onClickItem(item: HistoryBookings, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryBookingsListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.booking_layout_row, parent, false)
        return HistoryBookingsListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return bookingArrayList.size
    }

    override fun onBindViewHolder(holder: HistoryBookingsListViewHolder, position: Int) {
        val current = bookingArrayList[position]

        // Both branches set the image and the padding because holders are recycled; the one-way
        // icon gets 15 px padding on each side, and the round-trip icon gets none.
        if (current.isRoundTrip()) {
            holder.imgPlaneDepart.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_roundtrip_gray))
            holder.imgPlaneDepart.setPadding(0, 0, 0, 0)
        } else {
            holder.imgPlaneDepart.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_oneway))
            holder.imgPlaneDepart.setPadding(15, 15, 15, 15)
        }

        val sFlight_Depart_Date: String // get flight depart date
        val strFlightArrivalDate // get return flight date
                : String
        val strDate = current.date
        val strReturnDate = current.ret_date

        // English dates go through dateFormatter6_en and fall back to the current date when
        // conversion yields null. The other branch passes the possibly-null time straight to
        // dateFormatter6Ar. An empty date string produces an empty label either way.
        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
            sFlight_Depart_Date = if (!TextUtils.isEmpty(strDate)) {
                SystemLib.dateFormatter6_en.format(strDate?.convertToCalendarDate()?.time ?: Date())
            } else ""
            // A return date is shown only for round trips that actually carry one.
            strFlightArrivalDate = if (current.isRoundTrip() && !TextUtils.isEmpty(strReturnDate)) {
                SystemLib.dateFormatter6_en.format(strReturnDate?.convertToCalendarDate()?.time ?: Date())
            } else ""

            holder.tvwCityFrom.setTextDirection(View.TEXT_DIRECTION_LTR)
            holder.tvwCityTo.setTextDirection(View.TEXT_DIRECTION_LTR)
        } else {
            sFlight_Depart_Date = if (!TextUtils.isEmpty(strDate)) {
                SystemLib.dateFormatter6Ar(strDate?.convertToCalendarDate()?.time)
            } else ""
            strFlightArrivalDate = if (current.isRoundTrip() && !TextUtils.isEmpty(strReturnDate)) {
                SystemLib.dateFormatter6Ar(strReturnDate?.convertToCalendarDate()?.time)
            } else ""
            holder.tvwCityFrom.setTextDirection(View.TEXT_DIRECTION_RTL)
            holder.tvwCityTo.setTextDirection(View.TEXT_DIRECTION_RTL)
        }
        // For a round trip the label becomes departure text, " - ", then return text; if the
        // return date is empty it ends with the bare separator.
        var durations = sFlight_Depart_Date
        if (current.isRoundTrip()) {
            durations += " - $strFlightArrivalDate"
        }
        holder.tvwStatus.setTextColor(current.getFrontEndTextColorStatus(mContext))
        holder.tvwStatus.text = SystemLib.toTitleCase(current.getFrontEndStatus(mContext))
        // The Realm lookup result's address is used first; an empty or null address triggers the
        // fallback below.
        var cityFrom = realmLib.getRouteByCode(current.from).address
        var cityTo = realmLib.getRouteByCode(current.to).address

        if (cityFrom.isNullOrEmpty()) {
            val routes = LoadRoutesUtil.getInstance(mContext).allRoutesList
            // The fallback takes the first route whose code equals the booking code and uses an
            // empty string when none matches.
            val route: CountryRoute? = routes.firstOrNull { current.from.equals(it.code) }
            cityFrom = route?.address ?: ""
        }
        if (cityTo.isNullOrEmpty()) {
            val routes = LoadRoutesUtil.getInstance(mContext).allRoutesList
            val route: CountryRoute? = routes.firstOrNull { current.to.equals(it.code) }
            cityTo = route?.address ?: ""
        }
        holder.tvwCityFullFrom.text = cityFrom
        holder.tvwCityFullTo.text = cityTo
        holder.tvwCityFrom.text = current.from
        holder.tvwCityTo.text = current.to
        holder.tvwDurations.text = durations
        // The price text joins the formatted total and the currency label, but the view is hidden,
        // so it does not show.
        holder.tvwFlightPrice.text = toPriceFormat(current.getTotalAmount()) + " " + current.getStringCurrency(mContext)
        holder.tvwFlightPrice.hide()
        // A null logo URL is passed as an empty string to Coil's load.
        holder.imgCorporateLogo.load(current.corp_logo ?: "")
        holder.imgCorporateLogo.show()
        // Only the first row shows the background view; the GONE branch clears it on recycled
        // holders that were once at position 0.
        if (position == 0) {
            holder.viewBackgroundColor.visibility = View.VISIBLE
        } else {
            holder.viewBackgroundColor.visibility = View.GONE
        }
        holder.bind(current, itemListener)
    }

    /**
     * Caches the row's child views once per holder so binding does not repeat findViewById.
     */
    inner class HistoryBookingsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvwCityFrom: TextView
        var tvwCityFullFrom: TextView
        var tvwCityTo: TextView
        var tvwCityFullTo: TextView
        var tvwDurations: TextView
        var tvwStatus: TextView
        var imgPlaneDepart: ImageView
        var vwSpace: View
        var viewBackgroundColor: View
        var cardFlight: CardView
        var tvwFlightPrice: TextView
        var imgCorporateLogo: ImageView

        init {
            tvwCityFrom = itemView.findViewById(R.id.tvwCityFrom)
            tvwCityFullFrom = itemView.findViewById(R.id.tvwCityFullFrom)
            tvwCityTo = itemView.findViewById(R.id.tvwCityTo)
            tvwCityFullTo = itemView.findViewById(R.id.tvwCityFullTo)
            tvwDurations = itemView.findViewById(R.id.tvwDurations)
            tvwStatus = itemView.findViewById(R.id.tvwStatus)
            imgPlaneDepart = itemView.findViewById(R.id.imgPlaneDepart)
            vwSpace = itemView.findViewById(R.id.vwSpace)
            viewBackgroundColor = itemView.findViewById(R.id.viewBackgroundColor)
            cardFlight = itemView.findViewById(R.id.cardFlight)
            tvwFlightPrice = itemView.findViewById(R.id.tvwFlightPrice)
            imgCorporateLogo = itemView.findViewById(R.id.imgCorporateLogo)
        }

        /**
         * The listener is replaced on every bind. adapterPosition is read when the card is tapped,
         * so it gives the current position and can be NO_POSITION if the item was removed.
         */
        internal fun bind(history: HistoryBookings, itemListener: OnItemClickListener) {
            cardFlight.setOnClickListener { itemListener.onClickItem(history, adapterPosition) }
        }
    }
}
