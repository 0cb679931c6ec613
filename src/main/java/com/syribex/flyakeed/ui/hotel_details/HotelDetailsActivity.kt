/*
 * Shows one hotel's detail screen. It reads the chosen hotel, search settings, dates and guests
 * from the launching intent or from saved state, draws the header from that list data, then fills
 * images, description, room offers and amenities from the hotels API. On the normal path,
 * reallyCreate calls getHotelInformationStatic, which enqueues its own request and then
 * getInformation's request without waiting, so the two answers arrive in either order.
 * getInformation's answer draws the rooms and then calls getCancellationPolicies, which uses two
 * maps keyed by room code to find each drawn row and its data. In change-room mode the room list
 * cached in preferences is drawn instead, and a room picked in RoomDetailsActivity is passed back
 * to the caller through onActivityResult.
 */
package com.syribex.flyakeed.ui.hotel_details

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import coil.Coil
import coil.request.ImageRequest

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.HotelImageViewerActivity
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.Activities.RoomDetailsActivity
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.CancellationPolicies
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.HotelsApiModels.HotelInformationStatic
import com.syribex.flyakeed.HotelsApiModels.HotelsResponse
import com.syribex.flyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap

import me.relex.circleindicator.CircleIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the slide adapter's click listener so that tapping a slider image opens the
 * full-screen viewer.
 */
class HotelDetailsActivity : MyMainCompatActivity(), HotelImageSlideAdapter.OnImageClickListener{

    /**
     * Assigned only when getInformation returns at least one image. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hotelImageSlideAdapter: HotelImageSlideAdapter
    /**
     * Bound to the same ViewPager right after the adapter is set, so its dots follow the slider's
     * pages.
     */
    lateinit var dotIndicator: CircleIndicator

    /**
     * Parsed from JSON in onCreate. While it is null, reallyCreate skips the header and every
     * request, and only the dates and guest line are drawn.
     */
    private var selectedHotel: Hotel? = null
    /**
     * Supplies the country and city codes for getInformation. When it is null or a code is empty,
     * the shared default code is sent instead.
     */
    private var selectedHotelSettings : HotelsResponse.Settings? = null
    /**
     * Holds the last body of the static request. It stays null until that request returns, and it
     * is set to null again when the response has no body.
     */
    private var hotelInformationStatic: HotelInformationStatic? = null
    /**
     * Handle returned by showLoadingView, passed back to hideLoadingView. It is null until a
     * loading bar has been shown.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Created on the first setAkeedCareBadge call and reused afterwards, so new counts update one
     * badge instead of binding another badge view to the button.
     */
    private var akeedCareBadge: Badge? = null

    /**
     * Request code used only when isChangeRoom starts RoomDetailsActivity for a result, and
     * matched again in onActivityResult.
     */
    val REQUEST_VIEW_ROOM = 1
    /**
     * When true, rooms come from the list cached in preferences rather than the network, and a
     * picked room is returned to the caller instead of opening a plain screen.
     */
    private var isChangeRoom = false

    val TAG = "HotelDetailsActivity"
    /**
     * Maps a room offer code to the refundable label of the row drawn for it.
     * getCancellationPolicies looks up each policy's selectionCode here. If two offers share a
     * code, the row drawn last wins.
     */
    private val lhmRoomsWithPolicies = java.util.LinkedHashMap<String, TextView>()
    /**
     * Maps the same code to the offer object itself. Its policy field is filled when the policy
     * answer arrives, so the selection saved afterwards carries the policies.
     */
    private val lhmRoomDataWithPolicies = LinkedHashMap<String, HotelInformation.List>()
    /**
     * Collects the refundable shimmer of every row loadRoomList draws, so the policy callbacks can
     * hide them all in one loop.
     */
    private val arrShimmerRefundableView = java.util.ArrayList<ShimmerFrameLayout>()

    /**
     * Full image list from getInformation. The slider shows at most four of these images, but the
     * viewer receives all of them.
     */
    private var hotelImages = ArrayList<String>()
    /**
     * These three counts start at 1 and are then overwritten from the intent or from saved state.
     * They feed the guest line, the night and room text, and the RoomDetailsActivity extras.
     */
    var numOfNights = 1
    var nAdults = 1
    var nChildren = 1

    /**
     * Dates in the API format read by SystemLib.apiDateFormatter. If either one is empty,
     * setDatesChecked draws no date line.
     */
    var checkIn = ""
    var checkOut = ""

    /**
     * Can become null when the PAX key is missing. Both request sites then send an empty list
     * instead.
     */
    var strPax: ArrayList<String>? = arrayListOf()
    /**
     * One Gson instance for every JSON read and write in this screen: the hotel, the settings and
     * the room offers.
     */
    val gson = Gson()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setAppTheme and the findViewById calls below, because they
        // look up views inside it.
        setContentView(R.layout.activity_hotel_details)
        setSupportActionBar(findViewById(R.id.toolbarHotels))

        setAppTheme()

        // Registers for AkeedCareEvent on the default bus. The matching unregister call in
        // onDestroy keeps the bus from holding on to a destroyed screen.
        EventBus.getDefault().register(this)

        val appIns = FlyAkeedApp.getInstance()!!

        // The slide direction is mirrored for non-English layouts. finish plays the reverse pair,
        // so the screen leaves the way it came in.
        if(appIns.isEnglish){
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // The intent is read first. Each missing key falls back to its default, and the hotel and
        // settings JSON are parsed only when non-empty.
        intent.extras?.let {
            val hotelData = it.getString("HOTEL_DATA", "")
            val settingsData = it.getString("SETTINGS_DATA", "")
            isChangeRoom = it.getBoolean("IS_CHANGE", false)
            numOfNights = it.getInt("NUM_OF_NIGHTS", 1)
            checkIn = it.getString("CHECK_IN", "")
            checkOut = it.getString("CHECK_OUT", "")
            nAdults = it.getInt("ADULTS", 1)
            nChildren = it.getInt("CHILD", 1)
            strPax = it.getStringArrayList("PAX")
            if(!TextUtils.isEmpty(hotelData)){
                selectedHotel = gson.fromJson(hotelData, Hotel::class.java)
            }
            if(!TextUtils.isEmpty(settingsData)){
                selectedHotelSettings = gson.fromJson(settingsData, HotelsResponse.Settings::class.java)
            }
        }

        // Because the intent is read first, this block fills values only when the intent supplied
        // no hotel. A saved null hotel was written as the JSON text null, which Gson reads back as
        // null.
        savedInstanceState?.run {
            if (selectedHotel == null) {
                val hotelData = getString("STATE_HOTEL_DETAILS", "")
                if (!TextUtils.isEmpty(hotelData)) {
                    selectedHotel = gson.fromJson(hotelData, Hotel::class.java)
                }

                val settingsData = getString("STATE_HOTEL_SETTINGS", "")
                if (!TextUtils.isEmpty(settingsData)) {
                    selectedHotelSettings = gson.fromJson(settingsData, HotelsResponse.Settings::class.java)
                }
                strPax = getStringArrayList("STATE_PAX")
                isChangeRoom = getBoolean("STATE_IS_CHANGE", false)
                numOfNights = getInt("STATE_NUM_NIGHTS", 1)
                checkIn = getString("STATE_CHECKIN", "")
                checkOut = getString("STATE_CHECKOUT", "")
                nAdults = getInt("STATE_ADULTS", 2)
                nChildren = getInt("STATE_CHILD", 0)
            }
        }

        // Runs only after every input above is set, because it reads the hotel, isChangeRoom, the
        // dates and the counts.
        reallyCreate()

        // Registered as not exported, so only this app's own broadcasts with the
        // FINISH_HOTEL_DETAILS action reach it. It is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, broadcastReceiver, IntentFilter(getString(R.string.FINISH_HOTEL_DETAILS)), ContextCompat.RECEIVER_NOT_EXPORTED)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in onCreate.
        EventBus.getDefault().unregister(this)
        val receiver = broadcastReceiver
        if(receiver != null) {
            unregisterReceiver(receiver)
        }
    }

    /**
     * Also reached through the finish broadcast and through onActivityResult. In every case the
     * exit slide is the mirror of the entry slide.
     */
    override fun finish() {
        super.finish()
        val appIns = FlyAkeedApp.getInstance()!!

        if(appIns.isEnglish){
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Writes every input under the STATE_ keys that onCreate reads. The hotel is serialized again
     * here, so any amenities merged in by setHotelInformationDetails are kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("STATE_IS_CHANGE", isChangeRoom)
        outState.putInt("STATE_NUM_NIGHTS", numOfNights)
        outState.putString("STATE_CHECKIN", checkIn)
        outState.putString("STATE_CHECKOUT", checkOut)
        outState.putInt("STATE_ADULTS", nAdults)
        outState.putInt("STATE_CHILD", nChildren)

        val hotelData = gson.toJson(selectedHotel)
        outState.putString("STATE_HOTEL_DETAILS", hotelData)

        val settingsData = gson.toJson(selectedHotelSettings)
        outState.putString("STATE_HOTEL_SETTINGS", settingsData)

        outState.putStringArrayList("STATE_PAX", strPax)
        super.onSaveInstanceState(outState)
    }

    /**
     * Refreshes the badge from the stored count, so a count that changed while another screen was
     * on top is shown.
     */
    override fun onResume() {
        super.onResume()
        setAkeedCareBadge(PreferencesUtil.getInstance(this).akeedCareBadgeCount)
    }

    /**
     * Runs after onCreate, so the values it sets replace selectedHotel and strPax only after
     * reallyCreate has already used them. No views are redrawn here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val hotelInfo = savedInstanceState.getString("STATE_HOTEL_DETAILS", "")

        strPax = savedInstanceState.getStringArrayList("STATE_PAX")
        if(hotelInfo.isNotEmpty()) {
            selectedHotel = gson.fromJson(hotelInfo, Hotel::class.java)
        }
    }

    /**
     * Wires the buttons, then picks either the cached-room path or the network path. The date and
     * guest lines are drawn on both paths.
     */
    fun reallyCreate() {
        val activity = this
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            activity.onBackPressed()
        }

        findViewById<Button>(R.id.btnAkeedCareHotel).setOnClickListener {
            activity.startActivity(Intent(activity, AkeedCareActivity::class.java))
        }

        findViewById<Button>(R.id.btnSeeMoreDesc).setOnClickListener {
            // The button toggles between unlimited lines and six lines. The first tap expands the
            // description and the second collapses it.
            if(findViewById<TextView>(R.id.tvwHotelDescription).maxLines != Int.MAX_VALUE){
                findViewById<TextView>(R.id.tvwHotelDescription).maxLines = Int.MAX_VALUE
                findViewById<Button>(R.id.btnSeeMoreDesc).text = "Show Less"
            } else {
                findViewById<TextView>(R.id.tvwHotelDescription).maxLines = 6
                findViewById<Button>(R.id.btnSeeMoreDesc).text = getString(R.string.see_more)
            }
        }

        if(selectedHotel != null){
            // Paints the header from the list data at once, before any network answer arrives.
            initializeHotelDetails(selectedHotel!!)
            if(isChangeRoom){
                // Reads the rooms saved by setHotelInformationDetails and getCancellationPolicies.
                // A missing or empty cache leaves both the room table and the highlights
                // untouched.
                val rooms = PreferencesUtil.getInstance(this).roomsFromSelectedHotel
                if(rooms != null && rooms.size > 0){
                    // Both maps are cleared before loadRoomList fills them again, so codes from an
                    // earlier drawing do not remain.
                    lhmRoomsWithPolicies.clear()
                    lhmRoomDataWithPolicies.clear()
                    loadRoomList(rooms)
                    // The highlights card is shown only when the hotel's own amenity list has
                    // entries.
                    if(selectedHotel!!.amenities!!.size > 0){
                        loadAmenities(selectedHotel!!.amenities!!)
                    } else {
                        findViewById<CardView>(R.id.cardHighlights).visibility = View.GONE
                    }
                }
            } else {
                // Network path: getHotelInformationStatic also starts getInformation, so this one
                // call triggers both detail requests.
                getHotelInformationStatic()
            }
        }

        setDatesChecked()
        findViewById<TextView>(R.id.tvwPassengers).text = setCityGuestsAndNight()
    }

    /**
     * Shows the description shimmer and hides the text until an answer arrives. Then it enqueues
     * the static request and, right after, getInformation.
     */
    private fun getHotelInformationStatic() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerHotelDescription).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwHotelDescription).visibility = View.GONE
        val context: Context = this

        val userToken = if(PreferencesUtil.getInstance(context).isUserLogged) {
            val loggedUser = PreferencesUtil.getInstance(context).loggedUser
            loggedUser!!.token
        } else ""
        // The nationality and residence stored in preferences are used when they are non-empty.
        // Otherwise both fall back to the shared default code.
        val defaultNationalityId = ApiLibrary.nationalityAndResidenceCode
        val defaultResidenceId = ApiLibrary.nationalityAndResidenceCode
        val nationalityId = if(!TextUtils.isEmpty(PreferencesUtil.getInstance(context).nationalityIdForHotels)){
            PreferencesUtil.getInstance(context).nationalityIdForHotels
        } else {
            defaultNationalityId
        }
        val residenceId = if(!TextUtils.isEmpty(PreferencesUtil.getInstance(context).residenceIdForHotels)){
            PreferencesUtil.getInstance(context).residenceIdForHotels
        } else {
            defaultResidenceId
        }
        val paxs = strPax ?: listOf()

        val apiServices = FlyAkeedApp.getInstance()!!.hotelsApi
        // Needs a default currency and a hotel code. If either is missing, the !! throws before
        // anything is enqueued.
        apiServices.getHotelInfoStatic(
            checkIn, checkOut, PreferencesUtil.getInstance(context).defaultCurrency?.code!!, nationalityId, paxs, residenceId, selectedHotel!!.code!!
        )
            .enqueue(object : Callback<HotelInformationStatic> {
            override fun onResponse(
                call: Call<HotelInformationStatic>,
                response: Response<HotelInformationStatic>
            ) {

                // Retrofit delivers this callback on the main thread, so views can be changed here
                // directly.
                hotelInformationStatic = response.body()
                if(response.isSuccessful && hotelInformationStatic != null) {
                    // The highlights card is hidden first. setHotelInformationDetails shows it
                    // again through loadAmenities when the answer lists amenities.
                    findViewById<CardView>(R.id.cardHighlights).visibility = View.GONE
                    // Details are drawn only when the data carries a non-empty hotelId. Otherwise
                    // the shimmer stays until getInformation's handler hides it.
                    if (hotelInformationStatic!!.data != null && !TextUtils.isEmpty(hotelInformationStatic!!.data!!.hotelId)) {
                        setHotelInformationDetails(hotelInformationStatic!!)
                    }
                } else {
                    // A generic message is shown after the error body is logged. The connection text
                    // is used only when reading the body throws JSONException.
                    val strErrorMsg: String = try {
                        val errBodyString = response.errorBody()?.string()
                        if(!TextUtils.isEmpty(errBodyString)){
                            Logging.e(TAG, errBodyString ?: "")
                        }
                        getString(R.string.something_went_wrong_sorry)
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                        getString(R.string.unstable_conn)
                    }

                    SystemLib.showSnackBarError(
                        findViewById<CoordinatorLayout>(R.id.activity_hotel_details),
                        strErrorMsg,
                        Snackbar.LENGTH_SHORT
                    )
                    hideLoadingView()
                }
            }

            // SystemLib builds the message from the throwable, choosing between the
            // unstable-connection text and the cannot-process text.
            override fun onFailure(call: Call<HotelInformationStatic>, t: Throwable) {
                hideLoadingView()
                val errorMsg: String = SystemLib.generateFailureErrorMessage(t, this@HotelDetailsActivity.getString(R.string.unstable_conn), this@HotelDetailsActivity.getString(R.string.unable_to_process_request), TAG)

                SystemLib.showSnackBarError(
                    findViewById<CoordinatorLayout>(R.id.activity_hotel_details),
                    errorMsg,
                    Snackbar.LENGTH_SHORT
                )
            }

        })

        // Enqueued without waiting for the static answer. Both handlers write the name, address,
        // description and rating, so whichever answer is handled last decides what is shown.
        getInformation()
    }

    /**
     * Handles the static answer. It merges new amenities into the hotel, writes the header texts
     * and description, and rebuilds the highlights table.
     */
    private fun setHotelInformationDetails(hotelInformationStatic: HotelInformationStatic) {
        if(hotelInformationStatic.data != null) {
            if(hotelInformationStatic.data != null){
                if (hotelInformationStatic.data?.other != null) {
                    if (hotelInformationStatic.data?.other?.amenities != null && hotelInformationStatic.data?.other?.amenities!!.size > 0) {
                        // Appends to the hotel's own amenity list, which is later saved to state
                        // and sent to RoomDetailsActivity. Entries already in the list are
                        // skipped, so repeated calls add no duplicate entries.
                        if (selectedHotel != null && selectedHotel!!.amenities != null) {
                            selectedHotel!!.amenities?.addAll(hotelInformationStatic.data?.other?.amenities!!.filter { it !in selectedHotel!!.amenities!! })
                        }
                    }
                }
            }

            if(hotelInformationStatic.data!!.images != null && hotelInformationStatic.data!!.images!!.size > 0){
                if(hotelInformationStatic.data!!.images!![0].isNotEmpty()) {
                    Picasso.get().load(hotelInformationStatic.data!!.images!![0])
                }
            }

            val strHotelName = hotelInformationStatic.data?.hotelName
            val strAddress = hotelInformationStatic.data?.hotelAddress
            var strHotelDesc = hotelInformationStatic.data?.hotelDescription
            // With an empty description, the placeholder text is set but the shimmer stays shown
            // and the text stays hidden. Only a non-empty description reveals the text and the
            // see-more button.
            if (TextUtils.isEmpty(strHotelDesc)) {
                strHotelDesc = getString(R.string.no_description_available)
            } else {
                findViewById<ShimmerFrameLayout>(R.id.shimmerHotelDescription).visibility = View.GONE
                findViewById<TextView>(R.id.tvwHotelDescription).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnSeeMoreDesc).visibility = View.VISIBLE
            }

            // Server strings may contain HTML markup. Compact mode turns that markup into styled
            // text with little spacing between blocks.
            findViewById<TextView>(R.id.tvwHotelDescription).text = Html.fromHtml(strHotelDesc, Html.FROM_HTML_MODE_COMPACT)
            findViewById<TextView>(R.id.tvwHotelNameTitle).text = Html.fromHtml(strHotelName, Html.FROM_HTML_MODE_COMPACT)
            findViewById<TextView>(R.id.tvwHotelName).text = Html.fromHtml(strHotelName, Html.FROM_HTML_MODE_COMPACT)
            findViewById<TextView>(R.id.tvwHotelMapAddress).text = Html.fromHtml(strAddress, Html.FROM_HTML_MODE_COMPACT)
            findViewById<RatingBar>(R.id.rbarHotelRating).max = 5
            if (!TextUtils.isEmpty(hotelInformationStatic.data?.stars)) {
                // The stars string is parsed as a double and then truncated, so "4.5" becomes 4.0
                // on the bar. A non-numeric value throws NumberFormatException.
                findViewById<RatingBar>(R.id.rbarHotelRating).rating =
                    hotelInformationStatic.data?.stars!!.toDouble().toInt().toFloat()
            }
            // A null rating value leaves the score text empty instead of showing the word null.
            findViewById<TextView>(R.id.tvwRateScore).text =
                if (hotelInformationStatic.data?.ratingValue != null) hotelInformationStatic.data?.ratingValue.toString() else ""

            if (hotelInformationStatic.data?.lat != null) {
                hotelInformationStatic.data?.lat.toString()
            }

            if (hotelInformationStatic.data?.lon != null) {
                hotelInformationStatic.data?.lon.toString()

            }

            // The highlights card is hidden when there is no other block or its amenity list is
            // null or empty.
            if (hotelInformationStatic.data?.other != null) {
                if (hotelInformationStatic.data?.other?.amenities != null && hotelInformationStatic.data?.other?.amenities!!.size > 0) {
                    loadAmenities(hotelInformationStatic.data?.other?.amenities!!)
                } else {
                    findViewById<CardView>(R.id.cardHighlights).visibility = View.GONE
                }
            } else {
                findViewById<CardView>(R.id.cardHighlights).visibility = View.GONE
            }

        }
    }

    /**
     * Handles the getInformation answer. It draws the image slider, the hotel texts and, for a
     * non-empty selection, the room offers and their policy request.
     */
    private fun setHotelInformationDetails(hotelInformation: HotelInformation) {
        // The answer must carry an image list, or the !! throws. The list is kept for
        // onImageClick.
        hotelImages = hotelInformation.data!!.images!!

        // With no images, the placeholder picture is shown and the slider is left without an
        // adapter.
        if(hotelImages.isEmpty()){
            findViewById<ImageView>(R.id.imgHotelPicturePlaceHolder).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imgHotelPicturePlaceHolder).visibility = View.GONE
            
            // Only the first four images become slider pages. For example, ten images give four
            // pages and four dots.
            hotelImageSlideAdapter = HotelImageSlideAdapter(this, hotelImages.take(4), this)
            findViewById<ViewPager>(R.id.viewPager).adapter = hotelImageSlideAdapter
           
            dotIndicator = findViewById<CircleIndicator>(R.id.dotIndicator)
            dotIndicator.setViewPager(findViewById<ViewPager>(R.id.viewPager))
        }

        if (hotelInformation.data!!.information != null) {
            if(hotelInformation.data?.information != null){
                if (hotelInformation.data?.information?.other != null) {
                    if (hotelInformation.data?.information?.other?.amenities != null && hotelInformation.data?.information?.other?.amenities!!.size > 0) {
                        if (selectedHotel != null && selectedHotel!!.amenities != null) {
                            // Same merge as in the static handler: only amenities not already in
                            // the hotel's list are appended.
                            selectedHotel!!.amenities?.addAll(hotelInformation.data?.information?.other?.amenities!!.filter { it !in selectedHotel!!.amenities!! })
                        }
                    }
                }
            }

            val strHotelName = hotelInformation.data!!.information?.hotelName
            val strAddress = hotelInformation.data!!.information?.hotelAddress
            val strHotelDesc = hotelInformation.data?.information?.hotelDescription

            // The shimmer is hidden here even when the description is empty, so the no-description
            // text becomes visible.
            findViewById<ShimmerFrameLayout>(R.id.shimmerHotelDescription).visibility = View.GONE
            findViewById<TextView>(R.id.tvwHotelDescription).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwHotelDescription).text = Html.fromHtml(
                if (TextUtils.isEmpty(strHotelDesc)) getString(R.string.no_description_available) else strHotelDesc,
                Html.FROM_HTML_MODE_COMPACT
            )
            findViewById<TextView>(R.id.tvwHotelNameTitle).text =
                Html.fromHtml(strHotelName, Html.FROM_HTML_MODE_COMPACT)
            findViewById<TextView>(R.id.tvwHotelName).text = Html.fromHtml(strHotelName, Html.FROM_HTML_MODE_COMPACT)
            findViewById<TextView>(R.id.tvwHotelMapAddress).text =
                Html.fromHtml(strAddress, Html.FROM_HTML_MODE_COMPACT)
            findViewById<RatingBar>(R.id.rbarHotelRating).max = 5

            // Same truncation as the static handler: "3.9" shows as 3 stars.
            if (!TextUtils.isEmpty(hotelInformation.data!!.information!!.stars)) {
                findViewById<RatingBar>(R.id.rbarHotelRating).rating =
                    hotelInformation.data?.information?.stars!!.toDouble().toInt().toFloat()
            }
        } else {
            // Without an information block, only the description area is revealed, keeping
            // whatever text it already held.
            findViewById<ShimmerFrameLayout>(R.id.shimmerHotelDescription).visibility = View.GONE
            findViewById<TextView>(R.id.tvwHotelDescription).visibility = View.VISIBLE
        }

        // Rooms are redrawn, cached and their cancellation policies asked for only for a non-empty
        // selection. The cached copy is what the
        // change-room path in reallyCreate reads.
        hotelInformation.data?.selection?.let{
            if(it.size > 0){
                lhmRoomsWithPolicies.clear()
                lhmRoomDataWithPolicies.clear()
                loadRoomList(hotelInformation.data!!.selection!!)
                // Saved before the policy request, so the change-room path has rooms even if that
                // request fails. getCancellationPolicies saves the list again once policies are
                // attached.
                PreferencesUtil.getInstance(this).saveRoomsFromSelectedHotel(hotelInformation.data?.selection!!)
                getCancellationPolicies(hotelInformation.data!!.selection!!)
            }
        }

    }

    /**
     * Requests dynamic hotel data: images, information and the room selection. The settings'
     * country and city codes are used when they are non-empty, otherwise the shared default code.
     */
    private fun getInformation() {
        val context: Context = this
        val userToken =
            if (PreferencesUtil.getInstance(context).isUserLogged) PreferencesUtil.getInstance(
                context
            ).loggedUser!!.token else ""
        var countryCode = ApiLibrary.nationalityAndResidenceCode
        if(selectedHotelSettings != null){
            if(!TextUtils.isEmpty(selectedHotelSettings!!.countryCode)){
                countryCode = selectedHotelSettings!!.countryCode!!
            }
        }
        var cityCode = ApiLibrary.nationalityAndResidenceCode
        if(selectedHotelSettings != null){
            if(!TextUtils.isEmpty(selectedHotelSettings!!.cityCode)){
                cityCode = selectedHotelSettings!!.cityCode!!
            }
        }

        val defaultNationalityId = ApiLibrary.nationalityAndResidenceCode
        val defaultResidenceId = ApiLibrary.nationalityAndResidenceCode
        val nationalityId = if(!TextUtils.isEmpty(PreferencesUtil.getInstance(context).nationalityIdForHotels)){
            PreferencesUtil.getInstance(context).nationalityIdForHotels
        } else {
            defaultNationalityId
        }
        val residenceId = if(!TextUtils.isEmpty(PreferencesUtil.getInstance(context).residenceIdForHotels)){
            PreferencesUtil.getInstance(context).residenceIdForHotels
        } else {
            defaultResidenceId
        }

        val paxs = strPax ?: listOf()
        // Like the static request, it needs the hotel code and a default currency, or the !!
        // throws before enqueueing.
        FlyAkeedApp.getInstance()!!.hotelsApi.getHotelInfo(checkIn,
            checkOut, cityCode, selectedHotel?.code!!, countryCode, PreferencesUtil.getInstance(context).defaultCurrency?.code!!, nationalityId, paxs, residenceId).enqueue(object : Callback<HotelInformation> {
            override fun onResponse(
                call: Call<HotelInformation>,
                response: Response<HotelInformation>
            ) {
                val responseData = response.body()
                // A successful response with a body goes to the HotelInformation overload of
                // setHotelInformationDetails.
                if(response.isSuccessful && responseData != null) {
                    setHotelInformationDetails(responseData)
                } else {
                    val errMsg = getString(R.string.something_went_wrong_sorry)
                    try {
                        val errBody = response.errorBody()
                        val errorJson = errBody?.string()
                        if(!TextUtils.isEmpty(errorJson)) {
                            Logging.e(TAG, errorJson ?: "")
                        }
                    } catch (ex: IOException){
                        ex.printStackTrace()
                    }
                    SystemLib.showSnackBarError(findViewById<CoordinatorLayout>(R.id.activity_hotel_details), errMsg, Snackbar.LENGTH_SHORT);
                }
                // The loading view is hidden whether the answer succeeded or not.
                hideLoadingView()
            }

            override fun onFailure(call: Call<HotelInformation>, t: Throwable) {
                hideLoadingView()
                t.printStackTrace()
                val errorMessage = SystemLib.generateFailureErrorMessage(t, this@HotelDetailsActivity.getString(R.string.unstable_conn), this@HotelDetailsActivity.getString(R.string.unable_to_process_request), TAG)

                SystemLib.showSnackBarError(findViewById<CoordinatorLayout>(R.id.activity_hotel_details), errorMessage, Snackbar.LENGTH_SHORT);
            }

        })
    }

    /**
     * Collects the code of every offer across all categories, skipping empty codes, and sends them
     * in one request. For example, categories with 3 and 2 offers, one without a code, send 4
     * codes.
     */
    private fun getCancellationPolicies(selection: ArrayList<HotelInformation.Selection>) {
        val arrRoomCodes = ArrayList<String>()
        for (i in selection.indices) {
            if(selection[i].list != null && selection[i].list!!.size > 0) {
                for (j in selection[i].list!!.indices) {
                    val roomAvailable = selection[i].list!![j]
                    if (!TextUtils.isEmpty(roomAvailable.code)) {
                        arrRoomCodes.add(roomAvailable.code!!)
                    }
                }
            }
        }

        FlyAkeedApp.getInstance()!!.hotelsApi.getCancellationPolicies(arrRoomCodes).enqueue(object : Callback<CancellationPolicies> {
            override fun onResponse(
                call: Call<CancellationPolicies>,
                response: Response<CancellationPolicies>
            ) {
                val jsonResponse = response.body()

                if(response.isSuccessful && jsonResponse != null) {
                    if (jsonResponse.data != null) {
                        for (i in jsonResponse.data!!.indices) {
                            val policyData: PolicyData = jsonResponse.data!![i]
                            // Only policies whose selectionCode matches a drawn row are applied.
                            // Any others are ignored.
                            if (lhmRoomsWithPolicies.containsKey(policyData.selectionCode)) {
                                val roomWithPolicy =
                                    lhmRoomsWithPolicies[policyData.selectionCode]
                                val dataRoom = lhmRoomDataWithPolicies[policyData.selectionCode]

                                // The offer objects in the map are the same objects held in
                                // selection, so the save below stores the list with these policies
                                // attached.
                                dataRoom?.policy = policyData

                                // Each matched label first becomes non-refundable in gray,
                                // replacing the meal type text. It turns to the refundable text
                                // only when freeCancellation is present and marked free.
                                roomWithPolicy?.let {
                                    it.visibility = View.VISIBLE
                                    it.text = getString(R.string.non_refundable)
                                    it.setTextColor(
                                        ContextCompat.getColor(
                                            this@HotelDetailsActivity,
                                            R.color.flyakeed_text_gray
                                        )
                                    )

                                    if (policyData.freeCancellation != null && policyData.freeCancellation.isFree && policyData.freeCancellation.isFree) {
                                        it.text = getString(R.string.refundable)

                                        // A non-default theme colors the refundable text with the
                                        // theme's secondary color. The default theme uses the
                                        // accent color.
                                        if (FlyAkeedApp.getInstance()!!
                                                .appColorTheme != AppTheme.FLYAKEED) {
                                            it.setTextColor(
                                                ContextCompat.getColor(
                                                    this@HotelDetailsActivity,
                                                    FlyAkeedApp.getInstance()!!.secondaryColorRes
                                                )
                                            )
                                        } else {
                                            it.setTextColor(
                                                ContextCompat.getColor(
                                                    this@HotelDetailsActivity,
                                                    R.color.colorAccent
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Saved again only when the answer had data, replacing the copy saved
                        // before the request.
                        PreferencesUtil.getInstance(this@HotelDetailsActivity).saveRoomsFromSelectedHotel(selection)
                    }
                } else {
                    try {
                        val errBody = response.errorBody()
                        val errorJson = errBody?.string()
                        if(!TextUtils.isEmpty(errorJson)) {
                            Logging.e(TAG, errorJson ?: "")
                        }
                    } catch (ex: IOException){
                        ex.printStackTrace()
                    }
                }

                // Every collected shimmer is hidden once the answer is handled, whatever its
                // outcome.
                for(i2 in arrShimmerRefundableView.indices){
                    arrShimmerRefundableView[i2].visibility = View.GONE
                }

                hideLoadingView()
            }

            // On failure, no label is changed, so each row keeps showing its meal type.
            override fun onFailure(call: Call<CancellationPolicies>, t: Throwable) {
                hideLoadingView()

                for(i2 in arrShimmerRefundableView.indices){
                    arrShimmerRefundableView[i2].visibility = View.GONE
                }

                t.printStackTrace()
                SystemLib.generateFailureErrorMessage(t, this@HotelDetailsActivity.getString(R.string.unstable_conn), this@HotelDetailsActivity.getString(R.string.unable_to_process_request), TAG)
            }

        })
    }

    /**
     * Fills the header from the hotel list entry so the screen has content while the detail
     * requests are in flight.
     */
    private fun initializeHotelDetails(
        hotelSelected: Hotel
    ) {
        val strHotelName = hotelSelected.getHotelName()
        val strAddress = hotelSelected.getHotelAddress()

        findViewById<TextView>(R.id.tvwHotelNameTitle).text = strHotelName
        findViewById<TextView>(R.id.tvwHotelName).text = strHotelName
        findViewById<TextView>(R.id.tvwHotelMapAddress).text = strAddress
        findViewById<RatingBar>(R.id.rbarHotelRating).max = 5

        if (!TextUtils.isEmpty(hotelSelected.star)) {
            // toIntOrNull accepts whole numbers only: "4" shows 4 stars, but "4.5" or an empty
            // value gives 0.
            findViewById<RatingBar>(R.id.rbarHotelRating).rating = (hotelSelected.star?.toIntOrNull() ?: 0).toFloat()
        }
        findViewById<TextView>(R.id.tvwRateScore).text = hotelSelected.getRatingValue().toString()

        if (!TextUtils.isEmpty(hotelSelected.lat)) {
            hotelSelected.lat.toString()
        }

        if (!TextUtils.isEmpty(hotelSelected.lon)) {
            hotelSelected.lon.toString()
        }

        // The map-location table is emptied and not refilled in this screen.
        findViewById<TableLayout>(R.id.tblMapLocations).removeAllViews()
    }

    /**
     * Draws one block per selection category and one row per offer inside it, registering each
     * coded row in the policy maps.
     */
    private fun loadRoomList(selection: ArrayList<HotelInformation.Selection>) {
        // The table is cleared first, so drawing again does not duplicate categories.
        findViewById<TableLayout>(R.id.tblRoomSelections).removeAllViews()

        for (i1 in selection.indices) {
            val roomAmenity = selection[i1]
            val tblRowRooms = LayoutInflater.from(this)
                .inflate(R.layout.activity_hotel_room_table_row, null) as RelativeLayout
            val tblRooms = tblRowRooms.findViewById<TableLayout>(R.id.tblRoomsAvailable)
            val tvwRoomTitle = tblRowRooms.findViewById<TextView>(R.id.tvwRoomTitle)
            // Non-default themes recolor the category title and its table background.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwRoomTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tblRooms.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            }

            tblRooms.removeAllViews()
            tvwRoomTitle.text = roomAmenity.category
            if(roomAmenity.list != null && roomAmenity.list!!.size > 0) {
                for (j in roomAmenity.list!!.indices) {
                    val roomsPricing = roomAmenity.list!![j]
                    val tblPrice = LayoutInflater.from(this)
                        .inflate(R.layout.activity_hotel_details_rooms_available_row, null) as RelativeLayout
                    val imgRoomCapture = tblPrice.findViewById<ImageView>(R.id.imgRoomCapture1)
                    val imgArrowSelectRoom = tblPrice.findViewById<ImageView>(R.id.imgArrowSelectRoom1)
                    val tvwRoomTypeLabel = tblPrice.findViewById<TextView>(R.id.tvwRoomTypeLabel1)

                    val tvwRoomRefundableLabel =
                        tblPrice.findViewById<TextView>(R.id.tvwRoomRefundableLabel1)
                    val tvwRoomPrice = tblPrice.findViewById<TextView>(R.id.tvwRoomPrice1)
                    val tvwNightAndRoom = tblPrice.findViewById<TextView>(R.id.tvwNightAndRoom)
                    val tvwCurrency = tblPrice.findViewById<TextView>(R.id.tvwRoomCurrency1)
                    val relRoom = tblPrice.findViewById<RelativeLayout>(R.id.relRoom1)
                    val shimmerHotelDesc = tblPrice.findViewById<ShimmerFrameLayout>(R.id.shimmerHotelDesc)
                    val shimmerIsRefundable =
                        tblPrice.findViewById<ShimmerFrameLayout>(R.id.shimmerIsRefundable)
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        relRoom.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)

                        tvwRoomPrice.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwCurrency.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwRoomRefundableLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                        tvwNightAndRoom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                        imgArrowSelectRoom.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
                    }

                    shimmerHotelDesc.visibility = View.GONE
                    relRoom.visibility = View.VISIBLE
                    shimmerIsRefundable.visibility = View.GONE
                    // The price is formatted with SystemLib's hotel price format, and the currency
                    // comes from the offer itself.
                    tvwRoomPrice.text =
                        SystemLib.priceFormatHotels.format(roomsPricing.priceValue)
                    tvwCurrency.text = roomsPricing.getCurrency(this)
                    // Each offer must contain at least one room, or rooms!![0] throws. The type
                    // label, meal label and image all come from the first room.
                    tvwRoomTypeLabel.text = roomsPricing.rooms!![0].roomType
                    arrShimmerRefundableView.add(shimmerIsRefundable)
                    // Only offers with a code get a policy lookup. Rows without a code keep the
                    // meal type text for good.
                    if (!TextUtils.isEmpty(roomsPricing.code)) {
                        lhmRoomsWithPolicies[roomsPricing.code!!] = tvwRoomRefundableLabel
                        lhmRoomDataWithPolicies[roomsPricing.code!!] = roomsPricing
                    }
                    tvwRoomRefundableLabel.text = roomsPricing.rooms!![0].mealType
                    // Chooses singular or plural from the resources. For example, 3 nights and an
                    // offer with 2 rooms gives "3 " plus the nights text, then ", 2 " plus the
                    // rooms text.
                    var strNight = "$numOfNights " + getString(R.string.night)
                    if(numOfNights > 1){
                        strNight = "$numOfNights " + getString(R.string.nights)
                    }
                    var strRooms = "1 " + getString(R.string.room)
                    if(roomsPricing.rooms != null && roomsPricing.rooms!!.size > 0){
                        strRooms = roomsPricing.rooms!!.size.toString() + " " + getString(R.string.room)
                        if(roomsPricing.rooms!!.size > 1){
                            strRooms = roomsPricing.rooms!!.size.toString() + " " + getString(R.string.rooms)
                        }
                    }
                    tvwNightAndRoom.text = "$strNight, $strRooms"

                    // Passes the offer and the hotel as JSON, together with the counts and pax, so
                    // RoomDetailsActivity can rebuild both.
                    relRoom.setOnClickListener {
                        val roomDetailsIntent = Intent(this, RoomDetailsActivity::class.java)
                        roomDetailsIntent.putExtra("ROOM_DETAILS", gson.toJson(roomsPricing))
                        roomDetailsIntent.putExtra("HOTEL_DETAILS", gson.toJson(selectedHotel))
                        roomDetailsIntent.putExtra("NUM_OF_NIGHTS", numOfNights)
                        roomDetailsIntent.putExtra("ADULT_GUESTS", nAdults)
                        roomDetailsIntent.putExtra("CHILD_GUESTS", nChildren)
                        roomDetailsIntent.putStringArrayListExtra("PAX", strPax)
                        roomDetailsIntent.putExtra("IS_CHANGE_ROOM", isChangeRoom)

                        // The room code serves as the transition name and as the shared-element
                        // key passed to the next screen.
                        ViewCompat.setTransitionName(imgRoomCapture, roomsPricing.code)

                        val sharedElement = Pair.create(imgRoomCapture as View, roomsPricing.code)
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this as Activity, sharedElement)

                        roomDetailsIntent.putExtra("TRANSITION_ROOM_PIC", roomsPricing.code)
                        roomDetailsIntent.putExtra("TRANSITION_ROOM_DETAILS", "roomview_" + roomsPricing.code)

                        // In change-room mode the room screen is started for a result, so the pick
                        // comes back through onActivityResult. Otherwise it is started normally.
                        if (isChangeRoom) {
                            startActivityForResult(roomDetailsIntent, REQUEST_VIEW_ROOM, options.toBundle())
                        } else {
                            startActivity(roomDetailsIntent, options.toBundle())
                        }
                    }

                    // Coil loads the first room's image into the row, and shows the empty-room
                    // drawable when loading fails.
                    val imageUrl = roomsPricing.rooms!![0].room_image
                    val imageLoader = Coil.imageLoader(imgRoomCapture.context)
                    val imgReq = ImageRequest.Builder(imgRoomCapture.context)
                        .data(imageUrl)
                        .target(imgRoomCapture)

                    imgReq.error(R.drawable.img_empty_room)

                    imageLoader.enqueue(imgReq.build())

                    tblRooms.addView(tblPrice)
                }

                // A category is added only when it has offers. Categories with a null or empty
                // list are skipped entirely.
                findViewById<TableLayout>(R.id.tblRoomSelections).addView(tblRowRooms)
            }
        }
    }

    /**
     * Rebuilds the highlights table and makes the card visible. Blank entries are skipped, so an
     * all-blank list leaves the card visible but empty.
     */
    private fun loadAmenities(amenities: ArrayList<String>) {
        findViewById<TableLayout>(R.id.tblFacilities).removeAllViews()
        findViewById<CardView>(R.id.cardHighlights).visibility = View.VISIBLE
        for (indexJ in amenities.indices) {
            val amenity = amenities[indexJ]
            if (!TextUtils.isEmpty(amenity)) {
                val tblRowFacility = LayoutInflater.from(this)
                    .inflate(R.layout.activity_hotel_details_facilities_layout_row, null) as RelativeLayout
                val tvwFacility = tblRowFacility.findViewById<TextView>(R.id.tvwFacility)
                val shimmerHighlights = tblRowFacility.findViewById<ShimmerFrameLayout>(R.id.shimmerHighlights)
                tblRowFacility.findViewById<RelativeLayout>(R.id.relAmenity).visibility = View.VISIBLE
                shimmerHighlights.visibility = View.GONE
                tvwFacility.text = amenity
                findViewById<TableLayout>(R.id.tblFacilities).addView(tblRowFacility)
            }
        }
    }

    /**
     * Keeps the returned bar so that hideLoadingView can dismiss the same one.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            findViewById<CoordinatorLayout>(R.id.activity_hotel_details),
            this,
            findViewById(R.id.activity_hotel_details))
    }

    /**
     * Called from every request callback. It passes whatever bar is currently held, which may be
     * null.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading,
            findViewById(R.id.activity_hotel_details))
    }

    /**
     * Both dates must be non-empty. English uses hotelDateformat and other languages use
     * hotelDateformatterAr, giving "check-in - check-out".
     */
    private fun setDatesChecked() {
        if (checkIn.isNotEmpty() && checkOut.isNotEmpty()) {
            val dCheckIn = SystemLib.apiDateFormatter.parse(checkIn)
            val dCheckOut = SystemLib.apiDateFormatter.parse(checkOut)

            var strCheckedDates = ""
            if(FlyAkeedApp.getInstance()!!.isEnglish){
                if (dCheckIn != null) {
                    strCheckedDates = SystemLib.hotelDateformat.format(dCheckIn)
                }
                if (dCheckOut != null) {
                    strCheckedDates += " - " + SystemLib.hotelDateformat.format(
                        dCheckOut
                    )
                }
            } else {
                if (dCheckIn != null) {
                    strCheckedDates = SystemLib.hotelDateformatterAr(dCheckIn)
                }
                if (dCheckOut != null) {
                    strCheckedDates += " - " + SystemLib.hotelDateformatterAr(
                        dCheckOut
                    )
                }
            }


            findViewById<TextView>(R.id.tvwDateStay).text = strCheckedDates
        }
    }

    /**
     * The guest count is adults plus children. For example, 2 adults, 1 child and 3 nights give
     * "(3 " plus the nights text, then "), 3 " plus the guests text. A count of 1 keeps the
     * singular form.
     */
    private fun setCityGuestsAndNight(): String {
        var strGuest = getString(R.string.guest)
        var strNight = getString(R.string.night)
        val nGuests = nAdults + nChildren
        if (nGuests > 1) {
            strGuest = getString(R.string.guests)
        }
        if (numOfNights > 1) {
            strNight = getString(R.string.nights)
        }
        return "($numOfNights $strNight), $nGuests $strGuest"
    }

    /**
     * A successful room pick copies the three result strings into a new intent, returns it with
     * RESULT_OK and closes this screen. A result without extras leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIEW_ROOM) {
            val extras = data!!.extras
            if (extras != null) {
                val i = Intent()
                i.putExtra("PAX", extras.getString("PAX"))
                i.putExtra("ROOM_SELECTED", extras.getString("ROOM_SELECTED"))
                i.putExtra("HOTEL_SELECTED", extras.getString("HOTEL_SELECTED"))
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Delivered on the main thread, so the button animation and the badge update can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        //play the jumping effect on the button.
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<Button>(R.id.btnAkeedCareHotel))

        setAkeedCareBadge(event.badgeCount);
    }

    /**
     * The badge is bound to the button once, then its number, position and text size are set on
     * every call.
     */
    private fun setAkeedCareBadge(nCount: Int){
        // Add a badge with the unread count to the Akeed Care button
        val badge: Badge = akeedCareBadge ?: QBadgeView(this).bindTarget(findViewById<Button>(R.id.btnAkeedCareHotel)).also { akeedCareBadge = it }
        badge
            .setBadgeNumber(nCount)
            .setBadgeGravity(Gravity.TOP or Gravity.END)
            .setBadgeTextSize(10f, true)
    }
    // Finishes this screen when the FINISH_HOTEL_DETAILS broadcast is received
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        // Compares the action again before finishing, even though the filter registered in
        // onCreate already limits delivery to this action.
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.FINISH_HOTEL_DETAILS)) {
                finish()
            }
        }
    }

    /**
     * Only non-default themes change colors here. The default theme keeps the layout's own colors.
     */
    private fun setAppTheme(){
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.getInstance()!!.statusBarColorRes
            )
            findViewById<NestedScrollView>(R.id.activity_hotel_details_content).setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fourthColor
            )
            findViewById<RelativeLayout>(R.id.relHotelDetails).setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            findViewById<TextView>(R.id.tvwHotelName).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextView>(R.id.tvwHotelDescription).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<RelativeLayout>(R.id.relCardHighlights).setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            findViewById<TextView>(R.id.tvwHighlightsLabel).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<ImageView>(R.id.imgHighlights).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<CollapsingToolbarLayout>(R.id.ctToolbarHotelDetails).setContentScrimColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            findViewById<Button>(R.id.btnSeeMoreDesc).setTextColorRes(
                FlyAkeedApp.getInstance()!!.secondaryColorRes
            )
        }
    }

    /**
     * The slider pages are the first four entries of hotelImages, so the tapped position points to
     * the same image in the full list sent to the viewer.
     */
    override fun onImageClick(position: Int) {
        val intent = Intent(this, HotelImageViewerActivity::class.java)
        intent.putExtra("position", position)
        intent.putStringArrayListExtra("images", hotelImages)
        startActivity(intent)
    }
}
