package com.syribex.flyakeed.ui.hotel_booking_summary

import android.animation.ValueAnimator
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.GuestSelectionActivity
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.hotel_details.HotelDetailsActivity
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {
    private var strBook: String? = null
    private var strPolicyCode:String?=null
    private var strCheckInDate: String? = null
    private var strCheckOutDate:String?=null
    private var hotelSelected: Hotel?=null
    private var roomSelected:HotelInformation.List?=null
    private var arrGuests:ArrayList<GuestsResponse.Guest>?=null
    private val arrRoomTextViewIsRefundable=ArrayList<TextView>()
    private val arrRoomShimmerIsRefundable=ArrayList<ShimmerFrameLayout>()
    private var numOfNights=0
    private var nAdults=0
    private var nChildren=0
    private var strPax:ArrayList<String>?=null
    private var strRoomSelected:String?=null
    private var strHotelSelected:String?=null
    private var loggedUser: LoginOtpResponse.User?=null
    private var dGrandPrice:Double=0.0

    private val REQUEST_CHANGE_ROOMS=0
    private val REQUEST_CHANGE_GUESTS=0
    private val gson=Gson()

    private fun loadRoomsSelected()
    {
        // Lists and table are emptied before rebuilding, so a second call does not stack old rows
        // on top of new ones or misalign the lists.
        arrRoomTextViewIsRefundable.clear()
        arrRoomShimmerIsRefundable.clear()
        findViewById<TableLayout>(R.id.tblRoomsSelected).removeAllViews()

        roomSelected?.let {
            val strCurrency=it.getCurrency(this@HotelBookingSummaryActivity)
            // price_2 and code must be non-null here or this throws. The grand price is set to
            // price_2 unchanged.
            val dPriceWithoutVat=it.price_2!!
            setGrandPrice(dPriceWithoutVat,strCurrency,it.code!!)

            val nRooms=it.rooms.size

            var strRooms="$nRooms ${getString(R.string.room)}"
            // Only counts above 1 use the plural word, so 0 reads as singular.
            if (nRooms>1)
                strRooms="$nRooms ${getString(R.string.rooms)}"

            var strNights="$numOfNights ${getString(R.string.night)}"
            if (numOfNights>1)
                strNights="$numOfNights ${getString(R.string.nights)}"




            findViewById<TextView>(R.id.tvwRoomsAndNight).setText("$strRooms, $strNights")

            val roomView= Ref.IntRef()
            val nTotalRooms=it.rooms.size
            for (p in 0 until nTotalRooms)
            {
                val room=it.rooms[p] as HotelInformation.Room
                // Inflating with a null parent drops the root layout params from the XML. The
                // table supplies its defaults when the row is added.
                val roomLayoutRow=LayoutInflater.from(this@HotelBookingSummaryActivity).inflate(R.layout.hotel_room_selected_layout_row,null) as RelativeLayout

                val relRoomSelectedRow=roomLayoutRow.findViewById<RelativeLayout>(R.id.relRoomSelectedRow)
                val imgArrowSelectRoom = roomLayoutRow.findViewById<ImageView>(R.id.imgArrowSelectRoom)
                val imgRoomSelected=roomLayoutRow.findViewById<ImageView>(R.id.imgRoomSelected)
                val tvwRoomTypeLabel=roomLayoutRow.findViewById<TextView>(R.id.tvwRoomTypeLabel)
                val tvwMealType=roomLayoutRow.findViewById<TextView>(R.id.tvwMealType)
                val tvwNightAndRoom=roomLayoutRow.findViewById<TextView>(R.id.tvwNightAndRoom)
                val tvwNonRefundableText=roomLayoutRow.findViewById<TextView>(R.id.tvwNonRefundableText)
                val imgAddSpecialRequest=roomLayoutRow.findViewById<ImageView>(R.id.imgAddSpecialRequest)
                val relSpecialRequestEdit=roomLayoutRow.findViewById<RelativeLayout>(R.id.relSpecialRequestEdit)
                val relSpecialReqArea=roomLayoutRow.findViewById<RelativeLayout>(R.id.relSpecialReqArea)
                val txtSpecialRequests=roomLayoutRow.findViewById<EditText>(R.id.txtSpecialRequests)
                val shimmerRoomSummary=roomLayoutRow.findViewById<ShimmerFrameLayout>(R.id.shimmerRoomSummary)
                val flyAkeedApp=FlyAkeedApp.getInstance()
                // Themes other than FLYAKEED recolour the row. FlyAkeedApp.getInstance() must be
                // non-null or this throws.
                if (flyAkeedApp!!.appColorTheme!=AppTheme.FLYAKEED) {
                    relRoomSelectedRow.setBackgroundResource(flyAkeedApp.fifthColor)
                    tvwRoomTypeLabel.setTextColorRes(flyAkeedApp.eighthColor)
                    tvwMealType.setTextColorRes(flyAkeedApp.thirtheenthColor)
                    tvwNightAndRoom.setTextColorRes(flyAkeedApp.thirtheenthColor)
                    tvwNonRefundableText.setTextColorRes(flyAkeedApp.thirtheenthColor)
                    imgArrowSelectRoom.setImageTint(flyAkeedApp.eighthColor)
                }

                // Both lists gain exactly one entry per room, in room order. Index p therefore
                // refers to the same room in each list.
                arrRoomTextViewIsRefundable.add(tvwNonRefundableText)
                arrRoomShimmerIsRefundable.add(shimmerRoomSummary)

                // A free cancellation shows "refundable" in the theme colour. A policy whose
                // freeCancellation is null or not free shows "non-refundable" in dark red. With no
                // policy at all, the label keeps its inflated text.
                if (it.policy!=null){
                    it.policy?.let {policy->
                        if (policy.freeCancellation!=null){
                            if (it.policy!!.freeCancellation!!.isFree){
                                tvwNonRefundableText.setText(getString(R.string.refundable))
                                if (flyAkeedApp?.appColorTheme!=AppTheme.FLYAKEED) {
                                    tvwNonRefundableText.setTextColor(
                                        ContextCompat.getColor(this@HotelBookingSummaryActivity,
                                            flyAkeedApp!!.secondaryColorRes))
                                }
                                else {
                                    tvwNonRefundableText.setTextColor(ContextCompat.getColor(
                                        this@HotelBookingSummaryActivity,R.color.colorAccent))
                                }

                            }
                            else {
                                tvwNonRefundableText.setText(getString(R.string.non_refundable))
                                tvwNonRefundableText.setTextColor(ContextCompat.getColor(this@HotelBookingSummaryActivity,R.color.dark_red))
                            }
                        }else{
                            tvwNonRefundableText.setText(getString(R.string.non_refundable))
                            tvwNonRefundableText.setTextColor(ContextCompat.getColor(this@HotelBookingSummaryActivity,R.color.dark_red))
                        }

                    }

                }

                relRoomSelectedRow.setOnClickListener {
                    goToRoomSelectionToChange()
                }



                ////load special requests
                txtSpecialRequests.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Each edit is written straight into the room object, so the request stays
                        // with roomSelected rather than with the view.
                        room.strSpecialRequest=s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })

                // measure the full height of the special request area once, for the expand animation
                val vto = relSpecialRequestEdit.viewTreeObserver
                // One height holder is shared by every row, and only the first row registers a
                // listener. So all rows expand to the height measured on the first row. Until the
                // first layout pass has run, that height is 0, and a tap animates from 0 to 0.
                if (roomView.element == 0) {
                    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                        override fun onGlobalLayout() {
                            // The listener is removed before the height is read, so it fires only
                            // once. Global layout fires on every pass, including those the expand
                            // animation triggers through requestLayout. Left attached, it would
                            // overwrite the stored full height with an in-between height.
                            relSpecialRequestEdit.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            roomView.element = relSpecialRequestEdit.height
                        }
                    })
                }

                // The tag holds this row's expanded state. Each row starts collapsed, and each tap
                // flips the state.
                relSpecialReqArea.tag=false
                relSpecialReqArea.setOnClickListener {
                    val isShow=!(relSpecialReqArea.tag as Boolean)
                    animateSpecialRequestIcon(isShow,imgAddSpecialRequest)
                    relSpecialReqArea.tag=isShow
                    if (isShow) {
                        // Expanding grows the layout height from 0 to the measured height over 300
                        // ms. The collapse branch runs the same steps in reverse.
                        val valueAnimator = ValueAnimator.ofInt(0,roomView.element)
                        valueAnimator.addUpdateListener {animation->
                            val height = animation.animatedValue as Int
                            val layoutParams=relSpecialRequestEdit.layoutParams
                            layoutParams.height=height
                            relSpecialRequestEdit.layoutParams=layoutParams
                            relSpecialRequestEdit.requestLayout()
                        }
                        valueAnimator.duration=300
                        valueAnimator.start()
                    }
                    else {
                        val valueAnimator =ValueAnimator.ofInt(roomView.element,0)
                        valueAnimator.addUpdateListener {animation->
                            val height = animation.animatedValue as Int
                            val layoutParams=relSpecialRequestEdit.layoutParams
                            layoutParams.height=height
                            relSpecialRequestEdit.layoutParams=layoutParams
                            relSpecialRequestEdit.requestLayout()
                        }
                        valueAnimator.duration=300
                        valueAnimator.start()
                    }
                }


                val imageUrl=room.room_image
                imgRoomSelected.load(imageUrl) {
                    error(R.drawable.img_empty_room)

                }
                // Only the text before the first "-" is shown: "Double-Sea View" becomes "Double".
                // With no "-", the whole string is shown.
                val strRoomType=room.room_type!!.split("-")[0]
                tvwRoomTypeLabel.setText(strRoomType)
                tvwMealType.setText(room.meal_type)
                tvwNightAndRoom.setText(room.pax?.getMaxPaxPerRoom(this))




                findViewById<TableLayout>(R.id.tblRoomsSelected).addView(roomLayoutRow)
            }
            // The policy already held on the room is displayed first, and the shimmer is shown
            // before getCancellationPolicies runs.
            if (roomSelected?.policy!=null){
                displayPolicies(roomSelected!!.policy!!)
            }
            showShimmerLoadingPolicies()
            // loggedUser and its profile chain must be set before rooms are loaded, or this
            // throws.
            setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
            getCancellationPolicies(it)
        }
    }

    private fun goToGuestSelectectionToChange() {
        var intent=Intent(this@HotelBookingSummaryActivity,GuestSelectionActivity::class.java)
        intent.putStringArrayListExtra("PAX",strPax)
        intent.putExtra("ROOM_SELECTED",strRoomSelected)
        intent.putExtra("HOTEL_SELECTED",strHotelSelected)
        intent.putExtra("IS_CHANGE",true)
        // The guest list crosses the intent as a Gson JSON string.
        intent.putExtra("GUESTS_TO_CHANGE",gson.toJson(arrGuests))
        startActivityForResult(intent,REQUEST_CHANGE_GUESTS)
    }

    private fun goToRoomSelectionToChange() {
        var intent=Intent(this@HotelBookingSummaryActivity,HotelDetailsActivity::class.java)
        // The hotel is passed as Gson JSON, along with the dates, pax and night count, so the room
        // picker opens on the same stay.
        intent.putExtra("HOTEL_DATA",gson.toJson(hotelSelected))
        intent.putExtra("NUM_OF_NIGHTS",numOfNights)
        intent.putExtra("CHECK_IN",strCheckInDate)
        intent.putExtra("C HECK_OUT",strCheckOutDate)
        intent.putExtra("ADULTS",nAdults)
        intent.putExtra("CHILD",nChildren)
        intent.putStringArrayListExtra("PAX",strPax)
        intent.putExtra("IS_CHANGE",true)
        startActivityForResult(intent,REQUEST_CHANGE_ROOMS)
    }



    private fun setGrandPrice(dPriceWithoutVat: Double, strCurrency: String, strPoliciesCode: String)
    {
        val dPrice=dPriceWithoutVat
        // The booking button label is cached as "book now (price currency)", using the same
        // formatting as the total.
        strBook=getString(R.string.book_now)+" (${SystemLib.priceFormatHotels.format(dPrice)} $strCurrency)"
        dGrandPrice=dPrice
        strPolicyCode=strPoliciesCode
        findViewById<TextView>(R.id.tvwTotalPrice).setText("${SystemLib.priceFormatHotels.format(dPrice)} $strCurrency")
    }

    private fun animateSpecialRequestIcon(isShow:Boolean, imgView: ImageView)
    {
        val animation: Animation
        val set = AnimationSet(true)

        set.interpolator = DecelerateInterpolator()
        // fillAfter keeps the icon at -135 degrees after expanding. The collapse rotation then
        // starts from where the icon was left.
        set.fillAfter = true
        set.isFillEnabled = true

        animation= if (isShow)
            RotateAnimation(0.0f, -135.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
        else
            RotateAnimation(-135.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)

        animation.duration = 400
        animation.fillAfter = true
        set.addAnimation(animation)

        imgView.startAnimation(set)
    }

    private fun setDateCheckInCheckOut(calCheckIn:Calendar, calCheckOut:Calendar){
        val strDayCheckIn=calCheckIn.get(Calendar.DAY_OF_MONTH).toString()
        val strMonthNameCheckIn=SystemLib.getMonthNameShort(calCheckIn)
        val strYearCheckIn=SystemLib.getYear(calCheckIn)
        val strDayNameCheckIn=SystemLib.getDayName(calCheckIn)
        strCheckInDate=SystemLib.apiDateFormatter.format(calCheckIn.time)


        val strDayCheckOut=calCheckOut.get(Calendar.DAY_OF_MONTH).toString()
        val strMonthNameCheckOut=SystemLib.getMonthNameShort(calCheckOut)
        val strYearCheckOut=SystemLib.getYear(calCheckOut)
        val strDayNameCheckOut=SystemLib.getDayName(calCheckOut)
        strCheckOutDate=SystemLib.apiDateFormatter.format(calCheckOut.time)


        // One is subtracted from the day count to get nights. For example, a count of 4 gives 3
        // nights.
        numOfNights=SystemLib.getDaysBetweenInclusive(calCheckIn,calCheckOut)-1

        findViewById<TextView>(R.id.tvwDayCheckIn).setText(strDayCheckIn)
        findViewById<TextView>(R.id.tvwMonthYearCheckIn).setText("$strMonthNameCheckIn $strYearCheckIn")
        findViewById<TextView>(R.id.tvwDayAndTimeCheckIn).setText(strDayNameCheckIn)


        findViewById<TextView>(R.id.tvwDayCheckOut).setText(strDayCheckOut)
        findViewById<TextView>(R.id.tvwMonthYearCheckOut).setText("$strMonthNameCheckOut $strYearCheckOut")
        findViewById<TextView>(R.id.tvwDayAndTimeCheckOut).setText(strDayNameCheckOut)
    }

}
