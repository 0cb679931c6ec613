/*
 * Shows one hotel room picked on an earlier screen and lets the user select it. The room arrives
 * as a JSON string in the intent extras and is decoded with Gson into HotelInformation.List; the
 * hotel JSON, pax list and night count are carried along and passed on unchanged. onCreate reads
 * the extras, falls back to saved state, then calls initializeUI, which wires the bottom price
 * sheet and the buttons and fills the views through setRoomDetails. Selecting stores the room in
 * PreferencesUtil, then either returns a result to the caller or opens the next step. A broadcast
 * from within the app with the FINISH_ROOM_DETAILS action closes the screen; the receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView

import coil.load

import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes

import java.util.ArrayList

class RoomDetailsActivity : MyMainCompatActivity() {

    /**
     * Assigned in initializeUI. onStart reads it, so initializeUI must keep running inside
     * onCreate, which precedes onStart.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<*>

    val TAG : String = "RoomDetailsActivity"
    val gson = Gson()
    /**
     * Stays uninitialized when no room JSON was supplied, which is why setRoomDetails checks
     * isInitialized before using it.
     */
    lateinit var roomSelected : HotelInformation.List
    /**
     * Read only from the extras. Intent extras survive recreation, so the extras branch restores
     * it again after a configuration change.
     */
    var numOfNights = 1
    /**
     * Can become null, because getStringArrayList returns null when the key is absent.
     */
    var strPax : ArrayList<String>? = ArrayList()
    var strHotelDetails : String = ""
    var strRoomDetails : String = ""
    /**
     * Decides what btnSelectRoom does: return a result to the caller, or open the next screen.
     */
    var isChangeRoom : Boolean = false
    private var snackBarLoading: TSnackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_details)
        // Must follow setContentView, because setAppTheme looks up views by id.
        setAppTheme()
        // Entry animation; finish() plays the matching exit with slide_to_bottom.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarRoomDetails))
        val intentExtras = intent.extras
        if(intentExtras!=null)
        {
            // The empty-string defaults let the TextUtils.isEmpty checks below skip decoding when
            // a key is missing.
            strRoomDetails = intentExtras.getString("ROOM_DETAILS","")
            strHotelDetails = intentExtras.getString("HOTEL_DETAILS","")
            numOfNights = intentExtras.getInt("NUM_OF_NIGHTS",1)
            strPax = intentExtras.getStringArrayList("PAX")
            isChangeRoom = intentExtras.getBoolean("IS_CHANGE_ROOM",false)
            if(!TextUtils.isEmpty((strRoomDetails)))
                // Gson throws JsonSyntaxException on malformed JSON, so a bad extra crashes
                // onCreate.
                roomSelected = gson.fromJson(strRoomDetails,HotelInformation.List::class.java)
            val transitionRoomPic = intentExtras.getString("TRANSITION_ROOM_PIC","")
            if(!TextUtils.isEmpty((transitionRoomPic))) {
                // Matches the shared-element transition name from the caller, so the room picture
                // animates into place.
                findViewById<ImageView>(R.id.imgRoomDetails).setTransitionName(transitionRoomPic)
            }
        }

        // Saved state is consulted only when the extras produced no room, since extras normally
        // win on recreation.
        if(savedInstanceState!=null && !::roomSelected.isInitialized)
        {
            strRoomDetails = savedInstanceState.getString("STATE_ROOM_DETAILS","")
            strHotelDetails = savedInstanceState.getString("STATE_HOTEL_DETAILS","")
            strPax = savedInstanceState.getStringArrayList("STATE_PAX")
            if(!TextUtils.isEmpty(strRoomDetails))
                roomSelected = gson.fromJson(strRoomDetails,HotelInformation.List::class.java)
        }

        initializeUI()

        // RECEIVER_NOT_EXPORTED means only broadcasts sent from this app reach the receiver.
        ContextCompat.registerReceiver(this,broadcastReceiver,
            IntentFilter(getString(R.string.FINISH_ROOM_DETAILS)),
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The local copy lets Kotlin smart-cast the nullable var property for the null check.
        val receiver = broadcastReceiver
        if(receiver!=null)
            unregisterReceiver(receiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the raw strings are saved; roomSelected is rebuilt from strRoomDetails on restore.
        outState.putString("STATE_ROOM_DETAILS",strRoomDetails)
        outState.putString("STATE_HOTEL_DETAILS",strHotelDetails)
        outState.putStringArrayList("STATE_PAX", strPax)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onStart, so the views onCreate already filled are not refreshed here; only the
     * fields are reloaded.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        strRoomDetails = savedInstanceState.getString("STATE_ROOM_DETAILS","")
        strHotelDetails = savedInstanceState.getString("STATE_HOTEL_DETAILS","")
        strPax = savedInstanceState.getStringArrayList("STATE_PAX")
        if(strRoomDetails.length > 0)
            roomSelected = gson.fromJson(strRoomDetails,HotelInformation.List::class.java)
    }

    override fun onStart() {
        super.onStart()
        //Show the bottom sheet again if scrolling has hidden it
        if(sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun initializeUI()
    {
        val activity = this

        sheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frmBottomPriceSelect))
        // Holds the previous app bar offset between callbacks. The offset is 0 when the bar is
        // fully expanded and goes negative as it collapses.
        var nScroll = 0
        findViewById<AppBarLayout>(R.id.appBarRoomDetails).addOnOffsetChangedListener(object: AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, newScroll: Int) {
                // Hiding to STATE_HIDDEN only works when the sheet is hideable, so the flag is set
                // before the state changes.
                sheetBehavior.isHideable = true
                // Example: previous offset 0, new offset -40 gives -40 < 0, so the sheet hides;
                // going from -40 back to -10 expands it.
                if (newScroll < nScroll) {
                    //Scrolling up
                    sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN //Here we hide the bottom sheet, and it will be visible again in onStart()
                } else {
                    //Scrolling down
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Switched off again once expanded, so the user cannot drag the sheet away.
                    sheetBehavior.isHideable = false
                }
                nScroll = newScroll
            }

        })
        findViewById<NestedScrollView>(R.id.content_room_details).setSmoothScrollingEnabled(true)
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            activity.onBackPressed()
        }
        findViewById<ImageView>(R.id.imgInfoRoomPrice).visibility = View.GONE
        findViewById<ImageView>(R.id.imgInfoRoomPrice).setOnClickListener {
        }

        findViewById<Button>(R.id.btnSelectRoom).setOnClickListener {
            // Clearing first leaves only this room in the stored selection.
            PreferencesUtil.getInstance(activity).deleteSelectedRooms()
            PreferencesUtil.getInstance(activity).saveSelectedRooms(roomSelected)
            // The change-room path sends back the same three keys the forward path sends, then
            // closes.
            if(isChangeRoom)
            {
                val intent = Intent()
                intent.putStringArrayListExtra("PAX",strPax)
                intent.putExtra("ROOM_SELECTED",strRoomDetails)
                intent.putExtra("HOTEL_SELECTED",strHotelDetails)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else {
                var intent = Intent(activity,GuestSelectionActivity::class.java)
                // A user who is not logged in goes to the OTP login screen as a guest and receives
                // the same extras.
                if(!PreferencesUtil.getInstance(activity).isUserLogged)
                {
                    intent = Intent(activity,LoginOtpActivity::class.java)
                    intent.putExtra("IS_GUEST",true)
                }
                intent.putStringArrayListExtra("PAX",strPax)
                intent.putExtra("ROOM_SELECTED",strRoomDetails)
                intent.putExtra("HOTEL_SELECTED",strHotelDetails)
                // This screen stays in the back stack; it closes later when the
                // FINISH_ROOM_DETAILS broadcast arrives.
                activity.startActivity(intent)
            }
        }
        setRoomDetails()
    }

    private fun setRoomDetails()
    {
        // Texts and the image come from the first room only, while the price and the room count
        // cover the whole List.
        if(::roomSelected.isInitialized && roomSelected!!.rooms != null && roomSelected!!.rooms!=null) {
            val room: HotelInformation.Room = roomSelected!!.rooms!![0]
            findViewById<ImageView>(R.id.imgRoomDetails).load(room.room_image) {
                error(R.drawable.img_empty_room)
            }
            findViewById<TextView>(R.id.tvwRoomDetailsTitle).text= room.room_category
            findViewById<TextView>(R.id.tvwRoomName).text = room.room_category
            findViewById<TextView>(R.id.tvwBedSizeType).text = ""
            findViewById<TextView>(R.id.tvwRoomType).text = room.meal_type
            // Formats priceValue with SystemLib.priceFormatHotels and inserts it together with the
            // currency into the room_price_and_currency template.
            findViewById<TextView>(R.id.tvwRoomPrice).text = getString(R.string.room_price_and_currency,SystemLib.priceFormatHotels.format(roomSelected.priceValue),roomSelected.getCurrency(this))
            findViewById<TextView>(R.id.tvwRoomDescription).text = room.getRoomDescription(this)
            // Example: 2 rooms and 3 nights give "2 " plus R.string.rooms, then ", 3 " plus
            // R.string.nights. Exactly 1 of either uses the singular string.
            var numOfRooms = roomSelected!!.rooms!!.size
            var numOfRoomsText = "${numOfRooms} ${getString(R.string.room)}"
            if(numOfRooms>1)
                numOfRoomsText = "${numOfRooms} ${getString(R.string.rooms)}"
            var numOfNightsText = "${numOfNights} ${getString(R.string.night)}"
            if(numOfNights>1)
                numOfNightsText = "${numOfNights} ${getString(R.string.nights)}"
            findViewById<TextView>(R.id.tvwRoomsAndNight).text = "$numOfRoomsText, $numOfNightsText"

            // Hidden first; loadRoomAmenities shows the card again only if at least one row is
            // added.
            findViewById<CardView>(R.id.cardRoomAmenities).visibility = View.GONE
            if(room.amenities!=null && room.amenities!!.size>0)
            {
                loadRoomAmenities(room.amenities!!)
            }

            // The refund row appears only when the policy has a freeCancellation entry; otherwise
            // it stays hidden.
            findViewById<RelativeLayout>(R.id.relRefundableOrNot).visibility = View.GONE
            if(roomSelected!!.policy!=null && roomSelected!!.policy!!.freeCancellation!=null)
            {
                findViewById<RelativeLayout>(R.id.relRefundableOrNot).visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the unused icon's space, so the text keeps its
                // position in both cases.
                if(roomSelected!!.policy!!.freeCancellation.isFree)
                {
                    findViewById<ImageView>(R.id.imgRefundableIcon).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.imgNotRefundable).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tvwNotRefundableText).text = getString(R.string.refundable)
                }
                else
                {
                    findViewById<ImageView>(R.id.imgRefundableIcon).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.imgNotRefundable).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvwNotRefundableText).text = getString(R.string.non_refundable)
                }
            }
        }
    }

    private fun loadRoomAmenities(amenities : ArrayList<String>)
    {
        findViewById<CardView>(R.id.cardRoomAmenities).visibility = View.VISIBLE
        // Clearing the table stops repeated calls from duplicating rows.
        findViewById<TableLayout>(R.id.tblFacilities).removeAllViews()

        for (i in 0 until amenities.size)
        {
            val amenity = amenities[i]
            // Empty amenity strings are skipped, so they never produce blank rows.
            if (!TextUtils.isEmpty(amenity))
            {
                // Inflated with no parent; the TableLayout supplies layout params when the row is
                // added.
                val rowView = LayoutInflater.from(this).inflate(R.layout.activity_hotel_details_facilities_layout_row, null) as RelativeLayout
                val tvwFacility = rowView.findViewById<TextView>(R.id.tvwFacility)
                val shimmerHighlights = rowView.findViewById<ShimmerFrameLayout>(R.id.shimmerHighlights)
                val relAmenity = rowView.findViewById<RelativeLayout>(R.id.relAmenity)
                val imgCheckFacilitiesIcon = rowView.findViewById<ImageView>(R.id.imgCheckFacilitiesIcon)
                //CUSTOMIZE VIEWS ROW
                if(FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    imgCheckFacilitiesIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    tvwFacility.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                }
                // The row layout also holds a shimmer placeholder; it is hidden here and the real
                // content is shown.
                shimmerHighlights.visibility = View.GONE
                relAmenity.visibility = View.VISIBLE
                // Amenities may contain HTML markup; FROM_HTML_MODE_COMPACT needs API 24 or
                // higher.
                tvwFacility.text = Html.fromHtml(amenity, Html.FROM_HTML_MODE_COMPACT)
                findViewById<TableLayout>(R.id.tblFacilities).addView(rowView)
            }
        }

        // If every amenity was empty, no row was added, so the card is hidden again.
        if(findViewById<TableLayout>(R.id.tblFacilities).childCount == 0)
            findViewById<CardView>(R.id.cardRoomAmenities).visibility = View.GONE
    }

    /**
     * Scans the toolbar's direct children for the first TextView whose text equals the toolbar
     * title, applies the app font to it and stops. A toolbar without such a child is left
     * unchanged.
     */
    fun changeToolbarFont(toolbar: Toolbar) {
        var i = 0
        val c = toolbar.childCount
        while (i < c) {
            val view = toolbar.getChildAt(i)
            if (view is TextView && view.getText() == toolbar.getTitle()) {
                applyFont(view)
                break
            }
            i++
        }
    }

    fun applyFont(tv: TextView) {
        // ResourcesCompat.getFont loads the font resource synchronously.
        val typeface = ResourcesCompat.getFont(this, R.font.app_font)
        tv.setTypeface(typeface)
    }

    /**
     * Every close, including the broadcast-triggered one, ends with the slide-to-bottom exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Nullable var so onDestroy can null-check it. The action check repeats what the IntentFilter
     * already guarantees.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.FINISH_ROOM_DETAILS)) {
                finish()
            }
        }
    }

    /**
     * Only themes other than FLYAKEED recolor the status bar, scrim, backgrounds, texts, icons and
     * button from FlyAkeedApp's color resources; the default theme leaves the layout's own colors
     * in place.
     */
    private fun setAppTheme()
    {
        if(FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            window.statusBarColor = ContextCompat.getColor(this,FlyAkeedApp.instance!!.statusBarColorRes)
            findViewById<CollapsingToolbarLayout>(R.id.ctRoomDetails).setContentScrimColor(ContextCompat.getColor(this,FlyAkeedApp.instance!!.primaryColorRes))
            findViewById<NestedScrollView>(R.id.content_room_details).setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            findViewById<RelativeLayout>(R.id.relFrmBottomPriceSelect).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwRoomTotalPriceLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgInfoRoomPrice).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwIncludesVatLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwRoomPrice).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwRoomsAndNight).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<RelativeLayout>(R.id.relCardRoomDetails).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwRoomName).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBedSizeType).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwRoomType).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgGuestIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwGuestsInRoom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgInfoGuests).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgBreakfastIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwBreakfastText).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgWifiIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwWifiIncludedText).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwNotRefundableText).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwRoomDescription).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<RelativeLayout>(R.id.relCardRoomAmenities).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwHighlightsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgRoomAmenitiesIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<Button>(R.id.btnSelectRoom).setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
        }
    }
}
