package com.syribex.flyakeed.Activities

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.RoomDetail
import com.syribex.flyakeed.network.responses.HotelBookingDetails
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.centerCrop
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar

@AndroidEntryPoint
class HotelBookingDetailsActivity :Hilt_HotelBookingDetailsActivity() {

    private var strCheckInDate: String? = ""
    private var strCheckOutDate: String? = ""
    private val arrPassengers = ArrayList<HotelBookingDetails.Passenger2>()
    private var numOfNights = 0
    /**
     * Holds one view per room row, in row order. Entry j belongs to arrRoomDetail[j] from the last
     * loadRoomsSelected call.
     */
    private val arrRoomTextViewIsRefundable: ArrayList<TextView?> = ArrayList()
    private val arrRoomShimmerViewIsRefundable: ArrayList<ShimmerFrameLayout?> = ArrayList()

    /**
     * The function sets the check-in and check-out dates in a UI and calculates the number of nights
     * between the two dates.
     *
     * @param mCheckInDate A Calendar object representing the check-in date.
     * @param mCheckOutDate The mCheckOutDate parameter is a Calendar object that represents the date
     * and time of check-out.
     */
    private fun setDateCheckInCheckOut(mCheckInDate: Calendar, mCheckOutDate: Calendar) {

        val strDay: String = mCheckInDate.get(Calendar.DAY_OF_MONTH).toString()
        val strMonth: String = SystemLib.getMonthNameShort(mCheckInDate)
        val strYear: String = SystemLib.getYear(mCheckInDate)
        val strDayAndMonth = SystemLib.getDayName(mCheckInDate)
        setDateCheckIn(mCheckInDate.time)
        // Kept in API date format, separate from the display strings built here.
        strCheckInDate = SystemLib.apiDateFormatter.format(mCheckInDate.time)


        val strDayCheckOut: String = mCheckOutDate[Calendar.DAY_OF_MONTH].toString()
        val strMonthCheckOut: String = SystemLib.getMonthNameShort(mCheckOutDate)
        val strYearCheckOut: String = SystemLib.getYear(mCheckOutDate)
        val strDayNameCheckOut = SystemLib.getDayName(mCheckOutDate)
        strCheckOutDate = SystemLib.apiDateFormatter.format(mCheckOutDate.time)
        // If the inclusive count takes in both the check-in and check-out days, the stay is one
        // less. For example, the 10th to the 13th counts 4 days, which is 3 nights.
        numOfNights =
            SystemLib.getDaysBetweenInclusive(mCheckInDate, mCheckOutDate) - 1


        val tvwDayCheckIn: TextView = findViewById(R.id.tvwDayCheckIn)
        tvwDayCheckIn.setText(strDay)
        val tvwMonthAndYearCheckIn: TextView = findViewById(R.id.tvwMonthYearCheckIn)
        tvwMonthAndYearCheckIn.setText("$strMonth $strYear")
        val tvwDayAndTimeCheckIn: TextView = findViewById(R.id.tvwDayAndTimeCheckIn)
        tvwDayAndTimeCheckIn.setText(strDayAndMonth)

        val tvwDayCheckOut: TextView = findViewById(R.id.tvwDayCheckOut)
        tvwDayCheckOut.setText(strDayCheckOut)
        val tvwMonthAndYearCheckOut: TextView = findViewById(R.id.tvwMonthYearCheckOut)
        tvwMonthAndYearCheckOut.setText("$strMonthCheckOut $strYearCheckOut")
        val tvwDayAndTimeCheckOut: TextView = findViewById(R.id.tvwDayAndTimeCheckOut)
        tvwDayAndTimeCheckOut.setText(strDayNameCheckOut)
    }

    /**
     * The function loads the selected rooms and displays their details in a table layout.
     *
     * @param arrRoomDetail A list of RoomDetail objects.
     */
    private fun loadRoomsSelected(arrRoomDetail: List<RoomDetail>?) {

        val tblSelectedRoom: TableLayout = this.findViewById(R.id.tblRoomsSelected)
        // The table and both refundability lists are cleared together, so a repeated call rebuilds
        // them and no stale rows stay.
        tblSelectedRoom.removeAllViews()
        arrRoomTextViewIsRefundable.clear()
        arrRoomShimmerViewIsRefundable.clear()
        // A null or empty list leaves the table empty, and arrPassengers is then kept as it was.
        if (arrRoomDetail != null && arrRoomDetail.size > 0) {
            arrPassengers.clear()
            for (j in arrRoomDetail.indices) {
                val dr = arrRoomDetail[j]
                val inflater = LayoutInflater.from(this)
                // The row is inflated without a parent, so its root layout attributes are not
                // applied. addView below attaches it to the table.
                val hotel_layout: RelativeLayout =
                    inflater.inflate(R.layout.hotel_room_selected_layout_row, null) as RelativeLayout

                val imgRoom: ImageView = hotel_layout.findViewById(R.id.imgRoomSelected)
                val tvwRoomType: TextView = hotel_layout.findViewById(R.id.tvwRoomTypeLabel)
                val tvwMealBasis: TextView = hotel_layout.findViewById(R.id.tvwMealType)
                val tvwNightAndRoom: TextView = hotel_layout.findViewById(R.id.tvwNightAndRoom)
                val tvwNonRefundableText: TextView = hotel_layout.findViewById(R.id.tvwNonRefundableText)
                val imgArrowSelectRoom: ImageView = hotel_layout.findViewById(R.id.imgArrowSelectRoom)
                val relRoomSelectedRow: RelativeLayout =
                    hotel_layout.findViewById(R.id.relRoomSelectedRow)

                // Only non-default themes recolour the row. The default theme keeps the colours
                // from the row layout.
                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {

                    relRoomSelectedRow.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                    imgArrowSelectRoom.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwRoomType.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwMealBasis.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwNightAndRoom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwNonRefundableText.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }

                imgArrowSelectRoom.visibility = View.GONE
                // Added in loop order, which keeps this list index-aligned with the rows added to
                // the table.
                arrRoomTextViewIsRefundable.add(tvwNonRefundableText)

                // A null image is turned into an empty string so centerCrop always gets a non-null
                // value.
                val strRoomImage = dr.RoomImage ?: ""

                imgRoom.centerCrop(strRoomImage, R.drawable.img_empty_room)


                // RoomType may carry HTML markup. A null or empty value leaves the label with its
                // layout text.
                if (!TextUtils.isEmpty(dr.RoomType)) {
                    val strRoomType = Html.fromHtml(dr.RoomType, Html.FROM_HTML_MODE_COMPACT)
                    tvwRoomType.setText(strRoomType)
                }


                tvwMealBasis.setText(dr.MealBasis)



                val numOfAdults = dr.NumOfAdults_2
                val numOfChildren = dr.NumOfChild_2
                // The plural label is used only above 1, so 0 or 1 adult takes the singular. For
                // example, 2 adults and 3 children give max, 2, adults, then ", 3" and the
                // children label. Zero children add nothing.
                var strNumOfGuest = getString(R.string.max) + " " + numOfAdults + " " + getString(R.string.adult)

                if (numOfAdults > 1) {
                    strNumOfGuest = getString(R.string.max) + " " + numOfAdults + " " + getString(R.string.adults)
                }
                if (numOfChildren == 1) {
                    strNumOfGuest = "$strNumOfGuest, $numOfChildren ${getString(R.string.child)}"
                } else if (numOfChildren > 1) {
                    strNumOfGuest = "$strNumOfGuest, $numOfChildren ${getString(R.string.children)}"
                }

                tvwNightAndRoom.text = strNumOfGuest
                tblSelectedRoom.addView(hotel_layout)
            }
        }
    }
}
