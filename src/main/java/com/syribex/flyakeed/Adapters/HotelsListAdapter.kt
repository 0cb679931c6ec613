/*
 * Binds a list of hotels into RecyclerView rows and opens a details screen when a row is tapped.
 * The adapter also holds search state in public fields (dates, nights, rooms, guest counts, pax
 * and settings) that every row shares; the caller sets them, and they are read each time a row
 * binds or is clicked. onBindViewHolder recolors the row for non-default themes, loads the image,
 * builds the nights and rooms text, aligns the name and sets the stars. While a hotel's price is
 * not above zero it shows shimmer placeholders in place of the price and location. The holder's
 * click listener serializes the tapped hotel and the settings to JSON extras and starts
 * HotelDetailsActivity.
 */
package com.syribex.flyakeed.Adapters

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelsResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.hotel_details.HotelDetailsActivity
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso

/**
 * Positions map directly to indexes in hotelsList, so getItemCount and binding both read that same
 * list.
 */
class HotelsListAdapter(
    private val hotelsList: ArrayList<Hotel>,
    private val mContext: Context
) : RecyclerView.Adapter<HotelsListAdapter.HotelsListAdapterViewHolder>() {

    //region Holder
    inner class HotelsListAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once, when the holder is created, so that rebinding a recycled
         * holder does not search the layout again.
         */
        internal var imgHotel: ImageView = itemView.findViewById<ImageView>(R.id.imgHotel)
        internal var tvwHotelName: TextView = itemView.findViewById<TextView>(R.id.tvwHotelName)
        internal var tvwHotelLocation: TextView = itemView.findViewById<TextView>(R.id.tvwHotelLocation)
        internal var tvwNightAndRoom: TextView = itemView.findViewById<TextView>(R.id.tvwNightAndRoom)
        internal var tvwHotelPrice: TextView = itemView.findViewById<TextView>(R.id.tvwHotelPrice)
        internal var tvwHotelCurrency: TextView = itemView.findViewById<TextView>(R.id.tvwHotelCurrency)
        internal var rbarHotel: RatingBar = itemView.findViewById<RatingBar>(R.id.rbarHotel)
        internal var cardHotelRow: CardView = itemView.findViewById<CardView>(R.id.cardHotelRow)
        internal var vwCardBg: View = itemView.findViewById<View>(R.id.vwCardBg)

        internal var shimmerImageHotemContextl: ShimmerFrameLayout =
            itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerImageHotel)
        internal var shimmerHotelLocation: ShimmerFrameLayout =
            itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerHotelLocation)
        internal var shimmerHotelPrice: ShimmerFrameLayout =
            itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerHotelPrice)

        internal var relHotelPrice: RelativeLayout =
            itemView.findViewById<RelativeLayout>(R.id.relHotelPrice)
        internal var relCardHotelRow: RelativeLayout =
            itemView.findViewById<RelativeLayout>(R.id.relCardHotelRow)

        internal var viewCircleLeft: View = itemView.findViewById<View>(R.id.viewCircleLeft)
        internal var viewCircleRight: View = itemView.findViewById<View>(R.id.viewCircleRight)

        init {

            cardHotelRow.setOnClickListener {

                // A row being removed or not yet laid out reports NO_POSITION (-1), and using it
                // as an index in hotelsList.get would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val hotel: Hotel = hotelsList.get(adapterPosition)
                val intent = Intent(mContext, HotelDetailsActivity::class.java)
                // The hotel travels to the details screen as a Gson JSON string, not as a
                // Parcelable.
                intent.putExtra("HOTEL_DATA", Gson().toJson(hotel))
                // The details screen is only started when hotelsSettings has been set; while it is
                // null, a tap does nothing.
                if (hotelsSettings != null) {
                    intent.putExtra("SETTINGS_DATA", Gson().toJson(hotelsSettings))
                    intent.putExtra("NUM_OF_NIGHTS", numOfNights)
                    intent.putExtra("CHECK_IN", strCheckIn)
                    intent.putExtra("CHECK_OUT", strCheckOut)
                    intent.putExtra("ADULTS", nAdults)
                    intent.putExtra("CHILD", nChildren)
                    intent.putStringArrayListExtra("PAX", strPax)
                    mContext.startActivity(intent)
                }
            }
        }
    }
    //endregion

    //region override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelsListAdapterViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so that the row's layout params are resolved.
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.activity_hotels_layout_row,
                parent,
                false
            )
        return HotelsListAdapterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return hotelsList.size
    }

    override fun onBindViewHolder(holder: HotelsListAdapterViewHolder, position: Int) {

        val hotel = hotelsList[position]

        // Only themes other than FLYAKEED recolor the row, using color resources read from the app
        // singleton; under FLYAKEED the row keeps its layout colors.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {

            holder.relCardHotelRow.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            holder.vwCardBg.setBackgroundColor(
                ContextCompat.getColor(
                    holder.vwCardBg.context,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )

            holder.tvwHotelName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwHotelLocation.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            holder.tvwHotelPrice.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwHotelCurrency.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            holder.viewCircleLeft.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
            holder.viewCircleRight.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
        }

        // Only the first row shows vwCardBg, and both branches set visibility because a recycled
        // holder keeps whatever state its previous row left.
        if(position == 0) {
            holder.vwCardBg.visibility = View.VISIBLE
        } else {
            holder.vwCardBg.visibility = View.GONE
        }

        // An empty or null image URL loads the empty-hotel drawable directly; otherwise that
        // drawable serves as the placeholder until the URL loads.
        if (!TextUtils.isEmpty(hotel.imageSprite)) {
            Picasso.get().load(hotel.imageSprite).placeholder(R.drawable.img_empty_hotels)
                .into(holder.imgHotel)
        } else {
            Picasso.get().load(R.drawable.img_empty_hotels).into(holder.imgHotel)
        }

        // The name and address go through Html.fromHtml, so HTML tags or entities in them are
        // rendered rather than shown as raw text.
        holder.tvwHotelName.text = Html.fromHtml(hotel.getHotelName(), Html.FROM_HTML_MODE_COMPACT)
        holder.tvwHotelLocation.text = Html.fromHtml(hotel.getHotelAddress(), Html.FROM_HTML_MODE_COMPACT)

        // For example, with numOfNights 1 this builds "1" plus the night string, and with 3 it
        // builds "3" plus the nights string.
        var nightsText: String = "${numOfNights} ${mContext.getString(R.string.night)}"
        if (numOfNights > 1)
            nightsText = "${numOfNights} ${mContext.getString(R.string.nights)}"

        var roomsText: String = "1 ${mContext.getString(R.string.room)}"
        roomsText = "${numOfRooms} ${mContext.getString(R.string.room)}"
        // With 3 nights and 2 rooms the row reads "3 <nights>, 2 <rooms>", using the localized
        // words from the string resources.
        if (numOfRooms > 1)
            roomsText = "${numOfRooms} ${mContext.getString(R.string.rooms)}"

        holder.tvwNightAndRoom.text = "$nightsText, $roomsText"

        // In a non-English UI, alignment depends on the hotel's Arabic name field, not the
        // displayed name. If that field contains Arabic code points, the name aligns to its text
        // start; otherwise it aligns to the end.
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            if (isProbablyArabic(hotel.ar?.name ?: "")) {
                holder.tvwHotelName.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            } else {
                holder.tvwHotelName.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
        } else {
            holder.tvwHotelName.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }

        // An empty star or "apt" leaves the rating at 0; a non-numeric value gives 0, and "4"
        // gives 4.0 out of 5.
        holder.rbarHotel.max = 5
        // The rating is reset first so that a recycled holder does not keep the previous hotel's
        // stars.
        holder.rbarHotel.rating = 0f
        if (!TextUtils.isEmpty(hotel.star ?: ""))
            if (!TextUtils.equals(hotel.star ?: "", "apt"))
                holder.rbarHotel.rating = (hotel.star?.toIntOrNull() ?: 0).toFloat()

        holder.shimmerHotelPrice.visibility = View.VISIBLE
        // A price of 0.0 (or below) is treated as not yet loaded: price and location are hidden
        // behind shimmer. A positive price swaps them back in.
        if (hotel.price > 0.0) {
            holder.shimmerHotelPrice.visibility = View.INVISIBLE
            holder.shimmerHotelLocation.visibility = View.INVISIBLE
            holder.relHotelPrice.visibility = View.VISIBLE
            holder.tvwHotelLocation.visibility = View.VISIBLE
            // The price is formatted with the shared SystemLib.priceFormatHotels formatter; the
            // currency label comes from the hotel for this context.
            holder.tvwHotelPrice.text = SystemLib.priceFormatHotels.format(hotel.price).toString()
            holder.tvwHotelCurrency.text = hotel.getCurrency(mContext)
        } else {
            holder.shimmerHotelPrice.visibility = View.VISIBLE
            holder.relHotelPrice.visibility = View.INVISIBLE
            holder.shimmerHotelLocation.visibility = View.VISIBLE
            holder.tvwHotelLocation.visibility = View.INVISIBLE
        }
    }

    // True if any code point lies in the Arabic range U+0600..U+06E0
    private fun isProbablyArabic(s: String): Boolean {
        // The loop steps by code points, so Character.charCount advances by 2 over a surrogate
        // pair. For example, "Hilton" has no code point in the range and returns false.
        var i = 0
        while (i < s.length) {
            val c = s.codePointAt(i)
            if (c >= 0x0600 && c <= 0x06E0) return true
            i += Character.charCount(c)
        }
        return false
    }
    //endregion

    var strCheckIn: String = ""
    /**
     * These fields apply to every row. Changing them does not redraw rows that are already bound
     * until the adapter is rebound.
     */
    var strCheckOut: String = ""
    var numOfNights: Int = 1
    var numOfRooms: Int = 1
    /**
     * Passed on as JSON with the hotel; leaving it null prevents the details screen from opening.
     */
    var hotelsSettings: HotelsResponse.Settings? = null

    /**
     * Passed on unchanged in the PAX extra, together with nAdults and nChildren.
     */
    var strPax: ArrayList<String>? = ArrayList<String>()
    var nAdults: Int = 0
    var nChildren: Int = 0
}
