package com.syribex.flyakeed.ui.hotel_booking_summary

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.lifecycleScope
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.databinding.BottomFlightFeeLayoutRowBinding
import com.syribex.flyakeed.databinding.BottomFlightTotalSummaryBinding
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toWeekDayAndMonthAndYear
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView

@AndroidEntryPoint
class HotelBookingSummaryActivity : AppCompatActivity() {

    private var arrGuests = arrayListOf<GuestsResponse.Guest>()
    private var hotelSelected: Hotel? = null
    private var roomSelected: HotelInformation.List? = null
    private var numOfNights: Int = 0
    private val guestNamesList = mutableListOf<String>()

    private lateinit var strCurrency: String
    private lateinit var strCheckInDate: String
    private lateinit var strCheckOutDate: String
    private lateinit var calCheckIn: Calendar
    private lateinit var calCheckOut: Calendar

    /**
     * Opens the AkeedCare socket before showing the dialog. This needs roomSelected to be non-null
     * with at least one room, and calCheckIn and calCheckOut to be set. Otherwise the lines below
     * throw.
     */
    private fun displayFailedBooking(hotel: Hotel, nightAndRooms: String) {
        attemptOpenAkeedCareSocket()
        with(this) {
            val failedDialogView = LayoutInflater.from(this@HotelBookingSummaryActivity).inflate(R.layout.dialog_failed_hotel_booking_layout, null)
            val tvwHotelNameBooked: TextView = failedDialogView.findViewById(R.id.tvwHotelNameBooked)
            val tvwDateCheckInHotel: TextView = failedDialogView.findViewById(R.id.tvwDate)
            val tvwRoomInfo: TextView = failedDialogView.findViewById(R.id.tvwRoomInfo)
            val tvwBookingFailedLabel: TextView = failedDialogView.findViewById(R.id.tvwBookingFailedLabel)
            val tvwFailedBookingContent: TextView = failedDialogView.findViewById(R.id.tvwFailedBookingContent)
            val tvwContactAkeedCare: TextView = failedDialogView.findViewById(R.id.tvwContactAkeedCare)
            val relativeLayoutMain : RelativeLayout = failedDialogView.findViewById(R.id.relativeLayoutMain)
            val btnClose: Button = failedDialogView.findViewById(R.id.btnClose)

            if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwBookingFailedLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwFailedBookingContent.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwHotelNameBooked.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwRoomInfo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwDateCheckInHotel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwContactAkeedCare.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                btnClose.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
            }

            tvwHotelNameBooked.text = hotel.hotelName
            // This lookup runs against the activity's layout, not failedDialogView, because the
            // receiver of with(this) is the activity.
            val tvwRoomsAndNight: TextView = findViewById(R.id.tvwRoomsAndNight)
            tvwRoomsAndNight.text = nightAndRooms
            val rooms = roomSelected!!
            // Only the first room's category is shown. For example, two rooms whose first category
            // is "Deluxe" show "2x Deluxe".
            tvwRoomInfo.text = "${rooms.rooms.size}x ${rooms.rooms[0].room_category}"
            val startDate = calCheckIn
            val endDate = calCheckOut
            val dateDurationString = "${startDate.time.toWeekDayAndMonthAndYear()} - " +
                    endDate.time.toWeekDayAndMonthAndYear()
            tvwDateCheckInHotel.text = dateDurationString
            val dialogBuilder = AlertDialog.Builder(this@HotelBookingSummaryActivity)
            dialogBuilder.setView(failedDialogView)
            // Back and outside taps are ignored, so btnClose is the only way to dismiss the
            // dialog.
            dialogBuilder.setCancelable(false)
            val alertDialog = dialogBuilder.show()
            btnClose.setOnClickListener {
                alertDialog.dismiss()
            }

            // The message is sent 1.5 s later whether or not the dialog was closed. The job
            // belongs to lifecycleScope, so it is cancelled if the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1500)
                sendBookingFailedAutomatedMessage()
            }
        }
    }

    private fun goToBookingDetails(bookingID: String) {
        val intent = Intent(this, HotelBookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", bookingID)
        // Dashboard is put under the details screen, so Back from the details returns to the
        // dashboard.
        TaskStackBuilder.create(this)
            .addNextIntent(Intent(this, DashboardActivity::class.java))
            .addNextIntentWithParentStack(intent).startActivities()
    }

    /**
     * Runs on the main thread because it animates and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        // Call animation on receive notification
        val btnShowAkeedCare = findViewById<Button>(R.id.btnAkeedCare)
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(btnShowAkeedCare)
        setAkeedCareBadge(event.badgeCount)
    }

    private fun setAkeedCareBadge(nCount: Int) {
        // A new badge view is bound to btnAkeedCare on every call. The text size 10 is given in
        // sp.
        QBadgeView(this)
            .bindTarget(findViewById<Button>(R.id.btnAkeedCare))
            .setBadgeNumber(nCount)
            .setBadgeGravity(Gravity.TOP or Gravity.END)
            .setBadgeTextSize(10f, true)
    }

    /**
     * A null hotel or room prints as "null" in this text. strCheckInDate and strCheckOutDate must
     * already be set, or reading them throws.
     */
    private fun sendBookingFailedAutomatedMessage() {
        /**
         * Send automated message to akeed-care for booking failure
         */
        val message = "Booking Failed\n" +
                "Hotel Name: ${hotelSelected?.hotelName}\n" +
                "Hotel Address: ${hotelSelected?.hotelAddress}\n" +
                "Check-in date: $strCheckInDate\n" +
                "Check-out date: $strCheckOutDate\n" +
                "Nights: $numOfNights\n" +
                "Rooms: ${roomSelected?.rooms?.size}\n" +
                "No. of guests: ${arrGuests.size}\n" +
                "Guest names: ${guestNamesList.joinToString { value ->
                    "[${value}]\n" }}" +
                "Total: ${findViewById<TextView>(R.id.tvwTotalPrice).text}"
        sendAutomatedMessageToAkeedCare(message)
    }

    private fun sendAutomatedMessageToAkeedCare(message: String) {
        val intent = Intent(this, AkeedCareActivity::class.java)
        // The extra key is the value of a string resource, so the receiving screen must read it
        // with the same resource.
        intent.putExtra(getString(R.string.AUTO_GENERATED_MESSAGE), message)
        startActivity(intent)
    }

    private fun attemptOpenAkeedCareSocket(){
        // A single socket is kept on the app instance and reused across screens. It is created
        // only when none exists yet.
        if(FlyAkeedApp.getInstance()?.akeedCareSocket == null){
            FlyAkeedApp.getInstance()?.akeedCareSocket = AkeedCareSocket(this)
        }
        // The flag is cleared before connecting, then the connect handling is set up before the
        // socket is started.
        FlyAkeedApp.getInstance()?.akeedCareSocket?.inAkeedCare = false
        FlyAkeedApp.getInstance()?.akeedCareSocket?.onSocketConnect()
        FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()
    }

    /**
     * Builds the summary sheet once. Each tap on imgInfo shows that same sheet again.
     */
    private fun setUpTotalSummary(selectionRoom: HotelInformation.List) {
        with(this) {
            val bottomSheet = BottomSheetDialog(this@HotelBookingSummaryActivity)
            val layoutInflater = LayoutInflater.from(this@HotelBookingSummaryActivity)

            val binding: BottomFlightTotalSummaryBinding = BottomFlightTotalSummaryBinding.inflate(
                layoutInflater,
                findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                false)

            bottomSheet.setContentView(binding.root)

            // Init. view for fees & taxes
            binding.tvwTripTotal.text = "$strCurrency ${selectionRoom.priceConfig?.total ?: ""}"

            val inflaterAdult = LayoutInflater.from(this@HotelBookingSummaryActivity)
            val adultLayoutRowBinding: BottomFlightFeeLayoutRowBinding = BottomFlightFeeLayoutRowBinding.inflate(inflaterAdult,
                binding.root as ViewGroup, false)
            val inflaterFare = LayoutInflater.from(this@HotelBookingSummaryActivity)
            val fareRowBinding: BottomFlightFeeLayoutRowBinding = BottomFlightFeeLayoutRowBinding.inflate(inflaterFare,
                binding.root as ViewGroup, false)
            val inflaterTax = LayoutInflater.from(this@HotelBookingSummaryActivity)
            val serviceFeeRowBinding: BottomFlightFeeLayoutRowBinding = BottomFlightFeeLayoutRowBinding.inflate(
                inflaterTax, binding.root as ViewGroup, false)

            val nRooms = selectionRoom.rooms.size
            var roomsString = "$nRooms ${getString(R.string.room)}"
            // Only counts above 1 use the plural, so 0 reads as "0 room". Three nights reads as "3
            // nights".
            if(nRooms > 1){
                roomsString = "$nRooms ${getString(R.string.rooms)}"
            }
            var nightString = "$numOfNights ${getString(R.string.night)}"
            if(numOfNights > 1){
                nightString = "$numOfNights ${getString(R.string.nights)}"
            }
            // Meal types are joined with ", ", for example "Breakfast, Room only".
            val mealTypesString = selectionRoom.rooms.joinToString {
                it.meal_type
            }
            adultLayoutRowBinding.tvwFeeLabel.text = "$mealTypesString\n" +
                    "$roomsString x $nightString"
            adultLayoutRowBinding.tvwFeeAmount.text = "${selectionRoom.priceConfig?.subTotal ?: ""}"

            fareRowBinding.tvwFeeLabel.text =
                "${getString(R.string.taxes_and_government_fees)}"
            fareRowBinding.tvwFeeAmount.text = "${selectionRoom.priceConfig?.tax ?: ""}"

            serviceFeeRowBinding.tvwFeeLabel.text = "${getString(R.string.service_fee)}"
            serviceFeeRowBinding.tvwFeeAmount.text = "${selectionRoom.priceConfig?.serviceFee ?: ""}"

            binding.let { binding ->
                binding.tblFees.removeAllViews()
                binding.tblFees.addView(adultLayoutRowBinding.root)
                binding.tblFees.addView(fareRowBinding.root)
                binding.tblFees.addView(serviceFeeRowBinding.root)
            }

            val imgInfo: ImageView = findViewById(R.id.imgInfo)
            imgInfo.setOnClickListener {
                bottomSheet.show()
            }

            binding.btnDoneSummary.setOnClickListener {
                bottomSheet.dismiss()
            }
        }
    }

}
