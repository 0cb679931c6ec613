/*
 * Shows a paged list of hotel search results for one city, stay dates and guest mix, and lets the
 * user sort and filter it. onCreate reads the search values from the intent extras and any saved
 * state, then reallyCreate builds the adapter and the views. The list is first filled from the
 * hotels response kept in PreferencesUtil, and it shows the location, the dates and a summary of
 * nights and guests. When the user drags to the bottom while no filter is active, the next page is
 * fetched through the hotels API and appended to hotelsList, which the adapter shares. The filter
 * button opens FilterHotelsActivity, and its result either rebuilds the list from the stored
 * response or replaces it with a filtered list from the server.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.HotelsListAdapter
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.HotelsApiModels.FilterHotelsResponse
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.flyakeed.HotelsApiModels.HotelsResponse
import com.syribex.flyakeed.HotelsApiModels.PaginationHotelListResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.io.IOException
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
 * Holds the search parameters, the paging counters and the current sort and filter choices as
 * mutable fields. The filter fields are sent to FilterHotelsActivity and read back from its
 * result, so the filter screen opens with the last choices.
 */
class HotelsActivity : MyMainCompatActivity() {

    /**
     * Created once in reallyCreate around hotelsList. Every later change edits hotelsList in place
     * and then calls notifyDataSetChanged, so the adapter and this list must remain the same
     * instance.
     */
    private var adapter: HotelsListAdapter? = null
    /**
     * Closes this screen when a broadcast with the FINISH_HOTELS_LIST action string arrives. It is
     * registered at the end of onCreate as not exported, so other apps cannot trigger it, and it
     * is unregistered in onDestroy.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == getString(R.string.FINISH_HOTELS_LIST)) {
                this@HotelsActivity.finish()
            }
        }
    }
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * First-page response read from PreferencesUtil in reallyCreate. Its pagination supplies the
     * cid and the page count used by getHotelListPagination, and its hotels are what a filter
     * reset restores. If nothing was stored it stays null, and pagination then sends an empty cid.
     */
    var hotelsResponse: HotelsResponse? = null
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private var strSupplierCode: String? = null
    private var nRooms: Int = 0
    private var nNumOfNights: Int = 0
    private var nGuests: Int = 0
    private var nChild: Int = 0
    private var nAdult: Int = 0
    private var cityCountrySelected: HotelsCityResponse.Data? = null
    /**
     * Number of the last page already appended. It starts at 1 because the stored response counts
     * as page 1, so the next request asks for nPageSelected + 1.
     */
    private var nPageSelected = 1
    /**
     * Taken from the PAX extra or from saved state. It must be present when reallyCreate runs,
     * because it is handed to the adapter with !!.
     */
    private var strPax: ArrayList<String>? = ArrayList()
    private var checkIn: String = ""
    private var checkOut: String = ""
    /**
     * A single slot reused for the paging indicator and for the paging messages. Each new snackbar
     * either dismisses or replaces the previous one, so only one paging snackbar is tracked at a
     * time.
     */
    var snackBarLazyLoad: Snackbar? = null
    /**
     * Sent with every filter request. It comes only from the SESSION_ID extra and is not written
     * to the saved state.
     */
    private var sessionID: String = ""
    /**
     * Set when the user starts dragging and cleared as soon as a page load starts. onScrolled
     * fires many times, but one drag can trigger at most one page request.
     */
    private var isScrolling: Boolean = false
    /**
     * Scratch values rewritten on every onScrolled call: the visible child count, the total item
     * count and the first visible position. The last row is on screen when the first two
     * visible-related values add up to the total.
     */
    private var nCurrentItems: Int = 0
    private var nTotalItems: Int = 0
    private var nScrollOutItems: Int = 0
    /**
     * True while the list shows a filtered result from the server. While it is set, the scroll
     * listener requests no more pages.
     */
    var isFiltered: Boolean = false
    /**
     * Index 0 to 5 into the sort keys mapped in performSortAndFilter. Any other value falls back
     * to price_asc.
     */
    private var nIndexSortSelected: Int = 0
    var strHotelSearchFilter: String = ""
    /**
     * Full price range from the search extras. The selected range starts equal to it and is
     * replaced by the filter screen's choice. If the result has no value, the selected range falls
     * back to these defaults.
     */
    private var defaultMinPrice: Double = 0.toDouble()
    private var defaultMaxPrice: Double = 0.toDouble()
    private var dSelectedMinPrice: Double = 0.toDouble()
    private var dSelectedMaxPrice: Double = 0.toDouble()
    private val REQUEST_HOTEL_FILTER = 1
    private var snackBarLoading: TSnackbar? = null
    /**
     * Rebuilt on each filter request from the six star flags, as the strings "5" down to "0". With
     * every flag true, as they start, it holds all six values.
     */
    var lstStarsSelected: MutableList<String> = ArrayList()
    /**
     * All six flags start true, so the first visit to the filter screen has every star rating
     * ticked.
     */
    var isFiveStarSelected = true
    var isFourStarSelected = true
    var isThreeStarSelected = true
    var isTwoStarSelected = true
    var isOneStarSelected = true
    var isNoStarSelected = true
    val gson = Gson()
    /**
     * Backing list of the adapter. It receives the stored first page, every appended page, and
     * filter results.
     */
    var hotelsList = ArrayList<Hotel>()
    val TAG = "HotelsActivity"

    /**
     * Order matters here. The extras and saved state must be read before reallyCreate, which
     * copies nights, rooms, dates, guests and PAX into the adapter and reads cityCountrySelected
     * with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotels)
        setSupportActionBar(findViewById(R.id.toolbarHotels))
        setAppTheme()
        // Registered here and unregistered in onDestroy, so onAkeedCareBadgeEvent receives badge
        // updates for the whole lifetime of the activity.
        EventBus.getDefault().register(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Slides in from the right for English and from the left otherwise. finish() plays the
        // reverse pair, so the exit mirrors the entry.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        val extras = intent.extras
        if (extras != null) {
            val strCity = extras.getString("CITY", "")
            checkIn = extras.getString("CHECK_IN", "")
            checkOut = extras.getString("CHECK_OUT", "")
            nRooms = extras.getInt("ROOMS", 0)
            // Nights default to 1, unlike the other counts, so the summary uses the singular night
            // text when the extra is missing.
            nNumOfNights = extras.getInt("NUM_OF_NIGHTS", 1)
            nGuests = extras.getInt("GUEST_QTY", 0)
            nChild = extras.getInt("CHILD_GUESTS", 0)
            nAdult = extras.getInt("ADULT_GUESTS", 0)
            strSupplierCode = extras.getString("SUPPLIER_CODE", "")
            strPax = extras.getStringArrayList("PAX")
            sessionID = extras.getString("SESSION_ID", "")
            defaultMinPrice = extras.getDouble("MIN_PRICE",0.toDouble())
            defaultMaxPrice = extras.getDouble("MAX_PRICE",0.toDouble())
            dSelectedMinPrice = defaultMinPrice
            dSelectedMaxPrice = defaultMaxPrice
            // CITY carries a HotelsCityResponse.Data serialized with Gson. An empty string leaves
            // cityCountrySelected null, and reallyCreate then fails on its !! reads.
            if (strCity.isNotEmpty()) {
                cityCountrySelected = gson.fromJson(strCity, HotelsCityResponse.Data::class.java)
            }
        }
        // Saved state overrides the extras only for the fields it stores. Nights, guests, prices
        // and the session ID keep the values from the extras, which the recreated activity's
        // intent still carries.
        if (savedInstanceState != null) {
            nRooms = savedInstanceState.getInt("STATE_ROOMS", 0)
            checkIn = savedInstanceState.getString("STATE_CHECK_IN", "")
            checkOut = savedInstanceState.getString("STATE_CHECK_OUT", "")
            strSupplierCode = savedInstanceState.getString("STATE_SUPPLIER_CODE", "")
            strPax = savedInstanceState.getStringArrayList("STATE_PAX")
            nAdult = savedInstanceState.getInt("STATE_ADULTS", 0)
            nChild = savedInstanceState.getInt("STATE_CHILD", 0)

            val strCity = savedInstanceState.getString("STATE_CITY", "")
            if (strCity.isNotEmpty()) {
                cityCountrySelected = gson.fromJson(strCity, HotelsCityResponse.Data::class.java)
            }
        }
        reallyCreate()

        // Not exported, so the finish broadcast must come from within this app.
        ContextCompat.registerReceiver(this, broadcastReceiver, IntentFilter(getString(
                R.string.FINISH_HOTELS_LIST)), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Undoes both registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * Stores the city as Gson JSON, the same form the CITY extra uses, so both restore paths parse
     * it the same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("STATE_ROOMS", nRooms)
        outState.putString("STATE_CHECK_IN", checkIn)
        outState.putString("STATE_CHECK_OUT", checkOut)
        outState.putString("STATE_SUPPLIER_CODE", strSupplierCode)
        outState.putStringArrayList("STATE_PAX", strPax)
        outState.putString("STATE_CITY", gson.toJson(cityCountrySelected))

        outState.putInt("STATE_ADULTS", nAdult)
        outState.putInt("STATE_CHILD", nChild)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onCreate and reapplies the same keys onCreate already read. The views built in
     * reallyCreate are not refreshed here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        nRooms = savedInstanceState.getInt("STATE_ROOMS", 1)
        checkIn = savedInstanceState.getString("STATE_CHECK_IN", "")
        checkOut = savedInstanceState.getString("STATE_CHECK_OUT", "")
        strPax = savedInstanceState.getStringArrayList("STATE_PAX")
        strSupplierCode = savedInstanceState.getString("STATE_SUPPLIER_CODE", "")
        nAdult = savedInstanceState.getInt("STATE_ADULTS", 0)
        nChild = savedInstanceState.getInt("STATE_CHILD", 0)
        val strCity = savedInstanceState.getString("STATE_CITY", "")
        if (strCity.isNotEmpty()) {
            cityCountrySelected = gson.fromJson(strCity, HotelsCityResponse.Data::class.java)
        }
    }

    /**
     * The badge count is read again from PreferencesUtil on every resume, so changes made while
     * another screen was in front appear on return.
     */
    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.display_hotels.name, null)
        setAkeedCareBadge(PreferencesUtil.getInstance(this).akeedCareBadgeCount)
    }

    /**
     * Reached through the back button and through the finish broadcast. The exit animation is set
     * after super.finish() so that it replaces the default transition.
     */
    override fun finish() {
        super.finish()

        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Builds the views and wiring once per onCreate, and needs cityCountrySelected and strPax to
     * be non-null. The list is filled from the response stored in PreferencesUtil, not from a
     * network call. An empty stored hotel list shows the empty-state panel. A missing stored
     * response leaves the list empty with no message.
     */
    private fun reallyCreate() {

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageButton>(R.id.btnFilterHotels).setOnClickListener { goToFilterHotelsPage() }

        // Numbers and strings are copied into the adapter once here, so later changes to these
        // fields do not reach it.
        adapter = HotelsListAdapter(hotelsList, this)
        adapter!!.numOfNights = nNumOfNights
        adapter!!.numOfRooms = nRooms
        adapter!!.strCheckIn = checkIn
        adapter!!.strCheckOut = checkOut
        adapter!!.nAdults = nAdult
        adapter!!.nChildren = nChild
        adapter!!.strPax = strPax!!

        mLayoutManager = WrapContentLinearLayoutManager(this)
        Glide.with(this).load(R.drawable.img_empty_hotels).into(findViewById<ImageView>(R.id.imgEmptyHotels))


        findViewById<FastScrollRecyclerView>(R.id.rvwHotels).setLayoutManager(mLayoutManager)
        findViewById<FastScrollRecyclerView>(R.id.rvwHotels).setHasFixedSize(true)

        //Click Listener
        findViewById<Button>(R.id.btnAkeedCareHotel).setOnClickListener {
            val intent = Intent(this@HotelsActivity, AkeedCareActivity::class.java)
            startActivity(intent)
        }
        // Lazy paging works in two steps. onScrollStateChanged marks a user drag, and onScrolled
        // fires a page request once the last item is on screen. For example, 6 visible children
        // starting at position 14 of 20 items gives 6 + 14 == 20.
        findViewById<FastScrollRecyclerView>(R.id.rvwHotels)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        nCurrentItems = mLayoutManager.childCount
                        nTotalItems = mLayoutManager.itemCount
                        nScrollOutItems = mLayoutManager.findFirstVisibleItemPosition()
                        // Skipped while a filter result is showing, and when the scroll did not
                        // start with a drag.
                        if (!isFiltered && isScrolling) {
                            if (nCurrentItems + nScrollOutItems == nTotalItems) {
                                //fetch data
                                run {
                                    // Cleared before the request, so further onScrolled calls in
                                    // the same gesture do not queue duplicate requests.
                                    isScrolling = false
                                    if (snackBarLazyLoad != null) {
                                        snackBarLazyLoad!!.dismiss()
                                    }

                                    // Indefinite snackbar that stays until the response or failure
                                    // callback dismisses it.
                                    snackBarLazyLoad = Snackbar.make(findViewById<RelativeLayout>(R.id.activity_hotels), getString(
                                            R.string.searching_hotel_deals), Snackbar.LENGTH_INDEFINITE)
                                    snackBarLazyLoad!!.show()

                                    getHotelListPagination()
                                }
                            }
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling = true
                        }
                    }

                })

        findViewById<FastScrollRecyclerView>(R.id.rvwHotels).setAdapter(adapter)

        // English shows the English name and country. Other languages prefer the Arabic city and
        // country, each falling back to its English value on its own, so the label can mix both
        // languages.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            findViewById<TextView>(R.id.tvwLocation).text = cityCountrySelected!!.en?.name + ", " + cityCountrySelected!!.en?.country
        } else {
            var strCityName = cityCountrySelected!!.en?.name
            var strCountryName = cityCountrySelected!!.en?.country
            if (!cityCountrySelected!!.ar?.name.isNullOrEmpty()) {
                strCityName = cityCountrySelected!!.ar?.name
            }
            if (!cityCountrySelected!!.ar?.country.isNullOrEmpty()) {
                strCountryName = cityCountrySelected!!.ar?.country
            }
            findViewById<TextView>(R.id.tvwLocation).text = "$strCityName, $strCountryName"
        }

        //update UI from previous session
        hotelsResponse = PreferencesUtil.getInstance(this).hotelsListResponse
        // The stored settings reach the adapter before its hotels are added, so rows bound by
        // notifyDataSetChanged already see them.
        if (hotelsResponse != null && hotelsResponse!!.data != null) {
            if (hotelsResponse!!.data!!.hotels.size > 0) {
                if (adapter != null) {
                    adapter!!.hotelsSettings = hotelsResponse?.data?.settings
                }
                hotelsList.addAll(hotelsResponse?.data!!.hotels)
                adapter!!.notifyDataSetChanged()
            } else {
                setRecyclerViewError(getString(R.string.no_hotels_found), getString(R.string.unable_to_load_hotels))
            }
        }

        // Both summaries use only fields read in onCreate, so they can run last.
        setDatesChecked()
        setCityGuestsAndNight()
    }

    /**
     * Sends the full price range along with the current choices, so the filter screen opens on the
     * last state. The answer returns to onActivityResult under REQUEST_HOTEL_FILTER.
     */
    private fun goToFilterHotelsPage() {
        val intent: Intent = Intent(this, FilterHotelsActivity::class.java)
        intent.putExtra("SORT_INDEX", nIndexSortSelected)
        intent.putExtra("HOTEL_NAME", strHotelSearchFilter)
        intent.putExtra("MIN_PRICE", defaultMinPrice)
        intent.putExtra("MAX_PRICE", defaultMaxPrice)
        intent.putExtra("SELECTED_MIN_PRICE", dSelectedMinPrice)
        intent.putExtra("SELECTED_MAX_PRICE", dSelectedMaxPrice)

        intent.putExtra("IS_FIVE_STARS", isFiveStarSelected)
        intent.putExtra("IS_FOUR_STARS", isFourStarSelected)
        intent.putExtra("IS_THREE_STARS", isThreeStarSelected)
        intent.putExtra("IS_TWO_STARS", isTwoStarSelected)
        intent.putExtra("IS_ONE_STARS", isOneStarSelected)
        intent.putExtra("IS_NO_STARS", isNoStarSelected)
        startActivityForResult(intent, REQUEST_HOTEL_FILTER)
    }

    /**
     * Appends the next page. If the last known page is already loaded, it stops early with a short
     * no-results snackbar; for example, with 3 pages and nPageSelected at 3 it sends no request.
     * Otherwise it asks for page nPageSelected + 1 of the result set named by the stored
     * pagination cid. Retrofit delivers callbacks on the Android main thread by default, so they
     * edit hotelsList and views directly.
     */
    private fun getHotelListPagination() {
        // data and pagination are read with !!, so a stored response must carry both.
        if (hotelsResponse != null && nPageSelected == hotelsResponse!!.data!!.pagination!!.getPages()) {
            snackBarLazyLoad = Snackbar.make(findViewById<RelativeLayout>(R.id.activity_hotels), getString(R.string.no_hotels_found), Snackbar.LENGTH_SHORT)
            snackBarLazyLoad!!.show()
            return
        }
        val api = FlyAkeedApp.getInstance()!!.hotelsApi
        val call = api.paginationHotelList(hotelsResponse?.data?.pagination?.cid ?: "",(nPageSelected+1).toString())
        call.enqueue(object : Callback<PaginationHotelListResponse> {
            override fun onResponse(call: Call<PaginationHotelListResponse>, response: Response<PaginationHotelListResponse>) {

                val hotelResponse = response.body()
                if (snackBarLazyLoad != null) {
                    snackBarLazyLoad!!.dismiss()
                }
                if (response.isSuccessful && hotelResponse != null) {
                    if (hotelResponse.data.size > 0) {
                        // Inserted at the end, so rows already shown keep their positions.
                        hotelsList.addAll(hotelsList.size, hotelResponse.data!!)
                        adapter!!.notifyDataSetChanged()

                        //persist most inner visible item.
                        mLayoutManager.scrollToPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition())
                    } else {
                        snackBarLazyLoad = Snackbar.make(findViewById<RelativeLayout>(R.id.activity_hotels), getString(R.string.no_hotels_found), Snackbar.LENGTH_SHORT)
                        snackBarLazyLoad!!.show()
                    }
                } else {
                    // The error body is read only to log it. The user sees the same no-results
                    // snackbar as for an empty page.
                    var strPopulateError = ""
                    try {
                        val jObjError: String
                        if (response.errorBody() != null) {
                            jObjError = response.errorBody()!!.string()
                            if (!TextUtils.isEmpty(jObjError)) {
                                Logging.e(TAG, jObjError)
                            }
                        }

                    } catch (jso: JSONException) {
                        jso.printStackTrace()
                        strPopulateError = getString(R.string.unstable_conn)
                    }

                    snackBarLazyLoad = Snackbar.make(findViewById<RelativeLayout>(R.id.activity_hotels), getString(R.string.no_hotels_found), Snackbar.LENGTH_SHORT)
                    snackBarLazyLoad!!.show()
                }
                // The counter advances after any response, successful or not, but not in
                // onFailure, so after a failure the next drag asks for the same page again. With 3
                // pages it moves 1 to 2 to 3, and at 3 the early return stops further requests.
                if (hotelsResponse != null) {
                    if (nPageSelected <= hotelsResponse!!.data!!.pagination!!.getPages()) {
                        nPageSelected += 1
                    }
                }

            }

            // A network or conversion failure replaces the indefinite snackbar with a short
            // no-results one.
            override fun onFailure(call: Call<PaginationHotelListResponse>, t: Throwable) {
                if (snackBarLazyLoad != null) {
                    snackBarLazyLoad!!.dismiss()
                }
                snackBarLazyLoad = Snackbar.make(findViewById<RelativeLayout>(R.id.activity_hotels), getString(R.string.no_hotels_found), Snackbar.LENGTH_SHORT)
                snackBarLazyLoad!!.show()

                SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request)
                        , TAG)
            }
        })

    }

    /**
     * Shows the stay as "check-in - check-out", using hotelDateformat for English and
     * hotelDateformatterAr otherwise. If either date string is empty, the label is left unchanged.
     */
    private fun setDatesChecked() {
        if (checkIn.isNotEmpty() && checkOut.isNotEmpty()) {
            val dCheckInDate = SystemLib.apiDateFormatter.parse(checkIn)
            val dCheckOutDate = SystemLib.apiDateFormatter.parse(checkOut)
            var strDates = ""
            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                if (dCheckInDate != null) {
                    strDates = SystemLib.hotelDateformat.format(dCheckInDate)
                }
                if (dCheckOutDate != null) {
                    strDates += " - " + SystemLib.hotelDateformat.format(dCheckOutDate)
                }
            } else {
                if (dCheckInDate != null) {
                    strDates = SystemLib.hotelDateformatterAr(dCheckInDate)
                }
                if (dCheckOutDate != null) {
                    strDates += " - " + SystemLib.hotelDateformatterAr(dCheckOutDate)
                }
            }

            findViewById<TextView>(R.id.tvwDateStay).text = strDates
        }
    }

    /**
     * Picks singular or plural text for each count. For example, 3 nights and 1 guest use
     * R.string.nights and R.string.guest. A count of 0 takes the singular text.
     */
    private fun setCityGuestsAndNight() {
        var strGuest = getString(R.string.guest)
        var strNight = getString(R.string.night)

        if (nGuests > 1) {
            strGuest = getString(R.string.guests)
        }

        if (nNumOfNights > 1) {
            strNight = getString(R.string.nights)
        }

        findViewById<TextView>(R.id.tvwPassengers).text = "(" + nNumOfNights + " " + strNight + "), " + nGuests + " " + strGuest
    }

    /**
     * Shows the empty-state panel with the given texts. onActivityResult hides it again before
     * every reset or filter.
     */
    private fun setRecyclerViewError(strLargeMessage: String, strSubMessage: String) {
        findViewById<TextView>(R.id.tvwLargeMessage).text = strLargeMessage
        findViewById<TextView>(R.id.tvwSubMessage).text = strSubMessage
        findViewById<RelativeLayout>(R.id.relEmptyHotels).visibility = View.VISIBLE
        removeRefresh()
    }

    private fun removeRefresh() {
    }

    /**
     * Keeps the returned snackbar so hideLoadingView can dismiss that same one.
     * performSortAndFilter shows it, and both of its callbacks hide it.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, findViewById<RelativeLayout>(R.id.activity_hotels), this, findViewById<RelativeLayout>(R.id.activity_hotels))
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById<RelativeLayout>(R.id.activity_hotels))
    }

    /**
     * Delivered on the main thread because it animates and updates a view. It shakes the care
     * button, then sets the badge to the event's count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        YoYo.with(Techniques.RubberBand)
                .duration(500)
                .playOn(findViewById<Button>(R.id.btnAkeedCareHotel))
        setAkeedCareBadge(event.badgeCount)
    }

    /**
     * Created on the first setAkeedCareBadge call and reused afterwards, so the button gets one
     * badge view rather than a new one on each resume or event.
     */
    private var akeedCareBadge: Badge? = null

    /**
     * Binds the badge to the top end of the care button on first use. Later calls only update the
     * number and style.
     */
    private fun setAkeedCareBadge(nCount: Int) {
        (akeedCareBadge ?: QBadgeView(this).bindTarget(findViewById<Button>(R.id.btnAkeedCareHotel)).also { akeedCareBadge = it })
                .setBadgeNumber(nCount)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setBadgeTextSize(10f, true)
    }

    /**
     * Only a RESULT_OK answer to the filter request is handled here, so cancelling the filter
     * screen keeps the current list and choices. Missing extras fall back to the defaults: sort 0,
     * an empty name, the full price range and all stars.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_HOTEL_FILTER && resultCode == Activity.RESULT_OK) {
            var isReset = false
            if (data != null) {
                val extras = data!!.extras
                if (extras != null) {
                    isReset = extras!!.getBoolean("IS_RESET", false)
                    nIndexSortSelected = extras!!.getInt("SORT_INDEX", 0)
                    strHotelSearchFilter = extras!!.getString("HOTEL_NAME", "")
                    dSelectedMinPrice = extras!!.getDouble("SELECTED_MIN_PRICE", defaultMinPrice)
                    dSelectedMaxPrice = extras!!.getDouble("SELECTED_MAX_PRICE", defaultMaxPrice)

                    isFiveStarSelected = extras.getBoolean("IS_FIVE_STARS", true)
                    isFourStarSelected = extras.getBoolean("IS_FOUR_STARS", true)
                    isThreeStarSelected = extras.getBoolean("IS_THREE_STARS", true)
                    isTwoStarSelected = extras.getBoolean("IS_TWO_STARS", true)
                    isOneStarSelected = extras.getBoolean("IS_ONE_STARS", true)
                    isNoStarSelected = extras.getBoolean("IS_NO_STARS", true)
                }
            }
            findViewById<RelativeLayout>(R.id.relEmptyHotels).visibility = View.GONE
            // Clearing isFiltered re-enables scroll pagination. The reset rebuilds the list only
            // from hotelsResponse's own hotels and restarts the page counter, so rows of later
            // pages come back as the list scrolls.
            if (isReset) {
                //reset
                isFiltered = false
                nPageSelected = 1
                // With no stored response, the reset only clears the flag and the counter, and the
                // list keeps whatever it held.
                if (hotelsResponse != null) {
                    //reset adapter
                    hotelsList.clear()
                    hotelsList.addAll(hotelsResponse!!.data!!.hotels)
                    adapter!!.notifyDataSetChanged()
                }
            } else {
                //sort and filter
                performSortAndFilter()
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Replaces the list with the server's filtered and sorted result. isFiltered is set before the
     * request, so paging stays off even if the request then fails.
     */
    private fun performSortAndFilter() {
        isFiltered = true
        showLoadingView(getString(R.string.searching_hotel_deals))
        lstStarsSelected.clear()
        if (isFiveStarSelected) {
            lstStarsSelected.add("5")
        }

        if (isFourStarSelected) {
            lstStarsSelected.add("4")
        }

        if (isThreeStarSelected) {
            lstStarsSelected.add("3")
        }

        if (isTwoStarSelected) {
            lstStarsSelected.add("2")
        }

        if (isOneStarSelected) {
            lstStarsSelected.add("1")
        }

        if (isNoStarSelected) {
            lstStarsSelected.add("0")
        }
        // Maps the sort index to its API key; for example, index 3 sends star_desc.
        var strSortSelected = "price_asc"
        when (nIndexSortSelected) {
            0 -> strSortSelected = "price_asc"
            1 -> strSortSelected = "price_desc"
            2 -> strSortSelected = "star_asc"
            3 -> strSortSelected = "star_desc"
            4 -> strSortSelected = "name_asc"
            5 -> strSortSelected = "name_desc"
        }
        val api = FlyAkeedApp.getInstance()!!.hotelsApi
        // The price range is sent as one "min|max" string built from the Double values, so 100.0
        // and 850.5 give "100.0|850.5". A default currency must exist in PreferencesUtil, because
        // it is read with !!.
        val call = api.filterHotels(PreferencesUtil.getInstance(this).defaultCurrency!!.code, strHotelSearchFilter, dSelectedMinPrice.toString() + "|" + dSelectedMaxPrice, sessionID, this.lstStarsSelected, strSortSelected)
        call.enqueue(object : Callback<FilterHotelsResponse> {
            override fun onResponse(call: Call<FilterHotelsResponse>, response: Response<FilterHotelsResponse>) {


                val filterHotelsResponse = response.body()
                if (response.isSuccessful && filterHotelsResponse != null) {

                    // The list is cleared before the result is checked, so a successful response
                    // with no hotels leaves an empty list under the empty-state panel.
                    hotelsList.clear()
                    adapter!!.notifyDataSetChanged()
                    val data = filterHotelsResponse.data
                    if (data != null) {
                        if (data.size > 0) {
                            hotelsList.addAll(data)
                            adapter!!.notifyDataSetChanged()
                        } else
                            setRecyclerViewError(getString(R.string.no_results_found), getString(R.string.no_results_filter))
                    } else
                        setRecyclerViewError(getString(R.string.no_results_found), getString(R.string.no_results_filter))
                } else {
                    // The error body is logged and turned into a message by generateErrorMessage,
                    // with the no-results texts as fallbacks. An IOException while reading the
                    // body keeps the plain no-results text.
                    var strFilterError: String
                    strFilterError = getString(R.string.no_results_found)
                    try {
                        var strError: String? = null
                        if (response.errorBody() != null) {
                            strError = response.errorBody()!!.string()
                            if (!TextUtils.isEmpty(strError)) {
                                Logging.e(TAG, strError)
                            }
                        }
                        strFilterError = SystemLib.generateErrorMessage(strError, getString(R.string.no_results_found), getString(R.string.no_results_filter), "HotelsActivity")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_hotels), strFilterError, Toast.LENGTH_SHORT)
                }

                hideLoadingView()
            }

            // The current list stays as it was, because it is only cleared on a successful
            // response.
            override fun onFailure(call: Call<FilterHotelsResponse>, t: Throwable) {
                hideLoadingView()

                t.printStackTrace()
                val strError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request)
                        , "BookingSummaryActivity")
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_hotels), strError, Toast.LENGTH_SHORT)
            }
        })
    }

    /**
     * Only themes other than FLYAKEED change colours: the toolbar background, the status bar and
     * the list background come from resource ids on FlyAkeedApp. The support action bar must
     * already be set, as onCreate does before calling this.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            val colorDrawable = ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes))
            supportActionBar!!.setBackgroundDrawable(colorDrawable)
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            findViewById<FastScrollRecyclerView>(R.id.rvwHotels).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }
}
