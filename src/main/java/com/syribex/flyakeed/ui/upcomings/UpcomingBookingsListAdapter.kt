/*
 * Binds a mixed list of flight and hotel bookings into RecyclerView rows, picking the row layout
 * and the holder's fields from each item's type. getItemViewType reports that type,
 * onCreateViewHolder inflates the matching layout, and the holder's init looks up only the views
 * that layout contains, so onBindViewHolder must read only the fields for the same type. Flight
 * rows show dates, trip kind, airport addresses (from Realm, falling back to the loaded route
 * list), status, and either the price or a corporate logo. Hotel rows show image, name, room and
 * night counts, stay dates and price. Both kinds are recoloured when the app theme is not the
 * default, and row clicks go to the listener with the typed booking.
 */
package com.syribex.flyakeed.ui.upcomings

import android.content.Context
import android.text.Html
import android.text.TextUtils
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
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.HotelBookings
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.toWeekDayAndMonth
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso

/**
 * Holds the caller's ArrayList by reference, so items the caller adds or removes show up only
 * after the matching notify call on this adapter.
 */
class UpcomingBookingsListAdapter(
    private val mContext: Context,
    private val bookingArrayList: ArrayList<Booking>,
    private val upcomingBookingListener: OnUpcomingBookingClickListener
) : RecyclerView.Adapter<UpcomingBookingsListAdapter.UpcomingBookingsListViewHolder>() {
    /**
     * Used only for looking up a route's address by its code when binding flight rows.
     */
    private val realmLib: RealmLib = RealmLib(mContext)

    /**
     * Each callback receives the booking already cast to its concrete type, so the receiver needs
     * no type check.
     */
    interface OnUpcomingBookingClickListener {
        fun onHotelBookingClick(item: HotelBookings)
        fun onUpcomingBookingClick(item: UpcomingBookings)
    }


   /**
    * The int returned here decides both which layout is inflated and which set of holder fields is
    * looked up, so it must stay the same for an item while it is shown.
    */
   override fun getItemViewType(position: Int): Int {
        return bookingArrayList[position].getType()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
         viewType: Int
    ): UpcomingBookingsListViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.booking_layout_row, parent, false)
        val viewHotel: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hotel_booking_layout_row, parent, false)
        var holder: UpcomingBookingsListViewHolder? = null

        // HOTEL gets the hotel row; every other type, FLIGHT included, gets the flight row layout.
        holder = if (viewType == Booking.HOTEL) {
            UpcomingBookingsListViewHolder(viewHotel, viewType)
        } else {
            UpcomingBookingsListViewHolder(view, viewType)
        }

        return holder
    }

    override fun onBindViewHolder(
        holder: UpcomingBookingsListViewHolder,
          position: Int
    ) {
        val booking = bookingArrayList[position]

        // itemViewType is the type the holder was created with, so the flight fields read in this
        // branch were set in init; any type other than FLIGHT falls to the hotel branch and is
        // cast to HotelBookings.
        if (holder.itemViewType == Booking.FLIGHT) {
            val upcomingBooking = booking as UpcomingBookings

            var departDate = ""
            var returnDate = ""

            // A null value at any step of the chain ends as an empty string through orEmpty, so a
            // missing return date yields "" rather than an error.
            departDate = upcomingBooking.date?.convertToCalendarDate()?.time?.toWeekDayAndMonth().orEmpty()
            returnDate = upcomingBooking.ret_date?.convertToCalendarDate()?.time?.toWeekDayAndMonth().orEmpty()

            // arabic text
            val instance = FlyAkeedApp.getInstance()
            // When the app instance is null, the code treats the language as not English and uses
            // right-to-left direction.
            if (instance != null && instance.isEnglish()) {
                holder.tvwCityFrom.textDirection = View.TEXT_DIRECTION_LTR
                holder.tvwCityTo.textDirection = View.TEXT_DIRECTION_LTR
            } else {
                holder.tvwCityFrom.textDirection = View.TEXT_DIRECTION_RTL
                holder.tvwCityTo.textDirection = View.TEXT_DIRECTION_RTL
            }

            // Reset on every bind because holders are recycled; only the multicity branch below
            // shows it again.
            holder.tvwAdditionalLegCount.visibility = View.GONE
            // Checked in order: round trip first, then a one_or_ret value of "multicity", and
            // anything else is drawn as one-way with only the departure date.
            if (upcomingBooking.isRoundTrip()) {
                holder.imgPlaneDepart.setImageResource(R.drawable.ic_roundtrip_gray)
                holder.tvwDurations.text =
                    mContext.getString(R.string.date_range, departDate, returnDate)
            } else if (upcomingBooking.one_or_ret == "multicity") {
                holder.imgPlaneDepart.setImageResource(R.mipmap.ic_oneway)
                var currentDate = ""

                val multicity_destination =
                    upcomingBooking.multicity_destination ?: emptyList()

                // The range runs from the first departure to the date of the last leg; an empty or
                // null leg list gives an empty end date.
                val lastDestination =
                    multicity_destination.lastOrNull()
                currentDate = lastDestination?.date
                    ?.convertToCalendarDate()
                    ?.time
                    ?.toWeekDayAndMonth()
                    .orEmpty()
                holder.tvwDurations.text = mContext.getString(
                    R.string.date_range,
                    departDate, currentDate
                )
                holder.tvwAdditionalLegCount.text = mContext.getString(
                    R.string.plus_leg_count, upcomingBooking.multicity_extra_city.toString()
                )
                holder.tvwAdditionalLegCount.visibility =
                    View.VISIBLE
            } else {
                holder.imgPlaneDepart.setImageResource(R.mipmap.ic_oneway)
                holder.tvwDurations.text = departDate
            }

            // Realm is tried first. Only when its address is null or empty is the loaded route
            // list scanned for the first route whose code matches. TextUtils.equals treats two
            // nulls as equal. A scan that finds nothing leaves the address as "".
            var fromFullAddress: String? = realmLib.getRouteByCode(upcomingBooking.from).address
            var toFullAddress: String? = realmLib.getRouteByCode(upcomingBooking.to).address
            if (fromFullAddress.isNullOrEmpty()) {
                for (countryRoute in LoadRoutesUtil.getInstance(mContext)
                    .allRoutesList) {
                    if (TextUtils.equals(upcomingBooking.from, countryRoute.code)) {
                        fromFullAddress = countryRoute.address
                        break
                    }
                }

                if (fromFullAddress == null) {
                    fromFullAddress = ""
                }
            }

            if (toFullAddress.isNullOrEmpty()) {
                for (countryRoute in LoadRoutesUtil.getInstance(mContext)
                    .allRoutesList) {
                    if (TextUtils.equals(upcomingBooking.to, countryRoute.code)) {
                        toFullAddress = countryRoute.address
                        break
                    }
                }
                if (toFullAddress == null) {
                    toFullAddress = ""
                }
            }

            holder.tvwCityFullFrom.text = fromFullAddress
            // In the Dev environment the booking id is appended after a dash, so an address "X"
            // with id 42 shows as "X-42".
            holder.tvwCityFullTo.text =
                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                    toFullAddress + "-" + upcomingBooking.bookingid
                } else {
                    toFullAddress
                }
            holder.tvwStatus.setTextColor(upcomingBooking.getFrontEndTextColorStatus(mContext))
            holder.tvwStatus.text = SystemLib.toTitleCase(upcomingBooking.getFrontEndStatus(mContext))
            holder.tvwCityFrom.text = upcomingBooking.from
            holder.tvwCityTo.text = upcomingBooking.to
            if (upcomingBooking.getTotalAmount() > 0.0) {
                holder.tvwFlightPrice.text = mContext.getString(
                    R.string.price_format,
                    upcomingBooking.getTotalAmount().toPriceFormat(),
                    upcomingBooking.getStringCurrency(mContext)
                )
            } else {
                holder.tvwFlightPrice.text = ""
            }
            // Only the first row shows the background accent view. The else branch hides it again
            // on recycled holders.
            if (position == 0) {
                holder.viewBackgroundColor.visibility =
                    View.VISIBLE
            } else {
                holder.viewBackgroundColor.visibility =
                    View.GONE
            }
            // Only the last row shows the trailing spacer, for example position 4 in a list of 5.
            if (position == bookingArrayList.size - 1) {
                holder.vwSpace.visibility = View.VISIBLE
            } else {
                holder.vwSpace.visibility = View.GONE
            }

            // The price is hidden only for a corporate payment that has a non-empty logo URL; in
            // every other case the logo is hidden and the price shown.
            if (upcomingBooking.isCorporatePayment()) {
                if (!TextUtils.isEmpty(upcomingBooking.corp_logo)) {
                    holder.imgCorporateLogo.visibility =
                        View.VISIBLE
                    holder.tvwFlightPrice.visibility = View.GONE

                    Picasso.get().load(upcomingBooking.corp_logo)
                        .into(holder.imgCorporateLogo)
                } else {
                    holder.imgCorporateLogo.visibility =
                        View.GONE
                    holder.tvwFlightPrice.visibility =
                        View.VISIBLE
                }
            } else {
                holder.imgCorporateLogo.visibility = View.GONE
                holder.tvwFlightPrice.visibility = View.VISIBLE
            }

            // The listener is set again on each bind and captures this item, replacing the one
            // left by the holder's previous item.
            holder.cardFlight.setOnClickListener {
                upcomingBookingListener.onUpcomingBookingClick(
                    upcomingBooking
                )
            }

            // Palette values from the app instance are applied only for themes other than
            // FLYAKEED. Fourth and fifth colours are used as background resources, and the primary
            // colour is resolved through ContextCompat for the accent view.
            if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                holder.booking_layout_row.setBackgroundResource(
                    FlyAkeedApp.getInstance()!!.getFourthColor()
                )
                holder.relbooking.setBackgroundResource(
                    FlyAkeedApp.getInstance()!!.getFifthColor()
                )
                holder.viewBackgroundColor.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
                    )
                )
                holder.viewCircleLeft.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFourthColor())
                holder.viewCircleRight.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFourthColor())
                holder.tvwCityFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                holder.tvwCityFullFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
                holder.tvwCityTo.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                holder.tvwCityFullTo.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
                holder.tvwDurations.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
                holder.tvwAdditionalLegCount.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            }
        } else {
            val hotelBooking = booking as HotelBookings
            // TextUtils.isEmpty covers both null and "", and either case loads the placeholder
            // drawable directly. A URL that fails to load falls back to the same image through
            // error().
            if (!TextUtils.isEmpty(hotelBooking.hotelUrl)) {
                Picasso.get().load(hotelBooking.hotelUrl)
                    .placeholder(R.drawable.img_empty_hotels)
                    .error(R.drawable.img_empty_hotels)
                    .into(holder.imgHotelBooked)
            } else {
                Picasso.get().load(R.drawable.img_empty_hotels)
                    .into(holder.imgHotelBooked)
            }

            if (position == 0) {
                holder.viewBackgroundColor.visibility =
                    View.VISIBLE
            } else {
                holder.viewBackgroundColor.visibility =
                    View.GONE
            }

            // The name is parsed as HTML so that entities and simple tags in it render as text.
            holder.tvwHotelName.text =
                Html.fromHtml(hotelBooking.hotelName, Html.FROM_HTML_MODE_COMPACT)

            // Missing or non-numeric counts become 0, and 0 takes the plural form: "1" gives "1
            // room", "3" gives "3 rooms", null gives "0 rooms".
            val intRooms = hotelBooking.rooms?.toIntOrNull() ?: 0
            val intNights = hotelBooking.nights?.toIntOrNull() ?: 0

            val room = if (intRooms == 1) {
                intRooms.toString() + " " + mContext.getString(R.string.room)
            } else {
                intRooms.toString() + " " + mContext.getString(R.string.rooms)
            }

            val night = if (intNights == 1) {
                intNights.toString() + " " + mContext.getString(R.string.night)
            } else {
                intNights.toString() + " " + mContext.getString(R.string.nights)
            }

            // Dev builds append the booking id after the nights text, for example "1 room, 2
            // nights-42".
            holder.tvwHotelNumOfRoomAndNight.text =
                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) "$room, $night-${hotelBooking.bookingid}" else "$room, $night"
            holder.tvwHotelBookingStatus.text =
                hotelBooking.getFrontEndStatus(mContext)
            holder.tvwHotelBookingStatus.setTextColor(
                hotelBooking.getFrontEndTextColorStatus(mContext)
            )

            // An empty or null check-in gives ""; otherwise the date goes through the same
            // parse-and-format chain as the flight dates.
            var hotelCheckIn = if (TextUtils.isEmpty(hotelBooking.checkin)) "" else hotelBooking.checkin
                ?.convertToCalendarDate()
                ?.time
                ?.toWeekDayAndMonth()
                .orEmpty()

            var hotelCheckOut = ""
            if (!TextUtils.isEmpty(hotelBooking.checkout)) {
                hotelCheckOut = hotelBooking.checkout?.convertToCalendarDate()?.time?.toWeekDayAndMonth().orEmpty()
            }
            // With no usable checkout date only the check-in text is shown, without the dash
            // separator.
            if (!TextUtils.isEmpty(hotelCheckOut)) {
                holder.tvwHotelDuration.text = "$hotelCheckIn - $hotelCheckOut"
            } else {
                holder.tvwHotelDuration.text = hotelCheckIn
            }

            // The price string is parsed as a Double before formatting. An unparsable or null
            // price leaves only a space and the currency text.
            holder.tvwHotelBookingPrice.text =
                "${hotelBooking.price?.toDoubleOrNull()?.toPriceFormat().orEmpty()} ${
                    hotelBooking.getCurrencyStated(
                        mContext
                    )
                }"
            holder.relHotelBooking.setOnClickListener {
                upcomingBookingListener.onHotelBookingClick(
                    hotelBooking
                )
            }

            if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                holder.hotel_booking_layout_row.setBackgroundResource(
                    FlyAkeedApp.getInstance()!!.getFourthColor()
                )
                holder.relHotelBooking.setBackgroundResource(
                    FlyAkeedApp.getInstance()!!.getFifthColor()
                )
                holder.viewBackgroundColor.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
                    )
                )
                holder.viewCircleLeft.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFourthColor())
                holder.viewCircleRight.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFourthColor())

                holder.tvwHotelName.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                holder.tvwHotelNumOfRoomAndNight.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
                holder.tvwHotelDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
                holder.tvwHotelBookingPrice.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            }
        }
    }

    /**
     * Flight and hotel items are counted together, since both come from the same list.
     */
    override fun getItemCount(): Int {
        return bookingArrayList.size
    }

    /**
     * nViewType selects which views init looks up. Fields of the other booking type stay
     * uninitialised, and reading one throws UninitializedPropertyAccessException.
     */
    class UpcomingBookingsListViewHolder( itemView: View, nViewType: Int) : RecyclerView.ViewHolder(itemView) {
        lateinit var tvwCityFrom: TextView
        lateinit var tvwCityFullFrom: TextView
        lateinit var tvwCityTo: TextView
        lateinit var tvwCityFullTo: TextView
        lateinit var tvwAdditionalLegCount: TextView
        lateinit var tvwDurations: TextView
        lateinit var tvwStatus: TextView
        lateinit var tvwFlightPrice: TextView
        lateinit var tvwHotelNumOfRoomAndNight: TextView
        lateinit var tvwHotelBookingStatus: TextView
        lateinit var tvwHotelBookingPrice: TextView
        lateinit var tvwHotelName: TextView
        lateinit var tvwHotelDuration: TextView
        lateinit var imgPlaneDepart: ImageView
        lateinit var imgHotelBooked: ImageView
        lateinit var vwSpace: View
        lateinit var imgCorporateLogo: ImageView
        /**
         * Not lateinit because both branches of init assign it, which satisfies Kotlin's
         * definite-assignment check. Both layouts must therefore contain viewBackgroundColor.
         */
        var viewBackgroundColor: View
        lateinit var cardFlight: CardView
        lateinit var relbooking: RelativeLayout
        lateinit var booking_layout_row: RelativeLayout
        lateinit var relHotelBooking: RelativeLayout
        lateinit var hotel_booking_layout_row: RelativeLayout
        lateinit var viewCircleLeft: View
        lateinit var viewCircleRight: View

        init {
            // The ids looked up here must exist in booking_layout_row, and those in the else
            // branch in hotel_booking_layout_row, matching the layout chosen in
            // onCreateViewHolder.
            if (nViewType == Booking.FLIGHT) {
                tvwCityFrom = itemView.findViewById(R.id.tvwCityFrom)
                tvwCityFullFrom = itemView.findViewById(R.id.tvwCityFullFrom)
                tvwCityTo = itemView.findViewById(R.id.tvwCityTo)
                tvwCityFullTo = itemView.findViewById(R.id.tvwCityFullTo)
                tvwAdditionalLegCount = itemView.findViewById(R.id.tvwAdditionalLegCount)
                tvwDurations = itemView.findViewById(R.id.tvwDurations)
                imgPlaneDepart = itemView.findViewById(R.id.imgPlaneDepart)
                tvwStatus = itemView.findViewById(R.id.tvwStatus)
                tvwFlightPrice = itemView.findViewById(R.id.tvwFlightPrice)
                viewBackgroundColor = itemView.findViewById(R.id.viewBackgroundColor)
                vwSpace = itemView.findViewById(R.id.vwSpace)
                cardFlight = itemView.findViewById(R.id.cardFlight)
                imgCorporateLogo = itemView.findViewById(R.id.imgCorporateLogo)
                relbooking = itemView.findViewById(R.id.relbooking)
                booking_layout_row = itemView.findViewById(R.id.booking_layout_row)
                viewCircleLeft = itemView.findViewById(R.id.viewCircleLeft)
                viewCircleRight = itemView.findViewById(R.id.viewCircleRight)
            } else {
                imgHotelBooked = itemView.findViewById(R.id.imgHotelBooked)
                tvwHotelName = itemView.findViewById(R.id.tvwHotelName)
                viewBackgroundColor = itemView.findViewById(R.id.viewBackgroundColor)
                tvwHotelNumOfRoomAndNight = itemView.findViewById(R.id.tvwHotelNumOfRoomAndNight)
                tvwHotelBookingStatus = itemView.findViewById(R.id.tvwHotelBookingStatus)
                tvwHotelDuration = itemView.findViewById(R.id.tvwHotelDuration)
                tvwHotelBookingPrice = itemView.findViewById(R.id.tvwHotelBookingPrice)
                relHotelBooking = itemView.findViewById(R.id.relHotelBooking)
                hotel_booking_layout_row = itemView.findViewById(R.id.hotel_booking_layout_row)
                viewCircleLeft = itemView.findViewById(R.id.viewCircleLeft)
                viewCircleRight = itemView.findViewById(R.id.viewCircleRight)
            }
        }
    }
}
