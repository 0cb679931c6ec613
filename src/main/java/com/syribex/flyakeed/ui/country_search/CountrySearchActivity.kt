/*
 * Lets the user choose a departure and an arrival route, either a city or an airport, from a list
 * split into sections, then saves the pair as JSON through CountrySearchViewModel and finishes
 * with RESULT_OK. onCreate reads any pair saved for the flight type given in the intent. It builds
 * the rows in loadRoutesJsonList (current-location button, nearest airports, recent destinations)
 * and wires the From and To slots, the search field and the row clicks. tripStatus decides which
 * slot the next tapped row fills and flips after every pick; once countryFrom and countryTo are
 * both set, setRoute stores them. The current-location row starts getNearestAirport, which checks
 * permission, reads the last network location and merges the nearby airports from the API into the
 * list and into preferences. countryArrayList is handed to the adapter and to the section-header
 * callback, and the click handlers change it in place.
 */
package com.syribex.flyakeed.ui.country_search

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.CountryListAdapter
import com.syribex.flyakeed.ApiModels.NearestAirportsResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Comparators.RouteCodeComparator
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.entities.CountrySearchData
import com.syribex.flyakeed.data.entities.multi_city.FlightLeg
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlinx.android.synthetic.main.activity_country_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt entry point, so viewModels() can build CountrySearchViewModel with its injected
 * dependencies.
 */
@AndroidEntryPoint
class CountrySearchActivity : Hilt_CountrySearchActivity() {
    /**
     * Stores the chosen pair for each flight type and the multi-city leg list; its getters are
     * only called from lifecycleScope coroutines here.
     */
    private val viewModel: CountrySearchViewModel by viewModels()

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var handler: Handler
    private var runnable: Runnable? = null
    private var snackBarLoading: TSnackbar? = null
    /**
     * Counts how many times the nearby-airports call has been re-sent after a failure. It is reset
     * to 0 when a new location request starts and after the third retry fails, so one tap makes at
     * most four attempts.
     */
    private var retryCount: Int = 0
    /**
     * Flight type code that picks where the pair is read and written: "R" uses the round-trip
     * values, "O" the one-way values and "M" one leg of the flight-leg list. onCreate overwrites
     * it with the FLIGHT_TYPE extra, or "" when that extra is absent. "" matches none of them, so
     * nothing is preloaded and setRoute only saves the shared search data.
     */
    private var flightType: String = "R"
    /**
     * Index of the leg edited when flightType is "M". It comes from the POSITION extra with 0 as
     * default and is dereferenced with !!, so it must be set before any "M" read or write.
     */
    var flightLegPosition: Int? = null

    /**
     * Opening mode from the MODE extra. 1 clears the From slot and activates it, 2 clears the To
     * slot and activates it, and any other value keeps both loaded ends with tripStatus left at
     * FROM.
     */
    private var mode: Int = 0
    /**
     * Section-header decoration built in loadRoutesJsonList. hasHeader records whether it is
     * currently attached, so the text watcher adds or removes it only on a change of state.
     */
    var headersDecor: RecyclerSectionItemDecoration? = null
    private var hasHeader: Boolean = false
    /**
     * Rows currently shown, in the order current-location button, nearest airports, recent
     * destinations, as loadRoutesJsonList builds them. The same instance is passed to the adapter
     * and to getSectionCallback and is changed in place here (clear, add, removeAll), so every
     * holder of the reference sees the edits.
     */
    var countryArrayList: ArrayList<CountryRoute> = arrayListOf()
    /**
     * Shared Gson for turning a CountryRoute into and out of the JSON strings the view model
     * stores; getNearestAirport also uses a toJson/fromJson round trip to get a separate copy of a
     * route.
     */
    val gson = Gson()

    var adapter: CountryListAdapter? = null
    /**
     * Theme colour resource ids, read once from the app singleton when the activity is
     * constructed; setAppTheme uses them only when the app theme is not FLYAKEED.
     */
    private var primaryColorRes: Int = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes: Int = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes: Int = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes: Int = FlyAkeedApp.getInstance()!!.statusBarColorRes

    /**
     * Slot the next tapped row fills: FROM writes countryFrom and TO writes countryTo. Each pick
     * in onRoutesClickListener flips it, and tapping relFrom or relTo sets it directly.
     */
    var tripStatus = Enums.TRIP_STATUS.FROM

    /**
     * Request code sent with the location permission request and matched in
     * onRequestPermissionsResult, which then re-runs getNearestAirport.
     */
    val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 111

    /**
     * Chosen departure and arrival; null means that end is still open. Both are filled from the
     * view model in onCreate and changed by row clicks. As soon as both are non-null, setRoute
     * saves them and closes the screen.
     */
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    /**
     * Nearby airports shown under the nearest-airports header. They are loaded from preferences in
     * loadRoutesJsonList and replaced after each successful nearby-airports response, which also
     * saves them back to preferences.
     */
    var nearestRoutesList: ArrayList<CountryRoute> = arrayListOf()
    val PREF_ALL_ROUTES = "ALL_ROUTES"
    val TAG = "CountrySearchActivity"
    val PREF_ALL_NEAREST = "ALL_NEAREST"
    val PREF_ALL_RECENTS = "ALL_RECENTS"
    val PREF_ALL_CITIES = "ALL_CITIES"

    /**
     * Wraps the base context through LocaleManager before the activity uses it, so resources
     * resolve with the locale LocaleManager sets rather than the device default.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * Order matters here. The adapter must exist before loadRoutesJsonList runs, because that
     * method dereferences the adapter's recents list with !!. headersDecor must exist before the
     * text watcher fires. The coroutine that reads the saved pair is posted to the main thread, so
     * it runs after the rest of onCreate, including loadRoutesJsonList and the mode click at the
     * end.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_search)

        // The toolbar must be installed first, because setAppTheme dereferences supportActionBar.
        setSupportActionBar(toolbarSearch)
        setAppTheme()
        // The enter animation slides the screen up from the bottom; finish plays the reverse.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        // Exposes this activity through the companion's getInstance.
        instance = this
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        handler = Handler()

        btnBack.setOnClickListener { onBackPressed() }

        // Search text runs right to left whenever the app is not set to English.
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            txtSearchRoutes.textDirection = View.TEXT_DIRECTION_RTL
        } else txtSearchRoutes.textDirection = View.TEXT_DIRECTION_LTR

        val linearLayoutManager = WrapContentLinearLayoutManager(this)
        rvwRoutes.layoutManager = linearLayoutManager
        linearLayoutManager.isSmoothScrollbarEnabled = true
        rvwRoutes.setHasFixedSize(true)
        // The adapter gets the shared row list, the row click listener defined below, and a second
        // listener for the current-location row, which starts the nearby-airport lookup.
        adapter = CountryListAdapter(
            this,
            countryArrayList,
            onRoutesClickListener,object : View.OnClickListener {
                @SuppressLint("MissingPermission")
                override fun onClick(v: View?) {
                   getNearestAirport()
                }

            })
        // Runs only when the intent carries extras. Without them, mode stays 0, flightType keeps
        // "R" and nothing is preloaded.
        intent.extras?.let {
            val gson = Gson()
            mode = it.getInt("MODE")
            flightType = it.getString("FLIGHT_TYPE", "")
            flightLegPosition = it.getInt("POSITION", 0)

            // Reads the pair saved earlier for this flight type. Each value is a JSON string of a
            // CountryRoute, and an empty string is treated as unset.
            lifecycleScope.launch(Dispatchers.Main){
                val (countryFromJson, countryToJson) = when (flightType) {
                    "R" -> {
                        Pair(
                            viewModel.getCountryFromRoundTrip(),
                            viewModel.getCountryToRoundTrip()
                        )
                    }
                    "O" -> {
                        Pair(viewModel.getCountryFromOneWay(), viewModel.getCountryToOneWay())
                    }
                    "M" -> {
                        // Copies the stored legs and takes the one at flightLegPosition; a
                        // position beyond the list throws IndexOutOfBoundsException.
                        val flightLegs = arrayListOf<FlightLeg>()
                        flightLegs.addAll(viewModel.getFlightLegList())
                        val flightLeg = flightLegs[flightLegPosition!!]
                        Pair(flightLeg.countryFrom, flightLeg.countryTo)
                    }
                    else -> {
                        // An unknown or empty flight type gives two empty strings, so neither
                        // branch below runs.
                        Pair("", "")
                    }
                }
                // Both ends were saved: parse them and show their codes. The sub-label reads "all
                // airports" when is_sub is "0" and shows the route's address otherwise.
                if (countryFromJson.isNotEmpty() && countryToJson.isNotEmpty()) {
                    countryFrom = gson.fromJson(countryFromJson, CountryRoute::class.java)
                    countryTo = gson.fromJson(countryToJson, CountryRoute::class.java)

                    tvwFrom.text = countryFrom?.code
                    tvwTo.text = countryTo?.code
                    tvwAirlineFrom.text = if (countryFrom!!.is_sub == "0") {
                        getString(R.string.all_airports)
                    } else countryFrom?.address
                    tvwAirlineTo.text = if (countryTo!!.is_sub == "0") {
                        getString(R.string.all_airports)
                    } else countryTo?.address
                    // Mode 1 reopens the departure. Its slot shows the placeholder again, the
                    // current-location row is added, the arrival is removed from the list so it
                    // cannot also be picked as departure, and countryFrom is cleared. countryTo
                    // stays set, so one tap on a row completes the pair and triggers setRoute.
                    if (mode == 1) {
                        tvwFrom.text = getString(R.string.from).uppercase(Locale.ENGLISH)
                        tvwAirlineFrom.text = getString(R.string.city_or_airline)

                        addCurrentLocation()

                        adapter?.remove(countryTo!!)
                        countryFrom = null
                    }
                    // Mode 2 mirrors this for the arrival and also drops the current-location row.
                    // Example: with a saved pair X to Y, mode 2 shows X in From and a placeholder
                    // in To, and removes X from the list. The next tap on Z sets countryTo to Z
                    // and setRoute saves X to Z.
                    if (mode == 2) {
                        tvwTo.text = getString(R.string.to).uppercase(Locale.ENGLISH)
                        tvwAirlineTo.text = getString(R.string.city_or_airline)

                        countryArrayList.removeAll { it.isCurrentLocationButton }

                        adapter?.remove(countryFrom!!)
                        countryTo = null
                    }
                    adapter?.notifyDataSetChanged()
                } else if (countryFromJson.isNotEmpty()) {
                    countryFrom = gson.fromJson(countryFromJson, CountryRoute::class.java)
                    tvwFrom.text = countryFrom?.code
                    tvwAirlineFrom.text = if (countryFrom!!.is_sub == "0") {
                        getString(R.string.all_airports)
                    } else countryFrom?.address
                    if (mode == 1) {
                        tvwFrom.text = getString(R.string.from).uppercase(Locale.ENGLISH)
                        tvwAirlineFrom.text = getString(R.string.city_or_airline)

                        addCurrentLocation()
                        countryFrom = null
                    }
                    if (mode == 2) {
                        tvwTo.text = getString(R.string.to).uppercase(Locale.ENGLISH)
                        tvwAirlineTo.text = getString(R.string.city_or_airline)

                        countryArrayList.removeAll { it.isCurrentLocationButton }

                        adapter?.remove(countryFrom!!)
                        countryTo = null
                    }
                }
            }
        }

        // Rebuilds the list sections and attaches the header decoration; from here on headersDecor
        // is non-null, which the text watcher relies on.
        loadRoutesJsonList()

        // Makes From the active slot. addCurrentLocation puts the current-location row back only
        // if it is missing, and the adapter refresh shows it.
        relFrom.setOnClickListener {
            tripStatus = Enums.TRIP_STATUS.FROM
            setHighLighted(this, tvwFrom, tvwAirlineFrom, imgFrom, relFrom)
            removeHighlighted(this, tvwTo, tvwAirlineTo, imgTo, relTo);
            addCurrentLocation()
            txtSearchRoutes.requestFocus()
            adapter?.notifyDataSetChanged()
        }

        // Makes To the active slot and drops the current-location row. This removal also requires
        // is_sub to be "0", while the pick handlers drop the row on isCurrentLocationButton alone.
        relTo.setOnClickListener {
            tripStatus = Enums.TRIP_STATUS.TO
            setHighLighted(this, tvwTo, tvwAirlineTo, imgTo, relTo)
            removeHighlighted(this, tvwFrom, tvwAirlineFrom, imgFrom, relFrom)

            countryArrayList.removeAll { it.is_sub == "0" && it.isCurrentLocationButton } // Current Location Button

            txtSearchRoutes.requestFocus()
            adapter?.notifyDataSetChanged()
        }

        rvwRoutes.adapter = adapter
        val animator = DefaultItemAnimator()
        animator.addDuration = 500
        animator.removeDuration = 500
        animator.changeDuration = 500
        rvwRoutes.itemAnimator = animator

        // Any text detaches the section headers and clearing the text reattaches them; hasHeader
        // stops the decoration from being added or removed twice. Every change, including the
        // setText("") after a pick, starts a new FilterAirports task with the full current text.
        txtSearchRoutes.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    if (hasHeader) {
                        rvwRoutes.removeItemDecoration(headersDecor!!)
                        hasHeader = false
                    }
                } else {
                    if (!hasHeader) {
                        rvwRoutes.addItemDecoration(headersDecor!!)
                        hasHeader = true
                    }
                }
                FilterAirports(s.toString()).execute()
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

        })

        // Simulates a tap on the slot named by mode, so its highlight, tripStatus and
        // current-location row are set up. This runs before the posted coroutine above fills the
        // slots.
        if (mode == 1) {
            relFrom.performClick()
        }
        if (mode == 2) {
            relTo.performClick()
        }
    }

    /**
     * Builds a synthetic row flagged isCurrentLocationButton and files it under the
     * nearest-airports header. It is inserted at index 0 only when no such row exists, so repeated
     * From taps never stack it. Callers refresh the adapter themselves.
     */
    private fun addCurrentLocation() {
        val route = CountryRoute()
        route.sectionIndex = R.string.nearest_airports
        route.sectionLetter = getString(R.string.nearest_airports)
        route.isCurrentLocationButton = true

        if (countryArrayList.find { it.isCurrentLocationButton } == null) {
            countryArrayList.add(0, route)
        }
    }

    /**
     * Sends the query to the route-search endpoint and appends each returned route to
     * countryArrayList without clearing it first. The spinner replaces the list while the call
     * runs and is hidden on every response path.
     */
    private fun searchRouteByCode(strVal: String) {
        showLoading(true)
        relEmptySearchResult.visibility = View.GONE
        val call = FlyAkeedApp.getInstance()!!.api!!.searchCountryRoutes(strVal)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                val myResponse = response.body()
                if (response.isSuccessful && myResponse != null) {
                    try {
                        // The body is read as raw text and parsed by hand. Each item needs code
                        // and an "en" object, and the "ar" object is read only when is_arabic is
                        // 1. A missing key throws JSONException, which the catch below logs,
                        // keeping the rows added so far.
                        val json = myResponse.string()
                        val jsonObject = JSONObject(json)
                        val jsonArray = jsonObject.getJSONArray("data")
                        if (jsonArray.length() == 0) {
                            relEmptySearchResult.visibility = RelativeLayout.VISIBLE
                        }

                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            val isArabic = obj.getInt("is_arabic") == 1
                            val country = CountryRoute()

                            country.code = obj.getString("code")
                            country.address = obj.getJSONObject("en").getString("address")
                            country.name = obj.getJSONObject("en").getString("name")
                            country.country = obj.getJSONObject("en").getString("country")
                            if (isArabic) {
                                country.address_ar = obj.getJSONObject("ar").getString("address")
                                country.name_ar = obj.getJSONObject("ar").getString("name")
                                country.country_ar = obj.getJSONObject("ar").getString("country")
                            }
                            // The departure's code, compared case-insensitively, is left out; the
                            // arrival's code is checked only when no departure is set. Example:
                            // with countryFrom code "x", a result with code "X" is skipped.
                            if (countryFrom != null) {
                                if (!TextUtils.equals(
                                        countryFrom?.code?.uppercase(Locale.ENGLISH),
                                        country.code.uppercase(Locale.ENGLISH)
                                    )
                                ) {
                                    countryArrayList.add(country)
                                }
                            } else if (countryTo != null) {
                                if (!TextUtils.equals(
                                        countryTo?.code?.uppercase(Locale.ENGLISH),
                                        country.code.uppercase(Locale.ENGLISH)
                                    )
                                ) {
                                    countryArrayList.add(country)
                                }
                            } else {
                                countryArrayList.add(country)
                            }
                        }

                        // This checks the whole list. When every returned route was skipped, the
                        // empty view appears only if the list held nothing else.
                        if (countryArrayList.size == 0) {
                            relEmptySearchResult.visibility = RelativeLayout.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logging.e(TAG, "onResponse: ", e)
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    relEmptySearchResult.visibility = RelativeLayout.VISIBLE
                }
                showLoading(false)
            }

            // On a network failure the spinner goes, the empty state shows, and a long snackbar
            // carries the message SystemLib builds from the throwable and the two fallback
            // strings.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                showLoading(false)
                relEmptySearchResult.visibility = RelativeLayout.VISIBLE
                val strError = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(activity_country_search, strError, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Reports the route-selection screen to Analytics each time the activity comes to the front.
     */
    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.route_selection.name, null)
    }

    /**
     * Every finish, including those in setRoute, plays the slide-down exit that mirrors the enter
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }


    /**
     * Needs coarse location. Without it, the permission is requested and the flow resumes in
     * onRequestPermissionsResult. With it, a loading snackbar appears and only the network
     * provider's last known fix is used; no new fix is requested. A null cached location ends in
     * an error snackbar, and a disabled provider opens the system location settings instead.
     */
    @SuppressLint("MissingPermission")
    private fun getNearestAirport() {
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                MY_PERMISSIONS_REQUEST_FINE_LOCATION
            )
        } else {
            val message = getString(R.string.getting_nearest_airport)
            showLoadingView(message)
            if (locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                val location = locationManager
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    retryCount = 0
                    // The coordinates are sent as decimal strings together with the app's default
                    // language.
                    val call = FlyAkeedApp.getInstance()?.api?.getNearbyAirports(
                        FlyAkeedApp.getInstance()!!.defaultLang, latitude.toString(),
                        longitude.toString()
                    )
                    call?.enqueue(object : Callback<NearestAirportsResponse?> {
                        override fun onResponse(
                            call: Call<NearestAirportsResponse?>,
                            response: Response<NearestAirportsResponse?>
                        ) {
                            val result = response.body()
                            if (response.isSuccessful && result != null) {
                                // The previous nearest list is replaced, not merged. Excluded
                                // airport codes are dropped from the response before anything is
                                // built from it.
                                nearestRoutesList.clear()
                                result.data.removeAll {
                                    LoadRoutesUtil.getInstance(this@CountrySearchActivity)!!.excludedAirportCodeList.contains(it.code)
                                }

                                for (route in result.data) {

                                    // An airport already in the adapter's search list is listed as
                                    // a copy, matched by case-insensitive code, so the recents' own
                                    // row keeps its section. Otherwise a route is built from the
                                    // response with both its English and Arabic fields.
                                    val route1 =
                                        adapter?.countryArrayListForSearch?.firstOrNull { TextUtils.equals(it.code.uppercase(Locale.ENGLISH), route.code.uppercase(
                                            Locale.ENGLISH)) }
                                    if (route1 != null) {
                                        nearestRoutesList.add(gson.fromJson(gson.toJson(route1), CountryRoute::class.java))
                                    } else {
                                        val route2 = CountryRoute()
                                        route2.is_arabic = route.is_arabic.toInt()
                                        route2.lat = route.lat
                                        route2.lon = route.lon
                                        route2.code = route.code
                                        route2.city_code = route.city_code
                                        route2.type = route.type
                                        route2.name = route.en.name
                                        route2.address = route.en.address
                                        route2.country = route.en.country
                                        route2.name_ar = route.ar.name
                                        route2.address_ar = route.ar.address
                                        route2.country_ar = route.ar.country
                                        nearestRoutesList.add(route2)
                                        // Routes built here are appended to the adapter's search
                                        // list too; the copied ones are already in it.
                                        adapter?.countryArrayListForSearch?.add(route2);
                                    }
                                }

                                // Every entry, copied or built, is filed under the
                                // nearest-airports header, so getSectionCallback groups them
                                // together.
                                for (nearestRoute in nearestRoutesList) {
                                    nearestRoute.sectionIndex = R.string.nearest_airports
                                    nearestRoute.sectionLetter = getString(R.string.nearest_airports)
                                }

                                // Saved so loadRoutesJsonList can show these rows the next time
                                // the screen opens, before any location lookup.
                                PreferencesUtil.getInstance(this@CountrySearchActivity)
                                    .saveNearestRoutesList(nearestRoutesList)

                                adapter?.nearestsArrayList?.clear()
                                adapter?.nearestsArrayList?.addAll(nearestRoutesList)
                                // As in loadRoutesJsonList, they come first, under the
                                // current-location button.
                                countryArrayList.removeAll { it.sectionIndex == R.string.nearest_airports && !it.isCurrentLocationButton }
                                // indexOfFirst gives -1 when the button row is gone, so the insert
                                // index becomes 0; with the button at 0, the list goes in at 1.
                                // Old nearest rows are removed just before this, so a repeated
                                // lookup does not duplicate them.
                                countryArrayList.addAll(countryArrayList.indexOfFirst { it.isCurrentLocationButton } + 1, nearestRoutesList)
                                adapter?.notifyDataSetChanged()
                            } else {
                                // An unsuccessful response shows a generic message. The error body
                                // is only logged, and the IOException that reading it can throw is
                                // caught here.
                                val strError =
                                    getString(R.string.cant_get_nearby_airports)
                                try {
                                    val strErrorBody =
                                        response.errorBody()?.string()
                                    if (!TextUtils.isEmpty(strErrorBody)) {
                                        Logging.e(
                                            TAG,
                                            strErrorBody ?: ""
                                        )
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                SystemLib.showSnackBarError(activity_country_search, strError, Snackbar.LENGTH_SHORT)
                            }
                            // Runs after both successful and unsuccessful responses; failures hide
                            // the loading view on their own path.
                            hideLoadingView()
                        }

                        override fun onFailure(
                            call: Call<NearestAirportsResponse?>,
                            t: Throwable
                        ) {
                            Logging.e(TAG, "onFailure: ", t)
                            // A failed call is re-sent with clone(), since a Retrofit Call can run
                            // only once, and with this same callback, so retries share the
                            // handling. With retryCount starting at 0, the first three failures
                            // retry (at 0, 1 and 2). The fourth resets the counter, hides the
                            // loading view and shows the error.
                            if (retryCount < 3) {
                                call.clone().enqueue(this)
                                retryCount += 1
                            } else {
                                retryCount = 0
                                hideLoadingView()
                                val strError =
                                    SystemLib.generateFailureErrorMessage(
                                        t,
                                        getString(R.string.unstable_conn),
                                        getString(R.string.unable_to_process_request),
                                        TAG
                                    )
                                SystemLib.showSnackBarError(activity_country_search, strError, Snackbar.LENGTH_LONG)
                            }
                        }
                    })
                } else {
                    // No cached network location is available, so the lookup ends with an error
                    // instead of waiting for one.
                    hideLoadingView()
                    SystemLib.showSnackBarError(activity_country_search, getString(R.string.cant_get_nearby_airports), Snackbar.LENGTH_SHORT)
                }
            } else {
                // Network location is off, so the user is sent to the system location settings and
                // can tap the current-location row again on return.
                hideLoadingView()
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Shows a snackbar for whichever end is missing and stops there. Otherwise it stores the pair
     * as JSON in the shared search data and then under the flight type. "R" and "O" write and
     * finish at once, while "M" rewrites the whole leg list inside a coroutine.
     */
    private fun setRoute() {
        if (countryFrom == null) {
            SystemLib.showSnackBarError(
                activity_country_search,
                getString(R.string.select_from_airport),
                Snackbar.LENGTH_SHORT
            )
            return
        }
        if (countryTo == null) {
            SystemLib.showSnackBarError(
                activity_country_search,
                getString(R.string.select_to_airport),
                Snackbar.LENGTH_SHORT
            )
            return
        }

        val countryFromJson = gson.toJson(countryFrom)
        val countryToJson = gson.toJson(countryTo)

        val countrySearchData = CountrySearchData(
            countryFrom = countryFromJson,
            countryTo = countryToJson,
        )
        viewModel.saveCountrySearchData(countrySearchData)

        if (flightType == "R") {
            viewModel.setCountryFromRoundTrip(countryFromJson)
            viewModel.setCountryToRoundTrip(countryToJson)
        } else if (flightType == "O") {
            viewModel.setCountryFromOneWay(countryFromJson)
            viewModel.setCountryToOneWay(countryToJson)
        } else if (flightType == "M") {
            // The leg list is read, the leg at flightLegPosition gets the new pair, and the list
            // is written back before RESULT_OK and finish. The return below keeps the activity
            // from finishing before that write.
            lifecycleScope.launch {
                val flightLegs = arrayListOf<FlightLeg>()
                flightLegs.addAll(viewModel.getFlightLegList())

                val flightLeg = flightLegs[flightLegPosition!!]
                flightLeg.countryFrom = countryFromJson
                flightLeg.countryTo = countryToJson

                flightLegs[flightLegPosition!!] = flightLeg

                viewModel.setFlightLegList(flightLegs.toList())
                setResult(Activity.RESULT_OK)
                finish()
            }
            return
        }
        // Reached for "R", "O" and any other type; an unknown type saves only the shared search
        // data.
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * Rebuilds countryArrayList from scratch and refills the adapter's search list from
     * allRoutesList. Sections are inserted at the front in reverse order (recents, then nearest,
     * then the current-location row), so the final order is button, nearest airports, recent
     * destinations. It ends by creating and attaching the header decoration.
     */
    private fun loadRoutesJsonList() {
        countryArrayList.clear()
        adapter?.countryArrayListForSearch?.clear()

        //Recently Selected
        val recentsArrayList = PreferencesUtil.getInstance(this).savedRecentRoutesList
        // Recents are shown only to a logged-in user. The saved entries are route codes; each is
        // matched case-insensitively in allRoutesList, and unknown codes are dropped. The matched
        // object is the same instance that allRoutesList holds, so its section fields change there
        // as well.
        if (recentsArrayList.size > 0 && PreferencesUtil.getInstance(this).isUserLogged) {
            for (mRoute in recentsArrayList) {
                val route = LoadRoutesUtil.getInstance(this)?.allRoutesList?.firstOrNull {
                    TextUtils.equals(mRoute.uppercase(Locale.ENGLISH), it.code.uppercase(Locale.ENGLISH)) }
                route?.let {
                    it.sectionIndex = R.string.recent_dest;
                    it.sectionLetter = getString(R.string.recent_dest);
                    adapter?.recentsArrayList?.add(it);
                }
            }

            // The currently chosen ends and excluded codes are not offered as recents.
            if (countryFrom != null) {
                adapter?.recentsArrayList?.removeAll { TextUtils.equals(it.code.uppercase(Locale.ENGLISH), countryFrom?.code?.uppercase(Locale.ENGLISH)); }
            }
            if (countryTo != null) {
                adapter?.recentsArrayList?.removeAll { TextUtils.equals(it.code.uppercase(Locale.ENGLISH), countryTo?.code?.uppercase(Locale.ENGLISH)); }
            }
            adapter?.recentsArrayList?.removeAll { LoadRoutesUtil.getInstance(this@CountrySearchActivity)!!.excludedAirportCodeList.contains(it.code) }

            if (!adapter?.recentsArrayList!!.isEmpty()) {
                countryArrayList.addAll(0, adapter?.recentsArrayList!!)
            }
            // countryArrayList was cleared at the top, so this sort orders only the recents.
            Collections.sort(countryArrayList, RouteCodeComparator())
        }

        // Nearest Airports
        if (PreferencesUtil.getInstance(this).savedNearestRoutesList.size > 0) {
            nearestRoutesList.addAll(PreferencesUtil.getInstance(this).savedNearestRoutesList)

            if (countryFrom != null) {
                nearestRoutesList.removeAll({ TextUtils.equals(it.code.uppercase(Locale.ENGLISH), countryFrom!!.code.uppercase(Locale.ENGLISH)) });
            }
            if (countryTo != null) {
                nearestRoutesList.removeAll({ TextUtils.equals(it.code.uppercase(Locale.ENGLISH), countryTo!!.code.uppercase(Locale.ENGLISH)); });
            }
            nearestRoutesList.removeAll { LoadRoutesUtil.getInstance(this)!!.excludedAirportCodeList.contains(it.code) };

            // A saved airport that allRoutesList knows is filed under the nearest-airports header.
            // One it does not know is appended to allRoutesList, so it still reaches the adapter's
            // search list below.
            for (nearestRoute in nearestRoutesList) {
                val route = LoadRoutesUtil.getInstance(this)?.allRoutesList?.firstOrNull { TextUtils.equals(nearestRoute.code.uppercase(Locale.ENGLISH), it.code.uppercase(Locale.ENGLISH)) }
                if (route != null) {
                    nearestRoute.sectionIndex = R.string.nearest_airports
                    nearestRoute.sectionLetter = getString(R.string.nearest_airports)
                } else {
                    LoadRoutesUtil.getInstance(this)!!.allRoutesList.add(nearestRoute)
                }
            }

            Collections.sort(nearestRoutesList, RouteCodeComparator())
            adapter?.nearestsArrayList?.clear()
            adapter?.nearestsArrayList?.addAll(nearestRoutesList)
            // Inserted at 0, so the sorted nearest rows sit above the recents.
            countryArrayList.addAll(0, nearestRoutesList)
        }

        // Inserted last at index 0, so the button row ends up first.
        addCurrentLocation()
        // The full route list held by LoadRoutesUtil is sorted in place, so the new order stays in
        // that list, and is then copied into the adapter's search list.
        Collections.sort(
            LoadRoutesUtil.getInstance(this)!!.allRoutesList,
            RouteCodeComparator()
        )
        adapter?.countryArrayListForSearch?.addAll(LoadRoutesUtil.getInstance(this)!!.allRoutesList)
        adapter?.notifyDataSetChanged()

        // The callback reads countryArrayList live, so headers follow later edits to the rows.
        headersDecor = RecyclerSectionItemDecoration(
            resources
                .getDimensionPixelSize(R.dimen.recycler_section_header_height), true,
            getSectionCallback(countryArrayList)
        )
        rvwRoutes.addItemDecoration(headersDecor!!)
        hasHeader = true
    }

    /**
     * Runs the adapter's filter for one query off the main thread and refreshes the list on the
     * main thread when done. Each keystroke starts its own task, and the Boolean result is always
     * true.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class FilterAirports internal constructor(private val strFilter: String) :
        AsyncTask<Void?, Void?, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg p0: Void?): Boolean {
            adapter?.filter(strFilter)
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The toolbar's up button acts like back, and every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /**
     * Handles the location permission result. A grant re-runs getNearestAirport, and an empty
     * result, as from a cancelled request, does nothing. A denial shows the settings dialog only
     * when the system no longer offers a rationale, for example after the user chose not to be
     * asked again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_FINE_LOCATION -> if (grantResults.isNotEmpty()) {
                val grantResult: Int = grantResults[0]
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    getNearestAirport()
                } else if (grantResult == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(
                            permissions[0]
                        )
                    ) {
                        displayPermissionDeniedMessageDialog()
                    }
                }
            }
        }
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }

    /**
     * Handles a tap on a list row. A null childRoute means the row itself was picked; otherwise
     * childRoute is one airport inside that row's cityAirports. The slot named by tripStatus
     * receives the pick, the highlight moves to the other slot, tripStatus flips and the
     * current-location row is dropped.
     */
    val onRoutesClickListener: CountryListAdapter.OnItemClickListener =
        object : CountryListAdapter.OnItemClickListener {
            override fun onClickItem(
                parentRoute: CountryRoute,
                childRoute: CountryRoute?,
                posOfParent: Int,
                posOfChild: Int
            ) {
                // Parent pick: the route that was in the active slot is put back at the tapped
                // position so it can be chosen again, and the tapped route is removed so it cannot
                // fill the other slot. Example: To holds Y, tripStatus is TO, and the user taps Z
                // at index 4. Y is inserted at 4, Z is removed and countryTo becomes Z. If
                // countryFrom is set, setRoute then runs.
                if (childRoute == null) {
                    if (tripStatus == Enums.TRIP_STATUS.TO) {
                        setHighLighted(
                            this@CountrySearchActivity,
                            tvwFrom,
                            tvwAirlineFrom,
                            imgFrom,
                            relFrom
                        )
                        removeHighlighted(
                            this@CountrySearchActivity,
                            tvwTo,
                            tvwAirlineTo,
                            imgTo,
                            relTo
                        )
                        tvwTo.text = parentRoute.code
                        if (parentRoute.is_sub == "0") {
                            tvwAirlineTo.text = getString(R.string.all_airports)
                        } else {
                            tvwAirlineTo.text = parentRoute.address
                        }

                        tripStatus = Enums.TRIP_STATUS.FROM
                        if (countryTo != null) // Add previous data
                        {
                            adapter?.insert(countryTo!!, posOfParent)
                        }

                        countryArrayList.removeAll { it.isCurrentLocationButton }

                        countryTo = parentRoute
                    } else if (tripStatus == Enums.TRIP_STATUS.FROM) {
                        setHighLighted(
                            this@CountrySearchActivity,
                            tvwTo,
                            tvwAirlineTo,
                            imgTo,
                            relTo
                        )
                        removeHighlighted(
                            this@CountrySearchActivity,
                            tvwFrom,
                            tvwAirlineFrom,
                            imgFrom,
                            relFrom
                        )
                        tvwFrom.text = parentRoute.code
                        if (parentRoute.is_sub == "0") {
                            tvwAirlineFrom.text = getString(R.string.all_airports)
                        } else {
                            tvwAirlineFrom.text = parentRoute.address
                        }

                        tripStatus = Enums.TRIP_STATUS.TO
                        // A previous departure is put back only when its code differs from the new
                        // one, so tapping the same route again does not duplicate it.
                        if (countryFrom != null && !TextUtils.equals(
                                countryFrom!!.code,
                                parentRoute.code
                            )
                        ) // Add previous data
                        {
                            adapter?.insert(countryFrom!!, posOfParent)
                        }

                        countryArrayList.removeAll { it.isCurrentLocationButton }

                        countryFrom = parentRoute
                    }

                    adapter?.remove(parentRoute) // Remove current data

                    val strInputRoutes = txtSearchRoutes.text.toString()
                    // Trimming drops spaces and control characters, so a field holding only
                    // whitespace is left alone. Clearing the field fires the text watcher, which
                    // restores the headers and re-runs the filter with an empty query.
                    if (strInputRoutes.trim { it <= ' ' } != "") txtSearchRoutes.setText("")

                    if (countryFrom != null && countryTo != null) {
                        setRoute()
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    // Child pick: the airport fills the active slot and shows its address
                    // directly. No previous selection is put back, and only that airport is taken
                    // out of its parent's cityAirports before the parent row is redrawn.
                    if (tripStatus == Enums.TRIP_STATUS.TO) {
                        setHighLighted(
                            this@CountrySearchActivity,
                            tvwFrom,
                            tvwAirlineFrom,
                            imgFrom,
                            relFrom
                        )
                        removeHighlighted(
                            this@CountrySearchActivity,
                            tvwTo,
                            tvwAirlineTo,
                            imgTo,
                            relTo
                        )
                        tvwTo.text = childRoute.code
                        tvwAirlineTo.text = childRoute.address

                        tripStatus = Enums.TRIP_STATUS.FROM

                        countryArrayList.removeAll { it.isCurrentLocationButton }

                        countryTo = childRoute
                    } else if (tripStatus == Enums.TRIP_STATUS.FROM) {
                        setHighLighted(
                            this@CountrySearchActivity,
                            tvwTo,
                            tvwAirlineTo,
                            imgTo,
                            relTo
                        )
                        removeHighlighted(
                            this@CountrySearchActivity,
                            tvwFrom,
                            tvwAirlineFrom,
                            imgFrom,
                            relFrom
                        )
                        tvwFrom.text = childRoute.code
                        tvwAirlineFrom.text = childRoute.address

                        tripStatus = Enums.TRIP_STATUS.TO

                        countryArrayList.removeAll { it.isCurrentLocationButton }

                        countryFrom = childRoute
                    }

                    // posOfChild must index cityAirports as the adapter reported it. Only the
                    // parent row is refreshed, not the whole list.
                    parentRoute.cityAirports.removeAt(posOfChild) // Remove current data

                    adapter?.notifyItemChanged(posOfParent)

                    if (!TextUtils.isEmpty(txtSearchRoutes.text.toString()))  // Clear input field
                    {
                        txtSearchRoutes.setText("")
                    }

                    if (countryFrom != null && countryTo != null) {
                        setRoute()
                    }
                }
            }
        }

    /**
     * Styles a slot as active. Non-FLYAKEED themes use the app's eighth colour for both texts and
     * its sixth for the background; FLYAKEED uses the fixed country_search_selected colours. Both
     * show the filled location icon with its colour filter cleared, undoing the tint that
     * removeHighlighted applies. Null views are skipped.
     */
    fun setHighLighted(
        mContext: Context,
        txtTitle: TextView?,
        txtSub: TextView?,
        imgView: ImageView?,
        relMode: RelativeLayout?
    ) {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            if (txtTitle != null) txtTitle.setTextColor(
                ContextCompat.getColor(
                    mContext, FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            if (txtSub != null) txtSub.setTextColor(
                ContextCompat.getColor(
                    mContext, FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            if (imgView != null) imgView.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.ic_location_filled
                )
            )
        } else {
            if (txtTitle != null) txtTitle.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.country_search_selected_text_color
                )
            )
            if (txtSub != null) txtSub.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.country_search_selected_text_color_2
                )
            )
            if (imgView != null) imgView.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.ic_location_filled
                )
            )
        }
        if (imgView != null) imgView.colorFilter = null

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            if (relMode != null) relMode.background = ContextCompat.getDrawable(
                this@CountrySearchActivity,
                FlyAkeedApp.getInstance()!!.sixthColor
            )
        } else {
            if (relMode != null) relMode.background = ContextCompat.getDrawable(
                this@CountrySearchActivity,
                R.color.country_search_selected
            )
        }
    }

    /**
     * Styles a slot as inactive, the counterpart of setHighLighted. Non-FLYAKEED themes use the
     * thirteenth colour for the texts and icon tint and the fifth for the background; FLYAKEED
     * uses the country_search_unselected colours. The outline icon is tinted in both themes, which
     * is why setHighLighted clears the filter.
     */
    fun removeHighlighted(
        mContext: Context,
        txtTitle: TextView?,
        txtSub: TextView?,
        imgView: ImageView?,
        relMode: RelativeLayout?
    ) {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            if (txtTitle != null) txtTitle.setTextColor(
                ContextCompat.getColor(
                    mContext, FlyAkeedApp.getInstance()!!.thirtheenthColor
                )
            )

            if (txtSub != null) txtSub.setTextColor(
                ContextCompat.getColor(
                    mContext, FlyAkeedApp.getInstance()!!.thirtheenthColor
                )
            )

            if (imgView != null) imgView.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.mipmap.ic_location
                )
            )

            if (imgView != null) imgView.setColorFilter(
                ContextCompat.getColor(
                    mContext, FlyAkeedApp.getInstance()!!.thirtheenthColor
                )
            )
        } else {
            if (txtTitle != null) txtTitle.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.country_search_unselected_text_color
                )
            )

            if (txtSub != null) txtSub.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.country_search_unselected_text_color_2
                )
            )

            if (imgView != null) imgView.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.mipmap.ic_location
                )
            )
            if (imgView != null) imgView.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.country_search_unselected_location_color
                )
            )
        }

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            if (relMode != null) relMode.background = ContextCompat.getDrawable(
                mContext, FlyAkeedApp.getInstance()!!.fifthColor
            )
        } else {
            if (relMode != null) relMode.background = ContextCompat.getDrawable(
                mContext, R.color.country_search_unselected
            )
        }
    }

    /**
     * A position starts a section when it is the first row or when its sectionLetter differs from
     * the row above, and the header text is that row's sectionLetter. Example: rows labelled
     * Nearest, Nearest, Recent get headers at 0 and 2. Positions index routes directly, so the
     * list must line up with the adapter's rows.
     */
    fun getSectionCallback(routes: ArrayList<CountryRoute>):
            RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                return position == 0 || !TextUtils.equals(
                    routes[position].sectionLetter,
                    routes[position - 1].sectionLetter
                )
            }

            override fun getSectionHeader(position: Int): CharSequence? {
                return routes[position].sectionLetter
            }
        }
    }

    /**
     * INVISIBLE keeps the list's layout space while the spinner shows.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            rvwRoutes.visibility = RecyclerView.INVISIBLE
            relLoadingRoutes.visibility = RelativeLayout.VISIBLE
        } else {
            relLoadingRoutes.visibility = RelativeLayout.GONE
            rvwRoutes.visibility = RecyclerView.VISIBLE
        }
    }

    /**
     * Only non-FLYAKEED themes restyle the toolbar, status bar, backgrounds, icons and search
     * field from the app's colour set; FLYAKEED keeps the layout's own colours.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources
                        .getColor(primaryColorRes)
                )
            )
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)
            activity_country_search.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            relRouteFromAndTo.setBackgroundColor(
                ContextCompat.getColor(
                    this, primaryColorRes
                )
            )
            imgFrom.setImageTint(secondaryColorRes)
            imgTo.setImageTint(secondaryColorRes)
            cardSearch.setBackgroundTint(FlyAkeedApp.getInstance()!!.twelfthColor)
            txtSearchRoutes.setTextColor(
                ContextCompat.getColor(
                    this, FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            txtSearchRoutes.setHintTextColor(
                ContextCompat.getColor(
                    this, FlyAkeedApp.getInstance()!!.thirtheenthColor
                )
            )
            rvwRoutes.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }

    /**
     * Shown after location is denied for good. The negative button, labelled go to settings, opens
     * the app's settings page, and the positive one, labelled close, only dismisses. The dialog
     * can also be cancelled.
     */
    fun displayPermissionDeniedMessageDialog() {
        val mDialogViewTakePhotoOption: View =
            LayoutInflater.from(this).inflate(
                R.layout.dialog_alert_layout,
                null
            )
        val txtTitle =
            mDialogViewTakePhotoOption.findViewById<TextView>(R.id.txtTitle)
        val txtMessage =
            mDialogViewTakePhotoOption.findViewById<TextView>(R.id.txtMessage)
        val btnNo = mDialogViewTakePhotoOption.findViewById<Button>(R.id.btnNegative)
        val btnYes = mDialogViewTakePhotoOption.findViewById<Button>(R.id.btnPositive)
        txtTitle.text = getString(R.string.permission_denied)
        txtMessage.text = getString(R.string.deny_loc_permission_msg)
        btnYes.text = getString(R.string.close)
        btnNo.text = getString(R.string.go_to_settings)
        val builderTakePhotoOptions =
            AlertDialog.Builder(this)
        builderTakePhotoOptions.setView(mDialogViewTakePhotoOption)
        builderTakePhotoOptions.setCancelable(true)
        val alertDialogTakePhotoOption =
            builderTakePhotoOptions.show()
        btnNo.setOnClickListener {
            alertDialogTakePhotoOption.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }
        btnYes.setOnClickListener { alertDialogTakePhotoOption.dismiss() }
    }

    /**
     * The returned snackbar is kept so that hideLoadingView dismisses that same one.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading =
            FlyAkeedApp.getInstance()!!.showLoadingView(
                strLoadingMessage,
                findViewById(R.id.activity_country_search),
                this,
                activity_country_search
            )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_country_search)
    }

    /**
     * instance is set in every onCreate, so getInstance returns the most recently created
     * activity, or null if none has been created yet.
     */
    companion object {
        private var instance: CountrySearchActivity? = null
        private val MY_PERMISSIONS_REQUEST = 222

        @Synchronized
        fun getInstance(): CountrySearchActivity? {
            return instance
        }
    }

}
